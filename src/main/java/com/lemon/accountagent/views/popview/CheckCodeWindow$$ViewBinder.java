/*
 * Wires the views of a CheckCodeWindow's content to its fields and routes clicks on four views to
 * its single onClick method. Each lookup is required, so a missing id makes binding fail with the
 * description string naming the field or method.
 */
package com.lemon.accountagent.views.popview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class CheckCodeWindow$$ViewBinder<T extends CheckCodeWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_code_ll_child, "field 'rl' and method 'onClick'");
    target.rl = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so one quick double tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img = finder.castView(finder.findRequiredView(source, R.id.window_check_code_img, "field 'img'"), R.id.window_check_code_img, "field 'img'");
    target.input = finder.castView(finder.findRequiredView(source, R.id.window_check_code_input, "field 'input'"), R.id.window_check_code_input, "field 'input'");
    view = finder.findRequiredView(source, R.id.window_check_code_cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.window_check_code_cancel, "field 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.window_check_code_ok, "field 'ok' and method 'onClick'");
    target.ok = finder.castView(view, R.id.window_check_code_ok, "field 'ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The outer container gets only a click handler and no field.
    view = finder.findRequiredView(source, R.id.check_code_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only fields are cleared; the click listeners set in bind stay on the views.
    target.rl = null;
    target.img = null;
    target.input = null;
    target.cancel = null;
    target.ok = null;
  }
}
