/*
 * Display-ready text for one lead's row. Every field is a String, even age and loan value, so no
 * numeric or date formatting or checking happens here. An instance can be built empty and filled
 * through setters, or filled in one call through the ten-argument constructor. toString prints all
 * ten fields in declaration order.
 */
package com.solvavel.e2e.pojo;

public class LeadSummary {
	private String id;

	private String applicationId;

	private String applicationStatus;

	private String applicationAge;

	/**
	 * Nothing here checks that this String holds a number. Any arithmetic needs the caller to
	 * parse it first.
	 */
	private String loanValue;

	private String product;

	private String leadStatus;

	/**
	 * The spelling leadDocumentStaus is used by the field and by both accessors. Renaming one
	 * without the others breaks the getLeadDocumentStaus/setLeadDocumentStaus bean property.
	 */
	private String leadDocumentStaus;

	private String nextActionNeeded;

	private String leadContactedOnPhone;

	public String getApplicationAge() {
		return applicationAge;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public String getId() {
		return id;
	}

	public String getLeadContactedOnPhone() {
		return leadContactedOnPhone;
	}

	public String getLeadDocumentStaus() {
		return leadDocumentStaus;
	}

	public String getLeadStatus() {
		return leadStatus;
	}

	public String getLoanValue() {
		return loanValue;
	}

	public String getNextActionNeeded() {
		return nextActionNeeded;
	}

	public String getProduct() {
		return product;
	}

	public void setApplicationAge(String applicationAge) {
		this.applicationAge = applicationAge;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLeadContactedOnPhone(String leadContactedOnPhone) {
		this.leadContactedOnPhone = leadContactedOnPhone;
	}

	public void setLeadDocumentStaus(String leadDocumentStaus) {
		this.leadDocumentStaus = leadDocumentStaus;
	}

	public void setLeadStatus(String leadStatus) {
		this.leadStatus = leadStatus;
	}

	public void setLoanValue(String loanValue) {
		this.loanValue = loanValue;
	}

	public void setNextActionNeeded(String nextActionNeeded) {
		this.nextActionNeeded = nextActionNeeded;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	@Override
	public String toString() {
		return "LeadSummary [id=" + id + ", applicationId=" + applicationId
				+ ", applicationStatus=" + applicationStatus
				+ ", applicationAge=" + applicationAge + ", loanValue="
				+ loanValue + ", product=" + product + ", leadStatus="
				+ leadStatus + ", leadDocumentStaus=" + leadDocumentStaus
				+ ", nextActionNeeded=" + nextActionNeeded
				+ ", leadContactedOnPhone=" + leadContactedOnPhone + "]";
	}

	/**
	 * Leaves all ten fields null until the setters fill them.
	 */
	public LeadSummary() {
	
	}

	/**
	 * All ten parameters are Strings, so the compiler cannot catch swapped arguments. The order is
	 * id, applicationId, applicationStatus, applicationAge, loanValue, product, leadStatus,
	 * leadDocumentStaus, nextActionNeeded, leadContactedOnPhone, matching the assignments below.
	 */
	public LeadSummary(String id, String applicationId,
			String applicationStatus, String applicationAge, String loanValue,
			String product, String leadStatus, String leadDocumentStaus,
			String nextActionNeeded, String leadContactedOnPhone) {
		super();
		this.id = id;
		this.applicationId = applicationId;
		this.applicationStatus = applicationStatus;
		this.applicationAge = applicationAge;
		this.loanValue = loanValue;
		this.product = product;
		this.leadStatus = leadStatus;
		this.leadDocumentStaus = leadDocumentStaus;
		this.nextActionNeeded = nextActionNeeded;
		this.leadContactedOnPhone = leadContactedOnPhone;
	}

}
