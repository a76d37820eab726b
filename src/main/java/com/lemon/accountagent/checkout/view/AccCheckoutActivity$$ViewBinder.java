/*
 * ButterKnife binder for the activity. On bind it looks up R.id.listView in the source and assigns
 * it, cast to ListView, to the target's listView field; unbind sets that field back to null.
 */
package com.lemon.accountagent.checkout.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;

public class AccCheckoutActivity$$ViewBinder<T extends AccCheckoutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, naming the field in its message.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
