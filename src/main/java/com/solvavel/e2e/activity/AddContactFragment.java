/*
 * Android fragment that collects a new contact and posts it to the server. When the device is
 * online, onCreateView inflates and binds the form, requests the state and nationality lists, and
 * fills the product spinner from stored preferences. Server replies return through
 * onTaskCompleted, which routes each one by url to the code that fills a spinner or finishes a
 * save. Spinner listeners copy each choice into fields such as mCityData, mNationality,
 * mOrganization and mBranchIDSting, and the location toggle takes coordinates from the GPS service
 * that HomeFragment holds statically. On save the form is validated, built into an AddContactPojo,
 * serialized with Gson and posted; a 200 or 201 reply clears the form and turns the parent Contact
 * fragment to page 1.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Contact;
import com.solvavel.e2e.adaptors.AddContactCityAdapter;
import com.solvavel.e2e.adaptors.AreaAdapterPincode;
import com.solvavel.e2e.adaptors.BranchAdapterClass;
import com.solvavel.e2e.adaptors.NationalityAdapter;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.PojoProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.ServiceTypeAdapter;
import com.solvavel.e2e.adaptors.StateAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.UmeedGenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.StateDistrictCityHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.interfaces.OnBackPressedListener;
import com.solvavel.e2e.pojo.AddContactPojo;
import com.solvavel.e2e.pojo.Area;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.BranchHub;
import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.ProductPojo;
import com.solvavel.e2e.pojo.State;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.response.GetNationalityResponse;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Acts as its own network callback (OnTaskCompleted), pincode watcher (TextWatcher), back handler
 * and click listener for the tagged-location button, so all these callbacks work on the same
 * instance fields below.
 */
public class AddContactFragment extends Fragment implements OnTaskCompleted, TextWatcher, OnBackPressedListener, View.OnClickListener {
    public City cityPojo;
    /**
     * Static, so the list last set by loadCityData is shared by every instance and outlives this
     * fragment.
     */
    public static List<String> cityList;
    /**
     * Also copied into TAG; both serve as titles for the alerts this screen shows.
     */
    public static final String FEATURENAME = "Add Contact";
    public static List<String> stateList;
    public static List<City> cityListEditContact;
    public State statePojo;
    private SubProduct subProductDetails;
    private City cityDetails;
    private AreaPojo areaDetails;
    private ProductPojo productDetails;
    private String area, areaStr, getCampaignStr;
    private EditText areaET, campaignNameET;
    private TextView areaTv, campaign;
    private LinearLayout layout;
    /**
     * Ids of the chosen product and sub product, copied in validate() and posted by createJson;
     * they start as empty strings, not null.
     */
    private String product = "";
    private String subProduct = "";
    private Spinner areYouEmployedSpinner;
    private CustomEditText editTextCompanyName;
    private CustomTextView actionDateTV;
    private CustomTextView areYouEmployed;
    private CustomTextView tvOrganization;
    /**
     * citySpinner is filled with the state list by extractDataFromStateJson, and its listener
     * reads State items; SalesCenterSpinner shows the "region" master options.
     */
    private Spinner citySpinner, spinnerOrganization, SalesCenterSpinner, nationalitySpinner;
    private Spinner stateSpinner;
    private boolean fromHelp;
    private Button resetButton;
    private LinearLayout locationLayout;
    private ToggleButton locationButton, logOut;
    private CustomButton btnViewTaggedLocation;
    private String TAG = FEATURENAME;
    private Button saveButton, forwardButton, backButton, dashBoardButton, controlsaveButton;
    private LinearLayout llOrganization, llCompanyName, ll_hide_content;
    /**
     * These belong to this instance of the fragment and are cleared with the form. The value 0.0
     * on either axis means "no location" everywhere in this class.
     */
    private double latitude = 0.0, longitude = 0.0;
    private Fragment currentFragmentContext;
    private TextView firstNameTV, lastNameTv, cityTv, address1Tv, phoneTv, emailTv, pinCodeTv, productTv, subProductTv, AreaTv, address2Tv;
    private EditText firstNameEt, lastNameEt, address1Et, phoneEt, emailEt, pinCodeEt, address2Et;
    /**
     * ARGB ints with full alpha, used by changeTextColor to mark required labels as missing or
     * filled.
     */
    private final int RED = 0xffFF0000, BLACK = 0xFF000000;
    private List<String> districtList;
    private String firstName, lastName, address1, city, pinCode, address2;
    private Map<Integer, String> stateMap;
    private Button cancelButton;
    private ImageView img_hide;
    private String phoneNum, emailId, mCityData;
    private String mNationality;
    private ImageView back;
    private CustomTextView toolbarText;
    private Activity activity;
    private ImageView myBankLogo;
    private String productName;
    private String productId;

    /**
     * Static, so sub products fetched for one product stay in memory for later instances;
     * loadCategoryData refills it in place when it already exists.
     */
    public static List<SubProduct> subProList;
    public static String selectedSubPro = "";
    private Spinner productSpinner, subProductSpinner;
    /**
     * Static and starting at -1, so the first loadSubProductData call in the process differs from
     * any real position and clears the LevelData preferences.
     */
    private static int selectedProductPosition = -1;

    private EditText nextActionDateEditText;
    /**
     * Holds the picked date after DateHelper converts it; createJson sends it as the date of
     * birth, and it stays null until a date is picked.
     */
    private String mActionDateFormat;

    /**
     * mOrganization keeps the option label, mBranchIDSting the option id from the region spinner,
     * and mAreTouEmploye the raw yes/no text of the employment spinner.
     */
    private String mOrganization;
    private String mAreTouEmploye;
    private String mBranchIDSting;
    private List<Area> areas;
    private CustomTextView footerTV;
    /**
     * Filled by getAreaByPinCode and displayed in stateSpinner by loadAreaData.
     */
    private List<AreaPojo> areaByPinCode;
    private String getHubStr = null;
    private String selectedCity = null;
    private String selectedStateData = null;
    private Spinner hubSpinner;


    private void autoPopulateStateName() {
        stateMap = StateDistrictCityHelper.stateMap;
        stateList = new ArrayList<>();

        for (String data : stateMap.values()) {
            stateList.add(data);
        }

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, stateList);

        // Drop down layout style - list view with radio button
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    public AddContactFragment() {
    }

    /**
     * Paints each required label red when its value is missing and black otherwise, so the labels
     * show the result of the latest validate() call. Product, sub product and date count as
     * missing when null or empty; employment also when it reads "Please Select". The organization
     * label is repainted only while employment is yes or true, so otherwise it keeps its last
     * color.
     */
    private void changeTextColor(String firstName, String lastName, String address, String mobileNumber, String email,
                                 String pinCode, String city, String productIdVal, String subproduct, String areaValue,
                                 String campaingNameVal, String actionDateValue, String areTouEmpplose, String organizationVal) {
        // These three come straight from EditText text, so they are never null and only an empty
        // string counts as missing.
        if (firstName.equals("")) {
            firstNameTV.setTextColor(RED);
        } else {
            firstNameTV.setTextColor(BLACK);
        }
        if (lastName.equals("")) {
            lastNameTv.setTextColor(RED);
        } else {
            lastNameTv.setTextColor(BLACK);
        }

        if (mobileNumber.equals("")) {
            phoneTv.setTextColor(RED);
        } else {
            phoneTv.setTextColor(BLACK);
        }

        if (productIdVal == null || productIdVal.equalsIgnoreCase("")) {
            productTv.setTextColor(RED);
        } else {
            productTv.setTextColor(BLACK);
        }
        if (subproduct == null || subproduct.equalsIgnoreCase("")) {
            subProductTv.setTextColor(RED);
        } else {
            subProductTv.setTextColor(BLACK);
        }

        if (actionDateValue == null || actionDateValue.equalsIgnoreCase("")) {
            actionDateTV.setTextColor(RED);
        } else {
            actionDateTV.setTextColor(BLACK);
        }

        if (areTouEmpplose == null || areTouEmpplose.equalsIgnoreCase("Please Select") || areTouEmpplose.equalsIgnoreCase("")) {
            areYouEmployed.setTextColor(RED);
        } else {
            areYouEmployed.setTextColor(BLACK);
        }

        if (!TextUtils.isEmpty(areTouEmpplose) && (areTouEmpplose.equalsIgnoreCase("yes") || (areTouEmpplose.equalsIgnoreCase("true")))) {
            if (organizationVal == null || organizationVal.equalsIgnoreCase("Please Select") || organizationVal.equalsIgnoreCase("")) {
                tvOrganization.setTextColor(RED);
            } else {
                tvOrganization.setTextColor(BLACK);
            }
        }
    }

    /**
     * Chooses between the settings check and reading a fix at once. Only the GPS provider is
     * consulted; if that check throws, GpsStatus stays false and the settings path is taken, the
     * same as when GPS is off.
     */
    private void checkGPSLocation() {
        boolean GpsStatus = false;
        LocationManager service = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        try {
            GpsStatus = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        if (!GpsStatus) {
            checkLocationSettings();
        } else {
            getGPSLocationObject();
        }
    }

    /**
     * Request code for the settings resolution dialog; the user's answer is delivered with this
     * code to the result handler of the activity passed to startResolutionForResult.
     */
    public final int REQUEST_CHECK_SETTINGS = 101;

    /**
     * Asks Play services whether the device settings satisfy the location request of
     * HomeFragment.mGpsService, which is read without a null check and so must already exist. The
     * reply arrives later on the callback, and until then latitude and longitude stay as they are.
     */
    private void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(HomeFragment.mGpsService.getLocationRequest());

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(HomeFragment.mGpsService.getGoogleClient(),
                        builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    // Settings are fine: start updates on the shared service and try again to read
                    // a fix.
                    case LocationSettingsStatusCodes.SUCCESS:
                        HomeFragment.mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        break;
                    // The dialog lets the user switch location on; any status other than these two
                    // ends the lookup with no message and the coordinates unchanged.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Ask the user to enable location settings
                        try {
                            status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Fills latitude and longitude from the shared service, first from its current location and
     * then from its last known one. The toggle turns to location_selected only when both axes are
     * non-zero; otherwise the values are stored but the icon stays location_issue. With no fix at
     * all it returns to checkLocationSettings, whose success branch calls this method again.
     */
    private void getGPSLocationObject() {
        Location location = HomeFragment.mGpsService.getLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            if (latitude != 0.0 && longitude != 0.0) {
                locationButton.setBackgroundResource(R.drawable.location_selected);
            }
        } else {
            // Fall back to the last known location
            Location lastKnownLocation = HomeFragment.mGpsService.getLastKnownLocation();
            if (lastKnownLocation != null) {
                latitude = lastKnownLocation.getLatitude();
                longitude = lastKnownLocation.getLongitude();
                if (latitude != 0.0 && longitude != 0.0) {
                    locationButton.setBackgroundResource(R.drawable.location_selected);
                }
            } else {
                checkLocationSettings();
            }
        }
    }

    /**
     * Runs after a successful post and empties the form for the next contact, including the
     * location toggle and coordinates. The date, employment, organization, nationality and sales
     * center choices are left untouched and carry over.
     */
    private void clearData() {

        // Position 0 is the placeholder with an empty id, so if the product listener fires for it,
        // no sub-product request is made.
        productSpinner.setSelection(0);
        subProductSpinner.setSelection(0);
        firstNameEt.setText("");
        lastNameEt.setText("");
        phoneEt.setText("");
        emailEt.setText("");
        address1Et.setText("");
        address2Et.setText("");
        stateSpinner.setSelection(0);
        citySpinner.setSelection(0);
        areaET.setText("");
        pinCodeEt.setText("");
        hubSpinner.setSelection(0);
        campaignNameET.setText("");
        locationButton.setChecked(false);
        locationButton.setBackgroundResource(R.drawable.location_issue);
        latitude = 0.0d;
        longitude = 0.0d;
    }


    /**
     * Builds the request body from the values validate() copied into fields plus text read
     * straight from the address, pincode, area and company views, then posts it when online.
     * serializeNulls writes null properties such as regionId, cityId and absent coordinates as
     * explicit JSON nulls instead of omitting them.
     */
    private void createJson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        Gson gson = gsonBuilder.create();

        AddContactPojo contactPojo = new AddContactPojo();
        contactPojo.setFirstName(firstName);
        contactPojo.setLastName(lastName);
        contactPojo.setDateofBirth(mActionDateFormat);
        contactPojo.setMobile(phoneNum);
        contactPojo.setEmail(emailId);

        // Yes/true becomes "true" and no/false becomes "false" in any letter case; any other
        // non-empty text, such as "Please Select", calls neither setter and leaves areYouEmployed
        // as the pojo holds it.
        if (!TextUtils.isEmpty(mAreTouEmploye)) {
            if (mAreTouEmploye.equalsIgnoreCase("yes") || (mAreTouEmploye.equalsIgnoreCase("true"))) {
                contactPojo.setAreYouEmployed("true");
            } else if (mAreTouEmploye.equalsIgnoreCase("no") || (mAreTouEmploye.equalsIgnoreCase("false"))) {
                contactPojo.setAreYouEmployed("false");
            }
        } else {
            contactPojo.setAreYouEmployed("");
        }

        contactPojo.setEmployersName("");
        contactPojo.setRegionId(null);
        contactPojo.setCityId(null);
        // mCityData holds the id of the state picked in citySpinner, so it is sent as stateId;
        // null, empty or "Please Select" becomes an empty string, the same pattern used for
        // nationality, branch and organization below.
        if (!TextUtils.isEmpty(mCityData) && !mCityData.equalsIgnoreCase("Please Select")) {
            contactPojo.setStateId(mCityData);
        } else {
            contactPojo.setStateId("");
        }

        if (!TextUtils.isEmpty(mNationality) && !mNationality.equalsIgnoreCase("Please Select")) {
            contactPojo.setNationalityId(mNationality);
        } else {
            contactPojo.setNationalityId("");
        }

        // Both axes must be non-zero: 12.97 with 0.0 sends null for both, while 12.97 with 77.59
        // sends "12.97" and "77.59".
        if (latitude != 0.0 && longitude != 0.0) {
            contactPojo.setLatitude(String.valueOf(latitude));
            contactPojo.setLongitude(String.valueOf(longitude));
        } else {
            contactPojo.setLatitude(null);
            contactPojo.setLongitude(null);
        }

        contactPojo.setCampaignName("");
        contactPojo.setAddressLine1(address1Et.getText().toString());
        contactPojo.setAddressLine2(address2Et.getText().toString());
        contactPojo.setPinCode(pinCodeEt.getText().toString());
        // The area id is whatever text was typed into areaET.
        contactPojo.setAreaId(areaET.getText().toString());
        if (!TextUtils.isEmpty(mBranchIDSting) && !mBranchIDSting.equalsIgnoreCase("Please Select")) {
            contactPojo.setBranchId(mBranchIDSting);
        } else {
            contactPojo.setBranchId("");
        }
        if (!TextUtils.isEmpty(mOrganization) && !mOrganization.equalsIgnoreCase("Please Select")) {
            contactPojo.setOrganization(mOrganization);
        } else {
            contactPojo.setOrganization("");
        }
        contactPojo.setCompanyName(editTextCompanyName.getText() + "");
        contactPojo.setProductId(product);
        contactPojo.setSubProductId(subProduct);

        String postData = gson.toJson(contactPojo);   //toJson method converts java object to JsonString

        // onTaskCompleted handles the reply in its POST_ADD_CONTACT branch; offline, nothing is
        // sent and the form keeps its content.
        if (E2EHelper.isOnline(activity)) {
            ServerAPIWrapper.postAddContact(activity, postData, currentFragmentContext);
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
        }

    }

    private static final boolean domainValidate(String email) {
        ArrayList<String> domainNames = new ArrayList<>();
        domainNames.add(".com");
        domainNames.add(".gov");
        domainNames.add(".org");
        domainNames.add(".net");
        domainNames.add(".int");
        domainNames.add(".edu");
        domainNames.add(".mil");
        domainNames.add(".co.in");

        for (int i = 0; i < domainNames.size(); i++) {
            if (email.endsWith(domainNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    private boolean emailValidate() {
        boolean isValid = false;

        if (isValidEmail(emailId)) {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURENAME, "Please enter valid Email Id");
            isValid = true;
        }

        return isValid;
    }

    /**
     * Null returns false instead of throwing; any other text must fully match Android's
     * Patterns.EMAIL_ADDRESS.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Parses the state master list and shows it in citySpinner behind a "Please Select" entry with
     * id "", which the citySpinner listener skips. A 401 logs the user out and other codes are
     * ignored. An empty body makes Gson return null, addAll then throws, and the catch leaves the
     * spinner unchanged.
     */
    private void extractDataFromStateJson(String url, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {

            try {
                Gson gson = new Gson();

                Type type = new TypeToken<List<State>>() {
                }.getType();
                List<State> plist = gson.fromJson(response, type);

                State state = new State();
                state.setId("");
                state.setName("Please Select");
                ArrayList<State> containDefault = new ArrayList<State>();
                containDefault.add(state);
                containDefault.addAll(plist);

                StateAdapter dataAdapter = new StateAdapter(activity, containDefault);
                citySpinner.setAdapter(dataAdapter);

            } catch (Exception ex) {
                ex.printStackTrace();
                ex.getMessage();
            }
        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        }
    }

    /**
     * Parses the city master list and shows it in citySpinner behind a "Select City" entry,
     * caching the raw response under "citylist" in the "prefcitylist" preferences. commit() writes
     * synchronously, before the adapter is built.
     */
    private void extractDataFromcityJson(String url, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();

                Type type = new TypeToken<List<City>>() {
                }.getType();
                List<City> plist = gson.fromJson(response, type);

                City cityPojoObj = new City();
                cityPojoObj.setId("");
                cityPojoObj.setName("Select City");

                ArrayList<City> containDefault = new ArrayList<City>();
                containDefault.add(cityPojoObj);

                // If Gson returned null for an empty body, addAll throws here and neither the
                // cache nor the spinner is updated.
                containDefault.addAll(plist);
                // Save the city list response in shared preferences
                SharedPreferences pref = activity.getSharedPreferences("prefcitylist", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("citylist", response);
                editor.commit();
                AddContactCityAdapter cityAdapter = new AddContactCityAdapter(
                        activity, containDefault);
                citySpinner.setAdapter(cityAdapter);

            } catch (Exception ex) {
                ex.getMessage();
            }
        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        }
    }

    /**
     * Stores the parsed area list in areas; nothing on screen changes here, and a parse failure
     * keeps the previous list.
     */
    private void getDataForArea(String url, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();

                //data in areas variable
                Type type = new TypeToken<List<Area>>() {
                }.getType();
                areas = gson.fromJson(response, type);

                areas.toString();

            } catch (Exception ex) {
                ex.getMessage();
            }
        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        }
    }

    // getting area by pincode
    private void getAreaByPinCode(String url, String response, int statusCode) {
        // On success the parsed list replaces areaByPinCode and loadAreaData displays it; a parse
        // failure keeps the old list and the old spinner content.
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();

                Type type = new TypeToken<List<AreaPojo>>() {
                }.getType();
                areaByPinCode = gson.fromJson(response, type);
                loadAreaData();
            } catch (Exception ex) {
                ex.getMessage();
            }
        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        }
    }

    /**
     * The pincode areas go into stateSpinner, the spinner that clearData and resetData return to
     * position 0.
     */
    private void loadAreaData() {
        AreaAdapterPincode dataAdapter = new AreaAdapterPincode(
                activity, areaByPinCode);
        stateSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
                dataAdapter,
                R.layout.emptylayout,
                activity));
    }

    /**
     * Binds every view from the inflated layout and attaches the listeners that need no server
     * data: tagged-location button, pincode watcher, back arrow and details toggle. It must run
     * before setActionToViews and the spinner loaders, which use these fields without null checks,
     * and after fromHelp is read, since that flag decides here whether the help layout appears.
     */
    private void initializeViews(View view) {

        // Kept as the callback target handed to every ServerAPIWrapper call in this class.
        currentFragmentContext = this;

        myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo);

        AppUtils.loadBankLogo(myBankLogo, getActivity());

        logOut = (ToggleButton) view.findViewById(R.id.issuereceiptlogout);
        backButton = (Button) view.findViewById(R.id.backbutton);
        saveButton = (Button) view.findViewById(R.id.savebtn);
        dashBoardButton = (Button) view.findViewById(R.id.homebutton);
        resetButton = (Button) view.findViewById(R.id.resetbtn);
        forwardButton = (Button) view.findViewById(R.id.nextbtn);
        img_hide = (ImageView) view.findViewById(R.id.img_hide);
        ll_hide_content = (LinearLayout) view.findViewById(R.id.ll_hide_content);
        forwardButton.setAlpha(0.6f);

        firstNameTV = (TextView) view.findViewById(R.id.firstNameTV);
        lastNameTv = (TextView) view.findViewById(R.id.lastNameTV);
        cityTv = (TextView) view.findViewById(R.id.cityTV);
        address1Tv = (TextView) view.findViewById(R.id.addressTV);
        phoneTv = (TextView) view.findViewById(R.id.phoneTV);
        emailTv = (TextView) view.findViewById(R.id.emailTV);
        pinCodeTv = (TextView) view.findViewById(R.id.pincodeTV1);
        productTv = (TextView) view.findViewById(R.id.productTV);
        subProductTv = (TextView) view.findViewById(R.id.subproductTV);

        firstNameEt = (EditText) view.findViewById(R.id.firstNameET);
        lastNameEt = (EditText) view.findViewById(R.id.lastNameET);
        address1Et = (EditText) view.findViewById(R.id.addressET);
        phoneEt = (EditText) view.findViewById(R.id.phoneNumberET);
        emailEt = (EditText) view.findViewById(R.id.emailET);
        pinCodeEt = (EditText) view.findViewById(R.id.pincodeET);

        citySpinner = (Spinner) view.findViewById(R.id.citySpinner);

        productSpinner = (Spinner) view.findViewById(R.id.productSpinner);
        subProductSpinner = (Spinner) view.findViewById(R.id.subproductSpinner);
        layout = (LinearLayout) view.findViewById(R.id.fromHelpHideLayout);

        address2Tv = (TextView) view.findViewById(R.id.addressTV1);
        address2Et = (EditText) view.findViewById(R.id.addressET1);

        areaET = (EditText) view.findViewById(R.id.areaET);
        stateSpinner = (Spinner) view.findViewById(R.id.stateSpinner);

        campaignNameET = (EditText) view.findViewById(R.id.campaignNameET);
        hubSpinner = (Spinner) view.findViewById(R.id.hubSpinner);
        campaign = (TextView) view.findViewById(R.id.campaignNameTV);

        cancelButton = (Button) view.findViewById(R.id.cancelBtnaddContacts);
        // saveButton is bound a second time here, so the save touch listener in setActionToViews
        // goes to saveBtnaddContacts rather than savebtn.
        saveButton = (Button) view.findViewById(R.id.saveBtnaddContacts);
        locationLayout = (LinearLayout) view.findViewById(R.id.locationLayout);
        locationButton = (ToggleButton) view.findViewById(R.id.geotaggingButton);
        nextActionDateEditText = (EditText) view.findViewById(R.id.nextActionDateEditText);
        areYouEmployedSpinner = (Spinner) view.findViewById(R.id.areYouEmployedSpinner);
        spinnerOrganization = (Spinner) view.findViewById(R.id.spinnerOrganization);
        SalesCenterSpinner = (Spinner) view.findViewById(R.id.SalesCenterSpinner);
        nationalitySpinner = (Spinner) view.findViewById(R.id.nationalitySpinner);
        editTextCompanyName = (CustomEditText) view.findViewById(R.id.editTextCompanyName);
        btnViewTaggedLocation = (CustomButton) view.findViewById(R.id.btnViewTaggedLocation);
        llCompanyName = (LinearLayout) view.findViewById(R.id.llCompanyName);
        llOrganization = (LinearLayout) view.findViewById(R.id.llOrganization);
        actionDateTV = (CustomTextView) view.findViewById(R.id.actionDateTV);
        areYouEmployed = (CustomTextView) view.findViewById(R.id.areYouEmployed);
        tvOrganization = (CustomTextView) view.findViewById(R.id.tvOrganization);

        btnViewTaggedLocation.setOnClickListener(this);

        firstNameEt.requestFocus();
        // This fragment is the watcher, so afterTextChanged below sees every pincode edit.
        pinCodeEt.addTextChangedListener(this);

        if (fromHelp) {
            layout.setVisibility(View.VISIBLE);
        }

        back = (ImageView) view.findViewById(R.id.back);
        toolbarText = (CustomTextView) view.findViewById(R.id.toolbarText);
        toolbarText.setText(FEATURENAME);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackFragment();
            }
        });


        img_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDetailsShowing) {
                    isDetailsShowing = false;
                    img_hide.setImageResource(R.drawable.ic_chevron_right);
                    ll_hide_content.setVisibility(View.GONE);
                } else {
                    isDetailsShowing = true;
                    img_hide.setImageResource(R.drawable.ic_chevron_top);
                    ll_hide_content.setVisibility(View.VISIBLE);
                }
            }
        });

        footerTV = (CustomTextView) view.findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV, activity);
    }

    /**
     * Reads the branch list stored as a JSON array string under "BranchArray" in the "BranchHub"
     * preferences and converts each element with Gson. A missing entry yields "", which JSONArray
     * rejects, so the list stays empty.
     */
    private void loadBranches() {
        SharedPreferences prefs = activity.getSharedPreferences("BranchHub", Context.MODE_PRIVATE);
        String branchListResponse = prefs.getString("BranchArray", "");

        BranchHub branchDetailsObj;
        ArrayList<BranchHub> branchDetails = new ArrayList<>();
        Gson gson = new Gson();
        JSONArray branchJsonArray = null;
        try {
            // A bad element stops the loop, but the elements parsed before it stay in
            // branchDetails.
            branchJsonArray = new JSONArray(branchListResponse);
            for (int i = 0; i < branchJsonArray.length(); i++) {
                branchDetailsObj = gson.fromJson(branchJsonArray.get(i).toString(), BranchHub.class);
                branchDetails.add(branchDetailsObj);
            }
        } catch (Exception ex) {

        }

        BranchAdapterClass spinnerAdapter = new BranchAdapterClass(branchDetails, activity);
    }

    /**
     * Takes no arguments; fromHelp is read later from the host activity's intent, not from
     * fragment arguments.
     */
    public static AddContactFragment newInstance() {
        return new AddContactFragment();
    }

    /**
     * Runs after onCreateView returns, so the employment spinner and nationality listener are set
     * on views already bound by initializeViews.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAreYouEmployedSpinner();
        setNationalitySpinnerData();
    }

    /**
     * Fills the employment spinner from the yes_no string array, then shows the organization row
     * for yes/true or the company-name row for no/false; any other entry hides both rows.
     */
    private void setAreYouEmployedSpinner() {
        ArrayList<String> list = new ArrayList<>();
        list.addAll(Arrays.asList(getResources().getStringArray(R.array.yes_no)));
        ServiceTypeAdapter adapter = new ServiceTypeAdapter(activity, list);
        areYouEmployedSpinner.setAdapter(adapter);
        areYouEmployedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stored as the raw text; createJson and changeTextColor compare it
                // case-insensitively.
                mAreTouEmploye = (String) areYouEmployedSpinner.getSelectedItem();
                llOrganization.setVisibility(!TextUtils.isEmpty(mAreTouEmploye) && (mAreTouEmploye.equalsIgnoreCase("yes") || mAreTouEmploye.equalsIgnoreCase("true"))
                        ? View.VISIBLE : View.GONE);
                llCompanyName.setVisibility(!TextUtils.isEmpty(mAreTouEmploye) && (mAreTouEmploye.equalsIgnoreCase("no") || mAreTouEmploye.equalsIgnoreCase("false"))
                        ? View.VISIBLE : View.GONE);
                // The organizations come with the master lists, which may arrive after the nationalities.
                if (llOrganization.getVisibility() == View.VISIBLE && spinnerOrganization.getAdapter() == null) {
                    setOrganizationSpinner();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setDistrictData() {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, districtList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner.setAdapter(dataAdapter);
    }

    private void populateCity(String stateName) {
        for (Map.Entry<Integer, String> entry : stateMap.entrySet()) {
            if (entry.getValue().equalsIgnoreCase(stateName)) {
                districtList = StateDistrictCityHelper.stateAndDistrictMap.get(entry.getKey());
                break;
            }
        }
    }

    /**
     * Receives the list already headed by the "Please Select" entry built in onTaskCompleted.
     */
    private void setNationalitySpinner(List<GetNationalityResponse> plist) {
        NationalityAdapter dataAdapter = new NationalityAdapter(activity, plist);
        nationalitySpinner.setAdapter(dataAdapter);
    }

    /**
     * Only the listener is set here; the items arrive later with the nationality reply. The
     * placeholder's id is "", which createJson sends as an empty nationality id.
     */
    private void setNationalitySpinnerData() {
        nationalitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GetNationalityResponse spinnerSelection = (GetNationalityResponse) nationalitySpinner.getSelectedItem();
                if (spinnerSelection != null) {
                    mNationality = spinnerSelection.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Shows the "region" master options in SalesCenterSpinner; if the master map has no region
     * list yet, the spinner gets neither adapter nor listener. The chosen option's id becomes
     * mBranchIDSting, which createJson sends as branchId.
     */
    private void setSalesCenter() {
        final ArrayList<Options> mOptionsArrayList = getDropDownData("region");
        if (mOptionsArrayList.size() > 0) {
            UmeedGenericAdapter mPojoAdapter = new UmeedGenericAdapter(activity, R.layout.spinnervalue, mOptionsArrayList);
            SalesCenterSpinner.setAdapter(mPojoAdapter);

            SalesCenterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Options spinnerSelection = (Options) SalesCenterSpinner.getSelectedItem();
                    if (spinnerSelection != null) {
                        mBranchIDSting = spinnerSelection.getId();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Works like setSalesCenter for the "organization" options but keeps the label, since
     * createJson sends the organization name. It runs from the nationality reply and again when
     * employment turns yes while the spinner still has no adapter.
     */
    private void setOrganizationSpinner() {
        final ArrayList<Options> mOptionsArrayList = getDropDownData("organization");
        if (mOptionsArrayList.size() > 0) {
            UmeedGenericAdapter mPojoAdapter = new UmeedGenericAdapter(activity, R.layout.spinnervalue, mOptionsArrayList);
            spinnerOrganization.setAdapter(mPojoAdapter);

            spinnerOrganization.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Options spinnerSelection = (Options) spinnerOrganization.getSelectedItem();
                    if (spinnerSelection != null) {
                        mOrganization = spinnerSelection.getLabel();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Copies the master options for key behind a "Please Select" entry, so three regions give four
     * items; the placeholder has only value and label set. A key missing from
     * FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues returns an empty list, which
     * both callers treat as not ready.
     */
    private static ArrayList<Options> getDropDownData(String key) {
        ArrayList<Options> optionsArrayList = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(key);
        ArrayList<Options> optionses_NewList = new ArrayList<>();
        if (optionsArrayList != null) {
            optionses_NewList = new ArrayList<>();
            Options options = new Options();
            options.setValue("Please Select");
            options.setLabel("Please Select");
            optionses_NewList.add(options);
            optionses_NewList.addAll(optionsArrayList);
        }

        return optionses_NewList;
    }

    /**
     * Rebuilds the product spinner from the "productArray" JSON in the "productList" preferences,
     * with a "Select Product" entry of id "" first. Before any products are stored the value is
     * "", JSONArray throws, and only the placeholder is shown; productsStored calls this again
     * once products arrive, and resetData calls it to return the spinner to the placeholder.
     */
    @SuppressLint("NewApi")
    private void loadSpinnerData() {
        SharedPreferences pref = activity.getSharedPreferences("productList", Activity.MODE_PRIVATE);
        String productListResponse = pref.getString("productArray", "");

        ArrayList<ProductPojo> productPojoList = new ArrayList<>();
        ProductPojo productPojoObj = new ProductPojo();
        productPojoObj.set$id("");
        productPojoObj.setId("");
        productPojoObj.setName("Select Product");

        SubProduct subProductPojoObj = new SubProduct();
        subProductPojoObj.set$id("");
        subProductPojoObj.setId("");

        List<SubProduct> productPojoSubList = new ArrayList<>();
        productPojoSubList.add(subProductPojoObj);
        subProductPojoObj.setName("Select Loan Type");
        productPojoList.add(productPojoObj);

        Gson gson = new Gson();
        JSONArray prodArray = null;
        try {
            prodArray = new JSONArray(productListResponse);
            // Each element is parsed on its own, so a bad element stops the loop but keeps the
            // products read before it.
            for (int i = 0; i < prodArray.length(); i++) {
                ProductPojo productPojo = gson.fromJson(prodArray.get(i).toString(), ProductPojo.class);
                productPojoList.add(productPojo);
            }
        } catch (Exception ex) {

        }

        PojoProductSpinnerAdapter spinnerAdapter = new PojoProductSpinnerAdapter(activity, R.layout.spinnervalue, productPojoList);
        productSpinner.setAdapter(spinnerAdapter);

        productSpinner
                .setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

        SharedPreferences pref1 = activity.getSharedPreferences("LevelData", Activity.MODE_PRIVATE);
    }

    /**
     * Shows the sub products from subProList and restores the sub-product position saved in the
     * "LevelData" preferences. A position different from the static selectedProductPosition wipes
     * LevelData first, so a saved position survives only while the same product position is
     * passed. Trace: the first call after start passes 0 against -1, clears the file, and getInt
     * falls back to 0.
     */
    @SuppressLint("NewApi")
    private void loadSubProductData(List<SubProduct> subproList, int position) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor pref = sharedPreferences.edit();

        // A different product clears the stored selection levels
        if (selectedProductPosition != position) {
            selectedProductPosition = position;
            pref.clear();
            pref.commit();
        }

        // A null list leaves both the spinner and the saved positions as they are.
        if (subproList != null) {
            try {
                SubProductSpinnerAdapter spinnerAdapter = new SubProductSpinnerAdapter(activity, R.layout.spinnervalue, subProList);
                subProductSpinner.setAdapter(spinnerAdapter);

                subProductSpinner
                        .setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
                subProductSpinner.setSelection(sharedPreferences.getInt("subProductPosition", 0));
            } catch (Exception e) {

            }

            // Both positions are written back, so after this call subProductPosition matches what
            // the spinner shows.
            pref.putInt("productPosition", productSpinner.getSelectedItemPosition());
            pref.putInt("subProductPosition", subProductSpinner.getSelectedItemPosition());

            SubProduct sps = (SubProduct) subProductSpinner.getSelectedItem();

            pref.commit();
        }
    }

    /**
     * Turns the sub-product reply into subProList headed by a "Select Sub Product" entry with id
     * "" and shows it through loadSubProductData with position 0. An existing list is cleared and
     * refilled in place, so every holder of the static reference sees the new items.
     */
    private void loadCategoryData(String url, String response, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            Gson gson = new Gson();
            SubProduct[] subProducts = gson.fromJson(response, SubProduct[].class);
            if (subProList != null) {
                subProList.clear();
                SubProduct subProduct = new SubProduct();
                subProduct.setName("Select Sub Product");
                subProduct.setId("");
                subProList.add(subProduct);
                subProList.addAll(Arrays.asList(subProducts));
            } else {
                SubProduct subProduct = new SubProduct();
                subProduct.setName("Select Sub Product");
                subProduct.setId("");
                subProList = new ArrayList<SubProduct>();
                subProList.add(subProduct);
                subProList.addAll(Arrays.asList(subProducts));
            }
            loadSubProductData(subProList, 0);
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Finds the state by name, ignoring case, and shows its cities from
     * StateDistrictCityHelper.stateAndCityMap in citySpinner, also replacing the static cityList.
     * A name with no match leaves the spinner unchanged; a null name throws inside the try on
     * every entry and is swallowed, with the same result.
     */
    public void loadCityData(String selectedState) {
        // this method is to populate the city list for the selected state
        for (Map.Entry<Integer, String> entry : StateDistrictCityHelper.stateMap.entrySet()) {
            try {
                if (selectedState.equalsIgnoreCase(entry.getValue())) {
                    cityList = StateDistrictCityHelper.stateAndCityMap.get(entry.getKey());
                    //Creating adapter for spinner
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, cityList);
                    //Drop down layout style - list view with radio button
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    //Attaching data adapter to spinner
                    citySpinner.setAdapter(dataAdapter);
                }
            } catch (Exception ex) {

            }
        }
    }

    /**
     * The Activity is captured here, before onCreateView, and every helper call in this class uses
     * it; the cast requires the host context to be an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;

    }

    /**
     * Back arrow, back button and cancel button all end here; the question and the Home class name
     * go to AlertHelper, which decides what happens next.
     */
    @Override
    public void onBackFragment() {
        AlertHelper.displayAlert("", "Are you sure you want to go to previous page ?", "com.solvavel.e2e.activity.converts.Home", getActivity().getLayoutInflater());
    }

    /**
     * Only the tagged-location button is registered with this listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnViewTaggedLocation) {
            openMapView(latitude, longitude);
        }
    }

    /**
     * Opens a maps query carrying both coordinates through ACTION_VIEW, so any app that handles
     * the url can show it; without a fix on both axes it only shows a short toast.
     */
    private void openMapView(double latitude, double longitude) {
        Intent intent = null;
        if(latitude != 0.0 && longitude != 0.0) {
            String uri = "http://maps.google.com/maps?q=" + latitude + "," + longitude + "(Your location)&iwloc=A&hl=es";
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            startActivity(intent);
        } else {
            Toast.makeText(activity, "Location empty...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Routes every server reply by testing the url against the endpoint constants in order; the
     * first constant the url contains wins, so the order of these tests decides where a url
     * matching two constants goes.
     */
    @Override
    public void onTaskCompleted(String url, String response, int statusCode) {

        if (url.contains(E2EConstants.POST_ADD_CONTACT)) {
            // A saved contact clears the form and switches the parent to page 1; the cast has no
            // check, so this fragment must sit inside a Contact parent fragment.
            if ((statusCode == 200) || (statusCode == 201)) {
                Toast.makeText(activity, "Contact added successfully", Toast.LENGTH_SHORT).show();
                clearData();
                ((Contact) getParentFragment()).setPage(1);
            } else if (statusCode == 400) {
                // If the body is not JSON or has no "message" field, msg stays "" and the alert
                // shows only the leading line break.
                String msg = "";
                try{
                    JSONObject jsonObject = new JSONObject(response);
                    msg = jsonObject.getString("message");
                } catch (JSONException ex) {

                }

                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURENAME, ("\n" + msg));

            } else if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                // Any other code shows just the number after a line break, for example 500.
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURENAME, ("\n" + statusCode));
            }
        } else if (url.contains(E2EConstants.GET_STATES_MASTER)) {
            // The state, city, area and pincode-area handlers check status codes themselves.
            extractDataFromStateJson(url, response, statusCode);
        } else if (url.contains(E2EConstants.GET_CITY_MASTER)) {
            extractDataFromcityJson(url, response, statusCode);
        } else if (url.contains(E2EConstants.GET_AREA)) {
            getDataForArea(url, response, statusCode);
        } else if (url.contains(E2EConstants.GET_AREA_BY_PINCODE)) {
            getAreaByPinCode(url, response, statusCode);
        } else if (url.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
            // Only 200, 201 and 401 are handled; other codes for the sub-product request produce
            // no message.
            if ((statusCode == 200) || (statusCode == 201)) {
                loadCategoryData(url, response, statusCode);
            }else if(statusCode == 401){
                HomeFragment.logout401error(activity);
            }
        }else if(url.contains(E2EConstants.NATIONALITY)){
            // Besides the nationality list, this reply is where the organization and region
            // spinners get filled from the in-memory master lists. A 401 here is shown as a code
            // instead of logging out, unlike the other branches.
            if ((statusCode == 200) || (statusCode == 201)) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<GetNationalityResponse>>() {
                }.getType();
                List<GetNationalityResponse> plist = gson.fromJson(response, type);

                GetNationalityResponse nationalityResponse = new GetNationalityResponse();

                List<GetNationalityResponse> containDefault = new ArrayList<>();

                nationalityResponse.setName("Please Select");
                nationalityResponse.setId("");
                containDefault.add(nationalityResponse);
                containDefault.addAll(plist);
                setNationalitySpinner(containDefault);
                setOrganizationSpinner();
                setSalesCenter();
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURENAME, ("\n" + statusCode));
            }
        }
    }


    /**
     * Copies the name, phone and email text and the selected product and sub-product ids into
     * fields, lets E2EHelper.isValidUmeed decide the result, then repaints the labels whatever
     * that result is.
     */
    private boolean validate() {

        firstName = firstNameEt.getText().toString();
        lastName = lastNameEt.getText().toString();
        phoneNum = phoneEt.getText().toString();

        emailId = emailEt.getText().toString();

        try {
            // If a spinner has no selected item the cast gives null and getId() throws, so the id
            // being read and any read after it keep their values from the previous call.
            ProductPojo pp = (ProductPojo) productSpinner.getSelectedItem();
            product = pp.getId();
            SubProduct sps = (SubProduct) subProductSpinner.getSelectedItem();
            subProduct = sps.getId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The date goes in as the visible text of nextActionDateEditText, not as
        // mActionDateFormat.
        boolean isValid = E2EHelper.isValidUmeed(activity, getActivity().getLayoutInflater(), firstName, lastName, phoneNum
                , firstNameEt, lastNameEt, phoneEt
                , fromHelp, getCampaignStr, campaignNameET,
                product, subProduct, nextActionDateEditText.getText() + "", mAreTouEmploye, mOrganization);

        changeTextColor(firstName, lastName, address1, phoneNum, emailId, pinCode, city, product, subProduct,
                area, getCampaignStr, nextActionDateEditText.getText() + "", mAreTouEmploye, mOrganization);

        return isValid;
    }

    /**
     * Order matters here: fromHelp is read before initializeViews uses it, views are bound before
     * requests go out and listeners are attached, and the product spinner is filled from stored
     * data before the change listener is registered.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.addcontact, container, false);
        try {
            // Any failure reading the extras leaves fromHelp at its default of false.
            final Bundle bundle = activity.getIntent().getExtras();
            if (bundle != null) {
                fromHelp = bundle.getBoolean("isFromHelp");

            }
        } catch (Exception e) {

        }

        initializeViews(rootView);
        // Offline, the state and nationality spinners stay empty and only an alert appears, while
        // branches and products still load from preferences.
        if (E2EHelper.isOnline(activity)) {
            ServerAPIWrapper.get_States(activity, currentFragmentContext);
            ServerAPIWrapper.getNewNationality(activity, currentFragmentContext);
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
        }


        loadBranches();
        setActionToViews();
        loadSpinnerData();
        // Home fetches the products when its contacts tab is tapped, after this page is built.
        activity.getSharedPreferences("productList", Activity.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(productsStored);

        return rootView;
    }

    /** Reloads the product spinner once Home stores the products it fetched. Held here, as the preferences hold it weakly. */
    private final SharedPreferences.OnSharedPreferenceChangeListener productsStored = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Any key written to the productList file triggers a full reload, which sets a new
            // adapter and so starts the spinner again at its placeholder.
            loadSpinnerData();
        }
    };

    /**
     * Starts true, so the first tap on img_hide collapses the details section and switches the
     * chevron to point right.
     */
    private boolean isDetailsShowing = true;


    /**
     * Attaches the listeners that drive the form: date picker, location toggle, logo link, spinner
     * listeners that copy choices into fields, and the button touch handlers. Each touch handler
     * returns true on ACTION_DOWN so it receives the matching ACTION_UP, and acts on ACTION_UP
     * without checking where the finger was lifted.
     */
    private void setActionToViews() {

        pinCodeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        nextActionDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the current day.
                Calendar c = Calendar.getInstance();
                int thisYear = c.get(Calendar.YEAR);
                int thisMonth = c.get(Calendar.MONTH);
                int thisDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(activity,
                        AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        String day, month, yrStr;

                        // Day and month are zero-padded to two digits, and DatePicker months start
                        // at 0, hence the + 1; dayOfMonth 5 with monthOfYear 2 gives "05" and
                        // "03".
                        day = (dayOfMonth < 10) ? HelperUtils.concatStringInt("0", dayOfMonth) : dayOfMonth + "";
                        month = ((monthOfYear + 1) < 10) ? HelperUtils.concatStringInt("0", (monthOfYear + 1)) : (monthOfYear + 1) + "";
                        yrStr = year + "";
                        // The field shows the day-month-year text, while mActionDateFormat keeps
                        // the converted form that is sent to the server.
                        HelperUtils.setTextFromBuilder(new
                                        StringBuilder()
                                        .append(day).append("-"),
                                month, "-",
                                year, nextActionDateEditText);

                        mActionDateFormat = day + "-" +
                                month
                                + "-" + yrStr;
                        // The day-month-year text goes to DateHelper with the target pattern, and
                        // the result replaces the text in mActionDateFormat.
                        mActionDateFormat = DateHelper.getTimeFromDate(mActionDateFormat, "yyyy-MM-dd'T'HH:mm:ss.sssZ");
                    }
                }, thisYear, thisMonth, thisDay);
                try {
                    // Dates after today cannot be picked
                    Calendar c1 = Calendar.getInstance();
                    int monthBackdated = c1.get(Calendar.MONTH);
                    c1.set(Calendar.MONTH, monthBackdated);

                    dialog.getDatePicker().setMaxDate(c1.getTimeInMillis());
                } catch (Exception ex) {

                }
                dialog.show();

            }
        });

        // The toggle has already flipped when onClick runs. Turning it on clears the old fix,
        // shows location_issue and starts the lookup; turning it off drops the fix and shows
        // location_issue.
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationButton.isChecked()) {
                    locationButton.setChecked(true);
                    latitude = 0.0d;
                    longitude = 0.0d;
                    locationButton.setBackgroundResource(R.drawable.location_issue);
                    checkGPSLocation();
                } else {
                    locationButton.setChecked(false);
                    locationButton.setBackgroundResource(R.drawable.location_issue);
                    latitude = 0.0d;
                    longitude = 0.0d;
                }
            }
        });

        // Dims on press and, on release, opens a fixed web page when online or shows the
        // connection alert otherwise.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        if (CommonHelper.isOnline(activity)) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            startActivity(i);
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Please Select" entry, so picking it again leaves mCityData at
                // the previous choice. The items are State objects from extractDataFromStateJson;
                // any other item type fails the cast and is only logged.
                if (position > 0) {
                    try {
                        State state = (State) citySpinner
                                .getItemAtPosition(position);
                        mCityData = state.getId();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every product change first resets the static
                // ValidationHelper.businessTypeListWithId to a single "Select" entry, even before
                // the selection is checked.
                ProductPojo spinnerdata = (ProductPojo) productSpinner.getSelectedItem();
                ValidationHelper.businessTypeListWithId = new ArrayList<>();
                GenericSpinnerData genericSpinnerData = HelperUtils.createSpinnerData("", "Select");
                ValidationHelper.businessTypeListWithId.add(genericSpinnerData);
                if (spinnerdata != null) {
                    productId = spinnerdata.getId();
                    productName = spinnerdata.getName();

                    try {


                        // The placeholder's id is "", so it sends no request; a real product
                        // fetches its sub products, which return through onTaskCompleted to
                        // loadCategoryData. A null id throws here, and the catch rebuilds the
                        // sub-product spinner from the current list instead.
                        if (!productId.isEmpty()) {
                            ServerAPIWrapper.getCategoryItemByParentId(activity, productId, currentFragmentContext);
                        }

                    } catch (Exception e) {
                        loadSubProductData(subProList, position);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        subProductSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    SubProduct selectedSubProduct = (SubProduct) subProductSpinner.getSelectedItem();
                    if (selectedSubProduct != null) {
                        // Position 0 is the "Select Sub Product" entry and saves nothing; a real
                        // choice stores the product and sub-product ids in LevelData under the
                        // keys SubProductName and ProductName.
                        if (position > 0) {
                            SharedPreferences levelData = activity.getSharedPreferences("LevelData", Activity.MODE_PRIVATE);
                            SharedPreferences.Editor editor = levelData.edit();
                            editor.putString("SubProductName", selectedSubProduct.getId());
                            editor.putString("ProductName", productId);
                            editor.commit();

                            if (!selectedSubPro.equals(selectedSubProduct.getName())) {
                                selectedSubPro = selectedSubProduct.getId();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Logs out through CommonHelper immediately, with no confirmation, unlike back and
        // dashboard.
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(activity);
            }
        });

        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1f);
                        onBackFragment();
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

        // Follows the back-button pattern but asks about going to the dashboard, passing the same
        // Home class name.
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1f);
                        AlertHelper.displayAlert("", "Are you sure you want to go to dashboard ?", "com.solvavel.e2e.activity.converts.Home", getActivity().getLayoutInflater());
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

        cancelButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        cancelButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        cancelButton.setAlpha(1f);
                        onBackFragment();
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

        // On release: online check, validate(), then the email checks only when an email was
        // typed, and finally createJson. Both the pattern check and the suffix check show the same
        // alert text when they fail.
        saveButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        saveButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        saveButton.setAlpha(1f);
                        if (CommonHelper.isOnline(activity)) {
                            // validate() both decides and refreshes the label colors, so it runs
                            // on every attempt made while online, before any email check.
                            if (validate()) {
                                if (!emailId.equalsIgnoreCase("")) {
                                    if (!isValidEmail(emailId)) {
                                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "Add Contact", "Please Enter Valid E-mail id");
                                    } else if (!domainValidate(emailId)) {
                                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "Add Contact", "Please Enter Valid E-mail id");
                                    } else {
                                        createJson();
                                    }
                                } else {
                                    createJson();
                                }

                            }

                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "Need internet connection to complete this action.");
                        }

                        return true;

                    default:
                        break;
                }
                return false;
            }
        });


        resetButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        resetButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        resetButton.setAlpha(1f);
                        resetData();
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
        firstNameEt.requestFocus();
    }

    /**
     * Empties the text fields and returns the product, city, state and hub spinners to their first
     * entry, the products by reloading them from preferences. Unlike clearData it keeps the
     * location fix and the employment, nationality, organization, sales center and date choices.
     */
    private void resetData() {

        firstNameEt.setText("");
        lastNameEt.setText("");
        address1Et.setText("");
        phoneEt.setText("");
        emailEt.setText("");
        pinCodeEt.setText("");
        address2Et.setText("");
        areaET.setText("");
        campaignNameET.setText("");
        hubSpinner.setSelection(0);
        try {
            loadSpinnerData();
            citySpinner.setSelection(0);
            stateSpinner.setSelection(0);
        } catch (Exception ex) {

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The check is on exact length, so pasting seven characters at once never closes the keyboard,
     * while deleting back down to six closes it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // A complete six-digit pincode hides the keyboard and moves on
        if (s.length() == 6) {
            // The pincode field still has focus here, so its window token is used to close the
            // keyboard before focus moves to the product spinner.
            View focusedView = getActivity().getCurrentFocus();

            if (focusedView != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }

            productSpinner.requestFocus();
        }
    }



}
