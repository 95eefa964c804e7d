// Stand-in for org.achartengine.chart.PieChart (achartengine, refused by the registry): one slice per
// value of the CategorySeries, sized by its share of the total, coloured by the renderer at its index.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;

public class PieChart extends AbstractChart {
    private final CategorySeries dataset;
    private final DefaultRenderer renderer;
    private float cx, cy, radius;

    public PieChart(CategorySeries dataset, DefaultRenderer renderer) {
        this.dataset = dataset;
        this.renderer = renderer;
    }

    private double total() {
        double total = 0;
        for (int i = 0; i < dataset.getItemCount(); i++) {
            total += dataset.getValue(i);
        }
        return total;
    }

    @Override
    public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
        int[] m = renderer.getMargins();
        paint.setAntiAlias(renderer.isAntialiasing());
        if (renderer.isApplyBackgroundColor()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(renderer.getBackgroundColor());
            canvas.drawRect(x, y, x + width, y + height, paint);
        }
        int left = x + m[1], top = y + m[0], right = x + width - m[3], bottom = y + height - m[2];
        radius = Math.max(0, Math.min(right - left, bottom - top) * 0.35f * renderer.getScale());
        cx = (left + right) / 2f;
        cy = (top + bottom) / 2f;
        double total = total();
        float angle = renderer.getStartAngle();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextSize(renderer.getLabelsTextSize());
        for (int i = 0; i < dataset.getItemCount() && total > 0; i++) {
            float sweep = (float) (dataset.getValue(i) / total * 360f);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(renderer.getSeriesRendererAt(i).getColor());
            canvas.drawArc(oval, angle, sweep, true, paint);
            double mid = Math.toRadians(angle + sweep / 2f);
            paint.setColor(renderer.getLabelsColor());
            // Labels sit just outside the rim with no leader lines, and no title or legend is
            // drawn; the library's PieChart also draws the chart title and, when enabled, a
            // legend.
            canvas.drawText(dataset.getCategory(i), cx + (float) Math.cos(mid) * radius * 1.1f,
                    cy + (float) Math.sin(mid) * radius * 1.1f, paint);
            angle += sweep;
        }
    }

    @Override
    public SeriesSelection getSeriesAndPointForScreenCoordinate(float x, float y) {
        double dist = Math.hypot(x - cx, y - cy);
        double total = total();
        if (dist > radius + renderer.getSelectableBuffer() || total <= 0) {
            return null;
        }
        double touch = (Math.toDegrees(Math.atan2(y - cy, x - cx)) - renderer.getStartAngle() + 720) % 360;
        double angle = 0;
        for (int i = 0; i < dataset.getItemCount(); i++) {
            angle += dataset.getValue(i) / total * 360;
            if (touch <= angle) {
                return new SeriesSelection(0, i, i, dataset.getValue(i));
            }
        }
        return null;
    }
}
