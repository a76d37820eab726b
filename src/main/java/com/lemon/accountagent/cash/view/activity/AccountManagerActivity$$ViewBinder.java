/*
 * Connects the views of the account management screen to the fields of an AccountManagerActivity
 * and sends clicks on the back and add images to its onViewClicked handler. bind looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target.
 * unbind clears the same eight fields. bind has to run before the activity reads any of these
 * fields.
 */
package com.lemon.accountagent.cash.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.lemon.accountagent.util.MyListView;

public class AccountManagerActivity$$ViewBinder<T extends AccountManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The found view is reused for both the cast and the listener, so back is looked up once.
        // The description string is what the finder reports if the id is missing or the view is of
        // the wrong type.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        // Both listeners forward to the one onViewClicked method, which tells the two images apart
        // by view id. The debouncing listener filters out repeated clicks that arrive in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
        target.add = (ImageView) finder.castView(view, R.id.add, "field 'add'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.top = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.top, "field 'top'"), R.id.top, "field 'top'");
        target.cashNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cashNum, "field 'cashNum'"), R.id.cashNum, "field 'cashNum'");
        target.cashListView = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.cashListView, "field 'cashListView'"), R.id.cashListView, "field 'cashListView'");
        target.bankNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bankNum, "field 'bankNum'"), R.id.bankNum, "field 'bankNum'");
        target.bankListView = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.bankListView, "field 'bankListView'"), R.id.bankListView, "field 'bankListView'");
        target.lyt_loading = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.lyt_loading, "field 'lyt_loading'"), R.id.lyt_loading, "field 'lyt_loading'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the target's references to the views. The click listeners set
        // in bind are left on the views.
        target.back = null;
        target.add = null;
        target.top = null;
        target.cashNum = null;
        target.cashListView = null;
        target.bankNum = null;
        target.bankListView = null;
        target.lyt_loading = null;
    }
}
