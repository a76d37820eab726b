/*
 * Fills the view fields of RecordIncomeFragment from the source by resource id and attaches
 * debounced click listeners. Fields declared as plain View take the lookup result directly, and
 * the others go through castView. Every listener forwards the clicked view to the fragment's
 * single onClick(View), so that method has to tell the senders apart by id. bind has to run before
 * the fragment reads any of these fields, and unbind nulls each field that bind set.
 */
package com.lemon.accountagent.cash.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class RecordIncomeFragment$$ViewBinder<T extends RecordIncomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local holds each looked-up view in turn, and each setOnClickListener applies to whatever
    // view was fetched just before it. A listener must therefore stay directly after its own
    // lookup.
    View view;
    // A missing id makes findRequiredView throw, and the quoted description names the field in the
    // message. rootView is a plain View, so the result is stored without a cast.
    view = finder.findRequiredView(source, R.id.record_root_view, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.record_income_scrollview, "field 'scrollView'");
    // castView casts to the field's declared type and fails with the same description if the view
    // found under that id has another class.
    target.scrollView = finder.castView(view, R.id.record_income_scrollview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.record_income_class_type, "field 'classTypeTextView'");
    target.classTypeTextView = finder.castView(view, R.id.record_income_class_type, "field 'classTypeTextView'");
    view = finder.findRequiredView(source, R.id.record_income_input, "field 'input'");
    target.input = finder.castView(view, R.id.record_income_input, "field 'input'");
    view = finder.findRequiredView(source, R.id.record_income_time, "field 'incomeTime'");
    target.incomeTime = finder.castView(view, R.id.record_income_time, "field 'incomeTime'");
    view = finder.findRequiredView(source, R.id.record_income_select_account_content, "field 'account'");
    target.account = finder.castView(view, R.id.record_income_select_account_content, "field 'account'");
    view = finder.findRequiredView(source, R.id.record_select_class, "field 'selectClassRL'");
    target.selectClassRL = view;
    view = finder.findRequiredView(source, R.id.record_income_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.record_income_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.bottom_trans_layout, "field 'transIndicator'");
    target.transIndicator = finder.castView(view, R.id.bottom_trans_layout, "field 'transIndicator'");
    view = finder.findRequiredView(source, R.id.record_income_trans_indicator_hind, "field 'transIndicatorHind'");
    target.transIndicatorHind = view;
    view = finder.findRequiredView(source, R.id.record_inner_transfer, "field 'transferRL'");
    target.transferRL = view;
    // outputView is both a field and a click target. The description lists both roles so that a
    // lookup error covers either use.
    view = finder.findRequiredView(source, R.id.record_out_view, "field 'outputView' and method 'onClick'");
    target.outputView = finder.castView(view, R.id.record_out_view, "field 'outputView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // p0 is the view that was tapped, here outputView, which lets onClick branch on its id.
        target.onClick(p0);
      }
    });
    // inputView shares onClick with outputView, so the handler, not the listener, decides between
    // the income and expense sides.
    view = finder.findRequiredView(source, R.id.record_in_view, "field 'inputView' and method 'onClick'");
    target.inputView = finder.castView(view, R.id.record_in_view, "field 'inputView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.record_desription, "field 'desriptionEditText'");
    target.desriptionEditText = finder.castView(view, R.id.record_desription, "field 'desriptionEditText'");
    // accountRL is kept as a plain View but still needs a listener, because tapping it is routed
    // to onClick like the buttons.
    view = finder.findRequiredView(source, R.id.record_income_account_rl, "field 'accountRL' and method 'onClick'");
    target.accountRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.record_other_msg_ll, "field 'otherMsgLL'");
    target.otherMsgLL = view;
    view = finder.findRequiredView(source, R.id.record_income_unit_rl, "field 'unitLL'");
    target.unitLL = view;
    view = finder.findRequiredView(source, R.id.record_income_unit_input, "field 'unitBtn'");
    target.unitBtn = finder.castView(view, R.id.record_income_unit_input, "field 'unitBtn'");
    view = finder.findRequiredView(source, R.id.record_income_method_btn, "field 'methodBtn' and method 'onClick'");
    target.methodBtn = finder.castView(view, R.id.record_income_method_btn, "field 'methodBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.record_income_num_btn, "field 'numBtn' and method 'onClick'");
    target.numBtn = finder.castView(view, R.id.record_income_num_btn, "field 'numBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // saveBtn and saveAddBtn both reach the same onClick, which is the only place the two save
    // actions are told apart.
    view = finder.findRequiredView(source, R.id.record_income_save, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = finder.castView(view, R.id.record_income_save, "field 'saveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.record_income_save_add, "field 'saveAddBtn' and method 'onClick'");
    target.saveAddBtn = finder.castView(view, R.id.record_income_save_add, "field 'saveAddBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.record_fragment_btn_ll, "field 'btnLL'");
    target.btnLL = view;
    // record_income_time_rl is looked up only to receive clicks. It has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.record_income_time_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // record_income_unit_img is also bound for clicks only, separately from the unitBtn field that
    // sits in the same unit area.
    view = finder.findRequiredView(source, R.id.record_income_unit_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets to null every one of the 23 fields that bind assigned, so the fragment holds no view
   * references after unbinding. The two click-only views have no field and appear nowhere here.
   */
  @Override  public void unbind(T target) {

    target.rootView = null;
    target.scrollView = null;
    target.classTypeTextView = null;
    target.input = null;
    target.incomeTime = null;
    target.account = null;
    target.selectClassRL = null;
    target.viewPager = null;
    target.transIndicator = null;
    target.transIndicatorHind = null;
    target.transferRL = null;
    target.outputView = null;
    target.inputView = null;
    target.desriptionEditText = null;
    target.accountRL = null;
    target.otherMsgLL = null;
    target.unitLL = null;
    target.unitBtn = null;
    target.methodBtn = null;
    target.numBtn = null;
    target.saveBtn = null;
    target.saveAddBtn = null;
    target.btnLL = null;
  }
}
