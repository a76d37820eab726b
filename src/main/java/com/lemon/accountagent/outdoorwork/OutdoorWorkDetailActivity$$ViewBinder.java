/*
 * Connects OutdoorWorkDetailActivity to its layout. bind looks up each required view by id in
 * source, casts it to the field's type and stores it on the target. It also attaches click
 * handlers to the close and complete views, and unbind later clears the same fields. Both handlers
 * call the one target method onViewClicked, which tells the two apart by view id. bind must run
 * once the target's layout is in place, because every lookup is required.
 */
package com.lemon.accountagent.outdoorwork;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

/**
 * T may be the activity or a subclass of it; fields are written directly on the target, so they
 * must not be private there.
 */
public class OutdoorWorkDetailActivity$$ViewBinder<T extends OutdoorWorkDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup; each pair of lines below overwrites it before
    // casting.
    View view;
    // The third argument only describes this binding for the error raised when the id is not found
    // in source; castView uses its own description if the view's type doesn't fit the field.
    view = finder.findRequiredView(source, R.id.public_back, "field 'publicBack'");
    target.publicBack = finder.castView(view, R.id.public_back, "field 'publicBack'");
    view = finder.findRequiredView(source, R.id.public_title, "field 'publicTitle'");
    target.publicTitle = finder.castView(view, R.id.public_title, "field 'publicTitle'");
    view = finder.findRequiredView(source, R.id.public_sub_title, "field 'publicSubTitle'");
    target.publicSubTitle = finder.castView(view, R.id.public_sub_title, "field 'publicSubTitle'");
    view = finder.findRequiredView(source, R.id.public_sub_btn_img, "field 'publicSubBtnImg'");
    target.publicSubBtnImg = finder.castView(view, R.id.public_sub_btn_img, "field 'publicSubBtnImg'");
    view = finder.findRequiredView(source, R.id.public_title_rl, "field 'publicTitleRl'");
    target.publicTitleRl = finder.castView(view, R.id.public_title_rl, "field 'publicTitleRl'");
    view = finder.findRequiredView(source, R.id.tv_owt_name, "field 'tvOwtName'");
    target.tvOwtName = finder.castView(view, R.id.tv_owt_name, "field 'tvOwtName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
    target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
    view = finder.findRequiredView(source, R.id.tv_overdue, "field 'tvOverdue'");
    target.tvOverdue = finder.castView(view, R.id.tv_overdue, "field 'tvOverdue'");
    view = finder.findRequiredView(source, R.id.tv_ow_name, "field 'tvOwName'");
    target.tvOwName = finder.castView(view, R.id.tv_ow_name, "field 'tvOwName'");
    view = finder.findRequiredView(source, R.id.tv_cust_name, "field 'tvCustName'");
    target.tvCustName = finder.castView(view, R.id.tv_cust_name, "field 'tvCustName'");
    view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_executor_name, "field 'tvExecutorName'");
    target.tvExecutorName = finder.castView(view, R.id.tv_executor_name, "field 'tvExecutorName'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.tv_note, "field 'tvNote'");
    // This view is both stored in a field and given a listener, so its description names both
    // bindings.
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled so the activity holds no views after unbinding; the
    // listeners attached in bind stay on the views.
    target.publicBack = null;
    target.publicTitle = null;
    target.publicSubTitle = null;
    target.publicSubBtnImg = null;
    target.publicTitleRl = null;
    target.tvOwtName = null;
    target.tvStatus = null;
    target.tvEndDate = null;
    target.tvOverdue = null;
    target.tvOwName = null;
    target.tvCustName = null;
    target.tvContact = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvExecutorName = null;
    target.tvNote = null;
    target.tvClose = null;
    target.tvComplete = null;
  }
}
