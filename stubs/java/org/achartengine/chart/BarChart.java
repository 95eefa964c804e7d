// Stand-in for org.achartengine.chart.BarChart (achartengine, refused by the registry): one bar per
// point from the x axis up to its value; several series stand side by side in Type.DEFAULT.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class BarChart extends XYChart {

    /**
     * The library's BarChart.Type also has HEAP, which piles series on top of one another; this
     * stub has only DEFAULT and STACKED.
     */
    public enum Type { DEFAULT, STACKED }

    private final Type type;

    public BarChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, Type type) {
        super(dataset, renderer);
        this.type = type;
    }

    private float halfWidth(XYSeries series) {
        if (renderer.getBarWidth() > 0) {
            return renderer.getBarWidth() / 2;
        }
        int n = Math.max(1, series.getItemCount());
        int seriesCount = type == Type.STACKED ? 1 : Math.max(1, dataset.getSeriesCount());
        return (float) ((right - left) / n / (1 + renderer.getBarSpacing()) / seriesCount / 2);
    }

    @Override
    protected void drawSeries(Canvas canvas, Paint paint, int index, XYSeries series, XYSeriesRenderer r) {
        float half = halfWidth(series);
        float shift = type == Type.STACKED ? 0 : (index - (dataset.getSeriesCount() - 1) / 2f) * 2 * half;
        float base = toScreenY(Math.max(minY, 0));
        for (int i = 0; i < series.getItemCount(); i++) {
            float sx = toScreenX(series.getX(i)) + shift;
            float sy = toScreenY(series.getY(i));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(r.getColor());
            canvas.drawRect(sx - half, Math.min(sy, base), sx + half, Math.max(sy, base), paint);
            drawValue(canvas, paint, r, series.getY(i), sx, sy);
        }
    }

    @Override
    protected double distance(double dataX, double dataY, float x, float y) {
        float sx = toScreenX(dataX);
        float sy = toScreenY(dataY);
        float base = toScreenY(Math.max(minY, 0));
        float half = Math.max(1, halfWidth(dataset.getSeriesAt(0)));
        boolean inside = Math.abs(x - sx) <= half && y >= Math.min(sy, base) && y <= Math.max(sy, base);
        return inside ? 0 : Math.hypot(sx - x, sy - y);
    }
}
