/*
 * Shows a stored contact in an editable form and turns the edited form back into an AddContactPojo
 * for saving. onCreateView reads the contact JSON from shared preferences into the static
 * mContactPojo, binds the views, fills the text fields, then builds the spinners and preselects
 * entries by matching their ids against that contact. Spinner and picker listeners copy each
 * choice into plain fields, which validate() hands to changeTextColor when the payload is built.
 * Sub-product and city requests go through ServerAPIWrapper with this fragment as the callback,
 * and onTaskCompleted refills the matching spinner. Several spinners, the coordinates and the city
 * list are static, so every instance shares them.
 */
package com.solvavel.e2e.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.AddContactFragment;
import com.solvavel.e2e.activity.ContactSearchResultFragment;
import com.solvavel.e2e.activity.EditContactActivity;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.SearchContactFragment;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.adaptors.AddContactCityAdapter;
import com.solvavel.e2e.adaptors.AreaAdapterPincode;
import com.solvavel.e2e.adaptors.BranchAdapterClass;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.ServiceTypeAdapter;
import com.solvavel.e2e.adaptors.StateAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.UmeedGenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.EmailValidationHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.StateDistrictCityHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.AddContactPojo;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.BranchHub;
import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LoanEligibility;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.State;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.response.ContactDetailResponse;
import com.solvavel.encollect_demo.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import unnamed.HelperUtils;

/**
 * A simple {@link Fragment} subclass.
 */
public class EditContactDetailsFragment extends Fragment implements BundleConstants, TextWatcher, OnTaskCompleted, View.OnClickListener {
    /**
     * Colour used by validationFields to mark the label of a field that failed, while BLACK below
     * restores a label once it passes.
     */
    public int RED = Color.RED;
    public int BLACK = Color.BLACK;
    /**
     * Contact being edited, parsed from preferences in getSelectedContactFromPrefs. Being static,
     * it is shared by all instances. The loaders read it to preselect entries, and changeTextColor
     * reads it for the record id and for fallback product and city values.
     */
    public static ContactDetailResponse mContactPojo;
    private String TAG = "Edit Contact";
    private Activity activity;
    /**
     * Request code passed to startResolutionForResult, so the settings dialog's answer reaches the
     * host activity's onActivityResult under this number.
     */
    public final int REQUEST_CHECK_SETTINGS = 101;

    /**
     * Static coordinates shared by all instances. Zero on either axis means "no location":
     * changeTextColor then sends nulls, and openMapView shows a toast instead of a map.
     */
    private static double latitude;
    private static double longitude;

    private Button saveBtn;
    /**
     * Public static spinners, like the five declared further down, are reachable from other
     * classes. onDestroyView nulls them only while they still point at this fragment's views.
     */
    public static Spinner citySpinner;
    private Spinner stateSpinner;
    private Spinner areaSpinner;
    private Spinner spinnerOrganization;
    private EditText firstNameEt;
    private EditText lastNameEt;
    private EditText addressEt, address2Et;
    private EditText areaET;
    private  EditText emailEt;
    private EditText phoneEt;
    private CustomEditText editTextCompanyName;
    private EditText pinCodeEt;
    private TextView firstNameTv;
    private TextView lastNameTv;
    private TextView cityTv;
    private TextView addressTv, address2Tv;
    private TextView phoneTv;
    private TextView emailTv;
    private TextView pinCodeTv, AreaTv,areaTv;
    private TextView productTv;
    private TextView subProductTv;
    private ImageView img_hide;
    private LinearLayout ll_hide_content, llOrganization, llCompanyName;
    /**
     * Tracks whether ll_hide_content is expanded, and the chevron click listener flips it.
     */
    private boolean isDetailsShowing = true;

    private ToggleButton locationButton, list;
    private LoanEligibility loanEligibility;
    private LoanEligibilityFragment loanEligibilityFragment;
    private EditContactDetailsFragment editContactDetailsFragment;
    public static Spinner areYouEmployedSpinner;
    public static Spinner SalesCenterSpinner;
    public static Spinner nationalitySpinner;
    public static Spinner productSpinner;
    public static Spinner subProductSpinner;
    private EditText campaignNameET;
    private Spinner hubSpinner;
    private TextView campaign;
    private CustomButton convertToLead, btnViewTaggedLocation;
    /**
     * Values copied from the spinner listeners and the date picker. changeTextColor reads them
     * when building the payload, and null or empty ones become "".
     */
    private String mAreTouEmploye, mBranchIDSting, mNationality, mActionDateFormat;
    private String productId;
    /**
     * Passed to ServerAPIWrapper as the callback target, so server replies arrive at this
     * fragment's onTaskCompleted.
     */
    private Fragment currentFragmentContext;
    private Product product;
    private String productName;
    /**
     * Sub-products from the last category response. It is null until the first reply, and later
     * replies refill the same list in place.
     */
    private List<SubProduct> subProList;
    private Map<Integer, String> stateMap;
    private List<String> districtList;
    /**
     * Static city list without a placeholder row. It is set either from the cached or master list
     * in loadSpinnerData or from a city response in onTaskCompleted.
     */
    public static List<City> cities;
    private Button cancelBtn;
    private SubProduct subProduct;
    private String getHubStr;
    /**
     * Static, so the last chosen sub-product id survives across instances of this fragment.
     */
    public static String selectedSubPro = "";
    public int selectedProductPosition;
    private String getCampaignStr;

    private ArrayList<City> cityList;
    private City citySelected;
    private ArrayList<AreaPojo> areaList;
    private AreaPojo areaSelected;
    private static String pincodeString = "";
    /**
     * Stays null until the user picks a city at a position above 0. Until then changeTextColor
     * falls back to the stored contact's city id.
     */
    private String selectedCity = null;
    /**
     * Id and name of the chosen state are set together by the state listener and sent as stateId
     * and stateName.
     */
    private String selectedStateData = null;
    private String mStateName;
    private String mOrganization;
    private EditText nextActionDateEditText;
    private String mSelectedContactJsonString;

    public EditContactDetailsFragment() {

    }

    /**
     * Rebuilds the shared AddContactFragment.stateList from the values of
     * StateDistrictCityHelper.stateMap, in the map's iteration order, and replaces the previous
     * list.
     */
    private void autoPopulateStateName() {
        stateMap = StateDistrictCityHelper.stateMap;
        AddContactFragment.stateList = new ArrayList<>();
        for (String str : stateMap.values()) {
            AddContactFragment.stateList.add(str);
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, AddContactFragment.stateList);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSpinner.setAdapter(dataAdapter);
        // Wraps the string adapter so that a row from emptylayout is shown when nothing is chosen.
        // With this wrapper, the other spinners in this class select wrapped index i by passing i
        // + 1.
        stateSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
                dataAdapter, R.layout.emptylayout, getActivity()));
    }

    /**
     * This method builds the payload for saving from the current form and the stored contact.
     * Several fields are written twice, and the later call wins: cityId ends as the selected or stored city, and
     * campaignName ends as the value passed in. The "Please Select" placeholder text and empty
     * strings are both sent as "".
     */
    private AddContactPojo changeTextColor(String strFstName, String strLstName, String strMobileNo, String campaignName) {
        AddContactPojo addContactPojo = new AddContactPojo();

        addContactPojo.setFirstName(strFstName);
        addContactPojo.setLastName(strLstName);
        addContactPojo.setEmail(emailEt.getText().toString());
        addContactPojo.setMobile(strMobileNo);
        // A null selection, such as the empty placeholder row, or a failed cast throws here, and
        // the catch falls back to the stored contact's product id and name.
        try {
            Product mProduct = (Product) productSpinner.getSelectedItem();
            addContactPojo.setProductId(mProduct.getId());
            addContactPojo.setProductName(mProduct.getName());
        } catch (Exception e) {
            addContactPojo.setProductId(mContactPojo.getProductId());
            addContactPojo.setProductName(mContactPojo.getProductName());
        }
        // The inner catch handles a null sub-product by sending "" for both fields. The outer
        // catch runs only if reading the spinner itself fails, and it restores just the stored id,
        // leaving the name unset.
        try {
            SubProduct subProduct = (SubProduct) subProductSpinner.getSelectedItem();
            try {
                addContactPojo.setSubProductId(subProduct.getId());
                addContactPojo.setSubProductName(subProduct.getName());
            } catch (Exception e) {
                addContactPojo.setSubProductId("");
                addContactPojo.setSubProductName("");
            }
        } catch (Exception e) {
            addContactPojo.setSubProductId(mContactPojo.getSubProductId());
        }
        addContactPojo.setDateofBirth(mActionDateFormat);
        // Only yes/true and no/false, in any case, are mapped to "true" or "false". Any other
        // non-empty text, such as a placeholder row, leaves areYouEmployed unset, and empty text
        // sends "".
        if (!TextUtils.isEmpty(mAreTouEmploye)) {
            if (mAreTouEmploye.equalsIgnoreCase("yes") || mAreTouEmploye.equalsIgnoreCase("true")) {
                addContactPojo.setAreYouEmployed("true");
            } else if (mAreTouEmploye.equalsIgnoreCase("no") || mAreTouEmploye.equalsIgnoreCase("false")) {
                addContactPojo.setAreYouEmployed("false");
            }
        } else {
            addContactPojo.setAreYouEmployed("");
        }
        addContactPojo.setEmployersName("");
        // mBranchIDSting is the id chosen on SalesCenterSpinner. The same value is sent as
        // regionId here and as branchId below.
        if (!TextUtils.isEmpty(mBranchIDSting) && !mBranchIDSting.equalsIgnoreCase("Please Select")) {
            addContactPojo.setRegionId(mBranchIDSting);
        } else {
            addContactPojo.setRegionId("");
        }

        addContactPojo.setCityId("");

        // The state fields are filled from the state spinner. selectedStateData and mStateName are
        // both set from the chosen State in the state listener.
        if (!TextUtils.isEmpty(selectedStateData) && !selectedStateData.equalsIgnoreCase("Please Select")) {
            addContactPojo.setStateId(selectedStateData);
        } else {
            addContactPojo.setStateId("");
        }

        if (!TextUtils.isEmpty(mNationality) && !mNationality.equalsIgnoreCase("Please Select")) {
            addContactPojo.setNationalityId(mNationality);
        } else {
            addContactPojo.setNationalityId("");
        }

        // Both coordinates must be non-zero. For example, latitude 12.9 with longitude 0 sends
        // null for both values.
        if (latitude != 0 && longitude != 0) {
            addContactPojo.setLatitude(String.valueOf(latitude));
            addContactPojo.setLongitude(String.valueOf(longitude));
        } else {
            addContactPojo.setLatitude(null);
            addContactPojo.setLongitude(null);
        }
        addContactPojo.setCampaignName("");

        addContactPojo.setAddressLine1(addressEt.getText().toString());
        addContactPojo.setAddressLine2(address2Et.getText().toString());
        addContactPojo.setPinCode(pinCodeEt.getText().toString());
        addContactPojo.setProductGroupId(null);
        addContactPojo.setProductGroupName(null);
        addContactPojo.setNationality(null);
        // The selected city wins. If none was picked, the stored contact's city id is kept, so an
        // unchanged form still carries its city.
        addContactPojo.setCityId(!TextUtils.isEmpty(selectedCity) ? selectedCity : mContactPojo.getCityId());
        addContactPojo.setCityName(null);
        // The area text field is sent as the area id, matching setContactData, which fills that
        // field from the stored areaId.
        addContactPojo.setAreaId(areaET.getText().toString());
        addContactPojo.setEmployerName("");
        addContactPojo.setBranchName(null);
        if (!TextUtils.isEmpty(mBranchIDSting) && !mBranchIDSting.equalsIgnoreCase("Please Select")) {
            addContactPojo.setBranchId(mBranchIDSting);
        } else {
            addContactPojo.setBranchId("");
        }

        if (!TextUtils.isEmpty(mOrganization) && !mOrganization.equalsIgnoreCase("Please Select")) {
            addContactPojo.setOrganization(mOrganization);
        } else {
            addContactPojo.setOrganization("");
        }

        addContactPojo.setCompanyName("" + editTextCompanyName.getText());

        addContactPojo.setCampaignName(campaignName);

        if (!TextUtils.isEmpty(mStateName) && !mStateName.equalsIgnoreCase("Please Select")) {
            addContactPojo.setStateName(mStateName);
        } else {
            addContactPojo.setStateName("");
        }
        addContactPojo.setRegionName(null);
        // The stored contact's id marks this payload as an edit of that record, so mContactPojo
        // must be loaded before validate() is called.
        addContactPojo.setId(mContactPojo.getId());

        return addContactPojo;
    }

    /**
     * If the GPS provider is off, or the check throws, the settings request flow runs; otherwise
     * the current location is read at once.
     */
    private void checkGPSLocation() {
        LocationManager service = (LocationManager) activity.getSystemService(android.content.Context.LOCATION_SERVICE);
        boolean enabled = false;
        try {
            enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {

        }
        if (!enabled) {
            checkLocationSettings();
        } else {
            getGPSLocationObject();
        }
    }

    /**
     * Relies on HomeFragment.mGpsService having its location request and client ready. The result
     * comes back asynchronously through the callback below.
     */
    private void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(HomeFragment.mGpsService.getLocationRequest());

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(HomeFragment.mGpsService.getGoogleClient(), builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    // On success, updates are started before the location is read, so
                    // getGPSLocationObject can see a fix. If it still finds none, it calls
                    // checkLocationSettings again, and the cycle repeats one async check at a time
                    // until a location arrives.
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied.
                        HomeFragment.mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied; ask the user to change them.
                        try {
                            status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            // The resolution request could not be started.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Settings cannot be fixed from here; no dialog is shown.
                        break;
                }
            }
        });
    }

    public static EditContactDetailsFragment newInstance() {
        EditContactDetailsFragment fragment = new EditContactDetailsFragment();
        return fragment;
    }

    private static final boolean domainValidate(String paramString) {
        ArrayList<String> domainList = new ArrayList<String>();
        domainList.add(".com");
        domainList.add(".gov");
        domainList.add(".org");
        domainList.add(".net");
        domainList.add(".int");
        domainList.add(".edu");
        domainList.add(".mil");
        domainList.add(".co.in");
        for (int i = 0; i < domainList.size(); i++) {
            boolean isValid = paramString.endsWith(domainList.get(i).toString());
            if (isValid) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the server options for the key, preceded by a "Please Select" row. If the key is
     * missing, the list is empty and has no placeholder row either.
     */
    private static ArrayList<Options> getDropDownData(String dropDow) {
        ArrayList<Options> mDropDownList = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(dropDow);

        ArrayList<Options> regionList = new ArrayList<Options>();
        if (mDropDownList != null) {
            regionList = new ArrayList<>();
            Options options = new Options();
            options.setValue("Please Select");
            options.setLabel("Please Select");

            regionList.add(options);
            regionList.addAll(mDropDownList);
        }

        return regionList;
    }

    /**
     * Tries the current fix first and then the last known one. The marker turns to
     * location_selected only when both coordinates are non-zero. With neither fix available, it
     * falls back to the settings check.
     */
    private void getGPSLocationObject() {
        Location location = HomeFragment.mGpsService.getLocation();

        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            if (latitude != 0 && longitude != 0) {
                locationButton.setBackgroundResource(R.drawable.location_selected);
            }
        } else {
            location = HomeFragment.mGpsService.getLastKnownLocation();
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                if (latitude != 0 && longitude != 0) {
                    locationButton.setBackgroundResource(R.drawable.location_selected);
                }
            } else {
                checkLocationSettings();
            }
        }
    }

    /**
     * With no stored entry, the default "" makes Gson return null, so mContactPojo becomes null,
     * and the loaders that match against it then fail.
     */
    private void getSelectedContactFromPrefs() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("prefsContactModule", Context.MODE_PRIVATE);
        String jsonStringEcollect = sharedPreferences.getString("selectedContactFromList", "");
        if (jsonStringEcollect != null) {
            mSelectedContactJsonString = jsonStringEcollect;
            mContactPojo = new Gson().fromJson(mSelectedContactJsonString, ContactDetailResponse.class);
        }
    }

    /**
     * Only binds views and attaches the click listeners that do not depend on data. The spinner
     * listeners are attached later in loadSpinnerData.
     */
    private void initializeViews(View view) {
        currentFragmentContext = this;
        loanEligibilityFragment = new LoanEligibilityFragment();
        editContactDetailsFragment = new EditContactDetailsFragment();


        firstNameTv = (TextView) view.findViewById(R.id.firstNameTV);
        lastNameTv = (TextView) view.findViewById(R.id.lastNameTV);
        cityTv = (TextView) view.findViewById(R.id.cityTV);
        addressTv = (TextView) view.findViewById(R.id.addressTV);
        phoneTv = (TextView) view.findViewById(R.id.phoneTV);
        emailTv = (TextView) view.findViewById(R.id.emailTV);
        pinCodeTv = (TextView) view.findViewById(R.id.pincodeTV1);
        productTv = (TextView) view.findViewById(R.id.productTV);
        subProductTv = (TextView) view.findViewById(R.id.subproductTV);

        firstNameEt = (EditText) view.findViewById(R.id.firstNameET);
        lastNameEt = (EditText) view.findViewById(R.id.lastNameET);
        addressEt = (EditText) view.findViewById(R.id.addressET);
        phoneEt = (EditText) view.findViewById(R.id.phoneNumberET);
        emailEt = (EditText) view.findViewById(R.id.emailET);
        pinCodeEt = (EditText) view.findViewById(R.id.pincodeET);
        citySpinner = (Spinner) view.findViewById(R.id.citySpinner);
        areYouEmployedSpinner = (Spinner) view.findViewById(R.id.areYouEmployedSpinner);
        SalesCenterSpinner = (Spinner) view.findViewById(R.id.SalesCenterSpinner);
        nationalitySpinner = (Spinner) view.findViewById(R.id.nationalitySpinner);
        productSpinner = (Spinner) view.findViewById(R.id.productSpinner);
        subProductSpinner = (Spinner) view.findViewById(R.id.subproductSpinner);
        address2Tv = (TextView) view.findViewById(R.id.addressTV1);
        address2Et = (EditText) view.findViewById(R.id.addressET1);
        areaET = (EditText) view.findViewById(R.id.areaET);
        AreaTv = (TextView) view.findViewById(R.id.AreaTv);
        areaTv = (TextView) view.findViewById(R.id.AreaTv);
        // The field named areaSpinner is bound to the stateSpinner view, and loadSpinnerData fills
        // it with State items. loadArea would replace that adapter with areas.
        areaSpinner = (Spinner) view.findViewById(R.id.stateSpinner);

        campaignNameET = view.findViewById(R.id.campaignNameET);
        hubSpinner = (Spinner) view.findViewById(R.id.hubSpinner);
        campaign = (TextView) view.findViewById(R.id.campaignNameTV);

        convertToLead = (CustomButton) view.findViewById(R.id.btnConvertToLead);
        saveBtn = (Button) view.findViewById(R.id.saveBtnaddContacts);
        cancelBtn = (Button) view.findViewById(R.id.cancelBtnaddContacts);

        img_hide = view.findViewById(R.id.img_hide);
        ll_hide_content = view.findViewById(R.id.ll_hide_content);
        nextActionDateEditText = view.findViewById(R.id.nextActionDateEditText);

        llOrganization = view.findViewById(R.id.llOrganization);
        llCompanyName = view.findViewById(R.id.llCompanyName);
        spinnerOrganization = view.findViewById(R.id.spinnerOrganization);
        editTextCompanyName = view.findViewById(R.id.editTextCompanyName);

        locationButton = (ToggleButton) view.findViewById(R.id.geotaggingButton);
        btnViewTaggedLocation = view.findViewById(R.id.btnViewTaggedLocation);

        btnViewTaggedLocation.setOnClickListener(this);
        // Opens AddLead flagged as coming from a contact. It passes the contact object as loaded
        // from preferences, not the values currently edited in the form.
        convertToLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddLead.class);
                intent.putExtra(E2EConstants.IS_COMING_FROM_CONTACT, true);
                intent.putExtra("title", "addleads");
                intent.putExtra(E2EConstants.CONTACT_OBJ, mContactPojo);
                startActivity(intent);
            }
        });
        // Each tap toggles the details section between collapsed and expanded and swaps the
        // chevron to match.
        img_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDetailsShowing) {
                    isDetailsShowing = false;
                    img_hide.setImageResource(R.drawable.ic_chevron_top);
                    ll_hide_content.setVisibility(View.GONE);
                } else {
                    isDetailsShowing = true;
                    img_hide.setImageResource(R.drawable.ic_chevron_right);
                    ll_hide_content.setVisibility(View.VISIBLE);
                }
            }
        });
        convertToLead.setVisibility(View.VISIBLE);
    }

    /**
     * The order matters. The contact must be read before setContactData and the loaders match
     * against it, and the views must be bound before either runs. Exceptions from setContactData
     * and loadBranches are swallowed, so a failure there leaves the rest of the form at its
     * defaults.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getSelectedContactFromPrefs();

        View view = inflater.inflate(R.layout.edit_contact_fragment_layout, container, false);
        initializeViews(view);
        try {
            setContactData();
        } catch (Exception e) {

        }
        loadSpinnerData();

        try {
            loadBranches();
        } catch (Exception e) {
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        View root = getView();
        // The static spinners are cleared only if productSpinner still refers to this view's
        // spinner. If a newer instance has already replaced them with its own views, those
        // references are left alone.
        if (root != null && productSpinner == root.findViewById(R.id.productSpinner)) {
            citySpinner = null;
            areYouEmployedSpinner = null;
            SalesCenterSpinner = null;
            nationalitySpinner = null;
            productSpinner = null;
            subProductSpinner = null;
        }
        super.onDestroyView();
    }

    /**
     * Preselects the area whose id equals the stored areaId. The loop does not stop at a match, so
     * the last matching index wins.
     */
    private void loadArea() {
        AreaAdapterPincode cityAdapter = new AreaAdapterPincode(getActivity(), areaList);
        areaSpinner.setAdapter(cityAdapter);
        int selectionSet = -1;
        for (int i = 0; i < areaList.size(); i++) {
            if (areaList.get(i).getId().equalsIgnoreCase(mContactPojo.getAreaId())) {
                selectionSet = i;
            }
        }
        if (selectionSet != -1) {
            areaSpinner.setSelection(selectionSet + 1);
        }

        // Each area picked is kept in areaSelected.
        areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                AreaPojo state = (AreaPojo) parent.getItemAtPosition(position);
                areaSelected = state;
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }

    /**
     * Parses the branch JSON array stored under BranchHub/BranchArray. Invalid or empty JSON ends
     * parsing in the catch, keeping whatever was parsed before the error.
     */
    private void loadBranches() {
        String jsonStringEcollect = getActivity().getSharedPreferences("BranchHub", Context.MODE_PRIVATE).getString("BranchArray", "");
        BranchHub branchHub = new BranchHub();
        ArrayList<BranchHub> branchHubList = new ArrayList<BranchHub>();
        Gson gson = new Gson();
        int selectedIndex = -1;

        try {
            JSONArray jsonArray = new JSONArray(jsonStringEcollect);
            for (int i = 0; i < jsonArray.length(); i++) {
                BranchHub parsedBranchHub = gson.fromJson(jsonArray.get(i).toString(), BranchHub.class);
                branchHubList.add(parsedBranchHub);
                if (parsedBranchHub.getId().equalsIgnoreCase(mContactPojo.getBranchId())) {
                    selectedIndex = i;
                }
            }
        } catch (Exception e) {

        }
        BranchAdapterClass branchAdapterClass = new BranchAdapterClass(branchHubList, getActivity());
        hubSpinner.setAdapter(new NothingSelectedSpinnerAdapter(branchAdapterClass, R.layout.emptylayout, getActivity()));
        // The wrapper puts its empty row at 0, so the match index is shifted. For example, a
        // stored branch matched at index 2 selects position 3.
        if (selectedIndex != -1) {
            hubSpinner.setSelection(selectedIndex + 1);
        }
    }

    /*
    Load the sub product data
     */
    private void loadCategoryData(String url, String jsonString, int responseCode) {
        // Response code 0 is treated as no connection, 200 and 201 carry a SubProduct array, and
        // any other code is shown to the user with its number.
        if (responseCode == 0) {
            CommonHelper.showCustomAlert(getActivity().getApplicationContext(), getActivity().getLayoutInflater(), "",
                    "Couldn't establish internet connection.");
        } else if (responseCode == 200 || responseCode == 201) {
            SubProduct[] subProducts = (SubProduct[]) HelperUtils.fromJson2(jsonString, SubProduct[].class);
            // On later replies the existing list is refilled in place. On the first reply, the new
            // list is also appended to SearchContactFragment.subProList.
            if (subProList != null) {
                subProList.clear();
                subProList.addAll(Arrays.asList(subProducts));
            } else {
                subProList = new ArrayList<SubProduct>();
                subProList.addAll(Arrays.asList(subProducts));
                SearchContactFragment.subProList.addAll(subProList);
            }

            loadSubProductData(subProList, 0);

        } else {
            CommonHelper.showCustomAlert(getActivity().getApplicationContext(), getActivity().getLayoutInflater(), "",
                    HelperUtils.concatStringIntString("", responseCode, " Unknown Error. Contact Administrator. "));

        }
    }

    /*
    Load the data to product spnner and sub product spinner
     */
    private void loadSpinnerData() {
        // The state list starts with a "Select State" row whose id is "". A contact with an empty
        // state id therefore matches index 0, which counts the same as no match because
        // selectionSet starts at 0.
        State state = new State();
        state.setId("");
        state.setName("Select State");
        ArrayList<State> stateList = new ArrayList<>();
        stateList.add(state);

        if (HomeFragment.states != null) {
            stateList.addAll(HomeFragment.states);
        }

        StateAdapter adapter = new StateAdapter(getActivity(), stateList);
        areaSpinner.setAdapter(adapter);
        int selectionSet = 0;
        for (int i = 0; i < stateList.size(); i++) {
            if (stateList.get(i).getId().equalsIgnoreCase(mContactPojo.getStateId())) {
                selectionSet = i;
            }
        }

        try {
            // Cities are loaded only when a real state matched. The last matching state index
            // wins, since the loop does not break.
            if (selectionSet != 0) {
                areaSpinner.setSelection(selectionSet);

                SharedPreferences dataEcollect = getActivity().getSharedPreferences("prefcitylist", Context.MODE_PRIVATE);
                String jsonString = dataEcollect.getString("citylist", "");
                // With no cached city list, one is built from the master "city" options and turned
                // into JSON, so both sources pass through the same Gson parse below. If neither
                // exists, Gson returns null and cities.size() throws.
                if (jsonString.length() == 0) {
                    ArrayList<Options> mDropDownList = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get("city");
                    if (mDropDownList != null) {
                        ArrayList<City> cityList = new ArrayList<>();
                        for (int i = 0; i < mDropDownList.size(); i++) {
                            City city = new City();
                            city.setId(mDropDownList.get(i).getId());
                            city.setDescription(mDropDownList.get(i).getValue());
                            city.setName(mDropDownList.get(i).getValue());
                            cityList.add(city);
                        }

                        jsonString = new Gson().toJson(cityList);
                    }
                }
                Type listType = new TypeToken<List<City>>() {
                }.getType();
                cities = new Gson().fromJson(jsonString, listType);

                int selectionSet1 = -1;
                // The city list has no placeholder row, so the first matching index is selected
                // directly, without any shift.
                for (int i = 0; i < cities.size(); i++) {
                    // The stored cityId is matched against city ids here.
                    if (cities.get(i).getId().equalsIgnoreCase(mContactPojo.getCityId())) {
                        selectionSet1 = i;
                        break;
                    }
                }

                try {
                    AddContactCityAdapter cityAdapter = new AddContactCityAdapter(getActivity(), cities);
                    citySpinner.setAdapter(cityAdapter);
                    if (selectionSet1 != -1) {
                        citySpinner.setSelection(selectionSet1);
                    }
                } catch (Exception e) {

                }
            }

            // These four setups run inside the same try as the city block. An exception there,
            // such as a missing city list, skips all of them.
            setAreYouEmployedAdapter();
            setSalesCenterAdapter();
            setOrganizationSpinner();
            setNationalityAdapter();

        } catch (Exception e) {

        }


        // Reuses selectionSet as -1 for "no match" before the product pass. The products come from
        // the JSON stored under productList/productArray.
        selectionSet = -1;
        String jsonStringEcollect = getActivity().getSharedPreferences("productList", Context.MODE_PRIVATE).getString("productArray", "");
        ArrayList<Product> productList = new ArrayList<Product>();
        Product product = new Product();
        Gson gson = new Gson();
        try {
            JSONArray jsonArray = new JSONArray(jsonStringEcollect);
            for (int i = 0; i < jsonArray.length(); i++) {
                Product parsedProduct = gson.fromJson(jsonArray.get(i).toString(), Product.class);
                productList.add(parsedProduct);
                if (parsedProduct.getId().equalsIgnoreCase(mContactPojo.getProductId())) {
                    selectionSet = i;
                }
            }

            ProductSpinnerAdapter bankAdapter = new ProductSpinnerAdapter(getActivity(), R.layout.spinnervalue, productList);
            productSpinner.setAdapter(new NothingSelectedSpinnerAdapter(bankAdapter, R.layout.emptylayout, getActivity()));
            if (selectionSet != -1) {
                // The product spinner is wrapped, so the match index is shifted by one. A product
                // found at index 0 selects position 1.
                productSpinner.setSelection(selectionSet + 1);
            }

            selectionSet = -1;
            // Sub-products for preselection come from ContactSearchResultFragment.subProList, and
            // the first matching id wins. If that list is null, the catch skips the sub-product
            // spinner, but the product spinner has already been set.
            for (int i = 0; i < ContactSearchResultFragment.subProList.size(); i++) {
                if (ContactSearchResultFragment.subProList.get(i).getId().equalsIgnoreCase(mContactPojo.getSubProductId())) {
                    selectionSet = i;
                    break;
                }
            }


            SubProductSpinnerAdapter subProductAdapter = new SubProductSpinnerAdapter(getActivity(), R.layout.spinnervalue, ContactSearchResultFragment.subProList);
            subProductSpinner.setAdapter(new NothingSelectedSpinnerAdapter(subProductAdapter, R.layout.emptylayout, getActivity()));
            if (selectionSet != -1) {
                subProductSpinner.setSelection(selectionSet + 1);
            }
        } catch (Exception e) {

        }

        // Each selection resets ValidationHelper.businessTypeListWithId to a single "Select"
        // entry. For a real product with a non-empty id, it requests that product's sub-products,
        // and the reply reaches onTaskCompleted and then loadCategoryData.
        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                Product product = (Product) productSpinner.getSelectedItem();

                ValidationHelper.businessTypeListWithId = new ArrayList<GenericSpinnerData>();
                GenericSpinnerData spinnerData = HelperUtils.createSpinnerData("", "Select");
                ValidationHelper.businessTypeListWithId.add(spinnerData);

                if (product != null) {
                    productId = product.getId();

                    productName = product.getName();

                    try {

                        if (!productId.isEmpty()) {
                            ServerAPIWrapper.getCategoryItemByParentId(activity, productId, currentFragmentContext);
                        }

                    } catch (Exception e) {
                        // If the request cannot be made, for example because productId is null,
                        // the current sub-product list is shown again.
                        loadSubProductData(subProList, position);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        // Only positions above 0 are acted on. The LevelData keys named SubProductName and
        // ProductName store the sub-product id and the product id, and commit writes them
        // synchronously.
        subProductSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        try {
                            SubProduct subProduct = (SubProduct) subProductSpinner.getSelectedItem();

                            if (subProduct != null) {
                                if (position > 0) {
                                    SharedPreferences.Editor leveleditor = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit();
                                    leveleditor.putString("SubProductName", subProduct.getId());
                                    leveleditor.putString("ProductName", productId);
                                    leveleditor.commit();

                                    if (!selectedSubPro.equals(subProduct.getName())) {
                                        selectedSubPro = subProduct.getId();
                                    }

                                }
                            }
                        } catch (Exception e) {

                            String errorMsg = e.getLocalizedMessage();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });

        // Position 0 is the "Select State" row and is ignored. A real state stores its id and name
        // and requests that state's cities, whose reply is handled in onTaskCompleted.
        areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {


                if (position > 0) {
                    try {

                        State state = (State) areaSpinner.getItemAtPosition(position);
                        selectedStateData = state.getId();
                        mStateName = state.getName();
                        ServerAPIWrapper.get_City_Contact(getActivity(), selectedStateData, currentFragmentContext);
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // Index 0 is the "Select City" row when the list came from onTaskCompleted. When the list
        // was built in loadSpinnerData, index 0 is a real city, and this check ignores it as well.
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                if (position > 0) {
                    City city = (City) citySpinner.getItemAtPosition(position);
                    selectedCity = city.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // yes/true shows the organization section and no/false shows the company-name section. Any
        // other value, including the empty placeholder, hides both.
        areYouEmployedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String areyouEmployedStr = (String) areYouEmployedSpinner.getSelectedItem();
                mAreTouEmploye = areyouEmployedStr;
                if (!TextUtils.isEmpty(mAreTouEmploye) && (mAreTouEmploye.equalsIgnoreCase("yes") || mAreTouEmploye.equalsIgnoreCase("true"))) {

                    llOrganization.setVisibility(View.VISIBLE);
                } else {
                    llOrganization.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(mAreTouEmploye) && (mAreTouEmploye.equalsIgnoreCase("no") || mAreTouEmploye.equalsIgnoreCase("false"))) {
                    llCompanyName.setVisibility(View.VISIBLE);
                } else {
                    llCompanyName.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Stores the option id, which changeTextColor sends both as regionId and as branchId.
        SalesCenterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                Options savingBankList = (Options) SalesCenterSpinner.getSelectedItem();

                if (savingBankList != null) {
                    mBranchIDSting = savingBankList.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // Stores the option's label rather than its id, matching setOrganizationSpinner, which
        // preselects by label.
        spinnerOrganization.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                Options organisation = (Options) spinnerOrganization.getSelectedItem();

                if (organisation != null) {
                    mOrganization = organisation.getLabel();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        nationalitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                Options nationality = (Options) nationalitySpinner.getSelectedItem();
                if (nationality != null) {

                    mNationality = nationality.getId();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // The picker opens on today. Calendar months start at 0, hence the +1: 5 March 1990
        // arrives as monthOfYear 2 and shows as "05-03-1990". The same text is converted by
        // DateHelper.getTimeFromDate with the pattern "yyyy-MM-dd'T'HH:mm:ss" and stored in
        // mActionDateFormat.
        nextActionDateEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                        AlertDialog.THEME_HOLO_LIGHT,//3
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                int monthOfYearFinal = monthOfYear + 1;
                                // Building the final string
                                HelperUtils.appendAndSetText(new StringBuilder()
                                                .append((dayOfMonth < 10) ? (Object) HelperUtils.concatStringInt("0", dayOfMonth) : (Object) Integer.valueOf(dayOfMonth))
                                                .append("-"),
                                        (monthOfYearFinal < 10) ? HelperUtils.concatStringInt("0", monthOfYearFinal) : Integer.valueOf(monthOfYearFinal),
                                        "-", year, nextActionDateEditText);
                                mActionDateFormat = DateHelper.getTimeFromDate((dayOfMonth < 10 ? HelperUtils.concatStringInt("0", dayOfMonth) : (dayOfMonth))
                                        + "-" + (monthOfYearFinal < 10 ? HelperUtils.concatStringInt("0", monthOfYearFinal) : monthOfYearFinal) + "-" + year, "yyyy-MM-dd'T'HH:mm:ss");
                            }
                        }, mYear, mMonth, mDay);
                // If setting the limit fails, the dialog is still shown, just without a maximum
                // date.
                try {
                    Calendar today = Calendar.getInstance();
                    int currentMonth = today.get(Calendar.MONTH);
                    // Setting the month to its current value leaves today at the present moment, so
                    // the picker allows no future date.
                    today.set(Calendar.MONTH, currentMonth);
                    datePickerDialog.getDatePicker().setMaxDate(today.getTimeInMillis());
                } catch (Exception e) {
                }

                datePickerDialog.show();

                return;
            }


        });

        // Checking clears the coordinates and shows location_issue until getGPSLocationObject
        // finds a non-zero fix. Unchecking clears them for good, so the payload then carries null
        // coordinates.
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locationButton.isChecked()) {
                    locationButton.setChecked(true);
                    latitude = 0.0;
                    longitude = 0.0;
                    locationButton.setBackgroundResource(R.drawable.location_issue);
                    checkGPSLocation();
                } else {
                    locationButton.setChecked(false);
                    locationButton.setBackgroundResource(R.drawable.location_issue);
                    latitude = 0.0;
                    longitude = 0.0;
                }
            }
        });

        // The touch listener consumes the press: going down dims the button to 0.6, and lifting
        // calls saveContact on the host. The host must be an EditContactActivity or the cast
        // throws. Other actions return false, and the alpha is not restored here.
        saveBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        saveBtn.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        ((EditContactActivity) activity).saveContact();

                        return true;
                }

                return false;
            }
        });
    }

    @SuppressLint("NewApi")
    private void loadSubProductData(List<SubProduct> subProList, int selectedProductPosition) {
        try {
            SubProductSpinnerAdapter subProAdapter = new SubProductSpinnerAdapter(getActivity(), R.layout.spinnervalue, subProList);
            subProductSpinner.setAdapter(subProAdapter);
            subProductSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
            for (int i = 0; i < subProList.size(); i++) {
                if (subProList.get(i).getId().equalsIgnoreCase(mContactPojo.getSubProductId())) {
                    subProductSpinner.setSelection(i);
                    break;
                }
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View view) {
        // Handles only the view-tagged-location button; the other buttons have their own
        // listeners.
        if (view.getId() == R.id.btnViewTaggedLocation) {
            openMapView(latitude, longitude);
        }
    }

    /**
     * Opens a map query for the coordinates with ACTION_VIEW only when both are non-zero.
     * Otherwise it shows a toast.
     */
    private void openMapView(double latitude, double longitude) {

        if (latitude != 0 && longitude != 0) {

            String urimsg = "http://maps.google.com/maps?q=" + latitude + "," + longitude + "(Your location)&iwloc=A&hl=es";
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urimsg));
            startActivity(i);
        } else {
            Toast.makeText(activity, "Location empty...", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Fills the spinner from the yes_no array. Stored yes/true selects index 1 and no/false
     * selects index 2; anything else, or an empty value, selects 0.
     */
    private void setAreYouEmployedAdapter() {
        ArrayList<String> areyouEmployedList = new ArrayList<>();
        String[] yes = getResources().getStringArray(R.array.yes_no);
        areyouEmployedList.addAll(Arrays.asList(yes));

        ServiceTypeAdapter areYouEmployedAdapter = new ServiceTypeAdapter(activity, areyouEmployedList);
        areYouEmployedSpinner.setAdapter(areYouEmployedAdapter);

        if (!TextUtils.isEmpty(mContactPojo.getAreYouEmployed())) {
            String mYes_No = mContactPojo.getAreYouEmployed();
            if (mYes_No.equalsIgnoreCase("yes") || mYes_No.equalsIgnoreCase("true")) {
                areYouEmployedSpinner.setSelection(1);
            } else if (mYes_No.equalsIgnoreCase("no") || mYes_No.equalsIgnoreCase("false")) {
                areYouEmployedSpinner.setSelection(2);
            } else {
                areYouEmployedSpinner.setSelection(0);
            }
        } else {
            areYouEmployedSpinner.setSelection(0);
        }
    }

    /**
     * With no contact, the fields keep their empty defaults. Text fields get "" for empty stored
     * values rather than null.
     */
    private void setContactData() {
        if (mContactPojo != null) {
            // Overwritten by the areaId assignment a few lines below, which is the one that sets
            // the field's final text.
            areaET.setText(HelperUtils.newStringBuilder("").append(mContactPojo.getAreaId()).toString());
            mContactPojo.getPinCode();

            firstNameEt.setText(!TextUtils.isEmpty(mContactPojo.getFirstName()) ? mContactPojo.getFirstName() : "");
            lastNameEt.setText(!TextUtils.isEmpty(mContactPojo.getLastName()) ? mContactPojo.getLastName() : "");
            addressEt.setText(!TextUtils.isEmpty(mContactPojo.getAddressLine1()) ? mContactPojo.getAddressLine1() : "");
            address2Et.setText(!TextUtils.isEmpty(mContactPojo.getAddressLine2()) ? mContactPojo.getAddressLine2() : "");
            campaignNameET.setText(!TextUtils.isEmpty(mContactPojo.getCampaignName()) ? mContactPojo.getCampaignName() : "");

            phoneEt.setText(!TextUtils.isEmpty(mContactPojo.getMobile()) ? mContactPojo.getMobile() : "");
            emailEt.setText(!TextUtils.isEmpty(mContactPojo.getEmail()) ? mContactPojo.getEmail() : "");
            pinCodeEt.setText(!TextUtils.isEmpty(mContactPojo.getPinCode()) ? mContactPojo.getPinCode() : "");
            areaET.setText(!TextUtils.isEmpty(mContactPojo.getAreaId()) ? mContactPojo.getAreaId() : "");

            // The stored date is kept unchanged for sending, while the field shows it converted
            // from "yyyy-MM-dd'T'HH:mm:ss" to "dd-MM-yyyy".
            if (!TextUtils.isEmpty(mContactPojo.getDateofBirth())) {
                mActionDateFormat = mContactPojo.getDateofBirth();
            } else {
                mActionDateFormat = "";
            }
            nextActionDateEditText.setText(!TextUtils.isEmpty(mContactPojo.getDateofBirth()) ? DateHelper.getTimeFromDate(mContactPojo.getDateofBirth(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy") : "");

            editTextCompanyName.setText(!TextUtils.isEmpty(mContactPojo.getCompanyName()) ? mContactPojo.getCompanyName() : "");

            // A coordinate that is not a number makes parseDouble throw. onCreateView swallows
            // that, leaving any assignment already made in place.
            latitude = !TextUtils.isEmpty(mContactPojo.getLatitude()) ? Double.parseDouble(mContactPojo.getLatitude()) : 0.0;
            longitude = !TextUtils.isEmpty(mContactPojo.getLongitude()) ? Double.parseDouble(mContactPojo.getLongitude()) : 0.0;
            if (latitude != 0 && longitude != 0) {
                locationButton.setBackgroundResource(R.drawable.location_selected);
            }


        }
    }

    private void setNationalityAdapter() {
        Options[] mNationalityArray = new Options[0];
        ArrayList<Options> mOptionsList = new ArrayList<Options>();
        Options options = new Options();
        options.setValue("Please Select");
        options.setLabel("Please Select");
        mOptionsList.add(options);

        // The empty array is only replaced when a "nationality" list exists. Without one, only the
        // placeholder is shown.
        if (FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get("nationality") != null) {
            ArrayList<Options> nationalityDropDownList = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get("nationality");
            mNationalityArray = new Options[nationalityDropDownList.size()];
            for (int i = 0; i < nationalityDropDownList.size(); i++) {
                mNationalityArray[i] = nationalityDropDownList.get(i);
            }

        }
        mOptionsList.addAll(Arrays.asList(mNationalityArray));
        UmeedGenericAdapter salesCenterAdapter = new UmeedGenericAdapter(activity, R.layout.spinnervalue, mOptionsList);
        nationalitySpinner.setAdapter(salesCenterAdapter);
        nationalitySpinner.setClickable(true);

        // Selection falls back to 0 for each non-matching entry and stops at the first option
        // whose id equals the stored nationality id. Options without an id are skipped.
        if (!mOptionsList.isEmpty()) {
            for (int i = 0; i < mOptionsList.size(); i++) {
                if (mOptionsList.get(i).getId() != null && mOptionsList.get(i).getId().equalsIgnoreCase(mContactPojo.getNationalityId())) {
                    nationalitySpinner.setSelection(i);
                    break;
                } else {
                    nationalitySpinner.setSelection(0);
                }
            }

        } else {

            nationalitySpinner.setSelection(0);
        }


    }

    /**
     * The list may be empty if the server sent no "organization" options. In that case no
     * placeholder exists, and setSelection(0) has nothing to select.
     */
    private void setOrganizationSpinner() {
        ArrayList<Options> organisationList = getDropDownData("organization");

        UmeedGenericAdapter organizationAdapter = new UmeedGenericAdapter(activity, R.layout.spinnervalue, organisationList);
        spinnerOrganization.setAdapter(organizationAdapter);

        if (organisationList != null && !organisationList.isEmpty()) {
            for (int i = 0; i < organisationList.size(); i++) {
                // The match uses the option label, which the organization listener stores.
                if (organisationList.get(i).getLabel() != null && organisationList.get(i).getLabel().equalsIgnoreCase(mContactPojo.getOrganization())) {
                    spinnerOrganization.setSelection(i);
                    break;
                } else {
                    spinnerOrganization.setSelection(0);
                }
            }
        } else {
            spinnerOrganization.setSelection(0);
        }


    }

    /**
     * Same pattern as setNationalityAdapter, but it uses the "region" options and matches them
     * against the stored branch id.
     */
    private void setSalesCenterAdapter() {
        Options[] salesCenterArray = new Options[0];
        ArrayList<Options> mOptionsList = new ArrayList<Options>();
        Options options = new Options();
        options.setValue("Please Select");
        options.setLabel("Please Select");
        mOptionsList.add(options);

        if (FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get("region") != null) {
            ArrayList<Options> salesCenterDropDown = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get("region");
            salesCenterArray = new Options[salesCenterDropDown.size()];
            for (int i = 0; i < salesCenterDropDown.size(); i++) {
                salesCenterArray[i] = salesCenterDropDown.get(i);
            }

        }
        mOptionsList.addAll(Arrays.asList(salesCenterArray));
        UmeedGenericAdapter salesCenterAdapter = new UmeedGenericAdapter(activity, R.layout.spinnervalue, mOptionsList);
        SalesCenterSpinner.setAdapter(salesCenterAdapter);
        SalesCenterSpinner.setClickable(true);

        if (!mOptionsList.isEmpty()) {
            for (int i = 0; i < mOptionsList.size(); i++) {
                if (mOptionsList.get(i).getId() != null && mOptionsList.get(i).getId().equalsIgnoreCase(mContactPojo.getBranchId())) {
                    SalesCenterSpinner.setSelection(i);
                    break;
                } else {
                    SalesCenterSpinner.setSelection(0);
                }
            }

        } else {

            SalesCenterSpinner.setSelection(0);
        }
    }

    public void myData() {
    }

    /**
     * Stops at the first failure, colours its label red and shows an alert. Mobile comes first:
     * fewer than 10 characters, such as "98765", fails, and then a leading zero, such as
     * "0987654321", fails. Email is optional, but when present it must pass both
     * EmailValidationHelper and domainValidate.
     */
    public boolean validationFields() {
        boolean isValid = true;
        String email = emailEt.getText().toString();
        String mobile = phoneEt.getText().toString();

        if (mobile != null && mobile.length() < 10) {
            phoneTv.setTextColor(RED);
            isValid = false;
            CommonHelper.showCustomAlert(getActivity().getApplicationContext(), getActivity().getLayoutInflater(), TAG, "Mobile number should be 10 digits only");
            return isValid;
        } else if (mobile.startsWith("0")) {
            phoneTv.setTextColor(RED);
            isValid = false;
            CommonHelper.showCustomAlert(getActivity().getApplicationContext(), getActivity().getLayoutInflater(), TAG, "Mobile number should not start with zero");
            return isValid;
        }

        if (email != null && (!email.equalsIgnoreCase(""))) {
            if (!EmailValidationHelper.isValidEmail(email)) {
                emailTv.setTextColor(RED);
                phoneTv.setTextColor(BLACK);
                isValid = false;

                CommonHelper.showCustomAlert(getActivity().getApplicationContext(), getActivity().getLayoutInflater(), TAG, "Please enter valid Email Id");
                return isValid;
            } else {
                boolean domainValidate = domainValidate(email);
                if (!domainValidate) {

                    emailTv.setTextColor(RED);
                    phoneTv.setTextColor(BLACK);
                    isValid = false;
                    CommonHelper.showCustomAlert(getActivity().getApplicationContext(), getActivity().getLayoutInflater(), TAG, "Please enter valid Email Id");
                    return isValid;
                }
            }
        } else {
            emailTv.setTextColor(BLACK);
            phoneTv.setTextColor(BLACK);
        }

        return isValid;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.length() == 6) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            productSpinner.requestFocus();
        }

    }

    /**
     * Resets the text fields and puts the spinners back to position 0. The coordinates, the stored
     * selection fields and the organization and employment spinners are left as they are.
     */
    public void clearData() {
        citySpinner.setSelection(0);
        SalesCenterSpinner.setSelection(0);
        nationalitySpinner.setSelection(0);
        productSpinner.setSelection(0);
        subProductSpinner.setSelection(0);
        firstNameEt.setText("");
        lastNameEt.setText("");
        addressEt.setText("");
        phoneEt.setText("");
        emailEt.setText("");
        pinCodeEt.setText("");
        address2Et.setText("");
        areaET.setText("");
        areaSpinner.setSelection(0);
        campaignNameET.setText("");
    }

    @Override
    public void onTaskCompleted(String url, String jsonString, int responseCode) {
        // Routes by URL: category replies refill the sub-products, and every other reply is
        // treated as a city list for the chosen state.
        if (url.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
            loadCategoryData(url, jsonString, responseCode);
        } else {
            // Non-success city replies are ignored. On success, the raw JSON is cached under
            // prefcitylist/citylist for loadSpinnerData to read, and the static cities list holds
            // the entries without a placeholder.
            if (responseCode == 200 || responseCode == 201) {
                try {
                    Type listType = new TypeToken<List<City>>() {
                    }.getType();
                    cities = new Gson().fromJson(jsonString, listType);

                    City City = new City();
                    City.setId("");
                    City.setName("Select City");
                    // The displayed list gets a "Select City" row with id "" at position 0, which
                    // the city listener skips.
                    ArrayList<City> cityList = new ArrayList<>();
                    cityList.add(City);
                    cityList.addAll(cities);

                    //save in shred pref
                    SharedPreferences data = getActivity().getSharedPreferences("prefcitylist", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = data.edit();
                    editor.putString("citylist", jsonString);
                    editor.commit();

                    AddContactCityAdapter cityAdapter = new AddContactCityAdapter(getActivity(), cityList);
                    citySpinner.setAdapter(cityAdapter);

                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Reads the form and builds the payload without checking any values, so callers that need
     * checks run validationFields separately. The campaign text typed here becomes the final
     * campaignName.
     */
    public AddContactPojo validate() {
        String strFstName = firstNameEt.getText().toString();
        String strLstName = lastNameEt.getText().toString();
        String strAdress = addressEt.getText().toString();
        String strMobileNo = phoneEt.getText().toString();
        String strCampaignName = campaignNameET.getText().toString();

        AddContactPojo addContactPojo = changeTextColor(strFstName, strLstName, strMobileNo, strCampaignName);

        return addContactPojo;
    }
}
