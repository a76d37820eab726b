/*
 * Butter Knife binder that wires four views of CustomDetailActivity by resource id into its fields
 * on bind and clears them all on unbind.
 */
package com.lemon.custom;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;

// Generated code from Butter Knife. Do not modify!
public class CustomDetailActivity$$ViewBinder<T extends com.lemon.custom.CustomDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, so each of these views must exist
   * in the layout; castView then converts it to the field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.custom_detail_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.custom_detail_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.public_title, "field 'title'");
    target.title = finder.castView(view, R.id.public_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.custom_detail_rootview, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.custom_detail_rootview, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.pbulic_loading_ll, "field 'loadingView'");
    // Kept as a plain View, so no cast is needed.
    target.loadingView = view;
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.title = null;
    target.rootView = null;
    target.loadingView = null;
  }
}
