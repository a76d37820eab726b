/*
 * Binds the popup's list view and empty-state text view from an inflated view into the target's
 * fields, failing with the quoted field name when either id is missing.
 */
package com.lemon.accountagent.view.popview;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;

public class PublicPopDownWindow$$ViewBinder<T extends PublicPopDownWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sale_order_window_listview, "field 'bankListView'");
    target.bankListView = finder.castView(view, R.id.sale_order_window_listview, "field 'bankListView'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
  }

  /**
   * Sets both fields back to null so the target keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.bankListView = null;
    target.tvNoData = null;
  }
}
