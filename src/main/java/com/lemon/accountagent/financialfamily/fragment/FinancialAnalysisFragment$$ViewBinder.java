/*
 * Connects the FinancialAnalysisFragment's rv field to the view with id R.id.rv found in the given
 * source, and clears that field again on unbind.
 */
package com.lemon.accountagent.financialfamily.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;

public class FinancialAnalysisFragment$$ViewBinder<T extends com.lemon.accountagent.financialfamily.fragment.FinancialAnalysisFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field drops the fragment's hold on the view.
    target.rv = null;
  }
}
