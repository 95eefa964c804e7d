/*
 * Carries an application status, a lead id, remarks and a workflow name, with plain accessors.
 */
package com.solvavel.e2e.pojo.creditCards;

public class ApplicationStatus {

	private String applicationStatus;
	private String leadId;
	/**
	 * Remarks and WorkFlowName keep capitalised field names, unlike applicationStatus and leadId.
	 * No parameter shadows them, so their setters assign them without this.
	 */
	private String Remarks;
	private String WorkFlowName;

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public String getLeadId() {
		return leadId;
	}

	public String getRemarks() {
		return Remarks;
	}

	public String getWorkFlowName() {
		return WorkFlowName;
	}

	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}

	public void setLeadId(String leadId) {
		this.leadId = leadId;
	}

	public void setRemarks(String remarks) {
		Remarks = remarks;
	}

	public void setWorkFlowName(String workFlowName) {
		WorkFlowName = workFlowName;
	}

}
