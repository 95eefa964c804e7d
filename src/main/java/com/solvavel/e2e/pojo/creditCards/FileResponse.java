/*
 * Describes one stored file through its name, path, ids, deferral and waiver values and a delete
 * flag. Two identification ids start with preset values and isDelete starts false, so a new
 * instance already carries these until setters replace them.
 */
package com.solvavel.e2e.pojo.creditCards;

public class FileResponse {

	private String fileName;
	/**
	 * deferredTillDate is kept as a plain string, as isDeferred is; nothing here parses it as a
	 * date or a boolean.
	 */
	private String deferredTillDate;
	private String id;
	private String identificationDocId;
	/**
	 * Unlike the other fields, these two ids are initialised at declaration, so their getters
	 * return non-null values on a new instance.
	 */
	private String identificationDocTypeId="39e908f8ce688e81ec3b53756e136f5c";
	private String identificationTypeId="39e908f8ce676cfd3efc4de71f53d97b";
	private String isDeferred;
	/**
	 * This primitive boolean is exposed as getIsDelete and setIsDelete rather than in the usual
	 * is-prefix form.
	 */
	private boolean isDelete = false;
	/**
	 * IsWavedOff and TflexId keep capitalised field names, and their setters take lowercase
	 * parameters, so they assign without this.
	 */
	private String IsWavedOff;
	private String path;
	private String TflexId;

	public String getDeferredTillDate() {
		return deferredTillDate;
	}

	public String getFileName() {
		return fileName;
	}

	public String getId() {
		return id;
	}

	public String getIdentificationDocId() {
		return identificationDocId;
	}

	public String getIdentificationDocTypeId() {
		return identificationDocTypeId;
	}

	public String getIdentificationTypeId() {
		return identificationTypeId;
	}

	public String getIsDeferred() {
		return isDeferred;
	}

	public boolean getIsDelete() {
		return isDelete;
	}

	public String getIsWavedOff() {
		return IsWavedOff;
	}

	public String getPath() {
		return path;
	}

	public String getTflexId() {
		return TflexId;
	}

	public void setDeferredTillDate(String deferredTillDate) {
		this.deferredTillDate = deferredTillDate;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIdentificationDocId(String identificationDocId) {
		this.identificationDocId = identificationDocId;
	}

	public void setIdentificationDocTypeId(String identificationDocTypeId) {
		this.identificationDocTypeId = identificationDocTypeId;
	}

	public void setIdentificationTypeId(String identificationTypeId) {
		this.identificationTypeId = identificationTypeId;
	}

	public void setIsDeferred(String isDeferred) {
		this.isDeferred = isDeferred;
	}

	public void setIsDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}

	public void setIsWavedOff(String isWavedOff) {
		IsWavedOff = isWavedOff;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setTflexId(String tflexId) {
		TflexId = tflexId;
	}

}
