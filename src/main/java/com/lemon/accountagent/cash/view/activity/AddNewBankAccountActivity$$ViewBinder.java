/*
 * Connects the bank-account form's views to the activity's fields and click handling. bind looks
 * up each view by id in source and casts it into the matching field of target. For save, the two
 * picker rows and back, it also attaches a debounced listener that forwards the click to
 * target.onViewClicked, so all four share one switch there. unbind sets the fourteen fields back
 * to null; it must come after bind, and the listeners stay on the views.
 */
package com.lemon.accountagent.cash.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class AddNewBankAccountActivity$$ViewBinder<T extends AddNewBankAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each setOnClickListener call comes right after its
    // own findRequiredView, so the listener lands on the view just found and the order of these
    // pairs matters.
    View view;
    // findRequiredView fails with an error quoting the description string when the id is missing
    // from the layout, so a layout lacking any of these ids cannot bind.
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.oneText, "field 'oneText'");
    target.oneText = finder.castView(view, R.id.oneText, "field 'oneText'");
    view = finder.findRequiredView(source, R.id.nextImg, "field 'nextImg'");
    target.nextImg = finder.castView(view, R.id.nextImg, "field 'nextImg'");
    view = finder.findRequiredView(source, R.id.accounting_subject, "field 'accountingSubject'");
    target.accountingSubject = finder.castView(view, R.id.accounting_subject, "field 'accountingSubject'");
    view = finder.findRequiredView(source, R.id.ac_No, "field 'acNo'");
    target.acNo = finder.castView(view, R.id.ac_No, "field 'acNo'");
    view = finder.findRequiredView(source, R.id.ac_name, "field 'acName'");
    target.acName = finder.castView(view, R.id.ac_name, "field 'acName'");
    view = finder.findRequiredView(source, R.id.InitAmount, "field 'InitAmount'");
    target.InitAmount = finder.castView(view, R.id.InitAmount, "field 'InitAmount'");
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handed
    // off, so a quick double tap on save does not start two submit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bankName'");
    target.bankName = finder.castView(view, R.id.bank_name, "field 'bankName'");
    view = finder.findRequiredView(source, R.id.currencyName, "field 'currencyName'");
    target.currencyName = finder.castView(view, R.id.currencyName, "field 'currencyName'");
    view = finder.findRequiredView(source, R.id.nextImgOne, "field 'nextImgOne'");
    target.nextImgOne = finder.castView(view, R.id.nextImgOne, "field 'nextImgOne'");
    view = finder.findRequiredView(source, R.id.nextImgOneR, "field 'nextImgOneR' and method 'onViewClicked'");
    target.nextImgOneR = finder.castView(view, R.id.nextImgOneR, "field 'nextImgOneR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nextImgTwoR, "field 'nextImgTwoR' and method 'onViewClicked'");
    target.nextImgTwoR = finder.castView(view, R.id.nextImgTwoR, "field 'nextImgTwoR'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back is bound only for its click and has no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity drop its view references; any use of them after this
    // point would hit null.
    target.delete = null;
    target.top = null;
    target.oneText = null;
    target.nextImg = null;
    target.accountingSubject = null;
    target.acNo = null;
    target.acName = null;
    target.InitAmount = null;
    target.save = null;
    target.bankName = null;
    target.currencyName = null;
    target.nextImgOne = null;
    target.nextImgOneR = null;
    target.nextImgTwoR = null;
  }
}
