/*
 * Shows a search form for leads and turns its choices into a JSON search request. onCreate
 * inflates the layout, asks the server for products and fills the five fixed-value spinners, then
 * setActionOnView wires the touch and selection handlers. Picking a product stores its id and
 * requests that product's sub-products. The search button runs setSpinnerData, which reads every
 * widget into fields and serializes a SearchCriteria into json, then sends it. Every server reply
 * comes back through onTaskCompleted, which routes on the action string; a non-empty search result
 * is saved to shared preferences and MyLeadListActivity is started to show it.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.GenericAdapter;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DateComparisionHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.Criteria;
import com.solvavel.e2e.pojo.Filters;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.MyLeadSearch;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.HelperUtils;

/**
 * Each ServerAPIWrapper call here is given this activity, and the replies are handled in
 * onTaskCompleted.
 */
public class MyLeadsActivity extends Activity implements OnTaskCompleted {

	private Button forwardButton, saveButton, searchBtn;
	/**
	 * json holds the last request body built by setSpinnerData. product and subProduct start as ""
	 * and hold the ids chosen in the two product spinners; they must stay non-null because
	 * setSpinnerData calls equals on them.
	 */
	private String json, product = "", subProduct = "", applicationAgeFrom, applicationAgeTo, loanValue;
	/**
	 * Names chosen in the fixed-value spinners, or "" when a spinner is at position 0;
	 * setSpinnerData refreshes them on each search.
	 */
	private String leadContcated, applicationStatus, leadDocumentStatus;
	private String actionNeeded, leadStatus;
	/**
	 * Items read from the spinners in setSpinnerData, null when the spinner is at position 0. The
	 * locals with the same names in loadSpinnersData are adapters, not these fields.
	 */
	private GenericSpinnerData actionNeededAdapter, applicationStatusAdapter;
	private GenericSpinnerData leadContactedAdapter, leadStatusAdapter, leadDocumentStatusAdapter;

	private EditText loanValueEt, applicationAgeFromET, applicationAgeToET;
	private Spinner actionSpinner, applicationStatusSpinner, leadContactedSpinner;
	private Spinner leadStatusSpinner, leadDocumentStatusSpinner;

	/**
	 * Backing lists of the fixed-value spinners, rebuilt on each loadSpinnersData call; every
	 * entry has an empty id and only its name is used.
	 */
	private List<GenericSpinnerData> actionNeededListWithId, applicationStatusListWithId;
	private List<GenericSpinnerData> leadContactedListWithId, leadStatusListWithId;
	private List<GenericSpinnerData> leadDocumentStatusListWithId;
	/**
	 * Last product array from the server, kept so the reset button can refill the product spinner
	 * without a new request; null until that reply arrives.
	 */
	private Product[] productList;
	/**
	 * Sub-product entries for the current product, with index 0 holding the placeholder added in
	 * loadCategoryData.
	 */
	private List<SubProduct> subProList;
	private final String TAG = "MyLeadActivity";
	/**
	 * True when setSpinnerData found every form value empty; it is only used to show a toast
	 * before the request.
	 */
	private boolean isEmpty;
	private Button dashBoardButton;
	private Spinner productSpinner;
	private Spinner subProducSpinner;
	private ImageView back,myBankLogo;
	private CustomTextView toolbarText;
	private LinearLayout loanValueLayout;
	private Button resetButton;
	
	private Button backButton;
	private ToggleButton logOut;


	@SuppressWarnings("deprecation")
	@SuppressLint("ClickableViewAccessibility")
	private void setActionOnView() {
		
		myBankLogo.setOnTouchListener(new OnTouchListener() {
		@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true on ACTION_DOWN consumes the gesture, so the ACTION_UP that
				// follows reaches this listener. Dimming to 0.6 and restoring 1.0 gives press
				// feedback. Other actions return false.
				final int action = event.getAction();
		        switch (action) {
		            case MotionEvent.ACTION_DOWN :
		            	myBankLogo.setAlpha(0.6f);
		            	return true;
		            case MotionEvent.ACTION_UP :
		            	myBankLogo.setAlpha(1.0f);
		            	// Opens the fixed web address in an external viewer only when online;
		            	// otherwise it shows the same alert as the search button.
		            	if(CommonHelper.isOnline(getApplicationContext()))
		        		{
		            		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
		            		startActivity(intent);
		        		}
		        		else
		        		{
		        			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG, "Need internet connection to complete this action.");
		        		}
		            	return true;
		            	
				}
		        return false;
			}
		});
		
		// Same press feedback as the logo; on release, the search runs only when online.
		searchBtn.setOnTouchListener(new OnTouchListener() {
		@Override
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();
		        switch (action) {
		            case MotionEvent.ACTION_DOWN :
		            	searchBtn.setAlpha(0.6f);
		            	return true;
		            case MotionEvent.ACTION_UP :
		            	searchBtn.setAlpha(1.0f);
		            	if(E2EHelper.isOnline(MyLeadsActivity.this)){
							// setSpinnerData must run first: it fills json and isEmpty, which the
							// next lines read.
							setSpinnerData();
							
							// The toast only informs the user; an empty search is still sent, with
							// empty criteria lists.
							if(isEmpty){
								Toast.makeText(getApplicationContext(), "No search criteria given, leads created in the last 3 days are displayed", Toast.LENGTH_LONG).show();
							}							
							// The reply arrives in onTaskCompleted under GET_SEARCH_MY_LEADS.
							ServerAPIWrapper.getSearchMyLeads(MyLeadsActivity.this, json,null);
						}else {
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),TAG, "Need internet connection to complete this action.");
						}
		            	return true;
		            	
				}
		        return false;
			}
		});
		logOut.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CommonHelper.logout(MyLeadsActivity.this);
			}
		});
		backButton.setOnTouchListener(new OnTouchListener() {
			@Override
				public boolean onTouch(View v, MotionEvent event) {
					final int action = event.getAction();
			        switch (action) {
			            case MotionEvent.ACTION_DOWN :
			            	backButton.setAlpha(0.6f);
			            	return true;
			            case MotionEvent.ACTION_UP :
			            	backButton.setAlpha(1.0f);
			            	// Same path as the system back key: Home is started and this activity
			            	// is finished.
			            	onBackPressed();
			            	return true;
			            	
					}
			        return false;
				}
			});
		dashBoardButton.setOnTouchListener(new OnTouchListener() {
		@Override
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();
				 switch (action) {
		            case MotionEvent.ACTION_DOWN :
		            	dashBoardButton.setAlpha(0.6f);
		            	return true;
		            case MotionEvent.ACTION_UP :
		            	dashBoardButton.setAlpha(1.0f);
		            	// Navigation waits for the user to confirm in confirmationAlertBox.
		            	confirmationAlertBox();
		            	return true;
		            	
				}
		        return false;
			}
		});

		resetButton.setOnTouchListener(new OnTouchListener() {
		@Override
			public boolean onTouch(View v, MotionEvent event) {
				final int action = event.getAction();
				 switch (action) {
		            case MotionEvent.ACTION_DOWN :
		            	resetButton.setAlpha(0.6f);
		            	return true;
		            case MotionEvent.ACTION_UP :
		            	resetButton.setAlpha(1.0f);
		            	// New adapters put each spinner back at its placeholder. product and
		            	// subProduct are then cleared by hand, because the spinner listeners only
		            	// write them for a non-null item and would otherwise leave the old ids. If
		            	// productList is still null, the loop in loadProductSpinnerData throws
		            	// inside its try and the product spinner gets an empty list. A null
		            	// subProList leaves the sub-product spinner unchanged.
		            	loadSpinnersData();
		        		loadProductSpinnerData(productList);
		        		loadSubProductData(subProList);
		        		applicationAgeFromET.setText("");
		        		applicationAgeToET.setText("");
		        		loanValueEt.setText("");
		        		product = "";
		        		subProduct = "";
		            	return true;
		            	
				}
		        return false;
			}
		});
		// Both date fields are passed to the helper once; the click handlers below then only call
		// its start and end actions.
		DateComparisionHelper.datePickerDailog(this, TAG, applicationAgeFromET, applicationAgeToET);
		applicationAgeFromET.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes any open soft keyboard, using the focused view's window token, before the
				// start-date action runs. With no focused view, the keyboard step is skipped.
				View view = getCurrentFocus();
				if (view != null) {  
				    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				DateComparisionHelper.actionForStartDate();
			}
		});
		applicationAgeToET.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				View view = getCurrentFocus();
				if (view != null) {  
				    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				DateComparisionHelper.actionForEndDate();
			}
		});
		productSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// A null item leaves product at its previous id.
				Product selectedPro = (Product) productSpinner.getSelectedItem();
				if (selectedPro != null) {
					product  = selectedPro.getId();

					// Only a product named Secured Car Loan, ignoring case, shows the loan value
					// row. Hiding the row does not clear loanValueEt, so setSpinnerData still
					// reads any text it holds.
					if(selectedPro.getName() != null && selectedPro.getName().equalsIgnoreCase("Secured Car Loan")){
						loanValueLayout.setVisibility(View.VISIBLE);
					}else{
						loanValueLayout.setVisibility(View.GONE);
					}
					// Each product selection requests its sub-products, and loadCategoryData
					// rebuilds the list from the reply. subProduct is not cleared here, so it
					// keeps the previous id until a new sub-product is picked.
					ServerAPIWrapper.getCategoryItemByParentId(MyLeadsActivity.this, product,null);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		subProducSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// A null item leaves subProduct unchanged.
				SubProduct selectedSubPro = (SubProduct) subProducSpinner.getSelectedItem();
				if (selectedSubPro != null) {
					subProduct  = selectedSubPro.getId();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});	
	}

	/**
	 * Only a Yes button is set. Home is started without finishing this activity, unlike in
	 * onBackPressed.
	 */
	private void confirmationAlertBox() {
		AlertDialog.Builder showConfirmationDialog = E2EHelper.defaultDialog(this,"Are you sure you want to go to dashboard ?");
		showConfirmationDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Intent intent = new Intent(MyLeadsActivity.this, Home.class);
				startActivity(intent);
			}
		});
		AlertDialog adForNo = showConfirmationDialog.create();
		HelperUtils.showDialog(Color.TRANSPARENT, adForNo.getWindow(), adForNo, Window.FEATURE_NO_TITLE);
	}

	private String createJson(MyLeadSearch search) {
		return new Gson().toJson(search);
	}

	/**
	 * Reads every widget into the fields, then builds a SearchCriteria with four AND filter groups
	 * and serializes it into json. The teleCaller and tFlex groups are always empty. lifeCycle
	 * holds the contact, action, status, loan, lead and document criteria, and filters holds the
	 * product, sub-product and date criteria. Every criterion uses Equals except the two date
	 * bounds.
	 */
	private void setSpinnerData() {
		SearchCriteria searchCriteria = new SearchCriteria();
		Filters filters = new Filters();
		
		// Position 0 is read as no choice, giving null and then "". For example, leadStatusSpinner
		// at position 0 gives leadStatus "", while choosing Hot gives "Hot".
		actionNeededAdapter = ((actionSpinner.getSelectedItemPosition() == 0) ? null
				: (GenericSpinnerData) actionSpinner.getSelectedItem());

		if (actionNeededAdapter != null) {
			actionNeeded = actionNeededAdapter.getName();
		} else {
			actionNeeded = "";
		}		
		applicationStatusAdapter = ((applicationStatusSpinner.getSelectedItemPosition() == 0) ? null
				: (GenericSpinnerData) applicationStatusSpinner.getSelectedItem());

		if (applicationStatusAdapter != null) {
			applicationStatus = applicationStatusAdapter.getName();
		} else {
			applicationStatus = "";
		}
		leadContactedAdapter = ((leadContactedSpinner.getSelectedItemPosition() == 0) ? null
				: (GenericSpinnerData) leadContactedSpinner.getSelectedItem());

		if (leadContactedAdapter != null) {
			leadContcated = leadContactedAdapter.getName();
		} else {
			leadContcated = "";
		}
		loanValue = HelperUtils.textOf(loanValueEt);
		leadStatusAdapter = ((leadStatusSpinner.getSelectedItemPosition() == 0) ? null
				: (GenericSpinnerData) leadStatusSpinner.getSelectedItem());

		if (leadStatusAdapter != null) {
			leadStatus = leadStatusAdapter.getName();
		} else {
			leadStatus = "";
		}
		leadDocumentStatusAdapter = ((leadDocumentStatusSpinner.getSelectedItemPosition() == 0) ? null
				: (GenericSpinnerData) leadDocumentStatusSpinner.getSelectedItem());

		if (leadDocumentStatusAdapter != null) {
			leadDocumentStatus = leadDocumentStatusAdapter.getName();
		} else {
			leadDocumentStatus = "";
		}
		applicationAgeFrom = HelperUtils.textOf(applicationAgeFromET);
		applicationAgeTo = HelperUtils.textOf(applicationAgeToET);
		
		// Computed before any criterion is built, from the values just read plus product and
		// subProduct as set by the listeners. A single non-empty value makes it false.
		isEmpty = actionNeeded.equals("") && product.equals("")
				&& subProduct.equals("") && applicationStatus.equals("")
				&& leadContcated.equals("") && loanValue.equals("")
				&& leadStatus.equals("") && leadDocumentStatus.equals("")
				&& applicationAgeFrom.equals("") && applicationAgeTo.equals("");
			
		// Exceptions in these blocks are swallowed; if the last block fails, json keeps the body
		// from the previous search.
		try {
			filters.setGroupOperation("AND");
			filters.setCriteria(new ArrayList<Criteria>());
			searchCriteria.setTeleCallerFilters(filters);
		} catch (Exception e) {
		}
		
		Filters lifecycleFilters = new Filters();
		List<Criteria> criteriaList = new ArrayList<Criteria>();
		Criteria criteria;
		
		// These criteria go into the lifecycle group, and each is added only for a non-empty
		// value.
		if (leadContcated != null && !leadContcated.equals("")) {
			criteria = new Criteria();
			criteria.setField("LeadContactedOnPhone");
			criteria.setFieldData(leadContcated);
			criteria.setOperation("Equals");
			criteriaList.add(criteria);
		}
		if (actionNeeded != null && !actionNeeded.equals("")) {
			criteria = new Criteria();
			criteria.setField("ActionNeeded");
			criteria.setFieldData(actionNeeded);
			criteria.setOperation("Equals");
			criteriaList.add(criteria);
		}

		// The outer check skips All and the inner one skips "". The application status list has no
		// All entry, so only position 0 leaves it out.
		if (applicationStatus != null
				&& !applicationStatus.equals("All")) {

			if (applicationStatus != null
					&& !applicationStatus.equals("")) {
				criteria = new Criteria();
				criteria.setField("ApplicationStatus");
				criteria.setFieldData(applicationStatus);
				criteria.setOperation("Equals");
				criteriaList.add(criteria);
			}
		}

		if (loanValue != null && !loanValue.equals("")) {
			criteria = new Criteria();
			criteria.setField("LoanAmount");
			criteria.setFieldData(loanValue);
			criteria.setOperation("Equals");
			criteriaList.add(criteria);
		}

		// All in the lead and document status lists adds no criterion, the same as position 0.
		if (leadStatus != null && !leadStatus.equals("") && !leadStatus.equals("All")) {
			criteria = new Criteria();
			criteria.setField("LeadStatus");
			criteria.setFieldData(leadStatus);
			criteria.setOperation("Equals");
			criteriaList.add(criteria);
		}

		if (leadDocumentStatus != null
				&& !leadDocumentStatus.equals("") && !leadDocumentStatus.equals("All")) {
			criteria = new Criteria();
			criteria.setField("DocumentStatus");
			criteria.setFieldData(leadDocumentStatus);
			criteria.setOperation("Equals");
			criteriaList.add(criteria);
		}
		
		try {
			lifecycleFilters.setGroupOperation("AND");
			lifecycleFilters.setCriteria(criteriaList);
			searchCriteria.setLifeCycleFilters(lifecycleFilters);
		} catch (Exception e) {
		}
		
		Filters tflexFilters = new Filters();
		try {
			tflexFilters.setGroupOperation("AND");
			tflexFilters.setCriteria(new ArrayList<Criteria>());
			searchCriteria.settFlexFilters(tflexFilters);
		} catch (Exception e) {
		}
		
		Filters filter = new Filters();
		List<Criteria> cList = new ArrayList<Criteria>();

		// This group carries ids taken from the product spinners, while the lifecycle criteria
		// carry display names.
		if (product != null && !product.equals("")) {
			criteria = new Criteria();
			criteria.setField("ProductId");
			criteria.setFieldData(product);
			criteria.setOperation("Equals");
			cList.add(criteria);
		}
		if (subProduct != null && !subProduct.equals("")) {
			criteria = new Criteria();
			criteria.setField("SubProductId");
			criteria.setFieldData(subProduct);
			criteria.setOperation("Equals");
			cList.add(criteria);
		}
		// The from date is sent as typed, with GreaterThanOrEquals.
		if (applicationAgeFrom != null
				&& !applicationAgeFrom.equals("")) {
			criteria = new Criteria();
			criteria.setField("ApplicationFromDate");
			criteria.setFieldData(applicationAgeFrom);
			criteria.setOperation("GreaterThanOrEquals");
			cList.add(criteria);
		}
		if (applicationAgeTo != null
				&& !applicationAgeTo.equals("")) {
			criteria = new Criteria();
			criteria.setField("ApplicationToDate");
			// The end-of-day time is appended so that the LessThanOrEquals bound takes in the
			// whole last day. The field is overwritten, but each call re-reads the EditText first,
			// so the suffix never doubles.
			applicationAgeTo = applicationAgeTo+" 23:59:59.0000000";
			criteria.setFieldData(applicationAgeTo);
			criteria.setOperation("LessThanOrEquals");
			cList.add(criteria);
		}

		try {
			filter.setGroupOperation("AND");
			filter.setCriteria(cList);
			searchCriteria.setFilters(filter);
			// Asks for page 1 of at most 1000 rows, sorted by Id in descending order, with the
			// mobile flag set.
			searchCriteria.setPage(1);			
			searchCriteria.setRows(1000);
			searchCriteria.setSortIndex("Id");		
			searchCriteria.setSortDescendingOrder(true);
			
			MobileFilter mobileFilter = new MobileFilter();
			mobileFilter.setMobileRequest(true);
			searchCriteria.setMobileFilters(mobileFilter);
			// Gson writes the field names of SearchCriteria and MobileFilter as the JSON keys.
			json = new Gson().toJson(searchCriteria);
		} catch (Exception e) {
		}
	}

	@Override
	public void onBackPressed() {
		try {
			Intent intent = new Intent(MyLeadsActivity.this, Home.class);
			startActivity(intent);		
			finish();
		} catch (Exception e) {
			
		}
		
	}
	
	/**
	 * Copies the array into a list for ProductSpinnerAdapter and wraps it with the emptylayout
	 * resource. A null array throws in the loop, the catch swallows it, and the spinner gets an
	 * empty list.
	 */
	private void loadProductSpinnerData(final Product[] productList) {
		List<Product> productIdList = new ArrayList<Product>();
		try {
			for (Product gsd : productList) {

				productIdList.add(gsd);
			}
		} catch (Exception e) {
		}

		ProductSpinnerAdapter productSpinnerAdapter = new ProductSpinnerAdapter(this, R.layout.spinnervalue, productIdList);
		productSpinner.setAdapter(new NothingSelectedSpinnerAdapter(productSpinnerAdapter, R.layout.emptylayout,MyLeadsActivity.this));
	}

	/**
	 * Handles the sub-product reply. Code 0 is reported as a lost connection, 200 and 201 parse
	 * the body, and any other code is shown with a generic error. The action argument is not read.
	 */
	private void loadCategoryData(String action, String jsonData,int responseCode) {

		if (responseCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
		} else if (responseCode == 200 || responseCode == 201) {			
			SubProduct[] subProArray = (SubProduct[]) HelperUtils.fromJson(jsonData, SubProduct[].class);
			// subProList gets its "Select SubProduct" entry with id "" only when it is first
			// created. Later replies replace every entry after it. Choosing that entry sets
			// subProduct to "", which adds no SubProductId criterion.
			if (subProList != null) {
				// For example, a placeholder plus three old entries loses indexes 1 to 3, and a
				// two-item reply then leaves three entries.
				subProList.subList(1, subProList.size()).clear();
				subProList.addAll(Arrays.asList(subProArray));
			} else {
				SubProduct subPro = new SubProduct();
				subPro.setName("Select SubProduct");
				subPro.setId("");
				subProList = new ArrayList<SubProduct>();
				subProList.add(subPro);
				subProList.addAll(Arrays.asList(subProArray));
			}
			// The spinner is given a fresh adapter on every successful reply.
			loadSubProductData(subProList);
		}
		else {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", HelperUtils.concat("", responseCode," Unknown Error. Contact Administrator. "));
		}	
	}
	/**
	 * Does nothing for a null list, so a reset before any sub-product reply leaves the spinner as
	 * it is. Adapter errors are swallowed.
	 */
	private void loadSubProductData(List<SubProduct> subProList2) {
		if (subProList2 != null) {
			try {
				SubProductSpinnerAdapter subProductSpinnerAdapter = new SubProductSpinnerAdapter(
						getApplicationContext(), R.layout.spinnervalue, subProList2);
				subProducSpinner
				.setAdapter(new NothingSelectedSpinnerAdapter(
						subProductSpinnerAdapter, R.layout.emptylayout,
						MyLeadsActivity.this));
			} catch (Exception e) {
			}
		}
	}
	/**
	 * Builds the five fixed-value spinners from hard-coded names. Every entry is made with an
	 * empty id, so only the name reaches the search. onCreate calls it, and reset calls it again,
	 * each time with new lists and adapters.
	 */
	private void loadSpinnersData() {

		ArrayList<String> spinnerArray = new ArrayList<String>();

	    spinnerArray.add("Call back to sell");
	    spinnerArray.add("Call back with further details");
	    spinnerArray.add("Pursue loan approval");
	    spinnerArray.add("Send Field Agent to complete application");
	    spinnerArray.add("Send Field Agent with further details");
		actionNeededListWithId = new ArrayList<GenericSpinnerData>();

		for (String loan : spinnerArray) {
			GenericSpinnerData gsd = HelperUtils.createSpinnerData("", loan);
			actionNeededListWithId.add(gsd);
		}

		// This local shadows the field of the same name: it is a GenericAdapter, not the
		// GenericSpinnerData set in setSpinnerData.
		GenericAdapter actionNeededAdapter = new GenericAdapter(this,actionNeededListWithId);
		actionSpinner.setAdapter(new NothingSelectedSpinnerAdapter(actionNeededAdapter, R.layout.emptylayout,MyLeadsActivity.this));

		spinnerArray = new ArrayList<String>();

	    spinnerArray.add("Archived");
	    spinnerArray.add("CreditApproved");
	    spinnerArray.add("CreditRejected");
	    spinnerArray.add("DisbursedAtBranch");
	    spinnerArray.add("DisbursedAtHO");
	    spinnerArray.add("DueDiligenceApproved");
	    spinnerArray.add("DueDiligenceRejected");
	    spinnerArray.add("HiMarkRejected");
	    spinnerArray.add("HiMarkApproved");
	    spinnerArray.add("LeadDropped");
	    spinnerArray.add("LeadLoanCancelled");
	    spinnerArray.add("LoggedIn");
	    spinnerArray.add("OTPVerificationSent");
		applicationStatusListWithId = new ArrayList<GenericSpinnerData>();

		for (String loan : spinnerArray) {
			GenericSpinnerData gsd = HelperUtils.createSpinnerData("", loan);
			applicationStatusListWithId.add(gsd);
		}

		GenericAdapter applicationListAdapter = new GenericAdapter(this,applicationStatusListWithId);
		applicationStatusSpinner.setAdapter(new NothingSelectedSpinnerAdapter(applicationListAdapter, R.layout.emptylayout,MyLeadsActivity.this));

		spinnerArray = new ArrayList<String>();

	    spinnerArray.add("Call Back");
	    spinnerArray.add("No Answer");
	    spinnerArray.add("Not Interested");
	    spinnerArray.add("Scheme Explained");
	    spinnerArray.add("To be dialed");
	    spinnerArray.add("Wrong Number");
		leadContactedListWithId = new ArrayList<GenericSpinnerData>();

		for (String loan : spinnerArray) {
			GenericSpinnerData gsd = HelperUtils.createSpinnerData("", loan);
			leadContactedListWithId.add(gsd);
		}

		GenericAdapter leadContactedAdapter = new GenericAdapter(this,leadContactedListWithId);
		leadContactedSpinner.setAdapter(new NothingSelectedSpinnerAdapter(leadContactedAdapter, R.layout.emptylayout,MyLeadsActivity.this));

		spinnerArray = new ArrayList<String>();

	    // All is listed first and setSpinnerData filters it out, so choosing it equals choosing
	    // nothing.
	    spinnerArray.add("All");
	    spinnerArray.add("Hot");
	    spinnerArray.add("Warm");
	    spinnerArray.add("Cold");
	    spinnerArray.add("Dropped");
		leadStatusListWithId = new ArrayList<GenericSpinnerData>();

		for (String loan : spinnerArray) {
			GenericSpinnerData gsd = HelperUtils.createSpinnerData("", loan);
			leadStatusListWithId.add(gsd);
		}

		GenericAdapter leadStatusAdapter = new GenericAdapter(this,leadStatusListWithId);
		leadStatusSpinner.setAdapter(new NothingSelectedSpinnerAdapter(leadStatusAdapter, R.layout.emptylayout, MyLeadsActivity.this));

		spinnerArray = new ArrayList<String>();

	    spinnerArray.add("All");
	    spinnerArray.add("Upload Completed");
	    spinnerArray.add("Document Verified");
	    spinnerArray.add("Document missing");
	    spinnerArray.add("Document Discrepant");
	    spinnerArray.add("Originals to be submitted");
		leadDocumentStatusListWithId = new ArrayList<GenericSpinnerData>();

		for (String loan : spinnerArray) {
			GenericSpinnerData gsd = HelperUtils.createSpinnerData("", loan);
			leadDocumentStatusListWithId.add(gsd);
		}

		GenericAdapter leadDocumentStatusAdapter = new GenericAdapter(this,	leadDocumentStatusListWithId);
		leadDocumentStatusSpinner.setAdapter(new NothingSelectedSpinnerAdapter(leadDocumentStatusAdapter, R.layout.emptylayout,MyLeadsActivity.this));
	}

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView so the inflated views use it.
		// initializeViews needs the inflated layout, and setActionOnView needs the views it found.
		setTheme(AppUtils.getTheme(this));
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.my_leads);
		initializeViews();
		// The product reply is handled in onTaskCompleted under GET_PRODUCTS, which fills
		// productList and the product spinner.
		ServerAPIWrapper.getProductList(MyLeadsActivity.this,"1",null);
		loadSpinnersData();
		setActionOnView();
		E2EConstants.ON_BACK_PRESSED = 0;
	}

	/**
	 * Must run after setContentView. The forward and save buttons are dimmed to the same 0.6 alpha
	 * the touch handlers use for a pressed state.
	 */
	private void initializeViews() {

		actionSpinner = (Spinner) findViewById(R.id.action_id);
		productSpinner = (Spinner) findViewById(R.id.product_id);
		applicationStatusSpinner = (Spinner) findViewById(R.id.applicationstatusidspinner);
		leadContactedSpinner = (Spinner) findViewById(R.id.leadcontactedidspinner);
		subProducSpinner = (Spinner) findViewById(R.id.subproductidspinner);
		loanValueEt = (EditText) findViewById(R.id.loanvalueidet);
		loanValueLayout = (LinearLayout) findViewById(R.id.loanvalueLayout);
		leadStatusSpinner = (Spinner) findViewById(R.id.leadstatusidspinner);
		leadDocumentStatusSpinner = (Spinner) findViewById(R.id.leaddocumentstatus_idspinner);
		applicationAgeFromET = (EditText) findViewById(R.id.ageFromEditText);
		applicationAgeToET = (EditText) findViewById(R.id.ageToEditText);
		
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, MyLeadsActivity.this);
		searchBtn = (Button) findViewById(R.id.searchButton_id);

		forwardButton.setAlpha(0.6f);
		saveButton.setAlpha(0.6f);
		back = (ImageView) findViewById(R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);

		// The toolbar back icon takes the same path as the back key.
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		toolbarText.setText(getResources().getString(R.string.myleads));
	}

	@Override
	public void onTaskCompleted(final String action, String jsonData,final int responseCode) {
		if (responseCode == 401) {
			HomeFragment.logout401error(MyLeadsActivity.this);
		}else if (action.contains(E2EConstants.GET_SEARCH_MY_LEADS)) {
			// Code 0 is shown as a connection failure, 200 and 201 count as success, and any other
			// code is shown with a generic error.
			if (responseCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), TAG,HelperUtils.concat("",responseCode, "Couldn't establish internet connection."));
			} else if (responseCode == 200 || responseCode == 201) {
				SharedPreferences prefs;
				SearchMyLead[] searchMyLeadObj =(SearchMyLead[]) HelperUtils.fromJson(jsonData, SearchMyLead[].class);
				// Only a non-empty array is stored, and the raw body rather than the parsed array
				// is written under MyLeadList. commit writes synchronously, so the data is saved
				// before MyLeadListActivity starts.
				if(searchMyLeadObj != null && searchMyLeadObj.length > 0){
					prefs = getSharedPreferences("MyLeadList",MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("MyLeadList", jsonData);
					editor.commit();
					Intent intent = new Intent(MyLeadsActivity.this,MyLeadListActivity.class);
					startActivity(intent);
				}else{					
					Toast.makeText(getApplicationContext(),"Sorry, No data found", Toast.LENGTH_SHORT).show();
				}				
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), TAG,HelperUtils.concat("",responseCode, " Unknown Error. Contact Administrator. "));
			}
		}else if (action.contains(E2EConstants.GET_PRODUCTS)) {
			if (responseCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), TAG,HelperUtils.concat("",responseCode, "Couldn't establish internet connection."));
			} else if (responseCode == 200 || responseCode == 201) {
				// This local named product shadows the product id field; only the array is stored.
				Product[] product = (Product[]) HelperUtils.fromJson(jsonData, Product[].class);
				productList = product;
				loadProductSpinnerData(product);
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(), TAG,HelperUtils.concat("",responseCode, " Unknown Error. Contact Administrator. "));
			}
		}
		else if (action.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)){
			loadCategoryData(action, jsonData,responseCode);
		}
	}
	/**
	 * Serialized as the request's mobileFilters; setSpinnerData always sets its flag to true.
	 */
	public class MobileFilter{
		
		private boolean isMobileRequest;

		public boolean isMobileRequest() {
			return isMobileRequest;
		}

		public void setMobileRequest(boolean isMobileRequest) {
			this.isMobileRequest = isMobileRequest;
		}

		@Override
		public String toString() {
			return "MobileFilter [isMobileRequest=" + isMobileRequest + "]";
		}
		
	}

	/**
	 * Request body for the lead search, filled only by setSpinnerData. It holds four Filters
	 * groups plus the page, row count and sort settings, each written by Gson under its field
	 * name.
	 */
	public class SearchCriteria {

		private Filters teleCallerFilters;
		private Filters lifeCycleFilters;
		private Filters tFlexFilters;
		private Filters filters;
		private int page;
		private int rows;
		private String sortIndex;
		private boolean sortDescendingOrder;
		private MobileFilter mobileFilters;
		public Filters getTeleCallerFilters() {
			return teleCallerFilters;
		}
		public Filters getLifeCycleFilters() {
			return lifeCycleFilters;
		}
		public Filters gettFlexFilters() {
			return tFlexFilters;
		}
		public Filters getFilters() {
			return filters;
		}
		public int getPage() {
			return page;
		}
		public int getRows() {
			return rows;
		}
		public String getSortIndex() {
			return sortIndex;
		}
		public boolean getSortDescendingOrder() {
			return sortDescendingOrder;
		}
		
		public MobileFilter getMobileFilters() {
			return mobileFilters;
		}
		public void setTeleCallerFilters(Filters teleCallerFilters) {
			this.teleCallerFilters = teleCallerFilters;
		}
		public void setLifeCycleFilters(Filters lifeCycleFilters) {
			this.lifeCycleFilters = lifeCycleFilters;
		}
		public void settFlexFilters(Filters tFlexFilters) {
			this.tFlexFilters = tFlexFilters;
		}
		public void setFilters(Filters filters) {
			this.filters = filters;
		}
		public void setPage(int page) {
			this.page = page;
		}
		public void setRows(int rows) {
			this.rows = rows;
		}
		public void setSortIndex(String sortIndex) {
			this.sortIndex = sortIndex;
		}
		public void setSortDescendingOrder(boolean sortDescendingOrder) {
			this.sortDescendingOrder = sortDescendingOrder;
		}
		
		public void setMobileFilters(MobileFilter mobileFilters) {
			this.mobileFilters = mobileFilters;
		}
		@Override
		public String toString() {
			return "SearchCriteria [teleCallerFilters=" + teleCallerFilters
					+ ", lifeCycleFilters=" + lifeCycleFilters
					+ ", tFlexFilters=" + tFlexFilters + ", filters=" + filters
					+ ", page=" + page + ", rows=" + rows + ", sortIndex="
					+ sortIndex + ", sortDescendingOrder="
					+ sortDescendingOrder + ", mobileFilters=" + mobileFilters
					+ "]";
		}
		
	}
}
