package com.solvavel.e2e.pojo;

/**
 * Links a document type name to an int id. The id reads 0 and the type reads null until they are
 * set.
 */
public class IdProofDocuments {
	private int id;
	private String identificationDocumentType;

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return the identificationDocumentType
	 */
	public String getIdentificationDocumentType() {
		return identificationDocumentType;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @param identificationDocumentType
	 *            the identificationDocumentType to set
	 */
	public void setIdentificationDocumentType(
			String identificationDocumentType) {
		this.identificationDocumentType = identificationDocumentType;
	}

}
