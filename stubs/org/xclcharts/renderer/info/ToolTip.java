// Stand-in for XCL-Charts (org.xclcharts): the info box shown at a point: rows of (dot, text, paint).
package org.xclcharts.renderer.info;

import android.graphics.Color;
import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.line.PlotDot;

import java.util.ArrayList;
import java.util.List;

public class ToolTip {

    public static class Row {
        public final PlotDot dot;
        public final String text;
        public final Paint paint;

        Row(PlotDot dot, String text, Paint paint) {
            this.dot = dot;
            this.text = text;
            this.paint = paint;
        }
    }

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Row> rows = new ArrayList<>();
    private XEnum.DyInfoStyle infoStyle = XEnum.DyInfoStyle.RECT;
    private Paint.Align align = Paint.Align.RIGHT;
    private float margin = 5f;
    private float rowSpan = 5f;
    private float currentX = -1f;
    private float currentY = -1f;

    public ToolTip() {
        backgroundPaint.setColor(Color.WHITE);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public Paint getBackgroundPaint() {
        return backgroundPaint;
    }

    public Paint getBorderPaint() {
        return borderPaint;
    }

    public void setInfoStyle(XEnum.DyInfoStyle style) {
        infoStyle = style;
    }

    public XEnum.DyInfoStyle getInfoStyle() {
        return infoStyle;
    }

    public void setAlign(Paint.Align align) {
        this.align = align;
    }

    public Paint.Align getAlign() {
        return align;
    }

    public void setMargin(float margin) {
        this.margin = margin;
    }

    public float getMargin() {
        return margin;
    }

    public void setRowSpan(float span) {
        rowSpan = span;
    }

    public float getRowSpan() {
        return rowSpan;
    }

    /** Where the box is shown; a negative position hides it. */
    public void setCurrentXY(float x, float y) {
        currentX = x;
        currentY = y;
    }

    public float getCurrentX() {
        return currentX;
    }

    public float getCurrentY() {
        return currentY;
    }

    public void addToolTip(PlotDot dot, String text, Paint paint) {
        rows.add(new Row(dot, text, paint));
    }

    public void addToolTip(String text, Paint paint) {
        rows.add(new Row(null, text, paint));
    }

    public void clearData() {
        rows.clear();
    }

    public List<Row> getRows() {
        return rows;
    }
}
