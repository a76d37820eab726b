/*
 * Binds the activity's views when the activity is created: each required view is found by id and
 * cast into the matching field of the target. The add button's view is not stored; instead it gets
 * a debounced click listener that forwards to onViewClicked. unbind nulls the three view fields.
 */
package com.lemon.accountagent.accvoucher;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class VoucherTemplateActivity$$ViewBinder<T extends VoucherTemplateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.loadCurrent, "field 'loadCurrent'");
    target.loadCurrent = finder.castView(view, R.id.loadCurrent, "field 'loadCurrent'");
    view = finder.findRequiredView(source, R.id.proBarLine, "field 'proBarLine'");
    target.proBarLine = finder.castView(view, R.id.proBarLine, "field 'proBarLine'");
    // Only the listener keeps a reference to the target here, so unbind has no field for this
    // button to clear.
    view = finder.findRequiredView(source, R.id.public_sub_btn_img, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rv = null;
    target.loadCurrent = null;
    target.proBarLine = null;
  }
}
