/*
 * Lets the user look up where a field user currently is, by a user id picked from a fixed assignee
 * list, by mobile number, or by the device's own position, and opens UserLocationActivity with the
 * matches. On creation it binds GPSService2; once the binder connects it checks location settings
 * and tries to get a fix. The search button builds a request body for the position chosen in the
 * search-by spinner. Id and mobile searches are sent at once, while a location search waits for a
 * fix, through onLocationChanged when none is cached, with searchClicked linking the two paths.
 * Server answers come back through onTaskCompleted, which parses the result list into a static
 * field that setList returns.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.PojoProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.UserAssigneeAdapter;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.interfaces.OnFetchUserLocation;
import com.solvavel.e2e.pojo.AssigneePojo;
import com.solvavel.e2e.pojo.ProductPojo;
import com.solvavel.e2e.pojo.response.UserDetail;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.service.GPSService2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own callback for server calls (OnTaskCompleted), location pushes
 * (OnFetchUserLocation) and Play services location updates (LocationListener), so all results land
 * on this instance.
 */
public class SelectUserLocationActivity extends Activity implements OnTaskCompleted, OnFetchUserLocation, LocationListener {
    /**
     * Request code passed to startResolutionForResult when the location settings need the user to
     * change something.
     */
    public final int REQUEST_CHECK_SETTINGS = 101;
    /**
     * Static reference assigned in initializeViews and set to null in onDestroy; between those two
     * calls it points at this screen's assignee spinner.
     */
    public static Spinner assignToSpinner;
    public ArrayList<AssigneePojo> AssignToListIDs;
    private CustomButton btnSearch;
    private Location mLocation;
    private TextView tvNoResult;
    private OnFetchUserLocation mFetchUserLocation;
    private CustomEditText etxUserId, etxDeviceIMEI, etxUserLocation, etxMobileNumber;
    private ToggleButton logOut;
    private ImageView back;
    private CustomTextView toolbarText;
    private boolean serviceRunning;
    /**
     * Static service reference set only when the binder connects; getLocation, constructJson and
     * checkLocationSettings dereference it, so they rely on onServiceConnected having already run.
     */
    public static GPSService2 mGpsService;
    private Spinner searchBySpinner;
    /**
     * Index into searchByType, 0 to 3, last chosen in the search-by spinner; it decides which
     * field is enabled and which request body is built.
     */
    private int selectedPostion;
    private ProgressDialog progressDialog;
    private LatLng latLong;
    private double latitude, longitude;
    private final String TAG = "Select User Location";
    public boolean mBound = false;
    /**
     * Id of the assignee last picked; it starts as a single space, which trims to empty, so a
     * user-id search made before any pick is refused in constructJson.
     */
    public String assignToSpinnerString = " ";
    private Intent userLocation;
    /**
     * Set when a location search starts without a fix so that the next onLocationChanged sends the
     * request; hitApi clears it.
     */
    private boolean searchClicked;
    private List<ProductPojo> productList;
    private ProductPojo product;
    /**
     * Order matters: index 0 is the placeholder, and indices 1 to 3 map to the user id, mobile
     * number and location branches in setAllDisabled, constructJson and the search button handler.
     */
    private String[] searchByType = {"Please Select", "User id", "Mobile Number", "Location"};
    /**
     * Static so that setList can return the last parsed response from outside this instance after
     * UserLocationActivity is started.
     */
    private static List<UserDetail> userDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView so the inflated
        // layout picks it up.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_user_location);
        // Views must be looked up first, because setActionToViews and loadSpinnerDataForAssign
        // both dereference the fields assigned here.
        initializeViews();
        setActionToViews();
        loadSpinnerDataForAssign();
        // FLAG_SECURE blocks screenshots of this window whenever the shared constant turns it on.
        if (EcollectConstants.SCREENSHOT_DISABLE) {
            this.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Binding is asynchronous; no location work starts until mConnection.onServiceConnected
        // runs.
        startGPSService();
    }

    public void getLatLong(){
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void initializeViews() {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        assignToSpinner = (Spinner) findViewById(R.id.assignToSpinner);
        searchBySpinner = (Spinner) findViewById(R.id.searchBySpinner);
        etxUserId = (CustomEditText) findViewById(R.id.etxUserId);
        etxMobileNumber = (CustomEditText) findViewById(R.id.etxMobileNumber);
        etxDeviceIMEI = (CustomEditText) findViewById(R.id.etxdeviceImei);
        etxUserLocation = (CustomEditText) findViewById(R.id.etxUserLocation);
        btnSearch = (CustomButton) findViewById(R.id.btnSearch);
        tvNoResult = (TextView) findViewById(R.id.tvNoResult);

        // Each search-by label is wrapped in a ProductPojo with blank ids so
        // PojoProductSpinnerAdapter can display it; only the name carries meaning.
        productList = new ArrayList<>();
        for (int x = 0; x < searchByType.length; x++) {
            product = new ProductPojo();
            product.set$id("");
            product.setId("");
            product.setName(searchByType[x]);
            productList.add(product);
        }
        PojoProductSpinnerAdapter productSpinnerAdapter = new PojoProductSpinnerAdapter(this, R.layout.spinnervalue, productList);
        searchBySpinner.setAdapter(productSpinnerAdapter);
        searchBySpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        back = (ImageView) findViewById(R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText(getResources().getString(R.string.tv_geolocation));
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setActionToViews() {
        assignToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is skipped, so choosing it keeps whatever id was stored before, which
                // at first is the single space.
                if (position>0) {
                    AssigneePojo assigneePojo = (AssigneePojo) parent.getItemAtPosition(position);
                    assignToSpinnerString = assigneePojo.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonHelper.logout(SelectUserLocationActivity.this);
            }
        });
        searchBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the position and switches the input fields to match it.
                setAllDisabled(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions 0 to 2 are handled completely inside constructJson; for position 3 it
                // only refreshes latLong, and the request itself is sent below.
                constructJson(selectedPostion);
                if (selectedPostion == 3) {
                    searchClicked = true;
                    try {
                        // getLocation returns null when the service has no fix yet; it then shows
                        // the wait dialog and registers for updates, and because searchClicked is
                        // already true, onLocationChanged sends the request once a fix arrives.
                        LatLng latLng = getLocation();
                        if (latLng != null) {
                            hitApi(latLng);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    /**
     * Enables only the field that matches the position and clears the others. Example: choosing
     * "Mobile Number" (2) enables etxMobileNumber, clears the user id, IMEI and location text, and
     * moves focus to the mobile field. Position 0 disables and clears all four fields.
     */
    private void setAllDisabled(int position) {
        selectedPostion = position;

        if (position == 0) {
            etxUserId.setEnabled(false);
            etxMobileNumber.setEnabled(false);
            etxDeviceIMEI.setEnabled(false);
            etxUserLocation.setEnabled(false);
            etxUserId.setText("");
            etxMobileNumber.setText("");
            etxDeviceIMEI.setText("");
            etxUserLocation.setText("");
        } else if (position == 1) {
            etxUserId.setEnabled(true);
            etxMobileNumber.setEnabled(false);
            etxDeviceIMEI.setEnabled(false);
            etxUserLocation.setEnabled(false);
            etxMobileNumber.setText("");
            etxDeviceIMEI.setText("");
            etxUserLocation.setText("");
            etxUserId.requestFocus();
        } else if (position == 2) {
            etxUserId.setEnabled(false);
            etxMobileNumber.setEnabled(true);
            etxDeviceIMEI.setEnabled(false);
            etxUserLocation.setEnabled(false);
            etxUserId.setText("");
            etxDeviceIMEI.setText("");
            etxUserLocation.setText("");
            etxMobileNumber.requestFocus();
        } else if (position == 3) {
            // In this branch the device IMEI field keeps its current enabled state and text.
            etxUserId.setEnabled(false);
            etxMobileNumber.setEnabled(false);
            etxUserLocation.setEnabled(true);
            etxUserId.setText("");
            etxMobileNumber.setText("");
            etxUserLocation.requestFocus();
        }
    }

    private void startGPSService() {
        Intent service = new Intent(this, GPSService2.class);
        try {
            // BIND_AUTO_CREATE creates the service if it is not already running; any exception
            // thrown while binding is printed and the screen carries on without location.
            bindService(service, mConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Bridges the asynchronous bind: it stores the service, starts the settings check and tracks
     * the bound state.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            GPSService2.GPSLocalBinder binder = (GPSService2.GPSLocalBinder) service;
            mGpsService = binder.getService();
            // The settings check can only run after mGpsService is set, because it reads the
            // service's location request and Google API client.
            checkLocationSettings();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only mBound is cleared; mGpsService keeps its last value.
            mBound = false;
        }
    };

    private boolean isServiceRunning() {
        // Walks the running services (up to Integer.MAX_VALUE of them) and matches GPSService2 by
        // its fully qualified class name.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("com.solvavel.geoLocation.service.GPSService2".equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void loadSpinnerDataForAssign() {
        // The assignee list is a fixed set of 25 name and id pairs built in code, not fetched from
        // the server.
        AssignToListIDs = getUserNameListSale();
        UserAssigneeAdapter adapterSale = new UserAssigneeAdapter(getApplicationContext(), AssignToListIDs);
        // The assignee adapter is wrapped with emptylayout as its nothing-selected row; the item
        // listener treats position 0 as no assignee.
        assignToSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapterSale, R.layout.emptylayout, this));
    }

    private ArrayList<AssigneePojo> getUserNameListSale() {
        ArrayList<AssigneePojo> custom = new ArrayList<AssigneePojo>();
        custom.add(new AssigneePojo("Test fos1", "7007"));
        custom.add(new AssigneePojo("Test fos2", "7008"));
        custom.add(new AssigneePojo("Test bibp1", "7009"));
        custom.add(new AssigneePojo("Test bibp2", "7010"));
        custom.add(new AssigneePojo("CO BranchCreditBE", "7020"));
        custom.add(new AssigneePojo("CO BranchCreditFE", "7021"));
        custom.add(new AssigneePojo("BranchManager BIBP", "7022"));
        custom.add(new AssigneePojo("NationalCreditManager", "7023"));
        custom.add(new AssigneePojo("PDAgencyManager BIBP", "7025"));
        custom.add(new AssigneePojo("TVAgencyFos", "7028"));
        custom.add(new AssigneePojo("ValuationAgencyFos", "7029"));
        custom.add(new AssigneePojo("National CM", "7035"));
        custom.add(new AssigneePojo("CFL FOS", "7036"));
        custom.add(new AssigneePojo("FOS APAC1", "7037"));
        custom.add(new AssigneePojo("FOS APAC2", "7038"));
        custom.add(new AssigneePojo("FOS APAC3", "7039"));
        custom.add(new AssigneePojo("FOS APAC4", "7040"));
        custom.add(new AssigneePojo("FOS EMEA1", "7041"));
        custom.add(new AssigneePojo("FOS EMEA2", "7042"));
        custom.add(new AssigneePojo("FOS EMEA3", "7043"));
        custom.add(new AssigneePojo("FOS AMERICAS1", "7044"));
        custom.add(new AssigneePojo("FOS AMERICAS2", "7045"));
        custom.add(new AssigneePojo("FOS AMERICAS3", "7046"));
        custom.add(new AssigneePojo("FOS PROD1", "7047"));
        custom.add(new AssigneePojo("FOS PROD2", "7048"));
        return custom;
    }

    /**
     * Returns the list parsed from the last successful search, or null if none has arrived yet;
     * the cast relies on Gson building an ArrayList for a List type.
     */
    public static ArrayList<UserDetail> setList(){
        return (ArrayList<UserDetail>)userDetail;
    }

    /**
     * Asks Play services whether the device settings satisfy the service's location request. On
     * SUCCESS the value returned by getLocation is dropped, so the only effects are caching
     * latLong or starting the wait dialog and updates. RESOLUTION_REQUIRED shows the system dialog
     * with request code 101, and any other status code does nothing.
     */
    private void checkLocationSettings(){
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mGpsService.getLocationRequest());

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGpsService.getGoogleClient(),
                        builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        getLocation();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(SelectUserLocationActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Reads the service's last known location. On a hit it stores latitude, longitude and latLong
     * and returns the pair; otherwise it shows a blocking wait dialog, subscribes this activity to
     * updates and returns null.
     */
    private LatLng getLocation(){
        Location mLocation = mGpsService.getLocation();
        if (mLocation != null) {
            latitude = mLocation.getLatitude();
            longitude = mLocation.getLongitude();
            latLong = new LatLng(latitude, longitude);
            return  latLong;
        } else {
            waitingForLocaionDialog(true);
            mGpsService.requestLocationUpdates(this);
        }
        return null;
    }

    /**
     * Passing true always builds and shows a new non-cancelable dialog. Passing false dismisses
     * the current dialog only if it is showing, and does nothing when there is none.
     */
    private void waitingForLocaionDialog(boolean showDialog){
        if(progressDialog != null && progressDialog.isShowing() && !showDialog){
            progressDialog.dismiss();
        }else if(showDialog){
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void onTaskCompleted(String apiName, String response, int statusCode) {

        // A 401 is handled before checking which API answered, so any call that gets a 401 logs
        // the user out.
        if(statusCode == 401) {
            HomeFragment.logout401error(SelectUserLocationActivity.this);
        }else{
            // Only answers from the user-location search are handled; any other API name is
            // ignored.
            if(apiName.contains(E2EConstants.SEARCH_USER_CURRENT_LOCATION)) {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
                }else if (statusCode == 200 || statusCode == 201) {
                    Gson gson = new Gson();
                    // The response is parsed as a JSON array of UserDetail and kept in the static
                    // field for setList.
                    userDetail = gson.fromJson(response, new TypeToken<List<UserDetail>>(){}.getType());
                    if(userDetail.size()>=1) {
                        userLocation = new Intent(SelectUserLocationActivity.this, UserLocationActivity.class);
                        // The extra holds the list's string form, built from each UserDetail's
                        // toString, not JSON.
                        userLocation.putExtra("userDetail", userDetail+"");
                        startActivity(userLocation);
                    }else{
                        tvNoResult.setVisibility(View.VISIBLE);
                        // An empty result gets a different message for a user-id search than for a
                        // mobile or location search.
                        if(selectedPostion == 1){
                            tvNoResult.setText("Sorry! No result Found");
                        }else{
                            tvNoResult.setText("Sorry! No Location details for the searched user");
                        }
                    }
                }else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" + statusCode + " Unknown Error. Contact Administrator. ");
                }

            }
        }
    }

    /**
     * Checks the input for the chosen position and sends the search for id and mobile lookups.
     * Example: position 2 with a typed number sends {"MobileNumber":"<text>"}, and an empty field
     * only shows a toast. Any exception raised in these branches is printed and swallowed, so the
     * button handler always carries on.
     */
    public void constructJson(int selectedPostion){
        JSONObject jsonObject = new JSONObject();
        try {
            if(selectedPostion == 0){
                Toast.makeText(this, "Please select atleast one from dropdown", Toast.LENGTH_LONG).show();
            }else if(selectedPostion == 1){
                if(TextUtils.isEmpty(assignToSpinnerString.trim())){
                    Toast.makeText(this, "Please add user Id", Toast.LENGTH_LONG).show();
                }else{
                    // The id comes from the assignee spinner, not from etxUserId; for example,
                    // picking "Test fos2" sends {"UserId":"7008"}.
                    jsonObject.put("UserId", assignToSpinnerString);
                    ServerAPIWrapper.searchUserCurrentLocation(this, jsonObject.toString());
                }
            }else if(selectedPostion == 2){
                if(TextUtils.isEmpty(etxMobileNumber.getText().toString())){
                    Toast.makeText(this, "Please add mobile number", Toast.LENGTH_LONG).show();
                }else{
                    jsonObject.put("MobileNumber",etxMobileNumber.getText().toString());
                    ServerAPIWrapper.searchUserCurrentLocation(this, jsonObject.toString());
                }
            }else if(selectedPostion == 3){
                // Overwrites latLong with the service's current fix; nothing is sent from this
                // branch.
                Location mLocation = mGpsService.getLocation();
                latLong = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends a location search with the coordinates turned into strings by concatenation, so 12.5
     * is sent as "12.5". searchClicked is cleared first so that later location updates do not send
     * the request again.
     */
    private void hitApi(LatLng latLng) throws JSONException {
        searchClicked = false;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("IsSearchByLocation", true);
        jsonObject.put("Latitude",latLng.latitude+"");
        jsonObject.put("Longitude",latLng.longitude+"");
        ServerAPIWrapper.searchUserCurrentLocation(this, jsonObject.toString());
    };

    @Override
    public void onFetchUserLocation(Location mLocation) {
        // The result of getLatitude is discarded; only the assignment to the field has an effect.
        mLocation.getLatitude();
        this.mLocation = mLocation;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Every update refreshes latLong and closes the wait dialog, but the request is sent only
        // while a search is pending.
        latLong = new LatLng(location.getLatitude(), location.getLongitude());
        waitingForLocaionDialog(false);
        if(searchClicked) {
            try {
                hitApi(latLong);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the bind made in onCreate and clears the static spinner so it no longer refers to
        // this destroyed screen's view.
        unbindService(mConnection);
        assignToSpinner = null;
    }
}
