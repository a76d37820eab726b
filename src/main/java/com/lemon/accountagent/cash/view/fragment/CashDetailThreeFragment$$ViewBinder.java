/*
 * Wires the views of a cash-detail screen into a fragment. bind finds each required view by its
 * resource id in the given source, casts it to the type of the matching target field and stores it
 * there. Two of these views, left and start, also get a click listener that forwards the clicked
 * view to target.onViewClicked. unbind later clears the same sixteen fields, so bind must run
 * before the fragment touches them.
 */
package com.lemon.accountagent.cash.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.PieChart;
import com.lemon.accountagent.R;
import com.lemon.accountagent.util.MyListView;

/**
 * The type bound T lets any subclass of CashDetailThreeFragment reuse this binder, since only the
 * fields and onViewClicked inherited from it are accessed.
 */
public class CashDetailThreeFragment$$ViewBinder<T extends CashDetailThreeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only long enough to cast
    // it and, for two of them, attach a listener.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source; the
    // quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.year, "field 'yearS'");
    target.yearS = finder.castView(view, R.id.year, "field 'yearS'");
    view = finder.findRequiredView(source, R.id.month, "field 'monthS'");
    target.monthS = finder.castView(view, R.id.month, "field 'monthS'");
    // The description names both the field and the method because a missing view here breaks the
    // field and the click handler alike.
    view = finder.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
    target.left = finder.castView(view, R.id.left, "field 'left'");
    // DebouncingOnClickListener drops a second click arriving before the first has finished
    // posting, so onViewClicked runs once per rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inCome, "field 'inCome'");
    target.inCome = finder.castView(view, R.id.inCome, "field 'inCome'");
    view = finder.findRequiredView(source, R.id.center, "field 'center'");
    target.center = finder.castView(view, R.id.center, "field 'center'");
    view = finder.findRequiredView(source, R.id.pay, "field 'pay'");
    target.pay = finder.castView(view, R.id.pay, "field 'pay'");
    view = finder.findRequiredView(source, R.id.start, "field 'start' and method 'onViewClicked'");
    target.start = finder.castView(view, R.id.start, "field 'start'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cashNum, "field 'cashNum'");
    target.cashNum = finder.castView(view, R.id.cashNum, "field 'cashNum'");
    view = finder.findRequiredView(source, R.id.cashListView, "field 'cashListView'");
    target.cashListView = finder.castView(view, R.id.cashListView, "field 'cashListView'");
    view = finder.findRequiredView(source, R.id.bankNum, "field 'bankNum'");
    target.bankNum = finder.castView(view, R.id.bankNum, "field 'bankNum'");
    view = finder.findRequiredView(source, R.id.bankListView, "field 'bankListView'");
    target.bankListView = finder.castView(view, R.id.bankListView, "field 'bankListView'");
    view = finder.findRequiredView(source, R.id.inComeL, "field 'inComeL'");
    target.inComeL = finder.castView(view, R.id.inComeL, "field 'inComeL'");
    view = finder.findRequiredView(source, R.id.payL, "field 'payL'");
    target.payL = finder.castView(view, R.id.payL, "field 'payL'");
    // castView fails with an error naming the field if the view is not the type of piechart.
    view = finder.findRequiredView(source, R.id.piechart, "field 'piechart'");
    target.piechart = finder.castView(view, R.id.piechart, "field 'piechart'");
    view = finder.findRequiredView(source, R.id.inComePercent, "field 'inComePercent'");
    target.inComePercent = finder.castView(view, R.id.inComePercent, "field 'inComePercent'");
    view = finder.findRequiredView(source, R.id.payPercent, "field 'payPercent'");
    target.payPercent = finder.castView(view, R.id.payPercent, "field 'payPercent'");
  }

  /**
   * Nulls every bound field, so code running after unbind must check for null before using these
   * views.
   */
  @Override
  public void unbind(T target) {
    target.yearS = null;
    target.monthS = null;
    target.left = null;
    target.inCome = null;
    target.center = null;
    target.pay = null;
    target.start = null;
    target.cashNum = null;
    target.cashListView = null;
    target.bankNum = null;
    target.bankListView = null;
    target.inComeL = null;
    target.payL = null;
    target.piechart = null;
    target.inComePercent = null;
    target.payPercent = null;
  }
}
