/*
 * Binds the ZBarView scanner into ScanFragment.zbarview, failing if the id is absent from the
 * layout.
 */
package com.lemon.scan;

import android.view.View;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;

public class ScanFragment$$ViewBinder<T extends com.lemon.scan.ScanFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.zbarview, "field 'zbarview'");
        target.zbarview = finder.castView(view, R.id.zbarview, "field 'zbarview'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the field is why every ScanFragment method checks zbarview for null.
        target.zbarview = null;
    }
}
