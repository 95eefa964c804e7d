/*
 * Shows a list of bank branches found through Google Places web searches, with the search chosen
 * by the intent extra "pincode". The values "pincode" and "byLocation" send a text search from
 * onCreate, while "nearme" waits for a device position. The activity binds GPSService2; once it
 * connects, it checks location settings through the Play services SettingsApi and reads the
 * current or last known location, which builds the nearby search. Every search goes through
 * ServerAPIWrapper and comes back to onTaskCompleted, which parses the JSON with Gson into
 * BranchDetails rows, drops ATM entries and hands the rows to BranchdetailsAdapter. A static
 * Handler finishes the screen when it receives a message whose what is 0.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.BranchdetailsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.pojo.BranchDetails;
import com.solvavel.e2e.pojo.GeoNearestBranch;
import com.solvavel.e2e.pojo.GeoNearestBranchResults;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.pojo.GeoLatLongPojo;
import com.solvavel.geoLocation.service.GPSService2;

import java.util.ArrayList;
import java.util.List;

public class BranchdetailsActivity extends Activity implements
        OnTaskCompleted {

    private final String TAG = "Branchdetails Activity";

    /**
     * Static, so it is shared by every instance and holds the handler of the instance created
     * last; a message with what 0 finishes that instance.
     */
    private static Handler exitHandler;
    /** The handler this instance placed in exitHandler */
    private Handler ownExitHandler;

    private ArrayList<GeoLatLongPojo> arrayList;
    private ArrayList<GeoLatLongPojo> geoLatLongPojoList;

    private CustomTextView toolbarText;
    private ImageView myBankLogo, back;
    private ToggleButton logOut;

    private ListView branchdetailsListView;

    private String branch;

    private Button homeBtn, resetBtn,  nextBtn, backBtn, saveBtn;

    private Activity activity;

    private List<BranchDetails> branchdetailList = new ArrayList<>();
    private final String BRANCHDETAILLIST = "BranchdetailResultsList";
    private final String BRANCHDETAIL = "BranchDetails";
    public String area, state,city ;

    private String FEATURENAME = "Branch details";

    /**
     * Static copy of the "pincode" extra, readable without an instance; it stays "" when the
     * intent has no extras.
     */
    public static String type = "";

    /**
     * Search mode, compared case-insensitively against "pincode", "byLocation" and "nearme".
     */
    private String extrasStr = "";
    /**
     * Stays 0 until a location is read; the text copies below stay null until then, which is what
     * gates the "nearme" search.
     */
    private double latitude = 0;
    private double longitude = 0;
    private String latitudeText, longitudeText;

    private GeoLatLongPojo minDistLoc;
    private GeoLatLongPojo geoLatLongPojo;

    /**
     * Request code passed to startResolutionForResult when the settings dialog is shown.
     */
    public final int REQUEST_CHECK_SETTINGS = 101;

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            GPSService2.GPSLocalBinder binder = (GPSService2.GPSLocalBinder) service;
            mGpsService = binder.getService();
            // The settings check and location read are repeated here because both return early or
            // fail while mGpsService is still null during onCreate.
            checkLocationSettings();
            getGPSLocationObject();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            mBound = false;
        }
    };
    /**
     * True only between a connection and onStop or a disconnect; onStop uses it so that
     * unbindService is called only for a live binding.
     */
    private boolean mBound = false;
    private GPSService2 mGpsService;

    @SuppressLint("HandlerLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        setTheme(AppUtils.getTheme(BranchdetailsActivity.this));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bylocationbranchdetailsmain);

        // Must be set before startGPSService, which binds through this field.
        activity = this;

        super.onCreate(savedInstanceState);

        // Binding is asynchronous: onServiceConnected runs later on the main thread, never inside
        // this onCreate.
        startGPSService();

        exitHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    finish();
                }

            }
        };
        // Remembers which handler this instance installed, so onDestroy clears the static field
        // only if no newer instance has replaced it.
        ownExitHandler = exitHandler;

        // The service is not connected yet, so this call normally does nothing useful; the real
        // check happens again in onServiceConnected.
        checkGPSLocation();

        Bundle extras = null;
        try {
            extras = getIntent().getExtras();
            // With no extras, extras is null and this line throws; the catch leaves extrasStr as
            // "" and extras null, so no URL is built.
            extrasStr = extras.getString("pincode");
            type = extrasStr;
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = "";
        if (extras != null) {
            // The text search uses the "areapin" extra. For example, the pin 400001 is appended to
            // the query text before the key parameter.
            if (extrasStr.equalsIgnoreCase("pincode")) {

                url = com.solvavel.ecollectCF.constants.EcollectConstants.GOOGLE_MAPS_API_URL + "/maps/api/place/textsearch/json?query=acme lender branches with pincode "
                        + extras.getString("areapin") + "&key=YOUR_PLACES_API_KEY";

            } else if (extrasStr.equalsIgnoreCase("byLocation")) {

                // The query is built from area, city and state in that order, separated by spaces.
                String stateName = extras.getString("stateSelect");
                String cityName = extras.getString("citySelect");

                url = com.solvavel.ecollectCF.constants.EcollectConstants.GOOGLE_MAPS_API_URL + "/maps/api/place/textsearch/json?query=acme lender bank branches in "
                        + extras.getString("areaSelect") + " " + cityName + " " + stateName + "&key=YOUR_SECOND_PLACES_API_KEY";
            }
        }
        initializeAllViews();

        // The reply arrives in onTaskCompleted, which handles only URLs containing the Maps API
        // prefix. "nearme" is searched from getGPSLocationObject, once the position is known.
        if (!extrasStr.equalsIgnoreCase("nearme")) {
            ServerAPIWrapper.getBranchesAPi(this, url);
        }

        clickListener();
    }

    private void checkGPSLocation() {
        // If the lookup throws, isGPS stays false and the settings check is tried instead.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGPS = false;
        try {
            isGPS = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }

        if (!isGPS) {
            checkLocationSettings();
        } else {
            getGPSLocationObject();
        }
    }

    private void checkLocationSettings() {
        // Returns quietly until the service has connected, since the request needs its
        // LocationRequest and Google client.
        if (mGpsService == null) {
            return;
        }
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mGpsService.getLocationRequest());
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGpsService.getGoogleClient(), builder.build());
        // The callback runs asynchronously after Play services has compared the device settings
        // with the service's location request.
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can
                        // initialize location
                        // requests here.
                        mGpsService.requestLocationUpdates();
                        // A reading taken right after requesting updates may still be null, in
                        // which case getGPSLocationObject falls back to the last known location.
                        getGPSLocationObject();
                        break;
                    // The system dialog lets the user turn location on.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be
                        // fixed by showing the user
                        // a dialog.
                        try {
                            // Show the dialog by calling
                            // startResolutionForResult().
                            status.startResolutionForResult(
                                    BranchdetailsActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have
                        // no way to fix the
                        // settings so we won't show the dialog.
                        break;
                }
            }
        });
    }

    private void clickListener() {
        // Returning true on ACTION_DOWN is what makes the view receive the matching ACTION_UP. The
        // alpha of 0.6 shows the pressed state, and the release restores it to 1.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1);
                        // The link is opened only when online; otherwise an alert titled with TAG
                        // is shown.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor-home.example/"));
                            startActivity(i);
                        } else {
                            CommonHelper.showCustomAlert(
                                    getApplicationContext(),
                                    getLayoutInflater(),
                                    TAG,
                                    "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                CommonHelper.logout(BranchdetailsActivity.this);
            }
        });

        // Same press feedback as the logo; on release it opens Home and ends this screen.
        homeBtn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        homeBtn.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        homeBtn.setAlpha((float) 1);
                        Intent intent = new Intent(BranchdetailsActivity.this,
                                Home.class);
                        startActivity(intent);
                        // With false, the task is moved back only if this activity is the root of
                        // its task.
                        BranchdetailsActivity.this.moveTaskToBack(false);
                        finish();
                        return true;
                }
                return false;
            }
        });

        backBtn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backBtn.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backBtn.setAlpha((float) 1);
                        // Unlike the hardware back key in onKeyDown, this button starts the branch
                        // search screen without finishing this one.
                        Intent intent = new Intent(BranchdetailsActivity.this,
                                LocatebranchMainActivity.class);
                        startActivity(intent);
                        return true;
                }
                return false;
            }
        });
    }


    /**
     * Overridden with an empty body, so user interaction does nothing extra on this screen.
     */
    @Override
    public void onUserInteraction() {
    }

    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * Spherical law of cosines: the central angle in degrees times 60 nautical miles per degree
     * times 1.1515 gives statute miles. For example, (0,0) to (0,1) gives acos(cos 1°) = 1°, so 60
     * * 1.1515 = 69.09 miles.
     */
    private double distance(double lat1, double lon1, double lat2, double lon2) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2))
                + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2))
                * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;

        return (dist);
    }

    private void fillDataInAdapter(
            ArrayList<BranchDetails> branchdetailsList) {
        // A new adapter replaces any earlier one, so each successful reply fully replaces the
        // list; exceptions are swallowed.
        try {
            BranchdetailsAdapter branchdetailAdapter = new BranchdetailsAdapter(
                    BranchdetailsActivity.this, branchdetailsList);
            branchdetailsListView.setAdapter(branchdetailAdapter);
        } catch (Exception e) {

        }
    }

    /**
     * If mGpsService is still null, the first call throws and the empty catch skips the search;
     * the method is called again after the service connects.
     */
    private void getGPSLocationObject() {
        try {
            Location location = mGpsService.getLocation();
            if(location != null){
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                latitudeText = String.valueOf(latitude);
                longitudeText = String.valueOf(longitude);
            } else {
                // Falls back to the last known location when no current fix exists.
                location = mGpsService.getLastKnownLocation();
                if(location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    latitudeText = String.valueOf(latitude);
                    longitudeText = String.valueOf(longitude);

                } else {
                    // With no location at all, the settings check runs again; on SUCCESS it calls
                    // back into this method.
                    checkLocationSettings();
                }
            }
            // The "nearme" search is sent only when both coordinate strings are set.
            if (extrasStr.equalsIgnoreCase("nearme") && ((latitudeText != null && !latitudeText.equalsIgnoreCase("0") && longitudeText != null && !longitudeText.equalsIgnoreCase("0"))
                    || (latitudeText != null && !latitudeText.equalsIgnoreCase("") && longitudeText != null && !longitudeText.equals("")))) {
                // The nearby search uses a 5000 metre radius around the device and the bank place
                // type. String.valueOf never yields "0" or "", so any stored coordinates pass the
                // check above.
                ServerAPIWrapper.getBranchesAPi(this, com.solvavel.ecollectCF.constants.EcollectConstants.GOOGLE_MAPS_API_URL + "/maps/api/place/nearbysearch/json?location=" + latitudeText
                        + "," + longitudeText
                        + "&radius=5000&types=bank&name=acme lender&key=" + "YOUR_PLACES_API_KEY");
            }

        } catch (Exception e) {

        }
    }

    private void initializeAllViews() {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        nextBtn = (Button) findViewById(R.id.nextbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        branchdetailsListView = (ListView) findViewById(R.id.branchdetailslist);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        // The logo is loaded into the view by AppUtils.
        AppUtils.loadBankLogo(myBankLogo, this);

        // Next, reset and save are only dimmed to 0.5 here and get no listeners in clickListener.
        nextBtn.setAlpha((float) 0.5);
        resetBtn.setAlpha((float) 0.5);
        saveBtn.setAlpha((float) 0.5);

        back = (ImageView) findViewById(R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);

        toolbarText.setText("Branch Details");
        // onBackPressed does not pass through onKeyDown, so the toolbar arrow uses the default
        // back handling rather than the override below.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consuming the back key stops the default finish, so LocatebranchMainActivity is started
        // and this one finishes itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent(BranchdetailsActivity.this, LocatebranchMainActivity.class);
            startActivity(i);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void startGPSService() {
        Intent intent = new Intent(activity, GPSService2.class);
        try {
            activity.bindService(intent, mConnection,
                    Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The binding belongs to the activity, so it is released on stop; rebinding happens only
        // in onCreate.
        if (mBound) {
            activity.unbindService(mConnection);
            mBound = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages and clears the static reference only when it still points to this
        // instance's handler, so a newer instance's handler is left in place.
        if (exitHandler == ownExitHandler) {
            exitHandler.removeCallbacksAndMessages(null);
            exitHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onTaskCompleted(String url, String response, int responseCode) {
        // Replies for other URLs are ignored, so every branch search must use the Maps API prefix.
        if (url.contains(com.solvavel.ecollectCF.constants.EcollectConstants.GOOGLE_MAPS_API_URL + "/maps/api/")) {
        // A response code of 0 is treated as no network connection.
        if (responseCode == 0) {

            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), FEATURENAME,
                    "Couldn't establish internet connection.");
        } else if (responseCode == 200 || responseCode == 201) {
            try {
                if (response.equalsIgnoreCase(null)
                        || response.equalsIgnoreCase("")) {
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), FEATURENAME,
                            "No record found!");
                } else {
                    Gson gson = new Gson();
                    // The reply is mapped to GeoNearestBranch, whose results array holds one entry
                    // per place.
                    GeoNearestBranch branchPojo = gson.fromJson(response, GeoNearestBranch.class);
                    GeoNearestBranchResults[] resultsPojo = branchPojo.getResults();
                    BranchDetails details;

                    ArrayList<BranchDetails> branchDetailsList = new ArrayList<BranchDetails>();
                    String branchname;

                    for (int i = 0; i < resultsPojo.length; i++) {
                        details = new BranchDetails();
                        // Text search results carry formatted_address, while nearby search results
                        // carry vicinity; the same value fills both the name and the address.
                        if(extrasStr.equalsIgnoreCase("pincode") || extrasStr.equalsIgnoreCase("byLocation")) {

                            details.setBranchName(resultsPojo[i].getFormatted_address());
                            details.setAddress(resultsPojo[i].getFormatted_address());

                        } else {
                            details.setBranchName(resultsPojo[i].getVicinity());
                            details.setAddress(resultsPojo[i].getVicinity());
                        }

                        details.setId(resultsPojo[i].getId());
                        details.setLat(resultsPojo[i].getGeometry().getLocation().getLat());
                        details.setLng(resultsPojo[i].getGeometry().getLocation().getLng());

                        branchname = resultsPojo[i].getName();
                        // A result is skipped only when its name contains the brand in lowercase,
                        // capitalized or uppercase form and also contains "ATM" in capitals. For
                        // example, an uppercase-brand "ATM" entry is dropped, while the plain
                        // branch is kept.
                        if(branchname.contains("acme") || branchname.contains("Acme") || branchname.contains("ACME")) {
                            if (branchname.contains("ATM")) {
                                continue;
                            }
                        }
                        branchDetailsList.add(details);
                    }
                    // The rows are built before the status is checked, but they are shown only for
                    // an "OK" status; other statuses such as ZERO_RESULTS show "No record found!".
                    if(branchPojo.getStatus().equalsIgnoreCase("ok")) {
                        fillDataInAdapter(branchDetailsList);
                    }else {
                        CommonHelper.showCustomAlert(getApplicationContext(),
                                getLayoutInflater(), FEATURENAME,
                                "No record found!");
                    }
                }
            } catch (Exception e) {
                // Parse failures, such as a reply without a results array, are only logged, and
                // the list stays as it was.
                e.printStackTrace();
            }

        } else if (responseCode == 401) {
            // 401 shows an access alert; any other response code is ignored without a message.
            CommonHelper.showCustomAlert(
                    getApplicationContext(),
                    getLayoutInflater(),
                    FEATURENAME,
                    "Access Denied. Un-Authorized user.");

        }
        }
    }
}
