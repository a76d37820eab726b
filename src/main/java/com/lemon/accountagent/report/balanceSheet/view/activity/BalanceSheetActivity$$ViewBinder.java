/*
 * Binds the balance-sheet screen's views to the fields of a BalanceSheetActivity and sends clicks
 * on two views to its onClick. bind must run before the activity touches these fields, and unbind
 * clears them afterwards.
 */
package com.lemon.accountagent.report.balanceSheet.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class BalanceSheetActivity$$ViewBinder<T extends BalanceSheetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, so every id bound here must
    // exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.timeSelect, "field 'timeSelect' and method 'onClick'");
    target.timeSelect = finder.castView(view, R.id.timeSelect, "field 'timeSelect'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.error, "field 'error'");
    target.error = finder.castView(view, R.id.error, "field 'error'");
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    // This view is only wired for clicks and is not stored in any field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.public_sub_btn_img, "method 'onClick'");
    ((View)view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * unbind only sets the fields to null. The click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.time = null;
    target.timeSelect = null;
    target.tabLayout = null;
    target.listView = null;
    target.checkBox = null;
    target.error = null;
    target.close = null;
  }
}
