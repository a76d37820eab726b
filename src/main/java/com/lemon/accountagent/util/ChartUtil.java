/*
 * Builds and styles MPAndroidChart pie charts. setPieData turns entries into a data set whose
 * slice colours follow the caller's reordering and mark negative values grey. initPieChart applies
 * a fixed look with no labels, values, legend or touch handling before attaching that data.
 */
package com.lemon.accountagent.util;

import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼图：数据与样式（数值文字显示在图旁的 TextView 中，图上不画数值）
 */
public class ChartUtil {

    /** 第 1、2、3 项的颜色，与图旁的数值顺序一致 */
    private static final int[] COLORS = {
            Color.parseColor("#19B5FE"), Color.parseColor("#FFDC5B"), Color.parseColor("#01C257")};
    /** 负值项的颜色 */
    private static final int NEGATIVE_COLOR = Color.parseColor("#D8D8D8");

    /**
     * Styling is applied before setData and invalidate, so the first draw already uses it;
     * highlightValues(null) clears any slice left highlighted from earlier data.
     */
    public static void initPieChart(PieChart pieChart, PieData pieData) {
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setUsePercentValues(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setHoleRadius(60f);
        pieChart.setTransparentCircleRadius(0f);
        pieChart.setDrawCenterText(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setTouchEnabled(false);
        pieChart.setData(pieData);
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    /**
     * @param entries 饼图各项（调用方已把第 1 项移到末尾，使画出的顺序与图旁文字一致）
     * @param values  各项原始数值，与 entries 同序，负值项用灰色
     */
    public static PieData setPieData(List<PieEntry> entries, List<Float> values) {
        int size = entries.size();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // 还原为移动前的序号，取该项的颜色
            int original = size > 1 ? (i + 1) % size : i;
            // A values list shorter than entries, or a null value, counts as non-negative.
            boolean negative = i < values.size() && values.get(i) != null && values.get(i) < 0;
            // With more than three entries the palette repeats through the modulo.
            colors.add(negative ? NEGATIVE_COLOR : COLORS[original % COLORS.length]);
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(0f);
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);
        return new PieData(dataSet);
    }

    /**
     * @param shows 各项的显示文字，由调用方显示在图旁，这里只用数值着色
     */
    public static PieData setPieData(List<PieEntry> entries, List<Float> values, List<String> shows) {
        return setPieData(entries, values);
    }
}
