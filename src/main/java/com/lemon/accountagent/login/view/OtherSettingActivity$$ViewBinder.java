/*
 * Binds OtherSettingActivity's removeAccount_rl row. bind() looks up the required view, stores it
 * in removeAccountRl and routes its clicks to onViewClicked(). unbind() clears the field so the
 * activity stops holding the view.
 */
package com.lemon.accountagent.login.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class OtherSettingActivity$$ViewBinder<T extends OtherSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.removeAccount_rl, "field 'removeAccountRl' and method 'onViewClicked'");
    target.removeAccountRl = finder.castView(view, R.id.removeAccount_rl, "field 'removeAccountRl'");
    // The debouncing listener swallows rapid repeat taps, so a double tap does not open two
    // removal screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.removeAccountRl = null;
  }
}
