// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (play-services-maps, refused
// by the registry).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Works before the Maps SDK is initialized, whereas the real factory throws then.
 */
public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0f;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        if (hue < 0f || hue >= 360f) {
            throw new IllegalArgumentException("hue must be in [0, 360)");
        }
        return new BitmapDescriptor(hue, null);
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) {
            throw new NullPointerException("image");
        }
        return new BitmapDescriptor(HUE_RED, image);
    }
}
