/*
 * Connects InvoiceManagerDetailActivity to its layout. bind looks up each widget by resource id in
 * the given source, casts it to the type of the matching activity field and stores it there. It
 * also attaches debounced click listeners to the delete and voucher views, and both listeners call
 * the activity's onClick. unbind clears the same fields, so the fields hold views only between a
 * bind call and the following unbind.
 */
package com.lemon.invoice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

/**
 * Typed on T so the same binder serves the activity or any subclass, writing straight into its
 * package-visible fields.
 */
public class InvoiceManagerDetailActivity$$ViewBinder<T extends InvoiceManagerDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; each pair of lines finds one view and then assigns it.
        View view;
        // findRequiredView throws, naming the quoted field, when the id is absent from source, so
        // a layout missing any of these ids fails here instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.public_title_rl, "field 'titleRL'");
        // castView converts the found view to the declared field type, here RelativeLayout; a
        // widget of an unrelated class under that id makes it throw instead.
        target.titleRL = finder.castView(view, R.id.public_title_rl, "field 'titleRL'");
        view = finder.findRequiredView(source, R.id.invoice_manager_detail_listview, "field 'listView'");
        target.listView = finder.castView(view, R.id.invoice_manager_detail_listview, "field 'listView'");
        view = finder.findRequiredView(source, R.id.tv_invoicedetail_total, "field 'totalPrice'");
        target.totalPrice = finder.castView(view, R.id.tv_invoicedetail_total, "field 'totalPrice'");
        view = finder.findRequiredView(source, R.id.tv_invoicedetail_company_type, "field 'companyType'");
        target.companyType = finder.castView(view, R.id.tv_invoicedetail_company_type, "field 'companyType'");
        view = finder.findRequiredView(source, R.id.tv_invoicedetail_company_name, "field 'companyName'");
        target.companyName = finder.castView(view, R.id.tv_invoicedetail_company_name, "field 'companyName'");
        view = finder.findRequiredView(source, R.id.tv_invoicedetail_code, "field 'invoiceCode'");
        target.invoiceCode = finder.castView(view, R.id.tv_invoicedetail_code, "field 'invoiceCode'");
        view = finder.findRequiredView(source, R.id.tv_invoicedetail_num, "field 'invoiceNum'");
        target.invoiceNum = finder.castView(view, R.id.tv_invoicedetail_num, "field 'invoiceNum'");
        view = finder.findRequiredView(source, R.id.tv_invoicedetail_time, "field 'invoiceTime'");
        target.invoiceTime = finder.castView(view, R.id.tv_invoicedetail_time, "field 'invoiceTime'");
        view = finder.findRequiredView(source, R.id.invoice_car, "field 'carLL'");
        // carLL is declared as a plain View, so no cast is needed; the same holds for loadingView,
        // deleteBtn, noUseImg and tip.
        target.carLL = view;
        view = finder.findRequiredView(source, R.id.invoice_car_num, "field 'carNum'");
        target.carNum = finder.castView(view, R.id.invoice_car_num, "field 'carNum'");
        view = finder.findRequiredView(source, R.id.invoice_car_machine_num, "field 'machineNum'");
        target.machineNum = finder.castView(view, R.id.invoice_car_machine_num, "field 'machineNum'");
        view = finder.findRequiredView(source, R.id.invoice_manager_title, "field 'invoiceTitle'");
        target.invoiceTitle = finder.castView(view, R.id.invoice_manager_title, "field 'invoiceTitle'");
        view = finder.findRequiredView(source, R.id.invoice_manager_red_img, "field 'invoiceTitleRedImg'");
        target.invoiceTitleRedImg = finder.castView(view, R.id.invoice_manager_red_img, "field 'invoiceTitleRedImg'");
        view = finder.findRequiredView(source, R.id.pbulic_loading_ll, "field 'loadingView'");
        target.loadingView = view;
        // The description names both the field and the method because this view is stored and also
        // used as a click target.
        view = finder.findRequiredView(source, R.id.invoicedetail_btn, "field 'makeVoucher' and method 'onClick'");
        target.makeVoucher = finder.castView(view, R.id.invoicedetail_btn, "field 'makeVoucher'");
        // DebouncingOnClickListener ignores taps that arrive right after an accepted one, so a
        // quick double tap is delivered once; doClick only forwards to the activity's onClick,
        // which tells the sources apart by view id.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        // Same forwarding as for the voucher button, so both click targets end in the one onClick
        // switch.
        view = finder.findRequiredView(source, R.id.public_sub_title, "field 'deleteBtn' and method 'onClick'");
        target.deleteBtn = view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View p0
                ) {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.invoice_manager_detail, "field 'noUseImg'");
        target.noUseImg = view;
        // The activity uses item1 to item6 only to recolor them together in its grey style.
        view = finder.findRequiredView(source, R.id.invoice_item1, "field 'item1'");
        target.item1 = finder.castView(view, R.id.invoice_item1, "field 'item1'");
        view = finder.findRequiredView(source, R.id.invoice_item2, "field 'item2'");
        target.item2 = finder.castView(view, R.id.invoice_item2, "field 'item2'");
        view = finder.findRequiredView(source, R.id.invoice_item3, "field 'item3'");
        target.item3 = finder.castView(view, R.id.invoice_item3, "field 'item3'");
        view = finder.findRequiredView(source, R.id.invoice_item4, "field 'item4'");
        target.item4 = finder.castView(view, R.id.invoice_item4, "field 'item4'");
        view = finder.findRequiredView(source, R.id.invoice_item5, "field 'item5'");
        target.item5 = finder.castView(view, R.id.invoice_item5, "field 'item5'");
        view = finder.findRequiredView(source, R.id.invoice_item6, "field 'item6'");
        target.item6 = finder.castView(view, R.id.invoice_item6, "field 'item6'");
        view = finder.findRequiredView(source, R.id.invoice_detail_tip, "field 'tip'");
        target.tip = view;
    }

    @Override
    public void unbind(T target) {
        target.titleRL = null;
        target.listView = null;
        target.totalPrice = null;
        target.companyType = null;
        target.companyName = null;
        target.invoiceCode = null;
        target.invoiceNum = null;
        target.invoiceTime = null;
        target.carLL = null;
        target.carNum = null;
        target.machineNum = null;
        target.invoiceTitle = null;
        target.invoiceTitleRedImg = null;
        target.loadingView = null;
        target.makeVoucher = null;
        target.deleteBtn = null;
        target.noUseImg = null;
        target.item1 = null;
        target.item2 = null;
        target.item3 = null;
        target.item4 = null;
        target.item5 = null;
        target.item6 = null;
        target.tip = null;
    }
}
