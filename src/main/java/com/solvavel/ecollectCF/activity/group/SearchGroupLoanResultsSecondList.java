/*
 * Shows a list of loan groups handed in through intent extras and, when a group row is tapped,
 * loads that group's accounts and opens GroupAccountsActivitySecond. Accounts come from the server
 * when the device is online, with the reply arriving later in onTaskCompleted, or from the local
 * DAO when offline. groupaccountLoanList and centreID are read once in onCreate. The list is bound
 * to the adapter again on every resume, and centreID goes into each request. The account list
 * reaches the next screen through the application object, while isFromUpdateFeedback travels as an
 * intent extra.
 */
package com.solvavel.ecollectCF.activity.group;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.WriteFile;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.activity.SearchAccountActivity;
import com.solvavel.ecollectCF.adapter.grouploan.SearchGroupLoanAccountSecondListAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.grouploantrail.AccountGroupDetails;
import com.solvavel.ecollectCF.pojo.grouploantrail.AccountGroupListDetails;
import com.solvavel.ecollectCF.pojo.grouploantrail.GroupAccountDetails;
import com.solvavel.ecollectCF.pojo.grouploantrail.GroupLoanSearchData;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class SearchGroupLoanResultsSecondList extends Activity implements OnTaskCompleted {
    /**
     * Used as the title of every alert this screen raises.
     */
    private final String TAG_FEACHER = "Search Account";
    public static final String RESULT_LIST = "resultList";
    private ListView searchResultsListView;
    private List<AccountGroupDetails> resultList;
    /**
     * Rebuilt from scratch on each group lookup, online or offline, before being handed to
     * callNextScreen.
     */
    private ArrayList<AccountGroupListDetails> accountGroupListDetails;
    private GroupLoanSearchData accountDetails;
    /**
     * Rows of the list view; a tapped position indexes straight into this list because the adapter
     * is built from it.
     */
    private List<GroupAccountDetails> groupaccountLoanList;
    private Button back, dashboard, next, save, reset;
    private boolean isFromUpdateFeedback;
    private ToggleButton logOut;
    private ImageView myBankLogo;
    private String centreID;
    private EcollectDAO dao;
    private static String TAG = "Group Loan Activity";

    @SuppressLint("HandlerLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // views pick it up.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_group_loan_result_second);
        // Installs a VM policy built with no detections, replacing whatever VM policy was active
        // before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        if (EcollectConstants.SCREENSHOT_DISABLE) {
            // When the constant is on, FLAG_SECURE stops screenshots and screen recording of this
            // window.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        dao = EcollectDAO.getInstance(this);
        Bundle extras = null;
        try {
            extras = getIntent().getExtras();
            // If the extras or this key are missing, unboxing the null Boolean throws. The catch
            // below then leaves isFromUpdateFeedback false and centreID and groupaccountLoanList
            // null.
            isFromUpdateFeedback = (Boolean) extras.getSerializable("isFromUpdateFeedback");
            centreID = (String) extras.getSerializable("centreID");
            // Both branches, and the else branch, read the same "selectedgrouplist" extra, so the
            // online state does not change where the groups come from.
            if (isFromUpdateFeedback) {
                if (!CommonHelper.isOnline(this)) {
                    groupaccountLoanList = (ArrayList<GroupAccountDetails>) extras.getSerializable("selectedgrouplist");
                } else {
                    groupaccountLoanList = (ArrayList<GroupAccountDetails>) extras.getSerializable("selectedgrouplist");
                }
            } else {
                groupaccountLoanList = (ArrayList<GroupAccountDetails>) extras
                        .getSerializable("selectedgrouplist");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must run after isFromUpdateFeedback is read, because the toolbar title depends on it,
        // and before setActionToViews, which attaches listeners to the views found here.
        initializeDisplayElements();
        setActionToViews();
        //set Analytics track Screen
        ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this,
                "Search Account Result", null);
        try {
            // Null when reading the extras failed; the screen then shows an empty list, and
            // onResume skips binding as well.
            if (groupaccountLoanList != null) {
                displayListHelper(groupaccountLoanList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up every view used later, loads the bank logo into its image view, and picks the
     * toolbar title: Update Trail when the flag is set, Search Account otherwise.
     */
    private void initializeDisplayElements() {
        searchResultsListView = findViewById(R.id.grouploanlist);
        back = (Button) findViewById(R.id.backbutton);
        save = (Button) findViewById(R.id.savebtn);
        dashboard = (Button) findViewById(R.id.homebutton);
        reset = (Button) findViewById(R.id.resetbtn);
        next = (Button) findViewById(R.id.nextbtn);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, this);
        TextView toolbar = (CustomTextView) findViewById(R.id.toolbarText);
        if (isFromUpdateFeedback) {
            toolbar.setText(getString(R.string.UpdateTrail));
        } else {
            toolbar.setText(getString(R.string.SearchAccount));
        }

        // The toolbar back icon does not simply go back; it asks for confirmation and then opens
        // Home.
        final ImageView backButton = (ImageView) findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                callHomePage();
            }
        });
    }

    private void setActionToViews() {

        // Returning true on ACTION_DOWN is what lets this listener receive the matching ACTION_UP.
        // Press dims the logo and release restores it. The bank URL opens in a viewer only when
        // online; offline, an alert is shown instead.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha((float) 1);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Need internet connection to complete this action.");
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        searchResultsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, final long id) {

                // The tapped row's group goes to callListView, as its next icon does.
                if (CommonHelper.isOnline(SearchGroupLoanResultsSecondList.this)) {
                    // Only online taps get the orange highlight; offline taps still go on to
                    // callListView without it.
                    view.setBackgroundColor(Color.parseColor("#FFA500"));
                }
                callListView(groupaccountLoanList.get(position));
            }
        });
        // Unlike the toolbar icon, this button calls onBackPressed on release, so the activity
        // closes without a confirmation dialog.
        back.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        back.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        back.setAlpha((float) 1);
                        onBackPressed();
                        return true;
                    }
                }
                return false;
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(SearchGroupLoanResultsSecondList.this);
            }
        });

        // These four buttons are dimmed to look disabled, and this class attaches no listeners to
        // them.
        save.setAlpha((float) 0.6);
        dashboard.setAlpha((float) 0.6);
        next.setAlpha((float) 0.6);
        reset.setAlpha((float) 0.6);
    }

    /**
     * Needs a group with a non-null id, otherwise it shows "No data found". Online, it sends a
     * JSON request and returns at once, and navigation happens later in onTaskCompleted. Offline,
     * it reads the group's accounts from the DAO for this centre and navigates straight away when
     * any are found.
     */
    public void callListView(GroupAccountDetails selectedAccount) {
        if (selectedAccount != null && selectedAccount.getGroupId() != null) {
            if (CommonHelper.isOnline(SearchGroupLoanResultsSecondList.this)) {
                String json = createJson(selectedAccount.getGroupId(), centreID);
                ServerAPIWrapper.getGroupAccountDetailsID(this, json);
            } else {
                accountGroupListDetails = new ArrayList<>();
                accountGroupListDetails.clear();
                accountGroupListDetails.addAll(dao.getAccountDetailsBasedOnGroupIDAccounts(selectedAccount.getGroupId(), centreID));
                if (accountGroupListDetails != null && accountGroupListDetails.size() > 0) {
                    callNextScreen(accountGroupListDetails);
                } else {
                    // Offline with no stored accounts for the group, the user is told the lookup
                    // needs a connection.
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEACHER, "No accounts are allocated.Need internet connection to complete this action.");
                }
            }
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEACHER, "No data found");
        }
    }

    /**
     * Stores the list on the application object rather than in the intent, so only the
     * isFromUpdateFeedback flag travels as an extra. An empty list, for example a server reply of
     * [], shows "No results to display" and stays on this screen.
     */
    private void callNextScreen(ArrayList<AccountGroupListDetails> accountDetails) {
        if (accountDetails.size() > 0) {
            ((ApplicationHelper) getApplicationContext()).setAccountDetailsListforUpdateTrail(accountDetails);
            Intent i = new Intent().setClass(getBaseContext(), GroupAccountsActivitySecond.class);
            i.putExtra("isFromUpdateFeedback", isFromUpdateFeedback);
            startActivity(i);
        } else if (accountDetails.size() == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEACHER, "No results to display");
        }
    }

    /**
     * For groupId "G1" and centreId "C1" this returns a JSON object with groupId "G1", centreId
     * "C1" and an empty centreName. Each key is added once to a fresh object, so accumulate acts
     * like a plain put here.
     */
    private String createJson(String groupId, String centreId) {
        JSONObject jsonMain = new JSONObject();

        try {
            jsonMain.accumulate("groupId", groupId);
            jsonMain.accumulate("centreId", centreId);
            jsonMain.accumulate("centreName","");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonMain.toString();
    }

    // Shows the given groups in the list
    private void displayListHelper(List<GroupAccountDetails> result) {

        // A new adapter is created on each call, so every refresh rebuilds the rows from the given
        // list.
        SearchGroupLoanAccountSecondListAdapter listAdapter = new SearchGroupLoanAccountSecondListAdapter(this,
                result);
        searchResultsListView.setAdapter(listAdapter);
    }

    /**
     * Handles only callbacks whose status contains GET_LOAN_ACCOUNT_BY_ID and ignores any other.
     * On 200 the body must be a JSON array, and each element is mapped to an
     * AccountGroupListDetails with Gson. The raw reply is then appended to grouptext.txt before
     * navigating. If parsing fails, the exception is only printed, with no alert and no
     * navigation.
     */
    @Override
    public void onTaskCompleted(String status, String message, int responseCode) {
        if (status.contains(EcollectConstants.GET_LOAN_ACCOUNT_BY_ID)) {
            AccountGroupListDetails data = null;
            accountGroupListDetails = new ArrayList<AccountGroupListDetails>();
            if (responseCode == 200) {
                try {
                    Gson gson = new Gson();

                    JSONArray dataJsonArray = new JSONArray(message);

                    for (int dataIndex = 0; dataIndex < dataJsonArray.length(); dataIndex++) {
                        JSONObject jsonObject = dataJsonArray.getJSONObject(dataIndex);
                        data = new AccountGroupListDetails();
                        AccountGroupListDetails acct = gson.fromJson(jsonObject.toString(), AccountGroupListDetails.class);
                        accountGroupListDetails.add(acct);

                    }
                    WriteFile.appendLog(message, "grouptext.txt");
                    callNextScreen(accountGroupListDetails);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (responseCode == 500 || responseCode == 503 || responseCode == 502) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEACHER,
                        "Error Code:" + responseCode + " Unknown Error. Contact Administrator. ");
            } else if (responseCode == 401) {
                CommonHelper
                        .showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEACHER,
                                "Error Code:" + responseCode + "Access Denied. Un-Authorized user.");
            } else if (responseCode == 0) {
                CommonHelper
                        .showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEACHER,
                                "Couldn't establish internet connection.");
            } else {
                CommonHelper
                        .showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEACHER,
                                "Error Code: " + responseCode + " Unknown Error. Contact Administrator. ");
            }
        }
    }

    /**
     * Opens SearchAccountActivity and finishes this one, so back from there does not return here.
     */
    public void redirectToSearchAccountActivity() {
        Intent i = new Intent(this, SearchAccountActivity.class);
        startActivity(i);
        finish();

    }

    /**
     * Shows a confirmation dialog. Choosing "Yes" opens Home and finishes this activity; otherwise
     * the screen stays as it is.
     */
    private void callHomePage() {

        AlertDialog.Builder alertDialogBuilder =IssueReceiptHelper.defaultDialog(this,
                "Are you sure you want to go to the previous page ?");
        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface arg0, final int arg1) {

                        Intent next = new Intent(SearchGroupLoanResultsSecondList.this,
                                Home.class);
                        startActivity(next);
                        finish();
                    }
                });
        final AlertDialog customDialog = alertDialogBuilder.create();
        // The dialog is shown through HelperUtils with a transparent window background and no
        // title bar.
        HelperUtils.showColoredDialog(Color.TRANSPARENT, customDialog.getWindow(),customDialog,Window.FEATURE_NO_TITLE);

    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared counter is started whenever this screen leaves the foreground.
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onUserInteraction() {
        // Calling cancel before start means each touch or key press begins the count again from
        // the start.
        EcollectHelper.COUNTER_CLASS.cancel();
        EcollectHelper.COUNTER_CLASS.start();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding here refreshes the rows whenever the user returns from the next screen. On
        // first launch the list is bound twice, once in onCreate and once here.
        List<GroupAccountDetails> result = groupaccountLoanList;

        if (result != null) {
            displayListHelper(groupaccountLoanList);
        }
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onStop() {
        // Only defers to the superclass; the counter started in onPause keeps running.
        super.onStop();
    }
}
