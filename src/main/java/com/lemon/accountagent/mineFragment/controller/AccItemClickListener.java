/*
 * Adapts AdapterView item clicks into a callback that also receives a fixed int tag, so one
 * callback object can serve several lists and tell them apart by the tag. Clicks are dropped when
 * the callback is null.
 */
package com.lemon.accountagent.mineFragment.controller;

import android.view.View;
import android.widget.AdapterView;

/**
 * 下拉列表的条目点击：带上 tag 转交给 AccItemClickCallback，以区分同一页面中的多个输入框
 */
public class AccItemClickListener implements AdapterView.OnItemClickListener {

    private final int tag;
    private final AccItemClickCallback callback;

    public AccItemClickListener(int tag, AccItemClickCallback callback) {
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (callback != null) {
            callback.onItemClick(tag, parent, view, position, id);
        }
    }

    public interface AccItemClickCallback {
        void onItemClick(int tag, AdapterView<?> parent, View view, int position, long id);
    }
}
