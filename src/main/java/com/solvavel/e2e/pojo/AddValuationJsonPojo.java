/*
 * Holds a property valuation entry as twenty text fields. These are the same eleven names found in
 * AddTitleVeri plus land-projection remarks, observations, actual and permissible built-up area
 * and vertical deviation, and a separate valuation result, reference number and submitter. The
 * class neither extends nor refers to AddTitleVeri, so the two sets of shared fields are
 * independent, and a field added to one class does not appear in the other. Each accessor reads or
 * writes one field, no value is validated, and there is no toString.
 */
package com.solvavel.e2e.pojo;

public class AddValuationJsonPojo {

	private String LandProjectionRemarks;
	private String Observations;
	private String BeforeDisbursementDocuments;
	private String LeadId;
	private String MobileNumber;
	private String PostDisbursementDocuments;
	private String propertyAddress;
	private String PropertyDescription;
	private String PropertyEvidenceTitle;
	private String ReferenceNo;
	private String RelationshipOfficer;
	/**
	 * Result, ReferenceNo and SubmittedBy are separate from ValuationResult, ValuationReferenceNo
	 * and ValuationSubmittedBy. Setting one of a pair leaves its partner unchanged, so callers
	 * must set whichever one the consumer reads.
	 */
	private String Result;
	private String SubmittedBy;
	/**
	 * One declaration with four names gives four private Strings, as if each were declared alone.
	 * Actual and permissible values are never compared here, and as text "1200" sorts before
	 * "900", so any deviation check must parse them first.
	 */
	private String BuildUpAreaActual,BuildUpAreaPermissible,VerticalDeviationActual,VerticalDeviationPermissible;
	/**
	 * The same multi-name form declares the three valuation-specific fields, each a private
	 * String.
	 */
	private String ValuationResult,ValuationReferenceNo,ValuationSubmittedBy;
	
	public String getLandProjectionRemarks() {
		return LandProjectionRemarks;
	}
	public void setLandProjectionRemarks(String landProjectionRemarks) {
		LandProjectionRemarks = landProjectionRemarks;
	}
	public String getObservations() {
		return Observations;
	}
	public void setObservations(String observations) {
		Observations = observations;
	}
	public String getBeforeDisbursementDocuments() {
		return BeforeDisbursementDocuments;
	}
	public String getLeadId() {
		return LeadId;
	}
	public String getMobileNumber() {
		return MobileNumber;
	}
	public String getPostDisbursementDocuments() {
		return PostDisbursementDocuments;
	}
	public String getPropertyAddress() {
		return propertyAddress;
	}
	public String getPropertyDescription() {
		return PropertyDescription;
	}
	public String getPropertyEvidenceTitle() {
		return PropertyEvidenceTitle;
	}
	public String getReferenceNo() {
		return ReferenceNo;
	}
	public String getRelationshipOfficer() {
		return RelationshipOfficer;
	}
	public String getResult() {
		return Result;
	}
	public String getSubmittedBy() {
		return SubmittedBy;
	}
	public void setBeforeDisbursementDocuments(String beforeDisbursementDocuments) {
		BeforeDisbursementDocuments = beforeDisbursementDocuments;
	}
	public void setLeadId(String leadId) {
		LeadId = leadId;
	}
	public void setMobileNumber(String mobileNumber) {
		MobileNumber = mobileNumber;
	}
	public void setPostDisbursementDocuments(String postDisbursementDocuments) {
		PostDisbursementDocuments = postDisbursementDocuments;
	}
	/**
	 * this. is required because the parameter has the lower-case field name exactly.
	 */
	public void setPropertyAddress(String propertyAddress) {
		this.propertyAddress = propertyAddress;
	}
	public void setPropertyDescription(String propertyDescription) {
		PropertyDescription = propertyDescription;
	}
	public void setPropertyEvidenceTitle(String propertyEvidenceTitle) {
		PropertyEvidenceTitle = propertyEvidenceTitle;
	}
	public void setReferenceNo(String referenceNo) {
		ReferenceNo = referenceNo;
	}
	public void setRelationshipOfficer(String relationshipOfficer) {
		RelationshipOfficer = relationshipOfficer;
	}
	public void setResult(String result) {
		Result = result;
	}
	public void setSubmittedBy(String submittedBy) {
		SubmittedBy = submittedBy;
	}
	public String getBuildUpAreaActual() {
		return BuildUpAreaActual;
	}
	public void setBuildUpAreaActual(String buildUpAreaActual) {
		BuildUpAreaActual = buildUpAreaActual;
	}
	public String getBuildUpAreaPermissible() {
		return BuildUpAreaPermissible;
	}
	public void setBuildUpAreaPermissible(String buildUpAreaPermissible) {
		BuildUpAreaPermissible = buildUpAreaPermissible;
	}
	public String getVerticalDeviationActual() {
		return VerticalDeviationActual;
	}
	public void setVerticalDeviationActual(String verticalDeviationActual) {
		VerticalDeviationActual = verticalDeviationActual;
	}
	public String getVerticalDeviationPermissible() {
		return VerticalDeviationPermissible;
	}
	public void setVerticalDeviationPermissible(String verticalDeviationPermissible) {
		VerticalDeviationPermissible = verticalDeviationPermissible;
	}
	public String getValuationResult() {
		return ValuationResult;
	}
	public void setValuationResult(String valuationResult) {
		ValuationResult = valuationResult;
	}
	public String getValuationReferenceNo() {
		return ValuationReferenceNo;
	}
	public void setValuationReferenceNo(String valuationReferenceNo) {
		ValuationReferenceNo = valuationReferenceNo;
	}
	public String getValuationSubmittedBy() {
		return ValuationSubmittedBy;
	}
	public void setValuationSubmittedBy(String valuationSubmittedBy) {
		ValuationSubmittedBy = valuationSubmittedBy;
	}
	
	
}
