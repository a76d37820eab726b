/*
 * Assigns the three grid views of a MonitorPopDownWindow's inflated layout to its fields, failing
 * if any id is absent, and clears them again on unbind.
 */
package com.lemon.accountagent.views.popview;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;

public class MonitorPopDownWindow$$ViewBinder<T extends MonitorPopDownWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing; castView then casts the found view to the
    // field's GridView type.
    view = finder.findRequiredView(source, R.id.monitor_select_item_grid_view1, "field 'gridView1'");
    target.gridView1 = finder.castView(view, R.id.monitor_select_item_grid_view1, "field 'gridView1'");
    view = finder.findRequiredView(source, R.id.monitor_select_item_grid_view2, "field 'gridView2'");
    target.gridView2 = finder.castView(view, R.id.monitor_select_item_grid_view2, "field 'gridView2'");
    view = finder.findRequiredView(source, R.id.monitor_select_item_grid_view3, "field 'gridView3'");
    target.gridView3 = finder.castView(view, R.id.monitor_select_item_grid_view3, "field 'gridView3'");
  }

  @Override public void unbind(T target) {
    target.gridView1 = null;
    target.gridView2 = null;
    target.gridView3 = null;
  }
}
