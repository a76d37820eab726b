/*
 * Wires an AccountSettingActivity to its layout. bind finds each required view in source, then
 * casts and stores the ones the activity keeps as fields. It attaches a listener to the four
 * tappable rows that forwards every tap to the activity's one onClick, which tells the rows apart
 * by view id. unbind nulls the five stored fields but leaves the click listeners attached to the
 * views.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class AccountSettingActivity$$ViewBinder<T extends com.lemon.accountagent.mineFragment.view.activity.AccountSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, so
    // every view listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.public_sub_title, "field 'publicSubTitle'");
    target.publicSubTitle = finder.castView(view, R.id.public_sub_title, "field 'publicSubTitle'");
    view = finder.findRequiredView(source, R.id.change_phone_ll, "field 'changePhoneLl' and method 'onClick'");
    target.changePhoneLl = finder.castView(view, R.id.change_phone_ll, "field 'changePhoneLl'");
    // DebouncingOnClickListener ignores a tap that arrives while an earlier tap is still being
    // debounced, which keeps a quick double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bind_social_account_ll, "field 'bindSocialAccountLl' and method 'onClick'");
    target.bindSocialAccountLl = finder.castView(view, R.id.bind_social_account_ll, "field 'bindSocialAccountLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.account_setting_login_out, "field 'accountSettingLoginOut' and method 'onClick'");
    target.accountSettingLoginOut = finder.castView(view, R.id.account_setting_login_out, "field 'accountSettingLoginOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    // other_setting_ll has no field, so only its listener is attached and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.other_setting_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.publicSubTitle = null;
    target.changePhoneLl = null;
    target.bindSocialAccountLl = null;
    target.accountSettingLoginOut = null;
    target.phone = null;
  }
}
