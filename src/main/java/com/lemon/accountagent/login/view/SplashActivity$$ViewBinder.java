/*
 * Binds the splash screen's views to fields on a SplashActivity and clears them again. bind looks
 * up three views in the source and casts each into its target field; the bind fails if any id is
 * missing. It also attaches a debounced click handler to the countdown area. unbind nulls the same
 * three fields, so the activity stops holding the views.
 */
package com.lemon.accountagent.login.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash_ad_img, "field 'adImgView'");
    target.adImgView = finder.castView(view, R.id.splash_ad_img, "field 'adImgView'");
    view = finder.findRequiredView(source, R.id.tv_time_rl, "field 'timeRL' and method 'onViewClicked'");
    target.timeRL = finder.castView(view, R.id.tv_time_rl, "field 'timeRL'");
    // The listener goes on the same view just stored in timeRL, so a tap there calls
    // onViewClicked, and the debouncing base class filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.adImgView = null;
    target.timeRL = null;
    target.tvTime = null;
  }
}
