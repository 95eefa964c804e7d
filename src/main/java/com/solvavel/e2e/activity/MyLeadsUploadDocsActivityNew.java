/*
 * Shows a lead's documents on an Android screen and sends the user to the shared upload screen for
 * a chosen document type. onCreate inflates the layout, wires the control-bar buttons and reads
 * the lead id, then rebuilds the document list from JSON in private preferences and shows either
 * the list or an empty-state layout. previewDoc is the shared state: it is first filled from
 * preferences, is replaced by a 200 or 201 GET_PREVIEW_DOC response in onTaskCompleted, and is
 * read by openCommonUploadActivity to decide whether a type already has files or may be created.
 * Back navigation, including the system back key and the toolbar arrow, goes through the back
 * button, whose target depends on E2EHelper.LEVEL_INDICATOR.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.AndroidRuntimeException;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.DocumentsAdapter;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.HelperUtils;

/**
 * Implements OnTaskCompleted so this instance can be handed over as the listener whose
 * onTaskCompleted receives a service URL, a response body and a numeric status code.
 */
public class MyLeadsUploadDocsActivityNew extends Activity implements
        OnTaskCompleted {
    /**
     * Messages passed to E2EHelper's loggers by onCreate's catch blocks and its start and end
     * markers.
     */
    private final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity";
    private final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents";
    private final String ONCREATE_IN = "OnCreate Method :Start";
    private final String ONCREATE_OUT = "OnCreate Method :END";
    private final String DIALOG_TITLE = "Confirmation";
    private final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";
    public static final String TAG = "MyleadsUploadDocsActivity";
    /**
     * Filled by getAllUiElements and given listeners in setActionsToControlBar, so that order is
     * required: wiring first would dereference null fields.
     */
    private Button backButton, saveButton, homeButton, cancelButton,
            forwardButton;
    private TextView viewDocTv, viewHeadDocTv;
    private LinearLayout parentLayout;
    private ListView listView;
    private LinearLayout noDocsLayout;
    private TextView idProofIndicatorTv, residenceIndicatorTv,
            incomeIndicatorTv, BankStmtIndicatorTv;
    private Bundle bundle;
    private Context context;
    /**
     * Spacing read from R.dimen.margin_space_all in onCreate; it stays 0 until then, so buttons
     * built earlier would get no margins.
     */
    private int marginValue;
    private Button bankStatementBtn;
    private Button idProofBtn;
    private Button residenceProofBtn;
    private Button incomeProofbtn;
    public static final String LEVELTAG = "LEVEL";
    /**
     * Both generateDynamicallyUploadDocButtons and getUploadDocButton index into this list, so it
     * must be non-null before either runs.
     */
    private List<UploadDocumentPojo> LIST_OF_DOCUMENTS;
    public static final String DOC_CROP_FILE_PATH = "filePath";
    /**
     * Static, so one value is shared by every instance of this activity and outlives any single
     * instance.
     */
    public static UploadDocumentPojo SELECTED_DOCUMENT;

    private ToggleButton logOut;
    private String leadId;
    /**
     * Static like SELECTED_DOCUMENT: entries persist across instances of this activity while the
     * process lives.
     */
    public static Map<String, List<DocumentsType>> uploadFile = new HashMap<String, List<DocumentsType>>();
    /**
     * Set from preferences in getListOfDocumentsFromPrefs, replaced by a successful preview
     * response in onTaskCompleted, and read by openCommonUploadActivity; it can stay null when
     * nothing is stored.
     */
    private PreviewDocMain previewDoc = null;
    /**
     * Display rows built from documentPojos1 and handed to DocumentsAdapter; documentPojos1 keeps
     * the raw profiles the rows were copied from.
     */
    private List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
    private List<PreviewDocProfile> documentPojos1 = new ArrayList<PreviewDocProfile>();
    private ImageView myBankLogo;
    private ImageView back;
    private CustomTextView toolbarText;
    /**
     * Holds the docTitle of the last openCommonUploadActivity call.
     */
    private String title = "";

    /**
     * Always adds five rows to parentLayout whatever the list size, filling each with up to two
     * buttons, so at most ten documents get buttons and the remaining rows stay empty.
     */
    private void generateDynamicallyUploadDocButtons() {
        int iteratorValue = LIST_OF_DOCUMENTS.size();
        for (int i = 0; i < 5; i++) {
            LinearLayout rowView = new LinearLayout(context);
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                    1f);
            params.gravity = Gravity.CENTER;
            params.setMargins(marginValue, marginValue / 2, marginValue,
                    marginValue / 2);
            rowView.setLayoutParams(params);
            rowView.setGravity(Gravity.CENTER);
            // up to two document buttons per row
            if (iteratorValue > 0) {
                // The index counts up from 0 while iteratorValue counts down: with three
                // documents, row one gets indexes 0 and 1, row two gets index 2, and rows three to
                // five get none.
                Button uploadDocButton = getUploadDocButton(LIST_OF_DOCUMENTS
                        .size() - iteratorValue);
                iteratorValue--;
                rowView.addView(uploadDocButton);
            }
            if (iteratorValue > 0) {
                Button uploadDocButton = getUploadDocButton(LIST_OF_DOCUMENTS
                        .size() - iteratorValue);
                iteratorValue--;
                rowView.addView(uploadDocButton);
            }
            parentLayout.addView(rowView);
        }

    }

    /**
     * Must run after setContentView, since every lookup here searches the inflated
     * upload_documents layout; it also overwrites both labels with fixed text.
     */
    private void getAllUiElements() {
        backButton = (Button) findViewById(R.id.backbutton);
        homeButton = (Button) findViewById(R.id.homebutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);
        cancelButton = (Button) findViewById(R.id.resetbtn);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        viewDocTv = (TextView) findViewById(R.id.viewdoctv);
        viewHeadDocTv = (TextView) findViewById(R.id.textView1);
        viewDocTv.setText("View Documents");
        viewHeadDocTv.setText("MY LEADS");

        parentLayout = (LinearLayout) findViewById(R.id.parentLayoutDocumentButton);
        listView = (ListView) findViewById(R.id.listView1);
        noDocsLayout = (LinearLayout) findViewById(R.id.noDocsLayout);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, this);
        back = (ImageView) findViewById(R.id.back);

        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        // The toolbar arrow goes through onBackPressed, which clicks backButton, so all three back
        // paths share the same level-based navigation.
        back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Rebuilds the list from JSON stored under "listOfDocuments". Gson returns null for the empty
     * default, so a missing entry leaves the list empty and the empty-state layout is shown.
     * documentPojos1 is appended to and
     * never cleared, so this runs once per instance, from onCreate.
     */
    private void getListOfDocumentsFromPrefs() {
        try {
            SharedPreferences prefs = this.getSharedPreferences(
                    "ListOfDocuments", MODE_PRIVATE);
            // convert JSON string to Object
            previewDoc = new Gson().fromJson(
                    prefs.getString("listOfDocuments", ""), PreviewDocMain.class);
            // Starts as an empty list so addAll still has a list when no JSON was stored and
            // previewDoc is null.
            List<PreviewDocProfile> temp = new ArrayList<PreviewDocProfile>();
            if (previewDoc != null) {
                temp = previewDoc.getProfileIdentifications();
            }
            documentPojos1.addAll(temp);
            if (!documentPojos1.isEmpty()) {
                // A fresh list each time; only id, type id, type name, tFlexId and tracking state
                // are copied from each profile, so the uploaded files themselves are not carried
                // into the rows.
                documentPojos = new ArrayList<DocumentPojo>();
                for (PreviewDocProfile doc : documentPojos1) {
                    DocumentPojo documentPojo = new DocumentPojo();
                    documentPojo.setId(doc.getId());
                    documentPojo.setProfileIdentificationTypeId(doc
                            .getProfileIdentificationTypeId());
                    documentPojo.setProfileIdentificationTypeName(doc
                            .getProfileIdentificationDocTypeName());
                    documentPojo.setTFlexId(doc.gettFlexId());
                    documentPojo.setTrackingState(doc.getTrackingState());
                    documentPojos.add(documentPojo);
                }
            }
            // Exactly one of the two layouts is visible: the empty-state view with no rows,
            // otherwise the button area plus a list backed by a new adapter.
            if (documentPojos.isEmpty()) {
                noDocsLayout.setVisibility(View.VISIBLE);
                parentLayout.setVisibility(View.GONE);
            } else {
                noDocsLayout.setVisibility(View.GONE);
                parentLayout.setVisibility(View.VISIBLE);
                DocumentsAdapter wpladapter = new DocumentsAdapter(context,
                        documentPojos);
                listView.setAdapter(wpladapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Even indexes, the left button of a row, get a right margin of marginValue to separate it
     * from its neighbour; odd indexes get none. For example, index 0 gets a gap on its right and
     * index 1 sits flush.
     */
    private Button getUploadDocButton(int iteratorValue) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, 1f);
        if (iteratorValue % 2 == 0) {
            params.setMargins(0, 0, marginValue, 0);
        } else if (iteratorValue % 2 != 0) {
            params.setMargins(0, 0, 0, 0);
        }
        params.gravity = Gravity.CENTER;
        Button uploadDocButton = new Button(context);
        uploadDocButton.setGravity(Gravity.CENTER);
        // Final so the click listener below can capture it.
        final UploadDocumentPojo uploadDocumentPojo = LIST_OF_DOCUMENTS
                .get(iteratorValue);

        uploadDocButton.setLayoutParams(params);
        // green_button is the fallback background; each of the four checks below replaces it when
        // the type name matches case-insensitively.
        uploadDocButton
                .setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.green_button));
        if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase(
                "ID Proof")) {
            uploadDocButton
                    .setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.id_proof_button));
            // Rewrites the type into its canonical spelling, so "id proof" becomes "ID Proof" and
            // later readers, including the click below, see the fixed casing.
            uploadDocumentPojo
                    .setIdentificationType("ID Proof");
        }
        if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase(
                "Residence Proof")) {
            uploadDocButton.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.resident_proof_button));
            uploadDocumentPojo
                    .setIdentificationType("Residence Proof");
        }
        if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase(
                "Bank Statement")) {
            uploadDocButton
                    .setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.bank_statment_button));
            uploadDocumentPojo
                    .setIdentificationType("Bank Statement");
        }
        if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase(
                "Income Proof")) {
            uploadDocButton.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.income_proof_button));
            uploadDocumentPojo
                    .setIdentificationType("Income Proof");
        }

        // Each button opens CommonUploadDocActivity with the document type as its title; a failure
        // to start it is printed and the click does nothing else.
        uploadDocButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(getApplicationContext(),
                            CommonUploadDocActivity.class);
                    intent.putExtra("targetActivity",
                            "com.solvavel.e2e.activity.MyleadsUploadDocsActivityNew");
                    intent.putExtra(
                            CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
                            uploadDocumentPojo.getIdentificationType());
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return uploadDocButton;
    }

    private void setActionsToControlBar() {
        // Returning true on ACTION_DOWN claims the gesture so the matching ACTION_UP is delivered
        // here; every other action returns false and is left to the view.
        myBankLogo.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Dims the logo while pressed and restores it on release, giving touch
                        // feedback.
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        // Opens the web page in a browser only when CommonHelper.isOnline reports
                        // a connection; otherwise a custom alert asks for one.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent browserIntent = new Intent(
                                    Intent.ACTION_VIEW, Uri
                                    .parse("http://www.vendor.example/"));
                            startActivity(browserIntent);
                        } else {

                            CommonHelper
                                    .showCustomAlert(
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
        backButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Chooses the previous screen from the static E2EHelper.LEVEL_INDICATOR: 8 goes to
                // the lead summary, 6, 5 and 4 reopen AddLead, and every other value, despite the
                // default label sitting in the middle, goes to Home.
                switch (E2EHelper.LEVEL_INDICATOR) {
                    case 8:
                        // The toast shows only when the launching intent carried a non-empty
                        // "filePath" extra; bundle is null when the intent had no extras, which
                        // the first check handles.
                        if (bundle != null
                                && bundle.containsKey(DOC_CROP_FILE_PATH)
                                && bundle.getString(DOC_CROP_FILE_PATH) != null
                                && !bundle.getString(DOC_CROP_FILE_PATH)
                                .equals("")) {
                            Toast.makeText(getLayoutInflater().getContext(),
                                    "File is saved successfully",
                                    Toast.LENGTH_SHORT).show();
                        }
                        Intent leadSummaryIntent = new Intent(
                                MyLeadsUploadDocsActivityNew.this,
                                MyleadsSummaryActivity.class);
                        startActivity(leadSummaryIntent);
                        break;
                    default:
                        Intent homeIntent = new Intent(
                                MyLeadsUploadDocsActivityNew.this,
                                Home.class);
                        startActivity(homeIntent);
                        break;
                    case 6:
                        if (bundle != null
                                && bundle.containsKey(DOC_CROP_FILE_PATH)
                                && bundle.getString(DOC_CROP_FILE_PATH) != null
                                && !bundle.getString(DOC_CROP_FILE_PATH)
                                .equals("")) {

                            Toast.makeText(getLayoutInflater().getContext(),
                                    "File is saved successfully",
                                    Toast.LENGTH_SHORT).show();
                        }
                        Intent thirdPageIntent = new Intent(
                                MyLeadsUploadDocsActivityNew.this,
                                AddLead.class);
                        // Levels map to AddLead pages: 6 opens page 2, 5 page 1 and 4 page 0, each
                        // with title "myleads".
                        thirdPageIntent.putExtra("page", 2);
                        thirdPageIntent.putExtra("title", "myleads");
                        startActivity(thirdPageIntent);

                        break;
                    case 5:
                        if (bundle != null
                                && bundle.containsKey(DOC_CROP_FILE_PATH)
                                && bundle.getString(DOC_CROP_FILE_PATH) != null
                                && !bundle.getString(DOC_CROP_FILE_PATH)
                                .equals("")) {

                            Toast.makeText(getLayoutInflater().getContext(),
                                    "File is saved successfully",
                                    Toast.LENGTH_SHORT).show();
                        }
                        Intent secondPageIntent = new Intent(
                                MyLeadsUploadDocsActivityNew.this,
                                AddLead.class);
                        secondPageIntent.putExtra("page", 1);
                        secondPageIntent.putExtra("title", "myleads");
                        startActivity(secondPageIntent);
                        break;
                    case 4:
                        if (bundle != null
                                && bundle.containsKey(DOC_CROP_FILE_PATH)
                                && bundle.getString(DOC_CROP_FILE_PATH) != null
                                && !bundle.getString(DOC_CROP_FILE_PATH)
                                .equals("")) {
                            Toast.makeText(getLayoutInflater().getContext(),
                                    "File is saved successfully",
                                    Toast.LENGTH_SHORT).show();
                        }
                        Intent firstPageIntent = new Intent(
                                MyLeadsUploadDocsActivityNew.this,
                                AddLead.class);

                        firstPageIntent.putExtra("page", 0);
                        firstPageIntent.putExtra("title", "myleads");
                        startActivity(firstPageIntent);

                        break;
                }
            }
        });

        homeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                E2EHelper
                        .printInfoLog("homeButton onClickListner",
                                Thread.currentThread().getStackTrace()[2]);
                // The document type list is cleared only when the user answers yes.
                new AlertDialog.Builder(MyLeadsUploadDocsActivityNew.this)
                        .setTitle("Confirmation")
                        .setMessage("Do you want to go to dashboard?")
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // LIST_OF_DOCUMENT_TYPE is static in UploadDoc_Helper, so
                                        // clearing it here empties it for every screen that reads
                                        // it.
                                        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                                        Intent intent = new Intent(
                                                MyLeadsUploadDocsActivityNew.this,
                                                Home.class);
                                        startActivity(intent);
                                    }
                                })
                        .setNegativeButton(android.R.string.no,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                    }
                                })
                        .setIcon(android.R.drawable.ic_dialog_alert).show();
            }

        });
        // Save is dimmed, disabled and unfocusable, so its listener, which only logs, does not run
        // from a tap.
        saveButton.setAlpha(0.5f);
        saveButton.setEnabled(false);
        saveButton.setFocusable(false);
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                E2EHelper
                        .printInfoLog("SaveButton onclickListner",
                                Thread.currentThread().getStackTrace()[2]);

            }
        });

        // Cancel is dimmed and given the reset drawable but stays enabled; a click only writes a
        // log line.
        cancelButton.setAlpha(0.5f);
        cancelButton.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.reset));
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                E2EHelper
                        .printInfoLog("CancelButton onclickListner",
                                Thread.currentThread().getStackTrace()[2]);

            }
        });
        // Forward is dimmed yet still enabled, and its click handler does nothing.
        forwardButton.setAlpha(0.5f);
        forwardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The logout toggle and the public logOut method below both call CommonHelper.logout with
        // this activity.
        logOut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(MyLeadsUploadDocsActivityNew.this);

            }
        });
        E2EHelper.printInfoLog(
                "Upload Documents Activity SetActionsToControlBar Method :End",
                Thread.currentThread().getStackTrace()[2]);
    }

    public void logOut(View v) {
        CommonHelper.logout(this);
    }

    /**
     * Gives the system back key the same level-based navigation as backButton; if the click
     * throws, for example because backButton was never found, the error is ignored and nothing
     * happens.
     */
    @Override
    public void onBackPressed() {
        try {
            backButton.callOnClick();
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that the views inflated
        // next are styled with it.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        E2EHelper.printInfoLog(ONCREATE_IN,
                Thread.currentThread().getStackTrace()[2]);
        try {
            setContentView(R.layout.upload_documents);
            getAllUiElements();
            marginValue = (int) getResources().getDimension(
                    R.dimen.margin_space_all);
            context = this.getLayoutInflater().getContext();
            // getExtras returns null when the launching intent had no extras, which is why the
            // back handler checks bundle before reading "filePath".
            bundle = getIntent().getExtras();

            setActionsToControlBar();

            /** Getting the leadid from the myleadsummary SharedPreferences */
            SharedPreferences sharedPreferences = getSharedPreferences(
                    "myleadsummary", MODE_PRIVATE);
            // Defaults to an empty string when the summary screen never stored "leadid".
            leadId = sharedPreferences.getString("leadid", "");

        } catch (AndroidRuntimeException e) {
            E2EHelper
                    .printErrorLog(ANDROID_RUNTIME_ERROR,
                            Thread.currentThread().getStackTrace()[2]);
        } catch (Exception e) {
            E2EHelper
                    .printErrorLog(ANDROID_GENERAL_EXCEPTION,
                            Thread.currentThread().getStackTrace()[2]);
            e.printStackTrace();
        } finally {
            E2EHelper.printInfoLog(ONCREATE_OUT,
                    Thread.currentThread().getStackTrace()[2]);
        }
        // Runs outside the try, so the list is rebuilt even when layout setup failed; any
        // resulting error is then caught inside getListOfDocumentsFromPrefs.
        getListOfDocumentsFromPrefs();
    }

    @Override
    public void onTaskCompleted(String serviceUrl, String response,
                                int responseCode) {

        // A 401 is handled first, whatever the URL, by the logout routine in HomeFragment.
        if (responseCode == 401) {

            HomeFragment.logout401error(MyLeadsUploadDocsActivityNew.this);

        } else if (serviceUrl.contains(E2EConstants.GET_PREVIEW_DOC)) {
            // Code 0 is treated as no connection and raises an alert; codes other than 0, 200, 201
            // and 401 are ignored.
            if (responseCode == 0) {
                CommonHelper
                        .showCustomAlert(
                                getApplicationContext(),
                                getLayoutInflater(),
                                TAG,
                                HelperUtils.concatStringIntString("",
                                        responseCode,
                                        "Couldn't establish internet connection."));
            } else if (responseCode == 200 || responseCode == 201) {
                // Replaces previewDoc with the parsed response but does not rebuild the list view;
                // only later openCommonUploadActivity calls see the new data.
                previewDoc = HelperUtils.fromJson2(response,
                        PreviewDocMain.class);

            }

        }
    }

    /**
     * Looks up the preview profile whose type id matches documentPojo and opens
     * CommonUploadDocActivity only when that profile has no uploaded files and isHasCreate allows
     * creation; otherwise it shows a toast or an access alert. When previewDoc is null or no type
     * id matches, profile stays a newly built PreviewDocProfile, so its isHasCreate value alone
     * decides the outcome.
     */
    public void openCommonUploadActivity(DocumentPojo documentPojo,
                                         String docTitle) {
        // true when the matching profile already has uploaded documents
        boolean status = false;
        PreviewDocProfile profile = new PreviewDocProfile();
        title = docTitle;
        if (previewDoc != null) {
            List<PreviewDocProfile> list = previewDoc
                    .getProfileIdentifications();
            // The loop stops at the first matching profile that has files; a match without files
            // leaves status false and keeps scanning, so profile ends up as the last such match.
            for (PreviewDocProfile profileIdentifications : list) {
                try {
                    if (profileIdentifications
                            .getProfileIdentificationTypeId()
                            .equals(documentPojo.getProfileIdentificationTypeId())) {
                        profile = profileIdentifications;
                        try {
                            if (profile.getProfileIdentificationDocs() != null
                                    && profile.getProfileIdentificationDocs()
                                    .size() > 0) {
                                status = true;
                                break;
                            } else {
                                status = false;
                            }
                        } catch (Exception e) {
                            status = false;
                        }

                    }
                } catch (Exception e) {

                }
            }
        }
        if (status == false) {
            if (profile.isHasCreate()) {
                Intent intent = new Intent(getApplicationContext(),
                        CommonUploadDocActivity.class);
                // proofType is the type name with every space removed, so "Residence Proof" is
                // sent as "ResidenceProof", while the title extra keeps the original spelling.
                intent.putExtra("proofType", documentPojo
                        .getProfileIdentificationTypeName().replace(" ", ""));
                intent.putExtra("targetActivity",
                        "com.solvavel.e2e.activity.MyLeadsUploadDocsActivityNew");
                intent.putExtra(
                        CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
                        documentPojo.getProfileIdentificationTypeName());
                intent.putExtra("title", docTitle);

                startActivity(intent);
            } else {
                CommonHelper
                        .showCustomAlert(
                                getApplicationContext(),
                                getLayoutInflater(),
                                TAG,
                                "The user is doesn't have access to upload the document");
            }
        } else {
            // Shown when the matching profile already lists at least one uploaded file.
            Toast.makeText(getApplicationContext(),
                    "Document is already submitted", Toast.LENGTH_SHORT)
                    .show();
        }
    }

}
