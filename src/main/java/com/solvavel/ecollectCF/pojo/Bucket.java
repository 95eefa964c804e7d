/*
 * Holds a bucket's id and name as strings; toString returns only the name, so a widget listing
 * these objects shows the name.
 */
package com.solvavel.ecollectCF.pojo;

/**
 * A delinquency bucket of the collections filter.
 */
public class Bucket {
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
