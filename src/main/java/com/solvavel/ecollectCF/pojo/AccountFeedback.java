/*
 * Holds one round of feedback recorded against an account: what happened on the visit or call, a
 * promised payment date and amount, escalation and reallocation requests, and changed contact,
 * address and location details. It has no logic of its own; values go in through setters or the
 * 13-argument constructor and come out through getters. Ten fields (assignment, coordinates, new
 * contact codes, email, next action, non-payment reason and state) are reachable only through
 * setters. Every value is stored exactly as given, with no parsing or validation.
 */
package com.solvavel.ecollectCF.pojo;

public class AccountFeedback {

	/**
	 * assignReason through state are never set by the full constructor and never printed by
	 * toString, so a setter is the only way to give them a value.
	 */
	private String assignReason;
	private String assignTo;
	/**
	 * Coordinates are kept as strings here, unlike the double coordinates in BranchDetails, so
	 * callers must parse them before doing any arithmetic.
	 */
	private String latitude;
	private String longitude;
	private String newContactAreaCode;
	private String newContactCountryCode;
	private String newEmailId;
	private String nextAction;
	private String nonPaymentReason;
	private String state;
	private String customerMet;
	private String dispositionCode;
	/**
	 * Dates are plain strings, and nothing here checks their format or compares them with
	 * dispositionDate.
	 */
	private String ptpDate;
	/**
	 * Boxed Double, so it stays null until set; toString then prints "ptpAmount=null".
	 */
	private Double ptpAmount;
	private String escalateTo;
	private String remarks;
	/**
	 * Boxed Boolean that starts as null, so unboxing a getter result into a boolean throws
	 * NullPointerException until one of the two setters or the full constructor assigns it.
	 */
	private Boolean isReallocationRequest;
	private String reallocationRequestReason;
	private String newArea;
	private String newAddress;
	private String city;
	private String newContactNo;
	private String dispositionDate;

	/**
	 * Leaves every field null, for callers that fill the object one setter at a time.
	 */
	public AccountFeedback() {
		super();
	}

	public String getAssignReason() {
		return assignReason;
	}

	public String getAssignTo() {
		return assignTo;
	}

	public String getCity() {
		return city;
	}

	public String getCustomerMet() {
		return customerMet;
	}

	public String getDispositionCode() {
		return dispositionCode;
	}

	public String getDispositionDate() {
		return dispositionDate;
	}

	public String getEscalateTo() {
		return escalateTo;
	}

	/**
	 * getIsReallocationRequest and getReallocationRequest both return this same field, so either
	 * name gives the same value.
	 */
	public Boolean getIsReallocationRequest() {
		return isReallocationRequest;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getNewAddress() {
		return newAddress;
	}

	public String getNewArea() {
		return newArea;
	}

	public String getNewContactAreaCode() {
		return newContactAreaCode;
	}

	public String getNewContactCountryCode() {
		return newContactCountryCode;
	}

	public String getNewContactNo() {
		return newContactNo;
	}

	public String getNewEmailId() {
		return newEmailId;
	}

	public String getNextAction() {
		return nextAction;
	}

	public String getNonPaymentReason() {
		return nonPaymentReason;
	}

	public Double getPtpAmount() {
		return ptpAmount;
	}

	public String getPtpDate() {
		return ptpDate;
	}

	public Boolean getReallocationRequest() {
		return isReallocationRequest;
	}

	public String getReallocationRequestReason() {
		return reallocationRequestReason;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getState() {
		return state;
	}

	public void setAssignReason(String assignReason) {
		this.assignReason = assignReason;
	}

	public void setAssignTo(String assignTo) {
		this.assignTo = assignTo;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCustomerMet(String customerMet) {
		this.customerMet = customerMet;
	}

	public void setDispositionCode(String dispositionCode) {
		this.dispositionCode = dispositionCode;
	}

	public void setDispositionDate(String dispositionDate) {
		this.dispositionDate = dispositionDate;
	}

	public void setEscalateTo(String escalateTo) {
		this.escalateTo = escalateTo;
	}

	/**
	 * setIsReallocationRequest and setReallocationRequest both write isReallocationRequest, so
	 * whichever is called last decides the stored value.
	 */
	public void setIsReallocationRequest(Boolean isReallocationRequest) {
		this.isReallocationRequest = isReallocationRequest;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setNewAddress(String newAddress) {
		this.newAddress = newAddress;
	}

	public void setNewArea(String newArea) {
		this.newArea = newArea;
	}

	public void setNewContactAreaCode(String newContactAreaCode) {
		this.newContactAreaCode = newContactAreaCode;
	}

	public void setNewContactCountryCode(String newContactCountryCode) {
		this.newContactCountryCode = newContactCountryCode;
	}

	public void setNewContactNo(String newContactNo) {
		this.newContactNo = newContactNo;
	}

	public void setNewEmailId(String newEmailId) {
		this.newEmailId = newEmailId;
	}

	public void setNextAction(String nextAction) {
		this.nextAction = nextAction;
	}

	public void setNonPaymentReason(String nonPaymentReason) {
		this.nonPaymentReason = nonPaymentReason;
	}

	public void setPtpAmount(Double ptpAmount) {
		this.ptpAmount = ptpAmount;
	}

	public void setPtpDate(String ptpDate) {
		this.ptpDate = ptpDate;
	}

	public void setReallocationRequest(Boolean isReallocationRequest) {
		this.isReallocationRequest = isReallocationRequest;
	}

	public void setReallocationRequestReason(String reallocationRequestReason) {
		this.reallocationRequestReason = reallocationRequestReason;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setState(String state) {
		this.state = state;
	}

	@Override
	public String toString() {
		// Prints only the thirteen fields the full constructor takes, in the same order; an object
		// with only assignTo and latitude set shows all thirteen as null.
		return "AccountFeedback [customerMet=" + customerMet + ", dispositionCode=" + dispositionCode + ", ptpDate="
				+ ptpDate + ", ptpAmount=" + ptpAmount + ", escalateTo=" + escalateTo + ", remarks=" + remarks
				+ ", isReallocationRequest=" + isReallocationRequest + ", reallocationRequestReason="
				+ reallocationRequestReason + ", newArea=" + newArea + ", newAddress=" + newAddress + ", city=" + city
				+ ", newContactNo=" + newContactNo + ", dispositionDate=" + dispositionDate + "]";
	}

	/**
	 * Eleven of the parameters are Strings, so swapping two of them, such as ptpDate and
	 * dispositionDate, still compiles and stores each value in the other field.
	 */
	public AccountFeedback(String customerMet, String dispositionCode, String ptpDate, Double ptpAmount,
                           String escalateTo, String remarks, Boolean isReallocationRequest,
                           String reallocationRequestReason, String newArea, String newAddress, String city,
                           String newContactNo, String dispositionDate) {

		this.customerMet = customerMet;
		this.dispositionCode = dispositionCode;
		this.ptpDate = ptpDate;
		this.ptpAmount = ptpAmount;
		this.escalateTo = escalateTo;
		this.remarks = remarks;
		this.isReallocationRequest = isReallocationRequest;
		this.reallocationRequestReason = reallocationRequestReason;
		this.newArea = newArea;
		this.newAddress = newAddress;
		this.city = city;
		this.newContactNo = newContactNo;
		this.dispositionDate = dispositionDate;
	}

}
