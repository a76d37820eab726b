/*
 * Binds InvoiceEditActivity's five text and edit fields and its OK button by id. Debounced clicks
 * from the OK button and from the rl_invoiceedit_fprq row both go to target.onClick(View), and
 * unbind nulls the six fields. Every lookup uses findRequiredView, so the layout must contain all
 * seven ids, or binding fails with the description of the missing one.
 */
package com.lemon.invoice;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class InvoiceEditActivity$$ViewBinder<T extends InvoiceEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.kjjeTV=finder.castView((View) finder.findRequiredView(source, R.id.tv_invoice_kjje, "field 'kjjeTV'"), R.id.tv_invoice_kjje, "field 'kjjeTV'");
        target.fprqTV=finder.castView((View) finder.findRequiredView(source, R.id.tv_invoiceedit_fprq, "field 'fprqTV'"), R.id.tv_invoiceedit_fprq, "field 'fprqTV'");
        target.fpdmET=finder.castView((View) finder.findRequiredView(source, R.id.cet_invoiceedit_fpdm, "field 'fpdmET'"), R.id.cet_invoiceedit_fpdm, "field 'fpdmET'");
        target.fphmET=finder.castView((View) finder.findRequiredView(source, R.id.cet_invoiceedit_fphm, "field 'fphmET'"), R.id.cet_invoiceedit_fphm, "field 'fphmET'");
        target.kjjeET=finder.castView((View) finder.findRequiredView(source, R.id.cet_invoiceedit_kjje, "field 'kjjeET'"), R.id.cet_invoiceedit_kjje, "field 'kjjeET'");
        // okBtn is both a field and a click source, so one lookup serves the cast and the
        // listener.
        View view=(View) finder.findRequiredView(source, R.id.btn_invoiceedit_ok, "field 'okBtn' and method 'onClick'");
        target.okBtn=(Button) finder.castView(view, R.id.btn_invoiceedit_ok, "field 'okBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The row is only made clickable and stored in no field, so unbind does not touch it.
        // onClick tells it apart from the OK button by id.
        view=finder.findRequiredView(source, R.id.rl_invoiceedit_fprq, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.kjjeTV=null;
        target.fprqTV=null;
        target.fpdmET=null;
        target.fphmET=null;
        target.kjjeET=null;
        target.okBtn=null;
    }
}
