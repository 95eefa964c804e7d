/*
 * Shows a credit bureau details screen whose three record buttons each open
 * CreditBureauDetailsSliderActivity at pages 0, 1 and 2, passing along the AccountDetails read
 * from the launching intent. onCreate applies the theme, inflates the layout, reads the account,
 * then finds the views and only after that attaches listeners, since the listeners use the view
 * fields. The header controls open the bank site when online, log out, go back, or jump to Home. A
 * static Handler lets other code finish this screen by sending message 0, and the pause and resume
 * hooks start shared counters held in EcollectHelper.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.encollect_demo.R;

import unnamed.HelperUtils;

public class CreditBureauDetailsActivity extends Activity {

    /**
     * Passed as the tag argument to CommonHelper.showCustomAlert when the device is offline.
     */
    private final String TAG = CreditBureauDetailsActivity.class.getSimpleName();
    private AccountDetails accountDetails;
    /**
     * Extra key shared with the slider screen; onCreate reads the same literal "accountDetails"
     * and hands the value back out under this key.
     */
    public static final String ACCOUNT_DETAILS = "accountDetails";
    /**
     * Static, so each onCreate replaces it with the newest instance and onDestroy clears it; a
     * message with what == 0 finishes the activity that created it.
     */
    private static Handler exitHandler;
    /**
     * nextBtn, saveBtn and resetBtn receive no listeners here, only a dimmed alpha.
     */
    private Button viewRecord1, viewRecord2, viewRecord3, backBtn, nextBtn, homeBtn, saveBtn, resetBtn;
    private ImageView myBankLogo;
    private ToggleButton logOut;

    /**
     * Asks for confirmation, then on Yes starts Home and finishes this screen; this method itself
     * sets only the positive button.
     */
    private void callHomePage() {
        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(CreditBureauDetailsActivity.this, "Are you sure you want to go to the previous page ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(CreditBureauDetailsActivity.this, Home.class));
                finish();
            }
        });
        final AlertDialog alert = builder.create();
        HelperUtils.showColoredDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);
    }

    private void clickListener() {
        // Returning true on ACTION_DOWN is what makes the view receive the later ACTION_UP, where
        // the real action runs; the alpha drop gives pressed feedback.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(.6F);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0F);
                        // Checks connectivity first; offline, an alert is shown instead of
                        // launching the browser intent.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
                            startActivity(launchBrowser);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                }
                // Other actions, such as moves, are left unconsumed.
                return false;
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(CreditBureauDetailsActivity.this);
            }
        });

        backBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backBtn.setAlpha(0.6F);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backBtn.setAlpha(1.0F);
                        // Uses the default back handling, which finishes this activity.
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
                        Intent intent = new Intent(CreditBureauDetailsActivity.this, Home.class);
                        startActivity(intent);
                        // moveTaskToBack(false) only moves the task to the back when this activity
                        // is the root of its task; finish() then removes it either way.
                        moveTaskToBack(false);
                        finish();
                        return true;

                }
                return false;
            }
        });

        // Each record button opens the same slider screen and differs only in the page index:
        // viewRecord1 sends 0, viewRecord2 sends 1, viewRecord3 sends 2.
        viewRecord1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreditBureauDetailsActivity.this, CreditBureauDetailsSliderActivity.class);
                intent.putExtra("page", 0);
                // Sends whatever onCreate read, which is null if the intent carried no extras.
                intent.putExtra(ACCOUNT_DETAILS, accountDetails);
                startActivity(intent);
            }
        });

        viewRecord2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreditBureauDetailsActivity.this, CreditBureauDetailsSliderActivity.class);
                intent.putExtra("page", 1);
                intent.putExtra(ACCOUNT_DETAILS, accountDetails);
                startActivity(intent);
            }
        });

        viewRecord3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreditBureauDetailsActivity.this, CreditBureauDetailsSliderActivity.class);
                intent.putExtra("page", 2);
                intent.putExtra(ACCOUNT_DETAILS, accountDetails);
                startActivity(intent);
            }
        });
    }

    private void initializeAllViews() {
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, this);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        nextBtn = (Button) findViewById(R.id.nextbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        viewRecord1 = (Button) findViewById(R.id.viewrecord1);
        viewRecord2 = (Button) findViewById(R.id.viewrecord2);
        viewRecord3 = (Button) findViewById(R.id.viewrecord3);

        // The top back image asks for confirmation instead of finishing at once.
        ImageView finish = (ImageView) findViewById(R.id.back);
        finish.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                callHomePage();
            }
        });
        nextBtn.setAlpha(0.5F);
        saveBtn.setAlpha(0.5F);
        resetBtn.setAlpha(0.5F);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so the inflated layout picks up the theme.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_bureau_details);
        // A builder with nothing enabled yields a VM policy with no checks, replacing any policy
        // set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Records this screen in a static field that EcollectHelper holds.
        EcollectHelper.currentActivityName = this;

        exitHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0:
                        finish();
                }

            }
        };

        // If the intent has no extras, getExtras() returns null and the resulting exception is
        // caught, leaving accountDetails null; a wrong type is caught the same way.
        try {
            accountDetails = (AccountDetails) getIntent().getExtras().getSerializable("accountDetails");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Order matters: clickListener dereferences the view fields that initializeAllViews
        // assigns.
        initializeAllViews();
        clickListener();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Starts the shared pause counter each time this screen leaves the foreground.
        EcollectHelper.ONPAUSE_COUNTER.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the shared counter each time this screen returns to the foreground.
        EcollectHelper.COUNTER_CLASS.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so it does not keep this destroyed activity reachable.
        exitHandler = null;
    }
}
