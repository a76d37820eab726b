/*
 * Wires MoreActivity's views into its fields using ButterKnife's Finder: bind looks up each
 * required view by id, casts it into the matching field, and gives two of them debounced click
 * listeners that forward to the activity's onClick; unbind later clears the fields.
 */
package com.lemon.accountagent;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.views.MyGridView;

public class MoreActivity$$ViewBinder<T extends MoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error ButterKnife raises when this id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.ibtn_more_return, "field 'ibtnMoreReturn'");
    target.ibtnMoreReturn = finder.castView(view, R.id.ibtn_more_return, "field 'ibtnMoreReturn'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Debounced so that rapid repeated taps reach onClick once; the title and the edit image share
    // one handler, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.gv_more_chargeacc, "field 'gvMoreChargeacc'");
    target.gvMoreChargeacc = finder.castView(view, R.id.gv_more_chargeacc, "field 'gvMoreChargeacc'");
    view = finder.findRequiredView(source, R.id.gv_more_audit, "field 'gvMoreAudit'");
    target.gvMoreAudit = finder.castView(view, R.id.gv_more_audit, "field 'gvMoreAudit'");
    view = finder.findRequiredView(source, R.id.gv_more_settings, "field 'gvMoreSettings'");
    target.gvMoreSettings = finder.castView(view, R.id.gv_more_settings, "field 'gvMoreSettings'");
    // This view gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.more_edit_acc_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.ibtnMoreReturn = null;
    target.tvTitle = null;
    target.gvMoreChargeacc = null;
    target.gvMoreAudit = null;
    target.gvMoreSettings = null;
  }
}
