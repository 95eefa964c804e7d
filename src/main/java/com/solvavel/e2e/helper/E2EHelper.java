package com.solvavel.e2e.helper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.ImagePojo;
import com.solvavel.e2e.pojo.LeadDetails;
import com.solvavel.e2e.pojo.SelectedProductItemType;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.UploadField;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Contains the constants used in the application
 */
public class E2EHelper {



    public static final String NOTIFICATION_MESSAGE = "notificationMessage";
    public static String LOGGEDIN_EMAILID;
    public static String PROFILE_ID_FROM_LEAD_1;
    public static  SelectedProductItemType SELECTED_PRODUCT_FROM_LEVEL_1_SPINNER;
    public static  boolean CHECK_WHETHER_COMING_FROM_LEVELE_2 = false;
    public static ImagePojo PROFILE_IMAGE = new ImagePojo();
    public static String PROOF_TYPE = "";
    public static String POST_LEVEL_1 = "POST_LEVEL_1";
    public static String POST_LEVEL_2 = "POST_LEVEL_2";
    public static final String UPLOADDOC = "LEAD UPLOAD DOC";
    public static List<UploadDocumentPojo> LIST_OF_LEAD_DOCUMENTS  = new ArrayList<UploadDocumentPojo>();
    public static List<UploadField> ADD_LEADS_LEVEL_2_UPLOAD_FIELDS;
    public static List<UploadField> ADD_LEADS_LEVEL_1_UPLOAD_FIELDS;
    public static String FUNCTION_NAME = "";
    public static String LOGIN_MODULE = "LOGIN";
    public static final String PROOF_TYPE_TAG = "proofType";
    public static String ADD_LEAD_LEVEL_1 = "ADD_LEAD_LEVEL_1";
    public static String ADD_LEAD_LEVEL_2 = "ADD_LEAD_LEVEL_2";
    public static LeadDetails LEVEL1DATA = null;
    public static String LOGGEDIN_ROLE = "( Agent )";
    public static String OTP_STATUS = "otpStatus";
    public static final String TREMS_CONDITIONS = "termsAndConditionsAccepted";
    public static int LEAD_DETAILS_ID = 0;
    public static int LEVEL_INDICATOR = 0;
    private static final boolean LOG_FLAG = true;  // For Debuging
    private static String TAG = E2EHelper.class.getSimpleName();
    public static List<String> logs = new ArrayList<String>();
    public static Set<String> leadIds = new HashSet<String>();
    public static String TOKEN="";
    public static List<CustomField> ADD_LEAD1_DYMANIC_FIELDS_LIST;
    public static List<CustomField> ADD_LEAD2_DYMANIC_FIELDS_LIST;



    /**
     * This method will create an alert dialog window.
     * @param message - text to be displayed in the dialog box.
     * @param context - context of the calling activity.
     */
    public static void createAlertDialogBox(String message, Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("Details ");
        alertDialog.setMessage(message);
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    public static AlertDialog.Builder defaultDialog(Context context, String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.DialogTheme);
        alertDialog.setMessage(message).setCancelable(false).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        return alertDialog;
    }
    public static void deleteDocuments(){
        try {
            List<UploadDocumentPojo> documentPojosList = LIST_OF_LEAD_DOCUMENTS;
            for(int i = 0;i<documentPojosList.size();i++){
                List<IdentificationDocType> list = documentPojosList.get(i).getIdentificationDocTypes();
                if(list == null) continue;
                for(IdentificationDocType data:list){
                    if(data != null && data.getFilePath() != null) new File(data.getFilePath()).delete();
                }
            }
            LIST_OF_LEAD_DOCUMENTS.clear();
        }catch (Exception e){}
    }

    /**
     * This method is used to convert dp to pixel according to the device
     * resolution
     *
     * @param dp represents the dp value that is to be changed to pixel value
     * @return int return the pixel value
     */
    public static int dpToPx(final int dp, Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * displayMetrics.density);
    }

    /**
     * This method will create and return the Button.
     *
     * @param context - context of the calling activity
     * @return sampleButton - return a sample button.
     */
    public static Button getButton(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.button_layout_style, null);
        Button sampleButton = (Button) rowView.findViewById(R.id.sampleButton);
        return sampleButton;
    }

    /**
     * This method will create and return the Custom EditText.
     *
     * @param context - context of the calling activity
     * @return sampleEditText - return a sample editText.
     */
    public static CustomEditText getCustomEditText(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.edit_text_layout_style, null);
        CustomEditText sampleEditText = (CustomEditText) rowView.findViewById(R.id.sampleEditText);
        return sampleEditText;
    }

    /**
     * This method will create and return the TextView.
     *
     * @param context - context of the calling activity
     * @return sampleTextView - return a sample Text View.
     */
    public static CustomTextView getCustomTextView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.text_view_layout_style, null);
        CustomTextView sampleTextView = (CustomTextView) rowView.findViewById(R.id.sampleTextView);
        return sampleTextView;
    }

    /**
     * This method will return the file extension of the given file.
     *
     * @param file - contains the file object  which is selected by the user.
     * @return String returns the lower case extension, or an empty string if there is none
     */
    @SuppressLint("DefaultLocale") public static String getFileExtension(File file){
        String name = file.getName();
        int dotIndex = name.lastIndexOf('.');
        if (dotIndex > 0 && dotIndex < name.length() - 1) {
            return name.substring(dotIndex + 1).toLowerCase();
        }
        return "";
    }

    /**
     * This method will create and return the linear layout.
     *
     * @param context - context of the calling activity
     * @return sampleLinearLayout - return sample linear layout.
     */
    public static LinearLayout getLinearLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.linear_layout_style, null);
        LinearLayout sampleLinearLayout = (LinearLayout) rowView.findViewById(R.id.sampleLinearLayout);
        sampleLinearLayout.setPadding(0, 0, 0, E2EHelper.dpToPx(17, context));
        return sampleLinearLayout;
    }

    /**
     * This method will create and return the spinner.
     *
     * @param context - context of the calling activity
     * @return sampleSpinner -  returns sample spinner.
     */
    public static Spinner getSpinner(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.spinner_layout_style, null);
        Spinner sampleSpinner = (Spinner) rowView.findViewById(R.id.sampleSpinner);
        return sampleSpinner;
    }

    /**
     * This method will check is the network connected or not.
     *
     * @param context contains the reference of the calling activity.
     * @return boolean returns true if the device is connected to the internet
     * otherwise returns false.
     */
    // Check Internet Connection
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * This method will check is the network connected or not.
     *
     * @param context contains the reference of the calling activity.
     * @return boolean returns true if the device is connected to the internet
     * otherwise returns false.
     */
    public static boolean isOnline(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception e) {
            printErrorLog("Error while checking network connectivity", Thread.currentThread().getStackTrace()[2]);
            return false;
        }
    }

    /**
     * This method will validate the values entered in the Add Contact page
     * Alert messages will be shown to the user in each response.
     *
     * @param contactName  represents the name of the contact.
     * @param address      represents the address of the contact.
     * @param city         represents the city of address of the contact.
     * @param mobileNumber represents the mobile number of the contact.
     * @param email        represents the email id of the contact.
     * @param disposition  represents the note of the contact.
     * @param gender       represents the gender of the contact.
     * @param title        represents the title of the contact.
     * @param mContext     contains the reference of the calling activity.
     * @return boolean returns the true if all the parameters are valid or
     * else returns false.
     */
    public static boolean isValid(Context mContext, LayoutInflater mLayoutInflater, String contactName, String address,
                                  String city, String mobileNumber, String email, String disposition, String gender, EditText contactNameEditText,
                                  EditText addressEditText, EditText cityEditText, EditText mobileNumberEditText, EditText emailEditText,
                                  EditText dispositionEditText, boolean isApiCall, String title, String code, String branch) {
        if (contactName == null || contactName.equals("")) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(contactNameEditText);
            return false;
        } else if (address == null || address.equals("")) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(addressEditText);
            return false;
        } else if (gender == null || gender.equals("")) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Please enter the mandatory values marked in red below.");
            return false;
        } else if (title == null || title.equals("")) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Please enter the mandatory values marked in red below.");
            return false;
        } else if (city == null || city.equals("")) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(cityEditText);
            return false;
        } else if (mobileNumber == null || mobileNumber.equals("")) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(mobileNumberEditText);
            return false;
        } else if (mobileNumber.length() != 10) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Mobile number should be 10 digits only");
            CommonHelper.focusEditText(mobileNumberEditText);
            return false;
        } else if (mobileNumber.startsWith("0")) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Phone Number should not be start with zero");
            CommonHelper.focusEditText(mobileNumberEditText);
            return false;
        } else if (email == null || email.equals("")) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(emailEditText);
            return false;
        } else if (!isValidEmail(email)) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "please provide a valid email id");
            CommonHelper.focusEditText(emailEditText);
            return false;
        } else if (disposition == null || disposition.equals("")) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(dispositionEditText);
            return false;
        } else if (code == null || code.equals("")) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Please enter the mandatory values marked in red below.");
            return false;
        } else if (branch == null || branch.equals("")) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Please enter the mandatory values marked in red below.");
            return false;
        }
        return true;
    }

    public static boolean isValidUmeed(Context mContext, LayoutInflater mLayoutInflater, String contactName, String address,
                                       String mobileNumber, EditText contactNameEditText,
                                       EditText addressEditText, EditText mobileNumberEditText, boolean isApiCall,
                                       String city,EditText cityEditText,String brand,String model,String cafMapping,String fixedLandlineExistingOptima, String existingPlanDetails) {

        if (contactName == null || contactName.equals("")) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(contactNameEditText);
            return false;
        }
        if (address == null || address.equals("")) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(addressEditText);
            return false;
        }
        if (mobileNumber == null || mobileNumber.equals("")) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Please enter the mandatory values marked in red below.");
            CommonHelper.focusEditText(mobileNumberEditText);
            return false;
        }

        if (mobileNumber.length() < 10) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Mobile number should be 10 digits only");
            CommonHelper.focusEditText(mobileNumberEditText);
            return false;
        }
        if (mobileNumber.startsWith("0")) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Mobile Number should not start with zero");
            CommonHelper.focusEditText(mobileNumberEditText);
            return false;
        }
        if (brand == null || brand.equalsIgnoreCase("")) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Please enter the mandatory values marked in red below.");
            return false;
        }
        if (model == null || model.equalsIgnoreCase("")) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Please enter the mandatory values marked in red below.");
            return false;
        }
        if (cafMapping == null || cafMapping.equalsIgnoreCase("")) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Please enter the mandatory values marked in red below.");
            return false;
        }
        if (fixedLandlineExistingOptima == null || fixedLandlineExistingOptima.equalsIgnoreCase("Please Select")
                || fixedLandlineExistingOptima.equalsIgnoreCase("")) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Please enter the mandatory values marked in red below.");
            return false;
        }

        if (!TextUtils.isEmpty(fixedLandlineExistingOptima) && (fixedLandlineExistingOptima.equalsIgnoreCase("yes") || fixedLandlineExistingOptima.equalsIgnoreCase("true")) && (existingPlanDetails == null || existingPlanDetails.equalsIgnoreCase("Please Select") || existingPlanDetails.equalsIgnoreCase(""))) {
            CommonHelper.showCustomAlert(mContext, mLayoutInflater, "Add Contact",
                    "Please enter the mandatory values marked in red below.");
            return false;
        }
        return true;
    }

    /**
     * This method will validate the email.
     *
     * @param email represents the email to be validated
     * @return boolean returns true if the provided email is valid otherwise returns false.
     */
    public static boolean isValidEmail(String email) {
        String expression = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * This method will validate the string as an email address.
     *
     * @param target represents the string
     * @return boolean returns true if the provided string is valid or
     * else returns false.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * This method print the debugging information.
     *
     * @param message represents the information to be printed.
     */
    public static void printDebugLog(String message, StackTraceElement caller) {
        String className = caller.getClassName();
        className = className.substring(className.lastIndexOf(".")+1);
        String methodName = caller.getMethodName();
        int lineNumber = caller.getLineNumber();
        String callerClassName = className + "." + methodName+"():"+lineNumber;

        logs.add("\n\n---------------------------------------------\n\n");
        logs.add("Debug log :-" + "\n\n" + "TAG :- " + FUNCTION_NAME + " @ " + callerClassName + "\n\n" +
                "MSG:-" + message);

    }

    /**
     * This method print the error information while execution.
     *
     * @param message represents the error information to be printed.
     */
    public static void printErrorLog(String message, StackTraceElement caller) {
        String className = caller.getClassName();
        className = className.substring(className.lastIndexOf(".")+1);
        String methodName = caller.getMethodName();
        int lineNumber = caller.getLineNumber();
        String callerClassName = className + "." + methodName+"():"+lineNumber;

        logs.add("\n\n---------------------------------------------\n\n");
        logs.add("Error log :-" + "\n\n" + "TAG :- " + FUNCTION_NAME + " @ " + callerClassName+ "\n\n" +
                "MSG:-" + message);

    }

    /**
     * This method print the informational logs while execution
     *
     * @param message represents the information to be printed.
     */
    public static void printInfoLog(String message, StackTraceElement caller) {
        String className = caller.getClassName();
        className = className.substring(className.lastIndexOf(".")+1);
        String methodName = caller.getMethodName();
        int lineNumber = caller.getLineNumber();
        String callerClassName = className + "." + methodName+"():"+lineNumber;

        logs.add("\n\n---------------------------------------------\n\n");
        logs.add("Info log :-" + "\n\n" + "TAG :- " + FUNCTION_NAME + " @ " + callerClassName+ "\n\n" +
                "MSG:-" + message);

    }

    /**
     * This method will show no Internet toast messages to the user-
     *
     * @param context represents the context of the calling activity.
     */
    public static void showNoInternetAlertBox(Context context) {
        E2EHelper.showToast(context, "No internet connection!");
    }

    /**
     * This method will show Toast messages to the user-
     *
     * @param mContextWrapper represents the context of the calling activity.
     * @param message         represents the message to the user.
     */
    public static void showToast(final Context mContextWrapper, final String message) {
        Toast.makeText(mContextWrapper, message, Toast.LENGTH_LONG).show();
        logs.add("\n\n---------------------------------------------\n\n");
        logs.add("Toast log :-" + "\n\n" + "MSG:-" + message);
    }

    /**
     * This method is used to covert the string in camel case format.
     *
     * @param s represents the string that is to be changed in camel case.
     * @return string returns the string converted in camel case.
     */
    @SuppressLint("DefaultLocale") public static String toCamelCase(String s) {
        if (s == null)
            return null;

        final StringBuilder result = new StringBuilder(s.length());
        String[] words = s.split(" ");
        for (int i = 0, l = words.length; i < l; ++i) {
            if (!words[i].isEmpty()) {
                result.append(words[i].substring(0, 1).toUpperCase());
                result.append(words[i].substring(1).toLowerCase());
            }
            if (result.length() != s.length())
                result.append(" ");
        }
        return result.toString();
    }

    public static void tokenCheck(Context context){
        if(TOKEN==""){
            if(CommonDAO.getInstance(context) != null) {
                TOKEN=CommonDAO.getInstance(context).getAgentDetails().getAccess_token();
            }
        }
    }

    public static AlertDialog.Builder videoDialog(Context context,String message){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.DialogTheme);
        alertDialog.setMessage(message).setCancelable(false).setNegativeButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        return alertDialog;
    }




}
