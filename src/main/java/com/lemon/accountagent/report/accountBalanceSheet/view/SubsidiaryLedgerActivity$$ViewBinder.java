/*
 * Binds the views of SubsidiaryLedgerActivity by id into its fields and routes clicks on back,
 * time and forwarding to the activity's onViewClicked. Each view is looked up as required and cast
 * to its field's type, and the quoted description names the field in the error if either step
 * fails. unbind sets every bound field back to null; the click listeners set in bind stay on the
 * views.
 */
package com.lemon.accountagent.report.accountBalanceSheet.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lemon.accountagent.R;

public class SubsidiaryLedgerActivity$$ViewBinder<T extends SubsidiaryLedgerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageButton) finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a click that comes right after another, so rapid taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field pullListView is bound to the view whose id is listView.
    view = finder.findRequiredView(source, R.id.listView, "field 'pullListView'");
    target.pullListView = (PullToRefreshListView) finder.castView(view, R.id.listView, "field 'pullListView'");
    // timeSelect is bound without a click listener, unlike time.
    view = finder.findRequiredView(source, R.id.timeSelect, "field 'timeSelect'");
    target.timeSelect = (LinearLayout) finder.castView(view, R.id.timeSelect, "field 'timeSelect'");
    view = finder.findRequiredView(source, R.id.forwarding, "field 'forwarding' and method 'onViewClicked'");
    target.forwarding = (ImageView) finder.castView(view, R.id.forwarding, "field 'forwarding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.noMessage, "field 'noMessage'");
    target.noMessage = (TextView) finder.castView(view, R.id.noMessage, "field 'noMessage'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.time = null;
    target.pullListView = null;
    target.timeSelect = null;
    target.forwarding = null;
    target.noMessage = null;
  }
}
