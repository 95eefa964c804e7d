package com.solvavel.e2e.pojo;

/**
 * Holds one title verification record. Every field is a String that starts as null and is returned
 * exactly as last set. No format checks are made, so ids and mobile numbers keep whatever leading
 * zeros or spaces the caller passes.
 */
public class TitleVeriPojo {
	private String agencyId;
	private String agencyName;
	private String agencyOwner;
	private String agencyOwnerMobileNo;
	private String agencySupervisorMobileNo;
	/**
	 * Documents before and after disbursement are each kept as a single String. Any list structure
	 * inside them is left to the code that fills and reads them.
	 */
	private String beforeDisbursementDocuments;
	private String leadId;
	private String mobileNumber;
	private String postDisbursementDocuments;
	private String propertyAddress;
	private String propertyDescription;
	private String propertyEvidenceTitle;
	private String referenceNo;
	private String relationshipOfficer;
	/**
	 * result is free text here, and nothing in this class limits it to a fixed set of values.
	 */
	private String result;
	private String submittedBy;
	/**
	 * The getters and setters below only read or write one field each and have no side effects, so
	 * the order of calls does not matter.
	 */
	private String titleVerificationId;

	/**
	 * @return the agencyId
	 */
	public String getAgencyId() {
		return agencyId;
	}

	/**
	 * @return the agencyName
	 */
	public String getAgencyName() {
		return agencyName;
	}

	/**
	 * @return the agencyOwner
	 */
	public String getAgencyOwner() {
		return agencyOwner;
	}

	/**
	 * @return the agencyOwnerMobileNo
	 */
	public String getAgencyOwnerMobileNo() {
		return agencyOwnerMobileNo;
	}

	/**
	 * @return the agencySupervisorMobileNo
	 */
	public String getAgencySupervisorMobileNo() {
		return agencySupervisorMobileNo;
	}

	/**
	 * @return the beforeDisbursementDocuments
	 */
	public String getBeforeDisbursementDocuments() {
		return beforeDisbursementDocuments;
	}

	/**
	 * @return the leadId
	 */
	public String getLeadId() {
		return leadId;
	}

	/**
	 * @return the mobileNumber
	 */
	public String getMobileNumber() {
		return mobileNumber;
	}

	/**
	 * @return the postDisbursementDocuments
	 */
	public String getPostDisbursementDocuments() {
		return postDisbursementDocuments;
	}

	/**
	 * @return the propertyAddress
	 */
	public String getPropertyAddress() {
		return propertyAddress;
	}

	/**
	 * @return the propertyDescription
	 */
	public String getPropertyDescription() {
		return propertyDescription;
	}

	/**
	 * @return the propertyEvidenceTitle
	 */
	public String getPropertyEvidenceTitle() {
		return propertyEvidenceTitle;
	}

	/**
	 * @return the referenceNo
	 */
	public String getReferenceNo() {
		return referenceNo;
	}

	/**
	 * @return the relationshipOfficer
	 */
	public String getRelationshipOfficer() {
		return relationshipOfficer;
	}

	/**
	 * @return the result
	 */
	public String getResult() {
		return result;
	}

	/**
	 * @return the submittedBy
	 */
	public String getSubmittedBy() {
		return submittedBy;
	}

	/**
	 * @return the titleVerificationId
	 */
	public String getTitleVerificationId() {
		return titleVerificationId;
	}

	/**
	 * @param agencyId the agencyId to set
	 */
	public void setAgencyId(String agencyId) {
		this.agencyId = agencyId;
	}

	/**
	 * @param agencyName the agencyName to set
	 */
	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}

	/**
	 * @param agencyOwner the agencyOwner to set
	 */
	public void setAgencyOwner(String agencyOwner) {
		this.agencyOwner = agencyOwner;
	}

	/**
	 * @param agencyOwnerMobileNo the agencyOwnerMobileNo to set
	 */
	public void setAgencyOwnerMobileNo(String agencyOwnerMobileNo) {
		this.agencyOwnerMobileNo = agencyOwnerMobileNo;
	}

	/**
	 * @param agencySupervisorMobileNo the agencySupervisorMobileNo to set
	 */
	public void setAgencySupervisorMobileNo(String agencySupervisorMobileNo) {
		this.agencySupervisorMobileNo = agencySupervisorMobileNo;
	}

	/**
	 * @param beforeDisbursementDocuments the beforeDisbursementDocuments to set
	 */
	public void setBeforeDisbursementDocuments(String beforeDisbursementDocuments) {
		this.beforeDisbursementDocuments = beforeDisbursementDocuments;
	}

	/**
	 * @param leadId the leadId to set
	 */
	public void setLeadId(String leadId) {
		this.leadId = leadId;
	}

	/**
	 * @param mobileNumber the mobileNumber to set
	 */
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	/**
	 * @param postDisbursementDocuments the postDisbursementDocuments to set
	 */
	public void setPostDisbursementDocuments(String postDisbursementDocuments) {
		this.postDisbursementDocuments = postDisbursementDocuments;
	}

	/**
	 * @param propertyAddress the propertyAddress to set
	 */
	public void setPropertyAddress(String propertyAddress) {
		this.propertyAddress = propertyAddress;
	}

	/**
	 * @param propertyDescription the propertyDescription to set
	 */
	public void setPropertyDescription(String propertyDescription) {
		this.propertyDescription = propertyDescription;
	}

	/**
	 * @param propertyEvidenceTitle the propertyEvidenceTitle to set
	 */
	public void setPropertyEvidenceTitle(String propertyEvidenceTitle) {
		this.propertyEvidenceTitle = propertyEvidenceTitle;
	}

	/**
	 * @param referenceNo the referenceNo to set
	 */
	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	/**
	 * @param relationshipOfficer the relationshipOfficer to set
	 */
	public void setRelationshipOfficer(String relationshipOfficer) {
		this.relationshipOfficer = relationshipOfficer;
	}

	/**
	 * @param result the result to set
	 */
	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * @param submittedBy the submittedBy to set
	 */
	public void setSubmittedBy(String submittedBy) {
		this.submittedBy = submittedBy;
	}

	/**
	 * @param titleVerificationId the titleVerificationId to set
	 */
	public void setTitleVerificationId(String titleVerificationId) {
		this.titleVerificationId = titleVerificationId;
	}
}
