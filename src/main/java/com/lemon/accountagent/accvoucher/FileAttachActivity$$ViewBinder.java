/*
 * Binds FileAttachActivity's views to its fields and sends clicks on the back and confirm views to
 * its onViewClicked method. bind looks up each required view in source and casts it into the
 * target field. For the two clickable views it reuses the same looked-up view to attach a
 * listener. unbind clears the four fields it filled.
 */
package com.lemon.accountagent.accvoucher;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class FileAttachActivity$$ViewBinder<T extends FileAttachActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, because this one view is used for
        // the cast and for the click listener below.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener ignores a click that comes right after another, so a fast
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
        // Both listeners call the same onViewClicked, so that method has to tell back and confirm
        // apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvFileAttach = finder.castView(finder.findRequiredView(source, R.id.rv_file_attach, "field 'rvFileAttach'"), R.id.rv_file_attach, "field 'rvFileAttach'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on the views.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvOk = null;
        target.rvFileAttach = null;
    }
}
