/*
 * Connects the phone-login screen's widgets to an activity: bind looks up each view by resource id
 * in the given source, stores it in the activity's fields and attaches click handlers. Five views
 * forward clicks to the activity's single onViewClicked, so that method must tell them apart by
 * the clicked view. The fields hold usable views only between bind and unbind, which clears them.
 */
package com.lemon.accountagent.login.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class FastLoginPhoneActivity$$ViewBinder<T extends FastLoginPhoneActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the description string when an id is absent from the source, so
     * every id listed here must exist in the bound layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cet_reg_phone, "field 'phoneTV'");
        target.phoneTV = finder.castView(view, R.id.cet_reg_phone, "field 'phoneTV'");
        view = finder.findRequiredView(source, R.id.btn_reg, "field 'codeBtn' and method 'onViewClicked'");
        target.codeBtn = finder.castView(view, R.id.btn_reg, "field 'codeBtn'");
        // The debouncing listener drops rapid repeat taps, so a double tap on this button reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_reg_wx, "field 'wxBtn' and method 'onViewClicked'");
        target.wxBtn = finder.castView(view, R.id.iv_reg_wx, "field 'wxBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view only gets a field here; it receives no click listener in this binder.
        view = finder.findRequiredView(source, R.id.public_back, "field 'publicBack'");
        target.publicBack = finder.castView(view, R.id.public_back, "field 'publicBack'");
        view = finder.findRequiredView(source, R.id.login_by_psd, "field 'loginByPsdBtn' and method 'onViewClicked'");
        // Kept as a plain View, so no castView call is needed.
        target.loginByPsdBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both user-agreement views are bound only for clicks and have no fields.
        view = finder.findRequiredView(source, R.id.tv_reg_useragree, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_reg_useragree_two, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only fields are nulled; listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.phoneTV = null;
        target.codeBtn = null;
        target.wxBtn = null;
        target.publicBack = null;
        target.loginByPsdBtn = null;
    }
}
