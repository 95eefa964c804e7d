/*
 * Carries a document status, a lead id and a list of ProfileIdentifications, each describing one
 * picked file with its ids, path, deferral, waiver, delete and location values. Several values are
 * held twice under names that differ only in case. The setters keep the latitude and longitude
 * copies in step, but the two waiver fields can hold different values.
 */
package com.solvavel.e2e.pojo.creditCards;

import java.util.ArrayList;
import java.util.List;

public class PickedDocumentsPojo {

	private String documentStatus;
	private String leadId;
	/**
	 * Starts as an empty ArrayList, so getProfileIdentifications returns a list on a fresh
	 * instance until the setter replaces it.
	 */
	private List<ProfileIdentifications> profileIdentifications = new ArrayList<ProfileIdentifications>();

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

	public static class ProfileIdentifications {

		/**
		 * deferredTillDate and isDeferred are typed Object, so a stored value comes back uncast
		 * and callers must check its type.
		 */
		private Object deferredTillDate;
		private String fileName;
		private String id;
		private String identificationDocId;
		private String identificationDocTypeId;
		private String identificationTypeId;
		private Object isDeferred;
		/**
		 * This is a boxed Boolean, so isIsDelete returns null when it was never set, and unboxing
		 * that result into a boolean throws NullPointerException.
		 */
		private Boolean isDelete;
		private String isWavedOff;
		/**
		 * Latitude and latitude are distinct fields that differ only in case, and Longitude and
		 * longitude are the same; setLatitude and setLongitude write one string into both.
		 */
		private String Latitude;
		private Object latitude;
		private String Longitude;
		private Object longitude;
		private String path;
		private String tflexId;
		/**
		 * IsWavedOff is separate from isWavedOff. getIsWavedOffForCheckBoxes reads this field,
		 * while getIsWavedOff reads the lowercase one.
		 */
		private String IsWavedOff;

		public Object getDeferredTillDate() {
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

		public Object getIsDeferred() {
			return isDeferred;
		}

		public String getIsWavedOff() {
			return isWavedOff;
		}

		public String getIsWavedOffForCheckBoxes() {
			return IsWavedOff;
		}

		/**
		 * getLatiTude returns the String copy and getLatitude returns the Object copy; after
		 * setLatitude both hold the same value.
		 */
		public String getLatiTude() {
			return Latitude;
		}

		public Object getLatitude() {
			return latitude;
		}

		public String getLongiTude() {
			return Longitude;
		}

		public Object getLongitude() {
			return longitude;
		}

		public String getPath() {
			return path;
		}

		public String getTflexId() {
			return tflexId;
		}

		public Boolean isIsDelete() {
			return isDelete;
		}

		public void setDeferredTillDate(Object deferredTillDate) {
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

		public void setIsDeferred(Object isDeferred) {
			this.isDeferred = isDeferred;
		}

		public void setIsDelete(Boolean isDelete) {
			this.isDelete = isDelete;
		}

		/**
		 * This overload writes only IsWavedOff and leaves isWavedOff untouched, so getIsWavedOff
		 * keeps its old value.
		 */
		public void setIsWavedOff(String isWavedOffForCheckBoxes) {
			this.IsWavedOff = isWavedOffForCheckBoxes;
		}

		/**
		 * Sets both waiver fields at once: setIsWavedOff("Y", "N") makes getIsWavedOff return "Y"
		 * and getIsWavedOffForCheckBoxes return "N".
		 */
		public void setIsWavedOff(String isWavedOff, String isWavedOffForCheckBoxes) {
			this.isWavedOff = isWavedOff;
			this.IsWavedOff = isWavedOffForCheckBoxes;
		}

		public void setLatitude(String Latitude) {
			this.Latitude = Latitude;
			// Stores the same reference in the Object-typed field, so getLatitude and getLatiTude
			// return the same string afterwards.
			this.latitude = Latitude;
		}

		public void setLongitude(String Longitude) {
			this.Longitude = Longitude;
			this.longitude = Longitude;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public void setTflexId(String tflexId) {
			this.tflexId = tflexId;
		}

	}

}
