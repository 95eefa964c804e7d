// Stand-in for org.achartengine.renderer.XYMultipleSeriesRenderer (achartengine, refused by the
// registry): axis ranges, titles and text labels of an XY chart. An axis bound left unset is taken
// from the data when the chart is drawn.
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.TreeMap;

public class XYMultipleSeriesRenderer extends DefaultRenderer {

    public enum Orientation { HORIZONTAL, VERTICAL }

    private Orientation orientation = Orientation.HORIZONTAL;
    private String xTitle = "";
    private String yTitle = "";
    private float axisTitleTextSize = 12f;
    private int xLabels = 5;
    private int yLabels = 5;
    private double xAxisMin = Double.MAX_VALUE;
    private double xAxisMax = -Double.MAX_VALUE;
    private double yAxisMin = Double.MAX_VALUE;
    private double yAxisMax = -Double.MAX_VALUE;
    private double barSpacing;
    private float barWidth = -1f;
    private final TreeMap<Double, String> xTextLabels = new TreeMap<>();
    private final TreeMap<Double, String> yTextLabels = new TreeMap<>();
    private float yLabelsPadding;
    private int xLabelsColor = Color.LTGRAY;
    private int yLabelsColor = Color.LTGRAY;
    private int marginsColor = Color.TRANSPARENT;
    private Paint.Align xLabelsAlign = Paint.Align.CENTER;
    private Paint.Align yLabelsAlign = Paint.Align.CENTER;
    private boolean panX = true;
    private boolean panY = true;
    private boolean zoomX = true;
    private boolean zoomY = true;

    public void setOrientation(Orientation orientation) { this.orientation = orientation; }
    public Orientation getOrientation() { return orientation; }
    public void setXTitle(String title) { xTitle = title; }
    public String getXTitle() { return xTitle; }
    public void setYTitle(String title) { yTitle = title; }
    public String getYTitle() { return yTitle; }
    public void setAxisTitleTextSize(float size) { axisTitleTextSize = size; }
    public float getAxisTitleTextSize() { return axisTitleTextSize; }
    public void setXLabels(int count) { xLabels = count; }
    public int getXLabels() { return xLabels; }
    public void setYLabels(int count) { yLabels = count; }
    public int getYLabels() { return yLabels; }
    public void setXAxisMin(double min) { xAxisMin = min; }
    public double getXAxisMin() { return xAxisMin; }
    public void setXAxisMax(double max) { xAxisMax = max; }
    public double getXAxisMax() { return xAxisMax; }
    public void setYAxisMin(double min) { yAxisMin = min; }
    public double getYAxisMin() { return yAxisMin; }
    public void setYAxisMax(double max) { yAxisMax = max; }
    public double getYAxisMax() { return yAxisMax; }
    public boolean isMinXSet() { return xAxisMin != Double.MAX_VALUE; }
    public boolean isMaxXSet() { return xAxisMax != -Double.MAX_VALUE; }
    public boolean isMinYSet() { return yAxisMin != Double.MAX_VALUE; }
    public boolean isMaxYSet() { return yAxisMax != -Double.MAX_VALUE; }
    public void setBarSpacing(double spacing) { barSpacing = spacing; }
    public double getBarSpacing() { return barSpacing; }
    public void setBarWidth(float width) { barWidth = width; }
    public float getBarWidth() { return barWidth; }
    public void addXTextLabel(double x, String text) { xTextLabels.put(x, text); }
    public TreeMap<Double, String> getXTextLabels() { return xTextLabels; }
    public void addYTextLabel(double y, String text) { yTextLabels.put(y, text); }
    public TreeMap<Double, String> getYTextLabels() { return yTextLabels; }
    public void setYLabelsPadding(float padding) { yLabelsPadding = padding; }
    public float getYLabelsPadding() { return yLabelsPadding; }
    public void setXLabelsColor(int color) { xLabelsColor = color; }
    public int getXLabelsColor() { return xLabelsColor; }
    /**
     * The scale argument is ignored and one colour serves every Y axis, unlike achartengine, which
     * keeps a Y label colour for each scale.
     */
    public void setYLabelsColor(int scale, int color) { yLabelsColor = color; }
    public int getYLabelsColor() { return yLabelsColor; }
    public void setMarginsColor(int color) { marginsColor = color; }
    public int getMarginsColor() { return marginsColor; }
    public void setXLabelsAlign(Paint.Align align) { xLabelsAlign = align; }
    public Paint.Align getXLabelsAlign() { return xLabelsAlign; }
    public void setYLabelsAlign(Paint.Align align) { yLabelsAlign = align; }
    /**
     * The scale argument is ignored, so this does the same as the one-argument form; achartengine
     * keeps a Y label alignment for each scale.
     */
    public void setYLabelsAlign(Paint.Align align, int scale) { yLabelsAlign = align; }
    public Paint.Align getYLabelsAlign() { return yLabelsAlign; }
    public void setPanEnabled(boolean x, boolean y) { panX = x; panY = y; super.setPanEnabled(x || y); }
    public void setZoomEnabled(boolean x, boolean y) { zoomX = x; zoomY = y; super.setZoomEnabled(x || y); }
    public boolean isPanXEnabled() { return panX; }
    public boolean isZoomXEnabled() { return zoomX; }
}
