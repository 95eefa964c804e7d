/*
 * Holds a latitude and longitude as primitive doubles, so both read 0.0 until set.
 */
package com.solvavel.e2e.pojo;

public class LocationLatLng {
    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
