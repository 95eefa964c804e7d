/*
 * Shows a list of pay-in slips received through the launching Intent, lets the user reorder it by
 * deposit date or by amount, and opens a details screen for a tapped slip. onCreate binds the
 * views, wires the listeners, reads the list from the extras under RESULT_LIST and picks either
 * the list layout or the empty layout; onResume rebuilds the adapter each time the screen comes
 * back. Tapping a row stores its bank account and bank name in fields and sends a request through
 * ServerAPIWrapper. The reply arrives in onTaskCompleted, which parses it with Gson and starts
 * MyDepositSlipDetailsActivity with the parsed object and the stored fields. The inner comparators
 * sort mdsResultList in place before the existing adapter is reattached.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.MyDepositSlipsAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.MyDepositSlipPayInSlip;
import com.solvavel.ecollectCF.pojo.PayInSlipSearchResultObject;
import com.solvavel.ecollectCF.pojo.ViewDepositPojo;
import com.solvavel.encollect_demo.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import unnamed.HelperUtils;

@SuppressLint("ClickableViewAccessibility")
public class MyDepositSlipResultActivity extends Activity implements OnTaskCompleted {

    /**
     * List read from the Intent extras; stays null if the extras are missing or the read throws,
     * and is reordered in place by the header taps.
     */
    private ArrayList<MyDepositSlipPayInSlip> mdsResultList;
    private PayInSlipSearchResultObject payInslipresult;
    /**
     * Also used as the extra key under which the parsed ViewDepositPojo is handed to the details
     * screen.
     */
    public static final String Form = "My Pay-in Slip Result Activity";

    /**
     * Title of the alert shown when the bank logo is tapped while offline.
     */
    private final String TAG_FEACHER = "Search Pay-in Slips";
    /**
     * Key under which the launching Intent must put the serializable slip list.
     */
    public static final String RESULT_LIST = "resultList";
    private ListView mdsResultsListView;
    public MyDepositSlipsAdapter adapter;

    private Button dashboard, back, reset, next, save;
    private ToggleButton logOut;
    private ImageView myBankLogo;
    private LinearLayout mdsLayout, noMdsLayout;
    private TextView instrumentText, amountText;
    /**
     * Sort direction toggles: while a flag is false the next header tap sorts ascending and sets
     * it, and the tap after that sorts descending and clears it; both start false.
     */
    private boolean datebool = false;
    private boolean amtbool;

    /**
     * Set on each row tap and read when the server reply arrives, so they always hold the values
     * of the most recently tapped row.
     */
    private String depBankAccStr, depBankNameStr;
    /**
     * Builds a new adapter around the given list and attaches it, replacing any earlier adapter;
     * called from setLayout and from onResume.
     */
    private void displayListHelper(ArrayList<MyDepositSlipPayInSlip> result) {

        adapter = new MyDepositSlipsAdapter(getApplicationContext(), result);
        mdsResultsListView.setAdapter(adapter);

    }

    /**
     * Must run after setContentView, since every lookup here searches the inflated layout.
     */
    private void initializeDisplayElements() {
        mdsResultsListView = (ListView) findViewById(R.id.mdsListView);
        back = (Button) findViewById(R.id.backbutton);
        save = (Button) findViewById(R.id.savebtn);
        dashboard = (Button) findViewById(R.id.homebutton);
        reset = (Button) findViewById(R.id.resetbtn);
        next = (Button) findViewById(R.id.nextbtn);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, this);
        mdsLayout = (LinearLayout) findViewById(R.id.DepositSlipsLayout);
        noMdsLayout = (LinearLayout) findViewById(R.id.noDepositSlipsLayout);

        instrumentText = (TextView) findViewById(R.id.dateOfMyDepText);
        amountText = (TextView) findViewById(R.id.mydepAmountText);
        // Next, save and reset are shown at half opacity and get no listeners in this class.
        next.setAlpha(0.5f);
        save.setAlpha(0.5f);
        reset.setAlpha(0.5f);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setActionToViews() {

        // On press the list asks its parent to stop intercepting, so an enclosing scroller cannot
        // take the gesture; on release interception is allowed again. The event is then passed to
        // the list's own onTouchEvent so scrolling and item clicks keep working.
        mdsResultsListView.setOnTouchListener(new ListView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow ScrollView to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Handle ListView touch events.
                v.onTouchEvent(event);
                // Returning true marks every event as consumed after the list has handled it.
                return true;
            }
        });

        mdsResultsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                view.setBackgroundColor(Color.parseColor("#FFA500"));
                // The item comes from the adapter, so it reflects any sort applied earlier.
                MyDepositSlipPayInSlip obj = (MyDepositSlipPayInSlip) parent.getItemAtPosition(position);
                depBankAccStr = obj.getBankAccountNo();
                depBankNameStr = obj.getBankName();
                // The reply is handled in onTaskCompleted, which recognises it by VIEW_SLIP_API in
                // the url.
                ServerAPIWrapper.getDepositViewList(MyDepositSlipResultActivity.this, obj.getId());
            }
        });

        // Press dims the button to 0.6 and release restores it and goes back; other actions, such
        // as move, return false.
        back.setOnTouchListener(new Button.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP: {
                        back.setAlpha(1);
                        onBackPressed();
                        return true;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        back.setAlpha(0.6f);
                        return true;
                    }
                }
                return false;
            }
        });

        // Tapping the date header alternates between ascending and descending deposit-date order,
        // starting with ascending.
        instrumentText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!datebool) {
                    try {

                        datebool = true;
                        // An exception from the comparator is caught and printed, but the
                        // direction flag has already flipped, so the next tap still takes the
                        // other branch.
                        Collections.sort(mdsResultList, new ptpComparatorbyptpDateAsc());

                        // Reattaching the same adapter makes the list redraw in the new order.
                        mdsResultsListView.setAdapter(adapter);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        datebool = false;
                        Collections.sort(mdsResultList, new ptpComparatorbyptpDatedesc());
                        mdsResultsListView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Tapping the amount header alternates between ascending and descending amount order,
        // starting with ascending.
        amountText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!amtbool) {
                    try {
                        amtbool = true;
                        Collections.sort(mdsResultList, new ptpComparatorbyamountasc());
                        mdsResultsListView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        amtbool = false;
                        Collections.sort(mdsResultList, new ptpBktComparatorbyamountdesc_1());
                        mdsResultsListView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Logout is delegated entirely to CommonHelper.
        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonHelper.logout(MyDepositSlipResultActivity.this);
            }
        });

        // On release, opens MYBANK_URL with an ACTION_VIEW Intent when CommonHelper reports a
        // connection, and otherwise shows an alert titled with TAG_FEACHER.
        myBankLogo.setOnTouchListener(new Button.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha(1);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent bankIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
                            startActivity(bankIntent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEACHER,
                                    "Need internet connection to complete this action.");
                        }
                        return true;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    }
                }
                return false;
            }
        });

        // On release, starts Home, then moves the task to the back and finishes this screen, so it
        // is not left on the back stack.
        dashboard.setOnTouchListener(new Button.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP: {
                        dashboard.setAlpha(1);
                        Intent intent = new Intent(MyDepositSlipResultActivity.this, Home.class);
                        startActivity(intent);
                        // With false this only takes effect when this activity is the root of its
                        // task; otherwise the call does nothing.
                        moveTaskToBack(false);
                        finish();
                        return true;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        dashboard.setAlpha(0.6f);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * A non-empty list shows the list layout and gets an adapter; an empty list shows the empty
     * layout, and a null list throws inside the try and also ends in the empty layout.
     */
    private void setLayout() {
        try {
            if (mdsResultList.size() > 0) {
                noMdsLayout.setVisibility(View.GONE);
                mdsLayout.setVisibility(View.VISIBLE);
                displayListHelper(mdsResultList);
            } else {

                noMdsLayout.setVisibility(View.VISIBLE);
                mdsLayout.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            noMdsLayout.setVisibility(View.VISIBLE);
            mdsLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate and setContentView so the layout inflates with
        // it.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_deposit_slip_results);
        // Installs a VM policy built with no checks enabled, replacing any VM policy set earlier
        // in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Keeps this activity in a static field of EcollectHelper.
        EcollectHelper.currentActivityName = this;

        initializeDisplayElements();
        setActionToViews();

        // Missing extras cause an exception that is caught and logged, leaving mdsResultList null.
        try {
            Bundle bundle = getIntent().getExtras();
            mdsResultList = (ArrayList<MyDepositSlipPayInSlip>) bundle.getSerializable(RESULT_LIST);
        } catch (Exception ex) {
            HelperUtils.concatException("error while extracting data from bundle", ex);
        }

        setLayout();
    }

    @Override
    public void onUserInteraction(){
    }

    @Override
    public void onPause() {
        super.onPause();
        // Starts a shared counter from EcollectHelper each time the screen pauses.
        EcollectHelper.ONPAUSE_COUNTER.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first display the adapter is created a
        // second time here.
        displayListHelper(mdsResultList);

        // Starts a different shared counter each time the screen resumes.
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onTaskCompleted(String url, String response, int statusCode) {
        // Only responses to the view-slip request are handled; any other url is ignored.
        if (url.contains(EcollectConstants.VIEW_SLIP_API)) {
            // A status of 0 is treated as no connection.
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), " ",
                        "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                // A parse or Intent error is caught and printed, and then no details screen opens.
                try {
                    ViewDepositPojo viewSlip = new ViewDepositPojo();
                    viewSlip = new Gson().fromJson(response, ViewDepositPojo.class);
                    Intent intent = new Intent(MyDepositSlipResultActivity.this, MyDepositSlipDetailsActivity.class);
                    // Besides the parsed slip, the account number and bank name come from the row
                    // tapped most recently.
                    intent.putExtra(Form, viewSlip);
                    intent.putExtra("accNumber", depBankAccStr);
                    intent.putExtra("bankName", depBankNameStr);

                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (statusCode == 401) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), " ",
                        "Access Denied. Un-Authorized user.");
            } else {
                // Any other status is shown inside the message, for example 500 gives "500 Unknown
                // Error. Contact Administrator.".
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), " ",
                        statusCode + " Unknown Error. Contact Administrator. ");
            }
        }
    }

    /**
     * Orders slips newest first by parsing dateOfDeposit. If both slips have a date, the result is
     * date2.compareTo(date1), so when slip 1 is earlier the result is positive and slip 1 sorts
     * after slip 2. A dated slip against an empty one gives -1, and a null or empty slip against a
     * dated one gives 1, so undated slips sort last.
     */
    public class ptpComparatorbyptpDatedesc implements Comparator<MyDepositSlipPayInSlip> {

        @Override
        public int compare(MyDepositSlipPayInSlip inslipone, MyDepositSlipPayInSlip inslile2) {
            int i = -1;
            // A new formatter is made for each comparison. The pattern has no zone, so times are
            // read in the default zone, and parse stops after the seconds field, so a value with a
            // fraction or zone suffix still parses.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            String slip1 = inslipone.getDateOfDeposit();
            String slip2 = inslile2.getDateOfDeposit();
            try {
                if (slip1 != null && !slip1.equalsIgnoreCase("")) {
                    if (!slip2.equalsIgnoreCase("")) {
                        if (slip2.equalsIgnoreCase("") && slip1.equalsIgnoreCase("")) {
                            i = 0;
                        } else {
                            Date date1 = inputFormat.parse(slip1);
                            Date date2 = inputFormat.parse(slip2);
                            i = date2.compareTo(date1);
                        }
                    } else if (!slip1.equalsIgnoreCase("")) {
                        i = -1;
                    } else {
                        i = 0;
                    }

                } else {
                    if (!slip2.equalsIgnoreCase("")) {
                        i = 1;
                    } else {
                        i = 0;
                    }

                }
            } catch (ParseException e) {
                e.printStackTrace();
                // If either date fails to parse, the raw strings are compared in reverse, matching
                // the newest-first direction.
                return i = slip2.compareTo(slip1);
            }
            return i;
        }
    }

    /**
     * Same rules as the descending comparator, but with date1.compareTo(date2), so dated slips run
     * oldest first and undated slips still sort last.
     */
    public class ptpComparatorbyptpDateAsc implements Comparator<MyDepositSlipPayInSlip> {

        @Override
        public int compare(MyDepositSlipPayInSlip inslipone, MyDepositSlipPayInSlip inslile2) {
            int i = -1;
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            String slip1 = inslipone.getDateOfDeposit();
            String slip2 = inslile2.getDateOfDeposit();
            try {
                if (slip1 != null && !slip1.equalsIgnoreCase("")) {
                    if (!slip2.equalsIgnoreCase("")) {
                        if (slip2.equalsIgnoreCase("") && slip1.equalsIgnoreCase("")) {
                            i = 0;
                        } else {
                            Date date1 = inputFormat.parse(slip1);
                            Date date2 = inputFormat.parse(slip2);
                            i = date1.compareTo(date2);
                        }
                    } else if (!slip1.equalsIgnoreCase("")) {
                        i = -1;
                    } else {
                        i = 0;
                    }

                } else {
                    if (!slip2.equalsIgnoreCase("")) {
                        i = 1;
                    } else {
                        i = 0;
                    }

                }
            } catch (ParseException e) {
                e.printStackTrace();
                // On a parse failure the raw strings are compared directly, which follows the
                // pattern order when both strings use it.
                return i = slip1.compareTo(slip2);
            }
            return i;
        }
    }

    /**
     * Orders by amount, largest first, by reversing the boxed Double comparison; for amounts 500.0
     * and 1200.0 the result is positive, so 1200.0 comes first.
     */
    public class ptpBktComparatorbyamountdesc_1 implements Comparator<MyDepositSlipPayInSlip> {

        @Override
        public int compare(MyDepositSlipPayInSlip p1, MyDepositSlipPayInSlip p2) {
            Double roll1 = p1.getAmount();
            Double roll2 = p2.getAmount();
            return roll2.compareTo(roll1);
        }

    }

    /**
     * Orders by amount, smallest first, using Double.compareTo, which places NaN after every other
     * value.
     */
    public class ptpComparatorbyamountasc implements Comparator<MyDepositSlipPayInSlip> {

        @Override
        public int compare(MyDepositSlipPayInSlip p1, MyDepositSlipPayInSlip p2) {
            Double roll1 = p1.getAmount();
            Double roll2 = p2.getAmount();
            return roll1.compareTo(roll2);
        }
    }

}
