/*
 * Lets a user record a title verification for a lead, prefilled from the server and submitted back
 * with optional camera photos. onCreate reads "leadId" from the intent and asks ServerAPIWrapper
 * for the saved title details and the lead's stored documents. Each response comes back through
 * onTaskCompleted and is routed by its tag. Camera captures are saved as private files and queued
 * in listOfUploadedDocsFile. On submit, validate runs first. With files queued, they are uploaded
 * first, and on the UPLOAD_DOCUMENT reply uploadImageAndDocument posts the returned file records
 * and then the AddTitleVeri JSON. With no files queued, the AddTitleVeri JSON is sent at once, and
 * a 200 reply to it returns to the queue summary screen.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.AddTitleVeri;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.GetLeadDocumentResponse;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.TitleVeriPojo;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Implements both callback interfaces so ServerAPIWrapper can hand JSON task results and fetched
 * document images back to this screen.
 */
public class TitleVerificationActivity extends Activity implements
		OnTaskCompleted, OnFileRequestCompleted {

	private Context mContext;
	/**
	 * Used as the title of the error alerts raised by the upload and image-fetch handlers.
	 */
	private static final String TAG = "Personal Discussion";
	/**
	 * Fixed relationship officer options with the "Please Select" placeholder at index 0.
	 * setDataToView matches the saved officer name against these entries.
	 */
	public List<Product> productList;
	/**
	 * Fixed result options: "Please Select" at index 0, then "Approved" and "Rejected". validate
	 * rejects the placeholder name.
	 */
	public List<Product> titleVerificationResult;
	/**
	 * Set to true when a file upload starts from the submit button. Only uploadImageAndDocument1
	 * reads it, to tell its first response from later ones.
	 */
	private boolean isImageFlag;
	/**
	 * Flips on every capture from the first button. When true, the capture is saved, its file is
	 * queued for upload, and the flag becomes false. When false, the capture is saved under the
	 * same name and only its directory path is kept. The queued File therefore points at the
	 * newest photo.
	 */
	private boolean captureImageBool = true;
	/**
	 * Holds the directory path returned by saveToInternalStorage, not the file path. It is the
	 * only capture state carried across recreation, under "cameraImageUri".
	 */
	private String cameraImagePath;
	private String cameraImagePath2;
	private ToggleButton logOut;
	private EditText propertyAddressID, MobileNoId, supervisorsMobileId,
			submittedById, propertyDescriptionId, referenceNo;
	private EditText agencyOwnersNameEdit, agencyOwnersMobileno, uploadedDate,
			uploadedTimeId, uploadedBy, evidenceTitleProp, docReqDisbursement,
			docReqPostDisbursement, titleVerificationSubmitted,
			uploadedDate2, uploadedTimeId2;
	private ImageView backButton;
	
	private Button dashBoardButton, uploadMediaButton, assignButtonId,
			backToAppSummary, uploadMediaButton2, updateValidationBtn;
	private CustomButton viewDocument;
	private Spinner relationshipOfficerSpinner, selectAgencyNameSpinner,
			titleVerificationResultSpinner;
	private TextView locationTag, titleResult;
	private String leadIdStr;
	private CustomTextView toolbarText;
	/**
	 * Files waiting to be uploaded, filled by both camera results and by onNewIntent. A non-empty
	 * list makes submit upload first. The list is cleared once the upload response has been turned
	 * into document records.
	 */
	private List<File> listOfUploadedDocsFile = new ArrayList<File>();
	private boolean captureImageBool2 = true;
	private List<File> listOfUploadedDocsFile2 = new ArrayList<File>();
	/**
	 * Side-channel result of saveToInternalStorage: the File it last wrote. onActivityResult reads
	 * it right after each save to queue that file.
	 */
	private File uploadDocImageFile;
	private File uploadDocImageFile2;
	private String payeeImageName;
	/**
	 * Document records built from the upload response. It is recreated before each upload and must
	 * be non-null before setDataForUploadDoucment appends to it.
	 */
	private List<ProfileIdentifications> listDoc;
	/**
	 * Name of the selected relationship officer, sent as-is. If the placeholder is selected it is
	 * "Please Select", and it stays null if the listener never fired.
	 */
	private String relationName;
	/**
	 * Queue that uploadImageAndDocument1 posts one file at a time from, removing the head after
	 * each response.
	 */
	private List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
	/**
	 * Documents already stored for the lead, parsed from the GET_PREVIEW_DOC response. It stays
	 * null until that response arrives, and viewDocument ignores clicks until then.
	 */
	private List<GetLeadDocumentResponse> previewDoc;
	/**
	 * Placeholder names, replaced in onCreate by timestamped names so each screen session writes
	 * fresh files.
	 */
	private String imagenameforUpload1 = "TitleUpload1";
	private String imagenameforUpload2 = "TitleUpload2";
	/**
	 * Selected result name sent in the AddTitleVeri payload. It is updated by the spinner listener
	 * and refreshed again by validate just before submit.
	 */
	private String titleVerificationResultString = "";

	

	/**
	 * Shared by the toolbar back arrow and the system back key. Only the "Yes" button is added
	 * here, and it opens the queue summary and finishes this activity, so back never leaves
	 * silently.
	 */
	private void callOnBackPress() {

		AlertDialog.Builder mBuilder = E2EHelper.defaultDialog(this,
				"Are you sure you want to go to dashboard ?");
		mBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

				Intent i = new Intent(TitleVerificationActivity.this, MyQueueSummaryActivity.class);
				startActivity(i);
				finish();

			}
		});
		AlertDialog dialog = mBuilder.create();
		HelperUtils.showColoredDialog(Color.TRANSPARENT, dialog.getWindow(),
				dialog, Window.FEATURE_NO_TITLE);
	}

	/**
	 * Without an output URI, the camera app returns a small thumbnail bitmap in the "data" extra.
	 * Request code 1 routes the result to the first button's branch in onActivityResult.
	 */
	private void captureImageFromCamera() {
		try {
			Intent cameraIntent = new Intent(
					android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			cameraIntent.putExtra("uploadChangeDoc", "false");
			startActivityForResult(cameraIntent, 1);
		} catch (ActivityNotFoundException e) {
			// With no camera app installed, the exception is swallowed and the tap does nothing.
			e.toString();
		}
	}
	/**
	 * Same as captureImageFromCamera, but request code 9 routes the result to the second button's
	 * branch and its own file name.
	 */
	private void captureImageFromCamera_media2() {
		try {
			Intent cameraIntent = new Intent(
					android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			cameraIntent.putExtra("uploadChangeDoc", "false");
			startActivityForResult(cameraIntent, 9);
		} catch (ActivityNotFoundException e) {
			e.toString();
		}
	}

	/**
	 * Binds every view field and installs the fixed spinner options. It must run before
	 * onClickListener, which attaches listeners to these fields. submittedById and
	 * titleVerificationSubmitted are bound to the same view id.
	 */
	private void initialiseViews() {
		titleResult = (TextView) findViewById(R.id.titleResult);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		propertyAddressID = (EditText) findViewById(R.id.propertyaddressID);
		relationshipOfficerSpinner = (Spinner) findViewById(R.id.relationshipOfficerSpinner);
		selectAgencyNameSpinner = (Spinner) findViewById(R.id.selectagencynamespinner);
		MobileNoId = (EditText) findViewById(R.id.MobilenoId);
		agencyOwnersNameEdit = (EditText) findViewById(R.id.agencyownersnameedit);
		agencyOwnersMobileno = (EditText) findViewById(R.id.agencyownersmobileno);
		supervisorsMobileId = (EditText) findViewById(R.id.supervisorsmobileid);
		backButton = (ImageView) findViewById(R.id.back);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		uploadMediaButton = (Button) findViewById(R.id.uploadmediabutton);
		uploadMediaButton2 = (Button) findViewById(R.id.uploadmediabutton2);
		uploadedDate = (EditText) findViewById(R.id.uploadeddate);
		uploadedTimeId = (EditText) findViewById(R.id.uploadedTimeId);
		uploadedBy = (EditText) findViewById(R.id.uploadedBy);
		locationTag = (TextView) findViewById(R.id.locationtag);
		referenceNo = (EditText) findViewById(R.id.refnoid);
		submittedById = (EditText) findViewById(R.id.titleverificationsubmitted);
		evidenceTitleProp = (EditText) findViewById(R.id.evidencetitleprop);
		docReqDisbursement = (EditText) findViewById(R.id.docreqdisbursement);
		docReqPostDisbursement = (EditText) findViewById(R.id.docreqpostdisbursement);
		titleVerificationResultSpinner = (Spinner) findViewById(R.id.titleverificationresult);
		titleVerificationSubmitted = (EditText) findViewById(R.id.titleverificationsubmitted);
		updateValidationBtn = (Button) findViewById(R.id.updatevalidationbtn);
		backToAppSummary = (Button) findViewById(R.id.backtoappsummary);
		propertyDescriptionId = (EditText) findViewById(R.id.propertyDescriptionId);
		uploadedDate2 = (EditText) findViewById(R.id.uploadeddate2);
		uploadedTimeId2 = (EditText) findViewById(R.id.uploadedTimeId2);
		viewDocument = (CustomButton) findViewById(R.id.viewDocument);
		
		toolbarText = (CustomTextView)findViewById(R.id.toolbarText);
		
		toolbarText.setText("Title Verification");

		// Option order matters: index 0 is the placeholder, which validate treats as "nothing
		// chosen". setDataToView selects options by their position in this list. Every option has
		// an empty id, so only the name carries meaning.
		productList = new ArrayList<>();

		Product defaultProduct = new Product();
		defaultProduct.set$id("");
		defaultProduct.setId("");
		defaultProduct.setName("Please Select");
		
		Product relationshipOfficer1 = new Product();
		relationshipOfficer1.set$id("");
		relationshipOfficer1.setId("");
		relationshipOfficer1.setName("Relationship Officer 1");
		
		Product relationshipOfficer2 = new Product();
		relationshipOfficer2.set$id("");
		relationshipOfficer2.setId("");
		relationshipOfficer2.setName("Relationship Officer 2");

		productList.add(defaultProduct);
		productList.add(relationshipOfficer1);
		productList.add(relationshipOfficer2);

		ProductSpinnerAdapter productListAdaptor = new ProductSpinnerAdapter(
				this, R.layout.spinnervalue, productList);
		relationshipOfficerSpinner.setAdapter(productListAdaptor);

		titleVerificationResult = new ArrayList<>();

		Product titleVerificationDefaultProduct = new Product();
		titleVerificationDefaultProduct.set$id("");
		titleVerificationDefaultProduct.setId("");
		titleVerificationDefaultProduct.setName("Please Select");
		
		Product titleVerificationApproved = new Product();
		titleVerificationApproved.set$id("");
		titleVerificationApproved.setId("");
		titleVerificationApproved.setName("Approved");
		
		Product titleVerificationRejected = new Product();
		titleVerificationRejected.set$id("");
		titleVerificationRejected.setId("");
		titleVerificationRejected.setName("Rejected");

		titleVerificationResult.add(titleVerificationDefaultProduct);
		titleVerificationResult.add(titleVerificationApproved);
		titleVerificationResult.add(titleVerificationRejected);

		ProductSpinnerAdapter titleVerificationListAdaptor = new ProductSpinnerAdapter(
				this, R.layout.spinnervalue, titleVerificationResult);
		titleVerificationResultSpinner
				.setAdapter(titleVerificationListAdaptor);

	}

	/**
	 * Attaches all listeners. The spinner listeners keep titleVerificationResultString and
	 * relationName in step with the current selection.
	 */
	private void onClickListener() {

		

		titleVerificationResultSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {

						Product spinnerOutcomeSelectedProduct;
						spinnerOutcomeSelectedProduct = (Product) titleVerificationResultSpinner
								.getSelectedItem();

						titleVerificationResultString = spinnerOutcomeSelectedProduct
								.getName();

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		viewDocument.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Nothing to show until the preview document list has loaded and is non-empty.
				if(previewDoc == null || previewDoc.size()<=0)
					return;
				
				// Scans from the end, so the last title verification document in the server list
				// is the one fetched. The loop stops at the first match from that end.
				for(int i=previewDoc.size()-1;i>=0;i--)
				{
					GetLeadDocumentResponse doc = previewDoc.get(i);
					
					if(doc!=null)
					{
						// A match needs a non-empty document id, the type
						// "TitleVerificationDocument" in any case, and a non-empty file name. The
						// fetched image arrives in the Bitmap overload of onFileRequestCompleted.
						if(!TextUtils.isEmpty(doc.getIdentificationDocId()) && doc.getIdentificationDocTypeId().equalsIgnoreCase("TitleVerificationDocument") && !TextUtils.isEmpty(doc.getFileName()))
						{
							ServerAPIWrapper.getImage(TitleVerificationActivity.this,doc.getFileName(),"");
							break;
						}
					}
					
					
				}

			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				callOnBackPress();

			}
		});
		// Unlike the back arrow, this goes to the queue summary at once, with no confirmation.
		backToAppSummary.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(TitleVerificationActivity.this,
						MyQueueSummaryActivity.class);
				startActivity(i);
				finish();
			}
		});

		uploadMediaButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				captureImageFromCamera();

			}
		});uploadMediaButton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				captureImageFromCamera_media2();

			}
		});

		relationshipOfficerSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						Product spinnerOutcomeSelectedProduct;
						spinnerOutcomeSelectedProduct = (Product) relationshipOfficerSpinner
								.getSelectedItem();

						relationName = spinnerOutcomeSelectedProduct.getName();
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// Submit path. validate must pass first. With files queued, only the upload is started
		// here, and the title save waits for the UPLOAD_DOCUMENT response handled by
		// uploadImageAndDocument. Otherwise the title is saved directly.
		updateValidationBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (validate()) {
					if ((listOfUploadedDocsFile != null
							&& listOfUploadedDocsFile.size()>0)
							|| (listOfUploadedDocsFile2 != null && listOfUploadedDocsFile2
									.size() > 0)) {
						listDoc = new ArrayList<ProfileIdentifications>();

						// Only the first list is passed. The camera results of both buttons are
						// queued in it.
						ServerAPIWrapper.postPayerDocuments(TitleVerificationActivity.this,
								listOfUploadedDocsFile, null);
						isImageFlag = true;
					} else {

						// Builds the same payload as the end of uploadImageAndDocument, read from
						// the current field texts and the two spinner strings.
						AddTitleVeri titleVeri = new AddTitleVeri();
						titleVeri.setBeforeDisbursementDocuments(docReqDisbursement
								.getText().toString());
						titleVeri
								.setPostDisbursementDocuments(docReqPostDisbursement
										.getText().toString());
						titleVeri.setReferenceNo(referenceNo.getText()
								.toString());
						titleVeri
								.setPropertyDescription(propertyDescriptionId
										.getText().toString());
						titleVeri
								.setPropertyEvidenceTitle(evidenceTitleProp
										.getText().toString());
						titleVeri.setRelationshipOfficer(relationName);
						titleVeri.setLeadId(leadIdStr);
						titleVeri.setSubmittedBy(submittedById.getText()
								.toString());
						titleVeri.setResult(titleVerificationResultString);
						titleVeri.setPropertyAddress(propertyAddressID
								.getText().toString());
						titleVeri.setMobileNumber(MobileNoId.getText()
								.toString());
						Gson gson = new Gson();
						String titleVeriStr = gson.toJson(titleVeri);
						ServerAPIWrapper.addTitleTab(TitleVerificationActivity.this,
								titleVeriStr);
					}
				}
			}
		});

		// The picker opens at the current time in 12-hour mode (the false argument). The result is
		// written as hour:minute in 24-hour numbers without zero padding, so 9:05 becomes "9:5".
		uploadedTimeId.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar mCurrentTime = Calendar.getInstance();
				int hour = mCurrentTime.get(Calendar.HOUR_OF_DAY);
				int minute = mCurrentTime.get(Calendar.MINUTE);
				TimePickerDialog mTimePicker;
				mTimePicker = new TimePickerDialog(TitleVerificationActivity.this,
						new TimePickerDialog.OnTimeSetListener() {

							@Override
							public void onTimeSet(TimePicker timePicker,
									int selectedHour, int selectedMinute) {
								String time = selectedHour + ":"
										+ selectedMinute;
								uploadedTimeId.setText(time);
							}
						}, hour, minute, false);
				mTimePicker.setTitle("Select Time");
				mTimePicker.show();

			}
		});
		
		uploadedTimeId2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Calendar mCurrentTime = Calendar.getInstance();
				int hour = mCurrentTime.get(Calendar.HOUR_OF_DAY);
				int minute = mCurrentTime.get(Calendar.MINUTE);
				TimePickerDialog mTimePicker;
				mTimePicker = new TimePickerDialog(TitleVerificationActivity.this,
						new TimePickerDialog.OnTimeSetListener() {

							@Override
							public void onTimeSet(TimePicker timePicker,
									int selectedHour, int selectedMinute) {
								String time = selectedHour + ":"
										+ selectedMinute;
								uploadedTimeId2.setText(time);
							}
						}, hour, minute, false);
				mTimePicker.setTitle("Select Time");
				mTimePicker.show();

			}
		});

		// Limits the selectable upload date to 90 days either side of today. Calendar.set is
		// lenient, so day-of-month values out of range roll over. For example, day 10 minus 90
		// gives -80, which resolves about three months earlier.
		uploadedDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Calendar calstart = Calendar.getInstance();
				final int mStartYear = calstart.get(Calendar.YEAR);
				final int mStartMonth = calstart.get(Calendar.MONTH);
				final int mStartday = calstart.get(Calendar.DAY_OF_MONTH);

				Calendar calend = Calendar.getInstance();
				final int mEndYear = calend.get(Calendar.YEAR);
				final int mEndMonth = calend.get(Calendar.MONTH);
				final int mEndday = calend.get(Calendar.DAY_OF_MONTH);

				Calendar minDate = Calendar.getInstance();
				minDate.set(mStartYear, mStartMonth, mStartday - 90);

				Calendar maxDate = Calendar.getInstance();
				maxDate.set(mEndYear, mEndMonth, mEndday + 90);

				DatePickerDialog datePickerDialog = new DatePickerDialog(
						TitleVerificationActivity.this,
						new DatePickerDialog.OnDateSetListener() {
							@Override
							public void onDateSet(DatePicker view, int year,
									int monthOfYear, int dayOfMonth) {
								// DatePicker reports months from 0, so 1 is added before display.
								monthOfYear = monthOfYear + 1;
								// Pads a day or month below 10 with a leading "0" and joins day,
								// month and year with "-". Day 5 of month index 2 shows as
								// "05-03-" followed by the year.
								HelperUtils
										.setTextFromBuilder(
												new StringBuilder()
														.append(dayOfMonth < 10 ? HelperUtils
																.concatStringInt(
																		"0",
																		dayOfMonth)
																: dayOfMonth)
														.append("-"),
												monthOfYear < 10 ? HelperUtils
														.concatStringInt("0",
																monthOfYear)
														: monthOfYear, "-",
												year, uploadedDate);
							}

						}, mStartYear, mStartMonth, mStartday);

				// The bounds are applied after the dialog is created and before it is shown, so
				// the picker never offers dates outside the window.
				datePickerDialog.getDatePicker().setMinDate(
						minDate.getTimeInMillis());
				datePickerDialog.getDatePicker().setMaxDate(
						maxDate.getTimeInMillis());
				datePickerDialog.show();
			}
		});
	}

	/**
	 * Reports failed responses only: 200 and 201 fall through without an alert. A status of 0
	 * means no connection. For 400, the server's modelState errors are listed, 404 gets a
	 * not-found message, and anything else gets a generic error naming the code.
	 */
	private void postUploadDocs(final String resultPrint,
			final String response, int statusCode) {
		if (statusCode == 0) {
			CommonHelper.showCustomAlert(
					getApplicationContext(),
					getLayoutInflater(),
					TAG,
					HelperUtils.concatStringIntString(
							"",
							statusCode,
							"Couldn't establish internet connection."));
		} else

		if (!(statusCode == 200 || statusCode == 201)) {
			if (statusCode == 400) {
				try {
					// A TreeMap sorts the messages by field key, so the alert lists them in a
					// stable order.
					TreeMap<String, String> errorTreeMap = new TreeMap<String, String>();

					try {
						JSONObject object = new JSONObject(response);
						String message = object.getString("message");
						JSONObject object2 = object
								.getJSONObject("modelState");
						// Each modelState key holds an array of messages, and only the first is
						// kept. A key whose value is not an array is skipped by the inner catch.
						Iterator it = object2.keys();
						while (it.hasNext()) {
							String key = (String) it.next();
							try {
								JSONArray m_jArry = object2
										.getJSONArray(key);
								errorTreeMap.put(key, m_jArry.get(0)
										.toString());
							} catch (JSONException ex) {
							}
						}
					} catch (JSONException ex) {
						// If the body is not the expected JSON, the map stays empty and the alert
						// shows only the header line.
						ex.printStackTrace();
					}

					// For modelState {"a":["x"],"b":["y"]} the alert reads the header, a blank
					// line, then "* x" and "* y" on their own lines.
					String res = "One/more mandatory fields has an error\n";
					for (String sdk :
					errorTreeMap.keySet()) {
						String val = errorTreeMap.get(sdk);
						res = res + "\n* " + val;

					}

					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), TAG,
							"" + res);

				} catch (Exception e) {

				}
			} else if (statusCode == 404) {

				JSONObject object = new JSONObject();

				try {

					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									"\n" + statusCode
											+ "File/URL not found. Contact Administrator. ");
				} catch (Exception e) {

				}
			} else {
				JSONObject object = new JSONObject();

				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								TAG,
								HelperUtils
										.concatStringIntString(
												"",
												statusCode,
												" Unknown Error. Contact Administrator. "));

			}
		}
	}

	/**
	 * Shows a fetched document image in a title-less dialog that ignores touches outside it and
	 * closes only through its close button. The bitmap is set as the view background, so it is
	 * drawn to the view's bounds.
	 */
	@SuppressLint("NewApi")
	private void previewDocumentDialog(Bitmap bitmap) {
		final Dialog documentViewDialog = new Dialog(TitleVerificationActivity.this);
		documentViewDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
		// requestWindowFeature has to come before setContentView, or the platform throws.
		documentViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		documentViewDialog.setCanceledOnTouchOutside(false);
		documentViewDialog.setContentView(R.layout.documentviewpopup);

		ImageView documentImageView = (ImageView) documentViewDialog
				.findViewById(R.id.documentImageView);
		BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(),
				bitmap);
		documentImageView.setBackground(bitmapDrawable);
		documentViewDialog.show();

		Button buttonClose = (Button) documentViewDialog
				.findViewById(R.id.closebutton);
		buttonClose.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				documentViewDialog.dismiss();
			}
		});

	}

	/**
	 * Receives the image requested by the view document button. On success it shows the bitmap,
	 * and it does nothing if the bitmap is null.
	 */
	@Override
	public void onFileRequestCompleted(String result, Bitmap b, int statusCode) {

		if (statusCode == 0) {
			CommonHelper.showCustomAlert(
					getApplicationContext(),
					getLayoutInflater(),
					TAG,
					HelperUtils.concatStringIntString(
							"",
							statusCode,
							"Couldn't establish internet connection."));
		} else if (statusCode == 200 || statusCode == 201) {
			if (b != null) {
				previewDocumentDialog(b);
			}
		} else {
			CommonHelper
					.showCustomAlert(
							getApplicationContext(),
							getLayoutInflater(),
							TAG,
							HelperUtils.concatStringIntString("",
									statusCode,
									"Failed to fetch id proof document from server."));
		}
	}

	/**
	 * File results are not requested by this screen, so this overload has no work.
	 */
	@Override
	public void onFileRequestCompleted(String result, File file, int statusCode) {
	}

	/**
	 * Writes the bitmap as PNG into the app-private "imageDir" directory, whatever extension the
	 * name carries. PNG ignores the quality value of 100. The returned string is the directory
	 * path. The written File is exposed through uploadDocImageFile, which callers read right after
	 * this call.
	 */
	private String saveToInternalStorage(Bitmap bitmapImage, String fileName) {
		ContextWrapper cw = new ContextWrapper(getApplicationContext());
		File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);

		uploadDocImageFile = new File(directory, fileName);

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(uploadDocImageFile);
			// Use the compress method on the BitMap object to write image to
			// the OutputStream
			bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// A second save under the same name overwrites the earlier file, so a queued File object
		// keeps pointing at the newest photo.
		return directory.getAbsolutePath();
	}

	/**
	 * Only successful captures are handled. A cancelled capture leaves the flags, the queued files
	 * and the button colours unchanged.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			switch (requestCode) {

			case 1: {
				try {

					// A green button marks that this slot has a captured photo.
					uploadMediaButton.setBackgroundResource(R.drawable.green_button);

					// The thumbnail bitmap the camera app places in the "data" extra, since no
					// output URI was supplied.
					Bitmap bitmap = (Bitmap) data.getExtras().get("data");
					try {
						// The flag alternates between captures. Both branches save under
						// imagenameforUpload1, and only the true branch queues the file.
						if (captureImageBool == false) {
							cameraImagePath = saveToInternalStorage(bitmap,
									imagenameforUpload1);
							captureImageBool = true;
						} else {
							String setPathImg = saveToInternalStorage(bitmap,
									imagenameforUpload1);
							captureImageBool = false;
							if (listOfUploadedDocsFile != null) {
								if (!listOfUploadedDocsFile.isEmpty())
									listOfUploadedDocsFile.remove(uploadDocImageFile);
								// uploadDocImageFile was set by the saveToInternalStorage call
								// just above. Removing its earlier entry first means button 1
								// contributes at most one file to the list.
								listOfUploadedDocsFile.add(uploadDocImageFile);
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
				break;

			case 2: {
				Bundle extras = data.getExtras();
				if (extras != null) {
					Bitmap yourImage = extras.getParcelable("data");
				}
			}
				break;
				
			// Second capture slot. It alternates on its own flag, captureImageBool2, and saves
			// under imagenameforUpload2, so the two buttons never overwrite each other's file.
			case 9: {
				try {

					uploadMediaButton2.setBackgroundResource(R.drawable.green_button);

					Bitmap bitmap = (Bitmap) data.getExtras().get("data");
					try {
						if (captureImageBool2 == false) {
							cameraImagePath2 = saveToInternalStorage(bitmap,
									imagenameforUpload2);
							captureImageBool2 = true;
						} else {
							String setPathImg = saveToInternalStorage(bitmap,
									imagenameforUpload2);
							captureImageBool2 = false;
							// This appends to the same list that request code 1 fills. A later
							// capture from button 1 replaces only its own entry.
							if (listOfUploadedDocsFile != null
									&& !listOfUploadedDocsFile.contains(uploadDocImageFile)) {
								listOfUploadedDocsFile.add(uploadDocImageFile);
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
				break;
			default: {
			}
				break;
			}

		}
	}

	/**
	 * Routes the system back key through the same confirmation as the toolbar arrow.
	 */
	@Override
	public void onBackPressed() {
		callOnBackPress();
	}

	/**
	 * Sets the layout, binds the views, attaches the listeners and picks the capture file names,
	 * then reads the lead id and requests existing data. The "media1" and "media2" prefixes keep
	 * the two names distinct even when both timestamps are equal.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.titleverification);
		mContext = this;

		try {
			initialiseViews();
			onClickListener();

			imagenameforUpload1 = "media1"
					+ String.valueOf(System.currentTimeMillis()) + ".jpg";
			imagenameforUpload2 = "media2"
					+ String.valueOf(System.currentTimeMillis()) + ".jpg";

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			Bundle getExtraIntent = getIntent().getExtras();
			if (getExtraIntent != null) {
				leadIdStr = getExtraIntent.getString("leadId");
			}

			// Both requests send the body {"LeadId": <lead id>}. If the intent had no extras,
			// leadIdStr is still null here.
			JSONObject jsonObj = new JSONObject();
			jsonObj.accumulate("LeadId", leadIdStr);

			// The title details reply arrives in onTaskCompleted as GET_TITLE_TAB_DETAILS, and the
			// document list reply as GET_PREVIEW_DOC.
			ServerAPIWrapper.getTitleTab(this, jsonObj.toString());

			ServerAPIWrapper.getPreviewDoc(mContext, jsonObj.toString(), null);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Another component can reopen this activity with a "filePath" extra to queue a document file.
	 * File equality compares paths, so the same path is queued once. A blank path is ignored. A
	 * bundle without the key makes resultPath null, and the trim call throws into the catch.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		String resultPath;
		File file = null;
		try {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				resultPath = (String) bundle.get("filePath");
				if (!resultPath.trim().isEmpty()) {
					file = new File(resultPath);
					if (!listOfUploadedDocsFile.contains(file)) {
						listOfUploadedDocsFile.add(file);                   
						Toast.makeText(getApplicationContext(), 
								"Document Saved", Toast.LENGTH_LONG)
								.show();
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Restores only the capture directory path. The queued files, flags and spinner strings are
	 * not saved across recreation.
	 */
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState.containsKey("cameraImageUri")) {
			cameraImagePath = savedInstanceState.getString("cameraImageUri");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		if (cameraImagePath != null) {
			savedInstanceState.putString("cameraImageUri", cameraImagePath);
		}
	}

	/**
	 * Routes each server reply by its tag. The ADD_TITLE_TAB_DETAILS check stands alone, and the
	 * remaining checks form one if-else chain. A title save answered with anything but 200 shows
	 * nothing.
	 */
	@Override
	public void onTaskCompleted(String tag, String response, int statusCode) {



		

		// A successful save confirms with an alert and returns to the queue summary, finishing
		// this screen.
		if (tag.contains(E2EConstants.ADD_TITLE_TAB_DETAILS)) {
			if (statusCode == 200) {
				CommonHelper
						.showCustomAlertSuccess(
								getApplicationContext(),
								getLayoutInflater(),
								"Title Verification",
								"Title verification added successfully");
				Intent intent = new Intent(TitleVerificationActivity.this,
						MyQueueSummaryActivity.class);
				startActivity(intent);
				finish();
			}
		}

		// Matched exactly. A 200 reply continues the submit flow in uploadImageAndDocument, and
		// any other status is reported by postUploadDocs.
		if (tag.equals(E2EConstants.UPLOAD_DOCUMENT)) {

			if (statusCode == 200 /* success response for ok request */) {

				uploadImageAndDocument(response, statusCode);
			} else {
				postUploadDocs(tag, response, statusCode);
			}
		} else if (tag.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {

			// Reply to the document records posted by uploadImageAndDocument. postUploadDocs
			// alerts only on failure.
			postUploadDocs(tag, response, statusCode);
		}

		

		else if (tag.contains(E2EConstants.GET_TITLE_TAB_DETAILS)) {
			if (statusCode == 200) {

				// Prefills the form from the saved title details of this lead.
				TitleVeriPojo titleVeri = HelperUtils.fromJson2(response,
						TitleVeriPojo.class);

				setDataToView(titleVeri);

			}
		}

		else if (tag.contains(E2EConstants.GET_PREVIEW_DOC)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(),
						getLayoutInflater(), "Personal Discussion",
						HelperUtils.concatStringIntString("", statusCode,
								"Couldn't establish internet connection."));
			} else if (statusCode == 200 || statusCode == 201) {
				
				// The reply is a JSON array of documents. It is kept in previewDoc so viewDocument
				// can fetch one later.
				Gson gson = new Gson();
				Type collectionType = new TypeToken<List<GetLeadDocumentResponse>>(){}.getType();
				previewDoc = gson.fromJson( response, collectionType);


				// The first title verification document found in the list turns the first upload
				// button green and reveals the view button. If none matches, both keep their
				// layout state.
				if(previewDoc!=null && previewDoc.size()>0)
					for(int i=0;i<previewDoc.size();i++)
					{
						GetLeadDocumentResponse doc = previewDoc.get(i);
						
						if(doc!=null)
						{
							if(!TextUtils.isEmpty(doc.getIdentificationDocId()) && doc.getIdentificationDocTypeId().equalsIgnoreCase("TitleVerificationDocument") && !TextUtils.isEmpty(doc.getFileName()))
							{
								uploadMediaButton.setBackgroundResource(R.drawable.green_button);
								viewDocument.setVisibility(View.VISIBLE);
								break;
							}
						}
						
						
					}
				
				
				
				

			} else {
				CommonHelper
						.showCustomAlert(
								getApplicationContext(),
								getLayoutInflater(),
								"Personal Discussion",
								HelperUtils
										.concatStringIntString(
												"",
												statusCode,
												" Unknown Error. Contact Administrator. "));

			}
		}

	}

	
	/**
	 * Appends one document record to listDoc, using docType for both type fields. The record
	 * always carries "false" for deferral, waiver and deletion, whatever isDelete is passed.
	 * listDoc must already exist.
	 */
	public void setDataForUploadDoucment(String fileName, String path,
			String docType, int isDelete) {
		ProfileIdentifications profileIdentifications = new ProfileIdentifications();
		profileIdentifications.setDeferredTillDate("");
		profileIdentifications.setIsDeferred("false");
		profileIdentifications.setIsWavedOff("false");
		profileIdentifications.setIdentificationDocTypeId(docType);
		profileIdentifications.setIdentificationTypeId(docType);
		profileIdentifications.setFileName(fileName);
		profileIdentifications.setPath(path);
		profileIdentifications.setIsDelete("false");
		listDoc.add(profileIdentifications);
	}

	/**
	 * Second step of submit, run on a 200 upload reply. The returned file names become
	 * "TitleVerificationDocument" records tied to the lead and are posted, and then the title
	 * payload is sent. Nothing happens here if the queue was emptied in the meantime.
	 */
	@SuppressLint("NewApi")
	private void uploadImageAndDocument(String response,
			int statusCode) {

		if (statusCode == 0) {
			CommonHelper.showCustomAlert(
					getApplicationContext(),
					getLayoutInflater(),
					TAG,
					HelperUtils.concatStringIntString(
							"",
							statusCode,
							"Couldn't establish internet connection."));
		} else if (statusCode == 200 || statusCode == 201) {
			// A fresh list, so the records posted below come only from this response.
			listDoc = new ArrayList<ProfileIdentifications>();

			if ((listOfUploadedDocsFile != null)
					&& (listOfUploadedDocsFile.size() > 0)) 
			{
				JSONObject object = null;
				try {
					// One {fileName, path} per uploaded file; each becomes one document record.
					JSONArray files = new JSONArray(response);
					for (int i = 0; i < files.length(); i++) {
						// A malformed entry is skipped by the inner catch. A body that is not an
						// array leaves listDoc empty, and the title is still sent below.
						object = files.getJSONObject(i);
						ContractPaymentDoc contractDoc = new ContractPaymentDoc();
						try {
							contractDoc.setFileName(object.getString("fileName"));
							contractDoc.setPath(object.getString("path"));

							setDataForUploadDoucment(contractDoc.getFileName(),
									contractDoc.getPath(),
									"TitleVerificationDocument",
									1);
						} catch (Exception je) {

						}
					}
				} catch (Exception e) {

				}

				// Cleared so a later submit does not upload the same files again.
				listOfUploadedDocsFile.clear();

				if (listDoc != null && listDoc.size() > 0) {
					try {
						for (ProfileIdentifications profileIdentificationsTemp : listDoc) {
							// Every record carries the lead id before the set is posted as
							// "completed".
							profileIdentificationsTemp.setTflexId(leadIdStr);
						}

						ProfileIdentificationCreate profileIdentificationsCreate = new ProfileIdentificationCreate();
						profileIdentificationsCreate
								.setProfileIdentifications(listDoc);
						profileIdentificationsCreate.setLeadId(leadIdStr);
						profileIdentificationsCreate.setDocumentStatus("completed");
						Gson gson = new Gson();
						String profileIdentificationsCreateStr = gson
								.toJson(profileIdentificationsCreate);

						// The reply returns to onTaskCompleted as POST_UPLOAD_DOC.
						ServerAPIWrapper.postUploadDocs(this,
								profileIdentificationsCreateStr, null);
					} catch (Exception ex) {

					}
				}

				// addTitleTab is called right after postUploadDocs, without waiting for its
				// callback. Its 200 reply leaves the screen.
				AddTitleVeri titleVeri = new AddTitleVeri();
				titleVeri.setBeforeDisbursementDocuments(docReqDisbursement
						.getText().toString());
				titleVeri.setPostDisbursementDocuments(docReqPostDisbursement
						.getText().toString());
				titleVeri.setReferenceNo(referenceNo.getText().toString());
				titleVeri.setPropertyDescription(propertyDescriptionId.getText()
						.toString());
				titleVeri.setPropertyEvidenceTitle(evidenceTitleProp.getText()
						.toString());
				titleVeri.setRelationshipOfficer(relationName);
				titleVeri.setLeadId(leadIdStr);
				titleVeri.setSubmittedBy(submittedById.getText().toString());
				titleVeri.setResult(titleVerificationResultString);
				titleVeri.setPropertyAddress(propertyAddressID.getText().toString());
				titleVeri.setMobileNumber(MobileNoId.getText().toString());
				Gson gson = new Gson();
				String titleVeriStr = gson.toJson(titleVeri);
				ServerAPIWrapper.addTitleTab(this, titleVeriStr);
			}
		}
	}

	/**
	 * Chained upload: the first reply posts the head of documentPojos, or saves the title at once
	 * if that queue is empty. Each later reply records the uploaded file under the head's type,
	 * removes the head, posts the next file, and saves the title once the queue is empty.
	 */
	private void uploadImageAndDocument1(String response,
			int statusCode) {

		if (statusCode == 0) {
			CommonHelper.showCustomAlert(
					getApplicationContext(),
					getLayoutInflater(),
					"",
					HelperUtils.concatStringIntString(
							"",
							statusCode,
							"Couldn't establish internet connection."));
		} else if (statusCode == 200 || statusCode == 201) {
			if (isImageFlag) {
				isImageFlag = false;
				JSONArray m_jArry = null;
				try {
					m_jArry = new JSONArray(response);

					for (int i = 0; i < m_jArry.length(); i++) {
						JSONObject jo_inside = null;

						jo_inside = m_jArry.getJSONObject(i);

						// After the loop, payeeImageName holds the path of the last array entry.
						payeeImageName = jo_inside.getString("path");

					}

				} catch (Exception e) {

				}

				if (documentPojos != null && documentPojos.size() > 0) {
					// only the first pending document is posted here
					for (DocumentPojo documentPojosTemp : documentPojos) {

						ServerAPIWrapper.postPayerDocuments(TitleVerificationActivity.this,
								documentPojosTemp.getFile(), null);
						break;
					}

				} else {
					AddTitleVeri titleVeri = new AddTitleVeri();
					titleVeri
							.setBeforeDisbursementDocuments(docReqDisbursement
									.getText().toString());
					titleVeri
							.setPostDisbursementDocuments(docReqPostDisbursement
									.getText().toString());
					titleVeri.setReferenceNo(referenceNo.getText().toString());
					titleVeri.setPropertyDescription(propertyDescriptionId
							.getText().toString());
					titleVeri.setPropertyEvidenceTitle(evidenceTitleProp
							.getText().toString());
					titleVeri.setRelationshipOfficer(relationName);
					titleVeri.setLeadId(leadIdStr);
					titleVeri.setSubmittedBy(submittedById.getText().toString());
					titleVeri.setResult(titleVerificationResultString);
					titleVeri.setPropertyAddress(propertyAddressID.getText()
							.toString());
					titleVeri.setMobileNumber(MobileNoId.getText().toString());
					Gson gson = new Gson();
					String titleVeriStr = gson.toJson(titleVeri);
					ServerAPIWrapper.addTitleTab(TitleVerificationActivity.this, titleVeriStr);
				}
			} else {
				if (documentPojos != null && documentPojos.size() > 0) {
					JSONObject object = null;
					ContractPaymentDoc contractDoc = null;
					try {

						// Only the first file of each reply is used, since each request sends one
						// file.
						object = new JSONArray(response).getJSONObject(0);
						contractDoc = new ContractPaymentDoc();
						try {
							contractDoc.setFileName(object
									.getString("fileName"));
							contractDoc.setPath(object.getString("path"));

						} catch (Exception je) {

						}
					} catch (Exception e) {

					}
					try {
						// The head is removed even when the reply could not be parsed, so the
						// queue always shrinks by one per reply.
						DocumentPojo documentPojosTemp = documentPojos.get(0);
						documentPojos.remove(0);
						if (contractDoc != null) {
							setDataForUploadDoucment(
									contractDoc.getFileName(),
									contractDoc.getPath(),
									documentPojosTemp
											.getProfileIdentificationTypeId(),
									1);
							for (DocumentPojo documentPojosTemp1 : documentPojos) {

								ServerAPIWrapper.postPayerDocuments(
										TitleVerificationActivity.this,
										documentPojosTemp1.getFile(), null);
								break;
							}
						}

					} catch (Exception e) {

					}
					// The title is saved only after the last queued file has been answered.
					if (documentPojos.isEmpty()) {

						AddTitleVeri titleVeri = new AddTitleVeri();
						titleVeri
								.setBeforeDisbursementDocuments(docReqDisbursement
										.getText().toString());
						titleVeri
								.setPostDisbursementDocuments(docReqPostDisbursement
										.getText().toString());
						titleVeri.setReferenceNo(referenceNo.getText()
								.toString());
						titleVeri.setPropertyDescription(propertyDescriptionId
								.getText().toString());
						titleVeri
								.setPropertyEvidenceTitle(evidenceTitleProp
										.getText().toString());
						titleVeri.setRelationshipOfficer(relationName);
						titleVeri.setLeadId(leadIdStr);
						titleVeri.setSubmittedBy(submittedById.getText()
								.toString());
						titleVeri.setResult(titleVerificationResultString);
						titleVeri.setPropertyAddress(propertyAddressID
								.getText().toString());
						titleVeri.setMobileNumber(MobileNoId.getText()
								.toString());
						Gson gson = new Gson();
						String titleVeriStr = gson.toJson(titleVeri);
						ServerAPIWrapper.addTitleTab(TitleVerificationActivity.this,
								titleVeriStr);
					}
				}
			}
		}
	}

	/**
	 * Copies each non-null saved field into its view, so blank server fields keep the current
	 * text. It then rebinds both spinners and selects the option whose name matches the saved
	 * value, ignoring case. A null saved name never matches, because equalsIgnoreCase(null) is
	 * false.
	 */
	private void setDataToView(TitleVeriPojo titleVeri) {

		if (titleVeri.getPropertyDescription() != null)
			propertyDescriptionId.setText(titleVeri.getPropertyDescription());
		if (titleVeri.getPropertyEvidenceTitle() != null)
			evidenceTitleProp.setText(titleVeri.getPropertyEvidenceTitle());
		if (titleVeri.getReferenceNo() != null)
			referenceNo.setText(titleVeri.getReferenceNo());
		if (titleVeri.getMobileNumber() != null)
			MobileNoId.setText(titleVeri.getMobileNumber());
		if (titleVeri.getBeforeDisbursementDocuments() != null)
			docReqDisbursement
					.setText(titleVeri.getBeforeDisbursementDocuments());

		if (titleVeri.getPostDisbursementDocuments() != null)
			docReqPostDisbursement.setText(titleVeri
					.getPostDisbursementDocuments());

		if (titleVeri.getMobileNumber() != null)
			MobileNoId.setText(titleVeri.getMobileNumber());

		if (titleVeri.getPropertyAddress() != null)
			propertyAddressID.setText(titleVeri.getPropertyAddress());

		if (titleVeri.getSubmittedBy() != null)
			submittedById.setText(titleVeri.getSubmittedBy());

		try {
			if (productList != null) {
				ProductSpinnerAdapter productListAdaptor = new ProductSpinnerAdapter(
						TitleVerificationActivity.this, R.layout.spinnervalue, productList);
				relationshipOfficerSpinner.setAdapter(productListAdaptor);
				// Selection follows list order, so with duplicate names the last match stays
				// selected.
				for (int i = 0; i < productList.size(); i++) {
					if (productList.get(i).getName()
							.equalsIgnoreCase(titleVeri.getRelationshipOfficer())) {
						relationshipOfficerSpinner.setSelection(i);
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (titleVerificationResult != null) {
				ProductSpinnerAdapter titleVerificationListAdaptor = new ProductSpinnerAdapter(
						TitleVerificationActivity.this, R.layout.spinnervalue,
						titleVerificationResult);
				titleVerificationResultSpinner
						.setAdapter(titleVerificationListAdaptor);
				for (int i = 0; i < titleVerificationResult.size(); i++) {
					if (titleVerificationResult.get(i).getName()
							.equalsIgnoreCase(titleVeri.getResult())) {
						titleVerificationResultSpinner.setSelection(i);
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Only the result spinner is mandatory. Its current name is copied into
	 * titleVerificationResultString first, so the submitted value matches the screen even if the
	 * listener has not fired. On failure the label turns red and an alert is shown, and success
	 * resets it to black.
	 */
	private boolean validate() {
		titleVerificationResultString = ((Product) titleVerificationResultSpinner
				.getSelectedItem()).getName();

		if (TextUtils.isEmpty(titleVerificationResultString)
				|| titleVerificationResultString.equalsIgnoreCase("Please Select")) {
			CommonHelper.showCustomAlert(TitleVerificationActivity.this,
					getLayoutInflater(), "Title Verification",
					"Please enter the mandatory values marked in red below.");
			titleResult.setTextColor(Color.RED);
			return false;
		}
		titleResult.setTextColor(Color.BLACK);

		return true;
	}
}
