/*
 * Holds a group's name and its array of Fields, read and written through plain accessors, with a
 * toString summary.
 */
package com.solvavel.e2e.pojo;

import unnamed.HelperUtils;

public class Groups {

	private Fields[] fields;
	private String name;

	public Fields[] getFields() {
		return fields;
	}

	public String getName() {
		return name;
	}

	/**
	 * Keeps the caller's array reference, so later changes to that array show through getFields.
	 */
	public void setFields(Fields[] fields) {
		this.fields = fields;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Builds the summary with name first, then fields.
	 */
	@Override
	public String toString() {
		return HelperUtils.newStringBuilder("ClassPojo [name = ").append(name)
				.append(", fields = ").append(fields).append("]").toString();
	}
}
