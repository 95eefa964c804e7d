/*
 * Takes a user name or email, sends it together with the device's Android ID to start registering
 * this device, and opens the OTP screen on success. On submit, the code hides the keyboard,
 * rejects blank input, builds JSON in createJson and checks connectivity. It then calls
 * ServerAPIWrapper and passes this fragment, an OnTaskCompleted, as the target for the result.
 * onTaskCompleted treats status 200 as success and 400 or 401 as server validation messages, and
 * reports 0 or any other code with an alert. The handlers use the activity field that onAttach
 * sets.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.encollect_demo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class RegisterNewDeviceFragment extends Fragment implements OnTaskCompleted {
    private Button submitBtn;
    private EditText userNameEmailId;
    /**
     * Used as the title of the validation and server alerts.
     */
    public static final String FEATURE_NAME = "Register New Device";
    private TextView userNameLable;
    /**
     * Set to this fragment in initializeView and passed to ServerAPIWrapper so that the response
     * reaches onTaskCompleted.
     */
    private Fragment currentFragmentContext;
    private final String TAG = "RegisterNewDeviceFragment";
    private ImageView myBankLogo;
    /**
     * Assigned in onAttach by casting the context, so the host must be an Activity; every alert
     * and the navigation after a response use it.
     */
    private Activity activity;

    public static RegisterNewDeviceFragment newInstance() {
        return new RegisterNewDeviceFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_new_device_start, container, false);

        initializeView(view);
        // getActivity() must be non-null here, which holds while onCreateView runs inside an
        // attached fragment.
        getActivity().getWindow().setBackgroundDrawableResource(R.drawable.cityscape_background);

        if (EcollectConstants.SCREENSHOT_DISABLE) {
            // FLAG_SECURE stops screenshots and screen recording of this window whenever the
            // constant enables it.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Replaces the shared static analytics instance in ApplicationHelper and then records this
        // screen name against the hosting activity.
        ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.getContext());
        ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this.getActivity(), "Register Device Email", null);

        onClickListners();
        return view;

    }

    private void onClickListners() {

        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Returning true on ACTION_DOWN is what lets ACTION_UP arrive; the logo
                        // dims on press and opens the web address on release only when online.
                        myBankLogo.setAlpha((float) 0.6);
                        return true; // if you want to handle the touch event
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1);
                        if (CommonHelper.isOnline(activity)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bank-portal.example/"));
                            startActivity(intent);

                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                                    "Need internet connection to complete this action.");
                        }
                        return true; // if you want to handle the touch event
                }
                return false;
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before validation so that the alert or focus change is
                // not covered.
                imm.hideSoftInputFromWindow(userNameEmailId.getWindowToken(), 0);

                // The input is trimmed, so whitespace-only input counts as empty and triggers the
                // red label, the alert and a refocus.
                String emailId = userNameEmailId.getText().toString().trim();

                if (emailId.equals("")) {
                    userNameLable.setTextColor(Color.RED);
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                            FEATURE_NAME, "Enter user name");

                    CommonHelper.focusEditText(userNameEmailId);
                } else {
                    userNameLable.setTextColor(Color.BLACK);
                    // The JSON is built before the connectivity check, so it is created even when
                    // sending is then refused.
                    String jsonRequest = createJson(emailId);

                    if (CommonHelper.isOnline(activity)) {
                        // The request carries the JSON from createJson, and currentFragmentContext
                        // is the object to be notified with the result.
                        ServerAPIWrapper
                                .sendUserNameToServerToRegisterDevice(
                                        activity, jsonRequest,
                                        currentFragmentContext);
                    } else {
                        CommonHelper.showCustomAlert(activity,
                                getActivity().getLayoutInflater(), FEATURE_NAME,
                                "Need internet connection to complete this action.");

                    }
                }

            }
        });

    }

    private void initializeView(View view) {

        // Must run before onClickListners, because the submit handler passes this reference on.
        currentFragmentContext = this;

        submitBtn = (Button) view.findViewById(R.id.submitBTN);

        userNameEmailId = (EditText) view.findViewById(R.id.usernameEmail);

        userNameLable = (TextView) view.findViewById(R.id.userNameEmailId);

        // The label starts black and turns red only after a blank submit; a later non-blank submit
        // turns it back to black.
        userNameLable.setTextColor(Color.BLACK);

        myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo1);

        AppUtils.loadBankLogo(myBankLogo, getActivity());

    }

    private String createJson(String emailId) {

        // Produces {"email": <trimmed input>, "IMEI": <Android ID>}; a JSONException from put is
        // only printed, and whatever keys were already added are still returned.
        JSONObject obj = new JSONObject();

        try {
            obj.put("email", emailId);
            obj.put("IMEI", getIMEINumber());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj.toString();
    }

    // Uses the Android ID as the device identifier
    private String getIMEINumber() {
        // Read from the content resolver of getContext(), so the fragment must be attached when
        // createJson runs.
        return Settings.Secure.getString(getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    @Override
    public void onTaskCompleted(String extractServiceCall,
                                String responseMSG, int errorCode) {

        if (errorCode == 200) {
            // On 200 the OTP screen is started from the host activity, and this fragment is left
            // in place.
            Intent registerNewDeviceOTPIntent = new Intent(activity, RegisterNewDeviceOTP.class);

            Bundle extras = new Bundle();
            // Trimmed, as in the request, so the OTP screen's resend names the same user.
            extras.putString("userEmail", userNameEmailId.getText().toString().trim());
            registerNewDeviceOTPIntent.putExtras(extras);

            activity.startActivity(registerNewDeviceOTPIntent);
        } else if (errorCode == 400 || errorCode == 401) {

            // Falls back to the next error format only when the previous one is absent
            try {

                // The first format expected is a "modelState" object holding an array under the
                // empty-string key. Each array entry causes its own alert call.
                JSONObject json = new JSONObject(responseMSG);

                JSONObject modelStateJson = json.getJSONObject("modelState");
                JSONArray arr = modelStateJson.getJSONArray("");

                for (int i = 0; i < arr.length(); i++) {

                    CommonHelper.showCustomAlert(activity,
                            activity.getLayoutInflater(), FEATURE_NAME,
                            arr.get(i).toString());

                }

            } catch (JSONException e) {

                try {
                    // The second format is the same "modelState" object, with its messages under
                    // "model.Email".
                    JSONObject json = new JSONObject(responseMSG);

                    JSONObject modelStateJson = json.getJSONObject("modelState");
                    JSONArray arr = modelStateJson.getJSONArray("model.Email");

                    for (int i = 0; i < arr.length(); i++) {
                        CommonHelper.showCustomAlert(activity,
                                activity.getLayoutInflater(), FEATURE_NAME,
                                arr.get(i).toString());

                    }

                } catch (Exception e1) {

                    try {
                        // The last format is a top-level "message" string; if that key is also
                        // missing or the body is not JSON, no alert is shown.
                        JSONObject json = new JSONObject(responseMSG);

                        String message = json.getString("message");

                        CommonHelper.showCustomAlert(activity,
                                activity.getLayoutInflater(), FEATURE_NAME,
                                message);

                    } catch (Exception e2) {

                    }
                }
            }

        } else {

            // A code of 0 is reported as a failure to connect rather than as a server error.
            if (errorCode == 0) {
                CommonHelper.showCustomAlert(activity,
                        activity.getLayoutInflater(), RegisterNewDeviceFragment.FEATURE_NAME,
                        "Couldn't establish internet connection.");
            } else {

                // Any other code, including other 4xx and 5xx values, produces a generic alert
                // whose text includes the numeric code.
                CommonHelper.showCustomAlert(activity,
                        activity.getLayoutInflater(), RegisterNewDeviceFragment.FEATURE_NAME,
                        HelperUtils.concatStringIntStringString("Error Code : ", errorCode, " ", " Unknown Error. Contact Administrator. "));
            }
        }

    }
}
