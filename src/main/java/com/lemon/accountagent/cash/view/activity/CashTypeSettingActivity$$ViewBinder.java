/*
 * Wires a CashTypeSettingActivity's views to its fields. bind looks up each required view by id in
 * the source, casts it to the field's type and stores it on the target. For the six clickable ids
 * (back, cancel, edit, select, clear, delete) it also installs a click listener that forwards to
 * the target's single onViewClicked handler. unbind nulls all eleven fields so the activity holds
 * no view references after unbinding.
 */
package com.lemon.accountagent.cash.view.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.lemon.accountagent.R;
import com.lemon.accountagent.views.NoScrollViewPager;

public class CashTypeSettingActivity$$ViewBinder<T extends CashTypeSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for each clickable id, so the same found view gets both the
        // cast field and the click listener.
        View view;
        // findRequiredView fails if the layout has no view with this id. The description string,
        // naming both the field and the method, is what that failure reports.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageButton) finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = (TextView) finder.castView(view, R.id.cancel, "field 'cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one expression and get no listener.
        target.tabLayout = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.history_tabLayout, "field 'tabLayout'"), R.id.history_tabLayout, "field 'tabLayout'");
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        // line is kept as a plain View, so no cast is needed.
        target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
        view = (View) finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
        target.edit = (TextView) finder.castView(view, R.id.edit, "field 'edit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
        target.select = (TextView) finder.castView(view, R.id.select, "field 'select'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPager = (NoScrollViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
        target.clear = (TextView) finder.castView(view, R.id.clear, "field 'clear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
        target.delete = (TextView) finder.castView(view, R.id.delete, "field 'delete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // historyBottomRl is the last field bound; it is the container shown only in edit mode.
        target.historyBottomRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.history_bottom_rl, "field 'historyBottomRl'"), R.id.history_bottom_rl, "field 'historyBottomRl'");
    }

    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order they were bound; any access after unbind sees null.
        target.back = null;
        target.cancel = null;
        target.tabLayout = null;
        target.title = null;
        target.line = null;
        target.edit = null;
        target.select = null;
        target.viewPager = null;
        target.clear = null;
        target.delete = null;
        target.historyBottomRl = null;
    }
}
