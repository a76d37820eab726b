/*
 * Wires the views of a LoginBindActivity layout into the activity's fields and sends their clicks
 * to its onViewClicked method. bind looks up each id in source through the finder, casts the view
 * to its field's type and, for four of the seven views, attaches a click listener. unbind clears
 * the same seven fields. The fields are usable only after bind, and they stay null after unbind
 * until bind runs again.
 */
package com.lemon.accountagent.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.lemon.accountagent.view.ClearEditText;
import com.lemon.accountagent.view.ZCButton;

public class LoginBindActivity$$ViewBinder<T extends LoginBindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The local view is reused so that the view just found both fills the field and gets its
    // listener.
    View view;
    // The description string is the text findRequiredView reports in its error when source has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.iv_bind_close, "field 'ivBindClose' and method 'onViewClicked'");
    target.ivBindClose = finder.castView(view, R.id.iv_bind_close, "field 'ivBindClose'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // calls onViewClicked once. Every handler passes the clicked view, so onViewClicked can tell
    // the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one expression, because nothing needs them
    // afterwards.
    target.cetBindPhone = finder.castView(finder.findRequiredView(source, R.id.cet_bind_phone, "field 'cetBindPhone'"), R.id.cet_bind_phone, "field 'cetBindPhone'");
    target.cetBindCode = finder.castView(finder.findRequiredView(source, R.id.cet_bind_code, "field 'cetBindCode'"), R.id.cet_bind_code, "field 'cetBindCode'");
    view = finder.findRequiredView(source, R.id.tv_bind_code, "field 'tvBindCode' and method 'onViewClicked'");
    target.tvBindCode = finder.castView(view, R.id.tv_bind_code, "field 'tvBindCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBindVoicecode = finder.castView(finder.findRequiredView(source, R.id.ll_bind_voicecode, "field 'llBindVoicecode'"), R.id.ll_bind_voicecode, "field 'llBindVoicecode'");
    view = finder.findRequiredView(source, R.id.tv_bind_voicecode, "field 'tvBindVoicecode' and method 'onViewClicked'");
    target.tvBindVoicecode = finder.castView(view, R.id.tv_bind_voicecode, "field 'tvBindVoicecode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = finder.castView(view, R.id.btn_bind, "field 'btnBind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the fields are nulled. The listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivBindClose = null;
    target.cetBindPhone = null;
    target.cetBindCode = null;
    target.tvBindCode = null;
    target.llBindVoicecode = null;
    target.tvBindVoicecode = null;
    target.btnBind = null;
  }
}
