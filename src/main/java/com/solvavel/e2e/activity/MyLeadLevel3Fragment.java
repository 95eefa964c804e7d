/*
 * Drives the third level of a lead: it builds a form of dynamic fields from the level-3 lists in
 * UmeedLevelSeparateHelper, fills them from the lead summary cached in SharedPreferences, and on
 * navigation validates, saves, uploads attached files one at a time and posts an edit payload.
 * Every server reply comes back through onTaskCompleted, which branches on the task name and keeps
 * the flow going. For credit-card products the replies form chains: existing-customer check,
 * existing or eligible cards, dedupe check, then companion cards. A second chain runs OTP send and
 * verify, a status update, the credit-score dialog and then conditional approval. The callbacks
 * share state through fields such as jsonObject, leadId, citizenId, mobileNo, levelName,
 * documentPojos, listDoc and a few flags, so the order of replies matters.
 */
package com.solvavel.e2e.activity;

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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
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
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.adaptors.UmeedGenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.ButtonState;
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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Field verification fragment.
 */
public class MyLeadLevel3Fragment extends Fragment implements OnTaskCompleted,
        ExistingCardsCallback, EligibleCardsCallback, EligibleCardsCallbackSelection {
    private static final String LEVEL_ID = "L3";
    /**
     * Set in onAttach from the attaching context. onCreateView copies it into context, so both
     * fields refer to the same Activity and are null until the fragment is attached.
     */
    private Activity activity;
    private Context context;

    /**
     * Holds every dynamic field view; all findViewWithTag lookups in this class search only this
     * layout. assignIdsToViews also publishes it to UmeedLevelSeparateHelper.parentLayout.
     */
    private LinearLayout parentLayout;
    private LinearLayout headdingLayout;

    /**
     * These three lists are the shared static level-3 lists taken from UmeedLevelSeparateHelper in
     * creatingViewsInLayout, not copies, so changes such as setRequired(false) stay on the shared
     * objects. They are always passed together to the create, validate, save and fill helpers.
     */
    private List<CustomField> dynamicCustFieldList;
    private List<TextView> dynamicTextViewList;
    private List<Object> dynamicViewList;
    private List<File> residentListFile;
    private List<File> idListFile;

    private Button backButton;
    private Button forwardButton;
    private Button saveButton;
    private Button resetButton;
    public Button trailHistoryButton;
    public Button UpdateTrailButton;
    public Button fieldVerificationButton;
    private Button uploadDocsButton;
    public Button workflowHistoryButton;
    private Button previewDocumentsButton;
    public Button updatedocumentStatusButton;
    public Button updateappstatusButton;

    private ToggleButton logOut;
    private ImageView myBankLogo;

    private CustomTextView footerTV;


    private boolean isFromEkyc = false;
    private boolean isFromSave = false;
    private boolean isResidentFlag = false;
    private boolean isIdFlag = false;
    private boolean isImageFlag = false;
    private Button dashBoardButton, leadSummaryButton, levelOneButton,
            levelTwoButton, levelThreeButton, updateActionButton;
    /**
     * Rebuilt empty in checkAndUploadFiles before any upload. setDataForUploadDoucment adds one
     * entry per uploaded file, and editLeadFlowMethod stamps leadId on each entry and posts them
     * after a successful edit.
     */
    private List<ProfileIdentifications> listDoc;
    /**
     * Chooses the screen opened after the preview-document list arrives: 1 opens the preview
     * screen and 2 opens the upload screen. The preview and upload buttons both set it to 1.
     */
    public int gotoActivity;
    /**
     * Passed to every helper and alert in this class as the screen's tag and dialog title.
     */
    private static final String TAG = "Field Verification";
    private Button submitButton;
    /**
     * Navigation Flag to another level
     */
    private String navigateTo = "";

    /**
     * For all PreFillCustomer Data
     */
    private String levelData = "";

    /**
     * Dimmed and disabled unless the fetched lead status is exactly "LevelThreeSubmitted"; a
     * successful edit also enables it.
     */
    private CustomButton otpVerification;
    private AlertDialog sendOTPDialog;
    private AlertDialog verifyOTPDialog;

    /**
     * Read from the "myleadsummary" preferences in SetMyLeadLevel3View. It defaults to "" when
     * nothing is stored, and it is sent as the id in edit, OTP, card and approval requests.
     */
    private String leadId;
    private String subProductId;
    /**
     * Shared payload holder. It holds the lead reply from GET_LEAD_BY_ID, is replaced by the edit
     * payload from createJsonObject and sent by callToServerForOtp, and is written back as the
     * cached summary when UPDATE_LEAD succeeds. Several error paths reset it to an empty object.
     */
    public JSONObject jsonObject = new JSONObject();
    private JSONArray jsonArray;

    private View focus;

    private PreviewDocMain previewDoc = null;

    private List<ContractPaymentDoc> idListDoc = new ArrayList<>();
    private List<ContractPaymentDoc> residentListDoc = new ArrayList<>();

    /**
     * One entry per upload-media field, built by getListOfDocumentsFromPrefs. getListOfDocument
     * attaches files, deleteNullObjects drops entries without files, and uploadImageAndDocument
     * removes the head entry as each upload reply arrives.
     */
    private ArrayList<DocumentPojo> documentPojos = new ArrayList<>();

    public static String applicantName;
    public static String applicantNumber;
    private ArrayList<TemplateData> masterListLevel3;

    /**
     * Always this fragment. It is passed to ServerAPIWrapper as the callback so replies reach
     * onTaskCompleted, and it must be set before the first request, which assignIdsToViews does.
     */
    private Fragment currentFragmentContext;
    /**
     * Set by each navigation button just before checkAndUploadFiles. After a successful save it
     * decides where to go: "level1" and "level2" switch pages, "leadSummary" keeps the form and
     * opens the summary, and "updateAppStatus" opens the summary after a status update.
     */
    public String levelName;
    private Spinner spinnerDecisionEngine;
    private LinearLayout layoutDecisionEngine;
    private CustomButton proceedWithApplicationProcessing;
    private ImageView refreshExistingCards;

    private AlertDialog existingCardsDialog;
    private AlertDialog eligibleCardsDialog;
    private ExistingCardsAdapter existingCardsAdapter;
    private EligibleCardsAdapter eligibleCardsAdapter;

    /**
     * accountRef comes from cardSelected. citizenId and mobileNo come from the lead reply
     * (IqamaNumber, mobileNo). selectedCard and selectedCode come from getProductCode. Card and
     * OTP requests are skipped while citizenId or mobileNo is blank.
     */
    private String accountRef = "";
    private String citizenId = "";
    private String mobileNo = "";
    private String selectedCard = "";
    private String selectedCode = "";

    /**
     * Set when the lead is requested and cleared after the one checkExistingCustomer call made
     * from the lead reply, so a repeated lead reply does not check again.
     */
    private boolean callExistingCustomer = false;
    /**
     * Set just before the status update that follows a verified OTP. The UPDATE_LEAD_STATUS reply
     * then opens the credit-score dialog and clears the flag; otherwise that reply goes to
     * uploadLeadStatusResponse.
     */
    private boolean policyCheck3Initiated = false;
    /**
     * Tracks setUserVisibleHint. The lead reply starts the existing-customer check only while this
     * is true.
     */
    private boolean isFragmentInForeground = false;
    /**
     * Set by disableCardFields and never cleared in this class. While set, checkAndUploadFiles
     * makes three card fields optional, and createJsonObject blanks ServiceType and makes sure
     * customerType is present.
     */
    private boolean deleteJSONCardData = false;

    private ArrayList<PreviewDocProfile> documentPojos1 = new ArrayList<>();

    /**
     * Created in onCreateView and given this fragment as its eligible-cards callback, so
     * fetchEligibleCards can be called back from the helper.
     */
    private UmeedLevelSeparateHelper helper;

    /**
     * Appends three entries whose labels equal their values, giving positions 0 (placeholder), 1
     * and 2. setAdapter and checkAndUploadFiles rely on those positions. It appends to the list it
     * is given and returns that same list.
     */
    private ArrayList<Options> addOptions(ArrayList<Options> optionsList) {
        Options o = new Options();
        o.setValue("Please Select");
        o.setLabel("Please Select");
        optionsList.add(o);

        Options ficoBlazeOption = new Options();
        ficoBlazeOption.setValue("FICO Blaze");
        ficoBlazeOption.setLabel("FICO Blaze");
        optionsList.add(ficoBlazeOption);

        Options crifStrategyOption = new Options();
        crifStrategyOption.setValue("CRIF Strategy1");
        crifStrategyOption.setLabel("CRIF Strategy1");
        optionsList.add(crifStrategyOption);

        return optionsList;
    }

    /**
     * Binds every view by id and sets the starting state: some buttons are hidden, some dimmed,
     * the status and workflow buttons disabled, and the field-verification button enabled
     * according to the first responsibility's role.
     */
    @SuppressLint("NewApi")
    private void assignIdsToViews(View v) {

        // Set first because updateView, called later in onCreateView, already sends the lead
        // request with this as the callback.
        currentFragmentContext = this;
        focus = v.findViewById(R.id.focus);
        LinearLayout levelIndicaterTab = (LinearLayout) v.findViewById(R.id.levelIndicaterTab);
        levelIndicaterTab.setBackground(getResources().getDrawable(R.drawable.level3_tab));

        layoutDecisionEngine = (LinearLayout) v.findViewById(R.id.layout_decision_engine);
        spinnerDecisionEngine = (Spinner) v.findViewById(R.id.spn_choose_decision_engine);
        otpVerification = (CustomButton) v.findViewById(R.id.btn_otp_verification);
        proceedWithApplicationProcessing = (CustomButton) v.findViewById(R.id.btn_proceed_with_application_processing);
        refreshExistingCards = (ImageView) v.findViewById(R.id.img_refresh_existing_cards);

        myBankLogo = (ImageView) v.findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, getActivity());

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
        // Only lowers opacity to 0.6; these buttons are not disabled here.
        forwardButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);

        // Publishes the form container to a static field of the helper, so helper code works on
        // this fragment's layout.
        UmeedLevelSeparateHelper.parentLayout = parentLayout;
        //Respective Layout   is removed
        parentLayout.removeAllViewsInLayout();
        uploadDocsButton.setVisibility(View.GONE);

        trailHistoryButton = (Button) v.findViewById(R.id.trailHistoryButton);
        workflowHistoryButton = (Button) v.findViewById(R.id.workFlowHistoryId);

        UpdateTrailButton = (Button) v.findViewById(R.id.updateTrailBtn);
        updateappstatusButton = (Button) v.findViewById(R.id.updateapplicationStatus);
        updatedocumentStatusButton = (Button) v.findViewById(R.id.updatedocumentStatus);
        submitButton = (Button) v.findViewById(R.id.sbtButton);

        fieldVerificationButton = (Button) v.findViewById(R.id.fieldVerification);
        fieldVerificationButton.setVisibility(View.GONE);

        updateappstatusButton.setEnabled(false);
        // ButtonState.checkButtonState is called after each setEnabled, so the button's look
        // follows the enabled state just set.
        ButtonState.checkButtonState(activity, updateappstatusButton);
        updatedocumentStatusButton.setEnabled(false);
        ButtonState.checkButtonState(activity, updatedocumentStatusButton);
        // Only the first responsibility's role is checked, case-insensitively; a list with no
        // entries would throw here.
        if (HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole().
                equalsIgnoreCase("BankToBackEndInternalFOS")) {
            fieldVerificationButton.setEnabled(false);
        } else {
            fieldVerificationButton.setEnabled(true);

        }
        ButtonState.checkButtonState(activity, fieldVerificationButton);
        workflowHistoryButton.setEnabled(false);
        ButtonState.checkButtonState(activity, workflowHistoryButton);
        footerTV = (CustomTextView) v.findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV, activity);
    }

    /**
     * Calls the update lead status API when level 2 has been submitted
     */
    private void callUpdateLeadStatusApi() {
        // Runs after a successful edit. It posts the "Loggedin" status with today's date only when
        // leadId is not empty and the cached status equals "Level2Submitted" ignoring case; any
        // other status sends nothing.
        if (!TextUtils.isEmpty(leadId)) {
            SharedPreferences prefs = context.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            String lastStatus = prefs.getString("ApplicationStatus", "");
            if (lastStatus.equalsIgnoreCase("Level2Submitted")) {

                ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus("Loggedin", "", "",
                        DateHelper.currentDate(), "", leadId, MyLeadLevel1Fragment.workflowDynamic), this);
            }
        }

    }


    /**
     * Check files are available or not for upload
     */
    private void checkAndUploadFiles() {
        // Once the card fields are locked, the user cannot fill them, so customerType, ServiceType
        // and selectedNewOrExistingCard are made optional before validation. The change is made on
        // the shared CustomField objects and stays for later passes.
        if (deleteJSONCardData) {
            for (int i = 0; i < dynamicCustFieldList.size(); i++) {
                if (dynamicCustFieldList.get(i).getTag() != null) {
                    switch (dynamicCustFieldList.get(i).getTag()) {
                        case "customerType":
                            dynamicCustFieldList.get(i).setRequired(false);
                            break;
                        case "ServiceType":
                            dynamicCustFieldList.get(i).setRequired(false);
                            break;
                        case "selectedNewOrExistingCard":
                            dynamicCustFieldList.get(i).setRequired(false);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Required-field validation runs first, then data validation; failing either one stops
        // before anything is saved or sent.
        if (DataValidateHelper.validateRequiredFields(TAG, context, parentLayout,
                dynamicTextViewList, dynamicViewList, dynamicCustFieldList,
                getActivity().getLayoutInflater())) {
            if (DataValidateHelper.validateData(false, TAG, context, parentLayout,
                    dynamicTextViewList, dynamicViewList, dynamicCustFieldList,
                    getActivity().getLayoutInflater())) {
                //save the view data into shared preferences
                SharedPreferences sharedPreferences = activity.getSharedPreferences
                        ("LevelData", Context.MODE_PRIVATE);
                // The form is saved to the "LevelData" preferences before createJsonObject, which
                // reads each value back from there by label id.
                SaveDataHelper.save(sharedPreferences, TAG,
                        context, parentLayout,
                        dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, null);
                // A fresh list stops upload records from an earlier attempt from being posted
                // again with this one.
                listDoc = new ArrayList<>();
                // Order matters: getListOfDocument attaches files to matching entries first, then
                // deleteNullObjects removes entries without files, so only entries with something
                // to upload remain.
                getListOfDocument();
                deleteNullObjects();
                // Index 2 of the decision-engine spinner is the only choice accepted. Index 0 is
                // the placeholder and index 1 only shows a notice, so both end with this alert,
                // before any upload starts.
                if (spinnerDecisionEngine.getSelectedItemPosition() != 2) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Please select a decision engine type");
                } else if (documentPojos != null && documentPojos.size() > 0) {
                    // The loop breaks after the first entry, so only one upload starts here. Each
                    // later upload is started from uploadImageAndDocument when the previous reply
                    // arrives. With three files that means three posts in turn, and then the edit
                    // payload is sent.
                    for (DocumentPojo pojo : documentPojos) {
                        ServerAPIWrapper.postPayerDocuments(context, pojo.getFile(), currentFragmentContext);
                        break;
                    }
                } else {
                    // With nothing to upload, the payload is built and sent at once.
                    createJsonObject();
                    callToServerForOtp();
                }
            }
        }
    }

    /**
     * Returns the same as jsonObject.has(key).
     */
    private boolean checkIfKeyExists(JSONObject jsonObject, String key) {
        if (jsonObject.has(key)) {
            return true;
        }
        return false;
    }

    /**
     * Turns an empty string into JSON null. getString turns other value types into text, so only
     * values whose text is "" change; for example {"bankfaxNo":""} becomes {"bankfaxNo":null}.
     * Errors are printed and the key is left as it was.
     */
    private void checkNullOrEmptyJSONString(JSONObject jsonObject, String key) {
        if (jsonObject.has(key)) {
            try {
                if (jsonObject.getString(key).equals("")) {
                    jsonObject.put(key, JSONObject.NULL);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "true" or "false" under the given preference key so the matching card-purpose field
     * can be refilled. A null object, a null flag or an unknown key writes nothing, so any earlier
     * value for that key is kept.
     */
    private void checkTrueFalseInSharedPref(PurposeOfUsingtheCard purposeOfUsingtheCard, String key, SharedPreferences.Editor myEdit) {
        if (purposeOfUsingtheCard != null) {
            switch (key) {
                case "cashWithdrawal":
                    if (purposeOfUsingtheCard.getCashWithdrawal() != null) {
                        if ((Boolean) purposeOfUsingtheCard.getCashWithdrawal()) {
                            myEdit.putString(key, "true");
                        } else {
                            myEdit.putString(key, "false");
                        }
                    }
                    break;
                case "all":
                    if (purposeOfUsingtheCard.getAll() != null) {
                        if ((Boolean) purposeOfUsingtheCard.getAll()) {
                            myEdit.putString(key, "true");
                        } else {
                            myEdit.putString(key, "false");
                        }
                    }
                    break;
                case "travel":
                    if (purposeOfUsingtheCard.getTravel() != null) {
                        if ((Boolean) purposeOfUsingtheCard.getTravel()) {
                            myEdit.putString(key, "true");
                        } else {
                            myEdit.putString(key, "false");
                        }
                    }
                    break;
                case "personalPurchases":
                    if (purposeOfUsingtheCard.getPersonalPurchases() != null) {
                        if ((Boolean) purposeOfUsingtheCard.getPersonalPurchases()) {
                            myEdit.putString(key, "true");
                        } else {
                            myEdit.putString(key, "false");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Method to clear all documents uploaded
     */
    private void clearDocuments() {
        // Deletes from disk every file listed in E2EHelper.LIST_OF_LEAD_DOCUMENTS, then empties
        // that shared list. Any exception, such as a null path, stops the loop, and the list is
        // then not cleared.
        try {
            List<UploadDocumentPojo> listDocument = E2EHelper.LIST_OF_LEAD_DOCUMENTS;
            for (int i = 0; i < listDocument.size(); i++) {
                List<IdentificationDocType> list = listDocument.get(i).getIdentificationDocTypes();
                for (IdentificationDocType docType : list) {
                    File file = new File(docType.getFilePath());
                    file.delete();
                }
            }
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception e) {
            e.toString();
        }

    }

    /**
     * Alert Box - Confirmation before going to dashboard
     */

    private void confirmationAlertBox() {
        // On Yes it clears the "LevelData" and "L3" preferences, deletes the local documents and
        // opens Home. commit writes synchronously, so the clearing is done before Home starts. No
        // negative button is set.
        AlertDialog.Builder builder = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");
        builder.setPositiveButton("Yes", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        activity.getSharedPreferences(
                                "LevelData", Context.MODE_PRIVATE)
                                .edit().clear().commit();
                        activity.getSharedPreferences(
                                "L3", Context.MODE_PRIVATE)
                                .edit().clear().commit();

                        // Built before clearDocuments, but the activity starts only after the
                        // files are deleted.
                        Intent i = new Intent(context, Home.class);
                        clearDocuments();
                        startActivity(i);
                    }
                });
        AlertDialog alert = builder.create();
        HelperUtils.showColoredDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);
    }

    /**
     * Payload for the application-status button: the current status from MyleadsSummaryActivity, a
     * fixed workflow status and the first responsibility's role. accumulate on a new object acts
     * like put. If anything throws, the keys added so far are still returned.
     */
    private String constructJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("CurrentStatus", MyleadsSummaryActivity.myAppStatus);
            jsonObject.accumulate("WorkFlowStatus", "CreditPoc");
            jsonObject.accumulate("AccountabilityTypeId",
                    HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Builds the edit payload in the field jsonObject. The stored lead summary is read, and its
     * leadData (or the whole summary if there is none) becomes leadJson with ApplicationNumber
     * removed. Each form value saved in LevelData is then written over it. The result is wrapped
     * as leadData in a new top-level object. For credit-card products, top-level copies and
     * lead-side normalisations are added. Errors are printed, and jsonObject keeps whatever was
     * built so far.
     */
    private void createJsonObject() {
        SharedPreferences spSubmitted = activity.getSharedPreferences(
                "LevelData", Context.MODE_PRIVATE);
        jsonObject = new JSONObject();
        JSONObject leadJson = null;

        // The return value is not used here; the call only refreshes levelData, and the two lines
        // below read the preferences again.
        getDataFromViewLead();

        try {
            leadJson = new JSONObject(getDataFromViewLead());
            jsonObject = new JSONObject(getDataFromViewLead());
            // If the summary has no leadData wrapper, the whole summary is used as leadJson.
            // ApplicationNumber is removed only from the nested object.
            if (leadJson.has("leadData")) {
                leadJson = leadJson.getJSONObject("leadData");
                leadJson.remove("ApplicationNumber");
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

        for (CustomField c : dynamicCustFieldList) {
            try {
                // Each field's saved value is read from LevelData by label id; a field with no
                // saved value gives "".
                String data = spSubmitted.getString(c.getLabelId(), "");
                // Values shaped like dd-dd-dddd, for example "05-11-1990", are passed through
                // DateHelper.dateFormater before being written; anything else is written
                // unchanged.
                if (data.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    String date = DateHelper.dateFormater(data);
                    SaveDataHelper.createJsonObject(c.getLabelId(), date, c, leadJson);
                } else {
                    SaveDataHelper.createJsonObject(c.getLabelId(), data, c, leadJson);
                }
                // Email and mobile fields, matched ignoring case, are also written under the extra
                // keys "email" and "mobileno", so both spellings are in the payload.
                if (c.getLabelId().equalsIgnoreCase("emailID")) {
                    SaveDataHelper.createJsonObject(c.getLabelId(), data, c, leadJson);
                    SaveDataHelper.createJsonObject("email", data, c, leadJson);
                } else if (c.getLabelId().equalsIgnoreCase("mobileNumber")) {
                    SaveDataHelper.createJsonObject(c.getLabelId(), data, c, leadJson);
                    SaveDataHelper.createJsonObject("mobileno", data, c, leadJson);
                }
            } catch (Exception e) {

                // Errors are caught per field, so one bad field does not stop the others from
                // being written.
                e.getMessage();
            }
        }

        try {
            // A new top-level object replaces the earlier one, and the merged lead data from
            // SaveDataHelper.saveJsontoJson is placed under leadData.
            jsonObject = new JSONObject();
            jsonObject.put("leadData", SaveDataHelper.saveJsontoJson(leadJson, jsonObject));
            jsonObject.put("validationContext", "text");
            jsonObject.put("id", leadId);
            // CitizenId comes from uIDNumber when present, otherwise "", and is filled again from
            // IqamaNumber further down for card products.
            if (leadJson.has("uIDNumber")) {
                jsonObject.put("CitizenId", leadJson.get("uIDNumber"));
            } else
                jsonObject.put("CitizenId", "");
            // With org.json, putting a Java null removes the key, so this key does not appear in
            // the payload.
            jsonObject.put("NBFCLeadFIRDetailId", null);
            jsonObject.put("WorkFlowName", "lap");

        } catch (Exception e) {
            e.printStackTrace();
            // Returning here leaves jsonObject partly built and skips the card-specific steps.
            return;
        }

        JSONObject jsonObjectLead = null;
        try {
            // getJSONObject returns the stored instance, so every change to jsonObjectLead below
            // also changes leadData inside jsonObject.
            jsonObjectLead = jsonObject.getJSONObject("leadData");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            // Only credit-card products get these top-level copies and lead-side changes.
            if (MyleadsSummaryActivity.checkCreditCardProduct()) {
                if (jsonObjectLead.has("applicationSourceCode")) {
                    String applicationSourceCode = jsonObjectLead.get("applicationSourceCode").toString();
                    // Hyphens are removed, for example "AB-12-3" becomes "AB123". The same value
                    // is written at the top level here and inside leadData below.
                    jsonObject.put("applicationSourceCode", applicationSourceCode.replace("-", ""));
                } else {
                    jsonObject.put("applicationSourceCode", "");
                }

                if (jsonObjectLead.has("applicationSourceCode")) {
                    String applicationSourceCode = jsonObjectLead.get("applicationSourceCode").toString();
                    jsonObjectLead.put("applicationSourceCode", applicationSourceCode.replace("-", ""));
                } else {
                    jsonObjectLead.put("applicationSourceCode", "");
                }

                // An existing value is written back unchanged; a missing key gets a default.
                // Several blocks below follow this pattern.
                if (jsonObjectLead.has("AverageBankBalance")) {
                    jsonObjectLead.put("AverageBankBalance", jsonObjectLead.get("AverageBankBalance"));
                } else {
                    jsonObjectLead.put("AverageBankBalance", JSONObject.NULL);
                }
                if (jsonObjectLead.has("branchId")) {
                    jsonObject.put("branchId", jsonObjectLead.get("branchId"));
                } else {
                    jsonObject.put("branchId", "");
                }
                if (jsonObjectLead.has("CampaignName")) {
                    jsonObjectLead.put("CampaignName", jsonObjectLead.get("CampaignName"));
                } else {
                    jsonObjectLead.put("CampaignName", "");
                }
                // The lowercase lead key "campaignName" feeds the top-level "CampaignName"; the
                // capitalised lead key is handled separately above.
                if (jsonObjectLead.has("campaignName")) {
                    jsonObject.put("CampaignName", jsonObjectLead.get("campaignName"));
                } else {
                    jsonObject.put("CampaignName", "");
                }
                if (jsonObjectLead.has("campaignSource")) {
                    jsonObject.put("CampaignSource", jsonObjectLead.get("campaignSource"));
                } else {
                    jsonObject.put("CampaignSource", "");
                }
                if (jsonObjectLead.has("CampaignSource")) {
                    jsonObjectLead.put("CampaignSource", jsonObjectLead.get("CampaignSource"));
                } else {
                    jsonObjectLead.put("CampaignSource", "");
                }
                if (jsonObjectLead.has("areYouEmployed")) {
                    jsonObject.put("EmploymentType", jsonObjectLead.get("areYouEmployed"));
                } else {
                    jsonObject.put("EmploymentType", "");
                }
                if (jsonObjectLead.has("firstName")) {
                    jsonObject.put("FirstName", jsonObjectLead.get("firstName"));
                } else {
                    jsonObject.put("FirstName", "");
                }
                if (jsonObjectLead.has("employersName")) {
                    jsonObjectLead.put("employersName", jsonObjectLead.get("employersName"));
                } else {
                    jsonObjectLead.put("employersName", "");
                }
                if (jsonObjectLead.has("areYouEmployed")) {
                    jsonObjectLead.put("EmploymentType", jsonObjectLead.get("areYouEmployed"));
                } else {
                    jsonObjectLead.put("EmploymentType", "");
                }
                if (jsonObjectLead.has("IqamaNumber")) {
                    jsonObject.put("IqamaNumber", jsonObjectLead.get("IqamaNumber"));
                } else {
                    jsonObject.put("IqamaNumber", JSONObject.NULL);
                }
                if (jsonObjectLead.has("lastName")) {
                    jsonObject.put("LastName", jsonObjectLead.get("lastName"));
                } else {
                    jsonObject.put("LastName", "");
                }
                if (jsonObjectLead.has("monthlyIncomeInSAR")) {
                    jsonObject.put("MonthlySalary", jsonObjectLead.get("monthlyIncomeInSAR"));
                } else {
                    jsonObject.put("MonthlySalary", "");
                }
                // Months at the employer = years × 12 + months; for example years "3" and months
                // "5" give 41. "years" must be present with "months", and a non-numeric value
                // throws, which jumps to the outer catch and skips every step after it.
                if (jsonObjectLead.has("months")) {
                    int monthAtEmployerYears = Integer.parseInt(jsonObjectLead.get("years").toString());
                    int monthCount = Integer.parseInt(jsonObjectLead.get("months").toString());
                    int monthAtEmployer = 0;
                    monthAtEmployer = (monthAtEmployerYears * 12) + monthCount;
                    jsonObject.put("MonthsAtEmployer", monthAtEmployer);
                } else {
                    jsonObject.put("MonthsAtEmployer", "");
                }
                // Always true, because both branches above set MonthsAtEmployer, so
                // monthAtEmployer in leadData always mirrors it.
                if (jsonObject.has("MonthsAtEmployer")) {
                    jsonObjectLead.put("monthAtEmployer", jsonObject.get("MonthsAtEmployer"));
                } else {
                    jsonObjectLead.put("monthAtEmployer", "");
                }
                if (jsonObjectLead.has("email")) {
                    jsonObject.put("PrimaryEMail", jsonObjectLead.get("email"));
                } else {
                    jsonObject.put("PrimaryEMail", "");
                }
                if (jsonObjectLead.has("mobileNo")) {
                    jsonObject.put("PrimaryMobileNumber", jsonObjectLead.get("mobileNo"));
                } else {
                    jsonObject.put("PrimaryMobileNumber", "");
                }
                // Both StateId and city at the top level come from the lead's "city" value.
                if (jsonObjectLead.has("city")) {
                    jsonObject.put("StateId", jsonObjectLead.getString("city"));
                } else {
                    jsonObject.put("StateId", JSONObject.NULL);
                }
                if (jsonObjectLead.has("city")) {
                    jsonObject.put("city", jsonObjectLead.get("city"));
                } else {
                    jsonObject.put("city", "");
                }
                // Replaces the "text" set earlier with the lead's own validationContext, or "test"
                // when the lead has none.
                if (jsonObjectLead.has("validationContext")) {
                    jsonObject.put("validationContext", jsonObjectLead.get("validationContext"));
                } else {
                    jsonObject.put("validationContext", "test");
                }
                // Replaces "lap" with the lead's WorkFlowName, or "MainCardWF" when the lead has
                // none.
                if (jsonObjectLead.has("WorkFlowName")) {
                    jsonObject.put("WorkFlowName", jsonObjectLead.get("WorkFlowName"));
                } else {
                    jsonObject.put("WorkFlowName", "MainCardWF");
                }
                if (jsonObjectLead.has("ServiceType")) {
                    jsonObject.put("ServiceType", jsonObjectLead.get("ServiceType"));
                } else {
                    jsonObject.put("ServiceType", "");
                }
                if (jsonObjectLead.has("ProductId")) {
                    jsonObject.put("ProductId", jsonObjectLead.get("ProductId"));
                }
                if (jsonObjectLead.has("SubProductId")) {
                    jsonObject.put("SubProductId", jsonObjectLead.get("SubProductId"));
                }
                // Lowercases the status, for example "Married" becomes "married".
                if (jsonObjectLead.has("maritalStatus")) {
                    String maritalstatus = jsonObjectLead.get("maritalStatus").toString().toLowerCase();
                    jsonObjectLead.put("maritalStatus", maritalstatus);
                }
                // Overwrites the branchId set above with "region". get throws when region is
                // missing, which skips all the remaining steps.
                jsonObject.put("branchId", jsonObjectLead.get("region"));

                if (checkIfKeyExists(jsonObjectLead, "Age")) {
                    jsonObject.put("Age", jsonObjectLead.get("Age"));
                }


                // An empty CitizenId falls back to the lead's IqamaNumber.
                if (checkIfKeyExists(jsonObject, "CitizenId")) {
                    if (jsonObject.getString("CitizenId").equals("")) {
                        jsonObject.put("CitizenId", jsonObjectLead.get("IqamaNumber"));

                    }
                }


                // Empty strings for these keys are sent as JSON null.
                checkNullOrEmptyJSONString(jsonObjectLead, "bankAccountType");
                checkNullOrEmptyJSONString(jsonObjectLead, "bankfaxNo");
                checkNullOrEmptyJSONString(jsonObjectLead, "companionCard");
                checkNullOrEmptyJSONString(jsonObjectLead, "companionCard");
                // The string "true" becomes "yes"; any other value becomes "no".
                switchBooleanValue(jsonObjectLead, "optForDirectDebit");

                // An empty orderCampanionCard value is dropped from leadData.
                if (checkIfKeyExists(jsonObjectLead, "orderCampanionCard")) {
                    if (jsonObjectLead.getString("orderCampanionCard").equals("")) {
                        jsonObjectLead.remove("orderCampanionCard");
                    }
                }

                // A blank PrimaryEMail or PrimaryMobileNumber already in leadData is filled from
                // the top-level copy built above. Keys that are absent stay absent.
                if (checkIfKeyExists(jsonObjectLead, "PrimaryEMail")) {
                    if (jsonObjectLead.getString("PrimaryEMail").equals("")) {
                        jsonObjectLead.put("PrimaryEMail", jsonObject.get("PrimaryEMail"));
                    }
                }

                if (checkIfKeyExists(jsonObjectLead, "PrimaryMobileNumber")) {
                    if (jsonObjectLead.getString("PrimaryMobileNumber").equals("")) {
                        jsonObjectLead.put("PrimaryMobileNumber", jsonObject.get("PrimaryMobileNumber"));
                    }
                }


                // A blank ServiceType at either level takes the lead's selectService value when
                // there is one.
                if (checkIfKeyExists(jsonObjectLead, "ServiceType")) {
                    if (jsonObjectLead.getString("ServiceType").equals("")) {

                        if (checkIfKeyExists(jsonObjectLead, "selectService"))
                            jsonObjectLead.put("ServiceType", jsonObjectLead.get("selectService"));
                    }
                }

                if (checkIfKeyExists(jsonObject, "ServiceType")) {
                    if (jsonObject.getString("ServiceType").equals("")) {
                        if (checkIfKeyExists(jsonObjectLead, "selectService"))
                            jsonObject.put("ServiceType", jsonObjectLead.get("selectService"));

                    }
                }

                // Only the exact strings "true" and "false" are mapped, to "yes" and "no"; any
                // other value, including a Boolean, is left as is.
                if (jsonObjectLead.has("areYouExistingSAUDIAAlfursanMember")) {
                    if (jsonObjectLead.get("areYouExistingSAUDIAAlfursanMember").equals("true")) {
                        jsonObjectLead.put("areYouExistingSAUDIAAlfursanMember", "yes");
                    } else if (jsonObjectLead.get("areYouExistingSAUDIAAlfursanMember").equals("false")) {
                        jsonObjectLead.put("areYouExistingSAUDIAAlfursanMember", "no");
                    }
                }

                if (jsonObjectLead.has("ContactId")) {
                    jsonObject.put("ContactId", jsonObjectLead.get("ContactId"));
                } else {
                    jsonObject.put("ContactId", JSONObject.NULL);
                }

                // customerType "New" gives IsExistingCustomer false at both levels and "Existing"
                // gives true; any other value sets neither.
                if (checkIfKeyExists(jsonObjectLead, "customerType")) {
                    if (jsonObjectLead.getString("customerType").equals("New")) {
                        jsonObjectLead.put("IsExistingCustomer", false);
                        jsonObject.put("IsExistingCustomer", false);

                    } else if (jsonObjectLead.getString("customerType").equals("Existing")) {
                        jsonObjectLead.put("IsExistingCustomer", true);
                        jsonObject.put("IsExistingCustomer", true);

                    }

                }

                // Copies ApplicationStatus to the top level when missing; get throws if leadData
                // lacks it.
                if (!checkIfKeyExists(jsonObject, "ApplicationStatus")) {
                    jsonObject.put("ApplicationStatus", jsonObjectLead.get("ApplicationStatus"));
                }

                // The flat purpose keys are folded into one nested object: a "true" value becomes
                // TRUE, anything else becomes JSONObject.NULL, and each flat key is removed.
                // serializeNulls makes fields never set appear as null in the nested JSON.
                if (checkIfKeyExists(jsonObjectLead, "purposeOfUsingtheCard")) {
                    PurposeOfUsingtheCard tempPurposeOfUsingtheCard = new PurposeOfUsingtheCard();
                    if (checkIfKeyExists(jsonObjectLead, "personalPurchases")) {
                        if (jsonObjectLead.get("personalPurchases").equals("true")) {
                            tempPurposeOfUsingtheCard.setPersonalPurchases(Boolean.TRUE);
                        } else {
                            tempPurposeOfUsingtheCard.setPersonalPurchases(JSONObject.NULL);
                        }
                        jsonObjectLead.remove("personalPurchases");
                    }
                    if (checkIfKeyExists(jsonObjectLead, "travel")) {
                        if (jsonObjectLead.get("travel").equals("true")) {
                            tempPurposeOfUsingtheCard.setTravel(Boolean.TRUE);
                        } else {
                            tempPurposeOfUsingtheCard.setTravel(JSONObject.NULL);
                        }
                        jsonObjectLead.remove("travel");
                    }
                    if (checkIfKeyExists(jsonObjectLead, "cashWithdrawal")) {
                        if (jsonObjectLead.get("cashWithdrawal").equals("true")) {
                            tempPurposeOfUsingtheCard.setCashWithdrawal(Boolean.TRUE);
                        } else {
                            tempPurposeOfUsingtheCard.setCashWithdrawal(JSONObject.NULL);
                        }
                        jsonObjectLead.remove("cashWithdrawal");
                    }

                    if (checkIfKeyExists(jsonObjectLead, "all")) {
                        if (jsonObjectLead.get("all").equals("true")) {
                            tempPurposeOfUsingtheCard.setAll(Boolean.TRUE);
                        } else {
                            tempPurposeOfUsingtheCard.setAll(JSONObject.NULL);
                        }
                        jsonObjectLead.remove("all");
                    }
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    Gson gson = gsonBuilder.create();
                    jsonObjectLead.put("purposeOfUsingtheCard", new JSONObject(gson.toJson(tempPurposeOfUsingtheCard)));
                }
            }
            // Runs for every product. Only "LevelOneSubmitted" and "leveltwosubmitted", matched
            // with exact case, are moved on to "levelthreesubmitted"; other statuses are kept.
            if (leadJson.has("ApplicationStatus")) {
                if (leadJson.getString("ApplicationStatus").equals("LevelOneSubmitted")
                        || leadJson.getString("ApplicationStatus").equals("leveltwosubmitted")) {
                    leadJson.put("ApplicationStatus", "levelthreesubmitted");
                }
            }


            // MainCardApplicationStatus follows ApplicationStatus, including the change just made,
            // when both keys exist.
            if (leadJson.has("MainCardApplicationStatus") &&
                    leadJson.has("ApplicationStatus")) {
                leadJson.put("MainCardApplicationStatus", leadJson.get("ApplicationStatus"));
            }

            // With the card fields locked, ServiceType is blanked at both levels and customerType
            // is added as "" if missing, so the payload does not carry a card choice.
            if (deleteJSONCardData) {
                if (jsonObject.has("ServiceType")) {
                    jsonObject.put("ServiceType", "");
                }

                if (leadJson.has("ServiceType")) {
                    leadJson.put("ServiceType", "");
                }

                if (!leadJson.has("customerType")) {
                    leadJson.put("customerType", "");
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creating Views
     */
    private void creatingViewsInLayout() {
        // Rebuilds the form from the shared level-3 lists and then fills it. setDataToViews needs
        // the views created first, because it writes values into them.
        SharedPreferences sharedCustomFieldJsonL3 = activity.getSharedPreferences("L3", Context.MODE_PRIVATE);
        String customFieldJsonL3 = sharedCustomFieldJsonL3.getString("L3", "");
        parentLayout.removeAllViewsInLayout();
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel3;
        dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel3;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel3;

        // The helper's context is updated before the views are created with it.
        UmeedLevelSeparateHelper.updateContext(activity);
        DynamicViewHelper.creatingDynamicViews(TAG, context,
                parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList);

        //Set data to views
        setDataToViews();
    }

    /**
     * Sends the ID number and chosen card name and code for a duplicate-application check; nothing
     * is sent while citizenId is blank. The reply arrives as DEDUPE_CHECK.
     */
    private void dedupeCheck(String selectedCard, String selectedCode) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("IqamaNumber", citizenId);
            jsonObject.put("ProductName", selectedCard);
            jsonObject.put("ProductCode", selectedCode);

            if (!citizenId.trim().equals("")) {
                ServerAPIWrapper.dedupeCheck(context, jsonObject.toString(), currentFragmentContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes entries without files through the iterator, which avoids a
     * ConcurrentModificationException during the loop.
     */
    private void deleteNullObjects() {
        Iterator<DocumentPojo> itr = documentPojos.iterator();
        while (itr.hasNext()) {
            DocumentPojo s = itr.next();
            if (s.getFile() == null) {
                itr.remove();
            }
        }
    }

    /**
     * Sets deleteJSONCardData first, then locks the customer-type radio buttons, the selected-card
     * text field and, if present, the companion-card checkbox. Radio buttons missing from the
     * layout are skipped.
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

        if (((CheckBox) parentLayout.findViewWithTag("orderCampanionCard")) != null) {
            ((CheckBox) parentLayout.findViewWithTag("orderCampanionCard")).setEnabled(false);
            ((CheckBox) parentLayout.findViewWithTag("orderCampanionCard")).setClickable(false);
        }
    }

    /**
     * Does nothing before the layout exists or when no companion-card spinner was created.
     */
    private void disableCompanionCardSpinner() {
        if (parentLayout != null && ((Spinner) parentLayout.findViewWithTag("companionCard")) != null) {
            ((Spinner) parentLayout.findViewWithTag("companionCard")).setEnabled(false);
            ((Spinner) parentLayout.findViewWithTag("companionCard")).setClickable(false);
        }
    }

    /**
     * Disables and makes unclickable the radio button with this tag; a missing tag is skipped.
     */
    private void disableRadioButton(String tag) {
        if (((RadioButton) parentLayout.findViewWithTag(tag)) != null) {
            ((RadioButton) parentLayout.findViewWithTag(tag)).setEnabled(false);
            ((RadioButton) parentLayout.findViewWithTag(tag)).setClickable(false);
        }
    }

    /**
     * Edit Lead Flow Method
     */
    private void editLeadFlowMethod(String task, String result, int statusCode) {
        // 0 means no connection: the payload is reset and an alert shown. 200 or 201 runs the
        // success path. 400 lists field errors, 404 shows a not-found alert, and any other code
        // only resets the payload.
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                        statusCode + "" + "Couldn't establish internet connection.");
            }
        } else if (statusCode == 200 || statusCode == 201) {
            // Success enables the upload button and runs the conditional status update before the
            // documents are posted.
            enableUploadMedia();
            callUpdateLeadStatusApi();
            // Upload records were created with an empty TflexId, so the lead id is filled in here
            // before they are posted as one batch marked "completed".
            if (listDoc != null && listDoc.size() > 0) {
                for (ProfileIdentifications docs : listDoc) {
                    docs.setTflexId(leadId);
                }
                ProfileIdentificationCreate create = new ProfileIdentificationCreate();
                create.setProfileIdentifications(listDoc);
                create.setLeadId(leadId);
                create.setDocumentStatus("completed");
                Gson gson = new Gson();
                String json = gson.toJson(create);
                ServerAPIWrapper.postUploadDocs(context, json, currentFragmentContext);
            }
            // Local documents and the form are kept only when going to the summary; otherwise
            // files, records and views are cleared.
            if (!levelName.equals("leadSummary")) {
                documentPojos.clear();
                clearDocuments();
                listDoc.clear();
                parentLayout.removeAllViewsInLayout();
                parentLayout.removeAllViews();
            }

            // OTP verification becomes available once level 3 has been saved.
            E2EConstants.LEVEL_INDICATOR = 3;
            otpVerification.setAlpha(1);
            otpVerification.setEnabled(true);
            otpVerification.setClickable(true);

            if (levelName.equals("level1")) {
                if (isVisible()) {
                    CommonHelper.showCustomAlertSuccess(context, getActivity()
                                    .getLayoutInflater(), TAG,
                            "Lead(Level-3) details saved successfully.");
                }
                ((MyLeads) getActivity()).setPage(0);
            } else if (levelName.equals("level2")) {
                if (isVisible()) {
                    CommonHelper.showCustomAlertSuccess(context, getActivity()
                                    .getLayoutInflater(), TAG,
                            "Lead(Level-3) details saved successfully.");
                }
                ((MyLeads) getActivity()).setPage(1);

            } else if (levelName.equals("leadSummary")) {
                if (isVisible()) {
                    CommonHelper.showCustomAlertSuccess(context, getActivity()
                                    .getLayoutInflater(), TAG,
                            "Lead(Level-3) details saved successfully.");
                }
            }


        } else if (statusCode == 400) {

            try {
                // A TreeMap keeps the messages sorted by field key. For {"modelState":{"b":["B
                // bad"],"a":["A bad"]}} the alert lists "A bad" and then "B bad".
                TreeMap<String, String> treeMapError = new TreeMap<>();
                try {
                    JSONObject jsonObj = new JSONObject(result);

                    // getString throws when "message" is missing, which skips the modelState parse
                    // and leaves only the header line in the alert.
                    String failureMessage = jsonObj.getString("message");

                    JSONObject modelStateObj = jsonObj.getJSONObject("modelState");
                    Iterator<?> iterator = modelStateObj.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        try {

                            JSONArray jsonArray1 = modelStateObj.getJSONArray(key);

                            // Only the first message of each field's array is kept; keys whose
                            // value is not an array are skipped.
                            treeMapError.put(key, jsonArray1.get(0).toString());
                        } catch (JSONException ignored) {
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String edittextString = "One/more mandatory fields has an error\n";
                for (Iterator<String> iterator = treeMapError.keySet().iterator(); iterator.hasNext(); ) {
                    edittextString = edittextString + "\n* " + treeMapError.get(iterator.next());
                }
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + edittextString);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (statusCode == 404) {


            jsonObject = new JSONObject();
            try {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                }
            } catch (Exception e) {
            }


        } else {
            jsonObject = new JSONObject();
        }
    }

    /**
     * Makes the button fully opaque, enabled and clickable.
     */
    private void enableProceedWithApplicationProcessing() {
        proceedWithApplicationProcessing.setAlpha(1);
        proceedWithApplicationProcessing.setEnabled(true);
        proceedWithApplicationProcessing.setClickable(true);
    }

    private void enableUploadMedia() {
        uploadDocsButton.setAlpha(1);
        uploadDocsButton.setEnabled(true);
        uploadDocsButton.setClickable(true);
    }

    /**
     * Returns the cached status, or "" when none is stored.
     */
    private String getApplicationStatus() {
        String applicationStatus;
        SharedPreferences sharedPreferences = context.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        applicationStatus = sharedPreferences.getString("ApplicationStatus", "");
        return applicationStatus;
    }

    /**
     * Asks for the customer's existing cards by lead and ID number; nothing is sent while
     * citizenId is blank. The reply arrives as GET_EXISTING_CARDS.
     */
    private void getCards() {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("LeadID", leadId);
            jsonObject.put("IDNo", citizenId);

            if (!citizenId.trim().equals("")) {
                ServerAPIWrapper.getCards(context, jsonObject.toString(), currentFragmentContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * To Get The Data from View Lead
     */
    private String getDataFromViewLead() {
        // Also stores the string in levelData, which later readers depend on.
        SharedPreferences sharedPrefs = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        levelData = sharedPrefs.getString("myleadsummarydata", "");
        return levelData;
    }

    /**
     * Get Dynamic Views List
     */
    private void getDynamicViewsList() {
        // Parsing errors are swallowed, and the form is built whether or not this block succeeds.
        try {
            SharedPreferences sharedPrefs = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            levelData = sharedPrefs.getString("myleadsummarydata", "");
            MyLeadSummary myLeadSummary = new Gson().fromJson(levelData, MyLeadSummary.class);
            SharedPreferences sharedCustomFieldJsonL3 = activity.getSharedPreferences("L3", Context.MODE_PRIVATE);
            String customFieldJsonL3 = sharedCustomFieldJsonL3.getString("L3", "");
        } catch (Exception e) {
        }
        //create views in layout
        creatingViewsInLayout();
    }

    /**
     * Service type "N" needs only the ID number. Any other type also needs accountRef, which
     * cardSelected sets, so before an existing card is picked nothing is sent. The reply arrives
     * as GET_ELIGIBLE_CARDS.
     */
    private void getEligibleCards(String productId) {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("IDNo", citizenId);
            jsonObject.put("AccountRef", accountRef);
            jsonObject.put("LeadID", leadId);
            jsonObject.put("ServiceType", productId);

            if (!citizenId.trim().equals("")) {
                if (productId.equals("N")) {
                    ServerAPIWrapper.getEligibleCards(context, jsonObject.toString(), currentFragmentContext);
                } else {
                    if (!accountRef.trim().equals(""))
                        ServerAPIWrapper.getEligibleCards(context, jsonObject.toString(), currentFragmentContext);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one document entry per upload-media field from the helper's static list, using the
     * label name and label id. It appends, so calling it twice would duplicate entries.
     */
    private void getListOfDocumentsFromPrefs() {
        try {
            List<CustomField> customUploadDocView = UmeedLevelSeparateHelper.customFieldUploadMedia;
            for (int i = 0; i < customUploadDocView.size(); i++) {
                DocumentPojo pojo = new DocumentPojo();
                pojo.setProfileIdentificationTypeName(customUploadDocView.get(i).getLabelName());
                pojo.setProfileIdentificationTypeId(customUploadDocView.get(i).getLabelId());
                documentPojos.add(pojo);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    }

    /**
     * Sent from the credit-score dialog or the proceed button; nothing is sent for a blank leadId.
     * The reply arrives as INITIATE_CONDITIONAL_APPROVAL.
     */
    private void initiateConditionalApproval() {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("leadId", leadId);

            if (!leadId.trim().equals("")) {
                ServerAPIWrapper.initiateConditionalApproval(context, jsonObject.toString(), currentFragmentContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Check Data edited in level 3 or not
     */
    private boolean isDataEdited() {
        // Returns true as soon as one field's value in "BeforeLevelData" equals its value in
        // "LevelData", and false when none do or the field list is empty.
        SharedPreferences spSubmitted = activity.getSharedPreferences(
                "LevelData", Context.MODE_PRIVATE);
        SharedPreferences spBefore = activity.getSharedPreferences(
                "BeforeLevelData", Context.MODE_PRIVATE);
        for (CustomField c : dynamicCustFieldList) {
            try {
                if (spBefore.getString(c.getLabelId(), "").
                        equals(spSubmitted.getString(c.getLabelId(), ""))) {
                    return true;
                }
            } catch (Exception e) {

                e.getMessage();
            }
        }
        return false;
    }

    public static MyLeadLevel3Fragment newInstance() {
        return new MyLeadLevel3Fragment();
    }


    /**
     * Opened by the UPDATE_LEAD_STATUS reply after a verified OTP. Its button closes it and starts
     * conditional approval, which continues the chain.
     */
    private void openCreditScoreGeneratedDialog() {
        final View customlayout = LayoutInflater.from(context).inflate(R.layout.yakeen_success, null);
        final AlertDialog alert = new AlertDialog.Builder(
                new ContextThemeWrapper(context,
                        R.style.DialogTheme)).setView(customlayout).create();
        Button callYakeen = (Button) customlayout.findViewById(R.id.yakeenOkay);

        callYakeen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                alert.dismiss();
                initiateConditionalApproval();
            }
        });

        CustomTextView citizenIdError = (CustomTextView) customlayout.findViewById(R.id.messageSuccess);
        citizenIdError.setText("Credit Score retrieved successfully!.Please continue to process the application." );

        alert.show();
    }

    /**
     * Shows the approval or decline dialog. On decline, the button shows an alert, opens Home and
     * finishes the host activity.
     */
    private void openInitiateConditionalApproval(boolean success) {

        if (success) {
            final View customLayout = LayoutInflater.from(context).inflate(R.layout.yakeen_success, null);
            final AlertDialog alert = new AlertDialog.Builder(
                    new ContextThemeWrapper(context,
                            R.style.DialogTheme)).setView(customLayout).create();

            Button okButton = (Button) customLayout.findViewById(R.id.yakeenOkay);

            okButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    alert.dismiss();
                }
            });

            CustomTextView citizenIdError = (CustomTextView) customLayout.findViewById(R.id.messageSuccess);
            citizenIdError.setText("Congratulations. Your application is Approved. Please check your email for further details.");
            alert.show();
        } else {
            final View customLayout = LayoutInflater.from(context).inflate(R.layout.yakeen_failed, null);
            final AlertDialog alert = new AlertDialog.Builder(
                    new ContextThemeWrapper(context,
                            R.style.DialogTheme)).setView(customLayout).create();

            Button cancel = (Button) customLayout.findViewById(R.id.yakennCancel);
            CustomTextView titleFailed = (CustomTextView) customLayout.findViewById(R.id.titleFailed);
            titleFailed.setText("Sorry. Your application is Declined.");
            Button retry = (Button) customLayout.findViewById(R.id.yakeenRetry);
            cancel.setVisibility(View.GONE);
            retry.setText("Okay");
            retry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    alert.dismiss();
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG,
                            "Policy check failed at level 1");

                    Intent intent = new Intent(context, Home.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            });
            alert.show();
        }
    }

    /**
     * Set listeners to views
     */
    private void setActionToViews() {

        // Wires every button. Each navigation button sets levelName before checkAndUploadFiles,
        // because the save reply uses it to choose where to go.
        trailHistoryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TrailHistoryActivity.class);
                startActivity(intent);
            }
        });

        workflowHistoryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WorkFLowHistoryActivity.class);
                startActivity(intent);
            }
        });

        UpdateTrailButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, UpdateTrail.class);
                startActivity(intent);
            }
        });

        updateappstatusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply arrives as CURRENT_APP_STATUS, which posts the next status. Its reply
                // then goes to uploadLeadStatusResponse, where this levelName opens the summary.
                levelName = "updateAppStatus";
                String jsonCode = constructJson();
                ServerAPIWrapper.postCurrentStatus(activity, jsonCode.toString(), currentFragmentContext);
            }
        });

        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same path as the lead-summary button below.
                levelName = "leadSummary";
                checkAndUploadFiles();
            }
        });


        updatedocumentStatusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, UpdateDocumentStatusActivity.class);
                startActivity(intent);
            }
        });

        fieldVerificationButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, FieldVerificationActivity.class);
                startActivity(intent);
            }
        });


        // On press the logo dims. On release it is restored and opens the bank's web page if
        // online, or shows an alert. Returning true consumes these two events; other actions
        // return false.
        myBankLogo.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        myBankLogo.setAlpha(0.6f);

                        return true;
                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha(1f);
                        if (CommonHelper.isOnline(activity)) {
                            Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            startActivity(sendIntent);
                        } else {
                            if (isVisible()) {
                                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                                        "Need internet connection to complete this action.");
                            }
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        refreshExistingCards.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only credit-card products re-run the existing-customer check.
                if (MyleadsSummaryActivity.checkCreditCardProduct()) {
                    checkExistingCustomer();
                }
            }
        });


        logOut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(activity);
            }
        });

        dashBoardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmationAlertBox();
            }
        });

        leadSummaryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                levelName = "leadSummary";
                checkAndUploadFiles();
            }
        });

        levelOneButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                levelName = "level1";
                checkAndUploadFiles();
            }
        });
        levelTwoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                levelName = "level2";
                checkAndUploadFiles();
            }
        });

        updateActionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyLeadUpdateActionActivity.class);
                startActivity(intent);
            }
        });

        previewDocumentsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the current form to the "L3" file, which also caches the custom-field JSON
                // under the key "L3", then requests the document list with gotoActivity 1.
                SharedPreferences sharedPreferences = activity.getSharedPreferences(
                        "L3", Context.MODE_PRIVATE);
                SaveDataHelper.save(sharedPreferences, TAG,
                        context, parentLayout,
                        dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, null);
                if (CommonHelper.isOnline(context)) {
                    gotoActivity = 1;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("LeadId", leadId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ServerAPIWrapper.getPreviewDoc(context, jsonObject.toString(), currentFragmentContext);
                } else {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                    }
                }
            }
        });
        // Same as the preview button, also with gotoActivity 1, so the preview screen is opened.
        uploadDocsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("L3", Context.MODE_PRIVATE);
                SaveDataHelper.save(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, null);
                if (CommonHelper.isOnline(context)) {
                    gotoActivity = 1;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("LeadId", leadId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ServerAPIWrapper.getPreviewDoc(context, jsonObject.toString(), currentFragmentContext);
                } else {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                    }
                }
            }
        });

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        otpVerification.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the send-OTP dialog, pre-filled with the cached mobile number and ID
                // number.
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
                View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_otp_verification, null);

                builder.setView(view);
                sendOTPDialog = builder.create();

                CustomEditText et_MobileNumber = view.findViewById(R.id.mobile_number);
                CustomEditText et_citizenID = view.findViewById(R.id.citizen_id);
                ImageView btn_Close = view.findViewById(R.id.btn_close);
                CustomButton btn_Proceed = view.findViewById(R.id.btn_proceed);
                CustomButton btn_Cancel = view.findViewById(R.id.btn_cancel);
                CustomTextView resendOTP = view.findViewById(R.id.resend_otp);

                et_MobileNumber.setText(mobileNo);
                et_citizenID.setText(citizenId);

                btn_Close.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendOTPDialog.dismiss();
                    }
                });

                btn_Proceed.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Proceed sends the cached mobileNo, not the dialog text, under a fixed
                        // workflow name. Offline, nothing happens, and a blank number shows an
                        // alert. The reply arrives as SEND_OTP.
                        if (CommonHelper.isOnline(context)) {
                            try {
                                sendOTPDialog.dismiss();
                                JSONObject jsonObject = new JSONObject();
                                if (!mobileNo.trim().equals("")) {
                                    jsonObject.put("PhoneNo", mobileNo);
                                    jsonObject.put("UserId", leadId);
                                    jsonObject.put("WorkFlowName", "maincardwf");

                                    ServerAPIWrapper.sendOTP(context, jsonObject.toString(), currentFragmentContext);
                                } else {
                                    if (isVisible()) {
                                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Mobile number does not exist");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });

                // Resend sends the same request but leaves the dialog open.
                resendOTP.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonHelper.isOnline(context)) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                if (!mobileNo.trim().equals("")) {
                                    jsonObject.put("PhoneNo", mobileNo);
                                    jsonObject.put("UserId", leadId);
                                    jsonObject.put("WorkFlowName", "maincardwf");

                                    ServerAPIWrapper.sendOTP(context, jsonObject.toString(), currentFragmentContext);
                                } else {
                                    if (isVisible()) {
                                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Mobile number does not exist");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });

                btn_Cancel.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendOTPDialog.dismiss();
                    }
                });

                sendOTPDialog.show();
            }
        });

        proceedWithApplicationProcessing.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                initiateConditionalApproval();
            }
        });
    }

    private void setAdapter() {
        // Only position 1 reacts when picked, with a notice. checkAndUploadFiles later accepts
        // only position 2.
        ArrayList<Options> optionsList = new ArrayList<>();
        optionsList = addOptions(optionsList);

        if (optionsList.size() > 0) {
            UmeedGenericAdapter genericAdapter = new UmeedGenericAdapter(context, R.layout.spinnervalue, optionsList);
            spinnerDecisionEngine.setAdapter(genericAdapter);
            spinnerDecisionEngine.setClickable(true);
        }

        spinnerDecisionEngine.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

        spinnerDecisionEngine.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {

                if (position > 0) {
                    if (position == 1) {
                        if (isVisible()) {
                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Coming soon");
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
    }


    /**
     * after storing data -- set value
     */
    private void setDataToViews() {
        // Copies values from the cached summary into "LevelData" and then fills the views from
        // that file. The commit must come before DataInitializerHelper reads the preferences.
        SharedPreferences sharedPreferences = activity.getSharedPreferences(
                "LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEdit = sharedPreferences.edit();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(levelData);
        } catch (JSONException e) {
        }

        try {
            // Card-purpose flags from the nested object are written as "true" or "false" strings
            // under their own keys.
            if (jsonObject.has("purposeOfUsingtheCard")) {

                Gson gson = GsonUtil.getGson();
                String purposeOfUsingtheCardString = (jsonObject.get("purposeOfUsingtheCard").toString());
                PurposeOfUsingtheCard purposeOfUsingtheCard = gson.fromJson(purposeOfUsingtheCardString, PurposeOfUsingtheCard.class);


                checkTrueFalseInSharedPref(purposeOfUsingtheCard, "all", myEdit);
                checkTrueFalseInSharedPref(purposeOfUsingtheCard, "cashWithdrawal", myEdit);
                checkTrueFalseInSharedPref(purposeOfUsingtheCard, "personalPurchases", myEdit);
                checkTrueFalseInSharedPref(purposeOfUsingtheCard, "travel", myEdit);
            }

            // Each getString throws when its key is missing. That skips the later puts, but values
            // already put are still committed.
            String productName = jsonObject.getString("ProductName");
            subProductId = jsonObject.getString("SubProductName");
            myEdit.putString("ProductName", productName);
            myEdit.putString("SubProductName", subProductId);
            String applicantApplicationNo = "";
            String applicationNo = jsonObject.getString("ApplicationNumber");
            String firstName = jsonObject.getString("firstName");
            String lastName = jsonObject.getString("lastName");
            applicantApplicationNo = jsonObject.getString("applicant'sApplicationNo");
            myEdit.putString("applicant'sName", jsonObject.getString("applicant'sName"));
            myEdit.putString("applicant'sApplicationNo", applicantApplicationNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The level-3 fields are also copied from the summary by the helper.
        if (jsonObject != null) {
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(
                    UmeedLevelSeparateHelper.customFieldLevel3,
                    jsonObject, context, TAG);
        }
        myEdit.commit();
        DataInitializerHelper.setDataToView(sharedPreferences,
                TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, "myleads");
    }

    /**
     * after storing data -- set value----NEw Fields
     */
    private void setNewDataToViews() {
        // Maps summary keys to the form's preference keys, writing "" when a value is null or
        // missing; isNull is true for both. Nothing in this class calls it.
        SharedPreferences sharedPreferences = activity.getSharedPreferences(
                "LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor myEdit = sharedPreferences.edit();
        JSONObject jObject = null;
        try {
            jObject = new JSONObject(levelData);
        } catch (JSONException e) {
        }

        String data = "" + jObject;

        try {
            // MobileNumber is read without a check, so when it is missing the JSONException skips
            // every mapping below.
            myEdit.putString("mobileNumber", jObject.getString("MobileNumber"));
            if (!jObject.isNull("Email")) {
                myEdit.putString("emailID", jObject.getString("Email"));
            } else {
                myEdit.putString("emailID", "");
            }


            if (!jObject.isNull("xGender")) {
                myEdit.putString("gender", jObject.getString("xGender"));
            } else {
                myEdit.putString("gender", "");
            }


            if (!jObject.isNull("xFVCodeHome")) {
                // optString is used here, which returns "" rather than throwing.
                myEdit.putString("fVCodeHome", jObject.optString("xFVCodeHome"));
            } else {
                myEdit.putString("fVCodeHome", "");
            }
            if (!jObject.isNull("xFVMailWork")) {
                myEdit.putString("fVMailWork", jObject.getString("xFVMailWork"));
            } else {
                myEdit.putString("fVMailWork", "");
            }

            if (!jObject.isNull("xCRMID")) {
                myEdit.putString("cRMID", jObject.getString("xCRMID"));
            } else {
                myEdit.putString("cRMID", "");
            }

            if (!jObject.isNull("xFVMailHomeAddress")) {
                myEdit.putString("fVMailHomeAddress", jObject.getString("xFVMailHomeAddress"));
            } else {
                myEdit.putString("fVMailHomeAddress", "");
            }
            if (!jObject.isNull("FirstName")) {
                myEdit.putString("customerName", jObject.getString("FirstName"));
            } else {
                myEdit.putString("customerName", "");
            }

            if (!jObject.isNull("xNewLoanAmountRequired")) {
                myEdit.putString("newLoanAmountRequired(inVND)", jObject.getString("xNewLoanAmountRequired"));
            } else {
                myEdit.putString("newLoanAmountRequired(inVND)", "");
            }

            if (!jObject.isNull("xEmployerAddress")) {
                myEdit.putString("employer'sAddress", jObject.getString("xEmployerAddress"));
            } else {
                myEdit.putString("employer'sAddress", "");
            }

            if (!jObject.isNull("yFieldVerificationType")) {
                myEdit.putString("fieldVerificationType", jObject.getString("yFieldVerificationType"));
            } else {
                myEdit.putString("fieldVerificationType", "");
            }

            if (!jObject.isNull("ApplicationNumber")) {
                myEdit.putString("applicationNumber", jObject.getString("ApplicationNumber"));
            } else {
                myEdit.putString("applicationNumber", "");
            }

            if (!jObject.isNull("visitType")) {
                myEdit.putString("visitType", jObject.getString("visitType"));
            } else {
                myEdit.putString("visitType", "");
            }

            if (!jObject.isNull("proofObtained")) {
                myEdit.putString("proofObtained", jObject.getString("proofObtained"));
            } else {
                myEdit.putString("proofObtained", "");
            }

            if (!jObject.isNull("documentsObtained&Verified")) {
                myEdit.putString("documentsObtained&Verified", jObject.getString("documentsObtained&Verified"));
            } else {
                myEdit.putString("documentsObtained&Verified", "");
            }

            if (!jObject.isNull("observation:EaseOfLocatingAddress")) {
                myEdit.putString("observation:EaseOfLocatingAddress", jObject.getString("observation:EaseOfLocatingAddress"));
            } else {
                myEdit.putString("observation:EaseOfLocatingAddress", "");
            }

            if (!jObject.isNull("xPegaApplicationId")) {
                myEdit.putString("pegaApplicationID", jObject.getString("xPegaApplicationId"));
            } else {
                myEdit.putString("pegaApplicationID", "");
            }

            if (!jObject.isNull("xFECreditCampaignName")) {
                myEdit.putString("campaignName", jObject.getString("xFECreditCampaignName"));
            } else {
                myEdit.putString("campaignName", "");
            }

            if (!jObject.isNull("xVtigerStatus")) {
                myEdit.putString("vtigerStatus", jObject.getString("xVtigerStatus"));
            } else {
                myEdit.putString("vtigerStatus", "");
            }

            if (!jObject.isNull("yMeetingDate")) {
                myEdit.putString("meetingDate", jObject.getString("yMeetingDate"));
            } else {
                myEdit.putString("meetingDate", "");
            }
            if (!jObject.isNull("yMeetingTime")) {
                myEdit.putString("meetingTime", jObject.getString("yMeetingTime"));
            } else {
                myEdit.putString("meetingTime", "");
            }

            if (!jObject.isNull("xRemarksTSA")) {
                myEdit.putString("remarksTSA", jObject.getString("xRemarksTSA"));
            } else {
                myEdit.putString("remarksTSA", "");
            }

            if (!jObject.isNull("xIDNumber")) {
                myEdit.putString("iD#", jObject.getString("xIDNumber"));
            } else {
                myEdit.putString("iD#", "");
            }

            if (!jObject.isNull("xCity")) {
                myEdit.putString("city", jObject.getString("xCity"));
            } else {
                myEdit.putString("city", "");
            }
            if (!jObject.isNull("xAddress")) {
                myEdit.putString("address", jObject.getString("xAddress"));
            } else {
                myEdit.putString("address", "");
            }

            if (!jObject.isNull("xEmployerName")) {
                myEdit.putString("employer'sName", jObject.getString("xEmployerName"));
            } else {
                myEdit.putString("employer'sName", "");
            }
            if (!jObject.isNull("xMonthlyIncome")) {
                myEdit.putString("monthlyIncome(inVND)", jObject.getString("xMonthlyIncome"));
            } else {
                myEdit.putString("monthlyIncome(inVND)", "");
            }

            if (!jObject.isNull("xExpensesPerMonth")) {
                myEdit.putString("expenses:PerMonth(inVND)", jObject.getString("xExpensesPerMonth"));
            } else {
                myEdit.putString("expenses:PerMonth(inVND)", "");
            }

            if (!jObject.isNull("xTotalFamilyIncome")) {
                myEdit.putString("monthlyFamilyIncome", jObject.getString("xTotalFamilyIncome"));
            } else {
                myEdit.putString("monthlyFamilyIncome", "");
            }

            if (!jObject.isNull("xDSACode")) {
                myEdit.putString("dSACode", jObject.getString("xDSACode"));
            } else {
                myEdit.putString("dSACode", "");
            }

            if (!jObject.isNull("xDSAINCharge")) {
                myEdit.putString("dSAIncharge", jObject.getString("xDSAINCharge"));
            } else {
                myEdit.putString("dSAIncharge", "");
            }

            if (!jObject.isNull("xLeadSource")) {
                myEdit.putString("leadSource", jObject.getString("xLeadSource"));
            } else {
                myEdit.putString("leadSource", "");
            }

            if (!jObject.isNull("xRemeetingDate")) {
                myEdit.putString("remeetingDate", jObject.getString("xRemeetingDate"));
            } else {
                myEdit.putString("remeetingDate", "");
            }
            if (!jObject.isNull("xRemeetingTime")) {
                myEdit.putString("remeetingTime", jObject.getString("xRemeetingTime"));
            } else {
                myEdit.putString("remeetingTime", "");
            }
            if (!jObject.isNull("xNewLoanAmountRequired")) {
                myEdit.putString("newLoanAmountRequired(inVND)", jObject.getString("xNewLoanAmountRequired"));
            } else {
                myEdit.putString("newLoanAmountRequired(inVND)", "");
            }
            if (!jObject.isNull("xOfficeAddressPhoneNo")) {
                myEdit.putString("officeAddressPhoneNo.", jObject.getString("xOfficeAddressPhoneNo"));
            } else {
                myEdit.putString("officeAddressPhoneNo.", "");
            }

            if (!jObject.isNull("xFVCodeWork")) {
                myEdit.putString("fVCodeWork", jObject.getString("xFVCodeWork"));
            } else {
                myEdit.putString("fVCodeWork", "");
            }


        } catch (JSONException e) {

        }
        // Uses the helper's customFieldLevel list, not the level-3 list used in setDataToViews.
        if (jObject != null) {
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(
                    UmeedLevelSeparateHelper.customFieldLevel,
                    jObject, context, TAG);
        }

        myEdit.commit();
        //setting labels to views
        DataInitializerHelper.setDataToView(sharedPreferences,
                TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, "myleads");
    }

    /**
     * Checks the radio button with this tag when it exists; a missing tag is ignored.
     */
    private void setRadioButtonSelection(String tag) {
        if (((RadioButton) parentLayout.findViewWithTag(tag)) != null) {
            ((RadioButton) parentLayout.findViewWithTag(tag)).setChecked(true);
            ((RadioButton) parentLayout.findViewWithTag(tag)).setChecked(true);
        }
    }

    /**
     * Only the string "true" becomes "yes"; every other value, including "false", becomes "no".
     * Missing keys are left alone.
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
     * Handles one upload reply. Status 0 shows a connection alert, and codes other than 200 or 201
     * show an error, which stops the chain.
     */
    private void uploadImageAndDocument(String result, int statusCode) {
        if (statusCode == 0) {
            if (isVisible()) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "" + "Couldn't establish internet connection.");
            }

        } else if (statusCode == 200 || statusCode == 201) {
            if (documentPojos != null && documentPojos.size() > 0) {
                ContractPaymentDoc contractPaymentDoc = null;
                try {
                    // The reply is read as an array, and the first element's fileName and path are
                    // kept.
                    JSONObject jsonObject = new JSONArray(result).getJSONObject(0);
                    contractPaymentDoc = new ContractPaymentDoc();
                    contractPaymentDoc.setFileName(jsonObject.getString("fileName"));
                    contractPaymentDoc.setPath(jsonObject.getString("path"));
                } catch (Exception e) {
                }
                try {
                    DocumentPojo documentPojo = documentPojos.get(0);

                    // The head entry is removed whether or not the reply was parsed. The next
                    // upload is posted only when it was.
                    documentPojos.remove(0);

                    if (contractPaymentDoc != null) {
                        setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(),
                                documentPojo.getProfileIdentificationTypeId(), 1);
                        // The loop posts only the next remaining entry. With three files: reply 1
                        // leaves two and posts file 2, reply 2 leaves one and posts file 3, and
                        // reply 3 leaves none.
                        for (DocumentPojo documentPojo1 : documentPojos) {
                            ServerAPIWrapper.postPayerDocuments(activity, documentPojo1.getFile(), currentFragmentContext);
                            break;
                        }
                    }
                } catch (Exception e) {

                }
                // Once the list is empty, the payload is built and sent.
                if (documentPojos == null || documentPojos.isEmpty()) {
                    createJsonObject();
                    callToServerForOtp();
                }
            }

        } else {
            if (isVisible()) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                        statusCode + " Unknown Error. Contact Administrator. ");
            }
        }
    }

    private void uploadLeadStatusResponse(String task, String result, int statusCode) {
        // Handles the UPDATE_LEAD_STATUS reply outside the OTP path. On 200 or 201 it opens the
        // summary only for the "updateAppStatus" flow. Other codes follow the same error handling
        // as the edit reply, with a visible alert for unknown codes.
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                        statusCode + "" + "Couldn't establish internet connection.");
            }
        } else if (statusCode == 200 || statusCode == 201) {
            if (levelName.equals("updateAppStatus")) {
                startActivity(new Intent(context, MyleadsSummaryActivity.class));
            }

        } else if (statusCode == 400) {
            try {
                // Builds the field-error list sorted by key, first message per field, as in the
                // edit reply handler.
                TreeMap<String, String> treeMapError = new TreeMap<>();
                try {
                    JSONObject jsonObj = new JSONObject(result);

                    String failureMessage = jsonObj.getString("message");

                    JSONObject modelStateObj = jsonObj.getJSONObject("modelState");
                    Iterator<?> iterator = modelStateObj.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        try {

                            JSONArray jsonArray1 = modelStateObj.getJSONArray(key);

                            treeMapError.put(key, jsonArray1.get(0).toString());
                        } catch (JSONException ignored) {
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String edittextString = "One/more mandatory fields has an error\n";
                for (Iterator<String> iterator = treeMapError.keySet().iterator(); iterator.hasNext(); ) {
                    edittextString = edittextString + "\n* " + treeMapError.get(iterator.next());
                }
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + edittextString);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (statusCode == 404) {


            jsonObject = new JSONObject();
            try {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                }
            } catch (Exception e) {
            }


        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * View Lead By ID for Level 3
     */
    public void SetMyLeadLevel3View() {
        // The lead request is asynchronous, so the form is first built from the summary already
        // cached. The reply later refreshes that cache and the card and OTP state.
        SharedPreferences preferences = activity.getSharedPreferences(
                "myleadsummary", Context.MODE_PRIVATE);
        leadId = preferences.getString("leadid", "");
        // callExistingCustomer is armed before the request, so its reply can run the
        // existing-customer check once.
        if (leadId != null) {
            callExistingCustomer = true;
            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
        }
        //GetDynamic Views List
        getDynamicViewsList();

        //set listeners to view
        setActionToViews();

        SharedPreferences spSubmitted = activity.getSharedPreferences(
                "LevelData", Context.MODE_PRIVATE);
        // The lead id is stored in "LevelData" so it is saved with the form data.
        SharedPreferences.Editor editor = spSubmitted.edit();
        editor.putString("id", leadId);
        editor.commit();

        // Built last, from the upload-media fields, ready for getListOfDocument when saving.
        getListOfDocumentsFromPrefs();
    }

    public void callToServerForOtp() {
        // Despite its name, this sends the edit payload. It adds the id, caches the JSON in
        // "myLeadLevelData", then posts it to the card-product edit endpoint or the general one.
        // Both replies go to editLeadFlowMethod.
        if (leadId != null) {
            try {
                jsonObject.put("id", leadId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        SharedPreferences myLeadLevelSaved = activity.getSharedPreferences("myLeadLevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = myLeadLevelSaved.edit();
        editor.putString("myLeadLevelJson", jsonObject.toString());
        editor.commit();

        if (MyleadsSummaryActivity.checkCreditCardProduct()) {
            ServerAPIWrapper.editLeadUmeedL3(context, jsonObject.toString(), currentFragmentContext);

        } else {
            ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString(), currentFragmentContext);

        }


    }

    /**
     * Called by the existing-cards adapter. It keeps the chosen account reference, closes the
     * dialog and prompts for a service, whose choice later needs accountRef to fetch eligible
     * cards.
     */
    @Override
    public void cardSelected(int position, String accountRef) {
        existingCardsAdapter.notifyDataSetChanged();
        this.accountRef = accountRef;
        existingCardsDialog.dismiss();
        if (isVisible()) {
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Please Select Service");
        }
    }

    /**
     * Called when the page becomes visible, from the refresh icon and from the lead reply. Nothing
     * is sent while citizenId is blank, which is the case before the lead reply arrives. The reply
     * arrives as CHECK_EXISTING_CUSTOMER.
     */
    public void checkExistingCustomer() {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("IDNo", citizenId);

            if (!citizenId.trim().equals("")) {
                ServerAPIWrapper.checkExistingCustomer(context, jsonObject.toString(), currentFragmentContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Helper callback that passes the chosen service type on to getEligibleCards.
     */
    @Override
    public void fetchEligibleCards(String productId) {
        getEligibleCards(productId);
    }

    /**
     * Matches each document type's identification id against an entry's type name. Each non-blank
     * path replaces the entry's file list with a single file, so the last match wins; with paths
     * "a" and "b" the entry ends with only "b". Errors are swallowed.
     */
    public void getListOfDocument() {
        try {
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType documentsType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo dts : documentPojos) {
                        if (documentsType.getIdentificationId().equals(dts.getProfileIdentificationTypeName())) {
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo d : documentsType.getListOfFiles()) {
                                if (!d.getFilePath().trim().isEmpty()) {
                                    File file = new File(d.getFilePath());
                                    ArrayList<File> listFile = new ArrayList<>();
                                    listFile.add(file);
                                    dts.setFile(listFile);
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
     * Called when an eligible card is picked. It keeps its name and code, closes the dialog and
     * starts the dedupe check.
     */
    @Override
    public void getProductCode(int position, String selectedCard, String selectedCode) {
        eligibleCardsDialog.dismiss();
        this.selectedCard = selectedCard;
        this.selectedCode = selectedCode;

        dedupeCheck(selectedCard, selectedCode);
    }

    /**
     * Called when the Fragment is attached to an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires an Activity host.
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: views are bound first, because updateView uses parentLayout, the buttons
        // and the callback field, and builds the form. The companion spinner can therefore be
        // disabled at the end.
        super.onCreate(savedInstanceState);

        context = activity;

        View view = inflater.inflate(R.layout.my_lead_level3_layout, container, false);

        assignIdsToViews(view);
        updateView();

        helper = new UmeedLevelSeparateHelper();
        // The helper is created after updateView, so the callback is only registered once the form
        // is already built.
        helper.setEligibleCardsCallback(this);

        layoutDecisionEngine.setVisibility(View.VISIBLE);

        setAdapter();

        String applicationStatus = getApplicationStatus();

        // The proceed button is enabled only when the cached status is exactly
        // "CreditBureauScoreFetched".
        if (applicationStatus.equals("CreditBureauScoreFetched")) {
            enableProceedWithApplicationProcessing();
        }

        disableCompanionCardSpinner();

        return view;
    }

    @Override
    public void onTaskCompleted(String task, String result, int statusCode) {
        // Branches on the task name. A 401 logs out first. Most branches match with contains, so
        // the first branch whose name is contained in the task wins.
        if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else if (task.contains(E2EConstants.GET_PREVIEW_DOC)) {
            if (statusCode == 0) {
                if (isVisible())
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "" + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                // The raw document list is cached in "ListOfDocuments" before the screen chosen by
                // gotoActivity opens. The upload screen is also given LEVEL 5.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("listOfDocuments", result);
                editor.commit();

                if (gotoActivity == 1) {
                    Intent i = new Intent(activity, PreviewDocumentActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 6;
                    startActivity(i);
                } else if (gotoActivity == 2) {
                    Intent i = new Intent(activity, MyLeadsUploadDocsActivityNew.class);
                    E2EHelper.LEVEL_INDICATOR = 6;
                    i.putExtra("LEVEL", 5);
                    startActivity(i);
                }

            } else {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
                }
            }

        } else if (task.contains(E2EConstants.GET_CUSTOM_FIELD)) {
            if (statusCode == 0) {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + statusCode + "Couldn't establish internet connection.");
                }
            } else if (statusCode == 200 || statusCode == 201) {
                // The custom-field JSON is cached under key "L3" in the "L3" file, and the form is
                // rebuilt.
                SharedPreferences sharedCustomFieldJson = activity.getSharedPreferences("L3", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedCustomFieldJson.edit();
                String data = result;
                if (data != null) {
                    editor.putString("L3", data);
                }
                editor.commit();
                creatingViewsInLayout();
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (task.contains(E2EConstants.UPDATE_LEAD)) {
            if (statusCode == 0) {
                jsonObject = new JSONObject();
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "" + "Couldn't establish internet connection.");
                }
            } else if (statusCode == 200 || statusCode == 201) {
                // On success the sent payload becomes the cached summary, so later reads see the
                // edit. Then navigation follows levelName.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("myleadsummarydata", jsonObject.toString());
                editor.commit();
                E2EConstants.LEVEL_INDICATOR = 3;
                if (levelName.equals("level1")) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlertSuccess(context, getActivity()
                                        .getLayoutInflater(), TAG,
                                "Lead(Level-3) details saved successfully.");
                    }
                    ((MyLeads) getActivity()).setPage(0);
                } else if (levelName.equals("level2")) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlertSuccess(context, getActivity()
                                        .getLayoutInflater(), TAG,
                                "Lead(Level-3) details saved successfully.");
                    }
                    ((MyLeads) getActivity()).setPage(1);

                } else if (levelName.equals("leadSummary")) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlertSuccess(context, getActivity()
                                        .getLayoutInflater(), TAG,
                                "Lead(Level-3) details saved successfully.");
                    }
                    startActivity(new Intent(context, MyleadsSummaryActivity.class));
                }

            } else if (statusCode == 400) {

                try {
                    // Same sorted field-error list as in the edit reply.
                    TreeMap<String, String> treeMapError = new TreeMap<>();
                    try {
                        JSONObject jsonObj = new JSONObject(result);

                        String failureMessage = jsonObj.getString("message");

                        JSONObject modelStateObj = jsonObj.getJSONObject("modelState");
                        Iterator<?> iterator = modelStateObj.keys();
                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            try {

                                JSONArray jsonArray1 = modelStateObj.getJSONArray(key);

                                treeMapError.put(key, jsonArray1.get(0).toString());
                            } catch (JSONException ignored) {
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String edittextString = "One/more mandatory fields has an error\n";
                    for (Iterator<String> iterator = treeMapError.keySet().iterator(); iterator.hasNext(); ) {
                        edittextString = edittextString + "\n* " + treeMapError.get(iterator.next());
                    }
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "" + edittextString);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (statusCode == 404) {


                jsonObject = new JSONObject();
                try {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                    }
                } catch (Exception e) {
                }
            } else {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (task.contains(E2EConstants.GET_PREVIEW_DOC)) {
            if (statusCode == 0) {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "" + "Couldn't establish internet connection.");
                }
            } else if (statusCode == 200 || statusCode == 201) {
                previewDoc = HelperUtils.fromJson2(result, PreviewDocMain.class);
                if (previewDoc != null) {
                    for (PreviewDocProfile documentPojo : previewDoc.getProfileIdentifications()) {
                        if (documentPojo.getProfileIdentificationTypeId().equals("1")) {
                            SharedPreferences sp = activity.getSharedPreferences("Files", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putBoolean("1", documentPojo.getProfileIdentificationDocs().isEmpty());
                            editor.commit();
                        } else if (documentPojo.getProfileIdentificationTypeId().equals("2")) {
                            SharedPreferences sp = activity.getSharedPreferences("Files", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putBoolean("2", documentPojo.getProfileIdentificationDocs().isEmpty());
                            editor.commit();
                        }
                    }
                }
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }

        } else if (task.contains(EcollectConstants.CURRENT_APP_STATUS)) {
            Gson gson = new Gson();
            // The last element of the array wins. An empty array or a parse error leaves a new,
            // empty object, whose next status is sent as it is. That reply arrives as
            // UPDATE_LEAD_STATUS.
            NextWorkFlowStatusPojo pojo = new NextWorkFlowStatusPojo();
            try {
                JSONArray jsonArray = new JSONArray(result);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject statusJson = jsonArray.getJSONObject(i);
                    pojo = gson.fromJson(statusJson.toString(), NextWorkFlowStatusPojo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            callUpdateLeadStatusApi(pojo.getNextWorkFlowStatus());
        } else if (task.equals(E2EConstants.UPLOAD_DOCUMENT)) {

            uploadImageAndDocument(result, statusCode);

        } else if (task.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
            if (statusCode == 0) {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "" + "Couldn't establish internet connection.");
                }
            } else if (statusCode == 200 || statusCode == 201) {
                // The cached document list is replaced, and documentPojos is rebuilt from the
                // server list before the chosen screen opens.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                Gson gson = new Gson();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("listOfDocuments", result);
                editor.commit();
                documentPojos = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        DocumentPojo documentPojo = gson.fromJson(jsonArray.get(i).toString(), DocumentPojo.class);
                        documentPojos.add(documentPojo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                if (gotoActivity == 1) {
                    Intent i = new Intent(context, PreviewDocumentActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 6;
                    startActivity(i);
                } else if (gotoActivity == 2) {
                    Intent i = new Intent(activity, MyleadsUploadDocsActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 6;
                    startActivity(i);
                }
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }

        } else if (task.contains(E2EConstants.GET_LEAD_BY_ID)) {
            if (statusCode == 0) {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "" + "Couldn't establish internet connection.");
                }
            } else if (statusCode == 200 || statusCode == 201) {
                // A failure to reset the upload buttons is printed and does not stop the lead
                // handling.
                try {
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SharedPreferences myLeadSummarySave = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = myLeadSummarySave.edit();
                // The summary file is cleared first so no keys from another lead remain. The same
                // editor is reused after commit to store the new summary and id.
                editor.clear();
                editor.commit();

                editor.putString("myleadsummarydata", result);
                editor.putString("leadid", leadId);
                editor.commit();

                HelperUtils.clearPreferences(activity, "DocsCheck", Context.MODE_PRIVATE);

                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // The lead status, workflow state and product names are cached for other
                    // readers, and the editor is committed again at the end.
                    if (jsonObject.has("ApplicationStatus")) {
                        editor.putString("ApplicationStatus", jsonObject.get
                                ("ApplicationStatus").toString());
                    }

                    if (jsonObject.has("LAPLeadWorkflowState")) {
                        editor.putString("LAPLeadWorkflowState", jsonObject.get
                                ("LAPLeadWorkflowState").toString());
                    }

                    // Exact-case match. The upload and OTP buttons are enabled only for
                    // "LevelThreeSubmitted"; any other status disables OTP.
                    if (jsonObject.has("ApplicationStatus")) {
                        if (jsonObject.get
                                ("ApplicationStatus").equals("LevelThreeSubmitted")) {
                            enableUploadMedia();
                            otpVerification.setEnabled(true);
                            otpVerification.setAlpha(1);
                        } else {
                            otpVerification.setEnabled(false);
                            otpVerification.setAlpha(0.6f);
                        }

                        editor.putString("ApplicationStatus", jsonObject.get
                                ("ApplicationStatus").toString());
                    }

                    if (jsonObject.has("productName")) {
                        editor.putString("productName", jsonObject.get
                                ("productName").toString());
                    }

                    if (jsonObject.has("subproductName")) {
                        editor.putString("subproductName", jsonObject.get
                                ("subproductName").toString());
                    }

                    editor.commit();

                    // Feeds the card, dedupe and OTP requests.
                    if (jsonObject.has("IqamaNumber")) {
                        citizenId = jsonObject.get("IqamaNumber").toString();
                    }

                    if (jsonObject.has("mobileNo")) {
                        mobileNo = jsonObject.get("mobileNo").toString();
                    }

                    // The lead reply becomes the shared payload until createJsonObject replaces
                    // it.
                    this.jsonObject = jsonObject;
                } catch (JSONException e) {
                }

                // The existing-customer check runs only for card products, while the page is
                // shown, when the cached status is one of the three level-1 or level-2 submitted
                // values ignoring case, and only once per lead request.
                if (MyleadsSummaryActivity.checkCreditCardProduct()) {
                    if (isFragmentInForeground) {
                        String mLastStatus = "";
                        SharedPreferences sharedPreference = context.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);

                        mLastStatus = sharedPreference.getString("ApplicationStatus", "");
                        if (mLastStatus.equalsIgnoreCase("LevelOneSubmitted") ||
                                mLastStatus.equalsIgnoreCase("Level2Submitted") ||
                                mLastStatus.equalsIgnoreCase("LevelTwoSubmitted")) {

                            if (callExistingCustomer) {
                                checkExistingCustomer();
                                callExistingCustomer = false;
                            }

                        }
                    }
                }
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (task.contains(E2EConstants.EDIT_LEAD_UMEED) ||
                task.contains(E2EConstants.EDIT_LEAD_UMEED_L3)) {
            editLeadFlowMethod(task, result, statusCode);
        } else if (task.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {

            if (policyCheck3Initiated) {
                policyCheck3Initiated = false;
                openCreditScoreGeneratedDialog();
            } else {
                uploadLeadStatusResponse(task, result, statusCode);
            }
        } else if (task.contains(E2EConstants.CHECK_EXISTING_CUSTOMER)) {
            if (result != null && !result.trim().equals("")) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int cardCount;

                    // existingFlag is used as a card count. Supplement-card workflows skip this
                    // step. 0 selects a new card, locks the card fields and fetches eligible cards
                    // for service "N". A positive count fetches existing cards, and a negative
                    // count does nothing.
                    if (jsonObject.has("existingFlag")) {
                        cardCount = jsonObject.getInt("existingFlag");

                        String workflowDynamic = MyLeadLevel1Fragment.workflowDynamic;
                        if (!workflowDynamic.equals("SupplementCardWF")) {
                            if (cardCount == 0) {
                                if (isVisible()) {
                                    // "New" is checked only while the page is visible; "New Card"
                                    // is checked in any case.
                                    setRadioButtonSelection("New");
                                }
                                setRadioButtonSelection("New Card");

                                disableCardFields();

                                getEligibleCards("N");
                            } else if (cardCount > 0) {
                                getCards();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (task.contains(E2EConstants.GET_EXISTING_CARDS)) {
            if (result != null && !result.trim().equals("")) {
                // Each product in the reply becomes an unchecked list row with name, code and
                // account reference. A missing body, a missing product list or no products locks
                // the card fields instead.
                GetCards getCardsResponse = HelperUtils.fromJson2(result, GetCards.class);

                if (getCardsResponse.getPrimeBody() != null) {
                    if (getCardsResponse.getPrimeBody().getPrimeProducts() != null) {
                        if (getCardsResponse.getPrimeBody().getPrimeProducts().size() > 0) {
                            ArrayList<ExistingCardsPojo> existingCardsList = new ArrayList<>();

                            for (int i = 0; i < getCardsResponse.getPrimeBody().getPrimeProducts().size(); i++) {
                                ExistingCardsPojo existingCardsPojo = new ExistingCardsPojo();
                                existingCardsPojo.setChecked(false);
                                existingCardsPojo.setName(getCardsResponse.getPrimeBody().getPrimeProducts().get(i).getName());
                                existingCardsPojo.setCode(getCardsResponse.getPrimeBody().getPrimeProducts().get(i).getCode());
                                existingCardsPojo.setAccountRef(getCardsResponse.getPrimeBody().getPrimeProducts().get(i).getAccRef());

                                existingCardsList.add(existingCardsPojo);
                            }

                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
                            View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_select_existing_cards, null);

                            builder.setView(view);
                            existingCardsDialog = builder.create();

                            RecyclerView recyclerView = view.findViewById(R.id.recycler_view_credit_cards);
                            CustomButton closeDialogue = view.findViewById(R.id.btn_close);

                            closeDialogue.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    existingCardsDialog.dismiss();
                                }
                            });

                            existingCardsAdapter = null;
                            existingCardsAdapter = new ExistingCardsAdapter(existingCardsList, this);

                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(existingCardsAdapter);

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
        } else if (task.contains(E2EConstants.GET_ELIGIBLE_CARDS)) {
            // Each eligible product becomes an unchecked row. An empty or missing list shows
            // nothing.
            if (result != null && !result.trim().equals("")) {
                EligibleCardsResponse eligibleCardsResponse = HelperUtils.fromJson2(result, EligibleCardsResponse.class);

                if (eligibleCardsResponse.getPrimeEligBody() != null) {
                    if (eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts() != null) {
                        if (eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts().size() > 0) {
                            ArrayList<EligibleCardsPojo> eligibleCardsList = new ArrayList<>();

                            for (int i = 0; i < eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts().size(); i++) {
                                EligibleCardsPojo eligibleCardsPojo = new EligibleCardsPojo();
                                eligibleCardsPojo.setChecked(false);
                                eligibleCardsPojo.setName(eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts().get(i).getName());
                                eligibleCardsPojo.setCode(eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts().get(i).getCode());


                                eligibleCardsList.add(eligibleCardsPojo);
                            }

                            // A dialog that is already showing is kept, and the new list is
                            // dropped, so repeated replies do not stack dialogs.
                            if (eligibleCardsDialog != null && eligibleCardsDialog.isShowing()) {
                                return;
                            }

                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
                            View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_select_eligible_cards, null);

                            builder.setView(view);
                            eligibleCardsDialog = builder.create();

                            RecyclerView recyclerView = view.findViewById(R.id.recycler_view_credit_cards);
                            CustomButton closeDialogue = view.findViewById(R.id.btn_close);

                            closeDialogue.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    eligibleCardsDialog.dismiss();
                                }
                            });

                            eligibleCardsAdapter = null;
                            eligibleCardsAdapter = new EligibleCardsAdapter(eligibleCardsList, this);

                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(eligibleCardsAdapter);

                            eligibleCardsDialog.show();
                        }
                    }
                }
            }
        } else if (task.contains(E2EConstants.DEDUPE_CHECK)) {
            // The chosen card name is written into the selected-card field and locked, whatever
            // the reply says.
            if (((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")) != null) {
                ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).setText(selectedCard);
                ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).setEnabled(false);
                ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).setClickable(false);
            }

            if (result != null) {
                if (!result.trim().equals("[]")) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<DedupeCheckResponse>>() {
                    }.getType();
                    List<DedupeCheckResponse> list = gson.fromJson(result, type);

                    if (list.size() > 0) {
                        // Only the first message is checked. If it reports an existing application
                        // for the same ID, the card fields are locked, and the message is shown.
                        if (list.get(0).getMessage().contains("Sorry, An Application exists on the system for the same ID")) {
                            disableCardFields();
                        }

                        if (isVisible()) {
                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, list.get(0).getMessage());
                        }

                    }
                }

                // Companion cards are requested for any non-null reply, including "[]".
                try {
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("cardName", selectedCard);

                    ServerAPIWrapper.getCompanionCards(context, jsonObject.toString(), currentFragmentContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (task.contains(E2EConstants.GET_COMPANION_CARDS)) {
            if (result != null) {
                if (!result.trim().equals("[]")) {
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<CompanionCards>>() {
                        }.getType();
                        List<CompanionCards> list = gson.fromJson(result, type);

                        ArrayList<Options> companionCards = new ArrayList<>();

                        // The placeholder stays at position 0, ahead of the returned names, and
                        // the list replaces the existing spinner adapter's items.
                        Options o = new Options();
                        o.setValue("Please Select");
                        o.setLabel("Please Select");
                        companionCards.add(o);

                        for (int i = 0; i < list.size(); i++) {
                            Options companionCardOption = new Options();
                            companionCardOption.setValue(list.get(i).getCompanionCardName());
                            companionCardOption.setLabel(list.get(i).getCompanionCardName());
                            companionCards.add(companionCardOption);
                        }

                        if (companionCards.size() > 0) {
                            UmeedGenericAdapter adapter = (UmeedGenericAdapter) ((Spinner) parentLayout.
                                    findViewWithTag("companionCard")).getAdapter();
                            adapter.updateList(companionCards);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // With no companion cards, the user is told and the spinner is locked.
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "No companion card available");
                    }

                    ((Spinner) parentLayout.findViewWithTag("companionCard")).setEnabled(false);
                    ((Spinner) parentLayout.findViewWithTag("companionCard")).setClickable(false);
                }
            }
        } else if (task.contains(E2EConstants.SEND_OTP)) {
            // The verify-OTP dialog opens for any SEND_OTP reply; the status code is not checked.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
            View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_otp_verify, null);

            builder.setView(view);
            verifyOTPDialog = builder.create();

            final CustomEditText et_OTP = view.findViewById(R.id.et_otp);
            ImageView btn_Close = view.findViewById(R.id.btn_close);
            CustomButton btn_Proceed = view.findViewById(R.id.btn_proceed);
            CustomButton btn_Cancel = view.findViewById(R.id.btn_cancel);
            CustomTextView resendOTP = view.findViewById(R.id.resend_otp);

            btn_Close.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    verifyOTPDialog.dismiss();
                }
            });

            btn_Proceed.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonHelper.isOnline(context)) {
                        try {
                            verifyOTPDialog.dismiss();
                            JSONObject jsonObject = new JSONObject();
                            // A blank OTP shows an alert and sends nothing. The reply arrives as
                            // VERIFY_OTP.
                            if (et_OTP != null && !et_OTP.getText().toString().trim().equals("")) {
                                jsonObject.put("OTP", et_OTP.getText().toString().trim());
                                jsonObject.put("UserId", leadId);
                                jsonObject.put("WorkFlowName", "MainCardWF");

                                ServerAPIWrapper.verifyOTP(context, jsonObject.toString(), currentFragmentContext);
                            } else {
                                if (isVisible()) {
                                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "OTP does not exist");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            resendOTP.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonHelper.isOnline(context)) {
                        try {
                            verifyOTPDialog.dismiss();
                            JSONObject jsonObject = new JSONObject();
                            if (!mobileNo.trim().equals("")) {
                                jsonObject.put("PhoneNo", mobileNo);
                                jsonObject.put("UserId", leadId);
                                jsonObject.put("WorkFlowName", "maincardwf");

                                ServerAPIWrapper.sendOTP(context, jsonObject.toString(), currentFragmentContext);
                            } else {
                                if (isVisible()) {
                                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Mobile number does not exist");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            btn_Cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    verifyOTPDialog.dismiss();
                }
            });

            verifyOTPDialog.show();

            // For example a 1080-pixel wide screen gives 1080 × 6 / 7 = 925 pixels with integer
            // division. The size is set after show().
            int dialogWidth = getResources().getDisplayMetrics().widthPixels * 6 / 7; // dialog takes 6/7 of the screen width
            verifyOTPDialog.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        } else if (task.contains(E2EConstants.VERIFY_OTP)) {
            JSONObject jsonObject = null;

            if (result != null && !result.trim().equals("")) {
                try {
                    jsonObject = new JSONObject(result);

                    if (jsonObject.has("isOTPVerified")) {
                        // getString throws when "message" is missing, which skips everything
                        // below. The OTP counts as verified when the flag is true or the message
                        // equals "OTP  verified" with two spaces.
                        String message = jsonObject.getString("message").trim();

                        if (jsonObject.getBoolean("isOTPVerified") || message.equals("OTP  verified")) {
                            layoutDecisionEngine.setVisibility(View.VISIBLE);

                            try {
                                JSONObject statusUpdateJson = new JSONObject();

                                statusUpdateJson.put("applicationStatus", "initiatepolicycheck3");
                                statusUpdateJson.put("leadId", leadId);
                                statusUpdateJson.put("WorkFlowName", MyLeadLevel1Fragment.workflowDynamic);
                                statusUpdateJson.put("Remarks", "initiate policyCheck3");

                                // Set before the request, so its reply opens the credit-score
                                // dialog.
                                policyCheck3Initiated = true;

                                ServerAPIWrapper.updateLeadStatus(context, statusUpdateJson.toString(), this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (isVisible()) {
                                CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, message);
                            }
                        } else {
                            if (isVisible()) {
                                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, message);
                            }

                            // A failed OTP hides the decision-engine section.
                            layoutDecisionEngine.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (task.contains(E2EConstants.INITIATE_CONDITIONAL_APPROVAL)) {
            if (result != null && !result.trim().equals("")) {
                JSONObject jsonObject = null;
                String message;
                String applicationStatus;
                boolean isApproved = false;

                try {
                    jsonObject = new JSONObject(result);

                    // Only "applicationapproved" counts as approval; the alert then reads, for
                    // example, "200 Application Approved". A missing key, a parse error or an
                    // empty reply shows the decline dialog.
                    if (jsonObject.has("applicationStatus")) {
                        applicationStatus = jsonObject.getString("applicationStatus");

                        if (applicationStatus.equals("applicationapproved")) {
                            isApproved = true;
                            message = statusCode + " Application Approved";
                            if (isVisible()) {
                                CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, message);
                            }
                        } else {
                            isApproved = false;
                            message = statusCode + " " + applicationStatus;
                            if (isVisible()) {
                                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, message);
                            }
                        }

                        openInitiateConditionalApproval(isApproved);
                    } else {
                        openInitiateConditionalApproval(isApproved);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    openInitiateConditionalApproval(isApproved);
                }

            } else {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Unable to approve application");
                }

                openInitiateConditionalApproval(false);
            }
        }

    }

    /**
     * Set Data For Upload Document
     */
    public void setDataForUploadDoucment(String fileName, String path, String typeId, int docTypeId) {

        // listDoc must already exist; checkAndUploadFiles creates it before the first upload.
        // Flags are the strings "false", and TflexId stays empty until editLeadFlowMethod fills
        // it.
        ProfileIdentifications identifications = new ProfileIdentifications();

        identifications.setDeferredTillDate("");
        identifications.setIsDeferred("false");
        identifications.setIsWavedOff("false");

        identifications.setIdentificationDocTypeId(docTypeId + "");
        identifications.setIdentificationTypeId(typeId);
        identifications.setId("");
        identifications.setFileName(fileName);
        identifications.setPath(path);
        identifications.setIsDelete("false");
        identifications.setTflexId("");
        listDoc.add(identifications);
    }

    /**
     * Tracks whether this page is shown and checks the existing customer when it becomes visible.
     */

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before the lead arrives. citizenId is then "", so
        // checkExistingCustomer sends nothing.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            isFragmentInForeground = true;
            checkExistingCustomer();
        } else {
            isFragmentInForeground = false;
        }
    }

    /**
     * Loads the level 3 view
     */
    public void updateView() {
        // Runs from onCreateView after the views are bound.
        SetMyLeadLevel3View();
    }

    private void callUpdateLeadStatusApi(String status) {
        // Posts the given status for this lead with the "lap" workflow; the reply arrives as
        // UPDATE_LEAD_STATUS.
        ServerAPIWrapper.updateLeadStatus(activity, AppUtils.createJsonForUpdateLeadStatus(status, leadId, "lap"),
                currentFragmentContext);
    }
}
