/*
 * Attaches the activity's tab strip and pager to the views with ids receipt_tab and
 * receipt_viewpager, using ButterKnife's binder interface. findRequiredView fails with the quoted
 * field name if a view is absent.
 */
package com.lemon.receipt;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.lemon.accountagent.R;

public class ReceiptActivity$$ViewBinder<T extends ReceiptActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.receipt_tab, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.receipt_tab, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.receipt_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.receipt_viewpager, "field 'viewPager'");
  }

  /**
   * Drops both view references so the activity no longer holds them after unbinding.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
