/*
 * Connects RecordUnitWindow's container and its two list views to the layout, and forwards taps on
 * the outer root view to onClick. findRequiredView and castView throw, naming the field, if an ID
 * is missing or the view has another type. The layout must therefore hold all four IDs.
 */
package com.lemon.accountagent.cash.view;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class RecordUnitWindow$$ViewBinder<T extends RecordUnitWindow> implements ButterKnife.ViewBinder<T>
{

    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        target.rootLL = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.record_pop_rl, "field 'rootLL'"), R.id.record_pop_rl, "field 'rootLL'");
        target.classLV1 = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.record_unit_class1, "field 'classLV1'"), R.id.record_unit_class1, "field 'classLV1'");
        target.classLV2 = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.record_unit_class2, "field 'classLV2'"), R.id.record_unit_class2, "field 'classLV2'");
        ((View) finder.findRequiredView(source, R.id.record_pop_root_rl, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    public void unbind(T target)
    {
        target.rootLL = null;
        target.classLV1 = null;
        // Clearing the fields leaves the debounced click listener on the root view in place.
        target.classLV2 = null;
    }
}
