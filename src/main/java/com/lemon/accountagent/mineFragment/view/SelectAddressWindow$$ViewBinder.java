/*
 * Binds the address picker's views and click handlers to a SelectAddressWindow. bind looks up each
 * required view in source by resource ID and stores it in the matching field of target. For close,
 * province, city, area and all_ll it also attaches a debouncing listener that forwards the click
 * to onViewClicked. unbind clears the same seven fields.
 */
package com.lemon.accountagent.mineFragment.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class SelectAddressWindow$$ViewBinder<T extends SelectAddressWindow> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description in its message when the ID is missing from
        // source, so every ID bound here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = finder.castView(view, R.id.close, "field 'close'");
        // All five listeners forward to the single onViewClicked, which dispatches on the clicked
        // view's ID. The debouncing base class ignores further clicks until it re-enables itself
        // on a later main-thread pass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.province, "field 'provinceTV' and method 'onViewClicked'");
        target.provinceTV = finder.castView(view, R.id.province, "field 'provinceTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.city, "field 'cityTV' and method 'onViewClicked'");
        target.cityTV = finder.castView(view, R.id.city, "field 'cityTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.area, "field 'areaTV' and method 'onViewClicked'");
        target.areaTV = finder.castView(view, R.id.area, "field 'areaTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tab strip and the list get no click listener here; their taps go through addTabs and
        // the adapter's item listener.
        target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'"), R.id.recycle_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.all_ll, "field 'rootLL' and method 'onViewClicked'");
        // rootLL is declared as a plain View, so it is stored without a cast.
        target.rootLL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.close = null;
        target.provinceTV = null;
        target.cityTV = null;
        target.areaTV = null;
        target.tabLayout = null;
        target.recyclerView = null;
        target.rootLL = null;
    }
}
