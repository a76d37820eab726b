/*
 * Attaches the fragment's recycler list and pull-to-refresh header to their views by id: bind
 * looks up each required view in source, casts it and stores it in the target's field, and unbind
 * sets both fields back to null so the target stops holding the views.
 */
package com.lemon.accountagent.service.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;
import com.lemon.accountagent.view.RefreshHeadLayout;

public class AgentServiceTaxreturnFragment$$ViewBinder<T extends AgentServiceTaxreturnFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (RefreshHeadLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Call only after bind and once the views are done with; the fields are null afterwards, so any
   * later code that reads them must check for null first.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
