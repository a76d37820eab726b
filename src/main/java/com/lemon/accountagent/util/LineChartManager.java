/*
 * Sets up MPAndroidChart line charts in two steps. initSingleLineChart builds styled LineData for
 * one series, and initDataStyle puts that data on a LineChart. initDataStyle also turns off touch,
 * the legend, grid lines and Y axis labels, then resets the view.
 */
package com.lemon.accountagent.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 折线图（老板报表按月的单条曲线）
 */
public class LineChartManager {

    /**
     * 单条折线数据
     *
     * @param unit       数值单位，显示在每个点的数值后
     * @param colors     各点圆圈颜色
     * @param textColors 各点数值文字颜色
     */
    public static LineData initSingleLineChart(Context context, List<Entry> entries, final String unit,
                                               List<Integer> colors, List<Integer> textColors) {
        LineDataSet set = new LineDataSet(entries, "");
        set.setLineWidth(1f);
        set.setCircleRadius(3f);
        set.setColor(Color.rgb(7, 128, 216));
        // Circle colors and value text colors are applied to points by index, in entry order.
        set.setCircleColors(colors);
        set.setHighlightEnabled(false);
        set.setValueTextColors(textColors);
        set.setValueTextSize(11f);

        LineData lineData = new LineData(set);
        // The pattern groups thousands and always shows two decimals, e.g. 1234.5 with unit "元"
        // prints as 1,234.50元; a null unit prints the number alone.
        final DecimalFormat format = new DecimalFormat("###,###,##0.00");
        lineData.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return format.format(value) + (unit == null ? "" : unit);
            }
        });
        return lineData;
    }

    /**
     * 图表样式并设置数据：横轴为 1~12 月，纵轴不显示
     */
    public static void initDataStyle(LineChart lineChart, LineData lineData, Context context) {
        lineChart.setDrawBorders(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setExtraOffsets(32f, 32f, 32f, 20f);
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.setData(lineData);
        lineChart.getLegend().setEnabled(false);

        lineChart.setVisibleXRange(1, 12);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(12f);
        // Forcing the count places exactly 12 evenly spaced labels along the axis.
        xAxis.setLabelCount(12, true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);

        YAxis left = lineChart.getAxisLeft();
        YAxis right = lineChart.getAxisRight();
        left.setDrawAxisLine(false);
        left.setDrawGridLines(false);
        left.setDrawLabels(false);
        right.setDrawAxisLine(false);
        right.setDrawGridLines(false);
        right.setDrawLabels(false);

        lineChart.invalidate();
        // A minimum scale of 1 and an identity matrix in the viewport clear any zoom or offset
        // left from earlier data, and refresh redraws the chart.
        lineChart.setScaleMinima(1f, 1f);
        lineChart.getViewPortHandler().refresh(new Matrix(), lineChart, true);
    }
}
