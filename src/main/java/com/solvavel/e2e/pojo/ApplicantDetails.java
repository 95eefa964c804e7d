/*
 * Mutable bean holding one applicant's name, mobile number, application number and status,
 * appointment date, lead count, coordinates, a date and a status, each as a String with a plain
 * getter and setter that store and return the value unchanged.
 */
package com.solvavel.e2e.pojo;

public class ApplicantDetails {
    private String firstName;
    private String lastName;
    private String mobileNumber;
    private String applicationNumber;
    /**
     * applicationStatus and status (below) are separate fields; setting one never changes the
     * other.
     */
    private String applicationStatus;
    private String appointmentDate;
    /**
     * Kept as text rather than a number, so a caller that needs a count must parse it itself and
     * handle null or non-numeric values.
     */
    private String leadCount;
    /**
     * Latitude and longitude are Strings here, unlike the double fields of LocationLatLng, and no
     * setter checks their format or range.
     */
    private String latitude;
    private String longitude;
    private String date;
    private String status;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getApplicationNumber() {
        return applicationNumber;
    }

    public void setApplicationNumber(String applicationNumber) {
        this.applicationNumber = applicationNumber;
    }

    public String getApplicationStatus() {
        return applicationStatus;
    }

    public void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getLeadCount() {
        return leadCount;
    }

    public void setLeadCount(String leadCount) {
        this.leadCount = leadCount;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
