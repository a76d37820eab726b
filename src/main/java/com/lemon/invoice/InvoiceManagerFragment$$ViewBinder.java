/*
 * Binds InvoiceManagerFragment's annotated fields to views found by id in the given source, and
 * sends clicks on the time row to the fragment's onClick. Every lookup is required, so a missing
 * or wrongly typed view fails with the quoted field description. unbind clears the same five
 * fields so the fragment no longer holds the views.
 */
package com.lemon.invoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceManagerFragment$$ViewBinder<T extends InvoiceManagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invoice_item_refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.invoice_item_refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.invoice_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.invoice_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.invoice_item_search_input, "field 'searchInput'");
    target.searchInput = finder.castView(view, R.id.invoice_item_search_input, "field 'searchInput'");
    view = finder.findRequiredView(source, R.id.invoice_item_time, "field 'invoiceTime'");
    target.invoiceTime = finder.castView(view, R.id.invoice_item_time, "field 'invoiceTime'");
    view = finder.findRequiredView(source, R.id.invoice_select_ll, "field 'selectLL'");
    // selectLL is declared as a plain View, so it is stored without a cast.
    target.selectLL = view;
    // No field holds the time row; only its click listener is attached.
    view = finder.findRequiredView(source, R.id.invoice_time_ll, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps before they reach the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.recyclerView = null;
    target.searchInput = null;
    target.invoiceTime = null;
    target.selectLL = null;
  }
}
