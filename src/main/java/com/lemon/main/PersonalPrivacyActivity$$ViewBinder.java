/*
 * Binds the five views of the privacy screen to the activity's fields and clears them again. bind
 * looks each id up with findRequiredView, and unbind nulls the same five fields so the activity
 * keeps no view references after teardown.
 */
package com.lemon.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wang.avi.R;

// Generated code from Butter Knife. Do not modify!
public class PersonalPrivacyActivity$$ViewBinder<T extends com.lemon.main.PersonalPrivacyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string lets a missing view be reported by field name; castView then narrows
    // the found View to the TextView type of text, while the other four fields take the plain
    // View.
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, com.lemon.accountagent.R.id.know, "field 'know'");
    target.know = view;
    view = finder.findRequiredView(source, com.lemon.accountagent.R.id.noknow, "field 'noknow'");
    target.noknow = view;
    view = finder.findRequiredView(source, com.lemon.accountagent.R.id.one, "field 'one'");
    target.one = view;
    view = finder.findRequiredView(source, com.lemon.accountagent.R.id.two, "field 'two'");
    target.two = view;
  }

  @Override public void unbind(T target) {
    target.text = null;
    target.know = null;
    target.noknow = null;
    target.one = null;
    target.two = null;
  }
}
