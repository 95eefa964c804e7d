package com.solvavel.e2e.interfaces;

import android.location.Location;

/**
 * Interface which is used to broadcast user location in app.
 */
public interface OnFetchUserLocation {
    /**
     * Receives one Location per call; there is no separate failure callback.
     */
    public void onFetchUserLocation(Location mLocation);
}
