/*
 * Login tab of the Login screen: validates the user name and password and asks the server for a
 * login OTP, with this fragment as the callback. onAttach binds GPSService2 through the
 * application context and onDestroy unbinds it, with the bound flag deciding whether that is
 * needed. On a 200 answer, onTaskCompleted copies the service's last known position into the
 * static latitude and longitude. It then starts ResetPasswordStepTwo with the credentials and that
 * position. The static position is also read at logout by CommonHelper.logout.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.service.GPSService2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login tab of the Login screen: takes the user name and password, asks the server for the login
 * OTP and hands over to ResetPasswordStepTwo (with fromWhere set), which completes the login.
 * Holds the GPS service and the device description that the other screens read.
 */
public class LoginFragment extends Fragment implements OnTaskCompleted {

    public static final String FEATURE_NAME = "Login";
    /**
     * Static and null until onServiceConnected runs, which is why onTaskCompleted checks it before
     * asking for a location.
     */
    public static GPSService2 mGpsService;
    /**
     * Start at 0 and keep the last fix found; when no location is available, the previous values
     * (or 0) are sent and used at logout.
     */
    public static double latitude, longitude;
    /**
     * Evaluated once when the class loads: manufacturer, model and Android release joined by
     * spaces.
     */
    public static String deviceInfo = Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE;

    private Activity activity;
    private EditText userName, password;
    private TextView userNameLable, passwordLable;
    /**
     * Starts as the result of bindService and is set true again on connection; onDestroy unbinds
     * only when it is true.
     */
    private boolean bound;

    public LoginFragment() {
        // Required empty public constructor
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            mGpsService = ((GPSService2.GPSLocalBinder) service).getService();
            bound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // the binding stays registered until unbindService is called
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is an Activity; the cast throws for any other context.
        this.activity = (Activity) context;
        // Bound through the application context, so onDestroy must unbind through that same
        // context; BIND_AUTO_CREATE starts the service if it is not running.
        bound = activity.getApplicationContext().bindService(new Intent(activity, GPSService2.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_fragment, container, false);
        userName = (EditText) view.findViewById(R.id.userName);
        password = (EditText) view.findViewById(R.id.password);
        userNameLable = (TextView) view.findViewById(R.id.userNameLable);
        passwordLable = (TextView) view.findViewById(R.id.passwordLable);
        ((Button) view.findViewById(R.id.loginbtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        ((Button) view.findViewById(R.id.registerbtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, RegistrationActivity.class));
            }
        });
        return view;
    }

    private void login() {
        CommonHelper.hideKeyboard(activity);
        String name = userName.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces count as part of it.
        String pass = password.getText().toString();
        // Both labels are coloured before the checks, so two empty fields are both marked red
        // while the alert names only the first.
        userNameLable.setTextColor(name.isEmpty() ? Color.RED : Color.BLACK);
        passwordLable.setTextColor(pass.isEmpty() ? Color.RED : Color.BLACK);
        if (name.isEmpty()) {
            CommonHelper.focusEditText(userName);
            CommonHelper.showCustomAlert(activity, getLayoutInflater(), FEATURE_NAME, "Enter user name");
        } else if (pass.isEmpty()) {
            CommonHelper.focusEditText(password);
            CommonHelper.showCustomAlert(activity, getLayoutInflater(), FEATURE_NAME, "Enter password");
        } else if (!CommonHelper.isOnline(activity)) {
            CommonHelper.showCustomAlert(activity, getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
        } else {
            JSONObject obj = new JSONObject();
            try {
                obj.put("emailid", name);
                obj.put("password", pass);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ServerAPIWrapper.authenticateLoginOtp(this, obj.toString(), activity);
        }
    }

    @Override
    public void onTaskCompleted(String url, String result, int statusCode) {
        // An exact match, unlike the contains check used elsewhere; any other URL delivered to
        // this callback is ignored.
        if (!EcollectConstants.LOGIN_OTP.equals(url)) {
            return;
        }
        if (statusCode == 200) {
            Location location = mGpsService == null ? null : mGpsService.getLastKnownLocation();
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
            Intent intent = new Intent(activity, ResetPasswordStepTwo.class);
            // The fields are read again when the answer arrives, so the values passed on are the
            // ones on screen at that moment.
            intent.putExtra("userEmail", userName.getText().toString().trim());
            intent.putExtra("password", password.getText().toString());
            intent.putExtra("fromWhere", FEATURE_NAME);
            intent.putExtra("lat", latitude);
            intent.putExtra("long", longitude);
            activity.startActivity(intent);
        } else {
            String message = "Login failed";
            try {
                JSONObject error = new JSONObject(result);
                // The message is taken from "error_description" first, then "message", else "Login
                // failed"; for example, {"error_description":"invalid_username_or_password"} is
                // shown as "Invalid user name and password combination.".
                message = error.optString("error_description", error.optString("message", message));
                if (message.equalsIgnoreCase("invalid_username_or_password")) {
                    message = "Invalid user name and password combination.";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            CommonHelper.showCustomAlert(activity, getLayoutInflater(), FEATURE_NAME, message);
        }
    }

    @Override
    public void onDestroy() {
        if (bound) {
            activity.getApplicationContext().unbindService(mConnection);
            bound = false;
        }
        super.onDestroy();
    }
}
