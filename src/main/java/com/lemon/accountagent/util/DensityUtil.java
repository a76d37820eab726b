/*
 * Converts pixels to dp rounded to nearest, e.g. 45 px at density 2.0 gives 22.5 + 0.5, so 23.
 */
package com.lemon.accountagent.util;

import android.content.Context;

/**
 * 像素与 dp 换算
 */
public class DensityUtil {

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
