package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.ButtonState;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.pojo.GeoLocationLeadPojo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

import unnamed.HelperUtils;

@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel1DynamicFragment extends Fragment implements OnTaskCompleted, HelperInterface, AddLeadJson {
    private static AddLeadLevel1DynamicFragment staticcontext;
    private Context context;
    private CommonDAO dao;
    private AlertDialog policyCheck = null;
    private ImageView payerImage;
    private File payeeImageFile;
    public static CustomButton SubmitButton;
    private Button levelTwoButton;
    private Button levelThreeButton;
    private Spinner productGroupSpinner, subProductSpinner, productSpinner;
    private Fragment currentFragmentContext;
    private String screenType;
    private Bundle bundle;
    private GeoLocationLeadPojo geoLocationLeadPojo;
    private LinearLayout parentLayout;


    private SharedPreferences sharedpreferences;
    // Uri to store the image uri
    private  Uri mImageCaptureUri;

    private String leadId;
    public static  String workflowDynamic = "MainCardWF";
    private LinearLayout productSubProductView;
    /**
     * Static, so the value outlives any single fragment instance for the life of the process.
     */
    public static  boolean isVisted = false;
    public static String leadIDStatic = "";
    private Button madharcardscanner;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Overwritten on every view creation, so it refers to the most recently created instance.
        staticcontext=this;
        try{

            // Any failure leaves dao null. The context comes from onAttach, which runs before
            // onCreateView.
            dao = CommonDAO.getInstance(context);
        }catch(Exception e){

        }
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        View rootView = inflater.inflate(R.layout.add_leads_level_1_dynamic, container, false);
        // Views must be bound before actions are set and before the visibility changes below.
        assignIdsToViews(rootView);
        setActionToViews();


        try {
            if(getArguments() !=null)
                screenType = getArguments().getString("title");

            // A missing argument bundle or "title" leaves screenType null, which takes the
            // add-leads branch.
            if (screenType!=null && !screenType.equalsIgnoreCase("addleads")) {
                productSubProductView.setVisibility(View.GONE);
                loadMyLeadandMyQueueView();
            } else {
                productSubProductView.setVisibility(View.VISIBLE);
                uploadDocsButton.setVisibility(View.GONE);
                loadSpinnerData();
            }

            Activity activity = getActivity();
            bundle = activity.getIntent().getExtras();
            // With no intent extras, bundle is null; the exception is caught and logged, and
            // geoLocationLeadPojo stays null.
            geoLocationLeadPojo =(GeoLocationLeadPojo) bundle.getSerializable("UploadDocumentGeoLocation");

        } catch (Exception e) {
            HelperUtils.concatException("Error while fetching my receipt details ", e);
        }
        savePhotoInPref();


       // leadId is an instance field, so this runs only when it was already set on this instance.
       // It is then replaced by the static leadIDStatic before the lead is fetched.
       if(isVisted && leadId != null) {
           leadId=leadIDStatic;
           SubmitButton.setEnabled(false);
           levelTwoButton.setEnabled(true);
           levelTwoButton.setAlpha(1);
           ButtonState.checkButtonState(context,levelTwoButton);
           levelThreeButton.setEnabled(true);
           levelThreeButton.setAlpha(1);
           ServerAPIWrapper.getLeadById(context,leadId,currentFragmentContext);
       }

        // button states
        ButtonState.checkButtonState(context,SubmitButton);
        ButtonState.checkButtonState(context,levelTwoButton);
        ButtonState.checkButtonState(context,levelThreeButton);
        madharcardscanner.setEnabled(true);
        madharcardscanner.setAlpha(1);

        return rootView;

    }

    private boolean validateMandatoryFields() {

        try {

            String fieldData = "";
            boolean isValid = true;
            sharedpreferences =  getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            String  applicationform= sharedpreferences.getString("applicationData", "");

            // A value saved in the "LevelData" preferences takes priority, and the screen field is
            // checked only when that value is empty. If nothing is saved, parsing the empty
            // default throws and the method returns false without an alert.
            JSONObject getlevel = new JSONObject(applicationform);

            String str= "";
            if(getlevel.has("dateOfBirth")) {
                str= getlevel.getString("dateOfBirth");
            }
            if (str.equalsIgnoreCase("")) {
                try {
                    EditText Txt_object = parentLayout.findViewWithTag("dateOfBirth");
                    String dataB= Txt_object.getText().toString();
                    if (dataB.equals("")) {
                        fieldData += "\nDate Of Birth";
                        isValid = false;
                    }
                } catch (Exception e) {
                    // A missing date-of-birth view is only logged and does not make the form
                    // invalid.
                    e.printStackTrace();
                }
            }

            String gndr = "";
            if(getlevel.has("gender")) {
                gndr= getlevel.getString("gender");
            }
            if (gndr.equalsIgnoreCase("")) {
                try {
                    RadioGroup genRG = parentLayout.findViewWithTag("gender");
                    int id_numberRG = genRG.getCheckedRadioButtonId();
                    View radioButton_numberRG = parentLayout.findViewById(id_numberRG);
                    int idx_numberRG = (genRG).indexOfChild(radioButton_numberRG);
                    RadioButton r_numberRG = (RadioButton) (genRG).getChildAt(idx_numberRG);
                    String idNumberRG = r_numberRG.getText().toString();
                    if (idNumberRG == null) {
                        isValid = false;
                        fieldData += "\nGender";
                    }
                } catch (Exception e) {
                    isValid = false;
                    fieldData += "\nGender";
                    e.printStackTrace();
                }

            }

            try {
                // getString throws when the stored data has no "branch(Hub)" key, so the branch
                // spinner is not checked at all in that case.
                String branchhubstr= getlevel.getString("branch(Hub)");
                if(branchhubstr.equalsIgnoreCase("")){

                    try {
                        Spinner spinner = parentLayout.findViewWithTag("branch(Hub)");
                        int postion= spinner.getSelectedItemPosition();
                        // Position 0 is treated as the unselected placeholder entry.
                        if (postion == 0) {
                            fieldData += "\nBranch Hub";
                            isValid = false;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

            }catch (Exception e){
                e.printStackTrace();
            }


            if (isValid) {
                return true;
            } else {
                // The alert is skipped when the fragment is not visible, but validation still
                // fails.
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "Please enter all the mentioned fields below\n" + fieldData);
                }

                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }


    private boolean validateProduct() {
        boolean isValid = true;
        int productGroupSpinnerPos = productGroupSpinner.getSelectedItemPosition();
        int productSpinnerPos = productSpinner.getSelectedItemPosition();


        // The product group is checked first, so only the first missing selection is reported.
        if (productGroupSpinnerPos == 0) {
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "Please select the Product name");
            }

            isValid = false;
        } else if (productSpinnerPos == 0) {
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "Please select the Sub Product name");
            }

            isValid = false;
        }
        if (isValid) {

            return true;
        } else {
            return false;
        }
    }

    private boolean validateSubProduct() {
        boolean isValid = true;
        int subProductSpinnerPos = subProductSpinner.getSelectedItemPosition();

        if (subProductSpinnerPos == 0) {
            if (isVisible()) {

                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "Please select the Sub Product name");
            }

            isValid = false;
        }
        if (isValid) {

            return true;
        } else {
            return false;
        }
    }


    public void callToServerForOtp() {

        // An empty leadIDStatic means no lead exists yet, so the lead is added. Otherwise the same
        // jsonObject is sent as an edit, without the workflow name or the fullName mapping.
        if (leadIDStatic.equalsIgnoreCase("")) {
            try {

                jsonObject.put("WorkFlowName", workflowDynamic);
                // On Android's JSONObject, putting a null value removes the key, so a new lead is
                // sent without NBFCLeadFIRDetailId rather than with a JSON null.
                jsonObject.put("NBFCLeadFIRDetailId", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (jsonObject.getJSONObject("leadData").has("fullName")) {
                    // The server gets the full name as firstName with an empty lastName.
                    jsonObject.getJSONObject("leadData").put("firstName", jsonObject.getJSONObject("leadData").get("fullName"));
                    jsonObject.getJSONObject("leadData").put("lastName", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            LayoutInflater inflater = LayoutInflater.from(context);
            View convertView = inflater.inflate(R.layout.alert_loader, null);
            policyCheck = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme)).setView(convertView).setCancelable(false).create();
            policyCheck.show();

            // The loader stays up for 1500 ms before the request is sent. jsonObject is serialised
            // only when this runs, so changes made during the delay are included. The no-argument
            // Handler binds to the calling thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    policyCheck.dismiss();
                    ServerAPIWrapper.addLeadUmeed(context, jsonObject.toString(), currentFragmentContext);
                }
            }, 1500);
        } else {

            LayoutInflater inflater = LayoutInflater.from(context);
            View convertView = inflater.inflate(R.layout.alert_loader, null);
            policyCheck = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme)).setView(convertView).setCancelable(false).create();
            policyCheck.show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    policyCheck.dismiss();
                    ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString(), currentFragmentContext);
                }
            }, 1500);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        this.context = (Activity) context;
    }

    private List<DocumentPojo> documentPojos;
    private JSONObject jsonObject;


    private Button uploadDocsButton;



    public void getListOfDocument() {

        try {


            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {

                for (DocumentsType type : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {

                    for (DocumentPojo document : documentPojos) {

                        // For a matching type, each non-blank file path replaces the document's
                        // file list with a one-file list, so only the last non-blank path is kept.
                        if (type.getIdentificationId().equals(document.getProfileIdentificationTypeId())) {
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo documentPojo : type.getListOfFiles()) {

                                if (!documentPojo.getFilePath().trim().isEmpty()) {
                                    File file = new File(documentPojo.getFilePath());
                                    ArrayList<File> fileList = new ArrayList<>();
                                    fileList.add(file);
                                    document.setFile(fileList);
                                }
                            }
                        }


                    }
                }

            }
        } catch (Exception e) {


        }

    }

    // Handling result for camera intent uri save intance state
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mImageCaptureUri != null) {
            // Kept as a string so the capture URI can be rebuilt after the fragment is recreated
            // while the camera is open.
            outState.putString("cameraImageUri", mImageCaptureUri.toString());

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mImageCaptureUri != null && savedInstanceState != null) {
            savedInstanceState.putString("cameraImageUri", mImageCaptureUri.toString());

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so every other result code is ignored for every request.
        switch (resultCode) {
            case Activity.RESULT_OK:
                Bitmap bitmap;

                switch (requestCode) {

                    // camera picture taken
                    case 1:
                        if (mImageCaptureUri != null) {
                            savePhotoInPref();
                            payeeImageFile = new File(mImageCaptureUri.getPath());
                            // The photo has already been written to mImageCaptureUri by the
                            // camera; cropping is then started on that file.
                            doCrop();

                        }
                        break;
                    // cropped picture returned
                    case 2:
                        Bundle extra = data.getExtras();
                        if (extra != null) {
                            bitmap = extra.getParcelable("data");
                            payerImage.setImageBitmap(bitmap);
                            payeeImageFile = new File(mImageCaptureUri.getPath());
                            // The cropped bitmap is written back over the captured photo's path.
                            CommonHelper.saveCroppedBitmap(mImageCaptureUri.getPath(), bitmap);
                        }

                        break;

                    // GPS enable request
                    case 101:
                        switch (resultCode) {
                            case Activity.RESULT_OK:
                                HomeFragment.mGpsService.requestLocationUpdates();
                                getGPSLocationObject();
                                HomeFragment.isGPSEnabled = true;
                                break;
                            case Activity.RESULT_CANCELED:
                            default:
                                HomeFragment.isGPSEnabled = false;
                                break;
                        }
                        break;


                    default:
                        // Any unlisted request code is passed to the ZXing integrator, which
                        // returns null for request codes other than its own.
                        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

                        if (scanResult != null) {
                            // handle scan result
                            String scannedData = scanResult.getContents();
                            scanResult.getFormatName();

                            // Empty or null contents are treated as a cancelled scan.
                            if (scannedData != null && !scannedData.isEmpty()) {
                                processScannedData(scannedData);
                            } else {
                                Toast.makeText(context, "Scan Cancelled", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            // no scan result
                            Toast.makeText(context, "No scan data received!", Toast.LENGTH_SHORT).show();
                        }
                        break;

                }

                break;
        }
    }
}
