package com.solvavel.e2e.pojo;

import java.io.Serializable;

import unnamed.HelperUtils;

/**
 * One lead's home and office address, plus a delete flag and a tracking state. The class
 * implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes that value, and instances serialized
 * earlier then fail to deserialize.
 */
public class LeadAddress implements Serializable{
	public LeadAddress() {
		super();
	}

	/**
	 * The first nineteen parameters are Strings in a row: id, leadId and type, then eight home
	 * address parts, then the eight office parts in the same order. They are followed by the
	 * boolean isDeleted and then trackingState. Swapping two of the Strings still compiles, so
	 * call sites must keep this order.
	 */
	public LeadAddress(String id, String leadId, String type,
			String addressLine1, String addressLine2, String landMark,
			String area, String city, String state, String zipCode,
			String country, String officeAddressLine1,
			String officeAddressLine2, String officeLandMark,
			String officeArea, String officeCity, String officeState,
			String officeZipCode, String officeCountry, boolean isDeleted,
			String trackingState) {
		super();
		this.id = id;
		this.leadId = leadId;
		this.type = type;
		this.addressLine1 = addressLine1;
		this.addressLine2 = addressLine2;
		this.landMark = landMark;
		this.area = area;
		this.city = city;
		this.state = state;
		this.zipCode = zipCode;
		this.country = country;
		this.officeAddressLine1 = officeAddressLine1;
		this.officeAddressLine2 = officeAddressLine2;
		this.officeLandMark = officeLandMark;
		this.officeArea = officeArea;
		this.officeCity = officeCity;
		this.officeState = officeState;
		this.officeZipCode = officeZipCode;
		this.officeCountry = officeCountry;
		this.isDeleted = isDeleted;
		this.trackingState = trackingState;
	}

	private String id;
	private String leadId;
	private String type;

	private String addressLine1;
	private String addressLine2;
	private String landMark;

	private String area;
	private String city;
	private String state;

	/**
	 * zipCode is a String, so leading zeros are kept.
	 */
	private String zipCode;
	private String country;

	/**
	 * Each office field mirrors a home field one for one. Every pair is set separately, and
	 * nothing copies one field to the other.
	 */
	private String officeAddressLine1;
	private String officeAddressLine2;
	private String officeLandMark;

	private String officeArea;
	private String officeCity;
	private String officeState;

	private String officeZipCode;
	private String officeCountry;

	/**
	 * The bean property is "deleted": the getter is isDeleted() and the setter is setDeleted(),
	 * following JavaBeans naming for a boolean. It is false after the no-arg constructor.
	 */
	private boolean isDeleted;

	/**
	 * Free text, with no set of allowed values enforced here.
	 */
	private String trackingState;

	/**
	 * @return the addressLine1
	 */
	public String getAddressLine1() {
		return addressLine1;
	}

	/**
	 * @return the addressLine2
	 */
	public String getAddressLine2() {
		return addressLine2;
	}

	/**
	 * @return the area
	 */
	public String getArea() {
		return area;
	}

	/**
	 * @return the city
	 */
	public String getCity() {
		return city;
	}

	/**
	 * @return the country
	 */
	public String getCountry() {
		return country;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the landMark
	 */
	public String getLandMark() {
		return landMark;
	}

	/**
	 * @return the leadId
	 */
	public String getLeadId() {
		return leadId;
	}

	/**
	 * @return the officeAddressLine1
	 */
	public String getOfficeAddressLine1() {
		return officeAddressLine1;
	}

	/**
	 * @return the officeAddressLine2
	 */
	public String getOfficeAddressLine2() {
		return officeAddressLine2;
	}

	/**
	 * @return the officeArea
	 */
	public String getOfficeArea() {
		return officeArea;
	}

	/**
	 * @return the officeCity
	 */
	public String getOfficeCity() {
		return officeCity;
	}

	/**
	 * @return the officeCountry
	 */
	public String getOfficeCountry() {
		return officeCountry;
	}

	/**
	 * @return the officeLandMark
	 */
	public String getOfficeLandMark() {
		return officeLandMark;
	}

	/**
	 * @return the officeState
	 */
	public String getOfficeState() {
		return officeState;
	}

	/**
	 * @return the officeZipCode
	 */
	public String getOfficeZipCode() {
		return officeZipCode;
	}

	/**
	 * @return the state
	 */
	public String getState() {
		return state;
	}

	/**
	 * @return the trackingState
	 */
	public String getTrackingState() {
		return trackingState;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @return the zipCode
	 */
	public String getZipCode() {
		return zipCode;
	}

	/**
	 * @return the isDeleted
	 */
	public boolean isDeleted() {
		return isDeleted;
	}

	/**
	 * @param addressLine1
	 *            the addressLine1 to set
	 */
	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	/**
	 * @param addressLine2
	 *            the addressLine2 to set
	 */
	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	/**
	 * @param area
	 *            the area to set
	 */
	public void setArea(String area) {
		this.area = area;
	}

	/**
	 * @param city
	 *            the city to set
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * @param country
	 *            the country to set
	 */
	public void setCountry(String country) {
		this.country = country;
	}

	/**
	 * @param isDeleted
	 *            the isDeleted to set
	 */
	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param landMark
	 *            the landMark to set
	 */
	public void setLandMark(String landMark) {
		this.landMark = landMark;
	}

	/**
	 * @param leadId
	 *            the leadId to set
	 */
	public void setLeadId(String leadId) {
		this.leadId = leadId;
	}

	/**
	 * @param officeAddressLine1
	 *            the officeAddressLine1 to set
	 */
	public void setOfficeAddressLine1(String officeAddressLine1) {
		this.officeAddressLine1 = officeAddressLine1;
	}

	/**
	 * @param officeAddressLine2
	 *            the officeAddressLine2 to set
	 */
	public void setOfficeAddressLine2(String officeAddressLine2) {
		this.officeAddressLine2 = officeAddressLine2;
	}

	/**
	 * @param officeArea
	 *            the officeArea to set
	 */
	public void setOfficeArea(String officeArea) {
		this.officeArea = officeArea;
	}

	/**
	 * @param officeCity
	 *            the officeCity to set
	 */
	public void setOfficeCity(String officeCity) {
		this.officeCity = officeCity;
	}

	/**
	 * @param officeCountry
	 *            the officeCountry to set
	 */
	public void setOfficeCountry(String officeCountry) {
		this.officeCountry = officeCountry;
	}

	/**
	 * @param officeLandMark
	 *            the officeLandMark to set
	 */
	public void setOfficeLandMark(String officeLandMark) {
		this.officeLandMark = officeLandMark;
	}

	/**
	 * @param officeState
	 *            the officeState to set
	 */
	public void setOfficeState(String officeState) {
		this.officeState = officeState;
	}

	/**
	 * @param officeZipCode
	 *            the officeZipCode to set
	 */
	public void setOfficeZipCode(String officeZipCode) {
		this.officeZipCode = officeZipCode;
	}

	/**
	 * @param state
	 *            the state to set
	 */
	public void setState(String state) {
		this.state = state;
	}

	/**
	 * @param trackingState
	 *            the trackingState to set
	 */
	public void setTrackingState(String trackingState) {
		this.trackingState = trackingState;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @param zipCode
	 *            the zipCode to set
	 */
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	@Override
	public String toString() {
		// Lists every field in declaration order. trackingState is passed separately, together
		// with the closing bracket.
		return HelperUtils.appendTwoStrings(HelperUtils.newStringBuilder("LeadAddress [id=").append(id)
				.append(", leadId=").append(leadId).append(", type=")
				.append(type).append(", addressLine1=").append(addressLine1)
				.append(", addressLine2=").append(addressLine2)
				.append(", landMark=").append(landMark).append(", area=")
				.append(area).append(", city=").append(city).append(", state=")
				.append(state).append(", zipCode=").append(zipCode)
				.append(", country=").append(country)
				.append(", officeAddressLine1=").append(officeAddressLine1)
				.append(", officeAddressLine2=").append(officeAddressLine2)
				.append(", officeLandMark=").append(officeLandMark)
				.append(", officeArea=").append(officeArea)
				.append(", officeCity=").append(officeCity)
				.append(", officeState=").append(officeState)
				.append(", officeZipCode=").append(officeZipCode)
				.append(", officeCountry=").append(officeCountry)
				.append(", isDeleted=").append(isDeleted)
				.append(", trackingState="), trackingState, "]");
	}
}
