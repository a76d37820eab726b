/*
 * Builds a new library ClassicsHeader for the given context on each call, for use as a
 * pull-to-refresh header.
 */
package com.lemon.accountagent.util;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * 下拉刷新头
 */
public class MyRefreshHeader {

    public static RefreshHeader getHeader(Context context) {
        ClassicsHeader header = new ClassicsHeader(context);
        return header;
    }
}
