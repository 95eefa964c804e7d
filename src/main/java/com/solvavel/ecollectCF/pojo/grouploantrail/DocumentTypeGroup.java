package com.solvavel.ecollectCF.pojo.grouploantrail;

/**
 * One document type of the group-loan feedback form, as the document-type master list sends it.
 */
public class DocumentTypeGroup {
	private String id;
	private String description;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
