/*
 * Tracks the device's GPS position through one shared listener and keeps the latest fix in static
 * fields. startLocationService creates that listener once, registering for GPS updates at most
 * every 1000 ms with no minimum distance. Each fix updates latitude and longitude and is forwarded
 * to the stored callback. The getters and constructJSON read those values, which are 0.0 until the
 * first fix arrives.
 */
package com.solvavel.e2e.helper;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.interfaces.OnFetchUserLocation;

import org.json.JSONObject;

public class LocationHelper implements LocationListener {

	
	private LocationManager locationManager;
	public static double longitude;
	public static double latitude;
	private EcollectDAO dao;
	private static Context context;
	private String TAG = "LocationHelper";

	private static LocationHelper helper;

	public static OnFetchUserLocation mFetchLocation;

	private LocationHelper() {
	}

	private LocationHelper(Context context) {
		this.context = context;
		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
				1000, 0, this);
	}

	public static LocationHelper startLocationService(Context context,
			OnFetchUserLocation mFetchLocation) {
		// The callback is replaced on every call, even when the instance already exists, so only
		// the most recent caller receives fixes.
		LocationHelper.mFetchLocation = mFetchLocation;
		if (helper == null) {
			helper = new LocationHelper(context);
		}
		return helper;
	}

	public static void constructJSON(JSONObject sendJSON){
		try {
			sendJSON.put("lattitude", latitude);
			sendJSON.put("longitude", longitude);
		} catch (Exception e) {
		}
	}
	
	public static Double getLongitude() {
		return longitude;
	}

	public static Double getLatitude() {
		return latitude;
	}

	@Override
	public void onLocationChanged(Location location) {
		latitude = location.getLatitude();
		longitude = location.getLongitude();
		// The callback may be null, so fixes are stored even without a listener.
		if (mFetchLocation != null) {
			mFetchLocation.onFetchUserLocation(location);
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

}
