/*
 * Shows credit bureau records as swipeable pages in a ViewPager backed by CreditBureauAdapter,
 * opening on the page index sent by CreditBureauDetailsActivity. onCreate wires the header
 * controls, builds the adapter, reads the page and the AccountDetails from the intent, and writes
 * the account as JSON into the "AccountDetailsPref" shared preferences before attaching the
 * adapter. The page is then set again once the pager has its adapter. Header controls behave as on
 * the list screen: bank site link when online, logout, back, and Home.
 */
package com.solvavel.ecollectCF.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.CreditBureauAdapter;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.encollect_demo.R;

import unnamed.HelperUtils;

public class CreditBureauDetailsSliderActivity extends FragmentActivity {

    /**
     * Holds the simple name of CreditBureauDetailsActivity, not of this class; it is passed as the
     * tag to the offline alert.
     */
    private final String TAG = CreditBureauDetailsActivity.class.getSimpleName();
    private AccountDetails accountDetails;
    /**
     * Key used both to read the intent extra and to store the JSON in shared preferences.
     */
    public static final String ACCOUNT_DETAILS = "accountDetails";
    private Button backBtn, nextBtn, homeBtn, saveBtn, resetBtn;
    private ViewPager viewPager;
    /**
     * Built in onCreate from the support fragment manager, which is why this screen extends
     * FragmentActivity.
     */
    private CreditBureauAdapter adapter;
    private ImageView myBankLogo;
    private ToggleButton logOut;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * On Yes, starts Home and finishes, instead of returning to the screen that opened this one.
     */
    private void callHomePage() {
        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(CreditBureauDetailsSliderActivity.this, "Are you sure you want to go to the previous page ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(CreditBureauDetailsSliderActivity.this, Home.class));
                finish();
            }
        });
        final AlertDialog alert = builder.create();
        HelperUtils.showColoredDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);
    }

    private void clickListener() {
        // Consuming ACTION_DOWN is needed to receive ACTION_UP, where the browser is opened or the
        // offline alert shown.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(.6F);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0F);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
                            startActivity(launchBrowser);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(CreditBureauDetailsSliderActivity.this);
            }
        });

        // Pressed feedback on down, default back handling on up.
        backBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backBtn.setAlpha(0.6F);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backBtn.setAlpha(1.0F);
                        onBackPressed();
                        return true;

                }
                return false;
            }
        });
        homeBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        homeBtn.setAlpha(0.6F);
                        return true;
                    case MotionEvent.ACTION_UP:
                        homeBtn.setAlpha(1F);
                        Intent intent = new Intent(CreditBureauDetailsSliderActivity.this, Home.class);
                        startActivity(intent);
                        // Only moves the task back if this activity is the task root; finish()
                        // follows regardless.
                        moveTaskToBack(false);
                        finish();
                        return true;

                }
                return false;
            }
        });

    }

    /**
     * Must run before any setPage call, since setPage dereferences viewPager.
     */
    private void init() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, this);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        nextBtn = (Button) findViewById(R.id.nextbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        // Dimmed and given no listeners on this screen.
        nextBtn.setAlpha(0.5F);
        saveBtn.setAlpha(0.5F);
        resetBtn.setAlpha(0.5F);

        ImageView finish = (ImageView) findViewById(R.id.back);
        finish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                callHomePage();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Theme is applied before super.onCreate so the layout inflates with it.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_bureau_details_slider);
        EcollectHelper.currentActivityName = this;
        init();
        clickListener();
        adapter = new CreditBureauAdapter(getSupportFragmentManager(), this);

        if (getIntent() != null) {
            if (getIntent().hasExtra("page")) {
                setPage(getIntent().getIntExtra("page", 0));
                // Read only when a "page" extra exists, so getExtras() is non-null here; without
                // that extra accountDetails stays null.
                accountDetails = (AccountDetails) getIntent().getExtras().getSerializable("accountDetails");
            } else {
                setPage(0);
            }
        } else {
            setPage(0);
        }

        // commit() writes synchronously before the adapter is attached; a null account is
        // serialized by Gson as the string "null".
        SharedPreferences sharedPreferences = getSharedPreferences("AccountDetailsPref", MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putString(ACCOUNT_DETAILS, new Gson().toJson(accountDetails));
        sharedPreferencesEditor.commit();

        viewPager.setAdapter(adapter);
        // The page was chosen before the pager had its adapter, which ViewPager ignores.
        setPage(getIntent().getIntExtra("page", 0));
        // Keeps the selected index in step with swipes; positions 0 to 2 are passed to setPage,
        // any other position is ignored.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, swiping from the first to the second page calls setPage(1), asking
                // the pager for the page it already shows.
                switch (position) {
                    case 0:
                        setPage(position);
                        break;
                    case 1:
                        setPage(position);
                        break;
                    case 2:
                        setPage(position);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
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

    public void setPage(int position) {
        // Animated scroll to position.
        viewPager.setCurrentItem(position, true);
    }
}
