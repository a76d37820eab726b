/*
 * Connects an AssistingAccountingActivity to its views. bind stores the listView view in the
 * activity's field and sends taps on back and add to onViewClicked. unbind clears that one field.
 * Each lookup is required, so a layout without one of these ids fails during bind.
 */
package com.lemon.accountagent.report.assistingAccount.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class AssistingAccountingActivity$$ViewBinder<T extends AssistingAccountingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // back and add both call onViewClicked, which tells them apart by view id. The debouncing
    // listener filters out rapid repeated taps.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
