// Stand-in for XCL-Charts (org.xclcharts): the paints and switches of an axis.
package org.xclcharts.renderer.axis;

import android.graphics.Color;
import android.graphics.Paint;

public class AxisBase {

    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickMarksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean axisLineVisible = true;
    private boolean tickMarksVisible = true;
    private boolean tickLabelVisible = true;

    public AxisBase() {
        axisPaint.setColor(Color.BLACK);
        axisPaint.setStrokeWidth(1f);
        tickMarksPaint.setColor(Color.BLACK);
        tickLabelPaint.setColor(Color.BLACK);
        tickLabelPaint.setTextSize(18f);
    }

    public Paint getAxisPaint() {
        return axisPaint;
    }

    public Paint getTickMarksPaint() {
        return tickMarksPaint;
    }

    public Paint getTickLabelPaint() {
        return tickLabelPaint;
    }

    public void setLabelPaintSize(float size) {
        tickLabelPaint.setTextSize(size);
    }

    public void showAxisLine() {
        axisLineVisible = true;
    }

    public void hideAxisLine() {
        axisLineVisible = false;
    }

    public boolean isShowAxisLine() {
        return axisLineVisible;
    }

    public void showTickMarks() {
        tickMarksVisible = true;
    }

    public void hideTickMarks() {
        tickMarksVisible = false;
    }

    public boolean isShowTickMarks() {
        return tickMarksVisible;
    }

    public void showAxisLabels() {
        tickLabelVisible = true;
    }

    public void hideAxisLabels() {
        tickLabelVisible = false;
    }

    public boolean isShowAxisLabels() {
        return tickLabelVisible;
    }
}
