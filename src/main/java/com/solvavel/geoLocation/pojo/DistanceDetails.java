/*
 * Serializable record of one tracked point: coordinates, time, date and distance, all kept as
 * strings, with an optional tag list and distance name. Three constructors set progressively more
 * fields. Whatever a constructor doesn't take stays null until its setter is called, and toString
 * prints every field, so unset ones show up as null.
 */
package com.solvavel.geoLocation.pojo;

import java.io.Serializable;

/**
 * Because it implements Serializable, every field must stay serializable; all seven are String
 * today.
 */
public class DistanceDetails implements Serializable {
    private String latitude;
    private String longitude;
    private String time;
    private String date;
    private String distance;
    private String tagList;
    private String distancename;

    /**
     * Leaves all seven fields null; callers fill them through the setters.
     */
    public DistanceDetails(){
        //empty constructor
    }
    /**
     * Sets the five core fields; tagList and distancename stay null.
     */
    public DistanceDetails(String latitude, String longitude, String time, String date, String distance) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
        this.date = date;
        this.distance = distance;
    }
    /**
     * Same as the five-argument form plus tagList; distancename stays null.
     */
    public DistanceDetails(String latitude, String longitude, String time, String date, String distance, String tagList) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
        this.date = date;
        this.distance = distance;
        this.tagList = tagList;
    }

    /**
     * Sets all seven fields. Every parameter is a String, so swapping two arguments still
     * compiles; keep the order latitude, longitude, time, date, distance, tagList, distancename.
     */
    public DistanceDetails(String latitude, String longitude, String time, String date, String distance, String tagList,String distancename) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
        this.date = date;
        this.distance = distance;
        this.tagList = tagList;
        this.distancename = distancename;
    }

    public String getDate() {
        return date;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistancename() {
        return distancename;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTagList() {
        return tagList;
    }

    public String getTime() {
        return time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistancename(String distancename) {
        this.distancename = distancename;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setTagList(String tagList) {
        this.tagList = tagList;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Lists fields in declaration order with each value in single quotes, for example
     * latitude='12.5', or tagList='null' when it was never set.
     */
    @Override
    public String toString() {
        return "DistanceDetails{" +
                "latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", time='" + time + '\'' +
                ", date='" + date + '\'' +
                ", distance='" + distance + '\'' +
                ", tagList='" + tagList + '\'' +
                ", distancename='" + distancename + '\'' +
                '}';
    }
}
