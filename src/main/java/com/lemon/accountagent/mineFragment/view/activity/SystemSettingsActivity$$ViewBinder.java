/*
 * Wires SystemSettingsActivity's view fields and click handling to an inflated layout through
 * ButterKnife. bind looks up each of the 17 fields by resource id through the Finder, casts the
 * view to the field's declared type and stores it on the target. It attaches a click listener to
 * four views (clearData, systemSetting, check_update, about), and each one forwards to the same
 * onViewClicked method. unbind later nulls every one of those 17 fields.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class SystemSettingsActivity$$ViewBinder<T extends com.lemon.accountagent.mineFragment.view.activity.SystemSettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when the id is absent from source, and the quoted
    // description names the field in that error. castView then casts to the declared type, so a
    // layout whose view type differs also fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.public_back, "field 'publicBack'");
    target.publicBack = finder.castView(view, R.id.public_back, "field 'publicBack'");
    view = finder.findRequiredView(source, R.id.public_title, "field 'publicTitle'");
    target.publicTitle = finder.castView(view, R.id.public_title, "field 'publicTitle'");
    view = finder.findRequiredView(source, R.id.public_sub_title, "field 'publicSubTitle'");
    target.publicSubTitle = finder.castView(view, R.id.public_sub_title, "field 'publicSubTitle'");
    view = finder.findRequiredView(source, R.id.public_sub_btn_img, "field 'publicSubBtnImg'");
    target.publicSubBtnImg = finder.castView(view, R.id.public_sub_btn_img, "field 'publicSubBtnImg'");
    view = finder.findRequiredView(source, R.id.public_title_rl, "field 'publicTitleRl'");
    target.publicTitleRl = finder.castView(view, R.id.public_title_rl, "field 'publicTitleRl'");
    view = finder.findRequiredView(source, R.id.caceNum, "field 'caceNum'");
    target.caceNum = finder.castView(view, R.id.caceNum, "field 'caceNum'");
    // The description names both the field and the method because this view also receives a click
    // listener, so an error for a missing view reports both bindings.
    view = finder.findRequiredView(source, R.id.clearData, "field 'clearData' and method 'onViewClicked'");
    target.clearData = finder.castView(view, R.id.clearData, "field 'clearData'");
    // DebouncingOnClickListener drops repeat clicks that arrive while an earlier one is still
    // being handled, then passes the clicked view on. The same block repeats for systemSetting,
    // check_update and about, and all four share one handler that switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured as a final parameter, so the listener always calls back into the
        // activity instance that was passed to bind.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.systemSetting, "field 'systemSetting' and method 'onViewClicked'");
    target.systemSetting = finder.castView(view, R.id.systemSetting, "field 'systemSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mine5, "field 'ivMine5'");
    target.ivMine5 = finder.castView(view, R.id.iv_mine5, "field 'ivMine5'");
    view = finder.findRequiredView(source, R.id.tv_mine5, "field 'tvMine5'");
    target.tvMine5 = finder.castView(view, R.id.tv_mine5, "field 'tvMine5'");
    view = finder.findRequiredView(source, R.id.pointRed, "field 'pointRed'");
    target.pointRed = finder.castView(view, R.id.pointRed, "field 'pointRed'");
    view = finder.findRequiredView(source, R.id.redPoint, "field 'redPoint'");
    target.redPoint = finder.castView(view, R.id.redPoint, "field 'redPoint'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tvVerContent, "field 'tvVerContent'");
    target.tvVerContent = finder.castView(view, R.id.tvVerContent, "field 'tvVerContent'");
    view = finder.findRequiredView(source, R.id.check_update, "field 'checkUpdate' and method 'onViewClicked'");
    target.checkUpdate = finder.castView(view, R.id.check_update, "field 'checkUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myCollect, "field 'tvMyCollect'");
    target.tvMyCollect = finder.castView(view, R.id.tv_myCollect, "field 'tvMyCollect'");
    view = finder.findRequiredView(source, R.id.about, "field 'about' and method 'onViewClicked'");
    target.about = finder.castView(view, R.id.about, "field 'about'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets every field assigned in bind back to null so the activity stops holding the views. The
   * click listeners set in bind are not removed here and stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.publicBack = null;
    target.publicTitle = null;
    target.publicSubTitle = null;
    target.publicSubBtnImg = null;
    target.publicTitleRl = null;
    target.caceNum = null;
    target.clearData = null;
    target.systemSetting = null;
    target.ivMine5 = null;
    target.tvMine5 = null;
    target.pointRed = null;
    target.redPoint = null;
    target.img = null;
    target.tvVerContent = null;
    target.checkUpdate = null;
    target.tvMyCollect = null;
    target.about = null;
  }
}
