/*
 * Assigns MakeVocherResultActivity's four view fields from views found by id in the source, and
 * attaches the click handler to the result button. Lookups are required, so a missing or wrongly
 * typed view fails with the quoted description. unbind nulls the same four fields.
 */
package com.lemon.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.lemon.accountagent.view.ZCButton;

public class MakeVocherResultActivity$$ViewBinder<T extends MakeVocherResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.make_voucher_result_title, "field 'resultTitle'");
    target.resultTitle = finder.castView(view, R.id.make_voucher_result_title, "field 'resultTitle'");
    view = finder.findRequiredView(source, R.id.make_voucher_result_img, "field 'resultImg'");
    target.resultImg = finder.castView(view, R.id.make_voucher_result_img, "field 'resultImg'");
    view = finder.findRequiredView(source, R.id.make_voucher_result_content, "field 'resultContent'");
    target.resultContent = finder.castView(view, R.id.make_voucher_result_content, "field 'resultContent'");
    // One lookup serves both the field and the listener, so the description names the field and
    // the method together.
    view = finder.findRequiredView(source, R.id.make_voucher_result_btn, "field 'resultBtn' and method 'onClick'");
    target.resultBtn = finder.castView(view, R.id.make_voucher_result_btn, "field 'resultBtn'");
    // Taps reach the activity's onClick through a debouncing listener, so quick repeats are
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.resultTitle = null;
    target.resultImg = null;
    target.resultContent = null;
    target.resultBtn = null;
  }
}
