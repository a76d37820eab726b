/*
 * Looks up views by ID in the source and assigns them to fields of a FinancialAnalysisActivity.
 * Clicks on four of those views (back, share and both date-select rows) go to the activity's
 * single onViewClicked(View) handler. bind must run after the layout exists, because every lookup
 * is required and fails with the quoted description when the ID is absent or the view has the
 * wrong type. unbind clears the same twenty-three fields, so the activity stops holding views, but
 * the listeners set in bind stay attached to the views.
 */
package com.lemon.accountagent.financialfamily;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.lemon.accountagent.R;

/**
 * Fields are assigned directly on target, so every bound field must be visible from this package.
 * The generic T lets a subclass of the activity reuse the same binder.
 */
public class FinancialAnalysisActivity$$ViewBinder<T extends FinancialAnalysisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the found View for bindings that also take a listener, since the listener goes on the
    // View itself rather than on the cast field.
    View view;
    // The description names both the field and the method, so a failed lookup reports both uses of
    // the ID.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // re-enabled on the main thread, so a quick double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked View, so onViewClicked must tell its four sources
        // apart, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date_select, "field 'llDateSelect' and method 'onViewClicked'");
    target.llDateSelect = finder.castView(view, R.id.ll_date_select, "field 'llDateSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field-only bindings find and cast in one expression and attach no listener. castView fails
    // with the description if the view's class does not match the field type, for example if the
    // tabLayout ID points at a plain LinearLayout.
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvSelectType2 = finder.castView(finder.findRequiredView(source, R.id.tv_select_type2, "field 'tvSelectType2'"), R.id.tv_select_type2, "field 'tvSelectType2'");
    target.tvSelectDate2 = finder.castView(finder.findRequiredView(source, R.id.tv_select_date2, "field 'tvSelectDate2'"), R.id.tv_select_date2, "field 'tvSelectDate2'");
    // llDateSelect2 gets its own listener even though it shares the handler with llDateSelect, so
    // both rows open the same path through onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_date_select2, "field 'llDateSelect2' and method 'onViewClicked'");
    target.llDateSelect2 = finder.castView(view, R.id.ll_date_select2, "field 'llDateSelect2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTitle = finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'"), R.id.ll_title, "field 'llTitle'");
    target.tvSelectType = finder.castView(finder.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType'"), R.id.tv_select_type, "field 'tvSelectType'");
    target.tvSelectDate = finder.castView(finder.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate'"), R.id.tv_select_date, "field 'tvSelectDate'");
    target.tvMeasure1 = finder.castView(finder.findRequiredView(source, R.id.tv_measure1, "field 'tvMeasure1'"), R.id.tv_measure1, "field 'tvMeasure1'");
    target.tvMeasure2 = finder.castView(finder.findRequiredView(source, R.id.tv_measure2, "field 'tvMeasure2'"), R.id.tv_measure2, "field 'tvMeasure2'");
    target.tvMeasure3 = finder.castView(finder.findRequiredView(source, R.id.tv_measure3, "field 'tvMeasure3'"), R.id.tv_measure3, "field 'tvMeasure3'");
    target.tvMeasure5 = finder.castView(finder.findRequiredView(source, R.id.tv_measure5, "field 'tvMeasure5'"), R.id.tv_measure5, "field 'tvMeasure5'");
    target.tvMeasure7 = finder.castView(finder.findRequiredView(source, R.id.tv_measure7, "field 'tvMeasure7'"), R.id.tv_measure7, "field 'tvMeasure7'");
    target.tvMeasure8 = finder.castView(finder.findRequiredView(source, R.id.tv_measure8, "field 'tvMeasure8'"), R.id.tv_measure8, "field 'tvMeasure8'");
    target.lyt_content = finder.castView(finder.findRequiredView(source, R.id.lyt_content, "field 'lyt_content'"), R.id.lyt_content, "field 'lyt_content'");
    target.lyt_loading = finder.castView(finder.findRequiredView(source, R.id.lyt_loading, "field 'lyt_loading'"), R.id.lyt_loading, "field 'lyt_loading'");
    target.lyt_loading2 = finder.castView(finder.findRequiredView(source, R.id.lyt_loading2, "field 'lyt_loading2'"), R.id.lyt_loading2, "field 'lyt_loading2'");
    target.tvErrorRefresh = finder.castView(finder.findRequiredView(source, R.id.tv_error_refresh, "field 'tvErrorRefresh'"), R.id.tv_error_refresh, "field 'tvErrorRefresh'");
    target.lytError = finder.castView(finder.findRequiredView(source, R.id.lyt_error, "field 'lytError'"), R.id.lyt_error, "field 'lytError'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.ivShare = null;
    target.llDateSelect = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.tvSelectType2 = null;
    target.tvSelectDate2 = null;
    target.llDateSelect2 = null;
    target.llTitle = null;
    target.tvSelectType = null;
    target.tvSelectDate = null;
    target.tvMeasure1 = null;
    target.tvMeasure2 = null;
    target.tvMeasure3 = null;
    target.tvMeasure5 = null;
    target.tvMeasure7 = null;
    target.tvMeasure8 = null;
    target.lyt_content = null;
    target.lyt_loading = null;
    target.lyt_loading2 = null;
    target.tvErrorRefresh = null;
    target.lytError = null;
  }
}
