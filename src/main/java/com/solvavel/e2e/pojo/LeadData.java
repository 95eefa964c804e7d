package com.solvavel.e2e.pojo;

import java.util.List;

/**
 * Groups a list of UploadField with three int ids. The ids read 0 and the list is null until set,
 * and the list is stored and returned by reference, not copied.
 */
public class LeadData {
	private List<UploadField> fields;
	private int itemId;
	private int leadDetailsId;
	private int profileId;

	/**
	 * @return the fields
	 */
	public List<UploadField> getFields() {
		return fields;
	}

	/**
	 * @return the itemId
	 */
	public int getItemId() {
		return itemId;
	}

	/**
	 * @return the leadDetailsId
	 */
	public int getLeadDetailsId() {
		return leadDetailsId;
	}

	/**
	 * @return the profileId
	 */
	public int getProfileId() {
		return profileId;
	}

	/**
	 * @param fields
	 *            the fields to set
	 */
	public void setFields(List<UploadField> fields) {
		this.fields = fields;
	}

	/**
	 * @param itemId
	 *            the itemId to set
	 */
	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	/**
	 * @param leadDetailsId
	 *            the leadDetailsId to set
	 */
	public void setLeadDetailsId(int leadDetailsId) {
		this.leadDetailsId = leadDetailsId;
	}

	/**
	 * @param profileId
	 *            the profileId to set
	 */
	public void setProfileId(int profileId) {
		this.profileId = profileId;
	}
}
