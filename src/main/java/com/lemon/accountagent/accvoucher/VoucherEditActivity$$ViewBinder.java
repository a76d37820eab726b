/*
 * Connects VoucherEditActivity to the views in its layout as a ButterKnife ViewBinder. bind looks
 * up twenty views by resource id in source, casts each to the type of the matching activity field
 * and stores it. It also attaches a debouncing click listener to seven of those views, and every
 * one of those listeners calls the activity's single onViewClicked method. unbind sets the same
 * twenty fields back to null, so the views must exist in source when bind runs, and the fields are
 * null again after unbind.
 */
package com.lemon.accountagent.accvoucher;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

/**
 * The bound on T guarantees that every target has the twenty view fields and the onViewClicked
 * method used here.
 */
public class VoucherEditActivity$$ViewBinder<T extends VoucherEditActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws if source has no view with the id, and castView throws if the view
     * is not of the field's type. Both exceptions carry the given description, so a layout that
     * drops or retypes one of these views fails here, at bind time, instead of leaving a field
     * null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.loadCurrent = finder.castView((View) finder.findRequiredView(source, R.id.loadCurrent, "field 'loadCurrent'"),
                R.id.loadCurrent, "field 'loadCurrent'");
        target.proBarLine = finder.castView((View) finder.findRequiredView(source, R.id.proBarLine, "field 'proBarLine'"),
                R.id.proBarLine, "field 'proBarLine'");
        target.scrollview = finder.castView(
                (View) finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'"), R.id.scrollview, "field 'scrollview'");
        // The view is kept in a local because it is used twice: once stored in the field and once
        // given the listener. The description names both the field and the method, so a failed
        // lookup reports both.
        View view = (View) finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
        target.ibtnBack = finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'");
        // DebouncingOnClickListener ignores a click that comes too soon after another one. This
        // keeps a quick double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so the one onViewClicked method can serve
                // all seven clickable views by telling them apart.
                target.onViewClicked(p0);
            }
        });
        target.tvVoucherFlag = finder.castView((View) finder.findRequiredView(source, R.id.tv_voucher_flag, "field 'tvVoucherFlag'"),
                R.id.tv_voucher_flag, "field 'tvVoucherFlag'");
        // The local view is reassigned before each new listener is set, so every listener is
        // attached to the view that was just looked up.
        view = (View) finder.findRequiredView(source, R.id.ll_voucher_flag, "field 'llVoucherFlag' and method 'onViewClicked'");
        target.llVoucherFlag = finder.castView(view, R.id.ll_voucher_flag, "field 'llVoucherFlag'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etVoucherNum = finder
                .castView((View) finder.findRequiredView(source, R.id.et_voucher_num, "field 'etVoucherNum'"), R.id.et_voucher_num,
                        "field 'etVoucherNum'");
        view = (View) finder.findRequiredView(source, R.id.ll_voucher_date, "field 'llVoucherDate' and method 'onViewClicked'");
        target.llVoucherDate = finder.castView(view, R.id.ll_voucher_date, "field 'llVoucherDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvVoucherDate = finder
                .castView((View) finder.findRequiredView(source, R.id.tv_voucher_date, "field 'tvVoucherDate'"), R.id.tv_voucher_date,
                        "field 'tvVoucherDate'");
        // llAdd, like the other fields bound with no listener, is only stored for the activity to
        // use; clicks on it are not routed to onViewClicked here.
        target.llAdd = finder.castView((View) finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'"), R.id.ll_add, "field 'llAdd'");
        target.tvVoucherDebtor = finder
                .castView((View) finder.findRequiredView(source, R.id.tv_voucher_debtor, "field 'tvVoucherDebtor'"),
                        R.id.tv_voucher_debtor, "field 'tvVoucherDebtor'");
        target.tvVoucherCredit = finder
                .castView((View) finder.findRequiredView(source, R.id.tv_voucher_credit, "field 'tvVoucherCredit'"),
                        R.id.tv_voucher_credit, "field 'tvVoucherCredit'");
        target.etVoucherAttachment = finder
                .castView((View) finder.findRequiredView(source, R.id.et_voucher_attachment, "field 'etVoucherAttachment'"),
                        R.id.et_voucher_attachment, "field 'etVoucherAttachment'");
        // The post, save and save-and-add buttons use the same handler as the back button and the
        // flag and date rows, with no extra wiring.
        view = (View) finder.findRequiredView(source, R.id.btn_voucher_post, "field 'btnVoucherPost' and method 'onViewClicked'");
        target.btnVoucherPost = finder.castView(view, R.id.btn_voucher_post, "field 'btnVoucherPost'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etVoucherNote = finder.castView((View) finder.findRequiredView(source, R.id.et_voucher_note, "field 'etVoucherNote'"),
                R.id.et_voucher_note, "field 'etVoucherNote'");
        view = (View) finder.findRequiredView(source, R.id.btn_voucher_save, "field 'btnVoucherSave' and method 'onViewClicked'");
        target.btnVoucherSave = finder.castView(view, R.id.btn_voucher_save, "field 'btnVoucherSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_voucher_saveandadd, "field 'btnVoucherSaveandadd' and method 'onViewClicked'");
        target.btnVoucherSaveandadd = finder.castView(view, R.id.btn_voucher_saveandadd, "field 'btnVoucherSaveandadd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPriceSelect = finder
                .castView((View) finder.findRequiredView(source, R.id.ll_price_select, "field 'llPriceSelect'"), R.id.ll_price_select,
                        "field 'llPriceSelect'");
        // tvSelectvt is the last of the seven views that get a click listener.
        view = (View) finder.findRequiredView(source, R.id.tv_selectvt, "field 'tvSelectvt' and method 'onViewClicked'");
        target.tvSelectvt = finder.castView(view, R.id.tv_selectvt, "field 'tvSelectvt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // loading is the twentieth and final field bound; unbind clears exactly the same twenty
        // fields.
        target.loading = finder.castView((View) finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
    }

    /**
     * Clears every view reference on the target, so the activity no longer holds its views after
     * unbinding. The click listeners stay attached to the views themselves, and each one still
     * refers to the target.
     */
    @Override
    public void unbind(T target) {
        target.loadCurrent = null;
        target.proBarLine = null;
        target.scrollview = null;
        target.ibtnBack = null;
        target.tvVoucherFlag = null;
        target.llVoucherFlag = null;
        target.etVoucherNum = null;
        target.llVoucherDate = null;
        target.tvVoucherDate = null;
        target.llAdd = null;
        target.tvVoucherDebtor = null;
        target.tvVoucherCredit = null;
        target.etVoucherAttachment = null;
        target.btnVoucherPost = null;
        target.etVoucherNote = null;
        target.btnVoucherSave = null;
        target.btnVoucherSaveandadd = null;
        target.llPriceSelect = null;
        target.tvSelectvt = null;
        target.loading = null;
    }
}
