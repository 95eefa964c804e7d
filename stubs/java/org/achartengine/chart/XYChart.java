// Stand-in for org.achartengine.chart.XYChart (achartengine, refused by the registry): axes, grid,
// text labels and the mapping of data to screen shared by the line and bar charts. An axis bound the
// renderer leaves unset is taken from the data.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.Map;

public abstract class XYChart extends AbstractChart {
    protected final XYMultipleSeriesDataset dataset;
    protected final XYMultipleSeriesRenderer renderer;
    protected float left, top, right, bottom;
    protected double minX, maxX, minY, maxY;

    protected XYChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        this.dataset = dataset;
        this.renderer = renderer;
    }

    private void computeRange() {
        minX = Double.MAX_VALUE; maxX = -Double.MAX_VALUE; minY = Double.MAX_VALUE; maxY = -Double.MAX_VALUE;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                minX = Math.min(minX, series.getX(i)); maxX = Math.max(maxX, series.getX(i));
                minY = Math.min(minY, series.getY(i)); maxY = Math.max(maxY, series.getY(i));
            }
        }
        if (renderer.isMinXSet()) minX = renderer.getXAxisMin();
        if (renderer.isMaxXSet()) maxX = renderer.getXAxisMax();
        if (renderer.isMinYSet()) minY = renderer.getYAxisMin();
        if (renderer.isMaxYSet()) maxY = renderer.getYAxisMax();
        if (minX == Double.MAX_VALUE) { minX = 0; maxX = 1; }
        if (minY == Double.MAX_VALUE) { minY = 0; maxY = 1; }
        if (maxX <= minX) maxX = minX + 1;
        if (maxY <= minY) maxY = minY + 1;
    }

    protected float toScreenX(double x) {
        return (float) (left + (x - minX) / (maxX - minX) * (right - left));
    }

    protected float toScreenY(double y) {
        return (float) (bottom - (y - minY) / (maxY - minY) * (bottom - top));
    }

    @Override
    public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
        int[] m = renderer.getMargins();
        left = x + m[1]; top = y + m[0]; right = x + width - m[3]; bottom = y + height - m[2];
        computeRange();
        paint.setAntiAlias(renderer.isAntialiasing());
        paint.setStyle(Paint.Style.FILL);
        if (renderer.isApplyBackgroundColor()) {
            paint.setColor(renderer.getBackgroundColor());
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setColor(renderer.getMarginsColor());
        canvas.drawRect(x, y, x + width, top, paint);
        canvas.drawRect(x, bottom, x + width, y + height, paint);
        paint.setColor(renderer.getAxesColor());
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, top, left, bottom, paint);
        paint.setTextSize(renderer.getLabelsTextSize());
        paint.setColor(renderer.getXLabelsColor());
        paint.setTextAlign(renderer.getXLabelsAlign());
        // Only the renderer's text labels are drawn on the axes; the library's XYChart also draws
        // evenly spaced numeric axis labels.
        for (Map.Entry<Double, String> label : renderer.getXTextLabels().entrySet()) {
            float sx = toScreenX(label.getKey());
            canvas.drawText(label.getValue(), sx, bottom + renderer.getLabelsTextSize() * 4 / 3, paint);
            if (renderer.isShowGridX()) canvas.drawLine(sx, top, sx, bottom, paint);
        }
        paint.setColor(renderer.getYLabelsColor());
        paint.setTextAlign(renderer.getYLabelsAlign());
        for (Map.Entry<Double, String> label : renderer.getYTextLabels().entrySet()) {
            float sy = toScreenY(label.getKey());
            canvas.drawText(label.getValue(), left - renderer.getYLabelsPadding(), sy, paint);
            if (renderer.isShowGridY()) canvas.drawLine(left, sy, right, sy, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(renderer.getAxisTitleTextSize());
        // Only the x title and the chart title are drawn; the library also draws the y title
        // beside the y axis and, when enabled, a legend.
        canvas.drawText(renderer.getXTitle(), (left + right) / 2, y + height - 2, paint);
        canvas.drawText(renderer.getChartTitle(), (left + right) / 2, y + renderer.getChartTitleTextSize(), paint);
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            drawSeries(canvas, paint, s, dataset.getSeriesAt(s), (XYSeriesRenderer) renderer.getSeriesRendererAt(s));
        }
    }

    protected abstract void drawSeries(Canvas canvas, Paint paint, int index, XYSeries series, XYSeriesRenderer seriesRenderer);

    protected void drawValue(Canvas canvas, Paint paint, XYSeriesRenderer r, double value, float sx, float sy) {
        if (r.isDisplayChartValues()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(r.getChartValuesTextSize());
            paint.setTextAlign(Paint.Align.CENTER);
            String text = value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
            canvas.drawText(text, sx, sy - r.getChartValuesSpacing(), paint);
        }
    }

    @Override
    public SeriesSelection getSeriesAndPointForScreenCoordinate(float x, float y) {
        SeriesSelection best = null;
        double bestDist = renderer.getSelectableBuffer();
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                double d = distance(series.getX(i), series.getY(i), x, y);
                if (d <= bestDist) {
                    bestDist = d;
                    best = new SeriesSelection(s, i, series.getX(i), series.getY(i));
                }
            }
        }
        return best;
    }

    protected double distance(double dataX, double dataY, float x, float y) {
        return Math.hypot(toScreenX(dataX) - x, toScreenY(dataY) - y);
    }
}
