/*
 * Records a disposition for one account or a group of accounts, chosen in onCreate from a static
 * flag. loadGroups fills the group spinner from the database or the server, and each group
 * selection calls loadCodes to refill the code spinner the same way; server replies for both lists
 * and for the post return to onTaskCompleted, which tells them apart by a substring of the URL.
 * The groups and codes lists back the spinners and are rebuilt each time with a Select placeholder
 * at index 0. submit checks the form in a fixed order, builds an UpdateFeedback or a
 * GroupUpdateTrail as JSON, and posts or stores it.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvavel.commons.constants.CommonConstants;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.ecollectCF.adapter.DispcodeGroupAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.ecollectCF.pojo.UpdateFeedback;
import com.solvavel.ecollectCF.pojo.grouploantrail.AccountGroupListDetails;
import com.solvavel.ecollectCF.pojo.grouploantrail.GroupAccountIDList;
import com.solvavel.ecollectCF.pojo.grouploantrail.GroupUpdateTrail;
import com.solvavel.encollect_demo.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Update feedback (trail) for one account ("accountDetails" extra) or, when
 * CommonConstants.IS_GROUP_TRAIL is set, for the group loan accounts the application holds. The
 * agent picks a disposition group and code and writes remarks (a promise to pay also needs its date
 * and amount). Online the trail is posted at once; offline it is stored in Feedbacks, and the sync
 * adapter posts it later.
 */
public class UpdateFeedbackActivity extends Activity implements OnTaskCompleted {

    private static final String FEATURENAME = "UpdateFeedback";
    private static final String SELECT = "Select";

    /**
     * Used only in single mode; groupAccounts is used only in group mode.
     */
    private AccountDetails accountDetails;
    private List<AccountGroupListDetails> groupAccounts;
    /**
     * The static flag is copied once in onCreate, so changing it later does not switch this
     * screen's mode.
     */
    private boolean groupTrail;
    private Spinner groupSpinner, codeSpinner;
    private EditText ptpDate, ptpAmount, remarks;
    /**
     * The spinner's positions match this list's indexes, which the group listener relies on.
     */
    private final List<SubProduct> groups = new ArrayList<SubProduct>();
    private final List<SubProduct> codes = new ArrayList<SubProduct>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_feedback);
        EcollectHelper.currentActivityName = this;
        groupTrail = CommonConstants.IS_GROUP_TRAIL;
        if (groupTrail) {
            // The list comes from the application object; when it is null the screen shows "0
            // accounts" and the trail is sent with an empty account list.
            groupAccounts = ((ApplicationHelper) getApplicationContext()).getAccountDetailsListForUpdateTrail();
        } else {
            accountDetails = (AccountDetails) getIntent().getSerializableExtra("accountDetails");
        }
        ((TextView) findViewById(R.id.feedbackAccountNo)).setText(groupTrail
                ? (groupAccounts == null ? 0 : groupAccounts.size()) + " accounts"
                : accountDetails == null ? "" : accountDetails.getAccountNo());
        groupSpinner = (Spinner) findViewById(R.id.dispositionGroupSpinner);
        codeSpinner = (Spinner) findViewById(R.id.dispositionCodeSpinner);
        ptpDate = (EditText) findViewById(R.id.feedbackPtpDate);
        ptpAmount = (EditText) findViewById(R.id.feedbackPtpAmount);
        remarks = (EditText) findViewById(R.id.feedbackRemarks);

        groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes groups directly; the placeholder at 0 has the id SELECT, so
                // choosing it leaves only the placeholder in the code spinner.
                loadCodes(groups.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.submitFeedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        findViewById(R.id.backbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.homebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UpdateFeedbackActivity.this, Home.class));
                finish();
            }
        });
        // Called after the group listener is attached, so selecting the first group after the
        // adapter is set already refills the codes.
        loadGroups();
    }

    /** The groups stored at the day's first login, else asked of the server. */
    private void loadGroups() {
        // The groups are stored as one JSON string; only the first row is read, and a null first
        // row counts as nothing stored.
        List<String> stored = EcollectDAO.getInstance(this).getDispGroupJson();
        if (!stored.isEmpty() && stored.get(0) != null) {
            showGroups(stored.get(0));
        } else if (CommonHelper.isOnline(this)) {
            ServerAPIWrapper.getDispCodeGroup(this, "");
        } else {
            // Offline with nothing stored, the spinner offers only Select.
            showGroups("[]");
        }
    }

    private void loadCodes(String groupId) {
        // The codes are cleared on every group change, so the previous group's codes never remain;
        // when the server is asked, only the placeholder shows until onTaskCompleted rebuilds the
        // list.
        codes.clear();
        codes.add(placeholder());
        // The placeholder's id is SELECT, so no lookup is made for it.
        if (groupId != null && !groupId.equals(SELECT)) {
            List<String> stored = EcollectDAO.getInstance(this).getDispCode(groupId);
            if (!stored.isEmpty() && stored.get(0) != null) {
                addAll(codes, stored.get(0));
            } else if (CommonHelper.isOnline(this)) {
                try {
                    JSONObject body = new JSONObject();
                    body.put("DispositionGroupId", groupId);
                    ServerAPIWrapper.getDispCode(this, body.toString());
                } catch (Exception e) {
                }
            }
        }
        // A new adapter is set each time because the list was rebuilt in place.
        codeSpinner.setAdapter(new DispcodeGroupAdapter(this, R.layout.spinnervalue, codes));
    }

    private void showGroups(String json) {
        groups.clear();
        groups.add(placeholder());
        addAll(groups, json);
        groupSpinner.setAdapter(new DispcodeGroupAdapter(this, R.layout.spinnervalue, groups));
    }

    private static void addAll(List<SubProduct> list, String json) {
        // A null result from the parser adds nothing.
        ArrayList<SubProduct> parsed = EcollectHelper.getDispGroupList(json);
        if (parsed != null) {
            list.addAll(parsed);
        }
    }

    private static SubProduct placeholder() {
        SubProduct select = new SubProduct();
        // selected recognises the placeholder by this id.
        select.setId(SELECT);
        select.setName(SELECT);
        return select;
    }

    private SubProduct selected(Spinner spinner) {
        Object item = spinner.getSelectedItem();
        // Gives null for no selection or for the placeholder, so submit treats both the same way.
        return item == null || SELECT.equals(((SubProduct) item).getId()) ? null : (SubProduct) item;
    }

    private void submit() {
        SubProduct group = selected(groupSpinner);
        SubProduct code = selected(codeSpinner);
        String remarksText = remarks.getText().toString().trim();
        // A code counts as a promise to pay by name: "Promise to Pay" matches through "promise"
        // and "PTP-Broken" through "PTP".
        boolean ptp = code != null && code.getName() != null
                && (code.getName().toUpperCase().contains("PTP") || code.getName().toLowerCase().contains("promise"));
        String message = null;
        // The checks run in this order and only the first failure is shown.
        if (group == null) {
            message = "Please select disposition group";
        } else if (code == null) {
            message = "Please select disposition code";
        } else if (ptp && ptpDate.getText().toString().trim().isEmpty()) {
            message = "PTP date is required";
        } else if (ptp && !isAmount(ptpAmount.getText().toString())) {
            message = "PTP amount is required";
        } else if (remarksText.isEmpty()) {
            message = "Remarks are required";
        } else if (!groupTrail && accountDetails == null) {
            message = "Account not found";
        }
        if (message != null) {
            CommonHelper.showCustomAlert(this, getLayoutInflater(), FEATURENAME, message);
            return;
        }
        // "0" is sent when there is no GPS service or no location fix.
        String latitude = "0", longitude = "0";
        Location location = HomeFragment.mGpsService == null ? null : HomeFragment.mGpsService.getLocation();
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        }
        Gson gson = new Gson();
        String json;
        if (groupTrail) {
            GroupUpdateTrail trail = new GroupUpdateTrail();
            List<GroupAccountIDList> accounts = new ArrayList<GroupAccountIDList>();
            if (groupAccounts != null) {
                // Each group account gives its id and its attendance flag; the trail's account
                // number is taken from the first account and left unset for an empty list.
                for (AccountGroupListDetails account : groupAccounts) {
                    GroupAccountIDList id = new GroupAccountIDList();
                    id.setAccountId(account.getAccountId());
                    id.setGroupAttendancetype(account.isAttendanceIsChecked());
                    accounts.add(id);
                }
                if (!groupAccounts.isEmpty()) {
                    trail.setAccountNo(groupAccounts.get(0).getAccountNo());
                }
            }
            trail.setAccountList(accounts);
            trail.setDispositionGroup(group.getId());
            trail.setDispositionCode(code.getId());
            trail.setRemarks(remarksText);
            // For a code that is not a promise to pay, both fields are null, and Gson leaves null
            // fields out of the JSON by default.
            trail.setPtpDate(ptp ? ptpDate.getText().toString().trim() : null);
            trail.setPtpAmount(ptp ? ptpAmount.getText().toString().trim() : null);
            trail.setLatitude(latitude);
            trail.setLongitude(longitude);
            json = gson.toJson(trail);
        } else {
            UpdateFeedback feedback = new UpdateFeedback();
            feedback.setAccountNo(accountDetails.getAccountNo());
            feedback.setDispositionGroup(group.getId());
            feedback.setDispositionCode(code.getId());
            feedback.setRemarks(remarksText);
            // In single mode the promise fields are set only for a PTP code; the amount parses
            // because isAmount already accepted it.
            if (ptp) {
                feedback.setPtpDate(ptpDate.getText().toString().trim());
                feedback.setPtpAmount(Double.valueOf(ptpAmount.getText().toString().trim()));
            }
            feedback.setLatitude(latitude);
            feedback.setLongitude(longitude);
            json = gson.toJson(feedback);
        }
        if (CommonHelper.isOnline(this)) {
            if (groupTrail) {
                ServerAPIWrapper.postGroupFeedback(this, json);
            } else {
                ServerAPIWrapper.postFeedback(this, json);
            }
        } else {
            // The JSON is stored with a "group" or "single" tag; the last two arguments are empty.
            boolean stored = EcollectDAO.getInstance(this).insertFeedback(json, groupTrail ? "group" : "single", "", "");
            CommonHelper.showCustomAlert(this, getLayoutInflater(), FEATURENAME, stored
                    ? "No internet connection. Feedback saved and will be sent when online."
                    : "Feedback could not be saved.");
            // The screen closes only when the store succeeded, so a failed store keeps the form
            // for another try.
            if (stored) {
                finish();
            }
        }
    }

    private static boolean isAmount(String text) {
        try {
            // The text is trimmed and parsed; a parse failure returns false instead of throwing.
            return Double.parseDouble(text.trim()) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onTaskCompleted(String url, String result, int statusCode) {
        if (url.contains(EcollectConstants.GET_DISP_GROUP)) {
            // A failed group request leaves only the Select placeholder.
            showGroups(statusCode == 200 || statusCode == 201 ? result : "[]");
        } else if (url.contains(EcollectConstants.DISP_CODE)) {
            // A failed code request keeps the placeholder-only list loadCodes set.
            if (statusCode == 200 || statusCode == 201) {
                codes.clear();
                codes.add(placeholder());
                addAll(codes, result);
                codeSpinner.setAdapter(new DispcodeGroupAdapter(this, R.layout.spinnervalue, codes));
            }
        } else if (url.contains(EcollectConstants.UPDATE_FEEDBACK_URL) || url.contains(EcollectConstants.POST_GROUP_FEEDBACK_API)) {
            // Status 0 means no connection; the screen closes only on 200 or 201.
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(this, getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                CommonHelper.showCustomAlertSuccess(this, getLayoutInflater(), FEATURENAME, "Feedback updated successfully");
                finish();
            } else if (statusCode == 401) {
                CommonHelper.showCustomAlert(this, getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
            } else {
                CommonHelper.showCustomAlert(this, getLayoutInflater(), FEATURENAME, statusCode + " Unknown Error. Contact Administrator. ");
            }
        }
    }
}
