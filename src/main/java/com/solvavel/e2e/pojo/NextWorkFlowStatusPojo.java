/*
 * Holds an id and a next-workflow-status string in public fields, readable and writable directly
 * or through the accessor pairs.
 */
package com.solvavel.e2e.pojo;

public class NextWorkFlowStatusPojo {

	public String id;
	public String nextWorkFlowStatus;

	public String getId() {
		return id;
	}

	public String getNextWorkFlowStatus() {
		return nextWorkFlowStatus;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNextWorkFlowStatus(String nextWorkFlowStatus) {
		this.nextWorkFlowStatus = nextWorkFlowStatus;
	}

}
