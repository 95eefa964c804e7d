/*
 * Shows one product program that arrives as a JSON string in the launching Intent, copies its
 * details into text fields, and builds a plain-text summary that three icons share by email, SMS
 * or one fixed chat app package. onCreate runs initializeViews before
 * fetchProgramDetailsFromBundle, because loading the data writes into the views that the first
 * step looks up; listeners are attached last. The summary is held in mShareMessage, which is built
 * only when a non-null program is obtained, so otherwise it stays null. The email and chat
 * handlers check for null and then do nothing. Header controls log out, go back, open the bank's
 * web address or start the Home screen.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.ErrorMessagesConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.pojo.ProductProgramPojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import unnamed.HelperUtils;

public class ProductProgramDetailsShareActivity extends Activity implements ErrorMessagesConstants, BundleConstants {

    /**
     * Used as the title of the offline alert that the logo handler shows.
     */
    private String TAG = "Product Program Activity";
    private ToggleButton logOut;
    private Button backButton, saveButton, dashBoardButton, forwardButton, resetButton;

    private EditText mProgramNameET, mProductET, mSubProductET, mProductDiscriptionET,
            mValidityFromDateET, mIntererstRateET;

    private ImageView mShareViaEmailIV, mShareViaWhatsAppIV, mShareViaMessageIV, myBankLogo;

    /**
     * Set from the Intent extra in fetchProgramDetailsFromBundle; when it is null, setDataTOViews
     * is skipped and every field stays empty.
     */
    private ProductProgramPojo mSelectedProductProgram;

    /**
     * Written only by setDataTOViews (and dummyShareMsg) and read by the three share handlers, so
     * it is null until a program has been loaded.
     */
    private StringBuilder mShareMessage;

    private ImageView back;
    private CustomTextView footerTV, toolbarText;

    private LinearLayout linearLayout_items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView so that the inflated layout uses the
        // chosen theme.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_program_share_layout);
        initializeViews();
        fetchProgramDetailsFromBundle();
        setEventListeners();
    }

    // create Dummy Share Msg
    private void dummyShareMsg() {
        // Fills the share text with fixed sample values using the same label, tab and newline
        // layout as setDataTOViews, and replaces any message already built.
        mShareMessage = new StringBuilder("");
        mShareMessage.append("Program Name         : \tTest Product Name");
        mShareMessage.append("\n");
        mShareMessage.append("Product                   :\tTest Product ");
        mShareMessage.append("\n");
        mShareMessage.append("Sub Product          :\tTest Sub Product Name");
        mShareMessage.append("\n");
        mShareMessage.append("Interest Rate            :\tTest Interest Rate");
        mShareMessage.append("\n");
        mShareMessage.append("Validity                  :\t");
        mShareMessage.append("Dummy date");
        mShareMessage.append("\n");
        mShareMessage.append("Description              : \tDummy Description");
        mShareMessage.append("\n");
        mShareMessage.append("Agent Name              : \ttest user");
        mShareMessage.append("\n");
        mShareMessage.append("Agent Mobile No      :\t5550100123");
    }

    private void fetchProgramDetailsFromBundle() {
        // getExtras returns null when the activity is started without extras; in that case only a
        // toast appears and both the fields and the share text stay unset.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String productProgram = bundle.getString("selectedProductProgram");
            // The JSON under the key "selectedProductProgram" is mapped onto ProductProgramPojo; a
            // null result leaves the screen blank and shows no message.
            mSelectedProductProgram = HelperUtils.fromJson2(productProgram, ProductProgramPojo.class);
            if (mSelectedProductProgram != null) {
                setDataTOViews();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Failed to Fetch Product", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    private void initializeViews() {
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        // The logo is loaded here, and setEventListeners later makes it a link to the bank's web
        // address.
        AppUtils.loadBankLogo(myBankLogo, this);
        mProgramNameET = (EditText) findViewById(R.id.programNameET);
        mProductET = (EditText) findViewById(R.id.productet);
        mSubProductET = (EditText) findViewById(R.id.subproductet);
        mProductDiscriptionET = (EditText) findViewById(R.id.programdescriptionet);
        mValidityFromDateET = (EditText) findViewById(R.id.validityET);
        mIntererstRateET = (EditText) findViewById(R.id.interersterateet);

        // iv

        mShareViaWhatsAppIV = (ImageView) findViewById(R.id.shareViaWhatsAppiv);
        mShareViaEmailIV = (ImageView) findViewById(R.id.shareViaEmailiv);
        mShareViaMessageIV = (ImageView) findViewById(R.id.shareviamsgiv);

        // button

        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backButton = (Button) findViewById(R.id.backbutton);

        saveButton = (Button) findViewById(R.id.savebtn);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);
        // The forward, save and reset buttons are dimmed to 0.6 alpha, and this class attaches no
        // listeners to them.
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
        back = (ImageView) findViewById(R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText(getResources().getString(R.string.ProductProgram));
        linearLayout_items = (LinearLayout) findViewById(R.id.linearLayout_items);
        linearLayout_items.setVisibility(View.VISIBLE);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow leads to the same onBackPressed path as the back button's
                // release handler.
                onBackPressed();
            }
        });

        footerTV = (CustomTextView) findViewById(R.id.footerTV);
        // The footer text is filled by AppUtils with a date and time from this context.
        AppUtils.setDateandTime(footerTV, this);
    }

    /**
     * Copies the program into the fields, then builds the share text line by line as a padded
     * label, a tab and the value, with newlines between the lines. The agent name and mobile
     * number come from the static HomeFragment.agentObj and HomeFragment.profileDetails, so those
     * must already be populated when this runs.
     */
    private void setDataTOViews() {
        mProductET.setText(mSelectedProductProgram.getProductName());
        mProgramNameET.setText(mSelectedProductProgram.getProgramName());
        mSubProductET.setText(mSelectedProductProgram.getSubProductName());
        mProductDiscriptionET.setText(mSelectedProductProgram.getDescription());
        // The on-screen validity reads "<from> to <to>", where each side is what
        // DateHelper.dateFormaterInClinet returns for that date.
        mValidityFromDateET.setText(DateHelper.dateFormaterInClinet(mSelectedProductProgram.getValidFrom()) +

                " to " + DateHelper.dateFormaterInClinet(mSelectedProductProgram.getValidTo()));

        // Init
        mShareMessage = new StringBuilder("");
        // Set Text
        mShareMessage.append(HelperUtils
                .newStringBuilder("Program Name         : \t")
                .append(mSelectedProductProgram.getProgramName()).toString());

        mShareMessage.append("\n");
        mShareMessage.append(HelperUtils.newStringBuilder("Product                   :\t")
                .append(mSelectedProductProgram.getProductName()).toString());

        mShareMessage.append("\n");
        mShareMessage.append(HelperUtils
                .newStringBuilder("Sub Product          :\t")
                .append(mSelectedProductProgram.getSubProductName()).toString());
        mShareMessage.append("\n");
        mShareMessage.append("\n");
        mShareMessage.append("Validity                  :\t");

        // The shared text joins the same two dates with " To " (capital T), so it differs slightly
        // from the on-screen field.
        mShareMessage.append(DateHelper.dateFormaterInClinet(mSelectedProductProgram.getValidFrom())
                + " To " + DateHelper.dateFormaterInClinet(mSelectedProductProgram.getValidTo()));

        mShareMessage.append("\n");
        mShareMessage.append(HelperUtils.newStringBuilder("Description              : \t")
                .append(mSelectedProductProgram.getDescription()).toString());
        mShareMessage.append("\n");
        // The agent details are read from HomeFragment's static state, not from the Intent, so
        // they describe whoever is stored there at this moment.
        mShareMessage
                .append(HelperUtils.newStringBuilder("Agent Name              : \t")
                        .append(HomeFragment.agentObj.getFullName()).toString());
        mShareMessage.append("\n");
        mShareMessage.append(HelperUtils.newStringBuilder("Agent Mobile No      :\t")
                .append(HomeFragment.profileDetails.getPrimaryMobileNumber()).toString());

    }

    private void setEventListeners() {

        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN is what lets this view receive the later
                // ACTION_UP. The logo dims on press and opens the page only on release. Other
                // actions return false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) 0.6);
                        return true; // if you want to handle the touch event
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1);
                        // The browser Intent is sent only when CommonHelper reports a connection;
                        // otherwise an alert titled with TAG is shown.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://www.bank-portal.example/"));
                            startActivity(intent);

                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(),
                                    getLayoutInflater(), TAG,
                                    "Need internet connection to complete this action.");
                        }
                        return true; // if you want to handle the touch event
                }
                return false;
            }
        });

        // Share Via What's App
        mShareViaWhatsAppIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when the share text was never built.
                if (mShareMessage != null) {
                    PackageManager pm = getPackageManager();
                    try {
                        Intent waIntent = new Intent(Intent.ACTION_SEND);
                        waIntent.setType("text/plain");
                        String text = mShareMessage.toString();
                        pm.getPackageInfo("com.whatsapp",
                                PackageManager.GET_META_DATA);
                        // Check if package exists or not. If not then code
                        // in catch block will be called
                        waIntent.setPackage("com.whatsapp");

                        waIntent.putExtra(Intent.EXTRA_TEXT, text);
                        // Because setPackage limits the Intent to that single package, the chooser
                        // offers only that app's share targets.
                        startActivity(Intent.createChooser(waIntent, "Share with"));
                    } catch (PackageManager.NameNotFoundException e) {
                        Toast.makeText(getApplicationContext(),
                                "Please Install What's App in your mobile", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }
        });

        // Share Via Email
        mShareViaEmailIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null share text leaves msg null, and the tap is then ignored.
                String msg = mShareMessage != null ? mShareMessage.toString() : null;
                if (msg != null) {
                    try {
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        String to = "";
                        String[] email = new String[1];
                        email[0] = to;
                        // EXTRA_EMAIL receives a one-element array holding an empty string, so no
                        // recipient address is supplied.
                        sendIntent.putExtra(Intent.EXTRA_EMAIL, email);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Product Program");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                        // The message/rfc822 type limits the chooser to apps that declare they
                        // handle email messages.
                        sendIntent.setType("message/rfc822");
                        startActivity(Intent.createChooser(sendIntent, "Choose an Email client"));
                    } catch (Exception e) {
                        // Any exception thrown while starting the chooser is reported with this
                        // toast.
                        Toast.makeText(getApplicationContext(), "No app found to send email",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Share Via SMS
        mShareViaMessageIV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Press feedback works as on the logo: dim on ACTION_DOWN, then restore
                        // the alpha and act on ACTION_UP.
                        mShareViaMessageIV.setAlpha((float) 0.6);
                        return true; // if you want to handle the touch event
                    case MotionEvent.ACTION_UP:
                        mShareViaMessageIV.setAlpha((float) 1);
                        try {
                            // If the share text was never built, toString throws a
                            // NullPointerException, and the outer catch shows the "SMS faild"
                            // toast.
                            String msg = mShareMessage.toString();
                            if (msg != null) {
                                TelephonyManager telephonyManager;
                                telephonyManager = (TelephonyManager) getApplication()
                                        .getSystemService(
                                                Context.TELEPHONY_SERVICE);

                                // Only an absent SIM blocks sending; any other SIM state, such as
                                // locked or not ready, still starts the sms: view Intent.
                                if (telephonyManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {
                                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                                    // The sms: URI carries no number, so only the body is
                                    // prefilled, through the sms_body extra.
                                    sendIntent.setData(Uri.parse("sms:"));
                                    sendIntent.putExtra("sms_body", msg);
                                    startActivity(sendIntent);
                                } else {
                                    Toast.makeText(getApplicationContext(), "No Sim Card!",
                                            Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (Exception ex) {
                            Toast.makeText(getApplicationContext(),
                                    "SMS faild, please try again later!",
                                    Toast.LENGTH_LONG).show();
                        }

                        return true; // if you want to handle the touch event
                }
                return false;
            }

        });

        // Log out Button click
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout is handed to CommonHelper with this activity as the context.
                CommonHelper.logout(ProductProgramDetailsShareActivity.this);
            }
        });

        // Back Button Press
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha((float) 0.6);
                        return true; // if you want to handle the touch
                    // event
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha((float) 1);
                        // The back button acts on release, after its alpha is restored, and goes
                        // to the same onBackPressed as the toolbar arrow.
                        onBackPressed();
                        return true; // if you want to handle the touch
                    // event
                }
                return false;
            }

        });

        // Navigate to dashboardScreen
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha((float) 0.6);
                        return true; // if you want to handle the touch
                    // event
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha((float) 1);
                        // Home is started with no flags and this activity is not finished, so this
                        // screen stays on the back stack underneath.
                        Intent homePageIntent = new Intent(ProductProgramDetailsShareActivity.this,
                                Home.class);
                        startActivity(homePageIntent);
                        return true; // if you want to handle the touch
                    // event
                }
                return false;
            }
        });
    }
}
