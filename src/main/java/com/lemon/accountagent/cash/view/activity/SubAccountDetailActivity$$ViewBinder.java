/*
 * Connects SubAccountDetailActivity's view fields to the views of its layout and routes their
 * clicks. bind looks up each id in the source, casts it to the field's type and stores it on the
 * target. Six views (back, cancel, item, edit, select, add) also get a debounced listener that
 * forwards to target.onViewClicked, which must tell them apart by the clicked view. unbind clears
 * all 21 fields, so it belongs after bind, and the fields must not be read once it has run.
 */
package com.lemon.accountagent.cash.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

/**
 * The generic bound lets this binder serve any subclass of the activity, since every field is
 * reached through T.
 */
public class SubAccountDetailActivity$$ViewBinder<T extends SubAccountDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the view looked up last, so a clickable view can be both cast into its field and given
    // a listener.
    View view;
    // findRequiredView fails with the given description if the id is absent, so each of these ids
    // must exist in the layout that source shows.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a click that arrives before the previous click's reset has run
    // on the main thread, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound on one line like this get a field only, with no click handling.
    target.itemName = finder.castView(finder.findRequiredView(source, R.id.itemName, "field 'itemName'"), R.id.itemName, "field 'itemName'");
    view = finder.findRequiredView(source, R.id.item, "field 'item' and method 'onViewClicked'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
    target.select = finder.castView(view, R.id.select, "field 'select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topOne = finder.castView(finder.findRequiredView(source, R.id.topOne, "field 'topOne'"), R.id.topOne, "field 'topOne'");
    target.monthTv = finder.castView(finder.findRequiredView(source, R.id.monthTV, "field 'monthTv'"), R.id.monthTV, "field 'monthTv'");
    target.balance = finder.castView(finder.findRequiredView(source, R.id.balance, "field 'balance'"), R.id.balance, "field 'balance'");
    target.inCome = finder.castView(finder.findRequiredView(source, R.id.inCome, "field 'inCome'"), R.id.inCome, "field 'inCome'");
    target.pay = finder.castView(finder.findRequiredView(source, R.id.pay, "field 'pay'"), R.id.pay, "field 'pay'");
    target.top = finder.castView(finder.findRequiredView(source, R.id.top, "field 'top'"), R.id.top, "field 'top'");
    target.topB = finder.castView(finder.findRequiredView(source, R.id.topB, "field 'topB'"), R.id.topB, "field 'topB'");
    // delete is bound as a field only, unlike the other action views, so this binder gives it no
    // click routing.
    target.delete = finder.castView(finder.findRequiredView(source, R.id.delete, "field 'delete'"), R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottom = finder.castView(finder.findRequiredView(source, R.id.bottom, "field 'bottom'"), R.id.bottom, "field 'bottom'");
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.initData = finder.castView(finder.findRequiredView(source, R.id.initData, "field 'initData'"), R.id.initData, "field 'initData'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    // The field name differs from its id here: gifImageView takes the view whose id is
    // toutiao_loading_img.
    target.gifImageView = finder.castView(finder.findRequiredView(source, R.id.toutiao_loading_img, "field 'gifImageView'"), R.id.toutiao_loading_img, "field 'gifImageView'");
  }

  /**
   * Sets every field bound above back to null, while the click listeners stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.cancel = null;
    target.itemName = null;
    target.item = null;
    target.title = null;
    target.edit = null;
    target.select = null;
    target.topOne = null;
    target.monthTv = null;
    target.balance = null;
    target.inCome = null;
    target.pay = null;
    target.top = null;
    target.topB = null;
    target.delete = null;
    target.add = null;
    target.bottom = null;
    target.listView = null;
    target.initData = null;
    target.recyclerView = null;
    target.gifImageView = null;
  }
}
