// Stand-in for XCL-Charts (org.xclcharts): an area chart over categories. Holds the categories, series, axes,
// grid, dynamic line and tooltip, and draws them plainly on a Canvas.
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.axis.CategoryAxis;
import org.xclcharts.renderer.axis.DataAxis;
import org.xclcharts.renderer.info.DyLine;
import org.xclcharts.renderer.info.ToolTip;
import org.xclcharts.renderer.line.PlotDot;
import org.xclcharts.renderer.plot.PlotGrid;
import org.xclcharts.renderer.plot.PlotLegend;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each series as a filled path over evenly spaced categories in a single pass, with fixed
 * grid, legend and label geometry; the click, click-range and pan settings are only stored, unlike
 * XCL-Charts, which uses them for touch lookup and panning.
 */
public class AreaChart {

    private float width;
    private float height;
    private float paddingLeft, paddingTop, paddingRight, paddingBottom;
    private boolean applyBackgroundColor;
    private final Paint backgroundPaint = new Paint();
    private List<String> categories = new ArrayList<>();
    private List<AreaData> dataSet = new ArrayList<>();
    private XEnum.PanMode panMode = XEnum.PanMode.HORIZONTAL;
    private final DataAxis dataAxis = new DataAxis();
    private final CategoryAxis categoryAxis = new CategoryAxis();
    private final PlotGrid plotGrid = new PlotGrid();
    private final PlotLegend plotLegend = new PlotLegend();
    private final DyLine dyLine = new DyLine();
    private final ToolTip toolTip = new ToolTip();
    private boolean dyLineVisible;
    private int areaAlpha = 100;
    private boolean listenItemClick;
    private int clickRange;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AreaChart() {
        backgroundPaint.setColor(Color.WHITE);
    }

    public void setChartRange(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setPadding(float left, float top, float right, float bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public void setApplyBackgroundColor(boolean apply) {
        applyBackgroundColor = apply;
    }

    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setDataSource(List<AreaData> dataSet) {
        this.dataSet = dataSet;
    }

    public List<AreaData> getDataSource() {
        return dataSet;
    }

    public void setPlotPanMode(XEnum.PanMode mode) {
        panMode = mode;
    }

    public XEnum.PanMode getPlotPanMode() {
        return panMode;
    }

    public DataAxis getDataAxis() {
        return dataAxis;
    }

    public CategoryAxis getCategoryAxis() {
        return categoryAxis;
    }

    public PlotGrid getPlotGrid() {
        return plotGrid;
    }

    public PlotLegend getPlotLegend() {
        return plotLegend;
    }

    public void setAreaAlpha(int alpha) {
        areaAlpha = alpha;
    }

    public void ActiveListenItemClick() {
        listenItemClick = true;
    }

    public void DeactiveListenItemClick() {
        listenItemClick = false;
    }

    public boolean getListenItemClickStatus() {
        return listenItemClick;
    }

    public void extPointClickRange(int range) {
        clickRange = range;
    }

    public void showDyLine() {
        dyLineVisible = true;
    }

    public void hideDyLine() {
        dyLineVisible = false;
    }

    public boolean getDyLineVisible() {
        return dyLineVisible;
    }

    public DyLine getDyLine() {
        return dyLine;
    }

    public ToolTip getToolTip() {
        return toolTip;
    }

    private RectF plotArea() {
        return new RectF(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom);
    }

    private float xOf(RectF plot, int index) {
        int n = categories.size();
        return n <= 1 ? plot.left : plot.left + index * plot.width() / (n - 1);
    }

    private float yOf(RectF plot, double value) {
        double range = dataAxis.getAxisRange();
        if (range == 0d) {
            return plot.bottom;
        }
        return (float) (plot.bottom - (value - dataAxis.getAxisMin()) / range * plot.height());
    }

    public boolean render(Canvas canvas) {
        if (width <= 0 || height <= 0) {
            return false;
        }
        RectF plot = plotArea();
        if (applyBackgroundColor) {
            canvas.drawRect(0, 0, width, height, backgroundPaint);
        }
        int n = categories.size();
        if (plotGrid.isShowVerticalLines()) {
            for (int i = 0; i < n; i++) {
                float x = xOf(plot, i);
                canvas.drawLine(x, plot.top, x, plot.bottom, plotGrid.getVerticalLinePaint());
            }
        }
        if (plotGrid.isShowHorizontalLines()) {
            // Always four equal bands (five lines), whatever the data axis steps are; XCL-Charts
            // places horizontal grid lines at the data axis ticks.
            for (int i = 0; i <= 4; i++) {
                float y = plot.bottom - i * plot.height() / 4f;
                canvas.drawLine(plot.left, y, plot.right, y, plotGrid.getHorizontalLinePaint());
            }
        }
        for (AreaData area : dataSet) {
            List<Double> values = area.getLinePoint();
            int count = values == null ? 0 : Math.min(values.size(), Math.max(n, 1));
            if (count == 0) {
                continue;
            }
            Path line = new Path();
            Path fill = new Path();
            fill.moveTo(xOf(plot, 0), plot.bottom);
            for (int i = 0; i < count; i++) {
                float x = xOf(plot, i);
                float y = yOf(plot, values.get(i) == null ? 0d : values.get(i));
                if (i == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
                fill.lineTo(x, y);
            }
            fill.lineTo(xOf(plot, count - 1), plot.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            if (area.getApplayGradient()) {
                paint.setShader(new LinearGradient(0, plot.top, 0, plot.bottom,
                        area.getAreaBeginColor(), area.getAreaEndColor(), Shader.TileMode.CLAMP));
                paint.setColor(Color.BLACK);
            } else {
                paint.setShader(null);
                paint.setColor(area.getAreaBeginColor());
            }
            paint.setAlpha(areaAlpha);
            canvas.drawPath(fill, paint);
            paint.setShader(null);
            paint.setAlpha(255);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(area.getLineColor());
            paint.setStrokeWidth(3f);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            PlotDot dot = area.getPlotDot();
            for (int i = 0; i < count; i++) {
                float x = xOf(plot, i);
                float y = yOf(plot, values.get(i) == null ? 0d : values.get(i));
                drawDot(canvas, dot, x, y);
                if (area.getLabelVisible()) {
                    paint.setColor(area.getLineColor());
                    paint.setTextSize(categoryAxis.getTickLabelPaint().getTextSize());
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.valueOf(values.get(i)), x, y - dot.getDotRadius() - 4f, paint);
                }
            }
        }
        if (categoryAxis.isShowAxisLine()) {
            canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, categoryAxis.getAxisPaint());
        }
        if (dataAxis.isShowAxisLine()) {
            // No tick marks or labels are drawn for the data axis, though XCL-Charts draws them
            // along it.
            canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, dataAxis.getAxisPaint());
        }
        Paint labelPaint = categoryAxis.getTickLabelPaint();
        labelPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            float x = xOf(plot, i);
            if (categoryAxis.isShowTickMarks()) {
                canvas.drawLine(x, plot.bottom, x, plot.bottom + 6f, categoryAxis.getTickMarksPaint());
            }
            if (categoryAxis.isShowAxisLabels()) {
                canvas.drawText(categories.get(i), x, plot.bottom + 8f + labelPaint.getTextSize(), labelPaint);
            }
        }
        if (plotLegend.isShow()) {
            float x = plot.left;
            Paint legendPaint = plotLegend.getPaint();
            legendPaint.setTextAlign(Paint.Align.LEFT);
            for (AreaData area : dataSet) {
                paint.setColor(area.getLineColor());
                canvas.drawRect(x, plot.top - 16f, x + 12f, plot.top - 4f, paint);
                canvas.drawText(area.getLineKey(), x + 16f, plot.top - 4f, legendPaint);
                x += 28f + legendPaint.measureText(area.getLineKey());
            }
        }
        if (dyLineVisible && dyLine.getCurrentX() >= 0) {
            float x = dyLine.getCurrentX();
            float y = dyLine.getCurrentY();
            XEnum.DyLineStyle style = dyLine.getDyLineStyle();
            if (style != XEnum.DyLineStyle.Horizontal && style != XEnum.DyLineStyle.BackwardsHorizontal) {
                canvas.drawLine(x, plot.top, x, plot.bottom, dyLine.getLinePaint());
            }
            if (style == XEnum.DyLineStyle.Horizontal || style == XEnum.DyLineStyle.Cross
                    || style == XEnum.DyLineStyle.BackwardsHorizontal) {
                canvas.drawLine(plot.left, y, plot.right, y, dyLine.getLinePaint());
            }
        }
        drawToolTip(canvas);
        return true;
    }

    private void drawDot(Canvas canvas, PlotDot dot, float x, float y) {
        if (dot == null || dot.getDotStyle() == XEnum.DotStyle.HIDE) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(dot.getColor());
        float r = dot.getDotRadius();
        if (dot.getDotStyle() == XEnum.DotStyle.RECT) {
            canvas.drawRect(x - r, y - r, x + r, y + r, paint);
        } else {
            canvas.drawCircle(x, y, r, paint);
        }
    }

    private void drawToolTip(Canvas canvas) {
        List<ToolTip.Row> rows = toolTip.getRows();
        if (toolTip.getCurrentX() < 0 || toolTip.getCurrentY() < 0 || rows.isEmpty()) {
            return;
        }
        float margin = toolTip.getMargin();
        float span = toolTip.getRowSpan();
        float boxW = 0f;
        float boxH = 0f;
        for (ToolTip.Row row : rows) {
            float dotW = row.dot == null || row.dot.getDotStyle() == XEnum.DotStyle.HIDE ? 0f : row.dot.getDotRadius() * 2 + span;
            boxW = Math.max(boxW, dotW + row.paint.measureText(row.text));
            boxH += row.paint.getTextSize() + span;
        }
        boxW += margin * 2;
        boxH += margin * 2 - span;
        float left = toolTip.getAlign() == Paint.Align.LEFT ? toolTip.getCurrentX() - margin - boxW
                : toolTip.getAlign() == Paint.Align.CENTER ? toolTip.getCurrentX() - boxW / 2f
                : toolTip.getCurrentX() + margin;
        float top = toolTip.getCurrentY() - boxH / 2f;
        RectF box = new RectF(left, top, left + boxW, top + boxH);
        if (toolTip.getInfoStyle() == XEnum.DyInfoStyle.ROUNDRECT) {
            canvas.drawRoundRect(box, 10f, 10f, toolTip.getBackgroundPaint());
            canvas.drawRoundRect(box, 10f, 10f, toolTip.getBorderPaint());
        } else {
            canvas.drawRect(box, toolTip.getBackgroundPaint());
            canvas.drawRect(box, toolTip.getBorderPaint());
        }
        float y = top + margin;
        for (ToolTip.Row row : rows) {
            float textSize = row.paint.getTextSize();
            float x = left + margin;
            if (row.dot != null && row.dot.getDotStyle() != XEnum.DotStyle.HIDE) {
                drawDot(canvas, row.dot, x + row.dot.getDotRadius(), y + textSize / 2f);
                x += row.dot.getDotRadius() * 2 + span;
            }
            row.paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(row.text, x, y + textSize * 0.85f, row.paint);
            y += textSize + span;
        }
    }
}
