package com.solvavel.commons.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.pojo.User;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers shared by every screen: the app's alert messages, network and camera checks, keyboard
 * and focus handling, and the logout that every screen's logout button calls. Serializable
 * because screens hand an instance to the camera screen as the "logout" extra.
 */
public class CommonHelper implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The login screen (by name: it is the app's entry screen and depends on most of the app). */
    private static final String LOGIN_ACTIVITY = "com.solvavel.e2e.activity.converts.Login";

    /**
     * Shows an error message as the app's alert toast: the title (the feature or screen name)
     * above the message.
     */
    public static void showCustomAlert(Context context, LayoutInflater inflater, String title, String message) {
        showAlert(context, inflater, title, message, R.color.red);
    }

    /**
     * Shows a success message, the same way as showCustomAlert with the success colour.
     */
    public static void showCustomAlertSuccess(Context context, LayoutInflater inflater, String title, String message) {
        showAlert(context, inflater, title, message, R.color.success_green);
    }

    /**
     * Shows the confirmation of a submitted request (deposit or application number).
     */
    public static void showCustomAlert_createdeposit(Context context, LayoutInflater inflater, String title, String message) {
        showAlert(context, inflater, title, message, R.color.success_green);
    }

    private static void showAlert(Context context, LayoutInflater inflater, String title, String message, int colour) {
        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
        try {
            View layout = inflater.inflate(R.layout.custom_alert_toast, null);
            layout.setBackgroundColor(context.getResources().getColor(colour));
            ((TextView) layout.findViewById(R.id.customAlertTitle)).setText(title);
            ((TextView) layout.findViewById(R.id.customAlertMessage)).setText(message);
            toast.setView(layout);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        toast.show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * True when the active network is connected or connecting.
     */
    public static boolean isOnline(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isDeviceSupportCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * Moves the focus to the field the user has to correct, with the cursor at its end.
     */
    public static void focusEditText(View view) {
        if (view == null) return;
        view.requestFocus();
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.setSelection(editText.getText().length());
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A question dialog with a "No" button that closes it; the caller adds the positive button.
     */
    public static AlertDialog.Builder defaultDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        builder.setMessage(message).setCancelable(false).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        return builder;
    }

    /**
     * Writes the cropped image over the captured photo's file, so the file uploaded later is the
     * cropped one.
     */
    public static boolean saveCroppedBitmap(String path, Bitmap bitmap) {
        if (path == null || bitmap == null) return false;
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Ends the session: closes the day's attendance on the server with the logout time and the
     * last known position, removes the logged-in user and token from the local database and the
     * stored token details, marks the logout and returns to Login with
     * the back stack cleared.
     */
    public static void logout(Activity activity) {
        Context context = activity.getApplicationContext();
        CommonDAO dao = CommonDAO.getInstance(context);
        User user = dao.getAgentDetails();
        if (user != null) {
            JSONObject attendance = new JSONObject();
            try {
                attendance.put("LogOutLatitude", "" + LoginFragment.latitude);
                attendance.put("LogOutLongitude", "" + LoginFragment.longitude);
                attendance.put("LogOutTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                attendance.put("SessionId", user.getAccess_token());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ServerAPIWrapper.editAttendance(activity, user.getAccess_token(), attendance.toString(), null);
            dao.deleteToken(user);
        }
        context.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE).edit().clear().commit();
        context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putBoolean("logoutStatus", true).commit();
        Intent intent = new Intent().setClassName(activity, LOGIN_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
