/*
 * Wires the edit-cash-account screen's views to its fields and click handler, using ButterKnife's
 * finder against the given source. bind looks up each required view by id, casts it to the type of
 * its field and stores it on the target. Five of the views (back, delete, save, nextImgOneR,
 * nextImgTwoR) also get a listener that forwards each click to target.onViewClicked, which
 * dispatches on the view id. unbind clears the same seventeen fields.
 */
package com.lemon.accountagent.cash.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.lemon.accountagent.view.ZCButton;

public class EditCashAccountActivity$$ViewBinder<T extends EditCashAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a click listener, so the listener is
    // attached to the same instance that was stored in the field.
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the source, so a
    // missing view stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on back, delete or
    // save normally yields one onViewClicked call rather than two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one expression; castView fails with the
    // description if the view is not of the field's type, for example if top were not a
    // RelativeLayout.
    target.top = finder.castView(finder.findRequiredView(source, R.id.top, "field 'top'"), R.id.top, "field 'top'");
    target.oneText = finder.castView(finder.findRequiredView(source, R.id.oneText, "field 'oneText'"), R.id.oneText, "field 'oneText'");
    target.nextImg = finder.castView(finder.findRequiredView(source, R.id.nextImg, "field 'nextImg'"), R.id.nextImg, "field 'nextImg'");
    target.accountingSubject = finder.castView(finder.findRequiredView(source, R.id.accounting_subject, "field 'accountingSubject'"), R.id.accounting_subject, "field 'accountingSubject'");
    target.acNo = finder.castView(finder.findRequiredView(source, R.id.ac_No, "field 'acNo'"), R.id.ac_No, "field 'acNo'");
    target.acName = finder.castView(finder.findRequiredView(source, R.id.ac_name, "field 'acName'"), R.id.ac_name, "field 'acName'");
    target.InitAmount = finder.castView(finder.findRequiredView(source, R.id.InitAmount, "field 'InitAmount'"), R.id.InitAmount, "field 'InitAmount'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nextImgOne = finder.castView(finder.findRequiredView(source, R.id.nextImgOne, "field 'nextImgOne'"), R.id.nextImgOne, "field 'nextImgOne'");
    target.currencyName = finder.castView(finder.findRequiredView(source, R.id.currencyName, "field 'currencyName'"), R.id.currencyName, "field 'currencyName'");
    // nextImgOneR and nextImgTwoR are layouts, not buttons, but they are made clickable here so
    // their rows open the currency and accounting-subject pickers through onViewClicked.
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
    target.bankName = finder.castView(finder.findRequiredView(source, R.id.bank_name, "field 'bankName'"), R.id.bank_name, "field 'bankName'");
    target.bankAccount = finder.castView(finder.findRequiredView(source, R.id.bankAccount, "field 'bankAccount'"), R.id.bankAccount, "field 'bankAccount'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, so the activity stops referencing its views; the click
    // listeners attached in bind are not removed here.
    target.back = null;
    target.delete = null;
    target.top = null;
    target.oneText = null;
    target.nextImg = null;
    target.accountingSubject = null;
    target.acNo = null;
    target.acName = null;
    target.InitAmount = null;
    target.title = null;
    target.save = null;
    target.nextImgOne = null;
    target.currencyName = null;
    target.nextImgOneR = null;
    target.nextImgTwoR = null;
    target.bankName = null;
    target.bankAccount = null;
  }
}
