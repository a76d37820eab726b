/*
 * Finds the list view and the add-type button in the source by resource id, casts each to its
 * field's type and stores it on the CashTypePayFragment. A click on the button reaches the
 * fragment's onViewClicked. unbind nulls both fields.
 */
package com.lemon.accountagent.cash.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class CashTypePayFragment$$ViewBinder<T extends CashTypePayFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.addType, "field 'addType' and method 'onViewClicked'");
    target.addType = finder.castView(view, R.id.addType, "field 'addType'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override  public void unbind(T target) {

    target.listView = null;
    target.addType = null;
  }
}
