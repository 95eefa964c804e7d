/*
 * Holds a person's identity and address details as thirteen String fields, each with a plain
 * getter and setter that store and return the value unchanged. No field is parsed or checked, so
 * dates, phone numbers and pin codes keep whatever text format the caller supplies, and any of
 * them may be null.
 */
package com.solvavel.e2e.pojo;

public class EKYCData {
    private String firstName;
    private String lastName;
    /**
     * Kept as text, so no date format is enforced, and any ordering or date arithmetic needs the
     * caller to parse it first.
     */
    private String dateOfBirth;
    private String gender;
    private String mobileNumber;
    private String emailId;
    private String ekycAddressLine1;
    private String ekycAddressLine2;
    private String ekycLandMark;
    private String ekycArea;
    private String ekycCity;
    private String ekycState;
    /**
     * Stored as a String, which keeps any leading zeros that a numeric type would drop.
     */
    private String ekycPinCode;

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

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Held as text, so spaces, separators or a prefix are kept exactly as given.
     */
    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getEkycAddressLine1() {
        return ekycAddressLine1;
    }

    public void setEkycAddressLine1(String ekycAddressLine1) {
        this.ekycAddressLine1 = ekycAddressLine1;
    }

    public String getEkycAddressLine2() {
        return ekycAddressLine2;
    }

    public void setEkycAddressLine2(String ekycAddressLine2) {
        this.ekycAddressLine2 = ekycAddressLine2;
    }

    public String getEkycLandMark() {
        return ekycLandMark;
    }

    public void setEkycLandMark(String ekycLandMark) {
        this.ekycLandMark = ekycLandMark;
    }

    public String getEkycArea() {
        return ekycArea;
    }

    public void setEkycArea(String ekycArea) {
        this.ekycArea = ekycArea;
    }

    public String getEkycCity() {
        return ekycCity;
    }

    public void setEkycCity(String ekycCity) {
        this.ekycCity = ekycCity;
    }

    public String getEkycState() {
        return ekycState;
    }

    public void setEkycState(String ekycState) {
        this.ekycState = ekycState;
    }

    public String getEkycPinCode() {
        return ekycPinCode;
    }

    public void setEkycPinCode(String ekycPinCode) {
        this.ekycPinCode = ekycPinCode;
    }


    /**
     * Prints all thirteen fields, including contact and address data, so anything that logs this
     * object records them in full. Each value is wrapped in single quotes, and a null field
     * appears as 'null', which looks the same as the literal text null.
     */
    @Override
    public String toString() {
        return "EKYCData{" +
                "firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", dateOfBirth='" + dateOfBirth + '\'' +
                ", gender='" + gender + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", emailId='" + emailId + '\'' +
                ", ekycAddressLine1='" + ekycAddressLine1 + '\'' +
                ", ekycAddressLine2='" + ekycAddressLine2 + '\'' +
                ", ekycLandMark='" + ekycLandMark + '\'' +
                ", ekycArea='" + ekycArea + '\'' +
                ", ekycCity='" + ekycCity + '\'' +
                ", ekycState='" + ekycState + '\'' +
                ", ekycPinCode='" + ekycPinCode + '\'' +
                '}';
    }
}
