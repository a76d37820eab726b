/*
 * Packs slice entries and their colours into one unlabeled PieDataSet and returns it as PieData;
 * setPieData is static, so it needs no instance.
 */
package com.lemon.accountagent.cash.util;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * 饼图数据的组装
 */
public class PieChartManagger {

    private final PieChart pieChart;

    public PieChartManagger(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    /**
     * 由各部分的数值和对应颜色生成饼图数据（不显示数值，各部分间无间隙）
     */
    public static PieData setPieData(List<PieEntry> entries, List<Integer> colors) {
        PieDataSet dataSet = new PieDataSet(entries, "");
        // With zero slice space and selection shift, slices touch and a tapped slice does not pop
        // out.
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f);
        // Colours apply by slice order; MPAndroidChart cycles the list when there are fewer
        // colours than entries.
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);
        return new PieData(dataSet);
    }
}
