/*
 * Collects loan eligibility inputs (product and sub-product spinners, five seek bars each paired
 * with a text view, and an employment status radio group), checks them and posts them to the
 * server as JSON. onCreate binds the views, fills the product spinner from shared preferences and
 * attaches the listeners, so each text view and its seek bar keep each other in sync. A search
 * click runs getValuesFromView, setValuesToLoanEligibilityPojo and validateData in that order,
 * building a fresh loanEligibility that createJsonObject serializes for ServerAPIWrapper. The
 * server result comes back through onTaskCompleted, which saves the request and parsed result to
 * shared preferences and opens the result screen only when the message says the condition is
 * satisfied.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.LoanEligibility;
import com.solvavel.e2e.pojo.LoanResultPojo;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * The activity passes itself as the first argument of ServerAPIWrapper.postLoanEligibilityData;
 * onTaskCompleted branches on the task name and status code it receives.
 */
public class LoanEligibilityActivity extends Activity implements
		OnTaskCompleted {

	private Spinner productSpinner, subProductSpinner;
	private Button searchBtn, dashboardButton, forwardButton, backButton,
			resetButton;
	private ImageView myBankLogo;
	/**
	 * Seek bar N pairs with text view N. The text view holds the real value and is what
	 * getValuesFromView reads; the bar's progress is offset from it by 25000 for income, 6 for
	 * loan term and 21 for age, and has no offset for EMIs and interest rate.
	 */
	private SeekBar seekBar1, seekBar2, seekBar3, seekBar4, seekBar5;
	private TextView textView1, textView2, textView3, textView4, textView5,
			productTV, subProductTV,gmiTV,tcEmiTV,roiTV,loanTermTV,empStatusTV,appAgeTV;

	/**
	 * Working copies filled by getValuesFromView and then copied into loanEligibility by
	 * setValuesToLoanEligibilityPojo.
	 */
	private String productName, subProsuctName, employeeStatus;
	private double grossMonthlyIncome, totalCurrentEMIs, interestRate;
	private int loanTerm, applicantsAge;
	private Gson gson = new Gson();
	private RadioGroup employeeStatusRadioGroup;
	/**
	 * Replaced on every search click; onTaskCompleted serializes whichever instance is current
	 * when the response arrives, so a second click before then changes what gets stored.
	 */
	private LoanEligibility loanEligibility;
	private EditText applicationAgeEditText;
	private List<SubProduct> subProList;
	/**
	 * Only assigned in onTaskCompleted, for launching the result screen.
	 */
	private Intent intent;
	private ToggleButton logOut;
	/**
	 * Passed to every CommonHelper.showCustomAlert call in this class.
	 */
	private String TAG = "Loan Eligibity";

	/**
	 * Creates a new LoanEligibility and reads each input into the working fields. Numeric text
	 * that fails to parse becomes 0, e.g. empty interest text gives 0.0, which validateData later
	 * rejects as not above 0.
	 */
	private void getValuesFromView() {
		loanEligibility = new LoanEligibility();

		// Get Product Name
		Product p = (Product) productSpinner.getSelectedItem();
		// When nothing is selected, productName keeps its value from an earlier click, unlike
		// subProsuctName, which is cleared to null below.
		if (p != null) {
			productName = p.getProductName();
		}

		// Get subProduct Name
		SubProduct subP = (SubProduct) subProductSpinner.getSelectedItem();
		if (subP != null) {
			subProsuctName = subP.getSubProductName();
		} else {
			subProsuctName = null;
		}

		try {
			grossMonthlyIncome = Double.valueOf(textView1.getText().toString());
		} catch (Exception e) {
			grossMonthlyIncome = 0.0;
		}

		try {
			totalCurrentEMIs = Double.valueOf(textView2.getText().toString());
		} catch (Exception e) {
			totalCurrentEMIs = 0.0;
		}

		try {
			interestRate = Double.valueOf(textView3.getText().toString());
		} catch (Exception e) {
			interestRate = 0.0;
		}

		try {
			loanTerm = Integer.valueOf(textView4.getText().toString());
		} catch (Exception e) {
			loanTerm = 0;
		}

		// Get employementStatus
		RadioButton radioButton = (RadioButton) findViewById(employeeStatusRadioGroup
				.getCheckedRadioButtonId());

		// With no radio button checked, getCheckedRadioButtonId returns -1, findViewById gives
		// null, and the caught exception leaves employeeStatus at its earlier value, null before
		// any choice, which validateData rejects.
		try {
			employeeStatus = radioButton.getText().toString();
		} catch (Exception e) {
		}

		// On a parse failure applicantsAge keeps its earlier value, 0 until a parse succeeds;
		// validateData lets 0 through.
		try {
			applicantsAge = Integer.parseInt(textView5.getText().toString());
		} catch (Exception e) {
		}

	}

	/**
	 * Must run after setContentView, because every view is looked up in the inflated layout; later
	 * setup steps rely on these fields being bound.
	 */
	private void initialize() {
		subProList = new ArrayList<SubProduct>();
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);
		productSpinner = (Spinner) findViewById(R.id.levelOneProductSpinner);

		subProductSpinner = (Spinner) findViewById(R.id.levelOneSubProductSpinner);

		seekBar1 = (SeekBar) findViewById(R.id.seek_loan1);

		textView1 = (TextView) findViewById(R.id.seek_loan1_value);

		seekBar2 = (SeekBar) findViewById(R.id.seek_loan2);
		textView2 = (TextView) findViewById(R.id.seek_loan2_vlaue);

		seekBar3 = (SeekBar) findViewById(R.id.seek_loan3);

		textView3 = (TextView) findViewById(R.id.seek_loan3_value);

		seekBar4 = (SeekBar) findViewById(R.id.seek_loan4);
		textView4 = (TextView) findViewById(R.id.seek_loan4_value);

		employeeStatusRadioGroup = (RadioGroup) findViewById(R.id.radio_emp_status);

		seekBar5 = (SeekBar) findViewById(R.id.seek_applicationAge);
		textView5 = (TextView) findViewById(R.id.seek_appAge_value);
		applicationAgeEditText = (EditText) findViewById(R.id.dobET);
		searchBtn = (Button) findViewById(R.id.savebtn);

		// These writes happen before onTouchButtonsListners attaches the text watchers, so they do
		// not move the bars. 25000, 6 and 21 are also the texts the stop-tracking handlers write
		// at progress 0.
		textView1.setText("25000");
		textView2.setText("" + seekBar2.getProgress());
		textView3.setText("" + seekBar3.getProgress());
		textView4.setText("6");
		textView5.setText("21");

		productTV = (TextView) findViewById(R.id.chooseProductTextViewz);
		subProductTV = (TextView) findViewById(R.id.subproductTV);
		gmiTV= (TextView)findViewById(R.id.gmiTV);
		tcEmiTV = (TextView)findViewById(R.id.tcEmiTV);
		roiTV= (TextView)findViewById(R.id.roiTV);
		loanTermTV = (TextView)findViewById(R.id.loanTermTV);
		empStatusTV = (TextView)findViewById(R.id.empStatusTV);
		appAgeTV = (TextView)findViewById(R.id.appAgeTV);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		resetButton = (Button) findViewById(R.id.resetbtn);
		dashboardButton = (Button) findViewById(R.id.homebutton);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		backButton = (Button) findViewById(R.id.backbutton);
		
		// Forward and reset are only dimmed; no click listeners are set on them here.
		forwardButton.setAlpha((float) 0.5);
		resetButton.setAlpha((float) 0.5);
	}

	/**
	 * Reads a JSON array of products stored under productArray and turns each element into a
	 * Product with Gson. If the stored text is not a JSON array, the constructor throws and the
	 * spinner gets an empty list; an element that fails mid-loop leaves only the products parsed
	 * before it.
	 */
	private void loadSpinnerData() {
		SharedPreferences checkSharedPrefrences = getSharedPreferences(
				"productList", MODE_PRIVATE);
		String array = checkSharedPrefrences.getString("productArray", "");

		ArrayList<Product> arrayList = new ArrayList<Product>();
		Product p = new Product();

		Gson gson = new Gson();

		try {
			JSONArray jsonArray = new JSONArray(array);

			for (int i = 0; i < jsonArray.length(); i++) {
				Object object = jsonArray.get(i);

				p = gson.fromJson(object.toString(), Product.class);
				arrayList.add(p);

			}
		} catch (Exception e) {

		}

		ProductSpinnerAdapter adapter = new ProductSpinnerAdapter(
				LoanEligibilityActivity.this, R.layout.spinnervalue, arrayList);
		// Wrapped in NothingSelectedSpinnerAdapter with an empty layout; the selection listener
		// and getValuesFromView both check getSelectedItem for null.
		productSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter,
				R.layout.emptylayout, LoanEligibilityActivity.this));

	}

	private void onTouchButtonsListners() {

		// Returning true on ACTION_DOWN is what makes Android deliver the matching ACTION_UP here,
		// where the logo is restored and the page is opened only when online. Other actions return
		// false.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);
					return true;

				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1.0);
					if (CommonHelper
							.isOnline(getApplicationContext())) {
						Intent viewIntent = new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://www.bank-site.example/"));
						startActivity(viewIntent);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(),TAG,
								"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}

		});

		textView1.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Moves the seek bar to match typed income. Anything up to 25000 puts the bar at
				// 0, values up to 1000000 set the progress to the value less 25000, and larger
				// values are clamped.
				if (!(LoanEligibilityActivity.this.textView1.getText()
						.toString().equals(""))) {
					// setProgress from a watcher does not call any onStopTrackingTouch handler, so
					// text and bar do not feed each other in an endless loop.
					int value = Integer
							.valueOf(LoanEligibilityActivity.this.textView1
									.getText().toString());
					if (value <= 25000) {
						LoanEligibilityActivity.this.seekBar1.setProgress(0);
					} else if (value <= 1000000) {
						LoanEligibilityActivity.this.seekBar1
								.setProgress(value - 25000);
					} else {
						// Rewriting the text re-enters this watcher with 1000000, which takes the
						// middle branch and sets progress 975000, replacing the 1000000 set here.
						LoanEligibilityActivity.this.seekBar1
								.setProgress(1000000);
						LoanEligibilityActivity.this.textView1
								.setText(String.valueOf(1000000));
						CommonHelper.showCustomAlert(
								getApplicationContext(), getLayoutInflater(),TAG,
								"Gross monthly income should be between 25,000 and 10,00,000.");
					}
				} else {
					LoanEligibilityActivity.this.seekBar1.setProgress(0);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		
		// No offset: progress equals the typed value up to 500000. Typing 600000 rewrites the text
		// to 500000, and the re-entered watcher sets progress 500000 again.
		textView2.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!(LoanEligibilityActivity.this.textView2.getText()
						.toString().equals(""))) {
					int value = Integer
							.valueOf(LoanEligibilityActivity.this.textView2
									.getText().toString());
					if (value <= 500000) {
						LoanEligibilityActivity.this.seekBar2.setProgress(value);
					} else {
						LoanEligibilityActivity.this.seekBar2.setProgress(500000);
						LoanEligibilityActivity.this.textView2
								.setText(String.valueOf(500000));
						CommonHelper.showCustomAlert(
								getApplicationContext(), getLayoutInflater(),TAG,
								"Total current emi's should be between 0 and 5,00,000.");
					}
				} else {
					LoanEligibilityActivity.this.seekBar2.setProgress(0);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		
		// Same pattern for interest rate with a cap of 20; typing 25 rewrites the text to 20.
		textView3.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!(LoanEligibilityActivity.this.textView3.getText()
						.toString().equals(""))) {
					int value = Integer
							.valueOf(LoanEligibilityActivity.this.textView3
									.getText().toString());
					if (value <= 20) {
						LoanEligibilityActivity.this.seekBar3.setProgress(value);
					} else {
						LoanEligibilityActivity.this.seekBar3.setProgress(20);
						LoanEligibilityActivity.this.textView3
								.setText(String.valueOf(20));
						CommonHelper.showCustomAlert(
								getApplicationContext(), getLayoutInflater(),TAG,
								"Interest rate should be between 0 and 20.");
					}
				} else {
					LoanEligibilityActivity.this.seekBar3.setProgress(0);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		textView4.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!(LoanEligibilityActivity.this.textView4.getText()
						.toString().equals(""))) {
					int value = Integer
							.valueOf(LoanEligibilityActivity.this.textView4
									.getText().toString());
					// Loan term in months: up to 6 puts the bar at 0, values up to 240 set the
					// progress to the value less 6, and anything over 240 is clamped to 240.
					if (value <= 6) {
						LoanEligibilityActivity.this.seekBar4.setProgress(0);
					} else if (value <= 240) {
						LoanEligibilityActivity.this.seekBar4
								.setProgress(value - 6);
					} else {
						// The rewrite re-enters the watcher with 240, which then sets progress
						// 234, the offset value.
						LoanEligibilityActivity.this.seekBar4.setProgress(240);
						LoanEligibilityActivity.this.textView4
								.setText(String.valueOf(240));
						CommonHelper.showCustomAlert(
								getApplicationContext(), getLayoutInflater(),TAG,
								"Loan Term should be between 0 and 240.");
					}
				} else {
					LoanEligibilityActivity.this.seekBar4.setProgress(0);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		textView5.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!(LoanEligibilityActivity.this.textView5.getText()
						.toString().equals(""))) {
					int value = Integer
							.valueOf(LoanEligibilityActivity.this.textView5
									.getText().toString());
					// Age: up to 21 puts the bar at 0, values up to 60 set the progress to the
					// value less 21, and anything over 60 is clamped to 60.
					if (value <= 21) {
						LoanEligibilityActivity.this.seekBar5.setProgress(0);
					} else if (value <= 60) {
						LoanEligibilityActivity.this.seekBar5
								.setProgress(value - 21);
					} else {
						// The rewrite re-enters the watcher with 60, which then sets progress 39.
						LoanEligibilityActivity.this.seekBar5.setProgress(60);
						LoanEligibilityActivity.this.textView5
								.setText(String.valueOf(60));
						CommonHelper.showCustomAlert(
								getApplicationContext(), getLayoutInflater(),TAG,
								"Applicants Age should be between 21 and 60.");
					}
				} else {
					LoanEligibilityActivity.this.seekBar5.setProgress(0);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Rebuilds the sub-product spinner from the chosen product's sub-products. When the
		// placeholder is chosen (p null), subProList becomes an empty list but the sub-product
		// spinner keeps its previous adapter.
		productSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						Product p = (Product) productSpinner.getSelectedItem();
						subProList = new ArrayList<SubProduct>();

						if (p != null) {
							subProList = p.getSubProducts();
							try {
								SubProductSpinnerAdapter spinnerAdapter = new SubProductSpinnerAdapter(
										LoanEligibilityActivity.this,
										R.layout.spinnervalue, subProList);

								subProductSpinner
										.setAdapter(new NothingSelectedSpinnerAdapter(
												spinnerAdapter,
												R.layout.emptylayout,
												LoanEligibilityActivity.this));
							} catch (Exception e) {

							}
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});

		seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// The text is only written when the drag ends. The bar is offset by 25000 and
				// capped at 1000000: progress 30000 shows 55000, progress 980000 shows 1000000,
				// and progress 0 shows 25000.
				int progressValue = seekBar.getProgress();
				int val = progressValue + 25000;
				// setText here fires textView1's watcher, which maps the value back; for val 55000
				// it sets progress 30000, matching the drag.
				if (val >= 1000000) {
					textView1.setText(String.valueOf(1000000));
				} else if (val <= 25000) {
					textView1.setText(String.valueOf(25000));
				} else
					textView1.setText(String.valueOf(val));

			}

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {

			}

			@Override
			public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {

			}
		});

		// onProgressChanged also fires for setProgress calls made by the text watcher, with
		// fromUser false, so the cached progress follows typed values as well as drags; the text
		// is only written when a drag ends.
		seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public int progress = 0;

			@Override
			public void onProgressChanged(SeekBar seekBar, int progresValue,
					boolean fromUser) {
				progress = progresValue;
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// This setText fires textView2's watcher, which sets the bar to the same value it
				// already holds.
				textView2.setText("" + progress);

			}
		});

		// Same caching as seekBar2; the interest rate text is the raw integer progress.
		seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public int progress = 0;

			@Override
			public void onProgressChanged(SeekBar seekBar, int progresValue,
					boolean fromUser) {
				progress = progresValue;
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				textView3.setText("" + progress);

			}
		});

		seekBar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Offset of 6 months, capped at 240: progress 10 shows 16, progress 236 shows 240,
				// and progress 0 shows 6.
				int progressValue = seekBar.getProgress();
				int val = progressValue + 6;
				if (val >= 240) {
					textView4.setText(String.valueOf(240));
				} else if (val <= 6) {
					textView4.setText(String.valueOf(6));
				} else
					textView4.setText(String.valueOf(val));

			}

			@Override
			public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {

			}
		});

		seekBar5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStartTrackingTouch(SeekBar arg0) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Offset of 21 years, capped at 60: progress 25 shows 46, progress 39 shows 60,
				// and progress 0 shows 21.
				int progressValue = seekBar.getProgress();
				int val = progressValue + 21;
				if (val >= 60) {
					textView5.setText(String.valueOf(60));
				} else if (val <= 21) {
					textView5.setText(String.valueOf(21));
				} else
					textView5.setText(String.valueOf(val));

			}

			@Override
			public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {

			}
		});

		// The three calls must stay in this order: getValuesFromView creates loanEligibility, the
		// setter fills it, and validateData checks it. The request is sent only if validation
		// passes and the device is online; the reply arrives in onTaskCompleted.
		searchBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getValuesFromView();
				setValuesToLoanEligibilityPojo();
				if (validateData()) {
					if (E2EHelper.isOnline(LoanEligibilityActivity.this)) {
						ServerAPIWrapper.postLoanEligibilityData(
								LoanEligibilityActivity.this,
								createJsonObject());
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(),TAG,
								"Need internet connection to complete this action.");
					}
				}
			}
		});

		// Asks for confirmation before opening Home; the Yes handler starts Home without finishing
		// this activity.
		dashboardButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = E2EHelper.defaultDialog(
						LoanEligibilityActivity.this,
						"Are you sure you want to go to dashboard ?");
				builder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								Intent intent = new Intent(
										LoanEligibilityActivity.this,
										Home.class);
								startActivity(intent);
							}
						});

				AlertDialog dialog = builder.create();
				// The dialog is shown through HelperUtils.showColoredDialog with a transparent
				// color and Window.FEATURE_NO_TITLE instead of by calling show directly.
				HelperUtils.showColoredDialog(Color.TRANSPARENT,
						dialog.getWindow(), dialog, Window.FEATURE_NO_TITLE);
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same effect as the system back key.
				LoanEligibilityActivity.this.onBackPressed();
			}
		});
		
		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(LoanEligibilityActivity.this);
			}
		});
		
		
	}

	/**
	 * Builds the request body from loanEligibility, so it must run after
	 * setValuesToLoanEligibilityPojo. JSONObject.put with a null value removes the key, so a null
	 * string field is left out of the body. On an exception the trace is printed and the keys
	 * added so far are still returned.
	 */
	public String createJsonObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("Product", loanEligibility.getProduct());
			jsonObject.put("SubProduct",
					loanEligibility.getSubProduct());
			jsonObject.put("GrossMonthlyIncome",
					loanEligibility.getGrossMonthlyIncome());
			jsonObject.put("TotalCurrentEMIs",
					loanEligibility.getTotalCurrentEMIs());
			jsonObject.put("InterestRate",
					loanEligibility.getInterestRate());
			jsonObject.put("LoanTerm", loanEligibility.getLoanTerm());
			jsonObject.put("EmploymentStatus",
					loanEligibility.getEmploymentStatus());
			jsonObject.put("ApplicantsAge",
					loanEligibility.getApplicantsAge());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return jsonObject.toString();
	}

	/**
	 * The theme is set before super.onCreate and setContentView so it applies to the inflated
	 * layout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        setTheme(AppUtils.getTheme(LoanEligibilityActivity.this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loan_eligibility_activity);
		initialize();
		loadSpinnerData();
		onTouchButtonsListners();

	}

	/**
	 * A 401 from any task is handled first through HomeFragment.logout401error; otherwise only the
	 * loan eligibility post is handled here.
	 */
	@Override
	public void onTaskCompleted(String taskName, String response, int statusCode) {
		if (statusCode == 401) {
			HomeFragment.logout401error(LoanEligibilityActivity.this);
		} else if (taskName.equals(E2EConstants.POST_LOAN_ELIGIBILITY_DATA)) {
			if (statusCode == 200) {
				LoanResultPojo loanResultPojo = null;
				try {

					// Both the request and the parsed result are written to the LoanEligibity
					// preferences. If Gson throws on the response, commit is skipped, nothing is
					// saved, and loanResultPojo stays null.
					SharedPreferences settings = getSharedPreferences(
							"LoanEligibity", MODE_PRIVATE);
					SharedPreferences.Editor edit = settings.edit();
					edit.putString("loanEligibilty",
							gson.toJson(loanEligibility));
					loanResultPojo = gson.fromJson(response,
							LoanResultPojo.class);
					edit.putString("loanResult", gson.toJson(loanResultPojo));
					// commit writes synchronously, so both entries are saved before
					// LoanEligibilityResultActivity is started below.
					edit.commit();
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				// Only a message equal to Condition satisfied, ignoring case, opens the result
				// screen; any other message is shown as a long toast.
				if (loanResultPojo == null || loanResultPojo.getMessage() == null) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(),TAG, "Couldn't read the server response.");
				} else if (loanResultPojo.getMessage().equalsIgnoreCase(
						"Condition satisfied")) {
					intent = new Intent(LoanEligibilityActivity.this,
							LoanEligibilityResultActivity.class);
					startActivity(intent);
				} else {
					Toast.makeText(getApplicationContext(),
							loanResultPojo.getMessage(), Toast.LENGTH_LONG)
							.show();
				}

			} else if (statusCode == 500) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(),TAG, "Error Code " + statusCode);
			} else if (statusCode == 401) {
				CommonHelper.showCustomAlert(
						getApplicationContext(),
						getLayoutInflater(),TAG,
						"Error Code " + statusCode
								+ "Access Denied. Un-Authorized user.");
			} else if (statusCode == 0) {
				// Status 0 is reported as a failed connection.
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(),TAG, "Error Code " + statusCode
								+ "Couldn't establish internet connection.");
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(),TAG, "Error Code " + statusCode);
			}
		}
	}

	/**
	 * loanEligibility is null until getValuesFromView has run, so calling this first would throw a
	 * NullPointerException.
	 */
	public void setValuesToLoanEligibilityPojo() {
		loanEligibility.setProduct(productName);
		loanEligibility.setSubProduct(subProsuctName);
		loanEligibility.setGrossMonthlyIncome(grossMonthlyIncome);
		loanEligibility.setTotalCurrentEMIs(totalCurrentEMIs);
		loanEligibility.setInterestRate(interestRate);
		loanEligibility.setLoanTerm(loanTerm);
		loanEligibility.setEmploymentStatus(employeeStatus);
		loanEligibility.setApplicantsAge(applicantsAge);
	}

	/**
	 * Checks fields in a fixed order and stops at the first failure, turning that label red.
	 * Labels of checks that pass are set back to black, so earlier red marks clear on the next
	 * try, while labels after the failing check keep their color. Total EMIs and upper limits are
	 * not checked here. A null loanEligibility returns true.
	 */
	public boolean validateData() {
		if (loanEligibility != null) {
			if (loanEligibility.getProduct() == null || loanEligibility.getProduct().isEmpty()) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(),TAG, "Please select the Product name");
				productTV.setTextColor(Color.RED);
				return false;
			} else {
				productTV.setTextColor(Color.BLACK);
				
			}

			if (loanEligibility.getSubProduct() == null || loanEligibility.getSubProduct().isEmpty()) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(),TAG, "Please select the Sub Product name");
				subProductTV.setTextColor(Color.RED);
				return false;
			} else {
				subProductTV.setTextColor(Color.BLACK);
			}
			
			// 25000 passes and 24999 fails; the upper limit is applied by the text watcher.
			if (loanEligibility.getGrossMonthlyIncome() < 25000) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(),TAG, "Gross monthly income should be between 25,000 and 10,00,000.");
				gmiTV.setTextColor(Color.RED);
				return false;
			} else {
				gmiTV.setTextColor(Color.BLACK);
			}

			// 0 comes from an untouched interest bar or unparsable text, so the default screen
			// fails here.
			if (loanEligibility.getInterestRate() <= 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(),TAG, "Interest rate should not be "
								+ " 0.");
				roiTV.setTextColor(Color.RED);
				return false;
			}else{
				roiTV.setTextColor(Color.BLACK);
			}

			// 6 passes and 5 fails.
			if (loanEligibility.getLoanTerm() < 6) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(),TAG, "Loan Term should be between 0 and 240.");
				loanTermTV.setTextColor(Color.RED);
				return false;
			}else{
				loanTermTV.setTextColor(Color.BLACK);
			}

			if (loanEligibility.getEmploymentStatus() == null
					|| loanEligibility.getEmploymentStatus().isEmpty()) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(),TAG,
						"Employment status is mandatory");
				empStatusTV.setTextColor(Color.RED);
				return false;
			}else{
				empStatusTV.setTextColor(Color.BLACK);
			}
			
			// 21 passes and 20 fails, but 0, the value left when the age text never parsed, passes
			// and is posted as 0.
			if (loanEligibility.getApplicantsAge() != 0 && loanEligibility.getApplicantsAge() < 21) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(),TAG,
						"Applicants Age should be between 21 and 60.");
				appAgeTV.setTextColor(Color.RED);
				return false;
			} else {
				appAgeTV.setTextColor(Color.BLACK);
			}
		}
		return true;
	}

}
