/*
 * Shows a list of leads returned by the server and opens a chosen lead. onAttach keeps the host
 * activity, onCreateView binds the views and listeners, and hitApi sends a search with this
 * fragment as the callback. onTaskCompleted routes each reply by URL: search results go through
 * setDataInListView into mLeadList and then the adapter, product results fill a spinner, and queue
 * results are cached in preferences. Tapping a lead clears per-lead preference files, publishes
 * the lead through MyleadsSummaryActivity.selectedLeadData and requests it by id. That reply is
 * stored in "myleadsummary" along with the leadId set by the tap, and then either the summary
 * screen opens or a document list is requested.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.PerformanceActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.adapters.dashboard.MyDashboardLeadListAdapter;
import com.solvavel.e2e.adaptors.DispostionCodeAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.fragment.EditContactDetailsFragment;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.DispositionCodePojo;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Implementing OnTaskCompleted lets ServerAPIWrapper deliver each reply here as (url, body,
 * response code).
 */
public class NewAssignedApplicationFragment extends Fragment implements OnTaskCompleted{
	/**
	 * The host activity, set in onAttach. It is the Context for preferences, dialogs and intents,
	 * and setDataInListView falls back to getActivity() if it is still null.
	 */
	private Activity activity;
	private ListView leadsListView;
	private CustomTextView footerTV;
	/**
	 * Set when a list row is tapped, then written under "leadid" in "myleadsummary" when the
	 * lead-by-id reply arrives, so that reply is tied to the most recently tapped lead.
	 */
	private String leadId;
	private  ToggleButton logOut;
	/**
	 * The value "true" (any case) turns on performance mode: row taps do nothing, back opens
	 * PerformanceActivity, and the list comes from the "values" argument. The value starts as " ",
	 * which counts as normal mode, and setDataInListView overwrites it from the arguments,
	 * possibly with null.
	 */
	public String pereformance=" ";
	private Button backButton;
	private Button saveButton;
	public String mobileNumber;
	private Button dashBoardButton;
	private Button resetButton;
	private Button forwardButton;
	private LinearLayout titleBar;
	private Product[] productList;
	/**
	 * Rebuilt from scratch on every setDataInListView call and handed to a new adapter.
	 */
	private List<SearchMyLead> mLeadList;
	private SearchMyLead selectedLead;
	/**
	 * The OnTaskCompleted target given to ServerAPIWrapper. It is set in onCreateView, and hitApi
	 * sets it itself if the view has not been created yet.
	 */
	public Fragment currentFragmentContext;
	/**
	 * Read from the arguments in setDataInListView. After a lead-by-id reply it picks between
	 * requesting the document list (true) and opening the summary screen (false, the default).
	 */
	private boolean IsFromUploadDocs;
	/**
	 * Attaches no arguments, so performance mode and IsFromUploadDocs stay off unless the caller
	 * calls setArguments.
	 */
	public static NewAssignedApplicationFragment newInstance() {
        NewAssignedApplicationFragment fragment = new NewAssignedApplicationFragment();
        return fragment;
    }
	 private String TAG="My Leads";
	 private Context context;
		private EditText otpEditText;
		private ImageView myBankLogo;
		private DispositionCodePojo[] dispositionCodePojos;
		private boolean isVerified;
		/**
		 * This class only reads it, as the id passed to getListOfDocuments on the upload-docs
		 * path.
		 */
		public String subProductId;



		@Override
		public void onAttach(Context context) {
			super.onAttach(context);
			// The context must be an Activity, or this cast throws ClassCastException.
			activity = (Activity) context;
		}

		 /**
		  * Wipes the whole "LevelData" preference file; runs on every row tap so no data from the
		  * previous lead remains.
		  */
		 private void clearfieldData() {
				HelperUtils.clearPreferences(activity, "LevelData", Context.MODE_PRIVATE);
		 		}



		 /**
		  * The dialog has only a positive button; "Yes" starts Home with no extras, unlike the
		  * back button, which passes page 1 and subPage 0.
		  */
		 private void confirmationAlertBox() {
				AlertDialog.Builder builder = E2EHelper.defaultDialog(activity, "Are you sure you want to go to dashboard ?");

				builder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								
								Intent i = new Intent(activity, Home.class);
								startActivity(i);
							}
						});
				AlertDialog alertD = builder.create();

				HelperUtils.showColoredDialog(Color.TRANSPARENT, alertD.getWindow(), alertD, Window.FEATURE_NO_TITLE);
			}


		@Nullable
		@Override
		public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.my_lead_recent_list, container, false);
			// Assigned before the listeners are set, so every request started from this view
			// reports back to this fragment.
			currentFragmentContext=this;
			initializeViews(view);
			setActionOnView();
			return  view;
		}
		// hitting our API
		public void hitApi(final String searchText){
			if (currentFragmentContext == null){
				currentFragmentContext = this;
			}
			ServerAPIWrapper.getSearchMyLeads(activity, searchText, currentFragmentContext);

		}
		private void initializeViews(View view) {
			 logOut =  view.findViewById(R.id.issuereceiptlogout);
			backButton = view.findViewById(R.id.backbutton);
			saveButton = view.findViewById(R.id.savebtn);
			dashBoardButton = view.findViewById(R.id.homebutton);
			resetButton = view.findViewById(R.id.resetbtn);
			forwardButton = view.findViewById(R.id.nextbtn);
			leadsListView = view.findViewById(R.id.leadsList_id);
			myBankLogo= view.findViewById(R.id.mybanklogo);
			AppUtils.loadBankLogo(myBankLogo,getActivity());
			footerTV = view.findViewById(R.id.footerTV);
			titleBar = view.findViewById(R.id.top_title_bar);
			// The title bar is hidden, while the forward, save and reset buttons below are only
			// dimmed to 0.6 and get no listeners here.
			titleBar.setVisibility(View.GONE);
			forwardButton.setAlpha(0.6f);
			saveButton.setAlpha(0.6f);
			resetButton.setAlpha(0.6f);
			AppUtils.setDateandTime( footerTV ,activity);


		}

		private void setActionOnView() {
			// Press feedback used by every touch listener here: ACTION_DOWN dims to 0.6 and
			// returns true so the rest of the gesture is delivered; ACTION_UP restores full alpha
			// and acts; ACTION_CANCEL restores and falls through to return false.
			myBankLogo.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {

						case MotionEvent.ACTION_DOWN:
							myBankLogo.setAlpha(0.6f);
							return true;


						case MotionEvent.ACTION_CANCEL:
							myBankLogo.setAlpha(1.0f);
							break;

						case MotionEvent.ACTION_UP:
							myBankLogo.setAlpha(1.0f);
							// The site only opens when a connection is present; otherwise a custom
							// alert explains that internet is needed.
							if (CommonHelper.isOnline(activity.getApplicationContext())) {

								Intent intent = new Intent(
										Intent.ACTION_VIEW, Uri
										.parse("http://www.company.example/"));
								startActivity(intent);
							}
							else{
								final LayoutInflater inflater = activity.getLayoutInflater();
								CommonHelper.showCustomAlert(activity.getApplicationContext(), inflater,TAG,"Need internet connection to complete this action.");
						}
							return true;
					}

					return false;
				}

			});

			leadsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long id) {
					// A null flag also counts as normal mode; only "true" disables row taps.
					if(pereformance == null || !pereformance.equalsIgnoreCase("true")){
						// The "ListOfDocuments" and "LevelData" files are cleared before the new
						// lead is loaded, so the next screens start without data from the previous
						// lead.
						SharedPreferences sharedPreferences = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
						clearfieldData();
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.clear();
						editor.commit();

						// This local hides the selectedLead field, which stays unchanged; the lead
						// is passed on through the static MyleadsSummaryActivity.selectedLeadData.
						SearchMyLead selectedLead = (SearchMyLead) adapterView.getItemAtPosition(position);

						// Resets the document-upload state before the new lead's data is fetched.
						E2EHelper.deleteDocuments();
						CommonUploadDocActivity.makeFalseAllDocBtn();

						leadId = selectedLead.getLeadId();
						mobileNumber = selectedLead.getMobileNumber();
						MyleadsSummaryActivity.selectedLeadData = selectedLead;

						try {
							// The reply is handled in the GET_LEAD_BY_ID branch, which depends on
							// leadId and selectedLeadData being set just above.
							ServerAPIWrapper.getLeadById(activity, leadId, currentFragmentContext);
						}catch (Exception e){
							ServerAPIWrapper.getLeadById(activity, leadId, currentFragmentContext);
						}
					}
				}
			});

			logOut.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CommonHelper.logout(activity);

				}
			});

			backButton.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {

						case MotionEvent.ACTION_DOWN:
							backButton.setAlpha(0.6f);
							return true;


						case MotionEvent.ACTION_CANCEL:
							backButton.setAlpha(1.0f);
							break;

						case MotionEvent.ACTION_UP:
							backButton.setAlpha(1.0f);
							// In performance mode, back returns to PerformanceActivity. Otherwise
							// it clears "myleadsummary" and opens Home at page 1, subPage 0.
							if(pereformance!=null && pereformance.equalsIgnoreCase("true")){
								Intent intent=new Intent(activity,PerformanceActivity.class);
								startActivity(intent);
							}else {
								SharedPreferences sharedPreferencesSummary = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
								SharedPreferences.Editor editorsummary = sharedPreferencesSummary.edit();
								editorsummary.clear();
								editorsummary.commit();
								Intent intent = new Intent(activity, Home.class);
								intent.putExtra("page", 1);
								intent.putExtra("subPage", 0);
								startActivity(intent);
							}
							return true;
					}

					return false;
				}

			});

			dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {

						case MotionEvent.ACTION_DOWN:
							dashBoardButton.setAlpha(0.6f);
							return true;


						case MotionEvent.ACTION_CANCEL:
							dashBoardButton.setAlpha(1.0f);
							break;

						case MotionEvent.ACTION_UP:
							dashBoardButton.setAlpha(1.0f);
							// Navigation happens only after the user confirms in the dialog.
							confirmationAlertBox();
							return true;
					}

					return false;
				}

			});
		}
		/**
		 * Builds the spinner list with a "Please Select" placeholder (empty id) at position 0,
		 * followed by the server products. For example, 3 products give 4 entries, with the real
		 * products at positions 1 to 3. A null array makes the for-each throw; the exception is
		 * swallowed and only the placeholder remains. The adapter goes onto the static
		 * productSpinner of EditContactDetailsFragment.
		 */
		private void loadProductSpinnerData(Product[] productList) {
			ArrayList<Product> productArray = new ArrayList<>();
			Product product = new Product();
			product.setProductName("Please Select");
			product.setName("Please Select");
			product.setId("");


			// Spinner Drop down elements
			productArray.add(product);
			try {
				for (Product pr : productList) {
					productArray.add(pr);
				}

			}catch (Exception e){}


			// Creating adapter for spinner
			ProductSpinnerAdapter dataAdapter = new ProductSpinnerAdapter(activity, R.layout.spinnervalue, productArray);

			// attaching data adapter to spinner

			EditContactDetailsFragment.productSpinner.setAdapter(dataAdapter);
		}

		/**
		 * Same placeholder-first layout as the product list: entry 0 is "Please Select" with an
		 * empty id, and a null array leaves only that entry.
		 */
		private void loadDispostionSpinnerData(DispositionCodePojo[] dispositionCodePojos) {
			ArrayList<DispositionCodePojo> productArray = new ArrayList<>();
			DispositionCodePojo product = new DispositionCodePojo();
			product.setName("Please Select");
			product.setId("");


			// Spinner Drop down elements
			productArray.add(product);
			try {
				for (DispositionCodePojo pr : dispositionCodePojos) {
					productArray.add(pr);
				}

			}catch (Exception e){}


			// Adapter is created but not attached to any spinner
			new DispostionCodeAdapter(activity, productArray);
		}

	private String createJsonObject() {
		DateHelper.dateFormater_My_Lead("");
		JSONObject obj = new JSONObject();
		try {
			obj.accumulate("applicationStatus", "");
			obj.accumulate("applicationNumber", "");
			obj.accumulate("ProductId", "");
			obj.accumulate("SubproductId", "");
			obj.accumulate("BranchId", "");
			obj.accumulate("customerName", "");
			obj.accumulate("nextActionDateTime", "");
			obj.accumulate("dispositionCode", "");
			obj.accumulate("xSalesStageTSA", "");
			obj.accumulate("xLeadStatusTSA", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return obj.toString();
	}

	@Override
	public void onTaskCompleted(String url, String responseBody, int responseCode) {
    	if(responseCode == 401) {
			HomeFragment.logout401error(activity);
		}
    	else if(url.contains(E2EConstants.GET_SEARCH_MY_LEADS)){

			// This branch has no else, so codes other than 0, 200 and 201 are ignored without a
			// message.
			if (responseCode == 0) {
				final LayoutInflater inflater = getActivity().getLayoutInflater();
				CommonHelper.showCustomAlert(activity, inflater, TAG,HelperUtils.concatStringIntString("", responseCode,"Couldn't establish internet connection."));
			}else if(responseCode == 200 || responseCode == 201) {
				try {
					// Only a non-empty array reaches setDataInListView, so its cache fallback for
					// null leads is never used from here; an empty array, a null result or a parse
					// error all show "No data found".
					SearchMyLead[] leads = new Gson().fromJson(responseBody, SearchMyLead[].class);

					if(leads!=null && leads.length>0){
						setDataInListView(leads);
					}else{
						Toast.makeText(activity,"Sorry, No data found",Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e){
					Toast.makeText(activity,"Sorry, No data found",Toast.LENGTH_SHORT).show();
				}


			}
		}
    	else if(url.contains(E2EConstants.GET_PRODUCTS + "1")){
			if (responseCode == 0) {
				final LayoutInflater inflater = getActivity().getLayoutInflater();
				CommonHelper.showCustomAlert(activity, inflater, TAG, HelperUtils.concatStringIntString("", responseCode,"Couldn't establish internet connection."));

			} else if(responseCode == 200 || responseCode == 201) {
				// fromJson2 returns an Object, hence the cast to Product[].
				productList = (Product[]) HelperUtils.fromJson2(responseBody,Product[].class);
				loadProductSpinnerData(productList);

			}else {
				final LayoutInflater inflater = getActivity().getLayoutInflater();
				CommonHelper.showCustomAlert(activity, inflater, TAG,
						HelperUtils.concatStringIntString("", responseCode, " Unknown Error. Contact Administrator. "));

			}

		}
    	else if(url.contains(E2EConstants.GET_PRODUCTS + "4")){
			if (responseCode == 0) {
				final LayoutInflater inflater = getActivity().getLayoutInflater();
				CommonHelper.showCustomAlert(activity, inflater, TAG, HelperUtils.concatStringIntString("", responseCode,"Couldn't establish internet connection."));

			} else if(responseCode == 200 || responseCode == 201) {
				dispositionCodePojos = (DispositionCodePojo[]) HelperUtils.fromJson2(responseBody,DispositionCodePojo[].class);
				loadDispostionSpinnerData(dispositionCodePojos);

			}else {
				final LayoutInflater inflater = getActivity().getLayoutInflater();
				CommonHelper.showCustomAlert(activity, inflater, TAG,
						HelperUtils.concatStringIntString("", responseCode, " Unknown Error. Contact Administrator. "));

			}

		}
    	else if(url.contains(E2EConstants.GET_SEARCH_MY_QUEUE)) {
			if (responseCode == 0) {
				final LayoutInflater inflater = getActivity().getLayoutInflater();
				CommonHelper.showCustomAlert(activity, inflater, TAG, HelperUtils.concatStringIntString("", responseCode, "Couldn't establish internet connection."));
			}else if(responseCode == 200 || responseCode == 201) {

				try {
					SearchMyLead[] leads = new Gson().fromJson(responseBody, SearchMyLead[].class);

					if(leads!=null && leads.length>0){

						SharedPreferences sharedPreferences = activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putString("MyLeadList1", responseBody);
						editor.commit();
					} else{
						SharedPreferences sharedPreferences = activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putString("MyLeadList1", responseBody);
						editor.commit();

					}

				} catch (Exception e){

					SharedPreferences sharedPreferences = activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putString("MyLeadList1", "[]");
					editor.commit();
				}
				}
				else {

				SharedPreferences sharedPreferences = activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("MyLeadList1", "[]");
				editor.commit();

			}
		}
		else if(url.contains(E2EConstants.GET_LEAD_BY_ID)){
			if (responseCode == 0) {
				final LayoutInflater inflater = activity.getLayoutInflater();
				CommonHelper.showCustomAlert(activity, inflater, TAG, HelperUtils.concatStringIntString("", responseCode,"Couldn't establish internet connection."));
			} else if(responseCode == 200 || responseCode == 201) {
				try{
					// Any exception from resetting the document buttons is ignored so the rest of
					// this branch still runs.
					CommonUploadDocActivity.makeFalseAllDocBtn();
				}catch (Exception e){}
				// Clears the per-lead preference files so the summary flow starts empty for this
				// lead.
				HelperUtils.clearPreferences(activity, "Files", Context.MODE_PRIVATE);
				HelperUtils.clearPreferences(activity, "LevelData", Context.MODE_PRIVATE);
				HelperUtils.clearPreferences(activity, "L1", Context.MODE_PRIVATE);
				HelperUtils.clearPreferences(activity, "L2", Context.MODE_PRIVATE);
				HelperUtils.clearPreferences(activity, "L3", Context.MODE_PRIVATE);

				// The clear() is committed first, and the second commit writes the new body and
				// leadId. After this, "myleadsummary" holds only these two keys.
				SharedPreferences sharedPreferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.clear();
				editor.commit();

				editor.putString("myleadsummarydata", responseBody);
				editor.putString("leadid", leadId);
				editor.commit();
				HelperUtils.clearPreferences(activity, "DocsCheck", Context.MODE_PRIVATE);

				try {
					// Copies subProductName and subproductId onto the shared selected lead when
					// present. A JSON error, or a null selectedLeadData, is caught and logged, and
					// navigation below still runs.
					JSONObject jsonObject=new JSONObject(responseBody);

					if(jsonObject.has("subProductName")){
					MyleadsSummaryActivity.selectedLeadData.setSubProductName(jsonObject.getString("subProductName"));}

					if(jsonObject.has("subproductId")){
						MyleadsSummaryActivity.selectedLeadData.setSubproductId(jsonObject.getString("subproductId"));}



				} catch (JSONException e) {
					e.printStackTrace();
				}catch (Exception e){
					e.printStackTrace();

				}


				// If the screen was opened from document upload, the document list is requested
				// with subProductId; otherwise the summary screen opens.
				if(IsFromUploadDocs){
					ServerAPIWrapper.getListOfDocuments(activity,subProductId);
				}else{
					Intent intent = new Intent(activity, MyleadsSummaryActivity.class);
					startActivity(intent);
				}


			} else {
				final LayoutInflater inflater = activity.getLayoutInflater();
				CommonHelper.showCustomAlert(activity, inflater, TAG,
						HelperUtils.concatStringIntString("", responseCode, " Unknown Error. Contact Administrator. "));
			}
		}

	}



	/**
	 * Rebuilds the visible list. When the leads argument is null and the activity is available,
	 * it is read from the "MyLeadList" preference file under key "MyLeadList".
	 * Failures in the outer block are logged and reported, and can leave the list empty.
	 */
	private void setDataInListView(SearchMyLead[] leads) {
	try{
			// getBoolean returns false when the key is missing.
			if(getArguments()!=null) {
				IsFromUploadDocs = getArguments().getBoolean("IsFromUploadDocs");
			}
		}catch (Exception e){

		}

		try{

			final Gson json = new Gson();
			 if(activity==null){
				activity=getActivity();
			}

			SharedPreferences sharedPref = null;
			if(activity!=null)
			{
				sharedPref =activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
			}
			// The cache is read only when no leads were passed in. An empty stored string makes
			// Gson return null, and the loop below then fails into the fallback.
			if(sharedPref!=null && leads==null){
				String leadsString = sharedPref.getString("MyLeadList","");
				leads = json.fromJson(leadsString, SearchMyLead[].class);
			}

		try{
			if(getArguments()!=null) {
				// getString returns null when "performance" is absent, which counts as normal
				// mode.
				pereformance=getArguments().getString("performance");}
		mLeadList = new ArrayList<>();
		if(pereformance!=null && pereformance.equalsIgnoreCase("true")){
		// In performance mode the list comes straight from the "values" argument, and the leads
		// parameter is ignored.
		mLeadList=(List<SearchMyLead>) getArguments().getSerializable("values");
		}else{
			mLeadList = new ArrayList<>();
			// Null elements are skipped; for example, [a, null, b] gives a two-item list.
			for (SearchMyLead dto : leads){
				if(dto != null){
					mLeadList.add(dto);
				}
			}
		}

	}catch (Exception e){
			e.printStackTrace();

			// Second attempt from leads alone. If leads is null, mLeadList stays an empty list, so
			// the adapter shows nothing instead of failing.
			try{
				mLeadList = new ArrayList<>();
				for (SearchMyLead dto : leads){
					if(dto != null){
						mLeadList.add(dto);
					}
					}
				}
		catch (Exception e1){
				e1.printStackTrace();

		}
	}

			// Runs even after the inner blocks failed, showing whatever mLeadList holds.
			setDataToAdapter();

		}
		catch(Exception e){
			e.printStackTrace();
			if(activity!=null){
				Toast.makeText(activity,"Unable to show the list",Toast.LENGTH_SHORT).show();
			}
		}
	}


	/**
	 * Each call creates a new adapter, replacing whatever the ListView showed before.
	 */
	private void setDataToAdapter() {
		MyDashboardLeadListAdapter myLeadListAdapter = new MyDashboardLeadListAdapter(activity, mLeadList);
		leadsListView.setAdapter(myLeadListAdapter);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			SharedPreferences sharedPref =activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
			SearchMyLead[] leads = (SearchMyLead[]) HelperUtils.fromJson2(sharedPref.getString("MyLeadList", ""), SearchMyLead[].class);
			if(leads!=null && leads.length>0){
				setDataInListView(leads);
			}else{
				Toast.makeText(activity,"Sorry, No data found",Toast.LENGTH_SHORT).show();
			}
		}
	}

	// OTP alert dialog box
	private void alert_dialog() {
		final Dialog otpDialog = new Dialog(context);
		otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		otpDialog.setContentView(R.layout.alert);
		otpDialog.setCancelable(false);
		otpEditText = otpDialog.findViewById(R.id.optEditText);
		Button okBtn = otpDialog.findViewById(R.id.confirmButton);
		Button noBtn = otpDialog.findViewById(R.id.cancelButton);
		TextView resendOpt = otpDialog.findViewById(R.id.resendOpt);
		TextView skipOtption = otpDialog.findViewById(R.id.skipOtp);
		skipOtption.setVisibility(View.VISIBLE);
		TextView content = otpDialog.findViewById(androidx.work.R.id.title);
		content.setText("Enter the OTP number sent to your lead's phone");
		okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Boolean close = false;
				if(!otpEditText.getText().toString().equals(""))
				{
					ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(),mobileNumber,leadId,false,null);
					close = true;
				}else
					Toast.makeText(context, "Enter the OTP", Toast.LENGTH_LONG).show();

				if(close)
					otpDialog.dismiss();
			}

		});
		noBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				otpDialog.dismiss();
			}
		});
		skipOtption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(),mobileNumber,leadId,true,null);
				otpDialog.dismiss();
			}
		});
		resendOpt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ServerAPIWrapper.resendOTP(context, leadId, null);
			}
		});
		otpDialog.show();
	}
}
