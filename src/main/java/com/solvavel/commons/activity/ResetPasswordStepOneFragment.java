/*
 * Collects a user name, wraps it as JSON under the key "email", and, when the device is online,
 * sends it through ServerAPIWrapper.sendEmailToServer with this fragment as the OnTaskCompleted
 * callback. The reply comes back in onTaskCompleted, which routes on the status code. A 200 opens
 * ResetPasswordStepTwo, 400 and 401 show the server's messages, and other codes show fixed alerts.
 * The activity field is set in onAttach and used by every handler. onCreateView binds the views
 * before adding the listeners that read them.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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
import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.encollect_demo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class ResetPasswordStepOneFragment extends Fragment
        implements OnTaskCompleted {
    /**
     * Also reported to Firebase Analytics as the current screen name in onCreate.
     */
    private final String TAG = "ResetPasswordStepOneFragment";
    public static final String FEATURE_NAME = "Forgot Password";
    /**
     * Null until onAttach runs, so the click handlers and the response callback need the fragment
     * to be attached.
     */
    private Activity activity;
    private EditText userEmailId;
    private Button resetPasswordOkbtn, resetPasswordCanclebtn;
    private ImageView myBankLogo;
    private TextView userNameLableForgotPass;
    /**
     * Lets the anonymous click listener pass this fragment as the callback, because inside the
     * listener `this` is the listener itself.
     */
    private Fragment currentFragmentContext;
    public static final String FEATURE_NAME_ANALTICS = "Forgot_Password";


    public ResetPasswordStepOneFragment() {
        // Required empty public constructor
    }


    public static ResetPasswordStepOneFragment newInstance() {
        ResetPasswordStepOneFragment fragment = new ResetPasswordStepOneFragment();
        return fragment;
    }


    /**
     * Must run before onClickListners, which dereferences these fields. The label starts black and
     * turns red only when the input is empty.
     */
    private void initializeView(View view) {
        currentFragmentContext = this;
        resetPasswordOkbtn = (Button) view.findViewById(R.id.resetPasswordOkbtn);
        resetPasswordCanclebtn = (Button) view.findViewById(R.id.resetPasswordCanclebtn);
        userEmailId = (EditText) view.findViewById(R.id.userEmailId);
        userNameLableForgotPass = (TextView) view.findViewById(R.id.userNameLableForgotPass);
        userNameLableForgotPass.setTextColor(Color.BLACK);
        myBankLogo = (ImageView) view.findViewById(R.id.mybanklogoresetpwdone);


    }

    private void onClickListners() {
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true for ACTION_DOWN is what lets this view receive the matching
                // ACTION_UP. Every other action returns false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha(1f);
                        // The external page opens only after release and only when online;
                        // otherwise an alert is shown instead.
                        if (CommonHelper.isOnline(activity)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "ResetPasswordStepOneFragment", "Need internet connection to complete this action.");
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        resetPasswordOkbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The keyboard is hidden on every tap, whether or not the input then passes the
                // empty check.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(userEmailId.getWindowToken(), 0);
                // Trimming means input of only spaces counts as empty and takes the red-label
                // branch.
                String userName = userEmailId.getText().toString().trim();
                String jsonMessage = "";
                if (userName.equals("")) {
                    userNameLableForgotPass.setTextColor(Color.RED);
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), ResetPasswordStepOneFragment.FEATURE_NAME, "Enter user name");
                    CommonHelper.focusEditText(userEmailId);

                } else {
                    userNameLableForgotPass.setTextColor(Color.BLACK);

                    // For example, "jdoe" becomes {"email":"jdoe"}. Whatever was typed is sent
                    // under the "email" key.
                    jsonMessage = createJson(userName);
                    if (CommonHelper.isOnline(activity)) {
                        // Nothing further happens here; the outcome is handled later in
                        // onTaskCompleted on this fragment.
                        ServerAPIWrapper.sendEmailToServer(activity, jsonMessage, currentFragmentContext);
                    } else {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), ResetPasswordStepOneFragment.FEATURE_NAME, "Need internet connection to complete this action.");

                    }


                }
            }
        });


        // Assumes the host activity is Login, because the cast in the handler fails for any other
        // host.
        resetPasswordCanclebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Login) getActivity()).setPage(0);
            }
        });
    }

    /**
     * The key is a non-null literal and the value a String, so put is not expected to throw here.
     * If it did, the possibly empty object would still be serialized and returned.
     */
    private String createJson(String userName) {
        JSONObject jsonnew = new JSONObject();

        try {
            jsonnew.put("email", userName);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonnew.toString();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the fragment is attached to an Activity; any other Context type makes this cast
        // throw.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Log Screen analytics
        ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(getActivity(), TAG, null);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reset_password_step_one, container, false);
        initializeView(view);
        // Both the background and the secure flag change the host activity's window, so they stay
        // in effect after this fragment is gone.
        getActivity().getWindow().setBackgroundDrawableResource(R.drawable.cityscape_background);
        // When the constant is true, FLAG_SECURE blocks screenshots of the window.
        if (EcollectConstants.SCREENSHOT_DISABLE) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        onClickListners();
        return view;
    }

    @Override
    public void onTaskCompleted(String url, String response, int statusCode) {
        String jsonMessage;
        String userName = "";
        if (statusCode == 200) {
            // The name is read from the field when the response arrives, not taken from the
            // request. If the text was edited meanwhile, the edited value goes to step two.
            // Clearing the field means it is empty if the user returns.
            userName = HelperUtils.getTrimmedText(userEmailId);
            userEmailId.setText("");
            Intent intent = new Intent(activity, ResetPasswordStepTwo.class);
            Bundle bundle = new Bundle();
            bundle.putString("userEmail", userName);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else if (statusCode == 400 || statusCode == 401) {
            // The error body in response is expected as {"modelState": {...}}. Messages are looked
            // up first under the empty key, then under "model.Email". Each array entry gets its
            // own alert.
            try {
                // For example, {"modelState":{"":["Invalid user"]}} produces one alert, "Invalid
                // user". If the "" key is absent, getJSONArray throws and control moves to the
                // catch.
                JSONObject jObject = new JSONObject(response);
                JSONObject jModelState = jObject.getJSONObject("modelState");
                JSONArray jmessage = jModelState.getJSONArray("");
                for (int i = 0; i < jmessage.length(); i++) {
                    CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), ResetPasswordStepOneFragment.FEATURE_NAME, jmessage.get(i).toString());
                }
            } catch (JSONException e) {
                // Reached when the first lookup throws, including when response is not JSON at all.
                // Any failure here is swallowed, so the generic alert below is always shown on
                // this path, after any field messages.
                try {
                    JSONObject jObject = new JSONObject(response);
                    JSONObject jModelState = jObject.getJSONObject("modelState");
                    JSONArray jmessage = jModelState.getJSONArray("model.Email");
                    for (int i = 0; i < jmessage.length(); i++) {
                        CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), ResetPasswordStepOneFragment.FEATURE_NAME, jmessage.get(i).toString());
                    }
                } catch (Exception ex) {
                    // ignore
                }

                CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), ResetPasswordStepOneFragment.FEATURE_NAME, "The user either does not exist or is not confirmed.");

            }

        } else if (statusCode == 0) {
            // A status of 0 is treated as the request never reaching the server.
            CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), ResetPasswordStepOneFragment.FEATURE_NAME, "Couldn't establish internet connection.");

        } else {
            // For example, a 500 passes "Error Code : ", 500, " " and the fixed message to the
            // helper in that order.
            jsonMessage = HelperUtils.concatStringIntStringString("Error Code : ", statusCode, " ", " Unknown Error. Contact Administrator. ");
            CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), ResetPasswordStepOneFragment.FEATURE_NAME, jsonMessage);


        }
    }
}
