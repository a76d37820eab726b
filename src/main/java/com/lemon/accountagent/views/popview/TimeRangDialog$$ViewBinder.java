/*
 * Connects a TimeRangDialog's view fields to views looked up by id in the source, and sends clicks
 * on the cancel and sure buttons to its onClick method. bind must run before the dialog reads
 * these fields, and unbind clears them again.
 */
package com.lemon.accountagent.views.popview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.lemon.accountagent.views.wheelView.widget.WheelView;

public class TimeRangDialog$$ViewBinder<T extends TimeRangDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so every
    // listed id must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.start_tv, "field 'startTv'");
    target.startTv = finder.<TextView>castView(view, R.id.start_tv, "field 'startTv'");
    view = finder.findRequiredView(source, R.id.endDate_tv, "field 'endTv'");
    target.endTv = finder.<TextView>castView(view, R.id.endDate_tv, "field 'endTv'");
    view = finder.findRequiredView(source, R.id.year, "field 'yearWheel'");
    target.yearWheel = finder.<WheelView>castView(view, R.id.year, "field 'yearWheel'");
    view = finder.findRequiredView(source, R.id.month, "field 'monthWheel'");
    target.monthWheel = finder.<WheelView>castView(view, R.id.month, "field 'monthWheel'");
    view = finder.findRequiredView(source, R.id.day, "field 'dayWheel'");
    target.dayWheel = finder.<WheelView>castView(view, R.id.day, "field 'dayWheel'");
    view = finder.findRequiredView(source, R.id.all_ll, "field 'allLl'");
    target.allLl = finder.<LinearLayout>castView(view, R.id.all_ll, "field 'allLl'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'onClick'");
    // The debouncing listener ignores rapid repeat clicks, so one tap cannot trigger onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both buttons share one handler, so onClick has to tell them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.startTv = null;
    target.endTv = null;
    target.yearWheel = null;
    target.monthWheel = null;
    target.dayWheel = null;
    target.allLl = null;
  }
}
