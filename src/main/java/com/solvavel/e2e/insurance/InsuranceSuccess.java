/*
 * Displays a read-only summary of an insurance proposal built from two serialized form objects
 * passed in the launching Intent. onCreate finds every view first, then wires the buttons, then
 * copies the extras into the views, and finally shows a blocking progress dialog. After six
 * seconds a Handler callback dismisses that dialog and calls createPdfFileFromCoverLetter. The
 * dialog and handler are fields shared with onDestroy, which cancels the pending callback and
 * closes the dialog if the screen goes away first.
 */
package com.solvavel.e2e.insurance;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.ImagePojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;

public class InsuranceSuccess extends Activity {

	private Button backButton, dashboardButton, saveButton, cancelButton, forwardButton;
	private ToggleButton logoutButton;
	private InsuranceLevelOnePojo insuranceLevelOnePojo = null;
	private InsuranceLevelTwoPojo insuranceLevelTwoPojo = null;
	private CustomTextView proposedInsuredName, homeNumber, legalResidenceAddressStreet, legalResidenceAddressState, legalResidenceAddressZip,
			mailingAddressStreet, mailingAddressState, mailingAddressZip,
			birthDate, socialSecurityNumber, DriverLicenseNumber, gender;
	private CustomTextView physicianName, physicianAddress, physicianTelephoneNum, physicianSeenReason, physiciansFinding,
			physiciansTreatment, height, weight, physicianLastSeen;
	private ProgressDialog dialog;
	private Handler handler;

	/**
	 * Shows the dialog before posting, so the user cannot interact during the fixed 6000 ms wait.
	 */
	private void createLoadingDialogForPdf() {
		dialog = new ProgressDialog(this);
		dialog.setMessage("Please wait creating pdf file..");
		dialog.setCancelable(false);
		dialog.show();
		handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// The isShowing check means the follow-up step runs only while this dialog is
				// still on screen.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
					createPdfFileFromCoverLetter();

				}
			}
		}, 6000);
	}

	private void createPdfFileFromCoverLetter() {

		String proposedInsuredName = this.proposedInsuredName.getText().toString();

		InsuranceLevelTwoPojo insuranceLevelTwoPojo = this.insuranceLevelTwoPojo;

	}

	/**
	 * this method wil get the previous screens daat and display it on this
	 * page.
	 */

	private void getBundleData() {
		if (getIntent().getExtras() != null) {
			// getSerializable returns null for a missing key; part two is read under the literal
			// key "PART_TWO" rather than a constant.
			insuranceLevelOnePojo = (InsuranceLevelOnePojo) getIntent().getExtras().getSerializable(InsuranceLevelOne.PART_ONE_KEY);
			insuranceLevelTwoPojo = (InsuranceLevelTwoPojo) getIntent().getExtras().getSerializable("PART_TWO");

			// Both parts must be present, otherwise no field is filled and the views keep their
			// layout defaults.
			if (insuranceLevelTwoPojo != null && insuranceLevelOnePojo != null) {
				setAllFields(insuranceLevelOnePojo, insuranceLevelTwoPojo);
			}
		}

	}

	/**
	 * Locates the views by their ids.
	 */
	private void getUiElements() {
		proposedInsuredName = (CustomTextView) findViewById(R.id.proposedInsuredNameTV);
		homeNumber = (CustomTextView) findViewById(R.id.homeNumberTV);
		legalResidenceAddressStreet = (CustomTextView) findViewById(R.id.legalResidenceAddressStreetTV);
		legalResidenceAddressState = (CustomTextView) findViewById(R.id.legalResidenceAddressStateTV);
		legalResidenceAddressZip = (CustomTextView) findViewById(R.id.legalResidenceAddressZipTV);
		mailingAddressStreet = (CustomTextView) findViewById(R.id.mailingAddressStreetTV);
		mailingAddressState = (CustomTextView) findViewById(R.id.mailingAddressStateTV);
		mailingAddressZip = (CustomTextView) findViewById(R.id.mailingAddressZipTV);
		birthDate = (CustomTextView) findViewById(R.id.dobTV);
		socialSecurityNumber = (CustomTextView) findViewById(R.id.ssnTV);
		DriverLicenseNumber = (CustomTextView) findViewById(R.id.dlnTV);
		gender = (CustomTextView) findViewById(R.id.genderTV);

		physicianName = (CustomTextView) findViewById(R.id.NameTV);
		physicianAddress = (CustomTextView) findViewById(R.id.AddressTV);
		physicianTelephoneNum = (CustomTextView) findViewById(R.id.TelephoneNumberTV);
		physicianSeenReason = (CustomTextView) findViewById(R.id.stateReasonTV);
		physiciansFinding = (CustomTextView) findViewById(R.id.FindingsTV);
		physiciansTreatment = (CustomTextView) findViewById(R.id.TreatmentTV);

		height = (CustomTextView) findViewById(R.id.HeightTV);
		weight = (CustomTextView) findViewById(R.id.WeightTV);
		physicianLastSeen = (CustomTextView) findViewById(R.id.DateLastSeenTV);

		forwardButton = (Button) findViewById(R.id.nextbtn);
		// The forward, back, cancel and save buttons are dimmed to half opacity; dashboard and
		// logout stay fully opaque.
		forwardButton.setAlpha(0.5f);
		backButton = (Button) findViewById(R.id.backbutton);
		backButton.setAlpha(0.5f);
		cancelButton = (Button) findViewById(R.id.resetbtn);
		cancelButton.setAlpha(0.5f);
		dashboardButton = (Button) findViewById(R.id.homebutton);

		saveButton = (Button) findViewById(R.id.savebtn);
		saveButton.setAlpha(0.5f);

		logoutButton = (ToggleButton) findViewById(R.id.issuereceiptlogout);
	}

	/**
	 * this method will set all the actions to the ui elements.
	 */
	private void setActionsToViews() {
		dashboardButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Sends the task to the background and finishes this screen before starting Home,
				// so pressing back from Home does not return here.
				moveTaskToBack(false);
				finish();
				startActivity(new Intent(InsuranceSuccess.this, Home.class));
			}
		});

		logoutButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Replaces the shared static lead data in E2EHelper with fresh empty objects
				// before logging out, so the next session does not see this session's lead.
				E2EHelper.PROFILE_IMAGE = new ImagePojo();
				E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<>();
				E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<>();
				E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<>();
				CommonHelper.logout(InsuranceSuccess.this);

			}
		});

		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
	}

	/**
	 * Writes each getter's value into its view; the views must already have been found by
	 * getUiElements, or this throws a NullPointerException.
	 */
	private void setAllFields(InsuranceLevelOnePojo insuranceLevelOnePojo, InsuranceLevelTwoPojo insuranceLevelTwoPojo) {
		proposedInsuredName.setText(insuranceLevelOnePojo.getProposedInsuredName());
		homeNumber.setText(insuranceLevelOnePojo.getHomeNumber());
		legalResidenceAddressStreet.setText(insuranceLevelOnePojo.getLegalResidenceAddressStreet());
		legalResidenceAddressState.setText(insuranceLevelOnePojo.getLegalResidenceAddressState());
		legalResidenceAddressZip.setText(insuranceLevelOnePojo.getLegalResidenceAddressZip());
		mailingAddressStreet.setText(insuranceLevelOnePojo.getMailingAddressStreet());
		mailingAddressState.setText(insuranceLevelOnePojo.getMailingAddressState());
		mailingAddressZip.setText(insuranceLevelOnePojo.getMailingAddressZip());
		legalResidenceAddressState.setText(insuranceLevelOnePojo.getLegalResidenceAddressState());
		legalResidenceAddressZip.setText(insuranceLevelOnePojo.getLegalResidenceAddressZip());

		birthDate.setText(insuranceLevelOnePojo.getBirthDate());
		socialSecurityNumber.setText(insuranceLevelOnePojo.getSocialSecurityNumber());
		DriverLicenseNumber.setText(insuranceLevelOnePojo.getDriverLicenseNumber());
		gender.setText(insuranceLevelOnePojo.getGender());

		physicianName.setText(insuranceLevelTwoPojo.getPhysicianName());
		physicianAddress.setText(insuranceLevelTwoPojo.getPhysicianAddress());
		// String concatenation turns a null telephone number into the visible text "null".
		physicianTelephoneNum.setText("" + insuranceLevelTwoPojo.getPhysicianTelephoneNum());
		physicianSeenReason.setText(insuranceLevelTwoPojo.getPhysicianSeenReason());
		physicianAddress.setText(insuranceLevelTwoPojo.getPhysicianAddress());
		physiciansTreatment.setText(insuranceLevelTwoPojo.getPhysiciansTreatment());
		physiciansFinding.setText(insuranceLevelTwoPojo.getPhysiciansFinding());

		// Float concatenation formats the number, e.g. 72.5f becomes "72.5" and an unset weight
		// shows "0.0".
		weight.setText("" + insuranceLevelTwoPojo.getWeight());
		height.setText("" + insuranceLevelTwoPojo.getHeight());
		physicianLastSeen.setText(insuranceLevelTwoPojo.getPhysicianLastSeen());

	}

	private void setDataToUiElements() {
		getBundleData();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme has to be applied before super.onCreate and setContentView, or the inflated
		// layout would not use it.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_leads_insurance_confirmation_main);
		// Order matters: the views must exist before listeners are attached and before data is
		// copied into them; the dialog comes last, once the screen is filled.
		getUiElements();
		setActionsToViews();
		setDataToUiElements();
		createLoadingDialogForPdf();

	}

	@Override
	protected void onDestroy() {
		// Passing null removes every pending callback, so the delayed PDF step cannot run on a
		// destroyed activity.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		// Dismisses a still-visible dialog so it is not left attached to a window that is being
		// destroyed.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

}
