/*
 * Stores an id with a lattitude and a longitude. Both coordinates are Strings, so no numeric
 * parsing or range check happens here.
 */
package com.solvavel.e2e.pojo;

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

	/**
	 * The parameter name differs from the field, but the value is assigned to id.
	 */
	public void setId(long leadId) {
		this.id = leadId;
	}

	public void setLattitude(String lattitude) {
		this.lattitude = lattitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	@Override
	public String toString() {
		return "LocationDetails [id=" + id + ", lattitude="
				+ lattitude + ", longitude=" + longitude + "]";
	}
	
	
	
	
	
}
