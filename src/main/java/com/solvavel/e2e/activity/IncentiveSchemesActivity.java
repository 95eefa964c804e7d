/*
 * Lists incentive schemes in a ListView through IncentiveSchemeAdapter, with a search box that
 * filters the list and rows that open IncentiveSchemeProgramDetails. The entries are ten generated
 * samples built in constructDummyData. onCreate runs views, data, adapter and listeners in that
 * order, because the search listener calls the adapter and the adapter is built from the list. A
 * tapped row is serialized with Gson and passed as a JSON extra. Back starts Home and finishes
 * this screen.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.IncentiveSchemeAdapter;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.pojo.IncentiveSchemePojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IncentiveSchemesActivity extends Activity implements BundleConstants{

	private ToggleButton mLogoutToggleButton;
	private ListView mIncentiveSchemeListView;
	private IncentiveSchemeAdapter mIncentiveSchemeAdapter;
	private EditText mIncentiveSchemeSearchET;
	/**
	 * Created with the field, so constructDummyData appends to an empty list on each new instance.
	 */
	private List<IncentiveSchemePojo> mIncentiveSchemeProgramList = new ArrayList<IncentiveSchemePojo>();
	private String TAG = "Incentive Scheme";
    private ImageView myBankLogo;


	private void constructDummyData() {
		
		// The from-date is built as i/i/year and the to-date as i/(i+2)/year. For i=3 this gives
		// "Incentive Scheme 3", "Product3", and a middle date part that goes from 3 to 5.
		for (int i = 1; i <= 10; i++) {
			IncentiveSchemePojo ismObject = new IncentiveSchemePojo();
			ismObject.setIncentiveScheme("Incentive Scheme "+i);
			ismObject.setProduct("Product"+i);
			ismObject.setValidityPeriodFrom(i+"/"+i+"/2015");
			ismObject.setValidityPeriodTo(i+"/"+(i+2)+"/2015");
			ismObject.setIncentiveDescription("This is an dummy description for incentive program module,"
					+ "this is description for object " + i );
			mIncentiveSchemeProgramList.add(ismObject);
		}
	}
	
	private void fillIncentiveSchemeListView() {
		// The adapter is given this list, and search filtering goes through the adapter.
		mIncentiveSchemeAdapter = new IncentiveSchemeAdapter(this, mIncentiveSchemeProgramList);
		if (mIncentiveSchemeAdapter != null) {
			mIncentiveSchemeListView.setAdapter(mIncentiveSchemeAdapter);
		}
	}
	
	private void initializeViews() {
		mIncentiveSchemeListView = (ListView) findViewById(R.id.incentiveSchemeListView);
		// This toggle is found in the layout, but no listener is attached to it in this class.
		mLogoutToggleButton = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		mIncentiveSchemeSearchET = (EditText) findViewById(R.id.searchIncentiveProgramET);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, this);

	}
	
	private void setEventListeners() {

        // ACTION_DOWN returns true so ACTION_UP arrives here. ACTION_UP restores opacity and opens
        // the browser when online, otherwise it shows an alert titled TAG.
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

		
		// The item comes from the list view's adapter at the tapped position. Gson turns it into
		// JSON under "selectedIncentiveScheme", which the details screen decodes back into an
		// IncentiveSchemePojo.
		mIncentiveSchemeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				IncentiveSchemePojo incentiveSchemeProgram = 
						(IncentiveSchemePojo) mIncentiveSchemeListView.getItemAtPosition(position);
				Gson gson = new Gson();
				String incentiveSchemeAsJson = gson.toJson(incentiveSchemeProgram);
				Intent intent = new Intent (getApplicationContext(),
						IncentiveSchemeProgramDetails.class);
				intent.putExtra("selectedIncentiveScheme", incentiveSchemeAsJson);
				startActivity(intent);
			}
		});
		
		mIncentiveSchemeSearchET.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Reads the whole field rather than the changed part and lowercases it with the
				// default locale before filtering. The filter runs on every keystroke.
				String searchString = mIncentiveSchemeSearchET.getText().toString().toLowerCase(Locale.getDefault());
	            mIncentiveSchemeAdapter.filter(searchString);				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}

    /**
     * Back starts Home instead of calling super, then finishes this activity so it does not stay
     * in the back stack.
     */
    @Override
    public void onBackPressed() {
        // Home is started, and finish removes this list from the back stack.
        Intent intent = new Intent(this,Home.class);
        startActivity(intent);
        finish();
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.incentive_schemes_layout);
		
		initializeViews();
		// The data must be built before fillIncentiveSchemeListView hands the list to the adapter.
		constructDummyData();
		fillIncentiveSchemeListView();
		// Listeners come last because the search watcher uses mIncentiveSchemeAdapter.
		setEventListeners();
		
	}
	
}
