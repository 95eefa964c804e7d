/*
 * Pairs a list of geotag results with a total distance for one response.
 */
package com.solvavel.geoLocation.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class GeoLocationPojo implements Serializable {
    /**
     * The getter and setter pass this list by reference, so a change made through either is seen
     * by everyone holding it. It is null after the empty constructor.
     */
    private ArrayList<GeoLocationResultPojo> geoTagDetails;
    /**
     * This is a primitive double, so it reads 0.0 when never set rather than null.
     */
    private double totalDistance;

    public GeoLocationPojo(){
        //Empty Constructor
    }
    public GeoLocationPojo(ArrayList<GeoLocationResultPojo> geoTagDetails, double totalDistance) {
        this.geoTagDetails = geoTagDetails;
        this.totalDistance = totalDistance;
    }

    public ArrayList<GeoLocationResultPojo> getGeoTagDetails() {
        return geoTagDetails;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setGeoTagDetails(ArrayList<GeoLocationResultPojo> geoTagDetails) {
        this.geoTagDetails = geoTagDetails;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    @Override
    public String toString() {
        return "GeoLocationPojo{" +
                "geoTagDetails=" + geoTagDetails +
                ", totalDistance=" + totalDistance +
                '}';
    }
}
