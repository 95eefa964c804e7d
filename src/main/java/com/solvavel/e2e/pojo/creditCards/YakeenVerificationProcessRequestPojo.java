/*
 * Groups a date of birth, an ID number, a lead id and a workflow name as strings.
 */
package com.solvavel.e2e.pojo.creditCards;

public class YakeenVerificationProcessRequestPojo {

	/**
	 * All four fields have capitalised names, so the setters assign them directly from lowercase
	 * parameters. The date of birth is kept as an unparsed string.
	 */
	private String DateOfBirth;
	private String IDNumber;
	private String LeadId;
	private String WorkflowName;

	public String getDateOfBirth() {
		return DateOfBirth;
	}

	public String getIDNumber() {
		return IDNumber;
	}

	public String getLeadId() {
		return LeadId;
	}

	public String getWorkflowName() {
		return WorkflowName;
	}

	public void setDateOfBirth(String dateOfBirth) {
		DateOfBirth = dateOfBirth;
	}

	public void setIDNumber(String idNumber) {
		IDNumber = idNumber;
	}

	public void setLeadId(String leadId) {
		LeadId = leadId;
	}

	public void setWorkflowName(String workflowName) {
		WorkflowName = workflowName;
	}

}
