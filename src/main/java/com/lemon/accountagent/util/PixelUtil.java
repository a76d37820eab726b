/*
 * Converts pixels to dp with the system display density, rounding to the nearest value: 30 px at
 * density 3 gives 10.
 */
package com.lemon.accountagent.util;

import android.content.res.Resources;

public class PixelUtil {

    /**
     * 像素转 dp
     */
    public static int px2dp(float pxValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
