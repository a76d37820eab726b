/*
 * Wires BindSocialAccountWindow to its content view. bind stores the nick_name TextView in
 * nickName and routes clicks on unbind_ok and unbind, each through its own debouncing listener, to
 * the window's single onClick, which tells them apart by view id. unbind clears nickName.
 */
package com.lemon.accountagent.login.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class BindSocialAccountWindow$$ViewBinder<T extends BindSocialAccountWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nick_name, "field 'nickName'");
    // Both buttons must exist in the inflated view, or findRequiredView fails.
    view = finder.findRequiredView(source, R.id.unbind_ok, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unbind, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.nickName = null;
  }
}
