/*
 * Serializable holder for nineteen text answers of a first-level insurance form: names, legal and
 * mailing address parts, birth details, identity numbers, occupation, duties, gender and phone
 * numbers. Values are stored as plain strings exactly as given, with no parsing or checks, so
 * dates, zip codes and numbers keep whatever format the caller used. Objects are filled either all
 * at once through the long constructor or one field at a time through setters after the
 * no-argument constructor.
 */
package com.solvavel.e2e.insurance;

import java.io.Serializable;

import unnamed.HelperUtils;

public class InsuranceLevelOnePojo implements Serializable {
	/**
	 * Java serialization compares this value when reading. Changing it makes objects saved by
	 * earlier builds fail to load with InvalidClassException, while keeping it lets compatible
	 * field changes still load.
	 */
	private static final long serialVersionUID = -7231222140628581307L;
	private String proposedInsuredName;
	private String formerName;
	private String legalResidenceAddressStreet;
	private String legalResidenceAddressState;
	private String mailingAddressStreet;
	private String mailingAddressState;
	private String birthDate;
	private String birthPlace;
	private String socialSecurityNumber;
	/**
	 * Serialization writes this field under its capitalised name, so renaming it means values
	 * saved under the old name are not restored.
	 */
	private String DriverLicenseNumber;
	private String stateOfIssue;
	private String occupation;
	private String duties;
	private String gender;
	private String homeNumber;
	private String legalResidenceAddressZip;
	private String mailingAddressZip;
	private String bussinessPhoneNumber;
	/**
	 * Only the full constructor's last argument assigns this field, so it stays null after the
	 * no-argument constructor.
	 */
	private String countyOfIssue;

	/**
	 * Takes nineteen positional String arguments of the same type, so swapping two still compiles
	 * and stores each value in the wrong field. Each argument goes to the field at the same
	 * position; for example, the tenth, driverLicenseNumber, goes to DriverLicenseNumber, and the
	 * last goes to countyOfIssue.
	 */
	public InsuranceLevelOnePojo(String proposedInsuredName, String formerName,
			String legalResidenceAddressStreet,
			String legalResidenceAddressState, String mailingAddressStreet,
			String mailingAddressState, String birthDate, String birthPlace,
			String socialSecurityNumber, String driverLicenseNumber,
			String stateOfIssue, String occupation, String duties,
			String gender, String homeNumber,
			String legalResidenceAddressZip, String mailingAddressZip,
			String bussinessPhoneNumber, String countyOfIssu) {
		this.proposedInsuredName = proposedInsuredName;
		this.formerName = formerName;
		this.legalResidenceAddressStreet = legalResidenceAddressStreet;
		this.legalResidenceAddressState = legalResidenceAddressState;
		this.mailingAddressStreet = mailingAddressStreet;
		this.mailingAddressState = mailingAddressState;
		this.birthDate = birthDate;
		this.birthPlace = birthPlace;
		this.socialSecurityNumber = socialSecurityNumber;
		this.DriverLicenseNumber = driverLicenseNumber;
		this.stateOfIssue = stateOfIssue;
		this.occupation = occupation;
		this.duties = duties;
		this.gender = gender;
		this.homeNumber = homeNumber;
		this.legalResidenceAddressZip = legalResidenceAddressZip;
		this.mailingAddressZip = mailingAddressZip;
		this.bussinessPhoneNumber = bussinessPhoneNumber;
		this.countyOfIssue = countyOfIssu;

	}

	/**
	 * Leaves every field null until the setters fill it.
	 */
	public InsuranceLevelOnePojo() {
		super();
	}

	/**
	 * Getters return the stored strings unchanged, which may be null.
	 */
	public String getBirthDate() {
		return birthDate;
	}

	public String getBirthPlace() {
		return birthPlace;
	}

	public String getBussinessPhoneNumber() {
		return bussinessPhoneNumber;
	}

	public String getDriverLicenseNumber() {
		return DriverLicenseNumber;
	}

	public String getDuties() {
		return duties;
	}

	public String getFormerName() {
		return formerName;
	}

	public String getGender() {
		return gender;
	}

	public String getHomeNumber() {
		return homeNumber;
	}

	public String getLegalResidenceAddressState() {
		return legalResidenceAddressState;
	}

	public String getLegalResidenceAddressStreet() {
		return legalResidenceAddressStreet;
	}

	public String getLegalResidenceAddressZip() {
		return legalResidenceAddressZip;
	}

	public String getMailingAddressState() {
		return mailingAddressState;
	}

	public String getMailingAddressStreet() {
		return mailingAddressStreet;
	}

	public String getMailingAddressZip() {
		return mailingAddressZip;
	}

	public String getOccupation() {
		return occupation;
	}

	public String getProposedInsuredName() {
		return proposedInsuredName;
	}

	public String getSocialSecurityNumber() {
		return socialSecurityNumber;
	}

	public String getStateOfIssue() {
		return stateOfIssue;
	}

	public String getCountyOfIssue() {
		return countyOfIssue;
	}

	public void setBirthDate(final String birthDate) {
		this.birthDate = birthDate;
	}

	public void setBirthPlace(final String birthPlace) {
		this.birthPlace = birthPlace;
	}

	public void setBussinessPhoneNumber(final String bussinessPhoneNumber) {
		this.bussinessPhoneNumber = bussinessPhoneNumber;
	}

	public void setDriverLicenseNumber(final String driverLicenseNumber) {
		// Assigns without this., which works because the field name differs from the parameter in
		// case and so resolves to the field.
		DriverLicenseNumber = driverLicenseNumber;
	}

	public void setDuties(final String duties) {
		this.duties = duties;
	}

	public void setFormerName(final String formerName) {
		this.formerName = formerName;
	}

	public void setGender(final String gender) {
		this.gender = gender;
	}

	public void setHomeNumber(final String homeNumber) {
		this.homeNumber = homeNumber;
	}

	public void setLegalResidenceAddressState(
			final String legalResidenceAddressState) {
		this.legalResidenceAddressState = legalResidenceAddressState;
	}

	public void setLegalResidenceAddressStreet(
			final String legalResidenceAddressStreet) {
		this.legalResidenceAddressStreet = legalResidenceAddressStreet;
	}

	public void setLegalResidenceAddressZip(
			final String legalResidenceAddressZip) {
		this.legalResidenceAddressZip = legalResidenceAddressZip;
	}

	public void setMailingAddressState(final String mailingAddressState) {
		this.mailingAddressState = mailingAddressState;
	}

	public void setMailingAddressStreet(final String mailingAddressStreet) {
		this.mailingAddressStreet = mailingAddressStreet;
	}

	public void setMailingAddressZip(final String mailingAddressZip) {
		this.mailingAddressZip = mailingAddressZip;
	}

	public void setOccupation(final String occupation) {
		this.occupation = occupation;
	}

	public void setProposedInsuredName(final String proposedInsuredName) {
		this.proposedInsuredName = proposedInsuredName;
	}

	public void setSocialSecurityNumber(final String socialSecurityNumber) {
		this.socialSecurityNumber = socialSecurityNumber;
	}

	public void setStateOfIssue(final String stateOfIssue) {
		this.stateOfIssue = stateOfIssue;
	}
	
	@Override
	public String toString() {
		// Appends fields in a fixed order, and a null field prints as the text null. The social
		// security and driver licence numbers appear in full, so they are carried into any log
		// this string is written to. countyOfIssue is not part of the output.
		return HelperUtils.newStringBuilder("InsuranceLevelOnePojo [proposedInsuredName=")
				.append(proposedInsuredName).append(", formerName=")
				.append(formerName).append(", legalResidenceAddressStreet=")
				.append(legalResidenceAddressStreet)
				.append(", legalResidenceAddressState=")
				.append(legalResidenceAddressState)
				.append(", mailingAddressStreet=")
				.append(mailingAddressStreet).append(", mailingAddressState=")
				.append(mailingAddressState).append(", birthDate=")
				.append(birthDate).append(", birthPlace=").append(birthPlace)
				.append(", socialSecurityNumber=")
				.append(socialSecurityNumber).append(", DriverLicenseNumber=")
				.append(DriverLicenseNumber).append(", stateOfIssue=")
				.append(stateOfIssue).append(", occupation=").append(occupation)
				.append(", duties=").append(duties).append(", gender=")
				.append(gender).append(", homeNumber=").append(homeNumber)
				.append(", legalResidenceAddressZip=")
				.append(legalResidenceAddressZip).append(", mailingAddressZip=")
				.append(mailingAddressZip).append(", bussinessPhoneNumber=")
				.append(bussinessPhoneNumber).append("]").toString();
	}
}
