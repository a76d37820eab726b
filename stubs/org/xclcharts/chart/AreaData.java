// Stand-in for XCL-Charts (org.xclcharts): one area series: its name, values, line colour and the two
// colours of its area (start and end of the gradient).
package org.xclcharts.chart;

import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.line.PlotDot;

import java.util.List;

public class AreaData {

    private String key;
    private List<Double> dataSet;
    private int lineColor;
    private int areaBeginColor;
    private int areaEndColor;
    private boolean labelVisible = true;
    private boolean applyGradient;
    private final PlotDot plotDot = new PlotDot();

    public AreaData(String key, List<Double> dataSeries, int lineColor, int areaBeginColor, int areaEndColor) {
        this.key = key;
        this.dataSet = dataSeries;
        this.lineColor = lineColor;
        this.areaBeginColor = areaBeginColor;
        this.areaEndColor = areaEndColor;
        plotDot.setColor(lineColor);
    }

    public String getLineKey() {
        return key;
    }

    public List<Double> getLinePoint() {
        return dataSet;
    }

    public int getLineColor() {
        return lineColor;
    }

    public int getAreaBeginColor() {
        return areaBeginColor;
    }

    public int getAreaEndColor() {
        return areaEndColor;
    }

    public void setDotStyle(XEnum.DotStyle style) {
        plotDot.setDotStyle(style);
    }

    public PlotDot getPlotDot() {
        return plotDot;
    }

    public void setLabelVisible(boolean visible) {
        labelVisible = visible;
    }

    public boolean getLabelVisible() {
        return labelVisible;
    }

    public void setApplayGradient(boolean apply) {
        applyGradient = apply;
    }

    public boolean getApplayGradient() {
        return applyGradient;
    }
}
