/*
 * A pair of an id and an identification document id, both set only by the constructor since the
 * class has no setters.
 */
package com.solvavel.e2e.pojo.creditCards;

public class FileId {

	private String id;
	private String identificationDocId;

	public FileId( String id, String identificationDocId ) {
		this.id = id;
		this.identificationDocId = identificationDocId;
	}

	public String getId() {
		return id;
	}

	public String getIdentificationDocId() {
		return identificationDocId;
	}

}
