/*
 * Connects the cash journal screen's layout views to its fields and click handling. bind looks up
 * eight views by resource id and stores each in the matching activity field. It gives four of them
 * (back, more, lingChart and timeSelect) a debounced click listener, and every one of those
 * listeners forwards to the same onViewClicked method. unbind clears all eight fields, so bind has
 * to run again before the views are used.
 */
package com.lemon.accountagent.cash.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.lemon.accountagent.R;
import com.lemon.accountagent.views.NoScrollViewPager;

/**
 * Only works for CashJournalActivity or a subclass, because it writes that activity's
 * package-visible view fields directly.
 */
public class CashJournalActivity$$ViewBinder<T extends CashJournalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not in the layout. The description string only
        // appears in that error message.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener drops a tap that arrives straight after another, so a double
        // tap on back, for example, reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
        target.more = finder.castView(view, R.id.more, "field 'more'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tabLayout, top, viewPager and monthTv get no listeners. They are only looked up, cast to
        // their field type and stored.
        target.tabLayout = finder.castView(finder.<View>findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.top = finder.castView(finder.<View>findRequiredView(source, R.id.top, "field 'top'"), R.id.top, "field 'top'");
        target.viewPager = finder.castView(finder.<View>findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.lingChart, "field 'lingChart' and method 'onViewClicked'");
        target.lingChart = finder.castView(view, R.id.lingChart, "field 'lingChart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.timeSelect, "field 'timeSelect' and method 'onViewClicked'");
        target.timeSelect = finder.castView(view, R.id.timeSelect, "field 'timeSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.monthTv = finder.castView(finder.<View>findRequiredView(source, R.id.monthTV, "field 'monthTv'"), R.id.monthTV, "field 'monthTv'");
    }

    /**
     * Nulls each bound field so the activity keeps no view references once unbound. Only the
     * fields are cleared here.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.more = null;
        target.tabLayout = null;
        target.top = null;
        target.viewPager = null;
        target.lingChart = null;
        target.timeSelect = null;
        target.monthTv = null;
    }
}
