// Stand-in for org.achartengine.chart.LineChart (achartengine, refused by the registry).
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class LineChart extends XYChart {
    public LineChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(dataset, renderer);
    }

    @Override
    protected void drawSeries(Canvas canvas, Paint paint, int index, XYSeries series, XYSeriesRenderer r) {
        if (series.getItemCount() == 0) {
            return;
        }
        Path line = new Path();
        Path fill = new Path();
        for (int i = 0; i < series.getItemCount(); i++) {
            float sx = toScreenX(series.getX(i));
            float sy = toScreenY(series.getY(i));
            if (i == 0) {
                line.moveTo(sx, sy);
                fill.moveTo(sx, bottom);
            } else {
                line.lineTo(sx, sy);
            }
            fill.lineTo(sx, sy);
        }
        fill.lineTo(toScreenX(series.getX(series.getItemCount() - 1)), bottom);
        fill.close();
        if (r.isFillBelowLine()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(r.getFillBelowLineColor());
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r.getLineWidth());
        paint.setColor(r.getColor());
        canvas.drawPath(line, paint);
        paint.setStyle(r.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
        for (int i = 0; i < series.getItemCount(); i++) {
            float sx = toScreenX(series.getX(i));
            float sy = toScreenY(series.getY(i));
            // Every style other than POINT is drawn as a circle here, and POINT draws nothing; the
            // library draws X, triangle, square and diamond shapes, and a single dot for POINT.
            if (r.getPointStyle() != PointStyle.POINT) {
                canvas.drawCircle(sx, sy, 3 * r.getLineWidth() + 2, paint);
            }
            drawValue(canvas, paint, r, series.getY(i), sx, sy);
            paint.setColor(r.getColor());
        }
    }
}
