/*
 * RelativeLayout that, while disabled, takes every touch event away from its children.
 */
package com.lemon.accountagent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 不可用（setEnabled(false)）时拦截触摸，子视图收不到点击
 */
public class MyRelativeLayout extends RelativeLayout {

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true from the first event of a gesture means children never see that gesture;
        // when the layout is enabled, the default interception rules apply.
        return !isEnabled() || super.onInterceptTouchEvent(ev);
    }
}
