/*
 * Wires the outdoor work list screen's views into the fields of an OutdoorWorkActivity, and clears
 * them again on unbind. bind looks up each view by resource id in the source, casts it to the
 * field's type and stores it. Three of the views, the overdue toggle and the state and
 * distribution filter rows, also get a debounced click listener that forwards to the activity's
 * onViewClicked, which switches on the view id. unbind nulls every field that bind set. A new
 * bound field in the activity needs a matching lookup here and a matching null assignment in
 * unbind.
 */
package com.lemon.accountagent.outdoorwork;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;
import com.lemon.accountagent.view.RefreshHeadLayout;

/**
 * The type parameter lets the same binder fill the fields of OutdoorWorkActivity or of any
 * subclass of it.
 */
public class OutdoorWorkActivity$$ViewBinder<T extends OutdoorWorkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required. findRequiredView fails with an error naming the quoted field
        // when the id is absent from the source. castView fails the same way when the view is not
        // of the field's type. A layout change that drops or retypes one of these ids therefore
        // breaks binding as soon as the screen opens.
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.refreshLayout = (RefreshHeadLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
        target.publicBack = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.public_back, "field 'publicBack'"), R.id.public_back, "field 'publicBack'");
        target.publicTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.public_title, "field 'publicTitle'"), R.id.public_title, "field 'publicTitle'");
        target.publicSubTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.public_sub_title, "field 'publicSubTitle'"), R.id.public_sub_title, "field 'publicSubTitle'");
        target.publicSubBtnImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.public_sub_btn_img, "field 'publicSubBtnImg'"), R.id.public_sub_btn_img, "field 'publicSubBtnImg'");
        target.publicTitleRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.public_title_rl, "field 'publicTitleRl'"), R.id.public_title_rl, "field 'publicTitleRl'");
        target.etSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        target.llSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'"), R.id.ll_search, "field 'llSearch'");
        // The description names both the field and the click method, so an error for a missing id
        // points at both. The found view is kept in a local so it can be cast to the field and
        // also given a listener.
        View view = (View) finder.findRequiredView(source, R.id.iv_only_overdue, "field 'ivOnlyOverdue' and method 'onViewClicked'");
        target.ivOnlyOverdue = (ImageView) finder.castView(view, R.id.iv_only_overdue, "field 'ivOnlyOverdue'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
        // current one, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'"), R.id.tv_state, "field 'tvState'");
        target.ivState = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_state, "field 'ivState'"), R.id.iv_state, "field 'ivState'");
        // The local view is reused for each clickable view. Each listener captures target, not
        // view, so reassigning view leaves the listeners already set unchanged.
        view = (View) finder.findRequiredView(source, R.id.ll_state, "field 'llState' and method 'onViewClicked'");
        target.llState = (LinearLayout) finder.castView(view, R.id.ll_state, "field 'llState'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDistribution = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_distribution, "field 'tvDistribution'"), R.id.tv_distribution, "field 'tvDistribution'");
        target.ivDistribution = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_distribution, "field 'ivDistribution'"), R.id.iv_distribution, "field 'ivDistribution'");
        view = (View) finder.findRequiredView(source, R.id.ll_distribution, "field 'llDistribution' and method 'onViewClicked'");
        target.llDistribution = (LinearLayout) finder.castView(view, R.id.ll_distribution, "field 'llDistribution'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llSelect = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_select, "field 'llSelect'"), R.id.ll_select, "field 'llSelect'");
        target.llTopPart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_top_part, "field 'llTopPart'"), R.id.ll_top_part, "field 'llTopPart'");
        target.tvOverdueCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_overdue_count, "field 'tvOverdueCount'"), R.id.tv_overdue_count, "field 'tvOverdueCount'");
        // shadow is declared as a plain View, so the found view is stored without a cast.
        target.shadow = (View) finder.findRequiredView(source, R.id.shadow, "field 'shadow'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.refreshLayout = null;
        target.publicBack = null;
        target.publicTitle = null;
        target.publicSubTitle = null;
        target.publicSubBtnImg = null;
        target.publicTitleRl = null;
        target.etSearch = null;
        target.llSearch = null;
        target.ivOnlyOverdue = null;
        target.tvState = null;
        target.ivState = null;
        target.llState = null;
        target.tvDistribution = null;
        target.ivDistribution = null;
        target.llDistribution = null;
        target.llSelect = null;
        target.llTopPart = null;
        target.tvOverdueCount = null;
        target.shadow = null;
    }
}
