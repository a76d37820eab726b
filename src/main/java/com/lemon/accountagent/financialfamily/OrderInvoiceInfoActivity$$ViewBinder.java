/*
 * Connects an OrderInvoiceInfoActivity to its inflated layout. bind looks up nine views by
 * resource id in the given source, casts each to the type of its matching field and stores it on
 * the target. For the back button, both invoice-type images and the confirm container, bind also
 * installs a click listener that forwards to target.onViewClicked. unbind clears the same nine
 * fields, so bind must run after the layout exists and unbind reverses it.
 */
package com.lemon.accountagent.financialfamily;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.lemon.accountagent.view.MyRelativeLayout;

public class OrderInvoiceInfoActivity$$ViewBinder<T extends OrderInvoiceInfoActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error naming the quoted field when the id is absent, and
     * castView does the same when the view is not of the field's type, so a layout mismatch
     * surfaces here at bind time rather than as a null later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder,
                     final T target, Object source) {
        View view;
        //noinspection unchecked
        view = (View) finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
        // The same found view is used twice, once cast into the field and once to receive the
        // click listener below, so field and listener always refer to one view.
        target.ibtnBack = (ImageButton) finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap reaches onViewClicked once; all four listeners call the
        // same handler, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        //noinspection unchecked
        view = (View) finder.findRequiredView(source, R.id.iv_invoicetype1, "field 'ivInvoicetype1' and method 'onViewClicked'");
        target.ivInvoicetype1 = (ImageView) finder.castView(view, R.id.iv_invoicetype1, "field 'ivInvoicetype1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        //noinspection unchecked
        view = (View) finder.findRequiredView(source, R.id.iv_invoicetype2, "field 'ivInvoicetype2' and method 'onViewClicked'");
        target.ivInvoicetype2 = (ImageView) finder.castView(view, R.id.iv_invoicetype2, "field 'ivInvoicetype2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        //noinspection unchecked
        target.etTitle = (EditText) finder.castView((View) finder
                        .findRequiredView(source, R.id.et_title, "field 'etTitle'"),
                R.id.et_title, "field 'etTitle'");
        //noinspection unchecked
        target.etCode = (EditText) finder.castView((View) finder
                        .findRequiredView(source, R.id.et_code, "field 'etCode'"),
                R.id.et_code, "field 'etCode'");
        //noinspection unchecked
        target.llCode = (LinearLayout) finder.castView((View) finder
                        .findRequiredView(source, R.id.ll_code, "field 'llCode'"),
                R.id.ll_code, "field 'llCode'");
        //noinspection unchecked
        target.etEmail = (EditText) finder.castView((View) finder
                        .findRequiredView(source, R.id.et_email, "field 'etEmail'"),
                R.id.et_email, "field 'etEmail'");
        //noinspection unchecked
        target.tvSure = (TextView) finder.castView((View) finder
                        .findRequiredView(source, R.id.tv_sure, "field 'tvSure'"),
                R.id.tv_sure, "field 'tvSure'");
        //noinspection unchecked
        view = (View) finder.findRequiredView(source, R.id.rl_sure, "field 'rlSure' and method 'onViewClicked'");
        // The field is typed MyRelativeLayout, so the layout must declare that class at rl_sure
        // for this cast to pass.
        target.rlSure = (MyRelativeLayout) finder.castView(view, R.id.rl_sure, "field 'rlSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls every field that bind set; the click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.ibtnBack = null;
        target.ivInvoicetype1 = null;
        target.ivInvoicetype2 = null;
        target.etTitle = null;
        target.etCode = null;
        target.llCode = null;
        target.etEmail = null;
        target.tvSure = null;
        target.rlSure = null;
    }
}
