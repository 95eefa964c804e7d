/*
 * Describes one profile identification entry: type and document-type ids and a name, a list of
 * PreviewDocPath entries, a tracking state, a deleted flag, four permission flags and a tFlexId.
 * It is a serializable bean with getters and setters only. No method reads one flag to decide
 * another, so the permission flags do not depend on isDeleted. PreviewDocMain keeps a list of
 * these, and its toString nests the text built here.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;
import java.util.List;

public class PreviewDocProfile implements Serializable {
private String id	;
private String profileIdentificationTypeId ;
private String profileIdentificationDocTypeId ;
/**
 * Held by reference: neither the setter nor the getter copies the list, so edits made through
 * either side change this object.
 */
private List<PreviewDocPath> profileIdentificationDocs ;
private String profileIdentificationDocTypeName ;
private String trackingState	;
/**
 * All five booleans default to false, so a fresh instance reports not deleted and holds none of
 * the create, delete, read or update flags.
 */
private boolean  isDeleted	;
private boolean hasCreate ;
private boolean hasDelete	;
private boolean hasRead ;
private boolean hasUpdate ;
private String tFlexId;
public String getId() {
	return id;
}
public String getProfileIdentificationDocTypeId() {
	return profileIdentificationDocTypeId;
}
public String getProfileIdentificationDocTypeName() {
	return profileIdentificationDocTypeName;
}
public List<PreviewDocPath> getProfileIdentificationDocs() {
	return profileIdentificationDocs;
}
public String getProfileIdentificationTypeId() {
	return profileIdentificationTypeId;
}
public String getTrackingState() {
	return trackingState;
}
public String gettFlexId() {
	return tFlexId;
}
/**
 * The accessor pair for isDeleted is isDeleted() and setDeleted, while the other flags use
 * isHasX() and setHasX.
 */
public boolean isDeleted() {
	return isDeleted;
}
public boolean isHasCreate() {
	return hasCreate;
}
public boolean isHasDelete() {
	return hasDelete;
}
public boolean isHasRead() {
	return hasRead;
}
public boolean isHasUpdate() {
	return hasUpdate;
}
public void setDeleted(boolean isDeleted) {
	this.isDeleted = isDeleted;
}
public void setHasCreate(boolean hasCreate) {
	this.hasCreate = hasCreate;
}
public void setHasDelete(boolean hasDelete) {
	this.hasDelete = hasDelete;
}
public void setHasRead(boolean hasRead) {
	this.hasRead = hasRead;
}
public void setHasUpdate(boolean hasUpdate) {
	this.hasUpdate = hasUpdate;
}
public void setId(String id) {
	this.id = id;
}
public void setProfileIdentificationDocTypeId(String profileIdentificationDocTypeId) {
	this.profileIdentificationDocTypeId = profileIdentificationDocTypeId;
}
public void setProfileIdentificationDocTypeName(String profileIdentificationDocTypeName) {
	this.profileIdentificationDocTypeName = profileIdentificationDocTypeName;
}
public void setProfileIdentificationDocs(List<PreviewDocPath> profileIdentificationDocs) {
	this.profileIdentificationDocs = profileIdentificationDocs;
}
public void setProfileIdentificationTypeId(String profileIdentificationTypeId) {
	this.profileIdentificationTypeId = profileIdentificationTypeId;
}
public void setTrackingState(String trackingState) {
	this.trackingState = trackingState;
}
public void settFlexId(String tFlexId) {
	this.tFlexId = tFlexId;
}

/**
 * Prints the fields in declaration order and expands the document list through its elements'
 * toString.
 */
@Override
public String toString() {
	StringBuilder builder = new StringBuilder();
	builder.append("PreviewDocProfile [");
	builder.append("id=").append(id);
	builder.append(", profileIdentificationTypeId=").append(profileIdentificationTypeId);
	builder.append(", profileIdentificationDocTypeId=").append(profileIdentificationDocTypeId);
	builder.append(", profileIdentificationDocs=").append(profileIdentificationDocs);
	builder.append(", profileIdentificationDocTypeName=").append(profileIdentificationDocTypeName);
	builder.append(", trackingState=").append(trackingState);
	builder.append(", isDeleted=").append(isDeleted);
	builder.append(", hasCreate=").append(hasCreate);
	builder.append(", hasDelete=").append(hasDelete);
	builder.append(", hasRead=").append(hasRead);
	builder.append(", hasUpdate=").append(hasUpdate);
	builder.append("]");
	return builder.toString();
}
}
