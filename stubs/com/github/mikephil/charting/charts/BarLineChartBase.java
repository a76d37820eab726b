// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): base of the x/y charts: holds the axes and the grid/zoom switches,
// maps values to pixels and draws the axes, grid and legend plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDrawBorders;
    protected boolean mDrawGridBackground;
    protected int mGridBackgroundColor = Color.rgb(240, 240, 240);
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoom;
    protected float mVisibleXRangeMin;
    protected float mVisibleXRangeMax = Float.MAX_VALUE;
    protected float mScaleMinX = 1f;
    protected float mScaleMinY = 1f;

    protected float mXMin, mXMax, mYMin, mYMax;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    /**
     * The drag, scale and pinch switches are only stored here; nothing reads them, so this chart
     * never pans or zooms by touch, unlike MPAndroidChart.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /**
     * The range is stored but never read, so the visible x-range is not limited, unlike
     * MPAndroidChart, which narrows the viewport to it.
     */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRangeMin = minXRange;
        mVisibleXRangeMax = maxXRange;
    }

    /**
     * The minima are only stored; MPAndroidChart zooms the viewport to these minimum scales, while
     * this stub always draws the full range.
     */
    public void setScaleMinima(float scaleX, float scaleY) {
        mScaleMinX = scaleX;
        mScaleMinY = scaleY;
    }

    /** Works out the value ranges and the content area for this frame. */
    protected void prepare() {
        // Both y axes share one range built from all the data; in MPAndroidChart each axis gets
        // its own range from the data sets that depend on it.
        mXMin = mData.getXMin();
        mXMax = mData.getXMax();
        if (mXMax - mXMin < 1e-6f) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        if (mAxisLeft.isStartAtZero()) {
            yMin = Math.min(0f, yMin);
            yMax = Math.max(0f, yMax);
        }
        if (yMax - yMin < 1e-6f) {
            yMin -= 1f;
            yMax += 1f;
        }
        float space = (yMax - yMin) * 0.1f;
        mYMin = mAxisLeft.isStartAtZero() && yMin == 0f ? 0f : yMin - space;
        mYMax = yMax + space;

        float labelH = dp(mXAxis.getTextSize()) + dp(6f);
        float left = dp(mExtraLeft), top = dp(mExtraTop), right = dp(mExtraRight), bottom = dp(mExtraBottom);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += labelH;
            }
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                top += labelH;
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
            left += Math.max(mPaint.measureText(formatLabel(mYMax)), mPaint.measureText(formatLabel(mYMin))) + dp(5f);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            mPaint.setTextSize(dp(mAxisRight.getTextSize()));
            right += Math.max(mPaint.measureText(formatLabel(mYMax)), mPaint.measureText(formatLabel(mYMin))) + dp(5f);
        }
        if (mLegend.isEnabled()) {
            bottom += dp(mLegend.getTextSize()) + dp(8f);
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
    }

    protected float xToPx(float x) {
        RectF c = mViewPortHandler.getContentRect();
        return c.left + (x - mXMin) / (mXMax - mXMin) * c.width();
    }

    protected float yToPx(float y) {
        RectF c = mViewPortHandler.getContentRect();
        return c.bottom - (y - mYMin) / (mYMax - mYMin) * c.height();
    }

    protected String formatLabel(float v) {
        if (Math.abs(v - Math.round(v)) < 1e-4f) {
            return String.valueOf(Math.round(v));
        }
        return String.format(java.util.Locale.US, "%.1f", v);
    }

    /** Grid background, grid lines, axis lines, axis labels and borders. */
    protected void drawAxes(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(c, mPaint);
        }
        int xCount = mXAxis.getLabelCount();
        if (!mXAxis.isForceLabelsEnabled()) {
            xCount = Math.min(xCount, Math.max(2, Math.round(mXMax - mXMin) + 1));
        }
        if (mXAxis.isEnabled()) {
            for (int i = 0; i < xCount; i++) {
                float v = mXMin + i * (mXMax - mXMin) / (xCount - 1);
                float px = xToPx(v);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setColor(mXAxis.getGridColor());
                    mPaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
                    canvas.drawLine(px, c.top, px, c.bottom, mPaint);
                }
                if (mXAxis.isDrawLabelsEnabled()) {
                    mPaint.setColor(mXAxis.getTextColor());
                    mPaint.setTextSize(dp(mXAxis.getTextSize()));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    // BOTTOM_INSIDE labels go below the content here, and TOP_INSIDE and
                    // BOTH_SIDED labels go above it. MPAndroidChart draws the inside positions
                    // within the content and BOTH_SIDED labels on both sides.
                    boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                            || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE;
                    float py = bottom ? c.bottom + dp(mXAxis.getTextSize()) + dp(3f) : c.top - dp(4f);
                    canvas.drawText(formatLabel(v), px, py, mPaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setColor(mXAxis.getAxisLineColor());
                mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
                // Only one x-axis line is drawn: at the top for TOP, otherwise at the bottom.
                // MPAndroidChart draws both lines for BOTH_SIDED and the top line for TOP_INSIDE.
                float py = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? c.top : c.bottom;
                canvas.drawLine(c.left, py, c.right, py, mPaint);
            }
        }
        drawYAxis(canvas, mAxisLeft, c.left, Paint.Align.RIGHT, c.left - dp(5f));
        drawYAxis(canvas, mAxisRight, c.right, Paint.Align.LEFT, c.right + dp(5f));
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            // Border color and width are fixed here, while MPAndroidChart takes them from
            // setBorderColor and setBorderWidth.
            mPaint.setColor(Color.BLACK);
            mPaint.setStrokeWidth(dp(1f));
            canvas.drawRect(c, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float lineX, Paint.Align align, float textX) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            float v = mYMin + i * (mYMax - mYMin) / (count - 1);
            float py = yToPx(v);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                mPaint.setStrokeWidth(dp(axis.getGridLineWidth()));
                canvas.drawLine(c.left, py, c.right, py, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                mPaint.setColor(axis.getTextColor());
                mPaint.setTextSize(dp(axis.getTextSize()));
                mPaint.setTextAlign(align);
                canvas.drawText(formatLabel(v), textX, py + dp(axis.getTextSize()) / 3f, mPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            canvas.drawLine(lineX, c.top, lineX, c.bottom, mPaint);
        }
    }

    /** The form and label of each data set, in a row under the chart. */
    protected void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        float x = dp(mExtraLeft) + dp(5f);
        float size = dp(mLegend.getFormSize());
        float y = getHeight() - dp(mExtraBottom) - dp(4f);
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            mPaint.setColor(set.getColor());
            if (mLegend.getForm() == com.github.mikephil.charting.components.Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + size / 2f, y - size / 2f, size / 2f, mPaint);
            } else if (mLegend.getForm() != com.github.mikephil.charting.components.Legend.LegendForm.NONE) {
                canvas.drawRect(x, y - size, x + size, y, mPaint);
            }
            x += size + dp(3f);
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(set.getLabel(), x, y, mPaint);
            x += mPaint.measureText(set.getLabel()) + dp(10f);
        }
    }
}
