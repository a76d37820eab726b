/*
 * Connects MineFragment's view fields and click handling to the inflated layout. bind looks up
 * each id in source, stores the cast view in the matching field of target, and for clickable ids
 * attaches a listener that passes the clicked view to target.onViewClicked, which then switches on
 * its id. unbind clears the fields that bind set, so bind must run before those fields are read,
 * and unbind only once the views are no longer used.
 */
package com.lemon.accountagent.mineFragment.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_company_ll, "field 'myCompanyLl' and method 'onViewClicked'");
    target.myCompanyLl = finder.castView(view, R.id.my_company_ll, "field 'myCompanyLl'");
    // The debouncing listener drops a click that follows another before the main thread's next
    // pass, so a double tap opens one screen. Every listener here calls the same onViewClicked,
    // and the choice of action happens there by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_employee_ll, "field 'myEmployeeLl' and method 'onViewClicked'");
    target.myEmployeeLl = finder.castView(view, R.id.my_employee_ll, "field 'myEmployeeLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_order_ll and my_message_ll get fields but no listener, so taps on them trigger nothing
    // through this binder.
    view = finder.findRequiredView(source, R.id.my_order_ll, "field 'myOrderLl'");
    target.myOrderLl = finder.castView(view, R.id.my_order_ll, "field 'myOrderLl'");
    view = finder.findRequiredView(source, R.id.my_message_ll, "field 'myMessageLl'");
    target.myMessageLl = finder.castView(view, R.id.my_message_ll, "field 'myMessageLl'");
    view = finder.findRequiredView(source, R.id.about_us_rl, "field 'about_us_rl' and method 'onViewClicked'");
    target.about_us_rl = finder.castView(view, R.id.about_us_rl, "field 'about_us_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_login_ll, "field 'noLogin' and method 'onViewClicked'");
    target.noLogin = finder.castView(view, R.id.no_login_ll, "field 'noLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_ll, "field 'login' and method 'onViewClicked'");
    target.login = finder.castView(view, R.id.login_ll, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_login_head_view, "field 'mineHeadImg'");
    target.mineHeadImg = finder.castView(view, R.id.mine_login_head_view, "field 'mineHeadImg'");
    view = finder.findRequiredView(source, R.id.mineName, "field 'mineName'");
    target.mineName = finder.castView(view, R.id.mineName, "field 'mineName'");
    view = finder.findRequiredView(source, R.id.down_ll, "field 'downLL' and method 'onViewClicked'");
    target.downLL = finder.castView(view, R.id.down_ll, "field 'downLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.redPoint, "field 'redPoint'");
    target.redPoint = finder.castView(view, R.id.redPoint, "field 'redPoint'");
    // feedback_rl, system_rl and online_rl only get a listener and are stored in no field, which
    // is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.feedback_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.system_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.online_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.myCompanyLl = null;
    target.myEmployeeLl = null;
    target.myOrderLl = null;
    target.myMessageLl = null;
    target.about_us_rl = null;
    target.noLogin = null;
    target.login = null;
    target.mineHeadImg = null;
    target.mineName = null;
    target.downLL = null;
    target.redPoint = null;
  }
}
