/*
 * Collects the first part of an insurance proposal: personal, address and identity fields plus a
 * cropped profile photo. onCreate binds the views and fills the gender spinner. It then either
 * refills the form from a pojo in the launching intent or sets up the policy spinner that reveals
 * the form, and attaches listeners last. The photo goes from camera capture to rotatePhoto, which
 * writes the EXIF-corrected image back to the same file, then to the crop intent, then to
 * onActivityResult, which stores the cropped bitmap in Insurance_Helper.LEADIMAGE and rewrites the
 * file. Forward validates, copies the fields into levelOneData and passes it with levelTwoData to
 * InsuranceLevelTwo; mCurrentPhotoPath and contentUri are shared by these callbacks and kept in
 * instance state.
 */
package com.solvavel.e2e.insurance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.HelperUtils;

public class InsuranceLevelOne extends Activity {
	
	// @formatter:off
	
	private static final String FEATURE_NAME = "";
	private static final String TAG_PROFILE_IMAGE = "PROFILE IMAGE";
	/**
	 * Suffix appended to each field label in validateFields messages, giving for example "Home
	 * Phone Number cannot be empty".
	 */
	private static final String CANNOT_BE_EMPTY = "cannot be empty";
	/**
	 * This key and the next are used by onSaveInstanceState and onCreate to carry
	 * mCurrentPhotoPath and contentUri across recreation of the activity while the camera app is
	 * in front.
	 */
	private static final String STATE_PHOTO_PATH = "STATE_PHOTO_PATH";
	private static final String STATE_CONTENT_URI = "STATE_CONTENT_URI";
	/**
	 * Static, so it is shared by every instance of this screen; onActivityResult points it at the
	 * cropped photo file or at the file behind a picked gallery image.
	 */
	private static File payeeImage;
	/**
	 * formerName, birthPlace, stateOfIssue, bussinessPhoneNumber, occupation and duties are
	 * optional; every other text field here must be non-empty after trimming for validateFields to
	 * pass.
	 */
	private CustomEditText proposedInsuredName, formerName, homeNumber,
	legalResidenceAddressStreet, legalResidenceAddressState,
	legalResidenceAddressZip, mailingAddressStreet, mailingAddressState,
	mailingAddressZip, birthPlace, socialSecurityNumber, DriverLicenseNumber,
	stateOfIssue, bussinessPhoneNumber, occupation, duties;
	/**
	 * A button rather than an edit field; its text is the date chosen in the picker in
	 * day-month-year form without padding, for example "7-3-1990".
	 */
	private CustomButton birthDate;
	/**
	 * Index 0 of both spinners is a placeholder: for gender it fails validation, and for
	 * policySpinner it hides the form.
	 */
	private Spinner gender, policySpinner;
	
	/**
	 * Tapping it starts camera capture, and it later shows the cropped photo.
	 */
	private ImageView addLeadImageView;
	/**
	 * Holds the form fields; hidden while policySpinner is on its placeholder.
	 */
	private LinearLayout insuranceLayout;
	
	private List<String> genderList;
	private List<String> policyList;
	/**
	 * Filled with today's date on each birth-date tap to seed the picker.
	 */
	private int mYear, mMonth, mDay;
	/**
	 * Absolute path of the capture file. createImageFile sets it, rotatePhoto, getBitmap and
	 * saveBitmap read it, and the crop branch of onActivityResult resets it to null after saving.
	 */
	private String mCurrentPhotoPath;
	/**
	 * MEDIA_TYPE_IMAGE and REQUEST_IMAGE_CAPTURE both hold 1, so any request code of 1 is handled
	 * as a capture result in onActivityResult.
	 */
	public static final int MEDIA_TYPE_IMAGE = 1;
	/**
	 * The request codes below are dispatched on in onActivityResult; the code shown here starts
	 * only the capture and crop requests.
	 */
	public static final int LOAD_IMAGE_RESULTS = 7;
	private static final int REQUEST_IMAGE_CAPTURE = 1;
	private static final int REQUEST_IMAGE_ALBUM = 2;
	private static final int REQUEST_IMAGE_CROP = 3;
	/**
	 * Intent extra key for levelOneData; onCreate reads the same key to refill the form.
	 */
	public static String PART_ONE_KEY = "PART_ONE_KEY";
	/**
	 * Built by saveUiData or received in the launching intent.
	 */
	private InsuranceLevelOnePojo levelOneData = null;
	/**
	 * Never read or changed here: received under "PART_TWO" and forwarded unchanged so the second
	 * part's data survives a round trip through this screen.
	 */
	private InsuranceLevelTwoPojo levelTwoData = null;

	private Uri contentUri;
	private Button saveButton, cancelButton, backButton, dashboardButton, forwardButton, level2Button;
	private ToggleButton logoutButton;
	/**
	 * Labels of the required fields, which markMandatoryFields turns red while their field is
	 * empty.
	 */
	private CustomTextView proposedInsuredNameTV, genderTV, homeNumberTV, legalResidenceAddressStreetTV, legalResidenceAddressStateTV, 
	legalResidenceAddressZipTV, mailingAddressStreetTV, mailingAddressStateTV, birthDateTV, 
	mailingAddressZipTV, socialSecurityNumberTV, DriverLicenseNumberTV;
	
	//@formatter:on
	
	private void clearAllFields() {
		// Resets every input and puts gender back on its placeholder, then focuses the name field;
		// the photo and policySpinner are left alone, and the reset dialog clears the photo
		// itself.
		proposedInsuredName.setText("");
		formerName.setText("");
		homeNumber.setText("");
		legalResidenceAddressStreet.setText("");
		legalResidenceAddressState.setText("");
		legalResidenceAddressZip.setText("");
		mailingAddressStreet.setText("");
		mailingAddressState.setText("");
		mailingAddressZip.setText("");
		birthDate.setText("");
		birthPlace.setText("");
		socialSecurityNumber.setText("");
		DriverLicenseNumber.setText("");
		stateOfIssue.setText("");
		bussinessPhoneNumber.setText("");
		occupation.setText("");
		duties.setText("");
		gender.setSelection(0);
		CommonHelper.focusEditText(proposedInsuredName);
	}
	
	/**
	 * Builds a name like JPEG_<timestamp>_ in the public Pictures directory; as a side effect it
	 * sets mCurrentPhotoPath, which every later photo step relies on.
	 */
	@SuppressLint("SimpleDateFormat")
	private File createImageFile() throws IOException {
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
		.format(new Date());
		String imageFileName = HelperUtils.concatThreeStrings("JPEG_",
				timeStamp, "_");
		File storageDir = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// createTempFile appends a unique suffix before ".jpg", so two captures within the same
		// second still get distinct files.
		File image = File.createTempFile(imageFileName, ".jpg", storageDir);
		mCurrentPhotoPath = image.getAbsolutePath();
		return image;
	}
	
	/**
	 * The order matters: fillViewsWithSavedData selects index 1 for male and 2 for female, and
	 * validation rejects the placeholder text at index 0.
	 */
	private void createSpinnerData() {
		genderList = new ArrayList<String>();
		genderList.add("Select Gender");
		genderList.add("Male");
		genderList.add("Female");
	}
	
	/**
	 * Requests a square 256×256 crop returned inline in the "data" extra rather than as a file;
	 * the REQUEST_IMAGE_CROP branch of onActivityResult reads that extra. If no activity handles
	 * the action, the exception lands in the try block in onActivityResult that calls this method.
	 */
	private void cropImage(Uri imageUri) {
		
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		cropIntent.setDataAndType(imageUri, "image/*");
		cropIntent.putExtra("crop", "true");
		cropIntent.putExtra("aspectX", 1);
		cropIntent.putExtra("aspectY", 1);
		cropIntent.putExtra("outputX", 256);
		cropIntent.putExtra("outputY", 256);
		cropIntent.putExtra("return-data", true);
		startActivityForResult(cropIntent, REQUEST_IMAGE_CROP);
	}
	
	/**
	 * Requires levelOneData to be non-null; onCreate calls this only after reading it from the
	 * intent, and each pojo field goes back into its own view.
	 */
	private void fillViewsWithSavedData() {
		InsuranceLevelOnePojo insuranceLevelOneData = levelOneData;
		proposedInsuredName.setText(insuranceLevelOneData
				.getProposedInsuredName());
		formerName.setText(insuranceLevelOneData.getFormerName());
		homeNumber.setText(insuranceLevelOneData.getHomeNumber());
		legalResidenceAddressStreet.setText(insuranceLevelOneData
				.getLegalResidenceAddressStreet());
		legalResidenceAddressState.setText(insuranceLevelOneData
				.getLegalResidenceAddressState());
		legalResidenceAddressZip.setText(insuranceLevelOneData
				.getLegalResidenceAddressZip());
		mailingAddressStreet.setText(insuranceLevelOneData
				.getMailingAddressStreet());
		mailingAddressState
		.setText(insuranceLevelOneData.getMailingAddressState());
		mailingAddressZip.setText(insuranceLevelOneData.getMailingAddressZip());
		birthDate.setText(insuranceLevelOneData.getBirthDate());
		birthPlace.setText(insuranceLevelOneData.getBirthPlace());
		socialSecurityNumber.setText(insuranceLevelOneData
				.getSocialSecurityNumber());
		DriverLicenseNumber.setText(insuranceLevelOneData
				.getDriverLicenseNumber());
		stateOfIssue.setText(insuranceLevelOneData.getStateOfIssue());
		bussinessPhoneNumber.setText(insuranceLevelOneData
				.getBussinessPhoneNumber());
		occupation.setText(insuranceLevelOneData.getOccupation());
		duties.setText(insuranceLevelOneData.getDuties());
		// Gender is matched case-insensitively; any other stored value leaves the spinner on its
		// placeholder, so validation will ask for it again.
		if (insuranceLevelOneData.getGender().equalsIgnoreCase("male")) {
			gender.setSelection(1);
		} else if (insuranceLevelOneData.getGender().equalsIgnoreCase("female")) {
			gender.setSelection(2);
		}
		
	}
	
	/**
	 * Must run after setContentView, since every lookup searches the inflated layout; the
	 * level-two button is hidden and the back button only dimmed, with no listener attached.
	 */
	private void initializeUiElements() {
		
		addLeadImageView = (ImageView) findViewById(R.id.level1_profile_image);
		insuranceLayout = (LinearLayout) findViewById(R.id.insuranceLayout);
		proposedInsuredName = (CustomEditText) findViewById(R.id.proposedInsuredNameET);
		formerName = (CustomEditText) findViewById(R.id.formerNameET);
		homeNumber = (CustomEditText) findViewById(R.id.homeNumberET);
		legalResidenceAddressStreet = (CustomEditText) findViewById(R.id.legalResidenceAddressStreetET);
		legalResidenceAddressState = (CustomEditText) findViewById(R.id.legalResidenceAddressStateET);
		legalResidenceAddressZip = (CustomEditText) findViewById(R.id.legalResidenceAddressZipET);
		mailingAddressStreet = (CustomEditText) findViewById(R.id.mailingAddressStreetET);
		mailingAddressState = (CustomEditText) findViewById(R.id.mailingAddressStateET);
		mailingAddressZip = (CustomEditText) findViewById(R.id.mailingAddressZipET);
		birthDate = (CustomButton) findViewById(R.id.dobET);
		birthPlace = (CustomEditText) findViewById(R.id.birthPlaceET);
		socialSecurityNumber = (CustomEditText) findViewById(R.id.ssnET);
		DriverLicenseNumber = (CustomEditText) findViewById(R.id.dlnET);
		stateOfIssue = (CustomEditText) findViewById(R.id.stateOfIssueET);
		bussinessPhoneNumber = (CustomEditText) findViewById(R.id.bussinessPhoneNumberET);
		occupation = (CustomEditText) findViewById(R.id.occupationET);
		duties = (CustomEditText) findViewById(R.id.dutiesET);
		gender = (Spinner) findViewById(R.id.gender);
		policySpinner = (Spinner) findViewById(R.id.part1_policy_type);
		level2Button = (Button) findViewById(R.id.level2Button);
		level2Button.setVisibility(View.GONE);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		backButton = (Button) findViewById(R.id.backbutton);
		backButton.setAlpha(.5f);
		cancelButton = (Button) findViewById(R.id.resetbtn);
		dashboardButton = (Button) findViewById(R.id.homebutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		logoutButton = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		
		proposedInsuredNameTV = (CustomTextView) findViewById(R.id.proposedInsuredNameTV);
		homeNumberTV = (CustomTextView) findViewById(R.id.homeNumberTV);
		legalResidenceAddressStreetTV = (CustomTextView) findViewById(R.id.legalResidenceAddressStreetTV);
		legalResidenceAddressStateTV = (CustomTextView) findViewById(R.id.legalResidenceAddressStateTV);
		legalResidenceAddressZipTV = (CustomTextView) findViewById(R.id.legalResidenceAddressZipTV);
		mailingAddressStreetTV = (CustomTextView) findViewById(R.id.mailingAddressStreetTV);
		mailingAddressStateTV = (CustomTextView) findViewById(R.id.mailingAddressStateTV);
		mailingAddressZipTV = (CustomTextView) findViewById(R.id.mailingAddressZipTV);
		birthDateTV = (CustomTextView) findViewById(R.id.dobTV);
		socialSecurityNumberTV = (CustomTextView) findViewById(R.id.ssnTV);
		DriverLicenseNumberTV = (CustomTextView) findViewById(R.id.dlnTV);
		genderTV = (CustomTextView) findViewById(R.id.genderTV);
	}
	
	/**
	 * Colours every required label at once, red when empty and black otherwise, so the user sees
	 * all gaps even though validateFields reports only the first one.
	 */
	private void markMandatoryFields() {
		String getProposedInsuranceName, getHomeNumber, getLegalResidenceAddressStreet, 
		getLegalResidenceAddressState, getLegalResidenceAddressZip, getMailingAddressStreet, 
		getMailingAddressState, getMailingAddressZip, getBirthDate, getGender, 
		getsocialSecurityNumber, getDriverLicenseNumber;
		
		getProposedInsuranceName = HelperUtils
				.getTrimmedCustomText(proposedInsuredName);
		getHomeNumber = HelperUtils
				.getTrimmedCustomText(homeNumber);
		getLegalResidenceAddressStreet = HelperUtils
				.getTrimmedCustomText(legalResidenceAddressStreet);
		getLegalResidenceAddressState = HelperUtils
				.getTrimmedCustomText(legalResidenceAddressState);
		getLegalResidenceAddressZip = HelperUtils
				.getTrimmedCustomText(legalResidenceAddressZip);
		getMailingAddressStreet = HelperUtils
				.getTrimmedCustomText(mailingAddressStreet);
		getMailingAddressState = HelperUtils
				.getTrimmedCustomText(mailingAddressState);
		getMailingAddressZip = HelperUtils
				.getTrimmedCustomText(mailingAddressZip);
		// birthDate is a button, so its text is read and trimmed directly instead of through
		// HelperUtils.
		getBirthDate = birthDate.getText().toString().trim();
		getsocialSecurityNumber = HelperUtils.getTrimmedCustomText(socialSecurityNumber);
		getDriverLicenseNumber = HelperUtils.getTrimmedCustomText(DriverLicenseNumber);
		getGender = gender.getSelectedItem().toString();
		
		// A value counts as missing when it is null or empty.
		if (getProposedInsuranceName == null || getProposedInsuranceName.equals("")) {
			proposedInsuredNameTV.setTextColor(Color.RED);
		} else
			proposedInsuredNameTV.setTextColor(Color.BLACK);
		
		if (getHomeNumber == null || getHomeNumber.equals("")) {
			homeNumberTV.setTextColor(Color.RED);
		} else
			homeNumberTV.setTextColor(Color.BLACK);
		
		if (getLegalResidenceAddressStreet == null || getLegalResidenceAddressStreet.equals("")) {
			legalResidenceAddressStreetTV.setTextColor(Color.RED);
		} else
			legalResidenceAddressStreetTV.setTextColor(Color.BLACK);
		
		if (getLegalResidenceAddressState == null || getLegalResidenceAddressState.equals("")) {
			legalResidenceAddressStateTV.setTextColor(Color.RED);
		} else
			legalResidenceAddressStateTV.setTextColor(Color.BLACK);
		
		if (getLegalResidenceAddressZip == null || getLegalResidenceAddressZip.equals("")) {
			legalResidenceAddressZipTV.setTextColor(Color.RED);
		} else
			legalResidenceAddressZipTV.setTextColor(Color.BLACK);
		
		if (getMailingAddressStreet == null || getMailingAddressStreet.equals("")) {
			mailingAddressStreetTV.setTextColor(Color.RED);
		} else
			mailingAddressStreetTV.setTextColor(Color.BLACK);
		
		if (getMailingAddressState == null || getMailingAddressState.equals("")) {
			mailingAddressStateTV.setTextColor(Color.RED);
		} else
			mailingAddressStateTV.setTextColor(Color.BLACK);
		
		if (getMailingAddressZip == null || getMailingAddressZip.equals("")) {
			mailingAddressZipTV.setTextColor(Color.RED);
		} else
			mailingAddressZipTV.setTextColor(Color.BLACK);
		
		if (getBirthDate == null || getBirthDate.equals("")) {
			birthDateTV.setTextColor(Color.RED);
		} else
			birthDateTV.setTextColor(Color.BLACK);
		
		if (getsocialSecurityNumber == null || getsocialSecurityNumber.equals("")) {
			socialSecurityNumberTV.setTextColor(Color.RED);
		} else
			socialSecurityNumberTV.setTextColor(Color.BLACK);
		
		if (getDriverLicenseNumber == null || getDriverLicenseNumber.equals("")) {
			DriverLicenseNumberTV.setTextColor(Color.RED);
		} else
			DriverLicenseNumberTV.setTextColor(Color.BLACK);
		
		// Gender also counts as missing while the placeholder text is selected.
		if (getGender == null || getGender.equals("") || getGender.equalsIgnoreCase("Select Gender")) {
			genderTV.setTextColor(Color.RED);
		} else
			genderTV.setTextColor(Color.BLACK);
	}
	
	/**
	 * Returns the input unchanged when degrees is 0 or the bitmap is null. The pivot has no effect
	 * on the result, because createBitmap shifts the transformed bounds back to the origin; a
	 * 4000×3000 image turned 90 degrees becomes 3000×4000.
	 */
	private Bitmap rotate(Bitmap image, int degrees) {
		
		if (degrees != 0 && image != null) {
			Matrix m = new Matrix();
			m.setRotate(degrees, (float) image.getWidth(),
					(float) image.getHeight());
			try {
				Bitmap rotated = Bitmap.createBitmap(image, 0, 0, image.getWidth(),
						image.getHeight(), m, true);
				// The source is recycled once a new bitmap exists, so callers must use only the
				// returned bitmap.
				if (image != rotated) {
					image.recycle();
					image = rotated;
				}
				
			} catch (OutOfMemoryError ex) {
				ex.printStackTrace();
			}
		}
		return image;
	}
	
	/**
	 * Overwrites the file at mCurrentPhotoPath with a JPEG at quality 100; rotatePhoto and the
	 * crop branch both make sure that path is set before calling.
	 */
	private void saveBitmap(Bitmap bitmap) {
		File mediaImage = new File(mCurrentPhotoPath);
		OutputStream fos = null;
		try {
			fos = new FileOutputStream(mediaImage);
		} catch (FileNotFoundException e) {
			
		}
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		try {
			fos.close();
		} catch (IOException e) {
			
		}
	}
	
	/**
	 * Builds a fresh pojo from the untrimmed view text and replaces levelOneData; forward calls it
	 * only after validateFields passes. Gender is stored as the spinner text, which
	 * fillViewsWithSavedData later matches against male and female.
	 */
	private void saveUiData() {
		InsuranceLevelOnePojo insuredLevelOnePojo = new InsuranceLevelOnePojo();
		insuredLevelOnePojo.setProposedInsuredName(proposedInsuredName.getText()
				.toString());
		insuredLevelOnePojo.setFormerName(formerName.getText().toString());
		insuredLevelOnePojo.setBirthDate(birthDate.getText().toString());
		insuredLevelOnePojo.setBirthPlace(birthPlace.getText().toString());
		insuredLevelOnePojo.setBussinessPhoneNumber(bussinessPhoneNumber
				.getText().toString());
		insuredLevelOnePojo.setDriverLicenseNumber(DriverLicenseNumber
				.getText().toString());
		insuredLevelOnePojo.setDuties(duties.getText().toString());
		insuredLevelOnePojo.setGender(gender.getSelectedItem().toString());
		insuredLevelOnePojo.setHomeNumber(homeNumber.getText().toString());
		insuredLevelOnePojo.setLegalResidenceAddressState(legalResidenceAddressState
				.getText().toString());
		insuredLevelOnePojo.setLegalResidenceAddressStreet(legalResidenceAddressStreet
				.getText().toString());
		insuredLevelOnePojo.setLegalResidenceAddressZip(legalResidenceAddressZip
				.getText().toString());
		insuredLevelOnePojo.setMailingAddressState(mailingAddressState.getText()
				.toString());
		insuredLevelOnePojo.setMailingAddressStreet(mailingAddressStreet
				.getText().toString());
		insuredLevelOnePojo.setMailingAddressZip(mailingAddressZip.getText()
				.toString());
		insuredLevelOnePojo.setOccupation(occupation.getText().toString());
		insuredLevelOnePojo.setProposedInsuredName(proposedInsuredName.getText()
				.toString());
		insuredLevelOnePojo.setSocialSecurityNumber(socialSecurityNumber
				.getText().toString());
		insuredLevelOnePojo.setStateOfIssue(stateOfIssue.getText().toString());
		levelOneData = insuredLevelOnePojo;
	}
	
	/**
	 * Called from onCreate after the views and spinners exist, because each listener uses fields
	 * bound earlier.
	 */
	private void setActionsToViews() {
		/**
		 * Adding profile image to the user.
		 */
		
		addLeadImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The camera check goes through CommonHelper rather than this class's
				// isDeviceSupportCamera; any exception while starting capture is caught here, so a
				// tap does not end the activity.
				try {
					if (CommonHelper
							.isDeviceSupportCamera(getApplicationContext())) {
						dispatchTakePictureIntent();
					} else {
						CommonHelper.showCustomAlert(
								getApplicationContext(), getLayoutInflater(),
								"Camera Feature",
								"Device doesn't support camera");
					}
				} catch (Exception e) {
					e.toString();
				}
			}
		});
		
		birthDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				// The picker opens on today's date every time, not on a date chosen earlier.
				final Calendar c = Calendar.getInstance();
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH);
				mDay = c.get(Calendar.DAY_OF_MONTH);
				
				DatePickerHelper
						.getDatePickerDialogWithConstraints(
								InsuranceLevelOne.this,
								new DatePickerDialog.OnDateSetListener() {
									@Override
									public void onDateSet(DatePicker view,
											int year, int monthOfYear,
											int dayOfMonth) {
										
										// monthOfYear is zero-based, hence the +1: picking 7 March
										// 1990 gives "7-3-1990".
										birthDate.setText(dayOfMonth + "-"
												+ (monthOfYear + 1) + "-" + year);
									}
								}, mYear, mMonth, mDay, 1).show();
			}
		});
		
		forwardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Nothing is copied into levelOneData unless every required field and the photo
				// pass validation.
				if (validateFields()) {
					saveUiData();
					Intent i = new Intent(InsuranceLevelOne.this,
							InsuranceLevelTwo.class);
					i.putExtra(PART_ONE_KEY, levelOneData);
					i.putExtra("PART_TWO", levelTwoData);
					// This screen finishes before level two starts. When it is opened again with
					// PART_ONE_KEY, onCreate refills the form from that pojo.
					InsuranceLevelOne.this.moveTaskToBack(false);
					InsuranceLevelOne.this.finish();
					InsuranceLevelOne.this.startActivity(i);
				}
			}
		});
		
		dashboardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Yes finishes this screen and opens Home without saving; cancelling the dialog is
				// turned off, so only the two buttons close it.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						InsuranceLevelOne.this);
				builder.setMessage("Are you sure you want to go back ?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							final DialogInterface dialog,
							final int id) {
						InsuranceLevelOne.this.finish();
						Intent intent = new Intent(
								InsuranceLevelOne.this,
								Home.class);
						InsuranceLevelOne.this
						.startActivity(intent);
					}
				})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							final DialogInterface dialog,
							final int id) {
						dialog.cancel();
					}
				});
				builder.show();
				
			}
		});
		
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Confirming resets the text fields and also clears the static LEADIMAGE, so
				// validation will again demand a photo.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						InsuranceLevelOne.this);
				builder.setMessage("Do you want to Reset all fields ?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							final DialogInterface dialog,
							final int id) {
						clearAllFields();
						// LEADIMAGE is the value validateFields checks first.
						Insurance_Helper.LEADIMAGE = null;
						addLeadImageView.setImageBitmap(null);
						addLeadImageView.setBackgroundDrawable(getResources()
								.getDrawable(R.drawable.photo_edit));
					}
				})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							final DialogInterface dialog,
							final int id) {
						dialog.cancel();
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
				
			}
		});
		
		// Logout is handed entirely to CommonHelper with this activity as context.
		logoutButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonHelper.logout(InsuranceLevelOne.this);
			}
		});
	}
	
	/**
	 * Only dims and deselects the save button; setEnabled is not called, so it stays enabled.
	 */
	private void setButtonsDisabled() {
		saveButton.setAlpha(.5f);
		saveButton.setSelected(false);
	}
	
	/**
	 * Uses the same adaptor class as the gender spinner. Spinner reports its initial selection, so
	 * the form starts hidden with forward and reset disabled.
	 */
	private void setContentToPolicySpinners() {
		policyList = new ArrayList<String>();
		policyList.add("Select Policy");
		policyList.add("Endowment Plan");
		policyList.add("Health Insurance");
		policyList.add("Pension Plan");
		policyList.add("Term Insurance");
		policyList.add("Unit linked Insurance");
		CustomGenderSpinnerAdaptor customAdaptor = new CustomGenderSpinnerAdaptor(
				this, policyList);
		policySpinner.setAdapter(customAdaptor);
		
		policySpinner
		.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(final AdapterView<?> arg0,
					final View arg1, final int arg2,
					final long arg3) {
				// The placeholder hides the form. Any real policy shows it but also clears every
				// field, so switching policies discards what was typed; the chosen policy is not
				// stored in the pojo.
				if (arg2 == 0) {
					insuranceLayout.setVisibility(View.GONE);
					forwardButton.setEnabled(false);
					forwardButton.setAlpha(.6f);
					cancelButton.setEnabled(false);
					cancelButton.setAlpha(.6f);
				} else {
					insuranceLayout
					.setVisibility(View.VISIBLE);
					forwardButton.setEnabled(true);
					forwardButton.setAlpha(1.0f);
					cancelButton.setEnabled(true);
					cancelButton.setAlpha(1.0f);
					clearAllFields();
				}
			}
			
			@Override
			public void onNothingSelected(
					final AdapterView<?> arg0) {
			}
		});
	}
	
	/**
	 * createSpinnerData must run first, since the adaptor is built from genderList.
	 */
	private void setContentToSpinners() {
		
		createSpinnerData();
		CustomGenderSpinnerAdaptor customAdaptor = new CustomGenderSpinnerAdaptor(
				this, genderList);
		gender.setAdapter(customAdaptor);
		
	}
	
	/**
	 * Marks the labels first, then checks the photo, name, home number, legal street, state and
	 * zip, mailing street, state and zip, birth date, SSN, license and gender in that order. It
	 * stops at the first failure with an alert and focuses that field, except birth date and
	 * gender, which are not text inputs. Trimming makes whitespace-only input count as empty.
	 */
	private boolean validateFields() {
		markMandatoryFields();
		String getProposedInsuranceName, getHomeNumber, getLegalResidenceAddressStreet, 
		getLegalResidenceAddressState, getLegalResidenceAddressZip, getMailingAddressStreet, 
		getMailingAddressState, getMailingAddressZip, getBirthDate, getGender, 
		getsocialSecurityNumber, getDriverLicenseNumber;
		
		getProposedInsuranceName = HelperUtils
				.getTrimmedCustomText(proposedInsuredName);
		getHomeNumber = HelperUtils
				.getTrimmedCustomText(homeNumber);
		getLegalResidenceAddressStreet = HelperUtils
				.getTrimmedCustomText(legalResidenceAddressStreet);
		getLegalResidenceAddressState = HelperUtils
				.getTrimmedCustomText(legalResidenceAddressState);
		getLegalResidenceAddressZip = HelperUtils
				.getTrimmedCustomText(legalResidenceAddressZip);
		getMailingAddressStreet = HelperUtils
				.getTrimmedCustomText(mailingAddressStreet);
		getMailingAddressState = HelperUtils
				.getTrimmedCustomText(mailingAddressState);
		getMailingAddressZip = HelperUtils
				.getTrimmedCustomText(mailingAddressZip);
		getBirthDate = birthDate.getText().toString().trim();
		getsocialSecurityNumber = HelperUtils.getTrimmedCustomText(socialSecurityNumber);
		getDriverLicenseNumber = HelperUtils.getTrimmedCustomText(DriverLicenseNumber);
		getGender = gender.getSelectedItem().toString();
		
		// The photo comes first: with no cropped image stored, no field check runs.
		if (Insurance_Helper.LEADIMAGE == null) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURE_NAME, "Profile Image is mandatory");
			return false;
		} else if (getProposedInsuranceName.isEmpty()) {
			CommonHelper.focusEditText(proposedInsuredName);
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURE_NAME, "Proposed Insured's Name "+ CANNOT_BE_EMPTY);
			return false;
		} else if (getHomeNumber.isEmpty()) {
			CommonHelper.focusEditText(homeNumber);
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURE_NAME, "Home Phone Number "+ CANNOT_BE_EMPTY);
			return false;
		} else if (getLegalResidenceAddressStreet.isEmpty()) {
			CommonHelper.focusEditText(legalResidenceAddressStreet);
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURE_NAME, "Legal Residence Address (Street No., Apt. No.) "+ CANNOT_BE_EMPTY);
			return false;
		} else if (getLegalResidenceAddressState.isEmpty()) {
			CommonHelper.focusEditText(legalResidenceAddressState);
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURE_NAME, "Legal Residence Address (City, State) "+ CANNOT_BE_EMPTY);
			return false;
		} else if (getLegalResidenceAddressZip.isEmpty()) {
			CommonHelper.focusEditText(legalResidenceAddressZip);
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURE_NAME, "Legal Residence Address (Zip) "+ CANNOT_BE_EMPTY);
			return false;
		} else if (getMailingAddressStreet.isEmpty()) {
			CommonHelper.focusEditText(mailingAddressStreet);
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURE_NAME, "Mailing Address (Street No., Apt. No.) "+ CANNOT_BE_EMPTY);
			return false;
		} else if (getMailingAddressState.isEmpty()) {
			CommonHelper.focusEditText(mailingAddressState);
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURE_NAME, "Mailing Address (City, State) "+ CANNOT_BE_EMPTY);
			return false;
		} else if (getMailingAddressZip.isEmpty()) {
			CommonHelper.focusEditText(mailingAddressZip);
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURE_NAME, "Mailing Address (Zip) "+ CANNOT_BE_EMPTY);
			return false;
		} else if (getBirthDate.isEmpty()) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURE_NAME, "Birth Date "+ CANNOT_BE_EMPTY);
			return false;
		}  else if (getsocialSecurityNumber.isEmpty()) {
			CommonHelper.focusEditText(socialSecurityNumber);
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURE_NAME, "Social Security Number "+ CANNOT_BE_EMPTY);
			return false;
		} else if (getDriverLicenseNumber.isEmpty()) {
			CommonHelper.focusEditText(DriverLicenseNumber);
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURE_NAME, "Driver\u2019s License Number "+ CANNOT_BE_EMPTY);
			return false;
		}
		else if (getGender.equalsIgnoreCase("Select Gender")) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), FEATURE_NAME, "Gender is Mandatory");
			return false;
		} 
		else
			return true;
	}
	
	/**
	 * Capture starts only when some activity resolves the intent and the output file was created.
	 * EXTRA_OUTPUT makes the camera write the full image to that file, which rotatePhoto then
	 * reads.
	 */
	public void dispatchTakePictureIntent() {
		
		try {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			if (intent.resolveActivity(getPackageManager()) != null) {
				// Create the File where the photo should go
				File photoFile = null;
				try {
					photoFile = createImageFile();
					photoFile.exists();
					photoFile.getPath();
				} catch (Exception ex) {
					// Error occurred while creating the File
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), "Camera Feature",
							"Unable to create the photo file");
				}
				// Continue only if the File was successfully created
				if (photoFile != null) {
					// Kept separately from mCurrentPhotoPath so rotatePhoto and cropImage still
					// have a target if the path is lost.
					contentUri = Uri.fromFile(photoFile);
					intent.putExtra(MediaStore.EXTRA_OUTPUT,
							Uri.fromFile(photoFile));
					startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
				}
			}
		} catch (Exception exe) {
			CommonHelper.showCustomAlert(getApplicationContext(),
					getLayoutInflater(), "Camera Feature",
					"Unable to open the camera");
		}
		
	}
	
	/**
	 * Decodes the full-size image at mCurrentPhotoPath and returns null when the file is missing
	 * or unreadable; inTempStorage gives the decoder a 32 × 1024 = 32768-byte scratch buffer.
	 */
	public Bitmap getBitmap() {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inInputShareable = true;
		
		options.inDither = false;
		options.inTempStorage = new byte[32 * 1024];
		options.inPurgeable = true;
		options.inJustDecodeBounds = false;
		File f = new File(mCurrentPhotoPath);
		Bitmap bitmap = null;
		FileInputStream fs = null;
		try {
			fs = new FileInputStream(f);
		} catch (FileNotFoundException e) {
		}
		try {
			if (fs != null)
				bitmap = BitmapFactory.decodeFileDescriptor(fs.getFD(), null,
						options);
		} catch (IOException e) {
			
		} finally {
			// The stream is closed in finally, so it is released whether or not decoding succeeds.
			if (fs != null) {
				try {
					fs.close();
				} catch (IOException e) {
					
				}
			}
		}
		return bitmap;
		
	}
	
	/**
	 * True when the package manager reports either a front or a back camera.
	 */
	public boolean isDeviceSupportCamera(final Context applicationContext) {
		return applicationContext.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FRONT)
				|| applicationContext.getPackageManager().hasSystemFeature(
						PackageManager.FEATURE_CAMERA);
	}
	
	/**
	 * The album result only records the returned Uri. A capture result rotates the file in place
	 * and then starts the crop, and the crop result shows and stores the cropped bitmap.
	 */
	@Override
	public void onActivityResult(final int requestCode,
			final int resultCode, final Intent dataIntent) {
		if (requestCode == REQUEST_IMAGE_ALBUM) {
			if (resultCode == RESULT_OK) {
				try {
					contentUri = dataIntent.getData();
				} catch (final Exception e) {
				}
			}
			
		} else {
			try {
				if (requestCode == REQUEST_IMAGE_CAPTURE) {
					if (resultCode == RESULT_OK) {
						// lead photo
						rotatePhoto();
						// Crop runs after rotation so it works on the upright file that contentUri
						// points to.
						cropImage(contentUri);
					}
				} else if (requestCode == REQUEST_IMAGE_CROP) {
					
					// A cancelled crop can deliver a null intent; the exception is caught below,
					// and the toast appears only when resultCode is RESULT_OK.
					Bundle extras = dataIntent.getExtras();
					
					if (extras != null) {
						Bitmap photo = (Bitmap) extras.get("data");
						addLeadImageView.setImageBitmap(photo);
						Insurance_Helper.LEADIMAGE = photo;
						
						// The old capture file is deleted and replaced by the 256×256 crop, and
						// FILE_PATH_PROFILE_IMAGE records that path.
						if (mCurrentPhotoPath != null) {
							payeeImage = new File(mCurrentPhotoPath);
							if (payeeImage.exists()) {
								payeeImage.delete();
							}
							
							saveBitmap(photo);
							Insurance_Helper.FILE_PATH_PROFILE_IMAGE = mCurrentPhotoPath;
							// Cleared so the next capture starts from a newly created file instead
							// of overwriting this one.
							mCurrentPhotoPath = null;
						}
					}
				}
			} catch (final Exception e) {
				e.printStackTrace();
				if (requestCode == REQUEST_IMAGE_CROP && resultCode == RESULT_OK) {
					Toast.makeText(InsuranceLevelOne.this, "Unable to save the cropped image", Toast.LENGTH_LONG).show();
				}
			}
			
			// Runs after the try block regardless of its outcome; code 7 matches none of the codes
			// above. It turns the picked content Uri into a file path through the DATA column.
			if (requestCode == LOAD_IMAGE_RESULTS && resultCode == RESULT_OK && null != dataIntent) {
				Uri uriImage = dataIntent.getData();
				
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getApplicationContext()
						.getContentResolver().query(uriImage,
								filePathColumn, null, null, null);
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String picturePath = cursor.getString(columnIndex);
				payeeImage = new File(picturePath);
				cursor.close();
			}
		}
	}
	
	/**
	 * Not calling super is what blocks the back key; the user leaves through the dashboard dialog,
	 * forward or logout.
	 */
	@Override
	public void onBackPressed() {
		// Back navigation is disabled on this screen.
	}
	
	/**
	 * The camera app may cause this activity to be destroyed; onCreate restores these values
	 * before onActivityResult is delivered, so the rotation and crop steps still find the file.
	 */
	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(STATE_PHOTO_PATH, mCurrentPhotoPath);
		outState.putParcelable(STATE_CONTENT_URI, contentUri);
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// The theme is applied before super.onCreate and setContentView so the inflated views use
		// it.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			mCurrentPhotoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
			contentUri = savedInstanceState.getParcelable(STATE_CONTENT_URI);
		}
		setContentView(R.layout.add_leads_level_one_insurance_main);
		initializeUiElements();
		setContentToSpinners();
		
		final Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// The form is refilled only when PART_ONE_KEY is present; levelTwoData is kept to be
			// passed on by forward.
			if (bundle.getSerializable(PART_ONE_KEY) != null) {
				levelOneData = (InsuranceLevelOnePojo) bundle
						.getSerializable(PART_ONE_KEY);
				levelTwoData = (InsuranceLevelTwoPojo) bundle.getSerializable("PART_TWO");	
				fillViewsWithSavedData();
			}
		} else {
			// The policy spinner is set up only when the intent has no extras at all, so a bundle
			// without PART_ONE_KEY leaves it unconfigured.
			setContentToPolicySpinners();
		}
		setActionsToViews();
		
		setButtonsDisabled();
		
	}
	
	/**
	 * Falls back to the path of contentUri when mCurrentPhotoPath is null. It reads the EXIF
	 * orientation, decodes the image, rotates it and overwrites the same file, so the crop step
	 * sees an upright image.
	 */
	public void rotatePhoto() {
		try {
			if (mCurrentPhotoPath == null) {
				mCurrentPhotoPath = contentUri.getPath();
			}
			ExifInterface exif = new ExifInterface(mCurrentPhotoPath);
			int orientation = exif
					.getAttributeInt(ExifInterface.TAG_ORIENTATION,
							ExifInterface.ORIENTATION_NORMAL);
			int rotate = exifOrientationToDegrees(orientation);
			if (rotate != 0) {
				Bitmap bitmap = getBitmap();
				bitmap = rotate(bitmap, rotate);
				// The re-encoded JPEG carries no orientation tag, so a later reader does not
				// rotate it a second time.
				saveBitmap(bitmap);
			}
		} catch (IOException e) {
			
		}
		
	}
	
	/**
	 * Maps the three pure-rotation EXIF values to 90, 180 and 270 degrees; flipped, transposed and
	 * unknown orientations give 0, which rotatePhoto treats as no change.
	 */
	private int exifOrientationToDegrees(int exifOrientation) {
		if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
			return 90;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
			return 180;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
			return 270;
		}
		return 0;
	}
	
}
