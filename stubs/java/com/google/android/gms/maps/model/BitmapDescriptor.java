// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps, refused by the
// registry): a marker image, either a default pin of a hue or a bitmap.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final float hue;
    final Bitmap bitmap;

    BitmapDescriptor(float hue, Bitmap bitmap) {
        this.hue = hue;
        this.bitmap = bitmap;
    }

    /** Test read-out: the hue of a default pin, or -1 for a bitmap. */
    public float getHue() {
        return bitmap == null ? hue : -1f;
    }

    /** Test read-out: the bitmap, or null for a default pin. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
