/*
 * Wires a CashDetailOneFragment to its views: bind looks up eight required views by resource id,
 * casts each into a field of the target, and sends clicks on the start and left views to the
 * fragment's onViewClicked. unbind nulls those same eight fields, so they are only set between a
 * bind call and the next unbind.
 */
package com.lemon.accountagent.cash.view.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class CashDetailOneFragment$$ViewBinder<T extends CashDetailOneFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup fails with the quoted description when the id is missing, so a
        // layout lacking any of these ids cannot bind.
        target.monthS = finder.castView(finder.findRequiredView(source, R.id.month, "field 'monthS'"), R.id.month, "field 'monthS'");
        // Holds each clickable view so its listener goes on the same instance stored in the field.
        View view;
        view = finder.findRequiredView(source, R.id.start, "field 'start' and method 'onViewClicked'");
        target.start = finder.castView(view, R.id.start, "field 'start'");
        // The debouncing listener drops rapid repeat taps; onViewClicked receives the tapped view,
        // which is how the fragment tells start from left.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
        target.left = finder.castView(view, R.id.left, "field 'left'");
        // Shares the single onViewClicked handler with start.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        target.inCome = finder.castView(finder.findRequiredView(source, R.id.inCome, "field 'inCome'"), R.id.inCome, "field 'inCome'");
        target.center = finder.castView(finder.findRequiredView(source, R.id.center, "field 'center'"), R.id.center, "field 'center'");
        target.pay = finder.castView(finder.findRequiredView(source, R.id.pay, "field 'pay'"), R.id.pay, "field 'pay'");
        target.yearS = finder.castView(finder.findRequiredView(source, R.id.year, "field 'yearS'"), R.id.year, "field 'yearS'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay on the
        // views.
        target.monthS = null;
        target.start = null;
        target.left = null;
        target.listView = null;
        target.inCome = null;
        target.center = null;
        target.pay = null;
        target.yearS = null;
    }
}
