/*
 * Shows a lead's upload-documents screen and collects an optional GPS fix to send along when the
 * user leaves it. onAttach keeps the host Activity. onCreateView binds the views, reads the lead
 * id from the host's intent extras, wires the control bar and lists the document types held in
 * UmeedLevelSeparateHelper.customFieldUploadMedia. The location toggle reads coordinates from
 * HomeFragment.mGpsService into static latitude and longitude fields, which every instance shares.
 * When no fix is available it checks location settings, and the resolution answer comes back
 * through onActivityResult. The back button uses the static E2EHelper.LEVEL_INDICATOR to pick a
 * destination, and for levels 1 to 3 it packs the stored coordinates into a GeoLocationLeadPojo.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.AndroidRuntimeException;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.DocumentsAdapter;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.pojo.GeoLocationLeadPojo;
import com.solvavel.geoLocation.pojo.TagList;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Activity stored in onAttach is used for every Intent, the settings resolution dialog and
 * finishing the screen, so these paths need the fragment to be attached.
 */
public class UploadDocumentsE2EFragment extends Fragment {
    private LinearLayout noDocsLinearLayout;
    /**
     * Source for the per-type buttons: generateDynamicallyUploadDocButtons reads its size and
     * getUploadDocButton indexes into it.
     */
    private List<UploadDocumentPojo> LIST_OF_DOCUMENTS;

    /**
     * A final int set from a literal is a compile-time constant, which the case label in
     * onActivityResult needs; startResolutionForResult sends the same code.
     */
    public final int REQUEST_CHECK_SETTINGS = 101;
    private final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity";
    private final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents";
    private final String ONCREATE_IN = "OnCreate Method :Start";
    private final String ONCREATE_OUT = "OnCreate Method :END";
    private final String DIALOG_TITLE = "Confirmation";
    private final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";
    /**
     * Pixel size of R.dimen.margin_space_all, set in onCreateView. Button rows use it for side
     * margins and half of it above and below, and even-indexed buttons use it as their right
     * margin.
     */
    private int marginValue;
    private Context context;
    private Button homeButton;
    private Button forwardButton;
    private Button cancelButton;
    private Button backButton, residenceProofBtn;
    private ToggleButton saveButton;
    /**
     * Static, so every instance shares the coordinates. 0.0 means no fix: the toggle resets both
     * to 0.0, and the back button then sends them as the strings "0.0".
     */
    private static double longitude;
    private static double latitude;
    private ImageView myBankLogo;
    public static final String LEVELTAG = "LEVEL";
    public static UploadDocumentPojo SELECTED_DOCUMENT;
    private Button bankStatementBtn;
    private Button idProofBtn;
    private Button incomeProofbtn;
    private LinearLayout parentLayout;
    private ListView listView;
    private List<DocumentPojo> mListOfDocumentType;
    private Activity activity;
    private Bundle bundle;
    /**
     * Key read from the host activity's extras; a non-empty value under it makes back navigation
     * on levels 1 to 3 show "File is saved successfully".
     */
    public static final String DOC_CROP_FILE_PATH = "filePath";
    public static Map<String, List<DocumentsType>> uploadFile = new HashMap<String, List<DocumentsType>>();
    private TextView idProofIndicatorTv;
    private TextView residenceIndicatorTv;
    private TextView incomeIndicatorTv;
    private TextView BankStmtIndicatorTv;
    private TextView viewDocTv;
    private TextView viewHeadDocTv;
    private ToggleButton logOut;
    private Fragment currentFragmentContext;
    private ImageView back;
    /**
     * Taken from the "leadId" extra in onCreateView and left null when the host has no extras;
     * passed to the documents adapter and to the level 2 and 3 location payloads.
     */
    private String leadID;
    private String title;
    private CustomTextView toolbarText;
    public static final String TAG = UploadDocumentsE2EFragment.class.getSimpleName();

    /**
     * Asks the platform LocationManager whether the GPS provider is on. An exception from that
     * query leaves gps_enabled false, so the settings check runs instead of a direct read.
     */
    private void checkGPSLocation() {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        if (!gps_enabled) {
            checkLocationSettings();
        } else {
            getGPSLocationObject();
        }
    }

    /**
     * Builds a settings request from the GPS service's own location request and checks it through
     * the Google Play services SettingsApi; the callback runs later, so nothing after this call
     * can rely on a fix.
     */
    private void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(HomeFragment.mGpsService.getLocationRequest());
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(HomeFragment.mGpsService.getGoogleClient(), builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    // Updates are requested before reading, so getGPSLocationObject can pick up a
                    // fresh fix. If it still finds none, it calls checkLocationSettings again.
                    case LocationSettingsStatusCodes.SUCCESS:
                        HomeFragment.mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        break;
                    // Shows the system dialog that asks the user to turn location on; the answer
                    // returns with REQUEST_CHECK_SETTINGS, which onActivityResult handles.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                    // Settings cannot be changed here, so the coordinates keep their current
                    // values and the toggle icon stays unselected.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        break;
                }
            }
        });
    }

    /**
     * Lays out up to ten buttons in five rows of at most two. The index passed is counter minus
     * remaining: with 3 documents, row one gets 0 and 1, row two gets 2, and rows three to five
     * are still added, empty.
     */
    private void generateDynamicallyUploadDocButtons() {
        int counter = LIST_OF_DOCUMENTS.size();
        int remaingCounter = counter;
        for (int i = 0; i < 5; i++) {
            LinearLayout horizontaLinearLayout = new LinearLayout(context);
            LinearLayout.LayoutParams paramsLinearLayout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
            paramsLinearLayout.gravity = Gravity.CENTER;
            paramsLinearLayout.setMargins(marginValue, marginValue / 2, marginValue, marginValue / 2);
            horizontaLinearLayout.setLayoutParams(paramsLinearLayout);
            horizontaLinearLayout.setGravity(Gravity.CENTER);
            if (remaingCounter > 0) {
                Button uploadDocButton = getUploadDocButton(counter - remaingCounter);
                remaingCounter = remaingCounter - 1;
                horizontaLinearLayout.addView(uploadDocButton);
            }
            if (remaingCounter > 0) {
                Button uploadDocButton = getUploadDocButton(counter - remaingCounter);
                remaingCounter = remaingCounter - 1;
                horizontaLinearLayout.addView(uploadDocButton);
            }
            parentLayout.addView(horizontaLinearLayout);
        }
    }

    /**
     * Binds views from the inflated layout. It must run before setActionsToControlBar, which
     * attaches listeners to these fields.
     */
    private void getAllUiElements(View view) {
        currentFragmentContext = this;
        myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, getActivity());
        backButton = (Button) view.findViewById(R.id.backbutton);
        homeButton = (Button) view.findViewById(R.id.homebutton);
        saveButton = (ToggleButton) view.findViewById(R.id.geotagginglogoutbutton);
        // The toggle starts with the unselected icon; only getGPSLocationObject switches it, and
        // only once it has a fix with both coordinates non-zero.
        saveButton.setBackgroundResource(R.drawable.location_unselected);
        forwardButton = (Button) view.findViewById(R.id.nextbtn);
        cancelButton = (Button) view.findViewById(R.id.resetbtn);
        viewDocTv = (TextView) view.findViewById(R.id.viewdoctv);
        viewHeadDocTv = (TextView) view.findViewById(R.id.textView1);
        logOut = (ToggleButton) view.findViewById(R.id.issuereceiptlogout);
        parentLayout = (LinearLayout) view.findViewById(R.id.parentLayoutDocumentButton);
        listView = (ListView) view.findViewById(R.id.listView1);
        noDocsLinearLayout = (LinearLayout) view.findViewById(R.id.noDocsLayout);
        // Level 7 retitles the heading (R.id.textView1 is the same view as viewHeadDocTv); level 8
        // swaps the two labels to "Upload Documents" and "View Documents".
        if(E2EHelper.LEVEL_INDICATOR==7){
            TextView t = (TextView) view.findViewById(R.id.textView1);
            t.setText("Upload Documents");
        }
        if (E2EHelper.LEVEL_INDICATOR==8){
            viewDocTv.setText("Upload Documents");
            viewHeadDocTv.setText("View Documents");
        }
        back = (ImageView) view.findViewById(R.id.back);
        toolbarText = (CustomTextView) view.findViewById(R.id.toolbarText);
        toolbarText.setText("Add Leads");
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Tries the service's current location first, then its last known location; with neither, it
     * runs the settings check again. A fix is stored even when one coordinate is exactly 0, e.g.
     * latitude 0.0 and longitude 36.8, but then the icon stays unselected.
     */
    private void getGPSLocationObject() {
        Location location = HomeFragment.mGpsService.getLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            if (latitude != 0 && longitude != 0) {
                saveButton.setBackgroundResource(R.drawable.location_selected);
            }
        } else {
            location = HomeFragment.mGpsService.getLastKnownLocation();
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                if (latitude != 0 && longitude != 0) {
                    saveButton.setBackgroundResource(R.drawable.location_selected);
                }
            } else {
                checkLocationSettings();
            }
        }
    }

    /**
     * Turns each entry of the static custom-field list into a DocumentPojo holding its label name
     * and label id. If that list is null, size() throws, the catch prints it, and both layouts
     * keep their inflated visibility.
     */
    private void getListOfDocumentsFromPrefs() {
        try {
            List<CustomField> customFieldList = UmeedLevelSeparateHelper.customFieldUploadMedia;
            mListOfDocumentType = new ArrayList<>();
            for (int i = 0; i < customFieldList.size(); i++) {
                DocumentPojo doc = new DocumentPojo();
                doc.setProfileIdentificationTypeName(customFieldList.get(i).getLabelName());
                doc.setProfileIdentificationTypeId(customFieldList.get(i).getLabelId());
                mListOfDocumentType.add(doc);
            }
            // An empty list shows the no-documents layout and hides the button container;
            // otherwise the reverse, and the ListView gets an adapter.
            if (mListOfDocumentType.isEmpty()) {
                noDocsLinearLayout.setVisibility(View.VISIBLE);
                parentLayout.setVisibility(View.GONE);
            } else {
                noDocsLinearLayout.setVisibility(View.GONE);
                parentLayout.setVisibility(View.VISIBLE);
                DocumentsAdapter mDocumentsAdapter = new DocumentsAdapter(context, mListOfDocumentType);
                // leadID has to be read before this method runs, which is why onCreateView fills
                // it from the extras first.
                mDocumentsAdapter.setLeadId(leadID);
                listView.setAdapter(mDocumentsAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Even indexes get a right margin of marginValue and odd ones none, so the two buttons in a
     * row are one margin apart. Each matching type is compared case-insensitively and rewritten in
     * the stored pojo to its canonical casing, e.g. "id proof" becomes "ID Proof". A type that
     * matches none of the four keeps the default button background.
     */
    private Button getUploadDocButton(int i) {
        LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
        if (i % 2 == 0) {
            paramsButton.setMargins(0, 0, marginValue, 0);
        } else if (i % 2 != 0) {
            paramsButton.setMargins(0, 0, 0, 0);
        }
        paramsButton.gravity = Gravity.CENTER;
        Button uploadDocButton = new Button(context);
        uploadDocButton.setGravity(Gravity.CENTER);
        final UploadDocumentPojo uploadDocumentPojo = LIST_OF_DOCUMENTS.get(i);
        uploadDocButton.setLayoutParams(paramsButton);
        if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("ID Proof")) {
            uploadDocButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.id_proof_button));
            uploadDocumentPojo.setIdentificationType("ID Proof");
        }
        if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Residence Proof")) {
            uploadDocButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.resident_proof_button));
            uploadDocumentPojo.setIdentificationType("Residence Proof");
        }
        if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Bank Statement")) {
            uploadDocButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bank_statment_button));
            uploadDocumentPojo.setIdentificationType("Bank Statement");
        }
        if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Income Proof")) {
            uploadDocButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.income_proof_button));
            uploadDocumentPojo.setIdentificationType("Income Proof");
        }
        // The listener captures this button's pojo, so each button opens CommonUploadDocActivity
        // with its own type name under DOCUMENT_TITLE_KEY.
        uploadDocButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(activity, CommonUploadDocActivity.class);
                    // The class is named by its string, not by a Class reference.
                    intent.putExtra("targetActivity", "com.solvavel.e2e.activity.UploadDocumentsE2EActivity");
                    intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
                            uploadDocumentPojo.getIdentificationType());
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return uploadDocButton;
    }

    /**
     * Takes no arguments: the fragment gets its inputs from the host activity's intent extras and
     * from static helper state.
     */
    public static UploadDocumentsE2EFragment newInstance() {
        return new UploadDocumentsE2EFragment();
    }

    /**
     * Attaches the control-bar listeners to views bound by getAllUiElements; it has to run after
     * that method and after activity is set in onAttach.
     */
    private void setActionsToControlBar() {
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                switch (arg1.getAction()) {
                    // Returning true on ACTION_DOWN makes the view receive the later ACTION_UP.
                    // Alpha 0.6 shows the press, and the release restores it.
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha(1f);
                        // The browser intent starts only when CommonHelper.isOnline reports a
                        // connection; otherwise an alert explains why nothing opened.
                        boolean isConnected = CommonHelper.isOnline(activity);
                        if (isConnected) {
                            Intent myIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://www.bank-portal.example/"));
                            startActivity(myIntent);
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                                "Need internet connection to complete this action.");
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The destination depends on the static LEVEL_INDICATOR. Level 1 sends an empty
                // lead id. Level 2 sends leadID with page 1. Level 3 sends leadID with page 2.
                // Level 8 returns to the lead summary below this screen. Any other level goes to
                // Home with no location.
                switch (E2EHelper.LEVEL_INDICATOR) {
                    case 1:

                        // The toast needs the extra to be present, non-null and non-empty;
                        // otherwise navigation goes ahead without it.
                        if(bundle!=null && bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH)!=null && !bundle.getString(DOC_CROP_FILE_PATH).equals("")){
                            Toast.makeText(getActivity().getLayoutInflater().getContext(),"File is saved successfully",Toast.LENGTH_SHORT).show();
                        }
                        GeoLocationLeadPojo eLocationlead = new GeoLocationLeadPojo();
                        // String concatenation turns the static doubles into text, e.g. 12.97
                        // becomes "12.97", and no fix gives "0.0".
                        eLocationlead.setLatitudeValue("" + latitude);
                        eLocationlead.setLongitudeValue("" + longitude);
                        // Timestamp.toString gives the yyyy-mm-dd hh:mm:ss.fffffffff form, which
                        // is stored as text in the payload.
                        Timestamp ts = new Timestamp(System.currentTimeMillis());
                        eLocationlead.setDateTimeET("" + ts);
                        eLocationlead.setMap_id(TagList.getMapIdAutogenerate());
                        eLocationlead.setLeadId("");
                        // Every level that builds a payload uses the same tag and the same
                        // "UploadDocumentGeoLocation" extra key, so AddLead reads them the same
                        // way.
                        eLocationlead.setTag_track("UPLOAD_DOCUMENT");
                        Intent myIntent = new Intent(activity, AddLead.class);
                        myIntent.putExtra("UploadDocumentGeoLocation", eLocationlead);
                        myIntent.putExtra("title", "myleads");
                        startActivity(myIntent);
                        break;
                    case 2:

                        // Same toast check and payload as level 1, apart from the lead id and the
                        // page extra.
                        if(bundle!=null && bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH)!=null && !bundle.getString(DOC_CROP_FILE_PATH).equals("")){
                            Toast.makeText(getActivity().getLayoutInflater().getContext(),"File is saved successfully",Toast.LENGTH_SHORT).show();
                        }
                        GeoLocationLeadPojo eLocationlead1 = new GeoLocationLeadPojo();
                        eLocationlead1.setLatitudeValue("" + latitude);
                        eLocationlead1.setLongitudeValue("" + longitude);
                        Timestamp ts1 = new Timestamp(System.currentTimeMillis());
                        eLocationlead1.setDateTimeET("" + ts1);
                        eLocationlead1.setMap_id(TagList.getMapIdAutogenerate());
                        eLocationlead1.setLeadId(leadID);
                        eLocationlead1.setTag_track("UPLOAD_DOCUMENT");
                        Intent myIntent1 = new Intent(activity, AddLead.class);
                        myIntent1.putExtra("UploadDocumentGeoLocation", eLocationlead1);
                        myIntent1.putExtra("title", "myleads");
                        myIntent1.putExtra("page", 1);
                        startActivity(myIntent1);
                        break;
                    case 3:
                        if(bundle!=null && bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH)!=null && !bundle.getString(DOC_CROP_FILE_PATH).equals("")){
                            Toast.makeText(getActivity().getLayoutInflater().getContext(),"File is saved successfully",Toast.LENGTH_SHORT).show();
                        }
                        GeoLocationLeadPojo eLocationlead2 = new GeoLocationLeadPojo();
                        eLocationlead2.setLatitudeValue("" + latitude);
                        eLocationlead2.setLongitudeValue("" + longitude);
                        Timestamp ts2 = new Timestamp(System.currentTimeMillis());
                        eLocationlead2.setDateTimeET("" + ts2);
                        eLocationlead2.setMap_id(TagList.getMapIdAutogenerate());
                        eLocationlead2.setLeadId(leadID);
                        eLocationlead2.setTag_track("UPLOAD_DOCUMENT");
                        Intent myIntent2 = new Intent(activity, AddLead.class);
                        myIntent2.putExtra("UploadDocumentGeoLocation", eLocationlead2);
                        myIntent2.putExtra("page", 2);
                        myIntent2.putExtra("title", "myleads");
                        startActivity(myIntent2);
                        break;
                    // Finishes the host activity without building a payload, so the coordinates
                    // are not passed on.
                    case 8:
                        activity.finish();
                        break;
                    default:
                        // Starts Home without clearing the shared document-type list, unlike the
                        // home button's Yes answer.
                        Intent intent = new Intent(activity, Home.class);
                        startActivity(intent);
                        break;

                }
            }
        });
        homeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                E2EHelper.printInfoLog("homeButton onClickListner", Thread.currentThread().getStackTrace()[2]);
                // The shared document-type list is cleared only when the user answers Yes.
                createOk(Home.class);
                // Leaving needs confirmation: the No button closes the dialog and the user stays
                // on this screen.
                new AlertDialog.Builder(activity)
                        .setTitle("Confirmation")
                        .setMessage("Do you want to go to dashboard?")
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                                        Intent intent = new Intent(activity, Home.class);
                                        startActivity(intent);
                                    }
                                })
                        .setNegativeButton(android.R.string.no,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                    }
                                }).setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }

            private void createOk(Class<Home> class1) {
            }
        });

        saveButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A ToggleButton flips its checked state before onClick runs, so isChecked is the
                // new state. Switching on clears the old fix and starts the GPS check, and the
                // icon turns selected only when a non-zero fix arrives. Switching off clears the
                // fix, so later payloads carry "0.0".
                if (saveButton.isChecked()) {
                    saveButton.setChecked(true);
                    latitude = 0.0;
                    longitude = 0.0;
                    saveButton.setBackgroundResource(R.drawable.location_unselected);
                    checkGPSLocation();
                } else {
                    saveButton.setChecked(false);
                    saveButton.setBackgroundResource(R.drawable.location_unselected);
                    latitude = 0.0;
                    longitude = 0.0;
                }
            }
        });
        // Reset and next are drawn at half opacity.
        cancelButton.setAlpha(0.5f);
        cancelButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.reset));
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                E2EHelper.printInfoLog("CancelButton onclickListner", Thread.currentThread().getStackTrace()[2]);
            }
        });
        forwardButton.setAlpha(0.5f);
        forwardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Logout goes through CommonHelper with the host activity.
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(activity);
            }
        });
        E2EHelper.printInfoLog("Upload Documents Activity SetActionsToControlBar Method :End",  Thread.currentThread().getStackTrace()[2]);
    }

    /**
     * Does the same as the logout toggle's listener, but takes a View parameter.
     */
    public void logOut(View v) {
        CommonHelper.logout(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Check for the integer request code originally supplied to startResolutionForResult().
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        HomeFragment.mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        HomeFragment.isGPSEnabled = true;
                        break;
                    case Activity.RESULT_CANCELED:
                        HomeFragment.isGPSEnabled = false;
                        break;
                    default:
                        HomeFragment.isGPSEnabled = false;
                        break;

                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        E2EHelper.printInfoLog(ONCREATE_IN,
                Thread.currentThread().getStackTrace()[2]);
        View view = inflater.inflate(R.layout.upload_documents, container, false);
        try {
            getAllUiElements(view);
            marginValue = (int) getResources().getDimension(R.dimen.margin_space_all);
            // The context comes from the activity's inflater. Buttons, the adapter and
            // openCommonUploadActivity use it, so it is null until this line has run.
            context = getActivity().getLayoutInflater().getContext();
            // These are the host activity's intent extras, not fragment arguments.
            bundle = getActivity().getIntent().getExtras();
            if (bundle != null) {
                leadID = bundle.getString("leadId");
            }
            setActionsToControlBar();
            getListOfDocumentsFromPrefs();

        } catch (AndroidRuntimeException e) {
            E2EHelper.printErrorLog(ANDROID_RUNTIME_ERROR,
                    Thread.currentThread().getStackTrace()[2]);
        } catch (Exception e) {
            E2EHelper.printErrorLog(ANDROID_GENERAL_EXCEPTION,
                    Thread.currentThread().getStackTrace()[2]);
        } finally {
            E2EHelper.printInfoLog(ONCREATE_OUT,
                    Thread.currentThread().getStackTrace()[2]);
        }
        return view;
    }


    /**
     * Starts a capture screen for one document type. For the common upload screen, proofType is
     * the type name without spaces, e.g. "Bank Statement" becomes "BankStatement", and
     * DOCUMENT_TITLE_KEY holds the type id, not the name used by getUploadDocButton. It starts
     * through context, so onCreateView must have set it first.
     */
    public void openCommonUploadActivity(DocumentPojo doc, String docTitle) {
        title = "";
        // Voice records are captured by the audio recorder, everything else by the common upload screen
        if (!doc.getProfileIdentificationTypeName().equalsIgnoreCase("voice record")) {
            Intent intent = new Intent(context, CommonUploadDocActivity.class);
            intent.putExtra("title", docTitle);
            intent.putExtra("proofType", doc
                    .getProfileIdentificationTypeName()
                    .replace(" ", ""));
            intent.putExtra("targetActivity",
                    "com.solvavel.e2e.activity.UploadDocumentsE2EActivity");
            intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
                    doc.getProfileIdentificationTypeId());
            context.startActivity(intent);
        }else if(doc.getProfileIdentificationTypeName().equalsIgnoreCase("voice record")) {
            Intent intent = new Intent(activity, AudioRecordActivity.class);
            intent.putExtra("proofType", doc.getProfileIdentificationTypeName().replace(" ", ""));
            intent.putExtra("targetActivity", "com.solvavel.e2e.activity.UploadDocumentsE2EActivity");
            intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, doc.getProfileIdentificationTypeId());
            context.startActivity(intent);

        }
    }

}
