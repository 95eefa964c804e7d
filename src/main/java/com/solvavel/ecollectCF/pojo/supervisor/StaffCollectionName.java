/*
 * Holds a staff id and a first and last name; toString joins the two names with one space.
 */
package com.solvavel.ecollectCF.pojo.supervisor;

/**
 * A collection staff member of the supervisor filters.
 */
public class StaffCollectionName {
	private String id;
	private String firstName;
	private String lastName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	@Override
	public String toString() {
		// Concatenation turns an unset part into the text "null": a first name with no last name
		// set gives that first name followed by " null".
		return firstName + " " + lastName;
	}
}
