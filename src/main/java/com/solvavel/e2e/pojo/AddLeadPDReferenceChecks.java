/*
 * Holds one reference contact's name, mobile number and feedback as four text fields with plain
 * accessors, plus a toString that prints all four under the label ClassPojo.
 */
package com.solvavel.e2e.pojo;

public class AddLeadPDReferenceChecks {

	private String Feedback;
	private String FirstName;
	private String LastName;
	/**
	 * Kept as a string, so leading zeros and a leading "+" are preserved.
	 */
	private String MobileNo;
	public String getFeedback() {
		return Feedback;
	}
	public String getFirstName() {
		return FirstName;
	}
	public String getLastName() {
		return LastName;
	}
	public String getMobileNo() {
		return MobileNo;
	}
	public void setFeedback(String feedback) {
		Feedback = feedback;
	}
	public void setFirstName(String firstName) {
		FirstName = firstName;
	}
	public void setLastName(String lastName) {
		LastName = lastName;
	}
	public void setMobileNo(String mobileNo) {
		MobileNo = mobileNo;
	}
	@Override
	public String toString() {
		return "ClassPojo [FirstName = "+FirstName+", Feedback = "+Feedback+", LastName = "+LastName+", MobileNo = "+MobileNo+"]";
	}	
}
