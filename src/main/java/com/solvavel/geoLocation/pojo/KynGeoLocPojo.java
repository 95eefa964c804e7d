/*
 * Serializable holder of a mobile number, custom id, coordinates and lead id, filled only through
 * setters.
 */
package com.solvavel.geoLocation.pojo;

import java.io.Serializable;

/**
 * It has no toString override, so printing it shows the class name and hash code rather than the
 * field values.
 */
public class KynGeoLocPojo implements Serializable {

    private String mobileNumber;
    private String customId;
    private String latitude;
    private String longitude;
    private String leadId;

    /**
     * This is the only constructor, so every field starts null and each must be set individually.
     */
    public KynGeoLocPojo(){

        //empty constructor

    }

    public String getCustomId() {
        return customId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLeadId() {
        return leadId;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
