// Stand-in for org.achartengine.renderer.XYSeriesRenderer (achartengine, refused by the registry):
// how one XY series is drawn.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer extends SimpleSeriesRenderer {
    private PointStyle pointStyle = PointStyle.POINT;
    private boolean fillPoints;
    private float lineWidth = 1f;
    private boolean displayChartValues;
    private int displayChartValuesDistance = 100;
    private boolean fillBelowLine;
    private int fillBelowLineColor;
    private float chartValuesTextSize = 10f;
    private float chartValuesSpacing = 5f;

    public void setPointStyle(PointStyle style) { pointStyle = style; }
    public PointStyle getPointStyle() { return pointStyle; }
    public void setFillPoints(boolean fill) { fillPoints = fill; }
    public boolean isFillPoints() { return fillPoints; }
    public void setLineWidth(float width) { lineWidth = width; }
    public float getLineWidth() { return lineWidth; }
    public void setDisplayChartValues(boolean display) { displayChartValues = display; }
    public boolean isDisplayChartValues() { return displayChartValues; }
    public void setDisplayChartValuesDistance(int distance) { displayChartValuesDistance = distance; }
    public int getDisplayChartValuesDistance() { return displayChartValuesDistance; }
    public void setFillBelowLine(boolean fill) { fillBelowLine = fill; }
    public boolean isFillBelowLine() { return fillBelowLine; }
    public void setFillBelowLineColor(int color) { fillBelowLineColor = color; }
    public int getFillBelowLineColor() { return fillBelowLineColor; }
    public void setChartValuesTextSize(float size) { chartValuesTextSize = size; }
    public float getChartValuesTextSize() { return chartValuesTextSize; }
    public void setChartValuesSpacing(float spacing) { chartValuesSpacing = spacing; }
    public float getChartValuesSpacing() { return chartValuesSpacing; }
}
