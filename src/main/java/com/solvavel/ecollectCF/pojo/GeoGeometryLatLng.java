/*
 * Wraps one LocationLatLng under a location property; Java serialization of it succeeds only if
 * that object is serializable too.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class GeoGeometryLatLng implements Serializable {

    private LocationLatLng location;

    public void setLocation(LocationLatLng location) {
        this.location = location;
    }

    public LocationLatLng getLocation() {
        return location;
    }


}
