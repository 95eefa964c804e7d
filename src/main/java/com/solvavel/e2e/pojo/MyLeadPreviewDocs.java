/*
 * Holds one document entry as eleven String fields: identifiers, a file name and path, a deferral
 * date and three flag-like values. Each field has a plain getter and setter, and the only
 * constructor is the implicit no-argument one, so every field starts null. toString prints all
 * eleven fields in declaration order.
 */
package com.solvavel.e2e.pojo;

public class MyLeadPreviewDocs {
	
/**
 * isDelete, isDeferred and isWavedOff are Strings rather than booleans, so whatever text is stored
 * is returned as it is; nothing here interprets or restricts it.
 */
private String isDelete;
private String id;
private String tflexId;
private String identificationTypeId;
private String identificationDocTypeId;
/**
 * The till-date is kept as unparsed text with no format check.
 */
private String deferredTillDate;
private String identificationDocId;
private String fileName;
private String path;
private String isDeferred;
private String isWavedOff;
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
public String getIsDelete() {
	return isDelete;
}
public String getIsWavedOff() {
	return isWavedOff;
}
public String getPath() {
	return path;
}
public String getTflexId() {
	return tflexId;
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
public void setIsDelete(String isDelete) {
	this.isDelete = isDelete;
}
public void setIsWavedOff(String isWavedOff) {
	this.isWavedOff = isWavedOff;
}
public void setPath(String path) {
	this.path = path;
}
public void setTflexId(String tflexId) {
	this.tflexId = tflexId;
}
@Override
public String toString() {
	// Output starts with the fixed label ClassPojo and separates each name from its value with ' =
	// ', so it reads differently from the other toString methods in this package. A null field
	// prints as null.
	StringBuilder s = new StringBuilder("ClassPojo [isDelete = ");
	s.append(isDelete);
	s.append(", id = ");
	s.append(id);
	s.append(", tflexId = ");
	s.append(tflexId);
	s.append(", identificationTypeId = ");
	s.append(identificationTypeId);
	s.append(", identificationDocTypeId = ");
	s.append(identificationDocTypeId);
	s.append(", deferredTillDate = ");
	s.append(deferredTillDate);
	s.append(", identificationDocId = ");
	s.append(identificationDocId);
	s.append(", fileName = ");
	s.append(fileName);
	s.append(", path = ");
	s.append(path);
	s.append(", isDeferred = ");
	s.append(isDeferred);
	s.append(", isWavedOff = ");
	s.append(isWavedOff);
	s.append("]");
	return s.toString();
}

}
