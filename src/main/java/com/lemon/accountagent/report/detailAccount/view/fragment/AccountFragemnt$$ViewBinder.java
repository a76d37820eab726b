/*
 * Binds the AccountFragemnt list view and its empty-message text view from source by id, and
 * unbind nulls both fields again.
 */
package com.lemon.accountagent.report.detailAccount.view.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;

public class AccountFragemnt$$ViewBinder<T extends AccountFragemnt> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // 列表
        target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        // noMessage is looked up the same way, and a missing id or wrong view type raises an error
        // naming the field.
        target.noMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.noMessage, "field 'noMessage'"), R.id.noMessage, "field 'noMessage'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.noMessage = null;
    }
}
