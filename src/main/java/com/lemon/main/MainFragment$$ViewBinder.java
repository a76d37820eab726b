/*
 * Connects the fragment's layout to the fields and click handling of MainFragment. bind looks up
 * each id in source through the ButterKnife Finder and casts the result to the field's type. It
 * then stores the view on target. Views that need clicks get a DebouncingOnClickListener, and each
 * of these forwards to the single target.onClick. That method must tell the views apart by their
 * ids. unbind clears every field that bind set, so bind must run on a view that has already been
 * inflated, before any of these fields are read. After unbind, the fields are null again.
 */
package com.lemon.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

/**
 * The type parameter lets the same binder serve MainFragment and any subclass. All assignments go
 * straight to target's fields, so those fields must be reachable from this package.
 */
public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that finder searches for each id. Every lookup uses findRequiredView, so a
   * missing id stops binding with an error that carries the quoted description. Fields after that
   * point stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_refresh_layout, "field 'refreshLayout'");
    // castView converts the found view to the declared type of refreshLayout. The id is passed
    // again so that a wrong type can be reported against it.
    target.refreshLayout = finder.castView(view, R.id.main_refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.main_company_tag_img, "field 'companyTagImg' and method 'onClick'");
    target.companyTagImg = finder.castView(view, R.id.main_company_tag_img, "field 'companyTagImg'");
    // Each clickable view gets its own debouncing wrapper. ButterKnife's debouncing ignores
    // further clicks until the main thread has handled the first one, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_banner_container, "field 'bannerContainer'");
    target.bannerContainer = finder.castView(view, R.id.main_banner_container, "field 'bannerContainer'");
    view = finder.findRequiredView(source, R.id.main_banner_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.main_banner_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.main_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.main_indicator, "field 'indicator'");
    // The id keeps its spelling as declared in R.
    view = finder.findRequiredView(source, R.id.maint_tv, "field 'mainTitle' and method 'onClick'");
    target.mainTitle = finder.castView(view, R.id.maint_tv, "field 'mainTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_sub_title, "field 'mainSubTitle'");
    target.mainSubTitle = finder.castView(view, R.id.main_sub_title, "field 'mainSubTitle'");
    // The login button is stored but gets no listener here, so taps on it trigger nothing through
    // this binder.
    view = finder.findRequiredView(source, R.id.main_login_btn, "field 'mainLoginBtn'");
    target.mainLoginBtn = finder.castView(view, R.id.main_login_btn, "field 'mainLoginBtn'");
    // The not-logged-in container both receives a field and routes its clicks to onClick.
    view = finder.findRequiredView(source, R.id.main_not_login_ll, "field 'notLoginLL' and method 'onClick'");
    target.notLoginLL = finder.castView(view, R.id.main_not_login_ll, "field 'notLoginLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_indicator_left_view, "field 'leftView'");
    // leftView, rightView and noNetLL are assigned as plain View without castView, so no type
    // check is made for them.
    target.leftView = view;
    view = finder.findRequiredView(source, R.id.main_indicator_right_view, "field 'rightView'");
    target.rightView = view;
    view = finder.findRequiredView(source, R.id.main_normal_sl, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.main_normal_sl, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.main_no_net_ll, "field 'noNetLL'");
    target.noNetLL = view;
    // The customer summary block (total count, two entries each with a point image, number and
    // name) is bound in order. Its two row containers, custom1LL and custom2LL, also forward
    // clicks.
    view = finder.findRequiredView(source, R.id.main_custom_all_num, "field 'allCustomerNum'");
    target.allCustomerNum = finder.castView(view, R.id.main_custom_all_num, "field 'allCustomerNum'");
    view = finder.findRequiredView(source, R.id.main_custom1_ll, "field 'custom1LL' and method 'onClick'");
    target.custom1LL = finder.castView(view, R.id.main_custom1_ll, "field 'custom1LL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_custom2_ll, "field 'custom2LL' and method 'onClick'");
    target.custom2LL = finder.castView(view, R.id.main_custom2_ll, "field 'custom2LL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_custom_num1_point, "field 'customerNum1Img'");
    target.customerNum1Img = finder.castView(view, R.id.main_custom_num1_point, "field 'customerNum1Img'");
    view = finder.findRequiredView(source, R.id.main_custom_num1, "field 'customerNum1'");
    target.customerNum1 = finder.castView(view, R.id.main_custom_num1, "field 'customerNum1'");
    view = finder.findRequiredView(source, R.id.main_custom_num1_name, "field 'customerNum1Name'");
    target.customerNum1Name = finder.castView(view, R.id.main_custom_num1_name, "field 'customerNum1Name'");
    view = finder.findRequiredView(source, R.id.main_custom_num2_point, "field 'customerNum2Img'");
    target.customerNum2Img = finder.castView(view, R.id.main_custom_num2_point, "field 'customerNum2Img'");
    view = finder.findRequiredView(source, R.id.main_custom_num2, "field 'customerNum2'");
    target.customerNum2 = finder.castView(view, R.id.main_custom_num2, "field 'customerNum2'");
    view = finder.findRequiredView(source, R.id.main_custom_num2_name, "field 'customerNum2Name'");
    target.customerNum2Name = finder.castView(view, R.id.main_custom_num2_name, "field 'customerNum2Name'");
    // chartView is cast to whatever chart type the fragment declares. A layout element of another
    // type fails here rather than later in the fragment.
    view = finder.findRequiredView(source, R.id.main_chart, "field 'chartView'");
    target.chartView = finder.castView(view, R.id.main_chart, "field 'chartView'");
    // allContractNum and contractNum1 to contractNum6 are display fields only; clicks for the
    // contract rows come from the separate containers bound further down.
    view = finder.findRequiredView(source, R.id.main_contract_all_num, "field 'allContractNum'");
    target.allContractNum = finder.castView(view, R.id.main_contract_all_num, "field 'allContractNum'");
    view = finder.findRequiredView(source, R.id.main_contract_num1, "field 'contractNum1'");
    target.contractNum1 = finder.castView(view, R.id.main_contract_num1, "field 'contractNum1'");
    view = finder.findRequiredView(source, R.id.main_contract_num2, "field 'contractNum2'");
    target.contractNum2 = finder.castView(view, R.id.main_contract_num2, "field 'contractNum2'");
    view = finder.findRequiredView(source, R.id.main_contract_num3, "field 'contractNum3'");
    target.contractNum3 = finder.castView(view, R.id.main_contract_num3, "field 'contractNum3'");
    view = finder.findRequiredView(source, R.id.main_contract_num4, "field 'contractNum4'");
    target.contractNum4 = finder.castView(view, R.id.main_contract_num4, "field 'contractNum4'");
    view = finder.findRequiredView(source, R.id.main_contract_num5, "field 'contractNum5'");
    target.contractNum5 = finder.castView(view, R.id.main_contract_num5, "field 'contractNum5'");
    view = finder.findRequiredView(source, R.id.main_contract_num6, "field 'contractNum6'");
    target.contractNum6 = finder.castView(view, R.id.main_contract_num6, "field 'contractNum6'");
    view = finder.findRequiredView(source, R.id.main_contract_num3_ll, "field 'contract3LL' and method 'onClick'");
    // The containers for contract rows 3 to 6 are kept as plain View fields and also forward
    // clicks. The containers for rows 1 and 2 at the end of bind only get listeners.
    target.contract3LL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_contract_num4_ll, "field 'contract4LL' and method 'onClick'");
    target.contract4LL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_contract_num5_ll, "field 'contract5LL' and method 'onClick'");
    target.contract5LL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_contract_num6_ll, "field 'contract6LL' and method 'onClick'");
    target.contract6LL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The progress time row is both stored and clickable, while progressTime and progressContainer
    // below are only stored.
    view = finder.findRequiredView(source, R.id.main_progress_time_ll, "field 'progressTimeLL' and method 'onClick'");
    target.progressTimeLL = finder.castView(view, R.id.main_progress_time_ll, "field 'progressTimeLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_progress_time, "field 'progressTime'");
    target.progressTime = finder.castView(view, R.id.main_progress_time, "field 'progressTime'");
    view = finder.findRequiredView(source, R.id.progress_container, "field 'progressContainer'");
    target.progressContainer = finder.castView(view, R.id.progress_container, "field 'progressContainer'");
    // rankingImgBtn is the second ranking button. The first, main_ranking_btn1, is bound near the
    // end with a listener only.
    view = finder.findRequiredView(source, R.id.main_ranking_btn2, "field 'rankingImgBtn' and method 'onClick'");
    target.rankingImgBtn = finder.castView(view, R.id.main_ranking_btn2, "field 'rankingImgBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The work analysis views are display-only here. Their containers are kept as View or cast
    // types, with no listeners.
    view = finder.findRequiredView(source, R.id.main_work_analysis_container, "field 'workAnalysisContainer'");
    target.workAnalysisContainer = view;
    view = finder.findRequiredView(source, R.id.main_work_title_ll, "field 'workTitleLL'");
    target.workTitleLL = view;
    view = finder.findRequiredView(source, R.id.main_work_container, "field 'workContainer'");
    target.workContainer = finder.castView(view, R.id.main_work_container, "field 'workContainer'");
    view = finder.findRequiredView(source, R.id.sale_time_indicator, "field 'timeIndicator'");
    target.timeIndicator = finder.castView(view, R.id.sale_time_indicator, "field 'timeIndicator'");
    view = finder.findRequiredView(source, R.id.main_work_bottom_tip, "field 'workTip'");
    target.workTip = finder.castView(view, R.id.main_work_bottom_tip, "field 'workTip'");
    // Views bound only for the method are not stored on target. They keep their listener while
    // they exist, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.main_custome_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_receipt_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_contract_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The first ranking button shares onClick with rankingImgBtn. The two differ to the fragment
    // only by id.
    view = finder.findRequiredView(source, R.id.main_ranking_btn1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_scan_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_item_out_work, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Contract rows 1 and 2 need no field, so only a listener is attached. This differs from rows
    // 3 to 6 above.
    view = finder.findRequiredView(source, R.id.main_contract_num1_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_contract_num2_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned, in the same order, so the fragment stops holding the
   * views. Listeners set in bind stay on the views themselves. Reading any of these fields after
   * unbind gives null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.companyTagImg = null;
    target.bannerContainer = null;
    target.viewPager = null;
    target.indicator = null;
    target.mainTitle = null;
    target.mainSubTitle = null;
    target.mainLoginBtn = null;
    target.notLoginLL = null;
    target.leftView = null;
    target.rightView = null;
    target.scrollView = null;
    target.noNetLL = null;
    target.allCustomerNum = null;
    target.custom1LL = null;
    target.custom2LL = null;
    target.customerNum1Img = null;
    target.customerNum1 = null;
    target.customerNum1Name = null;
    target.customerNum2Img = null;
    target.customerNum2 = null;
    target.customerNum2Name = null;
    target.chartView = null;
    target.allContractNum = null;
    target.contractNum1 = null;
    target.contractNum2 = null;
    target.contractNum3 = null;
    target.contractNum4 = null;
    target.contractNum5 = null;
    target.contractNum6 = null;
    target.contract3LL = null;
    target.contract4LL = null;
    target.contract5LL = null;
    target.contract6LL = null;
    target.progressTimeLL = null;
    target.progressTime = null;
    target.progressContainer = null;
    target.rankingImgBtn = null;
    target.workAnalysisContainer = null;
    target.workTitleLL = null;
    target.workContainer = null;
    target.timeIndicator = null;
    target.workTip = null;
  }
}
