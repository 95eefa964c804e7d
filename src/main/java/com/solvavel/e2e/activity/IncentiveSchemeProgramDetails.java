/*
 * Shows the details of one incentive scheme, which arrives as JSON under the
 * "selectedIncentiveScheme" extra. onCreate finds the views and sets up the logo, then decodes the
 * scheme and fills five text views. The decoding must come after initializeViews because
 * setDataTOViews writes into those views. Back, or missing extras, returns to
 * IncentiveSchemesActivity and finishes this screen.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.pojo.IncentiveSchemePojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import unnamed.HelperUtils;

public class IncentiveSchemeProgramDetails extends Activity implements BundleConstants{

	private TextView mIncentiveSchemeProgramTV, mProductProgramTV, mIncentiveDescription, mValidityFromDateTV, mValidityToDateTV;
	/**
	 * Set only when the intent has extras; it is decoded with HelperUtils.fromJson2.
	 */
	private IncentiveSchemePojo mSelectedIncentiveSchemeProgram;
	/**
	 * Used as the title of the offline alert.
	 */
	private String TAG = "Incentive Scheme";
    private ImageView myBankLogo;


	/**
	 * With no extras, it shows a toast and calls the overridden onBackPressed, which opens the
	 * list screen and finishes this one.
	 */
	private void fetchIncentiveSchemeFromBundle() {
		
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// The key must match the one IncentiveSchemesActivity puts on the intent when a row is
			// tapped.
			String incentiveSchemeAsJson = bundle.getString("selectedIncentiveScheme");
			mSelectedIncentiveSchemeProgram = 
					HelperUtils.fromJson2(incentiveSchemeAsJson,IncentiveSchemePojo.class);
			setDataTOViews();
		} else {
			Toast.makeText(getApplicationContext(),
							"Failed to Fetch Product", Toast.LENGTH_SHORT).show();
			onBackPressed();
		}	
	}
	
	private void initializeViews() {
		mIncentiveSchemeProgramTV = (TextView) findViewById (R.id.incSchemeNameTV);
		mProductProgramTV = (TextView) findViewById (R.id.incSchemeProductNameTV);
		mIncentiveDescription = (TextView) findViewById (R.id.incschemeDescriptionTV);
		mValidityFromDateTV = (TextView) findViewById (R.id.incvalidityFromTV);
		mValidityToDateTV = (TextView) findViewById (R.id.incvalidityToTV);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, this);
	}
	
	/**
	 * Needs both the views from initializeViews and the decoded scheme, because each getter result
	 * goes straight into setText.
	 */
	private void setDataTOViews() {
		
		mIncentiveSchemeProgramTV.setText(mSelectedIncentiveSchemeProgram.getIncentiveScheme());
		mProductProgramTV.setText(mSelectedIncentiveSchemeProgram.getProduct());
		mIncentiveDescription.setText(mSelectedIncentiveSchemeProgram.getIncentiveDescription());
		mValidityFromDateTV.setText(mSelectedIncentiveSchemeProgram.getValidityPeriodFrom());
		mValidityToDateTV.setText(mSelectedIncentiveSchemeProgram.getValidityPeriodTo());
	}

    /**
     * Starts the list screen instead of calling super, then finishes this activity so it does
     * not stay in the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(
                IncentiveSchemeProgramDetails.this,
                IncentiveSchemesActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.incentive_scheme_detail_layout);
		
		initializeViews();

        // ACTION_DOWN dims the logo and returns true so ACTION_UP is delivered here. ACTION_UP
        // restores the logo and opens the browser if online, or shows an alert if not.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);

                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        // to check internet connectivity
                        if (CommonHelper
                                .isOnline(getApplicationContext())) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("http://www.vendor.example/"));
                            startActivity(browserIntent);
                        } else {
                            CommonHelper
                                    .showCustomAlert(
                                            getApplicationContext(),
                                            getLayoutInflater(),
                                            TAG,
                                            "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });

		// Called last, so the views and the logo listener are already in place when the data is
		// filled in.
		fetchIncentiveSchemeFromBundle();		
	}
	
}
