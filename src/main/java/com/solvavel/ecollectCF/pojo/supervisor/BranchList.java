/*
 * Holds a branch id, name and code under branch-prefixed field names; toString returns branchName
 * only, so rendering it as text shows the name and hides the id and code.
 */
package com.solvavel.ecollectCF.pojo.supervisor;

/**
 * A branch of the supervisor filters.
 */
public class BranchList {
	private String id;
	private String branchName;
	private String branchCode;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	@Override
	public String toString() {
		return branchName;
	}
}
