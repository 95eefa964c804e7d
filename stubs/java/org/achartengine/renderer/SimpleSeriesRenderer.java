// Stand-in for org.achartengine.renderer.SimpleSeriesRenderer (achartengine, refused by the
// registry): the colour of one series or slice.
package org.achartengine.renderer;

import android.graphics.Color;

public class SimpleSeriesRenderer {
    private int color = Color.BLUE;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
