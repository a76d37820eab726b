/*
 * Binds a ChangeCompanyActivity's list and progress-bar views from its layout into its fields, and
 * routes clicks on the subtitle view to onViewClicked. unbind clears the two view fields but
 * leaves the click listener attached.
 */
package com.lemon.accountagent.mineFragment.view.activity.company;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class ChangeCompanyActivity$$ViewBinder<T extends ChangeCompanyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recycleView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
        target.proBarLine = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.proBarLine, "field 'proBarLine'"), R.id.proBarLine, "field 'proBarLine'");
        View view;
        // The subtitle view is fetched only to attach the listener. No field keeps it, so unbind
        // has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.public_sub_title, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recycleView = null;
        target.proBarLine = null;
    }
}
