/*
 * Connects an AssistingSecondActivity to its layout. bind looks up eleven views by id and stores
 * each in the field of the same name. It sends taps on back, add and addButton to the single
 * onViewClicked method. unbind sets every one of those fields back to null. Each lookup is
 * required, so a layout that lacks one of these ids fails during bind instead of leaving a null
 * field for later.
 */
package com.lemon.accountagent.report.assistingAccount.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.lemon.accountagent.view.ZCButton;

public class AssistingSecondActivity$$ViewBinder<T extends AssistingSecondActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view object fills the field and receives the listener, so the cast to the field's
    // type happens before the click is wired.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // add and addButton both reach onViewClicked, which opens the same new-entry editor for either
    // id.
    view = finder.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.addButton, "field 'addButton' and method 'onViewClicked'");
    target.addButton = finder.castView(view, R.id.addButton, "field 'addButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // noMessage is the empty-state panel that the activity shows in place of listView when a load
    // returns no rows.
    view = finder.findRequiredView(source, R.id.noMessage, "field 'noMessage'");
    target.noMessage = finder.castView(view, R.id.noMessage, "field 'noMessage'");
    // search is the text box whose changes drive the activity's in-list filter.
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.second, "field 'second'");
    target.second = finder.castView(view, R.id.second, "field 'second'");
  }

  /**
   * Clears all eleven fields, so any use of one after unbinding sees null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.add = null;
    target.listView = null;
    target.top = null;
    target.img = null;
    target.text = null;
    target.addButton = null;
    target.noMessage = null;
    target.search = null;
    target.second = null;
  }
}
