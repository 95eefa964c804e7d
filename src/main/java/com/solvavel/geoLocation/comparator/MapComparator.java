/*
 * Orders geolocation results by location name using String's case-sensitive lexicographic order,
 * so B sorts before a.
 */
package com.solvavel.geoLocation.comparator;

import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;

import java.util.Comparator;

public class MapComparator implements Comparator<GeoLocationResultPojo>
{

	@Override
	public int compare(GeoLocationResultPojo mLhs, GeoLocationResultPojo mRhs)
	{
		return mLhs.getLocationName().compareTo(mRhs.getLocationName());
	}

}
