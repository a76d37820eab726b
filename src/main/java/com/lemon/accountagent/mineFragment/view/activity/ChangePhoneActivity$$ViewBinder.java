/*
 * Connects a ChangePhoneActivity instance to its layout: bind looks up four required views by id,
 * casts each into the matching target field, and hooks the code and confirm views to the
 * activity's onClick. unbind clears those fields so the activity no longer holds the views.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_change_oldphone, "field 'tv_oldphone'");
    target.tv_oldphone = finder.castView(view, R.id.tv_change_oldphone, "field 'tv_oldphone'");
    view = finder.findRequiredView(source, R.id.tv_changephone_code, "field 'tv_code' and method 'onClick'");
    target.tv_code = finder.castView(view, R.id.tv_changephone_code, "field 'tv_code'");
    // Clicks pass through a debouncing listener, so a rapid second tap is dropped before it
    // reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_change_verfication, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_change_verfication, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.btn_changephone_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = finder.castView(view, R.id.btn_changephone_ok, "field 'btn_ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tv_oldphone = null;
    target.tv_code = null;
    target.et_code = null;
    target.btn_ok = null;
  }
}
