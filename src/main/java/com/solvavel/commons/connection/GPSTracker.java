/*
 * Reads one last known position in the constructor and answers both getters from it; the position
 * is never updated afterwards.
 */
package com.solvavel.commons.connection;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known position (GPS first, then the network provider); 0 when none is known
 * or location access is not granted.
 */
public class GPSTracker {

    private Location location;

    public GPSTracker(Context context) {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                // The network provider is tried only when GPS is disabled or gave no fix.
                if (location == null && manager.isProviderEnabled(provider)) {
                    location = manager.getLastKnownLocation(provider);
                }
            }
        } catch (SecurityException e) {
            // Thrown when location permission is missing; the getters then return 0.
            location = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public double getLatitude() {
        // 0 also stands for "unknown", so it cannot be told apart from a real fix at 0.
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }
}
