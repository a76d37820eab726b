/*
 * Wires RecordAccountWindow's annotated views from an inflated layout. bind assigns the list and
 * the content layout and attaches the outside-tap handler, and unbind clears the two fields.
 * findRequiredView throws when an ID is absent, and castView throws when the view has another
 * type; both messages name the field.
 */
package com.lemon.accountagent.cash.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class RecordAccountWindow$$ViewBinder<T extends RecordAccountWindow> implements ButterKnife.ViewBinder<T>
{

    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        target.bankListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.record_account_bank_listview, "field 'bankListView'"), R.id.record_account_bank_listview, "field 'bankListView'");
        target.rootLL = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.record_LL, "field 'rootLL'"), R.id.record_LL, "field 'rootLL'");
        ((View) finder.findRequiredView(source, R.id.record_root_ll, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // Debounced: a further tap is ignored until the main thread re-enables the listener,
            // so a quick double tap reaches onClick once.
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    public void unbind(T target)
    {
        target.bankListView = null;
        // Only the fields are cleared; the click listener set in bind stays on the view.
        target.rootLL = null;
    }
}
