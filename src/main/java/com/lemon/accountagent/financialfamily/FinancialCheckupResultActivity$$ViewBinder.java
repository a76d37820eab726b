/*
 * Connects a FinancialCheckupResultActivity to its layout. bind looks up 41 views by resource id
 * and stores each in a field of the activity. It also puts a debounced click listener on 20 of
 * those views, and every listener forwards its click to the activity's onViewClick. unbind undoes
 * only the field part, setting the same 41 fields back to null. The class keeps no state of its
 * own; all state lives on the target, so bind must run once the views exist and before the
 * activity reads any of these fields.
 */
package com.lemon.accountagent.financialfamily;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

/**
 * 财务体检结果
 */
public class FinancialCheckupResultActivity$$ViewBinder<T extends FinancialCheckupResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs in layout order with one reused local: find the view, cast it into the matching target
   * field, and attach the listener for clickable ones. The target's fields are assigned directly,
   * so they must be visible from this package. A renamed or removed field breaks this class at
   * compile time rather than at run time.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference overwritten by each lookup; any listener step that follows a lookup must
    // use it before the next assignment replaces it.
    View view;
    // findRequiredView throws when source holds no view with this id, rather than returning null.
    // The quoted text only names the field in that error message.
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    // The cast target comes from the declared type of tv_count. If the layout puts a different
    // widget type under this id, the failure shows up on this step instead of later inside the
    // activity.
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    // The message names both the field and onViewClick because this one view fills a field and
    // also receives a listener. The text has no effect beyond the error.
    view = finder.findRequiredView(source, R.id.ibtn_checkreport, "field 'ibtn_checkreport' and method 'onViewClick'");
    target.ibtn_checkreport = finder.castView(view, R.id.ibtn_checkreport, "field 'ibtn_checkreport'");
    // Attached to the view just found, before view is reassigned by the next lookup. Moving this
    // call below the next findRequiredView would put the listener on the wrong widget.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener calls doClick for a first click and drops further clicks until
      // it re-enables itself, so a rapid double tap on the report button reaches the activity
      // once.
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so onViewClick is the single handler for all twenty
        // click sources here and has to tell them apart from v.
        target.onViewClick(v);
      }
    });
    // The eighteen img_ lookups from here through img_netprofit only fill fields and get no
    // listener here, so any click handling for them lies outside this class.
    view = finder.findRequiredView(source, R.id.img_cashonhand, "field 'img_cashonhand'");
    target.img_cashonhand = finder.castView(view, R.id.img_cashonhand, "field 'img_cashonhand'");
    view = finder.findRequiredView(source, R.id.img_bankdeposit, "field 'img_bankdeposit'");
    target.img_bankdeposit = finder.castView(view, R.id.img_bankdeposit, "field 'img_bankdeposit'");
    view = finder.findRequiredView(source, R.id.img_rawmaterial, "field 'img_rawmaterial'");
    target.img_rawmaterial = finder.castView(view, R.id.img_rawmaterial, "field 'img_rawmaterial'");
    view = finder.findRequiredView(source, R.id.img_merchinventory, "field 'img_merchinventory'");
    target.img_merchinventory = finder.castView(view, R.id.img_merchinventory, "field 'img_merchinventory'");
    view = finder.findRequiredView(source, R.id.img_fixedassets, "field 'img_fixedassets'");
    target.img_fixedassets = finder.castView(view, R.id.img_fixedassets, "field 'img_fixedassets'");
    view = finder.findRequiredView(source, R.id.img_intangibleassets, "field 'img_intangibleassets'");
    target.img_intangibleassets = finder.castView(view, R.id.img_intangibleassets, "field 'img_intangibleassets'");
    view = finder.findRequiredView(source, R.id.img_longfee, "field 'img_longfee'");
    target.img_longfee = finder.castView(view, R.id.img_longfee, "field 'img_longfee'");
    view = finder.findRequiredView(source, R.id.img_receivables, "field 'img_receivables'");
    target.img_receivables = finder.castView(view, R.id.img_receivables, "field 'img_receivables'");
    view = finder.findRequiredView(source, R.id.img_otherreceivables, "field 'img_otherreceivables'");
    target.img_otherreceivables = finder.castView(view, R.id.img_otherreceivables, "field 'img_otherreceivables'");
    view = finder.findRequiredView(source, R.id.img_payfund, "field 'img_payfund'");
    target.img_payfund = finder.castView(view, R.id.img_payfund, "field 'img_payfund'");
    view = finder.findRequiredView(source, R.id.img_otherpayfund, "field 'img_otherpayfund'");
    target.img_otherpayfund = finder.castView(view, R.id.img_otherpayfund, "field 'img_otherpayfund'");
    view = finder.findRequiredView(source, R.id.img_depositreceived, "field 'img_depositreceived'");
    target.img_depositreceived = finder.castView(view, R.id.img_depositreceived, "field 'img_depositreceived'");
    view = finder.findRequiredView(source, R.id.img_advancepayment, "field 'img_advancepayment'");
    target.img_advancepayment = finder.castView(view, R.id.img_advancepayment, "field 'img_advancepayment'");
    view = finder.findRequiredView(source, R.id.img_managefee, "field 'img_managefee'");
    target.img_managefee = finder.castView(view, R.id.img_managefee, "field 'img_managefee'");
    view = finder.findRequiredView(source, R.id.img_salefee, "field 'img_salefee'");
    target.img_salefee = finder.castView(view, R.id.img_salefee, "field 'img_salefee'");
    view = finder.findRequiredView(source, R.id.img_financefee, "field 'img_financefee'");
    target.img_financefee = finder.castView(view, R.id.img_financefee, "field 'img_financefee'");
    view = finder.findRequiredView(source, R.id.img_openincome, "field 'img_openincome'");
    target.img_openincome = finder.castView(view, R.id.img_openincome, "field 'img_openincome'");
    view = finder.findRequiredView(source, R.id.img_netprofit, "field 'img_netprofit'");
    target.img_netprofit = finder.castView(view, R.id.img_netprofit, "field 'img_netprofit'");
    // lv_checkofaccounts and lv_checkrevenue are bound as plain fields. Nothing here sets their
    // contents or their item clicks; this class only stores the references.
    view = finder.findRequiredView(source, R.id.lv_checkofaccounts, "field 'lv_checkofaccounts'");
    target.lv_checkofaccounts = finder.castView(view, R.id.lv_checkofaccounts, "field 'lv_checkofaccounts'");
    view = finder.findRequiredView(source, R.id.lv_checkrevenue, "field 'lv_checkrevenue'");
    target.lv_checkrevenue = finder.castView(view, R.id.lv_checkrevenue, "field 'lv_checkrevenue'");
    // rl_checkup_result is the second clickable view after ibtn_checkreport, and like it gets both
    // a field and a listener that forwards to onViewClick.
    view = finder.findRequiredView(source, R.id.rl_checkup_result, "field 'rl_checkup_result' and method 'onViewClick'");
    target.rl_checkup_result = finder.castView(view, R.id.rl_checkup_result, "field 'rl_checkup_result'");
    // Each view gets its own listener instance, yet all of them forward to the same method. Adding
    // a click target means repeating this find, cast and listener triple.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The eighteen lyt_ blocks from here on pair one-to-one by suffix with the img_ fields above,
    // from cashonhand to netprofit. Unlike its image, every one of them is clickable.
    view = finder.findRequiredView(source, R.id.lyt_cashonhand, "field 'lyt_cashonhand' and method 'onViewClick'");
    target.lyt_cashonhand = finder.castView(view, R.id.lyt_cashonhand, "field 'lyt_cashonhand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_bankdeposit, "field 'lyt_bankdeposit' and method 'onViewClick'");
    target.lyt_bankdeposit = finder.castView(view, R.id.lyt_bankdeposit, "field 'lyt_bankdeposit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_rawmaterial, "field 'lyt_rawmaterial' and method 'onViewClick'");
    target.lyt_rawmaterial = finder.castView(view, R.id.lyt_rawmaterial, "field 'lyt_rawmaterial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_merchinventory, "field 'lyt_merchinventory' and method 'onViewClick'");
    target.lyt_merchinventory = finder.castView(view, R.id.lyt_merchinventory, "field 'lyt_merchinventory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_fixedassets, "field 'lyt_fixedassets' and method 'onViewClick'");
    target.lyt_fixedassets = finder.castView(view, R.id.lyt_fixedassets, "field 'lyt_fixedassets'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_intangibleassets, "field 'lyt_intangibleassets' and method 'onViewClick'");
    target.lyt_intangibleassets = finder.castView(view, R.id.lyt_intangibleassets, "field 'lyt_intangibleassets'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_longfee, "field 'lyt_longfee' and method 'onViewClick'");
    target.lyt_longfee = finder.castView(view, R.id.lyt_longfee, "field 'lyt_longfee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_receivables, "field 'lyt_receivables' and method 'onViewClick'");
    target.lyt_receivables = finder.castView(view, R.id.lyt_receivables, "field 'lyt_receivables'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_otherreceivables, "field 'lyt_otherreceivables' and method 'onViewClick'");
    target.lyt_otherreceivables = finder.castView(view, R.id.lyt_otherreceivables, "field 'lyt_otherreceivables'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_payfund, "field 'lyt_payfund' and method 'onViewClick'");
    target.lyt_payfund = finder.castView(view, R.id.lyt_payfund, "field 'lyt_payfund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_otherpayfund, "field 'lyt_otherpayfund' and method 'onViewClick'");
    target.lyt_otherpayfund = finder.castView(view, R.id.lyt_otherpayfund, "field 'lyt_otherpayfund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_depositreceived, "field 'lyt_depositreceived' and method 'onViewClick'");
    target.lyt_depositreceived = finder.castView(view, R.id.lyt_depositreceived, "field 'lyt_depositreceived'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_advancepayment, "field 'lyt_advancepayment' and method 'onViewClick'");
    target.lyt_advancepayment = finder.castView(view, R.id.lyt_advancepayment, "field 'lyt_advancepayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_managefee, "field 'lyt_managefee' and method 'onViewClick'");
    target.lyt_managefee = finder.castView(view, R.id.lyt_managefee, "field 'lyt_managefee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_salefee, "field 'lyt_salefee' and method 'onViewClick'");
    target.lyt_salefee = finder.castView(view, R.id.lyt_salefee, "field 'lyt_salefee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_financefee, "field 'lyt_financefee' and method 'onViewClick'");
    target.lyt_financefee = finder.castView(view, R.id.lyt_financefee, "field 'lyt_financefee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lyt_openincome, "field 'lyt_openincome' and method 'onViewClick'");
    target.lyt_openincome = finder.castView(view, R.id.lyt_openincome, "field 'lyt_openincome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Last binding. If an earlier lookup or cast threw, this and every later field stay
    // unassigned, since bind stops at the first missing or mistyped view.
    view = finder.findRequiredView(source, R.id.lyt_netprofit, "field 'lyt_netprofit' and method 'onViewClick'");
    target.lyt_netprofit = finder.castView(view, R.id.lyt_netprofit, "field 'lyt_netprofit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Clears the 41 references that bind set, in the same order. It only drops the target's hold on
   * those views and does not change the views themselves.
   */
  @Override
  public void unbind(T target) {
    // Only fields are cleared here. The listeners set in bind stay on their views and keep their
    // reference to target.
    target.tv_count = null;
    target.ibtn_checkreport = null;
    target.img_cashonhand = null;
    target.img_bankdeposit = null;
    target.img_rawmaterial = null;
    target.img_merchinventory = null;
    target.img_fixedassets = null;
    target.img_intangibleassets = null;
    target.img_longfee = null;
    target.img_receivables = null;
    target.img_otherreceivables = null;
    target.img_payfund = null;
    target.img_otherpayfund = null;
    target.img_depositreceived = null;
    target.img_advancepayment = null;
    target.img_managefee = null;
    target.img_salefee = null;
    target.img_financefee = null;
    target.img_openincome = null;
    target.img_netprofit = null;
    // Clearing order does not matter, because each assignment stands alone and none reads another
    // field.
    target.lv_checkofaccounts = null;
    target.lv_checkrevenue = null;
    target.rl_checkup_result = null;
    target.lyt_cashonhand = null;
    target.lyt_bankdeposit = null;
    target.lyt_rawmaterial = null;
    target.lyt_merchinventory = null;
    target.lyt_fixedassets = null;
    target.lyt_intangibleassets = null;
    target.lyt_longfee = null;
    target.lyt_receivables = null;
    target.lyt_otherreceivables = null;
    target.lyt_payfund = null;
    target.lyt_otherpayfund = null;
    target.lyt_depositreceived = null;
    target.lyt_advancepayment = null;
    target.lyt_managefee = null;
    target.lyt_salefee = null;
    target.lyt_financefee = null;
    target.lyt_openincome = null;
    // After this last assignment the target holds none of the views from bind. Calling bind again
    // with a source fills every field anew and attaches fresh listeners.
    target.lyt_netprofit = null;
  }
}
