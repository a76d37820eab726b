/*
 * Binds the change-mobile screen's views: bind looks up the code label, phone and code fields and
 * the confirm button by ID, stores them in the activity's fields and routes clicks on the label
 * and button to the activity's single onClick; unbind clears the four fields.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.lemon.accountagent.view.ZCButton;

public class SubmitMobileActivity$$ViewBinder<T extends SubmitMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field cast and the click listener, so it covers the field and the
    // method binding together.
    view = (View) finder.findRequiredView(source, R.id.tv_submitmobile_code, "field 'tv_code' and method 'onClick'");
    target.tv_code = (TextView) finder.castView(view, R.id.tv_submitmobile_code, "field 'tv_code'");
    // Clicks go through the debouncing listener, so a repeat click arriving before the first is
    // handled does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_phone = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.et_submitmobile_phone, "field 'et_phone'"), R.id.et_submitmobile_phone, "field 'et_phone'");
    target.et_code = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.et_submitmobile_code, "field 'et_code'"), R.id.et_submitmobile_code, "field 'et_code'");
    view = (View) finder.findRequiredView(source, R.id.btn_submitmobile_ok, "field 'btn_ok' and method 'onClick'");
    target.btn_ok = (ZCButton) finder.castView(view, R.id.btn_submitmobile_ok, "field 'btn_ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_code = null;
    target.et_phone = null;
    target.et_code = null;
    target.btn_ok = null;
  }
}
