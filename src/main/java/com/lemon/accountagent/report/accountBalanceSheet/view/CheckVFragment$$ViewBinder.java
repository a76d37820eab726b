/*
 * Binds the fragment's views to thirteen fields and attaches one debounced click listener that
 * calls a no-argument onViewClicked. Several fields have names that differ from their ids
 * (voucherInfoLayout from a, detailLayout from b, creditNum from credit_num, vNote from v_note),
 * so the field name alone does not give the layout id. unbind nulls every field that bind set and
 * leaves the click listener on its view.
 */
package com.lemon.accountagent.report.accountBalanceSheet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.lemon.accountagent.view.CustomTextView;

public class CheckVFragment$$ViewBinder<T extends CheckVFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.ji = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ji, "field 'ji'"), R.id.ji, "field 'ji'");
    target.time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
    target.vNote = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.v_note, "field 'vNote'"), R.id.v_note, "field 'vNote'");
    // The error text names 'a' rather than voucherInfoLayout, so a missing view is reported under
    // the id.
    target.voucherInfoLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.a, "field 'a'"), R.id.a, "field 'a'");
    target.hasVouched = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.hasVouched, "field 'hasVouched'"), R.id.hasVouched, "field 'hasVouched'");
    target.detailLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.b, "field 'b'"), R.id.b, "field 'b'");
    // NestRecyclerView has no import, so it must sit in this same package for the cast to compile.
    target.listView = (NestRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.debitNum = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.debitNum, "field 'debitNum'"), R.id.debitNum, "field 'debitNum'");
    target.creditNum = (CustomTextView) finder.castView((View) finder.findRequiredView(source, R.id.credit_num, "field 'creditNum'"), R.id.credit_num, "field 'creditNum'");
    target.amnout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.amnout, "field 'amnout'"), R.id.amnout, "field 'amnout'");
    target.people = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.people, "field 'people'"), R.id.people, "field 'people'");
    target.pageNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pageNum, "field 'pageNum'"), R.id.pageNum, "field 'pageNum'");
    target.scrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    // find is looked up only to attach the listener and is never stored in a field, so unbind has
    // nothing to clear for it. Its handler takes no view, since this is the only source that calls
    // it.
    view = finder.findRequiredView(source, R.id.find, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order bind set them.
    target.ji = null;
    target.time = null;
    target.vNote = null;
    target.voucherInfoLayout = null;
    target.hasVouched = null;
    target.detailLayout = null;
    target.listView = null;
    target.debitNum = null;
    target.creditNum = null;
    target.amnout = null;
    target.people = null;
    target.pageNum = null;
    target.scrollView = null;
  }
}
