/*
 * Connects a ShareReceiptWindow to its inflated view: bind finds the image, the two action buttons
 * and the close button by id, stores each in the matching target field and forwards clicks on the
 * three buttons to the target's onClick, and unbind clears all four fields.
 */
package com.lemon.accountagent.views.popview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class ShareReceiptWindow$$ViewBinder<T extends ShareReceiptWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The image gets a field only, with no click listener.
    target.shareImg = finder.castView(view = finder.findRequiredView(source, R.id.share_receipt_img, "field 'shareImg'"), R.id.share_receipt_img, "field 'shareImg'");
    // view is reassigned inside the expression so the listener below attaches to the same button
    // just stored.
    target.wxBtn = finder.castView(view = finder.findRequiredView(source, R.id.share_receipt_left_btn, "field 'wxBtn' and method 'onClick'"), R.id.share_receipt_left_btn, "field 'wxBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.saveBtn = finder.castView(view = finder.findRequiredView(source, R.id.share_receipt_right_btn, "field 'saveBtn' and method 'onClick'"), R.id.share_receipt_right_btn, "field 'saveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.closeBtn = finder.castView(view = finder.findRequiredView(source, R.id.share_receipt_close_btn, "field 'closeBtn' and method 'onClick'"), R.id.share_receipt_close_btn, "field 'closeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.shareImg = null;
    target.wxBtn = null;
    target.saveBtn = null;
    target.closeBtn = null;
  }
}
