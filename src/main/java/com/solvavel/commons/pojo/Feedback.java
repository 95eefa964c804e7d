package com.solvavel.commons.pojo;

/**
 * All fields are plain text with no format checks, so the feedback and ptp dates keep whatever
 * form the caller supplies.
 */
public class Feedback {

	/**
	 * This is collector name field
	 */
	private String collectorName ;

	/**
	 * This is contact number field
	 */
	private String contactNum ;
	
	/**
	 * This is dispositionCode field
	 */
	private String dispositionCode ;

	/**
	 * This is feedbackDate field
	 */
	private String feedbackDate ;
	
	/**
	 * This is PtpDate field
	 */
	private String ptpDate ;
	
	/**
	 * This is remarks field
	 */
	private String remarks ;

	public String getCollectorName() {

		return collectorName;
	}

	public String getContactNum() {

		return contactNum;
	}

	public String getDispositionCode() {
		return dispositionCode;
	}

	public String getFeedbackDate() {
		return feedbackDate;
	}

	/**
	 * Returns the text unparsed; null until set.
	 */
	public String getPtpDate() {
		return ptpDate;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setCollectorName(String collectorName) {
		this.collectorName = collectorName;
	}

	public void setContactNum(String contactNum) {
		this.contactNum = contactNum;
	}

	public void setDispositionCode(String dispositionCode) {
		this.dispositionCode = dispositionCode;
	}

	public void setFeedbackDate(String feedbackDate) {
		this.feedbackDate = feedbackDate;
	}

	public void setPtpDate(String ptpDate) {
		this.ptpDate = ptpDate;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
