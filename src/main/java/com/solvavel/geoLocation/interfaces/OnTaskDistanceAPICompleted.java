/*
 * Callback for a finished distance lookup, delivering a DistanceMatrix and a distance string.
 */
package com.solvavel.geoLocation.interfaces;

import com.google.maps.model.DistanceMatrix;

public interface OnTaskDistanceAPICompleted {
    void OnTaskDistanceAPICompleted(DistanceMatrix distanceMatrix, String distance);
}
