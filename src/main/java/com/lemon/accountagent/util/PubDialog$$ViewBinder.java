/*
 * Wires a PubDialog to an inflated layout. bind looks up ten views by resource id, casts each one
 * to its field's type and stores it on the target. It also gives the three buttons a click
 * listener that forwards to the target's onClick. unbind clears the same ten fields, so bind must
 * run before any code reads them.
 */
package com.lemon.accountagent.util;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lemon.accountagent.R;

public class PubDialog$$ViewBinder<T extends PubDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error instead of returning null when the id is missing from
        // source. The quoted text names the field in that error, and castView uses it the same way
        // when the view has a different type.
        view = finder.findRequiredView(source, R.id.pub_tip, "field 'title'");
        target.title = finder.castView(view, R.id.pub_tip, "field 'title'");
        view = finder.findRequiredView(source, R.id.pub_dialog_content, "field 'content'");
        target.content = finder.castView(view, R.id.pub_dialog_content, "field 'content'");
        view = finder.findRequiredView(source, R.id.btnCancel, "field 'cancel' and method 'onClick'");
        target.cancel = finder.castView(view, R.id.btnCancel, "field 'cancel'");
        // The debouncing listener drops a second click that arrives before its posted re-enable
        // runs, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btnOk, "field 'confirm' and method 'onClick'");
        target.confirm = finder.castView(view, R.id.btnOk, "field 'confirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btnOkBottom, "field 'ok' and method 'onClick'");
        target.ok = finder.castView(view, R.id.btnOkBottom, "field 'ok'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layoutBtns, "field 'selectRL'");
        target.selectRL = finder.castView(view, R.id.layoutBtns, "field 'selectRL'");
        view = finder.findRequiredView(source, R.id.pub_msg_2, "field 'content2'");
        target.content2 = finder.castView(view, R.id.pub_msg_2, "field 'content2'");
        view = finder.findRequiredView(source, R.id.pub_msg_2_sub, "field 'content2Sub'");
        target.content2Sub = finder.castView(view, R.id.pub_msg_2_sub, "field 'content2Sub'");
        view = finder.findRequiredView(source, R.id.pub_msg_3, "field 'content3'");
        target.content3 = finder.castView(view, R.id.pub_msg_3, "field 'content3'");
        view = finder.findRequiredView(source, R.id.pub_msg_3_sub, "field 'content3Sub'");
        target.content3Sub = finder.castView(view, R.id.pub_msg_3_sub, "field 'content3Sub'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared. The listeners stay on the views, so a click after
        // unbind still calls onClick on the target.
        target.title = null;
        target.content = null;
        target.cancel = null;
        target.confirm = null;
        target.ok = null;
        target.selectRL = null;
        target.content2 = null;
        target.content2Sub = null;
        target.content3 = null;
        target.content3Sub = null;
    }
}
