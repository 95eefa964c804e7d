/*
 * Shows a list of recent lead updates and lets the user search them on the server. onCreate
 * applies the theme, binds the views, attaches the listeners, and then loads a JSON array cached
 * in shared preferences into recentUpdatesList, which is shown through RecentUpdatesAdapter. The
 * search button sends the typed key through ServerAPIWrapper. The reply arrives in
 * onTaskCompleted, which parses it and replaces the adapter. The reset button shows the cached
 * list again, and onTouch reads the touched row from that same cached field to open a map or the
 * dialer.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.RecentUpdatesAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.RecentUpdate;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MyLeadsRecentUpdatesActivity extends Activity implements OnTaskCompleted, View.OnTouchListener {

    private String TAG = "RecentUpdatesActivity";
    private Button dashBoardButton,backButton, saveButton, resetButton, forwardButton;
    private Context context;
    private Intent intent;
    private ListView recentUpdatesLV;
    private EditText searchET;
    /**
     * Holds the list parsed from shared preferences. Search results are built in a separate local
     * list, so this field keeps the cached data that reset and onTouch use.
     */
    private List<RecentUpdate> recentUpdatesList = new ArrayList<>();
    private ToggleButton logOut;
    private ImageView myBankLogo;

    /**
     * Each array element is turned back into a string and parsed by Gson on its own, then
     * appended. A JSONException is swallowed, and elements added before it stay. For the
     * preferences default "", the JSONArray constructor throws at once and the list stays empty.
     */
    private void addElementsToLIst(String responsestr) {
        Gson gson = new Gson();
        try {
            JSONArray result = new JSONArray(responsestr);

            for (int i = 0; i < result.length(); i++) {
                RecentUpdate temp = gson.fromJson(result.get(i).toString(),
                        RecentUpdate.class);
                recentUpdatesList.add(temp);

            }

        } catch (JSONException e1) {
        }
        // Runs after the try/catch, so the list view gets an adapter even when parsing fails,
        // possibly an empty one.
        setDataToAdapter(recentUpdatesList);
    }

    private void gettingRecentUpdateList(){
        // Reads the key "RecentUpdates" from the private preferences file of the same name. When
        // nothing is stored, it falls back to "".
        SharedPreferences settings = this.getSharedPreferences("RecentUpdates", Context.MODE_PRIVATE);
        String myTeamLeadsPrefs = settings.getString("RecentUpdates", "");
        // Starts a new list before parsing, so calling this again does not duplicate entries.
        recentUpdatesList = new ArrayList<RecentUpdate>();
        addElementsToLIst(myTeamLeadsPrefs);
    }

    /**
     * Uses findViewById, so it must run after setContentView. The save button gets the search
     * drawable and acts as the search trigger. The forward button is only dimmed to 0.6 alpha and
     * gets no listener here.
     */
    private void assignIds() {
        logOut=(ToggleButton)findViewById(R.id.issuereceiptlogout);
        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        saveButton.setBackgroundResource(R.drawable.search);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, this);
        forwardButton.setAlpha(.6f);
        recentUpdatesLV = (ListView) findViewById(R.id.recentUpdatesLV);
        searchET = (EditText) findViewById(R.id.searchET);
    }

    private void setActionToView() {
        // The logo dims on press and is restored on release. If the device is online, release
        // opens the bank site in a browser; otherwise it shows an alert. Returning true on
        // ACTION_DOWN is what lets this listener receive the ACTION_UP.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        myBankLogo.setAlpha(.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bankportal.example/"));
                            startActivity(intent);
                        }
                        else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;

                }
                // Move, cancel and other actions are not consumed and leave the alpha as it is.
                return false;
            }
        });

        dashBoardButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Starts Home without finishing this activity, so this screen stays on the back
                // stack.
                goToActivity(context, Home.class);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goToActivity(context, MyLeadMainActivity.class);
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Rebinds the cached list only when the search box has text. The text itself is
                // not cleared.
                if (!(searchET.getText().toString().isEmpty())) {
                    setDataToAdapter(recentUpdatesList);
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty key shows an alert and sends no request. A non-empty key goes to the
                // server, and its reply is handled in onTaskCompleted.
                String key = searchET.getText().toString();
                if (key.isEmpty()) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Please enter lead name/product name");
                }
                else {
                    ServerAPIWrapper.searchRecentUpdates(context, key);
                }
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonHelper.logout(MyLeadsRecentUpdatesActivity.this);
            }
        });
    }

    private void goToActivity(Context context, Class<?> activity) {
        // Stores the intent in a field and never calls finish, so each navigation stacks a new
        // activity instance.
        intent = new Intent(context, activity);
        startActivity(intent);
    }

    private void setDataToAdapter(List<RecentUpdate> list) {
        // Builds a new adapter on each call, which replaces the whole list content rather than
        // updating it.
        RecentUpdatesAdapter adapter = new RecentUpdatesAdapter(this.context, list);
        recentUpdatesLV.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        try {
            // Replaces the default back behaviour: this screen is not finished, and
            // MyLeadMainActivity is started instead. Any exception from starting it is ignored.
            goToActivity(context, MyLeadMainActivity.class);
        } catch (Exception e) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated layout uses
        // it.
        this.setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recent_updates_layout);
        // context must be set before gettingRecentUpdateList, because setDataToAdapter builds the
        // adapter from it. assignIds must also come first, since recentUpdatesLV has to exist
        // before the adapter is set.
        context = this;
        assignIds();
        setActionToView();
        // Keeps the soft keyboard hidden when the screen opens, even though the search box is
        // present.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        gettingRecentUpdateList();
    }


    @Override
    public void onTaskCompleted(String url, String responseString,
                                int statusCode) {

        // A 401 is checked before the URL, so an unauthorized reply to any request logs the user
        // out.
        if( statusCode == 401) {
            HomeFragment.logout401error(this);
            return;
        }

        // Only replies whose URL contains the search endpoint are handled; any other reply is
        // ignored.
        if (url.contains(E2EConstants.SEARCH_RECENTUPDATES)) {
            // A status of 0 is treated as no connection.
            if (statusCode == 0) {
                String message = statusCode + "Couldn't establish internet connection.";
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, message);
            }
            else if (statusCode == 200 || statusCode == 201 ) {
                try {
                    Gson gson = new Gson();
                    // This local list hides the field. The results are shown but never stored, so
                    // reset still returns to the cached data.
                    ArrayList<RecentUpdate> recentUpdatesList = new ArrayList<RecentUpdate>();
                    JSONArray result = new JSONArray(responseString);
                    for (int i = 0; i < result.length(); i++) {
                        RecentUpdate temp = gson
                                .fromJson(result.get(i).toString(),
                                        RecentUpdate.class);
                        recentUpdatesList.add(temp);
                    }
                    // An empty result keeps the current list on screen and only shows a toast.
                    if (recentUpdatesList.size() > 0) {
                        setDataToAdapter(recentUpdatesList);
                    }
                    else {
                        Toast.makeText(getApplicationContext(), "No recent updates", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {

                }
            }
            else {
                // Any other status is shown with its number in front, for example "500 Unknown
                // Error. Contact Administrator. ".
                String message = statusCode + " Unknown Error. Contact Administrator. ";
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, message);
            }
        }
    }

    // Handles the map and phone icons of the list rows.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Consuming ACTION_DOWN is required to receive the ACTION_UP that does the work.
            case MotionEvent.ACTION_DOWN:

                return true;

            case MotionEvent.ACTION_UP:
                // Maps the touched icon view to its row index. The result is INVALID_POSITION when
                // the view is not inside the list, and then nothing happens.
                int position = recentUpdatesLV.getPositionForView(v);
                if (position != ListView.INVALID_POSITION) {
                    // The row is read from the cached field, not from the list the adapter is
                    // currently showing.
                    RecentUpdate variable = recentUpdatesList.get(position);
                    StringBuilder addressBuilder = new StringBuilder();
                    boolean containsAddress = false;

                    switch (v.getId()) {
                        // Address parts are joined without separators, and the zip code gets a
                        // leading "-". For example, "12 Main St", city "Springfield" and zip
                        // "10001" become "12 Main StSpringfield-10001". The text is URL-encoded
                        // into a geo:0,0?q= query, which asks a maps app to search for it.
                        case R.id.mapIV:
                            if (variable.getAddressLine1() != null) {
                                addressBuilder.append(variable.getAddressLine1());
                                containsAddress = true;
                            }
                            if (variable.getAddressLine2() != null) {
                                addressBuilder.append(variable.getAddressLine2());
                                containsAddress = true;
                            }
                            if (variable.getCity() != null) {
                                addressBuilder.append(variable.getCity());
                                containsAddress = true;
                            }
                            if (variable.getZipCode() != null) {
                                addressBuilder.append("-" + variable.getZipCode());
                                containsAddress = true;
                            }
                            // A single non-null part is enough to open the map.
                            if (containsAddress) {
                                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(addressBuilder.toString())));
                                startActivity(mapIntent);
                            } else {
                                Toast.makeText(this,
                                        "Contact details are not available",
                                        Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case R.id.phoneIV:
                            if (variable.getPhoneNo() != null) {
                                TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));

                                // Any SIM state except absent, including unknown, lets the dial go
                                // ahead. ACTION_DIAL only opens the dialer with the number filled
                                // in and does not place the call.
                                if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    // Trims the number and removes hyphens and plus signs, so
                                    // "+1-555-0100" becomes "15550100".
                                    String phoneNoStr = variable.getPhoneNo().toString().trim().replace("-", "").replace("+", "");
                                    intent.setData(Uri.parse("tel:" + phoneNoStr));
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getApplicationContext(), "Please insert the SIM", Toast.LENGTH_LONG).show();
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), "Contact details are not available", Toast.LENGTH_LONG).show();
                            }
                            break;

                    }
                    // Returns false even after handling the tap, so the touch is reported as not
                    // consumed.
                    return false;
                }
        }
        return false;
    }
}
