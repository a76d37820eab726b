/*
 * Copies view references from the subject-selection layout into the matching fields of a
 * SelectAsubActivity, and clears them again later. bind finds each view by id with
 * findRequiredView, which reports the quoted field description if the view is missing. castView
 * then converts the view to the field's type, and unbind sets the same six fields to null so the
 * views are no longer held.
 */
package com.lemon.accountagent.accvoucher;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;
import com.lemon.accountagent.view.ClearEditText;

public class SelectAsubActivity$$ViewBinder<T extends SelectAsubActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches. Each lookup is independent, so the order of the six
   * pairs does not change the result.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cet_sel_asub_search, "field 'cetSelAsubSearch'");
    target.cetSelAsubSearch = finder.castView(view, R.id.cet_sel_asub_search, "field 'cetSelAsubSearch'");
    view = finder.findRequiredView(source, R.id.tl_sel_asub, "field 'tlSelAsub'");
    target.tlSelAsub = finder.castView(view, R.id.tl_sel_asub, "field 'tlSelAsub'");
    view = finder.findRequiredView(source, R.id.vp_sel_asub, "field 'vpSelAsub'");
    target.vpSelAsub = finder.castView(view, R.id.vp_sel_asub, "field 'vpSelAsub'");
    view = finder.findRequiredView(source, R.id.rl_sel_asub_showvp, "field 'rlSelAsubShowvp'");
    target.rlSelAsubShowvp = finder.castView(view, R.id.rl_sel_asub_showvp, "field 'rlSelAsubShowvp'");
    view = finder.findRequiredView(source, R.id.tv_sel_asub_nomsg, "field 'tvSelAsubNomsg'");
    target.tvSelAsubNomsg = finder.castView(view, R.id.tv_sel_asub_nomsg, "field 'tvSelAsubNomsg'");
    view = finder.findRequiredView(source, R.id.lv_sel_asub, "field 'lvSelAsub'");
    target.lvSelAsub = finder.castView(view, R.id.lv_sel_asub, "field 'lvSelAsub'");
  }

  /**
   * This method must clear exactly the fields that bind sets, so a new bound field needs a line in
   * both methods.
   */
  @Override public void unbind(T target) {
    target.cetSelAsubSearch = null;
    target.tlSelAsub = null;
    target.vpSelAsub = null;
    target.rlSelAsubShowvp = null;
    target.tvSelAsubNomsg = null;
    target.lvSelAsub = null;
  }
}
