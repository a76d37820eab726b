// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): a line chart: each data set drawn as a polyline with its circles
// and values; a tap selects the nearest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepare();
        drawAxes(canvas);
        RectF c = mViewPortHandler.getContentRect();
        Path path = new Path();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            path.reset();
            // Points are always joined by straight segments; MPAndroidChart also draws cubic and
            // stepped lines and filled areas when the set asks for them.
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(xToPx(e.getX()), yToPx(e.getY()));
                } else {
                    path.lineTo(xToPx(e.getX()), yToPx(e.getY()));
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = xToPx(e.getX());
                float py = yToPx(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(px, py, dp(set.getCircleRadius()), mPaint);
                    if (set.getCircleHoleRadius() < set.getCircleRadius()) {
                        mPaint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(px, py, dp(set.getCircleHoleRadius()), mPaint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(set.getValueTextColor(i));
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    String text = set.getValueFormatter().getFormattedValue(e.getY(), e, s, mViewPortHandler);
                    canvas.drawText(text, px, py - dp(set.getCircleRadius()) - dp(3f), mPaint);
                }
            }
        }
        if (valuesToHighlight()) {
            for (Highlight h : mIndicesToHighlight) {
                ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
                Entry e = getEntryForHighlight(h);
                if (set == null || e == null || !set.isHighlightEnabled()) {
                    continue;
                }
                float px = xToPx(e.getX());
                float py = yToPx(e.getY());
                h.setDraw(px, py);
                mPaint.setColor(set.getHighLightColor());
                mPaint.setStrokeWidth(dp(0.5f));
                canvas.drawLine(px, c.top, px, c.bottom, mPaint);
                canvas.drawLine(c.left, py, c.right, py, mPaint);
            }
        }
        drawLegend(canvas);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        prepare();
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (!set.isVisible() || !set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(xToPx(e.getX()) - x);
                float dy = Math.abs(yToPx(e.getY()) - y);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                    best.setDraw(xToPx(e.getX()), yToPx(e.getY()));
                }
            }
        }
        // The 500 dp limit is checked on the horizontal distance alone; MPAndroidChart checks the
        // straight-line distance to the point against its maximum highlight distance, which is 500
        // dp by default.
        if (best != null && bestDx > dp(500f)) {
            return null;
        }
        return best;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight high) {
        ILineDataSet set = mData == null ? null : mData.getDataSetByIndex(high.getDataSetIndex());
        if (set == null) {
            return null;
        }
        Entry found = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == high.getX()) {
                if (e.getY() == high.getY()) {
                    return e;
                }
                if (found == null) {
                    found = e;
                }
            }
        }
        return found;
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        Entry e = getEntryForHighlight(high);
        return new float[]{xToPx(e.getX()), yToPx(e.getY())};
    }
}
