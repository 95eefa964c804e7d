/*
 * Presents a form for recording a collection trail against a lead: disposition group, disposition
 * code, next action date with hour and minute, assignee and remarks. It posts the form as JSON
 * together with the device's latitude and longitude. onCreate binds the views and asks the server
 * for disposition codes; through onTaskCompleted the codes reply triggers a request for
 * disposition groups, and the groups reply fills the spinners via loadSpinners. Submitting runs
 * validate, which copies every selection into string fields, then checkGPSLocation, which may
 * update latitude and longitude, then sendFeedBack, which builds and posts the payload. The
 * spinners are static fields, so the most recently created instance owns them, and all server
 * replies come back through onTaskCompleted, which branches on the task string.
 */
package com.solvavel.e2e.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.UserAssigneeAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.AccountFeedback;
import com.solvavel.e2e.pojo.AccountFeedback_;
import com.solvavel.e2e.pojo.AssigneePojo;
import com.solvavel.e2e.pojo.DispCode;
import com.solvavel.e2e.pojo.DispCodeGroup;
import com.solvavel.e2e.pojo.DispositionMaster;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * As an OnTaskCompleted, the activity is handed to each ServerAPIWrapper call, and onTaskCompleted
 * then dispatches on the task string it receives, so adding a new request means adding a matching
 * branch there.
 */
public class UpdateTrail extends Activity implements OnTaskCompleted {
    public static final String CLASS_NAME = "UpdateTrail";
    public static final String ACNT_NO = "ACCOUNT_NUMBER";
    public static final String ACCOUNT_DETAILS = "accountDetails";
    /**
     * Request code for the location-settings resolution dialog started in checkLocationSettings;
     * onActivityResult matches it to resume reading the location once the user accepts the change.
     */
    public final int REQUEST_CHECK_SETTINGS = 101;
    /**
     * These spinners are static, so every instance writes to the same fields; initialize rebinds
     * them on each onCreate, and the listeners and validate read whichever views were bound last.
     */
    public static Spinner assignToSpinner;
    public static Spinner changetodispositioncodeET;
    public static Spinner dispositiongroup;
    public static Spinner timeinhrs;
    public static Spinner timeinmins;
    public static Spinner userNameSpinner;
    /**
     * AssignToList holds assignee display names and AssignIdToList their ids at the same index,
     * with Self and the profile id first; both are rebuilt from the assignee reply in
     * onTaskCompleted.
     */
    public ArrayList<String> AssignIdToList;
    /**
     * Assignee entries behind the assign spinner, taken from one of two fixed lists in
     * loadSpinnerDataForAssign depending on xPegaApplicationId.
     */
    public ArrayList<AssigneePojo> AssignToListIDs;
    public ArrayList<String> AssignToList;
    public ArrayList<String> dispoString;
    /**
     * Built by loadTimeSpinnerData: hour and minute values as strings, preceded by the HH and MM
     * header entries that validate maps back to empty.
     */
    public ArrayList<String> timeInHrs;
    public ArrayList<String> timeInmins;
    public String userName;
    public ArrayList<String> userNameList;
    public EditText nextactiondateEt;
    private final String TAG = "Update Feedback";
    private ImageView myBankLogo;
    private ToggleButton logOut;
    private Activity activity;
    private Button backBtn, nextBtn, saveBtn, resetBtn, homeBtn;
    /**
     * Disposition code names shown in changetodispositioncodeET; dispArrayListID holds the
     * matching code at the same index, so validate turns a spinner position into a code by
     * subtracting one for the header row.
     */
    private ArrayList<String> dispArrayList;
    private ArrayList<String> dispArrayListID;
    /**
     * Disposition group names from the groups reply, the data behind the dispositiongroup spinner.
     */
    private ArrayList<String> dispCodeArrayList;
    /**
     * Replaced on every call by getDispostionCodesMasterFromServer with a fixed local list of
     * codes.
     */
    private List<DispositionMaster> dispositionsCode;
    private Button updateFeedbackBtn;
    private ImageView back;
    private Spinner reasonforNonPayment;
    private EditText reasonforassign;
    private CustomTextView toolbarText;
    private EditText remarksET;


    private String customerMet;
    private String escalateTo;


    private String nonPayStr = "", dispositionCode, dispositionCodeGroup;

    /*Get time And Date*/
    private Calendar calendar;
    private int year;
    private int month;
    private int fromDay;
    private int day;


    private String latitudeText, longitudeText, accountNumber;
    /**
     * Preferences that record, under the camera permission name, that checkPermission has already
     * asked once; checkPermission reads this flag to choose between asking again and sending the
     * user to the settings screen.
     */
    private SharedPreferences permissionStatus;
    /**
     * Code sent as the disposition code. The spinner listener stores the selected name here, but
     * validate overwrites it with the code from dispArrayListID, or with empty when no code row is
     * selected.
     */
    public String changetodispositioncodeETString = "";
    private static final int REQUEST_PERMISSION_SETTING = 101;

    private static final int PERMISSION_CALLBACK_CONSTANT = 100;

    /**
     * Hold the last values read by validate. The initial single spaces trim to empty, and that is
     * what the blank checks in validate, sendFeedBack and onCreate test for.
     */
    public String timeinhrsString = "";
    public String timeinminsString = " ";
    public String assignToSpinnerString = " ";
    public String userNameSpinnerString = "";
    public String nextactiondateEtString = " ";
    public String remarksIfAnyStr = " ";

    /**
     * Sent as they stand when no location has been obtained, so a payload can carry 0.0 for both
     * coordinates.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    /**
     * Maps each group label to its disposition codes. It is filled by loadDispositionCodeGroup,
     * and as a HashMap it keeps no insertion order.
     */
    private HashMap<String, List<DispositionMaster>> dispositionCodeGroupList = new HashMap<>();
    /**
     * Read from the launching intent; a non-null value selects getUserNameListFV and null selects
     * getUserNameListSale.
     */
    private String xPegaApplicationId;

    /**
     * Reads the location directly when the GPS provider is on; otherwise it goes through the Play
     * services settings check, which may finish later in its callback or in onActivityResult. Any
     * exception from the provider query leaves gps_enabled false, so that case also takes the
     * settings route.
     */
    private void checkGPSLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        try {
            if (locationManager != null)
                gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }
        if (!gps_enabled)
            checkLocationSettings();
        else
            getGPSLocationObject();

    }

    /**
     * Asks Play services whether the current settings satisfy the request from
     * LoginFragment.mGpsService. On SUCCESS it starts updates and reads a location. On
     * RESOLUTION_REQUIRED it opens the system dialog, whose answer arrives in onActivityResult
     * under REQUEST_CHECK_SETTINGS. When the settings cannot be changed nothing happens, and
     * latitude and longitude keep their values.
     */
    private void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(LoginFragment.mGpsService.getLocationRequest());
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(LoginFragment.mGpsService.getGoogleClient(), builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        LoginFragment.mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // startResolutionForResult needs the Activity that will receive the
                            // answer, hence UpdateTrail.this rather than the callback object.
                            status.startResolutionForResult(UpdateTrail.this, REQUEST_CHECK_SETTINGS);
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


    /**
     * Disposition group label sent with the feedback; it is set by the group spinner listener and
     * set again by validate from the selected item.
     */
    private String dispositionString = "";







    /**
     * Wires all touch, click and selection handlers. It must run after initialize and
     * initializeAllViews, because every view it touches is bound there.
     */
    private void clickListener() {

        // Dims the logo while pressed and, on release, opens the web page only when
        // CommonHelper.isOnline reports a connection. Returning true on ACTION_DOWN is what lets
        // this view receive the matching ACTION_UP.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        myBankLogo.setAlpha(0.6f);

                        return true;
                    }
                    case MotionEvent.ACTION_UP: {

                        myBankLogo.setAlpha(1.0f);
                        if (CommonHelper.isOnline(getApplicationContext())) {

                            String url = "http://www.company.example/";
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }


                        return true;
                    }
                }
                return false;
            }
        });


        // Runs validate first, which also copies the current selections into the string fields
        // that sendFeedBack reads. checkGPSLocation runs next, so a location it reads
        // synchronously is already in latitude and longitude when the payload is built. Any
        // exception in the chain is swallowed with no message.
        updateFeedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try


                {
                    if (validate()) {
                        checkGPSLocation();
                        sendFeedBack();
                    }


                } catch (Exception e) {


                }
            }
        });


        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CommonHelper.logout(UpdateTrail.this);
            }
        });


        // The back button asks for confirmation through AlertHelper instead of leaving directly;
        // it uses the same prompt as the hardware back key in onKeyDown.
        backBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backBtn.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        backBtn.setAlpha(1.0f);


                        try

                        {
                            AlertHelper.displayAlertBackPress("", "Are you sure you want to go to previous page ?",                 getLayoutInflater(), UpdateTrail.this);
                        } catch (Exception e) {


                        }
                        return true;
                }
                return false;
            }
        });
        // The home button confirms first. Only the Yes button starts Home and finishes this
        // activity, so dismissing the dialog keeps the form as filled.
        homeBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        homeBtn.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        homeBtn.setAlpha(1.0f);


                        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(UpdateTrail.this, "Are you sure you want to go to the home page ?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UpdateTrail.this.startActivity(new Intent(UpdateTrail.this, Home.class));
                                UpdateTrail.this.finish();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        HelperUtils.showDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, Window.FEATURE_NO_TITLE);

                        return true;
                }
                return false;
            }
        });


        // Positions above 0 are data rows; picking position 0, the header row, keeps the
        // previously stored group.
        dispositiongroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    dispositionString = (String) parent.getItemAtPosition(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });


        // Stores the selected name only as an intermediate value, because validate later replaces
        // it with the matching code from dispArrayListID.
        changetodispositioncodeET.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    changetodispositioncodeETString = (String) parent.getItemAtPosition(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Items here are cast to AssigneePojo to match the UserAssigneeAdapter set in
        // loadSpinnerDataForAssign. The stored value is the assignee id, and choosing one enables
        // userNameSpinner, which onCreate disables while no assignee is set.
        assignToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {

                    AssigneePojo item = (AssigneePojo)parent.getItemAtPosition(position);
                    assignToSpinnerString = item.getId();
                    userNameSpinner.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Only dims and restores the save button; returning false on ACTION_UP passes the release
        // on to the view's own handling.
        saveBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        saveBtn.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        saveBtn.setAlpha(1.0f);
                        return false;
                }
                return false;
            }
        });

        // Tapping the date field opens the date picker, which writes the chosen date back into
        // this field.
        nextactiondateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromDatePickerTapped(view);
            }
        });
    }

    /**
     * Each getDispositionCodeGroup method builds a fresh list for one group. The cast back to
     * ArrayList holds because every such list is created as an ArrayList.
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenPTP() {
        List<DispositionMaster> dispositionMaster = new ArrayList<>();
        DispositionMaster BPTP = new DispositionMaster("BPTP", "Broken PTP", "");
        dispositionMaster.add(BPTP);
        return (ArrayList<DispositionMaster>) dispositionMaster;
    }

    private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenTRACE() {
        List<DispositionMaster> dispositionMaster = new ArrayList<>();
        DispositionMaster TRC = new DispositionMaster("TRC", " Once  Skip Trace Resolved", "");
        dispositionMaster.add(TRC);

        return (ArrayList<DispositionMaster>) dispositionMaster;
    }

    /**
     * SDCB is passed to HelperUtils.createDisposition rather than added here, so the final order
     * of the list depends on what that helper puts in before FCB and CB are appended.
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupCallBack() {
        List<DispositionMaster> dispositionMaster = new ArrayList<>();
        DispositionMaster SDCB = new DispositionMaster("SDCB", "Same day call (back-busy /driving/inform to call back)", "");
        DispositionMaster FCB = new DispositionMaster("FCB", "Future call back", "");
        DispositionMaster CB = HelperUtils.createDisposition("CB", "Call back for follow up", "", dispositionMaster, SDCB);
        dispositionMaster.add(FCB);
        dispositionMaster.add(CB);

        return (ArrayList<DispositionMaster>) dispositionMaster;
    }

    /**
     * PTP goes through createDisposition, the next four through addFourDispositions, and AUTODR is
     * appended last.
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupCustomerWillPay() {
        List<DispositionMaster> dispositionMaster = new ArrayList<>();
        DispositionMaster PTP = new DispositionMaster("PTP", "PTP", "");
        DispositionMaster FPTP = new DispositionMaster("FPTP", "FPTP", "");
        DispositionMaster ONLPAY = new DispositionMaster("ONLPAY", "Online PU", "");
        DispositionMaster PUOFF = new DispositionMaster("PUOFF", "Pickup At Office", "");
        DispositionMaster PURES = new DispositionMaster("PURES", "Pickup At Residence", "");

        DispositionMaster AUTODR = HelperUtils.createDisposition("AUTODR", "Debit from Linked A/C", "", dispositionMaster, PTP);

        HelperUtils.addFourDispositions(dispositionMaster, FPTP, ONLPAY, PUOFF, PURES);
        dispositionMaster.add(AUTODR);
        return (ArrayList<DispositionMaster>) dispositionMaster;
    }

    /**
     * ST is handed to createDisposition, and the four remaining codes, including the returned DR,
     * go in through addFourDispositions.
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupDialerRelated() {
        List<DispositionMaster> dispositionMaster = new ArrayList<>();

        DispositionMaster ST = new DispositionMaster("ST", "Sit Tones", "");

        DispositionMaster VM = new DispositionMaster("VM", "Voice mail", "");
        DispositionMaster DROP = new DispositionMaster("DROP", "Dialer Dropped Cust After Hold", "");
        DispositionMaster VC = new DispositionMaster("VC", "Vacant Circuit", "");
        DispositionMaster DR = HelperUtils.createDisposition("DR", "Dialer redialing", "", dispositionMaster, ST);
        HelperUtils.addFourDispositions(dispositionMaster, VM, DROP, VC, DR);
        return (ArrayList<DispositionMaster>) dispositionMaster;
    }

    /**
     * ROEI goes through createDisposition; the eight middle codes follow in two batches of four,
     * then DMP and finally OC.
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupDispute() {
        List<DispositionMaster> dispositionMaster = new ArrayList<>();
        DispositionMaster ROEI = new DispositionMaster("ROEI", "Roe Issue", "");
        DispositionMaster PI = new DispositionMaster("PI", "Product Issue", "");
        DispositionMaster NP = new DispositionMaster("NP", "Chq/Ecs/Autodebit not presented", "");
        DispositionMaster IRI = new DispositionMaster("IRI", "Insurance Related Issue", "");
        DispositionMaster BRI = new DispositionMaster("BRI", "Builder Related Issue", "");
        DispositionMaster WFCL = new DispositionMaster("WFCL", "Want to FCL", "");
        DispositionMaster SD = new DispositionMaster("SD", "Subsidy Due", "");
        DispositionMaster FC = new DispositionMaster("FC", "False Commitment", "");
        DispositionMaster PIL = new DispositionMaster("PIL", "Pension Linked Loan", "");
        DispositionMaster DMP = new DispositionMaster("DMP", "Due  before Monotration period", "");

        DispositionMaster OC = HelperUtils.createDisposition("OC", "Overdue Charges", "", dispositionMaster, ROEI);

        HelperUtils.addFourDispositions(dispositionMaster, PI, NP, IRI, BRI);
        HelperUtils.addFourDispositions(dispositionMaster, WFCL, SD, FC, PIL);

        dispositionMaster.add(DMP);
        dispositionMaster.add(OC);

        return (ArrayList<DispositionMaster>) dispositionMaster;
    }

    /**
     * WN is handed to createDisposition, and BADN, NPOS and NTOS are appended afterwards in that
     * order.
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupPureNC() {
        List<DispositionMaster> dispositionMaster = new ArrayList<>();
        DispositionMaster WN = new DispositionMaster("WN", "WRONG NUM", "");
        DispositionMaster BADN = new DispositionMaster("BADN", "Bad Number (Non-Standard Nos 10 Digit mobile; 11 digit LL)", "");
        DispositionMaster NPOS = new DispositionMaster("NPOS", "Number Permanently Out of Service", "");
        DispositionMaster NTOS = HelperUtils.createDisposition("NTOS", "Number Temporarily Out of Service", "", dispositionMaster, WN);

        dispositionMaster.add(BADN);
        dispositionMaster.add(NPOS);
        dispositionMaster.add(NTOS);

        return (ArrayList<DispositionMaster>) dispositionMaster;
    }

    /**
     * DEC goes through createDisposition, four more through addFourDispositions, then BL and NITP
     * are appended one by one.
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupRefuseToPay() {
        List<DispositionMaster> dispositionMaster = new ArrayList<>();
        DispositionMaster DEC = new DispositionMaster("DEC", "Deceased", "");
        DispositionMaster HOSP = new DispositionMaster("HOSP", "Hospitalised", "");
        DispositionMaster FINPRB = new DispositionMaster("FINPRB", "Financial problem/ No capacity to pay", "");
        DispositionMaster DNC_BCC = new DispositionMaster("DNC BCC ", "DNC BCC ", "");
        DispositionMaster JL = new DispositionMaster("JL", "Job Loss", "");
        DispositionMaster BL = new DispositionMaster("BL", "Business Loss", "");
        DispositionMaster NITP = HelperUtils.createDisposition("NITP", "No Intention to Pay", "", dispositionMaster, DEC);

        HelperUtils.addFourDispositions(dispositionMaster, HOSP, FINPRB, DNC_BCC, JL);
        dispositionMaster.add(BL);
        dispositionMaster.add(NITP);

        return (ArrayList<DispositionMaster>) dispositionMaster;
    }

    private ArrayList<DispositionMaster> getDispositionCodeGroupReportedPaid() {
        List<DispositionMaster> dispositionMaster = new ArrayList<>();
        DispositionMaster CHQBH = new DispositionMaster("CHQBH", "Cheque given to Branch", "");
        DispositionMaster CLMSPD = new DispositionMaster("CLMSPD", "Claims Paid", "");
        dispositionMaster.add(CHQBH);
        dispositionMaster.add(CLMSPD);

        return (ArrayList<DispositionMaster>) dispositionMaster;
    }

    private ArrayList<DispositionMaster> getDispositionCodeGroupSKIP() {
        List<DispositionMaster> dispositionMaster = new ArrayList<>();

        DispositionMaster SKIP = new DispositionMaster("SKIP", "SKIP", "");
        dispositionMaster.add(SKIP);

        return (ArrayList<DispositionMaster>) dispositionMaster;
    }

    /**
     * SETREQ is the only entry across the group methods whose third argument is not empty.
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupSettlementRequired() {
        List<DispositionMaster> dispositionMaster = new ArrayList<>();
        DispositionMaster SETREQ = new DispositionMaster("SETREQ", "Settlement Requested by customer", "Mention settlement amount, Tranches");
        dispositionMaster.add(SETREQ);

        return (ArrayList<DispositionMaster>) dispositionMaster;
    }

    /**
     * NI goes through createDisposition, four codes through addFourDispositions, then ABT and HOLD
     * are appended.
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupSituationNC() {
        List<DispositionMaster> dispositionMaster = new ArrayList<>();
        DispositionMaster NI = new DispositionMaster("NI", "NETWORK ISSUE", "");
        DispositionMaster NR = new DispositionMaster("NR", "NOTREACHABLE", "");
        DispositionMaster BUSY = new DispositionMaster("BUSY", "NUMBER BUSY", "");
        DispositionMaster RNGN = new DispositionMaster("RNGN", "RINGING", "");
        DispositionMaster SOFF = new DispositionMaster("SOFF", "SWITCHOFF", "");
        DispositionMaster ABT = new DispositionMaster("ABT", "Customer Aborts call", "");
        DispositionMaster HOLD = HelperUtils.createDisposition("HOLD", "Customer puts on hold", "", dispositionMaster, NI);

        HelperUtils.addFourDispositions(dispositionMaster, NR, BUSY, RNGN, SOFF);

        dispositionMaster.add(ABT);
        dispositionMaster.add(HOLD);

        return (ArrayList<DispositionMaster>) dispositionMaster;
    }

    /**
     * LB is handed to createDisposition, which returns TPLM; TPNC is appended before TPLM.
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupTPC() {
        List<DispositionMaster> dispositionMaster = new ArrayList<>();
        DispositionMaster LB = new DispositionMaster("LB", "LANGUAGEBARRIER", "");
        DispositionMaster TPLM = HelperUtils.createDisposition("TPLM", "LEFT MESSAGE", "", dispositionMaster, LB);
        DispositionMaster TPNC = new DispositionMaster("TPNC", "Third Party No contact", "");

        dispositionMaster.add(TPNC);
        dispositionMaster.add(TPLM);

        return (ArrayList<DispositionMaster>) dispositionMaster;
    }

    /**
     * Makes no network call. It replaces dispositionsCode with 38 fixed entries, each a code, a
     * name and a description, in the order they are added below.
     */
    private void getDispostionCodesMasterFromServer() {
        dispositionsCode = new ArrayList<>();
        DispositionMaster ANF = new DispositionMaster("ANF", "Address not found", "Address incorrect / incomplete");
        DispositionMaster CNF = new DispositionMaster("CNF", "Customer not found", "Address visited but customer does not exist");
        DispositionMaster DL = new DispositionMaster("DL", "Door Locked", "");
        DispositionMaster PICKUP = new DispositionMaster("PICK UP", "PICK-UP", "");
        DispositionMaster CB = new DispositionMaster("CB", "CALL BACK", "");
        DispositionMaster NC = new DispositionMaster("NC", "NO CONTACT", "NOT CONTACTABLE/ CONTACT NOS. ARE OUT OF SERVICE WHILE TELE-CALLING OR NOT CONTACTABLE WHILE FIELD VISIT");
        DispositionMaster NORESPONSE = new DispositionMaster("NORESPONSE", "NO ANSWER / NO REPLY / NO RESPONSE", "PHONE RINGING");
        DispositionMaster BUSYLINE = new DispositionMaster("BUSYLINE", "BUSY LINE", "");
        DispositionMaster OOS = new DispositionMaster("OOS", "OUT OF STATION ", "");
        DispositionMaster LM = new DispositionMaster("LM", "LEFT MESSAGE", "");
        DispositionMaster FRCL = new DispositionMaster("FRCL", "LOAN FORECLOSED", "MONEY PAID / RECEIVED TOWARDS FORECLOSURE");
        DispositionMaster ODP = new DispositionMaster("ODP", "OVERDUE PAID", "ENTIRE OVERDUE EMI AMOUNT PAID/RECEIVED & ACCOUNT STAND NORMALISED / CURRENT");
        DispositionMaster PR = new DispositionMaster("PR", "PAYMENT OF 1+ EMI RECEIVED / PAID 1+ EMI ", "PAID 1+ EMI & IS NOT IN A POSITION TO PAY THE BALANCE EMI");
        DispositionMaster WCE = new DispositionMaster("WCE", "WILL CLEAR EMI", "");
        DispositionMaster UNDERSET = new DispositionMaster("UNDERSET", "CUSTOMER HAS ENTERED IN TO SETTLEMENT", "CUSTOMER HAS ENTERED IN TO SETTLEMENT & MAKING THE PAYMENT AS PER APPROVED SETTLEMENT PLAN");
        DispositionMaster SI = new DispositionMaster("SI", "SERVICE ISSUE", "");
        DispositionMaster DISPUTE = new DispositionMaster("DISPUTE", "DISPUTE", "");
        DispositionMaster WS = new DispositionMaster("WS", "WANTS SETTLEMENT", "CM WANTS SETTLEMENT WITH WAIVER HENCE APPROVAL REQUIRED FROM APPROPRIATE");
        DispositionMaster BPTP = new DispositionMaster("BPTP", "BROKEN PROMISE TO PAY", "");
        DispositionMaster NCTP = new DispositionMaster("NCTP", "NO CAPACITY TO PAY", "");
        DispositionMaster INS = new DispositionMaster("INS", "INSURANCE CASE", "");
        DispositionMaster OTHERS = new DispositionMaster("OTHERS", "OTHERS", "");
        DispositionMaster SHIFTED = new DispositionMaster("SHIFTED", "SHIFTED FROM ONE ADDRESS BUT 2ND ADDRESS YET TO BE VISITED", "");
        DispositionMaster SKIP = new DispositionMaster("SKIP", "SKIP FROM GIVEN ADDRESSES & NOT TRACEABLE", "CUSTOMER NOT TRACEABLE AT GIVEN ADDRESSES & NO CLUE / POSSITIVE RESPONSE FROM NEIGHBOURS & REFERENCES ");
        DispositionMaster DECEASED = new DispositionMaster("DECEASED", "CUSTOMER EXPIRED", "");
        DispositionMaster LANCAN = new DispositionMaster("LANCAN", "LOAN CANCELLED", "");
        DispositionMaster PTP = new DispositionMaster("PTP", "PROMISE TO PAY", "");
        DispositionMaster SETREQ = new DispositionMaster("SETREQ", "Settlement initiated/ requested", "Settlement initiated/ requested");
        DispositionMaster SETAPR = new DispositionMaster("SETAPR", "Settlement approved", "Settlement approved");
        DispositionMaster SETCLR = new DispositionMaster("SETCLR", "Settlement clarification required", "Settlement clarification required");
        DispositionMaster SETDCL = new DispositionMaster("SETDCL", "Settlement declined", "Settlement declined");
        DispositionMaster SETCLSD = new DispositionMaster("SETCLSD", "Settlement closed", "Settlement closed");
        DispositionMaster SETBRKN = new DispositionMaster("SETBRKN", "Settlement Broken", "Settlement Broken");
        DispositionMaster CLMPD = new DispositionMaster("CLMPD", "CLAIMS PAID", "CLAIMS PAID");
        DispositionMaster NFC = new DispositionMaster("NFC", "LOAN NEED TO FORECLOSED", "LOAN NEED TO FORECLOSED");
        DispositionMaster WN = new DispositionMaster("WN", "WRONG NUMBER", "WRONG NUMBER");
        DispositionMaster HU = new DispositionMaster("HU", "Customer Hung up", "CUSTOMER HUNG UP");
        DispositionMaster REPO = new DispositionMaster("REPO", "REPO INITIATED", "Repossession of the vehicle has been initiated for the particular account. ");

        dispositionsCode.add(ANF);
        dispositionsCode.add(CNF);
        dispositionsCode.add(DL);
        dispositionsCode.add(PICKUP);
        dispositionsCode.add(CB);
        dispositionsCode.add(NC);
        dispositionsCode.add(NORESPONSE);
        dispositionsCode.add(BUSYLINE);
        dispositionsCode.add(OOS);
        dispositionsCode.add(LM);
        dispositionsCode.add(FRCL);
        dispositionsCode.add(ODP);
        dispositionsCode.add(PR);
        dispositionsCode.add(WCE);
        dispositionsCode.add(UNDERSET);
        dispositionsCode.add(SI);
        dispositionsCode.add(DISPUTE);
        dispositionsCode.add(WS);
        dispositionsCode.add(BPTP);
        dispositionsCode.add(NCTP);
        dispositionsCode.add(INS);
        dispositionsCode.add(OTHERS);
        dispositionsCode.add(SHIFTED);
        dispositionsCode.add(SKIP);
        dispositionsCode.add(DECEASED);
        dispositionsCode.add(LANCAN);
        dispositionsCode.add(PTP);
        dispositionsCode.add(SETREQ);
        dispositionsCode.add(SETAPR);
        dispositionsCode.add(SETCLR);
        dispositionsCode.add(SETDCL);
        dispositionsCode.add(SETCLSD);
        dispositionsCode.add(SETBRKN);
        dispositionsCode.add(CLMPD);
        dispositionsCode.add(NFC);
        dispositionsCode.add(WN);
        dispositionsCode.add(HU);
        dispositionsCode.add(REPO);
    }

    /**
     * Prefers the GPS service's current location and falls back to its last known one; when
     * neither exists it starts the settings check again, which can end up calling back into this
     * method.
     */
    private void getGPSLocationObject() {
        Location location = (HomeFragment.mGpsService).getLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            if (latitude == 0.0)
                return;
        } else {
            Location curLocation = (HomeFragment.mGpsService).getLastKnownLocation();
            if (curLocation == null) {
                checkLocationSettings();
            } else {
                latitude = curLocation.getLatitude();
                longitude = curLocation.getLongitude();
            }
        }
    }


    /**
     * Returns whole days from a dd-MM-yyyy date to now: positive for past dates, negative for
     * future ones. An unparsable or null string returns 0, which validate's 30-day check accepts.
     */
    @SuppressLint("SimpleDateFormat")
    public static int getNumberOfDays(String _date) {
        DateTime date;
        try {
            Date dataDate = new SimpleDateFormat("dd-MM-yyyy").parse(_date);
            date = new DateTime(dataDate);
            DateTime today = new DateTime();
            return Days.daysBetween(date.toDateTime(), today.toDateTime()).getDays();
        } catch (Exception e) {
        }

        return 0;
    }

    /**
     * Fixed assignee list of display name and id pairs, used when xPegaApplicationId is present.
     */
    private ArrayList<AssigneePojo> getUserNameListFV() {
        List<AssigneePojo> AssignToListIDs = new ArrayList<>();
        AssignToListIDs.add(new AssigneePojo("Alex Brown", "39e63bcdf57d0e1acde20c3bc8db7e97"));
        AssignToListIDs.add(new AssigneePojo("\u00A0Sam Green", "39e63bdcd159f7343fa5b9c1e43d2115"));
        AssignToListIDs.add(new AssigneePojo("Chris White", "39e63bdb2d432737e12ff5f898650b0d"));
        AssignToListIDs.add(new AssigneePojo("Jamie Black", "39e6518087300e47a4f4eff642a2bfae"));
        AssignToListIDs.add(new AssigneePojo("Pat Gray", "39e63bde475b73825ddd43943be38fa1"));
        AssignToListIDs.add(new AssigneePojo("Robin", "39e65b27e5f9b29dcaf32a26f3286aa3"));
        return (ArrayList<AssigneePojo>) AssignToListIDs;
    }

    /**
     * Fixed assignee list with the same shape as getUserNameListFV, used when xPegaApplicationId
     * is absent.
     */
    private ArrayList<AssigneePojo> getUserNameListSale() {
        List<AssigneePojo> AssignToListIDs = new ArrayList<>();
        AssignToListIDs.add(new AssigneePojo("Test fos1", "39e69f34b0d78199914677b67b80527a"));
        AssignToListIDs.add(new AssigneePojo("Test fos2", "39e69f35126f47ea2a79fe8d6f3b06b2"));
        AssignToListIDs.add(new AssigneePojo("Test bibp1", "39e69f376b3a5ce3ffa7858b30f63cfc"));
        AssignToListIDs.add(new AssigneePojo("Test bibp2", "39e69f37c29031fd2df89cc9a79e925d"));
        AssignToListIDs.add(new AssigneePojo("CO BranchCreditBE", "39e812eaeb6c3d6991ff1016a498f8f2"));
        AssignToListIDs.add(new AssigneePojo("CO BranchCreditFE", "39e812ebcf42c7a679d0cea138f632a4"));
        AssignToListIDs.add(new AssigneePojo("BranchManager BIBP", "39e812ed715e072ef7ec3eb9fd8281b0"));
        AssignToListIDs.add(new AssigneePojo("NationalCreditManager BIHP", "39e812ee7d6f61e542b077b50b4459f2"));
        AssignToListIDs.add(new AssigneePojo("PDAgencyManager BIBP", "39e87ce8cb7723f5ba5b47bfe5f56508"));
        AssignToListIDs.add(new AssigneePojo("TVAgencyFos BranchCreditFE", "39e88d828ff0990afe4637832c5d3a29"));
        AssignToListIDs.add(new AssigneePojo("ValuationAgencyFos  BranchCreditFE", "39e88d846ddc31933ca137dd401e8993"));
        AssignToListIDs.add(new AssigneePojo("National CM", "39e91d6478be27649d21705bf14bb34e"));
        AssignToListIDs.add(new AssigneePojo("CFL FOS", "39e96f5a1dbea53af64ee5d57d4c7771"));
        AssignToListIDs.add(new AssigneePojo("FOS APAC1", "39e98d4b010f09e3de1069738313e0e8"));
        AssignToListIDs.add(new AssigneePojo("FOS APAC2", "39e98d4bec7b77dc4ba21ae907f3689d"));
        AssignToListIDs.add(new AssigneePojo("FOS APAC3", "39e98d4c829d4909eda89b9f98c94465"));
        AssignToListIDs.add(new AssigneePojo("FOS APAC4", "39e98d4d0dedcaa23e10c2b7e2fb7ddb"));
        AssignToListIDs.add(new AssigneePojo("FOS EMEA1", "39e98d4e10f7bea87ff42759ed1c79d0"));
        AssignToListIDs.add(new AssigneePojo("FOS EMEA2", "39e98d4ebfbf5b441affe06640a4eb1a"));
        AssignToListIDs.add(new AssigneePojo("FOS EMEA3", "39e98d4fb959b3495f6f1ec02709cb47"));
        AssignToListIDs.add(new AssigneePojo("FOS AMERICAS1", "39e98d50afd69ac3687e70647d04c500"));
        AssignToListIDs.add(new AssigneePojo("FOS AMERICAS2", "39e98d51a8c144196aba851f8fe2ebb5"));
        AssignToListIDs.add(new AssigneePojo("FOS AMERICAS3", "39e98d5219f8287aca68ef41485bc29f"));
        AssignToListIDs.add(new AssigneePojo("FOS PROD1", "39e98d52d2bc90a9901f8a1731fd5428"));
        AssignToListIDs.add(new AssigneePojo("FOS PROD2", "39e98d5392de93a09fdfdf239aaa6248"));
        return (ArrayList<AssigneePojo>) AssignToListIDs;
    }

    /**
     * Binds the header views and dims nextBtn to half opacity. It must follow setContentView,
     * because findViewById searches the inflated layout.
     */
    private void initializeAllViews() {
        myBankLogo = findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, this);
        logOut = findViewById(R.id.issuereceiptlogout);
        backBtn = findViewById(R.id.backbutton);
        homeBtn = findViewById(R.id.homebutton);
        nextBtn = findViewById(R.id.nextbtn);
        saveBtn = findViewById(R.id.savebtn);
        resetBtn = findViewById(R.id.resetbtn);
        nextBtn.setAlpha(0.5f);

    }

    /**
     * Fills dispositionCodeGroupList with 13 group labels, each mapped to the list its
     * getDispositionCodeGroup method builds. A repeated call replaces the values under the same
     * keys.
     */
    private void loadDispositionCodeGroup() {


        dispositionCodeGroupList.put("Situational NC", getDispositionCodeGroupSituationNC());
        dispositionCodeGroupList.put("Dialer Related", getDispositionCodeGroupDialerRelated());
        dispositionCodeGroupList.put("Pure NC", getDispositionCodeGroupPureNC());
        dispositionCodeGroupList.put("Customer Will Pay", getDispositionCodeGroupCustomerWillPay());
        dispositionCodeGroupList.put("Dispute", getDispositionCodeGroupDispute());
        dispositionCodeGroupList.put("Call Back", getDispositionCodeGroupCallBack());
        dispositionCodeGroupList.put("Third Party contacted (TPC)", getDispositionCodeGroupTPC());
        dispositionCodeGroupList.put("Reported Paid", getDispositionCodeGroupReportedPaid());
        dispositionCodeGroupList.put("Refuse to Pay", getDispositionCodeGroupRefuseToPay());
        dispositionCodeGroupList.put("Broken PTP", getDispositionCodeGroupBrokenPTP());
        dispositionCodeGroupList.put("SETTLEMENT", getDispositionCodeGroupSettlementRequired());
        dispositionCodeGroupList.put("SKIP", getDispositionCodeGroupSKIP());
        dispositionCodeGroupList.put("TRACE", getDispositionCodeGroupBrokenTRACE());
    }



    /**
     * Wraps the chosen fixed list in NothingSelectedSpinnerAdapter with R.layout.emptylayout,
     * which is why the assign listener skips position 0.
     */
    private void loadSpinnerDataForAssign() {
        if(xPegaApplicationId != null)
            AssignToListIDs = getUserNameListFV();
        else
            AssignToListIDs = getUserNameListSale();


        UserAssigneeAdapter userAssigneeAdapter = new UserAssigneeAdapter(this.getApplicationContext(), AssignToListIDs);
        assignToSpinner.setAdapter(new NothingSelectedSpinnerAdapter(userAssigneeAdapter, R.layout.emptylayout, this));
    }



    /**
     * Rebuilds all five spinner adapters from the current lists. dispCodeArrayList, dispArrayList,
     * timeInHrs, timeInmins and userNameList must already exist, which holds once
     * loadTimeSpinnerData has run and both disposition replies have been parsed.
     */
    private void loadSpinners() {


        ArrayAdapter<String> DispositionGroupAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dispCodeArrayList);
        DispositionGroupAdapter.setDropDownViewResource(R.layout.emptylayout);
        // The later setDropDownViewResource call is the one in effect, so drop-down rows use the
        // platform's simple_spinner_dropdown_item layout.
        DispositionGroupAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dispositiongroup.setAdapter(new NothingSelectedSpinnerAdapter(DispositionGroupAdapter, R.layout.emptylayout, this));


        ArrayAdapter<String> dispositionCodeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dispArrayList);
        dispositionCodeAdapter.setDropDownViewResource(R.layout.emptylayout);
        dispositionCodeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        changetodispositioncodeET.setAdapter(new NothingSelectedSpinnerAdapter(dispositionCodeAdapter, R.layout.emptylayout, this));


        ArrayAdapter<String> timeInHrsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, timeInHrs);
        timeInHrsAdapter.setDropDownViewResource(R.layout.emptylayout);
        timeInHrsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeinhrs.setAdapter(new NothingSelectedSpinnerAdapter(timeInHrsAdapter, R.layout.emptylayout, this));


        ArrayAdapter<String> timeInMinsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, timeInmins);
        timeInMinsAdapter.setDropDownViewResource(R.layout.emptylayout);
        timeInMinsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeinmins.setAdapter(new NothingSelectedSpinnerAdapter(timeInMinsAdapter, R.layout.emptylayout, this));


        ArrayAdapter<String> userNameSpinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, userNameList);
        userNameSpinnerAdapter.setDropDownViewResource(R.layout.emptylayout);
        userNameSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        userNameSpinner.setAdapter(new NothingSelectedSpinnerAdapter(userNameSpinnerAdapter, R.layout.emptylayout, this));


    }

    /**
     * Builds the time lists, each starting with its header entry. timeInmins is whatever
     * HelperUtils.appendToList returns for timeInHrs and HH, and MM is then added to it.
     */
    private void loadTimeSpinnerData() {

        timeInHrs = new ArrayList<>();
        timeInmins = HelperUtils.appendToList(timeInHrs, "HH");
        timeInmins.add("MM");

        // Hours run from 0 to 23 and minutes from 0 to 59, stored as strings.
        for (int i = 0; i < 24; i++) {
            timeInHrs.add(String.valueOf(i));
        }

        for (int i = 0; i < 60; i++) {
            timeInmins.add(String.valueOf(i));
        }

        // userNameList holds a single placeholder entry, which becomes the only data row of
        // userNameSpinner.
        userNameList = new ArrayList<>();
        userNameList.add("sample username data");
    }



    /**
     * Maps a post status to user feedback: 0 means no connection, 200 or 201 shows a toast and
     * returns to the previous screen, and 401 reports access denied. Any other status shows the
     * body's message field; for an empty body it shows text such as Error code : 500 Unknown
     * Error. Contact Administrator. A body that is not JSON, or that lacks message, throws
     * JSONException, which is caught, so nothing is shown.
     */
    private void processUpdatefeedbackResponse(String response, int statusCode) {
        String message = null;
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(this.getApplicationContext(),
                    this.getLayoutInflater(), TAG, "Couldn't establish internet connection.");
        } else if ((statusCode == 200) || statusCode == 201) {
            Toast.makeText(this.getApplicationContext(), "Feedback posted successfully", Toast.LENGTH_LONG).show();
            onBackPressed();
        } else if (statusCode == 401) {
            CommonHelper.showCustomAlert(this.getApplicationContext(), this.getLayoutInflater(),
                    TAG, "Access Denied. Un-Authorized user.");
        } else {
            try {
                if (!response.equals("")) {
                    JSONObject jsonRoot = new JSONObject(response);
                    message = jsonRoot.getString("message");


                    CommonHelper.showCustomAlert(this.getApplicationContext(), this.getLayoutInflater(), TAG, message);
                } else {

                    CommonHelper.showCustomAlert(this.getApplicationContext(), this.getLayoutInflater(), TAG,
                            ERROR_MESS + statusCode + " Unknown Error. Contact Administrator. ");
                }
            } catch (JSONException e) {
            }

        }
    }

    /**
     * Prefix for the status text built in processUpdatefeedbackResponse when the error body is
     * empty.
     */
    private static final String ERROR_MESS = "Error code : ";
    /**
     * Builds the payload from the fields validate filled and posts it. The date text is parsed as
     * dd-MM-yyyy only as a check: when parsing fails, the exception skips setPTPDate and the
     * payload carries no PTP date. Hours and minutes are not padded, so hour 9 and minute 5 append
     * " 9:5" to the converted date.
     */
    @SuppressLint("SimpleDateFormat")
    private void sendFeedBack() {
        AccountFeedback accountFeedback = new AccountFeedback();
        AccountFeedback_ accountFeedback_ = new AccountFeedback_();

        if ((!nextactiondateEtString.equals("")) || nextactiondateEt.getText().toString() != null) {
            String fetchDate = nextactiondateEt.getText().toString();

            java.text.DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            Date startDate = null;
            try {
                startDate = df.parse(fetchDate);
                if ((timeinminsString.trim().isEmpty()) || (timeinhrsString.trim().isEmpty())) {

                    // Uses " 0:0" when either time string is blank: empty after a header entry is
                    // chosen, or the single space that is the initial value of timeinminsString.
                    accountFeedback_.setPTPDate(IssueReceiptHelper.converDateFormatForTrail(nextactiondateEt.getText().toString()) + " 0:0");
                } else {
                    accountFeedback_.setPTPDate(IssueReceiptHelper.converDateFormatForTrail(nextactiondateEt.getText().toString()) + " " + timeinhrsString + ":" + timeinminsString);
                }

            } catch (Exception e) {
            }
        }

        accountFeedback_.setRemarks(remarksET.getText().toString());
        accountFeedback_.setAssigneeId(assignToSpinnerString);
        accountFeedback_.setDispositionCode(changetodispositioncodeETString);
        accountFeedback_.setDispositionGroup(dispositionString);
        // The lead id comes from the static MyleadsSummaryActivity.myLeadID, which onCreate sets
        // from the leadID extra.
        accountFeedback_.setLeadId(MyleadsSummaryActivity.myLeadID);
        // These values are read now; a location obtained later, in onActivityResult or the
        // settings callback, only reaches the next submission.
        accountFeedback_.setLatitude(latitude);
        accountFeedback_.setLongitude(longitude);
        accountFeedback.setAccountFeedback(accountFeedback_);
        String json = null;
        try {
            Gson gson = new Gson();
            // A serialisation failure leaves json null, which the check below treats the same as
            // empty.
            json = gson.toJson(accountFeedback);

        } catch (Exception e) {

        }
        // When serialisation produced no JSON, nothing is posted and no message is shown. When
        // offline, nothing is posted and an alert is shown.
        if (CommonHelper.isOnline(this)) {
            if (json != null && !json.equals("")) {
                ServerAPIWrapper.postFeedback(this, json);

            }
        } else {
            CommonHelper.showCustomAlert(this.getApplicationContext(),
                    this.getLayoutInflater(), TAG, "Couldn't establish internet connection.");
        }

    }


    /**
     * Copies every selection into its string field, then checks in order: group, code, next action
     * date, and the date's distance from today. The first failure shows an alert and returns
     * false, so only one message appears per tap. Hour, minute, user name and remarks are copied
     * but never block submission.
     */
    private boolean validate() {
        Object obj = dispositiongroup.getSelectedItem();
        if (obj != null) {
            dispositionString = obj.toString();
        }


        try {
            // Position 0 is the header row, so position n maps to dispArrayListID index n-1. With
            // the header selected the index is -1; with nothing selected getSelectedItemPosition
            // returns -1, giving -2. Both throw, as does a null list before the codes reply, and
            // the catch resets the code to empty, which triggers the code alert below.
            Object objId = dispArrayListID.get(changetodispositioncodeET.getSelectedItemPosition() - 1);
            if (objId != null) {
                changetodispositioncodeETString = objId.toString();
            }
        } catch (Exception e) {
            changetodispositioncodeETString = "";
        }

        obj = timeinhrs.getSelectedItem();
        if (obj != null) {
            timeinhrsString = obj.toString();
            // The header entries mean no choice, so they become empty strings, the state
            // sendFeedBack treats as a missing time.
            if (timeinhrsString.equalsIgnoreCase("HH")) {
                timeinhrsString = "";
            }
        }

        obj = timeinmins.getSelectedItem();
        if (obj != null) {
            timeinminsString = obj.toString();
            if (timeinminsString.equalsIgnoreCase("MM")) {
                timeinminsString = "";
            }
        }

        Editable editable = nextactiondateEt.getText();
        if (editable != null) {
            nextactiondateEtString = editable.toString();
        }


        obj = userNameSpinner.getSelectedItem();
        if (obj != null) {
            userNameSpinnerString = obj.toString();
        }


        editable = remarksET.getText();
        if (editable != null) {
            remarksIfAnyStr = editable.toString();
        }

        if (dispositionString == null || dispositionString.trim().equals("")) {
            CommonHelper.showCustomAlert(this.getApplicationContext(), this.getLayoutInflater(),
                    TAG, "“Please select Disposition code group");
            return false;
        } else if (changetodispositioncodeETString == null || changetodispositioncodeETString.trim().equals("")) {
            CommonHelper.showCustomAlert(this.getApplicationContext(), this.getLayoutInflater(),
                    TAG, "Please select Disposition code");
            return false;

        } else if (nextactiondateEtString == null || nextactiondateEtString.trim().equals("")) {

            CommonHelper.showCustomAlert(this.getApplicationContext(), this.getLayoutInflater(),
                    TAG, "“Please select Next Action Date");
            return false;
        }
        else if(Math.abs(getNumberOfDays(nextactiondateEtString)) > 30) {

            CommonHelper.showCustomAlert(this.getApplicationContext(), this.getLayoutInflater(),
                    TAG, "Next action date cannot be more than 30 days.");
            return false;
        }


        return true;
    }

    /* Showing NextActionDate >>>> */

    public void fromDatePickerTapped(View v) {
        // Opens a picker that starts on today's date; the calendar.set call only reapplies the
        // values just read from the same calendar.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        fromDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(year, month, fromDay);
        DatePickerDialog dpDialog =
                new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {


                        // Picking a date enables the hour and minute spinners and puts each on
                        // position 1, the same state onCreate sets when a date is present. Inside
                        // this callback, year is the listener's parameter, not the field of the
                        // same name.
                        timeinhrs.setEnabled(true);
                        timeinhrs.setSelection(1);

                        timeinmins.setSelection(1);

                        timeinmins.setEnabled(true);

                        // Pads day and month to two digits and adds 1 to the zero-based month,
                        // giving the dd-MM-yyyy text that getNumberOfDays and sendFeedBack parse;
                        // day 7 with monthOfYear 8 gives 07-09 followed by the year.
                        String sDate = (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth) + "-"
                                + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1))
                                + "-" + year;

                        nextactiondateEt.setText(sDate);
                    }
                }, year,
                        month,
                        fromDay);
        dpDialog.show();
    }


    /**
     * Binds the form views and sets the toolbar title. onCreate calls it right after
     * setContentView and before clickListener, which depends on these bindings.
     */
    public void initialize() {
        dispositiongroup = findViewById(R.id.dispositiongroup);
        changetodispositioncodeET = findViewById(R.id.changetodispositioncodeET);
        nextactiondateEt = findViewById(R.id.nextactiondateEt);
        timeinhrs = findViewById(R.id.timeinhrs);
        timeinmins = findViewById(R.id.timeinmins);
        assignToSpinner = findViewById(R.id.assignToSpinner);
        userNameSpinner = findViewById(R.id.userNameSpinner);
        remarksET = findViewById(R.id.remarksifany);
        updateFeedbackBtn = findViewById(R.id.updateTrailSubmit);
        timeinhrs.setSelection(1);
        timeinmins.setSelection(1);
        back = findViewById(R.id.back);
        toolbarText = findViewById(R.id.toolbarText);
        toolbarText.setText("Trail");
        // The toolbar back arrow calls onBackPressed directly, so it skips the confirmation that
        // backBtn and the hardware back key show.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


    }


    /**
     * The six permissions checked together by checkPermission, which indexes the entries directly;
     * index 0 also names the preference flag.
     */
    private String[] permissionsRequired = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE



    };


    /**
     * Set true just before the app settings screen is opened from checkPermission.
     */
    private boolean sentToSettings = false;

    /**
     * Acts only when at least one of the six permissions is missing. If a rationale is due for any
     * of them, a dialog's Grant button requests all six. Otherwise, if the camera flag in
     * permissionStatus is already set from an earlier pass, the dialog's Grant button opens this
     * app's settings page. Otherwise all six are requested at once.
     */
    private void checkPermission() {
        if (ActivityCompat.checkSelfPermission(activity, permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(activity, permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(activity, permissionsRequired[2]) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(activity, permissionsRequired[3]) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(activity, permissionsRequired[4]) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(activity, permissionsRequired[5]) != PackageManager.PERMISSION_GRANTED

                ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[0])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[1])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[2])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[3])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[4])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[5])

                    ) {
                //Show Information about why you need the permission
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Location permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(activity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else if (permissionStatus.getBoolean(permissionsRequired[0], false)) {
                //Previously Permission Request was cancelled with 'Dont Ask Again',
                // Redirect to Settings after showing Information about why you need the permission
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Location permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        sentToSettings = true;
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                        Toast.makeText(getBaseContext(), "Go to Permissions to Grant  Camera and Location", Toast.LENGTH_LONG).show();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                //just request the permission
                ActivityCompat.requestPermissions(activity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
            }

            // The flag is written after every pass with a missing permission, so the next pass
            // without a rationale takes the settings route; commit stores it synchronously before
            // the next check can read it.
            SharedPreferences.Editor editor = permissionStatus.edit();
            editor.putBoolean(permissionsRequired[0], true);
            editor.commit();
        }
    }




    /**
     * Order matters here: the theme must be set before super.onCreate and setContentView, views
     * are bound before listeners are wired, and loadTimeSpinnerData builds the time lists that
     * loadSpinners later needs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_trail_main);
        initialize();
        initializeAllViews();

        // Starts the reply chain: the codes reply triggers the groups request, and the groups
        // reply fills the spinners.
        ServerAPIWrapper.getDispCode(this);

        clickListener();

        loadTimeSpinnerData();

        // If the intent has no extras, data is null, the exception is caught, and neither the lead
        // id nor the assignee list is loaded.
        try {
            Bundle data = getIntent().getExtras();
            MyleadsSummaryActivity.myLeadID = data.getString("leadID");
            xPegaApplicationId = data.getString("xPegaApplicationId");
            loadSpinnerDataForAssign();


        }catch (Exception e){
        }

        // nextactiondateEtString starts as a single space, so at creation this takes the else
        // branch and the time spinners stay disabled until a date is picked.
        if ((nextactiondateEtString != null) && !(nextactiondateEtString.trim().equals(""))) {
            timeinhrs.setEnabled(true);
            timeinhrs.setSelection(1);

            timeinmins.setSelection(1);

            timeinmins.setEnabled(true);
        } else {
            timeinhrs.setEnabled(false);
            timeinhrs.setSelection(1);

            timeinmins.setSelection(1);

            timeinmins.setEnabled(false);
        }

        // assignToSpinnerString also starts as a single space, so userNameSpinner stays disabled
        // until the assign listener enables it.
        if ((assignToSpinnerString != null) && !(assignToSpinnerString.trim().equals(""))) {
            userNameSpinner.setEnabled(true);
        } else {
            userNameSpinner.setEnabled(false);
        }
    }


    /**
     * Resumes reading the location only when the user accepted the settings change; a cancel
     * leaves latitude and longitude as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            LoginFragment.mGpsService.requestLocationUpdates();
            getGPSLocationObject();
        }
    }

    /**
     * Consumes the back key and shows the confirmation dialog instead of leaving; all other keys
     * go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            try

            {
                AlertHelper.displayAlertBackPress("", "Are you sure you want " +
                        "to go to previous page ?", this.getLayoutInflater(), this);
            } catch (Exception e) {


            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both pause and resume start COUNTER_CLASS, and onUserInteraction cancels and restarts it on
     * each touch or key.
     */
    @Override
    public void onPause() {
        super.onPause();
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Dispatches on task with contains, testing DISP_CODE, TRAIL_SUBMIT, ASSIGNEE_VALUES and
     * DISP_CODE_GROUP in that order, so a task string that contains more than one constant is
     * handled by the first match. In every branch only 200 and 201 count as success; any other
     * status is shown with a generic error text.
     */
    @Override
    public void onTaskCompleted(String task, String response, int status) {

        if(task.contains(EcollectConstants.DISP_CODE)){
            if (status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_CREATED) {

                try {

                    Gson gson = new Gson();
                    DispCode dispCode;

                    // Both lists are recreated before parsing and filled at the same index for
                    // each element, which keeps names and codes aligned for validate. A parse
                    // failure part-way through leaves the lists partly filled.
                    dispArrayList = new ArrayList<>();
                    dispArrayListID = new ArrayList<>();

                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        dispCode = new DispCode();
                        dispCode = gson.fromJson(jsonArray.getJSONObject(i).toString(), DispCode.class);
                        dispArrayList.add(dispCode.getName());
                        dispArrayListID.add(dispCode.getCode());
                    }


                } catch (Exception e) {

                }
                // Requested even when parsing failed, because the call sits outside the try.
                ServerAPIWrapper.getDispCodeGroup(this);

            } else {
                CommonHelper.showCustomAlert(this.getApplicationContext(), this.getLayoutInflater(),
                        TAG, status + " Unknown Error. Contact Administrator. ");
            }

        }
        else if(task.contains(EcollectConstants.TRAIL_SUBMIT)){
            if(status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_CREATED){
                try{
                    // A successful submission opens Home without finishing this activity.
                    Toast.makeText(this, "Trail updated Successfully!", Toast.LENGTH_SHORT).show();
                    Intent home = new Intent(UpdateTrail.this, Home.class);
                    startActivity(home);

                }catch (Exception e){
                }
            }
            else{
                CommonHelper.showCustomAlert(this.getApplicationContext(), this.getLayoutInflater(),
                        TAG, status + " Unknown Error. Contact Administrator. ");
            }
        }
        else if(task.contains(EcollectConstants.ASSIGNEE_VALUES)){
            if (status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_CREATED) {

                try {

                    Gson gson = new Gson();
                    AssigneePojo assigneePojo;

                    AssignToList = new ArrayList<>();
                    AssignIdToList = new ArrayList<>();

                    // If the body is not a JSON array, the constructor throws before Self is
                    // added, and the spinner gets an empty list. Otherwise Self with the profile
                    // id comes first, followed by each assignee's name and id.
                    JSONArray jsonArray = new JSONArray(response);
                    AssignToList.add("Self");
                    AssignIdToList.add(HomeFragment.profileDetails.getId());

                    for (int i = 0; i < jsonArray.length(); i++) {
                        assigneePojo = new AssigneePojo();
                        assigneePojo = gson.fromJson(jsonArray.getJSONObject(i).toString(), AssigneePojo.class);
                        AssignToList.add(assigneePojo.getAssigneeName());
                        try {

                            AssignIdToList.add(assigneePojo.getId());
                        } catch (Exception e) {
                        }


                        }

            }catch (Exception e){
                }

                // Replaces the assign spinner's adapter with one over the name strings; it is set
                // even after a parse failure, because it sits outside the try.
                ArrayAdapter<String> assignToAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,AssignToList);
                assignToAdapter.setDropDownViewResource(R.layout.emptylayout);
                assignToAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                assignToSpinner.setAdapter(new NothingSelectedSpinnerAdapter(assignToAdapter, R.layout.emptylayout, this));

            }
            else {
                CommonHelper.showCustomAlert(this.getApplicationContext(), this.getLayoutInflater(),
                        TAG, status + " Unknown Error. Contact Administrator. ");
            }
        }
        else if(task.contains(EcollectConstants.DISP_CODE_GROUP)) {
            if (status == HttpURLConnection.HTTP_OK || status == HttpURLConnection.HTTP_CREATED) {

                try {

                    Gson gson = new Gson();
                    DispCodeGroup dispCodeGroup;

                    // The group list is recreated for each reply. loadSpinners runs after each
                    // group is added, so all five spinners are rebuilt once per element, and an
                    // empty array leaves them without new adapters.
                    dispCodeArrayList = new ArrayList<>();

                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        dispCodeGroup = new DispCodeGroup();
                        dispCodeGroup = gson.fromJson(jsonArray.getJSONObject(i).toString(), DispCodeGroup.class);
                        dispCodeArrayList.add(dispCodeGroup.getName());
                        loadSpinners();

                }

            }catch (Exception e){
                }
            }
            else {
                CommonHelper.showCustomAlert(this.getApplicationContext(), this.getLayoutInflater(),
                        TAG, status + " Unknown Error. Contact Administrator. ");
            }
        }

    }

    /**
     * Each touch or key restarts COUNTER_CLASS from the beginning by cancelling it first.
     */
    @Override
    public void onUserInteraction() {
        EcollectHelper.COUNTER_CLASS.cancel();
        EcollectHelper.COUNTER_CLASS.start();
    }
}
