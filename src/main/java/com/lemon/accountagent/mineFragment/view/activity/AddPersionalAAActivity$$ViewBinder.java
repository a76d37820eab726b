/*
 * Connects the AddPersionalAAActivity screen's views to the activity through ButterKnife. bind
 * looks up each view by id in the source and stores it in the activity's fields. It also sends
 * clicks on three views to the activity's single onViewClicked handler. unbind clears the fields
 * again, so bind must run first.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.coorchice.library.SuperTextView;
import com.lemon.accountagent.R;

public class AddPersionalAAActivity$$ViewBinder<T extends AddPersionalAAActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is missing, and castView fails when the view has the
        // wrong type. The description string names the field in that error.
        target.nameEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.name_et, "field 'nameEt'"), R.id.name_et, "field 'nameEt'");
        target.companyPartTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.company_part_tv, "field 'companyPartTv'"), R.id.company_part_tv, "field 'companyPartTv'");
        target.addressLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.address_ll, "field 'addressLl'"), R.id.address_ll, "field 'addressLl'");
        target.saveStv = (SuperTextView) finder.castView((View) finder.findRequiredView(source, R.id.save_stv, "field 'saveStv'"), R.id.save_stv, "field 'saveStv'");
        View view;
        // One lookup serves both the field and the click listener, so the description names both.
        view = (View) finder.findRequiredView(source, R.id.change_stv, "field 'changeStv' and method 'onViewClicked'");
        target.changeStv = (SuperTextView) finder.castView(view, R.id.change_stv, "field 'changeStv'");
        // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked is not called twice
        // for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.company_part_ll, "field 'companyPartLl' and method 'onViewClicked'");
        target.companyPartLl = (LinearLayout) finder.castView(view, R.id.company_part_ll, "field 'companyPartLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view gets only a listener and no field, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.public_sub_title, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind clears only the six fields; the click listeners stay attached to the views.
        target.nameEt = null;
        target.companyPartTv = null;
        target.addressLl = null;
        target.saveStv = null;
        target.changeStv = null;
        target.companyPartLl = null;
    }
}
