/*
 * SmartRefreshLayout subclass that adds no behavior and has constructors for creation in code and
 * from XML, so layouts can use this name.
 */
package com.lemon.accountagent.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 项目内使用的下拉刷新布局
 */
public class RefreshHeadLayout extends SmartRefreshLayout {

    public RefreshHeadLayout(Context context) {
        super(context);
    }

    public RefreshHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
