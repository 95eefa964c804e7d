/*
 * Gson-mapped feedback record with assignee, disposition, lead, pTP, address, contact and
 * reallocation fields, plus remarks and a coordinate pair. Fields declared as Object take whatever
 * JSON value arrives. Gson reads a number as Double, a string as String and an object as a map, so
 * callers must check the type before casting. Every annotated field keeps its Java name as its
 * JSON key.
 */
package com.solvavel.e2e.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountFeedback_ {
    @SerializedName("assigneeId")
    @Expose
    private String assigneeId;
    @SerializedName("city")
    @Expose
    private Object city;
    @SerializedName("customerMet")
    @Expose
    private Object customerMet;
    @SerializedName("dispositionCode")
    @Expose
    private String dispositionCode;
    @SerializedName("dispositionDate")
    @Expose
    private String dispositionDate;
    @SerializedName("dispositionGroup")
    @Expose
    private String dispositionGroup;
    @SerializedName("escalateTo")
    @Expose
    private Object escalateTo;
    /**
     * This field is typed Object, so a JSON true arrives as Boolean while a quoted "true" arrives
     * as String.
     */
    @SerializedName("isReallocationRequest")
    @Expose
    private Object isReallocationRequest;
    @SerializedName("leadId")
    @Expose
    private String leadId;
    @SerializedName("newAddress")
    @Expose
    private Object newAddress;
    @SerializedName("newArea")
    @Expose
    private Object newArea;
    @SerializedName("newContactNo")
    @Expose
    private Object newContactNo;
    private double Latitude;
    private double Longitude;
    /**
     * As an Object, a numeric 1500 in the JSON arrives as Double 1500.0, while a quoted "1500"
     * stays a String.
     */
    @SerializedName("pTPAmount")
    @Expose
    private Object pTPAmount;
    /**
     * Dates are kept as plain strings, and no format is checked on read or write.
     */
    @SerializedName("pTPDate")
    @Expose
    private String pTPDate;
    @SerializedName("reallocationRequestReason")
    @Expose
    private Object reallocationRequestReason;
    @SerializedName("remarks")
    @Expose
    private String remarks;

    public String getAssigneeId() {
        return this.assigneeId;
    }

    public Object getCity() {
        return this.city;
    }

    public Object getCustomerMet() {
        return this.customerMet;
    }

    public String getDispositionCode() {
        return this.dispositionCode;
    }

    public String getDispositionDate() {
        return this.dispositionDate;
    }

    public String getDispositionGroup() {
        return this.dispositionGroup;
    }

    public Object getEscalateTo() {
        return this.escalateTo;
    }

    public Object getIsReallocationRequest() {
        return this.isReallocationRequest;
    }

    public double getLatitude() {
        return this.Latitude;
    }

    public String getLeadId() {
        return this.leadId;
    }

    public double getLongitude() {
        return this.Longitude;
    }

    public Object getNewAddress() {
        return this.newAddress;
    }

    public Object getNewArea() {
        return this.newArea;
    }

    public Object getNewContactNo() {
        return this.newContactNo;
    }

    /**
     * The accessors use an uppercase PTP while the field and JSON key keep pTP; Gson reads the
     * field directly, not these methods.
     */
    public Object getPTPAmount() {
        return this.pTPAmount;
    }

    public String getPTPDate() {
        return this.pTPDate;
    }

    public Object getReallocationRequestReason() {
        return this.reallocationRequestReason;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setAssigneeId(String str) {
        this.assigneeId = str;
    }

    public void setCity(Object obj) {
        this.city = obj;
    }

    public void setCustomerMet(Object obj) {
        this.customerMet = obj;
    }

    public void setDispositionCode(String str) {
        this.dispositionCode = str;
    }

    public void setDispositionDate(String str) {
        this.dispositionDate = str;
    }

    public void setDispositionGroup(String str) {
        this.dispositionGroup = str;
    }

    public void setEscalateTo(Object obj) {
        this.escalateTo = obj;
    }

    public void setIsReallocationRequest(Object obj) {
        this.isReallocationRequest = obj;
    }

    /**
     * Any double is stored as given, including values outside the range -90 to 90.
     */
    public void setLatitude(double latitude) {
        this.Latitude = latitude;
    }

    public void setLeadId(String str) {
        this.leadId = str;
    }

    public void setLongitude(double longitude) {
        this.Longitude = longitude;
    }

    public void setNewAddress(Object obj) {
        this.newAddress = obj;
    }

    public void setNewArea(Object obj) {
        this.newArea = obj;
    }

    public void setNewContactNo(Object obj) {
        this.newContactNo = obj;
    }

    public void setPTPAmount(Object obj) {
        this.pTPAmount = obj;
    }

    public void setPTPDate(String str) {
        this.pTPDate = str;
    }

    public void setReallocationRequestReason(Object obj) {
        this.reallocationRequestReason = obj;
    }

    public void setRemarks(String str) {
        this.remarks = str;
    }
}
