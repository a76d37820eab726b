/*
 * Connects the views of a CashDetailNewFragment's layout to its fields and sends taps on the start
 * and left views to its onViewClicked handler. bind finds each view by resource id in the source,
 * throws if a required view is missing, casts it to the field's type and stores it on the target.
 * unbind clears the same twelve fields, so bind must run once the layout exists and unbind once it
 * is gone.
 */
package com.lemon.accountagent.cash.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class CashDetailNewFragment$$ViewBinder<T extends CashDetailNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The message names both the field and the click method, so an error for a missing view
        // says what depended on it.
        view = finder.findRequiredView(source, R.id.start, "field 'start' and method 'onViewClicked'");
        target.start = finder.castView(view, R.id.start, "field 'start'");
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both start and left share this handler, so onViewClicked must tell them apart by
                // the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.cashListView = finder.castView(finder.findRequiredView(source, R.id.cashListView, "field 'cashListView'"), R.id.cashListView, "field 'cashListView'");
        target.bankListView = finder.castView(finder.findRequiredView(source, R.id.bankListView, "field 'bankListView'"), R.id.bankListView, "field 'bankListView'");
        // The year id binds to the field yearS, and month binds to monthS.
        target.yearS = finder.castView(finder.findRequiredView(source, R.id.year, "field 'yearS'"), R.id.year, "field 'yearS'");
        target.monthS = finder.castView(finder.findRequiredView(source, R.id.month, "field 'monthS'"), R.id.month, "field 'monthS'");
        view = finder.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
        target.left = finder.castView(view, R.id.left, "field 'left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.allNumber = finder.castView(finder.findRequiredView(source, R.id.allNumber, "field 'allNumber'"), R.id.allNumber, "field 'allNumber'");
        target.cashNum = finder.castView(finder.findRequiredView(source, R.id.cashNum, "field 'cashNum'"), R.id.cashNum, "field 'cashNum'");
        target.bankNum = finder.castView(finder.findRequiredView(source, R.id.bankNum, "field 'bankNum'"), R.id.bankNum, "field 'bankNum'");
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        target.cashR = finder.castView(finder.findRequiredView(source, R.id.cashR, "field 'cashR'"), R.id.cashR, "field 'cashR'");
        target.bankR = finder.castView(finder.findRequiredView(source, R.id.bankR, "field 'bankR'"), R.id.bankR, "field 'bankR'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here, so the fragment holds no views after unbinding.
        target.start = null;
        target.cashListView = null;
        target.bankListView = null;
        target.yearS = null;
        target.monthS = null;
        target.left = null;
        target.allNumber = null;
        target.cashNum = null;
        target.bankNum = null;
        target.scrollView = null;
        target.cashR = null;
        target.bankR = null;
    }
}
