/*
 * Shows a supervisor's list of accounts in a ListView, filled either from a JSON string passed in
 * the launching intent or from a server request. onCreate binds the views, wires the listeners,
 * then reads the intent extras. A non-empty "bucket" extra picks an endpoint by
 * MyAccountsMainActivity.apiNumber and sends a request through ServerAPIWrapper; otherwise the
 * "supervisorData" extra is parsed at once. Replies arrive in onTaskCompleted, which hands a 200
 * body to loadServerData; that method fills listTopAccounts and the static record count, and
 * setAccount binds a new adapter. Column header clicks sort listTopAccounts in place with the
 * inner comparators and then notify the adapter.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.supervisor.MyAccountSupervisorAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.MyAccountDetails;
import com.solvavel.ecollectCF.pojo.MyAccountPagination;
import com.solvavel.ecollectCF.pojo.TopTenAccount;
import com.solvavel.ecollectCF.pojo.TopTenAccountPagination;
import com.solvavel.encollect_demo.R;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Acts as the OnTaskCompleted callback for every ServerAPIWrapper call it makes, so all server
 * replies come back through onTaskCompleted on this instance.
 */
public class MyAccountActivitySupervisor extends Activity implements OnTaskCompleted {
    /**
     * Used as the analytics screen name and as the title of several alerts.
     */
    private final String TAG = "MyAccountActivity";
    /**
     * Feature Name
     */
    private final String FEATURE_NAME = "My Accounts";
    private List<MyAccountDetails> myAccountDetailsList;
    /**
     * Rows currently shown. loadServerData replaces it and the header listeners sort it in place.
     * It stays null until the first load, so a header click before then throws inside that
     * listener's try block and is only printed.
     */
    private List<TopTenAccount> listTopAccounts;
    private List<TopTenAccount> listMyAccounts;
    public MyAccountSupervisorAdapter adapter;
    /**
     * Sort-direction flags, one per column. False means the next click on that header sorts
     * ascending, and each click flips the flag. The flags are independent, so sorting by one
     * column leaves the others' next direction unchanged.
     */
    private boolean ptpbool = false;
    private boolean dpdbool = false;
    private boolean outstandingbool = false;
    private boolean areabool = false;
    private boolean fnamebool = false;
    private boolean accnumbool = false;
    private boolean statusbool = false;
    private ToggleButton logOut;
    private LinearLayout myAccountLayout, nullMyaccountLayout;
    private ListView myAccountListView;
    private Button back, reset, save, next, dashboard, homeBtn, resetBtn, saveBtn, nextBtn, backBtn;
    private ImageView myBankLogo;
    private LinearLayout noAccountsLayout;
    private LinearLayout headerLinearLayout;
    private TextView totalRecordTV, ptpheaderText, fNameHeader, areaHeaderText, statusHeader, dpdHeadertext,
            outstandingAmtHeaderText, accNumberHeaderText, totalaccounts, myaccountstitle;
    private CustomTextView toolbarText;
    private String title;
    private int urlCountAPI;
    /**
     * Set from the intent's "bucket" extra. It is passed with urlAPI to getFilteredAccountList,
     * and with getMyAccountList on the fallback paths.
     */
    private String bucket;
    private TopTenAccountPagination topTenAccountList;
    /**
     * skip counts pages moved by the next/previous buttons. take is the page size, set to 10 in
     * onCreate. totalrecordsAddition grows by take on each accepted next click and shrinks by take
     * on each accepted previous click.
     */
    private int skip = 0, take = 0, totalrecordsAddition = 0;
    /**
     * Static, so both values are shared by every instance and outlive a single activity.
     * totalNoOfRecords is overwritten by each loadServerData. isDataFound reads both.
     */
    private static int skipNoofReceords;
    private static int totalNoOfRecords;
    private MyAccountPagination myAccountList;
    private TextView nextListBtn, prevListBtn;
    /**
     * Endpoint chosen in onCreate. onTaskCompleted only acts on replies whose service key contains
     * it, so while it is null every reply is ignored.
     */
    private String urlAPI;

    /**
     * Builds the take/skip request body.
     */
    private static String createJsonForMyAccounts(int take, int skip) {
        // accumulate on a fresh object acts like put because neither key exists yet. For example,
        // (5, 0) gives {"take":5,"skip":0}. A JSONException is only printed, and whatever was
        // built so far is returned.
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.accumulate("take", take);
            requestJsonObject.accumulate("skip", skip);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestJsonObject.toString();
    }


    /**
     * Builds the take/skip request body.
     */
    private static String createJsonForTopTenAccounts(int take, int skip) {
        // Same body shape as createJsonForMyAccounts. For example, (10, 20) gives
        // {"take":10,"skip":20}.
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.accumulate("take", take);
            requestJsonObject.accumulate("skip", skip);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestJsonObject.toString();
    }

    /**
     * Method to Initialize all Views.
     */

    private void initializeAllViews() {
        /**
         * Initialize all Views.
         */
        //MyaccountLayout Views.
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        // Every id here must exist in the myaccountsup layout, so this method must run after
        // setContentView in onCreate. A missing id would give null and fail at the first use.
        myAccountLayout = (LinearLayout) findViewById(R.id.myaccountLayout);
        nullMyaccountLayout = (LinearLayout) findViewById(R.id.nullMyAccountLayout);
        myAccountListView = (ListView) findViewById(R.id.myaccountListView);
        back = (Button) findViewById(R.id.backbutton);
        save = (Button) findViewById(R.id.savebtn);
        dashboard = (Button) findViewById(R.id.homebutton);
        reset = (Button) findViewById(R.id.resetbtn);
        next = (Button) findViewById(R.id.nextbtn);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        // Loads the bank logo image into myBankLogo. The logo's touch listener in clickListener
        // then opens the bank link.
        AppUtils.loadBankLogo(myBankLogo, this);

        nextListBtn = (TextView) findViewById(R.id.nextlist);
        prevListBtn = (TextView) findViewById(R.id.previouslist);
        totalRecordTV = (TextView) findViewById(R.id.totalrecord);
        areaHeaderText = (TextView) findViewById(R.id.areaheaderText);
        ptpheaderText = (TextView) findViewById(R.id.ptpheaderText);
        dpdHeadertext = (TextView) findViewById(R.id.dpdheaderText);
        outstandingAmtHeaderText = (TextView) findViewById(R.id.outstandingamtheaderText);
        accNumberHeaderText = (TextView) findViewById(R.id.accnumberheaderText);
        fNameHeader = (TextView) findViewById(R.id.fnameheaderText);
        statusHeader = (TextView) findViewById(R.id.status);
        totalaccounts = (TextView) findViewById(R.id.totalAccounts);
        /** NO Accounts View**/
        noAccountsLayout = (LinearLayout) findViewById(R.id.noAccountsLayout);

        /**
         *
         * Header Details
         */
        headerLinearLayout = (LinearLayout) findViewById(R.id.headerDetailsId);
        // The toolbar title is set from a string resource.
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText(getString(R.string.MyAccounts));
        // This local ImageView hides the Button field of the same name inside this method. The
        // toolbar icon asks for confirmation through callHomePage, while the Button field set up
        // in clickListener goes to Home with no prompt.
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callHomePage();
            }
        });
    }

    /**
     * Validate the Next and Previous Button
     */

    private void isDataFound() {
        // Paging rule based on a page of 5 rows. For example, with skip 0 and a total of 5, 5 - 5
        // is 0, so next is disabled. With a total of 12, next is enabled.
        if (skipNoofReceords == 0) {
            /**
             * First View{No Prev Selection}
             */
            prevListBtn.setEnabled(false);
            prevListBtn.setClickable(false);
            if ((totalNoOfRecords - 5) <= 0) {
                nextListBtn.setEnabled(false);
                nextListBtn.setClickable(false);
            } else {
                nextListBtn.setEnabled(true);
                nextListBtn.setClickable(true);

            }
        } else if (skipNoofReceords != 0) {

            // For example, with 12 records and skip 10, 2 remain. Previous is enabled, and next is
            // disabled because 2 is not more than 5. With skip 12 or more, nothing remains and
            // only previous is enabled.
            if ((totalNoOfRecords - skipNoofReceords) <= 0) {
                prevListBtn.setEnabled(true);
                prevListBtn.setClickable(true);
                nextListBtn.setEnabled(false);
                nextListBtn.setClickable(false);
            } else if ((totalNoOfRecords - skipNoofReceords) > 0) {
                prevListBtn.setEnabled(true);
                prevListBtn.setClickable(true);
                if ((totalNoOfRecords - skipNoofReceords) > 5) {
                    nextListBtn.setEnabled(true);
                    nextListBtn.setClickable(true);
                } else {
                    nextListBtn.setEnabled(false);
                    nextListBtn.setClickable(false);
                }

            }


        }
    }

    /**
     * Method to ApiCall for myaccount
     */

    private void apiCallMyAccounts(int skip) {
        // When online, builds a take-5 body for the given skip. When offline, shows the
        // no-connection alert. Any exception is swallowed with no message.
        try {
            if (CommonHelper.isOnline(MyAccountActivitySupervisor.this)) {
                createJsonForMyAccounts(5, skip);
            } else {
                CommonHelper.showCustomAlert(
                        getApplicationContext(),
                        getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
            }

        } catch (Exception e) {

        }
    }

    private void apiCallMyAccounts() {
        try {
            if (CommonHelper.isOnline(MyAccountActivitySupervisor.this)) {

                // Passes this activity as the callback, so the reply reaches onTaskCompleted. Its
                // response key is matched only against urlAPI there.
                ServerAPIWrapper.getMyAccounts(this);
            } else {
                CommonHelper.showCustomAlert(
                        getApplicationContext(),
                        getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
            }

        } catch (Exception e) {

        }
    }

    /**
     * Method to ApiCall
     * for top ten account
     **/
    private void apiCallTopTenAccounts() {

        // Reads the urlAPI and bucket fields rather than parameters, so both must be set first;
        // onCreate sets them before calling. The paging counters are not read here, so previous
        // and next clicks repeat the same request.
        try {
            if (CommonHelper.isOnline(MyAccountActivitySupervisor.this)) {


                // The reply comes back to onTaskCompleted, which accepts it because the service
                // key contains urlAPI.
                ServerAPIWrapper.getFilteredAccountList(this, urlAPI, bucket);


            } else {
                CommonHelper.showCustomAlert(
                        getApplicationContext(),
                        getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
            }

        } catch (Exception e) {

        }
    }

    /**
     * Asks for confirmation before going back to the previous page.
     */
    private void callHomePage() {
        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(this,
                "Are you sure you want to go to the previous page ?");
        // Only a positive button is added here. Choosing it goes through onBackPressed, which
        // finishes this activity.
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                MyAccountActivitySupervisor.this.onBackPressed();
            }
        });
        AlertDialog dialog = builder.create();
        HelperUtils.showDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, Window.FEATURE_NO_TITLE);
    }

    /**
     * Click Listener.
     */
    private void clickListener() {

        // Sets up the header sort toggles, the logo, list row and logout actions, the back and
        // dashboard buttons, and the paging buttons. Must run after initializeAllViews, since
        // every view field it touches is bound there.
        try {
            ptpheaderText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {


                    // The first click sorts ascending and sets the flag; the next click sorts
                    // descending and clears it. For example, three clicks give ascending,
                    // descending, ascending.
                    if (!ptpbool) {
                        try {
                            ptpbool = true;
                            // Sorts in place with the date comparator; rows with a null or empty
                            // date come first. If the list is null, the NullPointerException is
                            // caught and printed, and the adapter is not notified.
                            Collections.sort(listTopAccounts, new ptpComparatorbyptpDateAsc());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            ptpbool = false;
                            Collections.sort(listTopAccounts, new ptpComparatorbyptpDatedesc());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });

            fNameHeader.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (!fnamebool) {
                        fnamebool = true;
                        try {
                            // The name comparators call compareTo on getCustomerName, so a row
                            // with a null name throws. The exception is caught and printed, and
                            // notifyDataSetChanged is skipped.
                            Collections.sort(listTopAccounts, new ptpComparatorbyNameasc());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        fnamebool = false;
                        try {
                            Collections.sort(listTopAccounts, new ptpComparatorbyNamedesc());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // The status comparators likewise throw on a null status, and that is caught here.
            statusHeader.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (!statusbool) {
                        statusbool = true;
                        try {
                            Collections.sort(listTopAccounts, new ptpComparatorbyStatusasc());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        statusbool = false;
                        try {
                            Collections.sort(listTopAccounts, new ptpComparatorbyStatusdesc());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // The area comparators likewise throw on a null area, and that is caught here.
            areaHeaderText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (!areabool) {
                        try {
                            areabool = true;
                            Collections.sort(listTopAccounts, new ptpComparatorbyAreaasc());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            areabool = false;
                            Collections.sort(listTopAccounts, new ptpComparatorbyAreadesc());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This listener sits outside the try block above, so a failure while registering it would
        // not be caught. Clicks sort by getPos through the amount comparators.
        outstandingAmtHeaderText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                if (!outstandingbool) {
                    try {
                        outstandingbool = true;
                        Collections.sort(listTopAccounts, new ptpComparatorbyamountasc());
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        outstandingbool = false;
                        Collections.sort(listTopAccounts, new ptpComparatorbyamountdesc());
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The dpd header sorts by getBucket as plain strings, not numbers. For example, ascending
        // order puts "10" before "9", because '1' comes before '9'.
        dpdHeadertext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!dpdbool) {
                    try {
                        dpdbool = true;
                        Collections.sort(listTopAccounts, new ptpBktComparatorbyamountasc());
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        dpdbool = false;
                        Collections.sort(listTopAccounts, new ptpBktComparatorbyamountdesc_1());
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // ACTION_DOWN dims the logo and returns true so the matching ACTION_UP is delivered. On
        // ACTION_UP the logo is restored and, if online, MYBANK_URL opens in an ACTION_VIEW
        // activity. Other actions return false.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(
                                    getApplicationContext(),
                                    getLayoutInflater(),
                                    TAG,
                                    "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });

        //Item click for list
        myAccountListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                    // Checks the connection before reading the row. The row object is cast to
                    // TopTenAccount, so the adapter's items must be of that type or the cast
                    // throws.
                    if (CommonHelper.isOnline(MyAccountActivitySupervisor.this)) {
                        Intent intent = new Intent(MyAccountActivitySupervisor.this,
                                AccountDetailsActivity.class);
                        view.setSelected(true);
                        /**
                         * Bundle Put Extra.
                         */
                        TopTenAccount item = (TopTenAccount) myAccountListView
                                .getItemAtPosition(position);
                        // AccountDetailsActivity receives the account number together with
                        // "fromTodaysPtp" set to "fromTopTenAccount". A row with a null account
                        // number shows "No data found" instead of navigating.
                        if (item.getAccountNo() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("fromTodaysPtp", "fromTopTenAccount");
                            bundle.putString("accountNumber", item.getAccountNo());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(
                                    getApplicationContext(),
                                    getLayoutInflater(),
                                    TAG,
                                    "No data found");
                        }
                    } else {
                        CommonHelper.showCustomAlert(
                                getApplicationContext(),
                                getLayoutInflater(),
                                FEATURE_NAME,
                                "Need internet connection to complete this action.");
                        /** * Network Connection is not present */

                    }
            }
        });

        /**
         * Logout of Application.
         */

        logOut.setOnClickListener(new View.OnClickListener() {
            // The toggle button logs out through CommonHelper.logout, with no confirmation.
            @Override
            public void onClick(View v) {
                /**
                 * LogOut Application.
                 */
                CommonHelper.logout(MyAccountActivitySupervisor.this);

            }
        });
        /**
         * Application Home Page.
         */

        back.setOnTouchListener(new View.OnTouchListener() {
            // Returning true on ACTION_DOWN is what lets this listener receive ACTION_UP. On
            // ACTION_UP it starts Home and finishes this activity, skipping the confirmation that
            // the toolbar back icon shows.
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                /**
                 * Get Current Action.
                 */
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        back.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        /**
                         * Back.
                         */
                        back.setAlpha(1f);
                        Intent intent = new Intent(MyAccountActivitySupervisor.this, Home.class);
                        startActivity(intent);
                        finish();
                        return true;
                }
                return false;
            }
        });
        /**
         * Application Home Page.
         */
        dashboard.setOnTouchListener(new View.OnTouchListener() {
            // Same touch handling as the back button: dim on ACTION_DOWN, then open Home and
            // finish on ACTION_UP.
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                /**
                 * Get Current Action.
                 */
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashboard.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        /**
                         * Dash board.
                         */
                        dashboard.setAlpha(1f);
                        Intent intent = new Intent(MyAccountActivitySupervisor.this, Home.class);
                        startActivity(intent);
                        finish();
                        return true;
                }
                return false;
            }
        });
        // save and reset are only dimmed here; no listener is attached to them in this class.
        save.setAlpha(0.6f);
        reset.setAlpha(0.6f);
        /**
         * Next Button Click listener
         */

        nextListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counters move forward first and are rolled back if the end is reached. For
                // example, with take 10 and 25 records: the first click makes the total 10, which
                // is under 25, so a request is sent. The second makes it 20 and another request is
                // sent. The third makes it 30, which is at least 25, so the counters return to 20
                // and skip is decremented again.
                ++skip;
                totalrecordsAddition = totalrecordsAddition + take;
                if (totalrecordsAddition >= totalNoOfRecords) {

                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "No records further.");
                    totalrecordsAddition = totalrecordsAddition - take;
                    --skip;
                    nextListBtn.setEnabled(false);
                    prevListBtn.setEnabled(true);


                } else {
                    prevListBtn.setEnabled(true);
                    apiCallTopTenAccounts();
                }


            }
        });

        /**
         * Prev Button Click listener
         */

        prevListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    nextListBtn.setEnabled(true);
                    // Previous is refused while less than one 10-row page has been passed. For
                    // example, after one accepted next click the total is 10, so previous is
                    // allowed; skip drops by one and the total drops to 0. The request is sent
                    // before the total is decremented, and apiCallTopTenAccounts does not read
                    // these counters.
                    if (skip < 0 || totalrecordsAddition < 10) {
                        prevListBtn.setEnabled(false);
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Previous Records Not found.");
                    } else {
                        --skip;
                        apiCallTopTenAccounts();
                        totalrecordsAddition = totalrecordsAddition - take;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * Pulls the ptp date strings from both accounts and compares them with
     * compareDateStrings_data.
     */
    private Integer compareDateStrings(TopTenAccount a, TopTenAccount b) {
        String dateA = a.getPtpDate();
        String dateB = b.getPtpDate();

        return compareDateStrings_data(dateA, dateB);
    }

    /**
     * Null or empty dates sort first. For example, (null, "x") gives -1, ("x", "") gives 1, and
     * (null, "") gives 0. Two non-empty strings compare lexicographically, which is chronological
     * only for strings in one fixed zero-padded format.
     */
    private Integer compareDateStrings_data(String dateA, String dateB) {
        if (isEmpty(dateA)) {
            return isNotEmpty(dateB) ? -1 : 0;
        }

        if (isEmpty(dateB)) {
            return 1;
        }

        return dateA.compareTo(dateB);
    }

    /**
     * Treats null the same as a zero-length string. Whitespace-only text counts as non-empty.
     */
    private boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * Back to Application Home activity.
     */

    @Override
    public void onBackPressed() {


        // The default back handling already finishes this activity; finish() runs afterwards as
        // well.
        super.onBackPressed();
        finish();
    }


    /**
     * Consumes the hardware back key and routes it to onBackPressed, returning true so the default
     * key handling does not also run. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		/*
		 * Gets the back button click of Android Device.
		 */
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // layout uses it.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myaccountsup);

        // Installs a VM policy built with no detections, replacing whatever VM policy the process
        // had.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        //current activity
        EcollectHelper.currentActivityName = this;

        // When the constant is true, FLAG_SECURE stops screenshots and screen recording of this
        // window.
        if (EcollectConstants.SCREENSHOT_DISABLE == true) {
            getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Page size used by the next and previous counters. It must be set before any click can
        // reach them.
        take = 10;

        try {
            // Views must be bound before listeners are attached, and both must happen before any
            // data load, because loadServerData writes to the views.
            initializeAllViews();

            clickListener();


            // If the intent has no extras, bundle is null. The getString below then throws, and
            // the inner catch falls back to getMyAccountList with bucket still null.
            Bundle bundle = getIntent().getExtras();
            try {
                // The default of "" means a missing key takes the else branch and reads
                // "supervisorData" instead.
                bucket = bundle.getString("bucket", "");

                if (!bucket.equalsIgnoreCase("")) {
                    bucket = bundle.getString("bucket");
                    // Cases 1 to 4 set urlAPI and then request through getFilteredAccountList. The
                    // default case leaves urlAPI null, so onTaskCompleted ignores that request's
                    // reply.
                    switch (MyAccountsMainActivity.apiNumber) {
                        case 1:

                            urlAPI = EcollectConstants.MY_ACCOUNT_LIST;
                            apiCallTopTenAccounts();
                            break;

                        case 2:
                            urlAPI = EcollectConstants.ATTEMPTED_ACCOUNTS;
                            apiCallTopTenAccounts();
                            break;

                        case 3:
                            urlAPI = EcollectConstants.UNATTEMPTED_ACCOUNTS;
                            apiCallTopTenAccounts();
                            break;

                        case 4:
                            urlAPI = EcollectConstants.PAID_ACCOUNTS;
                            apiCallTopTenAccounts();
                            break;

                        default:
                            ServerAPIWrapper.getMyAccountList(this, bucket);
                            break;
                    }
                } else {
                    // Preloaded JSON is parsed with no network call. If the extra is missing,
                    // nothing is loaded and the layout keeps its initial state.
                    String serverData = bundle.getString("supervisorData");
                    if(serverData!=null){
                        loadServerData(serverData);
                    }
                }
            } catch (Exception e) {
                // Reached for any exception in the block, including a failed parse inside
                // loadServerData. In that case bucket may be null, or "" on the supervisorData
                // path.
                ServerAPIWrapper.getMyAccountList(this, bucket);
                e.printStackTrace();
            }


            // When Home.isUgro is set, an extra getMyAccountList request is sent whichever branch
            // ran above.
            if (Home.isUgro) {
                ServerAPIWrapper.getMyAccountList(this, bucket);
            }
            // Obtain the FirebaseAnalytics instance.
            ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            // Records this screen under TAG in analytics. It runs after loading so that an
            // exception above skips it.
            ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(MyAccountActivitySupervisor.this, TAG, null /* class override */);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onUserInteraction() {
    }

    @Override
    public void onPause() {
        super.onPause();

        // Starts EcollectHelper.ONPAUSE_COUNTER each time the activity pauses; onResume starts
        // COUNTER_CLASS instead.
        EcollectHelper.ONPAUSE_COUNTER.start();
    }

    @Override
    public void onResume() {
        super.onResume();


        EcollectHelper.COUNTER_CLASS.start();

    }

    @Override
    public void onTaskCompleted(String keyServiceName, String jsonData, int responseStatusCode) {


        // This is a substring match, so any service key containing urlAPI is handled. Keys from
        // other requests, and every reply while urlAPI is null, are dropped without any message.
        if (urlAPI != null && keyServiceName.contains(urlAPI)) {

            // Only a 200 reply loads data. A parse failure is swallowed, and the list keeps
            // whatever it showed before.
            if (responseStatusCode == 200) {
                try {
                    // Pagination object
                    loadServerData(jsonData);
                } catch (Exception e) {

                }
            } else if ((responseStatusCode == 400) || (responseStatusCode == 401)) {
                try {
                    // The "Error" field is stripped of brackets and quotes. For example, ["Invalid
                    // token"] becomes Invalid token, and the alert reads "Error Code : 401Invalid
                    // token" because no space is inserted. If the body is not JSON or has no
                    // "Error" key, the exception is printed and no alert is shown.
                    JSONObject jObject = new JSONObject(jsonData);
                    String failureResult = jObject.getString("Error");
                    String failureResultFormatted = failureResult.replace("[", "").replace("\"", "").replace("]", "");
                    CommonHelper.showCustomAlert(
                            getApplicationContext(),
                            getLayoutInflater(), TAG, "Error Code : " + responseStatusCode + failureResultFormatted);

                    // After an error the list, header, totals and paging controls are hidden and
                    // the no-accounts layout is shown, the same as for an empty reply.
                    myAccountListView.setVisibility(View.GONE);
                    noAccountsLayout.setVisibility(View.VISIBLE);
                    headerLinearLayout.setVisibility(View.GONE);
                    totalaccounts.setVisibility(View.GONE);
                    totalRecordTV.setVisibility(View.GONE);
                    nextListBtn.setVisibility(View.GONE);
                    prevListBtn.setVisibility(View.GONE);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (responseStatusCode == 0) {
                // A status of 0 is treated as a lost connection.
                CommonHelper.showCustomAlert(
                        getApplicationContext(),
                        getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
            } else {

                // Any other status shows the numeric code with a generic message.
                CommonHelper.showCustomAlert(
                        getApplicationContext(),
                        getLayoutInflater(), FEATURE_NAME, HelperUtils.concatStringIntStringString("Error Code : ", responseStatusCode, " ", " Unknown Error. Contact Administrator. "));
            }

        }


    }

    private void loadServerData(String jsonData) {
        Gson gson = new Gson();
        topTenAccountList = new TopTenAccountPagination();

        // The objects created on the two lines before the parse are immediately replaced by Gson's
        // result. If the body parses to null, or getAccountDetails returns null, a
        // NullPointerException propagates to the caller.
        topTenAccountList = gson.fromJson(jsonData, TopTenAccountPagination.class);
        listTopAccounts = new ArrayList<>();
        listTopAccounts = topTenAccountList.getAccountDetails();
        // Overwrites the static total shared with isDataFound. The total text is set here even
        // when the empty branch below then hides it.
        totalNoOfRecords = topTenAccountList.getCount();
        totalaccounts.setText("Total Accounts : " + String.valueOf(totalNoOfRecords));

        // An empty page hides the list and its header and shows the no-accounts layout.
        if (listTopAccounts.isEmpty()) {
            myAccountListView.setVisibility(View.GONE);
            noAccountsLayout.setVisibility(View.VISIBLE);
            headerLinearLayout.setVisibility(View.GONE);
            totalaccounts.setVisibility(View.GONE);
            totalRecordTV.setVisibility(View.GONE);
            nextListBtn.setVisibility(View.GONE);
            prevListBtn.setVisibility(View.GONE);

        } else {
            myAccountListView.setVisibility(View.VISIBLE);
            noAccountsLayout.setVisibility(View.GONE);

            // Both branches hide the paging buttons.
            nextListBtn.setVisibility(View.GONE);
            prevListBtn.setVisibility(View.GONE);
            // setAccount is reached only with a non-empty list.
            setAccount();
        }

    }

    /**
     * Set The Values in UI.
     */
    private void setAccount() {
        try {

            // Because loadServerData checks for an empty list first, the else branch is not
            // reached from that path.
            int length = listTopAccounts.size();
            if (length > 0) {
                /**
                 * Initialize the Adapter.
                 */
                adapter = new MyAccountSupervisorAdapter(getApplicationContext(),
                        listTopAccounts);
                // A new adapter is bound on every load, so the ListView returns to the top. The
                // rows arrive in server order while the sort flags keep their last values.
                myAccountListView.setAdapter(adapter);

            } else {
                nextListBtn.setBackgroundResource(R.drawable.green_untapped_button);
                nextListBtn.setAlpha(0.5f);
                nextListBtn.setEnabled(false);
            }


        } catch (Exception e) {

        }
    }

    /**
     * Set The Values in UI.
     */
    private void setMyAccount() {
        // Mirrors setAccount for listMyAccounts and toggles the two layouts. When the list is null
        // or empty, only myAccountLayout is made visible and nullMyaccountLayout is left
        // unchanged.
        try {
            int myaccList = 0;
            if (listMyAccounts != null) {
                myaccList = listMyAccounts.size();
            }
            if ((listMyAccounts != null) && myaccList > 0) {

                nullMyaccountLayout.setVisibility(View.GONE);
                myAccountLayout.setVisibility(View.VISIBLE);
                /**
                 * Initialize the Adapter.
                 */
                adapter = new MyAccountSupervisorAdapter(getApplicationContext(),
                        listMyAccounts);
                myAccountListView.setAdapter(adapter);

            } else {
                myAccountLayout.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {

        }
    }

    // Ptp Date Comparator
    public class ptpComparatorbyptpDatedesc implements Comparator<TopTenAccount> {
        /**
         * Descending by ptp date. When only the left-hand date is missing it returns -1, so rows
         * without a date come first; two missing dates give 0. Both dates present are parsed and
         * compared in reverse.
         */
        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            // DateFormat.parse(String) may stop before the end of the text. For example,
            // "...T10:15:30.500" parses as if it ended at the seconds, so only the date and whole
            // seconds affect the order.
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            String presentDueDate = lhs.getPtpDate();


            String previousDueDate = rhs.getPtpDate();
            try {
                /**
                 * Check the Null
                 */
                if (presentDueDate == null || presentDueDate.equalsIgnoreCase("")) {
                    if (previousDueDate != null && !previousDueDate.equalsIgnoreCase("")) {
                        return -1;
                    }
                } else if (previousDueDate == null || previousDueDate.equalsIgnoreCase("")) {
                    return 1;
                } else {
                    /**
                     * Converting String to Date
                     */
                    Date date1 = simpleDateFormat.parse(presentDueDate);
                    Date date2 = simpleDateFormat.parse(previousDueDate);
                    return date2.compareTo(date1);
                }
                return 0;
            } catch (ParseException e) {
                e.printStackTrace();
                // A parse failure can only happen when both strings are non-empty, so the raw
                // reverse string comparison here cannot meet a null.
                return previousDueDate.compareTo(presentDueDate);
            }
        }
    }

    /**
     * Ascending twin of the descending comparator. Missing dates still sort first, and the same
     * fallback applies when parsing fails.
     */
    public class ptpComparatorbyptpDateAsc implements Comparator<TopTenAccount> {
        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            String presentDueDate = lhs.getPtpDate();


            String previousDueDate = rhs.getPtpDate();
            try {
                /**
                 * Check the Null
                 */
                if (presentDueDate == null || presentDueDate.equalsIgnoreCase("")) {
                    if (previousDueDate != null && !previousDueDate.equalsIgnoreCase("")) {
                        return -1;
                    }
                } else if (previousDueDate == null || previousDueDate.equalsIgnoreCase("")) {
                    return 1;
                } else {
                    /**
                     * Converting String to Date
                     */
                    Date date1 = simpleDateFormat.parse(presentDueDate);
                    Date date2 = simpleDateFormat.parse(previousDueDate);
                    return date1.compareTo(date2);
                }
                return 0;
            } catch (ParseException e) {
                e.printStackTrace();
                // Both strings are non-empty here, so the raw lexicographic comparison cannot meet
                // a null.
                return presentDueDate.compareTo(previousDueDate);
            }
        }
    }

    //Status Comparator
    public class ptpComparatorbyStatusdesc implements Comparator<TopTenAccount> {
        /**
         * Reverse natural String order of getStatus. A null status throws, and the header listener
         * catches it.
         */
        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            return rhs.getStatus().compareTo(lhs.getStatus());
        }
    }

    public class ptpComparatorbyStatusasc implements Comparator<TopTenAccount> {
        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            // Natural, case-sensitive String order. For example, "Closed" comes before "closed".
            return lhs.getStatus().compareTo(rhs.getStatus());
        }
    }

    // FName Comparator.
    public class ptpComparatorbyNamedesc implements Comparator<TopTenAccount> {
        /**
         * Reverse of the ascending name order; a null name throws.
         */
        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            return rhs.getCustomerName().compareTo(lhs.getCustomerName());
        }
    }

    public class ptpComparatorbyNameasc implements Comparator<TopTenAccount> {
        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            // Case-sensitive, so every uppercase initial sorts before any lowercase one. For
            // example, "Zed" comes before "amy".
            return lhs.getCustomerName().compareTo(rhs.getCustomerName());
        }
    }

    //AreaComparator
    public class ptpComparatorbyAreadesc implements Comparator<TopTenAccount> {
        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {

            // Reverse natural order of getArea; a null area throws.
            return rhs.getArea().compareTo(lhs.getArea());
        }
    }

    public class ptpComparatorbyAreaasc implements Comparator<TopTenAccount> {
        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            // Natural, case-sensitive String order of getArea.
            return lhs.getArea().compareTo(rhs.getArea());
        }
    }

    //pos Ascending and Descending
    public class ptpComparatorbyamountdesc implements Comparator<TopTenAccount> {
        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            // Holds getPos as Double objects. Descending order compares the right-hand value
            // against the left-hand one.
            Double presentDueAmount = (lhs.getPos());
            Double previousDueAmount = (rhs.getPos());

            return previousDueAmount.compareTo(presentDueAmount);
        }
    }

    public class ptpComparatorbyamountasc implements Comparator<TopTenAccount> {
        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            Double presentDueAmount = (lhs.getPos());
            Double previousDueAmount = (rhs.getPos());

            // Ascending by getPos through Double.compareTo. For example, 100.0 comes before 250.5,
            // and NaN sorts after every number.
            return presentDueAmount.compareTo(previousDueAmount);
        }
    }

    //  Bucket Ascending and Descending
    public class ptpBktComparatorbyamountdesc implements Comparator<TopTenAccount> {
        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            // Buckets are parsed as numbers before the try block, so a non-numeric or null bucket
            // throws NumberFormatException or NullPointerException to the caller.
            Number presentDueAmountString = new Double(lhs.getBucket());
            Number previousDueAmountString = new Double(rhs.getBucket());


            // Built from the double value, so each BigDecimal is non-null and equals("") is always
            // false. Only the zero checks in the branches below can be true.
            BigDecimal presentDueAmount = new BigDecimal(presentDueAmountString.doubleValue());
            BigDecimal previousDueAmount = new BigDecimal(previousDueAmountString.doubleValue());

            try {

                if (presentDueAmount == null || presentDueAmount.equals("") || presentDueAmount.equals(BigDecimal.ZERO)) {

                    // A zero left bucket with a non-zero right bucket gives -1. If both are zero,
                    // execution falls through to the final compareTo, which gives 0.
                    if (previousDueAmount != null && !previousDueAmount.equals("") && !previousDueAmount.equals(BigDecimal.ZERO)) {

                        return -1;
                    }
                } else if (previousDueAmount == null || previousDueAmount.equals("") || previousDueAmount.equals(BigDecimal.ZERO)) {
                    // A non-zero left bucket with a zero right bucket also gives -1.
                    return -1;

                } else if ((previousDueAmount == null || previousDueAmount.equals("") || previousDueAmount.equals(BigDecimal.ZERO))
                        && (presentDueAmount == null || presentDueAmount.equals("") || presentDueAmount.equals(BigDecimal.ZERO))) {
                    return 0;
                }
                // Two non-zero buckets compare in ascending numeric order. For example, 30 against
                // 60 gives -1.
                return presentDueAmount.compareTo(previousDueAmount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

    public class ptpBktComparatorbyamountdesc_1 implements Comparator<TopTenAccount> {
        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            String presentDueAmount = lhs.getBucket();
            String previousDueAmount = rhs.getBucket();

            // Descending by string. For example, "9" comes before "10", because '9' is greater
            // than '1'. A null bucket throws.
            return previousDueAmount.compareTo(presentDueAmount);
        }
    }

    public class ptpBktComparatorbyamountasc implements Comparator<TopTenAccount> {
        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            String presentDueAmount = lhs.getBucket();
            String previousDueAmount = rhs.getBucket();

            // Ascending by string, so multi-digit buckets do not follow numeric order. For
            // example, "120" comes before "30". A null bucket throws.
            return presentDueAmount.compareTo(previousDueAmount);
        }
    }


}
