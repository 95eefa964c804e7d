/*
 * Pairs an identification id with the documents filed under it, as a plain holder with a full and
 * an empty constructor.
 */
package com.solvavel.ecollectCF.uploadDoc;

import java.util.List;

public class DocumentsType {

	private String IdentificationId;
	private List<DocumentPojo> listOfFiles;

	/**
	 * Keeps the given list reference, so later changes to that list show through getListOfFiles.
	 */
	public DocumentsType(String identificationId, List<DocumentPojo> listOfFiles) {
		super();
		IdentificationId = identificationId;
		this.listOfFiles = listOfFiles;
	}

	public String getIdentificationId() {
		return IdentificationId;
	}

	public List<DocumentPojo> getListOfFiles() {
		return listOfFiles;
	}

	public void setIdentificationId(String identificationId) {
		IdentificationId = identificationId;
	}

	public void setListOfFiles(List<DocumentPojo> listOfFiles) {
		this.listOfFiles = listOfFiles;
	}

	@Override
	public String toString() {
		return "DocumentsType [IdentificationId=" + IdentificationId + ", listOfFiles="
				+ listOfFiles + "]";
	}

	public DocumentsType() {
	}
}
