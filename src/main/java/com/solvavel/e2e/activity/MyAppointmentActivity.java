/*
 * Shows a field agent's appointments for today and for the coming months in two collapsible lists,
 * and can open a route map of those appointments. onCreate requests today's appointments; when
 * that response reaches onTaskCompleted it requests the upcoming ones, so both responses arrive in
 * that order through the same callback. Each response is parsed with Gson into ApplicantDetails
 * for a list adapter, and any entry with usable coordinates is also appended to the shared
 * geoLocationLeadPojoList. Tapping the route link turns that list into coordinate objects, saves
 * them as JSON in SharedPreferences, and starts RouteMappingActivity with the list as an extra.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.maps.GeoApiContext;
import com.google.maps.model.LatLng;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.AppointmentAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.activity.RouteMappingActivity;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Receives its own view clicks through onClick and server responses through onTaskCompleted, which
 * tells requests apart by their request-type string.
 */
public class MyAppointmentActivity extends Activity implements View.OnClickListener, OnTaskCompleted {

    private ListView mMyAppointmentListView, mUpcomingAppointmentListView;
    private ImageView mMyAppointmentImageView, mUpcomingAppointmentView;
    private LinearLayout mMyAppointmentLyt, mUpcomingAppointmentLyt;
    /**
     * Rebuilt from scratch on each response, so a repeated response replaces the list rather than
     * growing it.
     */
    private ArrayList<ApplicantDetails> applicantList,upcomingApplicantList;
    /**
     * Shared by both responses and only appended to; it holds the map points for today's and
     * upcoming appointments together.
     */
    private ArrayList<GeoLocationResultPojo> geoLocationLeadPojoList;
    /**
     * Filled by createLatitudeLongutiduData and serialised to SharedPreferences just before the
     * route screen opens.
     */
    private ArrayList<com.google.android.gms.maps.model.LatLng> mapLatLongList;
    private TextView mAppointmentViewRoute, mNoAppointmentView, mNoUpcomingAppointmentView;


    private Button saveButton;

    private Button backButton;

    private Button dashBoardButton;

    private Button home;

    private ToggleButton logOut;

    private ImageView back;

    private CustomTextView toolbarText;


    public GeoApiContext mContext;
    /**
     * Client for the App Indexing API.
     */
    private GoogleApiClient client;

    /**
     * Looks up every view from the inflated layout and attaches the toolbar and collapse handlers,
     * so it must run after setContentView.
     */
    private void initialiseViews() {
        mMyAppointmentListView = (ListView) findViewById(R.id.appointment_list_view);
        mUpcomingAppointmentListView = (ListView) findViewById(R.id.upcoming_appointment_list_view);
        mMyAppointmentImageView = (ImageView) findViewById(R.id.image_appointment);
        mUpcomingAppointmentView = (ImageView) findViewById(R.id.image_upcoming);
        mMyAppointmentLyt = (LinearLayout) findViewById(R.id.today_appointment_lyt);
        mUpcomingAppointmentLyt = (LinearLayout) findViewById(R.id.upcoming_lyt);
        mAppointmentViewRoute = (TextView) findViewById(R.id.view_route_map);
        mNoAppointmentView = (TextView) findViewById(R.id.no_appointment_layout);
        mNoUpcomingAppointmentView = (TextView) findViewById(R.id.no_upcoming_appointment_layout);

        // Only the two arrow images are routed through this activity's onClick; the other buttons
        // get their own listeners below.
        mMyAppointmentImageView.setOnClickListener(this);
        mUpcomingAppointmentView.setOnClickListener(this);

        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);

        dashBoardButton = (Button) findViewById(R.id.homebutton);
        home = (Button) findViewById(R.id.homebutton);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

        back = (ImageView) findViewById(R.id.back);

        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);

        toolbarText.setText(getResources().getString(R.string.my_appointment));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(MyAppointmentActivity.this);
            }
        });


        // Dims the button to 60% opacity while pressed and goes back only on release, so dragging
        // off the button (ACTION_CANCEL) restores it without navigating.
        home.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent arg1) {

                switch (arg1.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        home.setAlpha(.6f);

                        return true;
                    case MotionEvent.ACTION_UP:
                        home.setAlpha(1);

                        onBackPressed();

                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        home.setAlpha(1);

                        return true;
                }

                // Other actions such as MOVE are not consumed. A cancelled press restores the
                // alpha without navigating.
                return false;
            }
        });




        // Same press feedback as the home button: dim on press, restore and go back on release,
        // restore only on cancel.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent arg1) {

                switch (arg1.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(.6f);

                        return true;
                    case MotionEvent.ACTION_UP:

                        backButton.setAlpha(1);
                        onBackPressed();

                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        backButton.setAlpha(1);

                        return true;

                }

                return false;
            }
        });
    }

    /**
     * Builds two parallel coordinate lists from the geotagged appointments: one of Maps Services
     * LatLng stored in DATA_DYNAMIC, and one of Android Maps LatLng kept in mapLatLongList for
     * storage.
     */
    private void createLatitudeLongutiduData(ArrayList<GeoLocationResultPojo> geoLocationLeadPojoList) {

        LatLng latLng = null;
        com.google.android.gms.maps.model.LatLng mapLatLng = null;
        ArrayList<LatLng> latLongList = new ArrayList<>();
        // A fresh list on each call means repeated taps on the route link replace the stored
        // points instead of duplicating them.
        mapLatLongList = new ArrayList<>();

        for (GeoLocationResultPojo leadData : geoLocationLeadPojoList) {
            // Unparsable strings give null here, and the null is still added, so both lists keep
            // one entry per appointment in the same order.
            latLng = convertStringtoLatLngObject(leadData.getLatitude(), leadData.getLongitude());
            mapLatLng = convertStringtoMapLatLngObject(leadData.getLatitude(), leadData.getLongitude());
            latLongList.add(latLng);
            mapLatLongList.add(mapLatLng);

        }
        // Passing a presized array lets toArray fill it directly; for 3 appointments this yields
        // an array of length 3.
        DATA_DYNAMIC = latLongList.toArray(new LatLng[latLongList.size()]);

    }

    /**
     * Parses latitude and longitude strings into a LatLng object.
     *
     * @param latitude (String)
     * @param longitude (String)
     * @return com.google.maps.model.LatLng, or null if the values cannot be parsed
     */
    private LatLng convertStringtoLatLngObject(String latitude, String longitude) {
        LatLng latLng = null;
        try {
            // Either value failing Double.parseDouble, for example "abc" or a null string, lands
            // in the empty catch and leaves the result null.
            latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (Exception e) {
        }

        return latLng;
    }

    /**
     * Same parsing as convertStringtoLatLngObject but produces the Android Maps LatLng type that
     * is later serialised to JSON.
     */
    private com.google.android.gms.maps.model.LatLng convertStringtoMapLatLngObject(String latitude, String longitude) {
        com.google.android.gms.maps.model.LatLng latLng = null;
        try {
            latLng = new com.google.android.gms.maps.model.LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (Exception e) {
        }

        return latLng;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the layout inflates
        // with it.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_appointment_activity_layout);
        initialiseViews();
        // Created before the first request so the response callbacks have a list to append
        // coordinates to.
        geoLocationLeadPojoList = new ArrayList<>();
        // Starts the request chain; the upcoming-appointments request is sent only after this
        // one's response arrives.
        ServerAPIWrapper.getTodaysAppointment(MyAppointmentActivity.this, null);
        client = new GoogleApiClient.Builder(MyAppointmentActivity.this).addApi(AppIndex.API).build();


        // Any exception while building or launching the route is caught and printed, so a failure
        // leaves the user on this screen.
        mAppointmentViewRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if ((geoLocationLeadPojoList != null || !geoLocationLeadPojoList.isEmpty())) {
                        // With no geotagged appointments, a "No Data found" alert is shown and the
                        // route screen is not opened.
                        if (geoLocationLeadPojoList.size() >= 1) {
                            createLatitudeLongutiduData(geoLocationLeadPojoList);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyleadsUploadDocsActivity", "No Data found");
                            return;
                        }

                        // The coordinates are saved before the new activity starts so the route
                        // screen can read them from preferences.
                        storeGeoLocationInShrepref();
                        Intent intent = new Intent(MyAppointmentActivity.this, RouteMappingActivity.class);
                        // The route screen receives "MyTripActivity" as the GetFOSGeotag extra,
                        // alongside the list of geotagged results.
                        intent.putExtra("GetFOSGeotag", "MyTripActivity");
                        intent.putExtra("geotagResultsList", geoLocationLeadPojoList);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }


    /**
     * Writes mapLatLongList as a JSON array under "latLngList" in the private "TripDetails"
     * preferences, overwriting any earlier value.
     */
    private void storeGeoLocationInShrepref() {

        SharedPreferences sharedPreferences = getSharedPreferences(
                "TripDetails",
                MODE_PRIVATE);

        Gson gson = new Gson();
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("latLngList", gson.toJson(mapLatLongList));
            // commit writes synchronously, so the value is on disk before the next activity starts
            // reading it.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Toggles one section: a down arrow means expanded, so tapping it switches to a right arrow
     * and hides the section, and any other drawable switches back to the down arrow and shows it.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.image_appointment:

                // Drawables are compared by constant state because getDrawable returns a new
                // object each time; two loads of the same resource share the same constant state.
                if (mMyAppointmentImageView.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.double_down_arrow).getConstantState()) {
                    mMyAppointmentImageView.setImageDrawable(getResources().getDrawable(R.drawable.double_right_arrow));
                    mMyAppointmentLyt.setVisibility(View.GONE);
                } else {
                    mMyAppointmentImageView.setImageDrawable(getResources().getDrawable(R.drawable.double_down_arrow));
                    mMyAppointmentLyt.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.image_upcoming:
                if (mUpcomingAppointmentView.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.double_down_arrow).getConstantState()) {
                    mUpcomingAppointmentView.setImageDrawable(getResources().getDrawable(R.drawable.double_right_arrow));
                    mUpcomingAppointmentLyt.setVisibility(View.GONE);
                } else {
                    mUpcomingAppointmentView.setImageDrawable(getResources().getDrawable(R.drawable.double_down_arrow));
                    mUpcomingAppointmentLyt.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onTaskCompleted(String requestType, String result, int statusCode) {
        // Handles today's appointments and, from within that branch, issues the upcoming request,
        // which later returns here through the second branch.
        if (requestType.equals(E2EConstants.GET_TODAYS_APPOINTMENT)) {
            ServerAPIWrapper.getUpcomingMonthsAppointment(MyAppointmentActivity.this, null);
            try {
                applicantList = new ArrayList<ApplicantDetails>();
                ApplicantDetails applicantDetails;
                Gson gson = new Gson();
                // A result that is not a JSON array throws here and is caught below, leaving the
                // list without a new adapter.
                JSONArray jsonArray = new JSONArray(result);
                // An empty array shows the "no appointment" message and forces the section open
                // with the down arrow, so the message is visible.
                if(jsonArray.length() == 0){
                    mNoAppointmentView.setVisibility(View.VISIBLE);
                    mMyAppointmentImageView.setImageDrawable(getResources().getDrawable(R.drawable.double_down_arrow));
                    mMyAppointmentLyt.setVisibility(View.VISIBLE);
                }else {
                    mNoAppointmentView.setVisibility(View.GONE);
                    mMyAppointmentLyt.setVisibility(View.VISIBLE);
                    GeoLocationResultPojo geoTagLeads;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        applicantDetails = new ApplicantDetails();
                        // Each array element is turned back into a string and mapped onto
                        // ApplicantDetails by Gson field names.
                        applicantDetails = gson.fromJson(jsonArray.getJSONObject(i).toString(), ApplicantDetails.class);

                        applicantList.add(applicantDetails);

                        geoTagLeads = new GeoLocationResultPojo();
                        // Only the longitude is checked for placeholder values: "0", "0.0" and
                        // "null" are skipped, so an appointment with longitude "72.85" and any
                        // non-null latitude is mapped.
                        if ((applicantDetails.getLatitude() != null && applicantDetails.getLongitude() != null) && !(applicantDetails.getLongitude().equals("0")) && !(applicantDetails.getLongitude().equals("0.0")) && !applicantDetails.getLongitude().equals("null")) {
                            geoTagLeads.setLatitude(applicantDetails.getLatitude());
                            geoTagLeads.setLongitude(applicantDetails.getLongitude());
                            geoTagLeads.setCreatedDate(applicantDetails.getAppointmentDate());
                            geoTagLeads.setCreatedBy(applicantDetails.getFirstName());
                            geoTagLeads.setLocationName(applicantDetails.getApplicationNumber());
                            // Appointment date, first name and application number are reused as
                            // the map point's created date, creator and location name.
                            geoLocationLeadPojoList.add(geoTagLeads);
                        }

                    }
                }


                // The adapter is set even when the array was empty, so the list view is replaced
                // by an empty one.
                AppointmentAdapter adapter = new AppointmentAdapter(this, applicantList);
                mMyAppointmentListView.setAdapter(adapter);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestType.equalsIgnoreCase(E2EConstants.GET_UPCOMING_MONTHS_APPOINTMENT)) {
            try {
                upcomingApplicantList = new ArrayList<ApplicantDetails>();
                ApplicantDetails applicantDetails;
                Gson gson = new Gson();
                // Same parsing and empty-result handling as for today's appointments, but for the
                // upcoming section.
                JSONArray jsonArray = new JSONArray(result);
                if(jsonArray.length() == 0){
                    mNoUpcomingAppointmentView.setVisibility(View.VISIBLE);
                    mUpcomingAppointmentView.setImageDrawable(getResources().getDrawable(R.drawable.double_down_arrow));
                    mUpcomingAppointmentLyt.setVisibility(View.VISIBLE);
                }else {
                    mNoUpcomingAppointmentView.setVisibility(View.GONE);
                    mUpcomingAppointmentLyt.setVisibility(View.VISIBLE);
                    GeoLocationResultPojo geoTagLeads;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        applicantDetails = new ApplicantDetails();
                        applicantDetails = gson.fromJson(jsonArray.getJSONObject(i).toString(), ApplicantDetails.class);

                        upcomingApplicantList.add(applicantDetails);

                        geoTagLeads = new GeoLocationResultPojo();
                        if ((applicantDetails.getLatitude() != null && applicantDetails.getLongitude() != null) && !(applicantDetails.getLongitude().equals("0")) && !(applicantDetails.getLongitude().equals("0.0")) && !applicantDetails.getLongitude().equals("null")) {
                            geoTagLeads.setLatitude(applicantDetails.getLatitude());
                            geoTagLeads.setLongitude(applicantDetails.getLongitude());
                            geoTagLeads.setCreatedDate(applicantDetails.getAppointmentDate());
                            geoTagLeads.setCreatedBy(applicantDetails.getFirstName());
                            geoTagLeads.setLocationName(applicantDetails.getApplicationNumber());
                            // Adds to the same list as today's appointments, so the route map
                            // combines both sets.
                            geoLocationLeadPojoList.add(geoTagLeads);
                        }

                    }
                }


                // Sets the upcoming list's adapter, empty when the response array had no entries.
                AppointmentAdapter adapter = new AppointmentAdapter(this, upcomingApplicantList);
                mUpcomingAppointmentListView.setAdapter(adapter);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Filled by createLatitudeLongutiduData with one entry per geotagged appointment, possibly
     * null where parsing failed.
     */
    private LatLng[] DATA_DYNAMIC;
}
