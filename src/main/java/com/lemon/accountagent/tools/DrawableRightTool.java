/*
 * Switches a filter label between its expanded look (main colour, up arrow) and its collapsed look
 * (text colour, down arrow) by setting the text colour and a right-side drawable together.
 */
package com.lemon.accountagent.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.lemon.accountagent.R;

/**
 * 筛选条件文字右侧的箭头：展开时蓝色向上，收起时黑色向下
 */
public class DrawableRightTool {

    public static void setDrawBlue(Context context, TextView textView) {
        setDraw(context, textView, R.color.colorMain, R.drawable.arrow_solid_up_blue);
    }

    public static void setDrawBlack(Context context, TextView textView) {
        setDraw(context, textView, R.color.colorText, R.drawable.arrow_solid_down_black);
    }

    private static void setDraw(Context context, TextView textView, int colorRes, int drawableRes) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // Only the right slot gets a drawable; any left, top or bottom drawable on the view is
        // cleared to null.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
}
