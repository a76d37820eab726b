/*
 * Butter Knife view binder for DetailAccountActivity. bind looks up each required view by resource
 * id in source, casts it to its field type and stores it on the target activity. It also wires the
 * back button's clicks to onViewClicked. unbind clears the same fields so the activity no longer
 * holds the views. The description strings name the field, and for back also the method, in the
 * error raised when a view is missing or has the wrong type.
 */
package com.lemon.accountagent.report.detailAccount.view;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class DetailAccountActivity$$ViewBinder<T extends DetailAccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // 返回
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageButton) finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so a quick double tap on back calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // 标题
        target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        // 搜索框
        target.search = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.search, "field 'search'"), R.id.search, "field 'search'");
        // Each lookup below throws if its id is absent from source, so the layout must contain all
        // of these views.
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
        target.showViewPager = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.showViewPager, "field 'showViewPager'"), R.id.showViewPager, "field 'showViewPager'");
        // 关闭
        target.close = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.close, "field 'close'"), R.id.close, "field 'close'");
        //暂无数据
        target.noMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.noMessage, "field 'noMessage'"), R.id.noMessage, "field 'noMessage'");
    }

    /**
     * Clears exactly the fields that bind sets; any field added to bind needs a matching line
     * here.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.title = null;
        target.search = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.listView = null;
        target.showViewPager = null;
        target.close = null;
        target.noMessage = null;
    }
}
