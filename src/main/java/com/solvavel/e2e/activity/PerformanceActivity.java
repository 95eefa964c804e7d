/*
 * Shows performance data in two collapsible lists, filled by a chain of three server requests.
 * onCreate starts the till-date request. onTaskCompleted tells each response apart by its tag: the
 * till-date response starts the month request, and the month response starts the queue request and
 * binds both applicant lists to ApplicantAdapter. The queue response binds its rows, plus an added
 * total row, to PerformanceQueueAdapter. Tapping a row whose matching entry has leads opens
 * MyLeadListActivity with those leads. The arrow images show or hide each section, and the
 * dashboard and back controls both start Home.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.ApplicantAdapter;
import com.solvavel.e2e.adaptors.PerformanceQueueAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.WriteFile;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.e2e.pojo.ApplicantMonthDetails;
import com.solvavel.e2e.pojo.MyPerformanceQueuePojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;

public class PerformanceActivity extends Activity implements View.OnClickListener, OnTaskCompleted {

    public static String details = "details";
    private Button dashBoardButton;
    private Button backButton;
    private ToggleButton logOut;
    private CustomTextView toolbarText;
    /**
     * Each list is replaced with a new ArrayList when its response arrives: this one from the
     * till-date response, the next from the till-month response, the last from the queue response.
     * The item-click handlers index the month and queue lists by row position.
     */
    private ArrayList<ApplicantDetails> applicantDetailsList;
    private ArrayList<ApplicantMonthDetails> applicantDetailsListMonth;
    private ArrayList<MyPerformanceQueuePojo> applicantQueueDetailsListMonth;
    private ImageView back;
    private ListView mApplicantListView;
    private ListView mQueueListView;
    private ImageView mApplicantImageView;
    private ImageView mQueueImageView;
    private LinearLayout mApplicantLyt;
    private LinearLayout mQueueLyt;

    private void initAdapter() {
        final ArrayList<ApplicantDetails> applicantDetailsNamesList1 = new ArrayList<ApplicantDetails>();
        ApplicantDetails applicantDetails2 = new ApplicantDetails();
        applicantDetails2.setStatus("FV submitted ");
        applicantDetails2.setDate("22");
        applicantDetailsNamesList1.add(applicantDetails2);
        ApplicantDetails applicantDetails3 = new ApplicantDetails();
        applicantDetails3.setStatus("FV verified positive");
        applicantDetails3.setDate("22");
        applicantDetailsNamesList1.add(applicantDetails3);
        ApplicantDetails applicantDetails4 = new ApplicantDetails();
        applicantDetails4.setStatus("Fv Verified negative ");
        applicantDetails4.setDate("22");
        applicantDetailsNamesList1.add(applicantDetails4);

    }



    /**
     * Must run after setContentView. It registers this activity as click listener for both arrow
     * images, which routes their taps to onClick(View).
     */
    private void initialiseViews() {

        mApplicantListView = findViewById(R.id.applicant_list_view);
        mQueueListView = findViewById(R.id.queue_list_view);
        mApplicantImageView = findViewById(R.id.image_applicant);
        mQueueImageView = findViewById(R.id.image_queue);

        mApplicantLyt = findViewById(R.id.applicant_layout);
        mQueueLyt = findViewById(R.id.queue_layout);
        logOut = (ToggleButton)findViewById(R.id.issuereceiptlogout);

        mQueueImageView.setOnClickListener(this);
        mApplicantImageView.setOnClickListener(this);

        backButton = (Button) findViewById(R.id.backbutton);

        dashBoardButton = (Button) findViewById(R.id.homebutton);

        back = (ImageView) findViewById(R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText(getResources().getString(R.string.my_performance));

        // The top-bar back image goes through onBackPressed, unlike backButton, which starts Home.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
          switch (v.getId()){
              case R.id.image_applicant :
                  // The section's state is read from the current drawable: its ConstantState is
                  // compared with that of double_down_arrow, which relies on drawables loaded from
                  // one resource sharing that state. Down arrow means expanded, so a tap switches
                  // to the right arrow and sets GONE, which also frees the section's layout space.
                  // Any other drawable counts as collapsed and expands the section.
                  if (mApplicantImageView.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.double_down_arrow).getConstantState()) {
                      mApplicantImageView.setImageDrawable(getResources().getDrawable(R.drawable.double_right_arrow));
                      mApplicantLyt.setVisibility(View.GONE);
                  }else {
                      mApplicantImageView.setImageDrawable(getResources().getDrawable(R.drawable.double_down_arrow));
                      mApplicantLyt.setVisibility(View.VISIBLE);
                  }
                  break;
              case R.id.image_queue :
                  // Same toggle as the applicant section, applied to the queue arrow and layout.
                  if (mQueueImageView.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.double_down_arrow).getConstantState()) {
                      mQueueImageView.setImageDrawable(getResources().getDrawable(R.drawable.double_right_arrow));
                      mQueueLyt.setVisibility(View.GONE);
                  }else {
                      mQueueImageView.setImageDrawable(getResources().getDrawable(R.drawable.double_down_arrow));
                      mQueueLyt.setVisibility(View.VISIBLE);
                  }
                  break;
          }

    }

    //Comparator sorting applicant details by application status, descending
    public class ptpComparatorbyAreadesc implements Comparator<ApplicantDetails> {

        @Override
        public int compare(ApplicantDetails first, ApplicantDetails second) {
            // The operands are reversed to sort in descending order. If the second item's status
            // is null, the call throws, and the till-date handler's catch swallows it, leaving
            // that list filled but unsorted.
            return second.getApplicationStatus().compareTo(first.getApplicationStatus());
        }
    }

    //Comparator sorting monthly applicant details by application status, descending
    public class ptpComparatorbyappStatusdesc implements Comparator<ApplicantMonthDetails> {

        @Override
        public int compare(ApplicantMonthDetails first, ApplicantMonthDetails second) {
            // Same descending order for monthly entries; a throw here is caught by the try that
            // wraps this sort in the month handler.
            return second.getApplicationStatus().compareTo(first.getApplicationStatus());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so the inflated layout uses it.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.performance_activity);
        // Views are looked up before the request and listeners below, because the listeners
        // dereference these fields.
        initialiseViews();
        // Calling API function to get details from server
        ServerAPIWrapper.getperformanceDetails(this, null);

        logOut.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                CommonHelper.logout(PerformanceActivity.this);
            }
        });

        //mApplicantListView click functionality

        mApplicantListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    // The row item is cast to ApplicantDetails. A failing cast lands in the outer
                    // empty catch, and nothing opens.
                    Object o = mApplicantListView.getItemAtPosition(position);
                    ApplicantDetails obj_itemDetails=(ApplicantDetails)o;

                    try{
                        // This reads the month entry on its own. An out-of-range position or a
                        // null list is printed and swallowed here, and the same access in the
                        // check below then throws into the outer catch.
                        ApplicantMonthDetails monthDetails=applicantDetailsListMonth.get(position);
                        monthDetails.getLeadsOutPut();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                    // Navigation needs a non-null month list and an entry at the same position
                    // with at least one lead. The click position indexes the month list, so rows
                    // must line up with it. Example: tapping row 2 with three leads in
                    // applicantDetailsListMonth.get(2) passes those three leads on; with zero
                    // leads, nothing happens.
                    if(obj_itemDetails != null){
                        if(applicantDetailsListMonth != null){
                            if(applicantDetailsListMonth.get(position).getLeadsOutPut().size() > 0) {
                                Intent intent = new Intent(PerformanceActivity.this, MyLeadListActivity.class);
                                Bundle bundle = new Bundle();
                                // "performance" is passed as the string "true", not as a boolean.
                                // The leads go in the bundle under "values" through a cast to
                                // Serializable, and a failing cast is swallowed by the outer
                                // catch.
                                intent.putExtra("performance","true");
                                bundle.putSerializable("values", (Serializable) applicantDetailsListMonth.get(position).getLeadsOutPut());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }

                    }



                }catch (Exception ex){

                }

            }
        });

       // ACTION_DOWN dims the button and returns true so ACTION_UP is delivered. Release restores
       // the alpha and starts Home without finishing this activity, so this screen stays on the
       // back stack.
       dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1.0f);
                        Intent dashBoardActivity = new Intent(PerformanceActivity.this, Home.class);
                        startActivity(dashBoardActivity);
                        return true;
                }
                return false;
            }
        });

        // The bottom back button starts Home instead of returning to the previous screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dashBoardActivity = new Intent(PerformanceActivity.this, Home.class);
                startActivity(dashBoardActivity);
            }
        });

        //Queue List view item Click
        mQueueListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Mirrors the applicant click. The position indexes
                    // applicantQueueDetailsListMonth, whose last element is the total row added in
                    // the queue handler.
                    Object o = mQueueListView.getItemAtPosition(position);
                    MyPerformanceQueuePojo obj_itemDetails=(MyPerformanceQueuePojo)o;

                    try{
                        MyPerformanceQueuePojo queueDetails=applicantQueueDetailsListMonth.get(position);
                        queueDetails.getLeadsOutPut();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                    if(obj_itemDetails != null){
                        if(applicantQueueDetailsListMonth != null){
                            if(applicantQueueDetailsListMonth.get(position).getLeadsOutPut().size() > 0) {
                                Intent intent = new Intent(PerformanceActivity.this, MyLeadListActivity.class);
                                Bundle bundle = new Bundle();
                                intent.putExtra("performance","true");
                                bundle.putSerializable("values", (Serializable) applicantQueueDetailsListMonth.get(position).getLeadsOutPut());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }

                    }

                }catch (Exception ex){

                }

            }
        });
    }

    //To set data to List view
    @Override
    public void onTaskCompleted(String tag_name, String response, int statusCode) {

        // Handlers are separate ifs matched on tag, so each response runs only the block whose
        // constant equals its tag.
        if (tag_name.equals(EcollectConstants.GET_MYPERFORMANCE_TILLDATE)) {

            // The month request is sent before this response is parsed, so a parse failure here
            // does not stop the chain.
            ServerAPIWrapper.getperformanceDetailsMonth(this, null);

            try {
                // The list is assigned before parsing. An empty array leaves it empty; malformed
                // JSON throws into the empty catch and leaves it empty or partly filled.
                applicantDetailsList = new ArrayList<>();
                Gson gson = new Gson();
                JSONArray jsonArray = new JSONArray(response);
                if (jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ApplicantDetails applicantDetails = new ApplicantDetails();
                        // Each array element is turned back into a JSON string and mapped by Gson,
                        // which replaces the object created on the line above.
                        applicantDetails = gson.fromJson(jsonArray.getJSONObject(i).toString(), ApplicantDetails.class);
                        applicantDetailsList.add(applicantDetails);
                    }

                    Collections.sort(applicantDetailsList, new ptpComparatorbyAreadesc());
                }
            } catch (Exception ec) {

            }
        }

        if (tag_name.equals(EcollectConstants.GET_MYPERFORMANCE_TILLMONTH)) {
            // API call for queue details
            ServerAPIWrapper.getperformanceQueueDetailsMonth(this);
            try {
                applicantDetailsListMonth = new ArrayList<>();
                Gson gson = new Gson();
                JSONArray jsonArray = new JSONArray(response);
                // The raw response is logged only after new JSONArray succeeds; if parsing throws,
                // nothing is written.
                WriteFile.appendLog(response,"perform1.txt");
                if (jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ApplicantMonthDetails applicantDetails = new ApplicantMonthDetails();
                        applicantDetails = gson.fromJson(jsonArray.getJSONObject(i).toString(), ApplicantMonthDetails.class);
                        applicantDetailsListMonth.add(applicantDetails);
                    }

                    // As in the till-date branch, a sort failure leaves the list filled but unsorted.
                    try {
                        Collections.sort(applicantDetailsListMonth, new ptpComparatorbyappStatusdesc());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ec) {
                ec.printStackTrace();
            }

            // Both lists go to one adapter. An empty or malformed month response still yields an
            // empty, non-null month list.
            ApplicantAdapter adapter = new ApplicantAdapter(this, applicantDetailsList, applicantDetailsListMonth);
            // The adapter is set outside the try, so it is bound even when month parsing fails.
            // applicantDetailsList was assigned by the till-date handler, which is what sent the
            // month request.
            mApplicantListView.setAdapter(adapter);
        }

        // This is the last step of the chain: no further request is sent.
        if (tag_name.equals(EcollectConstants.GET_MYPERFORMANCE_QUEUE)) {
            //Parse queue details and append a total row
            try {
                applicantQueueDetailsListMonth = new ArrayList<>();
                Gson gson = new Gson();
                JSONArray jsonArray = new JSONArray(response);
                WriteFile.appendLog(response,"perform3.txt");
                // The sum of getLeadCount over all rows becomes the total row's count. For
                // example, rows with 4, 0 and 7 leads give a total of 11.
                int totalLead = 0;
                if (jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MyPerformanceQueuePojo applicantDetails = new MyPerformanceQueuePojo();
                        applicantDetails = gson.fromJson(jsonArray.getJSONObject(i).toString(), MyPerformanceQueuePojo.class);
                        applicantQueueDetailsListMonth.add(applicantDetails);
                        totalLead= totalLead + applicantDetails.getLeadCount();
                    }
                }
                // The total row is added even for an empty array, so valid JSON always yields at
                // least one row (Total, 0). If parsing throws, no adapter is set and the list
                // keeps whatever it showed before.
                MyPerformanceQueuePojo myPerformanceQueuePojo = new MyPerformanceQueuePojo();
                myPerformanceQueuePojo.setNoUpdateSinceDays("Total");
                myPerformanceQueuePojo.setLeadCount(totalLead);
                applicantQueueDetailsListMonth.add(myPerformanceQueuePojo);
                PerformanceQueueAdapter adapter = new PerformanceQueueAdapter(this, applicantQueueDetailsListMonth);
                mQueueListView.setAdapter(adapter);
            } catch (Exception ec) {

            }
        }
    }
}
