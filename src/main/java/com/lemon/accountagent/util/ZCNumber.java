/*
 * Highlights every occurrence of a key in a text with one fixed color, and formats amounts with
 * two decimals and thousands separators.
 */
package com.lemon.accountagent.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.text.DecimalFormat;

public class ZCNumber {

    private static final int HIGH_LIGHT_COLOR = Color.parseColor("#3640DA");

    /**
     * 把文字中出现的关键字高亮
     */
    public static CharSequence getTextHighLight(String text, String key) {
        if (text == null) return "";
        SpannableString span = new SpannableString(text);
        if (TextUtils.isEmpty(key)) return span;
        int index = text.indexOf(key);
        while (index >= 0) {
            span.setSpan(new ForegroundColorSpan(HIGH_LIGHT_COLOR), index, index + key.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching resumes after the match, so matches never overlap: in "aaa" with key "aa"
            // only the first two letters are colored.
            index = text.indexOf(key, index + key.length());
        }
        return span;
    }

    /**
     * 金额保留两位小数并按千位分隔，如 1,234.50
     */
    public static String changeDoubleNum(double num) {
        // Separators and the decimal point follow the default locale.
        return new DecimalFormat("#,##0.00").format(num);
    }
}
