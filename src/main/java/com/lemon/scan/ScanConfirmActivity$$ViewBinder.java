/*
 * Binds the scan-confirm screen's views into ScanConfirmActivity's fields and wires the confirm
 * and cancel views to the activity's onClick through a debouncing listener. unbind clears every
 * field it set.
 */
package com.lemon.scan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class ScanConfirmActivity$$ViewBinder<T extends com.lemon.scan.ScanConfirmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the id is missing from the
        // layout, so a renamed id breaks at bind time rather than later.
        view = finder.findRequiredView(source, R.id.scan_confirm_img, "field 'img'");
        target.img = finder.castView(view, R.id.scan_confirm_img, "field 'img'");
        view = finder.findRequiredView(source, R.id.scan_confirm_info, "field 'info'");
        target.info = finder.castView(view, R.id.scan_confirm_info, "field 'info'");
        view = finder.findRequiredView(source, R.id.scan_confirm_btn, "field 'confirmBtn' and method 'onClick'");
        target.confirmBtn = finder.castView(view, R.id.scan_confirm_btn, "field 'confirmBtn'");
        // The debouncing listener suppresses rapid repeat taps, so a double tap on confirm does
        // not fire two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.scan_confirm_cancel, "field 'cancelBtn' and method 'onClick'");
        target.cancelBtn = finder.castView(view, R.id.scan_confirm_cancel, "field 'cancelBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // backView gets no listener here; ScanConfirmActivity.init attaches the activity itself to
        // it.
        target.backView = finder.findRequiredView(source, R.id.public_back, "field 'backView'");
    }

    @Override
    public void unbind(T target) {
        target.img = null;
        target.info = null;
        target.confirmBtn = null;
        target.cancelBtn = null;
        target.backView = null;
    }
}
