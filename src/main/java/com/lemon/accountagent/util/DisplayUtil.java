/*
 * Converts dp to pixels by the screen density, rounded: 10dp at density 2.75 gives 28.
 */
package com.lemon.accountagent.util;

import android.content.Context;

/**
 * dp 与像素换算
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
