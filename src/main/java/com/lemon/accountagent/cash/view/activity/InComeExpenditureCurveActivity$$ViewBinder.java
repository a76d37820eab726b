/*
 * Connects an InComeExpenditureCurveActivity's view fields to its layout and sends clicks to it.
 * bind looks up each required view by resource id in the source and casts it into the matching
 * field. For back, share and year it also installs a debouncing listener that forwards to one
 * shared onViewClicked handler. unbind clears the same seven fields, so the activity holds no view
 * references after it.
 */
package com.lemon.accountagent.cash.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.LineChart;
import com.lemon.accountagent.R;
import com.lemon.accountagent.util.MyListView;

public class InComeExpenditureCurveActivity$$ViewBinder<T extends InComeExpenditureCurveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. The description string is used in the error
    // raised when an id is missing or the view has the wrong type.
    View view;
    view = (View) finder.findRequiredView(source, R.id.chart, "field 'chart'");
    target.chart = (LineChart) finder.castView(view, R.id.chart, "field 'chart'");
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops taps that arrive too quickly after one another, so a fast
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same method, which must tell the views apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = (ImageView) finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = (RelativeLayout) finder.castView(view, R.id.top, "field 'top'");
    view = (View) finder.findRequiredView(source, R.id.year, "field 'year' and method 'onViewClicked'");
    target.year = (RelativeLayout) finder.castView(view, R.id.year, "field 'year'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (MyListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.yearText, "field 'yearText'");
    target.yearText = (TextView) finder.castView(view, R.id.yearText, "field 'yearText'");
  }

  @Override
  public void unbind(T target) {
    target.chart = null;
    target.back = null;
    target.share = null;
    target.top = null;
    target.year = null;
    target.listView = null;
    target.yearText = null;
  }
}
