/*
 * Attaches the ten view fields of a TaxReturnsActivity to views found in a given source, then
 * drops them again. bind looks up each id through the Finder and casts the view to the field's
 * declared type. unbind sets the same ten fields back to null. The two methods must list the same
 * fields, so adding or removing a bound field means changing both.
 */
package com.lemon.accountagent.service.activity;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;

/**
 * 绑定注解的视图，unbind 时清空引用
 */
public class TaxReturnsActivity$$ViewBinder<T extends TaxReturnsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so if an id is missing from source the Finder fails with the quoted
     * field description and binding stops at that field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView takes its target type from the field, so publicBack gets an ImageButton; a
        // layout view of a different type fails at this point.
        target.publicBack = finder.castView(finder.findRequiredView(source, R.id.public_back, "field 'publicBack'"), R.id.public_back, "field 'publicBack'");
        target.publicTitle = finder.castView(finder.findRequiredView(source, R.id.public_title, "field 'publicTitle'"), R.id.public_title, "field 'publicTitle'");
        target.publicSubTitle = finder.castView(finder.findRequiredView(source, R.id.public_sub_title, "field 'publicSubTitle'"), R.id.public_sub_title, "field 'publicSubTitle'");
        target.publicSubBtnImg = finder.castView(finder.findRequiredView(source, R.id.public_sub_btn_img, "field 'publicSubBtnImg'"), R.id.public_sub_btn_img, "field 'publicSubBtnImg'");
        target.publicTitleRl = finder.castView(finder.findRequiredView(source, R.id.public_title_rl, "field 'publicTitleRl'"), R.id.public_title_rl, "field 'publicTitleRl'");
        target.llAdd = finder.castView(finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'"), R.id.ll_add, "field 'llAdd'");
        target.scrollview = finder.castView(finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'"), R.id.scrollview, "field 'scrollview'");
        target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'");
        target.tvTotal = finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'");
        target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
    }

    /**
     * After this runs, any later use of these fields in the activity, such as tvTotal or llAdd in
     * updateView, meets null.
     */
    @Override
    public void unbind(T target) {
        target.publicBack = null;
        target.publicTitle = null;
        target.publicSubTitle = null;
        target.publicSubBtnImg = null;
        target.publicTitleRl = null;
        target.llAdd = null;
        target.scrollview = null;
        target.tvDate = null;
        target.tvTotal = null;
        target.tvNum = null;
    }
}
