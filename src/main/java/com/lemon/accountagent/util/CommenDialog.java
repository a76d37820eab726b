/*
 * Wraps a Dialog whose content is inflated from a layout id. Callers fetch inner views with
 * getView to wire them up, then show and dismiss through the wrapper or use getDialog for anything
 * else.
 */
package com.lemon.accountagent.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * 以布局创建的通用 Dialog：getView 取布局中的控件，getDialog 取 Dialog 本身
 */
public class CommenDialog {
    private final Dialog dialog;
    private final View contentView;

    public CommenDialog(Activity activity, int layoutId) {
        dialog = new Dialog(activity);
        // This must run before setContentView; the styled constructor skips it and leaves the
        // title to the style.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated without a parent, so layout parameters on its root element are
        // not applied.
        contentView = LayoutInflater.from(activity).inflate(layoutId, null);
        dialog.setContentView(contentView);
    }

    public CommenDialog(Activity activity, int layoutId, int style) {
        dialog = new Dialog(activity, style);
        contentView = LayoutInflater.from(activity).inflate(layoutId, null);
        dialog.setContentView(contentView);
    }

    public View getView(int id) {
        // Searches only the inflated layout and returns null for an id that is not in it.
        return contentView.findViewById(id);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
