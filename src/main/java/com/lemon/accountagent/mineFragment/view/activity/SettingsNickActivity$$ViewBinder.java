/*
 * Binds the nickname screen's views: bind looks up the required edit field and save button by ID
 * in the source and stores them in the activity's fields, failing with the quoted description if
 * either is missing; unbind sets both back to null.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;
import com.lemon.accountagent.view.ClearEditText;
import com.lemon.accountagent.view.ZCButton;

public class SettingsNickActivity$$ViewBinder<T extends SettingsNickActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.et_nick = (ClearEditText) finder.castView((View)finder.findRequiredView(source, R.id.et_nick, "field 'et_nick'"), R.id.et_nick, "field 'et_nick'");
    target.btn_save = (ZCButton) finder.castView((View)finder.findRequiredView(source, R.id.btn_nick_save, "field 'btn_save'"), R.id.btn_nick_save, "field 'btn_save'");
  }

  @Override
  public void unbind(T target) {
    target.et_nick = null;
    target.btn_save = null;
  }
}
