// Stand-in for org.achartengine.GraphicalView (achartengine, refused by the registry): the View that
// draws a chart on the Android canvas and remembers the last touch for getCurrentSeriesAndPoint.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.chart.AbstractChart;
import org.achartengine.model.SeriesSelection;

public class GraphicalView extends View {
    private final AbstractChart chart;
    private final Paint paint = new Paint();
    private float touchX = -1;
    private float touchY = -1;

    public GraphicalView(Context context, AbstractChart chart) {
        super(context);
        this.chart = chart;
    }

    public AbstractChart getChart() {
        return chart;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        chart.draw(canvas, 0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The library records only the ACTION_DOWN point; here an ACTION_UP overwrites it, and
        // there is no pan or zoom touch handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event) || isClickable();
    }

    public SeriesSelection getCurrentSeriesAndPoint() {
        return chart.getSeriesAndPointForScreenCoordinate(touchX, touchY);
    }

    public void repaint() {
        postInvalidate();
    }
}
