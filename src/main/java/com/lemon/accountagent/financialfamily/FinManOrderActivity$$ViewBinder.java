/*
 * Connects FinManOrderActivity's twelve view fields to the views found in source and routes six
 * clickable views to the activity's single onViewClicked handler. bind looks up each id, casts it
 * to the field's declared type, and attaches a debouncing listener to the back button, the invoice
 * row, the two payment rows, the pay button and the invoice icon. These are the same six ids
 * listed in the activity's @OnClick annotation, so the switch there covers every listener set
 * here. unbind nulls the twelve fields afterwards.
 */
package com.lemon.accountagent.financialfamily;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class FinManOrderActivity$$ViewBinder<T extends FinManOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description when the id is missing, so the layout must
    // define ibtn_back.
    view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtnBack' and method 'onViewClicked'");
    // castView checks the view against ImageButton, the declared type of ibtnBack.
    target.ibtnBack = finder.castView(view, R.id.ibtn_back, "field 'ibtnBack'");
    // Each listener forwards the clicked view, and onViewClicked chooses its branch by that view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvInvoiceTitle = finder.castView(finder.findRequiredView(source, R.id.tv_invoice_title, "field 'tvInvoiceTitle'"), R.id.tv_invoice_title, "field 'tvInvoiceTitle'");
    view = finder.findRequiredView(source, R.id.rl_invoice, "field 'rlInvoice' and method 'onViewClicked'");
    // rlInvoice is declared as LinearLayout in the activity, so the rl_invoice view must be a
    // LinearLayout despite its id; castView fails otherwise.
    target.rlInvoice = finder.castView(view, R.id.rl_invoice, "field 'rlInvoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalprice = finder.castView(finder.findRequiredView(source, R.id.tv_totalprice, "field 'tvTotalprice'"), R.id.tv_totalprice, "field 'tvTotalprice'");
    // The payment icons only get fields; clicks go to the surrounding rows, which swap the icons'
    // selected drawables.
    target.ivWechatpay = finder.castView(finder.findRequiredView(source, R.id.iv_wechatpay, "field 'ivWechatpay'"), R.id.iv_wechatpay, "field 'ivWechatpay'");
    view = finder.findRequiredView(source, R.id.rl_wechatpay, "field 'rlWechatpay' and method 'onViewClicked'");
    target.rlWechatpay = finder.castView(view, R.id.rl_wechatpay, "field 'rlWechatpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAlipay = finder.castView(finder.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay'"), R.id.iv_alipay, "field 'ivAlipay'");
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPay starts the payment request; the debouncing listener drops repeat clicks delivered
    // before it re-enables itself.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_invoice, "field 'ivInvoice' and method 'onViewClicked'");
    target.ivInvoice = finder.castView(view, R.id.iv_invoice, "field 'ivInvoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ibtnBack = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvInvoiceTitle = null;
    target.rlInvoice = null;
    target.tvTotalprice = null;
    target.ivWechatpay = null;
    target.rlWechatpay = null;
    target.ivAlipay = null;
    target.rlAlipay = null;
    target.tvPay = null;
    target.ivInvoice = null;
  }
}
