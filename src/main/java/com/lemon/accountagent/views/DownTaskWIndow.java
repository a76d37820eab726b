/*
 * Shows a custom-style pop window with a URL text, a cancel button and a confirm button.
 * Confirming closes the window and then calls the callback's downLoadApk, while cancelling only
 * closes it. The layout is inflated in getContentView, which also assigns urlView.
 */
package com.lemon.accountagent.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.selritra.popwindow.PopWindow;

/**
 * 网页请求下载/打开对应 App 时从底部弹出的提示框
 */
public class DownTaskWIndow extends PopWindow.Builder {

    public interface DownTaskCallback {
        void downLoadApk();
    }

    private DownTaskCallback callback;
    private TextView urlView;

    public DownTaskWIndow(Context context, String url, DownTaskCallback callback) {
        super(context);
        this.callback = callback;
        // urlView is assigned only in getContentView, so that view must already be built when this
        // line runs.
        urlView.setText(url);
        setBgColor(R.color.black_30);
    }

    @Override
    public PopWindow.PopWindowStyle getStyle() {
        return PopWindow.PopWindowStyle.PopCustom;
    }

    @Override
    public View getContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.window_down_task, null);
        urlView = (TextView) view.findViewById(R.id.down_task_url);
        view.findViewById(R.id.down_task_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.down_task_sure).setOnClickListener(v -> {
            // The window is dismissed before the callback runs; with a null callback the button
            // just closes the window.
            dismiss();
            if (callback != null) {
                callback.downLoadApk();
            }
        });
        return view;
    }
}
