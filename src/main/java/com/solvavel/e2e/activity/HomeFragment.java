/*
 * Runs the app's home screen. It restores the logged-in agent and profile, lays out a two-column
 * grid of features and a set of touch-driven buttons, binds a GPS service for the agent's
 * coordinates, and starts the master-data requests that later screens read. Requests go through
 * ServerAPIWrapper with this fragment as the callback, and onTaskCompleted handles the replies: it
 * picks a branch from the tag and status, parses the JSON with Gson, and then fills static lists
 * in ValidationHelper and LevelSeparateHelper, writes shared preferences or the DAO, or opens the
 * next screen. Several actions run in two halves: a button sets a flag such as isFromAddLead or
 * openAddLead and sends a request, and the reply reads that flag to choose where to go. Much of
 * the state is static, so other screens share it and it outlives this fragment instance.
 */
package com.solvavel.e2e.activity;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.activity.ProfileSettingsActivity;
import com.solvavel.commons.constants.CommonConstants;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.helper.StateDistrictCityHelper;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.notification.ShareExternalServer;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.commons.pojo.ResponsibilityInfos;
import com.solvavel.commons.pojo.User;
import com.solvavel.commons.security.ObscuredSharedPreferences;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel2Fragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueMainActivity;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.adapters.HomeGridRecyclerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.GetMasterFieldsHelper;
import com.solvavel.e2e.helper.LevelSeparateHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.insurance.Insurance_Helper;
import com.solvavel.e2e.interfaces.OnFetchUserLocation;
import com.solvavel.e2e.pojo.Area;
import com.solvavel.e2e.pojo.BankNamePojo;
import com.solvavel.e2e.pojo.BranchHub;
import com.solvavel.e2e.pojo.BranchPrefenceId;
import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.Country;
import com.solvavel.commons.pojo.DeviceGCMRegistration;
import com.solvavel.e2e.pojo.DropdownArrayPojo;
import com.solvavel.e2e.pojo.FIRINputJson;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LeadSource;
import com.solvavel.e2e.pojo.MachineDealerNamePojo;
import com.solvavel.e2e.pojo.MachineManufacturePojo;
import com.solvavel.e2e.pojo.MachineModelName;
import com.solvavel.e2e.pojo.MachineTypePojo;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.State;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.response.AssignedApplicationResponse;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.activity.IssueReceiptActivity;
import com.solvavel.ecollectCF.activity.MyAccountsMainActivity;
import com.solvavel.ecollectCF.activity.MyCollectionsSingleSelectionActivity;
import com.solvavel.ecollectCF.activity.MyPerformanceSupervisor;
import com.solvavel.ecollectCF.activity.MyTripActivity;
import com.solvavel.ecollectCF.activity.OfflineStatus;
import com.solvavel.ecollectCF.activity.SearchAccountActivity;
import com.solvavel.ecollectCF.activity.TodaysPtpActivity;
import com.solvavel.ecollectCF.activity.TopTenAccountActivity;
import com.solvavel.ecollectCF.autosync.WorkerNotification;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.Bank;
import com.solvavel.ecollectCF.pojo.MaxLimit;
import com.solvavel.ecollectCF.pojo.ProductGroup;
import com.solvavel.ecollectCF.pojo.Receipt;
import com.solvavel.ecollectCF.pojo.TodaysPTP;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.pojo.KynGeoLocPojo;
import com.solvavel.geoLocation.pojo.UserAgent;
import com.solvavel.geoLocation.service.GPSService2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tvi.webrtc.ContextUtils;

import unnamed.HelperUtils;

/**
 * Acts as the callback for text replies (onTaskCompleted), file replies (onFileRequestCompleted),
 * location results and grid taps, so one instance receives the results of the requests it starts
 * with currentFragmentContext.
 */
public class HomeFragment extends Fragment implements OnTaskCompleted, OnFetchUserLocation, HomeGridRecyclerAdapter.ItemClickListener, OnFileRequestCompleted{

    public static int AREA_PIN_CODE;
    private static final String FEATURE_MYRECEIPT = "My Receipts";
    private static final String FEATURE_ISSUERECEIPT = "Issue Receipt";
    private static final String FEATURE_MYCOLLECTION = "";
    private static final String FEATURE_SEARCHACCOUNT = "";
    private static final String FEATURE_TODAYSPTP = "";
    private static final String FEATURE_TOPTENACCOUNTS = "";
    private final String TAG = "HomeFragment";
    /**
     * Prefix for the alert shown when the disposition group request returns an unexpected status;
     * a status of 500 gives the message "Error Code: 500".
     */
    private final String ERROR_MESS = "Error Code: ";
    /**
     * Static, so the agent loaded here is visible to other classes. It is filled from CommonDAO,
     * may be replaced by the user stored in the TokenDetails preferences, and then takes its name,
     * role and user name from profileDetails. Later steps use getUser_name() as the key for the
     * login date, receipts and limits.
     */
    public static User agentObj;
    /**
     * Static profile read from the ProfileDetails preferences. firstRole, the welcome text and the
     * today's-PTP store all read it, and it becomes null when nothing has been stored.
     */
    public static ProfileDetails profileDetails;
    private Activity activity;
    private ProgressDialog dialog;
    /**
     * The add-lead, appointment and contact buttons set these before a product list request, and
     * the GET_PRODUCTS reply reads them to decide which screen to open. They are not reset after
     * use, so an earlier true value still applies to a later reply.
     */
    private boolean isFromAddLead = false, isFromMyAppointments = false, isFromContacts = false;
    private Button kynActivity;
    /**
     * Holds this fragment. It is assigned in initializeAllViews, which runs before any request in
     * onCreateView, and is passed as the reply target to the ServerAPIWrapper calls.
     */
    private Fragment currentFragmentContext;
    private RecyclerView recyclerView;
    private TextView welcomeUserName, userRole;
    private TextView countTV;
    private Button addLeadBtn, profileSettingsBtn, profileSettingsBtn1, myAppointments, productPrograms, myIncentives,
            nearestBranchButton, nearestBranchButon2, help, contact,
            issueReportsLandingLayout, myReceiptsBtn, myLeadBtn, uploadDocBtn,
            kynButton1, kynButton2, cashWithdrawalBtn, emiButton, myTripBtn, myQueueButton;
    private LinearLayout kynButton3;
    private Product[] productList;
    private UserAgent[] userAgentsList;
    private TextView buildVersionName;
    private HomeGridRecyclerAdapter adapter;
    /**
     * Grid tiles in the order of R.array.home_titles; the item at index 6 carries the count of
     * today's appointments.
     */
    private List<HomeGridRecyclerAdapter.GridItems> list;
    private OnFetchUserLocation mFetchUserLocation;
    /**
     * Count of today's appointments as text, taken from the length of the reply array.
     */
    private String appointmentLength = "";


    //for KYN functionality
    private ArrayList<KynGeoLocPojo> geoLocationLeadPojoList;
    /**
     * Map coordinates built from geoLocationLeadPojoList in the same order and stored as JSON in
     * the TripDetails_KYN preferences.
     */
    private ArrayList<LatLng> mapLatLongList;
    //..............

    //For enCollect

    public static List<State> states;
    /**
     * Filled by extractDataFromCountyJson. extractDataFromCityJson loops over it, so the country
     * reply has to be parsed before the city reply is handled.
     */
    private List<Country> countries;
    private List<City> cities;
    private List<LeadSource> leadSources;
    private List<Area> areas;
    private List<BankNamePojo> bankNameList;
    private List<MachineDealerNamePojo> machineDealerNameList;
    private List<MachineManufacturePojo> machineManufactureList;

    private List<MachineModelName> machineModelNameList;
    private List<MachineTypePojo> machineTypeList;

    /**
     * Raw body of the disposition group reply, passed along with groupList and codeList each time
     * a disposition code reply is stored.
     */
    private String groupListJson;
    /**
     * groupList gets the id of each disposition group in the order its code request was sent, and
     * codeList gets each disposition code reply body as it arrives. loadptpdatafortoday recreates
     * both before the group request goes out.
     */
    private ArrayList<String> groupList, codeList;
    /**
     * Static list of banks, rebuilt on each successful bank details reply.
     */
    public static ArrayList<Bank> bankArrayList;
    private ArrayList<String> bankNamesList;
    private CustomTextView footerTV;

    public static ArrayList<Boolean> firstatus = new ArrayList<>();
    public static ArrayList<Integer> firsavedValue = new ArrayList<>();
    /**
     * Background task that shares the registration id; it sets this field back to null when it
     * finishes.
     */
    private AsyncTask<Void, Void, String> shareRegidTask;
    private String regId;
    private DeviceGCMRegistration deviceGCMRegistration;
    private ShareExternalServer appUtil;

    private ImageView myBankLogo;

    public OnFileRequestCompleted OnFileRequestCompleted;

    /**
     * Static map from product group name to id. loadEnCollectView creates it empty and the product
     * group reply fills it; the placeholder name maps to an empty id.
     */
    public static HashMap<String, String> productandIdHashTable;

    /**
     * Area descriptions from the last area reply, in the same order as areaListWithId but without
     * its leading "Select" entry, so index i here matches index i + 1 there.
     */
    public static ArrayList<String> areaListForAutoComplete;
    /**
     * Replaced with a new random UUID each time loadEnSourece runs, that is, each time the view is
     * created.
     */
    public static String autoGeneratedLeadId = "";
    private com.solvavel.ecollectCF.dao.EcollectDAO eDao;

    public static boolean isGPSEnabled = false;
    /**
     * Static request to open the add-lead flow. While it is true, the next call of
     * onTaskCompleted, whatever its tag, clears it and calls startAddLead.
     */
    public static boolean openAddLead = false;
    /**
     * Agent coordinates from the GPS service's current fix. They stay 0.0 until
     * getGPSLocationObject gets a non-null current location, and constructKynJson and the KYN
     * reply read them.
     */
    public static double loginLat, loginLon;
    public static List<String> ptptimelist;
    private ToggleButton logOut;
    /**
     * Static guard so the Firebase registration and the area list, FIR dropdown and branch
     * requests in loadEnSourece go out once per process. It turns true as soon as the requests are
     * sent, not when replies arrive, and this class does not reset it.
     */
    public static boolean isAPICalled;
    private EcollectDAO dao;
    private LinearLayout myQueuempty, myleadempty, profileEmpty, profileEmpty1,
            emptyy, addempty;
    private Intent geoLocation;
    private Button btnGeoLocation;
    /**
     * Product groups from the last product group reply, headed by a placeholder entry with an
     * empty id.
     */
    private ArrayList<ProductGroup> productGroupList;


    /**
     * creating new fragment instance
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    public HomeFragment() {
    }

    /**
     * obtaining context reference
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attach context is kept as the host activity for dialogs, preferences and intents;
        // loadEnCollectView later reassigns it from getActivity().
        activity = (Activity) context;
        CommonHelper.hideKeyboard(activity);
    }

    /**
     * here views are inflated
     */
    @SuppressLint("HandlerLeak")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.landing, container, false);

        // initialize user information from local database
        initilizeUserDetails();

        // Views are found before setupAdapter and the listener methods, which use recyclerView and
        // the buttons. This call also sets currentFragmentContext for the requests made further
        // down.
        initializeAllViews(view);

        getValuesFromSharedPref();
        setupAdapter();

        // Exposes this fragment through the public OnFileRequestCompleted field, so file replies
        // can reach onFileRequestCompleted.
        OnFileRequestCompleted = this;
        // Binding is asynchronous and the coordinates are read only in onServiceConnected, so
        // loginLat and loginLon may still be 0.0 when the requests below are built.
        startGPSService();
        mFetchUserLocation = this;

        // The three setup steps share one try, so an exception in welcomeUserNameSet skips the
        // button listeners set up after it.
        try {
            welcomeUserNameSet();
            onTouchButtonsListners();
            clickListener();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sets eDao, which the disposition, address type and document type replies started by
        // loadptpdatafortoday are stored through.
        loadEnCollectView();

        loadptpdatafortoday();

        loadEnSourece();

        return view;
    }


    private void loadEnCollectView() {

        // A VmPolicy built with no detect calls turns off every VM-level StrictMode check for the
        // whole process, including the file URI exposure check that Android applies by default for
        // newer target SDKs.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        activity = getActivity();

        try {
            // setMaxLimtData below needs eDao, and so do the disposition, address type and
            // document type reply handlers, which store through it.
            eDao = com.solvavel.ecollectCF.dao.EcollectDAO.getInstance(activity);
            syncIfNoReceiptsFound();
            // The bank details reply also starts the today's-PTP request, so that chain begins
            // here.
            com.solvavel.ecollectCF.connection.ServerAPIWrapper.getBankDetailsAPI(this);
            loadBankIcon();
            // Recreated empty on each view creation, so names from an earlier product group reply
            // are dropped.
            productandIdHashTable = new HashMap<String, String>();
            StateDistrictCityHelper.readJson(getContext());

        } catch (Exception e) {
            e.printStackTrace();
        }
        EcollectHelper.currentActivityName = getActivity();

        // Stores the fixed receipt limits for the current user. It sits outside the try, so it
        // relies on eDao and agentObj being set.
        setMaxLimtData();

        // Clears the cached receipt, search and trail lists, then resets the group-trail flag. An
        // exception at any step is swallowed and leaves the later steps undone.
        try {
            ((ApplicationHelper) getContext()).getMyReceiptList().clear();
            ((ApplicationHelper) getContext()).getMySearchAccountList().clear();
            ((ApplicationHelper) getContext()).getAccountDetailsListForUpdateTrail().clear();
            ((ApplicationHelper) getContext()).getMySearchGroupList().clear();
            ((ApplicationHelper) getContext()).getMySearchGroupAccountList().clear();
            CommonConstants.IS_GROUP_TRAIL = false;
        } catch (Exception e) {

        }

    }

    /**
     * States and today's appointments are requested on every view creation. The requests after
     * them are one-time requests guarded by isAPICalled.
     */
    private void loadEnSourece() {
        try {
            ServerAPIWrapper.get_States(activity, currentFragmentContext);
            // Its reply (GET_TODAYS_APPOINTMENT) updates the appointment count and chains the
            // upcoming-months request.
            ServerAPIWrapper.getTodaysAppointment(activity, currentFragmentContext);
        } catch (Exception e) {
            HelperUtils.logError("Message: ", e);
        }

        dao = EcollectDAO.getInstance(activity);
        autoGeneratedLeadId = UUID.randomUUID().toString();
        // Because isAPICalled is static, recreating the fragment, for example on rotation, skips
        // these requests.
        if (!isAPICalled) {

            try {
                registerUser();
            } catch (IllegalStateException e) {
                // No FirebaseApp: the build carries no Firebase configuration (google_app_id).
                HelperUtils.logError("Message: ", e);
            }
            ServerAPIWrapper.getAreaList(getActivity(), currentFragmentContext);
            ServerAPIWrapper.getAllFirDropDowns(getActivity(), createFirJson(), currentFragmentContext);
            ServerAPIWrapper.getBranchDetails(getActivity(), currentFragmentContext);
            isAPICalled = true;

        }
        ValidationHelper.getListOfValidations();
    }

    /**
     * Compresses the bitmap as PNG and returns the bytes as Base64. The quality value 100 is
     * ignored because PNG is lossless, and the DEFAULT flag inserts line breaks every 76
     * characters. onFileRequestCompleted uses it to store the downloaded bank icon as a preference
     * string.
     */
    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Serializes a default FIRINputJson with Gson as the body of the FIR dropdown request. If
     * serialization throws, the empty string is returned and still sent.
     */
    private String createFirJson() {
        String jsonStr = "";
        try {
            FIRINputJson obj = new FIRINputJson();
            Gson gson = new Gson();
            jsonStr = gson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    private void loadBankIcon() {
        SharedPreferences pref = getContext().getSharedPreferences("bankLogo", Context.MODE_PRIVATE);
    }

    /**
     * initializing all views and variables
     *
     * @param view
     */
    private void initializeAllViews(View view) {

        // Set here so the later ServerAPIWrapper calls in this class receive this fragment as the
        // reply target.
        currentFragmentContext = this;
        recyclerView = view.findViewById(R.id.rvNumbers);
        logOut = view.findViewById(R.id.issuereceiptlogout);
        welcomeUserName = view.findViewById(R.id.welcomeUserNames);
        userRole = view.findViewById(R.id.userRole);
        addLeadBtn = view.findViewById(R.id.addlead);
        profileSettingsBtn = view.findViewById(R.id.profilesettingsButton);
        profileSettingsBtn1 = view.findViewById(R.id.profilesettingsButton1);
        myAppointments = view.findViewById(R.id.myAppointmentsButton);
        productPrograms = view.findViewById(R.id.productSchemesButton);
        myIncentives = view.findViewById(R.id.myPerofrmance);
        help = view.findViewById(R.id.helpButton);
        contact = view.findViewById(R.id.contactButton);
        myLeadBtn = view.findViewById(R.id.myleadbtn);
        uploadDocBtn = view.findViewById(R.id.uploadDocBtn);
        countTV = view.findViewById(R.id.appointmentsCountTV);
        btnGeoLocation = view.findViewById(R.id.btnGeoLocation);
        buildVersionName = view.findViewById(R.id.buildVersionName);
        // The build label shown is a fixed string, not read from the package info.
        buildVersionName.setText("ENC-Client.1.1.4V");
        myBankLogo = view.findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, getActivity());

        myTripBtn = view.findViewById(R.id.myTripBtn);
        myQueueButton = view.findViewById(R.id.myQueueHomeId);
        emiButton = view.findViewById(R.id.emiHomeButton);
        addempty = view.findViewById(R.id.addEmpty);
        myleadempty = view.findViewById(R.id.myleadEmpty);
        profileEmpty = view.findViewById(R.id.profileEmpty);
        kynButton2 = view.findViewById(R.id.kynHomePage2);
        nearestBranchButton = view.findViewById(R.id.findNearestBranch);
        nearestBranchButon2 = view.findViewById(R.id.findNearestBranch2);
        emptyy = view.findViewById(R.id.queueemptyy);
        footerTV = view.findViewById(R.id.footerTV);
        // A failure to fill the footer with the date and time is ignored, so the rest of the view
        // setup goes on.
        try {
            AppUtils.setDateandTime(footerTV, activity);
        } catch (Exception e) {

        }
    }

    /**
     * initializing user details
     */
    private void initilizeUserDetails() {

        // When CommonDAO gives no instance, agentObj keeps whatever value the static field already
        // had, possibly from an earlier fragment.
        if (CommonDAO.getInstance(activity) != null) {
            agentObj = CommonDAO.getInstance(activity).getAgentDetails();
        }


    }


    //fetch values from shared preference
    private void getValuesFromSharedPref() {

        Gson gson = new Gson();

        try {
            SharedPreferences prefs = activity.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE);
            String tokenStr = prefs.getString("tokenDetails", "");
            // With no stored token, fromJson returns null and the database value from
            // initilizeUserDetails is kept.
            User tokenUser = gson.fromJson(tokenStr, User.class);
            if (tokenUser != null)
                agentObj = tokenUser;
            // toString() is only a probe: with no agent from either source it throws
            // NullPointerException, which the empty catch absorbs.
            agentObj.toString();
        } catch (Exception e) {
        }

        try {
            SharedPreferences prefs = activity.getSharedPreferences("ProfileDetails", Context.MODE_PRIVATE);
            String profileStr = prefs.getString("profileDetails", "");
            // getString falls back to "" rather than null, and Gson turns "" into null, so with
            // nothing stored the static profile becomes null.
            if (profileStr != null)
                profileDetails = gson.fromJson(profileStr, ProfileDetails.class);

            if (profileDetails != null)
                profileDetails.toString();
        } catch (Exception e) {
        }
    }

    private void welcomeUserNameSet() {

        if (profileDetails != null) {


            if (agentObj != null) {
                if (profileDetails.getFullName() != null) {
                    // Upper-cases only the first letter and keeps the rest as stored: a full name
                    // "abc def" becomes "Welcome Abc def".
                    welcomeUserName.setText("Welcome " + profileDetails.getFullName().substring(0, 1).toUpperCase() + profileDetails.getFullName().substring(1, profileDetails.getFullName().length()) + "");
                } else {
                    welcomeUserName.setText("Welcome ");
                }
            }

            try {
                // The role label comes from the first responsibility's description, while
                // firstRole reads the first responsibility's role field; they are separate values.
                List<ResponsibilityInfos> responsibilityInfosList = profileDetails.getResponsibilityInfos();
                if (responsibilityInfosList != null) {
                    // get(0) on an empty list throws; the catch absorbs it and the role label
                    // stays unset.
                    ResponsibilityInfos responsibilityInfos = responsibilityInfosList.get(0);

                    if (responsibilityInfos != null) {
                        agentObj.setRole(responsibilityInfos.getDescription());
                        userRole.setText("[ " + agentObj.getRole() + " ]");
                    }
                }
            } catch (Exception e) {
            }


            // The profile's name and primary e-mail overwrite the agent's name and user name, so
            // the e-mail becomes the user name that later DAO lookups use as a key.
            agentObj.setFullName(profileDetails.getFullName());
            agentObj.setUser_name(profileDetails.getPrimaryEMail());

        }
    }


    /*
    For Setting up recyclerView to display grid
 */
    private void setupAdapter() {
        // Two columns, one tile per title. Images and titles are read from two parallel resource
        // arrays by the same index, and a tile's index is the position onItemClick switches on.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        list = new ArrayList<>();

        TypedArray imgs = getResources().obtainTypedArray(R.array.home_images);
        String[] myList = getResources().getStringArray(R.array.home_titles);

        for (int i = 0; i < myList.length; i++) {
            HomeGridRecyclerAdapter.GridItems item = new HomeGridRecyclerAdapter.GridItems();
            // Falls back to 0, meaning no image resource, when the image array is shorter than the
            // title array.
            item.setImage(imgs.getResourceId(i, 0));
            item.setText(myList[i]);
            item.setCount(0);
            list.add(i, item);
        }

        adapter = new HomeGridRecyclerAdapter(activity, list);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        // Turns off the layout manager's measurement cache, so items are measured again on each
        // layout pass.
        recyclerView.getLayoutManager().setMeasurementCacheEnabled(false);
        // Applies the stored locale to the activity before the posted refresh below redraws the
        // tiles.
        ApplicationHelper.localeManager.setLocale(activity);
        // Posting runs the refresh on a later main-thread message, after onCreateView has returned
        // the view.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                recyclerView.invalidate();
            }
        });

    }


    /**
     * Compares the last login date stored for this user with today's date. An empty stored date
     * counts as first login: the date is saved, the disposition, address type and document type
     * lists are requested, and a periodic notification worker is queued. A different non-null date
     * repeats the three requests and saves today's date. A null or matching date does nothing.
     */
    private void loadptpdatafortoday() {
        try {

            // Recreated before the requests because the disposition replies append to them.
            groupList = new ArrayList<>();
            codeList = new ArrayList<>();

            String prevLoginDate = com.solvavel.ecollectCF.dao.EcollectDAO.getInstance(activity).getLoginDate(agentObj.getUser_name());
            // The pattern must match the one used when the date was stored, since equalsIgnoreCase
            // compares the text.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
            Date dateObj = new Date();
            String currentDate = formatter.format(dateObj);

            if (prevLoginDate != null && prevLoginDate.equalsIgnoreCase("")) {
                try {

                    com.solvavel.ecollectCF.dao.EcollectDAO.getInstance(activity).storeLoginDate(currentDate, agentObj.getUser_name());
                    com.solvavel.ecollectCF.connection.ServerAPIWrapper._getDispCodeGroup(currentFragmentContext, "");
                    com.solvavel.ecollectCF.connection.ServerAPIWrapper.getAddressType(activity, currentFragmentContext, "");
                    com.solvavel.ecollectCF.connection.ServerAPIWrapper.getDocumentType(activity, currentFragmentContext, "");
                    // Runs WorkerNotification every 20 minutes with no constraints; WorkManager's
                    // minimum period is 15 minutes. enqueue adds a new periodic request on each
                    // call, so the call sits only on the first-login path.
                    PeriodicWorkRequest notification = new PeriodicWorkRequest.Builder(WorkerNotification.class, 20, TimeUnit.MINUTES).setConstraints(Constraints.NONE).build();
                    WorkManager.getInstance(getActivity()).enqueue(notification);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                agentObj.getUser_name();
                if (prevLoginDate != null && !prevLoginDate.equalsIgnoreCase(currentDate)) {
                    com.solvavel.ecollectCF.connection.ServerAPIWrapper._getDispCodeGroup(currentFragmentContext, "");
                    com.solvavel.ecollectCF.connection.ServerAPIWrapper.getAddressType(activity, currentFragmentContext, "");
                    com.solvavel.ecollectCF.connection.ServerAPIWrapper.getDocumentType(activity, currentFragmentContext, "");
                    com.solvavel.ecollectCF.dao.EcollectDAO.getInstance(activity).storeLoginDate(currentDate, agentObj.getUser_name());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
       For handling onClick and onTouch listeners of all the button views
    */
    private void onTouchButtonsListners() {

        // Clears the lead summary preferences and the static counters of MyLeadLevel2Fragment, and
        // empties the document type and machine lists. It then requests countries, states and
        // cities and switches the Home pager to page 2.
        myLeadBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        myLeadBtn.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        myLeadBtn.setAlpha((float) 1);
                        SharedPreferences pref = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.clear();
                        editor.commit();

                        UmeedLevelSeparateHelper.countMap = new HashMap<>();
                        MyLeadLevel2Fragment.countAdd = 0;
                        MyLeadLevel2Fragment.enableFirBtn = false;
                        MyLeadLevel2Fragment.countAdd = 0;
                        MyLeadLevel2Fragment.firstatus = new ArrayList<>();
                        MyLeadLevel2Fragment.firsavedValue = new ArrayList<>();
                        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                        clearMachineModelValues();
                        // The country reply itself sends another state request, so this handler
                        // requests states twice.
                        ServerAPIWrapper.getCountries(getActivity(), currentFragmentContext);
                        ServerAPIWrapper.getStates(getActivity(), currentFragmentContext);
                        ServerAPIWrapper.getCities(activity, currentFragmentContext);
                        ((Home) getActivity()).setPage(2);
                        return true;
                    }
                }
                return false;
            }
        });
   
// Same reset as the my-lead button, but for MyQueueLevel2Fragment's static state, and it opens
// MyQueueMainActivity instead of switching pages.
myQueueButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        myQueueButton.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        myQueueButton.setAlpha((float) 1);
                        SharedPreferences pref = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.clear();
                        editor.commit();

                        UmeedLevelSeparateHelper.countMap = new HashMap<>();
                        MyQueueLevel2Fragment.countAdd = 0;
                        MyQueueLevel2Fragment.enableFirBtn = false;
                        MyQueueLevel2Fragment.countAdd = 0;
                        MyQueueLevel2Fragment.firstatus = new ArrayList<>();
                        MyQueueLevel2Fragment.firsavedValue = new ArrayList<>();
                        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                        clearMachineModelValues();
                        ServerAPIWrapper.getCountries(activity, currentFragmentContext);
                        ServerAPIWrapper.getStates(activity, currentFragmentContext);
                        ServerAPIWrapper.getCities(activity, currentFragmentContext);
                        startActivity(new Intent(activity, MyQueueMainActivity.class));

                        return true;
                    }
                }
                return false;
            }
        });


        profileSettingsBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        profileSettingsBtn.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        profileSettingsBtn.setAlpha((float) 1);
                        // moveTaskToBack(false) moves the task only when this activity is the root
                        // of its task; otherwise it does nothing.
                        activity.moveTaskToBack(false);
                        startActivity(new Intent(activity, ProfileSettingsActivity.class));
                        return true;
                    }
                }
                return false;
            }
        });


        kynButton2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        kynButton2.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {

                        kynButton2.setAlpha((float) 1);

                        // Sends the current loginLat and loginLon; the GET_KYN reply opens the
                        // neighbourhood screen.
                        ServerAPIWrapper.getKynDetails(activity, constructKynJson(), currentFragmentContext);
                        return true;
                    }
                }
                return false;
            }
        });


        // This listener also handles move, cancel, hover and scroll events: they restore full
        // alpha and consume the event but do not launch anything. An ACTION_UP that follows a move
        // still launches.
        nearestBranchButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        nearestBranchButton.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        nearestBranchButton.setAlpha((float) 1);
                        if (CommonHelper.isOnline(activity)) {
                            // A missing profile or responsibility gives an empty role, which gets
                            // the "Authorized Agent" alert.
                            String role = firstRole();

                            // Access needs a case-insensitive exact match with one of these six
                            // role names. For example "banktobackendinternalbihp" passes, but
                            // "BankToFrontEndInternalBIHP" does not.
                            if (role.equalsIgnoreCase("AgencyToFrontEndExternalFOS") ||
                                    role.equalsIgnoreCase("BankToFrontEndInternalFOS") ||
                                    role.equalsIgnoreCase("BankToFrontEndInternalTC") ||
                                    role.equalsIgnoreCase("BankToFrontEndInternalBIBP") ||
                                    role.equalsIgnoreCase("BankToBackEndInternalBIBP") ||
                                    role.equalsIgnoreCase("BankToBackEndInternalBIHP")


                            ) {

                                Intent nearestBranchIntent = new Intent(activity, LocatebranchMainActivity.class);
                                startActivity(nearestBranchIntent);
                                activity.moveTaskToBack(false);
                                // The host activity is finished after the task move, so Back from
                                // the branch screen does not return to this home screen.
                                activity.finish();

                            } else {
                                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "Find Nearest Branch", "You need to be a Authorized Agent to access!");
                            }
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "Find Nearest Branch", "Need internet connection to complete this action.");

                        }

                        return true;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_HOVER_MOVE:
                    case MotionEvent.ACTION_SCROLL:
                        nearestBranchButton.setAlpha((float) 1);
                        return true;

                }

                return false;
            }
        });

        // Unlike the first branch button, this one checks no role and does not finish the host
        // activity.
        nearestBranchButon2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        nearestBranchButon2.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        nearestBranchButon2.setAlpha((float) 1);
                        if (CommonHelper.isOnline(activity)) {
                            Intent nearestBranchIntent = new Intent(activity, LocatebranchMainActivity.class);
                            startActivity(nearestBranchIntent);
                            activity.moveTaskToBack(false);


                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "Find Nearest Branch", "Need internet connection to complete this action.");

                        }

                        return true;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_HOVER_MOVE:
                    case MotionEvent.ACTION_SCROLL:
                        nearestBranchButon2.setAlpha((float) 1);
                        return true;

                }

                return false;
            }
        });


        // Behaves the same as profileSettingsBtn.
        profileSettingsBtn1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        profileSettingsBtn1.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        profileSettingsBtn1.setAlpha((float) 1);
                        activity.moveTaskToBack(false);
                        startActivity(new Intent(activity, ProfileSettingsActivity.class));
                        return true;
                    }
                }
                return false;
            }
        });

        myIncentives.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        myIncentives.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        myIncentives.setAlpha((float) 1);
                        startActivity(new Intent(activity, PerformanceActivity.class));
                        return true;
                    }
                }
                return false;
            }
        });


        // Resets all add-lead state: the upload document buttons, the static fields of both
        // add-lead level fragments, the document type list and the LevelData, ProfilePic and
        // BusinessType preferences. When online, the product list request follows, and its reply
        // opens AddLead because isFromAddLead is set. When offline, the products stored on the
        // device are used directly.
        addLeadBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        addLeadBtn.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        addLeadBtn.setAlpha((float) 1);
                        try {
                            CommonUploadDocActivity.makeFalseAllDocBtn();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        isFromAddLead = true;
                        UmeedLevelSeparateHelper.countMap = new HashMap<>();
                        // The country reply also triggers a state request, so both lists are
                        // refreshed for the lead form.
                        ServerAPIWrapper.getCountries(activity, currentFragmentContext);
                        AddLeadLevel1DynamicFragment.selectedSubPro = "";
                        AddLeadLevel1DynamicFragment.enableFirBtn = false;
                        AddLeadLevel1DynamicFragment.isuploadDocumentChecked = false;
                        AddLeadLevel1DynamicFragment.countAdd = 0;
                        AddLeadLevel1DynamicFragment.leadIDStatic = "";
                        AddLeadLevel2DynamicFragment.countAdd = 0;
                        AddLeadLevel2DynamicFragment.enableFirBtn = false;
                        AddLeadLevel2DynamicFragment.countAdd = 0;
                        AddLeadLevel2DynamicFragment.firstatus = new ArrayList<>();
                        AddLeadLevel2DynamicFragment.firsavedValue = new ArrayList<>();
                        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();

                        SharedPreferences levelDataPrefs = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                        SharedPreferences.Editor levelDataEditor = levelDataPrefs.edit();
                        levelDataEditor.clear();
                        levelDataEditor.commit();

                        SharedPreferences profilePicPrefs = activity.getSharedPreferences("ProfilePic", Context.MODE_PRIVATE);
                        SharedPreferences.Editor profilePicEditor = profilePicPrefs.edit();
                        profilePicEditor.clear();
                        profilePicEditor.commit();

                        SharedPreferences businessTypePrefs = activity.getSharedPreferences("BusinessType", Context.MODE_PRIVATE);
                        SharedPreferences.Editor businessTypeEditor = businessTypePrefs.edit();
                        businessTypeEditor.clear();
                        businessTypeEditor.commit();


                        clearfieldData();

                        AddLeadLevel1DynamicFragment.isVisted = false;

                        if (CommonHelper.isOnline(activity)) {
                            clearMachineModelValues();
                            // The "1" argument is passed unchanged to the product list request;
                            // the GET_PRODUCTS reply caches the body and opens AddLead.
                            ServerAPIWrapper.getProductList(activity, "1", currentFragmentContext);
                        } else {

                            Gson gson = new Gson();
                            // On the offline path, the stored product JSON is written to the
                            // productList preferences under productArray, the same place the
                            // online reply writes, so AddLead reads products the same way in both
                            // cases.
                            String json = GetMasterFieldsHelper.readProducts(activity);
                            Product[] productslist = gson.fromJson(json, Product[].class);

                            SharedPreferences pref = activity.getSharedPreferences("productList", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putString("productArray", json); // Storing string
                            editor.commit();


                            // With an empty product array no screen opens and nothing is shown.
                            if (productslist.length > 0) {
                                final Intent addlead = new Intent(activity, AddLead.class);
                                addlead.putExtra("title", "addleads");
                                startActivity(addlead);
                            }
                        }
                        return true;
                    }
                }
                return false;
            }
        });


        productPrograms.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        productPrograms.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        productPrograms.setAlpha((float) 1);
                        startActivity(new Intent(activity, ProductProgramActivity.class));
                        return true;
                    }
                }
                return false;
            }
        });


        myAppointments.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        myAppointments.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        myAppointments.setAlpha((float) 1);
                        // The flag matters only if a product reply arrives later; this button
                        // opens MyAppointmentActivity at once.
                        isFromMyAppointments = true;
                        startActivity(new Intent(activity, MyAppointmentActivity.class));
                        return true;
                    }
                }
                return false;
            }
        });


        help.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        help.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        help.setAlpha((float) 1);
                        startActivity(new Intent(activity, HelpBaseActivity.class));
                        return true;
                    }
                }
                return false;
            }
        });


        contact.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        contact.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        contact.setAlpha((float) 1);
                        // Clearing the other two flags lets the product reply reach the
                        // isFromContacts branch, which switches the Home pager to page 1.
                        isFromAddLead = false;
                        isFromMyAppointments = false;
                        isFromContacts = true;
                        ServerAPIWrapper.getProductList(activity, "1", currentFragmentContext);
                        return true;
                    }
                }
                return false;
            }
        });


        myTripBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        myTripBtn.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        myTripBtn.setAlpha((float) 1);

                        // Roles ending in BIHP or BIBP, such as "BankToBackEndInternalBIHP", first
                        // fetch the users with role BankToFrontEndInternalFOS, and that reply
                        // opens the trip screen. Other roles, including an empty one, store an
                        // empty user list "[]" and open the trip screen directly.
                        if (firstRole().endsWith("BIHP") || firstRole().endsWith("BIBP")) {

                            ServerAPIWrapper.getUserDetails(activity, "BankToFrontEndInternalFOS", currentFragmentContext);

                        } else {

                            SharedPreferences userAgentPrefs = activity.getSharedPreferences("userAgentList", Context.MODE_PRIVATE);
                            SharedPreferences.Editor userAgentEditor = userAgentPrefs.edit();
                            userAgentEditor.putString("userAgentList", "[]"); // Storing string
                            userAgentEditor.commit();

                            Intent myTripIntent = new Intent(activity, com.solvavel.geoLocation.activity.MyTripActivity.class);
                            startActivity(myTripIntent);

                        }

                        return true;
                    }
                }
                return false;
            }
        });


        // Uses a click listener rather than the touch pattern above, so this button gets no alpha
        // change.
        emiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent emiCalculator = new Intent(activity, EMICalculatorScreenActivity.class);
                startActivity(emiCalculator);
            }
        });


    }

    /*
       For handling onClick  button views
   */
    public void clickListener() {
        // When online, opens the bank site in a browser through ACTION_VIEW; offline, it shows an
        // alert instead.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {

                    case (MotionEvent.ACTION_DOWN):
                        myBankLogo.setAlpha((float) 0.6);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1);

                        if (CommonHelper.isOnline(activity)) {
                            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(browse);
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "HomeFragment", "Need internet connection to complete this action.");
                        }

                        return true;
                }

                return false;
            }
        });


        // Launches SelectUserLocationActivity on ACTION_DOWN, unlike the other buttons, which act
        // on ACTION_UP; here ACTION_UP only restores alpha.
        btnGeoLocation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        btnGeoLocation.setAlpha((float) 0.6);

                        geoLocation = new Intent(activity, SelectUserLocationActivity.class);
                        startActivity(geoLocation);
                        return true;
                    }

                    case MotionEvent.ACTION_UP: {
                        btnGeoLocation.setAlpha((float) 1);
                        return true;
                    }
                }
                return false;
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonHelper.logout(activity);
            }
        });


    }

    /*
     *create Json for KYN api call with present lat and lon
     * */
    private String constructKynJson() {
        // accumulate on a new key works like put. Coordinates go out as strings: loginLat 12.5 and
        // loginLon 77.25 give {"Latitude":"12.5","Longitude":"77.25"}. Before any GPS fix both
        // values are "0.0".
        JSONObject jObj = new JSONObject();

        try {
            jObj.accumulate("Latitude", String.valueOf(loginLat));
            jObj.accumulate("Longitude", String.valueOf(loginLon));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jObj.toString();
    }

    private String firstRole() {
        // Returns "" instead of null when the profile, its responsibility list or the first
        // entry's role is missing, or the list is empty. Callers can therefore call
        // equalsIgnoreCase and endsWith on the result directly.
        if (profileDetails == null || profileDetails.getResponsibilityInfos() == null
                || profileDetails.getResponsibilityInfos().isEmpty()
                || profileDetails.getResponsibilityInfos().get(0).getRole() == null) {
            return "";
        }
        return profileDetails.getResponsibilityInfos().get(0).getRole();
    }


    /**
     * implementation performed when data from server end is received.
     * tag: identifies the request
     * response: response body
     * status: response status code
     */
    @Override
    public void onTaskCompleted(String tag, String response, int status) {


        // A 401 is handled before any tag test and shows the session-timeout dialog. The branches
        // below match the tag with equals, contains or equalsIgnoreCase in this order, so a tag
        // containing two of the constants goes to the first matching branch. Most branches treat
        // status 0 as no connection, 200 or 201 as success, and other codes as a reason to log
        // out.
        if (status == 401) {
            logout401error(activity);
        } else if (tag.equals(E2EConstants.GET_TODAYS_APPOINTMENT)) {
            // Sent before parsing, so the upcoming-months request goes out even when this reply
            // fails to parse.
            ServerAPIWrapper.getUpcomingMonthsAppointment(activity, currentFragmentContext);

            try {
                JSONArray jsonArray = new JSONArray(response);
                appointmentLength = String.valueOf(jsonArray.length());
                countTV.setText(appointmentLength);
                // The count is written to tile 6 and the adapter is told to redraw; a reply with 3
                // items sets both the counter text and tile 6 to 3.
                list.get(6).setCount(Integer.parseInt(appointmentLength));
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (tag.contains(EcollectConstants.GET_DISP_GROUP)) {

            if (status == 0) {
                CommonHelper.showCustomAlert(activity, getLayoutInflater(), "HomeFragment", "Couldn't establish internet connection.");
            } else if (status == 200 || status == 201) {

                this.groupListJson = response;
                ArrayList<SubProduct> dispGroupList = EcollectHelper.getDispGroupList(response);

                // For each group, a disposition code request is sent with {"DispositionGroupId":
                // id} and the id is added to groupList. A failure for one group is printed and the
                // loop goes on.
                for (int i = 0; i < dispGroupList.size(); i++) {
                    try {

                        JSONObject json = new JSONObject();

                        json.accumulate("DispositionGroupId", dispGroupList.get(i).getId());
                        com.solvavel.ecollectCF.connection.ServerAPIWrapper._getDispCode(currentFragmentContext, json.toString());

                        groupList.add(dispGroupList.get(i).getId());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else if (status == 401) {
                CommonHelper.showCustomAlert(activity, getLayoutInflater(), "HomeFragment", "Access Denied. Un-Authorized user.");
            } else {
                CommonHelper.showCustomAlert(activity, getLayoutInflater(), "HomeFragment", ERROR_MESS + status);
            }

        } else if (tag.contains(EcollectConstants.DISP_CODE)) {

            if (status == 0) {
                CommonHelper.showCustomAlert(activity, getLayoutInflater(), "HomeFragment", HelperUtils.concat("", status, "Couldn't establish internet connection."));
            } else if (status == 200 || status == 201) {

                // Each code reply is appended and the whole lists are stored again. With 3 groups,
                // the first reply stores 3 group ids with 1 code body, and the third stores 3 with
                // 3.
                codeList.add(response);


                try {
                    eDao.storedispCodedata(groupList, codeList, this.groupListJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Any status other than 0, 200 or 201, for example 500, shows the session-timeout
                // dialog here.
                logout401error(activity);
            }

        } else if (tag.contains(EcollectConstants.GET_ADDRESS_TYPE)) {

            if (status == 0) {
                CommonHelper.showCustomAlert(ContextUtils.getApplicationContext(), getLayoutInflater(), "HomeFragment", HelperUtils.concat("", status, "Couldn't establish internet connection."));
            } else if (status == 200 || status == 201) {

                try {
                    eDao.storeAddressTypeJson("addressType", response);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                logout401error(activity);
            }

        } else if (tag.contains(EcollectConstants.GET_DOCUMENT_TYPE)) {

            if (status == 0) {
                CommonHelper.showCustomAlert(ContextUtils.getApplicationContext(), getLayoutInflater(), "HomeFragment", HelperUtils.concat("", status, "Couldn't establish internet connection."));
            } else if (status == 200 || status == 201) {

                try {
                    eDao.storeDocumentTypeJson("documentType", response);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                logout401error(activity);
            }

        } else if (tag.equals(EcollectConstants.TODAY_PTP_DETAILS)) {

            // The status is not checked here. The body is parsed as a JSON array of TodaysPTP and
            // stored under the profile id; a parse failure or a null profile only prints the stack
            // trace.
            try {

                Gson gson = new Gson();

                JSONArray jsonArray = new JSONArray(response);
                ArrayList<TodaysPTP> todayPtpList = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {

                    TodaysPTP ptp = gson.fromJson(jsonArray.getJSONObject(i).toString(), TodaysPTP.class);
                    todayPtpList.add(ptp);
                }


                com.solvavel.ecollectCF.dao.EcollectDAO.getInstance(getActivity()).storePtpData(todayPtpList, profileDetails.getId());


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.equals(E2EConstants.GET_KYN)) {

            if (status == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
            } else if (status == 200 || status == 201) {

                try {

                    Gson gson = new Gson();
                    JSONArray jsonArray = new JSONArray(response);

                    geoLocationLeadPojoList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {

                        KynGeoLocPojo obj = gson.fromJson(jsonArray.getJSONObject(i).toString(), KynGeoLocPojo.class);
                        geoLocationLeadPojoList.add(obj);
                    }

                    // At least one result is needed.
                    if (geoLocationLeadPojoList.size() > 0) {

                        // The agent's own position is appended as the last entry: 4 results give a
                        // list of 5 whose last item is "current position" at loginLat and
                        // loginLon.
                        KynGeoLocPojo gtp = new KynGeoLocPojo();
                        gtp.setLatitude(String.valueOf(loginLat));
                        gtp.setLongitude(String.valueOf(loginLon));
                        gtp.setCustomId("current position");
                        geoLocationLeadPojoList.add(gtp);


                        sendLocationListToActivity();

                    } else {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "Know Your Neighbourhood", "No Data found");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {
                logout401error(activity);
            }

        } else if (tag.contains(E2EConstants.GET_PRODUCTS)) {
            if (status == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
            } else if (status == 200 || status == 201) {

                // The raw product body is cached under "productGroups" and, for the appointment
                // search, "productList" before navigation, so the next screen can read it.
                productList = (Product[]) HelperUtils.fromJson(response, Product[].class);
                SharedPreferences pref = activity.getSharedPreferences("productGroups", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("productGroupArray", response); // Storing string
                editor.commit(); // commit changes
                activity.getSharedPreferences("productList", Context.MODE_PRIVATE).edit().putString("productArray", response).commit();

                // isFromAddLead, isFromMyAppointments and isFromContacts are tested in this order.
                // The contacts button clears the other two, so its response opens the contacts
                // page.
                if (isFromAddLead) {

                    final Intent addlead = new Intent(activity, AddLead.class);
                    addlead.putExtra("title", "addleads");
                    startActivity(addlead);

                } else if (isFromMyAppointments) {
                    startActivity(new Intent(activity, MyAppointmentsActivity.class));
                } else if (isFromContacts) {
                    ((Home) getActivity()).setPage(1);
                }
            } else {
                logout401error(activity);
            }

        } else if (tag.contains(EcollectConstants.GET_PRODUCTS_GROUP)) {

            if (status == 0) {
                CommonHelper.showCustomAlert(getActivity(), getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
            } else if (status == 200 || status == 201) {

                Gson gson = new Gson();
                // productGroupList is empty only when the body is not a JSON array, because
                // parsing happens before the placeholder is added. Otherwise the placeholder makes
                // the list non-empty, so even "[]" opens the selection screen.
                productGroupList = new ArrayList<>();
                ArrayList<String> productGroup = new ArrayList<>();

                try {
                    JSONArray jsonArray = new JSONArray(response);
                    ProductGroup placeholder = new ProductGroup();
                    placeholder.setId("");
                    placeholder.setName("--Select Product Group--");
                    productGroupList.add(placeholder);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ProductGroup group = gson.fromJson(jsonArray.getJSONObject(i).toString(), ProductGroup.class);
                        productGroupList.add(group);
                    }
                } catch (JSONException e) {
                }

                if (productGroupList.size() > 0) {

                    // "ALL" is added first and then each group name, including the placeholder's,
                    // so the placeholder text reaches the selection screen too.
                    productGroup.add("ALL");

                    for (ProductGroup productGrp : productGroupList) {

                        productGroup.add(productGrp.getName());
                        if (productandIdHashTable != null) {
                            productandIdHashTable.put(productGrp.getName(), productGrp.getId());
                        }

                    }
                }


                if (productGroupList.size() > 0) {

                    // The sort is a case-sensitive text sort, so "--Select Product Group--" comes
                    // first because '-' sorts before letters. Groups "Loans" and "Cards" give
                    // --Select Product Group--, ALL, Cards, Loans.
                    Collections.sort(productGroup);
                    Intent intent = new Intent(getActivity(), MyCollectionsSingleSelectionActivity.class);
                    intent.putStringArrayListExtra("productsGroupList", productGroup);
                    startActivity(intent);

                } else {

                    CommonHelper.showCustomAlert(getActivity(), getActivity().getLayoutInflater(), "", "Products are empty");
                }
            } else {
                logout401error(activity);
            }
        } else if (tag.equals(E2EConstants.GET_MY_APPOINTMENTS_COUNT)) {

            if (status == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "HomeFragment", "Couldn't establish internet connection.");
            } else if (status == 200 || status == 201) {
                try {
                    JSONObject json = new JSONObject(response);
                    String countStr = json.getString("myAppointmentCount");
                    // Shows the myAppointmentCount field of the reply object as is; the grid tile
                    // count is not changed here.
                    countTV.setText(countStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                logout401error(activity);
            }

        } else if (tag.contains(E2EConstants.GET_COUNTYS)) {

            if (status == 401) {
                logout401error(activity);
            } else {
                extractDataFromCountyJson(tag, response, status);
                // After the countries are handled, the states are requested again so that
                // extractDataFromCityJson has both lists. This request goes out for every status
                // except 401.
                ServerAPIWrapper.getStates(activity, currentFragmentContext);
            }
        } else if (tag.contains(E2EConstants.GET_CITYS)) {

            if (status == 401) {
                logout401error(activity);
            } else {
                extractDataFromCityJson(tag, response, status);
            }
        } else if (tag.contains(E2EConstants.GET_BRANCH_PREFS)) {

            if (status == 401) {
                logout401error(activity);
            } else {
                getDataForBranchPrefs(tag, response, status);
            }
        } else if (tag.contains(E2EConstants.GET_AREA)) {

            if (status == 401) {
                logout401error(activity);
            } else {
                getDataForArea(tag, response, status);
            }
        } else if (tag.contains(E2EConstants.GET_LEAD_SOUCRE_DETAILS)) {

            if (status == 401) {
                logout401error(activity);
            } else {
                getDataForLeadSource(tag, response, status);
            }
        } else if (tag.contains(E2EConstants.GET_BANKNAME_LIST)) {

            if (status == 401) {
                logout401error(activity);
            } else {
                getBankNameListDetails(tag, response, status);
            }
        } else if (tag.equalsIgnoreCase(E2EConstants.POST_FIR_DROPDOWN_VALUES)) {

            if (status == 401) {
                logout401error(activity);
            } else {
                getFIRDropDownValues(tag, response, status);
            }
        } else if (tag.contains(E2EConstants.GET_STATES_MASTER)) {

            if (status == 401) {
                logout401error(activity);
            } else {
                extractDataFromStateJson(tag, response, status);

            }

        } else if (tag.contains(com.solvavel.e2e.constants.EcollectConstants.GET_USER_DETAILS_TRIP)) {

            if (status == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
            } else if (status == 200 || status == 201) {
                userAgentsList = (UserAgent[]) HelperUtils.fromJson(response, UserAgent[].class);

                // The raw user array is stored under userAgentList before the trip screen opens;
                // this is the same key the non-supervisor trip path sets to "[]".
                SharedPreferences pref = activity.getSharedPreferences("userAgentList", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("userAgentList", response); // Storing string

                editor.commit(); // commit changes

                Intent myTripIntent = new Intent(activity, com.solvavel.geoLocation.activity.MyTripActivity.class);
                startActivity(myTripIntent);

            } else {
                logout401error(activity);
            }

        } else if (tag.contains(E2EConstants.BRANCH_HUB)) {

            if (status == 401) {
                logout401error(activity);
            } else {
                getBranchHub(tag, response, status);
            }
        } else if (tag.contains(E2EConstants.GET_ALL_ASSIGN_PROGRAM)) {
            if (status == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "HomeFragment", HelperUtils.concat("", status, "Couldn't establish internet connection."));
            } else if (status == 200 || status == 201) {
                try {


                    AssignedApplicationResponse[] appLicationListWithAssignProgram = new Gson().fromJson(response, AssignedApplicationResponse[].class);

                    // Only a non-empty array replaces the stored AssignLead value, so an empty
                    // array keeps the previous one. Statuses other than 0, 200 and 201 are ignored
                    // in this branch.
                    if (appLicationListWithAssignProgram != null && appLicationListWithAssignProgram.length > 0) {
                        SharedPreferences pref = activity.getSharedPreferences("AssignLead", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("AssignLead", response); // Storing string
                        editor.commit(); // commit changes
                    }


                } catch (Exception e) {
                    e.getMessage();
                }

            }

        } else if (tag.contains(EcollectConstants.BANK_DETAILS_API)) {

            if (status == 0) {
                CommonHelper.showCustomAlert(getContext(), getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
            } else if (status == 200 || status == 201) {


                // The today's-PTP request is sent before the bank body is parsed, so it goes out
                // even if parsing fails.
                com.solvavel.ecollectCF.connection.ServerAPIWrapper._getTodaysPtpDetails(currentFragmentContext, "");


                Gson gson = new Gson();
                bankArrayList = new ArrayList<>();
                bankNamesList = new ArrayList<>();

                ArrayList<String> bankName = new ArrayList<>();

                try {
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        Bank bank = gson.fromJson(jsonArray.getJSONObject(i).toString(), Bank.class);
                        bankArrayList.add(bank);
                    }

                } catch (JSONException e) {
                }

                if (bankArrayList.size() > 0) {

                    for (Bank bankData : bankArrayList) {
                        // Names are upper-cased. bankNamesList refers to the same list object, so
                        // the sort below orders it too: "beta" and "alpha" are stored as
                        // ["ALPHA","BETA"].
                        bankName.add(bankData.getName().toUpperCase());
                    }

                    bankNamesList = bankName;
                    Collections.sort(bankName);


                    // Saved as a JSON array under BANKLIST in the ObscuredSharedPreferences file
                    // BANK_NAME; nothing is written when the reply had no banks.
                    ObscuredSharedPreferences.Editor bankEditor = ObscuredSharedPreferences.getPrefs(getContext(), "BANK_NAME", Context.MODE_PRIVATE).edit();
                    bankEditor.putString("BANKLIST", new Gson().toJson(bankName));
                    bankEditor.commit();

                }
            } else {
                logout401error(activity);
            }

        }

        // This runs after every response, whatever its tag. The flag is cleared before
        // startAddLead so that the product request startAddLead sends does not start it again
        // when its own response arrives.
        if (openAddLead) {
            openAddLead = false;
            startAddLead();
        }
    }

    private void extractDataFromCountyJson(String tag, String jsonString, int status) {
        if (status == 200 || status == 201) {
            try {
                Gson gson = new Gson();
                // A TypeToken is needed because Gson cannot see the element type of a generic List
                // at runtime; the other list parsers below work the same way.
                Type listType = new TypeToken<List<Country>>() {
                }.getType();
                countries = gson.fromJson(jsonString, listType);
                // toString() throws when the body parsed to null, and the catch swallows it, so
                // countries stays null in that case.
                countries.toString();
            } catch (Exception e) {
                e.getMessage();
            }
        } else if (status == 401) {
            logout401error(activity);
        }
    }

    private void extractDataFromStateJson(String tag, String jsonString, int status) {
        if (status == 200 || status == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<State>>() {
                }.getType();
                states = gson.fromJson(jsonString, listType);
            } catch (Exception e) {
                e.getMessage();
            }
        } else if (status == 401) {
            logout401error(activity);
        }
    }

    private void extractDataFromCityJson(String tag, String jsonString, int status) {
        if (status == 200 || status == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<City>>() {
                }.getType();
                List<City> cityList = gson.fromJson(jsonString, listType);
                HashMap<String, List<String>> countryNameStateMapList = new HashMap<>();
                HashMap<String, List<String>> stateNameCityMapList = new HashMap<>();
                List<String> stateNameList = null, cityNameList = null;

                // These three name lists are not cleared first, so "Select" is added only when
                // missing. The id lists below only get their placeholder when
                // countryListWithId is empty.
                if (!ValidationHelper.countryList.contains("Select"))
                    ValidationHelper.countryList.add("Select");
                if (!ValidationHelper.cityList.contains("Select"))
                    ValidationHelper.cityList.add("Select");
                if (!ValidationHelper.stateList.contains("Select"))
                    ValidationHelper.stateList.add("Select");

                GenericSpinnerData placeholder = new GenericSpinnerData();
                placeholder.setId("");
                placeholder.setName("Select");

                if (ValidationHelper.countryListWithId.isEmpty()) {
                    ValidationHelper.countryListWithId.add(placeholder);
                    ValidationHelper.cityListWithId.add(placeholder);
                    ValidationHelper.stateListWithId.add(placeholder);
                }
                // No field here ties a state to a country or a city to a state, so each country
                // key collects every state name and each state key every city name. With 2
                // countries, 3 states and 4 cities, the inner body runs 2 × 3 × 4 = 24 times and
                // yields 2 country keys of 3 states each and 3 state keys of 4 cities each.
                for (Country country : countries) {
                    String conuntryName = country.getName();
                    GenericSpinnerData countryinfo = new GenericSpinnerData();
                    // Countries get an empty id; only states and cities carry server ids.
                    countryinfo.setId("");
                    countryinfo.setName(conuntryName);
                    ValidationHelper.countryListWithId.add(countryinfo);
                    ValidationHelper.countryList.add(conuntryName);
                    for (State state : states) {
                        String stateName = state.getName();
                        String stateId = state.getId();
                        if (countryNameStateMapList.containsKey(conuntryName)) {
                            stateNameList = countryNameStateMapList.get(conuntryName);
                            if (!stateNameList.contains(stateName)) {
                                stateNameList.add(stateName);
                            }
                        } else {
                            stateNameList = new ArrayList<>();
                            stateNameList.add(stateName);
                            countryNameStateMapList.put(conuntryName, stateNameList);
                        }

                        GenericSpinnerData spinnerData = new GenericSpinnerData();
                        spinnerData.setId(stateId);
                        spinnerData.setName(stateName);

                        // De-duplication is by name, so when two states share a name only the
                        // first one's id reaches stateListWithId; cities work the same way.
                        if (!(ValidationHelper.stateList.contains(stateName))) {
                            ValidationHelper.stateList.add(stateName);
                            ValidationHelper.stateListWithId.add(spinnerData);
                        }
                        for (City city : cityList) {

                            String citiName = city.getDescription();
                            String citiId = city.getId();

                            if (stateNameCityMapList.containsKey(stateName)) {
                                cityNameList = stateNameCityMapList.get(stateName);
                                if (!cityNameList.contains(citiName)) {
                                    cityNameList.add(citiName);
                                }
                            } else {
                                cityNameList = new ArrayList<>();
                                cityNameList.add(citiName);
                                stateNameCityMapList.put(stateName, cityNameList);
                            }

                            GenericSpinnerData citySpinnerData = new GenericSpinnerData();
                            citySpinnerData.setId(citiId);
                            citySpinnerData.setName(citiName);

                            if (!(ValidationHelper.cityList.contains(citiName))) {
                                ValidationHelper.cityList.add(citiName);
                                ValidationHelper.cityListWithId.add(citySpinnerData);
                            }
                        }
                    }
                }
                // State-to-city entries go in first and country-to-state entries second, so if a
                // country and a state share a name, the country's state list wins.
                LevelSeparateHelper.childSpinnersDataMap.putAll(stateNameCityMapList);
                LevelSeparateHelper.childSpinnersDataMap.putAll(countryNameStateMapList);
            } catch (Exception e) {
                e.getMessage();
            }
        } else if (status == 401) {
            logout401error(activity);
        }
    }

    private void getDataForBranchPrefs(String tag, String jsonString, int status) {
        if (status == 200 || status == 201) {
            Gson gson = new Gson();
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                // The list is cleared and refilled without a "Select" placeholder, unlike the
                // other spinner lists.
                ValidationHelper.branchPreferenceList.clear();
                BranchPrefenceId branchPrefenceId;
                GenericSpinnerData branchPreference;
                for (int i = 0; i < jsonArray.length(); i++) {
                    branchPrefenceId = gson.fromJson(jsonArray.getJSONObject(i).toString(), BranchPrefenceId.class);
                    branchPreference = new GenericSpinnerData();
                    branchPreference.setId(branchPrefenceId.getId());
                    branchPreference.setName(branchPrefenceId.getBranchName());
                    ValidationHelper.branchPreferenceList.add(branchPreference);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        } else if (status == 401) {
            logout401error(activity);
        }
    }

    private void getDataForLeadSource(String tag, String jsonString, int status) {
        if (status == 200 || status == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<LeadSource>>() {
                }.getType();
                leadSources = gson.fromJson(jsonString, listType);

                GenericSpinnerData gD = new GenericSpinnerData();
                gD.setId("");
                gD.setName("Select");

                // Both branches leave the list holding just the placeholder, and the lead sources
                // follow it in reply order.
                if (ValidationHelper.leadSourcewithId.isEmpty()) {
                    ValidationHelper.leadSourcewithId.add(gD);
                } else {
                    ValidationHelper.leadSourcewithId.clear();
                    ValidationHelper.leadSourcewithId.add(gD);
                }

                GenericSpinnerData gDLEADSources;
                for (LeadSource source : leadSources) {
                    gDLEADSources = new GenericSpinnerData();
                    gDLEADSources.setId(source.getId());
                    gDLEADSources.setName(source.getSourceName());
                    ValidationHelper.leadSourcewithId.add(gDLEADSources);
                }

            } catch (Exception e) {
                e.getMessage();
            }
        } else if (status == 401) {
            logout401error(activity);
        }
    }

    private void getDataForArea(String tag, String jsonString, int status) {
        if (status == 200 || status == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<Area>>() {
                }.getType();
                areas = gson.fromJson(jsonString, listType);

                GenericSpinnerData gD = new GenericSpinnerData();
                gD.setId("");
                gD.setName("Select");

                // Both branches reset the area list to the placeholder alone and start a new
                // autocomplete list.
                if (ValidationHelper.areaListWithId.isEmpty()) {
                    ValidationHelper.areaListWithId.add(gD);
                    areaListForAutoComplete = new ArrayList<>();
                } else {
                    ValidationHelper.areaListWithId.clear();
                    ValidationHelper.areaListWithId.add(gD);
                    areaListForAutoComplete = new ArrayList<>();
                }

                GenericSpinnerData areaDetails;
                for (Area area : areas) {
                    areaDetails = new GenericSpinnerData();
                    areaDetails.setId(area.getId());
                    areaDetails.setName(area.getDescription());
                    ValidationHelper.areaListWithId.add(areaDetails);
                    areaListForAutoComplete.add(area.getDescription());
                }
            } catch (Exception e) {
                e.getMessage();
            }
        } else if (status == 401) {
            logout401error(activity);
        }
    }

    private void getBankNameListDetails(String tag, String jsonString, int status) {
        if (status == 200 || status == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<BankNamePojo>>() {
                }.getType();
                bankNameList = gson.fromJson(jsonString, listType);

                GenericSpinnerData spinnerData = new GenericSpinnerData();
                spinnerData.setId("");
                spinnerData.setName("Select");

                if (ValidationHelper.bankNameListWithId.isEmpty()) {
                    ValidationHelper.bankNameListWithId.add(spinnerData);
                } else {
                    ValidationHelper.bankNameListWithId.clear();
                    ValidationHelper.bankNameListWithId.add(spinnerData);
                }

                GenericSpinnerData bankNameSpinnerData;
                for (BankNamePojo bnk : bankNameList) {
                    bankNameSpinnerData = new GenericSpinnerData();
                    // Bank names get an empty id; only the name is filled.
                    bankNameSpinnerData.setId("");
                    bankNameSpinnerData.setName(bnk.getBankName());
                    ValidationHelper.bankNameListWithId.add(bankNameSpinnerData);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        } else if (status == 401) {
            logout401error(activity);
        }
    }

    private void getBranchHub(String tag, String jsonString, int status) {

        if (status == 200 || status == 201) {


            ArrayList<BranchHub> branchHubList = new ArrayList<>();

            Gson gson = new Gson();

            try {

                JSONArray jsonArray = new JSONArray(jsonString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    BranchHub branchHub = gson.fromJson(jsonArray.get(i).toString(), BranchHub.class);
                    branchHubList.add(branchHub);
                }
                // Builds one dropdown entry with key "branchHub". Each option uses the hub id,
                // with the hub's nickname as both label and value. The entry's JSON goes to
                // convertJsonIntoKeyData, the same method the FIR dropdown reply goes to.
                if (branchHubList.size() > 0) {
                    DropdownArrayPojo dropdownArrayPojo = new DropdownArrayPojo();
                    dropdownArrayPojo.setKey("branchHub");

                    ArrayList<Options> data = new ArrayList<>();
                    for (BranchHub hub : branchHubList) {

                        Options options = new Options();
                        options.setId(hub.getId());
                        options.setLabel(hub.getNickName());
                        options.setValue(hub.getNickName());
                        data.add(options);
                    }
                    dropdownArrayPojo.setData(data);
                    ArrayList<DropdownArrayPojo> dropdownList = new ArrayList<>();
                    dropdownList.add(dropdownArrayPojo);

                    String json = gson.toJson(dropdownList);
                    FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(json);
                }
                // The raw reply is stored under BranchArray whether or not it had any hubs.
                SharedPreferences branchHubPrefs = activity.getSharedPreferences("BranchHub", Context.MODE_PRIVATE);
                SharedPreferences.Editor branchHubEditor = branchHubPrefs.edit();
                branchHubEditor.putString("BranchArray", jsonString); // Storing string
                branchHubEditor.commit();

            } catch (Exception e) {
            }

        } else if (status == 401) {
            logout401error(activity);
        }
    }

    private void getFIRDropDownValues(String tag, String jsonString, int status) {
        if (status == 200 || status == 201) {
            FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(jsonString);
        } else if (status == 401) {
            logout401error(activity);
        } else {
            // Any other status is shown in an alert as a newline followed by the code, for example
            // "\n500".
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "HomeFragment", "\n" + status);
        }
    }

    /**
     * Same pattern as the other spinner parsers: "Select" first, then one entry per manufacturer
     * with its id and name. Status 401 gets no handling in this method.
     */
    private void getMachineManufactureList(String tag, String jsonString, int status) {
        if (status == 200 || status == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<MachineManufacturePojo>>() {
                }.getType();
                machineManufactureList = gson.fromJson(jsonString, listType);

                GenericSpinnerData gD = new GenericSpinnerData();
                gD.setId("");
                gD.setName("Select");

                if (ValidationHelper.machineManufactureListWithId.isEmpty()) {
                    ValidationHelper.machineManufactureListWithId.add(gD);
                } else {
                    ValidationHelper.machineManufactureListWithId.clear();
                    ValidationHelper.machineManufactureListWithId.add(gD);
                }

                GenericSpinnerData spinnerItem;
                for (MachineManufacturePojo mDN : machineManufactureList) {
                    spinnerItem = new GenericSpinnerData();
                    spinnerItem.setId(mDN.getId());
                    spinnerItem.setName(mDN.getManufacturer());
                    ValidationHelper.machineManufactureListWithId.add(spinnerItem);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Same pattern for machine model names: the list is reset to "Select" and one entry per model
     * follows.
     */
    private void getMachineModelName(String tag, String jsonString, int status) {
        if (status == 200 || status == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<MachineModelName>>() {
                }.getType();
                machineModelNameList = gson.fromJson(jsonString, listType);

                GenericSpinnerData gD = new GenericSpinnerData();
                gD.setId("");
                gD.setName("Select");

                if (ValidationHelper.machineModelNameListWithid.isEmpty()) {
                    ValidationHelper.machineModelNameListWithid.add(gD);
                } else {
                    ValidationHelper.machineModelNameListWithid.clear();
                    ValidationHelper.machineModelNameListWithid.add(gD);
                }

                GenericSpinnerData spinnerItem;
                for (MachineModelName mDN : machineModelNameList) {
                    spinnerItem = new GenericSpinnerData();
                    spinnerItem.setId(mDN.getId());
                    spinnerItem.setName(mDN.getMachineModelName());
                    ValidationHelper.machineModelNameListWithid.add(spinnerItem);
                }

            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Same pattern for machine dealer names.
     */
    private void getMachineDealerName(String tag, String jsonString, int status) {
        if (status == 200 || status == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<MachineDealerNamePojo>>() {
                }.getType();
                machineDealerNameList = gson.fromJson(jsonString, listType);

                GenericSpinnerData gD = new GenericSpinnerData();
                gD.setId("");
                gD.setName("Select");

                if (ValidationHelper.machineDealerNameListWithid.isEmpty()) {
                    ValidationHelper.machineDealerNameListWithid.add(gD);
                } else {
                    ValidationHelper.machineDealerNameListWithid.clear();
                    ValidationHelper.machineDealerNameListWithid.add(gD);
                }

                GenericSpinnerData spinnerItem;
                for (MachineDealerNamePojo mDN : machineDealerNameList) {
                    spinnerItem = new GenericSpinnerData();
                    spinnerItem.setId(mDN.getId());
                    spinnerItem.setName(mDN.getMachineDealerName());
                    ValidationHelper.machineDealerNameListWithid.add(spinnerItem);
                }

            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    private void getMachineListDetails(String tag, String jsonString, int status) {
        if (status == 200 || status == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<MachineTypePojo>>() {
                }.getType();
                machineTypeList = gson.fromJson(jsonString, listType);

                GenericSpinnerData gD = new GenericSpinnerData();
                gD.setId("");
                gD.setName("Select");

                if (ValidationHelper.machineTypeListWithId.isEmpty()) {
                    ValidationHelper.machineTypeListWithId.add(gD);
                } else {
                    ValidationHelper.machineTypeListWithId.clear();
                    ValidationHelper.machineTypeListWithId.add(gD);
                }

                GenericSpinnerData spinnerItem;
                for (MachineTypePojo mDN : machineTypeList) {
                    spinnerItem = new GenericSpinnerData();
                    spinnerItem.setId(mDN.getId());
                    spinnerItem.setName(mDN.getMachineType());
                    ValidationHelper.machineTypeListWithId.add(spinnerItem);
                }

                // The manufacturer list is reset to the placeholder when it has entries. Because
                // of the else-if, the dealer list is reset only when the manufacturer list was
                // empty. Both lists would share the same gD instance.
                if (!ValidationHelper.machineManufactureListWithId.isEmpty()) {
                    ValidationHelper.machineManufactureListWithId.clear();
                    ValidationHelper.machineManufactureListWithId.add(gD);
                } else if (!ValidationHelper.machineDealerNameListWithid.isEmpty()) {
                    ValidationHelper.machineDealerNameListWithid.clear();
                    ValidationHelper.machineDealerNameListWithid.add(gD);
                }

            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Static, so other screens can show the same dialog. The dialog gets a transparent background,
     * no title and no dismissal by an outside touch, and its Yes button logs out. Exceptions, for
     * example when the activity can no longer show a window, are printed.
     */
    public static void logout401error(final Activity activity) {

        try {

            AlertDialog.Builder alertDialogLogout = com.solvavel.e2e.helper.IssueReceiptHelper.defaultDialog_logout(activity, "Session timed out, please Re-Login to continue.");
            alertDialogLogout.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CommonHelper.logout(activity);
                }
            });
            AlertDialog alert = alertDialogLogout.create();
            Window confirmDialogWindow = alert.getWindow();
            confirmDialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alert.setCanceledOnTouchOutside(false);
            alert.show();
        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * sending location data to the neighbourhood screen
     */
    private void sendLocationListToActivity() {

        // The coordinate lists are built and stored in preferences first; then the neighbourhood
        // screen opens with the result list as an extra. The list travels as a Serializable
        // ArrayList, so its items must be serializable when the intent is sent.
        createLatitudeLongutiduData(geoLocationLeadPojoList);
        storeGeoLocationInShrepref();
        Intent getLocationDetails = new Intent(activity, KnowYourNeighbourhoodActivity.class);
        getLocationDetails.putExtra("geotagResultsList", geoLocationLeadPojoList);
        startActivity(getLocationDetails);
    }

    /*
    method to extract the latitude and longitude
    */
    private void createLatitudeLongutiduData(ArrayList<KynGeoLocPojo> getKynListLocation) {
        ArrayList<com.google.maps.model.LatLng> latLngList = new ArrayList<>();
        mapLatLongList = new ArrayList<LatLng>();
        // An entry whose coordinates do not parse adds null to both lists, so mapLatLongList keeps
        // the length and order of the input.
        for (KynGeoLocPojo kynGeoLocPojo : getKynListLocation) {
            com.google.maps.model.LatLng lat = convertStringtoLatLngObject(kynGeoLocPojo.getLatitude(), kynGeoLocPojo.getLongitude());
            LatLng latMap = convertStringtoMapLatLngObject(kynGeoLocPojo.getLatitude(), kynGeoLocPojo.getLongitude());
            latLngList.add(lat);
            mapLatLongList.add(latMap);
        }
    }

    /*
    method to convert string to google.maps.model.LatLng object
    */
    private com.google.maps.model.LatLng convertStringtoLatLngObject(String latitude, String longitude) {
        com.google.maps.model.LatLng latLng = null;
        try {
            // Returns null when either string is null or not a number, such as "abc"; "12.9" and
            // "77.6" give (12.9, 77.6).
            latLng = new com.google.maps.model.LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (Exception e) {

        }
        return latLng;
    }

    /*
    method to convert string to com.google.android.gms.maps.model.LatLng object to draw map route
    */
    private LatLng convertStringtoMapLatLngObject(String latitude, String longitude) {
        LatLng latLng = null;
        try {
            // The Play services LatLng clamps latitude to −90..90 and wraps longitude into
            // −180..180, so "95" and "190" become (90, −170).
            latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (Exception e) {
        }
        return latLng;
    }


    /**
     * implementation performed when a file from server end is received.
     * tag: identifies the request
     * downloadedBitmap: received image
     * status: response status code
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onFileRequestCompleted(String tag, Bitmap downloadedBitmap, int status) {
        // A successful image reply is stored as a Base64 PNG under BANK_ICON in the default
        // preferences, and commit writes it synchronously. A null bitmap or any other status
        // stores nothing.
        if (status == 200 || status == 201) {

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());

            if (downloadedBitmap != null) {
                pref.edit().putString("BANK_ICON", encodeTobase64(downloadedBitmap)).commit();
            }
        }
    }

    @Override
    public void onFileRequestCompleted(String tag, File downloadedFile, int status) {

    }

    /*
     For Handling click event on Grid Item
   */
    @Override
    public void onItemClick(View v, int position) {

        // Positions follow the order of R.array.home_titles. Positions 14, 15 and 16 all log out.
        switch (position) {

            case 0:
                doIssueReceipt();
                break;
            case 1:
                searchMyRecipts();
                break;
            case 2:
                // Only this branch is wrapped in a try, so a failure while starting My Accounts is
                // printed instead of thrown.
                try {
                    startMyAccount();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 3:
                startTodayPtp();
                break;
            case 4:
                searchAccount();
                break;
            case 5:
                topTenAccount();
                break;
            case 6:
                updateTrail();
                break;
            case 7:
                myCollectionActivity();
                break;
            case 8:
                openMyTrip();
                break;
            case 9:
                // Position 9 opens the deposit slip screen directly, with no connection check.
                startActivity(new Intent(getActivity(), com.solvavel.ecollectCF.activity.CreateDepositSlipFirstScreen.class));
                break;
            case 10:
                nearestBranch();
                break;
            // Position 11 opens profile settings.
            case 11:
                openProfileSettings();
                break;
            case 12:
                openOfflineStatus();
                break;
            case 13:
                performanceActivity();
                break;
            case 14:
                logout();
                break;
            case 15:
                logout();
                break;
            case 16:
                logout();
                break;

        }
    }

    private void startTodayPtp() {
        // Opens the PTP screen with isFromTodaysPTP set to true when online; offline, it shows an
        // alert.
        if (CommonHelper.isOnline(getContext())) {
            startActivity(new Intent(getContext(), TodaysPtpActivity.class).putExtra("isFromTodaysPTP", true));
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "Need internet connection to complete this action.");
        }
    }

    private void topTenAccount() {
        // Unlike most grid actions, this one also moves the task back and finishes the host
        // activity.
        if (CommonHelper.isOnline(getActivity())) {
            startActivity(new Intent(getActivity(), TopTenAccountActivity.class));
            getActivity().moveTaskToBack(false);
            getActivity().finish();
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "Need internet connection to complete this action.");
        }
    }

    private void updateTrail() {
        // Both branches open the search screen in update-feedback mode and finish the host. Only
        // the online branch sets isFromSearch to false, so offline it keeps its previous value.
        if (CommonHelper.isOnline(getActivity())) {
            SearchAccountActivity.isFromSearch = false;
            startActivity(new Intent(getActivity(), SearchAccountActivity.class).putExtra("isFromUpdateFeedback", true));
            getActivity().moveTaskToBack(false);
            getActivity().finish();
        } else {
            startActivity(new Intent(getActivity(), SearchAccountActivity.class).putExtra("isFromUpdateFeedback", true));
            getActivity().moveTaskToBack(false);
            getActivity().finish();
        }
    }

    private void searchAccount() {
        // Sets isFromSearch to true before opening, marking a plain account search.
        if (CommonHelper.isOnline(getActivity())) {
            SearchAccountActivity.isFromSearch = true;
            startActivity(new Intent(getActivity(), SearchAccountActivity.class));
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "Need internet connection to complete this action.");
        }
    }

    private void startMyAccount() {
        if (CommonHelper.isOnline(getContext())) {
            startActivity(new Intent(getActivity(), MyAccountsMainActivity.class));
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "My Accounts", "Need internet connection to complete this action.");
        }
    }

    private void nearestBranch() {
        // Opens the ecollectCF branch locator, not the one the branch buttons open, and checks no
        // role.
        if (CommonHelper.isOnline(getActivity())) {
            Intent nearestBranchIntent = new Intent(getActivity(), com.solvavel.ecollectCF.activity.LocatebranchMainActivity.class);
            startActivity(nearestBranchIntent);
            getActivity().moveTaskToBack(false);
            getActivity().finish();
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "Find Nearest Branch", "Need internet connection to complete this action.");
        }
    }

    private void performanceActivity() {
        if (CommonHelper.isOnline(getActivity())) {
            startActivity(new Intent(getActivity(), MyPerformanceSupervisor.class));
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "Need internet connection to complete this action.");
        }
    }

    private void myCollectionActivity() {
        if (CommonHelper.isOnline(getActivity())) {
            // Only sends the request; the GET_PRODUCTS_GROUP reply opens the selection screen.
            com.solvavel.ecollectCF.connection.ServerAPIWrapper.getProductGroupList(currentFragmentContext, "ProductGroup");
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "Need internet connection to complete this action.");
        }
    }

    /// Issue Receipt Code For .......


    private List<Receipt> receiptList;

    /**
     * Takes the first NOT_USED receipt allocated to the lower-cased user name and passes its
     * number to IssueReceiptActivity. With none left, it shows an alert and requests a sync on the
     * app's sync account.
     */
    private  void  doIssueReceipt() {
            receiptList = com.solvavel.ecollectCF.dao.EcollectDAO.getInstance(getActivity()).getReceiptNumbersAllocated(ReceiptStatus.NOT_USED, agentObj.getUser_name().toLowerCase());
            if (receiptList.size() > 0) {
                Intent issueReceiptIntent = new Intent(getActivity(), IssueReceiptActivity.class);
                Bundle receiptBundle = new Bundle();
                receiptBundle.putString("ReceiptNumber", receiptList.get(0).getReceiptNumber());
                issueReceiptIntent.putExtras(receiptBundle);
                startActivity(issueReceiptIntent);
            } else {
                CommonHelper.showCustomAlert(getActivity(), getActivity().getLayoutInflater(), FEATURE_ISSUERECEIPT, "No receipts allocated.Try again");
                Account account = new Account("Sync", "com.solvavel.encollect_fullerton");
                ContentResolver.requestSync(account, "com.solvavel.encollect_fullerton", new Bundle());
            }

    }

    private void syncIfNoReceiptsFound() {
        // Startup version of the same check: when the DAO returns an empty receipt list, a sync is
        // requested. A null DAO or a null list does nothing.
        com.solvavel.ecollectCF.dao.EcollectDAO dao = com.solvavel.ecollectCF.dao.EcollectDAO.getInstance(getContext());
        if (dao != null) {
            List<Receipt> receiptList = dao.getReceiptNumbersAllocated(ReceiptStatus.NOT_USED, agentObj.getUser_name().toLowerCase());
            if (receiptList != null) {
                if (receiptList.size() <= 0) {
                    Account account = new Account("Sync", "com.solvavel.encollect_fullerton");
                    ContentResolver.requestSync(account, "com.solvavel.encollect_fullerton", new Bundle());
                }
            }
        }
    }

    private void searchMyRecipts() {
        if (CommonHelper.isOnline(getActivity())) {
            startActivity(new Intent(getActivity(), com.solvavel.ecollectCF.activity.SearchMyReceiptActivity.class));
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_MYRECEIPT,"Need internet connection to complete this action.");
        }
    }

    private void openMyLeads() {
        // Same steps as the my-lead button's ACTION_UP branch, for calls that do not come from a
        // touch.
        myLeadBtn.setAlpha((float) 1);
        SharedPreferences pref = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        UmeedLevelSeparateHelper.countMap = new HashMap<>();
        MyLeadLevel2Fragment.countAdd = 0;
        MyLeadLevel2Fragment.enableFirBtn = false;
        MyLeadLevel2Fragment.countAdd = 0;
        MyLeadLevel2Fragment.firstatus = new ArrayList<>();
        MyLeadLevel2Fragment.firsavedValue = new ArrayList<>();
        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
        clearMachineModelValues();
        ServerAPIWrapper.getCountries(activity, currentFragmentContext);
        ServerAPIWrapper.getStates(activity, currentFragmentContext);
        ServerAPIWrapper.getCities(activity, currentFragmentContext);
        ((Home) getActivity()).setPage(2);
    }

    private void startAddLead() {
        // Same steps as the add-lead button's ACTION_UP branch. onTaskCompleted calls it when
        // openAddLead is set. Its online product request is answered in GET_PRODUCTS, which opens
        // AddLead because isFromAddLead is true.
        addLeadBtn.setAlpha((float) 1);
        try {
            CommonUploadDocActivity.makeFalseAllDocBtn();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        isFromAddLead = true;
        UmeedLevelSeparateHelper.countMap = new HashMap<>();
        ServerAPIWrapper.getCountries(activity, currentFragmentContext);
        AddLeadLevel1DynamicFragment.selectedSubPro = "";
        AddLeadLevel1DynamicFragment.enableFirBtn = false;
        AddLeadLevel1DynamicFragment.isuploadDocumentChecked = false;
        AddLeadLevel1DynamicFragment.countAdd = 0;
        AddLeadLevel1DynamicFragment.leadIDStatic = "";
        AddLeadLevel2DynamicFragment.countAdd = 0;
        AddLeadLevel2DynamicFragment.enableFirBtn = false;
        AddLeadLevel2DynamicFragment.countAdd = 0;
        AddLeadLevel2DynamicFragment.firstatus = new ArrayList<>();
        AddLeadLevel2DynamicFragment.firsavedValue = new ArrayList<>();
        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();

        SharedPreferences levelDataPrefs = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor levelDataEditor = levelDataPrefs.edit();
        levelDataEditor.clear();
        levelDataEditor.commit();

        SharedPreferences profilePicPrefs = activity.getSharedPreferences("ProfilePic", Context.MODE_PRIVATE);
        SharedPreferences.Editor profilePicEditor = profilePicPrefs.edit();
        profilePicEditor.clear();
        profilePicEditor.commit();

        SharedPreferences businessTypePrefs = activity.getSharedPreferences("BusinessType", Context.MODE_PRIVATE);
        SharedPreferences.Editor businessTypeEditor = businessTypePrefs.edit();
        businessTypeEditor.clear();
        businessTypeEditor.commit();


        clearfieldData();

        AddLeadLevel1DynamicFragment.isVisted = false;

        if (CommonHelper.isOnline(activity)) {
            clearMachineModelValues();
            ServerAPIWrapper.getProductList(activity, "1", currentFragmentContext);
        } else {

            Gson gson = new Gson();
            String json = GetMasterFieldsHelper.readProducts(activity);
            Product[] productslist = gson.fromJson(json, Product[].class);

            SharedPreferences pref = activity.getSharedPreferences("productList", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("productArray", json); // Storing string
            editor.commit();


            if (productslist.length > 0) {
                final Intent addlead = new Intent(activity, AddLead.class);
                addlead.putExtra("title", "addleads");
                startActivity(addlead);
            }
        }
    }

    private void openMyQueue() {
        // Same steps as the my-queue button's ACTION_UP branch.
        myQueueButton.setAlpha((float) 1);
        SharedPreferences pref = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        UmeedLevelSeparateHelper.countMap = new HashMap<>();
        MyQueueLevel2Fragment.countAdd = 0;
        MyQueueLevel2Fragment.enableFirBtn = false;
        MyQueueLevel2Fragment.countAdd = 0;
        MyQueueLevel2Fragment.firstatus = new ArrayList<>();
        MyQueueLevel2Fragment.firsavedValue = new ArrayList<>();
        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
        clearMachineModelValues();
        ServerAPIWrapper.getCountries(activity, currentFragmentContext);
        ServerAPIWrapper.getStates(activity, currentFragmentContext);
        ServerAPIWrapper.getCities(activity, currentFragmentContext);
        startActivity(new Intent(activity, MyQueueMainActivity.class));

    }

    private void openProductPrograms() {
        productPrograms.setAlpha((float) 1);
        startActivity(new Intent(activity, ProductProgramActivity.class));
    }

    private void openContacts() {
        contact.setAlpha((float) 1);
        // Unlike the contact button, this does not clear isFromAddLead or isFromMyAppointments. If
        // either is already true, the product reply opens that screen instead of the contacts
        // page.
        isFromContacts = true;
        ServerAPIWrapper.getProductList(activity, "1", currentFragmentContext);
    }

    private void openPerformance() {
        myIncentives.setAlpha((float) 1);
        startActivity(new Intent(activity, PerformanceActivity.class));
    }


    private void openMyAppointments() {
        isFromMyAppointments = true;
        startActivity(new Intent(activity, MyAppointmentActivity.class));
    }


    private void openHelp() {
        startActivity(new Intent(activity, HelpBaseActivity.class));
    }

    private void openMyTrip() {
        myTripBtn.setAlpha((float) 1);
        // Opens the ecollectCF MyTripActivity and finishes the host, while the trip button opens
        // the geoLocation one.
        if (CommonHelper.isOnline(getContext())) {
            startActivity(new Intent(getContext(), MyTripActivity.class));
            getActivity().moveTaskToBack(false);
            getActivity().finish();
        } else {
            CommonHelper.showCustomAlert(activity, getLayoutInflater(), "My Trips", "Need internet connection to complete this action.");
        }
    }

    private void openEmiCalculator() {
        startActivity(new Intent(activity, EMICalculatorScreenActivity.class));
    }


    private void openProfileSettings() {
        profileSettingsBtn.setAlpha((float) 1);
        activity.moveTaskToBack(false);
        startActivity(new Intent(activity, ProfileSettingsActivity.class));
    }

    private void openLocateBranch() {
        nearestBranchButton.setAlpha((float) 1);
        // Same as the second branch button: no role check, and the host is not finished.
        if (CommonHelper.isOnline(activity)) {
            Intent nearestBranchIntent = new Intent(activity, LocatebranchMainActivity.class);
            startActivity(nearestBranchIntent);
            activity.moveTaskToBack(false);
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "Find Nearest Branch", "Need internet connection to complete this action.");
        }
    }

    private void openOfflineStatus() {
        Intent offlineIntent = new Intent(activity, OfflineStatus.class);
        startActivity(offlineIntent);
    }

    private void openKnowYourNeighbourhood() {
        kynButton2.setAlpha((float) 1);
        ServerAPIWrapper.getKynDetails(activity, constructKynJson(), currentFragmentContext);
    }

    private void logout() {
        CommonHelper.logout(activity);
    }


    private void clearMachineModelValues() {

        // Every list is emptied and then given one shared "Select" entry, so each ends with
        // exactly that one item. areaPinCodeListWithID is cleared twice but gets one placeholder.
        // The two add-lead static flags are reset as well.
        ValidationHelper.machineManufactureListWithId.clear();
        ValidationHelper.machineDealerNameListWithid.clear();
        ValidationHelper.machineModelNameListWithid.clear();

        ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
        ValidationHelper.areaPinCodeListWithID.clear();
        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.clear();
        ValidationHelper.areaPinCodeListWithID.clear();
        ValidationHelper.officeareaPinCodeWithId.clear();
        ValidationHelper.dealerAreaPincodeWithId.clear();

        GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
        genericSpinnerData.setId("");
        genericSpinnerData.setName("Select");

        ValidationHelper.machineManufactureListWithId.add(genericSpinnerData);
        ValidationHelper.machineDealerNameListWithid.add(genericSpinnerData);
        ValidationHelper.machineModelNameListWithid.add(genericSpinnerData);

        ValidationHelper.areaForGuarantorPinCodeWIthID.add(genericSpinnerData);
        ValidationHelper.areaPinCodeListWithID.add(genericSpinnerData);
        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(genericSpinnerData);
        ValidationHelper.officeareaPinCodeWithId.add(genericSpinnerData);

        ValidationHelper.dealerAreaPincodeWithId.add(genericSpinnerData);

        AddLeadLevel1DynamicFragment.IsFromMobileNumber = false;
        AddLeadLevel1DynamicFragment.isEKYCVerificationSucess = false;
    }

    public void registerUser() {

        // Asks Firebase for the instance ID asynchronously. On success the token is shown in a
        // toast built from msg_token_fmt; on failure the callback returns without any message.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            task.getException();
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();

                        String msg = getString(R.string.msg_token_fmt, token);
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                });

    }

    private String getRegistrationId(Context context) {
        // Reads the stored device registration and keeps both it and its id in fields, which
        // shareRegisterKeyWithServer then uses.
        deviceGCMRegistration = CommonDAO.getInstance(context).getGCMDeviceId();
        regId = deviceGCMRegistration.getRegistrationId();
        return regId;
    }

    private void storeRegistrationId(Context context, String registrationId) {
        CommonDAO.getInstance(context).storeGCMDeviceId(registrationId);
    }

    private void shareRegisterKeyWithServer() {
        // doInBackground sends regId off the main thread. onPostExecute runs on the main thread,
        // clears the task field and marks deviceGCMRegistration registered only when the database
        // update succeeds. It relies on getRegistrationId having set regId and
        // deviceGCMRegistration.
        appUtil = new ShareExternalServer();
        E2EHelper.printDebugLog("regId: " + regId, Thread.currentThread().getStackTrace()[2]);
        final Context context = activity;
        shareRegidTask = new AsyncTask<Void, Void, String>() {
            @Override
            public String doInBackground(Void... params) {
                return appUtil.shareRegIdWithAppServer(context, regId);
            }

            @Override
            public void onPostExecute(String result) {
                shareRegidTask = null;
                if (CommonDAO.getInstance(context).updateGCMDeviceId(regId)) {
                    deviceGCMRegistration.setRegistrationStatus(true);
                }
            }
        };
        shareRegidTask.execute(null, null, null);
    }

    private void clearfieldData() {
        // Empties the LevelData preferences file.
        SharedPreferences pref = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        EcollectHelper.ONPAUSE_COUNTER.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard each time the fragment returns to the foreground.
        CommonHelper.hideKeyboard(activity);
        EcollectHelper.COUNTER_CLASS.start();
    }


    /*
    For Location Fetching By GPS
 */
    public boolean mBound = false;

    private void startGPSService() {
        // BIND_AUTO_CREATE creates the service if it is not running. The binding belongs to the
        // host activity and is released in onDestroy.
        Intent mIntent = new Intent(activity, GPSService2.class);
        try {
            activity.bindService(mIntent, mConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {

            // The cast works only for a service in this process that returns GPSLocalBinder.
            // mGpsService is set first because checkLocationSettings and getGPSLocationObject both
            // use it.
            GPSService2.GPSLocalBinder binder = (GPSService2.GPSLocalBinder) service;
            mGpsService = binder.getService();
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
     * Static, so other classes can reach the bound service after this fragment connects.
     */
    public static GPSService2 mGpsService;


    /**
     * Request code for the location settings dialog; the result comes back to the host activity's
     * onActivityResult with this code.
     */
    public final int REQUEST_CHECK_SETTINGS = 101;

    private void checkLocationSettings() {
        // SUCCESS starts location updates. RESOLUTION_REQUIRED shows the system dialog for
        // changing settings through the host activity. SETTINGS_CHANGE_UNAVAILABLE does nothing.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mGpsService.getLocationRequest());
        PendingResult<LocationSettingsResult> resultPendingResult = LocationServices.SettingsApi.checkLocationSettings(mGpsService.getGoogleClient(), builder.build());
        resultPendingResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                com.google.android.gms.common.api.Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        mGpsService.requestLocationUpdates();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        break;
                }
            }
        });
    }


    private void getGPSLocationObject() {


        // A current location fills both LoginFragment's coordinates and this class's. A last known
        // location fills only LoginFragment's, so loginLat and loginLon stay as they were. With
        // neither, the settings check runs again.
        Location locationGPS = mGpsService.getLocation();
        if (locationGPS != null) {
            LoginFragment.latitude = locationGPS.getLatitude();
            LoginFragment.longitude = locationGPS.getLongitude();
            loginLon = LoginFragment.longitude;
            loginLat = LoginFragment.latitude;

            if (LoginFragment.latitude == 0.0 && LoginFragment.longitude == 0.0) {
                return;
            }
        } else {
            Location location = mGpsService.getLastKnownLocation();
            if (location != null) {
                LoginFragment.latitude = location.getLatitude();
                LoginFragment.longitude = location.getLongitude();

                if (LoginFragment.latitude == 0.0 && LoginFragment.longitude == 0.0) {
                    return;
                }
            } else {
                checkLocationSettings();
            }
        }
    }


    @Override
    public void onFetchUserLocation(Location location) {

        // Reads LoginFragment's static coordinates rather than the location argument.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("Latitude", LoginFragment.latitude);
            jsonObject.put("Longitude ", LoginFragment.longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding made in startGPSService.
        activity.unbindService(mConnection);
    }

    private void createLoadingDialog() {
        // Shows a non-cancelable "Please wait.." dialog. After 1000 ms, if the dialog is still
        // showing, it dismisses it, resets the Insurance_Helper statics and document buttons,
        // moves the task back and opens AddLead with title "myleads". new Handler() binds to the
        // calling thread's looper, so this must be called on a thread that has one.
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Please wait..");
        dialog.setCancelable(false);
        dialog.show();

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        Insurance_Helper.LEVEL1 = null;
                        Insurance_Helper.LEVEL2 = null;
                        Insurance_Helper.LIST_OF_DOCUMENT_TYPE = new ArrayList<>(0);
                        Insurance_Helper.LEADIMAGE = null;
                        activity.moveTaskToBack(false);
                        CommonUploadDocActivity.makeFalseAllDocBtn();
                        Intent addlead = new Intent(activity, AddLead.class);
                        addlead.putExtra("title", "myleads");
                        startActivity(addlead);
                    }
                }
            }
        }, 1000);
    }

    private void storeGeoLocationInShrepref() {
        SharedPreferences sharedPref = activity.getSharedPreferences("TripDetails_KYN", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        try {
            SharedPreferences.Editor editor = sharedPref.edit();
            // Gson writes the list as a JSON array, with null for coordinates that did not parse.
            editor.putString("latLngList", gson.toJson(mapLatLongList));
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    ///   E -Collection Method For Code Start...........................

    private void setMaxLimtData() {


        // Stores fixed limits of 10 receipts and an amount of 100000 for the lower-cased user name
        // through eDao, each time the view is created.
        MaxLimit maxLimit = new MaxLimit();
        maxLimit.setUserId(agentObj.getUser_name().toLowerCase());
        maxLimit.setMaxReceipts(10);
        maxLimit.setMaxAmount(100000);

        eDao.storeMaxLimitsDetails(maxLimit);

    }


}
