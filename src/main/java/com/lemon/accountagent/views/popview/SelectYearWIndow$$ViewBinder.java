/*
 * Wires a SelectYearWIndow to its inflated content view: bind finds the year wheel and the cancel
 * and sure buttons by id, stores the wheel in the target's field and sends both button clicks to
 * the target's onClick, and unbind clears the wheel field.
 */
package com.lemon.accountagent.views.popview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class SelectYearWIndow$$ViewBinder<T extends SelectYearWIndow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, so the layout must contain all
    // three ids.
    target.yearWheel = finder.castView(view = finder.findRequiredView(source, R.id.select_time_year, "field 'yearWheel'"), R.id.select_time_year, "field 'yearWheel'");
    view = finder.findRequiredView(source, R.id.select_time_cancel, "method 'onClick'");
    // The debouncing listener ignores repeated clicks arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.select_time_sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.yearWheel = null;
  }
}
