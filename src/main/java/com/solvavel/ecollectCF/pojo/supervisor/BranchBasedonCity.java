/*
 * Holds a branch id, name and code; toString returns the name only, so the code is not shown
 * wherever the object is rendered as text.
 */
package com.solvavel.ecollectCF.pojo.supervisor;

/**
 * A branch of the selected city.
 */
public class BranchBasedonCity {
	private String id;
	private String name;
	private String code;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return name;
	}
}
