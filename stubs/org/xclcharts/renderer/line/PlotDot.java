// Stand-in for XCL-Charts (org.xclcharts): the style of a point (shape, colour, radius).
package org.xclcharts.renderer.line;

import android.graphics.Color;

import org.xclcharts.renderer.XEnum;

public class PlotDot {

    private XEnum.DotStyle dotStyle = XEnum.DotStyle.DOT;
    private int color = Color.BLACK;
    private float dotRadius = 5f;

    public void setDotStyle(XEnum.DotStyle style) {
        dotStyle = style;
    }

    public XEnum.DotStyle getDotStyle() {
        return dotStyle;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setDotRadius(float radius) {
        dotRadius = radius;
    }

    public float getDotRadius() {
        return dotRadius;
    }
}
