package com.solvavel.e2e.insurance;

import android.graphics.Bitmap;

/**
 * Not Serializable and holds a Bitmap, so it cannot go into an Intent as a Serializable extra.
 * Insurance_Helper.LEVEL1 keeps one as a static.
 */
public class Level1Data {

	/**
	 * Amounts and income are kept as raw text that nothing here parses or checks, so "10,000" and
	 * "abc" are accepted alike.
	 */
	private String productType, firstName, lastName, phoneNumber, emailID, dob, city, loanAmt, employement, monthlyIncome, budgetAmt;
	private Bitmap profileImage;

	/**
	 * Leaves every field null until the setters fill them.
	 */
	public Level1Data() {
		super();
	}

	/**
	 * Stores each argument as given with no checks, so any of them may be null. All but the last
	 * are Strings, so swapping two compiles silently.
	 */
	public Level1Data(String productType, String firstName, String lastName, String phoneNumber, String emailID, String dob, String city,
			String loanAmt, String employement, String monthlyIncome, String budgetAmt, Bitmap profileImage) {
		super();
		this.productType = productType;
		this.firstName = firstName;
		this.lastName = lastName;
		this.phoneNumber = phoneNumber;
		this.emailID = emailID;
		this.dob = dob;
		this.city = city;
		this.loanAmt = loanAmt;
		this.employement = employement;
		this.monthlyIncome = monthlyIncome;
		this.budgetAmt = budgetAmt;
		this.profileImage = profileImage;
	}

	/**
	 * @return the budgetAmt
	 */
	public String getBudgetAmt() {
		return budgetAmt;
	}

	/**
	 * @return the city
	 */
	public String getCity() {
		return city;
	}

	/**
	 * @return the dob
	 */
	public String getDob() {
		return dob;
	}

	/**
	 * @return the emailID
	 */
	public String getEmailID() {
		return emailID;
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
	 * @return the loanAmt
	 */
	public String getLoanAmt() {
		return loanAmt;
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
	 * @return the productType
	 */
	public String getProductType() {
		return productType;
	}

	/**
	 * Returns the stored Bitmap reference itself, so changes made through it show in every holder.
	 */
	public Bitmap getProfileImage() {
		return profileImage;
	}

	/**
	 * @param budgetAmt
	 *            the budgetAmt to set
	 */
	public void setBudgetAmt(String budgetAmt) {
		this.budgetAmt = budgetAmt;
	}

	/**
	 * @param city
	 *            the city to set
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * @param dob
	 *            the dob to set
	 */
	public void setDob(String dob) {
		this.dob = dob;
	}

	/**
	 * @param emailID
	 *            the emailID to set
	 */
	public void setEmailID(String emailID) {
		this.emailID = emailID;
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
	 * @param loanAmt
	 *            the loanAmt to set
	 */
	public void setLoanAmt(String loanAmt) {
		this.loanAmt = loanAmt;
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
	 * @param productType
	 *            the productType to set
	 */
	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setProfileImage(Bitmap profileImage) {
		this.profileImage = profileImage;
	}

	/**
	 * The image part prints whatever the Bitmap's toString gives, not pixel data, or null when
	 * unset.
	 */
	@Override
	public String toString() {
		return new StringBuilder("Level1Data [productType=").append(productType).append(", firstName=").append(firstName).append(", lastName=")
				.append(lastName).append(", phoneNumber=").append(phoneNumber).append(", emailID=").append(emailID).append(", dob=").append(dob)
				.append(", city=").append(city).append(", loanAmt=").append(loanAmt).append(", employement=").append(employement)
				.append(", monthlyIncome=").append(monthlyIncome).append(", budgetAmt=").append(budgetAmt).append(", profileImage=").append(profileImage)
				.append("]").toString();
	}

}
