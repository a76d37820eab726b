/*
 * Connects a MonitorListFragment to the views of its inflated layout. bind looks up each required
 * id, casts it to the field's type where needed and stores it on the target. It also attaches
 * debouncing click listeners that forward taps on monitor_shadow, monitor_select_ll and
 * receipt_condition1 to target.onClick. unbind clears the nine view fields, so the fragment must
 * not touch them after it runs.
 */
package com.lemon.monitor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MonitorListFragment$$ViewBinder<T extends MonitorListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description text when the id is
    // missing, so every id here must exist in the fragment's layout.
    target.inputView = finder.castView(finder.findRequiredView(source, R.id.receipt_input1, "field 'inputView'"), R.id.receipt_input1, "field 'inputView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.monitor_refresh_layout, "field 'refreshLayout'"), R.id.monitor_refresh_layout, "field 'refreshLayout'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.monitor_recyclerview, "field 'recyclerView'"), R.id.monitor_recyclerview, "field 'recyclerView'");
    target.conditionLL = finder.findRequiredView(source, R.id.monitor_condition_ll, "field 'conditionLL'");
    // monitor_shadow is both stored in a field and given a click handler; the two later lookups
    // only get handlers, and no field keeps them.
    view = finder.findRequiredView(source, R.id.monitor_shadow, "field 'shadow' and method 'onClick'");
    target.shadow = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a burst of clicks reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.container = finder.findRequiredView(source, R.id.monitor_root_view, "field 'container'");
    target.timeView = finder.castView(finder.findRequiredView(source, R.id.receipt_condition0_text, "field 'timeView'"), R.id.receipt_condition0_text, "field 'timeView'");
    target.checkBox = finder.castView(finder.findRequiredView(source, R.id.monitor_check_box, "field 'checkBox'"), R.id.monitor_check_box, "field 'checkBox'");
    target.monitorSelectTv = finder.castView(finder.findRequiredView(source, R.id.monitor_select_text, "field 'monitorSelectTv'"), R.id.monitor_select_text, "field 'monitorSelectTv'");
    view = finder.findRequiredView(source, R.id.monitor_select_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.receipt_condition1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  @Override  public void unbind(T target) {
    target.inputView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.conditionLL = null;
    target.shadow = null;
    target.container = null;
    target.timeView = null;
    target.checkBox = null;
    target.monitorSelectTv = null;
  }
}
