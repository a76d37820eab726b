/*
 * Chart value formatter that prints each plotted float with thousands separators and exactly two
 * decimals, then appends the unit given at construction; for example, 12.5 with unit "%" gives
 * "12.50%".
 */
package com.lemon.accountagent.cash.util;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

class MyLineValueFormatter implements IValueFormatter {
    private DecimalFormat mFormat;
    private String mUnit;

    public MyLineValueFormatter(String unit) {
        // The pattern groups digits in threes and keeps at least one integer digit, so 0.5 prints
        // as "0.50" rather than ".50".
        mFormat = new DecimalFormat("###,###,##0.00");
        this.mUnit = unit;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return mFormat.format(value) + mUnit;
    }

}
