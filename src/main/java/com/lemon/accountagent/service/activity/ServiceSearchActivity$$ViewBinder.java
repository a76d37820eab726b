/*
 * Looks up the views of a ServiceSearchActivity layout by id, stores them in the activity's fields
 * and sends clicks on three of them to its onViewClicked method. bind fetches each view through
 * the finder, then casts it to the field's type and assigns it. unbind clears the same fourteen
 * fields, so the activity must not use them before bind or after unbind.
 */
package com.lemon.accountagent.service.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceSearchActivity$$ViewBinder<T extends ServiceSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must come straight
    // after the lookup of the view it belongs to.
    View view;
    // findRequiredView fails with an error naming the field if the layout has no view with this
    // id, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.rv_agent, "field 'rvAgent'");
    target.rvAgent = finder.castView(view, R.id.rv_agent, "field 'rvAgent'");
    view = finder.findRequiredView(source, R.id.refresh_agent, "field 'refreshAgent'");
    target.refreshAgent = finder.castView(view, R.id.refresh_agent, "field 'refreshAgent'");
    view = finder.findRequiredView(source, R.id.rv_business, "field 'rvBusiness'");
    target.rvBusiness = finder.castView(view, R.id.rv_business, "field 'rvBusiness'");
    view = finder.findRequiredView(source, R.id.refresh_business, "field 'refreshBusiness'");
    target.refreshBusiness = finder.castView(view, R.id.refresh_business, "field 'refreshBusiness'");
    view = finder.findRequiredView(source, R.id.tv_agent, "field 'tvAgent'");
    target.tvAgent = finder.castView(view, R.id.tv_agent, "field 'tvAgent'");
    view = finder.findRequiredView(source, R.id.flag_agent, "field 'flagAgent'");
    // No cast is needed because the field is declared as a plain View.
    target.flagAgent = view;
    view = finder.findRequiredView(source, R.id.rl_agent, "field 'rlAgent' and method 'onViewClicked'");
    target.rlAgent = finder.castView(view, R.id.rl_agent, "field 'rlAgent'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this handler, so onViewClicked must tell them apart by
        // the id of the view it is given.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_business, "field 'tvBusiness'");
    target.tvBusiness = finder.castView(view, R.id.tv_business, "field 'tvBusiness'");
    view = finder.findRequiredView(source, R.id.flag_business, "field 'flagBusiness'");
    target.flagBusiness = view;
    view = finder.findRequiredView(source, R.id.rl_business, "field 'rlBusiness' and method 'onViewClicked'");
    target.rlBusiness = finder.castView(view, R.id.rl_business, "field 'rlBusiness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    // The cancel text also goes to the shared click handler.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_top_part, "field 'llTopPart'");
    target.llTopPart = finder.castView(view, R.id.ll_top_part, "field 'llTopPart'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here; the click listeners stay attached to the views.
    target.rvAgent = null;
    target.refreshAgent = null;
    target.rvBusiness = null;
    target.refreshBusiness = null;
    target.tvAgent = null;
    target.flagAgent = null;
    target.rlAgent = null;
    target.tvBusiness = null;
    target.flagBusiness = null;
    target.rlBusiness = null;
    target.etSearch = null;
    target.llSearch = null;
    target.tvCancel = null;
    target.llTopPart = null;
  }
}
