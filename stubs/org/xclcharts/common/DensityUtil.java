// Stand-in for XCL-Charts (org.xclcharts): dp/px conversion.
package org.xclcharts.common;

import android.content.Context;

public class DensityUtil {

    public static float dip2px(Context context, float dipValue) {
        return dipValue * context.getResources().getDisplayMetrics().density;
    }

    public static float px2dip(Context context, float pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().density;
    }
}
