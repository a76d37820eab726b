/*
 * Copies the view with id scan_request_point into the target activity's pointTV field when
 * binding, and requires that view to exist. On unbind it sets the field back to null.
 */
package com.lemon.scan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;

public class ScanRequestActivity$$ViewBinder<T extends ScanRequestActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.pointTV = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.scan_request_point, "field 'pointTV'"), R.id.scan_request_point, "field 'pointTV'");
    }

    @Override
    public void unbind(T target) {
        target.pointTV = null;
    }
}
