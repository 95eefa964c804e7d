// Stand-in for org.achartengine.renderer.DefaultRenderer (achartengine, refused by the registry): the
// chart-wide settings and the list of series renderers, paired with the dataset's series by index.
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer {
    private final List<SimpleSeriesRenderer> renderers = new ArrayList<>();
    private boolean applyBackgroundColor;
    private int backgroundColor = Color.BLACK;
    private float chartTitleTextSize = 15f;
    private float labelsTextSize = 10f;
    private float legendTextSize = 12f;
    private int labelsColor = Color.LTGRAY;
    private int axesColor = Color.LTGRAY;
    private int[] margins = {20, 30, 10, 20};
    private boolean zoomButtonsVisible;
    private float startAngle;
    private boolean clickEnabled;
    private int selectableBuffer = 15;
    private float scale = 1f;
    private boolean panEnabled = true;
    private boolean zoomEnabled = true;
    private boolean externalZoomEnabled;
    private boolean showLegend = true;
    private boolean fitLegend;
    private int legendHeight;
    private boolean showGridX;
    private boolean showGridY;
    private boolean antialiasing = true;
    private boolean inScroll;
    private String chartTitle = "";
    private String textTypefaceName = "sans_serif";
    private int textTypefaceStyle;

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) { renderers.add(renderer); }
    public int getSeriesRendererCount() { return renderers.size(); }
    public SimpleSeriesRenderer getSeriesRendererAt(int index) { return renderers.get(index); }

    public void setApplyBackgroundColor(boolean apply) { applyBackgroundColor = apply; }
    public boolean isApplyBackgroundColor() { return applyBackgroundColor; }
    public void setBackgroundColor(int color) { backgroundColor = color; }
    public int getBackgroundColor() { return backgroundColor; }
    public void setChartTitle(String title) { chartTitle = title; }
    public String getChartTitle() { return chartTitle; }
    public void setChartTitleTextSize(float size) { chartTitleTextSize = size; }
    public float getChartTitleTextSize() { return chartTitleTextSize; }
    public void setLabelsTextSize(float size) { labelsTextSize = size; }
    /**
     * Returns the stored size multiplied by scale, so a size of 10 with scale 2 reads back as 20;
     * achartengine returns the labels text size exactly as it was set.
     */
    public float getLabelsTextSize() { return labelsTextSize * scale; }
    public void setLegendTextSize(float size) { legendTextSize = size; }
    public float getLegendTextSize() { return legendTextSize; }
    public void setLabelsColor(int color) { labelsColor = color; }
    public int getLabelsColor() { return labelsColor; }
    public void setAxesColor(int color) { axesColor = color; }
    public int getAxesColor() { return axesColor; }
    /** Top, left, bottom, right. */
    public void setMargins(int[] margins) { this.margins = margins; }
    public int[] getMargins() { return margins; }
    public void setZoomButtonsVisible(boolean visible) { zoomButtonsVisible = visible; }
    public boolean isZoomButtonsVisible() { return zoomButtonsVisible; }
    public void setStartAngle(float angle) { startAngle = angle; }
    public float getStartAngle() { return startAngle; }
    public void setClickEnabled(boolean enabled) { clickEnabled = enabled; }
    public boolean isClickEnabled() { return clickEnabled; }
    public void setSelectableBuffer(int buffer) { selectableBuffer = buffer; }
    public int getSelectableBuffer() { return selectableBuffer; }
    public void setScale(float scale) { this.scale = scale; }
    public float getScale() { return scale; }
    public void setPanEnabled(boolean enabled) { panEnabled = enabled; }
    public boolean isPanEnabled() { return panEnabled; }
    public void setZoomEnabled(boolean enabled) { zoomEnabled = enabled; }
    public boolean isZoomEnabled() { return zoomEnabled; }
    public void setExternalZoomEnabled(boolean enabled) { externalZoomEnabled = enabled; }
    public boolean isExternalZoomEnabled() { return externalZoomEnabled; }
    public void setShowLegend(boolean show) { showLegend = show; }
    public boolean isShowLegend() { return showLegend; }
    public void setFitLegend(boolean fit) { fitLegend = fit; }
    public boolean isFitLegend() { return fitLegend; }
    public void setLegendHeight(int height) { legendHeight = height; }
    public int getLegendHeight() { return legendHeight; }
    public void setShowGrid(boolean show) { showGridX = show; showGridY = show; }
    public void setShowGridX(boolean show) { showGridX = show; }
    public boolean isShowGridX() { return showGridX; }
    public void setShowGridY(boolean show) { showGridY = show; }
    public boolean isShowGridY() { return showGridY; }
    public void setAntialiasing(boolean antialiasing) { this.antialiasing = antialiasing; }
    public boolean isAntialiasing() { return antialiasing; }
    public void setInScroll(boolean inScroll) { this.inScroll = inScroll; }
    public boolean isInScroll() { return inScroll; }
    public void setTextTypeface(String name, int style) { textTypefaceName = name; textTypefaceStyle = style; }
    public String getTextTypefaceName() { return textTypefaceName; }
    public int getTextTypefaceStyle() { return textTypefaceStyle; }
}
