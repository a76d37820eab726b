/*
 * Binds the views of a voucher detail screen into fields of a VoucherDetailActivity target and
 * wires its click handling. bind looks up each view by resource id in source, casts it to the
 * field's declared type and assigns it. Four of those views also get click listeners, and all four
 * call the target's onViewClicked. unbind clears every field that bind set, so bind must run
 * before the fields are read, and unbind runs once the views are no longer needed.
 */
package com.lemon.accountagent.accvoucher;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class VoucherDetailActivity$$ViewBinder<T extends VoucherDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each looked-up view just long enough to cast it and, for the
    // clickable ones, to attach a listener.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, and castView fails likewise on a type mismatch. One missing or wrong view therefore
    // stops bind midway, with the earlier fields already set.
    view = finder.findRequiredView(source, R.id.v_num, "field 'vNum'");
    target.vNum = finder.castView(view, R.id.v_num, "field 'vNum'");
    view = finder.findRequiredView(source, R.id.v_date, "field 'vDate'");
    target.vDate = finder.castView(view, R.id.v_date, "field 'vDate'");
    view = finder.findRequiredView(source, R.id.v_note, "field 'vNote'");
    target.vNote = finder.castView(view, R.id.v_note, "field 'vNote'");
    view = finder.findRequiredView(source, R.id.a, "field 'a'");
    target.a = finder.castView(view, R.id.a, "field 'a'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.debit, "field 'debit'");
    target.debit = finder.castView(view, R.id.debit, "field 'debit'");
    view = finder.findRequiredView(source, R.id.credit, "field 'credit'");
    target.credit = finder.castView(view, R.id.credit, "field 'credit'");
    view = finder.findRequiredView(source, R.id.amnout, "field 'amnout'");
    target.amnout = finder.castView(view, R.id.amnout, "field 'amnout'");
    view = finder.findRequiredView(source, R.id.people, "field 'people'");
    target.people = finder.castView(view, R.id.people, "field 'people'");
    // The quoted text names both the field and the handler, so an error points at both uses of
    // this view.
    view = finder.findRequiredView(source, R.id.find, "field 'find' and method 'onViewClicked'");
    target.find = finder.castView(view, R.id.find, "field 'find'");
    // The debouncing listener drops clicks that come in before the previous click's reset has run
    // on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the tapped view and must itself tell find, back, delete and
        // editBtn apart.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pageNum, "field 'pageNum'");
    target.pageNum = finder.castView(view, R.id.pageNum, "field 'pageNum'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.hasVouched, "field 'hasVouched'");
    target.hasVouched = finder.castView(view, R.id.hasVouched, "field 'hasVouched'");
    view = finder.findRequiredView(source, R.id.editBtn, "field 'editBtn' and method 'onViewClicked'");
    target.editBtn = finder.castView(view, R.id.editBtn, "field 'editBtn'");
    // This is the same single handler used for find, back and delete, so any clickable view added
    // here needs its own case in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.vNum = null;
    target.vDate = null;
    target.vNote = null;
    target.a = null;
    target.recyclerView = null;
    target.debit = null;
    target.credit = null;
    target.amnout = null;
    target.people = null;
    target.find = null;
    target.pageNum = null;
    target.back = null;
    target.top = null;
    target.scrollView = null;
    target.title = null;
    target.delete = null;
    target.loading = null;
    target.hasVouched = null;
    target.editBtn = null;
  }
}
