/*
 * Holds a contact record as plain strings: names, product, address, location and branch values. It
 * is filled by the 19-argument constructor or by setters and read through getters, and nothing is
 * parsed or validated. Several getter and setter pairs are aliases over one field, so a write
 * through either name is seen by both. addressLine1 and addressLine2 are separate fields from
 * address1 and address2, despite their similar accessor names. The class is Serializable with no
 * declared serialVersionUID, so the JVM derives one from the class shape, and changing its members
 * can stop older serialized instances from reading back.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class Contact implements Serializable {


	private String id;
	private String productId;
	private String subProductId;
	private String productName;
	private String firstName;
	private String lastName;
	private String subProductName;
	private String email;
	private String mobile;
	/**
	 * address1 and address2 back both the Address1/Address2 accessors and the
	 * AddressLine1/AddressLine2 accessors; area backs both Area and AreaName.
	 */
	private String address1 , address2 , area , BranchId;
	private String cityId;
	private String cityName;
	private String pinCode;
	/**
	 * Coordinates are kept as text; nothing here converts them to numbers.
	 */
	private String latitude;
	private String longitude;
	private String branchName;
	private String branchId;
	private String name;
	private String hub;
	private String campaignName,landmark,areaId;
	/**
	 * These are separate from address1 and address2. Only getaddressline1, getaddressline2 and
	 * their setters touch them, and neither the constructor nor toString includes them.
	 */
	private String addressLine1,addressLine2;
	/**
	 * state, stateName and stateId are three distinct fields. setState and setStateName write
	 * different ones, and getState does not fall back to stateName.
	 */
	private String stateId, state,stateName;


	public Contact() {
	}

	public String getAddress1() {
		return this.address1;
	}

	public String getAddress2() {
		return this.address2;
	}

	/**
	 * An alias of getAddress1: it returns address1, not the addressLine1 field read by
	 * getaddressline1.
	 */
	public String getAddressLine1() {
		return this.address1;
	}

	public String getAddressLine2() {
		return this.address2;
	}

	public String getArea() {
		return this.area;
	}

	public String getAreaId() {
		return this.areaId;
	}


	/**
	 * Reads the same field as getArea.
	 */
	public String getAreaName() {
		return this.area;
	}

	public String getBranchId() {
		return this.branchId;
	}

	public String getBranchName() {
		return this.branchName;
	}

	public String getCampaignName() {
		return this.campaignName;
	}

	public String getCityId() {
		return this.cityId;
	}

	public String getCityName() {
		return this.cityName;
	}

	public String getEmail() {
		return this.email;
	}

	/**
	 * An alias of getEmail over the single email field.
	 */
	public String getEmailId() {
		return this.email;
	}

	public String getFirstName() {
		return this.firstName;
	}

	public String getHub() {
		return this.hub;
	}

	public String getId() {
		return this.id;
	}

	public String getLandmark() {
		return this.landmark;
	}

	public String getLastName() {
		return this.lastName;
	}

	public String getLatitude() {
		return this.latitude;
	}

	public String getLongitude() {
		return this.longitude;
	}

	public String getMobile() {
		return this.mobile;
	}

	/**
	 * An alias of getMobile over the single mobile field.
	 */
	public String getMobileNumber() {
		return this.mobile;
	}

	public String getName() {
		return this.name;
	}

	public String getPinCode() {
		return this.pinCode;
	}

	public String getProductId() {
		return this.productId;
	}

	public String getProductName() {
		return this.productName;
	}

	public String getState() {
		return this.state;
	}


	public String getStateId() {
		return this.stateId;
	}


	public String getStateName() {
		return this.stateName;
	}


	public String getSubProductId() {
		return this.subProductId;
	}

	public String getSubProductName() {
		return this.subProductName;
	}


	/**
	 * Differs from getSubProductName only in letter case and returns the same field.
	 */
	public String getSubproductName() {
		return this.subProductName;
	}


	/**
	 * Reads addressLine1, which only setaddressline1 writes. For example, after
	 * setAddressLine1("x"), getAddressLine1 returns x while getaddressline1 still returns its
	 * earlier value.
	 */
	public String getaddressline1() {
		return this.addressLine1;
	}

	public String getaddressline2() {
		return this.addressLine2;
	}

	public void setAddress1( final String address1 ) {
		this.address1 = address1;
	}

	public void setAddress2( final String address2 ) {
		this.address2 = address2;
	}
	/**
	 * Writes address1, so setAddress1 and setAddressLine1 overwrite each other and the last call
	 * wins.
	 */
	public void setAddressLine1( final String address1 ) {
		this.address1 = address1;
	}
	public void setAddressLine2( final String address2 ) {
		this.address2 = address2;
	}

	public void setArea( final String area ) {
		this.area = area;
	}

	public void setAreaId( final String areaId ) {
		this.areaId = areaId;
	}

	/**
	 * Writes the same field as setArea, so whichever of the two runs later decides the value.
	 */
	public void setAreaName( final String area ) {
		this.area = area;
	}

	public void setBranchId( final String branchId ) {
		this.branchId = branchId;
	}

	public void setBranchName( final String branchName ) {
		this.branchName = branchName;
	}

	public void setCampaignName( final String campaignName ) {
		this.campaignName = campaignName;
	}

	public void setCityId( final String cityId ) {
		this.cityId = cityId;
	}

	public void setCityName( final String cityName ) {
		this.cityName = cityName;
	}

	public void setEmail( final String email ) {
		this.email = email;
	}

	/**
	 * Writes the same field as setEmail; the later call wins.
	 */
	public void setEmailId( final String email ) {
		this.email = email;
	}

	public void setFirstName( final String firstName ) {
		this.firstName = firstName;
	}

	public void setHub( final String hub ) {
		this.hub = hub;
	}

	public void setId( final String id ) {
		this.id = id;
	}

	public void setLandmark( final String landmark ) {
		this.landmark = landmark;
	}

	public void setLastName( final String lastName ) {
		this.lastName = lastName;
	}

	public void setLatitude( final String latitude ) {
		this.latitude = latitude;
	}

	public void setLongitude( final String longitude ) {
		this.longitude = longitude;
	}

	public void setMobile( final String mobile ) {
		this.mobile = mobile;
	}

	/**
	 * Writes the same field as setMobile; the later call wins.
	 */
	public void setMobileNumber( final String mobile ) {
		this.mobile = mobile;
	}

	public void setName( final String name ) {
		this.name = name;
	}

	public void setPinCode( final String pinCode ) {
		this.pinCode = pinCode;
	}

	public void setProductId( final String productId ) {
		this.productId = productId;
	}

	public void setProductName( final String productName ) {
		this.productName = productName;
	}

	public void setState( final String state ) {
		this.state = state;
	}

	public void setStateId( final String stateId ) {

	}
	public void setStateName( final String stateName ) {
		this.stateName = stateName;
	}

	public void setSubProductId( final String subProductId ) {
		this.subProductId = subProductId;
	}

	public void setSubProductName( final String subProductName ) {
		this.subProductName = subProductName;
	}

	/**
	 * Writes the same field as setSubProductName; the later call wins.
	 */
	public void setSubproductName( final String subProductName ) {
		this.subProductName = subProductName;
	}

	public void setaddressline1( final String addressLine1 ) {
		this.addressLine1 = addressLine1;
	}

	public void setaddressline2( final String addressLine2 ) {
		this.addressLine2 = addressLine2;
	}

	/**
	 * Each value is wrapped in single quotes, so a null field prints as 'null'; addressLine1 and
	 * addressLine2 are not included.
	 */
	@Override
	public String toString() {
		return "Contact{" +
		       "id='" + this.id + '\'' +
		       ", productId='" + this.productId + '\'' +
		       ", subProductId='" + this.subProductId + '\'' +
		       ", productName='" + this.productName + '\'' +
		       ", firstName='" + this.firstName + '\'' +
		       ", lastName='" + this.lastName + '\'' +
		       ", subProductName='" + this.subProductName + '\'' +
		       ", email='" + this.email + '\'' +
		       ", mobile='" + this.mobile + '\'' +
		       ", address1='" + this.address1 + '\'' +
		       ", address2='" + this.address2 + '\'' +
		       ", areaId='" + this.areaId + '\'' +
		       ", area='" + this.area + '\'' +
		       ", landmark='" + this.landmark + '\'' +
			   ", cityId='" + this.cityId + '\'' +
		       ", cityName='" + this.cityName + '\'' +
		       ", stateName='" + this.stateName + '\'' +
			   ", stateId='" + this.stateId + '\'' +
		       ", pinCode='" + this.pinCode + '\'' +
		       ", latitude='" + this.latitude + '\'' +
		       ", longitude='" + this.longitude + '\'' +
		       ", campaignName='" + this.campaignName + '\'' +
		       ", hub='" + this.hub + '\'' +
		       ", name='" + this.name + '\'' +
		       ", branchName='" + this.branchName + '\'' +
		       ", branchId='" + this.branchId + '\'' +
		       ", BranchId='" + this.BranchId + '\'' +
		       ", stateId='" + this.stateId + '\'' +
		       ", state='" + this.state + '\'' +
		       '}';
	}

	/**
	 * Binds nineteen positional String arguments, so swapping two neighbouring arguments still
	 * compiles. Afterwards campaignName, hub, name, branchName, branchId, state, stateName,
	 * stateId and the addressLine fields stay null until their setters run.
	 */
	public Contact( final String id , final String productId , final String subProductId , final String productName , final String firstName ,
	                final String lastName , final String subProductName , final String email , final String mobile , final String address1 ,
	                final String address2 , final String areaId , final String area , final String landmark , final String city , final String cityName ,
	                final String pinCode , final String latitude , final String longitude ) {
		this.id = id;
		this.productId = productId;
		this.subProductId = subProductId;
		this.productName = productName;
		this.firstName = firstName;
		this.lastName = lastName;
		this.subProductName = subProductName;
		this.email = email;
		this.mobile = mobile;
		this.address1 = address1;
		this.address2 = address2;
		this.areaId = areaId;
		this.area = area;
		this.landmark = landmark;
		// The argument named city is stored in cityId, so it is read back by getCityId, not by
		// getCityName.
		this.cityId = city;
		this.cityName = cityName;
		this.pinCode = pinCode;
		this.latitude = latitude;
		this.longitude = longitude;
	}


	}
