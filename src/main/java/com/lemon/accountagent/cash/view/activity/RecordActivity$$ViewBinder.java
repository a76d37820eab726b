/*
 * Attaches RecordActivity's tab layout, view pager and root view from the given source by id, and
 * sends taps on the back view through a debouncing listener to onClick. unbind clears the three
 * view fields but leaves the listener on the back view in place.
 */
package com.lemon.accountagent.cash.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.lemon.accountagent.R;

public class RecordActivity$$ViewBinder<T extends RecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.record_tabLayout, "field 'recordTabLayout'");
    target.recordTabLayout = finder.castView(view, R.id.record_tabLayout, "field 'recordTabLayout'");
    view = finder.findRequiredView(source, R.id.record_viewPager, "field 'recordViewPager'");
    target.recordViewPager = finder.castView(view, R.id.record_viewPager, "field 'recordViewPager'");
    view = finder.findRequiredView(source, R.id.record_rootview, "field 'rootView'");
    target.rootView = view;
    // No field is kept for record_back; only its click listener is attached, so unbind has nothing
    // of it to clear.
    view = finder.findRequiredView(source, R.id.record_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the view references in the same order they were bound.
   */
  @Override public void unbind(T target) {
    target.recordTabLayout = null;
    target.recordViewPager = null;
    target.rootView = null;
  }
}
