/*
 * Wires the activity's group field to the view with id main_tab_group through ButterKnife's
 * finder, and sets that field back to null on unbind.
 */
package com.lemon.accountagent;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends com.lemon.accountagent.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises when the view is missing.
    view = finder.findRequiredView(source, R.id.main_tab_group, "field 'group'");
    target.group = finder.castView(view, R.id.main_tab_group, "field 'group'");
  }

  @Override
  public void unbind(T target) {
    target.group = null;
  }
}
