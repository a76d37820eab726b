// Stand-in for XCL-Charts (org.xclcharts): the legend of the series keys.
package org.xclcharts.renderer.plot;

import android.graphics.Color;
import android.graphics.Paint;

public class PlotLegend {

    private boolean visible = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlotLegend() {
        paint.setColor(Color.BLACK);
        paint.setTextSize(18f);
    }

    public void show() {
        visible = true;
    }

    public void hide() {
        visible = false;
    }

    public boolean isShow() {
        return visible;
    }

    public Paint getPaint() {
        return paint;
    }
}
