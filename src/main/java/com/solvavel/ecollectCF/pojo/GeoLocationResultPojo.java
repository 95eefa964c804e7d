/*
 * Holds one geo-location result as strings: coordinates, location name and location, creator,
 * creation date, distance, date, tagging time and account number. There are two latitude fields.
 * The first, lattitude, is used by getLatitude, getLattitude, setLatitude, setLattitude, toString
 * and the six-argument constructor. The second, latitude, is read only by getLatitude2 and is
 * assigned by no method here. Every other field is plain, with its own getter and setter.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class GeoLocationResultPojo implements Serializable {

    /**
     * Backing field for both spellings of the latitude accessors, so a value set through
     * setLatitude reads back through getLattitude, and the reverse.
     */
    private String lattitude;
    /**
     * No method in this class assigns it, so getLatitude2 returns null unless the field is filled
     * by some means outside these setters.
     */
    private String latitude;
    private String locationName;
    private String location;
    private String longitude;
    private String createdBy;
    private String createdDate;
    private String distance;
    private String date;
    private String timeOfGeoTagging;
    private String accountNumber;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDate() {
        return date;
    }

    public String getDistance() {
        return distance;
    }

    public String getLatitude() {
        return lattitude;
    }

    public String getLatitude2() {
        return latitude;
    }

    public String getLattitude() {
        return lattitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTimeOfGeoTagging() {
        return timeOfGeoTagging;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLatitude(String latitude) {
        this.lattitude = latitude;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setTimeOfGeoTagging(String timeOfGeoTagging) {
        this.timeOfGeoTagging = timeOfGeoTagging;
    }

    @Override
    public String toString() {
        // Prints lattitude under the label latitude, and leaves out both the latitude field and
        // accountNumber.
        return "GeoLocationResultPojo{" +
                "latitude='" + lattitude + '\'' +
                ", locationName='" + locationName + '\'' +
                ", location='" + location + '\'' +
                ", longitude='" + longitude + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", distance='" + distance + '\'' +
                ", date='" + date + '\'' +
                ", timeOfGeoTagging='" + timeOfGeoTagging + '\'' +
                '}';
    }

    /**
     * Sets six fields; location, date, timeOfGeoTagging, accountNumber and the second latitude
     * field stay null.
     */
    public GeoLocationResultPojo(String lattitude, String locationName, String longitude, String createdBy, String createdDate, String distance) {
        this.lattitude = lattitude;
        this.locationName = locationName;
        this.longitude = longitude;
        this.createdBy = createdBy;
        this.createdDate = createdDate;
        this.distance = distance;
    }
    /**
     * Leaves every field null, for filling through setters.
     */
    public GeoLocationResultPojo(){

    }

}
