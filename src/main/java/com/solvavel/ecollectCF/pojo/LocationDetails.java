/*
 * Holds a numeric id with lattitude and longitude kept as strings, so no range or number-format
 * check happens here and any parsing is left to callers.
 */
package com.solvavel.ecollectCF.pojo;

import unnamed.HelperUtils;

public class LocationDetails {
	private long id;
	private String lattitude;
	private String longitude;
	public long getId() {
		return id;
	}
	public String getLattitude() {
		return lattitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setLattitude(String lattitude) {
		this.lattitude = lattitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	/**
	 * longitude and the closing bracket are passed to appendTwoStrings rather than appended.
	 */
	@Override
	public String toString() {
		return HelperUtils.appendTwoStrings(HelperUtils.newStringBuilder("LocationDetails [id=").append(id)
				.append(", lattitude=").append(lattitude).append(", longitude="), longitude, "]");
	}
}
