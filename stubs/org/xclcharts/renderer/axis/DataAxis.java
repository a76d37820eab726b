// Stand-in for XCL-Charts (org.xclcharts): the value (y) axis: its range and what is shown of it.
package org.xclcharts.renderer.axis;

public class DataAxis extends AxisBase {

    private double axisMax = 100d;
    private double axisMin = 0d;

    public void setAxisMax(double max) {
        axisMax = max;
    }

    public double getAxisMax() {
        return axisMax;
    }

    public void setAxisMin(double min) {
        axisMin = min;
    }

    public double getAxisMin() {
        return axisMin;
    }

    public double getAxisRange() {
        return axisMax - axisMin;
    }
}
