/*
 * Butter Knife binder for ScanActivity. bind() looks up each view by its ID in source and stores
 * it, cast to the field's type, in the target activity's fields. It gives five views debouncing
 * click listeners that all forward to the same target.onClick, so that method can tell the clicks
 * apart only by the view passed in. unbind() sets the ten bound fields back to null.
 */
package com.lemon.scan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class ScanActivity$$ViewBinder<T extends com.lemon.scan.ScanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.container = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_my_container, "field 'container'"), R.id.fl_my_container, "field 'container'");
        // One lookup serves both the field and the click listener. The description string names
        // both, so a missing view is reported against the field and the method.
        View view = (View) finder.findRequiredView(source, R.id.iv_declare, "field 'ivDeclare' and method 'onClick'");
        target.ivDeclare = (ImageView) finder.castView(view, R.id.iv_declare, "field 'ivDeclare'");
        // A debouncing listener drops a click that comes while an earlier one is still being
        // handled, so fast repeat taps do not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Declared as a plain View, so no castView step is needed; editLightRl below works the
        // same way.
        target.selectScanLL = (View) finder.findRequiredView(source, R.id.ll_scan_type, "field 'selectScanLL'");
        target.scanTypeImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_type_scan, "field 'scanTypeImg'"), R.id.iv_type_scan, "field 'scanTypeImg'");
        target.scanInvoiceTypeImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_type_invoice, "field 'scanInvoiceTypeImg'"), R.id.iv_type_invoice, "field 'scanInvoiceTypeImg'");
        target.editLightRl = (View) finder.findRequiredView(source, R.id.scan_light_edit_rl, "field 'editLightRl'");
        View view2 = (View) finder.findRequiredView(source, R.id.ll_edit, "field 'editLL' and method 'onClick'");
        target.editLL = (LinearLayout) finder.castView(view2, R.id.ll_edit, "field 'editLL'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = (View) finder.findRequiredView(source, R.id.ll_light, "field 'lightLL' and method 'onClick'");
        target.lightLL = (LinearLayout) finder.castView(view3, R.id.ll_light, "field 'lightLL'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.lightImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_light, "field 'lightImg'"), R.id.iv_light, "field 'lightImg'");
        target.lightTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_light, "field 'lightTv'"), R.id.tv_light, "field 'lightTv'");
        ((View) finder.findRequiredView(source, R.id.ll_type_scan, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The scan-type and invoice-type rows get only a listener and no field, so unbind
                // has nothing to clear for them.
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.ll_type_invoice, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clearing the fields drops the activity's references to its views. The click listeners set in
     * bind are left on the views.
     */
    @Override
    public void unbind(T target) {
        target.container = null;
        target.ivDeclare = null;
        target.selectScanLL = null;
        target.scanTypeImg = null;
        target.scanInvoiceTypeImg = null;
        target.editLightRl = null;
        target.editLL = null;
        target.lightLL = null;
        target.lightImg = null;
        target.lightTv = null;
    }

}
