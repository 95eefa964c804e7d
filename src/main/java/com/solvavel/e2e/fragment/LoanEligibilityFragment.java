/*
 * Collects loan eligibility inputs in a fragment: five sliders, each paired with a text field, for
 * income, current EMIs, interest rate, loan term and applicant age, plus product and sub-product
 * spinners and an employment status radio group. Products come from a JSON array cached in shared
 * preferences. Choosing a product sends a server request with this fragment as the callback, and
 * onTaskCompleted passes the reply through loadCategoryData into the sub-product spinner. Text
 * watchers push typed values onto the sliders, and slider listeners write values back to the text
 * when a drag stops, each applying the same range and offset. getValuesFromView must run first
 * because it creates a fresh loanEligibility; setValuesToLoanEligibilityPojo then fills it, and
 * validateData and createJsonObject read that object.
 */
package com.solvavel.e2e.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.EditContactActivity;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.LoanEligibility;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Implements OnTaskCompleted so it can pass itself as the callback for the sub-product request.
 */
public class LoanEligibilityFragment extends Fragment implements OnTaskCompleted {

	/**
	 * Backing list for the sub-product spinner. onItemSelected replaces it with an empty list
	 * before each request, and loadCategoryData fills it from the reply.
	 */
	private List<SubProduct> subProList = new ArrayList<SubProduct>();
	private Gson gson = new Gson();
	/**
	 * Last position given to loadSubProductData; a different position clears the LevelData
	 * preferences. The only call shown passes 0, which matches this start value, so no clear
	 * happens.
	 */
	private int selectedProductPosition = 0;
	/**
	 * Used as the title of the range and validation alerts.
	 */
	private String TAG = "Loan Eligibity";
	private Activity activity;
	private View view;
	private SeekBar seekBar1, seekBar2, seekBar3, seekBar4, seekBar5;
	private TextView textView1, textView2, textView3, textView4,textView5;
	private Spinner productSpinner, subProductSpinner;
	private Button searchBtn;
	private RadioGroup employeeStatusRadioGroup;
	/**
	 * Set to this fragment in onCreateView and passed as the callback when requesting sub
	 * products.
	 */
	private Fragment currentFragmentContext;
	/**
	 * Created anew by getValuesFromView and filled by setValuesToLoanEligibilityPojo; validateData
	 * and createJsonObject read it.
	 */
	public LoanEligibility loanEligibility;

	private EditText applicationAgeEditText;

	/**
	 * Snapshot of the form taken by getValuesFromView. A field keeps its previous value when its
	 * view yields nothing, such as no spinner selection or no checked radio button.
	 */
	private String productName, subProductName, employeeStatus;
	private double grossMonthlyIncome, totalCurrentEMIs, interestRate;
	private int loanTerm, applicantsAge;
	private  TextView productTV,subProductTV,gmiTV,tcEmiTV,roiTV,loanTermTV,empStatusTV,appAgeTV;
	/**
	 * Binds the views from the inflated layout, so view must already be set. The default texts are
	 * written here, before any watcher is attached, so they do not move the sliders.
	 */
	private void initialize() {

		subProList = new ArrayList<SubProduct>();
		seekBar1 = (SeekBar) view.findViewById(R.id.seek_loan1);
		textView1 = (TextView) view.findViewById(R.id.seek_loan1_value);
		seekBar2 = (SeekBar) view.findViewById(R.id.seek_loan2);
		textView2 = (TextView) view.findViewById(R.id.seek_loan2_vlaue);
		seekBar3 = (SeekBar) view.findViewById(R.id.seek_loan3);
		textView3 = (TextView) view.findViewById(R.id.seek_loan3_value);
		seekBar4 = (SeekBar) view.findViewById(R.id.seek_loan4);
		textView4 = (TextView) view.findViewById(R.id.seek_loan4_value);
		productSpinner = (Spinner) view.findViewById(R.id.levelOneProductSpinner);
		subProductSpinner = (Spinner) view.findViewById(R.id.levelOneSubProductSpinner);
		employeeStatusRadioGroup = (RadioGroup) view.findViewById(R.id.radio_emp_status);
		seekBar5 = (SeekBar) view.findViewById(R.id.seek_applicationAge);
		textView5 = (TextView) view.findViewById(R.id.seek_appAge_value);
		searchBtn = (Button) view.findViewById(R.id.saveBtn);
		
		textView1.setText("25000");
		textView2.setText(""+seekBar2.getProgress());
		textView3.setText(""+seekBar3.getProgress());
		textView4.setText("6");
		textView5.setText("21");
		productTV = (TextView)view.findViewById(R.id.chooseProductTextViewz);
		subProductTV = (TextView)view.findViewById(R.id.subproductTV);
		gmiTV = (TextView)view.findViewById(R.id.gmiTV);
		tcEmiTV = (TextView)view.findViewById(R.id.tcEmiTV);
		roiTV = (TextView)view.findViewById(R.id.roiTV);
		loanTermTV = (TextView)view.findViewById(R.id.loanTermTV);
		empStatusTV = (TextView)view.findViewById(R.id.empStatusTV);
		appAgeTV = (TextView)view.findViewById(R.id.appAgeTV);
		
		// Uses the same view id as textView5, so the age field and the age slider's text are one
		// view; getValuesFromView reads the age through this reference.
		applicationAgeEditText = (EditText) view.findViewById(R.id.seek_appAge_value);
	}

	@SuppressWarnings("rawtypes")
	private void loadCategoryData(String reqType, String response, int statusCode) {
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "",
					"Couldn't establish internet connection.");
		} else if (statusCode == 200 || statusCode == 201) {
			SubProduct[] userArray = (SubProduct[]) HelperUtils.fromJson2(response, SubProduct[].class);
			// When the list exists, its contents are replaced by the parsed items alone; only a
			// null list gets the "Select Sub Product" entry with an empty id placed ahead of them.
			if (subProList != null) {
				subProList.clear();
				subProList.addAll(Arrays.asList(userArray));
			} else {
				SubProduct subProduct = new SubProduct();
				subProduct.setName("Select Sub Product");
				subProduct.setId("");
				subProList = new ArrayList<SubProduct>();
				subProList.add(subProduct);
				subProList.addAll(Arrays.asList(userArray));
			}

			// Position 0 is passed, so the saved sub-product selection is kept rather than
			// cleared.
			loadSubProductData(subProList, 0);
		} else {
			CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "",
					statusCode + " Unknown Error. Contact Administrator. ");
		}
	}

	/**
	 * Fills the product spinner from the cached JSON array under key productArray. A missing key
	 * yields an empty string, which the JSONArray constructor rejects, so the spinner gets no
	 * products. A bad element stops the loop but keeps the products parsed before it.
	 */
	private void loadSpinnerData() {

		SharedPreferences prefs = getActivity().getSharedPreferences("productList", Context.MODE_PRIVATE);
		String restoredText = prefs.getString("productArray", "");
		ArrayList<Product> productList = new ArrayList<Product>();
		Product product = new Product();
		Gson gson = new Gson();

		try {
			JSONArray ja = new JSONArray(restoredText);
			for(int i=0;i<ja.length();i++){
				product = gson.fromJson(ja.get(i).toString(), Product.class);
				productList.add(product);
			}
			
		} catch (Exception e) {
		}

		ProductSpinnerAdapter productSpinnerAdapter = new ProductSpinnerAdapter(getActivity(),
				R.layout.spinnervalue, productList);

		// The product adapter is wrapped with the emptylayout resource. Both the selection
		// listener and getValuesFromView null-check the selected item.
		productSpinner.setAdapter(new NothingSelectedSpinnerAdapter(productSpinnerAdapter, R.layout.emptylayout, getActivity()));
	}

	@SuppressLint("NewApi")
	private void loadSubProductData(List<SubProduct> subList, int poisiton) {
		SharedPreferences sharedPref = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		if (selectedProductPosition != poisiton) {
			selectedProductPosition = poisiton;
			editor.clear();
			editor.commit();
		}
		
		if (subList != null) {
			try {
				SubProductSpinnerAdapter subProSpinAdpter = new SubProductSpinnerAdapter(activity,
						R.layout.spinnervalue, subProList);
				subProductSpinner.setAdapter(subProSpinAdpter);
				subProductSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
				// Restores the saved sub-product index, defaulting to 0.
				subProductSpinner.setSelection(sharedPref.getInt("subProductPosition", 0));
			} catch (Exception e) {
			}

			// Saved after restoring, so the stored positions reflect what the spinners now show.
			editor.putInt("productPosition", productSpinner.getSelectedItemPosition());
			editor.putInt("subProductPosition", subProductSpinner.getSelectedItemPosition());
			SubProduct sub = (SubProduct) subProductSpinner.getSelectedItem();
			
			editor.commit();
		}
	}

	public static LoanEligibilityFragment newInstance() {		
		return new LoanEligibilityFragment();
	}

	/**
	 * Links each text field and its slider in both directions, the product spinner to the
	 * sub-product request, and the button to the host activity.
	 */
	private void onTouchButtonsListners() {
		
		textView1.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				
				if (!(textView1.getText().toString()).equals("")) {
					// Non-digit text, or a number beyond int range, makes Integer.valueOf throw
					// NumberFormatException, and it is not caught here. In range, progress is set
					// to the typed value less the 25000 offset the slider listener adds.
					int grossmonthlycent = Integer.valueOf(textView1.getText().toString());
					
					if (grossmonthlycent <=25000) {
						seekBar1.setProgress(0);
					} else if (grossmonthlycent<= 1000000) {
						seekBar1.setProgress(grossmonthlycent - 25000);
					}else {
						// Above the cap the text is rewritten to 1000000, which fires this watcher
						// again; that pass takes the middle branch. Example: typing 2000000 ends
						// with text 1000000 and progress 975000.
						seekBar1.setProgress(1000000);
						textView1.setText(String.valueOf(1000000));
						CommonHelper.showCustomAlert(getActivity().getApplicationContext(), getActivity().getLayoutInflater(), TAG,"Gross monthly income should be between 25,000 and 10,00,000.");
					}
				} else {
					// Empty text resets the slider to 0 and leaves the text empty.
					seekBar1.setProgress(0);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
								
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				
				
			}
		});
		
		
		
		textView2.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				// Total EMIs use no offset: the text maps straight to progress, capped at 500000.
				// The rewritten cap text re-enters this watcher and takes the in-range branch.
				if (!(textView2.getText().toString()).equals("")) {
					int grossmonthlycent = Integer.valueOf(textView2.getText().toString());
					
					if (grossmonthlycent <= 500000) {
						seekBar2.setProgress(grossmonthlycent);
					}else {
						seekBar2.setProgress(500000);
						textView2.setText(String.valueOf(500000));
						CommonHelper.showCustomAlert(getActivity().getApplicationContext(), getActivity().getLayoutInflater(), TAG,"Total current emi's should be between 0 and 5,00,000.");
					}
				} else {
					seekBar2.setProgress(0);
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				
			}
		});
		
		textView3.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				
				if (!(textView3.getText().toString()).equals("")) {
					// The interest rate maps straight to progress, capped at 20. Only whole
					// numbers parse, so text such as 7.5 makes Integer.valueOf throw.
					int seekBar3value = Integer.valueOf(textView3.getText().toString());
					if (seekBar3value <= 20) {
						seekBar3.setProgress(seekBar3value);
					}else {
						
						seekBar3.setProgress(20);
						textView3.setText(String.valueOf(20));
						CommonHelper.showCustomAlert(getActivity().getApplicationContext(), getActivity().getLayoutInflater(),TAG,"Interest rate should be between 0 and 20.");
					}
				} else {
					seekBar3.setProgress(0);
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				
			}
		});
		
		textView4.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				
				if (!(textView4.getText().toString()).equals("")) {
					
					int grossmonthlycent = Integer.valueOf(textView4.getText().toString());
					// Values up to 6 put the slider at 0, and larger ones the value less 6,
					// matching the offset of 6 added when the slider stops.
					if (grossmonthlycent<=6) {
						seekBar4.setProgress(0);
					}else if (grossmonthlycent<= 240) {
						seekBar4.setProgress(grossmonthlycent - 6);
					}else {
						// Above 240 the text is rewritten to 240, and the re-entered watcher sets
						// progress 234 from the middle branch.
						seekBar4.setProgress(240);
						textView4.setText(String.valueOf(240));
						CommonHelper.showCustomAlert(getActivity().getApplicationContext(), getActivity().getLayoutInflater(), TAG,"Loan Term should be between 0 and 240.");
					}
				} else {
					seekBar4.setProgress(0);
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				
			}
		});
		
		textView5.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				if (!(textView5.getText().toString()).equals("")) {
					int grossmonthlycent = Integer.valueOf(textView5.getText().toString());
					
					// Values up to 21 put the slider at 0, and larger ones the value less 21,
					// matching the offset of 21 added when the slider stops.
					if (grossmonthlycent<=21) {
						seekBar5.setProgress(0);
					} else if (grossmonthlycent<= 60) {
						seekBar5.setProgress(grossmonthlycent - 21);
					}else {
						
						// Above 60 the rewritten text 60 re-enters the watcher and sets progress
						// 39.
						seekBar5.setProgress(60);
						textView5.setText(String.valueOf(60));
						CommonHelper.showCustomAlert(getActivity().getApplicationContext(),getActivity().getLayoutInflater(),TAG,"Applicants Age should be between 21 and 60.");
					}
				} else {
					seekBar5.setProgress(0);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				
			}
		});

		// Text is updated only when a drag stops, so setProgress calls made by the text watchers
		// never write back to the text.
		seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				// slider progress is offset by the minimum income
				int progressChangedValue = seekBar.getProgress() + 25000;
				
				// Example: progress 100000 shows 125000, and any progress from 975000 up shows the
				// 1000000 cap. Progress 0 shows the 25000 minimum.
				if (progressChangedValue >= 1000000) {
					textView1.setText(String.valueOf(1000000));
				} else if(progressChangedValue <=25000){
					textView1.setText(String.valueOf(25000));
				} else {
					textView1.setText(String.valueOf(progressChangedValue));
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

			}
		});

		seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			// Tracks the latest progress, including changes the text watcher makes through
			// setProgress, so the stop handler writes the value the drag reached.
			public int progress = 0;

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				textView2.setText("" + progress);

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progres, boolean fromUser) {
				progress = progres;
			}
		});

		seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public int progress = 0;

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				textView3.setText("" + progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progres, boolean fromUser) {
				progress = progres;
			}
		});

		seekBar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			
			@Override
			public void onProgressChanged(SeekBar seekBar, int arg1, boolean arg2) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Example: progress 0 shows 6, progress 100 shows 106, and progress 234 or more
				// shows the 240 cap.
				int progressChangedValue = seekBar.getProgress() + 6;
				
				if (progressChangedValue >= 240) {
					textView4.setText(String.valueOf(240));
				} else if(progressChangedValue <=6){
					textView4.setText(String.valueOf(6));
				} else  {
					textView4.setText(String.valueOf(progressChangedValue));
				}
				
			}
		});

		seekBar5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				// Example: progress 0 shows 21, progress 20 shows 41, and progress 39 or more
				// shows 60.
				int progressChangedValue = seekBar.getProgress() + 21;
				if (progressChangedValue >= 60) {
					textView5.setText(String.valueOf(60));
				} else if(progressChangedValue <=21){
					textView5.setText(String.valueOf(21));
				} else  {
					textView5.setText(String.valueOf(progressChangedValue));
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

			}
		});


		productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// The selected item is null-checked before use, and a product with an empty id
				// sends no request.
				Product productList = (Product) productSpinner.getSelectedItem();
				// Reset before each request, even when no request is sent, so loadCategoryData
				// later refills a non-null list. Until a reply arrives, the sub-product adapter
				// still holds the previous list object.
				subProList = new ArrayList<SubProduct>();
				if (productList != null) {
					if(!productList.getId().isEmpty()) {
						// The reply arrives through onTaskCompleted on currentFragmentContext.
						ServerAPIWrapper.getCategoryItemByParentId(activity, productList.getId(), currentFragmentContext);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		searchBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Requires the host activity to be an EditContactActivity; any other host fails
				// this cast when the button is tapped.
				EditContactActivity activity = (EditContactActivity) LoanEligibilityFragment.this.activity;
				activity.saveContact();
			}
		});
	}


	/**
	 * Serialises loanEligibility under fixed keys. Any exception is swallowed, so a null
	 * loanEligibility yields {} and a failure part way keeps the keys already added. org.json
	 * drops a key whose value is null.
	 */
	public String createJsonObject() {
		JSONObject params = new JSONObject();
		try {
			params.put("Product", loanEligibility.getProduct());
			params.put("SubProduct", loanEligibility.getSubProduct());
			params.put("GrossMonthlyIncome", loanEligibility.getGrossMonthlyIncome());
			params.put("TotalCurrentEMIs", loanEligibility.getTotalCurrentEMIs());
			params.put("InterestRate", loanEligibility.getInterestRate());
			params.put("LoanTerm", loanEligibility.getLoanTerm());
			params.put("EmploymentStatus", loanEligibility.getEmploymentStatus());
			params.put("ApplicantsAge", loanEligibility.getApplicantsAge());
		} catch (Exception e) {
		}
		return params.toString();
	}

	/**
	 * Reads the form into fields and creates a new, empty loanEligibility, which
	 * setValuesToLoanEligibilityPojo must then fill. Income, EMIs, rate and term are parsed
	 * without a catch, so empty or non-numeric text there throws NumberFormatException; a decimal
	 * in the term field also throws.
	 */
	public void getValuesFromView() {
		loanEligibility = new LoanEligibility();
		Product products = (Product) productSpinner.getSelectedItem();
		if (products != null) { productName = products.getName(); }
		SubProduct subproducts = (SubProduct) subProductSpinner.getSelectedItem();
		if(subproducts!=null){ subProductName = subproducts.getName(); }
		grossMonthlyIncome = Double.parseDouble(textView1.getText().toString());
		totalCurrentEMIs = Double.parseDouble(textView2.getText().toString());
		interestRate = Double.parseDouble(textView3.getText().toString());
		loanTerm = Integer.parseInt(textView4.getText().toString());
		// With no radio button checked the id is -1 and findViewById returns null. The resulting
		// NullPointerException is caught, so employeeStatus keeps its previous value, null at
		// first.
		RadioButton radioBtn = (RadioButton) view.findViewById(employeeStatusRadioGroup.getCheckedRadioButtonId());
		try {
			employeeStatus = radioBtn.getText().toString();
		} catch (Exception e) { }
		// A parse failure leaves applicantsAge at its previous value, 0 at first, which
		// validateData accepts.
		try {
			applicantsAge = Integer.parseInt(applicationAgeEditText.getText().toString());
		} catch (Exception e) { }
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Kept for alerts, preferences, the server request and the save button.
		activity = (Activity) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Order matters here: currentFragmentContext and the views must exist before the listeners
		// are attached. The listeners must be attached before loadSpinnerData sets the product
		// adapter, so any selection event the new adapter causes reaches the request code.
		view = inflater.inflate(R.layout.loan_eligibility_fragment, container, false);
		currentFragmentContext = this;
		initialize();
		onTouchButtonsListners();
		loadSpinnerData();

		return view;
	}

	@Override
	public void onTaskCompleted(String reqType, String response, int statusCode) {
		// Replies are matched by substring of reqType. 401 logs out; every other status goes to
		// loadCategoryData.
		if (reqType.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
			if (statusCode == 401) {
				HomeFragment.logout401error(activity);
			} else {
				loadCategoryData(reqType, response, statusCode);
			}
		}
	}
	
	/**
	 * Copies the fields read by getValuesFromView into loanEligibility. Calling it before
	 * getValuesFromView has ever run throws, because loanEligibility is still null.
	 */
	public void setValuesToLoanEligibilityPojo() {
		loanEligibility.setProduct(productName);
		loanEligibility.setSubProduct(subProductName);
		loanEligibility.setGrossMonthlyIncome(grossMonthlyIncome);
		loanEligibility.setTotalCurrentEMIs(totalCurrentEMIs);
		loanEligibility.setInterestRate(interestRate);
		loanEligibility.setLoanTerm(loanTerm);
		loanEligibility.setEmploymentStatus(employeeStatus);
		loanEligibility.setApplicantsAge(applicantsAge);
	}
	
	/**
	 * Checks in a fixed order and stops at the first failure, showing an alert and colouring that
	 * label red. Labels checked earlier turn black, while later ones keep their colour. Returns
	 * true when loanEligibility is null. Total EMIs are not checked, and upper bounds are left to
	 * the text watchers.
	 */
	public boolean validateData(){
		if (loanEligibility != null) {
			if (loanEligibility.getProduct() == null || loanEligibility.getProduct().isEmpty()) {
				CommonHelper.showCustomAlert(getActivity(), getActivity().getLayoutInflater(), TAG, "Please select the Product name");
				productTV.setTextColor(Color.RED);
				return false;
			}else{
				productTV.setTextColor(Color.BLACK);
			}
			 if (loanEligibility.getSubProduct() == null || loanEligibility.getSubProduct().isEmpty()) {
				CommonHelper.showCustomAlert(getActivity(), getActivity().getLayoutInflater(), TAG, "Please select the Sub Product name");
				subProductTV.setTextColor(Color.RED);
				return false;
			}else{
				subProductTV.setTextColor(Color.BLACK);
			}
			 if (loanEligibility.getGrossMonthlyIncome() < 25000) {
				CommonHelper.showCustomAlert(getActivity(), getActivity().getLayoutInflater(), TAG, "Gross monthly income should be between 25,000 and 10,00,000.");
				gmiTV.setTextColor(Color.RED);
				return false;
			}else{
				gmiTV.setTextColor(Color.BLACK);
			}
			 // A rate of 0 or below fails; any positive rate passes.
			 if (loanEligibility.getInterestRate() <= 0) {
				CommonHelper.showCustomAlert(getActivity().getApplicationContext(), getActivity().getLayoutInflater(), TAG,"Interest rate should not be  0.");
				roiTV.setTextColor(Color.RED);
				return false;
			}else{
				roiTV.setTextColor(Color.BLACK);
			}
			 // A term of 6 passes and 5 fails, matching the term slider's offset of 6.
			 if (loanEligibility.getLoanTerm()< 6) {
				CommonHelper.showCustomAlert(getActivity(), getActivity().getLayoutInflater(), TAG, "Loan Term should be between 0 and 240.");
				loanTermTV.setTextColor(Color.RED);
				return false;
			}else{
				loanTermTV.setTextColor(Color.BLACK);
			}
			 if (loanEligibility.getEmploymentStatus() == null || loanEligibility.getEmploymentStatus().isEmpty()) {
				CommonHelper.showCustomAlert(getActivity(), getActivity().getLayoutInflater(), TAG, "Employment status is mandatory");
				empStatusTV.setTextColor(Color.RED);
				return false;
			} else {
				empStatusTV.setTextColor(Color.BLACK);
			}
			 // An age of 0 counts as not given and passes: 0 and 25 pass, while 18 fails.
			 if(loanEligibility.getApplicantsAge()!=0 && loanEligibility.getApplicantsAge() < 21){
				CommonHelper.showCustomAlert(getActivity(), getActivity().getLayoutInflater(), TAG, "Applicants Age should be between 21 and 60.");
				appAgeTV.setTextColor(Color.RED);
				return false;
			}else{
				appAgeTV.setTextColor(Color.BLACK);
			}
		} return true;
	}
}
