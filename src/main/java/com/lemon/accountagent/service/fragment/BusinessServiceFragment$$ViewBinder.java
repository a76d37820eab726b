/*
 * Binds BusinessServiceFragment's recyclerView and refreshLayout fields to the views with those
 * ids in the given source. ButterKnife fails, naming the field, if a view is missing. unbind nulls
 * both fields.
 */
package com.lemon.accountagent.service.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;

public class BusinessServiceFragment$$ViewBinder<T extends BusinessServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
