/*
 * Looks up each view the activity needs by resource id in the given source, casts it into the
 * matching target field, and attaches the back button's click to the activity's onViewClicked.
 * bind must run before the activity reads any of these fields. unbind later sets the same sixteen
 * fields back to null.
 */
package com.lemon.accountagent.service.activity;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.lemon.accountagent.R;

import me.henrytao.smoothappbarlayout.SmoothAppBarLayout;

/**
 * The type parameter lets this binder fill any subclass of the activity, so it reaches the
 * activity's package-visible fields and its click method directly.
 */
public class BusinessServiceDetailActivity$$ViewBinder<T extends BusinessServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so the listener attached below goes on whatever view
    // it holds at that point, which is the back button.
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.coordinator, "field 'coordinator'");
    target.coordinator = finder.castView(view, R.id.coordinator, "field 'coordinator'");
    view = finder.findRequiredView(source, R.id.btn_back2, "field 'btnBack2' and method 'onViewClicked'");
    target.btnBack2 = finder.castView(view, R.id.btn_back2, "field 'btnBack2'");
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final parameter captured by the listener, so the click reaches the same
        // activity instance that was bound.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'");
    target.tvTitle1 = finder.castView(view, R.id.tv_title1, "field 'tvTitle1'");
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'");
    target.tvTitle2 = finder.castView(view, R.id.tv_title2, "field 'tvTitle2'");
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType'");
    target.tvServiceType = finder.castView(view, R.id.tv_service_type, "field 'tvServiceType'");
    view = finder.findRequiredView(source, R.id.tv_cust_tax_type, "field 'tvCustTaxType'");
    target.tvCustTaxType = finder.castView(view, R.id.tv_cust_tax_type, "field 'tvCustTaxType'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.tv_cust_manager, "field 'tvCustManager'");
    target.tvCustManager = finder.castView(view, R.id.tv_cust_manager, "field 'tvCustManager'");
    view = finder.findRequiredView(source, R.id.tv_elapsed_days, "field 'tvElapsedDays'");
    target.tvElapsedDays = finder.castView(view, R.id.tv_elapsed_days, "field 'tvElapsedDays'");
    view = finder.findRequiredView(source, R.id.tv_executor_name, "field 'tvExecutorName'");
    target.tvExecutorName = finder.castView(view, R.id.tv_executor_name, "field 'tvExecutorName'");
    view = finder.findRequiredView(source, R.id.tv_progress_key, "field 'tvProgressKey'");
    target.tvProgressKey = finder.castView(view, R.id.tv_progress_key, "field 'tvProgressKey'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.tabLayout = null;
    target.llHead = null;
    target.appBarLayout = null;
    target.coordinator = null;
    target.btnBack2 = null;
    target.tvTitle = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvServiceType = null;
    target.tvCustTaxType = null;
    target.tvProgress = null;
    target.tvCustManager = null;
    target.tvElapsedDays = null;
    target.tvExecutorName = null;
    target.tvProgressKey = null;
  }
}
