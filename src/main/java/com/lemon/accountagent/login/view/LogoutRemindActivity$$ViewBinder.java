/*
 * Connects the activity's layout to its fields: bind looks up each view by ID, casts it into the
 * matching field on the target, and gives both buttons a click listener that calls the activity's
 * shared onViewClicked handler. unbind clears those fields again.
 */
package com.lemon.accountagent.login.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.coorchice.library.SuperTextView;
import com.lemon.accountagent.R;

public class LogoutRemindActivity$$ViewBinder<T extends LogoutRemindActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error ButterKnife raises when a required view
    // is absent from the layout.
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = (TextView) finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.cancel_stv, "field 'cancelStv' and method 'onViewClicked'");
    target.cancelStv = (SuperTextView) finder.castView(view, R.id.cancel_stv, "field 'cancelStv'");
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.sure_stv, "field 'sureStv' and method 'onViewClicked'");
    target.sureStv = (SuperTextView) finder.castView(view, R.id.sure_stv, "field 'sureStv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the references to the views once binding ends.
    target.contentTv = null;
    target.cancelStv = null;
    target.sureStv = null;
  }
}
