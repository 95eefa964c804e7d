/*
 * Shows the leads newly assigned to the user in a dialog fragment and opens the summary screen for
 * the one the user picks. Creating the view requests the assigned list; the first response is
 * saved to the "AssignLead" preferences, read back into mListOfAssignLead and bound to an adapter
 * that reports row taps through onViewClick. Pressing View sends a queue search, finds the queue
 * entry whose lead id matches the selected row, and requests that lead by id. Every response
 * arrives in onTaskCompleted, which tells them apart by API name and the static isCallingFirstTime
 * flag. The lead-by-id response clears several preference stores, saves the lead and starts
 * MyQueueSummaryActivity.
 */
package com.solvavel.e2e.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.activity.converts.MyLeadsParentFragment;
import com.solvavel.e2e.adaptors.AssignedApplicationAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.interfaces.CallBackListner;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.pojo.response.AssignedApplicationResponse;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class AssignedApplicationFragment extends DialogFragment
        implements View.OnClickListener, OnTaskCompleted, CallBackListner {


    private TextView noDataTxtView;
    private AssignedApplicationAdapter mAdapter;
    /**
     * Static, so it is shared by every instance; hitApi sets it just before the list request, and
     * onTaskCompleted resets it on the next callback it receives, whatever API that callback is
     * for.
     */
    public static boolean isCallingFirstTime = false;

    private CustomTextView footerTV;


    /**
     * Holds the activity given to onAttach; later code casts it back to Activity for logout and
     * for a layout inflater.
     */
    private Context mContext;


    private String TAG = "Assigned Application";
    private ListView mListView;
    private Button mBtnView, mBtnCheckLater;
    private TextView mHeadingTxtView;

    /**
     * Filled from the saved preferences by setListView (null entries dropped) or straight from a
     * later list response; position indexes into it.
     */
    private List<AssignedApplicationResponse> mListOfAssignLead;

    /**
     * Result of the queue search, scanned by callGetLeadApi for a lead id matching the selected
     * row.
     */
    private SearchMyLead[] myLeadData;
    /**
     * isChecked and position hold only the most recent row callback; position starts at 0 and
     * isChecked at false until the adapter reports a tap.
     */
    private boolean isChecked;
    private int position;
    /**
     * Id of the lead sent to the lead-by-id request, saved with that response under "leadid".
     */
    private String leadId;

    /**
     * Set by callGetLeadApi's scan to tell whether any queue entry matched the selected lead.
     */
    private boolean isLeadMatched;


    /**
     * Keeps the host activity as the context used by every preference, toast and server call in
     * the class.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;

    }


    /**
     * Looks up the views and registers this fragment as click listener for both buttons, so
     * onClick must handle both ids.
     */
    private void initializeView(View view) {
        this.mHeadingTxtView = (TextView) view.findViewById(R.id.headdingTV);
        this.mListView = (ListView) view.findViewById(R.id.listView);
        this.mBtnView = (Button) view.findViewById(R.id.btnView);
        this.mBtnCheckLater = (Button) view.findViewById(R.id.btnCheckLater);
        this.noDataTxtView = (TextView) view.findViewById(R.id.no_data_found_layout);

        mBtnView.setOnClickListener(this);
        mBtnCheckLater.setOnClickListener(this);

        this.footerTV = (CustomTextView) view.findViewById(R.id.footerTV);
        // Fills the footer with the current date and time through the shared helper.
        AppUtils.setDateandTime(footerTV, getActivity());


    }

    /**
     * The public no-argument constructor lets the framework recreate the fragment; newInstance
     * adds no argument bundle.
     */
    public AssignedApplicationFragment() {
        super();
    }

    public static AssignedApplicationFragment newInstance() {
        AssignedApplicationFragment assignedApplicationFragment;
        assignedApplicationFragment = new AssignedApplicationFragment();
        return assignedApplicationFragment;
    }



    /**
     * Reads the saved list back from the "AssignLead" store rather than from the response string,
     * and writes the heading. With three saved entries the heading is the dear-user text, " 3 ",
     * then the new-application text.
     */
    private void setListView() {

        try {
            // The same file written in onTaskCompleted. If nothing is
            // stored, Gson returns null for the empty string and the loop throws. The catch then
            // leaves the heading unchanged.
            SharedPreferences sharedPreferences = mContext.getSharedPreferences("AssignLead", Context.MODE_PRIVATE);
            AssignedApplicationResponse[] mListOfAssignLeadResponse;
            Gson gson = new Gson();
            String json = sharedPreferences.getString("AssignLead", "");
            mListOfAssignLeadResponse = gson.fromJson(json, AssignedApplicationResponse[].class);
            mListOfAssignLead = new ArrayList<>();
            // Null array entries are skipped, so the heading count and adapter rows cover only
            // real objects.
            for (AssignedApplicationResponse assignLeadsObj : mListOfAssignLeadResponse) {
                if (assignLeadsObj != null) {
                    mListOfAssignLead.add(assignLeadsObj);
                }

            }
            if (mListOfAssignLead != null && mListOfAssignLead.size() > 0) {

                mHeadingTxtView.setText((mContext.getString(R.string.string_dear_user) + " " + mListOfAssignLead.size() + " " + mContext.getString(R.string.string_new_application)));
            } else {
                mHeadingTxtView.setText((mContext.getString(R.string.string_dear_user) + " " + mContext.getString(R.string.string_no_new_application)));

            }
        } catch (Exception ex) {
        }


    }


    /**
     * Builds a new adapter on each call, passing this fragment so row taps come back through
     * onViewClick.
     */
    private void setRecyclerView() {
        mAdapter = new AssignedApplicationAdapter(mContext, mListOfAssignLead, AssignedApplicationFragment.this);
        mListView.setAdapter(mAdapter);

    }


    /**
     * Starts step one of opening a lead: the queue search, whose response reaches onTaskCompleted
     * under the search API name.
     */
    private void startMyQueueActivity() {
        String jsonBody = createJsonObject();
        ServerAPIWrapper.getSearchMyQueue1(mContext, this, jsonBody);
    }

    /**
     * Every filter field is sent as an empty string; accumulate on a new object with distinct keys
     * simply adds each key. If a JSONException occurs, the fields added so far are still returned.
     */
    private String createJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("applicationStatus", "");
            jsonObject.accumulate("applicationNumber", "");
            jsonObject.accumulate("productName", "");
            jsonObject.accumulate("subproductName", "");
            jsonObject.accumulate("BranchId", "");
            jsonObject.accumulate("customerName", "");
            jsonObject.accumulate("nextActionDateTime", "");
            jsonObject.accumulate("dispositionCode", "");
        } catch (JSONException jsonex) {

        }
        return jsonObject.toString();
    }


    /**
     * Setting the flag before the request routes the list response into the first branch of
     * onTaskCompleted.
     */
    public void hitApi() {

        isCallingFirstTime = true;
        ServerAPIWrapper.getAllAssignApplication(this.mContext, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.new_assigned_application_fragment, container, false);
        initializeView(view);
        // The list is requested each time the view is created, so recreating the view loads and
        // saves it again.
        hitApi();

        return view;
    }

    @Override
    public void onViewClick(View view, int position, boolean isChecked) {
        this.isChecked = isChecked;
        this.position = position;

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnView:
                // The search runs only after a row has been reported checked; otherwise the user
                // is asked to pick one.
                if (isChecked) {
                    startMyQueueActivity();
                } else {
                    Toast.makeText(mContext.getApplicationContext(), "Please select specific assigned program", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btnCheckLater:
                ((MyLeadsParentFragment) getParentFragment()).setPage(0);
                break;
            default:
                break;
        }

    }

    @Override
    public void onTaskCompleted(String API_NAME, String responseStr, int statusCode) {

        // In this branch a 401 for the initial list load also logs the user out.
        if (isCallingFirstTime) {
            // Cleared before the API name is checked, so any first callback uses up the flag even
            // if it is for another API.
            isCallingFirstTime = false;
            // Matched with contains, so any API name holding the constant as a substring is
            // handled here.
            if (API_NAME.contains(E2EConstants.GET_ALL_ASSIGN_PROGRAM)) {
                switch (statusCode) {
                    case 200:
                    case 201:
                        try {
                            AssignedApplicationResponse[] mListOfAssignLeadResponse;
                            Gson gson = new Gson();
                            mListOfAssignLeadResponse = gson.fromJson(responseStr, AssignedApplicationResponse[].class);

                            // An empty or null array shows the no-data view and hides the View
                            // button and list instead.
                            if (mListOfAssignLeadResponse != null && mListOfAssignLeadResponse.length > 0) {
                                SharedPreferences sharedPreferences = mContext.getSharedPreferences("AssignLead", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("AssignLead", responseStr);
                                // commit writes the data before setListView reads the same key
                                // back.
                                editor.commit();
                                mBtnView.setVisibility(View.VISIBLE);
                                setListView();
                                setRecyclerView();
                            }else{
                                mBtnView.setVisibility(View.GONE);
                                mListView.setVisibility(View.GONE);
                                noDataTxtView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case 401:
                        HomeFragment.logout401error((Activity) mContext);
                        break;
                    // Status 0 is treated as no connection; codes other than 200, 201, 401 and 0
                    // get no response in this branch.
                    case 0:
                        CommonHelper.showCustomAlert(mContext, getActivity().getLayoutInflater(), TAG,
                                HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection." ));
                        break;
                }
            }
        } else {
            // In later callbacks a 401 from any API logs out before the API name is looked at.
            if (statusCode == 401) {
                HomeFragment.logout401error((Activity) mContext);
            } else {
                if (API_NAME.contains(E2EConstants.GET_ALL_ASSIGN_PROGRAM)) {
                    switch (statusCode) {
                        case 200:
                        case 201:
                            try {
                                Gson gson = new Gson();
                                // Parses into a List through a TypeToken instead of the array
                                // path; nothing is saved or filtered and the heading is left as it
                                // was.
                                Type type = new TypeToken<List<AssignedApplicationResponse>>() {
                                }.getType();
                                mListOfAssignLead = gson.fromJson(responseStr, type);

                                // An empty result keeps the current adapter instead of clearing
                                // the list.
                                if (mListOfAssignLead != null && mListOfAssignLead.size() > 0) {
                                    setRecyclerView();
                                }
                            } catch (Exception e) {
                            }
                            break;
                        case 0:
                            CommonHelper.showCustomAlert(mContext.getApplicationContext(), ((Activity) mContext).getLayoutInflater(), TAG,
                                    HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection." ));
                            break;
                        default:
                            break;
                    }
                }else if (API_NAME.contains(E2EConstants.GET_SEARCH_MY_QUEUE)) {
                    switch (statusCode) {
                        case 200:
                        case 201:
                            try {
                                Gson gson = new Gson();
                                // The search result is saved to "MyLeadList" only when non-empty,
                                // but callGetLeadApi runs either way and shows a no-data toast
                                // when nothing came back.
                                myLeadData = gson.fromJson(responseStr, SearchMyLead[].class);
                                if (myLeadData != null && myLeadData.length > 0) {

                                    SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("MyLeadList", responseStr);
                                    editor.commit();
                                }


                                callGetLeadApi();
                            } catch (Exception e) {
                            }
                            break;
                        case 0:
                            CommonHelper.showCustomAlert(mContext.getApplicationContext(), ((Activity) mContext).getLayoutInflater(), TAG,
                                    HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection." ));
                            break;
                        default:
                            break;
                    }


                } else if (API_NAME.contains(E2EConstants.GET_LEAD_BY_ID)) {
                    switch (statusCode) {
                        case 0:
                            CommonHelper.showCustomAlert(mContext, ((Activity) mContext).getLayoutInflater(), TAG,
                                    HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection." ));
                            break;
                        case 200:
                        case 201:
                            // Resets document button state and clears the Files, LevelData, L1,
                            // L2, L3 and DocsCheck stores so the summary screen starts from this
                            // lead alone.
                            try {
                                CommonUploadDocActivity.makeFalseAllDocBtn();
                            } catch (Exception e) {

                            }

                            SharedPreferences spDocument = mContext.getSharedPreferences("Files", Context.MODE_PRIVATE);
                            SharedPreferences.Editor filesEditor = spDocument.edit();
                            filesEditor.clear();
                            filesEditor.commit();

                            SharedPreferences sharedPreferences = mContext.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.clear();
                            editor.commit();

                            SharedPreferences sharedPreferencesL1 = mContext.getSharedPreferences("L1", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorL1 = sharedPreferencesL1.edit();
                            editorL1.clear();
                            editorL1.commit();
                            SharedPreferences sharedPreferencesL2 = mContext.getSharedPreferences("L2", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorL2 = sharedPreferencesL2.edit();
                            editorL2.clear();
                            editorL2.commit();
                            SharedPreferences sharedPreferencesL3 = mContext.getSharedPreferences("L3", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editorL3 = sharedPreferencesL3.edit();
                            editorL3.clear();
                            editorL3.commit();

                            SharedPreferences spLeadSummary = mContext.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                            SharedPreferences.Editor leadSummaryEditor = spLeadSummary.edit();
                            leadSummaryEditor.clear();
                            // The clear is committed first, then the new response and leadId are
                            // committed as the only contents of "myleadsummary".
                            leadSummaryEditor.commit();
                            leadSummaryEditor.putString("myleadsummarydata", responseStr);
                            leadSummaryEditor.putString("leadid", leadId);
                            leadSummaryEditor.commit();

                            SharedPreferences.Editor docsCheckEditor = mContext.getSharedPreferences("DocsCheck", Context.MODE_PRIVATE).edit();
                            docsCheckEditor.clear();
                            docsCheckEditor.commit();

                            JSONObject jsonObject;
                            try {
                                // If either key is missing, getString throws and the fields on
                                // selectedLeadData keep their old values; the summary activity
                                // still opens.
                                jsonObject = new JSONObject(responseStr);
                                MyQueueSummaryActivity.selectedLeadData.setSubProductName(jsonObject.getString("subProductName"));
                                MyQueueSummaryActivity.selectedLeadData.setSubproductId(jsonObject.getString("subproductId"));
                            } catch (Exception e) {
                            }

                            Intent intent = new Intent(mContext, MyQueueSummaryActivity.class);
                            startActivity(intent);
                            break;

                        default:
                            // Any code other than 0, 200 and 201 shows a generic error here,
                            // unlike the other two API branches.
                            CommonHelper.showCustomAlert(mContext, ((Activity) mContext).getLayoutInflater(), TAG,
                                    HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. " ));
                            break;
                    }
                }
            }
        }
    }


    /**
     * Step two of opening a lead. The leadId of the row at position is compared, ignoring case,
     * with each queue entry; for example row 2 holding "L-7" matches a queue entry "l-7" at index
     * 5, and that entry becomes the selected lead.
     */
    private void callGetLeadApi() {

        if (myLeadData != null && myLeadData.length > 0) {
            if (mListOfAssignLead != null && mListOfAssignLead.size() > 0) {
                // position comes from the last onViewClick, so it must be a valid index into
                // mListOfAssignLead.
                String assignLeadLeadId = mListOfAssignLead.get(position).getLeadId();
                if (!TextUtils.isEmpty(assignLeadLeadId)) {
                    isLeadMatched = false;
                    for (int i = 0; i < myLeadData.length; i++) {
                        // Queue entries with an empty lead id are skipped instead of compared.
                        if (!TextUtils.isEmpty(myLeadData[i].getLeadId())) {
                            if (assignLeadLeadId.equalsIgnoreCase(myLeadData[i].getLeadId())) {
                                SharedPreferences sp = mContext.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);

                                // The old level data and document list are cleared and the
                                // documents deleted before the new lead is selected.
                                clearfieldData();

                                SharedPreferences.Editor documentsEditor = sp.edit();
                                documentsEditor.clear();
                                documentsEditor.commit();

                                isLeadMatched = true;
                                SearchMyLead mTempSelectedLeadData = myLeadData[i];

                                E2EHelper.deleteDocuments();
                                CommonUploadDocActivity.makeFalseAllDocBtn();

                                this.leadId = mListOfAssignLead.get(position).getLeadId();

                                // Static field read by MyQueueSummaryActivity; the lead-by-id
                                // response later sets subproduct name and id on this object.
                                MyQueueSummaryActivity.selectedLeadData = mTempSelectedLeadData;
                                // The fallback call passes the leadId field, which holds the same
                                // id assigned just above.
                                try {
                                    ServerAPIWrapper.getLeadById1(mContext, this, mListOfAssignLead.get(position).getLeadId());
                                } catch (Exception ex) {
                                    ServerAPIWrapper.getLeadById1(mContext, this, leadId);
                                }
                                // The first match wins; later queue entries with the same id are
                                // not looked at.
                                break;
                            }
                        }
                    }
                    // Reached with no match when the loop finds no equal id, giving the same toast
                    // as an empty search.
                    if (!isLeadMatched) {
                        Toast.makeText(mContext.getApplicationContext(), "Sorry, No data found", Toast.LENGTH_SHORT).show();
                        isLeadMatched = false;

                    }
                } else {
                    Toast.makeText(mContext.getApplicationContext(), "Sorry, No Lead Found", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext.getApplicationContext(), "Sorry, No data found", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(mContext.getApplicationContext(), "Sorry, No data found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears only the "LevelData" store, which the lead-by-id response clears again before the
     * summary opens.
     */
    private void clearfieldData() {
        SharedPreferences sharedPreferencesLevel = mContext.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorLevelData = sharedPreferencesLevel.edit();
        editorLevelData.clear();//clearing existing values
        editorLevelData.commit();

    }

}
