/*
 * Lets the user pick a PTP from-date and to-date and, on submit, opens TodaysPtpActivity with both
 * dates in its extras. Each date field opens a DatePickerDialog that writes day-month-year text
 * back into the field. Submitting first runs validateemptyfields, which copies the field text into
 * fromDateVal and toDateVal through IssueReceiptHelper.converDateFormat1. Only then does it run
 * validate, which reads those converted values together with the calendar stored by the last
 * picker tap. Failed checks show an alert through CommonHelper.showCustomAlert instead of
 * navigating, while onTaskCompleted separately turns a TODAY_PTP_DETAILS response into a TodaysPTP
 * list and opens the same target activity with it.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.TodaysPTP;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.Calendar;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class PtpDateFilterActivity extends Activity implements OnTaskCompleted {
    /**
     * Filled by validateemptyfields on each submit tap and read afterwards by validate and the
     * submit handler; an empty string means the field was empty or its conversion threw.
     */
    public String toDateVal = "";
    public String fromDateVal = "";
    private static final String FEATURENAME = "PTP";
    private EditText fromDate, toDate;
    private Button submitBtn, resetBtn, saveBtn, nextBtn, backBtn, homeBtn;
    public TextView headerText;
    private int month;
    private int year;
    private int day;
    private int fromDay;
    /**
     * Null until the first picker tap, and each tap replaces it with a fresh instance for the
     * current moment. Because validate reads it, a submit before any tap throws
     * NullPointerException inside validate's try and yields false.
     */
    private Calendar calendar;
    private ImageView myBankLogo;
    private ToggleButton logOut;
    private TextView labelname, ptpLabel;
    /**
     * Assigned by validate whenever it returns true, and the submit handler reads it only right
     * after such a return, so a value left from an earlier submit never decides a later one.
     */
    private boolean dateDiff = false;
    private ArrayList<TodaysPTP> todaysPtpList;

    /**
     * Must run after setContentView, since each findViewById searches the inflated layout;
     * setClickListener and onCreate dereference the fields assigned here.
     */
    private void initialiseViews() {
        fromDate = (EditText) findViewById(R.id.fromdate_duepdcET);
        toDate = (EditText) findViewById(R.id.todate_duepdc);

        submitBtn = (Button) findViewById(R.id.pdc_submitBtn);

        headerText = (TextView) findViewById(R.id.HeaderTextview);
        ptpLabel = (TextView) findViewById(R.id.ptplabel);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, this);
    }

    private void setClickListener() {

        // Every touch listener in this method follows one pattern. ACTION_DOWN dims the view to
        // 0.6 alpha and returns true so the same view keeps receiving the gesture, ACTION_UP
        // restores full alpha and performs the action, and any other action returns false.
        // Returning true consumes the event, so the EditText's own touch handling does not run and
        // a tap only opens the picker.
        fromDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        fromDate.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        fromDate.setAlpha(1f);
                        fromDatePickerTapped(v);
                        return true;
                    }
                }
                return false;
            }
        });
        toDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        toDate.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        toDate.setAlpha(1f);
                        toDatePickerTapped();
                        return true;
                    }
                }
                return false;
            }
        });
        submitBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        submitBtn.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        submitBtn.setAlpha(1f);
                        // validateemptyfields has to run first because it fills fromDateVal and
                        // toDateVal, which validate splits.
                        if (validateemptyfields()) {

                            if (validate()) {
                                // Reading dateDiff is meaningful only here, because validate has
                                // just returned true and so has just assigned it.
                                if (!dateDiff) {

                                    // The dates go out as the converted strings, not the picker
                                    // text, under the keys fromDate and toDate.
                                    Bundle ptpDateBundle = new Bundle();
                                    Intent todayptpIntent = new Intent(PtpDateFilterActivity.this, TodaysPtpActivity.class);
                                    ptpDateBundle.putString("fromDate", fromDateVal);
                                    ptpDateBundle.putString("toDate", toDateVal);
                                    todayptpIntent.putExtras(ptpDateBundle);
                                    startActivity(todayptpIntent);

                                } else {

                                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                                            FEATURENAME, "The difference between PTP from date and to date cannot be more than 7 days.");
                                }
                            } else {
                                // validate returns false for a date outside the current month or
                                // year, a to-day before the from-day, or a parse failure, and all
                                // of these share this one message.
                                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                                        FEATURENAME, "Please enter valid current month date.");

                            }
                        } else {
                            // These branches repeat the emptiness checks on the values
                            // validateemptyfields left behind. If both fields had text but
                            // conversion threw, both values are empty and the last message shows.
                            if (!fromDateVal.equalsIgnoreCase("") && (toDateVal.equalsIgnoreCase(""))) {
                                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                                        FEATURENAME, "PTP date To is mandatory");

                            } else if (!toDateVal.equalsIgnoreCase("") && (fromDateVal.equalsIgnoreCase(""))) {
                                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                                        FEATURENAME, "PTP date From is mandatory");

                            } else if ((toDateVal.equalsIgnoreCase("")) && (fromDateVal.equalsIgnoreCase(""))) {
                                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                                        FEATURENAME, "PTP date From and To is mandatory");

                            }
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonHelper.logout(PtpDateFilterActivity.this);
            }
        });
        // Back and home behave the same way here; both start Home.
        backBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        backBtn.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        backBtn.setAlpha(1f);
                        Intent openHomepage = new Intent(PtpDateFilterActivity.this, Home.class);
                        startActivity(openHomepage);
                        return true;
                    }
                }
                return false;
            }
        });

        homeBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        homeBtn.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        homeBtn.setAlpha(1f);
                        Intent openHomepage = new Intent(PtpDateFilterActivity.this, Home.class);
                        startActivity(openHomepage);
                        return true;
                    }
                }
                return false;

            }
        });

        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha(1f);
                        // The link opens only when CommonHelper.isOnline reports a connection;
                        // otherwise an alert explains why nothing happened.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
                            startActivity(browserIntent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                                    FEATURENAME, "Need internet connection to complete this action.");
                        }
                        return true;
                    }
                }
                return false;

            }
        });

    }

    /**
     * Returns false when either date is outside the current month or the to-day comes before the
     * from-day. Otherwise it returns true, with dateDiff set when the span exceeds 7 days. If
     * parsing throws, it returns false with dateDiff false.
     */
    private boolean validate() {
        try {


            // Calendar.MONTH is zero-based, hence the +1 below. calendar is the one stored
            // by the most recent picker tap.
            int currentMonth = calendar.get(Calendar.MONTH);

            // Both converted values are split on dashes, with index 1 read as the month and index
            // 2 as the day. The year check below instead uses index 2 of the raw field text, which
            // the pickers write as day-month-year.
            String fromDate1[] = fromDateVal.split("-");
            String toDate1[] = toDateVal.split("-");
            String fromMonth = fromDate1[1];
            String toMonth = toDate1[1];
            String currentYear = String.valueOf(calendar.get(Calendar.YEAR));
            // Both raw texts must end in the year of the stored calendar, so a date in another
            // year fails even when its month matches.
            boolean sameYear = fromDate.getText().toString().split("-")[2].equals(currentYear) && toDate.getText().toString().split("-")[2].equals(currentYear);

            // The month part is compared as text against the two-digit month number. For March it
            // must read exactly "03".
            if (sameYear && fromMonth.equalsIgnoreCase(String.format("%02d", currentMonth + 1)) && toMonth.equalsIgnoreCase(String.format("%02d", currentMonth + 1))) {
                // Integer.valueOf accepts a leading zero, so a day part of "05" gives 5.
                int fromDay = Integer.valueOf(fromDate1[2]);
                int toDay = Integer.valueOf(toDate1[2]);

                if (toDay < fromDay) {
                    return false;
                }

                // The span is a plain day difference inside one month. For example, days 3 to 10
                // give 7, which passes, while days 3 to 11 give 8 and set dateDiff.
                int diff = toDay - fromDay;
                if (diff > 7) {
                    dateDiff = true;
                } else {
                    dateDiff = false;
                }
            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            dateDiff = false;
            return false;
        }
        return true;
    }

    /**
     * Refreshes both values from the field text on every call and returns true only when both end
     * up non-empty. When only one field has text, that one is still converted, which lets the
     * submit handler tell which field is missing, but the result is false. A conversion that
     * throws clears both values.
     */
    private boolean validateemptyfields() {


        try {
            if (toDate != null && fromDate != null) {
                toDateVal = toDate.getText().toString();
                fromDateVal = fromDate.getText().toString();

                if (toDateVal.equalsIgnoreCase("") || fromDateVal.equalsIgnoreCase("")) {
                    if (toDateVal.equalsIgnoreCase("") && !fromDateVal.equalsIgnoreCase("")) {
                        toDateVal = "";
                        fromDateVal = IssueReceiptHelper.converDateFormat1(fromDate.getText().toString());
                    } else if (fromDateVal.equalsIgnoreCase("") && !toDateVal.equalsIgnoreCase("")) {
                        fromDateVal = "";
                        toDateVal = IssueReceiptHelper.converDateFormat1(toDate.getText().toString());
                    } else {
                        fromDateVal = "";
                        toDateVal = "";

                    }
                } else {
                    toDateVal = IssueReceiptHelper.converDateFormat1(toDate.getText().toString());
                    fromDateVal = IssueReceiptHelper.converDateFormat1(fromDate.getText().toString());
                }
            } else {
                // Each branch empties one value, so the method returns false whenever either field
                // reference is null.
                if (toDate == null) {
                    toDateVal = "";
                } else {
                    fromDateVal = "";
                }
            }
        } catch (Exception e) {
            toDateVal = "";
            fromDateVal = "";
        }

        if (toDateVal == null || toDateVal.equals("") || fromDateVal == null || fromDateVal.equals("")) {
            return false;
        }


        return true;
    }

    /**
     * Seeds the dialog with today's date and overwrites the shared calendar, year, month and
     * fromDay fields. The calendar stored here is what validate later treats as the current month
     * and year.
     */
    public void fromDatePickerTapped(View v) {
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        fromDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(year, month, fromDay);
        DatePickerDialog datePickerDialog = new DatePickerDialog(PtpDateFilterActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // DatePicker months are zero-based, so this increment turns January's 0 into 1
                // before formatting.
                ++monthOfYear;

                // Writes day, month and year joined by dashes. For example, day 12 with
                // monthOfYear 10 after the increment writes 12-10- followed by the year, and
                // values below 10 go through HelperUtils.concatStringInt with "0".
                fromDate.setText(((dayOfMonth < 10) ? HelperUtils.concatStringInt("0", dayOfMonth) : dayOfMonth)
                        + "-" + ((monthOfYear < 10) ? HelperUtils.concatStringInt("0", monthOfYear) : monthOfYear) + "-" + year);
            }
        }, year, month, fromDay);
        datePickerDialog.show();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout is
        // built with it.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_due_pdc);
        EcollectHelper.currentActivityName = this;
        // Installs a VM policy built with no detect or penalty options, which replaces any VM
        // policy set before.
        final StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder()
                .build();
        StrictMode.setVmPolicy(policy);


        // This must precede setClickListener and the header and label updates, since they all
        // dereference the view fields it assigns.
        initialiseViews();
        headerText.setText(FEATURENAME);

        setClickListener();
        ptpLabel.setVisibility(View.VISIBLE);
        ptpLabel.setText("PTP Date");
    }

    @Override
    public void onPause() {
        super.onPause();
        EcollectHelper.ONPAUSE_COUNTER.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onTaskCompleted(String tag, String response, int code) {
        // Only callbacks whose tag contains TODAY_PTP_DETAILS are handled, and others are ignored.
        // A code of 0 is treated as no connection, 200 or 201 as success and 401 as unauthorized,
        // while any other code is shown inside an unknown-error message.
        if (tag.contains(EcollectConstants.TODAY_PTP_DETAILS)) {
            if (code == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        FEATURENAME, "Couldn't establish internet connection.");
            } else if (code == HttpsURLConnection.HTTP_OK || code == HttpsURLConnection.HTTP_CREATED) {
                try {
                    Gson gson = new Gson();
                    // The body must be a JSON array, and each element is serialised back to text
                    // and mapped onto TodaysPTP by Gson. A body that is not an array throws
                    // JSONException, which is only printed, so the user sees no alert.
                    JSONArray resultArray = new JSONArray(response);
                    todaysPtpList = new ArrayList<>();
                    for (int i = 0; i < resultArray.length(); i++) {
                        TodaysPTP ptp = new TodaysPTP();
                        JSONObject obj = resultArray.getJSONObject(i);
                        ptp = gson.fromJson(obj.toString(), TodaysPTP.class);
                        todaysPtpList.add(ptp);
                    }
                    // An empty array is reported with the same access-denied text as a 401.
                    if (todaysPtpList.isEmpty()) {

                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                                FEATURENAME, "Access Denied. Un-Authorized user.");

                    } else {
                        Intent todaysPtpActivityIntent = new Intent(this, TodaysPtpActivity.class);
                        Bundle ptpBundle = new Bundle();
                        // putParcelableArrayList only accepts a list of Parcelable elements, so
                        // TodaysPTP must implement Parcelable for this call to compile.
                        ptpBundle.putParcelableArrayList("ptplist", todaysPtpList);
                        todaysPtpActivityIntent.putExtras(ptpBundle);
                        startActivity(todaysPtpActivityIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (code == HttpsURLConnection.HTTP_UNAUTHORIZED) {

                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        FEATURENAME, "Access Denied. Un-Authorized user.");
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        FEATURENAME, HelperUtils.concatStringIntString("", code, " Unknown Error. Contact Administrator. "));

            }
        }
    }

    /**
     * Mirrors fromDatePickerTapped for the to-date field, storing today's day in day instead of
     * fromDay. It also replaces the shared calendar.
     */
    public void toDatePickerTapped() {
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(year, month, day);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                ++monthOfYear;

                // Produces the same day-month-year text as the from-date picker, which is the
                // shape validate's year check splits on.
                toDate.setText(((dayOfMonth < 10 ? HelperUtils.concatStringInt("0", dayOfMonth) : dayOfMonth))
                        + "-" + ((monthOfYear < 10 ? HelperUtils.concatStringInt("0", monthOfYear) : monthOfYear)) + "-" + year);

            }
        },
                year, month, day);
        datePickerDialog.show();
    }

    private DatePickerDialog.OnDateSetListener fromdatePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            String[] month = {"Jan", "Feb", "Mar", "Apr", "May",
                    "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            fromDate.setText(HelperUtils.newStringBuilderWithInt("", dayOfMonth, "-")
                    .append(month[monthOfYear]).append("-").append(year).toString());

        }
    };
    private DatePickerDialog.OnDateSetListener todatePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            String[] month = {"Jan", "Feb", "Mar", "Apr", "May",
                    "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            toDate.setText(HelperUtils.newStringBuilderWithInt("", dayOfMonth, "-")
                    .append(month[monthOfYear]).append("-").append(year).toString());

        }
    };

}
