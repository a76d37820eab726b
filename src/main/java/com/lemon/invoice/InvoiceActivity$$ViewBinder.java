/*
 * Wires InvoiceActivity's annotated fields to views found in the source by resource id, and sends
 * clicks from nine of those views to the target's single onClick(View). Every id is looked up with
 * findRequiredView, so bind must run after the target's layout is in place, and each view is
 * treated as mandatory. unbind clears the same eighteen fields so the activity no longer holds its
 * views. Clicks pass through DebouncingOnClickListener, which drops a second tap that arrives
 * before the first one has been handled.
 */
package com.lemon.invoice;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class InvoiceActivity$$ViewBinder<T extends InvoiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // castView takes its result type from the field being assigned, so no explicit cast is
        // written here. The description string is the text reported if the id is missing or the
        // view has the wrong type.
        target.backBtn = finder.castView((View) finder.findRequiredView(source, R.id.public_back, "field 'backBtn'"), R.id.public_back, "field 'backBtn'");
        // A single lookup serves both the field and the click listener; the local `view` is reused
        // and reassigned before each clickable id.
        View view = (View) finder.findRequiredView(source, R.id.ibtn_invoice_scan, "field 'scanBtn' and method 'onClick'");
        target.scanBtn = (ImageButton) finder.castView(view, R.id.ibtn_invoice_scan, "field 'scanBtn'");
        // Every listener in this method forwards to the same target.onClick(v), so onClick has to
        // tell the sources apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.lv_invoice, "field 'recyclerView'"), R.id.lv_invoice, "field 'recyclerView'");
        target.invoiceLL = finder.castView((View) finder.findRequiredView(source, R.id.ll_invoice, "field 'invoiceLL'"), R.id.ll_invoice, "field 'invoiceLL'");
        target.invoiceDataLL = finder.castView((View) finder.findRequiredView(source, R.id.invoice_data_ll, "field 'invoiceDataLL'"), R.id.invoice_data_ll, "field 'invoiceDataLL'");
        view = (View) finder.findRequiredView(source, R.id.public_sub_title, "field 'subBtn' and method 'onClick'");
        target.subBtn = (TextView) finder.castView(view, R.id.public_sub_title, "field 'subBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'cancelBtn' and method 'onClick'");
        target.cancelBtn = (TextView) finder.castView(view, R.id.tv_cancel, "field 'cancelBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'deleteBtn' and method 'onClick'");
        target.deleteBtn = (TextView) finder.castView(view, R.id.tv_delete, "field 'deleteBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.invoice_title, "field 'tvTitle'"), R.id.invoice_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_invoice_date_del, "field 'dateLeft' and method 'onClick'");
        target.dateLeft = finder.castView(view, R.id.iv_invoice_date_del, "field 'dateLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_invoice_date_add, "field 'dateRight' and method 'onClick'");
        target.dateRight = finder.castView(view, R.id.iv_invoice_date_add, "field 'dateRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_empty, "field 'clearTextBtn' and method 'onClick'");
        target.clearTextBtn = (ImageView) finder.castView(view, R.id.iv_empty, "field 'clearTextBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_invoice_select_date, "field 'dateTv' and method 'onClick'");
        target.dateTv = finder.castView(view, R.id.tv_invoice_select_date, "field 'dateTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etSearch = finder.castView((View) finder.findRequiredView(source, R.id.et_collect_search, "field 'etSearch'"), R.id.et_collect_search, "field 'etSearch'");
        target.rlUnNetwork = finder.castView((View) finder.findRequiredView(source, R.id.rl_un_network, "field 'rlUnNetwork'"), R.id.rl_un_network, "field 'rlUnNetwork'");
        // These three fields are plain View, so no castView step is needed.
        target.scanFloatRL = finder.findRequiredView(source, R.id.invoice_manager_scan_float_rl, "field 'scanFloatRL'");
        target.scanFlotView = finder.findRequiredView(source, R.id.invoice_manager_scan_float, "field 'scanFlotView'");
        target.emptyView = finder.findRequiredView(source, R.id.invoice_empty_view, "field 'emptyView'");
        // The refresh view only gets a click handler and is stored in no field, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are nulled; the listeners set on the views in bind stay
        // attached to them.
        target.backBtn = null;
        target.scanBtn = null;
        target.recyclerView = null;
        target.invoiceLL = null;
        target.invoiceDataLL = null;
        target.subBtn = null;
        target.cancelBtn = null;
        target.deleteBtn = null;
        target.tvTitle = null;
        target.dateLeft = null;
        target.dateRight = null;
        target.clearTextBtn = null;
        target.dateTv = null;
        target.etSearch = null;
        target.rlUnNetwork = null;
        target.scanFloatRL = null;
        target.scanFlotView = null;
        target.emptyView = null;
    }
}
