/*
 * Wires the certification screen's views into a CompanyCertificationActivity. The two display
 * views are looked up and cast into fields. The two clickable rows are both stored and given
 * debounced listeners that pass the clicked view to the shared onViewClicked(View), which tells
 * them apart by id. unbind nulls all four fields.
 */
package com.lemon.accountagent.mineFragment.view.activity.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class CompanyCertificationActivity$$ViewBinder<T extends CompanyCertificationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.codeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.code_tv, "field 'codeTv'"), R.id.code_tv, "field 'codeTv'");
        target.imageIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_iv, "field 'imageIv'"), R.id.image_iv, "field 'imageIv'");
        View view;
        // findRequiredView fails if the id is absent from the layout. The same view is cast into
        // the field and then given the listener, so the field and the click target are one object.
        view = (View) finder.findRequiredView(source, R.id.sendWx_ll, "field 'sendWxLl' and method 'onViewClicked'");
        target.sendWxLl = (LinearLayout) finder.castView(view, R.id.sendWx_ll, "field 'sendWxLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.down_ll, "field 'downLl' and method 'onViewClicked'");
        target.downLl = (LinearLayout) finder.castView(view, R.id.down_ll, "field 'downLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.codeTv = null;
        target.imageIv = null;
        target.sendWxLl = null;
        target.downLl = null;
    }
}
