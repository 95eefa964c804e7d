/*
 * Wraps a single LocationLatLng as location; Java serialization of it also needs LocationLatLng to
 * be serializable.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class GeoGeometryLatLng implements Serializable {
    private LocationLatLng location;

    public LocationLatLng getLocation() {
        return location;
    }

    public void setLocation(LocationLatLng location) {
        this.location = location;
    }
}
