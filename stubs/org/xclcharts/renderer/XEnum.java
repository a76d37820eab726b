// Stand-in for XCL-Charts (org.xclcharts): the option enums used by the charts.
package org.xclcharts.renderer;

public class XEnum {

    public enum DotStyle {
        HIDE, DOT, RING, TRIANGLE, RECT, PRISMATIC, X, CROSS, RING2, DOT2
    }

    public enum PanMode {
        HORIZONTAL, VERTICAL, FREE
    }

    public enum DyLineStyle {
        Horizontal, Vertical, Cross, BackwardsVertical, BackwardsHorizontal
    }

    public enum DyInfoStyle {
        RECT, ROUNDRECT, CIRCLE, ELLIPSE, CAPROUNDRECT, CAPRECT
    }
}
