/*
 * Looks up the version update dialog's views, stores them in its fields, and routes both button
 * clicks to the dialog's onClick; unbind clears those fields again. bind must run before the
 * dialog reads any of these fields. Each lookup is required, so a missing id fails inside bind
 * instead of leaving a null field.
 */
package com.lemon.accountagent.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class VersionUpdateDialog$$ViewBinder<T extends VersionUpdateDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.versionName = finder.castView((View) finder.findRequiredView(source, R.id.version_name, "field 'versionName'"),
                R.id.version_name, "field 'versionName'");
        target.versionContentTitle = finder.castView(
                (View) finder.findRequiredView(source, R.id.version_content_title, "field 'versionContentTitle'"),
                R.id.version_content_title, "field 'versionContentTitle'");
        target.versionProgress = finder.castView(
                (View) finder.findRequiredView(source, R.id.version_progress, "field 'versionProgress'"),
                R.id.version_progress, "field 'versionProgress'");
        target.versionContent = finder.castView(
                (View) finder.findRequiredView(source, R.id.version_content, "field 'versionContent'"),
                R.id.version_content, "field 'versionContent'");

        // One lookup serves both the field and the click listener, and the description string
        // names both uses so an error points at each.
        View view = (View) finder.findRequiredView(source, R.id.version_update, "field 'updateBtn' and method 'onClick'");
        target.updateBtn = finder.castView(view, R.id.version_update, "field 'updateBtn'");
        // The debouncing listener drops a click that arrives too soon after the previous one, so a
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View pView) {
                // Both buttons call the same onClick, which must tell them apart by the view it
                // receives.
                target.onClick(pView);
            }
        });

        view = finder.findRequiredView(source, R.id.verison_cancel, "field 'cancelBtn' and method 'onClick'");
        target.cancelBtn = finder.castView(view, R.id.verison_cancel, "field 'cancelBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View pView) {
                target.onClick(pView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After unbind the fields hold no references to the views, and they must not be read until
        // bind runs again.
        target.versionName = null;
        target.versionContentTitle = null;
        target.versionProgress = null;
        target.versionContent = null;
        target.updateBtn = null;
        target.cancelBtn = null;
    }
}
