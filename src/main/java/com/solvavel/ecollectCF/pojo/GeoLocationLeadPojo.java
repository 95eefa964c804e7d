/*
 * Holds one geo-tagging record as strings: place name, latitude, longitude, distance, tagging time
 * and date. It implements Parcelable: writeToParcel and the Parcel constructor, reached through
 * CREATOR, move the six strings in the order location, date, time, distance, latitude, longitude.
 * That order differs from the six-argument constructor's parameter order. The two parcel methods
 * must keep their order in step with each other.
 */
package com.solvavel.ecollectCF.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoLocationLeadPojo implements Parcelable {
    private String location;
    private String latitude;
    private String longitude;
    private String distance;
    private String timeOfGeoTagging;
    private String date;


    /**
     * Parameter order here is location, latitude, longitude, distance, time, date; swapping two
     * string arguments compiles but stores them in the wrong fields.
     */
    public GeoLocationLeadPojo(String location, String latitude, String longitude, String distance, String timeOfGeoTagging, String date) {
        this.location = location;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
        this.timeOfGeoTagging = timeOfGeoTagging;
        this.date = date;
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

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTimeOfGeoTagging() {
        return timeOfGeoTagging;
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

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setTimeOfGeoTagging(String timeOfGeoTagging) {
        this.timeOfGeoTagging = timeOfGeoTagging;
    }

    @Override
    public String toString() {
        return "GeoLocationLeadPojo{" +
                "location='" + location + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", distance='" + distance + '\'' +
                ", timeOfGeoTagging='" + timeOfGeoTagging + '\'' +
                ", date='" + date + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in a different order from the fields' declaration, e.g. date comes second; the
        // Parcel constructor below reads in that same sequence.
        dest.writeString(location);
        dest.writeString(date);
        dest.writeString(timeOfGeoTagging);
        dest.writeString(distance);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }
    /**
     * Leaves all six fields null, for callers that fill them through setters.
     */
    public GeoLocationLeadPojo(){

    }

    public GeoLocationLeadPojo(Parcel dest){
        // Each readString must line up with a writeString above: reading latitude before distance,
        // for instance, would put the distance value into latitude.
        location = dest.readString();
        date = dest.readString();
        timeOfGeoTagging = dest.readString();
        distance = dest.readString();
        latitude = dest.readString();
        longitude = dest.readString();
    }
    public static final Parcelable.Creator<GeoLocationLeadPojo> CREATOR = new Parcelable.Creator<GeoLocationLeadPojo>() {
        @Override
        public GeoLocationLeadPojo createFromParcel(Parcel source) {
            return new GeoLocationLeadPojo(source);
        }

        @Override
        public GeoLocationLeadPojo[] newArray(int size) {
            return new GeoLocationLeadPojo[size];
        }
    };
}
