/*
 * Connects BossReportActivity's nineteen view fields to the views found in source and sends clicks
 * on four of them to the activity's onViewClicked. bind looks up each id through the finder, casts
 * the view to the field's declared type, and for the back icon, the date and year selector rows
 * and the share icon attaches a listener that forwards the click. unbind sets the same nineteen
 * fields back to null, so it is meant to follow a bind on the same target.
 */
package com.lemon.accountagent.financialfamily;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class BossReportActivity$$ViewBinder<T extends BossReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds a looked-up view only while its listener is attached; display-only fields cast the
    // lookup result directly without it.
    View view;
    // findRequiredView throws with this description when the id is absent from source, so every id
    // bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView converts the view to the declared type of ivBack; a view of another type makes
    // binding fail with the same description.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // repeat tap reaches onViewClicked once; the activity tells the four views apart by the id of
    // p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one expression and get no listener.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvSelectType = finder.castView(finder.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType'"), R.id.tv_select_type, "field 'tvSelectType'");
    target.tvSelectDate = finder.castView(finder.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate'"), R.id.tv_select_date, "field 'tvSelectDate'");
    // The date and year rows are the clickable containers; the texts inside them are bound
    // separately as tvSelectDate and tvSelectYear and receive no clicks of their own.
    view = finder.findRequiredView(source, R.id.ll_date_select, "field 'llDateSelect' and method 'onViewClicked'");
    target.llDateSelect = finder.castView(view, R.id.ll_date_select, "field 'llDateSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectYear = finder.castView(finder.findRequiredView(source, R.id.tv_select_year, "field 'tvSelectYear'"), R.id.tv_select_year, "field 'tvSelectYear'");
    view = finder.findRequiredView(source, R.id.ll_year_select, "field 'llYearSelect' and method 'onViewClicked'");
    target.llYearSelect = finder.castView(view, R.id.ll_year_select, "field 'llYearSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle1 = finder.castView(finder.findRequiredView(source, R.id.ll_title1, "field 'llTitle1'"), R.id.ll_title1, "field 'llTitle1'");
    target.llTitle2 = finder.castView(finder.findRequiredView(source, R.id.ll_title2, "field 'llTitle2'"), R.id.ll_title2, "field 'llTitle2'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    target.tvMeasure = finder.castView(finder.findRequiredView(source, R.id.tv_measure, "field 'tvMeasure'"), R.id.tv_measure, "field 'tvMeasure'");
    target.tvMeasure1 = finder.castView(finder.findRequiredView(source, R.id.tv_measure1, "field 'tvMeasure1'"), R.id.tv_measure1, "field 'tvMeasure1'");
    target.tvYear = finder.castView(finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'"), R.id.tv_year, "field 'tvYear'");
    target.ivSelectYear = finder.castView(finder.findRequiredView(source, R.id.iv_select_year, "field 'ivSelectYear'"), R.id.iv_select_year, "field 'ivSelectYear'");
    // The two loading layouts, the error layout and its refresh text are all required ids; none of
    // them gets a listener in this binder.
    target.lyt_loading = finder.castView(finder.findRequiredView(source, R.id.lyt_loading, "field 'lyt_loading'"), R.id.lyt_loading, "field 'lyt_loading'");
    target.lyt_loading2 = finder.castView(finder.findRequiredView(source, R.id.lyt_loading2, "field 'lyt_loading2'"), R.id.lyt_loading2, "field 'lyt_loading2'");
    target.tvErrorRefresh = finder.castView(finder.findRequiredView(source, R.id.tv_error_refresh, "field 'tvErrorRefresh'"), R.id.tv_error_refresh, "field 'tvErrorRefresh'");
    target.lytError = finder.castView(finder.findRequiredView(source, R.id.lyt_error, "field 'lytError'"), R.id.lyt_error, "field 'lytError'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSelectType = null;
    target.tvSelectDate = null;
    target.llDateSelect = null;
    target.tvSelectYear = null;
    target.llYearSelect = null;
    target.llTitle1 = null;
    target.llTitle2 = null;
    target.ivShare = null;
    target.rv = null;
    target.tvMeasure = null;
    target.tvMeasure1 = null;
    target.tvYear = null;
    target.ivSelectYear = null;
    target.lyt_loading = null;
    target.lyt_loading2 = null;
    target.tvErrorRefresh = null;
    target.lytError = null;
  }
}
