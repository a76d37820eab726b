/*
 * Draws a two-series area chart over the last twelve months and shows a vertical guide line and a
 * tooltip for the month under the finger. resetView stores the raw lists, rebuilds the area series
 * and restyles the chart through chartRender, and render then hands drawing to the AreaChart.
 * Month labels are built once at construction. onTouchEvent maps the touch x to one of those
 * twelve columns using the same padding that chartRender gives the chart, so the two must stay in
 * step. dispatchTouchEvent keeps horizontal drags in this view and lets vertical drags go to the
 * parent.
 */
package com.lemon.accountagent.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.lemon.accountagent.R;
import com.lemon.accountagent.util.Logger;

import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.AreaChart;
import org.xclcharts.chart.AreaData;
import org.xclcharts.chart.CustomLineData;
import org.xclcharts.common.DensityUtil;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.line.PlotDot;
import org.xclcharts.view.ChartView;

public class MainChartView extends ChartView {
    private String TAG = "XYAxis";
    /**
     * Single chart object shared by every method; data, styling, guide line and tooltip all live
     * on it.
     */
    private AreaChart chart = new AreaChart();

    //标签集合
    private LinkedList<String> mLabels = new LinkedList<String>();
    /**
     * Area series built by resetView; only the first two input lists become series.
     */
    private LinkedList<AreaData> mDataset = new LinkedList<AreaData>();

    private List<CustomLineData> mCustomLineDataset = new LinkedList<CustomLineData>();

    private float lastX;
    private float lastY;

    private float touchSlop;

    /**
     * Raw lists as passed to resetView, kept for the axis maximum and for tooltip values by column
     * index; null until resetView runs.
     */
    private List<Double>[] datas;
    /**
     * 0 or 1 picks the series and tooltip names; any other value leaves the names empty.
     */
    private int modeType;
    /**
     * currentMonth is 1-based (1 to 12). chartLabels sets it together with currentYear, and both
     * are used to tell which labels belong to the previous year.
     */
    private int currentMonth;
    private int currentYear;

    /**
     * Touch geometry, computed on the first touch and reused for later ones: the left and right
     * plot edges in px, the column spacing, and the tooltip's y.
     */
    private float startX;
    private float endX;
    private float perDis;
    private float centerY;
    private boolean isMeasure;

    public MainChartView(Context context) {
        super(context);
        initView();
    }

    public MainChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MainChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        chartLabels();
        // A movement shorter than this distance in px is not treated as a drag in
        // dispatchTouchEvent.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Each list is read by column index against mLabels, so index 0 is the oldest month.
     */
    public void resetView(int type, List<Double>... lists) {
        this.modeType = type;
        this.datas = lists;
        mDataset.clear();
        for (int i = 0; i < lists.length; i++) {
            List<Double> list = lists[i];
            String name = "";
            if (modeType == 0) {
                name = i == 0 ? "小规模纳税人" : "一般纳税人";
            } else if (modeType == 1) {
                name = i == 0 ? "新增客户" : "流失客户";
            }
            // Lists past the second are still kept in datas and counted for the axis max, but they
            // get no area.
            if (i == 0) {
                AreaData area1 = new AreaData(name, list, ContextCompat.getColor(getContext(), R.color.color3), ContextCompat.getColor(getContext(), R.color.color4), ContextCompat.getColor(getContext(), R.color.color5));
                area1.setDotStyle(XEnum.DotStyle.HIDE);
                area1.setLabelVisible(false);
                area1.setApplayGradient(true);
                mDataset.add(area1);
            } else if (i == 1) {
                AreaData area2 = new AreaData(name, list, ContextCompat.getColor(getContext(), R.color.color0), ContextCompat.getColor(getContext(), R.color.color1), ContextCompat.getColor(getContext(), R.color.color2));
                area2.setDotStyle(XEnum.DotStyle.HIDE);
                area2.setLabelVisible(false);
                area2.setApplayGradient(true);
                mDataset.add(area2);
            }
        }

        // chartRender runs again on each reset so the Y-axis max follows the new data.
        chartRender();
        // Hiding the guide line and moving the tooltip to (-1, -1) clears any selection left over
        // from the previous data.
        chart.hideDyLine();
        chart.getToolTip().setCurrentXY(-1, -1);
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Showing the guide line on down lets onTouchEvent place it, since onTouchEvent only
            // acts while the line is visible.
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                chart.showDyLine();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - lastX);
                float dy = Math.abs(event.getY() - lastY);
                // Nothing is decided until the finger moves past touchSlop in either direction, so
                // small jitter still reaches the chart.
                if (dx > touchSlop || dy > touchSlop) {
                    // A mostly vertical drag returns false, so this view gets no more of the
                    // gesture and the parent can scroll. A mostly horizontal drag stops the parent
                    // from taking the gesture over.
                    if (dx < dy) {
                        return false;
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Gives interception back to the parent once the gesture ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //图所占范围大小
        chart.setChartRange(w, h);
    }

    //设置图表数据
    private void chartRender() {
        // Any exception here is logged and the rest of the styling is skipped. For example, an
        // empty list in datas makes Collections.max throw before the axis is set.
        try {
            chart.setApplyBackgroundColor(false);
            //设置绘图区默认缩进px值,留置空间显示Axis,Axistitle....
            int[] ltrb = getBarLnDefaultSpadding();
            chart.setPadding(ltrb[0], ltrb[1], ltrb[2], ltrb[3]);

            //标签集合
            chart.setCategories(mLabels);
            //数据集合
            chart.setDataSource(mDataset);
            chart.setPlotPanMode(XEnum.PanMode.HORIZONTAL);

            // Starting at 1.0 keeps the axis max at 1.1 or more when all values are zero or below.
            // With a largest value of 50 the axis max becomes 55, which leaves 10% headroom.
            double maxValue = 1.0;
            if (datas != null) {
                for (int i = 0; i < datas.length; i++) {
                    maxValue = Math.max(maxValue, Collections.max(datas[i]));
                }
            }

            chart.getDataAxis().setAxisMax(maxValue * 1.1);//设置Y轴最大值
            chart.getDataAxis().setAxisMin(-0.01);//设置Y轴最小值 负值
            chart.getCategoryAxis().getAxisPaint().setColor(Color.rgb(246, 246, 246));
            chart.getCategoryAxis().getAxisPaint().setStrokeWidth(2);
            chart.getCategoryAxis().showAxisLine();
            chart.getCategoryAxis().showTickMarks();
            // Tick marks are drawn in a fully transparent colour, so they keep their place but do
            // not show.
            chart.getCategoryAxis().getTickMarksPaint().setColor(Color.argb(0, 0, 0, 0));
            chart.getCategoryAxis().getTickLabelPaint().setColor(Color.rgb(153, 153, 153));
            chart.getCategoryAxis().setLabelPaintSize(23);
            //绘制区网格
            chart.getPlotGrid().hideHorizontalLines();
            chart.getPlotGrid().getVerticalLinePaint().setColor(Color.rgb(246, 246, 246));
            chart.getPlotGrid().getVerticalLinePaint().setStrokeWidth(2);
            chart.getPlotGrid().showVerticalLines();
            chart.getDataAxis().hideAxisLine();
            chart.getDataAxis().hideTickMarks();
            chart.setAreaAlpha(100);
            chart.getPlotLegend().hide();
            //激活点击监听
            chart.ActiveListenItemClick();
            //扩大点击监听范围
            chart.extPointClickRange(5);
            // Sets the guide line to vertical; onTouchEvent only moves it while getDyLineVisible
            // is true.
            chart.showDyLine();
            chart.getDyLine().setDyLineStyle(XEnum.DyLineStyle.Vertical);
            chart.getDyLine().getLinePaint().setColor(Color.rgb(184, 188, 255));
            chart.getDyLine().getLinePaint().setStrokeWidth(3);
            //tips
            chart.getToolTip().getBackgroundPaint().setAlpha(1);
            chart.getToolTip().setInfoStyle(XEnum.DyInfoStyle.ROUNDRECT);
            chart.getToolTip().setMargin(DensityUtil.dip2px(getContext(), 10));
            chart.getToolTip().getBackgroundPaint().setColor(Color.rgb(255, 255, 255));
            chart.getToolTip().getBorderPaint().setColor(Color.rgb(250, 250, 250));
            chart.getToolTip().setRowSpan(DensityUtil.dip2px(getContext(), 3));
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
    }

    //留出空间，以显示Axis,Axistitle....
    protected int[] getBarLnDefaultSpadding() {
        // Padding in px as left, top, right, bottom. onTouchEvent reads the left and right values
        // to find the plot edges, so a change here moves both the plot and the touch mapping.
        int[] ltrb = new int[4];
        ltrb[0] = (int) DensityUtil.dip2px(getContext(), 10);   //left
        ltrb[1] = (int) DensityUtil.dip2px(getContext(), 10);   //top
        ltrb[2] = (int) DensityUtil.dip2px(getContext(), 10);       //right
        ltrb[3] = (int) DensityUtil.dip2px(getContext(), 20);    //bottom
        return ltrb;
    }

    //设置标签：从下个月开始的最近12个月
    private void chartLabels() {
        mLabels.clear();
        // Calendar.MONTH is 0-based, hence the +1.
        currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        currentYear = Calendar.getInstance().get(Calendar.YEAR);

        // Labels run from the month after the current one up to the current month, always twelve
        // entries. In March this gives 4月 to 12月, then 1月 to 3月.
        for (int i = currentMonth + 1; i < 13; i++) {
            mLabels.add(i + "月");
        }
        for (int i = 1; i <= currentMonth; i++) {
            mLabels.add(i + "月");
        }
    }

    @Override
    public void render(Canvas canvas) {
        try {
            // Drawing errors are logged here and do not propagate out of render.
            chart.render(canvas);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //防止继承后不再触发
        super.onTouchEvent(event);

        // Plot edges come from the measured size and the default padding. Twelve labels span
        // eleven gaps, so perDis is the plot width divided by 11. With a 1000 px width and 30 px
        // side padding, startX is 30, endX is 970 and perDis is about 85.5.
        if (!isMeasure) {
            int[] padding = getBarLnDefaultSpadding();
            startX = padding[0];
            endX = getMeasuredWidth() - padding[2];
            perDis = (endX - startX) / 11;
            // Uses integer division: a 500 px height gives 500 / 5 * 3 = 300.
            centerY = (getMeasuredHeight() / 5) * 3;
            isMeasure = true;
        }

        Logger.d(TAG, "触发监听 x：" + event.getX() + "  startx：" + startX + "  endx:" + endX + "  perDis:" + perDis);

        if (chart.getDyLineVisible()) {
            // Truncation picks the column at or left of the finger, and clamping keeps it in
            // 0..11. With the numbers above, x = 300 gives 270 / 85.5 ≈ 3.2, so column 3, and the
            // line snaps to x ≈ 286.
            int currentPos = (int) ((event.getX() - startX) / perDis);
            currentPos = Math.max(0, Math.min(currentPos, mLabels.size() - 1));
            float currentX = startX + (currentPos * perDis);
            chart.getDyLine().setCurrentXY(currentX, event.getY());
            int currentM = Integer.parseInt(mLabels.get(currentPos).replace("月", ""));
            // Zero-pads single-digit months, so 5 becomes "05".
            String currentMonthStr = currentM >= 10 ? currentM + "" : "0" + currentM;
            int year = currentYear;
            // A label month later than the current month belongs to last year. In March, 5月 is
            // shown with the previous year.
            if (currentM > currentMonth) {
                year--;
            }

            // Requires at least two lists and a value at this column in both, since the tooltip
            // reads datas[0] and datas[1] directly.
            boolean hasData = datas != null && datas.length > 1
                    && currentPos < datas[0].size() && currentPos < datas[1].size();
            if (hasData && chart.getDyLine().isInvalidate()) {
                chart.getToolTip().setCurrentXY(currentX, centerY);
                // Tooltip rows are cleared and rebuilt on each touch: a bold date header with a
                // hidden dot, then one row for each series.
                chart.getToolTip().clearData();

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setAntiAlias(true);
                paint.setColor(Color.rgb(13, 13, 13));
                paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
                paint.setTextSize(DensityUtil.dip2px(getContext(), 13));
                PlotDot dot = new PlotDot();
                dot.setDotStyle(XEnum.DotStyle.HIDE);
                dot.setColor(Color.rgb(0, 0, 0));
                chart.getToolTip().addToolTip(dot, year + "-" + currentMonthStr, paint);

                String info1 = "";
                String info2 = "";

                if (modeType == 0) {
                    info1 = "小规模纳税人:" + datas[0].get(currentPos).intValue();
                    info2 = "一般纳税人:" + datas[1].get(currentPos).intValue();
                } else if (modeType == 1) {
                    info1 = "新增客户:" + datas[0].get(currentPos).intValue();
                    info2 = "流失客户:" + datas[1].get(currentPos).intValue();
                }

                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setAntiAlias(true);
                paint.setColor(Color.rgb(13, 13, 13));
                paint.setTextSize(DensityUtil.dip2px(getContext(), 12));

                dot = new PlotDot();
                dot.setDotStyle(XEnum.DotStyle.DOT);
                dot.setDotRadius(DensityUtil.dip2px(getContext(), 2));
                dot.setColor(Color.rgb(33, 92, 254));
                chart.getToolTip().addToolTip(dot, info1, paint);

                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setAntiAlias(true);
                paint.setColor(Color.rgb(13, 13, 13));
                paint.setTextSize(DensityUtil.dip2px(getContext(), 12));

                dot = new PlotDot();
                dot.setDotStyle(XEnum.DotStyle.DOT);
                dot.setDotRadius(DensityUtil.dip2px(getContext(), 2));
                dot.setColor(Color.rgb(254, 141, 68));
                chart.getToolTip().addToolTip(dot, info2, paint);

                // Columns 0 to 6 align the tooltip right, and columns 7 to 11 align it left.
                if (currentPos <= 6) {
                    chart.getToolTip().setAlign(Paint.Align.RIGHT);
                } else {
                    chart.getToolTip().setAlign(Paint.Align.LEFT);
                }
                invalidate();
            }
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }
}
