// Stand-in for XCL-Charts (org.xclcharts): the grid lines of the plot area.
package org.xclcharts.renderer.plot;

import android.graphics.Color;
import android.graphics.Paint;

public class PlotGrid {

    private final Paint horizontalLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint verticalLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean horizontalVisible;
    private boolean verticalVisible;

    public PlotGrid() {
        horizontalLinePaint.setColor(Color.rgb(180, 205, 230));
        verticalLinePaint.setColor(Color.rgb(180, 205, 230));
    }

    public Paint getHorizontalLinePaint() {
        return horizontalLinePaint;
    }

    public Paint getVerticalLinePaint() {
        return verticalLinePaint;
    }

    public void showHorizontalLines() {
        horizontalVisible = true;
    }

    public void hideHorizontalLines() {
        horizontalVisible = false;
    }

    public boolean isShowHorizontalLines() {
        return horizontalVisible;
    }

    public void showVerticalLines() {
        verticalVisible = true;
    }

    public void hideVerticalLines() {
        verticalVisible = false;
    }

    public boolean isShowVerticalLines() {
        return verticalVisible;
    }
}
