/*
 * A plain holder for an observation string tied to a lead id and two profile custom field ids, one
 * named selected and one named type, with only getters and setters.
 */
package com.solvavel.e2e.pojo;

public class UploadField {

	/**
	 * All three ids are primitive ints, so each one that was never set reads as 0.
	 */
	private int leadDetailsId;
	/**
	 * observation is the only reference field and stays null until it is set.
	 */
	private String observation;
	private int profileCustomFiledSelectedId;
	private int profileCustomFiledTypeId;

	public int getLeadDetailsId() {
		return leadDetailsId;
	}

	public String getObservation() {
		return observation;
	}

	public int getProfileCustomFiledSelectedId() {
		return profileCustomFiledSelectedId;
	}

	public int getProfileCustomFiledTypeId() {
		return profileCustomFiledTypeId;
	}

	public void setLeadDetailsId(int leadDetailsId) {
		this.leadDetailsId = leadDetailsId;
	}

	public void setObservation(String observation) {
		this.observation = observation;
	}

	public void setProfileCustomFiledSelectedId(int profileCustomFiledSelectedId) {
		this.profileCustomFiledSelectedId = profileCustomFiledSelectedId;
	}

	public void setProfileCustomFiledTypeId(int profileCustomFiledTypeId) {
		this.profileCustomFiledTypeId = profileCustomFiledTypeId;
	}

}
