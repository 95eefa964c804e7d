// Stand-in for org.achartengine.chart.AbstractChart (achartengine, refused by the registry): a chart
// that draws itself on an Android canvas and finds the point under a touch.
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.achartengine.model.SeriesSelection;

public abstract class AbstractChart {
    public abstract void draw(Canvas canvas, int x, int y, int width, int height, Paint paint);

    /** The series and point within the renderer's selectable buffer of (x, y), or null. */
    public abstract SeriesSelection getSeriesAndPointForScreenCoordinate(float x, float y);
}
