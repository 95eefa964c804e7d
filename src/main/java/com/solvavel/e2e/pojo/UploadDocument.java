/*
 * A Serializable wrapper that carries a single ProfileIdentificationCreate value through a getter
 * and setter pair.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class UploadDocument implements Serializable {
	
	/**
	 * No constructor sets this, so it stays null until the setter runs.
	 */
	private ProfileIdentificationCreate profileIdentificationCreate;

	public ProfileIdentificationCreate getProfileIdentificationCreate() {
		return profileIdentificationCreate;
	}

	public void setProfileIdentificationCreate(ProfileIdentificationCreate profileIdentificationCreate) {
		this.profileIdentificationCreate = profileIdentificationCreate;
	}
	
}
