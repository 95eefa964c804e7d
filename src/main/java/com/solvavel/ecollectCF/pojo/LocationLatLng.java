/*
 * A mutable latitude and longitude pair; GeoLatLongPojo extends it unchanged.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

/**
 * A point of a place result (geometry.location).
 */
public class LocationLatLng implements Serializable {
	/**
	 * Primitive doubles default to 0.0, so a point never set reads as latitude 0, longitude 0
	 * rather than as missing.
	 */
	private double lat;
	private double lng;

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLng() {
		return lng;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}
}
