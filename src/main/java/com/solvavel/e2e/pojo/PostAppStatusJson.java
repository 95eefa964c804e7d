/*
 * Groups an application status, a lead id, a list of user ids and a workflow name in one bean
 * whose field names start with capitals. Unlike the nearby beans, it is not Serializable and keeps
 * Object's default toString.
 */
package com.solvavel.e2e.pojo;

import java.util.ArrayList;

public class PostAppStatusJson {
	private String ApplicationStatus;
	private String LeadId;
	private ArrayList<String> UserIds;
	private String WorkFlowName;

	public String getApplicationStatus() {
		return ApplicationStatus;
	}

	public String getLeadId() {
		return LeadId;
	}

	public ArrayList<String> getUserIds() {
		return UserIds;
	}

	public String getWorkFlowName() {
		return WorkFlowName;
	}

	public void setApplicationStatus(String applicationStatus) {
		ApplicationStatus = applicationStatus;
	}

	public void setLeadId(String leadId) {
		LeadId = leadId;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getUserIds.
	 */
	public void setUserIds(ArrayList<String> userIds) {
		UserIds = userIds;
	}

	public void setWorkFlowName(String workFlowName) {
		WorkFlowName = workFlowName;
	}
}
