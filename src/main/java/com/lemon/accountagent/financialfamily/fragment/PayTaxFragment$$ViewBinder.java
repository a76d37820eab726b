/*
 * Connects the eight view fields of PayTaxFragment to their views in the given source, and clears
 * them again on unbind. PayTaxFragment calls ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView, which is how this bind and unbind are reached.
 */
package com.lemon.accountagent.financialfamily.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;

public class PayTaxFragment$$ViewBinder<T extends com.lemon.accountagent.financialfamily.fragment.PayTaxFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the field whenever an id is absent from the
    // source, so the inflated layout must contain every one of these ids.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.iv_change, "field 'ivChange'");
    target.ivChange = finder.castView(view, R.id.iv_change, "field 'ivChange'");
    view = finder.findRequiredView(source, R.id.tv_initaltotal, "field 'tvInitaltotal'");
    target.tvInitaltotal = finder.castView(view, R.id.tv_initaltotal, "field 'tvInitaltotal'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.lyt_content, "field 'lyt_content'");
    target.lyt_content = finder.castView(view, R.id.lyt_content, "field 'lyt_content'");
  }

  @Override
  public void unbind(T target) {
    // After these fields are null, PayTaxFragment.setData returns early on its sv check instead of
    // touching views that are gone.
    target.tvTitle = null;
    target.tvTotal = null;
    target.ivChange = null;
    target.tvInitaltotal = null;
    target.tvChange = null;
    target.rv = null;
    target.sv = null;
    target.lyt_content = null;
  }
}
