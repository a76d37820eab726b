/*
 * Connects the edit-company screen's views to an EditCompanyActivity instance. bind looks up each
 * view by resource id, casts it into the matching field and attaches debounced click listeners
 * that all call the one onViewClicked handler, which must tell the views apart by id. unbind
 * clears the view fields so the activity stops referencing them, so it belongs after bind once the
 * views are no longer needed.
 */
package com.lemon.accountagent.mineFragment.view.activity.company;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.coorchice.library.SuperTextView;
import com.lemon.accountagent.R;

public class EditCompanyActivity$$ViewBinder<T extends EditCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails if the layout lacks this id; the description string names the field
    // and method in that error.
    view = (View) finder.findRequiredView(source, R.id.companyName, "field 'companyName' and method 'onViewClicked'");
    target.companyName = (AutoCompleteTextView) finder.castView(view, R.id.companyName, "field 'companyName'");
    // The debouncing listener ignores clicks arriving in quick succession, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.companyCode, "field 'companyCode' and method 'onViewClicked'");
    target.companyCode = (AutoCompleteTextView) finder.castView(view, R.id.companyCode, "field 'companyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.company_part_ll, "field 'companyPartLL' and method 'onViewClicked'");
    target.companyPartLL = (LinearLayout) finder.castView(view, R.id.company_part_ll, "field 'companyPartLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are stored as fields only; this class attaches no listener to them.
    view = (View) finder.findRequiredView(source, R.id.company_part_tv, "field 'companyPartTv'");
    target.companyPartTv = (TextView) finder.castView(view, R.id.company_part_tv, "field 'companyPartTv'");
    view = (View) finder.findRequiredView(source, R.id.address_et, "field 'addressEt'");
    target.addressEt = (EditText) finder.castView(view, R.id.address_et, "field 'addressEt'");
    view = (View) finder.findRequiredView(source, R.id.save_stv, "field 'saveSTV'");
    target.saveSTV = (SuperTextView) finder.castView(view, R.id.save_stv, "field 'saveSTV'");
    // This view gets a click listener but no field, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.public_sub_title, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; listeners set in bind stay on the views.
    target.companyName = null;
    target.companyCode = null;
    target.companyPartLL = null;
    target.companyPartTv = null;
    target.addressEt = null;
    target.saveSTV = null;
  }
}
