/*
 * Looks up the attachment RecyclerView by id in the bound source and stores it in the activity's
 * recyclerView field, failing if it is absent; unbind sets that field back to null.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lemon.accountagent.R;

public class AttachmentActivity$$ViewBinder<T extends AttachmentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.attachment_recycle_view, "field 'recyclerView'"), R.id.attachment_recycle_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
