/*
 * Serializable record for one geotag result, holding coordinates, place names, creator, dates,
 * distance and transaction details as strings. The six-argument constructor fills only six of the
 * twelve fields. The rest, and every field after the empty constructor, are set through setters.
 */
package com.solvavel.geoLocation.pojo;

import java.io.Serializable;

public class GeoLocationResultPojo implements Serializable {

    /**
     * Independent of lattitude below. Each has its own getter and setter, and setting one leaves
     * the other unchanged, so readers must know which of the two a given source fills.
     */
    private String latitude;
    private String locationName;
    /**
     * Kept apart from locationName; neither is derived from the other here.
     */
    private String location;
    private String longitude;
    private String createdBy;
    private String createdDate;
    private String distance;
    /**
     * A separate field from latitude; only setLattitude writes it, and no constructor sets it.
     */
    private String lattitude;
    private String date;
    private String transactionType;
    private String accountNumber;
    private String timeOfGeoTagging;


    /**
     * The parameter order puts locationName between latitude and longitude. All parameters are
     * Strings, so a misplaced argument still compiles. location, lattitude, date, transactionType,
     * accountNumber and timeOfGeoTagging stay null.
     */
    public GeoLocationResultPojo(String latitude, String locationName, String longitude, String createdBy, String createdDate, String distance) {
        this.latitude = latitude;
        this.locationName = locationName;
        this.longitude = longitude;
        this.createdBy = createdBy;
        this.createdDate = createdDate;
        this.distance = distance;

    }

    public GeoLocationResultPojo(){
        //Empty Constructor
    }

    public String getAccountNumber() {
        return accountNumber;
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

    public String getTransactionType() {
        return transactionType;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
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
        this.latitude = latitude;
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

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * Prints nine of the twelve fields; lattitude, transactionType and accountNumber do not
     * appear, so log output can't show them.
     */
    @Override
    public String toString() {
        return "GeoLocationResultPojo{" +
                "lattitude='" + latitude + '\'' +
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
}
