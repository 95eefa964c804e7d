/*
 * Shows a list of bank branches found through Places web requests, chosen by pincode, by the
 * current location ("nearme") or by a picked state, city and area ("byLocation"). The mode and its
 * inputs come from the launching intent's extras. onCreate binds GPSService2, and once the binder
 * arrives the Play services location settings are checked and the device location is read.
 * getGPSLocationObject then builds a request URL for the mode and sends it through
 * ServerAPIWrapper. The reply comes back in onTaskCompleted, which parses it with Gson, drops some
 * entries and fills the ListView through BranchdetailsAdapter.
 */
package com.solvavel.ecollectCF.activity;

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
import android.os.StrictMode;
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
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.BranchdetailsAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.BranchDetails;
import com.solvavel.ecollectCF.pojo.GeoNearestBranch;
import com.solvavel.ecollectCF.pojo.GeoNearestBranchResults;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.service.GPSService2;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnTaskCompleted so that ServerAPIWrapper can hand the HTTP result of the branch
 * search back to this activity.
 */
public class BranchdetailsActivity extends Activity implements OnTaskCompleted {
    private final String TAG = "Branchdetails Activity";
    private Button nextBtn, saveBtn, resetBtn, homeBtn, backBtn;
    private ListView branchdetailsListView;
    private ToggleButton logOut;
    /**
     * Declared but not assigned anywhere in this class.
     */
    private static Handler exitHandler;
    /**
     * Only Adddatatolist appends to this list; the adapter is filled from a fresh per-response
     * list instead.
     */
    private List<BranchDetails> branchdetailList = new ArrayList<BranchDetails>();
    private final String BRANCHDETAILLIST = "BranchdetailResultsList";
    private final String BRANCHDETAIL = "BranchDetails";
    private String FEATURENAME = "Branch details";
    private String extrasStr = "";
    /**
     * Static, so the mode string read in onCreate stays visible through the class after this
     * instance is gone; it is overwritten by every new launch.
     */
    public static String type = "";
    private String latitudeText;
    private String longitudeText;
    private double latitude = 0;
    private double longitude = 0;
    private Activity activity;
    /**
     * Stays null until onServiceConnected runs, so every method that uses it must run after the
     * bind completes.
     */
    public GPSService2 mGpsService;
    /**
     * Request code passed to startResolutionForResult when the location settings dialog is shown.
     */
    public final int REQUEST_CHECK_SETTINGS = 101;
    /**
     * The launching intent's extras, kept so getGPSLocationObject can read "areapin",
     * "stateSelect", "citySelect" and "areaSelect" later.
     */
    public Bundle bundle = null;
    /**
     * Last built request URL; if no mode matches on a later call, this value is sent again.
     */
    public String url = "";
    public String pincode = "";

    private ImageView myBankLogo;

    @Override
    @SuppressLint("HandlerLeak")
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature and the theme are applied before super.onCreate and setContentView,
        // because window features cannot be requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTheme(AppUtils.getTheme(BranchdetailsActivity.this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bylocationbranchdetailsmain);
        /** setting current activity in EcollectHelper */
        EcollectHelper.currentActivityName = BranchdetailsActivity.this;
        activity = BranchdetailsActivity.this;
        // A builder with nothing enabled yields a VM policy that detects nothing, and it replaces
        // any VM policy set earlier in the process.
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(vmPolicy);

        // Binding is asynchronous and the connection callback runs later on the main thread. The
        // extras read just below are therefore set before getGPSLocationObject first uses them.
        startGPSService();

        try {
            // With no extras, getString throws on the null bundle. extrasStr then stays "" and
            // bundle stays null, and no mode is chosen later.
            bundle = getIntent().getExtras();
            extrasStr = bundle.getString("pincode");
            type = extrasStr;
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Views must be found before listeners are attached; a failure in either step is swallowed
        // and the screen stays without handlers.
        try {
            initializeAllViews();
            clickListener();
        } catch (Exception e) {

        }
    }

    /**
     * Does nothing and does not call the base method.
     */
    @Override
    public void onUserInteraction() {

    }

    private void clickListener() {

        try {
            // Returning true on ACTION_DOWN is what makes the view receive the matching ACTION_UP.
            // Alpha 0.6 gives press feedback and is restored on release. Other actions return
            // false.
            myBankLogo.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            myBankLogo.setAlpha(0.6f);
                            return true;
                        case MotionEvent.ACTION_UP:

                            myBankLogo.setAlpha(1.0f);
                            // The link is opened in a viewing app only when CommonHelper reports a
                            // connection; otherwise an alert is shown instead.
                            if (CommonHelper.isOnline(getApplicationContext())) {
                                Intent myBankLogoDescription = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
                                startActivity(myBankLogoDescription);
                            } else {
                                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                            }

                            return true;
                    }
                    return false;
                }
            });
        } catch (Exception ex) {

        }

        homeBtn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        homeBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        homeBtn.setAlpha(1.0f);
                        // Starts the Home screen, then moves the task to the background. With
                        // nonRoot false that only happens when this activity is the task's root.
                        // The activity then finishes itself.
                        Intent homePage = new Intent(BranchdetailsActivity.this, Home.class);
                        startActivity(homePage);
                        moveTaskToBack(false);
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
                        backBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backBtn.setAlpha(1.0f);
                        // Goes back to the locate-branch screen and finishes, the same path the
                        // hardware back key takes in onKeyDown.
                        Intent locateMainbranch = new Intent(BranchdetailsActivity.this, LocatebranchMainActivity.class);
                        startActivity(locateMainbranch);
                        finish();
                        return true;

                }
                return false;
            }
        });
    }

    /**
     * Appends one hard-coded entry to branchdetailList; it is not called anywhere in this class.
     */
    private void Adddatatolist() {
        BranchDetails branchDetails = new BranchDetails();
        branchDetails.setBranchName("SAMPLE BRANCH");
        branchDetails.setAddress("12, Sample Main Road, 2nd Stage, Example Layout, Sample City-000000, Sample State, Country ");
        branchDetails.setPhonenumber("NA");
        branchDetails.setFax("000-00000000");
        branchdetailList.add(branchDetails);
    }

    /**
     * Builds a new adapter for each response, so the list shows only the latest search and never
     * merges results. Adapter errors are swallowed.
     */
    private void fillDataInAdapter(
            ArrayList<BranchDetails> branchdetailList) {
        try {

            BranchdetailsAdapter branchdetailsAdapter = new BranchdetailsAdapter(
                    BranchdetailsActivity.this, branchdetailList);
            branchdetailsListView.setAdapter(branchdetailsAdapter);
        } catch (Exception e) {

        }

    }


    /**
     * Replies whose URL lacks the maps API prefix are ignored. Response code 0 means no connection
     * and 401 shows an access alert. Only 200 and 201 are parsed; any other code shows nothing.
     */
    @Override
    public void onTaskCompleted(String url, String jsonResponse, int responseCode) {

        /**********
         * This below method is to get response from nearby API from
         * google********
         ***************/
        if (url.contains(EcollectConstants.GOOGLE_MAPS_API_URL + "/maps/api/")) {
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(this, getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
            } else if (responseCode == 401) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
            } else if (responseCode == 200 || responseCode == 201) {
                try {

                    // A null or empty body shows "No record found!" without parsing.
                    if (jsonResponse != null
                            && !jsonResponse.equalsIgnoreCase("")) {
                        /*********** Parse the Places API response ***********/
                        Gson gson = new Gson();
                        GeoNearestBranch result = gson.fromJson(jsonResponse, GeoNearestBranch.class);
                        GeoNearestBranchResults[] resultsArray = result.getResults();
                        /********
                         * To iterate the list created in the result object
                         ********/
                        ArrayList<BranchDetails> listbranches = new ArrayList<BranchDetails>();
                        // Each result becomes a BranchDetails carrying the place id and
                        // coordinates. The name and address are taken from the result for the
                        // request type built in getGPSLocationObject.
                        for (int temp = 0; temp < resultsArray.length; temp++) {
                            BranchDetails branchDetails = new BranchDetails();
                            // The "pincode" and "byLocation" modes use the formatted address for
                            // both name and address. Any other mode, including "nearme", uses the
                            // vicinity field.
                            if (extrasStr.equalsIgnoreCase("pincode") || extrasStr.equalsIgnoreCase("byLocation")) {
                                branchDetails.setBranchName(resultsArray[temp].getFormatted_address());
                                branchDetails.setAddress(resultsArray[temp].getFormatted_address());
                            } else {
                                branchDetails.setBranchName(resultsArray[temp].getVicinity());
                                branchDetails.setAddress(resultsArray[temp].getVicinity());
                            }

                            branchDetails.setId(resultsArray[temp].getId());
                            branchDetails.setLat(resultsArray[temp].getGeometry().getLocation()
                                    .getLat());
                            branchDetails.setLng(resultsArray[temp].getGeometry().getLocation().getLng());
                            String name = resultsArray[temp].getName();
                            // A result is skipped only when its name holds "example" in one of the
                            // three listed casings and also holds "ATM". For example, "Example ATM
                            // Centre" is dropped and "Example Main Branch" is kept. "example atm"
                            // is kept, because the "ATM" check is case-sensitive.
                            if (name.contains("example") || name.contains("Example") || name.contains("EXAMPLE")) {
                                if (name.contains("ATM")) {
                                    continue;
                                }
                            }
                            listbranches.add(branchDetails);

                        }
                        // The status is checked only after the loop, so a non-"ok" status still
                        // runs the parse. Its entries are then discarded and the alert is shown.
                        // The comparison ignores case.
                        if (result.getStatus().equalsIgnoreCase(
                                "ok"))
                            fillDataInAdapter(listbranches);
                        else
                            CommonHelper.showCustomAlert(
                                    getApplicationContext(),
                                    getLayoutInflater(),
                                    FEATURENAME, "No record found!");
                    } else {
                        CommonHelper.showCustomAlert(getApplicationContext(),
                                getLayoutInflater(), FEATURENAME,
                                "No record found!");
                    }

                } catch (Exception e1) {
                    // Parse failures, such as a null results array or a result without geometry,
                    // are only printed, so the list keeps whatever it showed before.
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Looks up the views from bylocationbranchdetailsmain; a missing id yields null and a later
     * NullPointerException in clickListener.
     */
    private void initializeAllViews() {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        nextBtn = (Button) findViewById(R.id.nextbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        branchdetailsListView = (ListView) findViewById(R.id.branchdetailslist);

        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, BranchdetailsActivity.this);

        // Next, reset and save are only dimmed to half opacity; no listeners are attached to them.
        nextBtn.setAlpha(0.5f);
        resetBtn.setAlpha(0.5f);
        saveBtn.setAlpha(0.5f);

    }

    private void startGPSService() {
        // activity is assigned in onCreate before this first call; BIND_AUTO_CREATE creates the
        // service if it is not running.
        Intent intent = new Intent(activity,
                GPSService2.class);
        try {
            activity.bindService(intent, mConnection,
                    Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        /**
         * This is called when the connection with the service has been
         * established, giving us the object we can use to interact with the
         * service.
         */
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast holds only because GPSService2 returns a GPSLocalBinder from a local,
            // same-process bind.
            GPSService2.GPSLocalBinder binder = (GPSService2.GPSLocalBinder) service;
            mGpsService = binder.getService();

            // The settings check runs asynchronously while the location is read at once. If a
            // location is already available, this direct call and the SUCCESS callback each send a
            // branch request.
            checkLocationSettings();
            getGPSLocationObject();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // This is called when the connection with the service has been
            // unexpectedly disconnected -- that is, its process crashed.
        }
    };

    /**
     * Treats an exception from isProviderEnabled as GPS being off and falls back to the settings
     * check. Not called from elsewhere in this class.
     */
    private void checkGPSLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        try {
            gpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        if (gpsEnabled) {
            getGPSLocationObject();
        } else {
            checkLocationSettings();
        }
    }

    private void checkLocationSettings() {
        // Depends on mGpsService being bound; the service's own LocationRequest decides which
        // settings are checked.
        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mGpsService.getLocationRequest());
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGpsService.getGoogleClient(), builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult settingsResult) {
                final Status status = settingsResult.getStatus();
                switch (status.getStatusCode()) {
                    // Location updates are started before the location is read, so later reads can
                    // use fresh fixes.
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can
                        // initialize location
                        // requests here.
                        mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        break;
                    // Shows the system dialog asking the user to turn on location. The choice is
                    // reported to onActivityResult under request code 101.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be
                        // fixed by showing the user
                        // a dialog.
                        try {
                            // Show the dialog by calling
                            // startResolutionForResult().
                            status.startResolutionForResult(BranchdetailsActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                    // Nothing can be changed here, so no location read follows.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have
                        // no way to fix the
                        // settings so we won't show the dialog.
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binds again on every resume; onStop unbinds the same mConnection.
        startGPSService();
        // COUNTER_CLASS is started on resume and ONPAUSE_COUNTER on pause, so these two calls
        // alternate with the activity's visibility.
        EcollectHelper.COUNTER_CLASS.start();
    }


    @Override
    public void onPause()
    {
        super.onPause();
        EcollectHelper.ONPAUSE_COUNTER.start();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Unbinding in onStop pairs with binding in onResume.
        activity.unbindService(mConnection);
    }


    /**
     * Reads the current location from mGpsService and requests the
     * matching branches from the Places API.
     */
    private void getGPSLocationObject() {
        try {
            Location location = null;
            // A null fix falls to the else branch, which only stores the last known coordinates or
            // repeats the settings check. It sends no branch request.
            location = mGpsService.getLocation();
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                latitudeText = String.valueOf(latitude);
                longitudeText = String.valueOf(longitude);
                try {
                    if (bundle != null) {
                        // The mode strings are compared ignoring case; the first non-empty test is
                        // already implied by each equality test that follows it.
                        if (!extrasStr.equalsIgnoreCase("")
                                && extrasStr.equalsIgnoreCase("pincode")) {
                            // The pincode comes from the "areapin" extra and is appended to a
                            // text-search query without URL encoding.
                            pincode = bundle.getString("areapin");
                            url = EcollectConstants.GOOGLE_MAPS_API_URL + "/maps/api/place/textsearch/json?query=example bank branches with pincode "
                                    + pincode
                                    + "&key="
                                    + "YOUR_API_KEY";
                        } else if (!extrasStr.equalsIgnoreCase("")
                                && extrasStr.equalsIgnoreCase("nearme")) {
                            // && binds tighter than ||, so this reads (lat not "0" and lng not
                            // "0") or (lat not "" and lng not ""). String.valueOf of a double
                            // always contains a decimal point; a latitude of 12.9 gives "12.9",
                            // which passes.
                            if (!latitudeText.equalsIgnoreCase("0")
                                    && !longitudeText.equalsIgnoreCase("0")
                                    || !latitudeText.equalsIgnoreCase("")
                                    && !longitudeText.equals("")) {
                                // Searches for banks within a 10000 m radius of the current
                                // coordinates.
                                url = EcollectConstants.GOOGLE_MAPS_API_URL + "/maps/api/place/nearbysearch/json?location="
                                        + latitudeText
                                        + ","
                                        + longitudeText
                                        + "&radius=10000&types=bank&name=example bank&key="
                                        + "YOUR_API_KEY";
                            }
                        } else if (!extrasStr.equalsIgnoreCase("")
                                && extrasStr.equalsIgnoreCase("byLocation")) {

                            // The three location extras are joined area, city, state with single
                            // spaces; a missing extra is appended as the text "null".
                            String byLocationState = bundle
                                    .getString("stateSelect");
                            String byLocationCity = bundle
                                    .getString("citySelect");

                            String byLocationArea = bundle
                                    .getString("areaSelect");

                            url = EcollectConstants.GOOGLE_MAPS_API_URL + "/maps/api/place/textsearch/json?query=example bank bank branches in "
                                    + byLocationArea
                                    + " "
                                    + byLocationCity
                                    + " "
                                    + byLocationState
                                    + "&key="
                                    + "YOUR_API_KEY";
                        }
                    }
                    // Runs for every mode, even when no branch above matched; the reply arrives
                    // through onTaskCompleted.
                    ServerAPIWrapper.getBranchesAPi(BranchdetailsActivity.this, url);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The last known location only fills the coordinate fields; no URL is built or
                // sent from this branch.
                Location lastKnownLoc = mGpsService.getLastKnownLocation();
                if (lastKnownLoc != null) {
                    latitude = lastKnownLoc.getLatitude();
                    longitude = lastKnownLoc.getLongitude();
                    latitudeText = String.valueOf(latitude);
                    longitudeText = String.valueOf(longitude);
                } else {
                    // With no location at all, the settings check repeats; its SUCCESS path calls
                    // this method again.
                    checkLocationSettings();
                }
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the default back handling, so this activity finishes itself after
        // starting the locate screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Goes to the same screen as backBtn's touch handler.
            startActivity(new Intent(BranchdetailsActivity.this, LocatebranchMainActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
