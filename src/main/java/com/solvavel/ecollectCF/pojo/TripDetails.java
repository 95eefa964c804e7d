/*
 * Pairs a trip id with a name; toString returns the name alone, for display in lists.
 */
package com.solvavel.ecollectCF.pojo;

/**
 * One trip of the trip list.
 */
public class TripDetails {
	private String id;
	private String name;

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

	@Override
	public String toString() {
		return name;
	}
}
