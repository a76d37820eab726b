/*
 * Looks up the views of the financial checkup screen inside a source object and stores them in
 * fields of a FinancialCheckupActivity. It also routes clicks on five of those views to the
 * activity's single onViewClicked method. bind must run before the activity reads any of these
 * fields, and unbind clears the same set of fields afterwards.
 */
package com.lemon.accountagent.financialfamily;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

/**
 * The type parameter lets the same binder serve FinancialCheckupActivity and any subclass of it,
 * since only fields and methods declared on that class are touched.
 */
public class FinancialCheckupActivity$$ViewBinder<T extends FinancialCheckupActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a click listener, so the listener is
    // attached to exactly the view just stored.
    View view;
    // findRequiredView fails at once if the id is absent from the source, and the description
    // string names the field in that error. castView then casts the view to the field's declared
    // type, failing with the same description on a mismatch.
    target.animViewDzh = finder.castView(finder.findRequiredView(source, R.id.animView_dzh, "field 'animViewDzh'"), R.id.animView_dzh, "field 'animViewDzh'");
    target.animViewZyj = finder.castView(finder.findRequiredView(source, R.id.animView_zyj, "field 'animViewZyj'"), R.id.animView_zyj, "field 'animViewZyj'");
    target.animViewSmz = finder.castView(finder.findRequiredView(source, R.id.animView_smz, "field 'animViewSmz'"), R.id.animView_smz, "field 'animViewSmz'");
    // The description names both the field and the handler, so a missing view reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to this same method with the clicked view, so the activity
        // must tell them apart, for example by view id.
        target.onViewClicked(clicked);
      }
    });
    target.ivCheckup = finder.castView(finder.findRequiredView(source, R.id.iv_checkup, "field 'ivCheckup'"), R.id.iv_checkup, "field 'ivCheckup'");
    target.tvCheckup = finder.castView(finder.findRequiredView(source, R.id.tv_checkup, "field 'tvCheckup'"), R.id.tv_checkup, "field 'tvCheckup'");
    view = finder.findRequiredView(source, R.id.rl_checkup, "field 'rlCheckup' and method 'onViewClicked'");
    target.rlCheckup = finder.castView(view, R.id.rl_checkup, "field 'rlCheckup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDate1 = finder.castView(finder.findRequiredView(source, R.id.tv_date1, "field 'tvDate1'"), R.id.tv_date1, "field 'tvDate1'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvDate2 = finder.castView(finder.findRequiredView(source, R.id.tv_date2, "field 'tvDate2'"), R.id.tv_date2, "field 'tvDate2'");
    view = finder.findRequiredView(source, R.id.rl_date2, "field 'rlDate2' and method 'onViewClicked'");
    target.rlDate2 = finder.castView(view, R.id.rl_date2, "field 'rlDate2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same field-plus-listener pattern as the back, checkup and date views above.
    view = finder.findRequiredView(source, R.id.ibtn_right, "field 'ibtn_right' and method 'onViewClicked'");
    target.ibtn_right = finder.castView(view, R.id.ibtn_right, "field 'ibtn_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ibtn_left, "field 'ibtn_left' and method 'onViewClicked'");
    target.ibtn_left = finder.castView(view, R.id.ibtn_left, "field 'ibtn_left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are display-only and get no listener.
    target.tv_score = finder.castView(finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'"), R.id.tv_score, "field 'tv_score'");
    target.lyt_score = finder.castView(finder.findRequiredView(source, R.id.lyt_score, "field 'lyt_score'"), R.id.lyt_score, "field 'lyt_score'");
    target.lv_data = finder.castView(finder.findRequiredView(source, R.id.lv_data, "field 'lv_data'"), R.id.lv_data, "field 'lv_data'");
    target.lyt_wifi = finder.castView(finder.findRequiredView(source, R.id.lyt_wifi, "field 'lyt_wifi'"), R.id.lyt_wifi, "field 'lyt_wifi'");
    target.img_wifi = finder.castView(finder.findRequiredView(source, R.id.img_wifi, "field 'img_wifi'"), R.id.img_wifi, "field 'img_wifi'");
    target.img_robot = finder.castView(finder.findRequiredView(source, R.id.img_robot, "field 'img_robot'"), R.id.img_robot, "field 'img_robot'");
    target.tv_wifialert = finder.castView(finder.findRequiredView(source, R.id.tv_wifialert, "field 'tv_wifialert'"), R.id.tv_wifialert, "field 'tv_wifialert'");
    target.lyt_body = finder.castView(finder.findRequiredView(source, R.id.lyt_body, "field 'lyt_body'"), R.id.lyt_body, "field 'lyt_body'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is set back to null here, so activity code that touches them
    // after unbind sees null rather than a stale view.
    target.animViewDzh = null;
    target.animViewZyj = null;
    target.animViewSmz = null;
    target.ivBack = null;
    target.ivCheckup = null;
    target.tvCheckup = null;
    target.rlCheckup = null;
    target.tvDate1 = null;
    target.tvName = null;
    target.tvDate2 = null;
    target.rlDate2 = null;
    target.ibtn_right = null;
    target.ibtn_left = null;
    target.tv_score = null;
    target.lyt_score = null;
    target.lv_data = null;
    target.lyt_wifi = null;
    target.img_wifi = null;
    target.img_robot = null;
    target.tv_wifialert = null;
    target.lyt_body = null;
  }
}
