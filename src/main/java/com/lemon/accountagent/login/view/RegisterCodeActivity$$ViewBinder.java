/*
 * Connects the views of the code-entry registration screen to the fields of a
 * RegisterCodeActivity. bind looks up each view by id in the given source, casts it to the field's
 * type and stores it on the target. The send-code, voice-code and register views also get a click
 * listener that forwards to target.onViewClicked, so one method switches on the view id for all
 * three. unbind clears the same seven fields. The description strings are used in the error raised
 * when a required view is missing or has the wrong type.
 */
package com.lemon.accountagent.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.lemon.accountagent.view.ZCButton;

public class RegisterCodeActivity$$ViewBinder<T extends RegisterCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_showphone, "field 'phoneTV'");
    target.phoneTV = finder.castView(view, R.id.tv_showphone, "field 'phoneTV'");
    view = finder.findRequiredView(source, R.id.tv_reg_sendcode, "field 'sendCodeBtn' and method 'onViewClicked'");
    target.sendCodeBtn = finder.castView(view, R.id.tv_reg_sendcode, "field 'sendCodeBtn'");
    // A debouncing listener ignores a second click that comes in quick succession, so a double tap
    // cannot restart the countdown and send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reg_voicecode, "field 'callBtn' and method 'onViewClicked'");
    target.callBtn = finder.castView(view, R.id.tv_reg_voicecode, "field 'callBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_reg_voicecode, "field 'callLL'");
    target.callLL = finder.castView(view, R.id.ll_reg_voicecode, "field 'callLL'");
    view = finder.findRequiredView(source, R.id.btn_reg, "field 'btnReg' and method 'onViewClicked'");
    target.btnReg = finder.castView(view, R.id.btn_reg, "field 'btnReg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.error_message, "field 'errorLL'");
    target.errorLL = finder.castView(view, R.id.error_message, "field 'errorLL'");
    view = finder.findRequiredView(source, R.id.et_reg_code1, "field 'codeInputView'");
    target.codeInputView = finder.castView(view, R.id.et_reg_code1, "field 'codeInputView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be released once the screen is gone.
    target.phoneTV = null;
    target.sendCodeBtn = null;
    target.callBtn = null;
    target.callLL = null;
    target.btnReg = null;
    target.errorLL = null;
    target.codeInputView = null;
  }
}
