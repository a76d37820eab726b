/*
 * Connects CustomerListActivity's fields to the views in its layout and sends four views' clicks
 * to its onClick. bind looks up each view by resource id in the source, casts it to the field's
 * type where that type is narrower than View, and stores it on the target. shadow1, shadow2 and
 * the two selector rows get a DebouncingOnClickListener that calls target.onClick. unbind clears
 * the same twelve fields that bind sets, but the click listeners stay attached to their views.
 * bind must run before the activity reads any of these fields.
 */
package com.lemon.custom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerListActivity$$ViewBinder<T extends CustomerListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing from the source, and the quoted description
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.custom_list_rootview, "field 'rootView'");
        target.rootView = view;
        view = finder.findRequiredView(source, R.id.customer_list_smart_refresh, "field 'refreshLayout'");
        // castView checks that the found view is a SmartRefreshLayout and reports the same field
        // description when it is not.
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.customer_list_smart_refresh, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.customer_list_recyclerview, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.customer_list_recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.custom_top_rootview, "field 'topView'");
        target.topView = (RelativeLayout) finder.castView(view, R.id.custom_top_rootview, "field 'topView'");
        view = finder.findRequiredView(source, R.id.ranking_input, "field 'inputView'");
        target.inputView = (EditText) finder.castView(view, R.id.ranking_input, "field 'inputView'");
        view = finder.findRequiredView(source, R.id.public_back, "field 'back'");
        target.back = (ImageView) finder.castView(view, R.id.public_back, "field 'back'");
        view = finder.findRequiredView(source, R.id.public_title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.public_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.sale_ranking_select_ll, "field 'conditionView'");
        target.conditionView = view;
        view = finder.findRequiredView(source, R.id.ranking_select_text1, "field 'taxText'");
        target.taxText = (TextView) finder.castView(view, R.id.ranking_select_text1, "field 'taxText'");
        view = finder.findRequiredView(source, R.id.ranking_select_text2, "field 'serviceText'");
        target.serviceText = (TextView) finder.castView(view, R.id.ranking_select_text2, "field 'serviceText'");
        // shadow1 is both stored in a field and made clickable, so its description names both the
        // field and the method.
        view = finder.findRequiredView(source, R.id.custom_list_shadow_1, "field 'shadow1' and method 'onClick'");
        target.shadow1 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive too soon after an accepted
        // one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.custom_list_shadow_2, "field 'shadow2' and method 'onClick'");
        target.shadow2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two selector rows get only a click listener and no field, so unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.ranking_select_text1_ll, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ranking_select_text2_ll, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are nulled here, so views stay reachable through their own
        // listeners until the layout goes away.
        target.rootView = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.topView = null;
        target.inputView = null;
        target.back = null;
        target.title = null;
        target.conditionView = null;
        target.taxText = null;
        target.serviceText = null;
        target.shadow1 = null;
        target.shadow2 = null;
    }
}
