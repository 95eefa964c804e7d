/*
 * Tracks the device's location through the fused location provider of Google Play services and
 * forwards each fix to an optional listener and, as JSON, to a server over HTTP POST. Binding
 * builds the API client and the location request and starts an asynchronous connect.
 * requestLocationUpdates sets a flag so that onConnected repeats the request once the client is
 * connected. Each onLocationChanged caches the fix, passes it to the listener, reads a bearer
 * token from shared preferences and, only when that token is non-empty, posts latitude and
 * longitude from a background AsyncTask through putToServer. onDestroy stops updates and
 * disconnects.
 */
package com.solvavel.geoLocation.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.solvavel.e2e.constants.E2EConstants;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class GPSService2 extends Service implements GoogleApiClient.OnConnectionFailedListener,
                GoogleApiClient.ConnectionCallbacks, LocationListener,
        ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Listener set by requestLocationUpdates(LocationListener); it receives each fix before the
     * fix is cached and posted, and null means no listener.
     */
    private LocationListener locationListenerActivity;

    private static final String CONTENT_TYPE = "Content-type";
    private static final String AUTHORIZATION = "Authorization";
    private final String LOG_TAG = GPSService2.class.getSimpleName();
    private final int MY_PERMISSIONS_REQUEST_FINE_LOCATION = 100;
    private static final long MIN_DISTANCE_FOR_UPDATE = 10;
    /**
     * 1000 * 60 * 10 = 600,000 ms, so the request's normal interval is ten minutes.
     */
    private static final long MIN_TIME_FOR_UPDATE = 1000 * 60 * 10;
    /**
     * Lets fixes be delivered as often as once per second when they are available sooner than the
     * ten-minute interval.
     */
    private final long FASTEST_UPDATE_INTERVAL = 1000; // 1 second
    /**
     * 120,000 ms to open the connection and 60,000 ms for socket reads, both applied to each
     * client that putToServer builds.
     */
    private final int CONNECTIONTIMEOUT = 1000 * 120;
    private static final int SOCKETTIMEOUT = 1000 * 60;
    public static final String JSON_CONTENT_TYPE = "application/json";
    private static final String MAPS_API_KEY = "YOUR_MAPS_API_KEY";

    private LocationRequest mLocationRequest;
    private GoogleApiClient mLocationClient;
    /**
     * Latest known fix, set by onLocationChanged or getLastKnownLocation; null until one of them
     * gets a location.
     */
    private Location mCurentLocation;
    /* Set once updates are asked for, so onConnected can issue a request made before connecting. */
    private boolean updatesRequested;
    /**
     * token is re-read from preferences on every fix; connectionURI keeps the URL as passed,
     * before spaces are encoded.
     */
    private String connectionURI, token = "";
    /**
     * Static, so it is shared by all instances; reset to 0 before each POST and left at 0 when no
     * response arrives.
     */
    private static int statusCode = 0;

    /* Binder to be passed to any other component that needs to connect with this service. */
    private final IBinder mBinder = new GPSLocalBinder();

    /**
     * Null until the first onBind builds the client.
     */
    public GoogleApiClient getGoogleClient() {
        return mLocationClient;
    }

    /* Public method to facilitate other components to get location details. */
    public Location getLastKnownLocation() {
        // While disconnected, the cached fix is returned, which may be null; when connected, the
        // cache is refreshed from the provider's last location, which can itself be null.
        if (!mLocationClient.isConnected()) {
            return mCurentLocation;
        }
        mCurentLocation = LocationServices.FusedLocationApi.getLastLocation(mLocationClient);
        return mCurentLocation;
    }

    public Location getLocation() {
        // Queries the provider only while nothing is cached; once a fix is stored, it is returned
        // as is.
        if (mCurentLocation == null) {
            return getLastKnownLocation();
        }
        return mCurentLocation;
    }

    public LocationRequest getLocationRequest() {
        return mLocationRequest;
    }

    /* Public binder class to provide the instance of this to other components. */
    public class GPSLocalBinder extends Binder {
        public GPSService2 getService() {
            return GPSService2.this;
        }
    }

    /**
     * A new client and request are built on each bind. connect() returns before the connection is
     * made; updates asked for before the client connects are requested in onConnected.
     */
    @Override
    public IBinder onBind(Intent mIntent) {
        // Building Google API client, linking to implemented interface.
        mLocationClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // Create a location request object.
        createLocationRequest();
        // Initiate connection pre_requests.
        mLocationClient.connect();
        // Returned at once, whether or not the connection later succeeds.
        return mBinder;
    }

    /* Creates a location request object with defined priority and intervals. */
    private void createLocationRequest() {
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(MIN_TIME_FOR_UPDATE);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL);
        // Interval and fastest interval are in milliseconds; high-accuracy priority favours
        // precise fixes over battery use.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    }

    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            // Updates can only be removed through a connected client; a client that is not
            // connected is only disconnected.
            if (mLocationClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mLocationClient, this);
            }
            mLocationClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        location.toString();
        // The listener sees the fix before it is cached and before any upload starts.
        if (locationListenerActivity != null) {
            locationListenerActivity.onLocationChanged(location);
        }
        mCurentLocation = location;

        JSONObject data = new JSONObject();
        try {
            // Numbers are stored as strings, e.g. latitude 12.5 becomes "12.5".
            data.put("Latitude", "" + mCurentLocation.getLatitude());
            data.put("Longitude", "" + mCurentLocation.getLongitude());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            SharedPreferences sp = getSharedPreferences("TokenDetails", MODE_PRIVATE);
            // Read on every fix so a newly saved token is used; if reading throws, the previous
            // value stays.
            token = sp.getString("token", "");
        } catch (Exception ignored) {

        }

        // Without a token no POST is made, but the fix is still cached and passed on.
        if (!TextUtils.isEmpty(token)) {
            // Runs the network call off the main thread; the returned response is discarded.
            new AsyncTask<String, String, String>() {

                @Override
                public String doInBackground(String... strings) {
                    // putToServer reads its arguments by position: URL, content type,
                    // Authorization value, body.
                    return putToServer(E2EConstants.SEND_USER_LOCATIONS, JSON_CONTENT_TYPE, "Bearer " + token, data.toString());
                }
            }.execute();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Only re-requests updates that were asked for before the connection completed.
        if (updatesRequested) {
            requestLocationUpdates();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * Stores the listener only; updates start only after requestLocationUpdates() is called.
     */
    public void requestLocationUpdates(LocationListener locationListener) {
        this.locationListenerActivity = locationListener;
    }

    /* Simple method to make a location requests regarding location updates. */
    public void requestLocationUpdates() {
        // Exceptions are caught and printed, e.g. when location permission is missing. Before the
        // client connects the request fails here and is made again in onConnected.
        updatesRequested = true;
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(mLocationClient, mLocationRequest, this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    /**
     * Posts args[3] to args[0] and returns the response body, or "" when any exception occurs.
     */
    private String putToServer(String... args) {
        String response = "";
        statusCode = 0;
        connectionURI = args[0];
        // Only spaces are encoded, e.g. "a b" becomes "a%20b"; other characters pass through
        // unchanged.
        args[0] = connectionURI.replaceAll(" ", "%20");
        DefaultHttpClient httpclient = null;
        try {
            httpclient = new DefaultHttpClient();
            BasicHttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, CONNECTIONTIMEOUT);
            HttpConnectionParams.setSoTimeout(params, SOCKETTIMEOUT);
            httpclient.setParams(params);
            HttpPost httpPost = new HttpPost(args[0]);
            // A null content type, authorization or body leaves out that header or entity.
            if (args[1] != null) {
                httpPost.setHeader(CONTENT_TYPE, args[1]);
            }
            if (args[2] != null) {
                httpPost.addHeader(AUTHORIZATION, args[2]);
            }
            SharedPreferences sp = getSharedPreferences("TanentDetails", MODE_PRIVATE);
            String tanentid = sp.getString("tanent", "");
            // The TenantId header is sent only when a non-empty value is stored.
            if (!tanentid.isEmpty()) {
                httpPost.addHeader("TenantId", tanentid);
            }
            if (args[3] != null) {
                httpPost.setEntity(new StringEntity(args[3]));
            }

            HttpResponse urlresponse = httpclient.execute(httpPost);
            // Any status is recorded, error codes included, and the body is read either way.
            statusCode = urlresponse.getStatusLine().getStatusCode();
            response = EntityUtils.toString(urlresponse.getEntity());
            return response;
        } catch (ClientProtocolException e) {
            // failures leave the response empty
        } catch (IOException e) {
            // failures leave the response empty
        } catch (Exception e) {
            // failures leave the response empty
        } finally {
            if (httpclient != null) {
                // Each call builds its own client, so its connection manager is shut down on every
                // path.
                httpclient.getConnectionManager().shutdown();
            }
        }
        return response;
    }

}
