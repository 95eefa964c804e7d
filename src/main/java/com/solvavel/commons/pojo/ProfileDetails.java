/*
 * Holds a user's full profile: identity and name fields, contact details, validity dates, agency
 * and base-branch references, and lists of responsibilities, identifications and roles. Its only
 * constructor takes twenty-three values in a fixed order, and because it is declared, Java
 * supplies no no-argument constructor. Five fields lie outside that constructor and are reached
 * only through setters. Every getter returns the stored value or list reference as is, and
 * toString reports exactly the constructor's fields.
 */
package com.solvavel.commons.pojo;

import java.util.List;

public class ProfileDetails {
	
	
	/**
	 * This is id field
	 */
	private String id ;
	 
	/**
	 * This is agency code field
	 */
	private String agencyCode ;
	 
	/**
	 * This is Custom Id field
	 */
	 
	private String customId;
	
	/**
	 * The four fields from here through baseBranchLastName are not constructor parameters, so they
	 * stay null after construction until their setters run. toString omits them.
	 */
	private String baseBranchId;

	private String diallerName;

	private String baseBranchFirstName;
	
	private String baseBranchLastName ;
	/**
	 * This is Responsibility Infos field
	 */
	
	private List<ResponsibilityInfos> responsibilityInfos ;
	 
	 /**
	  * Accessors for the base-branch and dialler fields sit above the remaining field
	  * declarations. Java allows members in any order, so this placement has no effect on
	  * behaviour.
	  */
	 public String getBaseBranchId() {
		return baseBranchId;
	}

	public String getDiallerName() {
		return diallerName;
	}

	public String getBaseBranchFirstName() {
		return baseBranchFirstName;
	}

	public String getBaseBranchLastName() {
		return baseBranchLastName;
	}

	public void setBaseBranchId(String baseBranchId) {
		this.baseBranchId = baseBranchId;
	}

	public void setDiallerName(String diallerName) {
		this.diallerName = diallerName;
	}

	public void setBaseBranchFirstName(String baseBranchFirstName) {
		this.baseBranchFirstName = baseBranchFirstName;
	}

	public void setBaseBranchLastName(String baseBranchLastName) {
		this.baseBranchLastName = baseBranchLastName;
	}

	/**
	 * This is first name field
	 */
	private String firstName ;
	
	/**
	 * This is middle name field
	 */
	private String middleName ;

	/**
	 * This is last name field
	 */
	private String lastName ;

	/**
	 * This is full name field
	 */
	private String fullName ;

	/**
	 * This is primary mobile number field
	 */
	private String primaryMobileNumber ;

	/**
	 * This is primary email field
	 */
	private String primaryEMail ;
	
	/**
	 * This is secondary contact number field
	 */
	private String secondaryContactNumber ;
	
	/**
	 * This is date of birth field
	 */
	private String dateOfBirth;

	/**
	 * This is profile image field
	 */
	private String profileImage;

	/**
	 * This is status field
	 */
	private String status;

	/**
	 * This is valid from field
	 */
	private String validFrom;
	
	/**
	 * This is valid to field
	 */
	private String validTo ;

	/**
	 * This is last renewal date field
	 */
	private String lastRenewalDate;
	
	/**
	 * This is agency id field
	 */
	private String agencyId;

	/**
	 * This is agency first name field
	 */
	private String agencyFirstName;

	/**
	 * This is agency last name field
	 */
	private String agencyLastName ;

	/**
	 * This is city field
	 */
	private String city;

	/**
	 * This is profile identification field
	 */
	 
	private List<ProfileIdentifications> profileIdentificationInfo;
	 
	/**
	 * Has the same element type as profileIdentificationInfo but is a separate field. The
	 * constructor and toString use only this one, while profileIdentificationInfo is filled solely
	 * by its own setter, so setting one never changes the other.
	 */
	private List<ProfileIdentifications> profileIdentifications ;

	/**
	 * This is roles field
	 */
	 private List<Role> roles ;

	/**
	 * Parameter order differs from field declaration order: responsibilityInfos comes fourth,
	 * right after customId, and most neighbours are Strings, so swapped arguments compile without
	 * error. Lists are kept by reference, and null is accepted for every argument since nothing is
	 * checked.
	 */
	public ProfileDetails(String id, String agencyCode, String customId, List<ResponsibilityInfos> responsibilityInfos,
			String firstName, String middleName, String lastName, String fullName, String primaryMobileNumber,
			String primaryEMail, String secondaryContactNumber, String dateOfBirth, String profileImage, String status,
			String validFrom, String validTo, String lastRenewalDate, String agencyId, String agencyFirstName,
			String agencyLastName, String city, List<ProfileIdentifications> profileIdentifications, List<Role> roles) {
		this.id = id;
		this.agencyCode = agencyCode;
		this.customId = customId;
		this.responsibilityInfos = responsibilityInfos;
		this.firstName = firstName;
		this.middleName = middleName;
		this.lastName = lastName;
		// fullName is stored as passed. It is not built from firstName, middleName and lastName,
		// so the two can disagree.
		this.fullName = fullName;
		this.primaryMobileNumber = primaryMobileNumber;
		this.primaryEMail = primaryEMail;
		this.secondaryContactNumber = secondaryContactNumber;
		this.dateOfBirth = dateOfBirth;
		this.profileImage = profileImage;
		this.status = status;
		// validFrom, validTo and lastRenewalDate are plain strings. No date parsing or ordering
		// check runs, so validTo may precede validFrom.
		this.validFrom = validFrom;
		this.validTo = validTo;
		this.lastRenewalDate = lastRenewalDate;
		this.agencyId = agencyId;
		this.agencyFirstName = agencyFirstName;
		this.agencyLastName = agencyLastName;
		this.city = city;
		// Only profileIdentifications receives the list argument; profileIdentificationInfo stays
		// null here.
		this.profileIdentifications = profileIdentifications;
		this.roles = roles;
	}

	public String getAgencyCode() {
		return agencyCode;
	}

	public String getAgencyFirstName() {
		return agencyFirstName;
	}

	public String getAgencyId() {
		return agencyId;
	}

	public String getAgencyLastName() {
		return agencyLastName;
	}

	public String getCity() {
		return city;
	}

	public String getCustomId() {
		return customId;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getFullName() {
		return fullName;
	}

	public String getId() {
		return id;
	}

	public String getLastName() {
		return lastName;
	}

	public String getLastRenewalDate() {
		return lastRenewalDate;
	}

	public String getMiddleName() {
		return middleName;
	}

	public String getPrimaryEMail() {
		return primaryEMail;
	}

	public String getPrimaryMobileNumber() {
		return primaryMobileNumber;
	}

	/**
	 * Returns the setter-only list, which is null unless setProfileIdentificationInfo was called.
	 */
	public List<ProfileIdentifications> getProfileIdentificationInfo() {
		return profileIdentificationInfo;
	}

	public List<ProfileIdentifications> getProfileIdentifications() {
		return profileIdentifications;
	}

	public String getProfileImage() {
		return profileImage;
	}

	/**
	 * List getters hand back the stored list itself, so a caller adding or removing entries
	 * changes this profile's data.
	 */
	public List<ResponsibilityInfos> getResponsibilityInfos() {
		return responsibilityInfos;
	}

	/**
	 * Roles come only from the constructor or setRoles; no method here derives them from
	 * responsibilityInfos.
	 */
	public List<Role> getRoles() {
		return roles;
	}

	public String getSecondaryContactNumber() {
		return secondaryContactNumber;
	}

	public String getStatus() {
		return status;
	}

	public String getValidFrom() {
		return validFrom;
	}

	public String getValidTo() {
		return validTo;
	}

	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}

	public void setAgencyFirstName(String agencyFirstName) {
		this.agencyFirstName = agencyFirstName;
	}

	public void setAgencyId(String agencyId) {
		this.agencyId = agencyId;
	}

	public void setAgencyLastName(String agencyLastName) {
		this.agencyLastName = agencyLastName;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCustomId(String customId) {
		this.customId = customId;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	/**
	 * Each name setter changes one field only. Setting firstName, middleName or lastName leaves
	 * fullName as it was, and setFullName leaves the parts as they were.
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setLastRenewalDate(String lastRenewalDate) {
		this.lastRenewalDate = lastRenewalDate;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public void setPrimaryEMail(String primaryEMail) {
		this.primaryEMail = primaryEMail;
	}

	public void setPrimaryMobileNumber(String primaryMobileNumber) {
		this.primaryMobileNumber = primaryMobileNumber;
	}

	public void setProfileIdentificationInfo(List<ProfileIdentifications> profileIdentificationInfo) {
		this.profileIdentificationInfo = profileIdentificationInfo;
	}

	public void setProfileIdentifications(List<ProfileIdentifications> profileIdentifications) {
		this.profileIdentifications = profileIdentifications;
	}

	public void setProfileImage(String profileImage) {
		this.profileImage = profileImage;
	}

	/**
	 * Replaces the list reference wholesale. Passing null clears it, and later edits to the passed
	 * list show through this object.
	 */
	public void setResponsibilityInfos(List<ResponsibilityInfos> responsibilityInfos) {
		this.responsibilityInfos = responsibilityInfos;
	}

	public void setRoles(List<Role> roles) {
		this.roles = roles;
	}

	public void setSecondaryContactNumber(String secondaryContactNumber) {
		this.secondaryContactNumber = secondaryContactNumber;
	}

	public void setStatus(String status) {
		// Status is free text; any value, including null, is stored without a check.
		this.status = status;
	}

	public void setValidFrom(String validFrom) {
		this.validFrom = validFrom;
	}

	public void setValidTo(String validTo) {
		this.validTo = validTo;
	}

	@Override
	public String toString() {
		// Strings print in single quotes and lists print unquoted. A null String prints inside the
		// quotes, so id "P1" with city null gives id='P1' and city='null', which looks the same as
		// the text null; an empty string shows as ''.
		return "ProfileDetails{" +
				"id='" + id + '\'' +
				", agencyCode='" + agencyCode + '\'' +
				", customId='" + customId + '\'' +
				", responsibilityInfos=" + responsibilityInfos +
				", firstName='" + firstName + '\'' +
				", middleName='" + middleName + '\'' +
				", lastName='" + lastName + '\'' +
				", fullName='" + fullName + '\'' +
				", primaryMobileNumber='" + primaryMobileNumber + '\'' +
				", primaryEMail='" + primaryEMail + '\'' +
				", secondaryContactNumber='" + secondaryContactNumber + '\'' +
				", dateOfBirth='" + dateOfBirth + '\'' +
				", profileImage='" + profileImage + '\'' +
				", status='" + status + '\'' +
				", validFrom='" + validFrom + '\'' +
				", validTo='" + validTo + '\'' +
				", lastRenewalDate='" + lastRenewalDate + '\'' +
				", agencyId='" + agencyId + '\'' +
				", agencyFirstName='" + agencyFirstName + '\'' +
				", agencyLastName='" + agencyLastName + '\'' +
				", city='" + city + '\'' +
				", profileIdentifications=" + profileIdentifications +
				", roles=" + roles +
				'}';
	}
}
