// Stand-in for XCL-Charts (org.xclcharts): a custom reference line (label, value, colour, width).
package org.xclcharts.chart;

public class CustomLineData {

    private String label;
    private Double value;
    private int color;
    private int lineStroke;

    public CustomLineData(String label, Double value, int color, int lineStroke) {
        this.label = label;
        this.value = value;
        this.color = color;
        this.lineStroke = lineStroke;
    }

    public String getLabel() {
        return label;
    }

    public Double getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }

    public int getLineStroke() {
        return lineStroke;
    }
}
