/*
 * Shows the collection batches for the payment mode received as the "mop" extra, requesting them
 * in onCreate and listing the parsed results through CreateDepositSlipListAdapter. The static
 * batchID is the shared selection: this class only reads and clears it, and the Create and View
 * Details buttons both send the same batch-details request for it. The createButton and viewButton
 * flags remember which button asked, so onTaskCompleted either opens CreateDepositChequeDetails
 * with the batch and deposit-account extras or shows the collection details in a dialog. Every
 * failure path clears both flags.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.CreateDepositDialogAdapter;
import com.solvavel.ecollectCF.adapter.CreateDepositSlipListAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.CollectionBatch;
import com.solvavel.ecollectCF.pojo.CollectionDetails;
import com.solvavel.ecollectCF.pojo.CreateDepositSeachResult;
import com.solvavel.ecollectCF.pojo.SearchBatchDetails;
import com.solvavel.ecollectCF.uploadDoc.UploadDoc_Helper;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;

import org.json.JSONArray;

public class CreateDepositSlipSearchActivity extends Activity implements
		OnTaskCompleted {

	/**
	 * Rebuilt from scratch on each successful search response.
	 */
	private ArrayList<CreateDepositSeachResult> createList;
	private ListView createDepositSearchSlipList;
	private ArrayList<CollectionBatch> collectionBatchList;
	private ArrayList<CollectionDetails[]> collectionDetailsList;
	private String FEATURENAME = "Create Pay-in Slip";
	/**
	 * Public and static, so code outside this class can set the selected batch. An empty or null
	 * value means nothing is selected, and the back button clears it.
	 */
	public static String batchID = "";
	public SearchBatchDetails searchBatchDetails;
	public ArrayList<SearchBatchDetails> searchBatchArray;
	private Button createDepositButton;
	private Button viewdetailsButton;
	/**
	 * Together with viewButton, records which button started the pending batch-details request;
	 * the response handler acts only when exactly one of them is true.
	 */
	private boolean createButton;
	private boolean viewButton = false;
	/**
	 * These three static fields are reset to "" in onCreate and forwarded as extras to
	 * CreateDepositChequeDetails. This class assigns them nowhere else.
	 */
	public static String depAccHolderName;
	public static String depositAccNum;
	public static String depositBankName;
	/**
	 * Upper-cased copy of the "mop" extra, used for the search request and passed on to the next
	 * screen.
	 */
	private String mopStr;
	private Button nextBtn;
	private ToggleButton logOut;
	private Button resetBtn;
	private Button backBtn;
	private Button homeBtn;

	/**
	 * Shows the collection details in a modal dialog at least half the visible window in each
	 * direction. Any exception is printed, and no dialog appears.
	 */
	private void callDialogtoshowDetails(CollectionDetails cD[]) {
		try {
			final Dialog dialog;
			ListView multiCheqList;
			Button cancelBtn;
			Rect displayRectangle = new Rect();
			Window window = CreateDepositSlipSearchActivity.this.getWindow();
			// Reads the visible area of the activity window, for example 1080x1920, which the next
			// lines turn into a minimum of 540x960. The int cast truncates odd halves.
			window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

			LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.createdeposit_details_dialog, null);
			layout.setMinimumWidth((int) (displayRectangle.width() * 0.5f));
			layout.setMinimumHeight((int) (displayRectangle.height() * 0.5f));

			dialog = new Dialog(CreateDepositSlipSearchActivity.this);
			dialog.setContentView(layout);
			dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			multiCheqList = (ListView) dialog
					.findViewById(R.id.multiDepSlipList_dialog);
			cancelBtn = (Button) dialog
					.findViewById(R.id.createDepositdialogCancel);
			CreateDepositDialogAdapter createDepSlipDetailAdapter = new CreateDepositDialogAdapter(
					CreateDepositSlipSearchActivity.this, cD);
			multiCheqList.setAdapter(createDepSlipDetailAdapter);
			cancelBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.cancel();
				}
			});
			// Touching outside does not close the dialog; the cancel button does.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Must run before onclicListener(), which attaches listeners to these fields.
	 */
	private void initializeviews() {
		createDepositSearchSlipList = (ListView) findViewById(R.id.createDepositSearchSlipList);
		createDepositButton = (Button) findViewById(R.id.createdepositcreateButton);
		viewdetailsButton = (Button) findViewById(R.id.viewbatchdetailsbutton);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
	}

	private void onclicListener() {

		createDepositButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag is raised before the request so the response handler knows to open the
				// next screen. It is lowered again if no batch is selected.
				createButton = true;
				// A null or empty batchID means no row is selected, so no request is sent.
				if (null!=batchID && !batchID.equalsIgnoreCase("")) {
					ServerAPIWrapper.getDepositSearchList_dialog(
							CreateDepositSlipSearchActivity.this, batchID);
				} else {
					CommonHelper.showCustomAlert(CreateDepositSlipSearchActivity.this
							.getApplicationContext(), getLayoutInflater(),
							FEATURENAME,
							"Please select atleast one record");
					createButton = false;
				}
			}
		});

		viewdetailsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) { 
				// Same request as the create button, but this flag routes the response to the
				// details dialog instead.
				viewButton = true;
				if (null!=batchID && !batchID.equalsIgnoreCase("")) {
					ServerAPIWrapper.getDepositSearchList_dialog(
							CreateDepositSlipSearchActivity.this, batchID);
				} else {
					CommonHelper.showCustomAlert(CreateDepositSlipSearchActivity.this
							.getApplicationContext(), getLayoutInflater(),
							FEATURENAME,
							"Please select atleast one record");
					viewButton = false;
				}
			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v)
	            {
	                CommonHelper.logout(CreateDepositSlipSearchActivity.this);
	            }
	     });

		backBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						backBtn.setAlpha((float) 0.6);
						return true;
					case MotionEvent.ACTION_UP:
						backBtn.setAlpha((float) 1.0);
						// Clearing the shared selection and both flags keeps a later visit, or a
						// late response, from acting on an old batch or click.
						if(null!=batchID){
							batchID="";
						}
						viewButton = false;
						createButton = false;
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
						homeBtn.setAlpha((float) 0.6);
						return true;
					case MotionEvent.ACTION_UP:
						homeBtn.setAlpha((float) 1.0);
						Intent intentObj = null;
						intentObj = new Intent(CreateDepositSlipSearchActivity.this, Home.class);
						startActivity(intentObj);
						((Activity) CreateDepositSlipSearchActivity.this).moveTaskToBack(false);
						((Activity) CreateDepositSlipSearchActivity.this).finish();
						return true;
				}
				return false;
			}
		});
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		EcollectHelper.currentActivityName = this;
		setContentView(R.layout.createdeposit_search_main);
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		initializeviews();
		onclicListener();
		// Both flags start false, so any batch-details response that arrives before a button press
		// is ignored.
		createButton = false;
		viewButton = false;
		try {
			// If the extras or the "mop" key are missing, the exception is printed and no search
			// request is sent.
			mopStr= getIntent().getExtras().get("mop").toString();
			// For example "Cheque" becomes "CHEQUE" before it is sent to the server.
			mopStr=mopStr.toUpperCase();
			// The static account fields are shared across instances, so they are cleared here so
			// an earlier screen's values are not forwarded.
			depositAccNum="";
			depositBankName="";
			depAccHolderName="";
			ServerAPIWrapper.getDepositSearchList(this, mopStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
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

	@Override
	public void onTaskCompleted(String endPointUrl, String jsonResult,
			int responseCode) {

		// Handles the list response for the chosen payment mode.
		if (endPointUrl.contains(EcollectConstants.CREATE_DEPOSIT_SEARCH)) {
			if (responseCode == 0) {
				CommonHelper.showCustomAlert(CreateDepositSlipSearchActivity.this
						.getApplicationContext(), getLayoutInflater(),
						FEATURENAME,
						"Couldn't establish internet connection.");

			} else if (responseCode == 200 || responseCode == 201) {

				try {
					Gson gson = new Gson(); 
					// The body must be a JSON array; each element is mapped by Gson to one result
					// row. An empty array gives an empty list, and a parse error is printed and
					// leaves the list unchanged.
					JSONArray arr = new JSONArray(jsonResult);
					createList = new ArrayList<CreateDepositSeachResult>();
					for (int i = 0; i < arr.length(); i++) {
						CreateDepositSeachResult tempobj=new CreateDepositSeachResult();
						tempobj = gson.fromJson(arr.getJSONObject(i).toString(),
								CreateDepositSeachResult.class);
						createList.add(tempobj);
					}
					CreateDepositSlipListAdapter slipSearchListAdapter = new CreateDepositSlipListAdapter(
							CreateDepositSlipSearchActivity.this, createList);
					createDepositSearchSlipList.setAdapter(slipSearchListAdapter);
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			} else if (responseCode == 401) {
				CommonHelper
						.showCustomAlert(
								CreateDepositSlipSearchActivity.this.getApplicationContext(),
								getLayoutInflater(),
								FEATURENAME,
								"Access Denied. Un-Authorized user.");
			} else {
				CommonHelper
						.showCustomAlert(
								CreateDepositSlipSearchActivity.this.getApplicationContext(),
								getLayoutInflater(),
								FEATURENAME,
								responseCode + " Unknown Error. Contact Administrator. ");
			}
		}

		// This is a separate if rather than an else-if, so it is tested independently of the
		// search branch above.
		if (endPointUrl
				.contains(EcollectConstants.CREATE_DEPOSIT_SEARCH_DIALOG)) {
			if (responseCode == 0) {
				createButton = false;
				viewButton = false;
				CommonHelper.showCustomAlert(
						CreateDepositSlipSearchActivity.this
								.getApplicationContext(), getLayoutInflater(),
								FEATURENAME,
						"Couldn't establish internet connection.");

			} else if (responseCode == 200 || responseCode == 201) {
				try {

					Gson gson = new Gson();
					SearchBatchDetails batchDetails = new SearchBatchDetails();
					// The whole body is mapped as one object holding the batch and its collection
					// details.
					batchDetails = gson.fromJson(jsonResult,
							SearchBatchDetails.class);
					CollectionBatch cD_batch = batchDetails
							.getCollectionBatch();
					CollectionDetails[] cD_detailsArray = batchDetails
							.getCollectionDetails();
					// Both parts must be present; otherwise the user is asked to select a record
					// and both flags are cleared.
					if ((cD_batch != null) && (cD_detailsArray != null)) {
						// Only the flag that was raised acts, and it is cleared first so a
						// repeated response does not open the screen or dialog again.
						if (createButton && !viewButton) {
							createButton = false;
							
							//List of document that user can upload to create paying slip.
							if(UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE!= null)
								UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
							
							Intent intentObj = null;
							intentObj = new Intent(
									CreateDepositSlipSearchActivity.this,
									CreateDepositChequeDetails.class);
							// Passes the batch, its details, the payment mode and the
							// deposit-account fields to the cheque-details screen.
							intentObj.putExtra("ChequeDetails", cD_batch);
							intentObj.putExtra("ChequeDetailsCollection", cD_detailsArray);
							intentObj.putExtra("mop", mopStr);
							intentObj.putExtra("accNumber", depositAccNum);
							intentObj.putExtra("bankName", depositBankName);
							intentObj.putExtra("holderName", depAccHolderName);
							startActivity(intentObj);
						} else if (!createButton && viewButton) {
							viewButton = false;
							callDialogtoshowDetails(cD_detailsArray);
						}
					} else { 
						createButton = false;
						viewButton = false;
						CommonHelper.showCustomAlert(
								CreateDepositSlipSearchActivity.this
										.getApplicationContext(),
								getLayoutInflater(),
								FEATURENAME,
								"No record foud, please make sure you have selected atleast one record.");
					}
				} catch (Exception ex) {
					// A malformed body clears both flags so the next button press starts fresh.
					ex.printStackTrace();
					createButton = false;
					viewButton = false;
					CommonHelper.showCustomAlert(
							CreateDepositSlipSearchActivity.this
									.getApplicationContext(),
							getLayoutInflater(),
							FEATURENAME,
							"Unable to read the batch details. Please try again.");
				}
			} else if (responseCode == 401) {
				// Clearing the flags on 401 and on other codes means no later response acts on
				// this failed click.
				createButton = false;
				viewButton = false;
				CommonHelper
						.showCustomAlert(
								CreateDepositSlipSearchActivity.this.getApplicationContext(),
								getLayoutInflater(),
								FEATURENAME,
								"Access Denied. Un-Authorized user.");
			} else {
				createButton = false;
				viewButton = false;
				CommonHelper
						.showCustomAlert(
								CreateDepositSlipSearchActivity.this.getApplicationContext(),
								getLayoutInflater(),
								FEATURENAME,
								responseCode + " Unknown Error. Contact Administrator. ");
			}
		}

	}

}
