package com.solvavel.geoLocation.pojo;

import com.solvavel.ecollectCF.pojo.LocationLatLng;

/**
 * A point (latitude and longitude) of a branch search; the same thing as LocationLatLng.
 */
public class GeoLatLongPojo extends LocationLatLng {
}
