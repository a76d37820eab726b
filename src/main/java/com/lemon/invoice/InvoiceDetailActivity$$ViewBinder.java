/*
 * Binds InvoiceDetailActivity's list, re-scan button and void-mark image by id, and sends
 * debounced clicks on the re-scan button to the activity's onClick(View); unbind nulls those three
 * fields.
 */
package com.lemon.invoice;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class InvoiceDetailActivity$$ViewBinder<T extends InvoiceDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.lv=finder.castView((View) finder.findRequiredView(source, R.id.lv_invoicedetail, "field 'lv'"), R.id.lv_invoicedetail, "field 'lv'");
        // The button is looked up once, then used both for the btn_again field and as the click
        // source.
        View view=(View) finder.findRequiredView(source, R.id.btn_invoicedetail_scanagin, "field 'btn_again' and method 'onClick'");
        target.btn_again=(Button) finder.castView(view, R.id.btn_invoicedetail_scanagin, "field 'btn_again'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // A required lookup means the layout must contain iv_invalid, or binding fails with this
        // field's description.
        target.ivInvalid=finder.castView((View) finder.findRequiredView(source, R.id.iv_invalid, "field 'ivInvalid'"), R.id.iv_invalid, "field 'ivInvalid'");
    }

    @Override
    public void unbind(T target) {
        target.lv=null;
        target.btn_again=null;
        target.ivInvalid=null;
    }
}
