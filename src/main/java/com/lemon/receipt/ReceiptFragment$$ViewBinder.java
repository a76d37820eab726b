/*
 * Wires the views of a receipt screen layout into the fields of a ReceiptFragment and sends clicks
 * on five views to the fragment's single onClick(View) method. bind looks up each view by id in
 * source, casts it to the field's declared type and stores it, and unbind later sets the same ten
 * fields to null. bind must run after the layout exists, because every lookup is required. The
 * fragment's onClick has to tell the five clicked views apart by their ids.
 */
package com.lemon.receipt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceiptFragment$$ViewBinder<T extends ReceiptFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable holds each view that gets a listener, so it is reassigned for shadow
        // and for each of the four condition views.
        View view;
        // findRequiredView throws, naming the field in its message, when the id is missing from
        // source. castView throws when the view is not of the field's type. A layout change
        // therefore fails here instead of showing up later as a null field.
        target.refreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.receipt_smart_refreshview, "field 'refreshLayout'"), R.id.receipt_smart_refreshview, "field 'refreshLayout'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.receipt_recyclerview, "field 'recyclerView'"), R.id.receipt_recyclerview, "field 'recyclerView'");
        // Kept as a plain View, so no cast is applied.
        target.conditionView = (View) finder.findRequiredView(source, R.id.receipt_select_ll, "field 'conditionView'");
        target.conditionTextView0 = finder.castView((View) finder.findRequiredView(source, R.id.receipt_condition0_text, "field 'conditionTextView0'"), R.id.receipt_condition0_text, "field 'conditionTextView0'");
        target.conditionTextView1 = finder.castView((View) finder.findRequiredView(source, R.id.receipt_condition1_text, "field 'conditionTextView1'"), R.id.receipt_condition1_text, "field 'conditionTextView1'");
        target.conditionTextView2 = finder.castView((View) finder.findRequiredView(source, R.id.receipt_condition2_text, "field 'conditionTextView2'"), R.id.receipt_condition2_text, "field 'conditionTextView2'");
        target.conditionTextView3 = finder.castView((View) finder.findRequiredView(source, R.id.receipt_condition3_text, "field 'conditionTextView3'"), R.id.receipt_condition3_text, "field 'conditionTextView3'");
        // shadow is both stored in a field and given a click handler, so the lookup description
        // names both uses and a failed lookup reports each one.
        view = (View) finder.findRequiredView(source, R.id.receipt_shadow, "field 'shadow' and method 'onClick'");
        target.shadow = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still being handled, so rapid taps reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.container = (View) finder.findRequiredView(source, R.id.receipt_container, "field 'container'");
        target.inputView = finder.castView((View) finder.findRequiredView(source, R.id.receipt_input1, "field 'inputView'"), R.id.receipt_input1, "field 'inputView'");
        // The four condition views get a listener but are not stored in any field, and each of
        // their clicks goes to the same onClick as shadow.
        view = (View) finder.findRequiredView(source, R.id.receipt_condition1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.receipt_condition2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.receipt_condition3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.receipt_condition4, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields set in bind are cleared here, and the click listeners it installed stay
        // attached to their views.
        target.refreshLayout = null;
        target.recyclerView = null;
        target.conditionView = null;
        target.conditionTextView0 = null;
        target.conditionTextView1 = null;
        target.conditionTextView2 = null;
        target.conditionTextView3 = null;
        target.shadow = null;
        target.container = null;
        target.inputView = null;
    }
}
