/*
 * Runs the OTP step of registration: the user types the code, must tick the terms box, and then
 * either submits the code or asks for a new one. Both requests go through ServerAPIWrapper with
 * this activity as the callback, and onTaskCompleted tells the two replies apart by URL. The typed
 * OTP is saved in the "OTP" preferences before the terms screen opens, and onCreate puts it back
 * into the field. Leaving goes to Login, either directly from the toolbar arrow or after
 * confirming a dialog raised by the hardware back key. A verified code opens OTPSucessActivity.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Class is used to verify OTP entered ,or Request to generate OTP again
 */
public class OTPConfirmationActivity extends Activity implements OnTaskCompleted {
    private static final String TAG = "OTPConfirmationActivity";
    private String otpValue;
    private Context context;
    private CustomTextView invalidVerificationTextView;
    /**
     * Starts at 0 and goes up by one each time countWrongOtp runs, which happens when an empty OTP
     * is submitted.
     */
    private int wrongOtpCount = 0;
    private CheckBox acceptTandCbox;
    private ImageView back, myBankLogo;
    private CustomEditText otpEditText;
    private Button completeRegistrationButton, resendVerificationCodeButton;
    private CustomTextView termsAndConditionTextView;
    private Bundle bundle;
    /**
     * Read from the launching Intent in onCreate and passed on to the terms screen; it stays null
     * when the Intent carried no extras.
     */
    private String token;
    private final String TOKEN = "token";
    /**
     * Holds the text of the last 400 reply to verification, or a fallback text when that body
     * could not be parsed.
     */
    private String message;
    private final String OTPVALUE = "OTPVALUE";
    private final String ERRORCODE = "Error code :";
    private CustomTextView toolbarText;

    //To initialize view's reference from the layout design
    private void getButtonView() {
        completeRegistrationButton = (Button) findViewById(R.id.completeRegistrationButton);
        resendVerificationCodeButton = (Button) findViewById(R.id.resendVerificationCodeButton);
        acceptTandCbox = (CheckBox) findViewById(R.id.acceptTandCbox);
        otpEditText = (CustomEditText) findViewById(R.id.otpEditText);
        termsAndConditionTextView = (CustomTextView) findViewById(R.id.termsAndConditionTextView);
        invalidVerificationTextView = (CustomTextView) findViewById(R.id.invalidVerificationTextView);

        myBankLogo = (ImageView) findViewById(R.id.mybanklogootpcomfirmatiom);
        AppUtils.loadBankLogo(myBankLogo,this);

        // Puts the cursor in the OTP field so the user can type straight away.
        otpEditText.requestFocus();
        back = (ImageView) findViewById(R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar arrow calls onBackPressed directly, so it skips the confirmation
                // dialog that onKeyDown shows for the hardware back key.
                onBackPressed();
            }
        });
        toolbarText.setText(getResources().getString(R.string.REGISTRATION));
    }

    //To register listener with required view
    private void setOnClickListnerForButtons() {
        completeRegistrationButton.setOnClickListener(registrationCompleteListner);
        resendVerificationCodeButton.setOnClickListener(resendVerificationCodeListner);
        termsAndConditionTextView.setOnClickListener(termsAndConditionListner);
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Returning true on DOWN makes the view receive the UP of the same gesture,
                    // which is where the link opens.
                    case MotionEvent.ACTION_DOWN:
                        // The logo is dimmed while pressed and restored on release as touch
                        // feedback.
                        myBankLogo.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1.0);
                        // A connection is checked before a browser is opened on a fixed web
                        // address; offline, an alert is shown instead.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(i);
                        }
                        else {
                            CommonHelper.showCustomAlert(
                                    getApplicationContext(), getLayoutInflater(), "OTPConfirmationActivity", "Need internet connection to complete this action.");
                        }
                        return true;
                }
                // Other actions, such as MOVE, are not consumed.
                return false;
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Starts Login. moveTaskToBack(false) then sends the task to the background only if this
        // activity is the root of its task, and finish removes this screen.
        Intent loginIntent = new Intent(OTPConfirmationActivity.this,Login.class);
        startActivity(loginIntent);
        moveTaskToBack(false);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that the inflated
        // views use it.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);

        setContentView(R.layout.otp_dialog);
        context = this.getLayoutInflater().getContext();
        try {
            bundle = getIntent().getExtras();
            // getExtras returns null when the Intent has no extras. The NullPointerException that
            // follows is caught below, and token stays null.
            token = bundle.getString(TOKEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Views must be looked up after setContentView and before the listeners are attached,
        // because setOnClickListnerForButtons reads these fields.
        getButtonView();
        setOnClickListnerForButtons();

        SharedPreferences otpSharedPreferences = getSharedPreferences("OTP", Activity.MODE_PRIVATE);
        // Restores an OTP saved before the terms screen was opened; the default "" leaves the
        // field empty.
        String otp = otpSharedPreferences.getString("otp", "");

        otpEditText.setText(otp);



    }

    //Button On Click Listener
    private View.OnClickListener registrationCompleteListner = new View.OnClickListener() {
        public void onClick(View v) {
            // Submission needs the terms box ticked first; otherwise an alert asks for agreement.
            if (acceptTandCbox.isChecked()) {
                // An empty field does not reach the server and goes to countWrongOtp instead.
                if (otpEditText.getText().length() > 0) {
                    otpValue = otpEditText.getText().toString();

                    invalidVerificationTextView.setVisibility(View.GONE);

                    SharedPreferences sharedPreferences = getSharedPreferences("MobileNumber", Activity.MODE_PRIVATE);
                    // The mobile number comes from the "MobileNumber" preferences and is "" if it
                    // was never stored.
                    String mobileText = sharedPreferences.getString("mobileNo", "");
                    if (CommonHelper.isOnline(OTPConfirmationActivity.this)) {
                        // The request is asynchronous; its reply arrives in onTaskCompleted under
                        // the REG_VERIFICATION_CODE branch.
                        ServerAPIWrapper.postVerificationCodeToServer(OTPConfirmationActivity.this, otpValue, mobileText);
                    } else {
                        CommonHelper.showCustomAlert(
                                OTPConfirmationActivity.this.context, getLayoutInflater(), "OTP Confirmation", "Need internet connection to complete this action.");
                    }
                } else {
                    countWrongOtp();
                }
            } else {
                acceptTandCbox.setFocusable(true);
                CommonHelper.showCustomAlert(OTPConfirmationActivity.this.context, getLayoutInflater(), "OTP Confirmation", "Please agree to Terms and Conditions.");
            }
        }
    };

    //Button On Click Listener
    private View.OnClickListener resendVerificationCodeListner = new View.OnClickListener() {
        public void onClick(View v) {
            if (CommonHelper.isOnline(OTPConfirmationActivity.this)) {
                invalidVerificationTextView.setVisibility(View.GONE);
                // Clears the old code and hides the error label so the new code is entered fresh.
                otpEditText.setText("");


                SharedPreferences sharedPreferences = getSharedPreferences("AgentId", Activity.MODE_PRIVATE);
                // The agent id comes from the "AgentId" preferences, with "" as the default.
                String id = sharedPreferences.getString("ID", "");

                // The reply arrives in onTaskCompleted under the RESEND_VERIFICATION_CODE branch.
                ServerAPIWrapper.postToResendVerificationCode(OTPConfirmationActivity.this,id);
            } else {
                CommonHelper.showCustomAlert(
                        OTPConfirmationActivity.this.context, getLayoutInflater(), "OTP Confirmation", "Need internet connection to complete this action.");
            }
        }
    };

    //Button On Click Listener
    private View.OnClickListener termsAndConditionListner = new View.OnClickListener() {
        public void onClick(View v) {
            SharedPreferences sharedPreferences = getSharedPreferences("OTP", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            otpValue=otpEditText.getText().toString();
            editor.putString("otp",otpValue);
            // commit writes synchronously, so the OTP is stored before this activity finishes and
            // the next onCreate can restore it.
            editor.commit();

            // This screen is finished before the terms screen starts, and the OTP and token travel
            // with the Intent as extras.
            moveTaskToBack(false);
            finish();
            Intent intent = new Intent(OTPConfirmationActivity.this, TermsAndConditionActivity.class);
            intent.putExtra(OTPVALUE, otpValue);
            intent.putExtra(TOKEN, token);
            startActivity(intent);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so default back handling never runs. Only
        // the dialog's Yes button leads to onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder alertDialog = CommonHelper.defaultDialog(
                    OTPConfirmationActivity.this, "Are you sure you want to go to the \n previous page ?");
            alertDialog.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            onBackPressed();
                        }
                    }
            );
            AlertDialog dialog = alertDialog.create();
            HelperUtils.showColoredDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, Window.FEATURE_NO_TITLE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * To count wrong OTP entered and prompt for the OTP value
     */
    private void countWrongOtp() {
        CommonHelper.showCustomAlert(context, getLayoutInflater(), "OTP Confirmation", "enter OTP value");
        wrongOtpCount++;
    }

    @Override
    public void onTaskCompleted(String url, String response, int statusCode) {
        // Replies are matched by substring of the URL. The verification branch is tested first, so
        // a URL containing both constants is handled here.
        if (url.contains(CommonECollectURLs.REG_VERIFICATION_CODE)) {
            switch (statusCode) {
                case 201:
                case 200:
                    // Only a body that is exactly "true" counts as success. "false", "True" or a
                    // quoted "\"true\"" all show the invalid-OTP toast. On success this activity
                    // stays open beneath the success screen.
                    if (response.equals("true")) {
                        Intent intent = new Intent(OTPConfirmationActivity.this, OTPSucessActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(context, "Please enter valid OTP.", Toast.LENGTH_LONG).show();
                    }
                    break;
                case 400:
                    JSONObject jsObj;
                    try {
                        // The 400 body is expected to be JSON with a "message" field. If parsing
                        // fails, a generic error text is shown instead.
                        jsObj = new JSONObject(response);
                        // getString also throws JSONException when the key is missing, so a
                        // missing "message" falls back to the generic text as well.
                        message = jsObj.getString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        message = "Unknown Error. Contact Administrator.";
                    }
                    // The error label appears only on a 400 and is hidden again by the next submit
                    // or resend.
                    invalidVerificationTextView.setVisibility(View.VISIBLE);
                    // For example, a body {"message":"X"} shows "400 X".
                    CommonHelper.showCustomAlert(OTPConfirmationActivity.this.context, getLayoutInflater(), "OTP Confirmation", HelperUtils.newStringBuilder(statusCode + " ").append(message).toString());
                    break;
                case 401:
                    CommonHelper.showCustomAlert(OTPConfirmationActivity.this.context, getLayoutInflater(), "OTP Confirmation", statusCode + " Access Denied. Un-Authorized user.");
                    break;
                case 500:
                    CommonHelper.showCustomAlert(OTPConfirmationActivity.this.context, getLayoutInflater(), "OTP Confirmation", statusCode + " Unknown Error. Contact Administrator. ");

                    break;
                // A status of 0 is treated as no connection having been made.
                case 0:
                    CommonHelper.showCustomAlert(
                            OTPConfirmationActivity.this.context, getLayoutInflater(), "OTP Confirmation", statusCode + " Couldn't establish internet connection.");
                    break;
                default:
                    CommonHelper.showCustomAlert(
                            OTPConfirmationActivity.this.context, getLayoutInflater(), "OTP Confirmation", statusCode + "  Unknown Error. Contact Administrator. ");
                    break;
            }
            return;

        } else if (url.contains(CommonECollectURLs.RESEND_VERIFICATION_CODE)) {
            switch (statusCode) {
                case 201:
                case 200:
                    // A successful resend shows nothing; the user simply waits for the new code.
                    break;
                case 400:
                // 400 and 401 share the access-denied text.
                case 401:
                    CommonHelper.showCustomAlert(
                            OTPConfirmationActivity.this.context, getLayoutInflater(), "OTP Confirmation", statusCode + " Access Denied. Un-Authorized user.");
                    break;
                case 500:
                // The three server-error codes share one alert, which begins with the actual
                // status code.
                case 503:
                case 502:
                    CommonHelper.showCustomAlert(
                            OTPConfirmationActivity.this.context, getLayoutInflater(), "OTP Confirmation", statusCode + " 500");
                    break;
                case 0:
                    CommonHelper.showCustomAlert(
                            OTPConfirmationActivity.this.context, getLayoutInflater(), "OTP Confirmation", statusCode + " Couldn't establish internet connection.");
                    break;
                default:
                    // Other status codes show nothing, and a URL that matches neither constant
                    // falls through without any action.
                    break;
            }

            return;
        }
    }
}
