/*
 * Holds a title-verification entry as eleven text fields: lead and reference identifiers, contact
 * and officer details, the property's address, description and evidence title, the pre- and
 * post-disbursement documents, the result and who submitted it. Access is only through plain
 * getters and setters, with no checks. There is no toString override, so printing an instance
 * shows Object's class-name-and-hash form, not the field values.
 */
package com.solvavel.e2e.pojo;

public class AddTitleVeri 
	{
		
		private String BeforeDisbursementDocuments;
		private String LeadId;
		private String MobileNumber;
		private String PostDisbursementDocuments;
		/**
		 * This is the only field that starts lower-case, so reflection by field name sees
		 * propertyAddress while the others start upper-case; its getter and setter still follow
		 * the same naming pattern as the rest.
		 */
		private String propertyAddress;

		private String PropertyDescription;
		private String PropertyEvidenceTitle;
		private String ReferenceNo;
		private String RelationshipOfficer;
		private String Result;
		private String SubmittedBy;
		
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
		 * this. is required here because the parameter has the field's exact name; the other
		 * setters avoid the clash because their parameters differ in case.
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
		
		
	}
