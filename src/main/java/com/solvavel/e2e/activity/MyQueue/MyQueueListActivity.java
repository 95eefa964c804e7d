/*
 * Shows a list of leads restored from the "MyLeadList" shared preferences. When a lead is tapped,
 * it resets several preference stores, shares the lead with MyQueueSummaryActivity through a
 * static field, and requests that lead by id. Each server reply arrives in onTaskCompleted, which
 * branches on the request URL. A successful lead fetch stores the body under "myleadsummary" and
 * then either opens the summary screen or, when the activity was started with IsFromUploadDocs,
 * fetches the document list and opens the preview screen. Other branches handle the lead-verified
 * check and the OTP reply, and can open an OTP dialog whose buttons post the OTP or a skip. The
 * list click sets leadId and mobileNumber, and the callback and dialog read them afterwards.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.PreviewAndUploadDocsActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.MyQueueListAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * The activity passes itself as the first argument to every ServerAPIWrapper call made here, and
 * it implements OnTaskCompleted so that one method handles the replies for all request types.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MyQueueListActivity extends Activity implements OnTaskCompleted{
    private CustomTextView toolbarText, footerTV;
    private ImageView back, myBankLogo;
    private Button saveButton, resetButton, forwardButton, backButton, dashBoardButton;
    private ListView leadsListView;
    private ToggleButton logOut;
    private Context context;

    // Used as the title of every custom alert this activity shows.
    private static final String TAG = "My Leads";
    // isVerified is assigned only in the IS_LEAD_VERIFIED branch and defaults to false.
    // IsFromUploadDocs defaults to false when the launching intent has no extras, and it decides
    // where a successful lead fetch leads.
    private boolean isVerified, IsFromUploadDocs;
    // Filled from the "subproductId" field of the lead-by-id reply and passed to
    // getListOfDocuments. If that field cannot be read, it keeps its earlier value, which is null
    // on the first fetch.
    public String subProductId;
    // Set on each list click and then reused by the callback, which stores it as "leadid", and by
    // the OTP dialog's requests.
    private String leadId;

    // Holds only the non-null entries parsed from preferences, and backs the list adapter.
    private List<SearchMyLead> mLeadList;
    private SearchMyLead selectedLead;
    // Reassigned each time alert_dialog builds a new dialog, so the click handlers always read the
    // field of the dialog currently showing.
    private EditText otpEditText;

    // Copied from the clicked lead and sent along with the OTP confirm and skip requests.
    public String mobileNumber;
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the inflated
        // layout picks it up.
        setTheme(AppUtils.getTheme(MyQueueListActivity.this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_queue_list_main);
        context = this;
        // The views must be looked up before setActionOnView runs, because that method attaches
        // listeners to these same fields.
        initializeViews();
        setActionOnView();
        try {
            // Extras are read after the listeners are attached. This still works because
            // IsFromUploadDocs is only consulted later, when a lead-by-id reply arrives.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                IsFromUploadDocs = extras.getBoolean("IsFromUploadDocs");
            }
        } catch (Exception e) {
        }
        try {
            // The stored value is expected to be a JSON array of SearchMyLead. If the key is
            // missing, Gson returns null for the empty default and the loop throws. The catch then
            // swallows the error and no adapter is set, so the list shows nothing.
            SharedPreferences sharedPreferences = getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
            String myLeadListEnrty = sharedPreferences.getString("MyLeadList", "");
            Gson gson = new Gson();
            SearchMyLead[] leadList = gson.fromJson(myLeadListEnrty, SearchMyLead[].class);
            mLeadList = new ArrayList<>();
            // Null array slots are dropped. For example, a stored "[{...}, null]" yields a
            // one-element list.
            for (SearchMyLead entry : leadList) {
                if(null != entry) mLeadList.add(entry);
            }
            setDataToAdapter();
        } catch (Exception e) {
        }
    }

    // Finds every view, loads the bank logo and footer date, and wires the toolbar back arrow to
    // the normal back action.
    private void initializeViews()
    {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);
        leadsListView = (ListView) findViewById(R.id.leadsList_id);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, MyQueueListActivity.this);
        // The save, reset and forward buttons are drawn at 60% opacity, and this activity attaches
        // no listeners to them.
        forwardButton.setAlpha((float) 0.6);
        saveButton.setAlpha((float) 0.6);
        resetButton.setAlpha((float) 0.6);

        back = (ImageView) findViewById(R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText("My Queue");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        footerTV = (CustomTextView) findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV,MyQueueListActivity.this);
    }

    private void setActionOnView()
    {
        // Dims the logo on ACTION_DOWN and restores it on ACTION_UP, where it opens a web page if
        // online or shows an alert otherwise. Returning true on ACTION_DOWN is what lets the view
        // keep receiving the ACTION_UP of the same gesture.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha((float) 1.0);

                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                    }
                }
                // Any other action, such as a move or cancel, is left unhandled.
                return false;
            }

        });
        // Selecting a lead resets the state left by a previous lead before requesting the new one.
        // The reply is handled in the GET_LEAD_BY_ID branch of onTaskCompleted.
        leadsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears the stored document list, so documents fetched for an earlier lead are
                // not carried over to this one.
                SharedPreferences sharedPreferences = getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                // Clears the "LevelData" store. A successful lead fetch clears it again as well.
                clearfieldData();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();
                SearchMyLead clickedLead = (SearchMyLead) parent.getItemAtPosition(position);
                E2EHelper.deleteDocuments();
                CommonUploadDocActivity.makeFalseAllDocBtn();
                leadId = clickedLead.getLeadId();
                mobileNumber = clickedLead.getMobileNumber();
                // This static field must be set before the request, because the success branch
                // writes the sub-product name and id into this same object.
                MyQueueSummaryActivity.selectedLeadData = clickedLead;
                try {
                    ServerAPIWrapper.getLeadById(MyQueueListActivity.this, leadId, null);
                }catch (Exception e){
                    ServerAPIWrapper.getLeadById(MyQueueListActivity.this, leadId, null);
                }
            }
        });

        // Logging out is left entirely to CommonHelper.logout.
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(MyQueueListActivity.this);
            }
        });

        // On release, the back button discards the stored lead summary and starts
        // MyQueueMainActivity. This activity is not finished, so it stays in the back stack.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                SharedPreferences sp;
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        backButton.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        // Clearing "myleadsummary" here keeps the main screen from seeing the
                        // summary of the lead last opened from this list.
                        sp = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.clear();
                        editor.commit();
                        Intent i = new Intent(MyQueueListActivity.this, MyQueueMainActivity.class);
                        startActivity(i);
                        return true;
                    }
                }
                return false;
            }
        });

        // The dashboard button asks for confirmation before navigating away. The dim and restore
        // pattern matches the logo listener.
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        dashBoardButton.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        dashBoardButton.setAlpha((float) 1.0);
                        confirmationAlertBox();
                        return true;
                    }
                }
                return false;
            }
        });

    }

    // Builds a fresh adapter over mLeadList using the application context. It is only called once
    // parsing has succeeded.
    private void setDataToAdapter()
    {
        MyQueueListAdapter adapter = new MyQueueListAdapter(getApplicationContext(),mLeadList);
        leadsListView.setAdapter(adapter);
    }

    // A 401 is checked first for every request and hands off to HomeFragment.logout401error. The
    // URL is then matched by substring in the order shown, and a reply matching none of the four
    // constants is ignored. Within each branch, a code of 0 is treated as no connection. For
    // example, a 404 for GET_LEAD_BY_ID shows "404 Unknown Error. Contact Administrator.".
    @Override
    public void onTaskCompleted(String requestUrl, String content, int responseCode) {
        if (responseCode == 401) {
            HomeFragment.logout401error(MyQueueListActivity.this);
        } else {
            if (requestUrl.contains(E2EConstants.GET_LEAD_BY_ID)) {
                if (responseCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" +responseCode+ "Couldn't establish internet connection.");
                } else {
                    switch (responseCode) {
                        case 200:
                        case 201:
                            try {
                                // Resets the upload screen's document buttons, and any exception
                                // from that reset is ignored.
                                CommonUploadDocActivity.makeFalseAllDocBtn();
                            } catch (Exception e) {
                            }
                            // Files, LevelData, L1, L2, L3 and DocsCheck are emptied, so nothing
                            // from the previously opened lead remains.
                            SharedPreferences sp = getSharedPreferences("Files", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.clear();
                            editor.commit();

                            sp = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                            editor = sp.edit();
                            editor.clear();
                            editor.commit();

                            sp = getSharedPreferences("L1", Context.MODE_PRIVATE);
                            editor = sp.edit();
                            editor.clear();
                            editor.commit();

                            sp = getSharedPreferences("L2", Context.MODE_PRIVATE);
                            editor = sp.edit();
                            editor.clear();
                            editor.commit();

                            sp = getSharedPreferences("L3", Context.MODE_PRIVATE);
                            editor = sp.edit();
                            editor.clear();
                            editor.commit();

                            // Clearing and committing before writing drops every older key, so
                            // "myleadsummary" ends up holding just the raw reply body and the
                            // current leadId.
                            sp = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                            editor = sp.edit();
                            editor.clear();
                            editor.commit();
                            editor.putString("myleadsummarydata", content);
                            editor.putString("leadid", leadId);
                            editor.commit();

                            sp = getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
                            editor = sp.edit();
                            editor.clear();
                            editor.commit();

                            // getString throws when a key is absent. If "subProductName" is
                            // missing, "subproductId" is never read, and subProductId and the
                            // shared lead keep their earlier values.
                            try {
                                JSONObject jsonObject = new JSONObject(content);
                                MyQueueSummaryActivity.selectedLeadData.setSubProductName(jsonObject.getString("subProductName"));
                                subProductId = jsonObject.getString("subproductId");
                                MyQueueSummaryActivity.selectedLeadData.setSubproductId(subProductId);
                            } catch (Exception e) {

                            }

                            // With IsFromUploadDocs set, a second request follows and its reply
                            // lands in the GET_LIST_OF_DOCUMENTS branch. Otherwise the summary
                            // screen opens directly.
                            if (IsFromUploadDocs) {
                                ServerAPIWrapper.getListOfDocuments(MyQueueListActivity.this, subProductId);
                            } else {
                                Intent i = new Intent(MyQueueListActivity.this, MyQueueSummaryActivity.class);
                                startActivity(i);
                            }
                            break;
                        default:
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" +responseCode+ " Unknown Error. Contact Administrator. ");
                            break;
                    }
                }

            } else if (requestUrl.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
                if (responseCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" + responseCode + "Couldn't establish internet connection.");
                } else {
                    switch (responseCode) {
                        case 200:
                        case 201:
                            // The raw reply is committed under "listOfDocuments" before the
                            // preview activity is started.
                            SharedPreferences sharedPreferences = getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                            Gson gson = new Gson();
                            SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
                            sharedPreferencesEditor.putString("listOfDocuments", content);
                            sharedPreferencesEditor.commit();
                            DocumentPojo documentPojo;
                            java.util.ArrayList<DocumentPojo> mDocumentsList = new java.util.ArrayList();
                            try {
                                // Each array element is converted back to a string and mapped by
                                // Gson into a DocumentPojo. A malformed body stops the loop,
                                // prints the stack trace and still starts the preview screen.
                                JSONArray loansArray = new JSONArray(content);
                                for (int i = 0; i < loansArray.length(); i++) {
                                    Object object = loansArray.get(i);
                                    documentPojo = gson.fromJson(object.toString(), DocumentPojo.class);
                                    mDocumentsList.add(documentPojo);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent(MyQueueListActivity.this, PreviewAndUploadDocsActivity.class);
                            startActivity(intent);

                            break;
                        default:
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" +responseCode+ " Unknown Error. Contact Administrator. ");
                            break;
                    }
                }
            } else if (requestUrl.contains(E2EConstants.IS_LEAD_VERIFIED)) {
                if (responseCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" + responseCode + "Couldn't establish internet connection.");
                } else {
                    switch (responseCode) {
                        case 200:
                        case 201:
                            try {
                                // Boolean.valueOf returns true only for the text "true", in any
                                // letter case, and never throws. A body of "true" fetches the
                                // summary, while "false", "1" or a quoted "\"true\"" opens the OTP
                                // dialog.
                                isVerified = Boolean.valueOf(content);
                            } catch (Exception e) {

                            }
                            if (isVerified) {
                                ServerAPIWrapper.getMyLeadSummary(MyQueueListActivity.this, leadId);
                            } else {
                                alert_dialog();
                            }

                            break;
                        default:
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" +responseCode+ " Unknown Error. Contact Administrator. ");
                            break;
                    }
                }
            } else if (requestUrl.contains(E2EConstants.GET_OTP)) {
                if (responseCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
                } else {
                    switch (responseCode) {
                        case 200:
                        case 201:
                            // A 200 or 201 reply to the OTP request continues straight to the lead
                            // summary for the current leadId.
                            ServerAPIWrapper.getMyLeadSummary(MyQueueListActivity.this, leadId);
                            break;
                        case 400:
                            // A 400 reopens the OTP dialog and toasts the server's "message"
                            // field. If the body is not JSON or lacks that field, only the stack
                            // trace is printed, and the dialog is still shown.
                            alert_dialog();
                            try {
                                JSONObject jsonObject = new JSONObject(content);
                                String message = null;
                                try {
                                    message = jsonObject.getString("message");
                                    Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" +responseCode+ " Unknown Error. Contact Administrator. ");
                            break;
                    }
                }
            }
        }
    }

    // The dialog cannot be cancelled, so only the confirm, cancel and skip buttons close it.
    // Resend leaves it open. Each call inflates a new dialog and rebinds otpEditText.
    private void alert_dialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert);
        dialog.setCancelable(false);
        otpEditText = (EditText) dialog.findViewById(R.id.optEditText);
        Button confirmButton = (Button) dialog.findViewById(R.id.confirmButton);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        TextView resendButton = (TextView) dialog.findViewById(R.id.resendOpt);
        TextView skipButton = (TextView) dialog.findViewById(R.id.skipOtp);
        skipButton.setVisibility(View.VISIBLE);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        title.setText("Enter the OTP number sent to your lead's phone");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean isOtpEntered = false;
                // An empty field shows a toast and keeps the dialog open. Any non-empty text is
                // posted with a false flag, and then the dialog is dismissed.
                if (!otpEditText.getText().toString().equals("")) {
                    ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(), mobileNumber, leadId, false, null);
                    isOtpEntered = true;
                } else {
                    Toast.makeText(context, "Enter the OTP", Toast.LENGTH_LONG).show();
                }
                if (isOtpEntered) {
                    dialog.dismiss();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip posts whatever text is in the field, possibly empty, with a true flag, and
                // always closes the dialog.
                ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(), mobileNumber, leadId, true, null);
                dialog.dismiss();
            }
        });
        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the server to resend the code for the current lead, and the dialog stays
                // open for entry.
                ServerAPIWrapper.resendOTP(context, leadId, null);
            }
        });


        dialog.show();
    }

    // The builder is given only a positive button. Choosing it starts Home, and this activity is
    // not finished.
    private void confirmationAlertBox(){
        AlertDialog.Builder alertDialogBuilder = E2EHelper.defaultDialog(MyQueueListActivity.this, "Are you sure you want to go to dashboard ?");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(MyQueueListActivity.this, Home.class);
                startActivity(intent);
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        // The dialog is shown through HelperUtils with a transparent colour and the no-title
        // window feature.
        HelperUtils.showColoredDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
    }

    // Empties only the "LevelData" store, and it is called on every list click before the new lead
    // is requested.
    private void clearfieldData() {
        SharedPreferences levelDataPrefs = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferancesEdditor = levelDataPrefs.edit();
        sharedPreferancesEdditor.clear();
        sharedPreferancesEdditor.commit();
    }
}
