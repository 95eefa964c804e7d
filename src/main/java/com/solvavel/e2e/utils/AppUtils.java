package com.solvavel.e2e.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.encollect_demo.R;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Screen helpers that follow the tenant's configuration stored at login (APP_THEME and Applogo in
 * the default preferences), and the body of the lead status update.
 */
public class AppUtils {

    private static final String APP_THEME = "APP_THEME";
    private static final String APP_LOGO = "Applogo";

    /**
     * The style named by the stored theme, or the app's default theme when none is stored or no
     * style has that name.
     */
    public static int getTheme(Context context) {
        String themeName = PreferenceManager.getDefaultSharedPreferences(context).getString(APP_THEME, "");
        if (!TextUtils.isEmpty(themeName)) {
            int id = context.getResources().getIdentifier(themeName.trim(), "style", context.getPackageName());
            if (id != 0) return id;
        }
        return R.style.AppTheme;
    }

    /**
     * True when the configuration sent a theme.
     */
    public static boolean isTheme(Context context) {
        return !TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(context).getString(APP_THEME, ""));
    }

    /**
     * Shows the company logo sent with the configuration (Base64 image data); without one the
     * view keeps its own image.
     */
    public static void loadBankLogo(ImageView imageView, Context context) {
        if (imageView == null) return;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String logo = prefs.getString(APP_LOGO, "");
        if (TextUtils.isEmpty(logo)) return;
        try {
            String data = logo.contains(",") ? logo.substring(logo.indexOf(',') + 1) : logo;
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the current date and time into the screen's footer.
     */
    public static void setDateandTime(TextView textView, Context context) {
        if (textView == null) return;
        textView.setText(new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH).format(new Date()));
    }

    /**
     * Body of the lead status update: the new status of the lead in the given workflow.
     */
    public static String createJsonForUpdateLeadStatus(String status, String leadId, String workflowName) {
        return createJsonForUpdateLeadStatus(status, "", "", "", "", leadId, workflowName);
    }

    /**
     * Body of the lead status update with the remarks, reason, date and user of the change.
     */
    public static String createJsonForUpdateLeadStatus(String status, String remarks, String reason, String date,
                                                       String userId, String leadId, String workflowName) {
        JSONObject object = new JSONObject();
        try {
            object.put("applicationStatus", status);
            object.put("leadId", leadId);
            object.put("WorkFlowName", workflowName);
            if (!TextUtils.isEmpty(remarks)) object.put("Remarks", remarks);
            if (!TextUtils.isEmpty(reason)) object.put("Reason", reason);
            if (!TextUtils.isEmpty(date)) object.put("StatusDate", date);
            if (!TextUtils.isEmpty(userId)) object.put("UserId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
