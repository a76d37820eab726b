/*
 * Builds MPAndroidChart LineData for one or two series and gives a LineChart a fixed look. Callers
 * first set the static series labels, then build data with one of the init methods, then pass that
 * data to initDataStyle. initDataStyle styles the chart, attaches the data and redraws it. The
 * labels are static, so every chart built later shares them until they are set again.
 */
package com.lemon.accountagent.cash.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lemon.accountagent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 曲线图工具类
 */

public class CommenLineChartManager {

    /**
     * Label for the first series, read when a data set is built; it stays null until setLineName
     * is called.
     */
    private static String lineName;
    /**
     * Label for the second series of the two-line chart, set through setLineName1.
     */
    private static String lineName1;

    /**
     * 初始化数据样式 单条线
     */
    public static LineData initSingleLineChart(Context context, List<Entry> dataSet, String paramsTxt, List<Integer> colors, List<Integer> textColors) {

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(dataSet, lineName);
        set1.setLineWidth(1f);            //线的宽度
        set1.setCircleSize(3f);            //  设置显示的圆圈大小(圈实心处大小)
        set1.setColor(Color.rgb(7, 128, 216));    // 设置曲线颜色
        // Circle and value-text colors come from the caller's lists, and the library cycles
        // through a list that holds fewer colors than there are points.
        set1.setCircleColors(colors);
        set1.setHighLightColor(Color.GREEN);    //	拖动显示相应的数据 点击线,点击四周竖直线.
        set1.setHighlightEnabled(false);
        set1.setValueTextColors(textColors);      //设置线上点的数据颜色
        set1.setValueTextSize(11f);


        // create a data object with the datasets
        LineData lineData = new LineData(set1);
        // Every value label in this data is formatted by a MyLineValueFormatter built from
        // paramsTxt.
        lineData.setValueFormatter(new MyLineValueFormatter(paramsTxt));//自定义数据格式化

        return lineData;
    }


    /**
     * 初始化数据样式 两条线
     */
    public static LineData initDoubleLineChart(Context mContext, LineChart lineChart, int count, float[] squareNumArray, float[] totalPrice) {
        ArrayList<String> xValues = new ArrayList<>();
        // Example: a count of 3 gives the labels 1:00, 2:00 and 3:00.
        for (int i = 0; i < count; i++) {
            xValues.add((i + 1) + ":00");
        }

        // y轴的集合
        ArrayList<Entry> yValues = new ArrayList<>();
        // X positions start at 1, so element i sits at x = i + 1. Both arrays must hold at least
        // count values, or indexing throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < count; i++) {
            Entry entry = new Entry(i + 1, squareNumArray[i]);
            yValues.add(entry);
        }

        ArrayList<Entry> yValues2 = new ArrayList<>();
        // The second series uses the same x positions as the first, so the two lines line up point
        // for point.
        for (int i = 0; i < count; i++) {
            Entry entry = new Entry(i + 1, totalPrice[i]);
            yValues2.add(entry);
        }

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(yValues, lineName);
        set1.setLineWidth(1.75f); // 线宽
        set1.setCircleSize(2.0f);// 显示的圆形大小
        set1.setColor(ContextCompat.getColor(mContext,R.color.charRed));// 显示颜色
        set1.setCircleColor(ContextCompat.getColor(mContext,R.color.charRed));// 圆形的颜色
        set1.setCircleColorHole(ContextCompat.getColor(mContext,R.color.charLightRed)); // 圆形的中心颜色
        set1.setCircleRadius(4.0f); // 设置圆形的大小
        set1.setCircleHoleRadius(3f);
        set1.setHighLightColor(Color.GREEN); // 高亮的线的颜色
        set1.setHighlightEnabled(true);
        set1.setValueTextColor(Color.rgb(89, 194, 230));
        set1.setValueTextSize(8f);
        // Values are not drawn on the points, so the value text color and size only take effect if
        // drawing is turned back on.
        set1.setDrawValues(false);

        LineDataSet set2 = new LineDataSet(yValues2, lineName1);
        set2.setLineWidth(1.75f); // 线宽
        set2.setCircleSize(2.0f);// 显示的圆形大小
        set2.setColor(ContextCompat.getColor(mContext,R.color.charBlue));// 显示颜色
        set2.setCircleColor(ContextCompat.getColor(mContext,R.color.charBlue));// 圆形的颜色
        set2.setCircleColorHole(ContextCompat.getColor(mContext,R.color.charLightBlue)); // 圆形的中心颜色
        set2.setCircleRadius(4.0f); // 设置圆形的大小
        set2.setCircleHoleRadius(3f);
        set2.setHighLightColor(Color.GREEN); // 高亮的线的颜色
        set2.setHighlightEnabled(true);
        set2.setValueTextColor(Color.rgb(252, 76, 122));
        set2.setValueTextSize(8f);
        set2.setDrawValues(false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);

        // Order in dataSets fixes the draw order and index: set1 (red, lineName) is index 0 and
        // set2 (blue, lineName1) is index 1.
        LineData lineData = new LineData(dataSets);

        return lineData;
    }

    /**
     * 初始化图表样式及数据
     *
     * @param lineChart
     * @param lineData
     */
    public static void initDataStyle(LineChart lineChart, LineData lineData, Context context) {
        lineChart.setDrawBorders(false);                //是否在折线图上添加边框
        lineChart.setDrawGridBackground(false);

        // Adds padding in dp around the plot: 32 on the left, top and right, and 20 at the bottom.
        lineChart.setExtraOffsets(32f, 32f, 32f, 20f);

        //设置网格背景色(半透明)
        lineChart.setGridBackgroundColor(0x70888888);
        //是否允许触摸
        lineChart.setTouchEnabled(true);
        //是否允许拖拽
        lineChart.setDragEnabled(false);
        //是否允许缩放
        lineChart.setScaleEnabled(false);//如果禁用,扩展可以在x轴和y轴分别完成
        //是否启用捏拉缩放
        lineChart.setPinchZoom(false);
        lineChart.setBackgroundColor(Color.WHITE);
        //设置完属性，最后设置数据，完成图表初始化
        lineChart.setData(lineData);

        //设置比例图标示
        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.SQUARE);//样式
        legend.setFormSize(6f);//图例形状大小
        legend.setTextColor(Color.GRAY);//颜色
        legend.setEnabled(false);

        // Called after setData because the visible range works on the chart's current data. The
        // view shows between 1 and 12 x units, and with dragging and scaling off the user cannot
        // move outside that window.
        lineChart.setVisibleXRange(1, 12);//最多可见点数
        XAxis xAxis=lineChart.getXAxis();
        xAxis.setAxisLineWidth(1f);//轴宽
        xAxis.setGridLineWidth(1f);//网格线宽
        xAxis.setTextColor(Color.BLACK);//标签文字颜色
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴位置
        xAxis.setTextSize(15f);
        // With force set to true, exactly 12 evenly spaced labels are drawn, and they may fall
        // between data points rather than on them.
        xAxis.setLabelCount(12,true);//x轴最多显示的数量
        xAxis.setDrawAxisLine(false);//是否绘制轴线
        xAxis.setDrawGridLines(false);//设置x轴网格线
        xAxis.setDrawLabels(true);//绘制标签 指x轴上的对应数值

        YAxis yAxisLeft = lineChart.getAxisLeft();
        YAxis yAxisRight = lineChart.getAxisRight();

        // The left axis minimum follows the data instead of being pinned to zero, so the lines can
        // use the full height.
        yAxisLeft.setStartAtZero(false);//设置零点是否和最小值一样

        yAxisLeft.setDrawAxisLine(false);//y轴线
        yAxisLeft.setDrawGridLines(false);//不加网格线y轴
        yAxisLeft.setDrawLabels(false);

        yAxisRight.setDrawAxisLine(false);
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setDrawLabels(false);

        // Redraws after all settings. The scale minima of 1 and a refresh with an identity Matrix
        // then clear any zoom or pan left from earlier data, so the chart starts unzoomed.
        lineChart.invalidate();
        lineChart.setScaleMinima(1f,1f);
        lineChart.getViewPortHandler().refresh(new Matrix(), lineChart, true);

    }

    /**
     * Must be called before building data, because the label is read when the LineDataSet is
     * constructed.
     */
    public static void setLineName(String lineName) {
        CommenLineChartManager.lineName = lineName;
    }

    public static void setLineName1(String lineName1) {
        CommenLineChartManager.lineName1 = lineName1;
    }
}
