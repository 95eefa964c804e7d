/*
 * Ties a name and a classification to a sub-product id, plus a required flag. It has plain
 * accessors and a toString of all four fields. Strings stay null and the flag stays false until
 * set.
 */
package com.solvavel.e2e.pojo;

public class LevelData {
	
	
	private String SubProductId;
	
	private String Name;
	
	private String Classification;

	/**
	 * The getter is named isIsRequired, so bean introspection sees a property called isRequired,
	 * not required.
	 */
	private boolean IsRequired;

	public String getClassification() {
		return Classification;
	}

	public String getName() {
		return Name;
	}

	public String getSubProductId() {
		return SubProductId;
	}

	public boolean isIsRequired() {
		return IsRequired;
	}

	public void setClassification(String classification) {
		Classification = classification;
	}

	public void setIsRequired(boolean isRequired) {
		IsRequired = isRequired;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setSubProductId(String subProductId) {
		SubProductId = subProductId;
	}

	@Override
	public String toString() {
		return "LevelData [SubProductId=" + SubProductId + ", Name=" + Name
				+ ", Classification=" + Classification + ", IsRequired="
				+ IsRequired + "]";
	}

	

}
