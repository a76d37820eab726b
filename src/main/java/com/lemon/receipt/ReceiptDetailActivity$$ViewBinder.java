/*
 * Fills the fields of ReceiptDetailActivity from its layout and routes clicks on the share button,
 * the check button and the sub-title view to the activity's onClick. bind looks up each id through
 * the Finder, casts the view to the field's type and assigns it, so it must run before the
 * activity reads any of these fields. unbind sets the same fields back to null so the activity no
 * longer holds its views.
 */
package com.lemon.receipt;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class ReceiptDetailActivity$$ViewBinder<T extends ReceiptDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every view
    // listed here must exist in the layout that is bound.
    view = finder.findRequiredView(source, R.id.receipt_detail_root_view, "field 'rootView'");
    target.rootView = (View) view;
    view = finder.findRequiredView(source, R.id.receipt_detail_amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.receipt_detail_amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.receipt_detail_cust_name, "field 'custName'");
    target.custName = finder.castView(view, R.id.receipt_detail_cust_name, "field 'custName'");
    view = finder.findRequiredView(source, R.id.receipt_detail_account, "field 'account'");
    target.account = finder.castView(view, R.id.receipt_detail_account, "field 'account'");
    view = finder.findRequiredView(source, R.id.receipt_detail_receiver, "field 'receiver'");
    target.receiver = finder.castView(view, R.id.receipt_detail_receiver, "field 'receiver'");
    view = finder.findRequiredView(source, R.id.receipt_detail_date, "field 'date'");
    target.date = finder.castView(view, R.id.receipt_detail_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.receipt_detail_note, "field 'note'");
    target.note = finder.castView(view, R.id.receipt_detail_note, "field 'note'");
    // The description names both the field and the method, so an error for a missing share button
    // reports both uses.
    view = finder.findRequiredView(source, R.id.receipt_detail_share, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = finder.castView(view, R.id.receipt_detail_share, "field 'shareBtn'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier click
    // is still being handled, so a quick double tap starts at most one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.receipt_detail_check, "field 'checkBtn' and method 'onClick'");
    target.checkBtn = finder.castView(view, R.id.receipt_detail_check, "field 'checkBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.receipt_detail_check_tag, "field 'checkTagImg'");
    target.checkTagImg = finder.castView(view, R.id.receipt_detail_check_tag, "field 'checkTagImg'");
    // This view is bound only for its click and has no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.public_sub_title, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.rootView = null;
    target.amount = null;
    target.custName = null;
    target.account = null;
    target.receiver = null;
    target.date = null;
    target.note = null;
    target.shareBtn = null;
    target.checkBtn = null;
    target.checkTagImg = null;
  }
}
