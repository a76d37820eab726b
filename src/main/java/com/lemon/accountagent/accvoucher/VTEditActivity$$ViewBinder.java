/*
 * Connects the views of a VTEditActivity screen to that activity's fields and sends their clicks
 * to a single handler. bind finds each view by id from source through the Finder, casts it to the
 * field's type and stores it on target. Four of these views (back, save, delete and the type row)
 * also get a click listener that calls target.onViewClicked. unbind sets every field that bind
 * filled back to null, so the fields are usable only between the two calls.
 */
package com.lemon.accountagent.accvoucher;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.lemon.accountagent.util.numberkeyboard.MyKeyBoardView;

/**
 * T is bounded by VTEditActivity so bind and unbind can write the activity's view fields directly.
 */
public class VTEditActivity$$ViewBinder<T extends VTEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call has to come right
    // after the findRequiredView for its own id.
    View view;
    // findRequiredView throws when the id is absent from source, with the quoted text in the
    // message. A layout missing any of these ids therefore fails here instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    target.ibtnBack = finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'");
    // DebouncingOnClickListener ignores further clicks until the next main-thread frame, and that
    // gate is shared by all such listeners. A fast second tap on any bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so onViewClicked must tell the views apart by
        // their id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    view = finder.findRequiredView(source, R.id.tv_debtor, "field 'tvDebtor'");
    target.tvDebtor = finder.castView(view, R.id.tv_debtor, "field 'tvDebtor'");
    view = finder.findRequiredView(source, R.id.tv_credit, "field 'tvCredit'");
    target.tvCredit = finder.castView(view, R.id.tv_credit, "field 'tvCredit'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_switchover, "field 'tvSwitchover'");
    target.tvSwitchover = finder.castView(view, R.id.tv_switchover, "field 'tvSwitchover'");
    view = finder.findRequiredView(source, R.id.ll_switchover, "field 'llSwitchover'");
    target.llSwitchover = finder.castView(view, R.id.ll_switchover, "field 'llSwitchover'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // castView throws if the view with this id is not a MyKeyBoardView, since the cast target is
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.keyboard_view, "field 'keyboardView'");
    target.keyboardView = finder.castView(view, R.id.keyboard_view, "field 'keyboardView'");
    view = finder.findRequiredView(source, R.id.ll_price_select, "field 'llPriceSelect'");
    target.llPriceSelect = finder.castView(view, R.id.ll_price_select, "field 'llPriceSelect'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = finder.castView(view, R.id.ll_type, "field 'llType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared here; the views and their listeners are left as they are.
    target.ibtnBack = null;
    target.tvSave = null;
    target.rlTop = null;
    target.tvType = null;
    target.llAdd = null;
    target.tvDebtor = null;
    target.tvCredit = null;
    target.scrollview = null;
    target.tvDelete = null;
    target.tvSwitchover = null;
    target.llSwitchover = null;
    target.tvMoney = null;
    target.keyboardView = null;
    target.llPriceSelect = null;
    target.etName = null;
    target.llType = null;
  }
}
