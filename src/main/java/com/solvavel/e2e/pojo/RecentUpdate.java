/*
 * Mutable bean of seven Strings for one recent update: a first name, a product, a phone number,
 * two address lines, a city and a zip code.
 */
package com.solvavel.e2e.pojo;

public class RecentUpdate {
    private String firstName;
    private String product;
    /**
     * Phone number and zip code are text, so leading zeros and symbols are kept, and neither
     * setter checks their format.
     */
    private String phoneNo;
    /**
     * The address is split into two lines with no combined accessor; a caller building a full
     * address must join them and handle either being null.
     */
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String zipCode;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
