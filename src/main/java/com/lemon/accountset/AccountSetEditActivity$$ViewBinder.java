/*
 * Connects the views of the account-set edit layout to fields of an AccountSetEditActivity, and
 * routes clicks on eight of them to its single onClick, which tells them apart by view id. bind
 * looks up each id in source through the Finder. A missing required view raises an error carrying
 * the quoted description, and castView does the same when the view's type does not match. unbind
 * nulls the fields so the activity stops referencing the views, but it leaves the click listeners
 * in place.
 */
package com.lemon.accountset;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.lemon.accountagent.view.ZCButton;

/**
 * The target is final so that the anonymous listeners can call back into it.
 */
public class AccountSetEditActivity$$ViewBinder<T extends AccountSetEditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rootView = (View) finder.findRequiredView(source, R.id.account_edit_rootview, "field 'rootView'");
        // view is reused for each widget that needs both a field and a click handler. It holds the
        // found view while that view is cast into its field and given its listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.account_edit_name, "field 'accountName' and method 'onClick'");
        target.accountName = (AutoCompleteTextView) finder.castView(view, R.id.account_edit_name, "field 'accountName'");
        // The debouncing listener ignores a click that arrives before the previous one has been
        // released on the main thread, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views are found and cast in one expression, because nothing else is
        // attached to them.
        target.accountNameNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.account_edit_name_word_num, "field 'accountNameNum'"), R.id.account_edit_name_word_num, "field 'accountNameNum'");
        view = (View) finder.findRequiredView(source, R.id.account_edit_companyname, "field 'companyName' and method 'onClick'");
        target.companyName = (AutoCompleteTextView) finder.castView(view, R.id.account_edit_companyname, "field 'companyName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.account_edit_tax_num, "field 'taxNum' and method 'onClick'");
        target.taxNum = (AutoCompleteTextView) finder.castView(view, R.id.account_edit_tax_num, "field 'taxNum'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.account_edit_time, "field 'accountTime' and method 'onClick'");
        target.accountTime = (TextView) finder.castView(view, R.id.account_edit_time, "field 'accountTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.account_edit_rule, "field 'accountRule' and method 'onClick'");
        target.accountRule = (TextView) finder.castView(view, R.id.account_edit_rule, "field 'accountRule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.account_edit_type, "field 'accountType' and method 'onClick'");
        target.accountType = (TextView) finder.castView(view, R.id.account_edit_type, "field 'accountType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two switches get no click binding here, so any reaction to toggling them has to be
        // set up by the activity.
        target.cashSwitchBtn = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.account_edit_chuna_switch, "field 'cashSwitchBtn'"), R.id.account_edit_chuna_switch, "field 'cashSwitchBtn'");
        target.examineSwitch = (Switch) finder.castView((View) finder.findRequiredView(source, R.id.account_edit_examine_switch, "field 'examineSwitch'"), R.id.account_edit_examine_switch, "field 'examineSwitch'");
        view = (View) finder.findRequiredView(source, R.id.account_edit_btn, "field 'accountBtn' and method 'onClick'");
        target.accountBtn = (ZCButton) finder.castView(view, R.id.account_edit_btn, "field 'accountBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view is looked up only to attach its click listener. No field keeps it, so unbind
        // has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.public_sub_title, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // These lines mirror the field assignments in bind. A new bound field needs a line in both
        // places, or the activity keeps a reference to the old view.
        target.rootView = null;
        target.accountName = null;
        target.accountNameNum = null;
        target.companyName = null;
        target.taxNum = null;
        target.accountTime = null;
        target.accountRule = null;
        target.accountType = null;
        target.cashSwitchBtn = null;
        target.examineSwitch = null;
        target.accountBtn = null;
    }
}
