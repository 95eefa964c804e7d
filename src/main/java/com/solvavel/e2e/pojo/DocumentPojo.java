/*
 * Carries one document's record: an attached file list, identifiers, a required flag and tracking
 * state, each reached through a plain getter and setter. equals and hashCode are built from the
 * same eight fields, so two instances that compare equal always hash alike, which keeps them
 * usable as HashMap keys or HashSet members. toString prints seven of the fields and leaves out
 * isFileSent. The tFlexId field has two accessor spellings that read and write the same value.
 */
package com.solvavel.e2e.pojo;

import java.io.File;
import java.util.List;

public class DocumentPojo  {
	/**
	 * Matches only when the other object is of exactly this class, because getClass is compared
	 * instead of using instanceof, so a subclass or a DocumentPojo1 holding identical values is
	 * never equal. Each reference field counts as equal when both sides are null or when its
	 * equals returns true. For the file list that means the same size, the same order and File
	 * entries with equal paths.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DocumentPojo other = (DocumentPojo) obj;
		if (file == null) {
			if (other.file != null)
				return false;
		} else if (!file.equals(other.file))
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		// The primitive flag is compared with != because it can never be null.
		if (isFileSent != other.isFileSent)
			return false;
		if (isRequired == null) {
			if (other.isRequired != null)
				return false;
		} else if (!isRequired.equals(other.isRequired))
			return false;
		if (profileIdentificationTypeId == null) {
			if (other.profileIdentificationTypeId != null)
				return false;
		} else if (!profileIdentificationTypeId.equals(other.profileIdentificationTypeId))
			return false;
		if (profileIdentificationTypeName == null) {
			if (other.profileIdentificationTypeName != null)
				return false;
		} else if (!profileIdentificationTypeName.equals(other.profileIdentificationTypeName))
			return false;
		if (tFlexId == null) {
			if (other.tFlexId != null)
				return false;
		} else if (!tFlexId.equals(other.tFlexId))
			return false;
		if (trackingState == null) {
			if (other.trackingState != null)
				return false;
		} else if (!trackingState.equals(other.trackingState))
			return false;
		return true;
	}
	/**
	 * The list takes part in equals and hashCode, so changing its contents after the object is
	 * stored in a hash-based collection changes its hash, and lookups may then miss it.
	 */
	private List<File> file;
	private String id;
	private boolean isFileSent;
	private String isRequired;
	private String profileIdentificationTypeId;
	private String profileIdentificationTypeName;
	private String tFlexId;
	private String trackingState;


	
	public List<File> getFile() {
		return file;
	}
	public String getId() {
		return id;
	}
	public String getIsRequired() {
		return isRequired;
	}
	public String getProfileIdentificationTypeId() {
		return profileIdentificationTypeId;
	}
	public String getProfileIdentificationTypeName() {
		return profileIdentificationTypeName;
	}
	public String getTFlexId() {
		return tFlexId;
	}
	public String getTrackingState() {
		return trackingState;
	}
	/**
	 * Returns the same field as getTFlexId; either name gives the same value.
	 */
	public String gettFlexId() {
		return tFlexId;
	}
	@Override
	public int hashCode() {
		// Folds the fields in declaration order on a base of 31, with null counting as 0 and the
		// flag as 1231 or 1237. Example with every field null and isFileSent false: 1 becomes 31
		// after file, 961 after id, then 961*31+1237 = 31028 after the flag. Later steps wrap
		// around on int overflow without error.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((file == null) ? 0 : file.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + (isFileSent ? 1231 : 1237);
		result = prime * result + ((isRequired == null) ? 0 : isRequired.hashCode());
		result = prime * result + ((profileIdentificationTypeId == null) ? 0 : profileIdentificationTypeId.hashCode());
		result = prime * result
				+ ((profileIdentificationTypeName == null) ? 0 : profileIdentificationTypeName.hashCode());
		result = prime * result + ((tFlexId == null) ? 0 : tFlexId.hashCode());
		result = prime * result + ((trackingState == null) ? 0 : trackingState.hashCode());
		return result;
	}
	public boolean isFileSent() {
		return isFileSent;
	}
	public void setFile(List<File> file) {
		this.file = file;
	}
	public void setFileSent(boolean isFileSent) {
		this.isFileSent = isFileSent;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsRequired(String isRequired) {
		this.isRequired = isRequired;
	}
	public void setProfileIdentificationTypeId(String profileIdentificationTypeId) {
		this.profileIdentificationTypeId = profileIdentificationTypeId;
	}
	public void setProfileIdentificationTypeName(String profileIdentificationTypeName) {
		this.profileIdentificationTypeName = profileIdentificationTypeName;
	}
	public void setTFlexId(String tFlexId) {
		this.tFlexId = tFlexId;
	}
	public void setTrackingState(String trackingState) {
		this.trackingState = trackingState;
	}
	public void settFlexId(String tFlexId) {
		this.tFlexId = tFlexId;
	}
	
	/**
	 * Two objects that differ only in isFileSent produce the same text, since that field is not
	 * printed. Null fields print as null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DocumentPojo [id=");
		builder.append(id);
		builder.append(", trackingState=");
		builder.append(trackingState);
		builder.append(", isRequired=");
		builder.append(isRequired);
		builder.append(", profileIdentificationTypeName=");
		builder.append(profileIdentificationTypeName);
		builder.append(", profileIdentificationTypeId=");
		builder.append(profileIdentificationTypeId);
		builder.append(", tFlexId=");
		builder.append(tFlexId);
		builder.append(", file=");
		builder.append(file);
		builder.append("]");
		return builder.toString();
	}
	

}
