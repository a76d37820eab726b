/*
 * Binds PersonalAAActivity's four view fields to the views with matching layout ids and routes
 * clicks on three views to the activity's single onViewClicked handler. The confirm and edit
 * buttons are stored in fields and given listeners, while the public_sub_title view only gets a
 * listener and is never stored, so unbind has just four fields to clear. A missing id fails in
 * findRequiredView with the quoted description naming the field and method that needed it.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.coorchice.library.SuperTextView;
import com.lemon.accountagent.R;

public class PersonalAAActivity$$ViewBinder<T extends PersonalAAActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.company_name_tv, "field 'companyNameTv'");
    target.companyNameTv = (TextView) finder.castView(view, R.id.company_name_tv, "field 'companyNameTv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = (TextView) finder.castView(view, R.id.address_tv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.confirm_stv, "field 'confirmStv' and method 'onViewClicked'");
    target.confirmStv = (SuperTextView) finder.castView(view, R.id.confirm_stv, "field 'confirmStv'");
    // DebouncingOnClickListener forwards a click to doClick, which passes the clicked view on, so
    // the one shared handler receives the view that fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_stv, "field 'editStv' and method 'onViewClicked'");
    target.editStv = (SuperTextView) finder.castView(view, R.id.edit_stv, "field 'editStv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; this view is not kept in any field.
    view = finder.findRequiredView(source, R.id.public_sub_title, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the four stored fields; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.companyNameTv = null;
    target.addressTv = null;
    target.confirmStv = null;
    target.editStv = null;
  }
}
