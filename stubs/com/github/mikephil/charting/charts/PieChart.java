// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): a pie chart: the slices of the data set drawn as arcs, with an
// optional hole and centre text; a tap selects the slice under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int holeColor = Color.WHITE;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private int centerTextColor = Color.BLACK;
    private float centerTextSize = 12f;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private boolean rotationEnabled = true;
    private float rotationAngle = 270f;
    private boolean highlightPerTap = true;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBox = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    /** Centre text size in dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** Entry label size in dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    /**
     * The flag is only stored: no touch turns the pie here, while MPAndroidChart rotates it by
     * dragging when this is enabled.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    private float radius() {
        float w = getWidth() - dp(mExtraLeft) - dp(mExtraRight);
        float h = getHeight() - dp(mExtraTop) - dp(mExtraBottom);
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        float shift = set == null ? 0f : dp(set.getSelectionShift());
        return Math.max(0f, Math.min(w, h) / 2f - shift);
    }

    private float centerX() {
        return dp(mExtraLeft) + (getWidth() - dp(mExtraLeft) - dp(mExtraRight)) / 2f;
    }

    private float centerY() {
        return dp(mExtraTop) + (getHeight() - dp(mExtraTop) - dp(mExtraBottom)) / 2f;
    }

    private boolean isHighlighted(int index) {
        if (!valuesToHighlight()) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    /**
     * No legend is drawn for the pie, though getLegend() is kept; MPAndroidChart draws it.
     */
    @Override
    protected void drawChart(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float r = radius();
        float cx = centerX();
        float cy = centerY();
        if (set != null && sum > 0f) {
            float angle = rotationAngle;
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry e = set.getEntryForIndex(i);
                float sweep = Math.abs(e.getY()) / Math.abs(sum) * 360f;
                float rr = isHighlighted(i) && set.isHighlightEnabled() ? r + dp(set.getSelectionShift()) : r;
                circleBox.set(cx - rr, cy - rr, cx + rr, cy + rr);
                paint.setColor(set.getColor(i));
                float space = Math.min(dp(set.getSliceSpace()), sweep / 2f);
                canvas.drawArc(circleBox, angle + space / 2f, Math.max(0f, sweep - space), true, paint);
                angle += sweep;
            }
            if (drawHole) {
                paint.setColor(holeColor);
                paint.setAlpha(100);
                canvas.drawCircle(cx, cy, r * transparentCircleRadius / 100f, paint);
                paint.setAlpha(255);
                paint.setColor(holeColor);
                canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint);
            }
            angle = rotationAngle;
            float labelR = drawHole ? r * (1f + holeRadius / 100f) / 2f : r * 0.65f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry e = set.getEntryForIndex(i);
                float sweep = Math.abs(e.getY()) / Math.abs(sum) * 360f;
                double mid = Math.toRadians(angle + sweep / 2f);
                float lx = cx + (float) (labelR * Math.cos(mid));
                float ly = cy + (float) (labelR * Math.sin(mid));
                paint.setTextAlign(Paint.Align.CENTER);
                if (set.isDrawValuesEnabled()) {
                    float v = usePercentValues ? e.getY() / sum * 100f : e.getY();
                    paint.setColor(set.getValueTextColor(i));
                    paint.setTextSize(dp(set.getValueTextSize()));
                    canvas.drawText(set.getValueFormatter().getFormattedValue(v, e, 0, mViewPortHandler), lx, ly, paint);
                    ly += dp(set.getValueTextSize());
                }
                if (drawEntryLabels && e.getLabel() != null && !e.getLabel().isEmpty()) {
                    paint.setColor(entryLabelColor);
                    paint.setTextSize(dp(entryLabelTextSize));
                    canvas.drawText(e.getLabel(), lx, ly, paint);
                }
                angle += sweep;
            }
        }
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(dp(centerTextSize));
            paint.setTextAlign(Paint.Align.CENTER);
            // The centre text is drawn as one plain line, so spans and line breaks are dropped.
            // MPAndroidChart lays it out in the hole with a StaticLayout, so it wraps and keeps
            // its styling.
            canvas.drawText(centerText.toString(), cx, cy + dp(centerTextSize) / 3f, paint);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (!highlightPerTap || mData == null || mData.getDataSet() == null) {
            return null;
        }
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float dx = x - centerX();
        float dy = y - centerY();
        float dist = (float) Math.sqrt(dx * dx + dy * dy);
        float r = radius();
        if (sum <= 0f || dist > r || (drawHole && dist < r * holeRadius / 100f)) {
            return null;
        }
        float touch = (float) Math.toDegrees(Math.atan2(dy, dx));
        float rel = ((touch - rotationAngle) % 360f + 360f) % 360f;
        float acc = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            acc += Math.abs(set.getEntryForIndex(i).getY()) / Math.abs(sum) * 360f;
            if (rel < acc) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight high) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        int index = (int) high.getX();
        if (set == null || index < 0 || index >= set.getEntryCount()) {
            return null;
        }
        return set.getEntryForIndex(index);
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float angle = rotationAngle;
        int index = (int) high.getX();
        for (int i = 0; i < index; i++) {
            angle += Math.abs(set.getEntryForIndex(i).getY()) / Math.abs(sum) * 360f;
        }
        angle += Math.abs(set.getEntryForIndex(index).getY()) / Math.abs(sum) * 180f;
        double a = Math.toRadians(angle);
        float r = radius() * 0.7f;
        return new float[]{centerX() + (float) (r * Math.cos(a)), centerY() + (float) (r * Math.sin(a))};
    }
}
