/*
 * Loads the user's queue when its view is created, by posting a search with every filter empty,
 * and shows the returned leads in a list or a no-data text. A tap on a row stores that lead in
 * MyQueueSummaryActivity.selectedLeadData and its id in leadId, then requests the full lead. That
 * reply clears the stores of earlier leads, saves the new lead under "myleadsummary" and opens
 * MyQueueSummaryActivity. Both replies arrive in onTaskCompleted and are told apart by URL.
 */
package com.solvavel.e2e.activity.converts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.activity.converts.adapters.dashboard.RecentLeadsAdapterRecycler;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.interfaces.RecyclerItemClicked;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.encollect_demo.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * First page of Home: the latest leads of the user's queue, at most ten. A tap fetches the lead
 * and opens its summary.
 */
public class DashboardFragment extends Fragment implements OnTaskCompleted, RecyclerItemClicked {

    private static final String TAG = "Dashboard";
    private Activity activity;
    private ListView listView;
    private TextView noDataTV;
    /**
     * Leads of the last queue reply, indexed by list position; null after a failed reply.
     */
    private SearchMyLead[] myLeadData;
    /**
     * Id of the tapped lead, kept until the lead reply arrives so it can be stored with that
     * reply.
     */
    private String leadId;

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dashboard_fragment, container, false);
        listView = (ListView) view.findViewById(R.id.listView);
        noDataTV = (TextView) view.findViewById(R.id.no_data_found_layout);
        // The requests take the token of HomeFragment's agent, which is set once the "more" page
        // is built; until then the stored agent is used.
        if (HomeFragment.agentObj == null) {
            HomeFragment.agentObj = CommonDAO.getInstance(activity).getAgentDetails();
        }
        JSONObject body = new JSONObject();
        try {
            // All eight filters are sent as empty strings, so the user sets no filter.
            for (String key : new String[]{"applicationStatus", "applicationNumber", "productName", "subproductName",
                    "BranchId", "customerName", "nextActionDateTime", "dispositionCode"}) {
                body.put(key, "");
            }
        } catch (JSONException e) {
        }
        ServerAPIWrapper.getSearchMyQueue1(activity, this, body.toString());
        return view;
    }

    @Override
    public void itemClicked(View clickedView, int index) {
        // The index comes from the adapter built on myLeadData, so it points into the same array
        // the list shows.
        MyQueueSummaryActivity.selectedLeadData = myLeadData[index];
        leadId = myLeadData[index].getLeadId();
        ServerAPIWrapper.getLeadById1(activity, this, leadId);
    }

    @Override
    public void onTaskCompleted(String url, String result, int statusCode) {
        // A 401 or a status of 0 is handled for either request before the URL is checked.
        if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else if (statusCode == 0) {
            CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG, "Couldn't establish internet connection.");
        } else if (url.contains(E2EConstants.GET_SEARCH_MY_QUEUE)) {
            // Any status other than 200 or 201 sets myLeadData to null, which hides the list and
            // shows the no-data text; an empty array has the same effect.
            myLeadData = (statusCode == 200 || statusCode == 201) ? new Gson().fromJson(result, SearchMyLead[].class) : null;
            boolean found = myLeadData != null && myLeadData.length > 0;
            if (found) {
                listView.setAdapter(new RecentLeadsAdapterRecycler(activity, Arrays.asList(myLeadData), this));
            }
            listView.setVisibility(found ? View.VISIBLE : View.GONE);
            noDataTV.setVisibility(found ? View.GONE : View.VISIBLE);
        } else if (url.contains(E2EConstants.GET_LEAD_BY_ID) && (statusCode == 200 || statusCode == 201)) {
            // The stores of the previously opened lead are cleared before the summary opens.
            for (String name : new String[]{"Files", "LevelData", "L1", "L2", "L3", "DocsCheck", "myleadsummary"}) {
                activity.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
            }
            // This runs after the same file is cleared, so the lead JSON and its id are the only
            // entries. commit writes synchronously, so the summary screen finds them when it
            // starts. A lead reply with any other status falls through, and nothing happens.
            activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).edit()
                    .putString("myleadsummarydata", result).putString("leadid", leadId).commit();
            startActivity(new Intent(activity, MyQueueSummaryActivity.class));
        }
    }
}
