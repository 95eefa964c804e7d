/*
 * Shows and submits level one of a lead's form from the queue, built at run time from a JSON
 * template kept in the "L1" SharedPreferences file and filled from the lead summary kept in
 * "myleadsummary". onCreateView binds the views, then setLevelOneView builds the dynamic fields
 * through UmeedLevelSeparateHelper and DynamicViewHelper, fills them from the "LevelData"
 * preferences and asks the server for the lead. Each action button first stores a target in
 * levelName and then calls checkAndUploadFiles. That method validates and saves the form, uploads
 * attached documents one at a time, then has createJsonObject build the edit request that
 * callToServerForOtp sends. Every server reply comes back through onTaskCompleted, which picks a
 * handler by the request URL; after a successful edit, levelName decides which page or screen
 * opens next. Much of the state is shared through static fields and the "LevelData", "L1",
 * "myleadsummary" and "ListOfDocuments" preference files.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ResponsibilityInfos;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyLeadsUploadDocsActivityNew;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.MyleadsUploadDocsActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivityNew;
import com.solvavel.e2e.activity.TrailHistoryActivity;
import com.solvavel.e2e.activity.UpdateDocumentStatusActivity;
import com.solvavel.e2e.activity.UpdateTrail;
import com.solvavel.e2e.activity.WorkFLowHistoryActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyQueue;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.ButtonState;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.LevelSeparateHelper;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LevelTemplateData;
import com.solvavel.e2e.pojo.MachineDealerNamePojo;
import com.solvavel.e2e.pojo.MachineManufacturePojo;
import com.solvavel.e2e.pojo.MachineModelName;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.NextWorkFlowStatusPojo;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.pojo.profileIdentificationDocs;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Implements OnTaskCompleted so it can pass itself, through currentFragmentContext, as the
 * callback to every ServerAPIWrapper call; every reply then lands in onTaskCompleted, whatever
 * request made it.
 */
public class MyQueueLevel1Fragment extends Fragment implements OnTaskCompleted {
    /**
     * Names both the SharedPreferences file and the key inside it that hold the raw level-one
     * template JSON. A template reply writes it, creatingViewsInLayout reads it, and it is cleared
     * after a successful edit or when the user confirms going to the dashboard.
     */
    private static final String LEVEL_ID = "L1";
    /**
     * The helpers below get the same text as a literal string, not this constant, so changing this
     * value alone does not change what they receive.
     */
    private static final String TAG = "MyLeadLevel1Fragment";
    /**
     * Public static flag that other screens can read or set; nothing in this class reads or
     * changes it.
     */
    public static boolean isChnagedFromMyLead = false;
    /**
     * Custom fields behind the dynamic views, taken from UmeedLevelSeparateHelper.customFieldLevel
     * in creatingViewsInLayout. Validation, saving and createJsonObject all read it, so it must be
     * set by a view build before any submit. Because it is static, building another level-one
     * fragment replaces it for every instance.
     */
    public static List<CustomField> dynamicCustFieldList1;
    /**
     * Template sections for this level. creatingViewsInLayout replaces it with a new list each
     * time, and the parent layout is hidden when the list stays empty.
     */
    public static ArrayList<TemplateData> masterListLevel1;
    /**
     * Workflow name from the last template-id reply. createJsonObject sends it as WorkFlowName,
     * and the current-status branch of onTaskCompleted passes it to updateLeadStatus. Being
     * static, it carries over between fragments until the next template-id reply replaces it.
     */
    public static String workflowDynamic = "";
    private CustomButton SubmitButton;
    public Button UpdateTrailButton;
    private Activity activity;
    /**
     * Value of ApplicationStatus from the stored lead JSON, set by getApplicationStatus.
     */
    private String applicationStatus;
    private List<AreaPojo> areaByPinCode;
    private List<AreaPojo> areaCoapplicantResidence;
    private List<AreaPojo> areaGuarantore;
    private List<AreaPojo> areaOfficeArea;
    private Button backButton;
    private Context context;
    private Fragment currentFragmentContext;
    private Button dashBoardButton;
    private List<AreaPojo> dealerArea;
    private List<TextView> dynamicTextViewList;
    private List<Object> dynamicViewList;
    public Button fieldVerificationButton;
    private Button forwardButton;
    private LinearLayout headdingLayout;
    private JSONArray jsonArray;
    private Button leadSummaryButton;
    /**
     * Holds the chosen target ("level2", "level3", "leadSummary" or "updateappstatus") while a
     * submit is in flight. It is set before checkAndUploadFiles and read only when the edit or
     * status reply arrives. The checks are written as literal.equals(levelName), so a null or
     * other value matches none of them and no navigation happens.
     */
    private Object levelName;
    private Button levelOneButton;
    private Button levelThreeButton;
    private Button levelTwoButton;
    /**
     * Uploaded file records gathered for the edit request. checkAndUploadFiles resets it to an
     * empty list, and setDataForUploadDoucment appends one entry per uploaded file, so that reset
     * must come before any upload reply is handled.
     */
    private List<ProfileIdentifications> listDoc;
    private ToggleButton logOut;
    private List<MachineDealerNamePojo> machineDealerNameList;
    private List<MachineManufacturePojo> machineManufactureList;
    private List<MachineModelName> machineModelNameList;
    private ImageView myBankLogo;
    private LinearLayout parentLayout;
    private Button previewDocumentsButton;
    private Button resetButton;
    private Button saveButton;
    private String subProductId;
    public Button trailHistoryButton;
    private Button updateActionButton;
    public Button updateappstatusButton;
    public Button updatedocumentStatusButton;
    private Button uploadDocsButton;
    public Button workflowHistoryButton;
    private String navigateTo = "";
    /**
     * Raw lead JSON text from the "myleadsummary" preferences. getDynamicViewsList and
     * getDataFromViewLead load it; setDataToViews and getApplicationStatus parse it.
     */
    private String levelData = "";
    /**
     * Request body for the lead edit. createJsonObject rebuilds it, callToServerForOtp sends it,
     * and several failure branches of the reply handlers reset it to an empty object.
     */
    private JSONObject jsonObject = new JSONObject();
    /**
     * Lead id read from the "leadid" preference in setLevelOneView. It stays "" until then, so
     * views built before that call save under an empty id.
     */
    private String leadId = "";
    private PreviewDocMain previewDoc = null;
    /**
     * Picks what opens after a document-list reply: 1 opens a preview screen, 2 opens an upload
     * screen, and 0 (the start value) opens nothing. The preview and upload buttons set it just
     * before their request.
     */
    private int gotoActivity = 0;
    /**
     * Documents waiting to be uploaded. Preview-document replies and the stored list rebuild it,
     * getListOfDocument attaches files to it, and uploadImageAndDocument removes one entry per
     * finished upload until it is empty.
     */
    private ArrayList<DocumentPojo> documentPojos = new ArrayList<>();
    /**
     * Raw profile entries from the latest preview-document reply, or from the stored copy of that
     * reply, kept only to rebuild documentPojos.
     */
    private ArrayList<PreviewDocProfile> documentPojos1 = new ArrayList<>();
    /**
     * True only when the stored ApplicationStatus is exactly "ApplicationApproved".
     * checkApplicationStatus turns it into the mode string that is passed whenever views are
     * filled.
     */
    private boolean isApplicationApproved = false;

    /**
     * Binds the layout's views to fields and sets their start state. It must run before
     * setActionToViews, which dereferences every button bound here.
     */
    private void assignIdsToViews(View view) {
        // The anonymous listeners and server calls use this reference as the OnTaskCompleted
        // target, so it has to be set before any request goes out.
        this.currentFragmentContext = this;
        this.myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo);
        this.logOut = (ToggleButton) view.findViewById(R.id.issuereceiptlogout);
        this.backButton = (Button) view.findViewById(R.id.backbutton);
        this.saveButton = (Button) view.findViewById(R.id.savebtn);
        this.dashBoardButton = (Button) view.findViewById(R.id.homebutton);
        this.resetButton = (Button) view.findViewById(R.id.resetbtn);
        this.forwardButton = (Button) view.findViewById(R.id.nextbtn);
        this.leadSummaryButton = (Button) view.findViewById(R.id.leadSummaryBtn);
        Button button = (Button) view.findViewById(R.id.level1Btn);
        this.levelOneButton = button;

        // The level-one button is hidden because this fragment is level one; only the level-two
        // and level-three buttons move elsewhere.
        button.setVisibility(View.GONE);
        this.levelTwoButton = (Button) view.findViewById(R.id.level2Btn);
        this.levelThreeButton = (Button) view.findViewById(R.id.level3Btn);
        this.previewDocumentsButton = (Button) view.findViewById(R.id.previewDocumentsBtn);
        this.parentLayout = (LinearLayout) view.findViewById(R.id.levelLayout);
        this.updateActionButton = (Button) view.findViewById(R.id.updateActionBtn);
        this.uploadDocsButton = (Button) view.findViewById(R.id.uploadDocsBtn);
        this.headdingLayout = (LinearLayout) view.findViewById(R.id.headdingLayout);
        this.SubmitButton = (CustomButton) view.findViewById(R.id.SubmitButton);
        // The heading is hidden, and forward, reset and save are dimmed to 60% opacity as a visual
        // state; their enabled flags are left unchanged here.
        this.headdingLayout.setVisibility(View.GONE);
        this.forwardButton.setAlpha(0.6f);
        this.resetButton.setAlpha(0.6f);
        this.saveButton.setAlpha(0.6f);
        // Hands this fragment's layout to LevelSeparateHelper through a static field. Any other
        // fragment that sets it later replaces it for every user of that helper.
        LevelSeparateHelper.parentLayout = this.parentLayout;
        this.trailHistoryButton = (Button) view.findViewById(R.id.trailHistoryButton);
        this.workflowHistoryButton = (Button) view.findViewById(R.id.workFlowHistoryId);
        this.UpdateTrailButton = (Button) view.findViewById(R.id.updateTrailBtn);
        this.updateappstatusButton = (Button) view.findViewById(R.id.updateapplicationStatus);
        this.updatedocumentStatusButton = (Button) view.findViewById(R.id.updatedocumentStatus);
        this.fieldVerificationButton = (Button) view.findViewById(R.id.fieldVerification);
        // Field verification is enabled only when the selected lead has a Pega application id,
        // then ButtonState.checkButtonState applies its own rule to the button. If
        // selectedLeadData is null, the exception is only logged and both steps are skipped,
        // leaving the button in its layout state.
        try {
            if (MyQueueSummaryActivity.selectedLeadData.getxPegaApplicationId() != null) {
                this.fieldVerificationButton.setEnabled(true);
            } else {
                this.fieldVerificationButton.setEnabled(false);
            }
            ButtonState.checkButtonState(getActivity(), this.fieldVerificationButton);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Common submit path for every action button. It validates, saves, uploads the files and
     * finally sends the edit. When validation fails, nothing is saved or sent; the validation
     * helpers decide what the user sees.
     */
    private void checkAndUploadFiles() {
        boolean isRequiredFieldsValid = DataValidateHelper.validateRequiredFields("MyLeadLevel1Fragment", this.context, this.parentLayout, this.dynamicTextViewList, this.dynamicViewList, dynamicCustFieldList1, getActivity().getLayoutInflater());
        // The && short-circuit means the full data check runs only after the required-field check
        // passes, so a form with an empty required field is reported only once.
        boolean isAllDataValid = isRequiredFieldsValid && DataValidateHelper.validateData(false, "MyLeadLevel1Fragment", this.context, this.parentLayout, this.dynamicTextViewList, this.dynamicViewList, dynamicCustFieldList1, getActivity().getLayoutInflater());
        if (isRequiredFieldsValid && isAllDataValid) {
            // The screen values are saved into "LevelData" first, because createJsonObject builds
            // the request from that preference file and not from the views.
            SharedPreferences sharedPreferences_nonEditable_data = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            SaveDataHelper.save(sharedPreferences_nonEditable_data, "MyLeadLevel1Fragment", this.context, this.parentLayout, this.dynamicTextViewList, this.dynamicViewList, dynamicCustFieldList1, null, null, this.leadId);
            // listDoc is emptied here so that the file records from this submit do not mix with
            // those from an earlier one.
            this.listDoc = new ArrayList();
            // Files are attached first and file-less entries dropped next, so only documents that
            // have a local file are uploaded.
            getListOfDocument();
            deleteNullObjects();
            // Only the first document is posted here. Each upload reply comes back through
            // uploadImageAndDocument, which posts the next one, and that method builds and sends
            // the edit once the list is empty. For three attached documents, that means three
            // uploads in turn and then one edit request.
            if (this.documentPojos != null && this.documentPojos.size() > 0) {
                Iterator<DocumentPojo> iterator = this.documentPojos.iterator();
                if (iterator.hasNext()) {
                    ServerAPIWrapper.postPayerDocuments(this.context, iterator.next().getFile(), this.currentFragmentContext);
                    return;
                }
                return;
            }
            // With nothing to upload, the edit request is built and sent at once.
            createJsonObject();
            callToServerForOtp();
        }
    }

    /**
     * Maps the approval flag to the mode string that DataInitializerHelper.setDataToView receives:
     * "myqueue" for an approved application, "myleads" for any other status.
     */
    private String checkApplicationStatus() {
        if (isApplicationApproved) {
            return "myqueue";
        }
        return "myleads";
    }

    /**
     * Same result as jsonObject.has(key); the mapping code uses it for optional keys.
     */
    private boolean checkIfKeyExists(JSONObject jsonObject, String key) {
        if (jsonObject.has(key)) {
            return true;
        }
        return false;
    }

    /**
     * Changes an empty-string value to JSONObject.NULL so the key is sent as JSON null. A missing
     * key is left alone, and an exception from getString is only logged.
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
     * Removes the key when its value is null or reads back as the text "null". Because
     * JSONObject.NULL turns into "null" through getString, keys set to JSON null are removed as
     * well.
     */
    private void checkNullOrEmptyJSONStringAndRemove(JSONObject jsonObject, String key) {
        if (jsonObject.has(key)) {
            try {
                if (jsonObject.get(key) == null) {
                    jsonObject.remove(key);
                } else if (jsonObject.getString(key).equals("null")) {
                    jsonObject.remove(key);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The reverse of checkNullOrEmptyJSONString: a JSON null becomes "", so the key is sent as an
     * empty string. Non-null values are left as they are.
     */
    private void checkNullOrEmptyJSONStringAndReverse(JSONObject jsonObject, String key) {
        if (jsonObject.has(key)) {
            try {
                if (jsonObject.isNull(key)) {
                    jsonObject.put(key, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the static upload state in UploadDoc_Helper and the shared lead-document list, so the
     * next lead starts with no documents. Any exception is dropped.
     */
    private void clearDocuments() {
        try {
            UploadDoc_Helper.clearAllStaticData();
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Asks for confirmation before leaving for the dashboard. Only the positive button is set
     * here, and only that button clears anything.
     */
    private void confirmationAlertBox() {
        AlertDialog.Builder dynamicBuilder = E2EHelper.defaultDialog(this.context, "Are you sure you want to go to dashboard ?");
        dynamicBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Both the form values and the stored template are cleared before Home starts, so
                // the next lead opened does not reuse them.
                MyQueueLevel1Fragment.this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit().clear().commit();
                MyQueueLevel1Fragment.this.activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE).edit().clear().commit();
                Intent dashboardAct = new Intent(MyQueueLevel1Fragment.this.context, Home.class);
                MyQueueLevel1Fragment.this.clearDocuments();
                MyQueueLevel1Fragment.this.startActivity(dashboardAct);
            }
        });
        AlertDialog dialog = dynamicBuilder.create();
        // Shown through HelperUtils with a transparent window background and no title bar, not
        // with dialog.show().
        HelperUtils.showColoredDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, Window.FEATURE_NO_TITLE);
    }

    /**
     * Builds the body for postCurrentStatus. It uses the current status from
     * MyQueueSummaryActivity, the fixed workflow status "CreditPoc" and the role of the first
     * responsibility in the home profile. If any lookup throws, the keys added so far are still
     * returned.
     */
    private String constructJson() {
        JSONObject obj = new JSONObject();

        try {
            obj.accumulate("CurrentStatus", MyQueueSummaryActivity.myAppStatus);
            obj.accumulate("WorkFlowStatus", "CreditPoc");
            obj.accumulate("AccountabilityTypeId", ((ResponsibilityInfos) HomeFragment.profileDetails.getResponsibilityInfos().get(0)).getRole());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Builds the edit request in this.jsonObject. It parses the stored lead summary into a local
     * object, copies every custom field's saved value from "LevelData" into it, and wraps the
     * result as "leadData" with top-level ids. For credit-card products it then copies and
     * normalizes many keys, both to the top level and inside leadData.
     */
    private void createJsonObject() {
        SharedPreferences sharedPreferences_nonEditable_data = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        this.jsonObject = new JSONObject();
        // This local object has the same name as the field and hides it; plain jsonObject refers
        // to the lead data, while this.jsonObject is the request.
        JSONObject jsonObject = null;
        String viewLeadData = getDataFromViewLead();
        // If the stored summary does not parse, the local object stays null, and the first field's
        // saveJsontoJson call will fail on it.
        try {
            jsonObject = new JSONObject(viewLeadData);
            this.jsonObject = new JSONObject(getDataFromViewLead());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.jsonObject.put("validationContext", "text");
            this.jsonObject.put("id", this.leadId);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Takes each field's value from the preference file that checkAndUploadFiles just saved.
        // An exception for one field is swallowed, so the rest are still copied.
        for (CustomField customField : dynamicCustFieldList1) {
            try {
                String stringDate = sharedPreferences_nonEditable_data.getString(customField.getLabelId(), "");
                // Text in the form two digits, dash, two digits, dash, four digits is passed
                // through DateHelper.dateFormater before it is stored; any other text is stored
                // unchanged.
                if (stringDate.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), DateHelper.dateFormater(stringDate), customField, jsonObject);
                } else {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), stringDate, customField, jsonObject);
                }
                // The email and mobile fields are also written under "email" and "mobileno", which
                // the top-level mapping below reads for PrimaryEMail and PrimaryMobileNumber.
                if (customField.getLabelId().equalsIgnoreCase("emailID")) {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), stringDate, customField, jsonObject);
                    SaveDataHelper.createJsonObject("email", stringDate, customField, jsonObject);
                } else if (customField.getLabelId().equalsIgnoreCase("mobileNumber")) {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), stringDate, customField, jsonObject);
                    SaveDataHelper.createJsonObject("mobileno", stringDate, customField, jsonObject);
                }
            } catch (Exception ex) {
                ex.getMessage();
            }
        }
        JSONObject dataObject = null;
        try {
            // The request object is started again here, so the "validationContext" and "id" put
            // earlier are replaced by the ones below. "leadData" is the form merged by
            // SaveDataHelper.saveJsontoJson.
            this.jsonObject = new JSONObject();
            this.jsonObject.put("leadData", SaveDataHelper.saveJsontoJson(jsonObject, this.jsonObject));
            this.jsonObject.put("validationContext", "text");
            this.jsonObject.put("id", this.leadId);
            // CitizenId comes from uIDNumber, or "" when that key is absent. Later,
            // checkNullOrEmptyJSONString turns "" into JSON null.
            if (jsonObject.has("uIDNumber")) {
                this.jsonObject.put("CitizenId", jsonObject.get("uIDNumber"));
            } else {
                this.jsonObject.put("CitizenId", "");
            }
            this.jsonObject.put("NBFCLeadFIRDetailId", null);
            this.jsonObject.put("WorkFlowName", workflowDynamic);
        } catch (Exception e4) {
            e4.printStackTrace();
            // A failure at this stage ends the method. this.jsonObject keeps whatever was put so
            // far, and callers still send it.
            return;
        }
        try {
            dataObject = this.jsonObject.getJSONObject("leadData");
        } catch (Exception e5) {
            e5.printStackTrace();
        }
        try {
            // All the remaining mapping applies only when MyQueueSummaryActivity reports a
            // credit-card product. For other products the request holds only the wrapper keys set
            // above.
            if (MyQueueSummaryActivity.checkCreditCardProduct()) {
                if (dataObject.has("applicationSourceCode")) {
                    // Hyphens are removed from the source code before it is copied. For example,
                    // "AB-12-3" becomes "AB123", both at the top level and inside leadData, and an
                    // absent code becomes "".
                    String applicationSourceCode = dataObject.get("applicationSourceCode").toString();
                    this.jsonObject.put("applicationSourceCode", applicationSourceCode.replace("-", ""));
                } else {
                    this.jsonObject.put("applicationSourceCode", "");
                }
                if (dataObject.has("applicationSourceCode")) {
                    String applicationSourceCode = dataObject.get("applicationSourceCode").toString();
                    dataObject.put("applicationSourceCode", applicationSourceCode.replace("-", ""));
                } else {
                    dataObject.put("applicationSourceCode", "");
                }
                // AverageBankBalance defaults to "" at the top level but to JSON null inside
                // leadData. Later, checkNullOrEmptyJSONStringAndReverse turns a top-level null
                // into "".
                if (dataObject.has("AverageBankBalance")) {
                    this.jsonObject.put("AverageBankBalance", dataObject.get("AverageBankBalance"));
                } else {
                    this.jsonObject.put("AverageBankBalance", "");
                }
                if (dataObject.has("AverageBankBalance")) {
                    dataObject.put("AverageBankBalance", dataObject.get("AverageBankBalance"));
                } else {
                    dataObject.put("AverageBankBalance", JSONObject.NULL);
                }
                if (dataObject.has("branchId")) {
                    this.jsonObject.put("branchId", dataObject.get("branchId"));
                } else {
                    this.jsonObject.put("branchId", "");
                }
                if (dataObject.has("branchId")) {
                    this.jsonObject.put("branchId", dataObject.get("branchId"));
                } else {
                    this.jsonObject.put("branchId", "");
                }
                // Inside leadData the capitalized "CampaignName" is kept, or set to "" when
                // absent. The top-level CampaignName, below, comes from the lower-case
                // "campaignName" key instead.
                if (dataObject.has("CampaignName")) {
                    dataObject.put("CampaignName", dataObject.get("CampaignName"));
                } else {
                    dataObject.put("CampaignName", "");
                }
                if (dataObject.has("campaignName")) {
                    this.jsonObject.put("CampaignName", dataObject.get("campaignName"));
                } else {
                    this.jsonObject.put("CampaignName", "");
                }
                // An empty or absent campaignSource is sent as JSON null, both at the top level
                // and inside leadData.
                if (dataObject.has("campaignSource")) {
                    if (dataObject.getString("campaignSource").equals("")) {
                        this.jsonObject.put("campaignSource", JSONObject.NULL);
                    } else {
                        this.jsonObject.put("campaignSource", dataObject.get("campaignSource"));
                    }
                } else {
                    this.jsonObject.put("campaignSource", JSONObject.NULL);
                }
                if (dataObject.has("campaignSource")) {
                    if (dataObject.getString("campaignSource").equals("")) {
                        dataObject.put("campaignSource", JSONObject.NULL);
                    } else {
                        dataObject.put("campaignSource", dataObject.get("campaignSource"));
                    }
                } else {
                    dataObject.put("campaignSource", JSONObject.NULL);
                }
                if (dataObject.has("CampaignSource")) {
                    dataObject.put("CampaignSource", dataObject.get("CampaignSource"));
                } else {
                    dataObject.put("CampaignSource", "");
                }
                if (this.jsonObject.has("CampaignSource")) {
                    String campaignSource = this.jsonObject.getString("CampaignSource");
                    if (campaignSource.equals("")) {
                        this.jsonObject.put("jsonObject", JSONObject.NULL);
                    }
                }
                // The employment answer is copied as EmploymentType both at the top level and
                // inside leadData, with "" when it is absent.
                if (dataObject.has("areYouEmployed")) {
                    this.jsonObject.put("EmploymentType", dataObject.get("areYouEmployed"));
                } else {
                    this.jsonObject.put("EmploymentType", "");
                }
                if (dataObject.has("firstName")) {
                    this.jsonObject.put("FirstName", dataObject.get("firstName"));
                } else {
                    this.jsonObject.put("FirstName", "");
                }
                if (dataObject.has("employersName")) {
                    dataObject.put("employersName", dataObject.get("employersName"));
                } else {
                    dataObject.put("employersName", "");
                }
                if (dataObject.has("areYouEmployed")) {
                    dataObject.put("EmploymentType", dataObject.get("areYouEmployed"));
                } else {
                    dataObject.put("EmploymentType", "");
                }
                if (dataObject.has("IqamaNumber")) {
                    if (dataObject.getString("IqamaNumber").equals("")) {
                        this.jsonObject.put("IqamaNumber", JSONObject.NULL);
                    } else {
                        this.jsonObject.put("IqamaNumber", dataObject.get("IqamaNumber"));
                    }
                } else {
                    this.jsonObject.put("IqamaNumber", JSONObject.NULL);
                }
                if (dataObject.has("lastName")) {
                    this.jsonObject.put("LastName", dataObject.get("lastName"));
                } else {
                    this.jsonObject.put("LastName", "");
                }
                if (dataObject.has("monthlyIncomeInSAR")) {
                    this.jsonObject.put("MonthlySalary", dataObject.get("monthlyIncomeInSAR"));
                } else {
                    this.jsonObject.put("MonthlySalary", "");
                }
                // MonthsAtEmployer is years times 12 plus months; for example, years "3" and
                // months "4" give 40. Only "months" is checked. A missing "years" or text that is
                // not a number throws, and the outer catch then skips all the mapping that
                // follows.
                if (dataObject.has("months")) {
                    int mon = Integer.parseInt(dataObject.get("years").toString()) * 12;
                    mon += Integer.parseInt(dataObject.get("months").toString());
                    this.jsonObject.put("MonthsAtEmployer", mon);
                } else {
                    this.jsonObject.put("MonthsAtEmployer", "");
                }
                if (dataObject.has("email")) {
                    this.jsonObject.put("PrimaryEMail", dataObject.get("email"));
                } else {
                    this.jsonObject.put("PrimaryEMail", "");
                }
                // The server's "mobileNo" is preferred; otherwise the "mobileno" copy written by
                // the field loop is used, and "" when both are absent.
                if (dataObject.has("mobileNo")) {
                    this.jsonObject.put("PrimaryMobileNumber", dataObject.get("mobileNo"));
                } else if (dataObject.has("mobileno")) {
                    this.jsonObject.put("PrimaryMobileNumber", dataObject.get("mobileno"));
                } else {
                    this.jsonObject.put("PrimaryMobileNumber", "");
                }
                // The city value goes out as StateId. Empty text becomes JSON null at the top
                // level, while inside leadData an absent city becomes "".
                if (dataObject.has("city")) {
                    if (dataObject.getString("city").equals("")) {
                        this.jsonObject.put("StateId", JSONObject.NULL);
                    } else {
                        this.jsonObject.put("StateId", dataObject.getString("city"));
                    }
                } else {
                    this.jsonObject.put("StateId", JSONObject.NULL);
                }
                if (dataObject.has("city")) {
                    if (dataObject.getString("city").equals("")) {
                        dataObject.put("city", JSONObject.NULL);
                    } else {
                        dataObject.put("city", dataObject.get("city"));
                    }
                } else {
                    dataObject.put("city", "");
                }
                // This replaces the "text" context set when the wrapper was built: leadData's own
                // value is used, or "test" when it has none.
                if (dataObject.has("validationContext")) {
                    this.jsonObject.put("validationContext", dataObject.get("validationContext"));
                } else {
                    this.jsonObject.put("validationContext", "test");
                }
                // WorkFlowName is chosen in this order: leadData's value, then the workflowDynamic
                // field, then "MainCardWF" when workflowDynamic is null or empty.
                if (dataObject.has("WorkFlowName")) {
                    this.jsonObject.put("WorkFlowName", dataObject.get("WorkFlowName"));
                } else if (workflowDynamic == null || workflowDynamic.equals("")) {
                    this.jsonObject.put("WorkFlowName", "MainCardWF");
                } else {
                    this.jsonObject.put("WorkFlowName", workflowDynamic);
                }
                if (dataObject.has("ServiceType")) {
                    this.jsonObject.put("ServiceType", dataObject.get("ServiceType"));
                } else {
                    this.jsonObject.put("ServiceType", "");
                }
                // branchId is replaced by leadData's "region". get throws when region is absent,
                // and the outer catch then skips the rest of the mapping.
                this.jsonObject.put("branchId", dataObject.get("region"));
                // If the request already carries ApplicationStatus, the city is copied instead;
                // otherwise ApplicationStatus is copied from leadData when it is present there.
                if (this.jsonObject.has("ApplicationStatus")) {
                    this.jsonObject.put("city", dataObject.get("city"));
                } else if (dataObject.has("ApplicationStatus")) {
                    this.jsonObject.put("ApplicationStatus", dataObject.get("ApplicationStatus"));
                }
                // Date keys that are absent are sent as JSON null, and an empty startDate is
                // changed to null, so no empty date strings go out.
                if (!dataObject.has("companyFormationDate")) {
                    dataObject.put("companyFormationDate", JSONObject.NULL);
                }
                if (!dataObject.has("iDExpiryDate")) {
                    dataObject.put("iDExpiryDate", JSONObject.NULL);
                }
                if (!dataObject.has("mainIDExpirydate")) {
                    dataObject.put("mainIDExpirydate", JSONObject.NULL);
                }
                if (dataObject.has("startDate")) {
                    String startDate = dataObject.getString("startDate");
                    if (startDate.equals("")) {
                        dataObject.put("startDate", JSONObject.NULL);
                    }
                }
                if (!this.jsonObject.has("WorkFlowName")) {
                    String workFLow = this.jsonObject.getString("WorkFlowName");
                    if (workFLow.equals("")) {
                        this.jsonObject.put("WorkFlowName", "MainCardWF");
                    }
                }
                if (dataObject.has("ProductId")) {
                    this.jsonObject.put("ProductId", dataObject.get("ProductId"));
                }
                if (dataObject.has("SubProductId")) {
                    this.jsonObject.put("SubProductId", dataObject.get("SubProductId"));
                }
                if (dataObject.has("Age")) {
                    this.jsonObject.put("Age", dataObject.get("Age"));
                }
                // The expiry date is also copied under the key spelled "IDExpirydate".
                if (dataObject.has("iDExpiryDate")) {
                    dataObject.put("IDExpirydate", dataObject.get("iDExpiryDate"));
                }
                checkNullOrEmptyJSONString(dataObject, "otherNationality");
                if (checkIfKeyExists(dataObject, "xCardCode")) {
                    this.jsonObject.put("xCardCode", dataObject.getString("xCardCode"));
                }
                if (checkIfKeyExists(dataObject, "xCardName")) {
                    this.jsonObject.put("xCardName", dataObject.getString("xCardName"));
                }
                if (checkIfKeyExists(dataObject, "IsExistingCustomer")) {
                    this.jsonObject.put("IsExistingCustomer", dataObject.getString("IsExistingCustomer"));
                }
                if (checkIfKeyExists(this.jsonObject, "AverageBankBalance") && this.jsonObject.getString("AverageBankBalance") == null) {
                    this.jsonObject.put("AverageBankBalance", "");
                }
                // The primary contact keys are removed from leadData; PrimaryEMail is put back
                // just below from the top-level value.
                dataObject.remove("PrimaryEMail");
                dataObject.remove("PrimaryMobileNumber");
                // The text "true" becomes "yes" and "false" becomes "no". Other values, and
                // non-string values, are left as they are.
                if (dataObject.has("areYouExistingSAUDIAAlfursanMember")) {
                    if (dataObject.get("areYouExistingSAUDIAAlfursanMember").equals("true")) {
                        dataObject.put("areYouExistingSAUDIAAlfursanMember", "yes");
                    } else if (dataObject.get("areYouExistingSAUDIAAlfursanMember").equals("false")) {
                        dataObject.put("areYouExistingSAUDIAAlfursanMember", "no");
                    }
                }
                if (dataObject.has("ContactId")) {
                    this.jsonObject.put("ContactId", dataObject.get("ContactId"));
                } else {
                    this.jsonObject.put("ContactId", JSONObject.NULL);
                }
                // Final cleanup: an empty CitizenId becomes null, a null AverageBankBalance
                // becomes "", and optional keys holding null are removed.
                checkNullOrEmptyJSONString(this.jsonObject, "CitizenId");
                checkNullOrEmptyJSONStringAndReverse(this.jsonObject, "AverageBankBalance");
                checkNullOrEmptyJSONStringAndRemove(this.jsonObject, "IsExistingCustomer");
                checkNullOrEmptyJSONStringAndRemove(dataObject, "mainIDExpirydate");
                if (checkIfKeyExists(this.jsonObject, "PrimaryEMail") && this.jsonObject.get("PrimaryEMail") != null) {
                    dataObject.put("PrimaryEMail", this.jsonObject.get("PrimaryEMail"));
                }
                checkNullOrEmptyJSONStringAndRemove(this.jsonObject, "ServiceType");
                checkNullOrEmptyJSONStringAndRemove(this.jsonObject, "xCardCode");
                checkNullOrEmptyJSONStringAndRemove(this.jsonObject, "xCardName");
                if (checkIfKeyExists(dataObject, "MonthsInBusiness") && dataObject.get("MonthsInBusiness") != null) {
                    this.jsonObject.put("MonthsInBusiness", dataObject.get("MonthsInBusiness"));
                }
                if (checkIfKeyExists(this.jsonObject, "campaignSource") && this.jsonObject.get("campaignSource") == null) {
                    this.jsonObject.put("CampaignSource", JSONObject.NULL);
                }
                // The trimmed nationality is compared with the literal "128". That sets isExpats
                // at the top level and IsExpats inside leadData to true on a match and to false
                // otherwise; no flag is set when nationality is absent.
                if (dataObject.has("nationality")) {
                    String nationality = dataObject.getString("nationality");
                    nationality = nationality.trim();
                    if (nationality.equals("128")) {
                        this.jsonObject.put("isExpats", true);
                        dataObject.put("IsExpats", true);
                    } else {
                        this.jsonObject.put("isExpats", false);
                        dataObject.put("IsExpats", false);
                    }
                }
            }
        } catch (Exception e7) {
            e7.printStackTrace();
        }
    }

    /**
     * Builds the form from the template stored under "L1", then fills it. It is called on first
     * display and again whenever a template or custom-field reply stores a new template.
     */
    private void creatingViewsInLayout() {
        String levelTemplateData = this.activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE).getString(LEVEL_ID, "");
        masterListLevel1 = new ArrayList<>();
        LevelTemplateData levelTemplateDataObj = new LevelTemplateData();


        try {
            Gson gson = new Gson();
            // Every backslash is removed before parsing, so escaped quotes in the stored text
            // become plain quotes. This also changes any backslash inside a value.
            levelTemplateData = levelTemplateData.replaceAll("\\\\","");
            // This parse only checks the text: invalid JSON throws JSONException, which skips the
            // Gson mapping and leaves masterListLevel1 empty.
            JSONObject levelTemplateJson = new JSONObject(levelTemplateData);
            levelTemplateDataObj = gson.fromJson(levelTemplateData.toString(), LevelTemplateData.class);
            // The template must have at least one entry with at least two sections, because the
            // credit-card change works on the second section of the first entry.
            int l = levelTemplateDataObj.getTemplateData()[0].getSections()[1].getFields().length;
            if (MyleadsSummaryActivity.checkCreditCardProduct()) {
                for (int i = l - 1; i >= 0; i--) {
                    Fields[] fieldsList = levelTemplateDataObj.getTemplateData()[0].getSections()[1].getFields();
                    String key = levelTemplateDataObj.getTemplateData()[0].getSections()[1].getFields()[i].getKey();
                    // For credit-card products, the field keyed "employersName" gets an empty key.
                    // The loop runs from last to first and changes keys in place without removing
                    // any element.
                    if (key.equals("employersName")) {
                        fieldsList[i].setKey("");
                    }
                }

            }

            for (int i = 0; i < levelTemplateDataObj.getTemplateData().length; i++) {
                masterListLevel1.add(levelTemplateDataObj.getTemplateData()[i]);
            }
        } catch (JSONException ignored) {

        }


        // The helper publishes the built views and their fields through static lists; these three
        // assignments take them over, so they must follow the createViews call.
        UmeedLevelSeparateHelper.createViews(masterListLevel1, this.context);
        this.dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
        this.dynamicViewList = UmeedLevelSeparateHelper.viewsList;
        dynamicCustFieldList1 = UmeedLevelSeparateHelper.customFieldLevel;

        if (masterListLevel1.isEmpty()) {
            this.parentLayout.setVisibility(View.GONE);
        } else {
            this.parentLayout.setVisibility(View.VISIBLE);
        }

        // Adds the built views to parentLayout. setDataToViews has to come after this, because it
        // fills views that are already in the layout.
        DynamicViewHelper.creatingDynamicViews("MyLeadLevel1Fragment", this.context, this.parentLayout, this.dynamicTextViewList, this.dynamicViewList, dynamicCustFieldList1);

        setDataToViews();
    }

    /**
     * Drops the documents that have no file attached, so that checkAndUploadFiles and
     * uploadImageAndDocument only post real files.
     */
    private void deleteNullObjects() {
        Iterator<DocumentPojo> itr = this.documentPojos.iterator();
        while (itr.hasNext()) {
            if (itr.next().getFile() == null) {
                itr.remove();
            }
        }
    }

    /**
     * Parses the lead JSON, saves its values into the level's preferences through SaveDataHelper,
     * and sets isApplicationApproved.
     */
    private void getApplicationStatus(String data) {
        JSONObject jsonObject = null;
        try {
            try {
                // If the text does not parse, jsonObject stays null. The preference save is then
                // skipped, and the getString call below throws and is only logged, so
                // isApplicationApproved keeps its previous value.
                jsonObject = new JSONObject(data);
            } catch (JSONException e) {
            }
            String t = "" + jsonObject;
            if (jsonObject != null) {
                SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, jsonObject, this.context, "MyLeadLevel1Fragment");
            }
            t = "" + jsonObject;
            try {
                this.applicationStatus = jsonObject.getString("ApplicationStatus");
                // Only the exact text "ApplicationApproved" sets the flag; any other status clears
                // it.
                if (this.applicationStatus.equals("ApplicationApproved")) {
                    this.isApplicationApproved = true;
                } else {
                    this.isApplicationApproved = false;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Handles an area list for the first co-applicant's residence. On a 200 or 201 reply, the list
     * is reset to a "Select" entry with id "" followed by one entry per area. For example, one
     * area with id "7" gives ["Select", that area]. Other status codes are ignored without a
     * message.
     */
    private void getAreaByPinCodeCoApplicant1(String url, String result, int statusCode) {
        if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
            try {
                this.areaCoapplicantResidence = new Gson().fromJson(result, new TypeToken<List<AreaPojo>>() {
                }.getType());
                GenericSpinnerData genericData = new GenericSpinnerData();
                genericData.setId("");
                genericData.setName("Select");
                if (ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.isEmpty()) {
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(genericData);
                } else {
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.clear();
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(genericData);
                }
                Iterator it = this.areaCoapplicantResidence.iterator();
                while (it.hasNext()) {
                    AreaPojo area = (AreaPojo) it.next();
                    GenericSpinnerData data = new GenericSpinnerData();
                    data.setId(area.getId());
                    data.setName(area.getValue());
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(data);
                }

                // Opening an editor and committing it with no changes writes nothing. The saved
                // residence area is only read here.
                SharedPreferences sharedPreferences_nonEditable_data = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                Editor editor = sharedPreferences_nonEditable_data.edit();
                String pinCode = sharedPreferences_nonEditable_data.getString("coApplicant1ResidenceArea", "");
                editor.commit();
                // When no residence area is saved yet, the current view values are saved first, so
                // refilling the views from preferences does not overwrite what the user has
                // entered.
                if (pinCode == null || pinCode.equals("")) {
                    SaveDataHelper.save(sharedPreferences_nonEditable_data, "MyLeadLevel1Fragment", this.context, this.parentLayout, this.dynamicTextViewList, this.dynamicViewList, dynamicCustFieldList1, null, null, this.leadId);
                }
                // Refills every view from "LevelData", so the spinner picks up the new area list.
                DataInitializerHelper.setDataToView(sharedPreferences_nonEditable_data, "MyLeadLevel1Fragment", this.context, this.parentLayout, this.dynamicTextViewList, this.dynamicViewList, dynamicCustFieldList1, null, checkApplicationStatus());
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Same steps as the co-applicant handler, but for the main area list
     * ValidationHelper.areaPinCodeListWithID and the "area" preference.
     */
    private void getAreaByPinCodeCoApplicant2(String url, String result, int statusCode) {
        if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
            try {
                this.areaByPinCode = new Gson().fromJson(result, new TypeToken<List<AreaPojo>>() {
                }.getType());
                GenericSpinnerData genericData = new GenericSpinnerData();
                genericData.setId("");
                genericData.setName("Select");
                if (ValidationHelper.areaPinCodeListWithID.isEmpty()) {
                    ValidationHelper.areaPinCodeListWithID.add(genericData);
                } else {
                    ValidationHelper.areaPinCodeListWithID.clear();
                    ValidationHelper.areaPinCodeListWithID.add(genericData);
                }
                Iterator it = this.areaByPinCode.iterator();
                while (it.hasNext()) {
                    AreaPojo area = (AreaPojo) it.next();
                    GenericSpinnerData data = new GenericSpinnerData();
                    data.setId(area.getId());
                    data.setName(area.getValue());
                    ValidationHelper.areaPinCodeListWithID.add(data);
                }

                SharedPreferences sharedPreferences_nonEditable_data = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                Editor editor = sharedPreferences_nonEditable_data.edit();
                String pinCode = sharedPreferences_nonEditable_data.getString("area", "");
                editor.commit();
                if (pinCode == null || pinCode.equals("")) {
                    SaveDataHelper.save(sharedPreferences_nonEditable_data, "MyLeadLevel1Fragment", this.context, this.parentLayout, this.dynamicTextViewList, this.dynamicViewList, dynamicCustFieldList1, null, null, this.leadId);
                }
                DataInitializerHelper.setDataToView(sharedPreferences_nonEditable_data, "MyLeadLevel1Fragment", this.context, this.parentLayout, this.dynamicTextViewList, this.dynamicViewList, dynamicCustFieldList1, null, checkApplicationStatus());
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Same steps for the dealer area list; the saved value checked is the "dealerArea" preference.
     */
    private void getAreaByPinCodeDealerArea(String url, String result, int statusCode) {
        if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
            try {
                this.dealerArea = new Gson().fromJson(result, new TypeToken<List<AreaPojo>>() {
                }.getType());
                GenericSpinnerData genericData = new GenericSpinnerData();
                genericData.setId("");
                genericData.setName("Select");
                if (ValidationHelper.dealerAreaPincodeWithId.isEmpty()) {
                    ValidationHelper.dealerAreaPincodeWithId.add(genericData);
                } else {
                    ValidationHelper.dealerAreaPincodeWithId.clear();
                    ValidationHelper.dealerAreaPincodeWithId.add(genericData);
                }
                Iterator it = this.dealerArea.iterator();
                while (it.hasNext()) {
                    AreaPojo area = (AreaPojo) it.next();
                    GenericSpinnerData data = new GenericSpinnerData();
                    data.setId(area.getId());
                    data.setName(area.getValue());
                    ValidationHelper.dealerAreaPincodeWithId.add(data);
                }

                SharedPreferences sharedPreferences_nonEditable_data = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                Editor editor = sharedPreferences_nonEditable_data.edit();
                // This local String has the same name as the dealerArea field and hides it; the
                // field keeps the parsed list.
                String dealerArea = sharedPreferences_nonEditable_data.getString("dealerArea", "");
                editor.commit();
                if (dealerArea == null || dealerArea.equals("")) {
                    SaveDataHelper.save(sharedPreferences_nonEditable_data, "MyLeadLevel1Fragment", this.context, this.parentLayout, this.dynamicTextViewList, this.dynamicViewList, dynamicCustFieldList1, null, null, this.leadId);
                }
                DataInitializerHelper.setDataToView(sharedPreferences_nonEditable_data, "MyLeadLevel1Fragment", this.context, this.parentLayout, this.dynamicTextViewList, this.dynamicViewList, dynamicCustFieldList1, null, checkApplicationStatus());
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Same steps for the guarantor area list, checking the "guarantorArea" preference.
     */
    private void getAreaByPinCodeGuarantorZipCode(String url, String result, int statusCode) {
        if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
            try {
                this.areaGuarantore = new Gson().fromJson(result, new TypeToken<List<AreaPojo>>() {
                }.getType());
                GenericSpinnerData genericData = new GenericSpinnerData();
                genericData.setId("");
                genericData.setName("Select");
                if (ValidationHelper.areaForGuarantorPinCodeWIthID.isEmpty()) {
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(genericData);
                } else {
                    ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(genericData);
                }
                Iterator it = this.areaGuarantore.iterator();
                while (it.hasNext()) {
                    AreaPojo area = (AreaPojo) it.next();
                    GenericSpinnerData data = new GenericSpinnerData();
                    data.setId(area.getId());
                    data.setName(area.getValue());
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(data);
                }

                SharedPreferences sharedPreferences_nonEditable_data = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                Editor editor = sharedPreferences_nonEditable_data.edit();
                String pinCode = sharedPreferences_nonEditable_data.getString("guarantorArea", "");
                editor.commit();
                if (pinCode == null || pinCode.equals("")) {
                    SaveDataHelper.save(sharedPreferences_nonEditable_data, "MyLeadLevel1Fragment", this.context, this.parentLayout, this.dynamicTextViewList, this.dynamicViewList, dynamicCustFieldList1, null, null, this.leadId);
                }
                DataInitializerHelper.setDataToView(sharedPreferences_nonEditable_data, "MyLeadLevel1Fragment", this.context, this.parentLayout, this.dynamicTextViewList, this.dynamicViewList, dynamicCustFieldList1, null, checkApplicationStatus());
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Same steps for the office area list, checking the "officeArea" preference.
     */
    private void getAreaByPinCodeOfficeArea(String url, String result, int statusCode) {
        if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
            try {
                this.areaOfficeArea = new Gson().fromJson(result, new TypeToken<List<AreaPojo>>() {
                }.getType());
                GenericSpinnerData genericData = new GenericSpinnerData();
                genericData.setId("");
                genericData.setName("Select");
                if (ValidationHelper.officeareaPinCodeWithId.isEmpty()) {
                    ValidationHelper.officeareaPinCodeWithId.add(genericData);
                } else {
                    ValidationHelper.officeareaPinCodeWithId.clear();
                    ValidationHelper.officeareaPinCodeWithId.add(genericData);
                }
                Iterator it = this.areaOfficeArea.iterator();
                while (it.hasNext()) {
                    AreaPojo area = (AreaPojo) it.next();
                    GenericSpinnerData data = new GenericSpinnerData();
                    data.setId(area.getId());
                    data.setName(area.getValue());
                    ValidationHelper.officeareaPinCodeWithId.add(data);
                }

                SharedPreferences sharedPreferences_nonEditable_data = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                Editor editor = sharedPreferences_nonEditable_data.edit();
                String pinCode = sharedPreferences_nonEditable_data.getString("officeArea", "");
                editor.commit();
                if (pinCode == null || pinCode.equals("")) {
                    SaveDataHelper.save(sharedPreferences_nonEditable_data, "MyLeadLevel1Fragment", this.context, this.parentLayout, this.dynamicTextViewList, this.dynamicViewList, dynamicCustFieldList1, null, null, this.leadId);
                }
                DataInitializerHelper.setDataToView(sharedPreferences_nonEditable_data, "MyLeadLevel1Fragment", this.context, this.parentLayout, this.dynamicTextViewList, this.dynamicViewList, dynamicCustFieldList1, null, checkApplicationStatus());
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Reads the stored lead summary and also keeps it in levelData. It returns "" when nothing is
     * stored, which createJsonObject then fails to parse.
     */
    private String getDataFromViewLead() {
        this.levelData = this.activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("myleadsummarydata", "");
        return this.levelData;
    }

    /**
     * Loads the stored lead summary, records the approval status, maps it into
     * MyleadsSummaryActivity.leadPojo and then builds the views. Any exception while loading is
     * dropped, so the views are still built, from whatever levelData holds.
     */
    private void getDynamicViewsList() {
        try {
            String leadDetails = this.activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("myleadsummarydata", "");
            Gson gson = new Gson();
            this.levelData = leadDetails;
            saveData(this.levelData);
            // The status must be read before the views are built, because creatingViewsInLayout
            // fills them using checkApplicationStatus.
            getApplicationStatus(this.levelData);
            MyleadsSummaryActivity.leadPojo = gson.fromJson(leadDetails, MyLeadSummary.class);
            this.activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE).getString(LEVEL_ID, "");
        } catch (Exception e) {

        }
        creatingViewsInLayout();
    }

    /**
     * Restores the document list saved by an earlier preview reply. documentPojos1 is replaced on
     * every call, so documentPojos is rebuilt from the stored entries only. No file is set
     * here; getListOfDocument attaches files later. With nothing stored, Gson yields null and the
     * exception is logged.
     */
    private void getListOfDocumentsFromPrefs() {
        try {
            SharedPreferences sharedPerf = this.activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
            PreviewDocMain previewDocMain = new Gson().fromJson(sharedPerf.getString("listOfDocuments", ""), PreviewDocMain.class);
            List<PreviewDocProfile> profileResponse = new ArrayList();
            profileResponse = previewDocMain.getProfileIdentifications();
            this.documentPojos1.clear();
            this.documentPojos1.addAll(profileResponse);
            if (!this.documentPojos1.isEmpty()) {
                this.documentPojos = new ArrayList();
                Iterator it = this.documentPojos1.iterator();
                while (it.hasNext()) {
                    PreviewDocProfile doc = (PreviewDocProfile) it.next();
                    DocumentPojo docPojo = new DocumentPojo();
                    docPojo.setId(doc.getId());
                    docPojo.setProfileIdentificationTypeId(doc.getProfileIdentificationTypeId());
                    docPojo.setProfileIdentificationTypeName(doc.getProfileIdentificationDocTypeName());
                    docPojo.setTFlexId(doc.gettFlexId());
                    docPojo.setTrackingState(doc.getTrackingState());
                    this.documentPojos.add(docPojo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On 200 or 201, the reply is handed to FetchDropdownValuesFromServerJson to become dropdown
     * data. Any other code shows an alert containing only the status code.
     */
    private void getPropertyUsage(String orgUrl, String result, int statusCode) {
        if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
            PrintStream printStream = System.out;
            FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(result);
            return;
        }
        CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", "\n" + statusCode);
    }

    private void getTemplateFromServer(String orgUrl, String result, int statusCode) {
        // A status of 0 means no response was received, so the connection message is shown.
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
        } else if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
            // A non-null template is stored under "L1" and the form is rebuilt from it. With a
            // null body, the commit writes nothing and the rebuild uses the template stored
            // earlier.
            Editor editor = this.activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE).edit();
            if (result != null) {
                editor.putString(LEVEL_ID, result);
            }
            editor.commit();
            creatingViewsInLayout();
        } else {
            CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", HelperUtils.concatStringIntStringString("", statusCode, "\n", " Unknown Error. Contact Administrator. "));
        }
    }

    /**
     * Stores the reply's workflow name, then asks for the template by id. The template reply comes
     * back through the template branch of onTaskCompleted. No template is requested when the id is
     * null or empty, and non-2xx replies are ignored.
     */
    private void getTempletIdFromServer(String orgUrl, String result, int statusCode) {
        if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
            TemplateData templateData = (TemplateData) HelperUtils.fromJson2(result, TemplateData.class);
            workflowDynamic = templateData.getWorkflowName();
            if (templateData.getTemplateId() != null && !templateData.getTemplateId().equalsIgnoreCase("")) {
                ServerAPIWrapper.getTemplete(this.context, templateData.getTemplateId(), this.currentFragmentContext);
            }

        }
    }

    public static MyQueueLevel1Fragment newInstance() {
        return new MyQueueLevel1Fragment();
    }

    /**
     * Attaches a handler to every button. The submit-style buttons set levelName and then run
     * checkAndUploadFiles; the others open screens or start document requests.
     */
    private void setActionToViews() {

        this.trailHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MyQueueLevel1Fragment.this.activity, TrailHistoryActivity.class);
                MyQueueLevel1Fragment.this.startActivity(i);
            }
        });


        this.workflowHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent workflowhistory = new Intent(MyQueueLevel1Fragment.this.activity, WorkFLowHistoryActivity.class);
                MyQueueLevel1Fragment.this.startActivity(workflowhistory);
            }
        });

        this.UpdateTrailButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                try {
                    // The update-trail screen gets the lead id and app status from
                    // MyQueueSummaryActivity's static fields, not from this fragment's leadId.
                    Intent UpdateTrail = new Intent(MyQueueLevel1Fragment.this.activity, UpdateTrail.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("leadID", MyQueueSummaryActivity.myLeadID);
                    bundle.putString("appStatus", MyQueueSummaryActivity.myAppStatus);
                    UpdateTrail.putExtras(bundle);
                    MyQueueLevel1Fragment.this.startActivity(UpdateTrail);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        this.updateappstatusButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {


                // After a successful edit, "updateappstatus" returns to the queue summary screen
                // and closes the current activity.
                levelName = "updateappstatus";
                checkAndUploadFiles();

            }
        });
        this.updatedocumentStatusButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {


                Intent updatedocstatus = new Intent(MyQueueLevel1Fragment.this.activity, UpdateDocumentStatusActivity.class);
                MyQueueLevel1Fragment.this.startActivity(updatedocstatus);

            }
        });
        // The logo dims on press and acts on release;
        // other actions return false and are not consumed.
        this.myBankLogo.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        MyQueueLevel1Fragment.this.myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        MyQueueLevel1Fragment.this.myBankLogo.setAlpha(1.0f);
                        // A tap opens the site only when CommonHelper.isOnline reports a
                        // connection; otherwise an alert explains that a connection is needed.
                        if (CommonHelper.isOnline(MyQueueLevel1Fragment.this.activity)) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            MyQueueLevel1Fragment.this.startActivity(browserIntent);
                        } else {
                            CommonHelper.showCustomAlert(MyQueueLevel1Fragment.this.activity, MyQueueLevel1Fragment.this.getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", "Need internet connection to complete this action.");
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });

        this.logOut.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Logout is left entirely to CommonHelper.logout; this fragment clears nothing
                // itself.
                CommonHelper.logout(MyQueueLevel1Fragment.this.activity);
            }
        });



        this.dashBoardButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                MyQueueLevel1Fragment.this.confirmationAlertBox();
            }
        });


        this.levelTwoButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Level two checks date of birth, gender and branch hub first; level three and
                // field verification go straight to checkAndUploadFiles.
                if (validateMandatoryFields()) {
                    MyQueueLevel1Fragment.this.levelName = "level2";
                    MyQueueLevel1Fragment.this.checkAndUploadFiles();
                }

            }
        });
        this.levelThreeButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                MyQueueLevel1Fragment.this.levelName = "level3";


                MyQueueLevel1Fragment.this.checkAndUploadFiles();
            }
        });

        this.fieldVerificationButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Field verification uses the same "level3" target, so after a successful edit it
                // moves the pager to the third page, as the level-three button does.
                MyQueueLevel1Fragment.this.levelName = "level3";


                MyQueueLevel1Fragment.this.checkAndUploadFiles();


            }
        });
        this.leadSummaryButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                MyQueueLevel1Fragment.this.levelName = "leadSummary";
                MyQueueLevel1Fragment.this.checkAndUploadFiles();
            }
        });
        this.previewDocumentsButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The form is saved into the "L1" preference file, the same file that holds the
                // template, rather than into "LevelData" as checkAndUploadFiles does.
                SaveDataHelper.save(MyQueueLevel1Fragment.this.activity.getSharedPreferences(MyQueueLevel1Fragment.LEVEL_ID, Context.MODE_PRIVATE), "MyLeadLevel1Fragment", MyQueueLevel1Fragment.this.context, MyQueueLevel1Fragment.this.parentLayout, MyQueueLevel1Fragment.this.dynamicTextViewList, MyQueueLevel1Fragment.this.dynamicViewList, MyQueueLevel1Fragment.dynamicCustFieldList1, null, null, MyQueueLevel1Fragment.this.leadId);
                if (CommonHelper.isOnline(MyQueueLevel1Fragment.this.context)) {
                    // gotoActivity is set before the request so that the preview-document reply
                    // opens the preview screen. The body is a JSON object with "LeadId".
                    MyQueueLevel1Fragment.this.gotoActivity = 1;
                    JSONObject leadId = new JSONObject();
                    try {
                        leadId.put("LeadId", MyQueueLevel1Fragment.this.leadId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ServerAPIWrapper.getPreviewDoc(MyQueueLevel1Fragment.this.context, leadId.toString(), MyQueueLevel1Fragment.this.currentFragmentContext);
                    return;
                }
                CommonHelper.showCustomAlert(MyQueueLevel1Fragment.this.activity, MyQueueLevel1Fragment.this.getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", "Need internet connection to complete this action.");
            }
        });
        this.uploadDocsButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                SaveDataHelper.save(MyQueueLevel1Fragment.this.activity.getSharedPreferences(MyQueueLevel1Fragment.LEVEL_ID, Context.MODE_PRIVATE), "MyLeadLevel1Fragment", MyQueueLevel1Fragment.this.context, MyQueueLevel1Fragment.this.parentLayout, MyQueueLevel1Fragment.this.dynamicTextViewList, MyQueueLevel1Fragment.this.dynamicViewList, MyQueueLevel1Fragment.dynamicCustFieldList1, null, null, MyQueueLevel1Fragment.this.leadId);
                if (CommonHelper.isOnline(MyQueueLevel1Fragment.this.context)) {
                    // Asks for the same document list as the preview button, but sends the bare
                    // lead id instead of a JSON object, and sets gotoActivity to 2 so the reply
                    // opens the upload screen.
                    MyQueueLevel1Fragment.this.gotoActivity = 2;
                    ServerAPIWrapper.getPreviewDoc(MyQueueLevel1Fragment.this.context, MyQueueLevel1Fragment.this.leadId, MyQueueLevel1Fragment.this.currentFragmentContext);
                    return;
                }
                CommonHelper.showCustomAlert(MyQueueLevel1Fragment.this.activity, MyQueueLevel1Fragment.this.getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", "Need internet connection to complete this action.");
            }
        });
        this.backButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            }
        });

        // Submit dims on press and submits on release. levelName is not set here, so navigation
        // after the edit follows whatever target an earlier button left, and none if no button set
        // one.
        this.SubmitButton.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        MyQueueLevel1Fragment.this.SubmitButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        MyQueueLevel1Fragment.this.SubmitButton.setAlpha(1.0f);


                        MyQueueLevel1Fragment.this.checkAndUploadFiles();

                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Copies the contact and product values from the lead JSON into "LevelData", saves the other
     * fields through SaveDataHelper, and then fills the views.
     */
    private void setDataToViews() {
        SharedPreferences nonEditableLevelData = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        Editor editor = nonEditableLevelData.edit();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(this.levelData);
        } catch (JSONException e) {
        }
        String t = "" + jsonObject;
        // The first missing key throws JSONException, which is dropped. The values put before it
        // are still committed below; for example, without "email" only mobileNumber is kept from
        // this block.
        try {
            String prodName = jsonObject.getString("ProductName");
            editor.putString("mobileNumber", jsonObject.getString("mobileno"));
            // isNull is true for a missing key as well as for JSON null, so either case stores an
            // empty emailID.
            if (!jsonObject.isNull("email")) {
                editor.putString("emailID", jsonObject.getString("email"));
            } else {
                editor.putString("emailID", "");
            }
            this.subProductId = jsonObject.getString("SubProductName");
            editor.putString("ProductName", prodName);
            editor.putString("SubProductName", this.subProductId);
        } catch (JSONException e2) {
        }
        if (jsonObject != null) {
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, jsonObject, this.context, "MyLeadLevel1Fragment");
        }
        // The editor's values are committed only after the helper's save, and then the views are
        // filled from the preferences.
        editor.commit();
        DataInitializerHelper.setDataToView(nonEditableLevelData, "MyLeadLevel1Fragment", this.context, this.parentLayout, this.dynamicTextViewList, this.dynamicViewList, dynamicCustFieldList1, null, checkApplicationStatus());

    }

    /**
     * Maps the server's field names (mostly with an x or y prefix) to the form's preference keys
     * in "LevelData", storing "" wherever a value is missing or null. The first key absent from
     * the list that does not use isNull throws and stops the mapping, and the values put so far
     * are still committed.
     */
    private void setNewDataToViews() {
        SharedPreferences nonEditableLevelData = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        Editor editor = nonEditableLevelData.edit();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(this.levelData);
        } catch (JSONException e) {
        }
        String t = "" + jsonObject;
        try {
            editor.putString("mobileNumber", jsonObject.getString("MobileNumber"));
            if (!jsonObject.isNull("Email")) {
                editor.putString("emailID", jsonObject.getString("Email"));
            } else {
                editor.putString("emailID", "");
            }
            // Gender falls back to xGender: "M" in any case gives "Male", any other non-null value
            // gives "Female", and no value at all gives "".
            if (jsonObject.isNull("gender")) {
                if (!jsonObject.isNull("xGender")) {
                    if (jsonObject.getString("xGender").equalsIgnoreCase("M")) {
                        editor.putString("gender", "Male");
                    } else {
                        editor.putString("gender", "Female");
                    }
                } else {
                    editor.putString("gender", "");
                }
            } else {
                editor.putString("gender", jsonObject.getString("gender"));
            }
            if (!jsonObject.isNull("xFVCodeHome")) {
                editor.putString("fVCodeHome", jsonObject.optString("xFVCodeHome"));

            } else {
                editor.putString("fVCodeHome", "");
            }

            if (!jsonObject.isNull("xFVMailWork")) {
                editor.putString("fVMailWork", jsonObject.getString("xFVMailWork"));

            } else {
                editor.putString("fVMailWork", "");
            }

            if (!jsonObject.isNull("xCRMID")) {
                editor.putString("cRMID", jsonObject.getString("xCRMID"));

            } else {
                editor.putString("cRMID", "");
            }
            if (jsonObject.isNull("xFVMailHomeAddress")) {
                editor.putString("fVMailHomeAddress", "");


            } else {
                editor.putString("fVMailHomeAddress", jsonObject.getString("xFVMailHomeAddress"));
            }

            if (jsonObject.isNull("FirstName")) {
                editor.putString("customerName", "");
            } else {
                editor.putString("customerName", jsonObject.getString("FirstName"));
            }
            if (jsonObject.isNull("xNewLoanAmountRequired")) {
                editor.putString("newLoanAmountRequired(inVND)", "");
            } else {
                editor.putString("newLoanAmountRequired(inVND)", jsonObject.getString("xNewLoanAmountRequired"));
            }
            if (jsonObject.isNull("xEmployerAddress")) {
                editor.putString("employer'sAddress", "");
            } else {
                editor.putString("employer'sAddress", jsonObject.getString("xEmployerAddress"));

            }
            if (jsonObject.isNull("yFieldVerificationType")) {

                editor.putString("fieldVerificationType", "");
            } else {
                editor.putString("fieldVerificationType", jsonObject.getString("yFieldVerificationType"));

            }
            if (jsonObject.isNull("ApplicationNumber")) {

                editor.putString("applicationNumber", "");
            } else {
                editor.putString("applicationNumber", jsonObject.getString("ApplicationNumber"));

            }

            if (jsonObject.isNull("visitType")) {

                editor.putString("visitType", "");
            } else {
                editor.putString("visitType", jsonObject.getString("visitType"));

            }
            if (jsonObject.isNull("proofObtained")) {

                editor.putString("proofObtained", "");
            } else {
                editor.putString("proofObtained", jsonObject.getString("proofObtained"));

            }

            if (jsonObject.isNull("documentsObtained&Verified")) {

                editor.putString("documentsObtained&Verified", "");
            } else {
                editor.putString("documentsObtained&Verified", jsonObject.getString("documentsObtained&Verified"));

            }

            if (jsonObject.isNull("observation:EaseOfLocatingAddress")) {

                editor.putString("observation:EaseOfLocatingAddress", "");
            } else {
                editor.putString("observation:EaseOfLocatingAddress", jsonObject.getString("observation:EaseOfLocatingAddress"));

            }


            if (jsonObject.isNull("xPegaApplicationId")) {

                editor.putString("pegaApplicationID", "");
            } else {
                editor.putString("pegaApplicationID", jsonObject.getString("xPegaApplicationId"));

            }
            if (jsonObject.isNull("xFECreditCampaignName")) {

                editor.putString("campaignName", "");
            } else {
                editor.putString("campaignName", jsonObject.getString("xFECreditCampaignName"));

            }
            if (jsonObject.isNull("xVtigerStatus")) {

                editor.putString("vtigerStatus", "");
            } else {
                editor.putString("vtigerStatus", jsonObject.getString("xVtigerStatus"));

            }
            if (jsonObject.isNull("yMeetingDate")) {

                editor.putString("meetingDate", "");
            } else {
                editor.putString("meetingDate", jsonObject.getString("yMeetingDate"));

            }
            if (jsonObject.isNull("yMeetingTime")) {

                editor.putString("meetingTime", "");
            } else {
                editor.putString("meetingTime", jsonObject.getString("yMeetingTime"));

            }


            if (jsonObject.isNull("xRemarksTSA")) {
                editor.putString("remarksTSA", "");
            } else {
                editor.putString("remarksTSA", jsonObject.getString("xRemarksTSA"));
            }
            if (jsonObject.isNull("xIDNumber")) {
                editor.putString("iD#", "");
            } else {
                editor.putString("iD#", jsonObject.getString("xIDNumber"));
            }
            if (jsonObject.isNull("xCity")) {
                editor.putString("city", "");
            } else {
                editor.putString("city", jsonObject.getString("xCity"));
            }
            if (jsonObject.isNull("xAddress")) {
                editor.putString("address", "");
            } else {
                editor.putString("address", jsonObject.getString("xAddress"));
            }
            if (jsonObject.isNull("xEmployerName")) {
                editor.putString("employer'sName", "");
            } else {
                editor.putString("employer'sName", jsonObject.getString("xEmployerName"));
            }
            if (jsonObject.isNull("xMonthlyIncome")) {
                editor.putString("monthlyIncome(inVND)", "");
            } else {
                editor.putString("monthlyIncome(inVND)", jsonObject.getString("xMonthlyIncome"));
            }

            if (jsonObject.isNull("xExpensesPerMonth")) {
                editor.putString("expenses:PerMonth(inVND)", "");
            } else {
                editor.putString("expenses:PerMonth(inVND)", jsonObject.getString("xExpensesPerMonth"));
            }
            if (jsonObject.isNull("xTotalFamilyIncome")) {
                editor.putString("monthlyFamilyIncome", "");
            } else {
                editor.putString("monthlyFamilyIncome", jsonObject.getString("xTotalFamilyIncome"));
            }
            if (jsonObject.isNull("xDSACode")) {
                editor.putString("dSACode", "");
            } else {
                editor.putString("dSACode", jsonObject.getString("xDSACode"));
            }
            if (jsonObject.isNull("xDSAINCharge")) {
                editor.putString("dSAIncharge", "");
            } else {
                editor.putString("dSAIncharge", jsonObject.getString("xDSAINCharge"));
            }
            if (jsonObject.isNull("xLeadSource")) {
                editor.putString("leadSource", "");


            } else {
                editor.putString("leadSource", jsonObject.getString("xLeadSource"));
            }
            if (jsonObject.isNull("xRemeetingDate")) {
                editor.putString("remeetingDate", "");


            } else {
                editor.putString("remeetingDate", jsonObject.getString("xRemeetingDate"));
            }

            if (jsonObject.isNull("xRemeetingTime")) {
                editor.putString("remeetingTime", "");


            } else {
                editor.putString("remeetingTime", jsonObject.getString("xRemeetingTime"));
            }

            if (jsonObject.isNull("xNewLoanAmountRequired")) {
                editor.putString("newLoanAmountRequired(inVND)", "");
            } else {
                editor.putString("newLoanAmountRequired(inVND)", jsonObject.getString("xNewLoanAmountRequired"));
            }
            if (jsonObject.isNull("xOfficeAddressPhoneNo")) {
                editor.putString("officeAddressPhoneNo.", "");


            } else {
                editor.putString("officeAddressPhoneNo.", jsonObject.getString("xOfficeAddressPhoneNo"));
            }
            if (jsonObject.isNull("xFVCodeWork")) {
                editor.putString("fVCodeWork", "");


            } else {
                editor.putString("fVCodeWork", jsonObject.getString("xFVCodeWork"));
            }
            if (jsonObject.isNull("xSalesStageTSA")) {
                editor.putString("salesStageTSA", "");


            } else {
                editor.putString("salesStageTSA", jsonObject.getString("xSalesStageTSA"));
            }
            if (jsonObject.isNull("xLeadStatusTSA")) {
                editor.putString("leadStatusTSA", "");


            } else {
                editor.putString("leadStatusTSA", jsonObject.getString("xLeadStatusTSA"));
            }
            if (jsonObject.isNull("xSalesStageDSA")) {
                editor.putString("salesStageDSA", "");


            } else {
                editor.putString("salesStageDSA", jsonObject.getString("xSalesStageDSA"));
            }
            if (jsonObject.isNull("xLeadStatusDSA")) {
                editor.putString("leadStatusDSA", "");


            } else {
                editor.putString("leadStatusDSA", jsonObject.getString("xLeadStatusDSA"));
            }

        } catch (JSONException e) {
        }
        if (jsonObject != null) {
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, jsonObject, this.context, "MyLeadLevel1Fragment");
        }
        editor.commit();
        DataInitializerHelper.setDataToView(nonEditableLevelData, "MyLeadLevel1Fragment", this.context, this.parentLayout, this.dynamicTextViewList, this.dynamicViewList, dynamicCustFieldList1, null, checkApplicationStatus());

    }

    /**
     * Handles one upload reply. Its first parameter receives the reply body from onTaskCompleted,
     * not the URL. It records the uploaded file, starts the next upload, and sends the edit once
     * every document is done.
     */
    private void uploadImageAndDocument(String orgUrl, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
        } else if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
            if (this.documentPojos != null && this.documentPojos.size() > 0) {
                ContractPaymentDoc obj = null;
                try {
                    // The body must be a JSON array of file entries. Only the last entry that
                    // parses keeps its name, size and path in obj; a bad entry stops the loop.
                    JSONArray jsonArray = new JSONArray(orgUrl);
                    for (int counter = 0; counter < jsonArray.length(); counter++) {
                        obj = new ContractPaymentDoc();
                        try {
                            JSONObject object = jsonArray.getJSONObject(counter);
                            obj.setFileName(object.getString("name"));
                            obj.setFileSize(object.getInt("size"));
                            obj.setPath(object.getString("path"));
                        } catch (Exception e2) {
                            break;
                        }
                    }
                } catch (Exception e3) {
                }
                try {
                    // The document at the head of the list is the one that has just finished
                    // uploading. It is removed, its type id is paired with the server's name and
                    // path in listDoc, and the next document's file is posted.
                    DocumentPojo pojo = (DocumentPojo) this.documentPojos.get(0);
                    this.documentPojos.remove(0);
                    if (obj != null) {
                        setDataForUploadDoucment(obj.getFileName(), obj.getPath(), pojo.getProfileIdentificationTypeId(), 1);
                        Iterator<DocumentPojo> iterator = this.documentPojos.iterator();
                        if (iterator.hasNext()) {
                            ServerAPIWrapper.postPayerDocuments(this.activity, iterator.next().getFile(), this.currentFragmentContext);
                        }
                    }
                } catch (Exception e4) {
                }
                // When the list is empty, all uploads are done. The request is built, the recorded
                // file entries are added under "profileIdentifications" when there are any, and
                // the edit is sent.
                if (this.documentPojos.isEmpty()) {
                    createJsonObject();
                    if (this.listDoc != null && this.listDoc.size() > 0) {
                        this.listDoc.toString();
                        try {
                            convertToJsonForUploadDocument();
                            this.jsonObject.put("profileIdentifications", this.jsonArray);
                        } catch (JSONException e5) {
                        }
                    }
                    callToServerForOtp();
                    return;
                }
                return;
            }
            return;
        } else {
            CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
            return;
        }
    }

    /**
     * Handles the update-lead-status reply. On success it shows a message and moves on according
     * to levelName; on failure it shows the reason, and most failure branches also reset the
     * pending request.
     */
    private void uploadLeadStatusResponse(String orgUrl, String result, int statusCode) {
        if (statusCode == 0) {
            this.jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
        } else if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
            if ("level2".equals(this.levelName)) {
                CommonHelper.showCustomAlertSuccess(this.context, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", "Lead" + "(Level-1) details saved successfully.");
                ((MyQueue) getActivity()).setPage(1);
            } else if ("level3".equals(this.levelName)) {
                CommonHelper.showCustomAlertSuccess(this.context, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", "Lead" + "(Level-1) details saved successfully.");
                ((MyQueue) getActivity()).setPage(2);
            } else if ("leadSummary".equals(this.levelName)) {
              CommonHelper.showCustomAlertSuccess(this.context, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", "Lead" + "(Level-1) details saved successfully.");
                startActivity(new Intent(this.context, MyQueueSummaryActivity.class));
            } else if ("updateappstatus".equals(this.levelName)) {
                CommonHelper.showCustomAlertSuccess(this.context, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", "Lead" + "(Level-2) details saved successfully.");
                startActivity(new Intent(this.activity, MyQueueSummaryActivity.class));
            }
        } else if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
            try {
                // A 400 reply's modelState maps each field to an array of messages. Only the first
                // message per field is kept, and the TreeMap lists them in sorted key order. For
                // example, keys "b" and "a" come out as the message for "a" and then the message
                // for "b".
                Map<String, String> errMsgMap = new TreeMap<>();
                try {
                    JSONObject obj = new JSONObject(result);
                    obj.getString("message");
                    JSONObject modelState = obj.getJSONObject("modelState");
                    Iterator<String> iterator = modelState.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        try {
                            errMsgMap.put(key, modelState.getJSONArray(key).get(0).toString());
                        } catch (JSONException e) {
                        }
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                String errorMsg = "One/more mandatory fields has an error\n";
                for (String key2 : errMsgMap.keySet()) {
                    errorMsg = errorMsg + "\n* " + errMsgMap.get(key2);
                }
                CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", errorMsg + "");
            } catch (Exception e3) {
            }
        } else if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
            this.jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment",
                        "\n" + statusCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e4) {

            }
        } else {
            this.jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
        }
    }

    /**
     * Checks date of birth, gender and branch hub. A stored summary value that is not empty is
     * enough; only empty ones are checked on screen. Returns false and shows one alert listing
     * everything missing.
     */
    private boolean validateMandatoryFields() {
        boolean isValid = false;
        try {
            JSONObject obj = null;
            try {
                obj = new JSONObject(this.activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("myleadsummarydata", ""));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // getString throws when a key is missing, or when obj is null because the summary did
            // not parse. The outer catch then returns false without showing an alert.
            String dob = obj.getString("dateOfBirth");
            String gender = obj.getString("gender");
            String branchHub = "";
            String errMsg = "";
            int counter = 0;
            if (obj.has("branch(Hub)")) {
                branchHub = obj.getString("branch(Hub)");
            }
            if (dob.equalsIgnoreCase("")) {
                try {
                    EditText dateOfBirth = (EditText) this.parentLayout.findViewWithTag("dateOfBirth");
                    if (dateOfBirth.getText().toString().equals("")) {
                        errMsg = "" + "\nDate Of Birth";
                        counter = 0 + 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (gender.equalsIgnoreCase("")) {
                try {
                    RadioGroup rg = (RadioGroup) this.parentLayout.findViewWithTag("gender");
                    // With no radio button selected, the lookup yields no button, and using it
                    // throws; the catch then counts gender as missing.
                    RadioButton btnCitvetId = (RadioButton) rg.getChildAt(rg.indexOfChild(this.parentLayout.findViewById(rg.getCheckedRadioButtonId())));
                    String value = "" + btnCitvetId.getText().toString();
                    if (value == null) {
                        errMsg = errMsg + "\nGender";
                        counter++;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    errMsg = errMsg + "\nGender";
                    counter++;
                }
            }
            if (obj.has("branch(Hub)") && branchHub.equalsIgnoreCase("")) {
                try {
                    Spinner branchHubSpinner = (Spinner) this.parentLayout.findViewWithTag("branch(Hub)");
                    // Position 0 is taken as the unselected first entry, so it counts as a missing
                    // branch hub.
                    if (branchHubSpinner.getSelectedItemPosition() == 0) {
                        errMsg = errMsg + "\nBranch Hub";
                        counter++;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            if (counter == 0) {
                isValid = true;
            } else {
                CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", "Please enter all the mentioned fields below\n" + errMsg);
            }
            return isValid;
        } catch (Exception e4) {
            e4.printStackTrace();
            return false;
        }
    }

    /**
     * Sends whatever this.jsonObject holds, so createJsonObject must run first. The reply comes
     * back through the EDIT_LEAD_UMEED branch of onTaskCompleted.
     */
    public void callToServerForOtp() {
        ServerAPIWrapper.editLeadUmeed(this.context, this.jsonObject.toString(), this.currentFragmentContext);
    }

    private void convertToJsonForUploadDocument() {
    }

    /**
     * Attaches local files to the pending documents by matching each document type's
     * identification id with a document's type name. Every non-blank path replaces the file list
     * with a single file, so the last such path wins; for example, paths "a.jpg", "" and "b.jpg"
     * leave only b.jpg. Any exception is dropped.
     */
    public void getListOfDocument() {
        try {
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType docTypeObj : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo docPojo : this.documentPojos) {
                        if (docTypeObj.getIdentificationId().equals(docPojo.getProfileIdentificationTypeName())) {
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo filePath : docTypeObj.getListOfFiles()) {
                                if (!filePath.getFilePath().trim().isEmpty()) {
                                    File file = new File(filePath.getFilePath());
                                    ArrayList<File> list = new ArrayList<>();
                                    list.add(file);
                                    docPojo.setFile(list);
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
     * The activity reference is taken here and used for all preference access, so the methods that
     * use it only work while the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    @SuppressLint("HandlerLeak")
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.context = getContext();
        // The five area flags in E2EConstants are reset each time the view is created.
        E2EConstants.AREA_MYLEAD = false;
        E2EConstants.AREA_MYLEAD_COAPPLICANT_RESIDENCE = false;
        E2EConstants.AREA_MYLEAD_GUANATOR = false;
        E2EConstants.AREA_MYLEAD_OFFICEAREA = false;
        E2EConstants.AREA_MYLEAD_DEALERAREA = false;
        View view = inflater.inflate(R.layout.activity_my_queue_level1, container, false);
        assignIdsToViews(view);
        // Binding must come before setLevelOneView, which attaches listeners to the views bound
        // here and fills them.
        setLevelOneView();
        return view;
    }

    @Override
    public void onTaskCompleted(String orgUrl, String result, int statusCode) {
        if (statusCode == 401) {
            HomeFragment.logout401error(this.activity);
        } else if (orgUrl.contains(E2EConstants.GET_PREVIEW_DOC)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
                // The raw reply is kept under "ListOfDocuments" so that
                // getListOfDocumentsFromPrefs can restore the list the next time this view is set
                // up.
                SharedPreferences docPrefs = this.activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                Editor editor = docPrefs.edit();
                editor.putString("listOfDocuments", result);
                editor.commit();
                Gson gson = new Gson();
                this.previewDoc = gson.fromJson(result, PreviewDocMain.class);
                List<PreviewDocProfile> profileResponse = new ArrayList();
                profileResponse = this.previewDoc.getProfileIdentifications();
                PreviewDocMain previewDocMain = gson.fromJson(result, PreviewDocMain.class);
                // documentPojos1 is replaced by each reply, so documentPojos is rebuilt from the
                // entries of this reply only.
                this.documentPojos1.clear();
                this.documentPojos1.addAll(profileResponse);
                if (!this.documentPojos1.isEmpty()) {
                    this.documentPojos = new ArrayList();
                    Iterator it = this.documentPojos1.iterator();
                    while (it.hasNext()) {
                        PreviewDocProfile doc = (PreviewDocProfile) it.next();
                        DocumentPojo docPojo = new DocumentPojo();
                        docPojo.setId(doc.getId());
                        docPojo.setProfileIdentificationTypeId(doc.getProfileIdentificationTypeId());
                        docPojo.setProfileIdentificationTypeName(doc.getProfileIdentificationDocTypeName());
                        docPojo.setTFlexId(doc.gettFlexId());
                        docPojo.setTrackingState(doc.getTrackingState());
                        this.documentPojos.add(docPojo);
                    }
                }
                // The button that made the request picks the screen: 1 opens the preview screen
                // and 2 opens the upload screen with LEVEL 5. Both set E2EHelper.LEVEL_INDICATOR
                // to 4 first.
                if (this.gotoActivity == 1) {
                    Intent PreviewDoc = new Intent(this.activity, PreviewDocumentActivityNew.class);
                    E2EHelper.LEVEL_INDICATOR = 4;
                    startActivity(PreviewDoc);
                } else if (this.gotoActivity == 2) {
                    Intent uploadDoc = new Intent(this.activity, MyLeadsUploadDocsActivityNew.class);
                    E2EHelper.LEVEL_INDICATOR = 4;
                    uploadDoc.putExtra("LEVEL", 5);
                    startActivity(uploadDoc);
                }
            } else {
                CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        } else if (orgUrl.contains(E2EConstants.GET_CUSTOM_FIELD)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
                // A custom-field reply is handled like a template reply: it is stored under "L1"
                // and the form is rebuilt.
                Editor editor = this.activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE).edit();
                if (result != null) {
                    editor.putString(LEVEL_ID, result);
                }
                editor.commit();
                creatingViewsInLayout();
            } else {
                CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        } else if (orgUrl.contains(E2EConstants.EDIT_LEAD_UMEED)) {
            if (statusCode == 0) {
                this.jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
                // After a successful edit, the form values, template and documents are cleared and
                // the views removed. The lead is then requested again, and that reply rewrites the
                // stored summary.
                SharedPreferences levelDataPrefs = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                levelDataPrefs.edit().clear().commit();
                this.activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE).edit().clear().commit();
                clearDocuments();
                E2EConstants.LEVEL_INDICATOR = 2;
                this.parentLayout.removeAllViewsInLayout();
                this.parentLayout.removeAllViews();
                ServerAPIWrapper.getLeadById(this.context, this.leadId, this.currentFragmentContext);
                // For products other than credit card, the current status is also posted; its
                // reply, in the CURRENT_APP_STATUS branch, triggers the lead status update.
                if (!(MyQueueSummaryActivity.checkCreditCardProduct())) {
                    ServerAPIWrapper.postCurrentStatus(this.activity, constructJson(), this.currentFragmentContext);
                }

                if ("level2".equals(this.levelName)) {
                    ((MyQueue) getActivity()).setPage(1);
                } else if ("level3".equals(this.levelName)) {
                    ((MyQueue) getActivity()).setPage(2);
                } else if ("leadSummary".equals(this.levelName)) {
                    startActivity(new Intent(this.context, MyQueueSummaryActivity.class));
                    getActivity().finish();
                } else if ("updateappstatus".equals(this.levelName)) {
                    startActivity(new Intent(this.context, MyQueueSummaryActivity.class));
                    getActivity().finish();
                }
            } else if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                try {
                    Map<String, String> errMsgMap = new TreeMap<>();
                    try {
                        JSONObject obj = new JSONObject(result);
                        obj.getString("message");
                        JSONObject modelState = obj.getJSONObject("modelState");
                        Iterator<String> iterator = modelState.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            try {
                                errMsgMap.put(key, modelState.getJSONArray(key).get(0).toString());
                            } catch (JSONException e) {
                            }
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    String errorMsg = "One/more mandatory fields has an error\n";
                    for (String key2 : errMsgMap.keySet()) {
                        errorMsg = errorMsg + "\n* " + errMsgMap.get(key2);
                    }
                    CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", errorMsg + "");
                } catch (Exception e3) {
                }
            } else if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                this.jsonObject = new JSONObject();
                try {
                    CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                } catch (Exception e4) {
                }
            } else {
                this.jsonObject = new JSONObject();
            }
        } else if (orgUrl.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            // This match uses equals, so only that exact URL reaches the upload handler, and the
            // reply body is passed in place of the URL.
            uploadImageAndDocument(result, statusCode);
        } else  if (orgUrl.contains(EcollectConstants.CURRENT_APP_STATUS)) {

            Gson gson = new Gson();
            NextWorkFlowStatusPojo nextWorkFlowStatusPojo = new NextWorkFlowStatusPojo();
            try {
                // Only the last element of the reply array decides the next workflow status. If
                // the reply is not an array, the freshly created empty object is used.
                JSONArray jsonArray = new JSONArray(result);
                for (int x = 0; x < jsonArray.length(); x++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(x);
                    nextWorkFlowStatusPojo = gson.fromJson(jsonObject.toString(), NextWorkFlowStatusPojo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ServerAPIWrapper.updateLeadStatus(this.activity, AppUtils.createJsonForUpdateLeadStatus(nextWorkFlowStatusPojo.getNextWorkFlowStatus(), this.leadId, workflowDynamic), this.currentFragmentContext);
        } else if (orgUrl.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            uploadLeadStatusResponse(orgUrl, result, statusCode);
        } else if (orgUrl.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
                // The plain document list is parsed item by item into documentPojos, replacing the
                // list. gotoActivity then opens PreviewDocumentActivity or
                // MyleadsUploadDocsActivity, which differ from the screens the preview-document
                // branch opens.
                SharedPreferences prefss = this.activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                Gson gson = new Gson();
                Editor editor = prefss.edit();
                editor.putString("listOfDocuments", result);
                editor.commit();
                this.documentPojos = new ArrayList();
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        DocumentPojo docPojo = gson.fromJson(jsonArray.get(i).toString(), DocumentPojo.class);
                        this.documentPojos.add(docPojo);
                    }
                } catch (JSONException e5) {
                    e5.printStackTrace();
                }
                if (this.gotoActivity == 1) {
                    Intent PreviewDoc = new Intent(this.activity, PreviewDocumentActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 4;
                    startActivity(PreviewDoc);
                } else if (this.gotoActivity == 2) {
                    Intent uploadDoc = new Intent(this.activity, MyleadsUploadDocsActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 4;
                    uploadDoc.putExtra("LEVEL", 5);
                    startActivity(uploadDoc);
                }
            } else {
                CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        } else if (orgUrl.contains(E2EConstants.GET_LEAD_BY_ID)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_CREATED) {
                try {
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                // The clear and its commit come first, so the summary file ends up holding only
                // the new lead JSON and lead id.
                Editor editor = this.activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).edit();
                editor.clear();
                editor.commit();
                editor.putString("myleadsummarydata", result);
                editor.putString("leadid", this.leadId);
                editor.commit();
                HelperUtils.clearPreferences(this.activity, "DocsCheck", Context.MODE_PRIVATE);
                // The status and product fields are copied into "LevelData" when present. A parse
                // failure still commits, which writes nothing because nothing was put.
                SharedPreferences.Editor levelDataEditor = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if( jsonObject.has("ApplicationStatus")){
                        levelDataEditor.putString("ApplicationStatus",jsonObject.get("ApplicationStatus").toString());
                    }
                    if( jsonObject.has("LAPLeadWorkflowState")){
                        levelDataEditor.putString("LAPLeadWorkflowState",jsonObject.get("LAPLeadWorkflowState").toString());
                    }
                    if( jsonObject.has("ApplicationStatus")){
                        levelDataEditor.putString("ApplicationStatus",jsonObject.get("ApplicationStatus").toString());
                    }
                    if( jsonObject.has("productName")){
                        levelDataEditor.putString("productName",jsonObject.get("productName").toString());
                    }
                    if( jsonObject.has("subproductName")){
                        levelDataEditor.putString("subproductName",jsonObject.get("subproductName").toString());
                    }

                    levelDataEditor.commit();
                } catch (JSONException e7) {
                    levelDataEditor.commit();
                }

            } else {
                CommonHelper.showCustomAlert(this.activity, getActivity().getLayoutInflater(), "MyLeadLevel1Fragment", HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        } else if (orgUrl.contains(E2EConstants.GET_PROPERTY_USAGE)) {
            getPropertyUsage(orgUrl, result, statusCode);
        } else if (orgUrl.contains(E2EConstants.GET_TEMPLATE_ID)) {
            getTempletIdFromServer(orgUrl, result, statusCode);
        } else if (orgUrl.contains(E2EConstants.GET_TEMPLATE)) {
            getTemplateFromServer(orgUrl, result, statusCode);
        }
    }

    /**
     * Adds one uploaded file record (name, path and document type id) to listDoc, which must
     * already be set by checkAndUploadFiles. The trackingState argument is not used; the
     * profileIdentificationDocs object gets 1.
     */
    public void setDataForUploadDoucment(String strFileName, String strPath, String profileIdentificationDocTypeId, int trackingState) {
        profileIdentificationDocs profileIdentificationDocDetails = new profileIdentificationDocs();
        profileIdentificationDocDetails.setFileName(strFileName);
        profileIdentificationDocDetails.setPath(strPath);
        profileIdentificationDocDetails.setTrackingState(1);
        profileIdentificationDocDetails.setId("");
        new ArrayList().add(profileIdentificationDocDetails);
        ProfileIdentifications profileIdentifications = new ProfileIdentifications();
        profileIdentifications.setFileName(strFileName);
        profileIdentifications.setPath(strPath);
        profileIdentifications.setIdentificationTypeId(profileIdentificationDocTypeId);
        this.listDoc.add(profileIdentifications);
    }

    /**
     * Sets up the fragment in order: builds and fills the form, attaches handlers, reads the lead
     * id, asks the server for the lead, stores the id in "LevelData", and restores the stored
     * document list.
     */
    public void setLevelOneView() {
        getDynamicViewsList();
        setActionToViews();
        this.leadId = this.activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("leadid", "");
        // getString returns "" and not null when no id is stored, so the lead request is always
        // sent, even with an empty id.
        if (this.leadId != null) {
            ServerAPIWrapper.getLeadById(this.context, this.leadId, this.currentFragmentContext);
        }
        Editor editor = this.activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit();
        editor.putString("id", this.leadId);
        editor.commit();
        getListOfDocumentsFromPrefs();
    }

    private void saveData(String levelData) {
    }
}
