/*
 * Bound Android service that keeps a current device location from the Google Play services fused
 * location provider. Binding builds the API client and the location request, then starts
 * connecting. Once the client connects, onConnected caches the last known location. After a client
 * calls requestLocationUpdates, each delivered fix replaces that cached value. Bound clients reach
 * the service through GPSLocalBinder and read the location with getLocation or
 * getLastKnownLocation; onDestroy removes updates and disconnects the client.
 */
package com.solvavel.commons.services;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class GPSService2 extends Service
        implements GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks,
        LocationListener, ActivityCompat.OnRequestPermissionsResultCallback {

    private static final long MIN_DISTANCE_FOR_UPDATE = 10;
    /**
     * Given in seconds and multiplied by 1000 in createLocationRequest, so 3600 becomes a
     * requested interval of 3,600,000 ms, which is one hour.
     */
    private static final long MIN_TIME_FOR_UPDATE = 3600;
    private static final String MAPS_API_KEY = "YOUR_MAPS_API_KEY";

    private GoogleApiClient mLocationClient;
    private LocationRequest mLocationRequest;
    /**
     * Cached fix shared by onConnected, onLocationChanged and the getters; it is null until a
     * location has been obtained.
     */
    private Location mCurentLocation;


    /************************  INITIAL SETUP ********************************************/
    private final IBinder mBinder = new GPSLocalBinder();

    private final String LOG_TAG = GPSService2.class.getSimpleName();
    private final int MY_PERMISSIONS_REQUEST_FINE_LOCATION = 100;
    /**
     * Given in milliseconds, unlike MIN_TIME_FOR_UPDATE, so 120000 lets updates arrive at most
     * once every two minutes.
     */
    private final long FASTEST_UPDATE_INTERVAL = 120000L;

    public GPSService2() {
    }

    /**
     * Requests high-accuracy fixes at a nominal interval of one hour, while accepting them as
     * often as every two minutes.
     */
    private void createLocationRequest() {
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(MIN_TIME_FOR_UPDATE * 1000L);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /************************  Getters *********************************************************/
    public GoogleApiClient getGoogleClient() {
        return mLocationClient;
    }

    /**
     * Fetches most recent location from FusedLocationProviderAPI
     *
     * @return last known location, or null if none is available
     */
    public Location getLastKnownLocation() {
        // Requires onBind to have created the client first. While the client is not connected,
        // this returns the cached value, which may be null. Once connected, it refreshes the cache
        // from the provider, and the provider can also return null.
        if (!mLocationClient.isConnected()) {
            return mCurentLocation;
        }
        mCurentLocation = LocationServices.FusedLocationApi.getLastLocation(mLocationClient);
        return mCurentLocation;
    }


    /*****************  Location Client related *******************************/

    /*
        GetLocation
        Gets current location from FusedLocationProvider API
     */
    public Location getLocation() {
        // Asks the provider only when nothing is cached. Once a fix is cached, it is returned
        // unchanged until onLocationChanged or getLastKnownLocation replaces it.
        if (mCurentLocation == null) {
            return getLastKnownLocation();
        }

        return mCurentLocation;
    }


    public LocationRequest getLocationRequest() {

        return mLocationRequest;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Connecting is asynchronous, and the result arrives later in onConnected or
        // onConnectionFailed. Location calls made right after binding therefore see a client that
        // is not yet connected.
        mLocationClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        createLocationRequest();

        mLocationClient.connect();

        return mBinder;
    }

    @Override
    public void onDestroy() {
        // Updates are removed only while connected, since the removal call needs a connected
        // client; the client is disconnected in either case.
        if (mLocationClient != null) {
            if (mLocationClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mLocationClient, this);
            }
            mLocationClient.disconnect();
        }
        super.onDestroy();
    }


    /************************   Event handlers **********************************/
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Fetch initial
        try {
            // getLastLocation throws SecurityException when location permission is missing. The
            // service then keeps running with no cached location.
            getLastKnownLocation();
        } catch (SecurityException se) {
            Log.e(LOG_TAG, "Location permission not granted", se);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.e(LOG_TAG, "GoogleApiConnection has FAILED !!!" + connectionResult);
    }

    /**
     * Event handler for location changed
     */
    @Override
    public void onLocationChanged(Location location) {

        // Store the new location
        location.toString();
        mCurentLocation = location;

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Not implemented
    }


    /*                           Location Request Section                                   */
    public void requestLocationUpdates() {

        try {
            // Needs a connected client, so call it only after onConnected; fixes then arrive in
            // onLocationChanged at the intervals set in createLocationRequest. A missing
            // permission is caught here and only printed.
            LocationServices.FusedLocationApi.requestLocationUpdates(mLocationClient, mLocationRequest, this);
        } catch (SecurityException se) {
            se.printStackTrace();
        }
    }


    /************************  BINDER CLASS *********************************************/
    // PUBLIC BINDER
    public class GPSLocalBinder extends Binder {
        /**
         * Hands bound clients the running service instance itself, so they can call its public
         * methods directly.
         */
        public GPSService2 getService() {
            return GPSService2.this;
        }
    }

}
