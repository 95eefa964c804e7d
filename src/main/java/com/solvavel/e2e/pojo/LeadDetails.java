package com.solvavel.e2e.pojo;

import unnamed.HelperUtils;

/**
 * One lead's personal and loan details. Amounts such as loanRequired, monthlyIncome and
 * budgetInstallment are Strings, so no arithmetic or range check happens here. leadDetailsId reads
 * 0 until set.
 */
public class LeadDetails {
	/**
	 * This is the only field that is neither a String nor an int; the City object is kept by
	 * reference.
	 */
	private City cityOfResidence;
	private String budgetInstallment;
	private String loanRequired;
	private String monthlyIncome;
	private int leadDetailsId;
	private String firstName;
	private String lastName;
	/**
	 * dob is free text, with no date format enforced here.
	 */
	private String dob;
	private String emailId;
	private String phoneNumber;
	private String employement;
	private String profileImagePath;

	/**
	 * @return the budgetInstallment
	 */
	public String getBudgetInstallment() {
		return budgetInstallment;
	}

	/**
	 * @return the cityOfResidence
	 */
	public City getCityOfResidence() {
		return cityOfResidence;
	}

	/**
	 * @return the dob
	 */
	public String getDob() {
		return dob;
	}

	/**
	 * @return the emailId
	 */
	public String getEmailId() {
		return emailId;
	}

	/**
	 * @return the employement
	 */
	public String getEmployement() {
		return employement;
	}

	/**
	 * @return the firstName
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * @return the lastName
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 * @return the leadDetailsId
	 */
	public int getLeadDetailsId() {
		return leadDetailsId;
	}

	/**
	 * @return the loanRequired
	 */
	public String getLoanRequired() {
		return loanRequired;
	}

	/**
	 * @return the monthlyIncome
	 */
	public String getMonthlyIncome() {
		return monthlyIncome;
	}

	/**
	 * @return the phoneNumber
	 */
	public String getPhoneNumber() {
		return phoneNumber;
	}

	/**
	 * @return the profileImagePath
	 */
	public String getProfileImagePath() {
		return profileImagePath;
	}

	/**
	 * @param budgetInstallment
	 *            the budgetInstallment to set
	 */
	public void setBudgetInstallment(String budgetInstallment) {
		this.budgetInstallment = budgetInstallment;
	}

	/**
	 * @param cityOfResidence
	 *            the cityOfResidence to set
	 */
	public void setCityOfResidence(City cityOfResidence) {
		this.cityOfResidence = cityOfResidence;
	}

	/**
	 * @param dob
	 *            the dob to set
	 */
	public void setDob(String dob) {
		this.dob = dob;
	}

	/**
	 * @param emailId
	 *            the emailId to set
	 */
	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	/**
	 * @param employement
	 *            the employement to set
	 */
	public void setEmployement(String employement) {
		this.employement = employement;
	}

	/**
	 * @param firstName
	 *            the firstName to set
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * @param lastName
	 *            the lastName to set
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * @param leadDetailsId
	 *            the leadDetailsId to set
	 */
	public void setLeadDetailsId(int leadDetailsId) {
		this.leadDetailsId = leadDetailsId;
	}

	/**
	 * @param loanRequired
	 *            the loanRequired to set
	 */
	public void setLoanRequired(String loanRequired) {
		this.loanRequired = loanRequired;
	}

	/**
	 * @param monthlyIncome
	 *            the monthlyIncome to set
	 */
	public void setMonthlyIncome(String monthlyIncome) {
		this.monthlyIncome = monthlyIncome;
	}

	/**
	 * @param phoneNumber
	 *            the phoneNumber to set
	 */
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * @param profileImagePath
	 *            the profileImagePath to set
	 */
	public void setProfileImagePath(String profileImagePath) {
		this.profileImagePath = profileImagePath;
	}

	@Override
	public String toString() {
		// The output includes the name, phone number, email and date of birth, so any log that
		// prints this object carries that personal data. cityOfResidence appears through City's
		// own toString. Fields are printed in a different order from their declaration, ending
		// with profileImagePath.
		return HelperUtils.appendTwoStrings(HelperUtils.newStringBuilder("LeadDetails [leadDetailsId=")
				.append(leadDetailsId).append(", firstName=").append(firstName)
				.append(", lastName=").append(lastName).append(", phoneNumber=")
				.append(phoneNumber).append(", emailId=").append(emailId)
				.append(", employement=").append(employement).append(", dob=")
				.append(dob).append(", cityOfResidence=")
				.append(cityOfResidence).append(", loanRequired=")
				.append(loanRequired).append(", monthlyIncome=")
				.append(monthlyIncome).append(", budgetInstallment=")
				.append(budgetInstallment).append(", profileImagePath=")
				, profileImagePath, "]");
	}
}
