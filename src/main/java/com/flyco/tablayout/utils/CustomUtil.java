/*
 * Static helpers that restyle a badge TextView, either hiding it or shrinking it to a small red
 * dot, or setting its text and a resource-resolved color.
 */
package com.flyco.tablayout.utils;

import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.R;

public class CustomUtil {

    /**
     * 隐藏或者显示小红点
     */
    public static void showColorPoint(TextView rtv, int num, boolean isShowDot) {
        // A true flag hides the view with GONE, so it takes no space; false shows it as a dot.
        if (isShowDot) {
            rtv.setVisibility(View.GONE);
        } else {
            rtv.setVisibility(View.VISIBLE);
            // This cast requires the view's parent to be a RelativeLayout, otherwise it throws
            // ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rtv.getLayoutParams();
            DisplayMetrics metrics = rtv.getResources().getDisplayMetrics();
                rtv.setBackgroundResource(R.drawable.shape_oval_solid_red);
                rtv.setText("");
            // Values are dp scaled and truncated: at density 2.0 the dot is 14 px square with 12
            // px right and 20 px top margins.
            int size = (int)(7 * metrics.density);
            int marginRight = (int)(6 * metrics.density);
            int marginTop = (int) (10 * metrics.density);
            layoutParams.width = size;
            layoutParams.height = size;
            layoutParams.setMargins(0, marginTop, marginRight, 0);
            rtv.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置文字和文字颜色
     */
    public static void showColorText(TextView rtv, String content, int colorId) {
            // Concatenating with an empty string shows a null content as the text "null" instead
            // of failing.
            rtv.setText("" + content);
            rtv.setTextColor(ContextCompat.getColor(rtv.getContext(), colorId));
    }
}
