/*
 * Connects CashEditTypeActivity's views to its fields. bind looks up code, name and save by id,
 * casts them into the target, and routes clicks on both save and the public_sub_title view to the
 * single onViewClicked method, which tells them apart by view id. unbind clears the three fields
 * again.
 */
package com.lemon.accountagent.cash.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.lemon.accountagent.view.ZCButton;

public class CashEditTypeActivity$$ViewBinder<T extends CashEditTypeActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.public_sub_title, "method 'onViewClicked'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
  }

  /**
   * public_sub_title is bound only for its click and has no field, so only the three view fields
   * are nulled here.
   */
  @Override public void unbind(T target) {
    target.code = null;
    target.name = null;
    target.save = null;
  }
}
