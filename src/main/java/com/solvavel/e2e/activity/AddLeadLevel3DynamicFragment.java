/*
 * Runs the third step of a lead-capture flow. It loads the lead from the server, builds the form
 * fields into one container, then validates and saves them. It uploads attached documents one at a
 * time, sends the edited lead, and for card products continues through OTP verification, a policy
 * check and conditional approval. Almost every request is answered through onTaskCompleted, which
 * dispatches on the task code and often starts the next request, so the flow is a chain of
 * callbacks rather than straight-line code. Instance fields such as jsonObject, documentPojos,
 * listDoc, levelName and several boolean flags carry state between those callbacks. Static fields
 * of the level-1 and level-2 fragments and of helper classes (lead id, workflow name, field lists)
 * are read and cleared here as well.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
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
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.Field;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.UmeedGenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.LevelSeparateHelper;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.pojo.ApplicationIDDetails;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.MachineDealerNamePojo;
import com.solvavel.e2e.pojo.MachineManufacturePojo;
import com.solvavel.e2e.pojo.MachineModelName;
import com.solvavel.e2e.pojo.Master;
import com.solvavel.e2e.pojo.NextWorkFlowStatusPojo;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.creditCards.AddLeadRequestPojo;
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
import com.solvavel.e2e.utils.Int;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * The class-wide suppression covers the onTouch listeners on the logo and the dashboard button
 * below. Those listeners consume the touch events themselves instead of going through a click
 * listener.
 */
@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel3DynamicFragment extends Fragment implements OnTaskCompleted, EligibleCardsCallback, ExistingCardsCallback, EligibleCardsCallbackSelection {

    public static final String LEVEL_ID = "L3";
    /**
     * serializeNulls makes createJSONObject write every null property of AddLeadRequestPojo as an
     * explicit JSON null. prepareAddLeadObject uses this same instance to parse lead data back
     * into the pojo.
     */
    public Gson gson = new GsonBuilder().serializeNulls().create();
    /**
     * Set to "submit", "level1" or "level2" by the button handlers. editLeadFlowMethod branches on
     * it after a successful edit-lead response. It stays null until one of those buttons sets it.
     */
    public String levelName;
    public DatePickerDialog dpd1;
    /**
     * Used as the title of every alert in this class and as the identifier handed to the
     * dynamic-view, validation and save helpers.
     */
    private final String TAG = "Add Leads-3";
    /**
     * Receives focus after a submit, so focus moves off the input fields once checkAndUploadFiles
     * has run.
     */
    private View focus;
    private Button resetButton;
    /**
     * Assigned in onAttach and assigned again from getContext in onCreateView. Every helper and
     * request call below uses it.
     */
    private Context context;
    private ToggleButton logOut;
    private Button backButton;
    private Button dashBoardButton;
    private Button submit;
    /**
     * refreshExistingCards reruns the existing-customer check on tap, but only for card products.
     */
    private ImageView myBankLogo, refreshExistingCards;
    private ScrollView layout;
    /**
     * Read from the "leadid" key of the LevelData preferences in setLevel3View. Several requests
     * use it, while save and the document records use the level-1 fragment's leadIDStatic instead.
     */
    private String leadId;
    /**
     * Enabled only when the fetched lead reports LevelThreeSubmitted, or after a successful
     * card-product submit. It is dimmed to alpha 0.6 otherwise.
     */
    private CustomButton otpVerification;
    /**
     * Reassigned to the LevelData preferences in several places, and passed by reference to the
     * save and fill helpers. A helper called before setLevel3View receives whatever it currently
     * holds.
     */
    private SharedPreferences sharedpreferences;
    private Button saveButton;

    /**
     * Kept only to register this fragment as the eligible-cards callback in onCreateView.
     */
    private UmeedLevelSeparateHelper helper;
    private LinearLayout parentLayout, layoutDecisionEngine;
    private Spinner spinnerDecisionEngine;

    /**
     * The three dynamic lists run in parallel: labels, input views and field descriptions. They
     * start empty and are later pointed at the static lists of the helper classes, so the fragment
     * and the helper work on the same list objects.
     */
    private List<TextView> dynamicTextViewList = new ArrayList<>();
    private List<Object> dynamicViewList = new ArrayList<>();
    private List<CustomField> dynamicCustFieldList = new ArrayList<>();
    private List<File> payerImageList = new ArrayList<>();
    /**
     * JSON text of the lead summary, read by getDataFromViewLead from the myleadsummary
     * preferences. The GET_VIEW_MYLEAD response handler writes it there.
     */
    private String levelData;
    /**
     * Rebuilt by createJSONObject, one Field per dynamic custom field. checkAndUploadFiles hands
     * it to the DAO for local storage.
     */
    private ArrayList<Field> fields;
    /**
     * The request body being built. For card products it starts as the lead returned by the
     * lead-by-id call, and createJSONObject adds to it instead of starting over. Several error
     * paths reset it to an empty object.
     */
    private JSONObject jsonObject = new JSONObject();
    private JSONArray jsonArray;
    /**
     * Rebuilt from scratch on each successful custom-field response; entries that fail to parse
     * are skipped.
     */
    private List<Master> masterListLevel3 = new ArrayList<>();
    /**
     * Stays null if CommonDAO.getInstance throws in onCreateView.
     */
    private CommonDAO dao;
    /**
     * Only used on the offline branch of checkAndUploadFiles, where it is shown and dismissed
     * around the local DAO writes.
     */
    private ProgressDialog progressDialog;
    private Button levelOneButton;
    private Button levelTwoButton;
    private List<File> idListFile, residentListFile;
    private List<ContractPaymentDoc> idListDoc = new ArrayList<>(), residentListDoc = new ArrayList<>();
    private boolean isImageFlag, isIdFlag, isResidentFlag;
    private String customId;
    /**
     * Records of successfully uploaded files. checkAndUploadFiles creates it empty, each upload
     * response appends through setDataForUploadDoucment, and editLeadFlowMethod posts the records
     * and then clears the list.
     */
    private List<ProfileIdentifications> listDoc;
    private ApplicationIDDetails applicationIDDetails;
    /**
     * This fragment, passed as the response listener to ServerAPIWrapper. Inside anonymous
     * listeners, this would refer to the listener object, so the field lets those listeners still
     * route responses to onTaskCompleted.
     */
    private Fragment currentFragmentContext;
    /**
     * sendOTPDialog asks to send an OTP to the stored number. verifyOTPDialog is opened by the
     * SEND_OTP response and takes the code.
     */
    private AlertDialog sendOTPDialog, verifyOTPDialog;
    private List<MachineManufacturePojo> machineManufactureList;
    private List<MachineDealerNamePojo> machineDealerNameList;
    private List<MachineModelName> machineModelNameList;
    private List<AreaPojo> areaByPinCode;
    private List<AreaPojo> areaOfficeArea;
    private List<AreaPojo> areaGuarantore;
    private List<AreaPojo> dealerArea;
    private List<AreaPojo> areaCoapplicantResidence;
    /**
     * Static, so it holds the result of the last lead-by-id response from any instance.
     * isCreditCard reads it without needing a fragment.
     */
    private static JSONObject jsonObjectStatic = new JSONObject();
    /**
     * Queue of documents waiting for upload. The head is sent, and uploadImageAndDocument removes
     * it when its response arrives and sends the next one.
     */
    private List<DocumentPojo> documentPojos = new ArrayList<>();
    private Button uploadDocsButton;
    private boolean isFromSave;
    /**
     * mobileNo is filled from the lead's mobileNo; every OTP send request needs it to be
     * non-blank.
     */
    private String mobileNo = "";
    /**
     * Filled from the lead's IqamaNumber. The card requests (existing customer, cards, eligible
     * cards, dedupe) are not sent while it is blank. Being static, it keeps its value across
     * instances.
     */
    private static String citizenId = "";
    private Button forwardButton;
    /**
     * selectedCard and selectedCode come from the eligible-card selection and end up in the dedupe
     * request and as xCardName and xCardCode in the lead JSON. accountRef comes from the
     * existing-card selection.
     */
    private String selectedCard = "", selectedCode = "", accountRef = "";
    private ExistingCardsAdapter existingCardsAdapter;
    private EligibleCardsAdapter eligibleCardsAdapter;
    private AlertDialog existingCardsDialog, eligibleCardsDialog;
    /**
     * Set by setLevel3View so that the next successful lead-by-id response runs the
     * existing-customer check once, then clears it.
     */
    private boolean callExistingCustomer = false;
    /**
     * Marks that the next successful lead-status update belongs to the policy check started after
     * OTP verification, so its response opens the credit-score dialog.
     */
    private boolean policyCheck3Initiated = false;
    /**
     * Set by disableCardFields. While true, validate stops treating the three card-choice fields
     * as required. No code in this class sets it back to false.
     */
    private boolean deleteJSONCardData = false;
    private boolean isFragmentInForeground = false;
    /**
     * Set on submit so the following lead-by-id response scrolls the page to the bottom and then
     * clears the flag.
     */
    private boolean isFromSubmitButton = false;

    /**
     * Appends a placeholder and two decision-engine choices, each with the same value and label.
     * Spinner position 0 is the placeholder, 1 the first engine and 2 the second. setAdapter shows
     * a notice at position 1, and checkAndUploadFiles only continues at position 2.
     */
    private ArrayList<Options> addOptions(ArrayList<Options> dsValues) {
        Options model = new Options();
        model.setValue("Please Select");
        model.setLabel("Please Select");
        dsValues.add(model);

        model = new Options();
        model.setValue("FICO Blaze");
        model.setLabel("FICO Blaze");
        dsValues.add(model);

        model = new Options();
        model.setValue("CRIF Strategy1");
        model.setLabel("CRIF Strategy1");
        dsValues.add(model);

        return dsValues;
    }

    /**
     * Stores the argument under the key "title" in the arguments bundle, which the framework keeps
     * when it recreates the fragment.
     */
    public static AddLeadLevel3DynamicFragment newInstance(String param1) {
        AddLeadLevel3DynamicFragment fragment = new AddLeadLevel3DynamicFragment();
        Bundle args = new Bundle();
        args.putString("title", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks up every view from the inflated layout and publishes the form container to two helper
     * classes. It must run before setActionToViews, which dereferences these fields.
     */
    private void assignIdsToViews(View view) {
        focus = view.findViewById(R.id.focus);
        layoutDecisionEngine = view.findViewById(R.id.layout_decision_engine);
        spinnerDecisionEngine = view.findViewById(R.id.spn_choose_decision_engine);
        otpVerification = view.findViewById(R.id.btn_otp_verification);
        refreshExistingCards = view.findViewById(R.id.img_refresh_existing_cards);
        layout = view.findViewById(R.id.layout_scroll);
        logOut = view.findViewById(R.id.issuereceiptlogout);
        submit = view.findViewById(R.id.submit);
        backButton = view.findViewById(R.id.backbutton);
        saveButton = view.findViewById(R.id.savebtn);
        dashBoardButton = view.findViewById(R.id.homebutton);
        resetButton = view.findViewById(R.id.resetbtn);
        forwardButton = view.findViewById(R.id.nextbtn);
        levelOneButton = view.findViewById(R.id.level1Btn);
        levelTwoButton = view.findViewById(R.id.level2Btn);
        uploadDocsButton = view.findViewById(R.id.uploadDocumentsButton);

        parentLayout = view.findViewById(R.id.level3Layout);
        // Both helpers keep the container in a static field, so code in them that reads that field
        // works on this fragment's container.
        LevelSeparateHelper.parentLayout = parentLayout;
        // Save, forward and reset are only dimmed here; their enabled state is not changed.
        saveButton.setAlpha(0.6f);
        forwardButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
        myBankLogo = view.findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, getActivity());

        UmeedLevelSeparateHelper.parentLayout = parentLayout;
        // Level-1 navigation is hidden on this page; the level-2 button stays visible.
        levelOneButton.setVisibility(View.GONE);

    }

    private void setActionToViews() {

        // Pressing the logo dims it; releasing restores it and opens the bank's site in a browser
        // when online. Returning true on ACTION_DOWN is needed for the view to receive the later
        // ACTION_UP.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        myBankLogo.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        if (CommonHelper.isOnline(context)) {

                            String url = "http://www.bankvendor.example/";
                            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(myIntent);
                        } else {
                            // The alert uses the activity's layout inflater, so it is shown only
                            // while the fragment is visible.
                            if (isVisible()) {
                                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                            }
                        }

                        return true;

                    default:
                        break;

                }
                return false;
            }
        });

        // Submit validates first and only then asks for confirmation. isFromSave is set before the
        // dialog, so it stays set even if the user declines.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                boolean isValidated = validate();
                if (isValidated) {
                    isFromSave = true;
                    AlertDialog.Builder builder = E2EHelper.defaultDialog(context, "Are you sure you want to submit ?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // levelName "submit" selects the submit branch of editLeadFlowMethod
                            // once the server accepts the edited lead.
                            levelName = "submit";
                            // save runs before checkAndUploadFiles because createJSONObject reads
                            // the field values back from the LevelData preferences by label id.
                            save();

                            // Makes the lead-by-id response that follows a successful edit scroll
                            // to the bottom, where the OTP button sits.
                            isFromSubmitButton = true;
                            checkAndUploadFiles();


                        }
                    });
                    AlertDialog dialog = builder.create();
                    HelperUtils.showColoredDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, Window.FEATURE_NO_TITLE);
                }


            }
        });

        // Opens a dialog prefilled with the mobile number and citizen id from the last lead fetch.
        // The send request is built from the mobileNo field, not from the text in the dialog.
        otpVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
                LayoutInflater inflater = getActivity().getLayoutInflater();
                final View dialogLayout = inflater.inflate(R.layout.dialog_otp_verification, null);
                builder.setView(dialogLayout);
                sendOTPDialog= builder.create();

                CustomEditText mobileNumber = dialogLayout.findViewById(R.id.mobile_number);
                CustomEditText citizenID = dialogLayout.findViewById(R.id.citizen_id);
                ImageView close = dialogLayout.findViewById(R.id.btn_close);
                Button proceed = dialogLayout.findViewById(R.id.btn_proceed);
                Button cancel = dialogLayout.findViewById(R.id.btn_cancel);
                TextView resendOtp = dialogLayout.findViewById(R.id.resend_otp);

                mobileNumber.setText(mobileNo);
                citizenID.setText(citizenId);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendOTPDialog.dismiss();
                    }
                });

                proceed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (CommonHelper.isOnline(context)) {

                            try {

                                // The dialog closes before sending. The SEND_OTP response then
                                // opens a separate dialog for entering the code.
                                sendOTPDialog.dismiss();

                                JSONObject otpRequest = new JSONObject();

                                // A blank stored number produces an alert instead of a request.
                                if (!mobileNo.trim().equals("")) {
                                    otpRequest.put("PhoneNo", mobileNo);
                                    otpRequest.put("UserId", leadId);
                                    // The workflow name here is a fixed literal, not
                                    // workflowDynamic.
                                    otpRequest.put("WorkFlowName", "maincardwf");

                                    // The response arrives in onTaskCompleted under SEND_OTP.
                                    ServerAPIWrapper.sendOTP(context, otpRequest.toString(), currentFragmentContext);
                                }else {
                                    if (isVisible()) {
                                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Mobile number does not exist");
                                    }
                                }


                            } catch (Exception ignored) {
                            }
                        }

                    }
                });

                // Resend sends the same request as proceed but leaves this dialog open.
                resendOtp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (CommonHelper.isOnline(context)) {

                            try {

                                JSONObject otpRequest = new JSONObject();

                                if (!mobileNo.trim().equals("")) {
                                    otpRequest.put("PhoneNo", mobileNo);
                                    otpRequest.put("UserId", leadId);
                                    otpRequest.put("WorkFlowName", "maincardwf");

                                    ServerAPIWrapper.sendOTP(context, otpRequest.toString(), currentFragmentContext);
                                }else {
                                    if (isVisible()) {
                                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Mobile number does not exist");
                                    }
                                }

                            } catch (Exception ignored) {

                            }

                        }

                    }
                });

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendOTPDialog.dismiss();
                    }
                });

                sendOTPDialog.show();

            }
        });
        refreshExistingCards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refresh only applies to card products, as decided by the level-1 fragment.
                if (AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
                    checkExistingCustomer();
                }
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonHelper.logout((Activity) context);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        // Same press and release handling as the logo. After confirmation, it wipes the LevelData
        // preferences, which hold the lead id and field values, so the next visit starts without a
        // lead.
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        dashBoardButton.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1f);
                        AlertDialog.Builder builder = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.clear();
                                editor.commit();
                                parentLayout.removeAllViewsInLayout();
                                Intent intent = new Intent(context, Home.class);
                                startActivity(intent);
                            }
                        });

                        AlertDialog dialog = builder.create();
                        HelperUtils.showColoredDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, Window.FEATURE_NO_TITLE);

                        return true;

                    default:
                        break;

                }
                return false;
            }
        });

        // save runs before levelName is set; both happen before checkAndUploadFiles. levelName
        // "level1" makes editLeadFlowMethod switch the pager to page 0.
        levelOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validate()) {
                    save();
                    levelName = "level1";
                    checkAndUploadFiles();
                }
            }
        });

        // levelName "level2" makes editLeadFlowMethod switch the pager to page 1 after the edit
        // succeeds.
        levelTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (validate()) {
                    save();
                    levelName = "level2";
                    checkAndUploadFiles();
                }
            }
        });

        // Saves the form, empties the container and opens the upload screen. The level is marked
        // as 3 both in the static indicator and as an intent extra.
        uploadDocsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
                parentLayout.removeAllViews();
                Intent intent = new Intent(context, UploadDocumentsE2EActivity.class).putExtra("leadId", leadId);
                E2EHelper.LEVEL_INDICATOR = 3;
                intent.putExtra("LEVEL", 3);
                startActivity(intent);
            }
        });

    }

    /**
     * Fills the decision-engine spinner from addOptions and reacts to selections. The selected
     * position is read again later by checkAndUploadFiles.
     */
    private void setAdapter() {
        final ArrayList<Options> decisionEngineValues = new ArrayList<>();
        decisionEngineValues.clear();
        addOptions(decisionEngineValues);
        if (decisionEngineValues.size() > 0) {
            UmeedGenericAdapter adapter = new UmeedGenericAdapter(context, R.layout.spinnervalue, decisionEngineValues);
            spinnerDecisionEngine.setAdapter(adapter);
            spinnerDecisionEngine.setClickable(true);
        }

        spinnerDecisionEngine.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        spinnerDecisionEngine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView,
                                       View selectedItemView, int position, long id) {
                // Position 1 only shows a notice; position 2 has no effect here and is checked
                // when uploading.
                if (position > 0) {
                    if (position == 1) {
                        if (isVisible()) {
                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-3", "Coming soon");
                        }
                    }
                }

            }

            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Returns the empty string into levelData when no summary was stored. createJSONObject then
     * fails to parse it, and that failure is caught there.
     */
    private void getDataFromViewLead() {

        levelData = getActivity().getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("myleadsummarydata", "");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails for a context that is not an Activity. logout and the 401 handler later
        // cast context to Activity as well.
        this.context = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Creation order: inflate, find views, attach listeners, then create the helper and
        // spinner. Listeners can only be set after the views are looked up.
        View view = inflater.inflate(R.layout.add_leads_level_3_dynamic, container, false);
        context = getContext();
        currentFragmentContext = this;

        try {
            dao = CommonDAO.getInstance(context);
        } catch (Exception e) {

        }

        assignIdsToViews(view);
        setActionToViews();

        helper = new UmeedLevelSeparateHelper();
        // fetchEligibleCards on this fragment is invoked through this registration.
        helper.setEligibleCardsCallback(this);

        // The decision-engine row starts visible; the VERIFY_OTP response shows or hides it again.
        layoutDecisionEngine.setVisibility(View.VISIBLE);
        setAdapter();

        return view;

    }


    private void creatingDynamicViews() {
        // The container is emptied first so that repeated rebuilds do not stack a second copy of
        // every field.
        parentLayout.removeAllViews();
        DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList);
    }

    private void setDataToView() {
        // Fills the dynamic views from the given preferences. Pass a fresh reference, since the
        // field may be null before setLevel3View has run.
        DataInitializerHelper.setDataToView(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, "addleads");
    }

    /**
     * Gathers pending documents, then either uploads them and sends the edited lead (online) or
     * stores everything locally and returns home (offline). Online, the work continues through
     * upload responses in onTaskCompleted.
     */
    public void checkAndUploadFiles() {

        // A fresh list for this round. uploadImageAndDocument appends to it, and
        // editLeadFlowMethod posts and clears it.
        listDoc = new ArrayList<>();

        // The order matters: entries must exist before getListOfDocument attaches files to them,
        // and deleteNullObjects then drops entries that received no file.
        getListOfDocumentsFromPrefs();
        getListOfDocument();
        deleteNullObjects();

        if (CommonHelper.isOnline(context)) {

            // Only position 2 proceeds. With the placeholder or the first engine selected, the
            // user gets an alert and nothing is stored or sent.
            if (spinnerDecisionEngine.getSelectedItemPosition() != 2) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Please select a decision engine type");
                return;
            } else {
                // Stores the current fields list for this lead through the DAO before any network
                // call.
                dao.storeLeadDetails(fields, leadId);

                if (documentPojos != null && documentPojos.size() > 0) {

                    // only the first document is sent here, the rest follow one by one on each upload response
                    for (DocumentPojo documentPojo : documentPojos) {
                        // Only the head of the queue is posted here. uploadImageAndDocument sends
                        // each following document when the previous upload returns, and builds and
                        // sends the lead when the queue is empty.
                        ServerAPIWrapper.postPayerDocuments(context, documentPojo.getFile(), currentFragmentContext);
                        break;
                    }

                } else {
                    // Without documents, the lead JSON is built and the edit-lead request is sent
                    // straight away; callToServerForOtp is what sends that request.
                    createJSONObject();
                    callToServerForOtp();
                }

            }

        } else {
            // Offline branch: the lead and each document are written locally, the LevelData
            // preferences are wiped, and the user is taken home.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();
            dao.storeLeadDetails(fields, leadId);
            if (documentPojos != null && documentPojos.size() > 0) {

                for (DocumentPojo documentPojo : documentPojos) {
                    dao.storeLeadDocuments(documentPojo, leadId);
                }

            }

            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            EcollectDAO.leadIds.add(leadId);

            if (isVisible()) {
                CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), "Add Leads-3", "Lead details saved successfully.");
            }
            createJSONObject();
            sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.clear();
            editor.commit();

            // The level-1 and level-2 fragments keep these lists in static fields, so they are
            // cleared here for the next lead to start empty.
            AddLeadLevel1DynamicFragment.masterListLevel1.clear();
            AddLeadLevel1DynamicFragment.dynamicCustFieldList.clear();
            AddLeadLevel2DynamicFragment.dynamicCustFieldList.clear();
            EcollectDAO.leadIds.remove(leadId);
            fields.clear();
            startActivity(new Intent(context, Home.class));
        }

        // isFromSave is only set by the submit button, so this focus move happens after a submit.
        if (isFromSave) {
            focus.requestFocus();
        }
    }


    /**
     * Single entry point for every server response. A 401 logs out first; every other task code
     * picks one branch. Most branches test with contains, so a task code that contains the text of
     * an earlier constant is handled by that earlier branch; keep this in mind when adding codes
     * or reordering.
     */
    @Override
    public void onTaskCompleted(String TASK_CODE, String responseBody, int status) {

        if (status == 401) {
            HomeFragment.logout401error((Activity) context);
        } else {

            if (TASK_CODE.contains(E2EConstants.GET_CUSTOM_FIELD)) {

                // Across these branches, status 0 means no connection was made, 200 and 201 mean
                // success, and anything else is shown as an unknown error.
                if (status == 0) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", status, "Couldn't establish internet connection."));
                    }
                } else if (status == 200 || status == 201) {

                    // Custom-field response: each array element becomes a Master, the helper
                    // builds views for the list, and the three dynamic lists are pointed at the
                    // helper's static lists before the container is rebuilt.
                    parentLayout.removeAllViewsInLayout();

                    masterListLevel3 = new ArrayList<>();

                    Master master_data;
                    JSONArray objects = null;

                    try {
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        objects = new JSONArray(responseBody);
                        for (int i = 0; i < objects.length(); i++) {
                            master_data = gson.fromJson(objects.get(i).toString(), Master.class);
                            master_data.getName();
                            master_data.isRequired();
                            masterListLevel3.add(master_data);
                        }
                    } catch (JSONException e) {
                    }

                    LevelSeparateHelper.createViews(masterListLevel3, context);
                    dynamicTextViewList = LevelSeparateHelper.textViewList;
                    dynamicViewList = LevelSeparateHelper.viewsList;
                    dynamicCustFieldList = LevelSeparateHelper.customFieldLevel;

                    // With no fields at all, the container is hidden instead of left empty.
                    if (masterListLevel3.isEmpty()) {
                        parentLayout.setVisibility(View.GONE);
                    } else {
                        parentLayout.setVisibility(View.VISIBLE);
                    }

                    creatingDynamicViews();

                } else {

                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", status, " Unknown Error. Contact Administrator. "));
                    }
                }
            } else if (TASK_CODE.equals(E2EConstants.UPLOAD_DOCUMENT)) {
                uploadImageAndDocument(responseBody, status);
            } else if (TASK_CODE.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {

                if (status == 0) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", status, "Couldn't establish internet connection."));
                    }
                } else if (status == 200 || status == 201) {

                    // Keeps the raw document list in preferences, replaces the upload queue with
                    // the parsed entries, saves the form and opens the upload screen for level 3.
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("listOfDocuments", responseBody);
                    editor.commit();

                    // The queue is replaced, not appended to, so earlier pending entries are
                    // dropped.
                    documentPojos = new ArrayList<>();
                    DocumentPojo documentPojo;

                    JSONArray objects = null;
                    try {
                        objects = new JSONArray(responseBody);
                        for (int i = 0; i < objects.length(); i++) {
                            documentPojo = gson.fromJson(objects.get(i).toString(), DocumentPojo.class);
                            documentPojos.add(documentPojo);
                        }
                    } catch (JSONException e) {
                    }

                    SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, AddLeadLevel1DynamicFragment.leadIDStatic);

                    Intent intent = new Intent(context, UploadDocumentsE2EActivity.class).putExtra("leadId", leadId);
                    E2EHelper.LEVEL_INDICATOR = 3;
                    intent.putExtra("LEVEL", 3);
                    startActivity(intent);

                } else {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", status, " Unknown Error. Contact Administrator. "));
                }

            } else if (TASK_CODE.contains(E2EConstants.GET_VIEW_MYLEAD)) {

                // Lead-summary response: replaces the whole myleadsummary file with this body and
                // the lead id, and wipes the DocsCheck file. getDataFromViewLead later reads the
                // body.
                if (status == 0) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", status, "Couldn't establish internet connection."));
                    }
                } else if (status == 200 || status == 201) {

                    try {
                        // Failures here are ignored so that the summary is still stored.
                        CommonUploadDocActivity.makeFalseAllDocBtn();
                    } catch (Exception e) {
                    }

                    SharedPreferences shared = getActivity().getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = shared.edit();
                    editor.clear();
                    editor.commit();
                    editor.putString("myleadsummarydata", responseBody);
                    editor.putString("leadid", leadId);
                    editor.commit();

                    SharedPreferences shared_docs = getActivity().getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edittor = shared_docs.edit();
                    edittor.clear();
                    edittor.commit();

                } else {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", status, " Unknown Error. Contact Administrator. "));
                }
            } else if (TASK_CODE.contains(E2EConstants.EDIT_LEAD_UMEED) || TASK_CODE.contains(E2EConstants.EDIT_LEAD_UMEED_L3)) {
                editLeadFlowMethod(TASK_CODE, responseBody, status);
            } else if (TASK_CODE.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
                uploadLeadStatusResponse(TASK_CODE, responseBody, status);
            } else if (TASK_CODE.contains(EcollectConstants.CURRENT_APP_STATUS)) {
                // Takes the next workflow status from the array (the last element wins if there
                // are several) and posts it as a lead-status update. On an empty array or a parse
                // error, the freshly built pojo is used as it is.
                Gson gson = new Gson();
                NextWorkFlowStatusPojo nextWorkFlowStatusPojo = new NextWorkFlowStatusPojo();

                try {
                    JSONArray objects = new JSONArray(responseBody);
                    for (int i = 0; i < objects.length(); i++) {
                        nextWorkFlowStatusPojo = gson.fromJson(objects.getJSONObject(i).toString(), NextWorkFlowStatusPojo.class);
                    }
                } catch (Exception e) {
                }

                ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus(nextWorkFlowStatusPojo.getNextWorkFlowStatus(), leadId, AddLeadLevel1DynamicFragment.workflowDynamic), currentFragmentContext);
            } else if (TASK_CODE.contains(E2EConstants.GET_LEAD_BY_ID)) {

                if (status == 0) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", status, "Couldn't establish internet connection."));
                    }
                } else if (status == 200 || status == 201) {

                    // The alert does not end the branch. Parsing an empty body then fails, the
                    // local jsonObject stays null, and the later steps run without it.
                    if (responseBody == null || responseBody.isEmpty()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG,
                                "Server is down. Please try again later");
                    }

                    JSONObject jsonObject;

                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit();
                    jsonObject = null;

                    try {
                        jsonObject = new JSONObject(responseBody);

                        if (jsonObject.has("call")) {
                            editor.putString("ApplicationStatus", jsonObject.get("ApplicationStatus").toString());
                        }

                        if (jsonObject.has("LAPLeadWorkflowState")) {
                            editor.putString("LAPLeadWorkflowState", jsonObject.get("LAPLeadWorkflowState").toString());
                        }

                        if (jsonObject.has("ApplicationStatus")) {
                            // Only "LevelThreeSubmitted" enables uploads and the OTP button; any
                            // other status dims and disables OTP. Without the key, the button
                            // keeps its current state.
                            if (jsonObject.get("ApplicationStatus").equals("LevelThreeSubmitted")) {
                                enableUploadMedia();
                                otpVerification.setEnabled(true);
                                otpVerification.setAlpha(1);
                            } else {
                                otpVerification.setEnabled(false);
                                otpVerification.setAlpha(0.6f);
                            }
                        }

                        // get throws when ApplicationStatus is missing. The catch then skips the
                        // product names, the commit, the citizen id, the mobile number and the
                        // copy into this.jsonObject.
                        editor.putString("ApplicationStatus", jsonObject.get("ApplicationStatus").toString());


                        if (jsonObject.has("productName")) {
                            editor.putString("productName", jsonObject.get("productName").toString());
                        }
                        if (jsonObject.has("subproductName")) {
                            editor.putString("subproductName", jsonObject.get("subproductName").toString());
                        }
                        editor.commit();

                        if (jsonObject.has("IqamaNumber")) {
                            citizenId = jsonObject.get("IqamaNumber").toString();
                        }

                        if (jsonObject.has("mobileNo")) {
                            mobileNo = jsonObject.get("mobileNo").toString();
                        }

                        // Kept as the base of the next card-product request, since
                        // createJSONObject does not reset it for those products.
                        this.jsonObject = jsonObject;

                    } catch (JSONException e) {
                    }
                    if (jsonObject != null) {
                        // Writes the level-3 custom field values from the response into
                        // preferences, which setDataToView then reads.
                        SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel3, jsonObject, context, "Add Leads-3");
                    }

                    // Views are rebuilt before they are filled; filling runs again right after.
                    setLevel3Layout();

                    setDataToView();
                    try {
                        String applicationNumber = jsonObject.getString("ApplicationNumber");
                    } catch (Exception e) {
                    }
                    editor.commit();
                    // callExistingCustomer is set by setLevel3View and cleared here, so the check
                    // runs once per reload and not after every lead fetch.
                    if (AddLeadLevel1DynamicFragment.checkCreditCardProduct() && callExistingCustomer) {
                        checkExistingCustomer();
                        callExistingCustomer = false;
                    }

                    if (isFromSubmitButton) {
                        isFromSubmitButton = false;
                        layout.fullScroll(ScrollView.FOCUS_DOWN);
                    }

                } else {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", status, " Unknown Error. Contact Administrator. "));
                }

                // The local variable is out of scope here, so this copies the field
                // this.jsonObject. After a successful parse that is the fetched lead; on other
                // statuses it is whatever the field held before.
                jsonObjectStatic = jsonObject;

            } else if (TASK_CODE.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
                postUploadDocs(TASK_CODE, responseBody, status);
            } else if (TASK_CODE.contains(E2EConstants.CHECK_EXISTING_CUSTOMER)) {
                // Skips supplementary-card workflows. A zero flag marks the customer as new,
                // selects the new options, locks the card fields and asks for eligible cards with
                // service type "N". A positive flag asks for the existing cards. A negative flag
                // does nothing.
                if (responseBody != null && !responseBody.trim().equals("")) {

                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);
                        if (jsonObject.has("existingFlag")) {
                            int existingFlag = jsonObject.getInt("existingFlag");
                            // 0 means new and > 0 means existing

                            if (!AddLeadLevel1DynamicFragment.workflowDynamic.equals("SupplementCardWF")) {
                                if (existingFlag == 0) {
                                    if (isVisible()) {
                                        setRadioButtonSelection("New");
                                    }
                                    setRadioButtonSelection("New Card");
                                    // disableCardFields also sets deleteJSONCardData, so the three
                                    // card-choice fields stop being required in validate.
                                    disableCardFields();
                                    getEligibleCards("N");
                                } else if (existingFlag > 0) {
                                    getCards();
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            } else if (TASK_CODE.contains(E2EConstants.GET_EXISTING_CARDS)) {

                // Builds one unchecked entry per card returned and shows them in a list dialog. An
                // empty body, or a missing or empty product list at any level, locks the card
                // fields instead.
                if (responseBody != null && !responseBody.trim().equals("")) {
                    GetCards getCards = HelperUtils.fromJson2(responseBody, GetCards.class);
                    if (getCards.getPrimeBody() != null) {
                        if (getCards.getPrimeBody().getPrimeProducts() != null) {
                            if (getCards.getPrimeBody().getPrimeProducts().size() > 0) {
                                ArrayList<ExistingCardsPojo> existingCardsPojos = new ArrayList<>();
                                for (int i = 0; i < getCards.getPrimeBody().getPrimeProducts().size(); i++) {
                                    ExistingCardsPojo existingCardsPojo = new ExistingCardsPojo();
                                    existingCardsPojo.setChecked(false);
                                    existingCardsPojo.setName(getCards.getPrimeBody().getPrimeProducts().get(i).getName());
                                    existingCardsPojo.setCode(getCards.getPrimeBody().getPrimeProducts().get(i).getCode());
                                    existingCardsPojo.setAccountRef(getCards.getPrimeBody().getPrimeProducts().get(i).getAccRef());
                                    existingCardsPojos.add(existingCardsPojo);
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
                                LayoutInflater inflater = getActivity().getLayoutInflater();
                                final View dialogLayout = inflater.inflate(R.layout.dialog_select_existing_cards, null);
                                builder.setView(dialogLayout);
                                existingCardsDialog = builder.create();

                                RecyclerView recyclerViewCreditAdapters = dialogLayout.findViewById(R.id.recycler_view_credit_cards);
                                CustomButton close = dialogLayout.findViewById(R.id.btn_close);

                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        existingCardsDialog.dismiss();
                                    }
                                });

                                // The adapter calls cardSelected on this fragment, which stores
                                // the account reference and closes this dialog.
                                existingCardsAdapter = new ExistingCardsAdapter(existingCardsPojos, this);

                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
                                recyclerViewCreditAdapters.setLayoutManager(mLayoutManager);
                                recyclerViewCreditAdapters.setItemAnimator(new DefaultItemAnimator());
                                recyclerViewCreditAdapters.setAdapter(existingCardsAdapter);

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

            } else if (TASK_CODE.contains(E2EConstants.GET_ELIGIBLE_CARDS)) {
                // Builds one unchecked entry per eligible card and shows them in a list dialog. An
                // empty list or an empty body leaves the screen unchanged.
                if (responseBody != null && !responseBody.trim().equals("")) {
                    EligibleCardsResponse eligibleCardsResponse = HelperUtils.fromJson2(responseBody, EligibleCardsResponse.class);
                    if (eligibleCardsResponse.getPrimeEligBody() != null) {
                        if (eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts() != null) {
                            if (eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts().size() > 0) {
                                ArrayList<EligibleCardsPojo> eligibleCardsPojos = new ArrayList<>();

                                for (int i = 0; i < eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts().size(); i++) {
                                    EligibleCardsPojo eligibleCardsPojo = new EligibleCardsPojo();
                                    eligibleCardsPojo.setChecked(false);
                                    eligibleCardsPojo.setName(eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts().get(i).getName());
                                    eligibleCardsPojo.setCode(eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts().get(i).getCode());
                                    eligibleCardsPojos.add(eligibleCardsPojo);
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);

                                // A second response while the dialog is open is dropped, so
                                // dialogs do not pile up.
                                if (eligibleCardsDialog != null && eligibleCardsDialog.isShowing()) {
                                    return;
                                }
                                LayoutInflater inflater = getActivity().getLayoutInflater();
                                final View dialogLayout = inflater.inflate(R.layout.dialog_select_eligible_cards, null);
                                builder.setView(dialogLayout);
                                eligibleCardsDialog = builder.create();

                                RecyclerView recyclerViewCreditAdapters = dialogLayout.findViewById(R.id.recycler_view_credit_cards);
                                CustomButton close = dialogLayout.findViewById(R.id.btn_close);

                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        eligibleCardsDialog.dismiss();
                                    }
                                });

                                // Choosing a card calls getProductCode on this fragment, which
                                // stores the choice and starts the dedupe check.
                                eligibleCardsAdapter = new EligibleCardsAdapter(eligibleCardsPojos, this);

                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
                                recyclerViewCreditAdapters.setLayoutManager(mLayoutManager);
                                recyclerViewCreditAdapters.setItemAnimator(new DefaultItemAnimator());
                                recyclerViewCreditAdapters.setAdapter(eligibleCardsAdapter);

                                eligibleCardsDialog.show();


                            }
                        }
                    }
                }
            } else if (TASK_CODE.contains(E2EConstants.DEDUPE_CHECK)) {
                // Dedupe response: the chosen card name is written into the card field and the
                // field is locked. Then the first server message, if any, is shown. Whenever the
                // body is not null, companion cards for the chosen card are requested, even when a
                // message was shown.
                if (parentLayout.findViewWithTag("selectedNewOrExistingCard") != null) {
                    EditText editText = ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard"));
                    editText.setText(selectedCard);
                    ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).setEnabled(false);
                    ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).setClickable(false);
                }
                if (responseBody != null) {
                    if (!responseBody.trim().equals("[]")) {
                        Gson gson = new GsonBuilder().create();
                        List<DedupeCheckResponse> list = gson.fromJson(responseBody, new TypeToken<List<DedupeCheckResponse>>() {
                        }.getType());
                        if (list.size() > 0) {
                            // Only a message containing this exact sentence locks the card fields;
                            // other messages are just shown.
                            if (list.get(0).getMessage().contains("Sorry, An Application exists on the system for the same ID")) {
                                disableCardFields();
                            }
                            if (isVisible()) {
                                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, list.get(0).getMessage());
                            }
                        }
                    }

                    try {
                        JSONObject requestObj = new JSONObject();
                        requestObj.put("cardName", selectedCard);
                        ServerAPIWrapper.getCompanionCards(context, requestObj.toString(), currentFragmentContext);
                    } catch (Exception e) {
                    }
                }
            } else if (TASK_CODE.contains(E2EConstants.GET_COMPANION_CARDS)) {
                if (responseBody != null) {
                    // Builds a placeholder plus one option per companion card name and swaps them
                    // into the existing spinner's adapter. An empty array disables that spinner
                    // instead.
                    if (!responseBody.trim().equals("[]")) {
                        try {
                            Gson gson = new GsonBuilder().create();
                            List<CompanionCards> list = gson.fromJson(responseBody, new TypeToken<List<CompanionCards>>() {
                            }.getType());
                            ArrayList<Options> options = new ArrayList<>();
                            Options option = new Options();
                            option.setValue("Please Select");
                            option.setLabel("Please Select");
                            options.add(option);
                            for(int i =0; i< list.size(); i++) {
                                option = new Options();
                                option.setValue(list.get(i).getCompanionCardName());
                                option.setLabel(list.get(i).getCompanionCardName());
                                options.add(option);
                            }
                            if(options.size() > 0) {
                                // The cast expects the tagged spinner to carry an
                                // UmeedGenericAdapter; a missing view or another adapter type ends
                                // in the catch below.
                                UmeedGenericAdapter adapter = (UmeedGenericAdapter) ((Spinner) parentLayout.findViewWithTag("companionCard")).getAdapter();
                                adapter.updateList(options);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (isVisible()) {
                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "No companion card available");
                        }
                        ((Spinner) parentLayout.findViewWithTag("companionCard")).setEnabled(false);
                        ((Spinner) parentLayout.findViewWithTag("companionCard")).setClickable(false);
                    }
                }
            } else if (TASK_CODE.contains(E2EConstants.SEND_OTP)) {

                // SEND_OTP response: opens the code-entry dialog whatever the status or body.
                // Verify sends the typed code; resend closes this dialog and asks for a new code,
                // whose response opens a fresh dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
                LayoutInflater inflater = getActivity().getLayoutInflater();
                final View dialogLayout = inflater.inflate(R.layout.dialog_otp_verify, null);
                builder.setView(dialogLayout);
                verifyOTPDialog = builder.create();

                CustomEditText otp = dialogLayout.findViewById(R.id.et_otp);
                ImageView close = dialogLayout.findViewById(R.id.btn_close);
                Button verify = dialogLayout.findViewById(R.id.btn_proceed);
                Button cancel = dialogLayout.findViewById(R.id.btn_cancel);
                TextView resendOtp = dialogLayout.findViewById(R.id.resend_otp);

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        verifyOTPDialog.dismiss();
                    }
                });

                verify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (CommonHelper.isOnline(context)) {

                            try {

                                verifyOTPDialog.dismiss();

                                JSONObject otpRequest = new JSONObject();

                                // A blank code gives an alert and no request.
                                if (otp != null && !otp.getText().toString().trim().equals("")) {
                                    otpRequest.put("OTP", otp.getText().toString().trim());
                                    otpRequest.put("UserId", leadId);
                                    // This literal differs in case from the one used when sending
                                    // the OTP; both are sent exactly as written.
                                    otpRequest.put("WorkFlowName", "MainCardWF");

                                    ServerAPIWrapper.verifyOTP(context, otpRequest.toString(), currentFragmentContext);
                                }else {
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

                resendOtp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (CommonHelper.isOnline(context)) {

                            try {

                                verifyOTPDialog.dismiss();

                                JSONObject otpRequest = new JSONObject();

                                if (!mobileNo.trim().equals("")) {
                                    otpRequest.put("PhoneNo", mobileNo);
                                    otpRequest.put("UserId", leadId);
                                    otpRequest.put("WorkFlowName", "maincardwf");

                                    ServerAPIWrapper.sendOTP(context, otpRequest.toString(), currentFragmentContext);
                                }else {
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

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        verifyOTPDialog.dismiss();
                    }
                });

                verifyOTPDialog.show();


                Resources resources = getResources();
                // The dialog is 6/7 of the screen width, applied after show(). For example, a
                // 1080-pixel-wide screen gives 1080 * 6 / 7 = 925 pixels.
                int width = resources.getDisplayMetrics().widthPixels * 6 / 7;

                verifyOTPDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

            } else if (TASK_CODE.contains(E2EConstants.VERIFY_OTP)) {

                // VERIFY_OTP response: the code counts as verified when isOTPVerified is true or
                // the message equals that exact text. Success shows the decision-engine row and
                // starts the policy check; failure hides the row. A missing "message" key throws
                // before either, so nothing is shown.
                if (responseBody != null && !responseBody.trim().equals("")) {

                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);

                        if (jsonObject.has("isOTPVerified")) {
                            String message = jsonObject.getString("message").trim();
                            if (jsonObject.getBoolean("isOTPVerified") || message.equals("OTP  verified")) {
                                layoutDecisionEngine.setVisibility(View.VISIBLE);
                                try {
                                    JSONObject policyCheckRequest = new JSONObject();

                                    policyCheckRequest.put("applicationStatus", "initiatepolicycheck3");
                                    policyCheckRequest.put("leadId", leadId);
                                    policyCheckRequest.put("WorkFlowName", AddLeadLevel1DynamicFragment.workflowDynamic);
                                    policyCheckRequest.put("Remarks", "initiate policyCheck3");

                                    // The flag is set before the request, so
                                    // uploadLeadStatusResponse already sees it when the response
                                    // comes back.
                                    policyCheck3Initiated = true;
                                    ServerAPIWrapper.updateLeadStatus(context, policyCheckRequest.toString(), this);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (isVisible()) {
                                    CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, status + " " + message);
                                }

                            } else {
                                if (isVisible()) {
                                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + " " + message);
                                }
                                layoutDecisionEngine.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } else if (TASK_CODE.contains(E2EConstants.INITIATE_CONDITIONAL_APPROVAL)) {

                // Only "applicationapproved" leads to the approval dialog. Any other status, a
                // missing key, a parse error or an empty body leads to the declined dialog.
                if (responseBody != null && !responseBody.trim().equals("")) {

                    try {
                        JSONObject jsonObject = new JSONObject(responseBody);

                        if (jsonObject.has("applicationStatus")) {
                            String applicationStatus = jsonObject.getString("applicationStatus");

                            if (applicationStatus.equals("applicationapproved")) {
                                if (isVisible()) {
                                    CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, status + " Application Approved");
                                }

                                openInitiateConditionalApproval(true);
                            } else {

                                if (isVisible()) {
                                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, status + " " + applicationStatus);
                                }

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
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Unable to approve application");
                    }
                    openInitiateConditionalApproval(false);
                }
            }
        }


    }

    /**
     * Reloads the lead: reads the stored lead id and requests the lead, asking the response
     * handler to run the existing-customer check once. An empty id is not filtered out here.
     */
    private void setLevel3View() {

        try {
            sharedpreferences = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            leadId = sharedpreferences.getString("leadid", "");
            if (leadId != null) {
                callExistingCustomer = true;
                ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Points the three dynamic lists at the helper's level-3 lists, gives the helper the current
     * context, then builds and fills the form. Building must come before filling.
     */
    private void setLevel3Layout() {
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel3;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel3;
        dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel3;
        UmeedLevelSeparateHelper.updateContext(context);

        parentLayout.setVisibility(View.VISIBLE);

        creatingDynamicViews();
        setDataToView();
    }

    /**
     * Returns true only if every stage passes, stopping at the first stage that fails: required
     * fields, then validateData with true, then with false. When card fields were locked, those
     * three fields are first marked as not required. That change stays on the shared CustomField
     * objects.
     */
    public boolean validate() {
        boolean status = false;

        if (deleteJSONCardData) {
            for (int i = 0; i < dynamicCustFieldList.size(); i++) {
                if (dynamicCustFieldList.get(i).getTag() != null) {
                    switch (dynamicCustFieldList.get(i).getTag()) {
                        case "ServiceType":
                        case "customerType":
                        case "selectedNewOrExistingCard":
                            dynamicCustFieldList.get(i).setRequired(false);
                            break;
                    }
                }
            }
        }

        status = DataValidateHelper.validateRequiredFields(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());

        if (status) {
            // Validate data
            status = DataValidateHelper.validateData(true, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
            if (status) {
                status = DataValidateHelper.validateData(false, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
            }
        }

        return status;
    }

    /**
     * Writes the form values to preferences through the helper. It passes the level-1 lead id, not
     * this fragment's leadId.
     */
    public void save() {
        SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, AddLeadLevel1DynamicFragment.leadIDStatic);
    }

    /**
     * Builds the edit-lead body in jsonObject and the local copy in fields from the values saved
     * in preferences. Other products start from the lead summary and stop once the wrapper with
     * leadData is built. Card products keep jsonObject from the last lead fetch, convert it
     * through AddLeadRequestPojo and then clean leadData key by key. Nothing is sent here.
     */
    public void createJSONObject() {

        sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        if (!AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
            jsonObject = new JSONObject();
        }
        getDataFromViewLead();
        JSONObject dataJSONObject = new JSONObject();

        try {
            if (!AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
                // levelData must hold valid JSON; otherwise the parse throws and the catch leaves
                // jsonObject empty and dataJSONObject with only the fields added later.
                jsonObject = new JSONObject(levelData);
                dataJSONObject = new JSONObject(levelData);

                dataJSONObject.put("leadId", AddLeadLevel1DynamicFragment.leadIDStatic);
                dataJSONObject.put("branchPreferenceId", "1");
            }

            dataJSONObject.put("leadOriginator", "Mobile");

        } catch (JSONException e) {
        }

        fields = new ArrayList<>();
        Field field;
        // For each field the value is read from preferences by label id. A value shaped two
        // digits, slash, two digits, slash, four digits goes through formatDate into a
        // dash-separated, year-first form. That result no longer matches the dash pattern below,
        // so it takes the else branch.
        for (CustomField customField : dynamicCustFieldList) {

            String value = "";
            field = new Field();

            try {
                value = sharedpreferences.getString(customField.getLabelId(), "");

                if (value.matches("\\d{2}/\\d{2}/\\d{4}")) {
                    value = formatDate(value, "dd/mm/yyyy", "yyyy-mm-dd");
                }

                // Values that already have the form two digits, dash, two digits, dash, four
                // digits go through DateHelper.dateFormater. Apart from that step, both branches
                // write the value the same way.
                if (value.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {

                    value = DateHelper.dateFormater(value);

                    SaveDataHelper.createJsonObject(customField.getLabelId(), value, customField, dataJSONObject);
                    if (AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
                        // For card products each value is also copied to the top level of
                        // jsonObject, which prepareAddLeadObject later parses as a whole.
                        jsonObject.put(customField.getLabelId(), value);
                    }

                } else {

                    SaveDataHelper.createJsonObject(customField.getLabelId(), value, customField, dataJSONObject);
                    if (AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
                        jsonObject.put(customField.getLabelId(), value);
                    }

                }

            } catch (Exception e) {
                e.getMessage();
            }


            // The Field uses this fragment's leadId; the JSON body uses the level-1 lead id.
            field.setLeadId(leadId);
            field.setFieldName(customField.getLabelId());
            field.setFieldValue(value);
            field.setFieldGroupId(customField.getGroupId());
            // Stored as 1 or 0.
            field.setFieldHasCollectionId(customField.isHasCollectionId() ? 1 : 0);
            fields.add(field);
        }

        // The body is only completed when the level-1 lead id is set; otherwise jsonObject keeps
        // only what the loop above added.
        if (AddLeadLevel1DynamicFragment.leadIDStatic != null) {
            try {
                if (!AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
                    jsonObject = new JSONObject();
                    jsonObject.put("leadData", SaveDataHelper.saveJsontoJson(dataJSONObject, jsonObject));
                    jsonObject.put("validationContext", "text");
                    jsonObject.put("id", leadId);
                }

                if (dataJSONObject.has("uIDNumber")) {
                    // CitizenId is taken from uIDNumber when the form has one, otherwise it is
                    // sent as an empty string.
                    jsonObject.put("CitizenId", dataJSONObject.get("uIDNumber"));
                } else {
                    jsonObject.put("CitizenId", "");
                }

                // With org.json, putting a null value removes the key, so the body does not carry
                // this key at all.
                jsonObject.put("NBFCLeadFIRDetailId", null);
                jsonObject.put("WorkFlowName", "lap");
                jsonObject.put("applicationStatus", "levelthreesubmitted");

                // Non-card products are complete at this point; the card-specific conversion and
                // cleanup below never run for them.
                if (!AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
                    return;
                }
                // With no validationContext key, the whole body is parsed as lead data. Converting
                // back through the serializeNulls instance makes every unset pojo property an
                // explicit null.
                AddLeadRequestPojo addLeadRequestPojo = prepareAddLeadObject(jsonObject.toString());
                String json = gson.toJson(addLeadRequestPojo);
                jsonObject = new JSONObject(json);
                jsonObject.put("applicationStatus", "levelthreesubmitted");
                jsonObject.put("xCardName", selectedCard);
                jsonObject.put("xCardCode", selectedCode);
            } catch (JSONException e) {
                return;
            }

            try {
                // Throws when the converted body has no leadData object, and the catch below then
                // skips the whole cleanup.
                dataJSONObject = jsonObject.getJSONObject("leadData");
                dataJSONObject.put("selectedNewOrExistingCard", selectedCard);

                //---true false handling
                switchBooleanValue(dataJSONObject, "otherMonthlyDebtObligationsPayable");
                switchBooleanValue(dataJSONObject, "anyAnticipatedSignificantExpenses");
                switchBooleanValue(dataJSONObject, "optForDirectDebit");

                if (deleteJSONCardData) {
                    if (jsonObject.has("ServiceType") && jsonObject.getString("ServiceType").equals("")) {
                        jsonObject.put("ServiceType", "");
                    }
                    if (dataJSONObject.has("ServiceType") && jsonObject.getString("ServiceType").equals("")) {
                        dataJSONObject.put("ServiceType", "");
                    }
                    if (dataJSONObject.has("customerType") && dataJSONObject.getString("customerType").equals("")) {
                        dataJSONObject.put("customerType", "");
                    }
                }

                // Only the lowercase applicationStatus set above stays at the top level.
                jsonObject.remove("ApplicationStatus");
                jsonObject.remove("ChargeBehaviorScore");

                dataJSONObject.remove("Age");
                dataJSONObject.remove("ApplicationNumber");
                dataJSONObject.remove("ApplicationSourceCode");
                // These keys change from empty string to JSON null, and stay in leadData.
                checkNullOrEmptyJSONString(dataJSONObject, "area");
                checkNullOrEmptyJSONString(dataJSONObject, "bankAccountType");
                checkNullOrEmptyJSONString(dataJSONObject, "companionCard");
                // checkIfKeyExists is true only for a present but empty value, so customerType is
                // filled from the radio buttons only when it is empty.
                if (checkIfKeyExists(dataJSONObject, "customerType")) {
                    dataJSONObject.put("customerType", getSelectedRadioButton("customerType"));
                }
                checkNullOrEmptyJSONString(dataJSONObject, "faxNo");
                if (checkIfKeyExists(dataJSONObject, "maritalStatus")) {
                    dataJSONObject.put("maritalStatus", dataJSONObject.getString("maritalStatus".toLowerCase()));
                }
                checkNullOrEmptyJSONString(dataJSONObject, "OfficeDetailsMarketingCommunicationsPreference");
                checkNullOrEmptyJSONString(dataJSONObject, "otherNationality");
                checkNullOrEmptyJSONString(dataJSONObject, "pOBox");
                checkNullOrEmptyJSONString(dataJSONObject, "residenceAnnualRent");
                checkNullOrEmptyJSONString(dataJSONObject, "residenceOwnership");

                checkNullOrEmptyJSONString(dataJSONObject, "bankfaxNo");

                // An empty card code or name in leadData is filled from the top-level values set
                // from the selected card.
                if (checkIfKeyExists(dataJSONObject, "xCardCode")) {
                    dataJSONObject.put("xCardCode", jsonObject.getString("xCardCode"));
                }
                if (checkIfKeyExists(dataJSONObject, "xCardName")) {
                    dataJSONObject.put("xCardName", jsonObject.getString("xCardName"));
                }

                if (dataJSONObject.has("CampaignSource")) {
                    if (dataJSONObject.get("CampaignSource") == null) {
                        dataJSONObject.put("CampaignSource", JSONObject.NULL);
                    }
                }
                if (dataJSONObject.has("city")) {
                    if (dataJSONObject.getString("city").equals("")) {
                        jsonObject.put("StateId", JSONObject.NULL);
                    } else {
                        jsonObject.put("StateId", dataJSONObject.getString("city"));
                    }
                } else {
                    jsonObject.put("StateId", JSONObject.NULL);
                }
                if (checkIfKeyExists(dataJSONObject, "customerType")) {
                    if (dataJSONObject.getString("customerType").equals("New")) {
                        dataJSONObject.put("IsExistingCustomer", false);
                        jsonObject.put("IsExistingCustomer", false);
                    } else if (dataJSONObject.getString("customerType").equals("Existing")) {
                        dataJSONObject.put("IsExistingCustomer", true);
                        jsonObject.put("IsExistingCustomer", true);
                    }
                }
                // When the purpose key is present but empty, it becomes a nested object built from
                // the four flag keys. Each flag key that was present but empty is set on that
                // object and removed from leadData.
                if (checkIfKeyExists(dataJSONObject, "purposeOfUsingtheCard")) {
                    PurposeOfUsingtheCard purposeOfUsingtheCard = new PurposeOfUsingtheCard();
                    if (checkIfKeyExists(dataJSONObject, "personalPurchases")) {
                        if (dataJSONObject.get("personalPurchases").equals("true")) {
                            purposeOfUsingtheCard.setPersonalPurchases(Boolean.TRUE);
                        } else {
                            purposeOfUsingtheCard.setPersonalPurchases(JSONObject.NULL);
                        }
                        dataJSONObject.remove("personalPurchases");
                    }
                    if (checkIfKeyExists(dataJSONObject, "travel")) {
                        if (dataJSONObject.get("travel").equals("true")) {
                            purposeOfUsingtheCard.setTravel(Boolean.TRUE);
                        } else {
                            purposeOfUsingtheCard.setTravel(JSONObject.NULL);
                        }
                        dataJSONObject.remove("travel");
                    }
                    if (checkIfKeyExists(dataJSONObject, "cashWithdrawal")) {
                        if (dataJSONObject.get("cashWithdrawal").equals("true")) {
                            purposeOfUsingtheCard.setCashWithdrawal(Boolean.TRUE);
                        } else {
                            purposeOfUsingtheCard.setCashWithdrawal(JSONObject.NULL);
                        }
                        dataJSONObject.remove("cashWithdrawal");
                    }
                    if (checkIfKeyExists(dataJSONObject, "all")) {
                        if (dataJSONObject.get("all").equals("true")) {
                            purposeOfUsingtheCard.setAll(Boolean.TRUE);
                        } else {
                            purposeOfUsingtheCard.setAll(JSONObject.NULL);
                        }
                        dataJSONObject.remove("all");
                    }
                    GsonBuilder builder = new GsonBuilder();
                    builder.serializeNulls();
                    Gson gson = builder.create();
                    dataJSONObject.put("purposeOfUsingtheCard", new JSONObject(gson.toJson(purposeOfUsingtheCard)));
                }
                // These keys are dropped entirely when empty or holding the text "null".
                checkNullOrEmptyJSONStringAndRemove(dataJSONObject, "DispositionCode");
                checkNullOrEmptyJSONStringAndRemove(dataJSONObject, "DocumentNextActionDateTime");
                checkNullOrEmptyJSONStringAndRemove(dataJSONObject, "DocumentStatus");

                checkNullOrEmptyJSONStringAndRemove(dataJSONObject, "existingCardCode");
                checkNullOrEmptyJSONStringAndRemove(dataJSONObject, "existingCardName");

                // leadData.leadId is copied from the top-level id.
                dataJSONObject.put("leadId", jsonObject.get("id"));
                checkNullOrEmptyJSONStringAndRemove(dataJSONObject, "NextActionDateTime");
                // When the top-level ServiceType holds the text "null", both copies take the
                // selectService value.
                if (dataJSONObject.has("selectService")) {
                    if (jsonObject.has("ServiceType")) {
                        if (jsonObject.getString("ServiceType").equals("null")) {
                            jsonObject.put("ServiceType", dataJSONObject.get("selectService"));
                            dataJSONObject.put("ServiceType", dataJSONObject.get("selectService"));
                        }
                    }
                }
                checkNullOrEmptyJSONStringAndRemove(jsonObject, "PrimeAccountStatus");
                checkNullOrEmptyJSONStringAndRemove(dataJSONObject, "PrimeAccountStatus");
                checkNullOrEmptyJSONStringAndRemove(jsonObject, "RevolveBehaviorScore");
                checkNullOrEmptyJSONStringAndRemove(dataJSONObject, "RevolveBehaviorScore");
                checkNullOrEmptyJSONStringAndRemove(jsonObject, "PrimeCurrentOverDueCycles");
                checkNullOrEmptyJSONStringAndRemove(dataJSONObject, "PrimeCurrentOverDueCycles");

                checkNullOrEmptyJSONStringAndRemove(dataJSONObject, "xSIMAHScore");

                // A SuppRelationship of 0, given as a number or a numeric string, is removed.
                checkZeroJSONStringAndRemove(dataJSONObject, "SuppRelationship");
                // An EkycVerificationPassed status is dropped from leadData; every other status
                // value stays.
                if (checkIfKeyExists(dataJSONObject, "ApplicationStatus")) {
                    if (dataJSONObject.getString("ApplicationStatus").equals("EkycVerificationPassed")) {
                        dataJSONObject.remove("ApplicationStatus");
                    }
                }
                if (checkIfKeyExists(dataJSONObject, "MainCardApplicationStatus")) {
                    if (dataJSONObject.getString("MainCardApplicationStatus").equals("EkycVerificationPassed")) {
                        dataJSONObject.remove("MainCardApplicationStatus");
                    }
                }
                dataJSONObject.put("xCardCode", jsonObject.get("xCardCode"));
                dataJSONObject.put("xCardName", jsonObject.get("xCardName"));
                jsonObject.put("StateId", JSONObject.NULL);

            } catch (Exception e) {
            }
        }
    }

    /**
     * Changes an empty string into JSON null and leaves any other value, or a missing key,
     * untouched. For example {"faxNo":""} becomes {"faxNo":null}.
     */
    private void checkNullOrEmptyJSONString(JSONObject jsonObject, String key) {
        if (jsonObject.has(key)) {
            try {
                if (jsonObject.getString(key).equals("")) {
                    jsonObject.put(key, JSONObject.NULL);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Removes the key when its value is an empty string or reads as "null". getString turns an
     * explicit JSON null into "null", so such keys are removed too. A missing key is left alone.
     */
    private void checkNullOrEmptyJSONStringAndRemove(JSONObject jsonObject, String key) {
        if (jsonObject.has(key)) {
            try {
                if (jsonObject.get(key) == null) {
                    jsonObject.remove(key);
                } else if (jsonObject.getString(key).equals("null") || jsonObject.getString(key).equals("")) {
                    jsonObject.remove(key);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * getInt also accepts numeric strings, so both 0 and "0" remove the key, while 2 or "2" stay.
     * A non-numeric value throws, the catch keeps the key.
     */
    private void checkZeroJSONStringAndRemove(JSONObject jsonObject, String key) {
        if (jsonObject.has(key)) {
            try {
                if (jsonObject.get(key) == null) {
                    jsonObject.remove(key);
                } else if (jsonObject.getInt(key) == 0) {
                    jsonObject.remove(key);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only a value equal to the string "true" becomes "yes". Every other value present, including
     * a non-string value, becomes "no". A missing key is left as it is.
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
        }
    }

    // true when the key is present with an empty value
    private boolean checkIfKeyExists(JSONObject jsonObject, String key) {
        // getString turns non-string values into text, so only a stored empty string returns true.
        // A missing key returns false.
        if (jsonObject.has(key)) {
            try {
                if (jsonObject.getString(key).equals("")) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * Accepts either the wrapped shape, where validationContext marks a leadData member, or a flat
     * lead object. It parses the lead data into LeadData and copies selected properties onto a new
     * request pojo. The id always comes from this fragment's leadId and the workflow from the
     * level-1 fragment.
     */
    public AddLeadRequestPojo prepareAddLeadObject(String jsonString) {
        String newJsonString = jsonString;
        try {
            JSONObject object = new JSONObject(jsonString);
            if (object.has("validationContext")) {
                // getString returns the nested leadData as JSON text, so it can be parsed again as
                // LeadData.
                newJsonString = object.getString("leadData");
            }
        } catch (JSONException e) {
        }
        AddLeadRequestPojo.LeadData leadData = gson.fromJson(newJsonString, AddLeadRequestPojo.LeadData.class);

        AddLeadRequestPojo addLeadRequestPojo = new AddLeadRequestPojo();
        addLeadRequestPojo.setAge(leadData.getAge());
        addLeadRequestPojo.setApplicationSourceCode(leadData.getApplicationSourceCode());
        addLeadRequestPojo.setApplicationStatus("levelthreesubmitted");
        addLeadRequestPojo.setAverageBankBalance(leadData.getAverageBankBalance());
        addLeadRequestPojo.setBranchId(leadData.getBranchId());
        addLeadRequestPojo.setCampaignName(leadData.getCampaignName());
        addLeadRequestPojo.setCampaignSource(leadData.getCampaignSource());
        addLeadRequestPojo.setContactId(leadData.getContactId());
        addLeadRequestPojo.setDateOfBirth(leadData.getDateOfBirth());
        addLeadRequestPojo.setEmploymentType(leadData.getEmploymentType());
        addLeadRequestPojo.setFirstName(leadData.getFirstName());
        addLeadRequestPojo.setId(leadId);
        addLeadRequestPojo.setIDExpirydate(leadData.getIDExpiryDate());
        addLeadRequestPojo.setIqamaNumber(leadData.getIqamaNumber());
        addLeadRequestPojo.setIsExpats(leadData.isIsExpats());
        addLeadRequestPojo.setLastName(leadData.getLastName());
        addLeadRequestPojo.setLeadData(leadData);
        addLeadRequestPojo.setMonthlySalary(Int.toString(leadData.getMonthlySalary()));
        addLeadRequestPojo.setMonthsAtEmployer(leadData.getMonthAtEmployer());
        addLeadRequestPojo.setPrimaryEMail(leadData.getEmail());
        addLeadRequestPojo.setPrimaryMobileNumber(leadData.getMobileNo());
        addLeadRequestPojo.setProductId(leadData.getProductId());
        addLeadRequestPojo.setStateId(leadData.getStateId());
        addLeadRequestPojo.setSubProductId(leadData.getSubProductId());
        addLeadRequestPojo.setValidationContext("test");
        addLeadRequestPojo.setWorkFlowName(AddLeadLevel1DynamicFragment.workflowDynamic);

        return addLeadRequestPojo;
    }

    /**
     * Card products always move to levelthreesubmitted. Other products move to "Loggedin" only
     * when the stored status is Level2Submitted, ignoring case; any other status sends nothing. No
     * request goes out while the level-1 lead id is empty.
     */
    private void callUpdateLeadStatusApi() {
        if (!TextUtils.isEmpty(AddLeadLevel1DynamicFragment.leadIDStatic)) {
            SharedPreferences spf = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);

            if (AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
                ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus("levelthreesubmitted", "", "", DateHelper.currentDate(), "", AddLeadLevel1DynamicFragment.leadIDStatic, AddLeadLevel1DynamicFragment.workflowDynamic), this);
            } else if (spf.getString("ApplicationStatus", "").equalsIgnoreCase("Level2Submitted")) {
                ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus("Loggedin", "", "", DateHelper.currentDate(), "", AddLeadLevel1DynamicFragment.leadIDStatic, AddLeadLevel1DynamicFragment.workflowDynamic), this);
            }
        }
    }

    /**
     * Empties the static upload-helper data and the shared list of lead documents; failures while
     * clearing are ignored.
     */
    private void clearDocuments() {


        try {
            UploadDoc_Helper.clearAllStaticData();
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception ignored) {
            ignored.toString();
        }

        E2EHelper.LIST_OF_LEAD_DOCUMENTS.size();
    }

    private void createAppIdDetailsObject(JSONObject responseJsonObject) {

        applicationIDDetails = new ApplicationIDDetails();

        try {

            customId = jsonObject.optString("customId");

            JSONObject leadProfile = jsonObject.optJSONObject("leadProfile");

            String email = leadProfile.optString("primaryEmail");

            applicationIDDetails.setEmailID(email);

            String mobileNumber = leadProfile.optString("primaryMobileNumber");

            applicationIDDetails.setMobileNo(mobileNumber);

            String firstName = leadProfile.optString("firstName");
            String lastName = leadProfile.optString("lastName");

            String fullName = firstName + " " + lastName;

            applicationIDDetails.setCustomerName(fullName);

            applicationIDDetails.setId(customId);

            EcollectDAO ecollectDAO = EcollectDAO.getInstance(context);

            ecollectDAO.storeApplicationIDDetails(applicationIDDetails);

            String displayText = "" + ecollectDAO.getAccountsIDDetails(customId);


        } catch (Exception e) {
        }
    }

    /**
     * Adds one pending entry per upload-media custom field of the helper, with its label name and
     * label id. The entries are appended to documentPojos without emptying it, and have no file
     * until getListOfDocument runs.
     */
    private void getListOfDocumentsFromPrefs() {

        try {

            List<CustomField> customFieldList = UmeedLevelSeparateHelper.customFieldUploadMedia;

            DocumentPojo documentPojo;
            for (int i = 0; i < customFieldList.size(); i++) {

                documentPojo = new DocumentPojo();

                documentPojo.setProfileIdentificationTypeName(customFieldList.get(i).getLabelName());
                documentPojo.setProfileIdentificationTypeId(customFieldList.get(i).getLabelId());

                documentPojos.add(documentPojo);

            }

        } catch (Exception e) {

        }
    }

    /**
     * Matches each known document type to pending entries by identification id. For every
     * non-blank file path, the entry gets a new one-file list. With two paths for one type, the
     * entry ends up holding only the second file.
     */
    public void getListOfDocument() {

        try {

            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {

                for (DocumentsType docDetails : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo documentPojo : documentPojos) {

                        docDetails.getIdentificationId();
                        documentPojo.getProfileIdentificationTypeName().replace(" ", "");
                        if (docDetails.getIdentificationId().equals(documentPojo.getProfileIdentificationTypeId())) {

                            for (com.solvavel.e2e.uploadDoc.DocumentPojo docs : docDetails.getListOfFiles()) {

                                if (!docs.getFilePath().trim().isEmpty()) {

                                    File imgFile = new File(docs.getFilePath());

                                    ArrayList<File> fileList = new ArrayList<>();
                                    fileList.add(imgFile);
                                    documentPojo.setFile(fileList);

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
     * The iterator's remove avoids the ConcurrentModificationException that removing from the list
     * inside the loop would raise. Entries without a file are dropped so that only real uploads
     * stay queued.
     */
    private void deleteNullObjects() {

        Iterator<DocumentPojo> iter = documentPojos.iterator();

        while (iter.hasNext()) {
            DocumentPojo document = iter.next();

            if (document.getFile() == null) {
                iter.remove();
            }
        }
    }

    /**
     * The record is appended to the field listDoc. checkAndUploadFiles resets that list, and
     * editLeadFlowMethod posts it after a successful edit-lead response. documentTypeId serves as
     * both the document type id and the identification type id.
     */
    public void setDataForUploadDoucment(String fileName, String filePath, String documentTypeId, int mediaTypeId) {

        ProfileIdentifications profileIdentificationCreate = new ProfileIdentifications();
        profileIdentificationCreate.setDeferredTillDate("");
        profileIdentificationCreate.setIsDeferred("false");
        profileIdentificationCreate.setIsWavedOff("false");
        profileIdentificationCreate.setIdentificationDocTypeId(documentTypeId);
        profileIdentificationCreate.setIdentificationTypeId(documentTypeId);
        profileIdentificationCreate.setId("");
        profileIdentificationCreate.setFileName(fileName);
        profileIdentificationCreate.setPath(filePath);
        profileIdentificationCreate.setIsDelete("false");
        profileIdentificationCreate.setTflexId("");

        // listDoc must already be created by checkAndUploadFiles; this method only appends to it.
        this.listDoc.add(profileIdentificationCreate);

    }

    /**
     * Sends the edit-lead request, which the response handler passes to editLeadFlowMethod. Card
     * products use the level-3 endpoint and the others the general one. The NBFCLeadFIRDetailId
     * put removes that key, as in createJSONObject.
     */
    public void callToServerForOtp() {
        if (AddLeadLevel1DynamicFragment.leadIDStatic != null) {
            try {
                jsonObject.put("WorkFlowName", AddLeadLevel1DynamicFragment.workflowDynamic);
                jsonObject.put("NBFCLeadFIRDetailId", null);
            } catch (JSONException ignored) {
            }
        }
        if (AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
            ServerAPIWrapper.editLeadUmeedL3(context, jsonObject.toString(), currentFragmentContext);
        } else {
            ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString(), currentFragmentContext);
        }
    }

    /**
     * Handles one document-upload response. It reads fileName and path from the first array
     * element, removes the head of the queue, records the upload and posts the next document. When
     * the queue becomes empty, it builds and sends the edited lead. For example, with queue A, B:
     * A's reply records A and sends B; B's reply records B and sends the lead.
     */
    private void uploadImageAndDocument(String responseBody, int status) {
        if (status == 0) {
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", status, "Couldn't establish internet connection."));
            }
        } else if (status == 200 || status == 201) {

            if (documentPojos != null && documentPojos.size() > 0) {
                ContractPaymentDoc contractPaymentDoc = null;
                try {
                    JSONObject responseJsonObject = new JSONArray(responseBody).getJSONObject(0);
                    contractPaymentDoc = new ContractPaymentDoc();
                    contractPaymentDoc.setFileName(responseJsonObject.getString("fileName"));
                    contractPaymentDoc.setPath(responseJsonObject.getString("path"));
                } catch (Exception e) {
                }

                try {
                    DocumentPojo documentPojo = documentPojos.get(0);
                    documentPojos.remove(0);

                    // If the reply cannot be parsed, the head is still removed but nothing is
                    // recorded and no next upload starts. If that leaves the queue empty, the lead
                    // is sent anyway.
                    if (contractPaymentDoc != null) {
                        setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(), documentPojo.getProfileIdentificationTypeId(), 1);
                        // send the next pending document
                        for (DocumentPojo nextDocument : documentPojos) {
                            ServerAPIWrapper.postPayerDocuments(context, nextDocument.getFile(), currentFragmentContext);
                            break;
                        }

                    }
                } catch (Exception e) {
                }
                if (documentPojos.isEmpty()) {
                    createJSONObject();
                    callToServerForOtp();
                }

            }

        } else {
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", status, " Unknown Error. Contact Administrator. "));
            }
        }
    }

    /**
     * Makes the upload button fully opaque, enabled and clickable.
     */
    private void enableUploadMedia() {
        uploadDocsButton.setAlpha(1);
        uploadDocsButton.setEnabled(true);
        uploadDocsButton.setClickable(true);
    }

    /**
     * Parses with one pattern and formats with the other, both in the default locale. Text that
     * does not parse gives an empty string.
     */
    public static String formatDate(String dateString, String fromPattern, String toPattern) {

        String formattedDate = "";
        SimpleDateFormat sdf = new SimpleDateFormat(fromPattern);
        try {
            Date date = sdf.parse(dateString);
            sdf = new SimpleDateFormat(toPattern);
            formattedDate = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    /**
     * Lead-status update response. On success it opens the credit-score dialog only when the
     * policy-check flag is set, clearing it first. A 400 lists the first message of each
     * modelState key. Other failures reset jsonObject and show an alert.
     */
    private void uploadLeadStatusResponse(String taskCode, String responseBody, int statusCode) {
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
            }
        } else if (statusCode == 200 || statusCode == 201) {

            if (policyCheck3Initiated) {
                policyCheck3Initiated = false;
                openCreditScoreGeneratedDialog();
            }

        } else if (statusCode == 400) {
            // TreeMap sorts the messages by key. For example, modelState {"b":["B msg"],"a":["A
            // msg"]} yields the header followed by "* A msg" then "* B msg". If "message" is
            // missing, getString throws before modelState is read and only the header is shown.
            TreeMap<String, String> errors = new TreeMap();
            try {
                JSONObject jsonObjectTemp = new JSONObject(responseBody);
                String message = jsonObjectTemp.getString("message");
                JSONObject modelState = jsonObjectTemp.getJSONObject("modelState");
                Iterator<?> keys = modelState.keys();

                while (keys.hasNext()) {
                    String key = (String) keys.next();

                    try {
                        JSONArray vals = modelState.getJSONArray(key);
                        String value = vals.get(0).toString();
                        errors.put(key, value);
                    } catch (JSONException ignored) {
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            String msg = "One/more mandatory fields has an error\n";
            Iterator iterator = errors.keySet().iterator();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                msg = msg + "\n* " + errors.get(key);
            }

            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, msg + "");
            }

        } else if (statusCode == 404) {

            this.jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, ("\n" + statusCode + "File/URL not found. Contact Administrator. "));
            }

        } else {
            this.jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
        }
    }

    /**
     * Document-record post response, using the same status handling as uploadLeadStatusResponse
     * but doing nothing on success.
     */
    private void postUploadDocs(String taskCode, String responseBody, int statusCode) {
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
            }
        } else if (statusCode == 200 || statusCode == 201) {
            // nothing to do on success
        } else if (statusCode == 400) {
            TreeMap<String, String> errors = new TreeMap();
            try {
                JSONObject jsonObjectTemp = new JSONObject(responseBody);
                String message = jsonObjectTemp.getString("message");
                JSONObject modelState = jsonObjectTemp.getJSONObject("modelState");
                Iterator<?> keys = modelState.keys();

                while (keys.hasNext()) {
                    String key = (String) keys.next();

                    try {
                        JSONArray vals = modelState.getJSONArray(key);
                        String value = vals.get(0).toString();
                        errors.put(key, value);
                    } catch (JSONException ignored) {
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            String msg = "One/more mandatory fields has an error\n";
            Iterator iterator = errors.keySet().iterator();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                msg = msg + "\n* " + errors.get(key);
            }

            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, msg + "");
            }

        } else if (statusCode == 404) {

            this.jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, ("\n" + statusCode + "File/URL not found. Contact Administrator. "));
            }

        } else {
            this.jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
        }
    }

    /**
     * Edit-lead response. On success it enables uploads, moves the lead status, posts the upload
     * records, clears all document state, acts on levelName and fetches the lead again. A 400
     * lists the server's field messages, a 404 shows a not-found alert, and any other failure only
     * resets jsonObject.
     */
    private void editLeadFlowMethod(String taskCode, String responseBody, int statusCode) {
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, HelperUtils.concatStringIntString("", statusCode, "Couldn't establish internet connection."));
            }
        } else if (statusCode == 200 || statusCode == 201) {

            enableUploadMedia();
            callUpdateLeadStatusApi();

            if (listDoc != null && listDoc.size() > 0) {

                for (ProfileIdentifications profileIdentification :
                        listDoc) {
                    // Every record is tagged with the level-1 lead id before posting.
                    profileIdentification.setTflexId(AddLeadLevel1DynamicFragment.leadIDStatic);
                }

                ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                profileIdentificationCreate.setProfileIdentifications(listDoc);
                profileIdentificationCreate.setLeadId(AddLeadLevel1DynamicFragment.leadIDStatic);
                profileIdentificationCreate.setDocumentStatus("completed");
                // The records are turned into a string before the clears below, so emptying
                // listDoc afterwards cannot change the posted body.
                String documentsJson = new Gson().toJson(profileIdentificationCreate);
                ServerAPIWrapper.postUploadDocs(context, documentsJson, currentFragmentContext);

            }

            documentPojos.clear();
            clearDocuments();
            listDoc.clear();

            parentLayout.removeAllViews();

            E2EConstants.LEVEL_INDICATOR = 3;

            // levelName is compared without a null check, so one of the buttons must have set it
            // before this response arrives.
            if (levelName.equals("level1")) {
                if (isVisible()) {
                    CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead(Level-3) details saved successfully.");
                }
                ((AddLead) getActivity()).setPage(0);
            } else if (levelName.equals("level2")) {
                if (isVisible()) {
                    CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead(Level-3) details saved successfully.");
                }
                ((AddLead) getActivity()).setPage(1);
            } else if (levelName.equalsIgnoreCase("submit")) {

                sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);

                // Other products finish here: the LevelData preferences are wiped and the user
                // returns home. Card products stay on this page, with the OTP button enabled for
                // the next step.
                if (!AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.clear();
                    editor.commit();
                    parentLayout.removeAllViewsInLayout();
                    Intent intent = new Intent(context, Home.class);
                    startActivity(intent);
                } else {
                    otpVerification.setAlpha(1f);
                    otpVerification.setEnabled(true);
                    otpVerification.setClickable(true);
                }

            }

            // The lead is fetched again; that response rebuilds and refills the form.
            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);

            parentLayout.removeAllViewsInLayout();
            parentLayout.removeAllViews();

        } else if (statusCode == 400) {
            TreeMap<String, String> errors = new TreeMap();
            try {
                JSONObject jsonObjectTemp = new JSONObject(responseBody);
                String message = jsonObjectTemp.getString("message");
                JSONObject modelState = jsonObjectTemp.getJSONObject("modelState");
                Iterator<?> keys = modelState.keys();

                while (keys.hasNext()) {
                    String key = (String) keys.next();

                    try {
                        JSONArray vals = modelState.getJSONArray(key);
                        String value = vals.get(0).toString();
                        errors.put(key, value);
                    } catch (JSONException ignored) {
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            String msg = "One/more mandatory fields has an error\n";
            Iterator iterator = errors.keySet().iterator();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                msg = msg + "\n* " + errors.get(key);
            }

            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, msg + "");
            }

        } else if (statusCode == 404) {

            this.jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, ("\n" + statusCode + "File/URL not found. Contact Administrator. "));
            }

        } else {
            this.jsonObject = new JSONObject();
        }
    }

    /**
     * Requests the customer's existing cards by lead and citizen id; nothing is sent while the
     * citizen id is blank.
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
        }
    }

    /**
     * Service type "N" needs only a citizen id. Any other service type also needs the account
     * reference set by cardSelected. For example, "U" with no account chosen sends nothing.
     */
    private void getEligibleCards(String serviceType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("IDNo", citizenId);
            jsonObject.put("AccountRef", accountRef);
            jsonObject.put("LeadID", leadId);
            jsonObject.put("ServiceType", serviceType);

            if (!citizenId.trim().equals("")) {
                if(serviceType.equals("N")) {
                    ServerAPIWrapper.getEligibleCards(context, jsonObject.toString(), currentFragmentContext);
                } else {
                    if(!accountRef.trim().equals("")) {
                        ServerAPIWrapper.getEligibleCards(context, jsonObject.toString(), currentFragmentContext);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets deleteJSONCardData, then disables the five choice radio buttons, the card name field
     * and the companion-card checkbox wherever they exist in the form.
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

    private void disableCompanionCardSpinner() {
        if (parentLayout != null && parentLayout.findViewWithTag("companionCard") != null) {
            ((Spinner) parentLayout.findViewWithTag("companionCard")).setEnabled(false);
            ((Spinner) parentLayout.findViewWithTag("companionCard")).setClickable(false);
        }
    }

    /**
     * Checks the radio button carrying this tag; a tag not in the form is ignored.
     */
    private void setRadioButtonSelection(String tag) {
        if (parentLayout.findViewWithTag(tag) != null) {
            ((RadioButton) parentLayout.findViewWithTag(tag)).setChecked(true);
            ((RadioButton) parentLayout.findViewWithTag(tag)).setChecked(true);
        }
    }

    private void disableRadioButton(String tag) {
        if (parentLayout.findViewWithTag(tag) != null) {
            ((RadioButton) parentLayout.findViewWithTag(tag)).setEnabled(false);
            ((RadioButton) parentLayout.findViewWithTag(tag)).setClickable(false);
        }
    }

    /**
     * Only the customerType tag is handled: it returns "New" or "Existing" for the checked button,
     * or an empty string when neither is checked. Any other tag also gives an empty string.
     */
    private String getSelectedRadioButton(String tag) {

        if (tag.equals("customerType")) {
            if (((RadioButton) parentLayout.findViewWithTag("New")).isChecked()) {
                return "New";
            } else if (((RadioButton) parentLayout.findViewWithTag("Existing")).isChecked()) {
                return "Existing";
            }
        }

        return "";
    }

    /**
     * Reads the last fetched lead from jsonObjectStatic. Returns true when the product and
     * subproduct names match the pair checked here, ignoring case, or when both ids match the
     * fixed pair. A missing key gives false through the catch.
     */
    public static boolean isCreditCard() {
        try {

            if ((jsonObjectStatic.getString("ProductName").equalsIgnoreCase("BASIC")
                    && jsonObjectStatic.getString("SubProductName").equalsIgnoreCase("CARD"))
                    || (jsonObjectStatic.getString("ProductId").equalsIgnoreCase("39ee80a4ab83005cf5225142a679597e")
                    && jsonObjectStatic.getString("SubProductId").equalsIgnoreCase("39ee80a5685e624246840bbeb7abd882"))) {
                return true;
            } else {
                return false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Tapping OK closes this dialog and asks for conditional approval; the reply comes back as
     * INITIATE_CONDITIONAL_APPROVAL.
     */
    private void openCreditScoreGeneratedDialog() {

        View dialogView = LayoutInflater.from(context).inflate(R.layout.yakeen_success, null);
        final AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme)).setView(dialogView).create();
        final Button bt_ok = dialogView.findViewById(R.id.yakeenOkay);

        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();

                initiateConditionalApproval();

            }
        });
        CustomTextView messageSuccessCustomTextView = dialogView.findViewById(R.id.messageSuccess);
        messageSuccessCustomTextView.setText("Credit Score retrieved successfully!.Please continue to process the application.");
        alert.show();
    }

    /**
     * The approved dialog just closes. The declined dialog hides cancel and relabels retry as
     * "Okay"; tapping it shows an alert, opens the home screen and finishes the activity.
     */
    private void openInitiateConditionalApproval(boolean approved) {


        if (approved) {
            View successDialogView = LayoutInflater.from(context).inflate(R.layout.yakeen_success, null);
            final AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme)).setView(successDialogView).create();
            final Button bt_ok = successDialogView.findViewById(R.id.yakeenOkay);

            bt_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alert.dismiss();
                }
            });
            CustomTextView messageSuccessCustomTextView = successDialogView.findViewById(R.id.messageSuccess);
            messageSuccessCustomTextView.setText("Congratulations. Your application is Approved. Please check your email for further details.");
            alert.show();

        } else {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.yakeen_failed, null);
            final AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme)).setView(dialogView).create();
            final Button cancel = dialogView.findViewById(R.id.yakennCancel);
            CustomTextView titleSuccessCustomTextView = dialogView.findViewById(R.id.titleFailed);
            titleSuccessCustomTextView.setText("Sorry. Your application is Declined.");
            final Button retry = dialogView.findViewById(R.id.yakeenRetry);
            cancel.setVisibility(View.GONE);
            retry.setText("Okay");

            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
     * Posts the lead id for conditional approval; nothing is sent for a blank id.
     */
    private void initiateConditionalApproval() {
        try {
            JSONObject jsonObjectTemp = new JSONObject();
            jsonObjectTemp.put("leadId", leadId);
            if (!leadId.trim().equals("")) {
                ServerAPIWrapper.initiateConditionalApproval(context, jsonObjectTemp.toString(), currentFragmentContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each time the pager reports this page as visible, it runs the existing-customer check. The
     * static citizenId from the last lead fetch is used, and nothing is sent while it is blank.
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

    /**
     * Reloads the lead through setLevel3View.
     */
    public void updateView() {
        setLevel3View();
    }

    /**
     * Callback from the card selection flow; it forwards the chosen service type to
     * getEligibleCards.
     */
    @Override
    public void fetchEligibleCards(String serviceType) {
        getEligibleCards(serviceType);
    }

    /**
     * Stores the chosen account reference, which eligible-card requests for service types other
     * than "N" need. It then closes the existing-cards dialog and prompts for a service.
     */
    @Override
    public void cardSelected(int position, String accountRef) {
        existingCardsAdapter.notifyDataSetChanged();
        this.accountRef = accountRef;
        existingCardsDialog.dismiss();
        Toast.makeText(context, "Please select Service", Toast.LENGTH_SHORT).show();
    }

    /**
     * Stores the chosen card name and code, which the dedupe response and createJSONObject use as
     * xCardName and xCardCode. It then closes the dialog and starts the dedupe check.
     */
    @Override
    public void getProductCode(int position, String selectedCard, String selectedCode) {
        eligibleCardsDialog.dismiss();
        this.selectedCard = selectedCard;
        this.selectedCode = selectedCode;
        dedupeCheck(selectedCard, selectedCode);
    }

    /**
     * Sends the citizen id with the chosen product name and code; the reply is handled under
     * DEDUPE_CHECK. Nothing is sent while the citizen id is blank.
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
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends only the citizen id; the reply is handled under CHECK_EXISTING_CUSTOMER. Nothing is
     * sent while the citizen id is blank.
     */
    public void checkExistingCustomer() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("IDNo", citizenId);

            if (!citizenId.trim().equals("")) {
                ServerAPIWrapper.checkExistingCustomer(context, jsonObject.toString(), currentFragmentContext);
            }
        } catch (Exception ignored) {
        }
    }

}
