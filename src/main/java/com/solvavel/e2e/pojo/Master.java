/*
 * A mutable record with id, a second identifier in $id, a required flag, classification, name,
 * sub-product id and tFlexFieldGroupId. Every field except the flag is a String. It has plain
 * accessors and a toString of all seven fields.
 */
package com.solvavel.e2e.pojo;

public class Master {
	
	private String id;

	private boolean isRequired;

	private String classification;

	private String name;

	private String subProductId;

	/**
	 * $id is a legal Java identifier. Its accessors get$id and set$id follow the same get/set
	 * pattern as the other fields.
	 */
	private String $id;

	private String tFlexFieldGroupId;

	public String get$id() {
		return $id;
	}

	public String getClassification() {
		return classification;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSubProductId() {
		return subProductId;
	}

	public String gettFlexFieldGroupId() {
		return tFlexFieldGroupId;
	}

	/**
	 * The getter is isRequired and the setter is setRequired, so bean introspection names the
	 * property required. Field-based mappers see isRequired instead, and the two therefore
	 * disagree on the name.
	 */
	public boolean isRequired() {
		return isRequired;
	}

	public void set$id(String $id) {
		this.$id = $id;
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRequired(boolean isRequired) {
		this.isRequired = isRequired;
	}

	public void setSubProductId(String subProductId) {
		this.subProductId = subProductId;
	}

	/**
	 * The lowercase t is kept in gettFlexFieldGroupId and settFlexFieldGroupId, so the bean
	 * property name is tFlexFieldGroupId.
	 */
	public void settFlexFieldGroupId(String tFlexFieldGroupId) {
		this.tFlexFieldGroupId = tFlexFieldGroupId;
	}

	@Override
	public String toString() {
		return "Master [id=" + id + ", isRequired=" + isRequired
				+ ", classification=" + classification + ", name=" + name
				+ ", subProductId=" + subProductId + ", $id=" + $id
				+ ", tFlexFieldGroupId=" + tFlexFieldGroupId + "]";
	}
}
