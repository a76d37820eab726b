/*
 * Binds the five view fields of MineSettingActivity to the views with matching layout ids in bind,
 * and clears them again in unbind. Each lookup goes through findRequiredView, so a missing id
 * fails there with the quoted field description. castView then converts the found view to the
 * field's declared type.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;
import com.lemon.accountagent.view.CircleImageView;

public class MineSettingActivity$$ViewBinder<T extends MineSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_mine_settings_portrait, "field 'civ_portrait'");
    target.civ_portrait = (CircleImageView) finder.castView(view, R.id.civ_mine_settings_portrait, "field 'civ_portrait'");
    view = finder.findRequiredView(source, R.id.rl_mine_settings_portrait, "field 'rl_portrait'");
    target.rl_portrait = (RelativeLayout) finder.castView(view, R.id.rl_mine_settings_portrait, "field 'rl_portrait'");
    view = finder.findRequiredView(source, R.id.tv_mine_settings_nick, "field 'tv_nick'");
    target.tv_nick = (TextView) finder.castView(view, R.id.tv_mine_settings_nick, "field 'tv_nick'");
    view = finder.findRequiredView(source, R.id.rl_mine_settings_nick, "field 'rl_nick'");
    target.rl_nick = (RelativeLayout) finder.castView(view, R.id.rl_mine_settings_nick, "field 'rl_nick'");
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tv_logout'");
    target.tv_logout = (TextView) finder.castView(view, R.id.tv_logout, "field 'tv_logout'");
  }

  /**
   * Sets every bound field back to null so the activity no longer holds its views; any use of
   * these fields after this and before another bind sees null.
   */
  @Override public void unbind(T target) {
    target.civ_portrait = null;
    target.rl_portrait = null;
    target.tv_nick = null;
    target.rl_nick = null;
    target.tv_logout = null;
  }
}
