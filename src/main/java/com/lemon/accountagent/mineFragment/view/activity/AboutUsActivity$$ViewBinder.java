/*
 * Connects the about-screen views to an AboutUsActivity. bind looks up the version label and the
 * two agreement entries in source. It stores the two labels in the activity's fields and routes
 * taps on both entries to the activity's single onClick. unbind clears only the stored fields, and
 * bind must run before the activity reads versionName or otherXieYi.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class AboutUsActivity$$ViewBinder<T extends com.lemon.accountagent.mineFragment.view.activity.AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when this id is absent from source.
    view = finder.findRequiredView(source, R.id.about_version_name, "field 'versionName'");
    target.versionName = finder.castView(view, R.id.about_version_name, "field 'versionName'");
    view = finder.findRequiredView(source, R.id.otherXieYi, "field 'otherXieYi' and method 'onClick'");
    target.otherXieYi = finder.castView(view, R.id.otherXieYi, "field 'otherXieYi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userXieYi, "method 'onClick'");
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
    target.versionName = null;
    target.otherXieYi = null;
  }
}
