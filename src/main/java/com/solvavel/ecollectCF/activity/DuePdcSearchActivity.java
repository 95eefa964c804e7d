/*
 * Collects a from-date and a to-date for a due PDC search and, once they pass its checks, opens
 * DuePdcSearchResultActivity with both converted dates. Touching either date field opens a
 * DatePickerDialog on today's date that writes the chosen day, month and year back into that field
 * and replaces the shared calendar field. On submit, validateemptyfields converts both texts into
 * fromDateVal and toDateVal. Then validate compares those values with the calendar field's month
 * and sets dateDiff, which the submit handler reads to choose between launching the search and
 * showing an alert. The remaining touch handlers go to Home, open the bank URL when online, or log
 * out.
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

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.encollect_demo.R;

import java.util.Calendar;

import unnamed.HelperUtils;

/**
 * This class is for Date based PDC search due PDCs for fetching on that given date.
 */

public class DuePdcSearchActivity extends Activity {

    /**
     * Converted form of the toDate text, refilled by validateemptyfields on each submit, then read
     * by validate and sent as the "toDate" extra; it is blanked when a conversion throws.
     */
    public String toDateVal = "";
    /**
     * Converted from-date, filled and read the same way as toDateVal and sent as the "fromDate"
     * extra.
     */
    public String fromDateVal = "";

    private Button backBtn, homeBtn, nextBtn, resetBtn, saveBtn, submitBtn;
    private ToggleButton logOut;
    private ImageView myBankLogo;
    private EditText fromDate, toDate;
    /**
     * Today's year, month and day, read again whenever a picker opens; fromDay seeds the from
     * picker and day the to picker, and they serve only as the dialog's starting date.
     */
    private int year;
    private int month;
    private int day, fromDay;
    /**
     * Null until either picker opens; after that it is the Calendar created by the last opened
     * picker, whose month validate checks against.
     */
    private Calendar calendar;
    /**
     * Set by validate when the to-day exceeds the from-day by more than 3 and cleared otherwise;
     * while true, the submit handler shows the span alert instead of searching.
     */
    private boolean dateDiff;
    private TextView labelname;
    private String FEATURENAME;

    public DuePdcSearchActivity() {
        // FEATURENAME titles the required-date, month and network alerts, while the span alert
        // uses its own "DUE-PDC" title.
        FEATURENAME = "DUE PDC";
        dateDiff = false;
    }

    private void initialiseViews() {
        fromDate = findViewById(R.id.fromdate_duepdcET);
        toDate = findViewById(R.id.todate_duepdc);
        submitBtn = findViewById(R.id.pdc_submitBtn);
        logOut = findViewById(R.id.issuereceiptlogout);
        backBtn = findViewById(R.id.backbutton);
        homeBtn = findViewById(R.id.homebutton);
        nextBtn = findViewById(R.id.nextbtn);
        resetBtn = findViewById(R.id.resetbtn);
        saveBtn = findViewById(R.id.savebtn);

        // Bank Logo image view
        myBankLogo = findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, this);

        labelname = findViewById(R.id.ptplabel);

        nextBtn.setAlpha(0.5f);
        saveBtn.setAlpha(0.5f);
        resetBtn.setAlpha(0.5f);

    }

    /**
     * builderOf starts the text from the unpadded day and a dash, then the month name indexed by
     * the 0-based selectedMonth (0 gives Jan, 11 gives Dec), a dash and the year are appended, and
     * the result goes into fromDate.
     */
    private DatePickerDialog.OnDateSetListener fromdatePickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {

            String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
                    "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

            fromDate.setText(HelperUtils.builderOf("", selectedDay, "-")
                    .append(monthNames[selectedMonth]).append("-")
                    .append(selectedYear).toString());


        }
    };

    /**
     * Same layout as the from listener, written into toDate.
     */
    private DatePickerDialog.OnDateSetListener todatePickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {

            String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
                    "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

            toDate.setText(HelperUtils.builderOf("", selectedDay, "-")
                    .append(monthNames[selectedMonth]).append("-")
                    .append(selectedYear).toString());


        }
    };

    /**
     * Opens the picker on today's date and keeps the Calendar in the calendar field, which validate later
     * uses for the month check.
     */
    public void fromDatePickerTapped(View v) {
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        fromDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Sets the calendar to the date just read from it, so it still holds today; the dialog
        // then opens on year, month and fromDay.
        calendar.set(year, month, fromDay);
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(
                this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(
                            DatePicker datePicker,
                            int selectedYear,
                            int selectedMonth,
                            int selectedDay) {
                        // DatePicker reports 0-based months, so March arrives as 2 and is shifted
                        // to 3. Days and months below 10 get "0" joined in front through
                        // concatStringInt, so 3 is passed as 03. The padded day with a dash, the
                        // padded month, a dash and the year go to setTextFromBuilder together with
                        // fromDate.
                        selectedMonth = selectedMonth + 1;
                        HelperUtils.setTextFromBuilder(new StringBuilder().
                                append((selectedDay < 10) ? HelperUtils.concatStringInt("0", selectedDay) : (selectedDay)).append("-"),
                                (selectedMonth < 10) ? HelperUtils.concatStringInt("0", (selectedMonth)) : selectedMonth, "-",
                                selectedYear, fromDate);
                    }
                },
                year,
                month,
                fromDay);
        mDatePickerDialog.show();

    }

    /**
     * Same as fromDatePickerTapped, but it writes into toDate and also replaces the calendar field.
     */
    public void toDatePickerTapped() {
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.set(year, month, day);
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(
                this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(
                            DatePicker datePicker,
                            int selectedYear,
                            int selectedMonth,
                            int selectedDay) {
                        // Same month shift and padding as the from picker, but the result goes to
                        // toDate.
                        selectedMonth = selectedMonth + 1;
                        HelperUtils.setTextFromBuilder(new StringBuilder().
                                        append((selectedDay < 10) ? HelperUtils.concatStringInt("0", selectedDay) : (selectedDay)).append
                                        ("-"),
                                (selectedMonth < 10) ? HelperUtils.concatStringInt("0", (selectedMonth)) : selectedMonth, "-",
                                selectedYear, toDate);
                    }
                },
                year,
                month,
                day);

        mDatePickerDialog.show();

    }

    private void setClickListener() {
        // Each handler here dims its view to 0.6 on ACTION_DOWN, then restores full opacity and
        // acts on ACTION_UP. Returning true consumes both events, so the view's own touch
        // handling, such as the EditText's, does not run for them. Any other action returns false
        // and is left to the view.
        fromDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                switch (action) {

                    case MotionEvent.ACTION_UP: {
                        fromDate.setAlpha(1f);
                        fromDatePickerTapped(v);
                        return true;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        fromDate.setAlpha(0.6f);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        toDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                switch (action) {

                    case MotionEvent.ACTION_UP: {
                        toDate.setAlpha(1f);
                        toDatePickerTapped();
                        return true;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        toDate.setAlpha(0.6f);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });

        submitBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                switch (action) {

                    case MotionEvent.ACTION_UP: {
                        submitBtn.setAlpha(1f);
                        // Order matters here: validateemptyfields refills fromDateVal and
                        // toDateVal, which validate then reads, and validate sets the dateDiff
                        // tested next. A failed or empty conversion gives the required-date alert.
                        // A month mismatch or parse failure gives the current-month alert. A span
                        // over 3 days gives the DUE-PDC alert.
                        if (validateemptyfields()) {
                            if (validate()) {
                                if (!dateDiff) {
                                    // The result screen receives the converted values under the
                                    // keys fromDate and toDate.
                                    Bundle bundle = new Bundle();
                                    Intent intent = new Intent(DuePdcSearchActivity.this, DuePdcSearchResultActivity.class);
                                    bundle.putString("fromDate", fromDateVal);
                                    bundle.putString("toDate", toDateVal);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else {
                                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "DUE-PDC", "The difference between PDC from date and to date cannot be more than 3 days.");
                                }
                            } else {
                                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Please enter valid current month date.");
                            }
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "PDC Date is required");
                        }
                        return true;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        submitBtn.setAlpha(0.6f);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CommonHelper.logout(DuePdcSearchActivity.this);
            }
        });
        backBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                switch (action) {

                    case MotionEvent.ACTION_UP: {
                        backBtn.setAlpha(1f);
                        // Back starts Home as a new activity without finishing this one, just as
                        // the home button does.
                        Intent intent_login = new Intent(DuePdcSearchActivity.this, Home.class);
                        startActivity(intent_login);
                        return true;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        backBtn.setAlpha(0.6f);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });

        homeBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                switch (action) {

                    case MotionEvent.ACTION_UP: {
                        homeBtn.setAlpha(1f);
                        Intent intent = new Intent(DuePdcSearchActivity.this, Home.class);
                        startActivity(intent);
                        return true;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        homeBtn.setAlpha(0.6f);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });

        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                switch (action) {

                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha(1f);
                        // The URL is opened with ACTION_VIEW only when CommonHelper.isOnline
                        // reports a connection; otherwise an alert is shown.
                        if (CommonHelper.isOnline(getApplicationContext())) {

                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
                            startActivity(intent);

                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Need internet connection to complete this action.");

                        }
                        return true;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });

    }

    /**
     * Checks that both converted dates fall in the month of the calendar last read when a picker
     * opened, or the current month when none was, and records in dateDiff whether the day span
     * exceeds 3. Any exception makes the check fail with dateDiff cleared; this includes a value
     * with fewer than three parts, or a non-numeric day.
     */
    private boolean validate() {
        try {
            // Calendar months are 0-based, hence the +1 below. In March mMonth is 2, so the second
            // part of each converted (yyyy-MM-dd) value must equal "03".
            int mMonth = (calendar != null ? calendar : Calendar.getInstance()).get(Calendar.MONTH);
            // Index 1 is the month and index 2 the day, matching the yyyy-MM-dd layout noted
            // above.
            String[] fromSplit = fromDateVal.split("-");
            String[] toSplit = toDateVal.split("-");
            if (!((fromSplit[1].equalsIgnoreCase(String.format("%02d", mMonth + 1))) && (toSplit[1].equalsIgnoreCase(String.format("%02d", mMonth + 1))))) {
                return false;
            }

            int fromD = Integer.valueOf(fromSplit[2]);
            int toD = Integer.valueOf(toSplit[2]);

            // With from day 05 and to day 09 the span is 4, so dateDiff becomes true. From 05 to
            // 08 gives 3, which is allowed.
            if ((toD - fromD) > 3) {
                dateDiff = true;
            } else dateDiff = false;


        } catch (Exception e) {
            e.printStackTrace();
            dateDiff = false;
            return false;
        }

        return true;
    }

    /**
     * Converts both field texts through converDateFormat1 into toDateVal and fromDateVal, and
     * reports whether both results are non-null and non-empty. If either conversion throws, both
     * values are blanked, so the check fails even when the other one converted.
     */
    private boolean validateemptyfields() {
        try {
            toDateVal = IssueReceiptHelper.converDateFormat1(toDate.getText().toString());
            fromDateVal = IssueReceiptHelper.converDateFormat1(fromDate.getText().toString());
        } catch (Exception e) {
            toDateVal = "";
            fromDateVal = "";
        }

        if (toDateVal == null || toDateVal.equals("") || fromDateVal == null || fromDateVal.equals("")) {
            return false;
        } else
            return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before the layout is inflated by setContentView, so the views are built
        // with it.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_due_pdc);
        // Publishes this instance in a static field of EcollectHelper.
        EcollectHelper.currentActivityName = this;

        // Installs a VM policy built with no detections enabled, which replaces whatever VM policy
        // the process had before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Views must be looked up before setClickListener runs, because it dereferences them;
        // labelname is likewise only available after initialiseViews.
        initialiseViews();
        setClickListener();
        labelname.setText("PDC Date");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Starts the EcollectHelper pause counter each time the activity leaves the foreground.
        EcollectHelper.ONPAUSE_COUNTER.start();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the EcollectHelper COUNTER_CLASS counter each time the activity returns to the
        // foreground.
        EcollectHelper.COUNTER_CLASS.start();
    }
}
