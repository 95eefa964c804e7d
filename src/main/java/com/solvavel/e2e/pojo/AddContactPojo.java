/*
 * Carries one contact as plain strings: name, birth date, email and mobile, address lines,
 * employment and campaign details, and ids and names for nationality, state, city, region, branch,
 * product group, product and sub product, plus area id, pin code and coordinates. Each getter
 * returns its field as stored, and each setter stores its argument with no check or conversion, so
 * a field never set reads as null. All fields are String, so the whole object can go through Java
 * serialization.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes copies serialized before the change fail to read back.
 */
public class AddContactPojo implements Serializable {
    /**
     * Held as a string, not a number; null until setId is called.
     */
    private String id;
    private String firstName;
    private String lastName;
    /**
     * The date is kept as whatever string was set; no format is checked or fixed here.
     */
    private String dateofBirth;
    private String email;
    private String mobile;
    private String addressLine1;
    private String addressLine2;
    /**
     * A string, not a boolean, so its yes/no wording is up to the caller.
     */
    private String areYouEmployed;
    /**
     * employerName and employersName are separate fields with their own accessors; a value set
     * through one is not seen through the other.
     */
    private String employerName;
    private String employersName;
    private String campaignName;
    /**
     * organization and companyName are likewise independent fields.
     */
    private String organization;
    private String companyName;
    /**
     * Name and id are stored apart, here and for state, city, region, branch and the products;
     * setting one never updates its partner, so the caller must keep each pair in step.
     */
    private String nationality;
    private String nationalityId;
    private String stateId;
    private String stateName;
    private String cityId;
    private String cityName;
    /**
     * The area has only an id, and the pin code stands alone; no area name is held.
     */
    private String areaId;
    private String pinCode;
    private String regionId;
    private String regionName;
    private String branchId;
    private String branchName;
    private String productGroupId;
    private String productGroupName;
    private String productId;
    private String productName;
    private String subProductId;
    private String subProductName;
    /**
     * Coordinates are strings, so no parsing or range check happens here.
     */
    private String latitude;
    private String longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getDateofBirth() {
        return dateofBirth;
    }

    public void setDateofBirth(String dateofBirth) {
        this.dateofBirth = dateofBirth;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAreYouEmployed() {
        return areYouEmployed;
    }

    public void setAreYouEmployed(String areYouEmployed) {
        this.areYouEmployed = areYouEmployed;
    }

    /**
     * Reads only employerName; employersName has its own getter below.
     */
    public String getEmployerName() {
        return employerName;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public String getEmployersName() {
        return employersName;
    }

    public void setEmployersName(String employersName) {
        this.employersName = employersName;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNationalityId() {
        return nationalityId;
    }

    /**
     * Stores the id only; getNationality still returns whatever name was set before.
     */
    public void setNationalityId(String nationalityId) {
        this.nationalityId = nationalityId;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaId() {
        return areaId;
    }

    /**
     * Setting the area id leaves pinCode as it was.
     */
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getProductGroupId() {
        return productGroupId;
    }

    public void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    public String getProductGroupName() {
        return productGroupName;
    }

    public void setProductGroupName(String productGroupName) {
        this.productGroupName = productGroupName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSubProductId() {
        return subProductId;
    }

    public void setSubProductId(String subProductId) {
        this.subProductId = subProductId;
    }

    public String getSubProductName() {
        return subProductName;
    }

    public void setSubProductName(String subProductName) {
        this.subProductName = subProductName;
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

    /**
     * Nothing pairs longitude with latitude; either may be set alone.
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * companyName's accessors come last, apart from organization's, but they behave like the rest.
     */
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
