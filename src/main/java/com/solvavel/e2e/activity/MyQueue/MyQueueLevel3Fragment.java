/*
 * Drives the third data-entry level of a lead. It builds a form from the level-3 field lists in
 * UmeedLevelSeparateHelper and fills it from the lead JSON cached in SharedPreferences. On a
 * navigation button it validates and saves the values, uploads pending documents one at a time,
 * then sends an edit-lead body built by createJsonObject. Every server reply returns through
 * onTaskCompleted, dispatched on the call key. Card products also run an existing-customer,
 * card-selection, dedupe and companion-card chain, plus an OTP send, verify, status update and
 * conditional approval chain.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ResponsibilityInfos;
import com.solvavel.e2e.activity.FieldVerificationActivity;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyLeadsUploadDocsActivityNew;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.MyleadsUploadDocsActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivity;
import com.solvavel.e2e.activity.TrailHistoryActivity;
import com.solvavel.e2e.activity.UpdateApplicationStatusActivity;
import com.solvavel.e2e.activity.UpdateDocumentStatusActivity;
import com.solvavel.e2e.activity.UpdateTrail;
import com.solvavel.e2e.activity.WorkFLowHistoryActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyQueue;
import com.solvavel.e2e.adaptors.UmeedGenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.NextWorkFlowStatusPojo;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.creditCards.CompanionCards;
import com.solvavel.e2e.pojo.creditCards.DedupeCheckResponse;
import com.solvavel.e2e.pojo.creditCards.EligibleCardsPojo;
import com.solvavel.e2e.pojo.creditCards.EligibleCardsResponse;
import com.solvavel.e2e.pojo.creditCards.ExistingCardsPojo;
import com.solvavel.e2e.pojo.creditCards.GetCards;
import com.solvavel.e2e.pojo.creditCards.PurposeOfUsingtheCard;
import com.solvavel.e2e.pojo.creditCards.adapters.EligibleCardsAdapter;
import com.solvavel.e2e.pojo.creditCards.adapters.ExistingCardsAdapter;
import com.solvavel.e2e.pojo.creditCards.callbacks.EligibleCardsCallback;
import com.solvavel.e2e.pojo.creditCards.callbacks.EligibleCardsCallbackSelection;
import com.solvavel.e2e.pojo.creditCards.callbacks.ExistingCardsCallback;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.e2e.utils.GsonUtil;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Acts as the callback for every request it starts. currentFragmentContext, set to this in
 * assignIdsToViews, is passed to each ServerAPIWrapper call, so the replies reach onTaskCompleted.
 * The three card interfaces let the card adapters and UmeedLevelSeparateHelper report a chosen
 * existing card, a chosen eligible card and a chosen service type.
 */
public class MyQueueLevel3Fragment extends Fragment implements OnTaskCompleted, ExistingCardsCallback, EligibleCardsCallback, EligibleCardsCallbackSelection {
    /**
     * Serves both as the SharedPreferences file name and as the key inside it where the
     * custom-field template from a get-custom-field reply is stored; the dashboard confirmation
     * clears this file.
     */
    private static final String LEVEL_ID = "L3";
    /**
     * Used as the title of every alert and passed to the validation, save and view helpers.
     */
    private static final String TAG = "Field Verification";

    public Button fieldVerificationButton;
    private ToggleButton logOut;
    private ImageView myBankLogo;
    private Button backButton;
    public Button trailHistoryButton,
            workflowHistoryButton,
            UpdateTrailButton;
    public Button updateappstatusButton;
    public Button updatedocumentStatusButton;
    /**
     * Set by a navigation button just before checkAndUploadFiles. When the lead save succeeds, its
     * value picks the destination: level1 and level2 switch the MyQueue page, leadSummary opens
     * the summary screen and updateappstatus opens the status screen. Any other value leaves the
     * screen where it is.
     */
    public String levelName;

    private Button leadSummaryButton, levelOneButton, levelTwoButton,levelThreeButton,previewDocumentsButton,uploadDocsButton,updateActionButton;
    private Button resetButton, forwardButton, saveButton, dashBoardButton;

    /**
     * Kept so getProductCode can dismiss it after a pick, and so an eligible-cards reply that
     * arrives while it is showing is dropped instead of opening a second dialog.
     */
    private AlertDialog eligibleCardsDialog;

    private LinearLayout parentLayout;
    private UmeedLevelSeparateHelper helper;
    private ArrayList<TemplateData> masterListLevel3;
    //ArrayList for dynamic views creation
    private List<CustomField> dynamicCustFieldList;
    /**
     * Once creatingViewsInLayout runs, these three point at the same list objects as
     * UmeedLevelSeparateHelper's level-3 statics, so the validate, save and fill helpers all work
     * on the lists DynamicViewHelper filled.
     */
    private List<Object> dynamicViewList;
    private List<TextView> dynamicTextViewList;
    //context for Creating the alert
    private Context context;
    /**
     * Captured in onAttach; most preference reads and alerts go through it, so the methods that
     * use it need the fragment attached.
     */
    private Activity activity;
    private boolean isIdFlag, isResidentFlag, isImageFlag;
    /**
     * leadId comes from the myleadsummary preferences and is sent as the id of every lead request;
     * subProductId is filled from SubProductName in setDataToViews.
     */
    private String leadId,subProductId;
    private List<File> idListFile;
    private List<File> residentListFile;
    /**
     * Records of files already uploaded during this save, built by setDataForUploadDoucment.
     * checkAndUploadFiles starts it empty, and after the lead is saved editLeadFlowMethod stamps
     * each record with leadId, posts them and clears the list.
     */
    private List<ProfileIdentifications> listDoc;
    private View focus;

    private LinearLayout headdingLayout;
    private boolean isFromSave = false;
    private boolean isFromEkyc;
    /**
     * Chooses where a preview-document reply leads: 1 opens the preview screen, 2 opens the upload
     * screen, and anything else only stores the reply. Both the preview button and the upload
     * button set it to 1.
     */
    public int gotoActivity;
    /**
     * Request body for the lead save. createJsonObject rebuilds it, and an empty object means
     * nothing is sent. A successful save writes it back as the cached lead, and error replies
     * reset it. The lead-by-id reply also overwrites it with the raw lead, which the next
     * createJsonObject replaces.
     */
    public JSONObject jsonObject = new JSONObject();
    /**
     * Raw lead JSON string last read from the myleadsummary preferences; setDataToViews and
     * setNewDataToViews parse it, and getDataFromViewLead refreshes it.
     */
    private String levelData = "";
    private PreviewDocMain previewDoc = null;
    /**
     * Doubles as the upload queue. getListOfDocumentsFromPrefs creates one entry per upload field,
     * getListOfDocument attaches files, deleteNullObjects drops entries without one, and
     * uploadImageAndDocument removes the head after each upload reply. A list-of-documents reply
     * replaces it with the parsed list.
     */
    private ArrayList<DocumentPojo> documentPojos = new ArrayList<>();
    private ArrayList<PreviewDocProfile> documentPojos1 = new ArrayList<>();

    private JSONArray jsonArray;
    private String navigateTo = "";

    private List<ContractPaymentDoc> idListDoc = new ArrayList<>();
    private List<ContractPaymentDoc> residentListDoc = new ArrayList<>();
    private Fragment currentFragmentContext;
    /**
     * Card-flow inputs. citizenId and mobileNo come from the lead-by-id reply (IqamaNumber and
     * mobileNo), accountRef from cardSelected, and the card name and code from getProductCode. A
     * blank citizenId stops every card request before it is sent.
     */
    private String accountRef = "", citizenId = "", mobileNo = "", selectedCard = "", selectedCode = "";
    /**
     * The existing-customer check after a lead load runs only while this is true, and running that
     * check sets it back to false.
     */
    private boolean callExistingCustomer = false;
    private boolean policyCheck3Initiated = false;
    private AlertDialog existingCardsDialog, sendOTPDialog, verifyOTPDialog;
    private ExistingCardsAdapter existingCardsAdapter;
    private EligibleCardsAdapter eligibleCardsAdapter;
    /**
     * Mirrors setUserVisibleHint; the existing-customer check after a lead load also needs it
     * true.
     */
    private boolean isFragmentInForeground = false;
    private CustomButton proceedWithApplicationProcessing;
    private CustomButton otpVerification;
    private LinearLayout layoutDecisionEngine;
    private Spinner spinnerDecisionEngine;
    private ImageView refreshExistingCards;
    /**
     * Set by disableCardFields and not cleared anywhere in this class. Once it is set,
     * createJsonObject sends the lead's selectService as the top-level ServiceType and nulls
     * ServiceType in jsonObject2.
     */
    private boolean deleteJSONCardData = false;

    /**
     * Appends three options to the list it is given and returns that same list. Position 0 is the
     * placeholder and the other two are engines. The spinner listener reacts to position 1, and
     * checkAndUploadFiles lets a save without documents go ahead only at position 2.
     */
    private ArrayList<Options> addOptions(ArrayList<Options> addOptionsList) {

        Options option = new Options();
        option.setValue("Please Select");
        option.setLabel("Please Select");
        addOptionsList.add(option);

        Options option2 = new Options();
        option2.setValue("FICO Blaze");
        option2.setLabel("FICO Blaze");
        addOptionsList.add(option2);

        Options option3 = new Options();
        option3.setValue("CRIF Strategy1");
        option3.setLabel("CRIF Strategy1");
        addOptionsList.add(option3);

        return addOptionsList;
    }

    /**
     * Fills the decision-engine spinner with the fixed options. Because addOptions always adds
     * three, the size check is always met and the spinner is always made clickable.
     */
    private void setAdapter() {

        ArrayList<Options> optionsList = new ArrayList<>();

        optionsList = addOptions(optionsList);

        if (optionsList.size() > 0) {
            UmeedGenericAdapter dataAdapter = new UmeedGenericAdapter(context, R.layout.spinnervalue, optionsList);
            spinnerDecisionEngine.setAdapter(dataAdapter);
            spinnerDecisionEngine.setClickable(true);
        }

        spinnerDecisionEngine.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

        spinnerDecisionEngine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only position 1 gets here. It shows a notice while the fragment is visible and
                // leaves the selection in place, so that position still fails the position-2 rule
                // in checkAndUploadFiles.
                if (i > 0 && i == 1) {
                    if(isVisible()) CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Coming soon");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Binds the layout's views to fields and must run before updateView, which needs parentLayout,
     * the buttons and currentFragmentContext. It also hides this level's own tab button, the
     * heading, the upload button and the field-verification button. The forward, reset and save
     * buttons are dimmed and get no click listener in setActionToViews.
     */
    @SuppressLint("NewApi")
    private void assignIdsToViews(View v) {
        currentFragmentContext = this;
        focus = v.findViewById(R.id.focus);

        LinearLayout levelIndicatorTab = (LinearLayout) v.findViewById(R.id.levelIndicaterTab);
        levelIndicatorTab.setBackground(getResources().getDrawable(R.drawable.level3_tab));

        layoutDecisionEngine = (LinearLayout) v.findViewById(R.id.layout_decision_engine);
        spinnerDecisionEngine = (Spinner) v.findViewById(R.id.spn_choose_decision_engine);
        otpVerification = (CustomButton) v.findViewById(R.id.btn_otp_verification);
        proceedWithApplicationProcessing = (CustomButton) v.findViewById(R.id.btn_proceed_with_application_processing);
        refreshExistingCards = (ImageView) v.findViewById(R.id.img_refresh_existing_cards);

        myBankLogo = (ImageView) v.findViewById(R.id.mybanklogo);
        logOut = (ToggleButton) v.findViewById(R.id.issuereceiptlogout);
        backButton = (Button) v.findViewById(R.id.backbutton);
        saveButton = (Button) v.findViewById(R.id.savebtn);
        dashBoardButton = (Button) v.findViewById(R.id.homebutton);
        resetButton = (Button) v.findViewById(R.id.resetbtn);
        forwardButton = (Button) v.findViewById(R.id.nextbtn);

        leadSummaryButton = (Button) v.findViewById(R.id.leadSummaryBtn);
        levelOneButton = (Button) v.findViewById(R.id.level1Btn);
        levelTwoButton = (Button) v.findViewById(R.id.level2Btn);
        levelThreeButton = (Button) v.findViewById(R.id.level3Btn);
        levelThreeButton.setVisibility(View.GONE);
        previewDocumentsButton = (Button) v.findViewById(R.id.previewDocumentsBtn);
        parentLayout = (LinearLayout) v.findViewById(R.id.levelLayout);
        updateActionButton = (Button) v.findViewById(R.id.updateActionBtn);
        uploadDocsButton = (Button) v.findViewById(R.id.uploadDocsBtn);

        headdingLayout = (LinearLayout) v.findViewById(R.id.headdingLayout);
        headdingLayout.setVisibility(View.GONE);


        forwardButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);

        // Publishes this layout through a static field of UmeedLevelSeparateHelper, so the helper
        // reaches whichever fragment set it last; the layout is then emptied before any dynamic
        // view is added.
        UmeedLevelSeparateHelper.parentLayout = this.parentLayout;
        parentLayout.removeAllViewsInLayout();

        uploadDocsButton.setVisibility(View.GONE);

        trailHistoryButton = (Button) v.findViewById(R.id.trailHistoryButton);
        workflowHistoryButton = (Button) v.findViewById(R.id.workFlowHistoryId);
        UpdateTrailButton = (Button) v.findViewById(R.id.updateTrailBtn);

        updateappstatusButton = (Button) v.findViewById(R.id.updateapplicationStatus);
        updatedocumentStatusButton = (Button) v.findViewById(R.id.updatedocumentStatus);

        fieldVerificationButton = (Button) v.findViewById(R.id.fieldVerification);
        fieldVerificationButton.setVisibility(View.GONE);
    }

    public static MyQueueLevel3Fragment newInstance() {
        return new MyQueueLevel3Fragment();
    }

    /**
     * Called once from onCreateView and only forwards to SetMyLeadLevel3View.
     */
    public void updateView() {

        SetMyLeadLevel3View();
    }


   //To set view with data on myleads
    public void SetMyLeadLevel3View() {
        //First we will get the leadId from sharedPref.
        SharedPreferences levelShared = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        // The form is built from the lead already cached here, before the fresh lead requested
        // below arrives; the lead-by-id reply stores the new data but does not rebuild the views.
        // A missing id reads as an empty string rather than null, so the lead request is still
        // sent with that empty id.
        leadId = levelShared.getString("leadid", "");

        if (leadId != null) {
            //Then we will call the leadByID api and save data to the shared preference.
            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
        }

        //for dynamic components to be set
        getDynamicViewsList();
        // Listeners are attached only after the dynamic views exist. The id is then stored in
        // LevelData, and the document placeholders are rebuilt from the upload-media field list.
        setActionToViews();

        SharedPreferences shared = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString("id", leadId);
        editor.commit();

        // Runs last, so documentPojos holds one empty entry per upload field before any save can
        // start.
        getListOfDocumentsFromPrefs();
    }

  //To set dynamic views , responsibe fot displaying the screen on L3
    private void getDynamicViewsList() {

        // The parse only refreshes levelData, and any failure is swallowed, so the layout below is
        // built either way.
        try {
            SharedPreferences shared = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            String filterJson = shared.getString("myleadsummarydata", "");
            Gson gson = new Gson();
            levelData = filterJson;

            MyLeadSummary myLeadSummary = gson.fromJson(levelData, MyLeadSummary.class);


            SharedPreferences levelTemplatePrefs = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
            filterJson = levelTemplatePrefs.getString(LEVEL_ID, "");
        } catch (Exception e) {
        }
        creatingViewsInLayout();
    }

    /**
     * Empties the layout and points the three dynamic lists at the level-3 lists held by
     * UmeedLevelSeparateHelper. It then hands DynamicViewHelper the activity context and those
     * lists to build the form, and fills the new views through setDataToViews. Filling has to
     * follow building, since it writes into the views just created.
     */
    private void creatingViewsInLayout() {
        SharedPreferences levelTemplatePrefs = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
        String filterJson = levelTemplatePrefs.getString(LEVEL_ID, "");
        parentLayout.removeAllViewsInLayout();
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel3;
        dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel3;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel3;

        UmeedLevelSeparateHelper.updateContext(activity);

        DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout,
                dynamicTextViewList, dynamicViewList, dynamicCustFieldList);

        setDataToViews();
    }

    /**
     * Builds the edit-lead request body from the saved lead data and the values of this level's fields.
     */
    private void createJsonObject() {
        SharedPreferences sharedPref = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);

        // jsonObject2 becomes the object this level's values are written into. That is the nested
        // leadData when the cached lead has one, with ApplicationNumber removed, or else the whole
        // cached lead.
        jsonObject = new JSONObject();
        getDataFromViewLead();
        JSONObject jsonObject2 = null;
        try {
            jsonObject2 = new JSONObject(getDataFromViewLead());
            jsonObject = new JSONObject(getDataFromViewLead());
            if (jsonObject2.has("leadData")) {
                jsonObject2 = jsonObject2.getJSONObject("leadData");
                jsonObject2.remove("ApplicationNumber");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            jsonObject.put("validationContext", "text");
            jsonObject.put("id", leadId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < dynamicCustFieldList.size(); i++) {
            try {
                // Values come from LevelData, which SaveDataHelper.save writes in
                // checkAndUploadFiles just before this runs. A value made of two digits, a dash,
                // two digits, a dash and four digits goes through DateHelper.dateFormater first.
                // Each field has its own try, so one bad field does not stop the rest.
                String campaignName = sharedPref.getString(dynamicCustFieldList.get(i).getLabelId(), "");
                if (campaignName.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    SaveDataHelper.createJsonObject(dynamicCustFieldList.get(i).getLabelId(), DateHelper.dateFormater(campaignName), dynamicCustFieldList.get(i), jsonObject2);
                } else {
                    SaveDataHelper.createJsonObject(dynamicCustFieldList.get(i).getLabelId(), campaignName, dynamicCustFieldList.get(i), jsonObject2);
                }
                // emailID and mobileNumber are written a second time under their own label and
                // also under email and mobileno, the keys the card branch below reads.
                if (dynamicCustFieldList.get(i).getLabelId().equalsIgnoreCase("emailID")) {
                    SaveDataHelper.createJsonObject(dynamicCustFieldList.get(i).getLabelId(), "" + campaignName, dynamicCustFieldList.get(i), jsonObject2);
                    SaveDataHelper.createJsonObject("email", "" + campaignName, dynamicCustFieldList.get(i), jsonObject2);
                } else if (dynamicCustFieldList.get(i).getLabelId().equalsIgnoreCase("mobileNumber")) {
                    SaveDataHelper.createJsonObject(dynamicCustFieldList.get(i).getLabelId(), "" + campaignName, dynamicCustFieldList.get(i), jsonObject2);
                    SaveDataHelper.createJsonObject("mobileno", "" + campaignName, dynamicCustFieldList.get(i), jsonObject2);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        try {
            // The body is rebuilt from scratch here. leadData comes from
            // SaveDataHelper.saveJsontoJson, CitizenId takes uIDNumber or an empty string, and
            // WorkFlowName starts as lap. If any of this throws, the method returns before the
            // product-specific steps.
            jsonObject = new JSONObject();
            jsonObject.put("leadData", SaveDataHelper.saveJsontoJson(jsonObject2, jsonObject));
            jsonObject.put("validationContext", "text");
            jsonObject.put("id", leadId);

            if (jsonObject2.has("uIDNumber"))
                jsonObject.put("CitizenId", jsonObject2.get("uIDNumber"));
            else
                jsonObject.put("CitizenId", "");
            jsonObject.put("NBFCLeadFIRDetailId", null);
            jsonObject.put("WorkFlowName", "lap");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        JSONObject leadJson = null;
        try {
            // org.json hands back the nested object itself, so every change made to leadJson below
            // also changes the leadData sent in jsonObject.
            leadJson = jsonObject.getJSONObject("leadData");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Card products get their fields reshaped. Values are copied from leadData to
            // top-level keys with defaults, flags are rewritten as yes or no, and empty strings
            // become nulls or are removed. Any exception in this block lands in the final catch,
            // which empties the body so it is not sent.
            if (MyQueueSummaryActivity.checkCreditCardProduct()) {
                if (leadJson.has("applicationSourceCode")) {
                    // Dashes are stripped at both levels, so AB-12-3 becomes AB123; a lead without
                    // the key gets an empty string at both levels.
                    String applicationSourceCode = leadJson.get("applicationSourceCode").toString();
                    jsonObject.put("applicationSourceCode", applicationSourceCode.replace("-", ""));
                } else {
                    jsonObject.put("applicationSourceCode", "");
                }

                if (leadJson.has("applicationSourceCode")) {
                    String applicationSourceCode = leadJson.get("applicationSourceCode").toString();
                    leadJson.put("applicationSourceCode", applicationSourceCode.replace("-", ""));
                } else {
                    leadJson.put("applicationSourceCode", "");
                }

                // Guarantees that leadData has AverageBankBalance, as a JSON null when the lead
                // had none; the top-level copy later in this block relies on that.
                if (leadJson.has("AverageBankBalance")) {
                    leadJson.put("AverageBankBalance", leadJson.get("AverageBankBalance"));
                } else {
                    leadJson.put("AverageBankBalance", JSONObject.NULL);
                }

                if (leadJson.has("branchId")) {
                    jsonObject.put("branchId", leadJson.get("branchId"));
                } else {
                    jsonObject.put("branchId", "");
                }

                // The two spellings are kept apart. leadData keeps its own CampaignName, empty
                // when absent, while the top-level CampaignName is taken from the lower-case
                // campaignName key.
                if (leadJson.has("CampaignName")) {
                    leadJson.put("CampaignName", leadJson.get("CampaignName"));
                } else {
                    leadJson.put("CampaignName", "");
                }

                if (leadJson.has("campaignName")) {
                    jsonObject.put("CampaignName", leadJson.get("campaignName"));
                } else {
                    jsonObject.put("CampaignName", "");
                }

                if (leadJson.has("campaignSource")) {
                    jsonObject.put("CampaignSource", leadJson.get("campaignSource"));
                } else {
                    jsonObject.put("CampaignSource", "");
                }

                if (leadJson.has("CampaignSource")) {
                    leadJson.put("CampaignSource", leadJson.get("CampaignSource"));
                } else {
                    leadJson.put("CampaignSource", "");
                }

                if (leadJson.has("areYouEmployed")) {
                    jsonObject.put("EmploymentType", leadJson.get("areYouEmployed"));
                } else {
                    jsonObject.put("EmploymentType", "");

                }
                if (leadJson.has("firstName")) {
                    jsonObject.put("FirstName", leadJson.get("firstName"));
                } else {
                    jsonObject.put("FirstName", "");
                }

                if (leadJson.has("employersName")) {
                    leadJson.put("employersName", leadJson.get("employersName"));
                } else {
                    leadJson.put("employersName", "");
                }
                if (leadJson.has("areYouEmployed")) {
                    leadJson.put("EmploymentType", leadJson.get("areYouEmployed"));
                } else {
                    leadJson.put("EmploymentType", "");
                }
                if (leadJson.has("IqamaNumber")) {
                    jsonObject.put("IqamaNumber", leadJson.get("IqamaNumber"));
                } else {
                    jsonObject.put("IqamaNumber", JSONObject.NULL);
                }

                if (leadJson.has("lastName")) {
                    jsonObject.put("LastName", leadJson.get("lastName"));
                } else {
                    jsonObject.put("LastName", "");
                }

                if (leadJson.has("monthlyIncomeInSAR")) {
                    jsonObject.put("MonthlySalary", leadJson.get("monthlyIncomeInSAR"));
                } else {
                    jsonObject.put("MonthlySalary", "");
                }

                // Months at the employer are years times twelve plus months, read as integers;
                // years 3 and months 4 give 40. A numeric years value is needed whenever months is
                // present, otherwise the parse throws and the whole build falls to the final
                // catch.
                if (leadJson.has("months")) {
                    int totalMonthsAtEmployer = Integer.parseInt(leadJson.get("years").toString()) * 12 + Integer.parseInt(leadJson.get("months").toString());
                    jsonObject.put("MonthsAtEmployer", totalMonthsAtEmployer);
                } else {
                    jsonObject.put("MonthsAtEmployer", "");
                }

                // Both branches above put MonthsAtEmployer, so this copies it, either the total or
                // an empty string, into leadData as monthAtEmployer.
                if (jsonObject.has("MonthsAtEmployer")) {
                    leadJson.put("monthAtEmployer", jsonObject.get("MonthsAtEmployer"));
                } else {
                    leadJson.put("monthAtEmployer", "");
                }

                if (leadJson.has("email")) {
                    jsonObject.put("PrimaryEMail", leadJson.get("email"));
                } else {
                    jsonObject.put("PrimaryEMail", "");
                }

                // mobileNo wins over mobileno; mobileno is the key the field loop above writes for
                // mobileNumber.
                if (leadJson.has("mobileNo")) {
                    jsonObject.put("PrimaryMobileNumber", leadJson.get("mobileNo"));
                } else if (leadJson.has("mobileno")) {
                    jsonObject.put("PrimaryMobileNumber", leadJson.get("mobileno"));
                } else {
                    jsonObject.put("PrimaryMobileNumber", "");
                }

                // StateId and city both come from the lead's city. Without a city, StateId is a
                // JSON null and city starts as an empty string, which the empty-value removal
                // further down then drops.
                if (leadJson.has("city")) {
                    jsonObject.put("StateId", leadJson.getString("city"));
                } else {
                    jsonObject.put("StateId", JSONObject.NULL);
                }

                if (leadJson.has("city")) {
                    jsonObject.put("city", leadJson.get("city"));
                } else {
                    jsonObject.put("city", "");
                }

                // These override the validationContext and WorkFlowName set earlier. The lead's
                // own value wins; otherwise test and MainCardWF are used.
                if (leadJson.has("validationContext")) {
                    jsonObject.put("validationContext", leadJson.get("validationContext"));
                } else {
                    jsonObject.put("validationContext", "test");
                }

                if (leadJson.has("WorkFlowName")) {
                    jsonObject.put("WorkFlowName", leadJson.get("WorkFlowName"));
                } else {
                    jsonObject.put("WorkFlowName", "MainCardWF");
                }

                if (leadJson.has("ServiceType")) {
                    jsonObject.put("ServiceType", leadJson.get("ServiceType"));
                } else {
                    jsonObject.put("ServiceType", "");
                }

                if (leadJson.has("ProductId")) {
                    jsonObject.put("ProductId", leadJson.get("ProductId"));
                }

                if (leadJson.has("SubProductId")) {
                    jsonObject.put("SubProductId", leadJson.get("SubProductId"));
                }

                // Lowering the case here lets the marital-status switch further down match, so
                // Divorced ends up as divorcee.
                if (leadJson.has("maritalStatus")) {
                    String maritalStatus = leadJson.get("maritalStatus").toString();
                    leadJson.put("maritalStatus", maritalStatus.toLowerCase());
                }

                // Replaces the branchId set above with the lead's region. region is required at
                // this point, because a missing key makes get throw and the body is emptied.
                jsonObject.put("branchId", leadJson.get("region"));

                if (checkIfKeyExists(leadJson, "Age")) {
                    jsonObject.put("Age", leadJson.get("Age"));
                }

                // An empty CitizenId is replaced with IqamaNumber, which requires that key. The
                // key is removed again further down, so a card-product body carries no CitizenId.
                if (checkIfKeyExists(jsonObject, "CitizenId") && jsonObject.getString("CitizenId").equals("")) {
                    jsonObject.put("CitizenId", leadJson.get("IqamaNumber"));
                }
                // Empty strings become JSON null for these keys (companionCard is checked twice),
                // and the direct-debit flag becomes yes or no.
                checkNullOrEmptyJSONString(leadJson, "bankAccountType");
                checkNullOrEmptyJSONString(leadJson, "bankfaxNo");
                checkNullOrEmptyJSONString(leadJson, "companionCard");
                checkNullOrEmptyJSONString(leadJson, "companionCard");
                switchBooleanValue(leadJson, "optForDirectDebit");

                // An empty orderCampanionCard is dropped here; a false value is turned into an
                // empty string further down.
                if (checkIfKeyExists(leadJson, "orderCampanionCard") && leadJson.getString("orderCampanionCard").equals("")) {
                    leadJson.remove("orderCampanionCard");
                }

                // Fills empty contact keys in leadData from the top-level values chosen above.
                if (checkIfKeyExists(leadJson, "PrimaryEMail") && leadJson.getString("PrimaryEMail").equals("")) {
                    leadJson.put("PrimaryEMail", jsonObject.get("PrimaryEMail"));
                }

                if (checkIfKeyExists(leadJson, "PrimaryMobileNumber") && leadJson.getString("PrimaryMobileNumber").equals("")) {
                    leadJson.put("PrimaryMobileNumber", jsonObject.get("PrimaryMobileNumber"));
                }

                // An empty ServiceType is taken from selectService at both levels when the lead
                // has it; one that is still empty in leadData is then sent as null.
                if (checkIfKeyExists(leadJson, "ServiceType") && leadJson.getString("ServiceType").equals("")) {
                    if (checkIfKeyExists(leadJson, "selectService"))
                        leadJson.put("ServiceType", leadJson.get("selectService"));
                }

                if (checkIfKeyExists(jsonObject, "ServiceType") && jsonObject.getString("ServiceType").equals("")) {
                    if (checkIfKeyExists(leadJson, "selectService"))
                        jsonObject.put("ServiceType", leadJson.get("selectService"));
                }

                // Only the strings true and false are rewritten, to yes and no; any other value is
                // sent as it is.
                if (leadJson.has("areYouExistingSAUDIAAlfursanMember")) {
                    if (leadJson.get("areYouExistingSAUDIAAlfursanMember").equals("true")) {
                        leadJson.put("areYouExistingSAUDIAAlfursanMember", "yes");
                    } else if (leadJson.get("areYouExistingSAUDIAAlfursanMember").equals("false")) {
                        leadJson.put("areYouExistingSAUDIAAlfursanMember", "no");
                    }
                }

                if (leadJson.has("ContactId")) {
                    jsonObject.put("ContactId", leadJson.get("ContactId"));
                } else {
                    jsonObject.put("ContactId", JSONObject.NULL);
                }
                checkNullOrEmptyJSONStringAndRemove(jsonObject, "city");
                switchBooleanValue(leadJson, "anyAnticipatedSignificantExpenses");

                // The expiry date is also copied to the key spelled "IDExpirydate", in leadData and
                // at the top level. A lead without it gets neither copy.
                if (checkIfKeyExists(leadJson, "iDExpiryDate")) {
                    leadJson.put("IDExpirydate", leadJson.get("iDExpiryDate"));
                    jsonObject.put("IDExpirydate", leadJson.get("iDExpiryDate"));
                }
                // IsExpats is true only when the trimmed nationality is exactly 128, and it is set
                // at both levels. A lead without nationality gets neither key.
                if (leadJson.has("nationality")) {
                    String nationality = leadJson.getString("nationality");
                    if (nationality.trim().equals("128")) {
                        jsonObject.put("isExpats", true);
                        leadJson.put("IsExpats", true);
                    } else {
                        jsonObject.put("isExpats", false);
                        leadJson.put("IsExpats", false);
                    }
                }
                if (checkIfKeyExists(leadJson, "ServiceType") && leadJson.getString("ServiceType").equals("")) {
                    leadJson.put("ServiceType", JSONObject.NULL);
                }

                // Only New and Existing set IsExistingCustomer, to false and to true; any other
                // customer type leaves it unset.
                if (checkIfKeyExists(leadJson, "customerType")) {
                    if (leadJson.getString("customerType").equals("New")) {
                        leadJson.put("IsExistingCustomer", false);
                        jsonObject.put("IsExistingCustomer", false);
                    } else if (leadJson.getString("customerType").equals("Existing")) {
                        leadJson.put("IsExistingCustomer", true);
                        jsonObject.put("IsExistingCustomer", true);
                    }
                }

                if (checkIfKeyExists(leadJson, "xCardCode")) {
                    jsonObject.put("xCardCode", leadJson.get("xCardCode"));
                }

                if (checkIfKeyExists(leadJson, "xCardName")) {
                    jsonObject.put("xCardName", leadJson.get("xCardName"));
                }

                if (checkIfKeyExists(leadJson, "MonthsInBusiness")) {
                    jsonObject.put("MonthsInBusiness", leadJson.get("MonthsInBusiness"));
                }
                // CitizenId, filled just above from IqamaNumber or uIDNumber, is removed from the
                // top level here.
                if (checkIfKeyExists(jsonObject, "CitizenId")) {
                    jsonObject.remove("CitizenId");
                }

                // The top level has no AverageBankBalance at this point, and leadJson always has
                // one since the earlier step, so the lead value is copied; a JSON null becomes "".
                if (!checkIfKeyExists(jsonObject, "AverageBankBalance")) {
                    jsonObject.put("AverageBankBalance", leadJson.get("AverageBankBalance"));
                    checkNullOrEmptyJSONStringAndReverse(jsonObject, "AverageBankBalance");
                }

                // The top level has no ApplicationStatus at this point, so it is copied from
                // leadData. A lead without it makes get throw and the body is emptied.
                if (!checkIfKeyExists(jsonObject, "ApplicationStatus")) {
                    jsonObject.put("ApplicationStatus", leadJson.get("ApplicationStatus"));
                }

                // org.json reads the strings true and false as booleans too, so a false flag in
                // either form becomes an empty string, while true stays as it is.
                if (checkIfKeyExists(leadJson, "orderCampanionCard")) {
                    if (!leadJson.getBoolean("orderCampanionCard"))
                        leadJson.put("orderCampanionCard", "");
                }
                switchBooleanValue(leadJson, "otherMonthlyDebtObligationsPayable");

                // This is the same leadData object as leadJson, so the lowered maritalStatus is
                // seen here; divorced becomes divorcee and other values stay as they are.
                JSONObject object = jsonObject.getJSONObject("leadData");

                if (object.has("maritalStatus")) {
                    String maritalStatus = object.getString("maritalStatus").toLowerCase();
                    switch (maritalStatus) {
                        case "married":
                            object.put("maritalStatus", "married");
                            break;
                        case "single":
                            object.put("maritalStatus", "single");
                            break;
                        case "divorced":
                            object.put("maritalStatus", "divorcee");
                            break;
                        default:
                            break;
                    }
                }

                // Runs only when the lead already has purposeOfUsingtheCard. Each of the four flat
                // flag keys becomes a field of the object: true when its value is the string true,
                // JSON null otherwise. The flat key is then removed. serializeNulls keeps unset
                // flags in the output, the object replaces the old value, and setDataToViews reads
                // it back into preferences.
                if (checkIfKeyExists(leadJson, "purposeOfUsingtheCard")) {
                    PurposeOfUsingtheCard purposeOfUsingtheCard = new PurposeOfUsingtheCard();
                    if (checkIfKeyExists(leadJson, "personalPurchases")) {
                        if (leadJson.get("personalPurchases").equals("true"))
                            purposeOfUsingtheCard.setPersonalPurchases(true);
                        else purposeOfUsingtheCard.setPersonalPurchases(JSONObject.NULL);
                        leadJson.remove("personalPurchases");
                    }

                    if (checkIfKeyExists(leadJson, "travel")) {
                        if (leadJson.get("travel").equals("true"))
                            purposeOfUsingtheCard.setTravel(true);
                        else purposeOfUsingtheCard.setTravel(JSONObject.NULL);
                        leadJson.remove("travel");
                    }

                    if (checkIfKeyExists(leadJson, "cashWithdrawal")) {
                        if (leadJson.get("cashWithdrawal").equals("true"))
                            purposeOfUsingtheCard.setCashWithdrawal(true);
                        else purposeOfUsingtheCard.setCashWithdrawal(JSONObject.NULL);
                        leadJson.remove("cashWithdrawal");
                    }

                    if (checkIfKeyExists(leadJson, "all")) {
                        if (leadJson.get("all").equals("true"))
                            purposeOfUsingtheCard.setAll(true);
                        else purposeOfUsingtheCard.setAll(JSONObject.NULL);
                        leadJson.remove("all");
                    }

                    GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    final Gson gson = builder.create();

                    leadJson.put("purposeOfUsingtheCard", new JSONObject(gson.toJson(purposeOfUsingtheCard)));
                }
            }

            // Runs for every product. Only the exact statuses LevelOneSubmitted and
            // leveltwosubmitted become levelthreesubmitted, and MainCardApplicationStatus is then
            // made to match when both keys exist.
            if (jsonObject2.has("ApplicationStatus")) {
                String applicationStatus = jsonObject2.getString("ApplicationStatus");
                if (applicationStatus.equals("LevelOneSubmitted") || applicationStatus.equals("leveltwosubmitted")) {
                    jsonObject2.put("ApplicationStatus", "levelthreesubmitted");
                }
            }

            if (jsonObject2.has("MainCardApplicationStatus") && jsonObject2.has("ApplicationStatus")) {
                jsonObject2.put("MainCardApplicationStatus", jsonObject2.get("ApplicationStatus"));
            }

            // Once disableCardFields has run, the service type is taken from selectService for the
            // top level and nulled in jsonObject2.
            if (deleteJSONCardData) {
                if (jsonObject.has("ServiceType")) {
                    jsonObject.put("ServiceType", jsonObject2.get("selectService"));
                }
                if (jsonObject2.has("ServiceType")) {
                    jsonObject2.put("ServiceType", JSONObject.NULL);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A lead that could not be fully built is left empty so it is not sent.
            jsonObject = new JSONObject();
            if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Lead details could not be prepared. Please check the entered data.");
        }
    }

    /**
     * Attaches local files to documentPojos by matching each upload type's identification id to a
     * pojo's type name. setFile replaces the list with a single file each time, so when a type
     * holds several non-blank paths only the last one is kept. Failures are swallowed and leave
     * earlier matches in place.
     */
    public void getListOfDocument() {
        try {
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType documentsTypes : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo profileidentificationTypes : documentPojos) {
                        if (documentsTypes.getIdentificationId().equals(profileidentificationTypes.getProfileIdentificationTypeName())) {
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo identificationDocTypes : documentsTypes.getListOfFiles()) {
                                if (!identificationDocTypes.getFilePath().trim().isEmpty()) {
                                    File file = new File(identificationDocTypes.getFilePath());
                                    ArrayList<File> lstDocuments = new ArrayList<>();
                                    lstDocuments.add(file);
                                    profileidentificationTypes.setFile(lstDocuments);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * This creates one DocumentPojo per upload-media field, with a name and id but no file. The
     * list is emptied first, so each call leaves one set of entries.
     */
    private void getListOfDocumentsFromPrefs() {
        try {

            // Each entry's type name is the field's label name and its type id is the field's
            // label id; getListOfDocument matches on the name.
            List<CustomField> fieldLabelNameLevel2 = UmeedLevelSeparateHelper.customFieldUploadMedia;
            documentPojos.clear();

            ArrayList<CustomField> lstLables = new ArrayList<>();


            for (int i = 0; i < fieldLabelNameLevel2.size(); i++) {
                DocumentPojo pojo = new DocumentPojo();
                pojo.setProfileIdentificationTypeName(fieldLabelNameLevel2.get(i).getLabelName());
                pojo.setProfileIdentificationTypeId(fieldLabelNameLevel2.get(i).getLabelId());
                documentPojos.add(pojo);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }

    /**
     * Entry point of every save button, and the order matters. Required fields are checked first,
     * then values, then the values are saved to LevelData for createJsonObject to read. listDoc
     * starts empty, and files are attached before entries without one are dropped. With files
     * left, only the upload chain runs and the lead is sent when the chain drains it. Without
     * files, the save needs decision-engine position 2 before the lead is built and sent.
     */
    private void checkAndUploadFiles() {
        if (DataValidateHelper.validateRequiredFields(TAG, context,
                parentLayout, dynamicTextViewList,
                dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater())) {

            if (DataValidateHelper.validateData(false, TAG, context,
                    parentLayout, dynamicTextViewList,
                    dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater())) {

                SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SaveDataHelper.save(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList, null, null, null);

                listDoc = new ArrayList<>();
                getListOfDocument();
                deleteNullObjects();

                if (documentPojos != null && documentPojos.size() > 0) {
                    // Upload only the first document; the next one is sent when its upload completes.
                    for (DocumentPojo ekycPojo : documentPojos) {
                        ServerAPIWrapper.postPayerDocuments(context, ekycPojo.getFile(), currentFragmentContext);
                        break;
                    }
                } else {

                    if (spinnerDecisionEngine.getSelectedItemPosition() != 2) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Please select a decision engine type");
                        return;
                    }

                    createJsonObject();
                    // An empty body is what the final catch of createJsonObject leaves after its
                    // alert, so nothing is sent in that case.
                    if (jsonObject.length() > 0)
                        callToServerForOtp();
                }
            }
        }
    }

    /**
     * Uses the iterator's own remove so entries can be dropped while walking the list without a
     * ConcurrentModificationException. With no entries left, checkAndUploadFiles goes straight to
     * the lead save.
     */
    private void deleteNullObjects() {

        for (Iterator<DocumentPojo> it = documentPojos.iterator(); it.hasNext(); ) {
            DocumentPojo documentPojo = it.next();
            if (documentPojo.getFile() == null) {
                it.remove();
            }
        }
    }

  /*
  * Method to send the Json Object ( JsonObject ) to the server.
  * */
    public void callToServerForOtp() {

        // Sends the lead save, not an OTP request. The id is put again and the body is cached in
        // myLeadLevelData. Card products then go to the L3 edit call, and other products use the
        // general edit call.
        if (null != leadId) {
            try {
                jsonObject.put("id", leadId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        SharedPreferences prefAccountSummary = activity.getSharedPreferences("myLeadLevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefAccountSummary.edit();
        editor.putString("myLeadLevelJson", jsonObject.toString());
        editor.commit();

        if (MyQueueSummaryActivity.checkCreditCardProduct())
            ServerAPIWrapper.editLeadUmeedL3(context, jsonObject.toString(), currentFragmentContext);
        else
            ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString(), currentFragmentContext);
    }


    /**
     * Handles each upload reply of the chain started in checkAndUploadFiles. A failed or
     * unreachable status only alerts and leaves the queue as it is, so no lead is sent. A success
     * removes the head, records the returned file name and path against the head's type id with
     * document type 1, and posts the next queued file. With three queued files, the lead goes out
     * after the third reply.
     */
    private void uploadImageAndDocument(String result, int statusCode) {
        if (statusCode == 0) {
            if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
        } else if (statusCode != 200 && statusCode != 201) {
            if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
        } else if (documentPojos != null && documentPojos.size() > 0) {
            ContractPaymentDoc contractPaymentDoc = null;
            try {
                // If the body is not a JSON array, contractPaymentDoc stays null. The head is still
                // dropped but no next upload starts, so the chain ends there unless that was the
                // last file. A JSON body missing fileName or path leaves an object holding only
                // what was set before the exception.
                JSONObject resultJson = new JSONArray(result).getJSONObject(0);
                contractPaymentDoc = new ContractPaymentDoc();
                contractPaymentDoc.setFileName(resultJson.getString("fileName"));
                contractPaymentDoc.setPath(resultJson.getString("path"));

            } catch (Exception e) {
            }

            try {
                DocumentPojo documentPojo = documentPojos.get(0);
                documentPojos.remove(0);
                if (contractPaymentDoc != null) {
                    setDataForUploadDoucment(contractPaymentDoc.getFileName(),
                            contractPaymentDoc.getPath(), documentPojo.getProfileIdentificationTypeId(), 1);

                    for (DocumentPojo ekycPojo : documentPojos) {
                        ServerAPIWrapper.postPayerDocuments(activity, ekycPojo.getFile(), currentFragmentContext);
                        break;
                    }
                }
            } catch (Exception e) {
            }

            // This is checked after every successful response. The lead goes out, if it could be
            // built, as soon as the queue is drained, whether or not the last file was recorded.
            if (documentPojos.isEmpty()) {
                createJsonObject();
                if (jsonObject.length() > 0)
                    callToServerForOtp();
            }
        }
    }

    /**
     * Builds one document record with string flags for not deferred, not waived and not deleted;
     * the tflex id stays empty until editLeadFlowMethod sets it to leadId. listDoc must already
     * exist, which checkAndUploadFiles ensures before the first upload.
     */
    public void setDataForUploadDoucment(String fileName, String path, String Id, int value) {

        ProfileIdentifications profileIdentification = new ProfileIdentifications();
        profileIdentification.setDeferredTillDate("");
        profileIdentification.setIsDeferred("false");
        profileIdentification.setIsWavedOff("false");
        profileIdentification.setIdentificationDocTypeId("" + value);
        profileIdentification.setIdentificationTypeId(Id);
        profileIdentification.setId("");
        profileIdentification.setFileName(fileName);
        profileIdentification.setPath(path);
        profileIdentification.setIsDelete("false");
        profileIdentification.setTflexId("");

        listDoc.add(profileIdentification);
    }


    //Asks for confirmation before going back to the dashboard
    private void confirmationAlertBox() {
        AlertDialog.Builder alertDialog = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");
        // Yes clears LevelData and the L3 template, deletes the local document files, then opens
        // Home and finishes this activity; the dialog sets no other button.
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit().clear().commit();
                activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE).edit().clear().commit();
                Intent homeIntent = new Intent(context, Home.class);
                clearDocuments();
                startActivity(homeIntent);
                getActivity().finish();
            }
        });

        AlertDialog alert = alertDialog.create();
        HelperUtils.showColoredDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);
    }

    /**
     * Deletes the local file behind every document of every lead document type, then empties the
     * shared list. An exception, such as a document with no path, skips the remaining deletes and
     * the clear.
     */
    private void clearDocuments() {
        try {
            List<UploadDocumentPojo> uploadDocumentPojoList = E2EHelper.LIST_OF_LEAD_DOCUMENTS;
            for (int index = 0; index < uploadDocumentPojoList.size(); index++) {
                List<IdentificationDocType> identificationDocTypeList = uploadDocumentPojoList.get(index).getIdentificationDocTypes();
                for (IdentificationDocType data : identificationDocTypeList) {
                    new File(data.getFilePath()).delete();
                }
            }
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Keeps the host activity for the preference reads and alerts. onAttach runs before
     * onCreateView, so the field is set by the time the form is built.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;

    }


    /**
     * Order matters here. context is set and views are bound before updateView builds the form,
     * and the card callback is registered with a new helper. The decision-engine row is shown and
     * filled, and proceeding is enabled only when the summary's status is
     * CreditBureauScoreFetched. The companion-card spinner is locked after the form exists, so its
     * tag lookup can find it.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        context = getActivity();
        View rootView = inflater.inflate(R.layout.activity_my_queue_level3, container, false);

        //Method to assign id to views.
        assignIdsToViews(rootView);

        // View to load Dynamic Views
        updateView();
        helper = new UmeedLevelSeparateHelper();
        helper.setEligibleCardsCallback(this);

        layoutDecisionEngine.setVisibility(View.VISIBLE);

        setAdapter();

        if(MyQueueSummaryActivity.myAppStatus.equals("CreditBureauScoreFetched")){
            enableProceedWithApplicationProcessing();
        }

        // By default companion card is disabled
        disableCompanionCardSpinner();

        return rootView;
    }

    // region: - set Data to Views

    // Description: method used to set the data to views
    private void setDataToViews() {
        // Writes a few display values into LevelData, lets SaveDataHelper store the level-3 values
        // from the lead, commits, then has DataInitializerHelper fill the views from LevelData.
        // The commit comes before the fill so the values put on this editor are already stored
        // when the views read the preferences.
        SharedPreferences shared = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(levelData);
        } catch (JSONException e) {
        }

        try {

            // The purpose object sent by createJsonObject is turned back into true or false
            // strings under the flag keys the form uses.
            if (jsonObject.has("purposeOfUsingtheCard")) {
                PurposeOfUsingtheCard purposeOfUsingtheCard = GsonUtil.getGson().fromJson(jsonObject.get("purposeOfUsingtheCard").toString(), PurposeOfUsingtheCard.class);
                checkTrueFalseInSharedPref(purposeOfUsingtheCard, "all", editor);
                checkTrueFalseInSharedPref(purposeOfUsingtheCard, "cashWithdrawal", editor);
                checkTrueFalseInSharedPref(purposeOfUsingtheCard, "personalPurchases", editor);
                checkTrueFalseInSharedPref(purposeOfUsingtheCard, "travel", editor);
            }


            // ProductName and SubProductName are required. A missing key throws and skips the
            // application number and applicant name, though the editor is still committed. The
            // name is first and last joined by a space, so A and B give A B.
            String productName = jsonObject.getString("ProductName");
            subProductId = jsonObject.getString("SubProductName");
            editor.putString("ProductName", productName);
            editor.putString("SubProductName", subProductId);

            String applicationNumber = jsonObject.getString("ApplicationNumber");
            editor.putString("applicant'sName", jsonObject.getString("firstName") + " " + jsonObject.getString("lastName"));
            editor.putString("applicant'sApplicationNo", applicationNumber);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject != null) {
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel3, jsonObject, context, TAG);
        }
        editor.commit();
        DataInitializerHelper.setDataToView(shared, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, "myleads");

    }

    // Description : Stores the card's purpose flags as "true"/"false" strings in shared pref
    private void checkTrueFalseInSharedPref(PurposeOfUsingtheCard purposeOfUsingtheCard, String key, SharedPreferences.Editor editor) {

        // A null object or a null flag writes nothing, so an earlier value under that key stays;
        // unknown keys fall to the default and also write nothing.
        if (purposeOfUsingtheCard != null) {

            switch (key) {
                case "all":
                    if (purposeOfUsingtheCard.getAll() != null) {
                        boolean value = (Boolean) purposeOfUsingtheCard.getAll();
                        if (value)
                            editor.putString(key, "true");
                        else editor.putString(key, "false");
                    }
                    break;
                case "cashWithdrawal":
                    if (purposeOfUsingtheCard.getCashWithdrawal() != null) {
                        boolean value = (Boolean) purposeOfUsingtheCard.getCashWithdrawal();
                        if (value)
                            editor.putString(key, "true");
                        else editor.putString(key, "false");
                    }
                    break;
                case "personalPurchases":
                    if (purposeOfUsingtheCard.getPersonalPurchases() != null) {
                        boolean value = (Boolean) purposeOfUsingtheCard.getPersonalPurchases();
                        if (value)
                            editor.putString(key, "true");
                        else editor.putString(key, "false");
                    }
                    break;
                case "travel":
                    if (purposeOfUsingtheCard.getTravel() != null) {
                        boolean value = (Boolean) purposeOfUsingtheCard.getTravel();
                        if (value)
                            editor.putString(key, "true");
                        else editor.putString(key, "false");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Maps the lead's x- and y-prefixed keys onto the form's label keys in LevelData, then stores
     * and fills the same way setDataToViews does. org.json's isNull is true for a missing key as
     * well as for a JSON null, so either writes an empty string. MobileNumber is read with
     * getString first, so a lead without it skips the whole mapping, though the store and fill
     * still run.
     */
    private void setNewDataToViews() {

        SharedPreferences shared = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(levelData);
        } catch (JSONException e) {
        }
        String jsonString = "" + jsonObject;
        try {
            editor.putString("mobileNumber", jsonObject.getString("MobileNumber"));
            if (!jsonObject.isNull("Email"))
                editor.putString("emailID", jsonObject.getString("Email"));
            else
                editor.putString("emailID", "");
            if (!jsonObject.isNull("xGender"))
                editor.putString("gender", jsonObject.getString("xGender"));
            else
                editor.putString("gender", "");
            if (!jsonObject.isNull("xFVCodeHome"))
                editor.putString("fVCodeHome", jsonObject.optString("xFVCodeHome"));
            else
                editor.putString("fVCodeHome", "");
            if (!jsonObject.isNull("xFVMailWork"))
                editor.putString("fVMailWork", jsonObject.getString("xFVMailWork"));
            else
                editor.putString("fVMailWork", "");
            if (!jsonObject.isNull("xCRMID"))
                editor.putString("cRMID", jsonObject.getString("xCRMID"));
            else
                editor.putString("cRMID", "");
            if (jsonObject.isNull("xFVMailHomeAddress"))
                editor.putString("fVMailHomeAddress", "");
            else
                editor.putString("fVMailHomeAddress", jsonObject.getString("xFVMailHomeAddress"));
            if (jsonObject.isNull("FirstName"))
                editor.putString("customerName", "");
            else
                editor.putString("customerName", jsonObject.getString("FirstName"));
            if (jsonObject.isNull("xNewLoanAmountRequired"))
                editor.putString("newLoanAmountRequired(inVND)", "");
            else
                editor.putString("newLoanAmountRequired(inVND)", jsonObject.getString("xNewLoanAmountRequired"));
            if (jsonObject.isNull("xEmployerAddress"))
                editor.putString("employer'sAddress", "");
            else
                editor.putString("employer'sAddress", jsonObject.getString("xEmployerAddress"));
            if (jsonObject.isNull("yFieldVerificationType"))
                editor.putString("fieldVerificationType", "");
            else
                editor.putString("fieldVerificationType", jsonObject.getString("yFieldVerificationType"));
            if (jsonObject.isNull("ApplicationNumber"))
                editor.putString("applicationNumber", "");
            else
                editor.putString("applicationNumber", jsonObject.getString("ApplicationNumber"));
            if (jsonObject.isNull("visitType"))
                editor.putString("visitType", "");
            else
                editor.putString("visitType", jsonObject.getString("visitType"));
            if (jsonObject.isNull("proofObtained"))
                editor.putString("proofObtained", "");
            else
                editor.putString("proofObtained", jsonObject.getString("proofObtained"));
            if (jsonObject.isNull("documentsObtained&Verified"))
                editor.putString("documentsObtained&Verified", "");
            else
                editor.putString("documentsObtained&Verified", jsonObject.getString("documentsObtained&Verified"));
            if (jsonObject.isNull("observation:EaseOfLocatingAddress"))
                editor.putString("observation:EaseOfLocatingAddress", "");
            else
                editor.putString("observation:EaseOfLocatingAddress", jsonObject.getString("observation:EaseOfLocatingAddress"));
            if (jsonObject.isNull("xPegaApplicationId"))
                editor.putString("pegaApplicationID", "");
            else
                editor.putString("pegaApplicationID", jsonObject.getString("xPegaApplicationId"));
            if (jsonObject.isNull("xFECreditCampaignName"))
                editor.putString("campaignName", "");
            else
                editor.putString("campaignName", jsonObject.getString("xFECreditCampaignName"));
            if (jsonObject.isNull("xVtigerStatus"))
                editor.putString("vtigerStatus", "");
            else
                editor.putString("vtigerStatus", jsonObject.getString("xVtigerStatus"));
            if (jsonObject.isNull("yMeetingDate"))
                editor.putString("meetingDate", "");
            else
                editor.putString("meetingDate", jsonObject.getString("yMeetingDate"));
            if (jsonObject.isNull("yMeetingTime"))
                editor.putString("meetingTime", "");
            else
                editor.putString("meetingTime", jsonObject.getString("yMeetingTime"));
            if (jsonObject.isNull("xRemarksTSA"))
                editor.putString("remarksTSA", "");
            else
                editor.putString("remarksTSA", jsonObject.getString("xRemarksTSA"));
            if (jsonObject.isNull("xIDNumber"))
                editor.putString("iD#", "");
            else
                editor.putString("iD#", jsonObject.getString("xIDNumber"));
            if (jsonObject.isNull("xCity"))
                editor.putString("city", "");
            else
                editor.putString("city", jsonObject.getString("xCity"));
            if (jsonObject.isNull("xAddress"))
                editor.putString("address", "");
            else
                editor.putString("address", jsonObject.getString("xAddress"));
            if (jsonObject.isNull("xEmployerName"))
                editor.putString("employer'sName", "");
            else
                editor.putString("employer'sName", jsonObject.getString("xEmployerName"));
            if (jsonObject.isNull("xMonthlyIncome"))
                editor.putString("monthlyIncome(inVND)", "");
            else
                editor.putString("monthlyIncome(inVND)", jsonObject.getString("xMonthlyIncome"));
            if (jsonObject.isNull("xExpensesPerMonth"))
                editor.putString("expenses:PerMonth(inVND)", "");
            else
                editor.putString("expenses:PerMonth(inVND)", jsonObject.getString("xExpensesPerMonth"));
            if (jsonObject.isNull("xTotalFamilyIncome"))
                editor.putString("monthlyFamilyIncome", "");
            else
                editor.putString("monthlyFamilyIncome", jsonObject.getString("xTotalFamilyIncome"));
            if (jsonObject.isNull("xDSACode"))
                editor.putString("dSACode", "");
            else
                editor.putString("dSACode", jsonObject.getString("xDSACode"));
            if (jsonObject.isNull("xDSAINCharge"))
                editor.putString("dSAIncharge", "");
            else
                editor.putString("dSAIncharge", jsonObject.getString("xDSAINCharge"));
            if (jsonObject.isNull("xLeadSource"))
                editor.putString("leadSource", "");
            else
                editor.putString("leadSource", jsonObject.getString("xLeadSource"));
            if (jsonObject.isNull("xRemeetingDate"))
                editor.putString("remeetingDate", "");
            else
                editor.putString("remeetingDate", jsonObject.getString("xRemeetingDate"));
            if (jsonObject.isNull("xRemeetingTime"))
                editor.putString("remeetingTime", "");
            else
                editor.putString("remeetingTime", jsonObject.getString("xRemeetingTime"));
            if (jsonObject.isNull("xNewLoanAmountRequired"))
                editor.putString("newLoanAmountRequired(inVND)", "");
            else
                editor.putString("newLoanAmountRequired(inVND)", jsonObject.getString("xNewLoanAmountRequired"));
            if (jsonObject.isNull("xOfficeAddressPhoneNo"))
                editor.putString("officeAddressPhoneNo.", "");
            else
                editor.putString("officeAddressPhoneNo.", jsonObject.getString("xOfficeAddressPhoneNo"));
            if (jsonObject.isNull("xFVCodeWork"))
                editor.putString("fVCodeWork", "");
            else
                editor.putString("fVCodeWork", jsonObject.getString("xFVCodeWork"));
        } catch (JSONException e) {
        }
        if (jsonObject != null) {
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel3, jsonObject, context, TAG);
        }
        editor.commit();
        DataInitializerHelper.setDataToView(shared, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, "myleads");

    }

    // endregion

    //assign action to views
    private void setActionToViews() {

        // The history, trail, document-status and field-verification buttons open their screens
        // without saving. The status, summary and level buttons set levelName and go through
        // checkAndUploadFiles, so leaving by them saves the lead first.
        trailHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent trailHistoryIntent = new Intent(activity, TrailHistoryActivity.class);
                startActivity(trailHistoryIntent);
            }
        });

        workflowHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent workflowHistoryIntent = new Intent(activity, WorkFLowHistoryActivity.class);
                startActivity(workflowHistoryIntent);
            }
        });
        UpdateTrailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent updateTrailIntent = new Intent(activity, UpdateTrail.class);
                startActivity(updateTrailIntent);
            }
        });

        //updation of application status
        updateappstatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelName = "updateappstatus";
                checkAndUploadFiles();
            }
        });

        updatedocumentStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent updateDocumentStatusIntent = new Intent(activity, UpdateDocumentStatusActivity.class);
                startActivity(updateDocumentStatusIntent);
            }
        });
        fieldVerificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent fieldVerificationIntent = new Intent(activity, FieldVerificationActivity.class);
                startActivity(fieldVerificationIntent);
            }
        });

        //bank logo
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on the press keeps the release coming to this listener. The
                // release restores the logo and opens the link in a browser only when online.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        if (CommonHelper.isOnline(activity)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://www.vendor.example/"));
                            startActivity(intent);
                        } else {
                            if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });

        // Re-runs the existing-customer check for card products only; without a citizen id no
        // request is sent.
        refreshExistingCards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyQueueSummaryActivity.checkCreditCardProduct()) {
                    checkExistingCustomer();
                }
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonHelper.logout(activity);
            }
        });

        dashBoardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmationAlertBox();
            }
        });

        leadSummaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelName = "leadSummary";
                checkAndUploadFiles();
            }
        });

        levelOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelName = "level1";
                checkAndUploadFiles();

            }
        });

        levelTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelName = "level2";
                checkAndUploadFiles();

            }
        });

        previewDocumentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both this button and the upload button save the form into the L3 preferences,
                // not LevelData, and both set gotoActivity to 1, so either reply opens the preview
                // screen.
                SaveDataHelper.save(activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE), TAG,
                        context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, null);

                if (CommonHelper.isOnline(context)) {
                    gotoActivity = 1;
                    JSONObject request = new JSONObject();
                    try {
                        String prefId = leadId;
                        request.put("LeadId", prefId);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    ServerAPIWrapper.getPreviewDoc(context, request.toString(), currentFragmentContext);
                } else {
                    if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                }
            }
        });

        uploadDocsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SaveDataHelper.save(activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE), TAG,
                        context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, null);

                if (CommonHelper.isOnline(context)) {
                    gotoActivity = 1;
                    JSONObject request = new JSONObject();
                    try {
                        String prefId = leadId;
                        request.put("LeadId", prefId);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    ServerAPIWrapper.getPreviewDoc(context, request.toString(), currentFragmentContext);
                } else {
                    if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        otpVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog shows mobileNo and citizenId from the last lead load, but the request
                // uses the mobileNo field, so text edited in the dialog is not sent. Offline,
                // Proceed does nothing and the dialog stays open; Resend keeps it open in every
                // case.
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
                LayoutInflater inflater = getActivity().getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_otp_verification, null);
                builder.setView(dialogView);
                sendOTPDialog = builder.create();

                CustomEditText mobileNumber = (CustomEditText) dialogView.findViewById(R.id.mobile_number);
                CustomEditText citizenIdText = (CustomEditText) dialogView.findViewById(R.id.citizen_id);
                ImageView button_close = (ImageView) dialogView.findViewById(R.id.btn_close);
                CustomButton btn_proceed = (CustomButton) dialogView.findViewById(R.id.btn_proceed);
                CustomButton btn_cancel = (CustomButton) dialogView.findViewById(R.id.btn_cancel);
                CustomTextView resendOtp = (CustomTextView) dialogView.findViewById(R.id.resend_otp);

                mobileNumber.setText(mobileNo);
                citizenIdText.setText(citizenId);

                button_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendOTPDialog.dismiss();
                    }
                });

                btn_proceed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonHelper.isOnline(context)) {
                            try {
                                sendOTPDialog.dismiss();
                                JSONObject request = new JSONObject();
                                if (!mobileNo.trim().equals("")) {
                                    request.put("PhoneNo", mobileNo);
                                    request.put("UserId", leadId);
                                    request.put("WorkFlowName","maincardwf");
                                    ServerAPIWrapper.sendOTP(context, request.toString(), currentFragmentContext);
                                }else{
                                    if(isVisible()) CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Mobile number does not exist");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                resendOtp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonHelper.isOnline(context)) {
                            try {
                                JSONObject request = new JSONObject();
                                if (!mobileNo.trim().equals("")) {
                                    request.put("PhoneNo", mobileNo);
                                    request.put("UserId", leadId);
                                    request.put("WorkFlowName","maincardwf");
                                    ServerAPIWrapper.sendOTP(context, request.toString(), currentFragmentContext);
                                }else{
                                    if(isVisible()) CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Mobile number does not exist");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendOTPDialog.dismiss();
                    }
                });

                sendOTPDialog.show();
            }
        });

        proceedWithApplicationProcessing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initiateConditionalApproval();
            }
        });
    }

    /**
     * Asks whether the citizen id belongs to an existing customer, and a blank id sends nothing.
     * The reply leads either to the existing-cards list or to the eligible new cards.
     */
    public void checkExistingCustomer() {
        try {
            JSONObject request = new JSONObject();
            request.put("IDNo", citizenId);

            if (!citizenId.trim().equals("")) {
                ServerAPIWrapper.checkExistingCustomer(context, request.toString(), currentFragmentContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the customer's current cards; the reply opens the existing-cards dialog or locks
     * the card fields.
     */
    private void getCards() {
        try {
            JSONObject request = new JSONObject();
            request.put("LeadID", leadId);
            request.put("IDNo", citizenId);

            if (!citizenId.trim().equals("")) {
                ServerAPIWrapper.getCards(context, request.toString(), currentFragmentContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Service type N needs only a citizen id. Any other type also needs the accountRef chosen in
     * the existing-cards dialog, so a type picked before a card is chosen sends nothing.
     */
    private void getEligibleCards(String serviceType) {
        try {
            JSONObject request = new JSONObject();
            request.put("IDNo", citizenId);
            request.put("AccountRef", accountRef);
            request.put("LeadID", leadId);
            request.put("ServiceType", serviceType);

            if (!citizenId.trim().equals("")) {
                if (serviceType.equals("N")) {
                    ServerAPIWrapper.getEligibleCards(context, request.toString(), currentFragmentContext);
                } else {
                    if (!accountRef.trim().equals("")) {
                        ServerAPIWrapper.getEligibleCards(context, request.toString(), currentFragmentContext);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks for an existing application for this id and card; the reply also triggers the
     * companion-card request for the selected card.
     */
    private void dedupeCheck(String selectedCard, String selectedCode) {
        try {
            JSONObject request = new JSONObject();
            request.put("IqamaNumber", citizenId);
            request.put("ProductName", selectedCard);
            request.put("ProductCode", selectedCode);

            if (!citizenId.trim().equals("")) {
                ServerAPIWrapper.dedupeCheck(context, request.toString(), currentFragmentContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * leadId is read with an empty default, so it is not null here, and the blank check is what
     * stops the request.
     */
    private void initiateConditionalApproval() {
        try {
            JSONObject request = new JSONObject();
            request.put("leadId", leadId);

            if (!leadId.trim().equals("")) {
                ServerAPIWrapper.initiateConditionalApproval(context, request.toString(), currentFragmentContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the eligible-cards adapter. The selection is stored before the dedupe request so
     * the reply can write selectedCard into the form and ask for its companion cards.
     */
    @Override
    public void getProductCode(int i, String selectedCard, String selectedCode) {
        eligibleCardsDialog.dismiss();
        this.selectedCard = selectedCard;
        this.selectedCode = selectedCode;
        dedupeCheck(selectedCard, selectedCode);
    }

    /**
     * Called by the existing-cards adapter. Only accountRef is kept; the toast asks for a service
     * type, and that choice reaches fetchEligibleCards.
     */
    @Override
    public void cardSelected(int cardIndex, String accountRef) {
        existingCardsAdapter.notifyDataSetChanged();
        this.accountRef = accountRef;
        existingCardsDialog.dismiss();
        Toast.makeText(context, "Please select Service", Toast.LENGTH_SHORT).show();
    }

    /**
     * Callback registered with the helper in onCreateView; it passes the chosen service type
     * straight to getEligibleCards.
     */
    @Override
    public void fetchEligibleCards(String serviceType) {
        getEligibleCards(serviceType);
    }

    // Handles the responses of the API calls made from this screen.
    @Override
    public void onTaskCompleted(String keyToIdentifyTheCall, String result, int statusCode) {

        // A 401 from any call logs out before dispatch. The branches below mostly match the key by
        // substring, and the first match wins, so a key containing two constants goes to the
        // earlier branch. The upload key needs an exact match and the status-update key a
        // case-insensitive one.
        if (statusCode == 401) {
            HomeFragment.logout401error(activity);
            return;
        }

        boolean isPreviewDoc = keyToIdentifyTheCall.contains(E2EConstants.GET_PREVIEW_DOC);
        boolean isGetCustomField = keyToIdentifyTheCall.contains(E2EConstants.GET_CUSTOM_FIELD);
        boolean isEditLead = keyToIdentifyTheCall.contains(E2EConstants.UPDATE_LEAD);

        if (isPreviewDoc) {
            if (statusCode == 0) {
                if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode != 200 && statusCode != 201) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
            } else {
                SharedPreferences preferences = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("listOfDocuments", result);
                editor.commit();

                // Both preview-reply destinations set the shared level indicator to 6 before
                // starting; the upload screen also receives LEVEL 5.
                if (gotoActivity == 1) {
                    Intent previewIntent = new Intent(activity, PreviewDocumentActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 6;
                    startActivity(previewIntent);

                } else if (gotoActivity == 2) {
                    Intent uploadDocsIntent = new Intent(activity, MyLeadsUploadDocsActivityNew.class);
                    E2EHelper.LEVEL_INDICATOR = 6;
                    uploadDocsIntent.putExtra("LEVEL", 5);
                    startActivity(uploadDocsIntent);
                }
            }
        } else if (isGetCustomField) {
            if (statusCode == 0) {
                if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode != 200 && statusCode != 201) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
            } else {
                SharedPreferences prefCustomFields = activity
                        .getSharedPreferences(LEVEL_ID,
                                Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefCustomFields.edit();

                // The template is stored under the L3 key of the L3 file, where
                // creatingViewsInLayout reads it.
                if (result != null) {
                    edit.putString(
                            LEVEL_ID,
                            result);
                }

                edit.commit();
            }
        } else if (isEditLead) {
            // On success this branch stores the body and navigates, but unlike editLeadFlowMethod
            // it posts no documents, sends no status update and finishes no activity.
            if (statusCode == 0) {
                this.jsonObject = new JSONObject();
                if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode != 200 && statusCode != 201) {
                if (statusCode == 400) {
                    try {
                        String message;
                        // TreeMap sorts the field errors by field name and keeps the first message
                        // of each field. For a modelState where b holds x and a holds y and z, the
                        // alert lists y, then x. A body that fails to parse gives the header line
                        // alone.
                        TreeMap<String, String> map = new TreeMap<>();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            message = jsonObject.getString("message");
                            JSONObject modelState = jsonObject.getJSONObject("modelState");
                            Iterator<?> keys = modelState.keys();
                            while (keys.hasNext()) {
                                String key = (String) keys.next();
                                try {
                                    map.put(key, modelState.getJSONArray(key).get(0).toString());
                                } catch (JSONException e) {
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String textMessage = "One/more mandatory fields has an error\n";
                        for (String key : map.keySet()) {
                            textMessage += "\n* " + map.get(key);
                        }

                        if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + textMessage);
                    } catch (Exception e) {
                    }
                } else if (statusCode == 404) {
                    this.jsonObject = new JSONObject();
                    try {
                        if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                    } catch (Exception e) {
                    }
                } else {
                    this.jsonObject = new JSONObject();
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
                }
            } else {
                SharedPreferences sharedPrefViewLead = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                SharedPreferences.Editor viewLeadEditor = sharedPrefViewLead.edit();
                // The body just sent becomes the cached lead, so later reads of myleadsummarydata
                // see the edited values.
                viewLeadEditor.putString("myleadsummarydata", this.jsonObject.toString());
                viewLeadEditor.commit();
                E2EConstants.LEVEL_INDICATOR = 3;
                if (levelName.equals("level1")) {
                    if(isVisible()) CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead(Level-3) details saved successfully.");
                    ((MyQueue) getActivity()).setPage(0);
                } else if (levelName.equals("level2")) {
                    if(isVisible()) CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead(Level-3) details saved successfully.");
                    ((MyQueue) getActivity()).setPage(1);
                } else if (levelName.equals("leadSummary")) {
                    if(isVisible()) CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead(Level-3) details saved successfully.");
                    startActivity(new Intent(context, MyQueueSummaryActivity.class));
                } else if (levelName.equals("updateappstatus")) {
                    if(isVisible()) CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead(Level-2) details saved successfully.");
                    Intent intent = new Intent(activity, UpdateApplicationStatusActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("leadID", MyQueueSummaryActivity.myLeadID);
                    extras.putString("appStatus", MyleadsSummaryActivity.myAppStatus);
                    intent.putExtras(extras);
                    startActivity(intent);
                }
            }
        } else if (keyToIdentifyTheCall.contains(E2EConstants.GET_PREVIEW_DOC)) {
            // Never reached: GET_PREVIEW_DOC is already matched by the first branch.
            if (statusCode == 0) {
                if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode != 200 && statusCode != 201) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
            } else {
                PreviewDocMain previewDocMain = (PreviewDocMain) HelperUtils.fromJson2(result, PreviewDocMain.class);
                previewDoc = previewDocMain;
                if (previewDocMain != null) {
                    for (PreviewDocProfile profile : previewDocMain.getProfileIdentifications()) {
                        if (profile.getProfileIdentificationTypeId().equals("1")) {
                            SharedPreferences.Editor filesEditor = activity.getSharedPreferences("Files", Context.MODE_PRIVATE).edit();
                            filesEditor.putBoolean("1", profile.getProfileIdentificationDocs().isEmpty());
                            filesEditor.commit();
                            continue;
                        }
                        if (profile.getProfileIdentificationTypeId().equals("2")) {
                            SharedPreferences.Editor filesEditor = activity.getSharedPreferences("Files", Context.MODE_PRIVATE).edit();
                            filesEditor.putBoolean("2", profile.getProfileIdentificationDocs().isEmpty());
                            filesEditor.commit();
                        }
                    }
                }
            }
        } else if (keyToIdentifyTheCall.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            uploadImageAndDocument(result, statusCode);
        } else if (keyToIdentifyTheCall.contains(EcollectConstants.CURRENT_APP_STATUS)) {
            // Only the last array element's next status is kept. An empty array or a parse failure
            // leaves a new pojo, and its status is still sent with workflow lap.
            NextWorkFlowStatusPojo pojo = new NextWorkFlowStatusPojo();

            Gson gson = new Gson();
            try {
                JSONArray jsonArray = new JSONArray(result);

                for (int i = 0; i < jsonArray.length(); i++) {
                    pojo = gson.fromJson(jsonArray.getJSONObject(i).toString(), NextWorkFlowStatusPojo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ServerAPIWrapper.updateLeadStatus(activity, AppUtils.createJsonForUpdateLeadStatus(pojo.getNextWorkFlowStatus(), leadId, "lap"), currentFragmentContext);
        } else if (keyToIdentifyTheCall.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
            if (statusCode == 0) {
                if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode != 200 && statusCode != 201) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
            } else {
                SharedPreferences shared = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);

                Gson gson = new Gson();


                SharedPreferences.Editor editor = shared.edit();
                editor.putString("listOfDocuments", result);
                editor.commit();

                // Replaces documentPojos, which is also the upload queue, with the parsed list.
                documentPojos = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(result);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        DocumentPojo ep = gson.fromJson(jsonArray.get(i).toString(), DocumentPojo.class);
                        documentPojos.add(ep);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (gotoActivity == 1) {
                    Intent intent = new Intent(context, PreviewDocumentActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 6;
                    startActivity(intent);
                } else if (gotoActivity == 2) {
                    Intent uploadDocsIntent = new Intent(activity, MyleadsUploadDocsActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 6;
                    startActivity(uploadDocsIntent);
                }
            }
        } else if (keyToIdentifyTheCall.contains(E2EConstants.GET_LEAD_BY_ID)) {
            if (statusCode == 0) {
                if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode != 200 && statusCode != 201) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
            } else {

                // Clears or resets all documents before loading the new ones.
                try {
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                } catch (Exception e) {
                }
                SharedPreferences sharedPrefViewLead = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                SharedPreferences.Editor viewLeadEditor = sharedPrefViewLead.edit();
                // The summary file is wiped so it holds only the new lead and its id, which the
                // second commit stores.
                viewLeadEditor.clear();
                viewLeadEditor.commit();
                viewLeadEditor.putString("myleadsummarydata", result);
                viewLeadEditor.putString("leadid", leadId);
                viewLeadEditor.commit();

                HelperUtils.clearPreferences(activity, "DocsCheck", Context.MODE_PRIVATE);

                String appStatus = "";
                try {
                    SharedPreferences levelDataPrefs = activity
                            .getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = levelDataPrefs.edit();

                    // The request field is overwritten with the raw lead; createJsonObject
                    // rebuilds it before any save.
                    jsonObject = new JSONObject(result);
                    if (jsonObject.has("ApplicationStatus")) {
                        appStatus = jsonObject.get("ApplicationStatus").toString();
                    }

                    editor.putString("ApplicationStatus", appStatus);

                    if (jsonObject
                            .has("LAPLeadWorkflowState"))
                        editor.putString("LAPLeadWorkflowState", jsonObject
                                .get("LAPLeadWorkflowState").toString());
                    if (jsonObject.has("ApplicationStatus")) {
                        // Only the exact status LevelThreeSubmitted enables upload and OTP. Any
                        // other status disables the OTP button but leaves the upload button as it
                        // was.
                        if (jsonObject.get("ApplicationStatus").equals("LevelThreeSubmitted")) {
                            enableUploadMedia();
                            otpVerification.setEnabled(true);
                            otpVerification.setAlpha(1f);
                        } else {
                            otpVerification.setEnabled(false);
                            otpVerification.setAlpha(0.6f);
                        }
                        editor.putString("ApplicationStatus", jsonObject
                                .get("ApplicationStatus").toString());
                    }

                    if (jsonObject.has("productName")) {
                        editor.putString("productName", jsonObject
                                .get("productName").toString());
                    }

                    if (jsonObject.has("subproductName")) {
                        editor.putString("subproductName", jsonObject
                                .get("subproductName").toString());
                    }

                    editor.putString("id", leadId);
                    editor.commit();

                    // These feed the card and OTP requests; a lead without the keys keeps the
                    // previous values.
                    if (jsonObject.has("IqamaNumber")) {
                        citizenId = jsonObject.get("IqamaNumber").toString();
                    }
                    if (jsonObject.has("mobileNo")) {
                        mobileNo = jsonObject.get("mobileNo").toString();
                    }

                    jsonObject = jsonObject;
                } catch (JSONException e) {
                }

                // Runs only for non-card products, with the fragment in front and
                // callExistingCustomer set, and only for the three listed statuses, which are
                // matched ignoring case.
                if (!MyleadsSummaryActivity.checkCreditCardProduct()
                        && isFragmentInForeground) {
                    if (appStatus.equalsIgnoreCase("LevelOneSubmitted")
                            || appStatus.equalsIgnoreCase("Level2Submitted")
                            || appStatus.equalsIgnoreCase("LevelTwoSubmitted")) {
                        if (callExistingCustomer) {
                            checkExistingCustomer();
                            callExistingCustomer = false;
                        }
                    }
                }
            }
        }

        //To Handle Edit Lead Flow
        else if (keyToIdentifyTheCall.contains(E2EConstants.EDIT_LEAD_UMEED) || keyToIdentifyTheCall
                .contains(E2EConstants.EDIT_LEAD_UMEED_L3)) {

            editLeadFlowMethod(keyToIdentifyTheCall, result, statusCode);
        } else if (keyToIdentifyTheCall.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            // policyCheck3Initiated is set just before the status update sent after OTP
            // verification, so that response opens the credit-score dialog instead of the usual
            // handling when it succeeds; a failed response gets the usual handling. Clearing the
            // flag returns later status updates to normal handling.
            if (policyCheck3Initiated) {
                policyCheck3Initiated = false;
                if (statusCode == 200 || statusCode == 201)
                    openCreditScoreGeneratedDialog();
                else
                    uploadLeadStatusResponse(keyToIdentifyTheCall, result, statusCode);
            } else {
                uploadLeadStatusResponse(keyToIdentifyTheCall, result, statusCode);
            }
        } else if (keyToIdentifyTheCall.contains(E2EConstants.CHECK_EXISTING_CUSTOMER)) {
            if (result != null && !result.trim().equals("")) {
                try {
                    JSONObject response = new JSONObject(result);
                    if (response.has("existingFlag")) {
                        int existingFlag = response.getInt("existingFlag");
                        if (!MyQueueLevel1Fragment.workflowDynamic.equals("SupplementCardWF")) {
                            if (existingFlag == 0) {
                                if(isVisible()) setRadioButtonSelection("New");
                                setRadioButtonSelection("New Card");
                                disableCardFields();
                                getEligibleCards("N");
                            } else if (existingFlag > 0) {
                                getCards();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (keyToIdentifyTheCall.contains(E2EConstants.GET_EXISTING_CARDS)) {
            if (result != null && !result.trim().equals("")) {
                // Any missing level, an empty product list or a blank reply locks the card fields
                // instead of opening the dialog.
                GetCards cards = (GetCards) HelperUtils.fromJson2(result, GetCards.class);


                if (cards.getPrimeBody() != null) {
                    if (cards.getPrimeBody().getPrimeProducts() != null) {
                        if (cards.getPrimeBody().getPrimeProducts().size() > 0) {
                            // Each card starts unchecked and keeps its account reference, which
                            // cardSelected stores when the card is picked.
                            ArrayList<ExistingCardsPojo> list = new ArrayList<>();

                            for (int i = 0; i < cards.getPrimeBody().getPrimeProducts().size(); i++) {
                                ExistingCardsPojo pojo = new ExistingCardsPojo();
                                pojo.setChecked(false);
                                pojo.setName(cards.getPrimeBody().getPrimeProducts().get(i).getName());
                                pojo.setCode(cards.getPrimeBody().getPrimeProducts().get(i).getCode());
                                pojo.setAccountRef(cards.getPrimeBody().getPrimeProducts().get(i).getAccRef());
                                list.add(pojo);
                            }

                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
                            LayoutInflater inflater = getActivity().getLayoutInflater();
                            View dialogView = inflater.inflate(R.layout.dialog_select_existing_cards, null);
                            builder.setView(dialogView);
                            existingCardsDialog = builder.create();

                            RecyclerView recyclerViewCards = (RecyclerView) dialogView.findViewById(R.id.recycler_view_credit_cards);
                            CustomButton button_close = (CustomButton) dialogView.findViewById(R.id.btn_close);

                            button_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    existingCardsDialog.dismiss();
                                }
                            });

                            // A new adapter is made for each reply, with this fragment as its
                            // callback.
                            existingCardsAdapter = null;
                            existingCardsAdapter = new ExistingCardsAdapter(list, this);
                            recyclerViewCards.setLayoutManager(new LinearLayoutManager(context));
                            recyclerViewCards.setItemAnimator(new DefaultItemAnimator());
                            recyclerViewCards.setAdapter(existingCardsAdapter);

                            existingCardsDialog.show();

                        } else {
                            disableCardFields();
                        }
                    } else {
                        disableCardFields();
                    }
                } else {
                    disableCardFields();
                }
            } else {
                disableCardFields();
            }
        } else if (keyToIdentifyTheCall.contains(E2EConstants.GET_ELIGIBLE_CARDS)) {
            if (result != null && !result.trim().equals("")) {
                // An empty or incomplete list here changes nothing and opens no dialog, whereas
                // the existing-cards branch locks the card fields in that case.
                EligibleCardsResponse response = (EligibleCardsResponse) HelperUtils.fromJson2(result, EligibleCardsResponse.class);

                if (response.getPrimeEligBody() != null) {
                    if (response.getPrimeEligBody().getPrimeEligProducts() != null) {
                        if (response.getPrimeEligBody().getPrimeEligProducts().size() > 0) {

                            ArrayList<EligibleCardsPojo> list = new ArrayList<>();

                            for (int i = 0; i < response.getPrimeEligBody().getPrimeEligProducts().size(); i++) {
                                EligibleCardsPojo pojo = new EligibleCardsPojo();
                                pojo.setChecked(false);
                                pojo.setName(response.getPrimeEligBody().getPrimeEligProducts().get(i).getName());
                                pojo.setCode(response.getPrimeEligBody().getPrimeEligProducts().get(i).getCode());
                                list.add(pojo);
                            }

                            // A second reply that arrives while the dialog is open is dropped.
                            if (eligibleCardsDialog != null && eligibleCardsDialog.isShowing())
                                return;

                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
                            LayoutInflater inflater = getActivity().getLayoutInflater();
                            View dialogView = inflater.inflate(R.layout.dialog_select_eligible_cards, null);
                            builder.setView(dialogView);
                            eligibleCardsDialog = builder.create();

                            RecyclerView recyclerViewCards = (RecyclerView) dialogView.findViewById(R.id.recycler_view_credit_cards);
                            CustomButton button_close = (CustomButton) dialogView.findViewById(R.id.btn_close);

                            button_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    eligibleCardsDialog.dismiss();
                                }
                            });

                            eligibleCardsAdapter = null;
                            eligibleCardsAdapter = new EligibleCardsAdapter(list, this);
                            recyclerViewCards.setLayoutManager(new LinearLayoutManager(context));
                            recyclerViewCards.setItemAnimator(new DefaultItemAnimator());
                            recyclerViewCards.setAdapter(eligibleCardsAdapter);

                            eligibleCardsDialog.show();
                        }
                    }
                }
            }
        } else if (keyToIdentifyTheCall.contains(E2EConstants.DEDUPE_CHECK)) {
            // The chosen card name is written into the selected-card field, which is then locked.
            if (parentLayout.findViewWithTag("selectedNewOrExistingCard") != null) {
                ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).setText(selectedCard);
                ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).setEnabled(false);
                ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).setClickable(false);
            }

            if (result != null) {
                // A non-empty reply shows its first message, and the message about an existing
                // application for the same id also locks the card fields. The companion-card
                // request follows for any non-null reply.
                if (!result.trim().equals("[]")) {

                    List<DedupeCheckResponse> people = new Gson().fromJson(result,
                            new TypeToken<List<DedupeCheckResponse>>() {
                            }.getType());

                    if (people.size() > 0) {
                        String message = people.get(0).getMessage();
                        if (message.contains("Sorry, An Application exists on the system for the same ID")) {
                            disableCardFields();
                        }
                        if(isVisible()) CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, people.get(0).getMessage());
                    }
                }

                try {
                    JSONObject request = new JSONObject();
                    request.put("cardName", selectedCard);
                    ServerAPIWrapper.getCompanionCards(context, request.toString(), currentFragmentContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (keyToIdentifyTheCall.contains(E2EConstants.GET_COMPANION_CARDS)) {
            if (result != null) {
                if (!result.trim().equals("[]")) {
                    try {
                        List<CompanionCards> cards = new Gson().fromJson(result,
                                new TypeToken<List<CompanionCards>>() {
                                }.getType());

                        // The new list starts with the placeholder, followed by one entry per
                        // companion card name, and replaces the items of the spinner's existing
                        // adapter. The size check is always met because of the placeholder.
                        ArrayList<Options> lstOptions = new ArrayList<>();
                        Options option = new Options();
                        option.setValue("Please Select");
                        option.setLabel("Please Select");
                        lstOptions.add(option);

                        for (int i = 0; i < cards.size(); i++) {
                            Options options = new Options();
                            options.setValue(cards.get(i).getCompanionCardName());
                            options.setLabel(cards.get(i).getCompanionCardName());
                            lstOptions.add(options);
                        }

                        if (lstOptions.size() > 0) {
                            Spinner optionSpinner = (Spinner) parentLayout.findViewWithTag("companionCard");
                            UmeedGenericAdapter adapter = (UmeedGenericAdapter) optionSpinner.getAdapter();
                            adapter.updateList(lstOptions);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // An empty list alerts and locks the companion spinner.
                    if(isVisible()) CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "No companion card available");
                    ((Spinner) parentLayout.findViewWithTag("companionCard")).setEnabled(false);
                    ((Spinner) parentLayout.findViewWithTag("companionCard")).setClickable(false);
                }
            }
        } else if (keyToIdentifyTheCall.contains(E2EConstants.SEND_OTP)) {
            // The verify dialog opens for any reply to a send, whatever its status.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_otp_verify, null);
            builder.setView(dialogView);
            verifyOTPDialog = builder.create();

            CustomEditText otp = (CustomEditText) dialogView.findViewById(R.id.et_otp);
            ImageView button_close = (ImageView) dialogView.findViewById(R.id.btn_close);
            CustomButton btn_proceed = (CustomButton) dialogView.findViewById(R.id.btn_proceed);
            CustomButton btn_cancel = (CustomButton) dialogView.findViewById(R.id.btn_cancel);
            CustomTextView resendOtp = (CustomTextView) dialogView.findViewById(R.id.resend_otp);

            button_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    verifyOTPDialog.dismiss();
                }
            });

            btn_proceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CommonHelper.isOnline(context)) {
                        try {
                            verifyOTPDialog.dismiss();
                            JSONObject request = new JSONObject();
                            // Offline, Proceed does nothing and the dialog stays open; a blank OTP
                            // closes the dialog and shows an alert.
                            if (otp != null && !otp.getText().toString().trim().equals("")) {
                                request.put("OTP", otp.getText().toString().trim());
                                request.put("UserId", leadId);
                                request.put("WorkFlowName", "MainCardWF");
                                ServerAPIWrapper.verifyOTP(context, request.toString(), currentFragmentContext);
                            }else{
                                if(isVisible()) CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "OTP does not exist");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // Resend closes this dialog before asking again; the new send reply opens a fresh one.
            resendOtp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CommonHelper.isOnline(context)) {
                        try {
                            verifyOTPDialog.dismiss();
                            JSONObject request = new JSONObject();
                            if (!mobileNo.trim().equals("")) {
                                request.put("PhoneNo", mobileNo);
                                request.put("UserId", leadId);
                                request.put("WorkFlowName", "maincardwf");
                                ServerAPIWrapper.sendOTP(context, request.toString(), currentFragmentContext);
                            }else{
                                if(isVisible()) CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Mobile number does not exist");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    verifyOTPDialog.dismiss();
                }
            });
            verifyOTPDialog.show();

            // Widens the dialog to six sevenths of the screen after showing it; on a
            // 1080-pixel-wide screen, 6 times 1080 divided by 7 gives 925 in integer arithmetic.
            int width = getResources().getDisplayMetrics().widthPixels;
            verifyOTPDialog.getWindow().setLayout(6 * width / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else if (keyToIdentifyTheCall.contains(E2EConstants.VERIFY_OTP)) {
            if (result != null && !result.trim().equals("")) {
                try {
                    JSONObject response = new JSONObject(result);
                    if (response.has("isOTPVerified")) {
                        String message = response.getString("message").trim();
                        boolean isOTPVerfied = response.getBoolean("isOTPVerified");
                        // Failure needs both a false flag and a message other than the one
                        // compared here after trimming; a true flag or that message counts as
                        // verified.
                        if (!isOTPVerfied && !message.equals("OTP  verified")) {
                            if(isVisible()) CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, statusCode + " " + message);
                            layoutDecisionEngine.setVisibility(View.GONE);
                        } else {
                            layoutDecisionEngine.setVisibility(View.VISIBLE);

                            try {
                                JSONObject updateLeadStatus = new JSONObject();
                                // policyCheck3Initiated is set before the request goes out, so the
                                // reply to this status update can be recognised.
                                updateLeadStatus.put("applicationStatus", "initiatepolicycheck3");
                                updateLeadStatus.put("leadId", leadId);
                                updateLeadStatus.put("WorkFlowName", MyQueueLevel1Fragment.workflowDynamic);
                                updateLeadStatus.put("Remarks", "initiate policyCheck3");
                                policyCheck3Initiated = true;
                                ServerAPIWrapper.updateLeadStatus(context, updateLeadStatus.toString(), this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if(isVisible()) CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, statusCode + " " + message);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (keyToIdentifyTheCall.contains(E2EConstants.INITIATE_CONDITIONAL_APPROVAL)) {
            if (result != null && !result.trim().equals("")) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Only the status applicationapproved counts as approval; any other status, a
                    // missing key, a parse failure or a blank reply shows the decline dialog.
                    if (object.has("applicationStatus")) {
                        String message = object.getString("applicationStatus");

                        if (message.equals("applicationapproved")) {
                            if(isVisible()) CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, statusCode + " Application Approved");
                            openInitiateConditionalApproval(true);
                        } else {
                            if(isVisible()) CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, statusCode + " " + message);
                            openInitiateConditionalApproval(false);
                        }
                    } else {
                        openInitiateConditionalApproval(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    openInitiateConditionalApproval(false);
                }
            } else {
                if(isVisible()) CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Unable to approve application");
                openInitiateConditionalApproval(false);
            }
        }
    }

    /**
     * Raises the upload button's alpha and enables it. Its visibility is not changed here, so the
     * GONE set in assignIdsToViews stays.
     */
    private void enableUploadMedia() {
        uploadDocsButton.setAlpha(1f);
        uploadDocsButton.setEnabled(true);
        uploadDocsButton.setClickable(true);
    }

    private void enableProceedWithApplicationProcessing(){
        proceedWithApplicationProcessing.setAlpha(1f);
        proceedWithApplicationProcessing.setEnabled(true);
        proceedWithApplicationProcessing.setClickable(true);
    }

    /**
     * Sets deleteJSONCardData, then locks each card-type radio button and the companion-card check
     * box that exist. The selected-card field is cast without a null check, so it must be in the
     * form.
     */
    private void disableCardFields() {
        deleteJSONCardData = true;
        disableRadioButton("New");
        disableRadioButton("Existing");
        disableRadioButton("Upgrade");
        disableRadioButton("Downgrade");
        disableRadioButton("New Card");

        ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).setEnabled(false);
        ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).setClickable(false);

        if (parentLayout.findViewWithTag("orderCampanionCard") != null) {
            ((CheckBox) parentLayout.findViewWithTag("orderCampanionCard")).setEnabled(false);
            ((CheckBox) parentLayout.findViewWithTag("orderCampanionCard")).setClickable(false);
        }
    }

    /**
     * Tags that have no view in the form are skipped.
     */
    private void disableRadioButton(String tag) {
        if (parentLayout.findViewWithTag(tag) != null) {
            ((RadioButton) parentLayout.findViewWithTag(tag)).setEnabled(false);
            ((RadioButton) parentLayout.findViewWithTag(tag)).setClickable(false);
        }
    }

    /**
     * Checks parentLayout and the tag first, so it does nothing before the form exists or when the
     * template has no companion card.
     */
    private void disableCompanionCardSpinner() {
        if (parentLayout != null && parentLayout.findViewWithTag("companionCard") != null) {
            ((Spinner) parentLayout.findViewWithTag("companionCard")).setEnabled(false);
            ((Spinner) parentLayout.findViewWithTag("companionCard")).setClickable(false);
        }
    }

    /**
     * Error handling for status-update replies; a success does nothing here. Status 400 lists the
     * field errors as the lead-save handling does, while 0, 404 and other codes also reset
     * jsonObject.
     */
    private void uploadLeadStatusResponse(String keyToIdentifyTheCall, String result, int statusCode) {
        if (statusCode == 0) {
            this.jsonObject = new JSONObject();
            if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
        } else if (statusCode != 200 && statusCode != 201) {
            if (statusCode == 400) {
                try {
                    String message;
                    TreeMap<String, String> map = new TreeMap<>();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        message = jsonObject.getString("message");
                        JSONObject modelState = jsonObject.getJSONObject("modelState");
                        Iterator<?> keys = modelState.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            try {
                                map.put(key, modelState.getJSONArray(key).get(0).toString());
                            } catch (JSONException e) {
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String textMessage = "One/more mandatory fields has an error\n";
                    for (String key : map.keySet()) {
                        textMessage += "\n* " + map.get(key);
                    }

                    if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + textMessage);
                } catch (Exception e) {
                }
            } else if (statusCode == 404) {
                this.jsonObject = new JSONObject();
                try {
                    if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                } catch (Exception e) {
                }
            } else {
                this.jsonObject = new JSONObject();
                if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        }
    }

    /**
     * On success, uploads are enabled, a status update may follow, and the uploaded-file records
     * are posted with leadId. The queue, local files and form are then cleared before navigating
     * by levelName. The records are turned into a JSON string before listDoc is cleared, so
     * clearing cannot change what was posted. leadSummary and updateappstatus also finish the
     * activity.
     */
    private void editLeadFlowMethod(String keyToIdentifyTheCall, String result, int statusCode) {
        if (statusCode == 0) {
            this.jsonObject = new JSONObject();
            if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
        } else if (statusCode != 200 && statusCode != 201) {
            if (statusCode == 400) {
                try {
                    String message;
                    TreeMap<String, String> map = new TreeMap<>();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        message = jsonObject.getString("message");
                        JSONObject modelState = jsonObject.getJSONObject("modelState");
                        Iterator<?> keys = modelState.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            try {
                                map.put(key, modelState.getJSONArray(key).get(0).toString());
                            } catch (JSONException e) {
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String textMessage = "One/more mandatory fields has an error\n";
                    for (String key : map.keySet()) {
                        textMessage += "\n* " + map.get(key);
                    }

                    if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + textMessage);
                } catch (Exception e) {
                }
            } else if (statusCode == 404) {
                this.jsonObject = new JSONObject();
                try {
                    if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                } catch (Exception e) {
                }
            } else {
                // Other error codes reset jsonObject and show an alert.
                this.jsonObject = new JSONObject();
                if(isVisible()) CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        } else {
            enableUploadMedia();
            callUpdateLeadStatusApi();

            if (listDoc != null && listDoc.size() > 0) {
                for (ProfileIdentifications ep : listDoc) {
                    ep.setTflexId(leadId);
                }
                ProfileIdentificationCreate createlisDoc = new ProfileIdentificationCreate();
                createlisDoc.setProfileIdentifications(listDoc);
                createlisDoc.setLeadId(leadId);
                createlisDoc.setDocumentStatus("completed");

                String json = new Gson().toJson(createlisDoc);


                ServerAPIWrapper.postUploadDocs(context, json, currentFragmentContext);
            }

            documentPojos.clear();
            clearDocuments();
            listDoc.clear();
            parentLayout.removeAllViewsInLayout();
            parentLayout.removeAllViews();
            E2EConstants.LEVEL_INDICATOR = 3;
            otpVerification.setAlpha(1f);
            otpVerification.setEnabled(true);
            otpVerification.setClickable(true);
            if (levelName.equals("level1")) {
                if(isVisible()) CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead(Level-3) details saved successfully.");
                ((MyQueue) getActivity()).setPage(0);
            } else if (levelName.equals("level2")) {
                if(isVisible()) CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead(Level-3) details saved successfully.");
                ((MyQueue) getActivity()).setPage(1);
            } else if (levelName.equals("leadSummary")) {
                if(isVisible()) CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead(Level-3) details saved successfully.");
                startActivity(new Intent(context, MyQueueSummaryActivity.class));
                getActivity().finish();

            } else if (levelName.equals("updateappstatus")) {
                if(isVisible()) CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead(Level-2) details saved successfully.");
                Intent intent = new Intent(activity, UpdateApplicationStatusActivity.class);
                Bundle extras = new Bundle();
                extras.putString("leadID", MyQueueSummaryActivity.myLeadID);
                extras.putString("appStatus", MyleadsSummaryActivity.myAppStatus);
                intent.putExtras(extras);
                startActivity(intent);
                getActivity().finish();
            }
        }
    }

    /**
     * Sends Loggedin with today's date only when the stored status is Level2Submitted, ignoring
     * case; the lead-by-id reply writes that stored status.
     */
    private void callUpdateLeadStatusApi() {
        if (leadId != null && !TextUtils.isEmpty(leadId)) {
            SharedPreferences pref = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            String appStatus = pref.getString("ApplicationStatus", "");
            if (appStatus.equalsIgnoreCase("Level2Submitted")) {
                ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus("Loggedin", "", "", DateHelper.currentDate(), "", leadId, MyQueueLevel1Fragment.workflowDynamic), currentFragmentContext);
            }
        }
    }

    private void setRadioButtonSelection(String tag) {
        if (parentLayout.findViewWithTag(tag) != null) {
            ((RadioButton) parentLayout.findViewWithTag(tag)).setChecked(true);
            ((RadioButton) parentLayout.findViewWithTag(tag)).setChecked(true);
        }
    }

    /**
     * Only the string true becomes yes; the string false and every other value, a JSON boolean
     * included, become no. A missing key is left out.
     */
    private void switchBooleanValue(JSONObject jsonObject, String key) {
        try {
            if (jsonObject.has(key)) {
                if (jsonObject.get(key).equals("true")) {
                    jsonObject.put(key, "yes");
                } else if (jsonObject.get(key).equals("false")) {
                    jsonObject.put(key, "no");
                } else {
                    jsonObject.put(key, "no");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A key holding a JSON null still counts as present.
     */
    private boolean checkIfKeyExists(JSONObject jsonObject, String key) {
        if (jsonObject.has(key)) {
            return true;
        }
        return false;
    }

    /**
     * Turns an empty string into a JSON null. getString on a JSON null returns the text null, so
     * an existing null stays as it is.
     */
    private void checkNullOrEmptyJSONString(JSONObject jsonObject, String key) {
        if (jsonObject.has(key)) {
            try {
                if (jsonObject.getString(key).equals(""))
                    jsonObject.put(key, JSONObject.NULL);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The reverse step: a JSON null becomes an empty string, and other values stay.
     */
    private void checkNullOrEmptyJSONStringAndReverse(JSONObject jsonObject, String key) {
        if (jsonObject.has(key)) {
            try {
                if (jsonObject.isNull(key))
                    jsonObject.put(key, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the key when its value reads as an empty string or as the text null. Since getString
     * renders a JSON null as null, JSON nulls are removed too.
     */
    private void checkNullOrEmptyJSONStringAndRemove(JSONObject jsonObject, String key) {
        if (jsonObject.has(key)) {
            try {
                if (jsonObject.get(key) == null)
                    jsonObject.remove(key);
                else if (jsonObject.getString(key).equals("null") ||
                        jsonObject.getString(key).equals(""))
                    jsonObject.remove(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Also stores the string in levelData; an absent lead gives an empty string.
     */
    private String getDataFromViewLead() {
        SharedPreferences pref = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        levelData = pref.getString("myleadsummarydata", "");
        return levelData;
    }

    // Builds the current status request for the credit POC workflow.
    private String constructJson() {
        // The role comes from the first responsibility entry of the home profile; if any step
        // throws, the request holds whatever was accumulated before.
        JSONObject request = new JSONObject();
        try {
            request.accumulate("CurrentStatus", MyQueueSummaryActivity.myAppStatus);
            request.accumulate("WorkFlowStatus", "CreditPoc");
            request.accumulate("AccountabilityTypeId",
                    ((ResponsibilityInfos) HomeFragment.profileDetails.getResponsibilityInfos().get(0)).getRole());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request.toString();
    }

    private boolean isDataEdited() {
        SharedPreferences shared = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences sharedBefore = activity.getSharedPreferences("BeforeLevelData", Context.MODE_PRIVATE);
        for (CustomField field : dynamicCustFieldList) {
            try {
                if (sharedBefore.getString(field.getLabelId(), "")
                        .equals(shared.getString(field.getLabelId(), ""))) {
                    return true;
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return false;
    }

    // Shows the credit score success dialog and continues with the conditional approval.
    private void openCreditScoreGeneratedDialog() {
        // Conditional approval starts only when OK is tapped.
        View v = LayoutInflater.from(context).inflate(R.layout.yakeen_success, null);
        AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme)).setView(v).create();
        android.widget.Button okay = (android.widget.Button) v.findViewById(R.id.yakeenOkay);

        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                initiateConditionalApproval();
            }
        });

        CustomTextView message = (CustomTextView) v.findViewById(R.id.messageSuccess);

        String strGreen = "Credit Score retrieved successfully!.Please continue to process the application.";
        message.setText(strGreen);
        alert.show();
    }

    // Shows the result of the conditional approval.
    private void openInitiateConditionalApproval(boolean f) {
        // The failure dialog hides its cancel button and relabels retry as Okay; tapping it
        // alerts, opens Home and finishes this activity.
        if (f) {
            View v = LayoutInflater.from(context).inflate(R.layout.yakeen_success, null);
            AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme)).setView(v).create();
            android.widget.Button okay = (android.widget.Button) v.findViewById(R.id.yakeenOkay);

            okay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });

            CustomTextView message = (CustomTextView) v.findViewById(R.id.messageSuccess);

            String strGreen = "Congratulations. Your application is Approved. Please check your email for further details.";
            message.setText(strGreen);
            alert.show();
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.yakeen_failed, null);
            AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme)).setView(v).create();
            android.widget.Button cancel = (android.widget.Button) v.findViewById(R.id.yakennCancel);
            CustomTextView titleFailed = (CustomTextView) v.findViewById(R.id.titleFailed);
            titleFailed.setText("Sorry. Your application is Declined.");

            android.widget.Button retry = (android.widget.Button) v.findViewById(R.id.yakeenRetry);

            cancel.setVisibility(View.GONE);
            retry.setText("Okay");

            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Policy check failed at level 1");
                    startActivity(new Intent(context, Home.class));
                    getActivity().finish();
                }
            });

            alert.show();
        }
    }

    /**
     * Each time the fragment is marked visible, the existing-customer check runs again; with no
     * citizen id yet, it sends nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            isFragmentInForeground = true;
            checkExistingCustomer();
        } else {
            isFragmentInForeground = false;
        }
    }

}
