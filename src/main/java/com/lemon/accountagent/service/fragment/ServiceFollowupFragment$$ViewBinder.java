/*
 * Connects ServiceFollowupFragment to its layout: bind finds the list and refresh views by id in
 * the source, casts them and stores them in the fragment's fields, and unbind clears both fields.
 */
package com.lemon.accountagent.service.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;
import com.lemon.accountagent.view.RefreshHeadLayout;

public class ServiceFollowupFragment$$ViewBinder<T extends ServiceFollowupFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description if an id is absent, so the layout must
    // contain both.
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.refreshLayout = (RefreshHeadLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
