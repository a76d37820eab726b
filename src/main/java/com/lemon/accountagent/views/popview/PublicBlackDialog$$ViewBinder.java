/*
 * Binds PublicBlackDialog's text and wheel fields to the views with ids black_dialog_textview and
 * progressWheel in the given source, and clears both fields again on unbind.
 */
package com.lemon.accountagent.views.popview;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;

public class PublicBlackDialog$$ViewBinder<T extends PublicBlackDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the field name in its message when the id is missing, instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.black_dialog_textview, "field 'text'");
    target.text = finder.castView(view, R.id.black_dialog_textview, "field 'text'");
    view = finder.findRequiredView(source, R.id.progressWheel, "field 'wheel'");
    target.wheel = finder.castView(view, R.id.progressWheel, "field 'wheel'");
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.wheel = null;
  }
}
