// Stand-in for XCL-Charts (org.xclcharts): the cross-hair line that follows the touch point.
package org.xclcharts.renderer.info;

import android.graphics.Color;
import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;

public class DyLine {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private XEnum.DyLineStyle style = XEnum.DyLineStyle.Cross;
    private float currentX = -1f;
    private float currentY = -1f;
    private boolean invalidate;

    public DyLine() {
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(2f);
    }

    public Paint getLinePaint() {
        return linePaint;
    }

    public void setDyLineStyle(XEnum.DyLineStyle style) {
        this.style = style;
    }

    public XEnum.DyLineStyle getDyLineStyle() {
        return style;
    }

    /** Moves the line; isInvalidate() then tells whether the position changed. */
    public void setCurrentXY(float x, float y) {
        invalidate = x != currentX || y != currentY;
        currentX = x;
        currentY = y;
    }

    public boolean isInvalidate() {
        return invalidate;
    }

    public float getCurrentX() {
        return currentX;
    }

    public float getCurrentY() {
        return currentY;
    }
}
