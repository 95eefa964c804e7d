package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.CoApplicantAdapter;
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
import com.solvavel.e2e.pojo.FirRequest;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.pojo.creditCards.AddLeadRequestPojo;
import com.solvavel.e2e.pojo.creditCards.ApplicationStatus;
import com.solvavel.e2e.pojo.creditCards.CoApplicantRequest;
import com.solvavel.e2e.pojo.creditCards.PickedDocumentsPojo;
import com.solvavel.e2e.pojo.creditCards.YakeenVerificationProcessRequestPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.e2e.utils.Int;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.pojo.GeoLocationLeadPojo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.LocalDate;
import org.joda.time.Years;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

import static com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment.checkCreditCardProduct;
import static com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment.leadIDStatic;
import static com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment.workflowDynamic;
import static com.solvavel.e2e.activity.MyLeadLevel3Fragment.applicantName;
import static com.solvavel.e2e.activity.MyLeadLevel3Fragment.applicantNumber;
import static com.solvavel.e2e.activity.converts.AddLead.isLevel2Clear;
import static com.solvavel.e2e.helper.SaveDataHelper.saveDataInSharedPrefsFromJSONObject;

@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel2DynamicFragment extends Fragment implements OnTaskCompleted ,View.OnClickListener{
    public static final String LEVEL_ID = "L2";
    /**
     * Serializes nulls, so every request body built with this instance (status updates, lead edit,
     * document links, verification) carries unset fields as explicit JSON null instead of dropping
     * them.
     */
    public Gson gson = new GsonBuilder().serializeNulls().create();
    /**
     * Static, and replaced in setLevel2Layout by the helper's level-2 field list. Entry i
     * describes the label at dynamicTextViewList index i and the input at dynamicViewList index i.
     * resetData depends on the three lists having equal sizes.
     */
    public static List<CustomField> dynamicCustFieldList = new ArrayList<>();
    /**
     * Labels and input views of the dynamic level-2 form, index-aligned with dynamicCustFieldList.
     * Both start empty and are swapped for the helper's shared lists when the layout is built.
     */
    private List<TextView> dynamicTextViewList = new ArrayList<>();
    private List<Object> dynamicViewList = new ArrayList<>();
    private Context context;
    /**
     * Full-screen dialog holding the signature pad. uploadImageAndDocument dismisses it once the
     * uploaded signature has been linked to the lead.
     */
    public AlertDialog signature;
    /**
     * Lead JSON shared between requests and callbacks. A lead fetch replaces it with the server's
     * copy. createJSONObject then either adds field values to it (card products) or rebuilds it as
     * an id, leadData and validationContext wrapper (other products). Several failure branches
     * reset it to an empty object.
     */
    private JSONObject jsonObject = new JSONObject();
    private Bundle bundle;
    private SharedPreferences sharedpreferences;
    /**
     * Chooses where the UI goes after a server reply: level1 returns to page 0, level3 moves to
     * page 2, FIR skips the post-edit steps, Level2 keeps card products on page 1, and an empty
     * value sends non-card products to Home.
     */
    public String levelName = "";
    public SignaturePad signaturePad;
    /**
     * Date of birth and ID number taken from the dateOfBirth and IqamaNumber keys of the last
     * fetched lead. The eKYC verification request sends both, so they stay null if the lead lacks
     * those keys.
     */
    public String dob;
    public String idNumber;
    public DatePickerDialog dpd1;
    private List<TemplateData> masterListLevel2 = new ArrayList<>();
    /**
     * Static, so they refer to the buttons of the most recently created view of this fragment;
     * assignIdsToViews reassigns them.
     */
    public static CustomButton SubmitButton, generateFIRButton;
    private final String TAG = "Add Leads-2";
    private Fragment currentFragmentContext;
    private ToggleButton logOut;
    private Button levelOneButton, levelThreeButton;
    private Button resetButton, saveButton, forwardButton, dashBoardButton, backButton, uploadDocsButton;
    public Button ekycConsentForm;
    private ImageView back, myBankLogo;
    private List<ContractPaymentDoc> idListDoc = new ArrayList<>();
    private List<ContractPaymentDoc> residentListDoc = new ArrayList<>();
    private List<File> idListFile, residentListFile;
    /**
     * Queue of documents still to upload. The head is removed on each upload response. An empty
     * queue is also how uploadImageAndDocument tells a signature upload apart from a queued
     * document.
     */
    private List<DocumentPojo> documentPojos = new ArrayList<>();
    /**
     * Lead id read from the LevelData preferences in setLevel2View and copied into leadIDStatic.
     * It starts empty, so requests made before that call carry an empty id.
     */
    private String leadId = "";
    /**
     * Raw lead summary JSON read from the myleadsummary preferences. It is empty when nothing was
     * stored, and in that case parsing it in createJSONObject fails and is caught.
     */
    private String levelData;
    /**
     * Non-cancelable loader dialog created after each verification response. A later successful
     * status update shows it for 1500 ms and then reports the verification result.
     */
    public  AlertDialog policyCheck = null;
    private boolean firFlag = false;
    private LinearLayout parentLayout;
    /**
     * Once either flag is true, every later view refresh moves focus to the focus view. isFromSave
     * is set by card Submit and isFromEkyc by any click on the consent button.
     */
    private boolean isFromSave;
    private boolean isFromEkyc;
    private View focus;
    private String firID = "";
    private AlertDialog alertDialog;
    private CustomTextView toolbarText, firResultTextView;
    /**
     * isYakeenSuccess records whether the last verification response body was exactly true. The
     * delayed message in uploadLeadStatusResponse picks success or failure from it.
     */
    private boolean isAPICalled, isResidentFlag, isIdFlag, isYakeenSuccess;
    /**
     * Read from the hosting activity's intent extras. When present, a successful document link
     * sends the device location instead of the signature-received status.
     */
    private GeoLocationLeadPojo geoLocationLeadPojo;
    private ImageView firReport;
    private  ImageView removeCoApplicant;
    /**
     * Static switch for the FIR button. While false, a touch runs validation and the confirmation
     * dialog. While true, a result is already recorded, so touches only lock the FIR spinners
     * again.
     */
    public static boolean enableFirBtn = false;
    /**
     * firsavedValue holds the selected monthly income spinner position as a float. Submit and the
     * level-three button require the newest value to exceed 1.75, that is position 2 or higher:
     * 2.0 passes, 1.0 fails.
     */
    public static ArrayList<Float> firsavedValue = new ArrayList<>();
    public static ArrayList<Boolean> firstatus = new ArrayList<>();
    /**
     * Lead id that the static FIR lists belong to. setLevel2View clears both lists whenever the
     * current lead id differs from it.
     */
    private static String firLeadId;
    public static String nbfcFirId;
    public static int countAdd = 0;
    /**
     * Last signature image written by the signature dialog's save button.
     */
    public static File file;
    private JSONArray jsonArray;
    private  ImageView addCoApplicant;
    public  ListView lvCoApplicatList;
    public CoApplicantAdapter coApplicantAdapter = null;
    /**
     * Co-applicants shown in the list view, capped at six by onClick. Card Submit rebuilds each
     * entry from the row views, and a lead fetch replaces the list with the server's coApplicant
     * array.
     */
    public List<AddLeadRequestPojo.LeadData.CoApplicant> listCoApplicant = new ArrayList<>();
    /**
     * ProfileIdentifications entries collected from uploaded documents. checkAndUploadFiles
     * creates a new list and setDataForUploadDoucment appends to it. The lead-edit success links
     * the entries to the lead and then clears the list.
     */
    private List<ProfileIdentifications> listDoc;
    /**
     * Taken from the title argument that newInstance stores.
     */
    private String screenType = "";


    public AddLeadLevel2DynamicFragment() {
        // Required empty public constructor
    }

    /**
     * Stores param1 under the title key; onCreateView reads it back into screenType.
     */
    public static AddLeadLevel2DynamicFragment newInstance(String param1) {
        AddLeadLevel2DynamicFragment fragment = new AddLeadLevel2DynamicFragment();
        Bundle args = new Bundle();
        args.putString("title", param1);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Looks up every view and attaches the click listeners. It must run before setActionToViews
     * and before any method that touches the buttons, because those fields are null until then.
     * Buttons start dimmed, and later handlers raise alpha to 1.0 when the lead state allows the
     * action.
     */
    private  void assignIdsToViews(View view){
        focus = view.findViewById(R.id.focus);
        ekycConsentForm = view.findViewById(R.id.ekycConsentForm);
        lvCoApplicatList = view.findViewById(R.id.coApplicantList);
        currentFragmentContext = this;
        addCoApplicant =(ImageView)view.findViewById(R.id.addCoApplicant);
        removeCoApplicant =(ImageView)view.findViewById(R.id.removeCoApplicant);
        logOut = view.findViewById(R.id.issuereceiptlogout);
        backButton = view.findViewById(R.id.backbutton);
        saveButton = view.findViewById(R.id.savebtn);
        dashBoardButton = view.findViewById(R.id.homebutton);
        resetButton = view.findViewById(R.id.resetbtn);
        forwardButton = view.findViewById(R.id.nextbtn);
        levelOneButton = view.findViewById(R.id.level1Btn);
        levelThreeButton = view.findViewById(R.id.level3Btn);
        uploadDocsButton = view.findViewById(R.id.uploadDocumentsButton);
        parentLayout = view.findViewById(R.id.level2Layout);
        // The helper works on this static reference, so helper calls made later apply to this
        // fragment's form layout.
        UmeedLevelSeparateHelper.parentLayout = parentLayout;
        forwardButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, getActivity());
        generateFIRButton = view.findViewById(R.id.generateFIRButton);
        SubmitButton = view.findViewById(R.id.SubmitButton);
        firResultTextView = view.findViewById(R.id.firresultdisplayText);
        firReport = view.findViewById(R.id.firReport);
        SubmitButton.setAlpha(0.5f);
        removeCoApplicant.setOnClickListener(this);
        addCoApplicant.setOnClickListener(this);
        ekycConsentForm.setOnClickListener(this);

        // Requires profile details loaded with at least one responsibility, since get(0) throws on
        // an empty list. The BankToBackEndInternalFOS role cannot move to level three from here.
        if (HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole().equalsIgnoreCase("BankToBackEndInternalFOS")) {
            levelThreeButton.setEnabled(false);
        } else {
            levelThreeButton.setEnabled(true);
        }
        back = view.findViewById(R.id.back);
        toolbarText = view.findViewById(R.id.toolbarText);
        toolbarText.setText("Add Leads");
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
    }

    private void callDocsLeadStatusApi() {
        if (!TextUtils.isEmpty(leadIDStatic)) {
        }
    }

    /**
     * Sends Level2Submitted only while the stored ApplicationStatus, saved by the lead fetch
     * handler, is still a level-one state, so repeated edits of an already advanced lead do not
     * send it again. Card products use the MainCardWF workflow name and others use lap.
     */
    private void callUpdateLeadStatusApi() {
        if (!TextUtils.isEmpty(leadIDStatic)) {
            SharedPreferences sharedpreferences1 = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            String leadStatus = sharedpreferences1.getString("ApplicationStatus", "");
            if (leadStatus.equalsIgnoreCase("Level1Submitted") || leadStatus.equalsIgnoreCase("LevelOneSubmitted")) {
                ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus("Level2Submitted",
                        leadId, checkCreditCardProduct() ? "MainCardWF" : "lap"), currentFragmentContext);
            }

        }
    }

    /**
     * Clears the shared upload state and the lead document list. Any exception is swallowed, so
     * navigation after a save goes on.
     */
    private void clearDocuments() {
        try {
            UploadDoc_Helper.clearAllStaticData();//for docs

            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();//only e2e

        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Builds the location body from geoLocationLeadPojo, which the caller has checked for null.
     * accumulate acts as put here because every key is new, and the name and audit fields are sent
     * empty.
     */
    private String createGeoLocationJson() {
        JSONObject geoLocationJson = new JSONObject();
        try {
            geoLocationJson.accumulate("Latitude", geoLocationLeadPojo.getLatitudeValue());
            geoLocationJson.accumulate("Longitude", geoLocationLeadPojo.getLongitudeValue());
            geoLocationJson.accumulate("locationName", "");
            geoLocationJson.accumulate("createdBy", "");
            geoLocationJson.accumulate("createdDate", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return geoLocationJson.toString();
    }

    /**
     * Reads the lead summary saved by the lead fetch and view-lead handlers; an absent entry gives
     * an empty string.
     */
    private void getDataFromViewLead() {

        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        levelData = sharedpreferences.getString("myleadsummarydata", "");
    }

    /**
     * Counts whole years from the given date to today with Joda-Time, whose months run 1 to 12. A
     * birthday whose month and day fall after today's counts one year fewer.
     */
    private int getAge(int year, int month, int day) {
        return Years.yearsBetween(new LocalDate(year, month, day), new LocalDate()).getYears();
    }

    /**
     * Sets button state for the fetched lead. Non-card products lose Submit and the consent
     * button. For card products the consent button's label follows ApplicationStatus, and onClick
     * later picks its action by comparing that label, so the label acts as the eKYC step: consent,
     * then signature, then verification. Level three stays disabled until the status is
     * EkycVerificationPassed or LevelThreeSubmitted.
     */
    private void manageViews(JSONObject jsonObject) {
        if (!checkCreditCardProduct()) {
            SubmitButton.setEnabled(false);
            SubmitButton.setClickable(false);
            SubmitButton.setVisibility(View.GONE);
            SubmitButton.setAlpha(0.5f);
            ekycConsentForm.setVisibility(View.GONE);
        } else {
            levelThreeButton.setEnabled(false);
            levelThreeButton.setAlpha(0.6f);

            ekycConsentForm.setVisibility(View.VISIBLE);
            try {
                // A lead without ApplicationStatus throws here. The catch shows an alert, and the
                // co-applicant and Submit setup below still runs.
                String applicationStatus = jsonObject.getString("ApplicationStatus");
                if (applicationStatus.equalsIgnoreCase("LevelTwoSubmitted")) {
                    ekycConsentForm.setAlpha(1.0f);
                    // onClick compares the label with the literal View eKYC Consent Form, so this
                    // string resource must read exactly that for the consent dialog to open.
                    ekycConsentForm.setText(getResources().getString(R.string.view_ekyc_consent_form));
                } else if (applicationStatus.equalsIgnoreCase("CreditBureauandeKYCCustomerConsentreceived")) {
                    ekycConsentForm.setAlpha(1.0f);
                    ekycConsentForm.setText(getResources().getString(R.string.proceed_with_signature_upload));
                } else if (applicationStatus.equalsIgnoreCase("CreditBureauandeKYCSignatureReceived")) {
                    ekycConsentForm.setAlpha(1.0f);
                    ekycConsentForm.setText(getResources().getString(R.string.proceed_with_ekyc_verification));
                } else if (applicationStatus.equalsIgnoreCase("EkycVerificationPassed")||applicationStatus.equalsIgnoreCase("LevelThreeSubmitted")) {
                    ekycConsentForm.setEnabled(false);
                    if (isAPICalled) {
                        isAPICalled = false;
                    }
                    ekycConsentForm.setAlpha(0.6f);
                    levelThreeButton.setEnabled(true);
                    levelThreeButton.setAlpha(1.0f);
                    ekycConsentForm.setText("E-kyc Verification Passed");

                }
            } catch (JSONException e) {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Something went wrong");
                }
            }

            // For card products these are enabled whatever the status. The FIR button is hidden
            // because the income check applies only to other products.
            addCoApplicant.setVisibility(View.VISIBLE);
            uploadDocsButton.setEnabled(true);
            uploadDocsButton.setClickable(true);
            uploadDocsButton.setAlpha(1.0f);


            SubmitButton.setVisibility(View.VISIBLE);
            SubmitButton.setEnabled(true);
            SubmitButton.setClickable(true);
            SubmitButton.setAlpha(1.0f);
            generateFIRButton.setVisibility(View.GONE);
            if (isFromSave||isFromEkyc) {
                focus.requestFocus();
            }
        }
    }

    /**
     * Asks for confirmation before recording the FIR result. On Yes it colours the report from the
     * selected monthly income option, enables or disables Submit and records the spinner position.
     * It then locks the FIR inputs, saves and fetches the lead again, and the fetch reply
     * refreshes the buttons. No leaves everything as it was.
     */
    private void displayDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.alert_go_back, null);
        // The alert_go_back layout must contain views with these ids, or the setText calls below
        // throw.
        TextView title = (TextView) dialogView.findViewById(androidx.preference.R.id.alertTitle);
        TextView message = (TextView) dialogView.findViewById(R.id.alertMessage);
        TextView yesButton = (TextView) dialogView.findViewById(R.id.yes);
        TextView noButton = (TextView) dialogView.findViewById(R.id.no);

        title.setText("Alert!");
        message.setText("Are you sure? You will not get another chance to change any entered value.");

        dialogBuilder.setView(dialogView);

        yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                firReport.setVisibility(View.VISIBLE);
                firResultTextView.setVisibility(View.VISIBLE);
                try {
                    // If no spinner has this tag, or nothing is selected, this throws and the
                    // catch skips recording any FIR value. The locking steps below still run.
                    Spinner monthlyfamilyIncomeSpinner = (Spinner) parentLayout.findViewWithTag("monthlyFamilyIncome");
                    Options ob = (Options) monthlyfamilyIncomeSpinner.getSelectedItem();
                    // The position, not the option text, is what gets stored: choosing the third
                    // entry stores 2.0, which later passes the 1.75 threshold.
                    int spinnerIndex = monthlyfamilyIncomeSpinner.getSelectedItemPosition();

                    if (ob.getValue().equalsIgnoreCase("Less than INR 20,000") || ob.getValue().equalsIgnoreCase("INR 20,000 - INR 30,000")) {
                        firReport.setBackgroundColor(Color.RED);
                        SubmitButton.setEnabled(false);
                        SubmitButton.setClickable(false);
                        SubmitButton.setAlpha(0.5f);
                        // Both FIR lists are static and every result is inserted at index 0.
                        // Readers therefore always see the latest result at get(0), and the lists
                        // keep growing until level 2 is opened for another lead.
                        firstatus.add(0, true);
                        firsavedValue.add(0, (float) spinnerIndex);

                    } else if (ob.getValue().equalsIgnoreCase("INR 30,000 - INR 50,000")) {
                        SubmitButton.setEnabled(true);
                        SubmitButton.setClickable(true);
                        SubmitButton.setAlpha(1.0f);
                        firReport.setBackgroundColor(getActivity().getResources().getColor(R.color.fir_amber_color));
                        firstatus.add(0, true);
                        firsavedValue.add(0, (float) spinnerIndex);
                    } else if (ob.getValue().equalsIgnoreCase("INR 50,000 & above")) {
                        SubmitButton.setEnabled(true);
                        SubmitButton.setClickable(true);
                        SubmitButton.setAlpha(1.0f);

                        firReport.setBackgroundColor(Color.GREEN);
                        firstatus.add(0, true);
                        firsavedValue.add(0, (float) spinnerIndex);
                    } else {
                        firReport.setBackgroundColor(Color.RED);
                        SubmitButton.setEnabled(false);
                        SubmitButton.setClickable(false);
                        SubmitButton.setAlpha(0.5f);
                        firstatus.add(0, true);
                        firsavedValue.add(0, (float) spinnerIndex);

                    }
                } catch (Exception e) {


                    e.printStackTrace();
                }
                // Runs after the colour step even when that step failed, so the FIR button is
                // disabled once the user confirms.
                try {
                    generateFIRButton.setEnabled(false);
                    generateFIRButton.setClickable(false);
                    generateFIRButton.setAlpha(0.5f);
                    enableFirBtn = true;
                    setspinnerDataToView();
                    save();
                    ServerAPIWrapper.getLeadById(context, leadIDStatic, currentFragmentContext);
                } catch (Exception e) {
                    firReport.setBackgroundColor(Color.RED);
                    SubmitButton.setEnabled(false);
                    e.printStackTrace();
                }

                // Dismisses the dialog in every case, including when either try block caught an
                // exception.
                alertDialog.dismiss();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });
        dialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog = dialogBuilder.create();
        alertDialog.show();
    }


    /**
     * Wires the buttons. The touch listeners return true on ACTION_DOWN so they also receive
     * ACTION_UP; they dim on press and act on release. Because they consume the events, these
     * buttons are not given click listeners here. The level buttons and upload use ordinary click
     * listeners.
     */
    private void setActionToViews() {
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        // The browser opens only while the fragment is visible and the device is
                        // online; offline it shows an alert instead.
                        if (isVisible()) {
                            if (CommonHelper.isOnline(context)) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bank-home.example/"));
                                startActivity(browserIntent);
                            } else {
                                if (isVisible()) {
                                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                                }
                            }
                        }
                        return true;
                }

                return false;
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CommonHelper.logout((Activity) context);

            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1.0f);
                        // The dialog has only a Yes button; dismissing it leaves the screen
                        // unchanged.
                        AlertDialog.Builder dialog = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");
                        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Clearing LevelData drops the lead id, status and every saved
                                // field value, so the next lead starts from empty preferences.
                                // Views are removed before Home starts and this activity finishes.
                                sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedpreferences.edit();
                                editor.clear();
                                editor.commit();
                                parentLayout.removeAllViewsInLayout();
                                Intent intent = new Intent(context, Home.class);
                                startActivity(intent);
                                getActivity().finish();

                            }
                        });
                        AlertDialog alertDialog = dialog.create();
                        HelperUtils.showColoredDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
                        return true;
                }

                return false;
            }
        });
        levelOneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Removes the dynamic fields before paging back; setLevel2Layout creates them
                // again when this page is next set up.
                parentLayout.removeAllViewsInLayout();
                ((AddLead) getActivity()).setPage(0);
            }
        });
        levelThreeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Card products validate, save and upload, then fetch the lead. With levelName
                    // set to level3, that fetch reply moves to page 2.
                    if (checkCreditCardProduct()) {
                        if (validate()) {
                            save();
                            levelName = "level3";
                            checkAndUploadFiles();
                            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
                        }
                    } else {
                        // For non-card products the FIR gate applies only when the form has more
                        // than one input and the FIR button is shown. Otherwise the data is saved
                        // and sent without validation.
                        if (dynamicViewList.size() > 1 && generateFIRButton.getVisibility() == View.VISIBLE) {
                            // An empty firsavedValue throws IndexOutOfBoundsException here, and
                            // the outer catch reports it with the same alert as a low score.
                            if (firsavedValue.get(0) > 1.75) {
                                if (validate()) {
                                    save();
                                    levelName = "level3";
                                    checkAndUploadFiles();
                                }
                            } else {
                                if (isVisible()) {
                                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "FIR score is required or score is less");
                                }

                            }
                        } else {
                            save();
                            levelName = "level3";
                            checkAndUploadFiles();
                        }
                    }

                } catch (Exception e) {

                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "FIR score is required or score is less");
                    }
                }
            }
        });
        // Before a FIR result exists, release runs the required-field and data checks for the FIR
        // inputs and, if both pass, opens the confirmation dialog; when offline nothing happens.
        // Once enableFirBtn is true, every touch just disables the FIR spinners and returns false.
        generateFIRButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!enableFirBtn) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            generateFIRButton.setAlpha(0.6f);
                            return true;
                        case MotionEvent.ACTION_UP:
                            generateFIRButton.setAlpha(1.0f);
                            if (CommonHelper.isOnline(context)) {
                                if (!DataValidateHelper.validateRequiredFieldsFIR(TAG, context, parentLayout, dynamicTextViewList,
                                        dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater())) {
                                } else if (!DataValidateHelper.validateData(false, TAG, context, parentLayout,
                                        dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater())) {
                                } else {
                                    levelName = "FIR";


                                    displayDialog();
                                }
                            }
                            return true;
                        default:
                            return false;
                    }
                } else {
                    setspinnerDataToView();

                }
                return false;
            }
        });
        SubmitButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        SubmitButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        SubmitButton.setAlpha(1.0f);

                        try {
                            if (checkCreditCardProduct()) {
                                // Both the form and every co-applicant row must pass.
                                // validateCoApplicant also sets the view field that mGetText uses.
                                if (validate() && validateCoApplicant(lvCoApplicatList)) {
                                    if (listCoApplicant != null) {
                                        for (int i = 0; i < listCoApplicant.size(); i++) {
                                            // getChildAt counts only laid-out rows.
                                            // setListViewHeightBasedOnChildren sizes the list to
                                            // show every row, which keeps a child view for each
                                            // co-applicant.
                                            View itemView = lvCoApplicatList.getChildAt(i);
                                            // Points mGetText at this row, so each id lookup reads
                                            // this co-applicant's fields.
                                            view = itemView;
                                            AddLeadRequestPojo.LeadData.CoApplicant coApplicant = new AddLeadRequestPojo.LeadData.CoApplicant();
                                            coApplicant.setFirstName(mGetText(R.id.etFirstName));
                                            coApplicant.setMiddleName(mGetText(R.id.etMiddleName));
                                            coApplicant.setLastName(mGetText(R.id.etLastName));
                                            coApplicant.setDateOfBirth(mGetText(R.id.DateOfBirth));
                                            coApplicant.setMobileNumber(mGetText(R.id.etMobileNumber));
                                            coApplicant.setEmailId(mGetText(R.id.etEmailId));
                                            coApplicant.setIQamaNumber(mGetText(R.id.etCitizenId));

                                            coApplicant.setIdExpiryDate(mGetText(R.id.idExpiryDate));

                                            coApplicant.setJobTitle(mGetText(R.id.etJobTitle));
                                            coApplicant.setNameOnCard(mGetText(R.id.etNameToAppearOnCard));
                                            coApplicant.setRelationshipWithMainApplicant(mGetText(R.id.spRelationshipWithApplicant));
                                            coApplicant.setPlaceOfBirth(mGetText(R.id.etPlaceOfBirth));
                                            coApplicant.setNationality(mGetText(R.id.spNationality));
                                            coApplicant.setPassportNumber(mGetText(R.id.etPassportNumber));
                                            listCoApplicant.set(i, coApplicant);
                                        }
                                    }
                                    Type listType = new TypeToken<List<CoApplicantRequest>>() {
                                    }.getType();


                                    // Order matters here. save writes the fields to preferences.
                                    // checkAndUploadFiles, when no documents are queued, calls
                                    // createJSONObject, which adds those values to jsonObject
                                    // before its text is read below.
                                    save();
                                    levelName = "";
                                    checkAndUploadFiles();

                                    // When documents are queued, the edit request below is built
                                    // from jsonObject as it stood after the last lead fetch.
                                    AddLeadRequestPojo leadRequest = prepareAddLeadObject(jsonObject.toString(), listCoApplicant);

                                    // The reply arrives under EDIT_LEAD_UMEED, whose handler
                                    // checks the policy result and enables the consent button when
                                    // it passed.
                                    ServerAPIWrapper.editLeadUmeed(context, gson.toJson(AddLeadRequestPojo.correctDateFormat(leadRequest)), currentFragmentContext);
                                    isFromSave = true;

                                }
                            } else {
                                // Same FIR gate as the level-three button: more than one input and
                                // a visible FIR button require the newest recorded position above
                                // 1.75. An empty list throws, and the catch shows the score alert.
                                if (dynamicViewList.size() > 1 && generateFIRButton.getVisibility() == View.VISIBLE) {
                                    if (firsavedValue.get(0) > 1.75) {
                                        if (validate()) {
                                            save();
                                            levelName = "";
                                            checkAndUploadFiles();
                                        }
                                    } else {
                                        if (isVisible()) {
                                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "FIR score is required or score is less");
                                        }
                                    }
                                } else {
                                    save();
                                    levelName = "level3";
                                    checkAndUploadFiles();
                                }
                            }


                        } catch (Exception e) {
                            if (isVisible()) {
                                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "FIR score is required or score is less");
                            }
                        }

                        return true;
                }
                return false;
            }
        });
        uploadDocsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Saves before leaving so the values are in preferences when the upload screen
                // returns. The level indicator and the LEVEL extra both mark the call as coming
                // from level two.
                save();
                parentLayout.removeAllViewsInLayout();
                Intent intent = new Intent(context, UploadDocumentsE2EActivity.class).putExtra("leadId", leadId);
                E2EHelper.LEVEL_INDICATOR = 2;
                intent.putExtra("LEVEL", 2);
                startActivity(intent);

            }
        });
    }

    /**
     * Keeps the context cast to Activity. The cast throws if the host is not an Activity, and
     * later code casts it back for logout and layout inflation.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = (Activity) context;
    }

    /**
     * Inflates the layout and wires the views only. Lead data and the dynamic fields are loaded
     * later by updateView through setLevel2View.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_leads_level_2_dynamic, container, false);
        assignIdsToViews(view);
        setActionToViews();
        try {
            if (getArguments() != null) {
                screenType = getArguments().getString("title");
            }
        } catch (Exception e) {

        }

        return view;
    }

    /**
     * Writes the current form values through SaveDataHelper, keyed to leadIDStatic. It reads the
     * sharedpreferences field, which stays null until setLevel2View, createJSONObject or the
     * dashboard dialog assigns it.
     */
    public void save() {
        SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, leadIDStatic);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    /**
     * Single callback for every server call made with this fragment as listener. A 401 logs out
     * whatever the task. The verification branch is a separate if, so its task name is also tested
     * against the chain below. That chain uses contains and is tested in order, so a task name
     * that contains an earlier constant is handled by that earlier branch; keep this in mind when
     * adding or renaming constants.
     */
    @Override
    public void onTaskCompleted(String taskName, String apiResponseCode, int statusCode) {
        String jsonResponse = apiResponseCode;
        if (statusCode == 401) {
            HomeFragment.logout401error((Activity) context);
        } else {
            if (taskName.contains(E2EConstants.YAKEEN_VERIFICATION_PROCESS)) {
                // Only a 200 whose body is exactly true counts as passed. It unlocks level three,
                // locks the consent button and reports ekycverificationpassed through
                // updateLeadStatus.
                if (statusCode == 200) {

                    if (jsonResponse.equals("true")) {
                        isYakeenSuccess = true;
                        isAPICalled = true;
                        levelThreeButton.setEnabled(true);
                        levelThreeButton.setAlpha(1.0f);
                        ekycConsentForm.setEnabled(false);
                        ekycConsentForm.setAlpha(0.6f);
                        ApplicationStatus applicationStatus = new ApplicationStatus();
                        applicationStatus.setRemarks("eKYC customer consent received");
                        applicationStatus.setLeadId(leadId);
                        applicationStatus.setApplicationStatus("ekycverificationpassed");
                        applicationStatus.setWorkFlowName(workflowDynamic);
                        ServerAPIWrapper.updateLeadStatus(context, gson.toJson(applicationStatus), currentFragmentContext);

                    } else {
                        isYakeenSuccess = false;
                    }
                } else {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "E-KYC Verification Process Failed", "Please try again later");
                    }
                }
                // Built after every verification response, passed or not, so
                // uploadLeadStatusResponse will show it on the next successful status update.
                LayoutInflater inflaterLogin = LayoutInflater.from(context);
                final View viewLogin = inflaterLogin.inflate(R.layout.alert_loader, null);
                policyCheck = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme))
                        .setView(viewLogin)
                        .setCancelable(false)
                        .create();
            }
            if (taskName.contains(E2EConstants.GET_CUSTOM_FIELD)) {
                // Status 0 is used here for a failed connection. Success needs no action in this
                // fragment.
                if (statusCode == 0) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Couldn't establish internet connection.");
                    }
                } else if (statusCode == 200 || statusCode == 201) {
                } else {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
                }
            } else if (taskName.equals(E2EConstants.UPLOAD_DOCUMENT)) {
                uploadImageAndDocument(jsonResponse, statusCode);
            } else if (taskName.contains(E2EConstants.UPDATE_LEAD)) {
                if (statusCode == 0) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Couldn't establish internet connection.");
                    }
                } else if (statusCode == 200 || statusCode == 201) {
                    // After a successful update the uploaded documents and dynamic fields are
                    // cleared before navigation. levelName picks the page; an empty value sends
                    // non-card products to Home, while card products stay on this page.
                    clearDocuments();
                    parentLayout.removeAllViewsInLayout();
                    E2EConstants.LEVEL_INDICATOR = 2;
                    if (levelName.equalsIgnoreCase("level1")) {
                        if (isVisible()) {
                            CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead(Level-2) details saved successfully.");
                        }
                        ((AddLead) getActivity()).setPage(0);
                    } else if (levelName.equalsIgnoreCase("level3")) {
                        if (isVisible()) {
                            CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead(Level-2) details saved successfully.");
                        }
                        ((AddLead) getActivity()).setPage(2);
                    } else {
                        if (!checkCreditCardProduct()) {
                            if (isVisible()) {
                                CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead(Level-2) details saved successfully.");
                            }
                            Intent homeIntent = new Intent(context, Home.class);
                            startActivity(homeIntent);
                            getActivity().finish();
                        }
                    }
                } else if (statusCode == 400) {
                    try {
                        // Collects the first message of each modelState key into a TreeMap, so
                        // errors print in key order. For modelState with b holding B bad and a
                        // holding A bad, the alert reads the header line, a blank line, then * A
                        // bad and * B bad. A body without message throws before modelState is
                        // read, leaving only the header.
                        Map<String, String> jsonList = new TreeMap<>();
                        try {
                            JSONObject jsonObject1 = new JSONObject(jsonResponse);
                            String s = jsonObject1.getString("message");
                            JSONObject jsonObject = jsonObject1.getJSONObject("modelState");
                            Iterator iterator = jsonObject.keys();
                            while (iterator.hasNext()) {
                                String key = (String) iterator.next();
                                try {
                                    String text = jsonObject.getJSONArray(key).get(0).toString();
                                    jsonList.put(key, text);
                                } catch (JSONException e) {
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String message = "One/more mandatory fields has an error\n";
                        for (String s : jsonList.keySet()) {
                            message = message + "\n" + "* " + jsonList.get(s);
                        }
                        if (isVisible()) {
                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "" + message);
                        }
                    } catch (Exception e) {
                    }
                } else if (statusCode == 404) {
                    // Failures reset the shared jsonObject, so the next request starts from a new
                    // lead fetch or createJSONObject.
                    jsonObject = new JSONObject();
                    try {
                        if (isVisible()) {
                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                        }
                    } catch (Exception e) {
                    }
                } else {
                    jsonObject = new JSONObject();
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
                    }
                }
            } else if (taskName.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
                if (statusCode == 0) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Couldn't establish internet connection.");
                    }
                } else if (statusCode == 200 || statusCode == 201) {
                    // Keeps the raw document list in the ListOfDocuments preferences and parses it
                    // into documentPojos. It then saves the form and opens the upload screen for
                    // level two.
                    SharedPreferences listOfDocumentsPrefs = getActivity().getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = listOfDocumentsPrefs.edit();
                    editor.putString("listOfDocuments", jsonResponse);
                    editor.commit();
                    documentPojos = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(jsonResponse);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            DocumentPojo documentPojo = gson.fromJson(jsonArray.get(i).toString(), DocumentPojo.class);
                            documentPojos.add(documentPojo);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SaveDataHelper.save(sharedpreferences, TAG, context, parentLayout,dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, AddLeadLevel1DynamicFragment.leadIDStatic);

                    Intent intent = new Intent(context, UploadDocumentsE2EActivity.class).putExtra("leadId", leadId);
                    E2EHelper.LEVEL_INDICATOR = 2;
                    intent.putExtra("LEVEL", 2);
                    startActivity(intent);
                } else {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
                }
            } else if (taskName.contains(E2EConstants.GET_VIEW_MYLEAD)) {
                if (statusCode == 0) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
                    }
                } else if (statusCode == 200 || statusCode == 201) {

                    try {
                        // Resets the upload screen's document buttons; an error here does not stop
                        // the summary from being stored.
                        CommonUploadDocActivity.makeFalseAllDocBtn();
                    } catch (Exception e) {

                    }
                    // The summary preferences are cleared before the new lead JSON and id are
                    // written, and the DocsCheck preferences are cleared too, so no entries from
                    // an earlier lead remain.
                    SharedPreferences sharedpreferences1 = getActivity().getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.clear();
                    editor.commit();
                    editor.putString("myleadsummarydata", jsonResponse);
                    editor.putString("leadid", leadId);
                    editor.commit();

                    sharedpreferences1 = getActivity().getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
                    SharedPreferences.Editor docsCheckEditor = sharedpreferences1.edit();
                    docsCheckEditor.clear();
                    docsCheckEditor.commit();
                } else {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
                }


            } else if (taskName.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
                postUploadDocs(taskName, jsonResponse, statusCode);
            } else if (taskName.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {

                uploadLeadStatusResponse(taskName, jsonResponse, statusCode);
            } else if (taskName.contains(E2EConstants.EDIT_LEAD_UMEED)) {
                if (statusCode == 0) {
                    jsonObject = new JSONObject();
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
                    }
                } else if (statusCode == 200 || statusCode == 201) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead Saved Successfully");
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(jsonResponse);
                        if (jsonObject.getString("applicationStatus").equalsIgnoreCase("Level2PolicyCheckPassed")) {
                            ekycConsentForm.setEnabled(true);
                            ekycConsentForm.setAlpha(1.0f);
                            levelName = "Level2";

                            SubmitButton.setEnabled(false);
                            SubmitButton.setAlpha(0.6f);
                        } else {
                            levelName = "";
                            ekycConsentForm.setEnabled(false);
                            ekycConsentForm.setAlpha(0.6f);

                            SubmitButton.setEnabled(false);
                            SubmitButton.setAlpha(0.6f);
                            if (isVisible()) {
                                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Level2 Policy Check Failed", "Policy check failed at level 2. Please go back");
                            }
                            getActivity().finish();
                            Intent intentLead = new Intent(context, Home.class);
                            startActivity(intentLead);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Runs unless levelName is still FIR, which can happen only when the response
                    // lacked applicationStatus and the block above threw. It sends the level-two
                    // status, links the listDoc entries to the lead, clears document state and
                    // navigates. If listDoc is null because checkAndUploadFiles never ran, clear
                    // throws and the catch skips the navigation.
                    try {
                        if (!levelName.equalsIgnoreCase("FIR")) {
                            callUpdateLeadStatusApi();
                            if (listDoc != null && listDoc.size() > 0) {
                                // The entries were built with an empty tflexId; the lead id is
                                // filled in here, just before the link request is serialized.
                                for (ProfileIdentifications profileIdentifications : listDoc) {
                                    profileIdentifications.setTflexId(leadIDStatic);
                                }
                                ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                                profileIdentificationCreate.setProfileIdentifications(listDoc);
                                profileIdentificationCreate.setLeadId(AddLeadLevel1DynamicFragment.leadIDStatic);
                                profileIdentificationCreate.setDocumentStatus("completed");
                                String json = gson.toJson(profileIdentificationCreate);
                                ServerAPIWrapper.postUploadDocs(context, json, currentFragmentContext);
                            }
                            // Clearing after the request is safe because the list was already
                            // turned into a JSON string.
                            documentPojos.clear();
                            clearDocuments();
                            listDoc.clear();

                            E2EConstants.LEVEL_INDICATOR = 2;
                            if (levelName.equalsIgnoreCase("level1")) {
                            } else if (levelName.equalsIgnoreCase("level3")) {
                                parentLayout.removeAllViewsInLayout();
                                if (isVisible()) {
                                    CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead(Level-2) details saved successfully.");
                                }
                                isLevel2Clear = true;
                                ((AddLead) getActivity()).setPage(2);
                            } else {
                                if (!checkCreditCardProduct()) {
                                    parentLayout.removeAllViewsInLayout();
                                    if (isVisible()) {
                                        CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead(Level-2) details saved successfully.");
                                    }
                                    Intent homeIntent = new Intent(context, Home.class);
                                    startActivity(homeIntent);
                                } else {
                                // Matches the Level2 value set above without regard to case, so a
                                // card product whose policy check passed goes to page 1 for the
                                // eKYC steps.
                                if (levelName.equalsIgnoreCase("level2"))
                                {
                                    ((AddLead) getActivity()).setPage(1);
                                }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (statusCode == 400) {
                    try {
                        Map<String, String> jsonList = new TreeMap<>();
                        try {
                            JSONObject jsonObject1 = new JSONObject(jsonResponse);
                            String s = jsonObject1.getString("message");
                            JSONObject jsonObject = jsonObject1.getJSONObject("modelState");
                            Iterator iterator = jsonObject.keys();
                            while (iterator.hasNext()) {
                                String key = (String) iterator.next();
                                try {
                                    String text = jsonObject.getJSONArray(key).get(0).toString();
                                    jsonList.put(key, text);
                                } catch (JSONException e) {
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String message = "One/more mandatory fields has an error\n";
                        for (String s : jsonList.keySet()) {
                            message = message + "\n" + "* " + jsonList.get(s);
                        }
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "" + message);
                    } catch (Exception e) {
                    }
                } else if (statusCode == 404) {
                    jsonObject = new JSONObject();
                    try {
                        if (isVisible()) {
                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // Other statuses reset jsonObject without an alert.
                    jsonObject = new JSONObject();
                }
            } else if (taskName.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
                uploadLeadStatusResponse(taskName, jsonResponse, statusCode);
            } else if (taskName.contains(E2EConstants.GET_LEAD_BY_ID)) {
                if (statusCode == 0) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
                    }
                } else if (statusCode == 200 || statusCode == 201) {
                    // The summary is stored under leadIDStatic, so getDataFromViewLead and
                    // createJSONObject read this lead later.
                    SharedPreferences sharedpreferences1 = getActivity().getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedpreferences1.edit();
                    editor.putString("myleadsummarydata", jsonResponse);
                    editor.putString("leadid", leadIDStatic);
                    editor.commit();
                    SharedPreferences levelDataPrefs = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor levelDataEditor = levelDataPrefs.edit();
                    JSONObject jsonObject1 = null;

                    try {
                        jsonObject1 = new JSONObject(jsonResponse);
                        // The ApplicationStatus stored here is what callUpdateLeadStatusApi and
                        // setLevel2View read back.
                        if (jsonObject1.has("ApplicationStatus")) {
                            levelDataEditor.putString("ApplicationStatus", jsonObject1.get("ApplicationStatus").toString());
                        }
                        if (jsonObject1.has("LAPLeadWorkflowState")) {
                            levelDataEditor.putString("LAPLeadWorkflowState", jsonObject1.get("LAPLeadWorkflowState").toString());
                        }
                        if (jsonObject1.has("ApplicationStatus")) {
                            levelDataEditor.putString("ApplicationStatus", jsonObject1.get("ApplicationStatus").toString());
                        }
                        if (jsonObject1.has("productName")) {
                            levelDataEditor.putString("productName", jsonObject1.get("productName").toString());
                        }
                        if (jsonObject1.has("subproductName")) {
                            levelDataEditor.putString("subproductName", jsonObject1.get("subproductName").toString());
                        }
                        levelDataEditor.commit();
                    } catch (JSONException e) {

                    }

                    if (jsonObject1 != null) {
                        // Field values go into preferences first because setDataToView reads the
                        // form values from there.
                        saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel2, jsonObject1, context, TAG);

                        setDataToView();

                        Type listType = new TypeToken<List<AddLeadRequestPojo.LeadData.CoApplicant>>() {
                        }.getType();

                        try {
                            // A lead without coApplicant throws JSONException and keeps the
                            // current list. A parsed null leaves the adapter as it was.
                            listCoApplicant = gson.fromJson(jsonObject1.getString("coApplicant"), listType);
                            if (listCoApplicant != null) {
                                coApplicantAdapter = new CoApplicantAdapter(context, R.layout.add_co_applicant, listCoApplicant);
                                lvCoApplicatList.setAdapter(coApplicantAdapter);

                            }

                            // Resizes the list so every co-applicant row is laid out, which Submit
                            // and validateCoApplicant need when they read rows by index.
                            setListViewHeightBasedOnChildren(lvCoApplicatList);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                    levelDataEditor.commit();

                    // The workflow name is compared in lower case. lap, new lap and newlap show
                    // the FIR button, so New LAP counts too. Any other workflow hides the FIR
                    // views and enables Submit.
                    if (!workflowDynamic.toLowerCase().equals("lap") && !workflowDynamic.toLowerCase().equals("new lap") && !workflowDynamic.toLowerCase().equals("newlap")) {
                        generateFIRButton.setVisibility(View.GONE);
                        firResultTextView.setVisibility(View.GONE);
                        firReport.setVisibility(View.GONE);
                        SubmitButton.setEnabled(true);
                        SubmitButton.setAlpha(1.0f);
                    } else {
                        generateFIRButton.setVisibility(View.VISIBLE);
                    }
                    // The FIR gate in Submit needs more than one input, so with a single dynamic
                    // label Submit is enabled here to match.
                    if(dynamicTextViewList.size()==1){
                        SubmitButton.setEnabled(true);
                        SubmitButton.setAlpha(1.0f);
                    }

                    if (levelName.equalsIgnoreCase("level1")) {
                        parentLayout.removeAllViewsInLayout();
                        if (isVisible()) {
                            CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead(Level-2) details saved successfully.");
                        }
                        ((AddLead) getActivity()).setPage(0);
                    } else if (levelName.equalsIgnoreCase("level3")) {
                        parentLayout.removeAllViewsInLayout();
                        if (isVisible()) {
                            CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead(Level-2) details saved successfully.");
                        }
                        isLevel2Clear = true;
                        ((AddLead) getActivity()).setPage(2);
                    }
                    // jsonObject becomes the fetched lead. When parsing failed it is null and the
                    // steps below are skipped.
                    jsonObject = jsonObject1;

                    try {
                        if (jsonObject != null) {

                            if (jsonObject.has("dateOfBirth")) {
                                dob = jsonObject.getString("dateOfBirth");
                            }
                            if (jsonObject.has("IqamaNumber")) {
                                idNumber = jsonObject.getString("IqamaNumber");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        if (jsonObject != null) {
                            manageViews(jsonObject);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
                }

            } else if (taskName.contains(E2EConstants.GET_FIR_REPORT)) {
                if (statusCode == 0) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Couldn't establish internet connection.");
                    }
                } else if (statusCode == 200 || statusCode == 201) {
                    firReport.setVisibility(View.VISIBLE);
                    firResultTextView.setVisibility(View.VISIBLE);
                    try {
                        String jsonString = jsonResponse;
                        if (jsonString != null) {
                            float firResult = Float.parseFloat(jsonString);
                            Spinner monthlyfamilyIncomeSpinner = (Spinner) parentLayout.findViewWithTag("monthlyFamilyIncome");
                            int spinnerIndex = monthlyfamilyIncomeSpinner.getSelectedItemPosition();

                            if (spinnerIndex == 0 || spinnerIndex == 1) {
                                firReport.setBackgroundColor(Color.RED);
                                SubmitButton.setEnabled(false);
                                SubmitButton.setClickable(false);
                                SubmitButton.setAlpha(0.5f);
                                firstatus.add(0, true);
                                firsavedValue.add(0, (float) spinnerIndex);
                            } else if (spinnerIndex == 2) {
                                SubmitButton.setEnabled(true);
                                SubmitButton.setClickable(true);
                                SubmitButton.setAlpha(1.0f);
                                firReport.setBackgroundColor(ContextCompat.getColor(context, R.color.fir_amber_color));

                                firstatus.add(0, true);
                                firsavedValue.add(0, (float) spinnerIndex);
                            } else if (spinnerIndex > 2) {
                                SubmitButton.setEnabled(true);
                                SubmitButton.setClickable(true);
                                SubmitButton.setAlpha(1.0f);
                                firReport.setBackgroundColor(Color.GREEN);
                                firstatus.add(0, true);
                                firsavedValue.add(0, (float) spinnerIndex);
                            }
                        }
                        generateFIRButton.setEnabled(false);
                        generateFIRButton.setClickable(false);
                        generateFIRButton.setAlpha(0.5f);
                        ButtonState.checkButtonState(context, generateFIRButton);
                        enableFirBtn = true;
                        setspinnerDataToView();
                        save();
                        ServerAPIWrapper.getLeadById(context, leadIDStatic, currentFragmentContext);
                    } catch (Exception e) {
                        firReport.setBackgroundColor(Color.RED);
                        SubmitButton.setEnabled(false);
                        e.printStackTrace();
                    }


                } else if (statusCode == 400) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(jsonResponse);
                        String message = jsonObject1.getString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (taskName.contains(EcollectConstants.SUBMIT_APPSTATUS)) {
                // the consent's answer: the lead is fetched again, as after the signature's status
                uploadLeadStatusResponse(taskName, jsonResponse, statusCode);
            }


        }
    }

    /**
     * Adds the lead id and workflow to jsonObject and, for non-card products, sends it as the lead
     * edit. org.json removes a key that is put with a null value, so the body carries no
     * NBFCLeadFIRDetailId entry. It is called right after createJSONObject, whose wrapper it
     * extends.
     */
    public void callToServerForOtp() {
        if (leadIDStatic != null) {
            try {
                nbfcFirId = firID;

                jsonObject.put("id", leadIDStatic);
                jsonObject.put("NBFCLeadFIRDetailId", null);
                jsonObject.put("WorkFlowName", workflowDynamic);

            } catch (JSONException e) {
            }
            // card products send their edit from Submit itself
            if (!checkCreditCardProduct()) ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString(), currentFragmentContext);
        }

    }

    /**
     * Reply to a document link request; both the signature link from uploadImageAndDocument and
     * the link sent after a lead edit end here. On success, a location whose coordinates are both
     * non-zero is sent to the server. With no location, the signature is reported as received
     * through updateLeadStatus. A location with a 0.0 coordinate sends nothing.
     */
    private void postUploadDocs(String taskName, String jsonResponse, int statusCode) {
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            }
        } else if (statusCode == 200 || statusCode == 201) {
            if (geoLocationLeadPojo != null) {
                if (!geoLocationLeadPojo.getLatitudeValue().equalsIgnoreCase("0.0") && !geoLocationLeadPojo.getLongitudeValue().equalsIgnoreCase("0.0")) {
                    String geoLocationJson = createGeoLocationJson();
                    ServerAPIWrapper.sendGeoLocationToServer(context, geoLocationJson, currentFragmentContext);
                }
            } else {
                ApplicationStatus applicationStatus = new ApplicationStatus();
                // Supplementary card workflows use their own status name. Every other workflow
                // gets CreditBureauandeKYCSignatureReceived, which manageViews maps to the
                // verification label.
                if (workflowDynamic.equals("SupplementCardWF")) {
                    applicationStatus.setApplicationStatus("ekycSignatureReceived");
                } else {
                    applicationStatus.setApplicationStatus("CreditBureauandeKYCSignatureReceived");
                }
                applicationStatus.setRemarks("eKYC signature received");
                applicationStatus.setLeadId(leadId);
                applicationStatus.setWorkFlowName(workflowDynamic);
                ServerAPIWrapper.updateLeadStatus(context, gson.toJson(applicationStatus), currentFragmentContext);
            }
        } else if (statusCode == 400) {
            try {
                Map<String, String> jsonList = new TreeMap<>();
                try {
                    JSONObject jsonObject1 = new JSONObject(jsonResponse);
                    String s = jsonObject1.getString("message");
                    JSONObject jsonObject = jsonObject1.getJSONObject("modelState");
                    Iterator iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        try {
                            String text = jsonObject.getJSONArray(key).get(0).toString();
                            jsonList.put(key, text);
                        } catch (JSONException e) {
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String message = "One/more mandatory fields has an error\n";
                for (String s : jsonList.keySet()) {
                    message = message + "\n" + "* " + jsonList.get(s);
                }
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "" + message);
                }
            } catch (Exception e) {
            }
        } else if (statusCode == 404) {
            jsonObject = new JSONObject();
            try {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                }
            } catch (Exception e) {
            }
        } else {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
        }
    }

    private void showFailureToast(String message) {
        CommonHelper.showCustomAlert(context.getApplicationContext(), getActivity().getLayoutInflater(), TAG, message);
    }


    /**
     * Reply to one file upload. With documents queued, it records the uploaded file for the queue
     * head, removes that head and starts the next upload, so only one upload is in flight; once
     * the queue is empty it builds and sends the lead edit. With nothing queued, the upload is
     * taken as the signature. For three queued documents, the third reply empties the queue and
     * triggers createJSONObject and callToServerForOtp.
     */
    private void uploadImageAndDocument(String jsonResponse, int statusCode) {
        if (statusCode == 0) {
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            }
        } else if (statusCode == 200 || statusCode == 201) {
            ContractPaymentDoc contractPaymentDoc = null;
            if (documentPojos != null && documentPojos.size() > 0) {
                try {
                    // Queued uploads read fileName and path from the first array element, while
                    // the signature branch reads name and path.
                    JSONObject jsonObject = new JSONArray(jsonResponse).getJSONObject(0);
                    contractPaymentDoc = new ContractPaymentDoc();
                    String fileName = jsonObject.getString("fileName");
                    String path = jsonObject.getString("path");
                    contractPaymentDoc.setFileName(fileName);
                    contractPaymentDoc.setPath(path);
                } catch (Exception e) {

                }
                // The head is removed even when the reply could not be read. In that case no
                // record is made and no next upload starts, and the edit goes out only if the
                // queue is now empty.
                try {
                    DocumentPojo documentPojo = documentPojos.get(0);
                    documentPojos.remove(0);
                    if (contractPaymentDoc != null) {
                        // Every queued document is recorded with document type id 1 and the
                        // field's label id as its identification type.
                        setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(), documentPojo.getProfileIdentificationTypeId(), 1);
                        // The loop stops after the first element, so only the next document is
                        // sent; its reply runs this method again.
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
            } else {
                // Only 200 is accepted for the signature; a 201 passes without action.
                if (statusCode == 200) {
                     try {
                        JSONObject jsonObject = new JSONArray(jsonResponse).getJSONObject(0);
                        PickedDocumentsPojo.ProfileIdentifications profileIdentifications = new PickedDocumentsPojo.ProfileIdentifications();
                        profileIdentifications.setTflexId(leadIDStatic);
                        profileIdentifications.setFileName(jsonObject.getString("name"));
                        profileIdentifications.setPath(jsonObject.getString("path"));
                        profileIdentifications.setIdentificationDocTypeId("customerSignature");
                        profileIdentifications.setIdentificationTypeId("customerSignature");
                        profileIdentifications.setIsDeferred(Boolean.valueOf(false));
                        profileIdentifications.setIsDeferred(Boolean.valueOf(false));
                        profileIdentifications.setIsWavedOff("false", null);
                        PickedDocumentsPojo pickedDocumentsPojo = new PickedDocumentsPojo();
                        pickedDocumentsPojo.getProfileIdentifications().add(profileIdentifications);
                        pickedDocumentsPojo.setLeadId(leadIDStatic);
                        pickedDocumentsPojo.setDocumentStatus("");
                        ServerAPIWrapper.postUploadDocs(context, gson.toJson(pickedDocumentsPojo), currentFragmentContext);
                        // The signature dialog closes only after the link request is sent; a parse
                        // error leaves it open.
                        signature.dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        } else {
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
        }
    }

    /**
     * Builds the card lead request. A body with validationContext is the wrapper from
     * createJSONObject, so its leadData string is parsed instead. Gson maps the lead into
     * LeadData, whose values are copied to the top-level fields along with the id leadId and the
     * level-one workflow. If data is not valid JSON, the JSONException is caught, but Gson then
     * throws on the same text and the error reaches the caller.
     */
    public AddLeadRequestPojo prepareAddLeadObject(String data, List<AddLeadRequestPojo.LeadData.CoApplicant> listCoApplicant) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            boolean hasValidationContext = jsonObject.has("validationContext");
            if (hasValidationContext) {
                data = jsonObject.getString("leadData");
            }
            jsonObject.has("maritalStatus");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AddLeadRequestPojo.LeadData leadData = gson.fromJson(data, AddLeadRequestPojo.LeadData.class);
        AddLeadRequestPojo addLeadRequestPojo = new AddLeadRequestPojo();
        addLeadRequestPojo.setAge(leadData.getAge());
        addLeadRequestPojo.setApplicationSourceCode(leadData.getApplicationSourceCode());
        // The request carries leveltwosubmitted and the validation context test whatever the
        // stored lead says.
        addLeadRequestPojo.setApplicationStatus("leveltwosubmitted");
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
        leadData.setCoApplicant(listCoApplicant);
        return addLeadRequestPojo;
    }

    /**
     * Checks every laid-out co-applicant row. For each CustomEditText or Spinner child, the child
     * just before it must be a LinearLayout. When that layout has exactly two children, an empty
     * value turns its first child's text red and adds that text to the alert list, and a filled
     * value turns it grey. An input at position 0 would make getChildAt(-1) return null and throw.
     */
    private boolean validateCoApplicant(ListView lvCoApplicantList) {
        boolean returnFlag = true;
        StringBuilder invalidValue = new StringBuilder();
        for (int i = 0; i < lvCoApplicantList.getChildCount(); i++) {
            LinearLayout group = ((LinearLayout) lvCoApplicantList.getChildAt(i));
            // Sets the view field so mGetText looks up ids inside this row.
            view = lvCoApplicantList.getChildAt(i);
            for (int j = 0; j < group.getChildCount(); j++) {
                if (group.getChildAt(j) instanceof CustomEditText || group.getChildAt(j) instanceof Spinner) {
                    if (((LinearLayout) group.getChildAt(j - 1)).getChildCount() == 2) {
                        if (mGetText(group.getChildAt(j).getId()).equals("")) {
                            returnFlag = false;
                            TextView textViewError = ((CustomTextView) group.findViewById((((LinearLayout) group.getChildAt(j - 1)).getChildAt(0)).getId()));
                            textViewError.setTextColor(getResources().getColor(R.color.red));
                            invalidValue.append(textViewError.getText().toString()).append(" , ");
                        } else {
                            TextView textViewError = ((CustomTextView) group.findViewById((((LinearLayout) group.getChildAt(j - 1)).getChildAt(0)).getId()));
                            textViewError.setTextColor(getResources().getColor(R.color.grey_text));

                        }
                    }
                }
            }


            // invalidValue is not reset per row and the alert is raised inside the row loop, so
            // each row after a failing one shows the names gathered so far.
            if (!invalidValue.toString().equals("") && isVisible()) {
                CommonHelper.showCustomAlert(context, ((Activity) context).getLayoutInflater(), "Validation Failed", "Please input valid value in " + invalidValue.toString());
            }
            EditText et = group.findViewById(R.id.etMobileNumber);
            // A mobile number shorter than nine characters fails: 12345678 is rejected and
            // 123456789 passes. Each row's layout must contain etMobileNumber, or et is null and
            // this throws.
            if (et.getText().toString().length() < 9) {
                et.setTextColor(getResources().getColor(R.color.red));
                returnFlag = false;
            }
        }

        return returnFlag;
    }


    private void creatingDynamicViews() {
           DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList);
    }




    /**
     * Starts the save chain. It resets listDoc, queues one DocumentPojo per upload field and
     * attaches the files picked on the upload screen. It then drops fields without files and
     * uploads the first, and uploadImageAndDocument sends the rest one by one. With nothing to
     * upload, it builds the lead JSON and sends the edit at once. Exceptions end the chain
     * silently.
     */
    public void checkAndUploadFiles() {
        try {
            listDoc = new ArrayList<>();
            getListOfDocumentsFromPrefs();
            getListOfDocument();
            deleteNullObjects();
            if (documentPojos != null && documentPojos.size() > 0) {
                // Only the first queued document is sent here; the break leaves the rest to the
                // upload replies.
                for (DocumentPojo nextDocument : documentPojos) {
                    ServerAPIWrapper.postPayerDocuments(context, nextDocument.getFile(), currentFragmentContext);
                    break;
                }
            } else {
                createJSONObject();
                callToServerForOtp();
            }

        } catch (Exception e) {

        }
    }

    /**
     * typeId becomes the document type id as text, so 1 becomes "1". tflexId starts empty and is
     * filled with leadIDStatic after the lead update succeeds.
     */
    public void setDataForUploadDoucment(String fileName, String filePath, String identificationTypeId, int typeId) {
        // Appends to listDoc, so checkAndUploadFiles must have created the list. The lead-edit
        // success sends every entry in one link request.
        ProfileIdentifications profileIdentifications = new ProfileIdentifications();
        profileIdentifications.setDeferredTillDate("");
        profileIdentifications.setIsDeferred("false");
        profileIdentifications.setIsWavedOff("false");
        profileIdentifications.setIdentificationDocTypeId("" + typeId);
        profileIdentifications.setIdentificationTypeId(identificationTypeId);
        profileIdentifications.setId("");
        profileIdentifications.setFileName(fileName);
        profileIdentifications.setPath(filePath);
        profileIdentifications.setIsDelete("false");
        profileIdentifications.setTflexId("");

        listDoc.add(profileIdentifications);
    }

    /**
     * Shared reply for status updates and consent answers. Success fetches the lead again, and the
     * fetch reply updates the consent button label. Once a verification response has built the
     * loader, success also shows it for 1500 ms before reporting the result held in
     * isYakeenSuccess.
     */
    private void uploadLeadStatusResponse(String taskName, String jsonResponse, int statusCode) {
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            }
        } else if (statusCode == 200 || statusCode == 201) {
            if (leadId != null) {
                ServerAPIWrapper.getLeadById(context, leadIDStatic, currentFragmentContext);

                if (policyCheck != null) {
                    policyCheck.show();
                    // The Handler binds to the calling thread's looper, so the dismissal and the
                    // message run on the same thread as this callback.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            policyCheck.dismiss();
                            if (isYakeenSuccess) {
                                if (isVisible()) {
                                    CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "eKYC verification completed Successfully");
                                }
                            } else {
                                if (isVisible()) {
                                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "eKYC verification failed");
                                }
                            }
                        }
                    }, 1500);

                }
            }
        } else if (statusCode == 400) {
            try {
                Map<String, String> jsonList = new TreeMap<>();
                try {
                    JSONObject jsonObject1 = new JSONObject(jsonResponse);
                    String s = jsonObject1.getString("message");
                    JSONObject jsonObject = jsonObject1.getJSONObject("modelState");
                    Iterator iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        try {
                            String text = jsonObject.getJSONArray(key).get(0).toString();
                            jsonList.put(key, text);
                        } catch (JSONException e) {
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String message = "One/more mandatory fields has an error\n";
                for (String s : jsonList.keySet()) {
                    message = message + "\n" + "* " + jsonList.get(s);
                }
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "" + message);
                }
            } catch (Exception e) {
            }
        } else if (statusCode == 404) {
            jsonObject = new JSONObject();
            try {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                }
            } catch (Exception e) {
            }
        } else {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
        }
    }

    /**
     * Fills the inputs from preferences through DataInitializerHelper in addleads mode. After a
     * save or eKYC action it then moves focus to the focus view.
     */
    private void setDataToView() {
        DataInitializerHelper.setDataToView(sharedpreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null,"addleads");
        if (isFromSave||isFromEkyc) {
            focus.requestFocus();
        }
    }

    /**
     * Public entry that loads lead data and builds the level-two form. The views from onCreateView
     * must exist before it runs.
     */
    public void updateView() {
        setLevel2View();
    }

    /**
     * Adopts the helper's level-two lists by reference, so the fields built and read here are the
     * same objects the helper holds. It then updates the helper context, creates the views and
     * fills them from preferences.
     */
    private void setLevel2Layout() {
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel2;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel2;
        dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel2;
        UmeedLevelSeparateHelper.updateContext(context);
        parentLayout.setVisibility(View.VISIBLE);
        creatingDynamicViews();
        setDataToView();

    }


    /**
     * Loads the page. It takes the lead id from LevelData, clears the FIR lists when the lead
     * changed, publishes the id through leadIDStatic and starts an asynchronous lead fetch. It
     * then reads the location from the intent, builds the form and restores the FIR state from the
     * stored ApplicationStatus. The fetch reply arrives after this method returns and fills the
     * form again with server values.
     */
    private void setLevel2View() {
        try {
            sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            leadId = sharedpreferences.getString("leadid", "");
            // On the first call firLeadId is null, so the lists are cleared once. Later calls keep
            // them while the same lead is open.
            if (!leadId.equals(firLeadId)) {
                firsavedValue.clear();
                firstatus.clear();
                firLeadId = leadId;
            }
            // leadIDStatic is shared with the level-one fragment, so other screens see this id
            // from now on.
            leadIDStatic = leadId;
            if (leadId != null) {
                ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
            }

        } catch (Exception e) {

        }
        try {
            // A missing intent extras bundle throws here. The catch records the error, and
            // geoLocationLeadPojo keeps its earlier value.
            bundle = getActivity().getIntent().getExtras();
            geoLocationLeadPojo = (GeoLocationLeadPojo) bundle.getSerializable("UploadDocumentGeoLocation");
        } catch (Exception e) {
            String error = "Error while fetching my receipt details ";
            HelperUtils.concatException(error, e);
        }

        setLevel2Layout();

        try {
            String appStatus = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE).getString("ApplicationStatus", "");
            if (appStatus != null && !appStatus.equals("")) {
                // Draft and level-one leads may still generate a FIR. For any other stored status,
                // the result is rebuilt from the current spinner selection when the device is
                // online and the FIR fields pass validation, using the same position bands as the
                // FIR reply.
                if (appStatus.equalsIgnoreCase("SavedAsDraft") || appStatus.equalsIgnoreCase("Level1Submitted")) {
                    generateFIRButton.setEnabled(true);
                    generateFIRButton.setClickable(true);
                    generateFIRButton.setAlpha(1.0f);
                    enableFirBtn = false;
                } else {
                    generateFIRButton.setAlpha(0.6f);
                    if (CommonHelper.isOnline(context) && DataValidateHelper.validateRequiredFieldsFIR(TAG, context, parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater()) && DataValidateHelper.validateData(false, TAG, context, parentLayout,
                            dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater())) {
                        levelName = "FIR";
                        firReport.setVisibility(View.VISIBLE);
                        firResultTextView.setVisibility(View.VISIBLE);
                        try {
                            Spinner monthlyfamilyIncomeSpinner = (Spinner) parentLayout.findViewWithTag("monthlyFamilyIncome");
                            int spinnerIndex = monthlyfamilyIncomeSpinner.getSelectedItemPosition();
                            if (spinnerIndex == 0 || spinnerIndex == 1) {
                                firReport.setBackgroundColor(Color.RED);
                                SubmitButton.setEnabled(false);
                                SubmitButton.setClickable(false);
                                SubmitButton.setAlpha(0.5f);
                                firstatus.add(0, true);
                                firsavedValue.add(0, (float) spinnerIndex);
                            } else if (spinnerIndex == 2) {
                                SubmitButton.setEnabled(true);
                                SubmitButton.setClickable(true);
                                SubmitButton.setAlpha(1.0f);
                                firReport.setBackgroundColor(getActivity().getResources().getColor(R.color.fir_amber_color));

                                firstatus.add(0, true);
                                firsavedValue.add(0, (float) spinnerIndex);
                            } else if (spinnerIndex > 2) {
                                SubmitButton.setEnabled(true);
                                SubmitButton.setClickable(true);
                                SubmitButton.setAlpha(1.0f);
                                firReport.setBackgroundColor(Color.GREEN);
                                firstatus.add(0, true);
                                firsavedValue.add(0, (float) spinnerIndex);
                            }
                        } catch (Exception e) {

                        }

                        try {
                            generateFIRButton.setEnabled(false);
                            generateFIRButton.setClickable(false);
                            generateFIRButton.setAlpha(0.5f);
                            enableFirBtn = true;
                            setspinnerDataToView();
                        } catch (Exception e) {
                            firReport.setBackgroundColor(Color.RED);
                            SubmitButton.setEnabled(false);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        if (firstatus == null && firstatus == null) {
            generateFIRButton.setEnabled(false);
            ButtonState.checkButtonState(context, generateFIRButton);
            generateFIRButton.setClickable(false);

        }
    }

    /**
     * Builds the FIR request from the helper's static score fields and the current spinner
     * selections. Each selection is read by tag in its own try, so a missing or unselected spinner
     * leaves only that value unset. Returns an empty string if serialization fails.
     */
    private String getFirJson() {
        FirRequest firRequest = new FirRequest();


        firRequest.setScoreAnyLoanRunning(UmeedLevelSeparateHelper.ScoreAnyLoanRunning + "");
        firRequest.setScoreBorrowerAge(UmeedLevelSeparateHelper.ScoreBorrowerAge + "");
        firRequest.setScoreDependent(UmeedLevelSeparateHelper.ScoreDependent + "");
        firRequest.setScoreEarningFamilyMember(UmeedLevelSeparateHelper.ScoreEarningFamilyMember + "");
        firRequest.setScoreExperienceinbusiness(UmeedLevelSeparateHelper.ScoreExperienceinbusiness + "");
        firRequest.setScoreFamilyMemberCount(UmeedLevelSeparateHelper.ScoreFamilyMemberCount + "");
        firRequest.setScoreIncomeotherthanbusiness(UmeedLevelSeparateHelper.ScoreIncomeotherthanbusiness + "");
        firRequest.setScoreIncomeType(UmeedLevelSeparateHelper.ScoreIncomeType + "");
        firRequest.setScoreMonthlyFamilyIncome(UmeedLevelSeparateHelper.ScoreMonthlyFamilyIncome + "");
        firRequest.setScorePlaceofBusiness(UmeedLevelSeparateHelper.ScorePlaceofBusiness + "");
        firRequest.setScorePropertyUsage(UmeedLevelSeparateHelper.ScorePropertyUsage + "");
        firRequest.setScoreSeasonalbusiness(UmeedLevelSeparateHelper.ScoreSeasonalbusiness + "");
        firRequest.setLeadId(leadIDStatic);
        try {
            firRequest.setValueFamilyMemberCount(((Options) ((Spinner) parentLayout.findViewWithTag("noOfMembersInTheFamilydup")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            firRequest.setValueBorrowerAge(((Options) ((Spinner) parentLayout.findViewWithTag("ageOfBorrowers")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            firRequest.setValueEarningFamilyMember(((Options) ((Spinner) parentLayout.findViewWithTag("noOfEarningFamilyMembers")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            firRequest.setValueDependent(((Options) ((Spinner) parentLayout.findViewWithTag("noOfDependants")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            firRequest.setValueIncomeType(((Options) ((Spinner) parentLayout.findViewWithTag("incomeType")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            firRequest.setValueMonthlyFamilyIncome(((Options) ((Spinner) parentLayout.findViewWithTag("monthlyFamilyIncome")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            firRequest.setValueAnyLoanRunning(((Options) ((Spinner) parentLayout.findViewWithTag("anyLoanRunning")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            firRequest.setValuePlaceofBusiness(((Options) ((Spinner) parentLayout.findViewWithTag("placeOfBusiness")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Spinner experienceInBusinessSpinner = (Spinner) parentLayout.findViewWithTag("experienceInBusiness(stability)");
            experienceInBusinessSpinner.setVisibility(View.VISIBLE);
            Options ob = (Options) experienceInBusinessSpinner.getSelectedItem();
            // The selected Options object is changed in place, so the spinner's item keeps the
            // single-line text afterwards.
            if (ob.getValue().equalsIgnoreCase("Self Employed\r\n- 3-5 years")) {
                ob.setValue("Self Employed 3-5 years");
            }
            firRequest.setValueExperienceinbusiness(ob.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            firRequest.setValueSeasonalbusiness(((Options) ((Spinner) parentLayout.findViewWithTag("isThisASeasonalBusiness")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            firRequest.setValueIncomeotherthanbusiness(((Options) ((Spinner) parentLayout.findViewWithTag("anyOtherSourceOfIncomeOtherThanBusiness")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            firRequest.setValuePropertyUsage(((Options) ((Spinner) parentLayout.findViewWithTag("propertyUsage")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            firRequest.setValueCustomerType(((Options) ((Spinner) parentLayout.findViewWithTag("customerType")).getSelectedItem()).getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String firJson = "";
        try {
            firJson = gson.toJson(firRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return firJson;
    }

    /**
     * Disables the FIR input spinners so recorded answers cannot change. One try covers most
     * lookups, so a missing spinner throws and stops the ones after it. The two family-member tags
     * each have their own try because either may be absent.
     */
    public void setspinnerDataToView() {
        if (parentLayout != null) {
            try {
                ((Spinner) parentLayout.findViewWithTag("ageOfBorrowers")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("experienceInBusiness(stability)")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("placeOfBusiness")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("noOfDependants")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("noOfEarningFamilyMembers")).setEnabled(false);
                try {
                    ((Spinner) parentLayout.findViewWithTag("noOfMembersInTheFamily dup")).setEnabled(false);
                } catch (Exception e) {

                }
                try {
                    ((Spinner) parentLayout.findViewWithTag("noOfMembersInTheFamilydup")).setEnabled(false);
                } catch (Exception e) {

                }
                ((Spinner) parentLayout.findViewWithTag("incomeType")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("monthlyFamilyIncome")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("anyOtherSourceOfIncomeOtherThanBusiness")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("anyLoanRunning")).setEnabled(false);

                ((Spinner) parentLayout.findViewWithTag("isThisASeasonalBusiness")).setEnabled(false);

                ((Spinner) parentLayout.findViewWithTag("propertyUsage")).setEnabled(false);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Runs the checks in order and stops at the first failure: required fields, then validateData
     * with true, then the local checks, then validateData with false.
     */
    public boolean validate() {

        boolean validation = true;
        if (validation) {
            validation = DataValidateHelper.validateRequiredFields(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
            if (validation) {
                validation = DataValidateHelper.validateData(true, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
                if (validation) {
                    if (!addLocalChecks()) {
                        validation = false;
                    }
                    if (validation) {
                        validation = DataValidateHelper.validateData(false, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
                    }
                }
            }
        }
        return validation;
    }


    private boolean addLocalChecks() {
        return true;
    }

    /**
     * Clears the form only when the three dynamic lists have the same size. Edit texts are
     * emptied, check boxes unchecked and spinners set to position 0. A radio group whose field has
     * haveinfo controls the next view, which must be an EditText at index i + 1. That follow-up
     * field is emptied and shown or hidden to match the Yes button, which gets a new listener
     * doing the same.
     */
    public void resetData() {
        if ((dynamicTextViewList != null) && (dynamicViewList != null && dynamicCustFieldList != null)) {
            int dynamicTextViewSize = dynamicTextViewList.size();
            int dynamicViewListSize = dynamicViewList.size();
            int dynamicCustFieldListSize = dynamicCustFieldList.size();
            if (dynamicViewListSize == dynamicTextViewSize && dynamicCustFieldListSize == dynamicTextViewSize) {
                for (int i = 0; i < dynamicTextViewSize; i++) {
                    CustomField customField = dynamicCustFieldList.get(i);
                    Object object = dynamicViewList.get(i);
                    if (object instanceof EditText) {
                        EditText editText = (EditText) object;
                        editText.setBackgroundResource(R.drawable.editext_style);
                        editText.setText("");
                    } else if (object instanceof CheckBox) {
                        CheckBox checkBox = (CheckBox) object;
                        checkBox.setChecked(false);
                    } else if (object instanceof RadioGroup) {
                        RadioGroup yesNoRadioGroup = (RadioGroup) object;
                        if (customField.isHaveinfo()) {
                            RadioButton radioButtonYes = (RadioButton) yesNoRadioGroup.getChildAt(0);
                            RadioButton radioButtonNo = (RadioButton) yesNoRadioGroup.getChildAt(1);
                            Object nextObject = dynamicViewList.get(i + 1);
                            TextView nextTextView = dynamicTextViewList.get(i + 1);
                            radioButtonYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                                @Override
                                public void onCheckedChanged(CompoundButton buttonView,
                                                             boolean isChecked) {
                                    if (isChecked) {
                                        ((EditText) nextObject).setVisibility(View.VISIBLE);//Object into EditText
                                        nextTextView.setVisibility(View.VISIBLE);
                                    } else {
                                        ((EditText) nextObject).setVisibility(View.GONE);
                                        nextTextView.setVisibility(View.GONE);
                                    }
                                }
                            });
                            if (radioButtonYes.isChecked()) {
                                ((EditText) nextObject).setText("");
                                ((EditText) nextObject).setVisibility(View.VISIBLE);
                                nextTextView.setVisibility(View.VISIBLE);

                            } else {
                                ((EditText) nextObject).setText("");
                                ((EditText) nextObject).setVisibility(View.GONE);
                                nextTextView.setVisibility(View.GONE);
                            }
                        }
                    } else if (object instanceof Spinner) {
                        Spinner spinner = (Spinner) object;
                        spinner.setBackgroundResource(R.drawable.styled_spinnerlayout);
                        spinner.setSelection(0);
                    }

                }
            }
        }
    }


    /**
     * Removes entries without files through the iterator, since removing from the list inside a
     * for-each loop would throw ConcurrentModificationException.
     */
    private void deleteNullObjects() {
        Iterator<DocumentPojo> documentPojoIterator = documentPojos.iterator();
        while (documentPojoIterator.hasNext()) {
            DocumentPojo documentPojo = documentPojoIterator.next();
            if (documentPojo.getFile() == null) {
                documentPojoIterator.remove();
            }
        }


    }

    /**
     * Despite the name, entries come from the helper's upload-media fields, one DocumentPojo per
     * field with its label name and id. They are appended to the documentPojos field without
     * clearing it.
     */
    private void getListOfDocumentsFromPrefs() {
        try {
            List<CustomField> customFieldLevel1 = UmeedLevelSeparateHelper.customFieldUploadMedia;
            List<DocumentPojo> documentPojos = new ArrayList<>();
            for (int i = 0; i < customFieldLevel1.size(); i++) {
                DocumentPojo documentPojo = new DocumentPojo();
                documentPojo.setProfileIdentificationTypeName(customFieldLevel1.get(i).getLabelName());
                documentPojo.setProfileIdentificationTypeId(customFieldLevel1.get(i).getLabelId());
                this.documentPojos.add(documentPojo);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the lead body from the saved field values. For non-card products jsonObject is
     * rebuilt: the lead summary is parsed, level-two values are merged in, some summary keys are
     * removed, and the result is wrapped with the lead id. For card products the fetched lead in
     * jsonObject is kept and values are put on it directly. Both paths set CitizenId and publish
     * the application number and name for later screens.
     */
    public void createJSONObject() {
        sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        if (!checkCreditCardProduct()) {
            jsonObject = new JSONObject();
        }
        getDataFromViewLead();

        JSONObject oldStormJsonObject = new JSONObject();
        try {
            // A missing or malformed summary throws here. jsonObject then stays empty, and
            // oldStormJsonObject has no leadId.
            if (!checkCreditCardProduct()) {
                jsonObject = new JSONObject(levelData);
                oldStormJsonObject = new JSONObject(levelData);
                oldStormJsonObject.put("leadId", leadIDStatic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (CustomField customField : dynamicCustFieldList) {

            try {
                String text = sharedpreferences.getString(customField.getLabelId(), "");

                // Slash dates are rewritten by formatDate into a form that starts with four
                // digits. That form no longer matches the next pattern and is stored as is, so
                // only text already in dd-dd-dddd form goes through DateHelper.dateFormater.
                if (text.matches("\\d{2}/\\d{2}/\\d{4}")) {
                    text = formatDate(text, "dd/mm/yyyy", "yyyy-mm-dd");
                }
                if (text.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), DateHelper.dateFormater(text), customField, oldStormJsonObject);
                    if (checkCreditCardProduct()) {
                        jsonObject.put(customField.getLabelId(), text);
                    }
                } else {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), text, customField, oldStormJsonObject);
                    if (checkCreditCardProduct()) {
                        jsonObject.put(customField.getLabelId(), text);
                    }
                }



            } catch (Exception e) {
                e.getMessage();
            }
        }

        if (leadIDStatic != null) {
            try {
                if (!checkCreditCardProduct()) {
                    jsonObject = new JSONObject();
                }
                if (oldStormJsonObject.has("ApplicationNumber")) {
                    applicantNumber = oldStormJsonObject.getString("ApplicationNumber");
                }
                // First and last name are joined without a separator, so First and Last give
                // FirstLast.
                applicantName = sharedpreferences.getString("firstName", "") + sharedpreferences.getString("lastName", "");

                // For non-card products, the application number, FIR score, FIR answer keys,
                // status and workflow state taken from the summary are left out of the edit body.
                // branchPreferenceId is copied from branch(Hub) only when both branch keys exist.
                if (!checkCreditCardProduct()) {
                    if (oldStormJsonObject.has("ApplicationNumber")) {
                        oldStormJsonObject.remove("ApplicationNumber");
                    }
                    if (oldStormJsonObject.has("FIRScore")) {
                        oldStormJsonObject.remove("FIRScore");
                    }
                    if (oldStormJsonObject.has("yBorrowerAge")) {
                        oldStormJsonObject.remove("yBorrowerAge");
                    }
                    if (oldStormJsonObject.has("yEarningFamilyMemberCount")) {
                        oldStormJsonObject.remove("yEarningFamilyMemberCount");
                    }
                    if (oldStormJsonObject.has("yDependentCount")) {
                        oldStormJsonObject.remove("yDependentCount");
                    }
                    if (oldStormJsonObject.has("yIncomeType")) {
                        oldStormJsonObject.remove("yIncomeType");
                    }
                    if (oldStormJsonObject.has("yMonthlyFamilyIncome")) {
                        oldStormJsonObject.remove("yMonthlyFamilyIncome");
                    }
                    if (oldStormJsonObject.has("yRunningLoan")) {
                        oldStormJsonObject.remove("yRunningLoan");
                    }
                    if (oldStormJsonObject.has("yBusinessPlace")) {
                        oldStormJsonObject.remove("yBusinessPlace");
                    }
                    if (oldStormJsonObject.has("yBusinessExperience")) {
                        oldStormJsonObject.remove("yBusinessExperience");
                    }
                    if (oldStormJsonObject.has("yOtherIncomeSource")) {
                        oldStormJsonObject.remove("yOtherIncomeSource");
                    }
                    if (oldStormJsonObject.has("yPropertyUsage")) {
                        oldStormJsonObject.remove("yPropertyUsage");
                    }
                    if (oldStormJsonObject.has("ySeasonalBusiness")) {
                        oldStormJsonObject.remove("ySeasonalBusiness");
                    }
                    if (oldStormJsonObject.has("yCustomerType")) {
                        oldStormJsonObject.remove("yCustomerType");
                    }
                    if (oldStormJsonObject.has("branch") && oldStormJsonObject.has("branch(Hub)")) {
                        oldStormJsonObject.put("branchPreferenceId", oldStormJsonObject.get("branch(Hub)"));
                    }
                    if (oldStormJsonObject.has("ApplicationStatus")) {
                        oldStormJsonObject.remove("ApplicationStatus");
                    }
                    if (oldStormJsonObject.has("LAPLeadWorkflowState")) {
                        oldStormJsonObject.remove("LAPLeadWorkflowState");
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (!checkCreditCardProduct()) {
                    jsonObject.put("id", leadIDStatic);
                    // leadData merges the summary with jsonObject through
                    // SaveDataHelper.saveJsontoJson. prepareAddLeadObject checks for the
                    // validationContext key to unwrap leadData.
                    jsonObject.put("leadData", SaveDataHelper.saveJsontoJson(oldStormJsonObject, jsonObject));
                    jsonObject.put("validationContext", "");
                }
                // CitizenId takes uIDNumber from the merged body when present, and an empty string
                // otherwise.
                if (oldStormJsonObject.has("uIDNumber")) {
                    jsonObject.put("CitizenId", oldStormJsonObject.get("uIDNumber"));
                } else {
                    jsonObject.put("CitizenId", "");
                }
                if (checkCreditCardProduct()) {
                    if (jsonObject.has("maritalStatus")) {
                        String maritalStatus = jsonObject.getString("maritalStatus").toLowerCase();
                        // Only these three values are rewritten: Divorced becomes divorcee and
                        // Married becomes married; any other value keeps its original case.
                        switch (maritalStatus) {
                            case "married":
                                jsonObject.put("maritalStatus", "married");
                                break;
                            case "single":
                                jsonObject.put("maritalStatus", "single");
                                break;
                            case "divorced":
                                jsonObject.put("maritalStatus", "divorcee");
                                break;
                        }

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reformats text between two SimpleDateFormat patterns in the English locale, and returns an
     * empty string for unparseable text. With dd/mm/yyyy to yyyy-mm-dd, 12/34/5678 becomes
     * 5678-34-12.
     */
    public static String formatDate(String text, String fromFormat, String toFormat) {
        String requestText = "";
        DateFormat originalFormat = new SimpleDateFormat(fromFormat, Locale.ENGLISH);
        DateFormat targetFormat = new SimpleDateFormat(toFormat, Locale.ENGLISH);
        Date date;
        try {
            date = originalFormat.parse(text);
            requestText = targetFormat.format(date);
        } catch (ParseException e) {

            e.printStackTrace();
        }

        return requestText;
    }

    /**
     * Attaches picked files to queued documents whose type id matches a document type chosen on
     * the upload screen. Each non-blank path replaces the file list with a new one-element list,
     * so a type with files a and b ends with only b.
     */
    public void getListOfDocument() {

        try {
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType doc : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo documentPojo : documentPojos) {
                        if (doc.getIdentificationId().equals(documentPojo.getProfileIdentificationTypeId())) {
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo value : doc.getListOfFiles()) {
                                ArrayList<File> file = new ArrayList<>();
                                if (!value.getFilePath().trim().isEmpty()) {
                                    File file1 = new File(value.getFilePath());
                                    file.add(file1);
                                    documentPojo.setFile(file);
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
     * When the page becomes visible, card products hide the FIR button and enable Submit, and
     * other products show the FIR button. This can run before onCreateView assigns the static
     * buttons; the resulting NullPointerException is caught.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                if (checkCreditCardProduct()) {
                    generateFIRButton.setVisibility(View.GONE);
                    SubmitButton.setEnabled(true);
                    SubmitButton.setClickable(true);
                    SubmitButton.setAlpha(1.0f);
                } else {
                    generateFIRButton.setVisibility(View.VISIBLE);
                }

            } catch (NullPointerException e) {

            }


        }
    }


    /**
     * Reads a value by id inside the view field, which must point at a co-applicant row. A spinner
     * at position 0 gives an empty string, and otherwise the id of the selected
     * GenericSpinnerData. Text fields give their text. A missing view or any other type gives an
     * empty string.
     */
    public String mGetText(int id) {
        View x = view.findViewById(id);
        String value = null;
        if (x instanceof Spinner) {
            value = "";
            Spinner spinnerHelper = (Spinner) x;

            if (spinnerHelper.getSelectedItemPosition() == 0) {
                value = "";
            } else {
                value = ((GenericSpinnerData) spinnerHelper.getSelectedItem()).getId();
            }
        } else if (x instanceof CustomEditText) {
            CustomEditText customEditText = (CustomEditText) x;
            value = customEditText.getText().toString();
        } else if (x instanceof CustomTextView) {
            CustomTextView customTextView = (CustomTextView) x;
            value = customTextView.getText().toString();
        }
        return value != null ? value : "";
    }

    /**
     * Lookup root for mGetText; Submit and validateCoApplicant set it to the row being read.
     */
    public View view;

    /**
     * Handles the co-applicant and consent buttons, then refreshes the co-applicant list after
     * each of them. Add stops at six: with five entries a sixth is added, with six it is refused.
     * Remove drops the last entry, and on an empty list it collapses the list height to 0.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addCoApplicant:
                if (listCoApplicant.size() < 6) {
                    listCoApplicant.add(new AddLeadRequestPojo.LeadData.CoApplicant());
                    Toast.makeText(context, R.string.co_applicant_added_response, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "No more co applicant can be added", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.removeCoApplicant:
                if (listCoApplicant.size() > 0) {
                    listCoApplicant.remove(listCoApplicant.size() - 1);
                    Toast.makeText(context, "Co applicant has been removed", Toast.LENGTH_SHORT).show();
                } else {
                    ViewGroup.LayoutParams params = lvCoApplicatList.getLayoutParams();
                    params.height = 0;
                    lvCoApplicatList.setLayoutParams(params);
                    lvCoApplicatList.requestLayout();
                    Toast.makeText(context, "No co applicant exists", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ekycConsentForm:
                // The button label is the eKYC step that manageViews set from ApplicationStatus,
                // and it selects the consent dialog, the signature pad or the verification
                // request.
                if (ekycConsentForm.getText().equals("View eKYC Consent Form")) {
                    new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite)
                            .setTitle("Consent Form")
                            .setMessage(R.string.ekyc_declaration_form)
                            .setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Accept and Reject both post a status through postAppStatus.
                                    // The SUBMIT_APPSTATUS branch passes the reply to
                                    // uploadLeadStatusResponse, which fetches the lead so
                                    // manageViews can set the next label.
                                    ApplicationStatus applicationStatus = new ApplicationStatus();
                                    applicationStatus.setLeadId(leadId);
                                    applicationStatus.setWorkFlowName(workflowDynamic);
                                    applicationStatus.setRemarks("eKYC customer consent received");
                                    applicationStatus.setApplicationStatus("creditbureauandekyccustomerconsentreceived");
                                    ServerAPIWrapper.postAppStatus(context, gson.toJson(applicationStatus), currentFragmentContext);
                                }
                            })
                            .setNegativeButton("Reject", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ApplicationStatus applicationStatus = new ApplicationStatus();
                                    applicationStatus.setLeadId(leadId);
                                    applicationStatus.setWorkFlowName(workflowDynamic);


                                    applicationStatus.setRemarks("eKYC customer consent declined");
                                    applicationStatus.setApplicationStatus("creditbureauandekyccustomerconsentdeclined");
                                    ServerAPIWrapper.postAppStatus(context, gson.toJson(applicationStatus), currentFragmentContext);
                                }
                            })
                            .show();
                } else if (ekycConsentForm.getText().equals(getResources().getString(R.string.proceed_with_signature_upload))) {
                    // Signature step: a full-screen pad whose save and clear buttons are enabled
                    // only after something is drawn. Save writes a JPEG and uploads it.
                    // documentPojos must be empty at that point, or uploadImageAndDocument treats
                    // the reply as the next queued document.
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    final View mView = LayoutInflater.from(context).inflate(R.layout.signature_pad, null, false);
                    mBuilder.setView(mView);

                    final Button save = (Button) mView.findViewById(R.id.save);
                    final Button clear = (Button) mView.findViewById(R.id.clear);
                    signaturePad = (SignaturePad) mView.findViewById(R.id.signature_pad);


                    signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
                        @Override
                        public void onStartSigning() {
                            //Event triggered when the pad is touched
                        }

                        @Override
                        public void onSigned() {
                            save.setEnabled(true);
                            save.setBackgroundColor(getResources().getColor(R.color.color_button));
                            clear.setBackgroundColor(getResources().getColor(R.color.color_button));
                            clear.setEnabled(true);
                        }

                        @Override
                        public void onClear() {
                            save.setEnabled(false);
                            save.setBackgroundColor(getResources().getColor(R.color.grey_text));
                            clear.setBackgroundColor(getResources().getColor(R.color.grey_text));
                            clear.setEnabled(false);
                        }
                    });
                    View.OnClickListener buttonsOnClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {

                                case R.id.clear:
                                    signaturePad.clear();
                                    break;

                                case R.id.save:
                                    Bitmap signatureBitmap = signaturePad.getSignatureBitmap();

                                    try {
                                        // The millisecond timestamp gives each save a new name. If
                                        // the file already exists, createNewFile returns false and
                                        // nothing is uploaded.
                                        String path = context.getFilesDir() + File.separator + "signature" + String.valueOf(System.currentTimeMillis()) + ".jpeg";
                                        File image = new File(path);
                                        if (image.createNewFile()) {

                                            FileOutputStream outputStream = new FileOutputStream(image);
                                            // Quality 100 is the highest JPEG setting, and the
                                            // file is written to the app's private files
                                            // directory.
                                            signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                            outputStream.close();
                                            ArrayList<File> list = new ArrayList<>();
                                            list.add(new File(path));
                                            file = image;
                                            ServerAPIWrapper.postPayerDocuments(context, list, currentFragmentContext);
                                        }
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                    break;
                            }
                        }
                    };
                    signature = mBuilder.create();
                    signature.show();
                    save.setOnClickListener(buttonsOnClickListener);
                    clear.setOnClickListener(buttonsOnClickListener);
                } else if (ekycConsentForm.getText().equals(getResources().getString(R.string.proceed_with_ekyc_verification))) {
                    // Sends the date of birth and ID number stored by the last lead fetch. The
                    // reply is handled in the verification branch of onTaskCompleted.
                    YakeenVerificationProcessRequestPojo yakeenVerificationProcessRequestPojo = new YakeenVerificationProcessRequestPojo();
                    yakeenVerificationProcessRequestPojo.setDateOfBirth(dob);
                    yakeenVerificationProcessRequestPojo.setLeadId(leadId);
                    yakeenVerificationProcessRequestPojo.setIDNumber(idNumber);
                    yakeenVerificationProcessRequestPojo.setWorkflowName(workflowDynamic);
                    ServerAPIWrapper.yakeenVerificationProcess(context, gson.toJson(yakeenVerificationProcessRequestPojo), currentFragmentContext);
                }
                // Set on every click of this button, whatever its label.
                isFromEkyc = true;
                break;

        }

        // The adapter is created again when it is missing or empty, then given the current list.
        // The list height is recomputed so every row is laid out, or set to 0 when no co-applicant
        // remains.
        if (coApplicantAdapter == null || coApplicantAdapter.getCount() == 0) {
            coApplicantAdapter = new CoApplicantAdapter(getContext(), R.layout.add_co_applicant, listCoApplicant);
            lvCoApplicatList.setAdapter(coApplicantAdapter);
            lvCoApplicatList.setVisibility(ListView.VISIBLE);
        }
        coApplicantAdapter.updateList(listCoApplicant);
        coApplicantAdapter.notifyDataSetChanged();
        if (listCoApplicant.size() > 0) {
            setListViewHeightBasedOnChildren(lvCoApplicatList);
        } else {
            ViewGroup.LayoutParams params = lvCoApplicatList.getLayoutParams();
            params.height = 0;
            lvCoApplicatList.setLayoutParams(params);
            lvCoApplicatList.requestLayout();

        }
    }
    /**
     * Sets the list's height to the sum of its rows so it shows every row without scrolling
     * itself. Each row is built anew with getView, measured at most the list's width, and summed
     * with padding and dividers. Three rows of 200 with padding 10 and 10 and divider 2 give 600 +
     * 20 + 4 = 624. With no rows the divider term is negative, so padding 20 and divider 2 give
     * 18.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = listView.getPaddingTop() + listView
                .getPaddingBottom();
        // Before the list has been laid out its width is 0, so rows are measured with a width
        // limit of 0.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View view = listAdapter.getView(i, null, listView);
            if (view != null) {
                view.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT));
                view.measure(
                        desiredWidth,
                        View.MeasureSpec.makeMeasureSpec(0,
                                View.MeasureSpec.UNSPECIFIED));
                totalHeight += view.getMeasuredHeight();
            }
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
