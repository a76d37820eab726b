/*
 * Connects RecordIncomeInputWindow's label, input field and animated container to views in its
 * layout, and routes taps on the root view to the window's onClick. Each lookup throws, naming the
 * field, when the ID is missing or the view has another type. unbind only nulls the three fields
 * and leaves the listener attached.
 */
package com.lemon.accountagent.cash.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class RecordIncomeInputWindow$$ViewBinder<T extends RecordIncomeInputWindow> implements ButterKnife.ViewBinder<T>
{

    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        target.inputLL = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.record_input_ll, "field 'inputLL'"), R.id.record_input_ll, "field 'inputLL'");
        target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.record_input_name, "field 'name'"), R.id.record_input_name, "field 'name'");
        target.input = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.record_input, "field 'input'"), R.id.record_input, "field 'input'");
        ((View) finder.findRequiredView(source, R.id.record_input_rootview, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // Debounced: a second tap that arrives before the main thread re-enables the listener
            // is ignored.
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    public void unbind(T target)
    {
        target.inputLL = null;
        target.name = null;
        target.input = null;
    }
}
