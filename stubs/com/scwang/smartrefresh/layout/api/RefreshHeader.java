// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshHeader): the header view shown above the content while pulling and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    /** The header's view (added to the layout above its content). */
    View getView();

    /** colors[0]: background, colors[1] (if given): accent (text / arrow). */
    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /** The refresh has ended; returns how long (ms) the header stays on screen before it goes. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
