/*
 * Shows a trip search screen: the user picks a date within the last three months and an agent or
 * staff member, and the activity fetches that person's geotagged trip points and opens them on a
 * route map. On creation it requests the agent and staff lists. Each answer arrives in
 * onTaskCompleted, which puts a "Please Select" placeholder first and fills the matching spinner.
 * A successful trip response goes through getFOSTrackerDetails, which labels the points and sums
 * their distances. sendLocationListToActivity then saves the coordinates to shared preferences and
 * starts RouteMapMyTripActivity with the labelled list and the rounded total.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.maps.GeoApiContext;
import com.google.maps.model.LatLng;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.supervisor.AgentNamesadapter;
import com.solvavel.ecollectCF.adapter.supervisor.StaffCollAdapter;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.supervisor.AgentListname;
import com.solvavel.ecollectCF.pojo.supervisor.StaffCollectionName;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.activity.RouteMapMyTripActivity;
import com.solvavel.geoLocation.connection.DistanceCalculateAPICall;
import com.solvavel.geoLocation.pojo.GeoLocationPojo;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;
import com.solvavel.geoLocation.pojo.GeotagBranchdetails;
import com.solvavel.ecollectCF.pojo.TripDetails;
import com.solvavel.geoLocation.pojo.UserAgent;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class MyTripActivity extends Activity implements OnTaskCompleted
{

    private ImageView back, myBankLogo;
    private Button backBtn, homeBtn, nextBtn, resetBtn, searchBtn, saveBtn;
    private ToggleButton logOut;

    private CustomTextView footerTV, toolbarText;

    private EditText dateEditText;

    private Spinner Userspinner, tripdetailsspinner;

    /**
     * Last item picked in the agent spinner; createJson reads its id when agent mode is checked
     * and a real agent, not the placeholder, is chosen.
     */
    private AgentListname agencyNamesListSelected;
    private TripDetails tripDetails;

    /**
     * Agent spinner contents, rebuilt on each agent-list response with the placeholder at position
     * 0 and the server entries after it.
     */
    private List<AgentListname> agentNamesAgentListnames;
    private List<TripDetails> tripdetailsmainlist;
    private List<GeotagBranchdetails> branchmainList;

    private String userId = "";

    private GoogleApiClient client;

    /**
     * Labelled trip points from the latest successful trip response; passed as an extra to the
     * route map and converted into both coordinate lists.
     */
    private ArrayList<GeoLocationResultPojo> geoLocationLeadPojoList;

    private GeoLocationPojo geoLocationPojoData;
    private GeoLocationResultPojo geoLocationResultPojo;

    private final String FEATURENAME = "My Trip";

    /**
     * Coordinates as com.google.maps LatLng values, one per trip point and in list order; an entry
     * is null when its latitude or longitude fails to parse.
     */
    private LatLng[] DATA_DYNAMIC;

    private ProgressDialog progressDialog;
    private static final String progressDaialgMessage = "Please wait..";
    private static final String FEATURE_MYTRIP = "My Trip Activity";
    public GeoApiContext mContext;

    private UserAgent userAgent;
    private ArrayList<UserAgent> userAgentList;

    /**
     * Static so it can be set in onCreate and cleared in onDestroy; the anonymous Handler holds an
     * implicit reference to this activity, which clearing it releases.
     */
    private static Handler exitHandler;

    private Spinner staffspinner;

    private RadioGroup userType;
    /**
     * Exactly one of these radio buttons decides which spinner is active and whose id createJson
     * sends; if neither is checked, no userId is sent.
     */
    private RadioButton staffType, agentType;

    private final String ERROR_MESS = "Error Code: ";
    private final String TAG = FEATURE_MYTRIP;

    private List<StaffCollectionName> staffCollectionNameList;
    private StaffCollectionName staffCollectionNameSelected;
    /**
     * Ids of the current staff and agent selections; they stay "" until a spinner reports a
     * selection and become "Please Select" when the placeholder is chosen, and createJson treats
     * both values as no choice.
     */
    private String staffName = "";
    private String agentName = "";

    /**
     * Same points as DATA_DYNAMIC but as Android maps LatLng values; this is the list serialised
     * into the TripDetails_Map preferences.
     */
    private ArrayList<com.google.android.gms.maps.model.LatLng> mapLatLongList;

    /**
     * Views are looked up before the agent and staff lists are requested, because the responses
     * fill Userspinner and staffspinner. Listeners are attached last, after every view field is
     * set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_trip_activity);

        // A message with what 0 finishes this activity; any other value is ignored.
        exitHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);

                if (msg.what == 0)
                {
                    finish();
                }

            }
        };

        EcollectHelper.currentActivityName = MyTripActivity.this;

        if (EcollectConstants.SCREENSHOT_DISABLE)
        {
            // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps
            // preview.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        initializeAllView();
        com.solvavel.ecollectCF.connection.ServerAPIWrapper.getAgentList(MyTripActivity.this, null);
        com.solvavel.ecollectCF.connection.ServerAPIWrapper.getStaffCollection(MyTripActivity.this);
        clickListeners();
    }

    /**
     * Starts the shared pause counter whenever the screen leaves the foreground.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        EcollectHelper.ONPAUSE_COUNTER.start();
    }

    /**
     * Starts the shared counter again each time the screen returns to the foreground.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        EcollectHelper.COUNTER_CLASS.start();

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        exitHandler = null;
    }

    @Override
    public void onUserInteraction()
    {
    }

    /**
     * Back always leads to Home rather than the previous screen. moveTaskToBack(false) moves the
     * task only when this activity is the root of its task, and finish removes this screen in
     * either case.
     */
    @Override
    public void onBackPressed()
    {
        Intent previousIntent = new Intent(MyTripActivity.this, Home.class);
        startActivity(previousIntent);
        MyTripActivity.this.moveTaskToBack(false);
        MyTripActivity.this.finish();
    }

    /**
     * Binds every view field and sets the starting state: agent mode's spinner is usable and the
     * staff spinner is disabled until staff mode is checked. The next and save buttons are only
     * dimmed here.
     */
    private void initializeAllView()
    {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        nextBtn = (Button) findViewById(R.id.nextbtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        searchBtn = (Button) findViewById(R.id.searchButton);

        dateEditText = (EditText) findViewById(R.id.dateEditText);

        Userspinner = (Spinner) findViewById(R.id.branchspinner);
        staffspinner = (Spinner) findViewById(R.id.staffspinner);

        userType = (RadioGroup) findViewById(R.id.agenttype);
        staffType = (RadioButton) findViewById(R.id.staff);
        agentType = (RadioButton) findViewById(R.id.agent);

        staffspinner.setClickable(false);
        staffspinner.setEnabled(false);

        nextBtn.setAlpha(0.5f);
        saveBtn.setAlpha(0.5f);

        back = (ImageView) findViewById(R.id.back);

        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText("My Trips");

        // The toolbar arrow goes back immediately, unlike backBtn, which asks for confirmation
        // first.
        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                MyTripActivity.this.onBackPressed();
            }
        });

        footerTV = (CustomTextView) findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV, MyTripActivity.this);

    }

    /**
     * Attaches all user-event handlers; it must run after initializeAllView, because every
     * listener is set on a field bound there.
     */
    private void clickListeners()
    {

        dateEditText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The picker opens on today's date.
                Calendar c = Calendar.getInstance();
                int mYear1 = c.get(Calendar.YEAR);
                int mMonth1 = c.get(Calendar.MONTH);
                int mDay1 = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog1 = new DatePickerDialog(MyTripActivity.this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener()
                        {

                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                            {
                                // DatePicker months are zero-based, so one is added before
                                // formatting. Day and month below 10 get a leading zero: day 7 and
                                // monthOfYear 2 become 07-03-<year>, the day-month-year text that
                                // the search step later passes to DateHelper.dateFormater.
                                monthOfYear = monthOfYear + 1;
                                final Object day = dayOfMonth < 10 ? HelperUtils.concatStringInt("0", dayOfMonth)
                                        : Integer.valueOf(dayOfMonth);
                                final Object month = monthOfYear < 10 ? HelperUtils.concatStringInt("0", monthOfYear)
                                        : Integer.valueOf(monthOfYear);
                                /********* selecting from calendar *********/
                                HelperUtils.setTextFromBuilder(new StringBuilder().append(day).append("-"), month, "-", year, dateEditText);

                            }
                        }, mYear1, mMonth1, mDay1);

                try
                {
                    // Selectable range runs from three months ago to today. Calendar is lenient by
                    // default, so in January or February MONTH minus 3 rolls back into the
                    // previous year. If setting either bound throws, the picker still opens,
                    // without limits.
                    Calendar cal = Calendar.getInstance();
                    cal.set(Calendar.DATE, cal.get(Calendar.DATE));
                    Calendar minDate = Calendar.getInstance();
                    minDate.set(Calendar.MONTH, minDate.get(Calendar.MONTH) - 3);
                    datePickerDialog1.getDatePicker().setMaxDate(cal.getTimeInMillis());
                    datePickerDialog1.getDatePicker().setMinDate(minDate.getTimeInMillis());
                } catch (Exception e)
                {

                }

                datePickerDialog1.show();

            }
        });

        logOut.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                CommonHelper.logout(MyTripActivity.this);
            }
        });

        // All the touch handlers below share one pattern: the view dims to 0.6 on press and
        // returns to full opacity on release. Returning true on ACTION_DOWN is needed, or Android
        // would not deliver the ACTION_UP that performs the action.
        myBankLogo.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent)
            {
                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN: // pressed
                    {
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    }

                    case MotionEvent.ACTION_UP: // released
                    {
                        myBankLogo.setAlpha(1f);
                        // The external page opens in a browser only when a connection is
                        // available; otherwise an alert is shown.
                        if (!CommonHelper.isOnline(getApplicationContext()))
                        {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_MYTRIP,
                                    "Need internet connection to complete this action.");
                        } else
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(intent);
                        }
                        return true;

                    }
                }

                return false;
            }
        });

        backBtn.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent)
            {
                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN: // pressed
                    {
                        backBtn.setAlpha(0.6f);
                        return true;
                    }

                    case MotionEvent.ACTION_UP: // released
                    {
                        backBtn.setAlpha(1f);

                        // Confirmation before leaving; choosing Yes runs onBackPressed, which
                        // opens Home and finishes this screen.
                        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(MyTripActivity.this, "Are you sure you want to go to the previous page ?");

                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                onBackPressed();
                            }
                        });

                        AlertDialog alertDialog = builder.create();
                        HelperUtils.showColoredDialog(android.graphics.Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);

                        return true;

                    }
                }

                return false;
            }
        });

        homeBtn.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent)
            {
                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN: // pressed
                    {
                        homeBtn.setAlpha(0.6f);
                        return true;
                    }

                    case MotionEvent.ACTION_UP: // released
                    {
                        homeBtn.setAlpha(1f);

                        // Confirms before going home; Yes starts Home and finishes this screen
                        // without moving the task to the back.
                        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(MyTripActivity.this, "Are you sure you want to go to the home page ?");

                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which)
                            {
                                Intent intent = new Intent(MyTripActivity.this, Home.class);
                                startActivity(intent);
                                MyTripActivity.this.finish();
                            }
                        });

                        AlertDialog m_alertDialog = builder.create();

                        HelperUtils.showColoredDialog(android.graphics.Color.TRANSPARENT, m_alertDialog.getWindow(), m_alertDialog, Window.FEATURE_NO_TITLE);
                        return true;

                    }
                }

                return false;
            }
        });

        resetBtn.setOnTouchListener(new View.OnTouchListener()
        {

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN: // pressed
                    {
                        resetBtn.setAlpha(0.6f);
                        return true;
                    }

                    case MotionEvent.ACTION_UP: // released
                    {
                        resetBtn.setAlpha(1f);
                        // Only the date field is cleared; the user type and spinner selections
                        // stay as they are.
                        resetData();
                        return true;

                    }
                }

                return false;
            }
        });

        // A search needs a chosen date. The request body comes from createJson, which uses the
        // radio and spinner state, and this activity is passed as the callback for the reply. An
        // exception while building or sending is printed, and nothing is shown to the user.
        searchBtn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                try
                {

                    String date = dateEditText.getText().toString();

                    PrintStream out = System.out;

                    if (date == null || date.equals(""))
                    {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                                MyTripActivity.this.FEATURENAME, "Please select Date.");
                    } else
                    {
                        try
                        {

                            String construct = createJson(userId, date);
                            ServerAPIWrapper.getGeoLocationDetails(MyTripActivity.this, construct);

                        } catch (Exception e)
                        {

                            e.printStackTrace();
                        }

                    }

                } catch (Exception e)
                {
                }
            }
        });

        // Agent name selection

        Userspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {

            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position,
                                       long id)
            {
                // Fires for position 0 too, so choosing the placeholder sets agentName to "Please
                // Select", which createJson treats as no agent chosen.
                agencyNamesListSelected = (AgentListname) parent.getItemAtPosition(position);
                agentName = agencyNamesListSelected.getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        // staff selection
        staffspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {

            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position,
                                       long id)
            {
                // As with agents, selecting the placeholder stores "Please Select", so createJson
                // falls back to the logged-in profile id.
                staffCollectionNameSelected = (StaffCollectionName) parent.getItemAtPosition(position);
                staffName = staffCollectionNameSelected.getId();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        //set user type
        userType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Switching mode enables one spinner, disables the other and puts both back on the
                // placeholder at position 0, so a choice made earlier does not carry into the new
                // mode.
                if (agentType.isChecked())
                {
                    staffspinner.setEnabled(false);
                    staffspinner.setClickable(false);
                    Userspinner.setEnabled(true);
                    Userspinner.setClickable(true);

                    Userspinner.setSelection(0);
                    staffspinner.setSelection(0);
                } else if (staffType.isChecked())
                {
                    Userspinner.setEnabled(false);
                    Userspinner.setClickable(false);
                    staffspinner.setEnabled(true);
                    staffspinner.setClickable(true);

                    Userspinner.setSelection(0);
                    staffspinner.setSelection(0);
                }
            }
        });

    }

    /**
     * Replaces the agent spinner's adapter with the given list; position 0 is expected to be the
     * placeholder added in onTaskCompleted.
     */
    private void setAgencyData(List<AgentListname> myAgencyName)
    {

        AgentNamesadapter agencyNameadapter = new AgentNamesadapter(MyTripActivity.this,
                R.layout.spinnervalue, myAgencyName);

        Userspinner.setAdapter(agencyNameadapter);

    }

    /**
     * Routes each server reply by checking which known endpoint name the url contains; the checks
     * run in order and the first match wins. For the trip endpoint, codes 200 and 201 go to
     * getFOSTrackerDetails. For the agent and staff lists, the JSON array is parsed into a new
     * list with a placeholder first. Code 0 means the connection failed, and any other code shows
     * an error with the code.
     */
    @Override
    public void onTaskCompleted(String url, String response, int responseCode)
    {
        if (url.contains(com.solvavel.e2e.constants.EcollectConstants.VIEW_GETFOSTRACKERLIST))
        {
            switch (responseCode)
            {
                case 200:
                case 201:

                    getFOSTrackerDetails(response, responseCode);

                    break;

                case 401:
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                            "Access Denied. Un-Authorized user.");

                    break;

                case 0:
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                            "Couldn't establish internet connection.");
                    break;

                default:
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                            HelperUtils.concatStringIntString(ERROR_MESS, responseCode, " Unknown Error. Contact Administrator. "));

                    break;
            }
        }

        // GET_AGENT_LIST
        else if (url.contains(EcollectConstants.GET_AGENT_LIST))
        {

            switch (responseCode)
            {
                case 200:
                case 201:

                    try
                    {

                        Gson gson = new Gson();
                        AgentListname agentListGetter = null;

                        // Example: an array of two agents yields three spinner entries, the
                        // placeholder at 0 and the agents at 1 and 2. If parsing throws, the error
                        // is printed and the spinner keeps its previous adapter.
                        JSONArray jsonArray = new JSONArray(response);
                        agentNamesAgentListnames = new ArrayList<>();
                        AgentListname agentListname0 = new AgentListname();
                        agentListname0.setFirstName("Please Select");
                        agentListname0.setId("Please Select");
                        agentNamesAgentListnames.add(agentListname0);
                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            agentListGetter = new AgentListname();
                            agentListGetter = gson.fromJson(jsonArray.getJSONObject(i).toString(), AgentListname.class);
                            agentNamesAgentListnames.add(agentListGetter);

                        }

                        setAgencyData(agentNamesAgentListnames);
                    } catch (Exception e)
                    {

                        e.printStackTrace();
                    }

                    break;

                case 401:
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                            HelperUtils.concatStringIntString(ERROR_MESS, responseCode, " Unknown Error. Contact Administrator. "));

                    break;
                case 0:
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
                            "Couldn't establish internet connection.");
                    break;

                default:
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                            HelperUtils.concatStringIntString(ERROR_MESS, responseCode, " Unknown Error. Contact Administrator. "));

                    break;
            }
        } else if (url.contains(EcollectConstants.GET_STAFF_COLL))
        {

            switch (responseCode)
            {
                case 200:
                case 201:

                    try
                    {

                        Gson gson = new Gson();
                        StaffCollectionName staffListGetter = null;

                        // Same scheme as the agent list; the placeholder's last name is set to ""
                        // alongside its first name.
                        JSONArray jsonArray = new JSONArray(response);
                        staffCollectionNameList = new ArrayList<>();
                        StaffCollectionName agentListname0 = new StaffCollectionName();
                        agentListname0.setFirstName("Please Select");
                        agentListname0.setLastName("");
                        agentListname0.setId("Please Select");
                        staffCollectionNameList.add(agentListname0);
                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            staffListGetter = new StaffCollectionName();
                            staffListGetter = gson.fromJson(jsonArray.getJSONObject(i).toString(), StaffCollectionName.class);
                            staffCollectionNameList.add(staffListGetter);

                        }

                        setStaffCollectionName(staffCollectionNameList);
                    } catch (Exception e)
                    {

                        e.printStackTrace();
                    }

                    break;

                case 401:

                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                            HelperUtils.concatStringIntString(ERROR_MESS, responseCode, " Unknown Error. Contact Administrator. "));

                    break;
                case 0:
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
                            "Couldn't establish internet connection.");
                    break;

                default:
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                            HelperUtils.concatStringIntString(ERROR_MESS, responseCode, " Unknown Error. Contact Administrator. "));

                    break;
            }
        }
    }

    /**
     * Installs the staff list in staffspinner; the spinner stays disabled until staff mode is
     * checked.
     */
    private void setStaffCollectionName(List<StaffCollectionName> staffCollectionNameListR)
    {
        StaffCollAdapter staffCollAdapter = new StaffCollAdapter(MyTripActivity.this,
                R.layout.spinnervalue, staffCollectionNameListR);

        staffspinner.setAdapter(staffCollAdapter);

    }

    /**
     * The userId parameter is not read. The id comes from the active mode: the selected agent or
     * staff id, or the logged-in profile id when the selection is "" or "Please Select" in any
     * letter case. Example: agent mode with the placeholder selected sends the profile id.
     * tripDate is the picker text reformatted by DateHelper. On a JSONException the object built
     * so far is still returned.
     */
    private String createJson(String userId, String date)
    {

        JSONObject jsonObject = new JSONObject();
        try
        {
            if (agentType.isChecked())
            {
                jsonObject.accumulate("userId",
                        !agentName.equalsIgnoreCase("") && !agentName.equalsIgnoreCase("Please Select") ?
                                agencyNamesListSelected.getId() :
                                HomeFragment.profileDetails.getId());
            }else if (staffType.isChecked())
            {
                jsonObject.accumulate("userId",
                        !staffName.equalsIgnoreCase("") && !staffName.equalsIgnoreCase("Please Select") ?
                                staffCollectionNameSelected.getId() :
                                HomeFragment.profileDetails.getId());
            }
            jsonObject.accumulate("tripDate", DateHelper.dateFormater(date));

        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Turns a successful trip response into a labelled point list, sums the points' distances and
     * opens the route map. Parse or number-format failures anywhere in the success path show "No
     * data found". For code 400 the body's message field is shown, or nothing at all if the body
     * is not JSON.
     */
    private void getFOSTrackerDetails(String responseString, int responseCode)
    {
        switch (responseCode)
        {
            case 200:
            case 201:
                try
                {
                    Gson gson = new Gson();

                    /** Parse GeoTagging Data */
                    geoLocationPojoData = gson.fromJson(responseString, GeoLocationPojo.class);

                    // If the response has no geotag list this is null, and the first size() call
                    // inside the loop throws. The loop's catch then stops, leaving an empty list
                    // and the "not found" alert.
                    ArrayList<GeoLocationResultPojo> geoTagDetailsList = ((GeoLocationPojo) geoLocationPojoData)
                            .getGeoTagDetails();

                    geoLocationLeadPojoList = new ArrayList<GeoLocationResultPojo>();
                    GeoLocationResultPojo geoLocationResultPojo = new GeoLocationResultPojo();

                    char capital_letter = 'A';

                    int asciiValue = 65;

                    // a failing entry stops the labelling; the entries read so far are kept
                    for (int i = 0; ; i++)
                    {
                        try
                        {
                            if (i >= geoTagDetailsList.size())
                            {
                                break;
                            }
                            geoLocationResultPojo = geoTagDetailsList.get(i);
                            // Each point gets separate date and time strings derived from its
                            // creation timestamp by DateHelper.
                            String tripDate = DateHelper.dateForTrip(geoLocationResultPojo.getCreatedDate());
                            String tripTime = DateHelper.dateForTripTime(geoLocationResultPojo.getCreatedDate());
                            geoLocationResultPojo.setDate(tripDate);
                            geoLocationResultPojo.setTimeOfGeoTagging(tripTime);

                            // Labels follow spreadsheet-column style: indices 0–25 get A–Z. At
                            // index 26 the letter resets and the prefix is asciiValue as a char,
                            // 'A', giving AA–AZ. At 52 and again at 78 the prefix moves up by one,
                            // giving BA–BZ and then CA–CZ. Entries from index 104 onward are added
                            // with whatever location name they already carry.
                            if (i < 26)
                            {
                                geoLocationResultPojo.setLocationName(capital_letter++ + "");
                            } else
                            {
                                if (i == 26)
                                {
                                    capital_letter = 'A';
                                }
                                if (i < 52)
                                {
                                    geoLocationResultPojo
                                            .setLocationName("" + (char) asciiValue + (capital_letter++));
                                } else if (i < 78)
                                {
                                    if (i == 52)
                                    {
                                        // The prefix is advanced only on the first index of each
                                        // block, so every entry in a block of 26 shares one prefix
                                        // letter.
                                        asciiValue = (char) asciiValue;
                                        capital_letter = 'A';
                                        asciiValue++;
                                    }
                                    if (i < 78)
                                    {
                                        geoLocationResultPojo
                                                .setLocationName("" + (char) asciiValue + (capital_letter++));
                                    }
                                } else if (i < 104)
                                {
                                    if (i == 78)
                                    {
                                        asciiValue = (char) asciiValue;
                                        capital_letter = 'A';
                                        asciiValue++;
                                    }
                                    if (i < 104)
                                    {
                                        geoLocationResultPojo
                                                .setLocationName("" + (char) asciiValue + (capital_letter++));
                                    }
                                }

                            }

                            geoLocationLeadPojoList.add(geoLocationResultPojo);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                            break;
                        }
                    }

                    // The total adds every point's distance string, including the first point's,
                    // so each entry's distance must parse as a double.
                    if (geoLocationLeadPojoList.size() > 0)
                    {
                        double total = 0;
                        for (int i = 0; i < geoLocationLeadPojoList.size(); i++)
                        {
                            double val = 0;
                            // Special case for the second point: if the first point's latitude and
                            // longitude are both the string "0.0", the second point's distance is
                            // overwritten with "0.0" and adds nothing. Example: distances 0, 5.2
                            // and 3.1 with a 0.0/0.0 start give a total of 3.1 instead of 8.3.
                            if (i == 1)
                            {
                                if (geoLocationLeadPojoList.get(0).getLatitude().equalsIgnoreCase("0.0")
                                        && geoLocationLeadPojoList.get(0).getLongitude().equalsIgnoreCase("0.0"))
                                {
                                    geoLocationLeadPojoList.get(1).setDistance("0.0");
                                    val = 0;
                                } else
                                {
                                    val = Double.parseDouble(geoLocationLeadPojoList.get(i).getDistance());
                                }

                            } else
                            {
                                val = Double.parseDouble(geoLocationLeadPojoList.get(i).getDistance());
                            }

                            total = total + val;
                        }

                        sendLocationListToActivity(total);

                    } else
                    {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                                "Geo FOSTrack Details not found.");
                    }

                } catch (Exception e)
                {
                    e.printStackTrace();
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                            "No data found");
                }
                break;

            case 0:
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                        "Couldn't establish internet connection.");
                break;

            case 400:
                try
                {
                    JSONObject jsonObject = new JSONObject(responseString);
                    responseString = jsonObject.getString("message");
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                            responseString);
                } catch (JSONException e)
                {
                }

                break;

            case 401:
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                        "Access Denied. Un-Authorized user.");
                break;

            default:
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                        HelperUtils.concatStringIntString(ERROR_MESS, responseCode, " Unknown Error. Contact Administrator. "));
                break;
        }
    }

    /**
     * Parses both strings into a com.google.maps LatLng; a null or unparseable value makes it
     * return null instead of throwing.
     */
    private LatLng convertStringtoLatLngObject(String latitudeString, String longitudeString)
    {

        LatLng latLngObj = null;

        try
        {
            double latitude = Double.parseDouble(latitudeString);
            double longitude = Double.parseDouble(longitudeString);

            latLngObj = new LatLng(latitude, longitude);
        } catch (Exception e)
        {

        }

        return latLngObj;
    }

    /**
     * Same parsing as convertStringtoLatLngObject but builds the Android maps LatLng type;
     * failures likewise yield null.
     */
    private com.google.android.gms.maps.model.LatLng convertStringtoMapLatLngObject(String latitudeString, String longitudeString)
    {

        com.google.android.gms.maps.model.LatLng latLngObj = null;

        try
        {
            double latitude = Double.parseDouble(latitudeString);
            double longitude = Double.parseDouble(longitudeString);

            latLngObj = new com.google.android.gms.maps.model.LatLng(latitude, longitude);
        } catch (Exception e)
        {

        }

        return latLngObj;
    }

    /**
     * Builds DATA_DYNAMIC and mapLatLongList in lockstep, one entry per point and in list order,
     * so index k refers to the same point in both. mapLatLongList must be filled here before
     * storeGeoLocationInShrepref serialises it.
     */
    private void createLatitudeLongutiduData(ArrayList<GeoLocationResultPojo> mapList)
    {

        ArrayList<LatLng> latlongList = new ArrayList<LatLng>();

        mapLatLongList = new ArrayList<>();

        PrintStream out = System.out;
        mapLatLongList.size();

        for (GeoLocationResultPojo l : mapList)
        {
            LatLng latLng = convertStringtoLatLngObject(l.getLatitude(), l.getLongitude());
            com.google.android.gms.maps.model.LatLng mapLatLng = convertStringtoMapLatLngObject(l.getLatitude(), l.getLongitude());

            latlongList.add(latLng);

            mapLatLongList.add(mapLatLng);
        }

        DATA_DYNAMIC = latlongList.toArray(new LatLng[latlongList.size()]);

    }

    /**
     * Rounds the total to two decimals by scaling by 100, rounding and dividing: 12.3456 becomes
     * round(1234.56) = 1235, then 12.35. The route map receives the total as text, the labelled
     * list and a marker naming this screen as the caller. The coordinates are saved to preferences
     * first.
     */
    private void sendLocationListToActivity(double pPrevTotalDistance)
    {

        Double percent = (Math.round(pPrevTotalDistance * 100.0)) / 100.0;
        String total = String.valueOf(percent);

        if (geoLocationLeadPojoList.size() >= 1)
        {
            createLatitudeLongutiduData(geoLocationLeadPojoList);
        } else
        {
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), FEATURE_MYTRIP,
                    "No Data found");

        }
        storeGeoLocationInShrepref();

        Intent gpsLocationIntent = new Intent(
                MyTripActivity.this,
                RouteMapMyTripActivity.class);
        gpsLocationIntent.putExtra("GetFOSGeotag", "MyTripActivity");
        gpsLocationIntent.putExtra("geotagResultsList", geoLocationLeadPojoList);
        gpsLocationIntent.putExtra("total", total);
        startActivity(gpsLocationIntent);
    }

    /**
     * Writes mapLatLongList as a JSON array string under latLngList in the private TripDetails_Map
     * preferences. commit writes synchronously, so the data is stored before the route map
     * activity is started. Failures are printed and nothing is stored.
     */
    private void storeGeoLocationInShrepref()
    {

        SharedPreferences tripDetails_pref = getSharedPreferences(
                "TripDetails_Map", MODE_PRIVATE);
        SharedPreferences.Editor tripDetails_editor = null;
        String data = null;
        Gson googleJson;

        googleJson = new Gson();

        PrintStream out = System.out;
        mapLatLongList.size();

        try
        {
            tripDetails_editor = tripDetails_pref.edit();
            data = googleJson.toJson(mapLatLongList);
            tripDetails_editor.putString("latLngList", data);// Storing in sharedpref
            tripDetails_editor.commit();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Builds a distance request for the given origin and destination arrays, starts it with
     * execute and returns the task cast back to DistanceCalculateAPICall.
     */
    public static DistanceCalculateAPICall getDistance(Context context, GeoApiContext mContext,
                                                       LatLng[] origin, LatLng[] destination)
    {

        DistanceCalculateAPICall distanceCalculateAPICall = new DistanceCalculateAPICall(
                context, mContext, origin, destination);

        DistanceCalculateAPICall thread = (DistanceCalculateAPICall) distanceCalculateAPICall
                .execute();
        return thread;
    }

    /**
     * Shows a progress dialog that cannot be cancelled by the user and dismisses it after 5000 ms,
     * whatever work is still running. The Handler posts to the looper of the calling thread, so
     * this must be called on the main thread.
     */
    private void progressDialogCall()
    {

        progressDialog = ProgressDialog.show(MyTripActivity.this,
                "", progressDaialgMessage);
        progressDialog.setCancelable(false);
        progressDialog.show();

        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                progressDialog.dismiss();
            }
        }, 5000);
    }

    /**
     * Pairs an origin array with a destination array of the same length, as produced by
     * getSourceDest.
     */
    public class Holder
    {

        public LatLng[] mOrigins;
        public LatLng[] mDestinations;

        public Holder(LatLng[] o, LatLng[] d)
        {
            mOrigins = o;
            mDestinations = d;
        }
    }

    /**
     * Rebuilds userAgentList from the JSON array saved under userAgentList. When nothing is saved,
     * the default "" is not valid JSON, so the list stays empty. If an element fails to parse, the
     * elements read before it are kept.
     */
    private void getDataFromPrefs()
    {

        String ts = getSharedPreferences("userAgentList", MODE_PRIVATE).getString(
                "userAgentList", "");

        // Create ArrayList
        userAgentList = new ArrayList<UserAgent>();

        // Parse JSON data using GSON to ArrayList
        JSONArray jsonArray = null;

        UserAgent user = new UserAgent();
        Gson googleJson = new Gson();

        try
        {
            jsonArray = new JSONArray(ts);

            for (int i = 0; i < jsonArray.length(); i++)
            {
                user = googleJson.fromJson(jsonArray.get(i).toString(),
                        UserAgent.class);
                userAgentList.add(user);
            }
        } catch (Exception e)
        {

        }

    }

    /**
     * Splits consecutive points into legs: for n points the origins are 0..n-2 and the
     * destinations are 1..n-1. Example: [p0,p1,p2,p3] gives origins [p0,p1,p2] and destinations
     * [p1,p2,p3]. One point gives two empty arrays; an empty array makes copyOfRange throw
     * IllegalArgumentException.
     */
    private Holder getSourceDest(LatLng[] data)
    {

        LatLng[] sour = Arrays.copyOfRange(data, 0, data.length - 1);

        LatLng[] dest = Arrays.copyOfRange(data, 1, data.length);

        return new Holder(sour, dest);
    }

    private void resetData()
    {
        dateEditText.setText("");
    }
}
