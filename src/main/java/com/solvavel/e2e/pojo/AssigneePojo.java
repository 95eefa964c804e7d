/*
 * Pairs an assignee name with an id. Both fields are public, so code can read and assign them
 * without going through the accessors.
 */
package com.solvavel.e2e.pojo;

public class AssigneePojo {

	public String id;
	public String assigneeName;

	/**
	 * Takes the name first and the id second, the reverse of the field order.
	 */
	public AssigneePojo(final String name , final String id) {
		this.id = id;
		this.assigneeName = name;

	}

	public String getAssigneeName() {

		return this.assigneeName;
	}
	public String getId() {
		return this.id;
	}
	public void setAssigneeName(final String assigneeName) {
		this.assigneeName = assigneeName;
	}

	public void setId(final String id) {

		this.id = id;
	}

	public AssigneePojo() {

	}



}
