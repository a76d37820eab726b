/*
 * Fills the twelve view fields of AgentServiceDetailActivity from its layout and hooks up the back
 * button. bind finds each required id, casts it to the field's type and stores it, failing on the
 * first id that is missing or of the wrong type. unbind nulls the same twelve fields. Only
 * btn_back2 gets a listener, which calls the no-argument onViewClicked, so the clicked view is
 * discarded.
 */
package com.lemon.accountagent.service.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class AgentServiceDetailActivity$$ViewBinder<T extends AgentServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The activity uses these fields directly, for example viewPager in its scroll-target callback
    // and the text views in updateView. Every id bound here must therefore exist in the layout the
    // activity inflates.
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
    // The click goes through a debouncing listener, so a rapid second tap before the reset is
    // posted does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The View argument p0 is dropped because the handler on the activity takes no parameters.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'");
    target.tvTitle1 = finder.castView(view, R.id.tv_title1, "field 'tvTitle1'");
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2'");
    target.tvTitle2 = finder.castView(view, R.id.tv_title2, "field 'tvTitle2'");
    view = finder.findRequiredView(source, R.id.tv_cust_tax_type, "field 'tvCustTaxType'");
    target.tvCustTaxType = finder.castView(view, R.id.tv_cust_tax_type, "field 'tvCustTaxType'");
    view = finder.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType'");
    target.tvServiceType = finder.castView(view, R.id.tv_service_type, "field 'tvServiceType'");
    view = finder.findRequiredView(source, R.id.tv_standard, "field 'tvStandard'");
    target.tvStandard = finder.castView(view, R.id.tv_standard, "field 'tvStandard'");
  }

  @Override
  public void unbind(T target) {
    // Each field bound above is cleared in the same order, so a field added to bind must also be
    // added here, or the activity keeps holding that view.
    target.viewPager = null;
    target.tabLayout = null;
    target.llHead = null;
    target.appBarLayout = null;
    target.coordinator = null;
    target.btnBack2 = null;
    target.tvTitle = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvCustTaxType = null;
    target.tvServiceType = null;
    target.tvStandard = null;
  }
}
