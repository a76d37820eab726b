/*
 * Binds MyCompanyActivity's layout views to its fields and attaches its click handlers through
 * ButterKnife's Finder. bind looks up each required view by resource id in source, casts it to the
 * field's type and stores it on target. Three of these views (publicSubTitle, confirmStv and
 * editStv) also get a debouncing listener that forwards to target.onViewClicked. unbind nulls
 * every field that bind set, so call bind before using the fields and unbind when the views go
 * away.
 */
package com.lemon.accountagent.mineFragment.view.activity.company;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.coorchice.library.SuperTextView;
import com.lemon.accountagent.R;

public class MyCompanyActivity$$ViewBinder<T extends MyCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.public_sub_title, "field 'publicSubTitle' and method 'onViewClicked'");
    target.publicSubTitle = finder.castView(view, R.id.public_sub_title, "field 'publicSubTitle'");
    // The debouncing listener drops a repeat click that arrives while an earlier one is still
    // pending, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // All three listeners call the same onViewClicked, which has to tell the views apart by
        // p0's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.company_name_tv, "field 'companyNameTv'");
    target.companyNameTv = finder.castView(view, R.id.company_name_tv, "field 'companyNameTv'");
    view = finder.findRequiredView(source, R.id.company_code_tv, "field 'companyCodeTv'");
    target.companyCodeTv = finder.castView(view, R.id.company_code_tv, "field 'companyCodeTv'");
    view = finder.findRequiredView(source, R.id.company_part_tv, "field 'companyPartTv'");
    target.companyPartTv = finder.castView(view, R.id.company_part_tv, "field 'companyPartTv'");
    view = finder.findRequiredView(source, R.id.company_address_tv, "field 'companyAddressTv'");
    target.companyAddressTv = finder.castView(view, R.id.company_address_tv, "field 'companyAddressTv'");
    // view is reused for each lookup, so each listener must be set right after its own
    // findRequiredView and before the next lookup replaces it.
    view = finder.findRequiredView(source, R.id.confirm_stv, "field 'confirmStv' and method 'onViewClicked'");
    target.confirmStv = finder.castView(view, R.id.confirm_stv, "field 'confirmStv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_stv, "field 'editStv' and method 'onViewClicked'");
    target.editStv = finder.castView(view, R.id.edit_stv, "field 'editStv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // publicBack is only stored here and gets no click handler.
    view = finder.findRequiredView(source, R.id.public_back, "field 'publicBack'");
    target.publicBack = finder.castView(view, R.id.public_back, "field 'publicBack'");
    view = finder.findRequiredView(source, R.id.public_title, "field 'publicTitle'");
    target.publicTitle = finder.castView(view, R.id.public_title, "field 'publicTitle'");
    view = finder.findRequiredView(source, R.id.public_sub_btn_img, "field 'publicSubBtnImg'");
    target.publicSubBtnImg = finder.castView(view, R.id.public_sub_btn_img, "field 'publicSubBtnImg'");
    view = finder.findRequiredView(source, R.id.public_title_rl, "field 'publicTitleRl'");
    target.publicTitleRl = finder.castView(view, R.id.public_title_rl, "field 'publicTitleRl'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each reference lets the views be collected even while the activity object is still
    // held.
    target.publicSubTitle = null;
    target.companyNameTv = null;
    target.companyCodeTv = null;
    target.companyPartTv = null;
    target.companyAddressTv = null;
    target.confirmStv = null;
    target.editStv = null;
    target.publicBack = null;
    target.publicTitle = null;
    target.publicSubBtnImg = null;
    target.publicTitleRl = null;
  }
}
