/*
 * Bundles a document status and a lead id with a list of ProfileIdentifications entries, in a
 * serializable bean with plain accessors.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;
import java.util.List;

public class ProfileIdentificationCreate implements Serializable {
private String documentStatus;
private String leadId;
/**
 * The list is stored by reference through setProfileIdentifications and returned unchanged by the
 * getter.
 */
private List<ProfileIdentifications> profileIdentifications;
public String getDocumentStatus() {
	return documentStatus;
}
public String getLeadId() {
	return leadId;
}
public List<ProfileIdentifications> getProfileIdentifications() {
	return profileIdentifications;
}
public void setDocumentStatus(String documentStatus) {
	this.documentStatus = documentStatus;
}
public void setLeadId(String leadId) {
	this.leadId = leadId;
}
public void setProfileIdentifications(List<ProfileIdentifications> profileIdentifications) {
	this.profileIdentifications = profileIdentifications;
}



/**
 * The output covers only the list, for example ProfileIdentificationCreate
 * [profileIdentifications=null] for a fresh instance; documentStatus and leadId do not appear.
 */
@Override
public String toString() {
	StringBuilder builder = new StringBuilder();
	builder.append("ProfileIdentificationCreate [");
	builder.append("profileIdentifications=").append(profileIdentifications);
	builder.append("]");
	return builder.toString();
}

}
