/*
 * Lets the user choose a new password in the forgot-password flow, using the email and code passed
 * in the launching intent. A submit tap runs three checks in order: both fields filled, fields
 * equal, and RegistrationFormValidation.isValidPassword. Only when all pass is an analytics event
 * logged and the JSON from createJson posted through ServerAPIWrapper. The reply arrives in
 * onTaskCompleted, which opens ResetPasswordStepFive on 200 and shows an alert otherwise, while
 * Cancel asks for confirmation before going to Login.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.commons.helper.RegistrationFormValidation;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.encollect_demo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class ResetPasswordStepFour extends Activity implements OnTaskCompleted {

    final private String TAG = "ResetPasswordStrpFour";
    private static final String FEATURE_NAME = "Forgot Password";
    /**
     * Filled from the intent extras in onCreate; both stay null if those extras are missing.
     */
    private String code, userEmail;
    private TextView newForgotPasswordlab, conNewForgotPasswordlab;
    private EditText newPasswordbtn, confNewPasswordbtn;
    private Button resetPasswordSubmitFour, cancelPasswordbtnFour;
    private ImageView back, myBankLogo;

    /**
     * Create reset password json parameter
     *
     * @param nPass : new password
     * @param cPass : confirm password
     * @return : reset password json
     */
    private String createJson(String nPass, String cPass) {

        // Android's JSONObject.put removes a key when its value is null, so a missing userEmail or
        // code leaves that key out of the request body.
        JSONObject jsonObjectResetPassPOST = new JSONObject();
        try {
            jsonObjectResetPassPOST.put("email", userEmail);
            jsonObjectResetPassPOST.put("password", nPass);
            jsonObjectResetPassPOST.put("confirmPassword", cPass);
            jsonObjectResetPassPOST.put("code", code);
        } catch (JSONException e) {
        }
        return jsonObjectResetPassPOST.toString();

    }

    /**
     * Method to initialize the View
     */
    private void initializeView() {
        resetPasswordSubmitFour = (Button) findViewById(R.id.resetPasswordSubmitFour);
        cancelPasswordbtnFour = (Button) findViewById(R.id.cancelPasswordbtnFour);
        newPasswordbtn = (EditText) findViewById(R.id.newPasswordbtn);
        confNewPasswordbtn = (EditText) findViewById(R.id.confNewPasswordbtn);
        newForgotPasswordlab = (TextView) findViewById(R.id.newForgotPasswordlab);
        conNewForgotPasswordlab = (TextView) findViewById(R.id.conNewForgotPasswordlab);
        // The labels start black; validateUserFields turns them red for empty fields and back to
        // black once the fields are filled.
        newForgotPasswordlab.setTextColor(Color.BLACK);
        conNewForgotPasswordlab.setTextColor(Color.BLACK);

        myBankLogo = (ImageView) findViewById(R.id.mybanklogoresetpwdfour);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Method to handle OnClickListner
     */
    private void onClickListners() {

        // Same press feedback as the other screens: dim on down, restore on up, then open the
        // fixed web address if online, otherwise show an alert.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            startActivity(i);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "ResetPasswordStrpFour", "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });

        cancelPasswordbtnFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Only a Yes button is set here, and it opens Login.
                AlertDialog.Builder builder = EcollectHelper.defaultDialog(ResetPasswordStepFour.this, "Are you sure you want to go to the login page ?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent in = new Intent(ResetPasswordStepFour.this, Login.class);
                        startActivity(in);
                    }
                });
                AlertDialog dialog = builder.create();
                // The dialog is shown through HelperUtils, which is given its window,
                // Color.TRANSPARENT and Window.FEATURE_NO_TITLE.
                HelperUtils.showColoredDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, Window.FEATURE_NO_TITLE);
            }
        });

        resetPasswordSubmitFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the soft keyboard before the fields are read and any alert appears.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(newPasswordbtn.getWindowToken(), 0);
                inputManager.hideSoftInputFromWindow(confNewPasswordbtn.getWindowToken(), 0);
                String nPass = newPasswordbtn.getText().toString();
                String cPass = confNewPasswordbtn.getText().toString();
                // The checks run in this order so that each failed tap shows one message: empty
                // fields, then mismatch, then the password rules.
                if (validateUserFields(nPass, cPass)) {
                    if (nPass.equals(cPass)) {
                        if (RegistrationFormValidation.isValidPassword(nPass)) {

                            Bundle params = new Bundle();
                            params.putString(FirebaseAnalytics.Param.ITEM_ID, "1003");
                            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Reset password via Forgotpassword");
                            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "ButtonClick");

                            // This relies on onCreate having set
                            // ApplicationHelper.mFirebaseAnalytics. The event is logged before the
                            // online check, so it is recorded even when no request is sent.
                            ApplicationHelper.mFirebaseAnalytics.logEvent("Reset_password", params);
                            String resetPasswordJson = createJson(nPass, cPass);
                            if (CommonHelper.isOnline(getApplicationContext())) {
                                ServerAPIWrapper.sendResetPassword(ResetPasswordStepFour.this, resetPasswordJson);
                            } else {
                                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
                            }
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Password should contain atleast 8 characters that includes one uppercase (A-Z), one lowercase(a-z), one numeric and one special character.");
                        }
                    } else {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Password and confirm password were not same");
                    }
                }
            }
        });
    }

    /**
     * Validating all the required fields
     */
    private boolean validateUserFields(String newPass, String cpassWord) {
        // When both fields are empty, focus moves to the new-password field and the labels keep
        // their current colours. When one is empty, its label turns red and takes focus while the
        // other resets to black; for example, new "" and confirm "abc" gives a red new-password
        // label and returns false. Any failure shows a single alert.
        boolean flag = true;
        if (newPass.equals("") && cpassWord.equals("")) {
            flag = false;
            CommonHelper.focusEditText(newPasswordbtn);
        } else {
            if (newPass.equals("")) {
                flag = false;
                CommonHelper.focusEditText(newPasswordbtn);
                newForgotPasswordlab.setTextColor(Color.RED);
            } else {
                newForgotPasswordlab.setTextColor(Color.BLACK);
            }
            if (cpassWord.equals("")) {
                flag = false;
                CommonHelper.focusEditText(confNewPasswordbtn);
                conNewForgotPasswordlab.setTextColor(Color.RED);
            } else {
                conNewForgotPasswordlab.setTextColor(Color.BLACK);
            }
        }
        if (!flag) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "New Password and Confirm Password are required");
        }
        return flag;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(AppUtils.getTheme(ResetPasswordStepFour.this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reset_password_step_four);


        /**
         * Add Analytics
         */

        ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // mFirebaseAnalytics is static in ApplicationHelper and is set here, before any submit tap
        // can log to it; setCurrentScreen reports this screen under TAG.
        ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this, TAG, null);

        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras; the resulting exception is
        // printed and both fields stay null.
        try {
            userEmail = extras.getString("userEmail");
            code = extras.getString("code");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initializeView must come before onClickListners, which uses the views it looks up.
        initializeView();
        onClickListners();
    }

    @Override
    public void onTaskCompleted(String url, String response, int statusCode) {
        // The URL is not checked because this screen sends only the reset request; a 200 moves on
        // to the confirmation step.
        if (statusCode == 200) {
            Intent in2 = new Intent(ResetPasswordStepFour.this, ResetPasswordStepFive.class);
            startActivity(in2);
        } else if (statusCode == 400 || statusCode == 401) {
            try {
                // For 400/401 the body is expected as {"Errors": [...]}, and only the first entry
                // is shown. A body that does not parse shows a general failure message.
                JSONObject objResult = new JSONObject(response);
                JSONArray jsonArray = objResult.getJSONArray("Errors");
                // An empty Errors array also makes get(0) throw JSONException, so that case falls
                // through to the general message as well.
                String message = jsonArray.get(0).toString();
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, message);
            } catch (JSONException e) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, HelperUtils.concat("Error Code : ", statusCode, " ", " Password could not be reset. Please try again. "));
            }
        } else if (statusCode == 0) {
            // A status of 0 means no connection was made; every other code gets a generic alert
            // carrying the code.
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, HelperUtils.concat("Error Code : ", statusCode, " ", " Unknown Error. Contact Administrator. "));

        }
    }
}
