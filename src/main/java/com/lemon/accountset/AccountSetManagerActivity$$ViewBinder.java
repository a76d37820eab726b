/*
 * Binds the account-set list screen's search box, clear button, list, and loading view to an
 * AccountSetManagerActivity. Clicks on the clear button and on the header image are sent to the
 * activity's onClick.
 */
package com.lemon.accountset;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class AccountSetManagerActivity$$ViewBinder<T extends AccountSetManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.input = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.accounts_manager_input, "field 'input'"), R.id.accounts_manager_input, "field 'input'");
        // close is kept as a field and also gets the listener, so the activity can show or hide it
        // as the search text changes.
        target.close = (View) finder.findRequiredView(source, R.id.accounts_manager_input_close, "field 'close' and method 'onClick'");
        target.close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.accounts_manager_recyclerview, "field 'recyclerView'"), R.id.accounts_manager_recyclerview, "field 'recyclerView'");
        target.loadingLL = (View) finder.findRequiredView(source, R.id.pbulic_loading_ll, "field 'loadingLL'");
        View view;
        // The header image is looked up only so it can receive the click listener. No field keeps
        // it.
        view = (View) finder.findRequiredView(source, R.id.public_sub_btn_img, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four fields are cleared, so the listeners stay on their views.
        target.input = null;
        target.close = null;
        target.recyclerView = null;
        target.loadingLL = null;
    }
}
