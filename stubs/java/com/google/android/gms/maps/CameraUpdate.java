// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps, refused by the registry):
// a change of camera target and/or zoom, applied by GoogleMap.moveCamera/animateCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target; // null keeps the current target
    final float zoom;    // NaN keeps the current zoom

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
