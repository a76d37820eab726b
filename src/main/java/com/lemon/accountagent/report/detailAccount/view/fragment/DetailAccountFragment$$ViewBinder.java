/*
 * Looks up the list view and the no-message text view by id in the given source, stores them in a
 * DetailAccountFragment's fields, and sets both fields back to null on unbind.
 */
package com.lemon.accountagent.report.detailAccount.view.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;

public class DetailAccountFragment$$ViewBinder<T extends DetailAccountFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so a missing id makes the finder fail at bind time instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.noMessage, "field 'noMessage'");
    target.noMessage = finder.castView(view, R.id.noMessage, "field 'noMessage'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.noMessage = null;
  }
}
