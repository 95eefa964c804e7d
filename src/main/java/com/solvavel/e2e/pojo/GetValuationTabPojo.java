/*
 * Holds one valuation tab's data as plain strings: lead, property, agency, area and deviation
 * figures, submitter and document details. Each field is read and written only through its own
 * getter and setter, with no validation, conversion or derived values. No constructor or
 * initializer assigns anything, so every field stays null until its setter is called. No setter
 * changes any field but its own, so callers must fill related fields themselves.
 */
package com.solvavel.e2e.pojo;

public class GetValuationTabPojo {

	/**
	 * result and valuationResult are separate fields, and setting one leaves the other unchanged.
	 */
	private String result;
	private String leadId;
	private String propertyDescription;
	private String landProjectionRemarks;
	/**
	 * Both the actual and the permissible area are kept as text with no parsing here, so any
	 * numeric comparison between them falls to the caller.
	 */
	private String buildUpAreaActual;
	private String buildUpAreaPermissible;
	/**
	 * valuationId, valuationReferenceNo, referenceNo and titleVerificationId are four independent
	 * values, and nothing in this class keeps them consistent.
	 */
	private String valuationId;
	private String valuationReferenceNo;
	/**
	 * valuationSubmittedBy is stored apart from submittedBy; each has its own setter.
	 */
	private String valuationSubmittedBy;
	private String valuationResult;
	private String referenceNo;
	private String propertyEvidenceTitle;
	private String propertyAddress;
	private String agencyId;
	private String agencyName;
	private String agencyOwner;
	private String agencyOwnerMobileNo;
	private String agencySupervisorMobileNo;
	/**
	 * The vertical deviation pair is held as text like the area pair, and no check ties the actual
	 * value to the permissible one.
	 */
	private String verticalDeviationActual;
	private String verticalDeviationPermissible;
	private String observations;
	private String submittedBy;
	private String mobileNumber;
	private String relationshipOfficer;
	private String titleVerificationId;
	/**
	 * Each document field is one string, so any list format inside it is up to whoever writes and
	 * reads it.
	 */
	private String beforeDisbursementDocuments;
	private String postDisbursementDocuments;

	/**
	 * Each getter returns the value last passed to the matching setter, or null if that setter was
	 * never called.
	 */
	public String getAgencyId() {
		return agencyId;
	}

	public String getAgencyName() {
		return agencyName;
	}

	public String getAgencyOwner() {
		return agencyOwner;
	}

	public String getAgencyOwnerMobileNo() {
		return agencyOwnerMobileNo;
	}

	public String getAgencySupervisorMobileNo() {
		return agencySupervisorMobileNo;
	}

	public String getBeforeDisbursementDocuments() {
		return beforeDisbursementDocuments;
	}

	public String getBuildUpAreaActual() {
		return buildUpAreaActual;
	}

	public String getBuildUpAreaPermissible() {
		return buildUpAreaPermissible;
	}

	public String getLandProjectionRemarks() {
		return landProjectionRemarks;
	}

	public String getLeadId() {
		return leadId;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getObservations() {
		return observations;
	}

	public String getPostDisbursementDocuments() {
		return postDisbursementDocuments;
	}

	public String getPropertyAddress() {
		return propertyAddress;
	}

	public String getPropertyDescription() {
		return propertyDescription;
	}

	public String getPropertyEvidenceTitle() {
		return propertyEvidenceTitle;
	}

	public String getReferenceNo() {
		return referenceNo;
	}

	public String getRelationshipOfficer() {
		return relationshipOfficer;
	}

	/**
	 * getResult reads result only, never valuationResult.
	 */
	public String getResult() {
		return result;
	}

	public String getSubmittedBy() {
		return submittedBy;
	}

	public String getTitleVerificationId() {
		return titleVerificationId;
	}

	public String getValuationId() {
		return valuationId;
	}

	public String getValuationReferenceNo() {
		return valuationReferenceNo;
	}

	public String getValuationResult() {
		return valuationResult;
	}

	public String getValuationSubmittedBy() {
		return valuationSubmittedBy;
	}

	public String getVerticalDeviationActual() {
		return verticalDeviationActual;
	}

	public String getVerticalDeviationPermissible() {
		return verticalDeviationPermissible;
	}

	/**
	 * Each setter stores the argument as given, including null or empty strings, with no trimming
	 * or format check.
	 */
	public void setAgencyId(String agencyId) {
		this.agencyId = agencyId;
	}

	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}

	public void setAgencyOwner(String agencyOwner) {
		this.agencyOwner = agencyOwner;
	}

	public void setAgencyOwnerMobileNo(String agencyOwnerMobileNo) {
		this.agencyOwnerMobileNo = agencyOwnerMobileNo;
	}

	public void setAgencySupervisorMobileNo(String agencySupervisorMobileNo) {
		this.agencySupervisorMobileNo = agencySupervisorMobileNo;
	}

	public void setBeforeDisbursementDocuments(
			String beforeDisbursementDocuments) {
		this.beforeDisbursementDocuments = beforeDisbursementDocuments;
	}

	public void setBuildUpAreaActual(String buildUpAreaActual) {
		this.buildUpAreaActual = buildUpAreaActual;
	}

	public void setBuildUpAreaPermissible(String buildUpAreaPermissible) {
		this.buildUpAreaPermissible = buildUpAreaPermissible;
	}

	public void setLandProjectionRemarks(String landProjectionRemarks) {
		this.landProjectionRemarks = landProjectionRemarks;
	}

	public void setLeadId(String leadId) {
		this.leadId = leadId;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setObservations(String observations) {
		this.observations = observations;
	}

	public void setPostDisbursementDocuments(String postDisbursementDocuments) {
		this.postDisbursementDocuments = postDisbursementDocuments;
	}

	public void setPropertyAddress(String propertyAddress) {
		this.propertyAddress = propertyAddress;
	}

	public void setPropertyDescription(String propertyDescription) {
		this.propertyDescription = propertyDescription;
	}

	public void setPropertyEvidenceTitle(String propertyEvidenceTitle) {
		this.propertyEvidenceTitle = propertyEvidenceTitle;
	}

	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}

	public void setRelationshipOfficer(String relationshipOfficer) {
		this.relationshipOfficer = relationshipOfficer;
	}

	/**
	 * setResult leaves valuationResult untouched.
	 */
	public void setResult(String result) {
		this.result = result;
	}

	public void setSubmittedBy(String submittedBy) {
		this.submittedBy = submittedBy;
	}

	public void setTitleVerificationId(String titleVerificationId) {
		this.titleVerificationId = titleVerificationId;
	}

	public void setValuationId(String valuationId) {
		this.valuationId = valuationId;
	}

	public void setValuationReferenceNo(String valuationReferenceNo) {
		this.valuationReferenceNo = valuationReferenceNo;
	}

	/**
	 * setValuationResult leaves result untouched.
	 */
	public void setValuationResult(String valuationResult) {
		this.valuationResult = valuationResult;
	}

	public void setValuationSubmittedBy(String valuationSubmittedBy) {
		this.valuationSubmittedBy = valuationSubmittedBy;
	}

	public void setVerticalDeviationActual(String verticalDeviationActual) {
		this.verticalDeviationActual = verticalDeviationActual;
	}

	/**
	 * The permissible value is stored without checking it against verticalDeviationActual.
	 */
	public void setVerticalDeviationPermissible(
			String verticalDeviationPermissible) {
		this.verticalDeviationPermissible = verticalDeviationPermissible;
	}

}
