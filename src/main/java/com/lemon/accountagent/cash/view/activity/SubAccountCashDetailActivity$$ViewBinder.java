/*
 * Looks up every view SubAccountCashDetailActivity needs by id, each as a required view so an
 * absent one fails at bind time, casts it to the field's type and stores it on the target. Nine
 * views, namely back, edit, item, left, delete, add, cancel, select and timeSelect, get a
 * debouncing click listener that forwards to onViewClicked with the tapped view. unbind nulls the
 * twenty stored fields and leaves the listeners attached.
 */
package com.lemon.accountagent.cash.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.lemon.accountagent.view.CustomTextView;
import com.lemon.accountagent.view.ZCButton;

public class SubAccountCashDetailActivity$$ViewBinder<T extends SubAccountCashDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings name the field or method and only appear in the error raised when a
   * view is absent or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // back is both stored and clickable; the same view reference feeds the cast and the listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.<ImageView>castView(view, R.id.back, "field 'back'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = finder.<TextView>castView(view, R.id.edit, "field 'edit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itemName, topOne and the other views bound without a listener are stored for display only.
    view = finder.findRequiredView(source, R.id.itemName, "field 'itemName'");
    target.itemName = finder.<TextView>castView(view, R.id.itemName, "field 'itemName'");
    view = finder.findRequiredView(source, R.id.item, "field 'item' and method 'onViewClicked'");
    target.item = finder.<LinearLayout>castView(view, R.id.item, "field 'item'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topOne, "field 'topOne'");
    target.topOne = finder.<RelativeLayout>castView(view, R.id.topOne, "field 'topOne'");
    // The ids year and month bind to fields named yearS and monthS, so renaming either side means
    // changing this pair.
    view = finder.findRequiredView(source, R.id.year, "field 'yearS'");
    target.yearS = finder.<TextView>castView(view, R.id.year, "field 'yearS'");
    view = finder.findRequiredView(source, R.id.month, "field 'monthS'");
    target.monthS = finder.<TextView>castView(view, R.id.month, "field 'monthS'");
    view = finder.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
    target.left = finder.<RelativeLayout>castView(view, R.id.left, "field 'left'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // inCome and pay are CustomTextView, and delete and add below are ZCButton; each castView type
    // must match the field it fills.
    view = finder.findRequiredView(source, R.id.inCome, "field 'inCome'");
    target.inCome = finder.<CustomTextView>castView(view, R.id.inCome, "field 'inCome'");
    view = finder.findRequiredView(source, R.id.center, "field 'center'");
    target.center = finder.<RelativeLayout>castView(view, R.id.center, "field 'center'");
    view = finder.findRequiredView(source, R.id.pay, "field 'pay'");
    target.pay = finder.<CustomTextView>castView(view, R.id.pay, "field 'pay'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = finder.<ZCButton>castView(view, R.id.delete, "field 'delete'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = finder.<ZCButton>castView(view, R.id.add, "field 'add'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.<RelativeLayout>castView(view, R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.<ListView>castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = finder.<TextView>castView(view, R.id.cancel, "field 'cancel'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");
    // select is the last view that is both stored and clickable.
    view = finder.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
    target.select = finder.<TextView>castView(view, R.id.select, "field 'select'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inComeText, "field 'inComeText'");
    target.inComeText = finder.<TextView>castView(view, R.id.inComeText, "field 'inComeText'");
    // The id monthTV maps to the field monthTv, differing only in letter case.
    view = finder.findRequiredView(source, R.id.monthTV, "field 'monthTv'");
    target.monthTv = finder.<TextView>castView(view, R.id.monthTV, "field 'monthTv'");
    // timeSelect gets a click listener but no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.timeSelect, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the stored view references in the same order they were bound; the click listeners set
   * in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.edit = null;
    target.itemName = null;
    target.item = null;
    target.topOne = null;
    target.yearS = null;
    target.monthS = null;
    target.left = null;
    target.inCome = null;
    target.center = null;
    target.pay = null;
    target.delete = null;
    target.add = null;
    target.bottom = null;
    target.listView = null;
    target.cancel = null;
    target.title = null;
    target.select = null;
    target.inComeText = null;
    target.monthTv = null;
  }
}
