/*
 * Binds the new-account-set success screen's name label to AccountSetNewSucActivity. Taps on its
 * confirm button go to onClick, and repeat taps in quick succession are dropped.
 */
package com.lemon.accountset;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class AccountSetNewSucActivity$$ViewBinder<T extends AccountSetNewSucActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.accName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.account_set_new_name, "field 'accName'"), R.id.account_set_new_name, "field 'accName'");
        View view;
        // The button is not stored in a field, so unbind clears only accName.
        view = (View) finder.findRequiredView(source, R.id.account_set_new_suc_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.accName = null;
    }
}
