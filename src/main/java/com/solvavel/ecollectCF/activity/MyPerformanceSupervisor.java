/*
 * A supervisor screen that gathers filters for a performance report and asks the server for it.
 * The filters are product group, bucket, month, city, branch and a scope picked by radio button
 * (agency, branch, or staff/agent). onCreate binds the views, fills the fixed bucket and month
 * spinners, then starts several master-data requests through ServerAPIWrapper. Each reply arrives
 * later in onTaskCompleted, which routes it by function name, puts a "Please Select" row first and
 * installs a new adapter. Spinner listeners copy each selection into string fields, and a city or
 * agency choice starts a follow-up request that refills the branch or agent spinner. The search
 * button checks those fields, sends them as a PerformanceReportSearch JSON body, and on a 200/201
 * reply opens MyPerformanceReport with the raw response.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.AgencyNamesadapter;
import com.solvavel.ecollectCF.adapter.supervisor.AgentNameSupervisorAdapter;
import com.solvavel.ecollectCF.adapter.supervisor.BranchListSupervisorAdapter;
import com.solvavel.ecollectCF.adapter.supervisor.ProductGroupSupervisorAdapter;
import com.solvavel.ecollectCF.adapter.supervisor.StaffCollAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.supervisor.AgencyNamesList;
import com.solvavel.ecollectCF.pojo.supervisor.AgentNameBasedOnAgency;
import com.solvavel.ecollectCF.pojo.supervisor.BranchBasedonCity;
import com.solvavel.ecollectCF.pojo.supervisor.BranchList;
import com.solvavel.ecollectCF.pojo.supervisor.CityList;
import com.solvavel.ecollectCF.pojo.supervisor.MyPerformanceReportData;
import com.solvavel.ecollectCF.pojo.supervisor.PerformanceReportSearch;
import com.solvavel.ecollectCF.pojo.supervisor.ProductGroupData;
import com.solvavel.ecollectCF.pojo.supervisor.StaffCollectionName;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Implements OnTaskCompleted so that every ServerAPIWrapper call started here reports back through
 * onTaskCompleted with a function name, the response body and the HTTP status code.
 */
public class MyPerformanceSupervisor extends Activity implements OnTaskCompleted {
    /**
     * Used as the alert title for most network errors and for the offline warning shown by the
     * search button.
     */
    private final String FEATURENAME = "My Performance";
    /**
     * Prefix for server error alerts, joined with the status code by
     * HelperUtils.concatStringIntString; for example, a 500 reply produces a message made of
     * "Error Code: ", 500 and the "Unknown Error" text.
     */
    private final String ERROR_MESS = "Error Code: ";
    /**
     * Used only as the title of the offline alert raised when the bank logo is tapped.
     */
    private final String TAG = "MyPerformance";
    private Context context;
    private ImageView myBankLogo;
    private TextView productGroupTv, bucketTv, monthTV, cityTV, branchTV;
    private Spinner productgroupSpinner, bucketSpinner,monthSpinner, citySpinner, branchSpinner;
    private Button nextBtn, backBtn, resetBtn, homeBtn, saveBtn, searchBtn;
    private ToggleButton logOut;
    private int apiNumber;
    ////////////////////////////////////////////////////////////Variable From UI////////////////////////////////////////////////
    private String productgroup, city, branch;
    /**
     * Holds the literal text picked in bucketSpinner, including "Please Select" or "ALL".
     * resetData sets it to null until the rebuilt spinner reports a selection again.
     */
    private String bucket;
    /**
     * Index 0 is the placeholder that validateData rejects; every other entry is sent unchanged as
     * the bucket filter. Arrays.asList gives a fixed-size list, so the ArrayAdapter built on it
     * must not be asked to add or remove items.
     */
    private static List<String> bucketList = Arrays.asList("Please Select","ALL","0","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","GWO","NCL","FEL","FEB");
    /**
     * Twelve month names; the chosen one lands in monthNum.
     */
    private static List<String> monthList = Arrays.asList("January","February","March","April","May","June","July","August","September","October","November","December");
    /**
     * Holds the month name picked in monthSpinner. It only drives the label colour in
     * changeTextColor, because sendFeedBack always sends an empty month.
     */
    private String monthNum;
    /**
     * The checked button decides which person spinners are usable, what validateData requires and
     * what sendFeedBack puts in userId.
     */
    private RadioGroup typeRadioGroup;
    private RadioButton agencybutton,branchButton,staffbutton;
    /**
     * These hold ids taken from getId() on the selected rows, not display names. The placeholder
     * rows carry the id "Please Select". The radio listener sets them to "" and the agency
     * placeholder sets agentName to null, so checks have to handle all three values.
     */
    private String agencyName, agentName, staffName;
////////////////////////////////////////////////////////////Grouping Spinner Data////////////////////////////////////////////////////////
    private Spinner agencyNameTV, staffNameTV, agentNameTV;
    private TextView agencyTV, agentTV;
    ///////////////////////////////////////////////////////////Modal Class List////////////////////////////////////////////////////
    private List<AgencyNamesList> agencyNamesList;
    /**
     * Rebuilt on each staff reply, with the placeholder at index 0.
     */
    private List<StaffCollectionName> staffCollectionNameList;
    /**
     * Rebuilt on each agent reply for the selected agency, with the placeholder at index 0.
     */
    private List<AgentNameBasedOnAgency> agentNameBasedOnAgencyList;
    /////////////////////////////////////////////////////////////Model Class Spinner////////////////////////////////////////////////
    private ArrayList<ProductGroupData> productGroupDataArrayList;
    /**
     * Keeps the parsed CityList objects, while cityStringArrayList keeps only their names. The
     * city spinner shows those names, so its listener receives plain strings.
     */
    private ArrayList<CityList> cityListArrayList;
    /**
     * The full branch list from the GET_BRANCH reply. It is put back into branchSpinner whenever
     * the city returns to "Please Select".
     */
    private ArrayList<BranchList> branchListArrayList;
    /**
     * Branches for the currently chosen city, converted from BranchBasedonCity rows so the same
     * branch adapter can show them.
     */
    private ArrayList<BranchList> branchListBasedOnCityList;
    private ArrayList<String> cityStringArrayList;
    /////////////////////////////////////////////////////////////////////LifeCycle Activity Method Implemetation//////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so that the inflated
        // views pick it up.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.myperformancesuper);
        // Publishes this instance through a static field of EcollectHelper, replacing whatever
        // activity was stored there before.
        EcollectHelper.currentActivityName = this;
        // When the constant is on, FLAG_SECURE blocks screenshots and blanks this window in the
        // recent-apps view.
        if (EcollectConstants.SCREENSHOT_DISABLE)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Views must be bound first, because callALLMasterData reads agencybutton and every
        // listener refers to the bound fields.
        inialisationAllView();
        // The bucket and month adapters are installed before the listeners; once the spinners are
        // laid out they report position 0, which gives bucket and monthNum their first values.
        loadSpinnerData();
        // Only starts the requests; the product, city, branch, agency and staff spinners stay
        // empty until their replies reach onTaskCompleted.
        callALLMasterData();
        clickListener();
    }

    @Override
    public void onDestroy() {super.onDestroy();}

    @Override
    public void onPause() {super.onPause();EcollectHelper.ONPAUSE_COUNTER.start();}

    @Override
    public void onStop() {super.onStop();}

    @Override
    public void onBackPressed() {super.onBackPressed();}

    @Override
    public void onResume() {super.onResume();loadSpinnerData();EcollectHelper.COUNTER_CLASS.start();}

    /**
     * Left empty, so user touches start no extra work on this screen.
     */
    @Override
    public void onUserInteraction() {}
/////////////////////////////////////////////////////////Initialisation of All UI Component////////////////////////////////////////////////
    private void inialisationAllView() {
        logOut = findViewById(R.id.issuereceiptlogout);
        myBankLogo = findViewById(R.id.mybanklogo);
        // AppUtils fills the header image with the bank logo; the touch listener set later makes
        // it open a web page.
        AppUtils.loadBankLogo(myBankLogo,this);
        backBtn = findViewById(R.id.backbutton);
        homeBtn = findViewById(R.id.homebutton);
        nextBtn = findViewById(R.id.nextbtn);
        resetBtn = findViewById(R.id.resetbtn);
        saveBtn = findViewById(R.id.savebtn);
        productgroupSpinner = findViewById(R.id.productgroupId);
        bucketSpinner = findViewById(R.id.bucketSpinnerMyAccpunt);
        citySpinner = findViewById(R.id.cityid);
        branchSpinner = findViewById(R.id.branchid);
        monthSpinner = findViewById(R.id.monthid);
        searchBtn = findViewById(R.id.searchmrbtn);
        productGroupTv = findViewById(R.id.productgroup);
        bucketTv = findViewById(R.id.buckettv);
        monthTV = findViewById(R.id.month);
        cityTV = findViewById(R.id.citytv);
        branchTV = findViewById(R.id.branchtv);
        agencyNameTV = findViewById(R.id.agencynameauto);
        agentNameTV = findViewById(R.id.agentnameauto);
        staffNameTV = findViewById(R.id.staffnameauto);
        agencyTV = findViewById(R.id.agencyname);
        agentTV = findViewById(R.id.agentname);
        typeRadioGroup = findViewById(R.id.radioGroup);
        agencybutton = findViewById(R.id.agency);
        branchButton = findViewById(R.id.branch);
        staffbutton = findViewById(R.id.agent);
        // The back arrow image returns at once, unlike backBtn, which asks for confirmation first.
        ImageView backImage=findViewById(R.id.back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Next and save are shown at half opacity, and this class attaches no listeners to them.
        nextBtn.setAlpha(0.5f);saveBtn.setAlpha(0.5f);
    }
    @SuppressLint("SimpleDateFormat")
    private void clickListener() {
        // Applies the rules for each scope. It enables only the spinners that scope uses and
        // blanks the ids of the other scopes, so sendFeedBack and validateData do not pick up
        // stale values from a scope chosen earlier.
        typeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                try {
                    // Agency scope: staff and agent are reset and locked, and only the agency
                    // spinner stays usable. City and branch go back to the placeholder and their
                    // fields are also blanked directly, because setSelection(0) on a spinner
                    // already at 0 reports no new selection.
                    if (agencybutton.isChecked()) {
                        staffNameTV.setSelection(0);
                        agentNameTV.setSelection(0);
                        staffNameTV.setEnabled(false);
                        staffNameTV.setClickable(false);
                        agentNameTV.setEnabled(false);
                        agentNameTV.setClickable(false);
                        agencyNameTV.setEnabled(true);
                        agencyNameTV.setClickable(true);
                        agentName = "";staffName = "";
                        citySpinner.setSelection(0);
                        branchSpinner.setSelection(0);
                        branch = ""; city = "";

                    } else if (branchButton.isChecked()){
                        staffNameTV.setSelection(0);
                        agencyNameTV.setSelection(0);
                        agentNameTV.setSelection(0);
                        staffNameTV.setEnabled(false);
                        staffNameTV.setClickable(false);
                        agentNameTV.setEnabled(false);
                        agentNameTV.setClickable(false);
                        agencyNameTV.setEnabled(false);
                        agencyNameTV.setClickable(false);
                        agencyName = "";agentName = "";staffName = "";
                    } else if (staffbutton.isChecked()){
                        staffNameTV.setEnabled(true);
                        staffNameTV.setClickable(true);
                        agentNameTV.setEnabled(true);
                        agentNameTV.setClickable(true);
                        agencyNameTV.setEnabled(true);
                        agencyNameTV.setClickable(true);
                        agencyName = "";
                        citySpinner.setSelection(0);
                        branchSpinner.setSelection(0);
                        branch = ""; city = "";
                    }
                }catch (Exception e) {e.printStackTrace();}
            }
        });

        bucketSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the item text as it is, including the placeholder, which validateData
                // later rejects.
                bucket = (String) adapterView.getItemAtPosition(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        monthSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the month name; position 0 is January, so a month is always present once
                // the adapter is laid out.
                monthNum = (String) parent.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        productgroupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the product group name, not its id. The placeholder row's name is "Please
                // Select", which is what validateData compares against.
                ProductGroupData productGroupData = (ProductGroupData) parent.getItemAtPosition(position);
                productgroup = productGroupData.getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder restores the full branch list loaded at start. Any real city is
                // sent as {"name": city} to getBranchByCityNames, and the reply replaces the
                // branch adapter in the GET_BRANCH_BASED_ON_CITY_NAMES branch of onTaskCompleted.
                // Replacing the adapter also reselects the branch placeholder.
                city = (String) parent.getItemAtPosition(position);
                if (city.equalsIgnoreCase("Please Select")) {
                    loadBranchSpinner(branchListArrayList);
                } else {
                    try {
                        JSONObject jsonObjectCity = new JSONObject();
                        // On a fresh JSONObject, accumulate behaves like put, since no earlier
                        // value exists to merge into an array.
                        jsonObjectCity.accumulate("name",city);
                        ServerAPIWrapper.getBranchByCityNames(MyPerformanceSupervisor.this,jsonObjectCity.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        branchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the branch name, not its id; the placeholder row's name "Please Select" is
                // turned into "" by sendFeedBack.
                BranchList branchList = (BranchList) parent.getItemAtPosition(position);
                branch = branchList.getBranchName();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
       agencyNameTV.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
           @Override
           public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               // Compares the row id. The placeholder row's id is "Please Select", so choosing it
               // clears the agent adapter and sets agentName to null. A real agency asks
               // getAgentBYID for its agents, whose reply rebuilds the agent spinner in
               // onTaskCompleted.
               AgencyNamesList agencyNamesList = (AgencyNamesList) parent.getItemAtPosition(position);
               agencyName = agencyNamesList.getId();
               if (!agencyName.equalsIgnoreCase("Please Select")) {
                   ServerAPIWrapper.getAgentBYID(MyPerformanceSupervisor.this, agencyNamesList.getId());
               } else {
                   agentNameTV.setAdapter(null);
                   agentName = null;
               }
           }

           @Override
           public void onNothingSelected(AdapterView<?> parent) {

           }
       });


        agentNameTV.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AgentNameBasedOnAgency agentNameBasedOnAgency = (AgentNameBasedOnAgency) parent.getItemAtPosition(position);
                // Keeps the agent id; the placeholder's id "Please Select" is treated as no agent
                // by validateData and sendFeedBack.
                agentName = agentNameBasedOnAgency.getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        staffNameTV.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                StaffCollectionName staffCollectionName = (StaffCollectionName) parent.getItemAtPosition(position);
                // Keeps the staff id; when it is the placeholder, sendFeedBack falls back to
                // agentName.
                staffName = staffCollectionName.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Logging out is left entirely to CommonHelper.logout.
               CommonHelper.logout(MyPerformanceSupervisor.this);
            }
        });

        // Dims the logo while it is pressed and restores it on release. On release, a browser
        // opens a fixed web page if the device is online; otherwise an alert is shown.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        myBankLogo.setAlpha(0.6f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {

                        myBankLogo.setAlpha(1f);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                    "http://www.vendor.example/"));
                            startActivity(i);
                        } else {
                            CommonHelper.showCustomAlert
                                    (getApplicationContext(), getLayoutInflater(), TAG,
                                            "Need internet connection to complete this action.");
                        }
                        break;
                    }
                    default:
                        // Only press and release are consumed. Other actions, such as move or
                        // cancel, return false and change nothing.
                        return false;
                }
                return true;
            }
        });

        backBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        backBtn.setAlpha(0.6f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        backBtn.setAlpha(1f);

                        // Asks for confirmation first; "Yes" runs onBackPressed, which leaves this
                        // screen the same way the system back key does.
                        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(MyPerformanceSupervisor.this, "Are you sure you want to go to the previous page ?");
                        builder.setPositiveButton("Yes", (dialog, which) ->
                                onBackPressed());
                        AlertDialog alert = builder.create();
                        // The dialog is shown through HelperUtils with a transparent background
                        // colour and no title bar.
                        HelperUtils.showColoredDialog(Color.TRANSPARENT, alert.getWindow(), alert,Window.FEATURE_NO_TITLE);
                        break;
                    }
                    default:
                        return false;
                }
                return true;
            }
        });

        homeBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        homeBtn.setAlpha(0.6f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {

                        homeBtn.setAlpha(1f);
                        // This uses the defaultDialog of the e2e package's IssueReceiptHelper, a
                        // different class from the ecollectCF IssueReceiptHelper imported at the
                        // top.
                        AlertDialog.Builder builder = com.solvavel.e2e.helper.IssueReceiptHelper.defaultDialog(MyPerformanceSupervisor.this, "Are you sure you want to go to the home page ?");
                        builder.setPositiveButton("Yes", (dialog, which) -> {

                            // Home is started and this activity finished, so back from Home does
                            // not return here.
                            Intent intent = new Intent(MyPerformanceSupervisor.this,      Home.class);
                            startActivity(intent);
                            finish();
                        });
                        AlertDialog alert = builder.create();
                        HelperUtils.showColoredDialog(Color.TRANSPARENT, alert.getWindow(), alert,Window.FEATURE_NO_TITLE);
                        break;
                    }
                    default:
                        return false;
                }
                return true;
            }
        });
        resetBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        resetBtn.setAlpha(0.6f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {

                        resetBtn.setAlpha(1f);
                        // resetData only clears the bucket and rebuilds the bucket and month
                        // spinners. Product, city, branch, scope and person selections keep their
                        // values.
                        resetData();
                        break;
                    }
                    default:
                        return false;
                }
                return true;
            }
        });
        searchBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        searchBtn.setAlpha(0.6f);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {

                        searchBtn.setAlpha(1f);
                        // Validation comes first and shows its own alerts even when offline; the
                        // connectivity check only guards the network request.
                        if (validateData()) {
                            if (CommonHelper.isOnline(MyPerformanceSupervisor.this)) {
                                sendFeedBack();
                            } else {
                                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Need internet connection to complete this action.");
                            }
                        }

                        break;
                    }
                    default:
                        return false;
                }
                return true;
            }
        });
    }
    ///////////////////////////////////////////////////////////Validation of UI View////////////////////////////////////////////////
    private boolean validateData() {
        // The rules are checked in order, and the first failure shows one alert and leaves the
        // result false. The product must be a real group and the bucket must not be the
        // placeholder. After that, the checked scope decides what is required: branch scope needs
        // a real branch, staff scope needs a real agent or staff id, and agency scope needs a real
        // agency id. For example, staff scope with agentName "Please Select" and staffName "S1"
        // passes, because either person is enough. If no radio button is checked, the result is
        // true once product and bucket pass.
        boolean isValidated = false;

        if (productgroup == null || productgroup.equalsIgnoreCase("Please Select")) {
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), "IssueReceipt", "Product is required");
        }  else if (bucket.equals("Please Select")) {
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), "IssueReceipt", "Bucket is required");
        } else if (branchButton.isChecked()) {
                if (branch.equals("") || branch.equalsIgnoreCase("Please Select")) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "IssueReceipt", "Branch is required");
                } else {
                    isValidated = true;
                }
            }
        else if (staffbutton.isChecked()) {
                 if (agentName == null || agentName.equals("") || agentName.equals("Please Select")) {
                    if (staffName == null || staffName.equals("") || staffName.equalsIgnoreCase("Please Select")) {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "IssueReceipt", "Agent or Staff Name is required");
                    } else {
                        isValidated = true;
                    }
                } else {
                    isValidated = true;
                }
            }
            else if (agencybutton.isChecked()) {
                if (agencyName == null || agencyName.equals("") || agencyName.equalsIgnoreCase("Please Select")) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "IssueReceipt", "Agency name required");
                } else {
                    isValidated = true;
                }
            }
        else{
            isValidated = true;
        }
        // The month label colour is refreshed on every search attempt, whatever the result, and
        // never blocks the search.
        changeTextColor();
        return isValidated;
    }
///////////////////////////////////////////Change UI Text Color if Data Not Satify the validation//////////////////////////////////
    private void changeTextColor() {
        // monthNum stays null only until the month spinner first reports a selection; after that
        // it always holds a month name, so the label is normally black.
        if (monthNum != null && !monthNum.equals("")) {
            monthTV.setTextColor( Color.BLACK );
        } else {
            monthTV.setTextColor( Color.RED );
        }
    }
    //////////////////////////////API calling for each master data based on the calling/////////////////////////////////////////
    private void callALLMasterData() {
        //Function Call From the Api
        ServerAPIWrapper.getProductGroupList(MyPerformanceSupervisor.this,"ProductGroup");
        //Function Call From the Api
        ServerAPIWrapper.getCity(MyPerformanceSupervisor.this);
        //Function Call From the Api
        ServerAPIWrapper.getBranch(MyPerformanceSupervisor.this);
        //Function Call From the Api
        ServerAPIWrapper.getAgencyNames(this,null);
        //Function Call From the Api
        ServerAPIWrapper.getStaffCollection(this);
        ///if Agency is Checked then Defult Page Content is loaded ////
        if (agencybutton.isChecked()) {
            staffNameTV.setEnabled(false);
            staffNameTV.setClickable(false);
            agentNameTV.setEnabled(false);
            agentNameTV.setClickable(false);
            agencyNameTV.setEnabled(true);
            agencyNameTV.setClickable(true);
        }
    }
    //////////////////Set Adapter value in to Agency Drop Down Value From the List//////////////////////////////////
    private void setAgencyData(List<AgencyNamesList> agencyNamesList) {
        // A new adapter is built on every reply; installing it makes the spinner select position
        // 0, the placeholder, which resets agencyName and clears the agent spinner through its
        // listener.
        AgencyNamesadapter agencynameadapter =
                new AgencyNamesadapter(this, R.layout.spinnervalue, agencyNamesList);
        agencyNameTV.setAdapter(agencynameadapter); }
    //////////////////Set Adapter value in to Staff Collection Drop Down Value From the List//////////////////////////////////
    private void setStaffCollectionName(List<StaffCollectionName> staffCollectionNameList) {
        // Replaces the staff adapter with the freshly parsed list, whose placeholder then becomes
        // the selection.
        StaffCollAdapter staffCollAdapter = new StaffCollAdapter(this, R.layout.spinnervalue, staffCollectionNameList);
        staffNameTV.setAdapter(staffCollAdapter);
    }
     //////////////////Set Adapter value in to AgentName Drop Down Value From the List//////////////////////////////////
    private void setAgentData(List<AgentNameBasedOnAgency>  agentNameBasedOnAgencyList) {
        // Called after each agent reply; the list belongs to the agency selected when the request
        // was sent.
        AgentNameSupervisorAdapter agentNameSupervisorAdapter =
                new AgentNameSupervisorAdapter(this,
                        R.layout.spinnervalue, agentNameBasedOnAgencyList);
        agentNameTV.setAdapter(agentNameSupervisorAdapter);
    }

///////////////////////Set Adapter Value in Product Drop Down Value From the List///////////////////////////////////////////////////
    private void loadProductGroupSpinner(List<ProductGroupData> productGroupDataArrayList) {
        try {
            // The first setDropDownViewResource call is replaced by the second, so the drop-down
            // rows use the platform simple_spinner_dropdown_item layout. The same two-call pattern
            // appears in the other ArrayAdapter loaders.
            ArrayAdapter<ProductGroupData> productGroupDataArrayAdapter
                    = new ProductGroupSupervisorAdapter
                    (this, android.R.layout.simple_spinner_item,
                            productGroupDataArrayList);
            productGroupDataArrayAdapter.setDropDownViewResource(R.layout.emptylayout);
            productGroupDataArrayAdapter.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item);
            // If building the adapter throws, the exception is swallowed and the spinner keeps its
            // previous adapter.
            productgroupSpinner.setAdapter(productGroupDataArrayAdapter);
        } catch (Exception exception) {

        }
    }
///////////////////////Set Adapter Value in Bucket and Month Drop Down Value From the List///////////////////////////////////////////
    private void loadSpinnerData() {
        try {
            // Both adapters are rebuilt from the static lists each time, which is what makes
            // resetData and onResume put the bucket and month back to position 0.
            ArrayAdapter<String> dataAdapterBucket = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, bucketList);
            dataAdapterBucket.setDropDownViewResource(R.layout.emptylayout);
            dataAdapterBucket.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            bucketSpinner.setAdapter(dataAdapterBucket);
            ArrayAdapter<String> dataAdapterMonth = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, monthList);
            dataAdapterMonth.setDropDownViewResource(R.layout.emptylayout);
            dataAdapterMonth.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            monthSpinner.setAdapter(dataAdapterMonth);


        } catch (Exception exception) {

        }

    }
//////////////////////////////////////Set Adapter Value in City  Drop Down Value From the List///////////////////////////////////////////////
    private void loadSpinnerCity(List<String> cityList) {
        try {
            // Shows plain city names; the listener receives a String, not a CityList, which is why
            // it casts to String.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>
                    (this, android.R.layout.simple_spinner_item,
                            cityList);
            dataAdapter.setDropDownViewResource
                    (R.layout.emptylayout);
            dataAdapter.setDropDownViewResource
                    (android.R.layout.simple_spinner_dropdown_item);
            citySpinner.setAdapter(dataAdapter);
        } catch (Exception exception) {

        }
    }
//////////////////////////////////////Set Adapter Value in Branch  Drop Down Value From the List///////////////////////////////////////////////
    private void loadBranchSpinner(List<BranchList> branchLists) {

        try {
            // Used both for the full branch list and for a city's branches; each call replaces the
            // adapter, so the spinner falls back to its placeholder row.
            BranchListSupervisorAdapter branchNameadapter = new BranchListSupervisorAdapter(this, R.layout.spinnervalue, branchLists);
            branchSpinner.setAdapter(branchNameadapter);
        } catch (Exception exception) {

        }
    }
//////Confirm and open the home page//////////////////////////////////////////////////////////////////////////
    private void callHomePage() {
        // Same flow as the home button but with the previous-page message: "Yes" opens Home and
        // finishes this activity.
        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(MyPerformanceSupervisor.this, "Are you sure you want to go to the previous page ?");
        builder.setPositiveButton("Yes", (dialog, which) -> {

            Intent intent = new Intent(MyPerformanceSupervisor.this, Home.class);
            startActivity(intent);
            finish();
        });
        AlertDialog alert = builder.create();
        HelperUtils.showColoredDialog(Color.TRANSPARENT, alert.getWindow(), alert,Window.FEATURE_NO_TITLE);

    }
    /////////////////////////////////////////////////////////////////////Reset Data Functionality//////////////////////////
    private void resetData() {
        // Setting the field to null is not enough by itself; loadSpinnerData rebuilds the adapter
        // so the spinner shows its placeholder again and reports it back into bucket.
        bucket = null;
        loadSpinnerData();
    }
//////////////////////////////////////////////////////////////////SEARCH FUNCTIONALITIES SET UP AND CALL WEB SERVICE//////////////////////////////////////////////////////////////////////////////////////
    @SuppressLint("SimpleDateFormat")
    private void sendFeedBack() {
        // Builds the request from the current fields. The month is always sent as an empty string.
        // Placeholder city and branch values become "". userId depends on the scope: the agency id
        // in agency scope, "" in branch scope, and in staff scope the staff id, unless it is null
        // or the placeholder, in which case the agent id is used. For example, staff scope with
        // staffName "Please Select" and agentName "A7" sends userId "A7".
        PerformanceReportSearch performanceReportSearch = new PerformanceReportSearch();
        performanceReportSearch.setProductGroup(productgroup);
        performanceReportSearch.setBucket(bucket);
        performanceReportSearch.setMonth("");
        if (branch.equalsIgnoreCase("Please Select")) {
            performanceReportSearch.setBranch("");
        } else {
            performanceReportSearch.setBranch(branch);
        } if (city.equalsIgnoreCase("Please Select")) {
            performanceReportSearch.setCity("");
        } else {
            performanceReportSearch.setCity(city);
        } if (agencybutton.isChecked()) {
            performanceReportSearch.setUserId(agencyName);
        }  else if (branchButton.isChecked()) {
            performanceReportSearch.setUserId("");
        }  if (staffbutton.isChecked()) {
            if (staffName == null || staffName.equalsIgnoreCase("Please Select")) {
                performanceReportSearch.setUserId(agentName);
            } else {
                performanceReportSearch.setUserId(staffName);
            }
        } try {
            Gson gson = new Gson();
            // Gson serializes the whole PerformanceReportSearch object; the reply comes back
            // through onTaskCompleted under GET_MYPERFORMANCE_SUPERVISOR.
            String json = gson.toJson(performanceReportSearch);
            if (json != null && !json.equals("")) {
                ServerAPIWrapper.getMyPerformanceReport(this, json);
            }
        } catch (Exception exception) {

        }
    }
    //////////////////////////////////////////////////////////Web Service Response //////////////////////////////////////
    @Override
    public void onTaskCompleted(String functionName, String result, int statusCode) {
        // A 401 from any request is handed to HomeFragment.logout401error before any routing
        // happens.
        if (statusCode == 401) {
            HomeFragment.logout401error(MyPerformanceSupervisor.this);
        } else {
            // Routing uses contains() on the function name, so a name that contains more than one
            // of these constants is taken by the first test it matches.
            // GET_BRANCH_BASED_ON_CITY_NAMES is tested before GET_BRANCH; keep the more specific
            // test first. A status of 0 is treated as no connection, and 200 or 201 as success.
            if (functionName.contains(EcollectConstants.GET_PRODUCTS_GROUP)) {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    try {
                        // The list is recreated with the placeholder at index 0, so the spinner
                        // opens on "Please Select" and validateData can tell that no group has
                        // been picked.
                        productGroupDataArrayList = new ArrayList<>();
                        Gson gson = new Gson();
                        JSONArray jsonarray = new JSONArray(result);
                        ProductGroupData productGroupData1 = new ProductGroupData();
                        productGroupData1.setName("Please Select");
                        productGroupData1.setId("Please Select");
                        productGroupDataArrayList.add(productGroupData1);
                        for (int i = 0; i < jsonarray.length(); i++) {
                            ProductGroupData productGroupData = new ProductGroupData();
                            // Each array element is parsed separately. The object created on the
                            // line above is immediately replaced by Gson's result. One bad element
                            // ends the whole loop in the catch below, silently, and the spinner
                            // keeps its old adapter.
                            productGroupData = gson.fromJson(jsonarray.getJSONObject(i).toString(), ProductGroupData.class);
                            productGroupDataArrayList.add(productGroupData);
                        }
                        loadProductGroupSpinner(productGroupDataArrayList);
                    } catch (Exception e) {

                    }
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, HelperUtils.concatStringIntString(ERROR_MESS, statusCode, " Unknown Error. Contact Administrator. "));
                }
            }else if (functionName.contains(EcollectConstants.GET_CITY)) {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    try {
                        // Two lists are filled in step: full CityList objects in one and their
                        // names in the other, with the placeholder first in both. Only the names
                        // list reaches the spinner.
                        cityListArrayList = new ArrayList<>();
                        cityStringArrayList = new ArrayList<>();
                        Gson gson = new Gson();
                        JSONArray jsonarray = new JSONArray(result);
                        CityList cityList = new CityList();
                        cityList.setName("Please Select");
                        cityList.setId("Please Select");
                        cityListArrayList.add(cityList);
                        cityStringArrayList.add(cityList.getName());
                        for (int i = 0; i < jsonarray.length(); i++) {
                            CityList cityList1 = new CityList();
                            cityList1 = gson.fromJson(jsonarray.getJSONObject(i).toString(), CityList.class);
                            cityListArrayList.add(cityList1);
                            cityStringArrayList.add(cityList1.getName());
                        }
                        loadSpinnerCity(cityStringArrayList);
                    } catch (Exception e) {

                    }
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                            HelperUtils.concatStringIntString(ERROR_MESS, statusCode, " Unknown Error. Contact Administrator. "));
                }

            } else if (functionName.contains(EcollectConstants.GET_BRANCH_BASED_ON_CITY_NAMES)
            ) {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    try {
                        // Each city-branch row is copied into a BranchList: id to id, name to
                        // branchName, code to branchCode. This lets the branch listener keep
                        // reading getBranchName whichever list is shown.
                        branchListBasedOnCityList = new ArrayList<>();
                        Gson gson = new Gson();
                        JSONArray jsonarray = new JSONArray(result);
                        BranchList branchListBasedOns = new BranchList();
                        branchListBasedOns.setBranchName("Please Select");
                        branchListBasedOns.setId("Please Select");
                        branchListBasedOnCityList.add(branchListBasedOns);
                        for (int i = 0; i < jsonarray.length(); i++) {
                            BranchBasedonCity branchBasedonCity = new BranchBasedonCity();
                            branchBasedonCity = gson.fromJson(jsonarray.getJSONObject(i).toString(), BranchBasedonCity.class);
                            BranchList branchListBasedOn = new BranchList();
                            branchListBasedOn.setId(branchBasedonCity.getId());
                            branchListBasedOn.setBranchName(branchBasedonCity.getName());
                            branchListBasedOn.setBranchCode(branchBasedonCity.getCode());
                            branchListBasedOnCityList.add(branchListBasedOn);
                        }
                        loadBranchSpinner(branchListBasedOnCityList);

                    } catch (Exception e) {

                    }
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, HelperUtils.concatStringIntString(ERROR_MESS, statusCode, " Unknown Error. Contact Administrator. "));

                }
            }
            else if (functionName.contains(EcollectConstants.GET_BRANCH)) {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    try {
                        // This replaces the full branch list kept for restoring the spinner when
                        // the city goes back to the placeholder.
                        branchListArrayList = new ArrayList<>();
                        Gson gson = new Gson();

                        JSONArray jsonarray = new JSONArray(result);
                        BranchList branchList1 = new BranchList();
                        branchList1.setBranchName("Please Select");
                        branchList1.setId("Please Select");
                        branchListArrayList.add(branchList1);
                        for (int i = 0; i < jsonarray.length(); i++) {
                            BranchList branchList = new BranchList();
                            branchList = gson.fromJson(jsonarray.getJSONObject(i).toString(), BranchList.class);
                            branchListArrayList.add(branchList);
                        }

                        loadBranchSpinner(branchListArrayList);

                    } catch (Exception e) {

                    }
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, HelperUtils.concatStringIntString(ERROR_MESS, statusCode, " Unknown Error. Contact Administrator. "));

                }
            } else if (functionName.contains(EcollectConstants.GET_AGENCY_NAMES)) {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    try {
                        Gson gson = new Gson();
                        JSONArray json = new JSONArray(result);
                        // The placeholder's id is set to "Please Select" because the agency
                        // listener compares the id, not the display name, to decide whether to
                        // fetch agents.
                        agencyNamesList = new ArrayList<>();
                        AgencyNamesList agencyNamesList1 = new AgencyNamesList();
                        agencyNamesList1.setFirstName("Please Select");
                        agencyNamesList1.setLastName(" ");
                        agencyNamesList1.setId("Please Select");
                        agencyNamesList.add(agencyNamesList1);
                        for (int i = 0; i < json.length(); i++) {
                            AgencyNamesList agencyNameResponse = new AgencyNamesList();
                            agencyNameResponse = gson.fromJson(json.getJSONObject(i).toString(), AgencyNamesList.class);
                            agencyNamesList.add(agencyNameResponse);
                        }
                        setAgencyData(agencyNamesList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (statusCode == 401) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, HelperUtils.concatStringIntString(ERROR_MESS, statusCode, " Unknown Error. Contact Administrator. "));
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, HelperUtils.concatStringIntString(ERROR_MESS, statusCode, " Unknown Error. Contact Administrator. "));

                }
            }else if (functionName.contains(EcollectConstants.GET_STAFF_COLL)) {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    try {
                        Gson gson = new Gson();
                        JSONArray json = new JSONArray(result);
                        // The placeholder's id "Please Select" is what validateData and
                        // sendFeedBack compare staffName against.
                        staffCollectionNameList = new ArrayList<>();
                        StaffCollectionName staffCollectionName = new StaffCollectionName();
                        staffCollectionName.setFirstName("Please Select");
                        staffCollectionName.setLastName(" ");
                        staffCollectionName.setId("Please Select");
                        staffCollectionNameList.add(staffCollectionName);
                        for (int i = 0; i < json.length(); i++) {
                            StaffCollectionName staffCollectionName1 = new StaffCollectionName();
                            staffCollectionName1 = gson.fromJson(json.getJSONObject(i).toString(), StaffCollectionName.class);
                            staffCollectionNameList.add(staffCollectionName1);
                        }
                        setStaffCollectionName(staffCollectionNameList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (statusCode == 401) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, HelperUtils.concatStringIntString(ERROR_MESS, statusCode, " Unknown Error. Contact Administrator. "));
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, HelperUtils.concatStringIntString(ERROR_MESS, statusCode, " Unknown Error. Contact Administrator. "));

                }
            } else if (functionName.contains(EcollectConstants.GET_AGENT_BY_AGENCY)) {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    try {
                        Gson gson = new Gson();
                        JSONArray json = new JSONArray(result);
                        // Rebuilt for each agency reply; the placeholder id "Please Select" marks
                        // that no agent is chosen.
                        agentNameBasedOnAgencyList = new ArrayList<>();
                        AgentNameBasedOnAgency agentNameBasedOnAgency1 = new AgentNameBasedOnAgency();
                        agentNameBasedOnAgency1.setName("Please Select");
                        agentNameBasedOnAgency1.setId("Please Select");
                        agentNameBasedOnAgencyList.add(agentNameBasedOnAgency1);
                        for (int i = 0; i < json.length(); i++) {
                            AgentNameBasedOnAgency agentNameBasedOnAgency = new AgentNameBasedOnAgency();
                            agentNameBasedOnAgency = gson.fromJson(json.getJSONObject(i).toString(), AgentNameBasedOnAgency.class);
                            agentNameBasedOnAgencyList.add(agentNameBasedOnAgency);
                        }
                        setAgentData(agentNameBasedOnAgencyList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (statusCode == 401) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, HelperUtils.concatStringIntString(ERROR_MESS, statusCode, " Unknown Error. Contact Administrator. "));
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, HelperUtils.concatStringIntString(ERROR_MESS, statusCode, " Unknown Error. Contact Administrator. "));

                }
            }
            else if (functionName.contains(EcollectConstants.GET_MYPERFORMANCE_SUPERVISOR)) {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    try {
                        Gson gson = new Gson();
                       // The parsed object only serves as a presence check, since Gson gives null
                       // for an empty body. The raw response string is what MyPerformanceReport
                       // receives in the "reportData" extra.
                       MyPerformanceReportData myPerformanceReportData = gson.fromJson(result, MyPerformanceReportData.class);
                        if (myPerformanceReportData!=null){
                            Intent intent = new Intent(this, MyPerformanceReport.class);
                            intent.putExtra("reportData",result);
                            startActivity(intent);

                        }else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "No Data Found");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (statusCode == 401) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, HelperUtils.concatStringIntString(ERROR_MESS, statusCode, " Unknown Error. Contact Administrator. "));
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, HelperUtils.concatStringIntString(ERROR_MESS, statusCode, " Unknown Error. Contact Administrator. "));

                }
            }
        }
    }

    /**
     * Wraps the current bucket value under the key "month" and returns the object's JSON text. A
     * JSONException is only printed, and the text of whatever the object holds at that point is
     * returned.
     */
    private String createJsonObject(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("month",bucket);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


}
