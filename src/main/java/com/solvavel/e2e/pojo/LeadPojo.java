/*
 * A mutable holder for one lead's identifiers, contact details and follow-up state. Setters store
 * values as given and getters return the raw field, with no validation. toString lists every field
 * for logging. Unset values keep Java's defaults: int fields read 0, IsVisited reads false and
 * Strings read null, so an id never set looks the same as one set to 0.
 */
package com.solvavel.e2e.pojo;

public class LeadPojo {

	/**
	 * The fields start with capitals. Bean-style tools take property names from the accessors
	 * (getLeadID gives leadID), while field-based mappers see LeadID, so the two can disagree on
	 * the name of the same value.
	 */
	private int LeadID;
	
	private int ProductId;
	
	private int SubProductId;
	
	private String LeadFirstName;
	
	private String LeadLastName;
	
	private String MobileNumber;
	
	private String EmailId;
	
	private String ApplicationID; 
	
	private int LeadStatusId;
	
	/**
	 * Kept as a plain String. No date parsing or format check happens here, so the text is stored
	 * exactly as the caller passes it.
	 */
	private String NextActionDate;
	
	private int NextActionId;
	
	private int LeadContactedOnPhoneId;
	
	/**
	 * The getter is named isIsVisited, so bean introspection calls the property isVisited, not
	 * visited.
	 */
	private boolean IsVisited;

	public String getApplicationID() {
		return ApplicationID;
	}

	public String getEmailId() {
		return EmailId;
	}

	public int getLeadContactedOnPhoneId() {
		return LeadContactedOnPhoneId;
	}

	public String getLeadFirstName() {
		return LeadFirstName;
	}

	public int getLeadID() {
		return LeadID;
	}

	public String getLeadLastName() {
		return LeadLastName;
	}

	public int getLeadStatusId() {
		return LeadStatusId;
	}

	public String getMobileNumber() {
		return MobileNumber;
	}

	public String getNextActionDate() {
		return NextActionDate;
	}

	public int getNextActionId() {
		return NextActionId;
	}

	public int getProductId() {
		return ProductId;
	}

	public int getSubProductId() {
		return SubProductId;
	}

	public boolean isIsVisited() {
		return IsVisited;
	}

	public void setApplicationID(String applicationID) {
		ApplicationID = applicationID;
	}

	public void setEmailId(String emailId) {
		EmailId = emailId;
	}

	public void setIsVisited(boolean isVisited) {
		IsVisited = isVisited;
	}

	public void setLeadContactedOnPhoneId(int leadContactedOnPhoneId) {
		LeadContactedOnPhoneId = leadContactedOnPhoneId;
	}

	public void setLeadFirstName(String leadFirstName) {
		LeadFirstName = leadFirstName;
	}

	public void setLeadID(int leadID) {
		LeadID = leadID;
	}

	public void setLeadLastName(String leadLastName) {
		LeadLastName = leadLastName;
	}

	public void setLeadStatusId(int leadStatusId) {
		LeadStatusId = leadStatusId;
	}

	public void setMobileNumber(String mobileNumber) {
		MobileNumber = mobileNumber;
	}

	public void setNextActionDate(String nextActionDate) {
		NextActionDate = nextActionDate;
	}

	public void setNextActionId(int nextActionId) {
		NextActionId = nextActionId;
	}

	public void setProductId(int productId) {
		ProductId = productId;
	}

	public void setSubProductId(int subProductId) {
		SubProductId = subProductId;
	}

	@Override
	public String toString() {
		// Lists the fields in their declared order. Unset Strings print as null and unset ints as
		// 0.
		return "LeadPojo [LeadID="
				+ LeadID
				+ ", ProductId="
				+ ProductId
				+ ", SubProductId="
				+ SubProductId
				+ ", LeadFirstName="
				+ LeadFirstName
				+ ", LeadLastName="
				+ LeadLastName
				+ ", MobileNumber="
				+ MobileNumber
				+ ", EmailId="
				+ EmailId
				+ ", ApplicationID="
				+ ApplicationID
				+ ", LeadStatusId="
				+ LeadStatusId
				+ ", NextActionDate="
				+ NextActionDate
				+ ", NextActionId="
				+ NextActionId
				+ ", LeadContactedOnPhoneId="
				+ LeadContactedOnPhoneId
				+ ", IsVisited=" + IsVisited + "]";
	}
	

}
