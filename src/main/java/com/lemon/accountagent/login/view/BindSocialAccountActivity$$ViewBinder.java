/*
 * Wires BindSocialAccountActivity to its views. bind stores the bind_wx_data view in the
 * activity's field and sends clicks on bind_wx_ll to the activity's onClick; unbind clears the
 * field.
 */
package com.lemon.accountagent.login.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class BindSocialAccountActivity$$ViewBinder<T extends BindSocialAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bind_wx_data, "field 'bind_wx_data'");
    target.bind_wx_data = finder.castView(view, R.id.bind_wx_data, "field 'bind_wx_data'");
    view = finder.findRequiredView(source, R.id.bind_wx_ll, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.bind_wx_data = null;
  }
}
