/*
 * Groups a trip's geo-tag results, held as an array of GeoLocationResultPojo, with a total
 * distance stored as a double; it is Serializable, and the distance is not computed from the
 * points here.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class TripsPojo implements Serializable {

    private GeoLocationResultPojo[] geoTagDetails;

    private double totalDistance;

    public GeoLocationResultPojo[] getGeoTagDetails() {
        return geoTagDetails;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setGeoTagDetails(GeoLocationResultPojo[] geoTagDetails) {
        this.geoTagDetails = geoTagDetails;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

}
