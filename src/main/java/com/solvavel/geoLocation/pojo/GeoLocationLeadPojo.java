/*
 * Serializable holder tying a geotagged position to a lead: a map id, latitude and longitude
 * strings, a date-time string, a tag and the lead id. The six-argument constructor fills
 * everything at once, while the empty one leaves every field null so it can be filled one setter
 * at a time.
 */
package com.solvavel.geoLocation.pojo;

import java.io.Serializable;

public class GeoLocationLeadPojo implements Serializable {

    private String map_id;
    /**
     * Coordinates are held as text, so callers must parse them before doing any arithmetic.
     */
    private String latitudeValue;
    private String longitudeValue;
    private String dateTimeET;
    private String tag_track;
    private String leadId;

    /**
     * All six parameters are Strings, so the compiler does not check argument order; it must be
     * map_id, latitude, longitude, dateTimeET, tag_track, leadId.
     */
    public GeoLocationLeadPojo(String map_id, String latitudeValue, String longitudeValue, String dateTimeET, String tag_track, String leadId) {
        this.map_id = map_id;
        this.latitudeValue = latitudeValue;
        this.longitudeValue = longitudeValue;
        this.dateTimeET = dateTimeET;
        this.tag_track = tag_track;
        this.leadId = leadId;
    }

    public GeoLocationLeadPojo(){
    //Empty
    }

    public String getDateTimeET() {
        return dateTimeET;
    }

    public String getLatitudeValue() {
        return latitudeValue;
    }

    public String getLeadId() {
        return leadId;
    }

    public String getLongitudeValue() {
        return longitudeValue;
    }

    public String getMap_id() {
        return map_id;
    }

    public String getTag_track() {
        return tag_track;
    }

    public void setDateTimeET(String dateTimeET) {
        this.dateTimeET = dateTimeET;
    }

    public void setLatitudeValue(String latitudeValue) {
        this.latitudeValue = latitudeValue;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public void setLongitudeValue(String longitudeValue) {
        this.longitudeValue = longitudeValue;
    }

    public void setMap_id(String map_id) {
        this.map_id = map_id;
    }

    public void setTag_track(String tag_track) {
        this.tag_track = tag_track;
    }

    /**
     * Prints each field quoted, in declaration order; null fields show as 'null'.
     */
    @Override
    public String toString() {
        return "GeoLocationLeadPojo{" +
                "map_id='" + map_id + '\'' +
                ", latitudeValue='" + latitudeValue + '\'' +
                ", longitudeValue='" + longitudeValue + '\'' +
                ", dateTimeET='" + dateTimeET + '\'' +
                ", tag_track='" + tag_track + '\'' +
                ", leadId='" + leadId + '\'' +
                '}';
    }
}
