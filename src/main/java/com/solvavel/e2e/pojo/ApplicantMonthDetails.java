/*
 * Groups one application status with a lead count and a list of SearchMyLead entries, with each
 * field bound to a fixed JSON key through Gson annotations.
 */
package com.solvavel.e2e.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ApplicantMonthDetails implements Serializable {

	@SerializedName("applicationStatus")
	@Expose
	private String applicationStatus;
	/**
	 * An Integer, so it may be null, and unboxing it to int then throws NullPointerException;
	 * nothing keeps it equal to the size of leadsOutPut.
	 */
	@SerializedName("leadCount")
	@Expose
	private Integer leadCount;
	@SerializedName("leadsOutPut")
	@Expose
	private List<SearchMyLead> leadsOutPut = null;

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public Integer getLeadCount() {
		return leadCount;
	}

	public List<SearchMyLead> getLeadsOutPut() {
		return leadsOutPut;
	}

	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}

	public void setLeadCount(Integer leadCount) {
		this.leadCount = leadCount;
	}

	public void setLeadsOutPut(List<SearchMyLead> leadsOutPut) {
		this.leadsOutPut = leadsOutPut;
	}
}
