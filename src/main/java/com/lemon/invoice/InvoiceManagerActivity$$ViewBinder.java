/*
 * Looks up the views of an invoice manager screen and stores them in the fields of an
 * InvoiceManagerActivity, then sends clicks on six of those views to the activity's single onClick
 * method. bind resolves each id under source through the Finder and must run before the activity
 * touches these fields. unbind later sets the same fields back to null.
 */
package com.lemon.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.lemon.accountagent.R;
import com.lemon.accountagent.views.NoScrollViewPager;

/**
 * The type bound lets this binder fill any subclass of InvoiceManagerActivity, because every field
 * it writes is declared on that class.
 */
public class InvoiceManagerActivity$$ViewBinder<T extends InvoiceManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error if the id is absent under source, and the
    // quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.public_back, "field 'backView'");
    target.backView = view;
    view = finder.findRequiredView(source, R.id.public_title, "field 'title'");
    // castView converts the View to the field's declared type, so a layout element of the wrong
    // type fails here rather than at a later use.
    target.title = finder.castView(view, R.id.public_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.invoice_manager_make_voucher, "field 'makeVoucher' and method 'onClick'");
    target.makeVoucher = view;
    // The debouncing listener ignores a click that arrives before an earlier one has been handled,
    // so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, so the activity must tell them apart by the id
        // of p0.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invoice_manager_select_all, "field 'selectAll' and method 'onClick'");
    target.selectAll = finder.castView(view, R.id.invoice_manager_select_all, "field 'selectAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invoice_manager_select_cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.invoice_manager_select_cancel, "field 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invoice_manager_tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.invoice_manager_tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.invoice_maneger_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.invoice_maneger_viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.invoice_manager_scan, "field 'scanView' and method 'onClick'");
    target.scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields typed as plain View take the found view directly and need no cast.
    view = finder.findRequiredView(source, R.id.invoice_manager_scan_rl, "field 'scanViewRL'");
    target.scanViewRL = view;
    view = finder.findRequiredView(source, R.id.invoice_manager_scan_float, "field 'scanFlotView'");
    target.scanFlotView = view;
    view = finder.findRequiredView(source, R.id.invoice_manager_scan_float_rl, "field 'scanFloatRL'");
    target.scanFloatRL = view;
    view = finder.findRequiredView(source, R.id.invoice_manager_scan_root, "field 'scanRoot'");
    target.scanRoot = view;
    view = finder.findRequiredView(source, R.id.make_voucher_methods_ll, "field 'makeVoucherLL'");
    target.makeVoucherLL = view;
    // These two views get a listener but no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.make_voucher_methods_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.make_voucher_methods_2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Unbind nulls the thirteen fields set in bind but leaves the click listeners on the views.
   */
  @Override public void unbind(T target) {
    target.backView = null;
    target.title = null;
    target.makeVoucher = null;
    target.selectAll = null;
    target.cancel = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.scanView = null;
    target.scanViewRL = null;
    target.scanFlotView = null;
    target.scanFloatRL = null;
    target.scanRoot = null;
    target.makeVoucherLL = null;
  }
}
