/*
 * Attaches the views of a ProfitStatementActivity layout to its fields and wires their clicks.
 * bind looks up each id in turn, casts the view and stores it on the target. It routes taps on
 * back, forwarding, monthR, quarterR and timeSelect to the one onViewClicked(View) method, which
 * must tell them apart by the view it receives. unbind clears the same eleven fields, and bind
 * must have run before any of them is read.
 */
package com.lemon.accountagent.report.profitStatement.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class ProfitStatementActivity$$ViewBinder<T extends ProfitStatementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes this description when the id is absent from
    // the layout. A renamed id therefore breaks at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the view against the field's declared type, and a mismatch fails here with
    // the same description.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener ignores a click that arrives before the previous click's reset has
    // been posted. A quick double tap on back therefore calls onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forwarding, "field 'forwarding' and method 'onViewClicked'");
    target.forwarding = finder.castView(view, R.id.forwarding, "field 'forwarding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.monthR, "field 'monthR' and method 'onViewClicked'");
    target.monthR = finder.castView(view, R.id.monthR, "field 'monthR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quarterR, "field 'quarterR' and method 'onViewClicked'");
    target.quarterR = finder.castView(view, R.id.quarterR, "field 'quarterR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // top, line and time are only stored, with no listener, so taps on them reach no handler from
    // this binder.
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.timeSelect, "field 'timeSelect' and method 'onViewClicked'");
    target.timeSelect = finder.castView(view, R.id.timeSelect, "field 'timeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // two, third and listView are likewise bound for reading only, and no item or click listener
    // is attached to listView here.
    view = finder.findRequiredView(source, R.id.two, "field 'two'");
    target.two = finder.castView(view, R.id.two, "field 'two'");
    view = finder.findRequiredView(source, R.id.third, "field 'third'");
    target.third = finder.castView(view, R.id.third, "field 'third'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views. It does not remove the
    // click listeners set in bind, which stay on the views themselves.
    target.back = null;
    target.forwarding = null;
    target.monthR = null;
    target.quarterR = null;
    target.top = null;
    target.line = null;
    target.time = null;
    target.timeSelect = null;
    target.two = null;
    target.third = null;
    target.listView = null;
  }
}
