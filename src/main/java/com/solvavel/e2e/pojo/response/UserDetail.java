/*
 * Mutable bean for one user's id, name, mobile number and imei, and the time and coordinates of a
 * location.
 */
package com.solvavel.e2e.pojo.response;

public class UserDetail {
    private String userId;
    private String userName;
    private String mobileNumber;
    private String imei;
    /**
     * The time is a String in whatever format the setter received; nothing parses or checks it.
     */
    private String locationDateTime;
    /**
     * Latitude and longitude are primitive doubles, so an instance that was never given a position
     * reads 0.0, 0.0 and cannot be told apart from a real position at that point.
     */
    private double latitude;
    private double longitude;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getLocationDateTime() {
        return locationDateTime;
    }

    public void setLocationDateTime(String locationDateTime) {
        this.locationDateTime = locationDateTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
