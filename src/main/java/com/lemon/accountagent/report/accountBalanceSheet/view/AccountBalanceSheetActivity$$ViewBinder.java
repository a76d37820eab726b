/*
 * Binds the activity's layout views to its fields and routes clicks from five of them to one
 * shared onViewClicked handler, using ButterKnife's finder. Each lookup is required, so bind must
 * run once the views exist: a missing id makes the finder fail, and a view of the wrong type fails
 * the cast. unbind later clears the same eight fields so the target stops holding the views.
 */
package com.lemon.accountagent.report.accountBalanceSheet.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class AccountBalanceSheetActivity$$ViewBinder<T extends AccountBalanceSheetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the finder's error message; the local view is reused so
    // the listener goes on the same view that was cast into the field.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageButton) finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener ignores a click that arrives too soon after another. The tapped view
    // is passed on so the shared handler can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forwarding, "field 'forwarding' and method 'onViewClicked'");
    target.forwarding = (ImageView) finder.castView(view, R.id.forwarding, "field 'forwarding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all, "field 'all' and method 'onViewClicked'");
    target.all = (RadioButton) finder.castView(view, R.id.all, "field 'all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.firstStep, "field 'firstStep' and method 'onViewClicked'");
    target.firstStep = (RadioButton) finder.castView(view, R.id.firstStep, "field 'firstStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // time is only cast and stored, with no listener, unlike its neighbours.
    target.time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.timeSelect, "field 'timeSelect' and method 'onViewClicked'");
    target.timeSelect = (LinearLayout) finder.castView(view, R.id.timeSelect, "field 'timeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listView and noMessage get no listeners, so nothing here responds to list item taps.
    target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.noMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.noMessage, "field 'noMessage'"), R.id.noMessage, "field 'noMessage'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind set them; the listeners stay on the views
    // themselves and are not removed here.
    target.back = null;
    target.forwarding = null;
    target.all = null;
    target.firstStep = null;
    target.time = null;
    target.timeSelect = null;
    target.listView = null;
    target.noMessage = null;
  }
}
