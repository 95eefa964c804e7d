/*
 * Shows one FAQ's question and long answer, which arrive as a JSON string in the launching
 * Intent's extras and are parsed into a FrequentlyAskedQuestionPojo. onCreate applies the theme,
 * inflates the layout, looks up the views, attaches the listeners and reads the extras last,
 * because filling the text views needs them already found. The bank logo opens a browser page when
 * online, logout calls CommonHelper.logout, back goes through onBackPressed and home starts Home.
 * The save, reset and forward buttons are only dimmed.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.pojo.FrequentlyAskedQuestionPojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import unnamed.HelperUtils;

public class FrequentlyAskedQuestionDetails extends Activity implements BundleConstants {

    /**
     * TO show the questions and answer
     */
    private TextView mFAQsQUestion;
    /**
     * Receives the long answer; the question view above receives only the question text.
     */
    private TextView mFAQsAnswer;

    /**
     * Parsed from the Intent extra; stays null when the activity is started without extras, and
     * then the text views are never filled.
     */
    private FrequentlyAskedQuestionPojo mSelectedFAQ;
    private ToggleButton logOut;
    private Button backButton;
    private Button saveButton;
    private Button dashBoardButton;
    private Button resetButton;
    private Button forwardButton;
    private ImageView myBankLogo;

    /**
     * Used as the title of the no-connection alert shown from the logo's touch listener.
     */
    private String TAG = "Frequently Asked Questions";

    /**
     * Method to fetch FAQ details from bundle
     */
    private void fetchFAQDetailsFromBundle() {

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // The key must match the one FrequentlyAskedQuestionFragment passes to putExtra, where
            // the selected item is serialized with Gson.
            String faqs = extras.getString("selectedFrequentlyAskedQuestion");
            mSelectedFAQ = HelperUtils.fromJson2(faqs,FrequentlyAskedQuestionPojo.class);
            setDataTOViews();
        } else {
            // Without extras nothing is parsed or written to the views; only a short toast is
            // shown.
            Toast.makeText(this.getApplicationContext(), "Failed to Fetch Product", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Used to initialize all the views of the FAQ details
     */
    private void initializeViews() {
        logOut = findViewById(R.id.issuereceiptlogout);
        backButton = findViewById(R.id.backbutton);
        saveButton = findViewById(R.id.savebtn);
        dashBoardButton = findViewById(R.id.homebutton);
        resetButton = findViewById(R.id.resetbtn);
        forwardButton = findViewById(R.id.nextbtn);
        myBankLogo = findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, this);
        // None of these three buttons gets a listener in this activity; they are only drawn at 60%
        // opacity.
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
        mFAQsQUestion = findViewById(R.id.freqAskedQuestionDetail);
        mFAQsAnswer = findViewById(R.id.freqAnswerDetail);
    }

    /**
     * Sets the data from the object to the view
     */
    private void setDataTOViews() {
        mFAQsQUestion.setText(mSelectedFAQ.getQuestion());
        mFAQsAnswer.setText(mSelectedFAQ.getLongAnswer());
    }

    /**
     * Setting event listeners for the view
     */
    private void setEventListeners() {

        // Each touch listener here dims its control to 0.6 on ACTION_DOWN and acts on ACTION_UP.
        // Returning true for ACTION_DOWN is what makes Android deliver the later ACTION_UP to the
        // same listener. Other actions return false.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha(1.0f);
                        // The browser is started only when CommonHelper reports a connection;
                        // otherwise a custom alert titled with TAG is shown instead.
                        if(CommonHelper.isOnline(FrequentlyAskedQuestionDetails.this.getApplicationContext())){
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            FrequentlyAskedQuestionDetails.this.startActivity(intent);
                        }else{
                            CommonHelper.showCustomAlert(FrequentlyAskedQuestionDetails.this.getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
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

                CommonHelper.logout(FrequentlyAskedQuestionDetails.this);
            }
        });

        backButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        backButton.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        backButton.setAlpha(1.0f);
                        // Uses the standard back handling, which by default finishes this
                        // activity.
                        FrequentlyAskedQuestionDetails.this.onBackPressed();
                        return true;
                    }
                }
                return false;
            }
        });

        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        dashBoardButton.setAlpha(1.0f);

                        // No Intent flags are set, so this details screen stays in the back stack
                        // beneath Home.
                        Intent intent = new Intent(FrequentlyAskedQuestionDetails.this, Home.class);
                        FrequentlyAskedQuestionDetails.this.startActivity(intent);

                        return true;
                    }
                }
                return false;
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme has to be set before super.onCreate and setContentView so that the inflated
        // views pick it up.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);

        setContentView(R.layout.frequently_asked_question_detail_layout);
        initializeViews();
        setEventListeners();
        // Runs last because setDataTOViews writes into the text views that initializeViews looks
        // up.
        fetchFAQDetailsFromBundle();
    }
}
