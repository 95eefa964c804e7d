/*
 * Runs the second page of an insurance form, where the user enters physician details, height,
 * weight, two dates and three health checkboxes, and passes the result on as an
 * InsuranceLevelTwoPojo. onCreate inflates the layout, finds the views, wires the listeners, dims
 * the Save button and then refills the fields from the intent extras. Before moving to part one,
 * the success screen or the file chooser, the screen runs saveData, which rebuilds levelTwoPojo
 * and returns false at the first empty or non-numeric field. Both pojos travel onward as
 * serializable extras under PART_ONE_KEY and PART_TWO_KEY, and each of those moves finishes this
 * activity before starting the next one.
 */
package com.solvavel.e2e.insurance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.helper.DatePickerHelperAfterValidation;
import com.solvavel.commons.helper.DatePickerHelperBeforeValidation;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.filemanager.MainActivityFileChooser;
import com.solvavel.e2e.filemanager.UploadDoc_Helper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.ImagePojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.HelperUtils;

public class InsuranceLevelTwo extends Activity
{
	/**
	 * Extra key under which levelTwoPojo is put into outgoing intents and read back in
	 * getBundleFromPartOne.
	 */
	public static final String PART_TWO_KEY = "PART_TWO";
	private ToggleButton logOut;
	/**
	 * Replaced by a new object at the start of every saveData call, so after a false return it
	 * holds only part of the form; callers pass it on only after true.
	 */
	private InsuranceLevelTwoPojo levelTwoPojo = null;
	/**
	 * Read once from the intent and forwarded unchanged to every next screen; stays null when the
	 * intent has no extras.
	 */
	private InsuranceLevelOnePojo levelOnePojo = null;
	/**
	 * Shared by both loading-dialog methods; their delayed runnables check this field before
	 * acting.
	 */
	private ProgressDialog dialog;
	private Button level2ControlBarForwardBtn, level2ControlBarBackBtn, level2ControlBarSaveBtn, level2ControlBarHomeBtn, level2Resetbtn;
	private CustomTextView physicianNameTV, physicianAddressTV, physicianTelephoneNumTV, physicianSeenReasonTV, physiciansFindingTV, physiciansTreatmentTV, heightTV, weightTV, physicianLastSeenTV;
	private CustomEditText physicianName, physicianAddress, physicianTelephoneNum, physicianSeenReason, physiciansFinding, physiciansTreatment, height, weight;
	private CustomButton uploadDocumentButton, physicianLastSeen, pregnanceyDate;
	private CheckBox unexplainedFeverCB, hadXraysCB, surgicalOperationCB;
	/**
	 * Seed date for the pickers, overwritten by physicianDate and pregnanceyDate each time one
	 * opens.
	 */
	private int mYear, mMonth, mDay;
	private static final String FEATURE_NAME = "";
	private Context context;
	/**
	 * Appended to a field label for validation alerts, giving for example "Height cannot be
	 * empty".
	 */
	private static final String CANNOT_BE_EMPTY = "cannot be empty";

	/**
	 * Resets only the inputs: label colours and levelTwoPojo keep their values until the next
	 * saveData call.
	 */
	private void clearAllFields()
	{
		physicianName.setText("");
		physicianAddress.setText("");
		physicianTelephoneNum.setText("");
		physicianSeenReason.setText("");
		physiciansFinding.setText("");
		physiciansTreatment.setText("");
		height.setText("");
		weight.setText("");
		physicianLastSeen.setText("");
		pregnanceyDate.setText("");
		unexplainedFeverCB.setChecked(false);
		hadXraysCB.setChecked(false);
		surgicalOperationCB.setChecked(false);
	}

	/**
	 * Shows a non-cancelable "Please wait.." dialog and, 3000 ms later, dismisses it and opens the
	 * success screen.
	 */
	private void createLoadingDialogForCoverLetter()
	{
		dialog = new ProgressDialog(InsuranceLevelTwo.this);
		dialog.setMessage("Please wait..");
		dialog.setCancelable(false);
		dialog.show();
		// set time for progress dailog
		final Handler handler = new Handler();
		// The Handler is created on the UI thread here, so the runnable also runs there, after the
		// 3-second delay.
		handler.postDelayed(new Runnable()
		{

			@Override
			public void run()
			{
				// Navigation happens only while this dialog is still showing, so an earlier
				// dismissal means no success screen.
				if (dialog != null && dialog.isShowing())
				{
					dialog.dismiss();
					goToSuccessScreen();
				}

			}
		}, 3000);
	}

	/**
	 * Same timed-dialog pattern as the cover-letter variant, but ends by opening the file chooser
	 * with both pojos.
	 */
	private void createLoadingDialogForUploadDocs()
	{
		dialog = new ProgressDialog(InsuranceLevelTwo.this);
		dialog.setMessage("Processing Documents..");
		dialog.setCancelable(false);
		dialog.show();
		// set time for progress dailog
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable()
		{

			@Override
			public void run()
			{
				if (dialog != null && dialog.isShowing())
				{
					dialog.dismiss();
					// The activity is sent back and finished before the chooser starts; the pojos
					// in the extras carry the form state onward.
					moveTaskToBack(false);
					finish();
					Intent intent = new Intent(context, MainActivityFileChooser.class);
					intent.putExtra(InsuranceLevelOne.PART_ONE_KEY, levelOnePojo);
					intent.putExtra(PART_TWO_KEY, levelTwoPojo);
					startActivity(intent);

				}

			}
		}, 3000);
	}

	/**
	 * Restores state handed over by another screen: both pojos, plus a refill of every field when
	 * a level-two pojo came along.
	 */
	private void getBundleFromPartOne()
	{

		if (getIntent().getExtras() != null)
		{
			levelOnePojo = (InsuranceLevelOnePojo) getIntent().getExtras().getSerializable(InsuranceLevelOne.PART_ONE_KEY);
			levelTwoPojo = (InsuranceLevelTwoPojo) getIntent().getExtras().getSerializable(PART_TWO_KEY);
			if (levelTwoPojo != null)
			{
				setAllFields(levelTwoPojo);
			}
			// The success toast needs all three: the "FILE_CHOOSER" extra, its value equal to
			// "files" ignoring case, and a non-empty shared UploadDoc_Helper.FILES list.
			if (getIntent().getExtras().containsKey("FILE_CHOOSER") && getIntent().getExtras().getString("FILE_CHOOSER").equalsIgnoreCase("files") && UploadDoc_Helper.FILES.size() > 0)
			{
				Toast.makeText(InsuranceLevelTwo.this, "Files are uploaded Successfully", Toast.LENGTH_SHORT).show();
			}

		}
	}

	/**
	 * Attaches the click handlers; it depends on getUiViews having filled the view fields first.
	 */
	private void getButtons()
	{
		logOut.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				// Replaces the shared static E2EHelper image and lists with fresh empty objects
				// before handing off to CommonHelper.logout.
				E2EHelper.PROFILE_IMAGE = new ImagePojo();
				E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<>();
				E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<>();
				E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<>();
				CommonHelper.logout(InsuranceLevelTwo.this);
			}
		});

		level2ControlBarHomeBtn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				// "Yes" validates and, if that passes, goes through the 3-second dialog to the
				// success screen; a failed check keeps the user here with an alert. "No" discards
				// the input and opens Home.
				AlertDialog.Builder builder = new AlertDialog.Builder(InsuranceLevelTwo.this);
				builder.setMessage("Do you want to save Policy details?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{

						// Action for 'Yes' Button
						if (saveData())
						{
							createLoadingDialogForCoverLetter();
						}

					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{

						dialog.cancel();
						goToDashBoard();
					}
				});
				AlertDialog alert = builder.create();
				alert.show();

			}
		});
		// Asks before clearing; "Yes" calls clearAllFields, "No" only closes the dialog.
		level2Resetbtn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{

				AlertDialog.Builder builder = new AlertDialog.Builder(InsuranceLevelTwo.this);
				builder.setMessage("Do you want to Reset all fields ?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{

						// Action for 'Yes' Button
						clearAllFields();

					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{

						dialog.cancel();

					}
				});
				AlertDialog alert = builder.create();
				alert.show();

			}
		});
		physicianLastSeen.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				physicianDate();
			}
		});

		pregnanceyDate.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				pregnanceyDate();

			}
		});

		// Going back also requires a fully valid form, because saveData must return true before
		// goToPartOne runs.
		level2ControlBarBackBtn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				if (saveData())
				{
					goToPartOne();
				}
			}
		});
		// Forward validates, then uses the timed dialog that ends on the success screen.
		level2ControlBarForwardBtn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				if (saveData())
				{
					createLoadingDialogForCoverLetter();
				}

			}
		});

		// Opens the file chooser right after validation, without the processing dialog that
		// createLoadingDialogForUploadDocs shows.
		uploadDocumentButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				if (saveData())
				{
					moveTaskToBack(false);
					finish();
					Intent intent = new Intent(context, MainActivityFileChooser.class);
					intent.putExtra(InsuranceLevelOne.PART_ONE_KEY, levelOnePojo);
					intent.putExtra(PART_TWO_KEY, levelTwoPojo);
					startActivity(intent);
				}

			}
		});

	}

	/**
	 * Must run after setContentView; each cast assumes the layout declares that id with that
	 * widget type.
	 */
	private void getUiViews()
	{
		physicianName = (CustomEditText) findViewById(R.id.physicianName);
		physicianAddress = (CustomEditText) findViewById(R.id.physicianAddress);
		physicianTelephoneNum = (CustomEditText) findViewById(R.id.physicianTelephoneNum);
		physicianSeenReason = (CustomEditText) findViewById(R.id.physicianSeenReason);
		physiciansFinding = (CustomEditText) findViewById(R.id.physiciansFinding);
		physiciansTreatment = (CustomEditText) findViewById(R.id.physiciansTreatment);
		height = (CustomEditText) findViewById(R.id.height);
		weight = (CustomEditText) findViewById(R.id.weight);
		physicianLastSeen = (CustomButton) findViewById(R.id.physicianLastSeen);
		pregnanceyDate = (CustomButton) findViewById(R.id.pregnanceyDate);
		unexplainedFeverCB = (CheckBox) findViewById(R.id.unexplainedFeverCB);
		hadXraysCB = (CheckBox) findViewById(R.id.had_X_rays);
		surgicalOperationCB = (CheckBox) findViewById(R.id.surgicalOperation);
		level2ControlBarForwardBtn = (Button) findViewById(R.id.nextbtn);
		level2ControlBarBackBtn = (Button) findViewById(R.id.backbutton);
		level2ControlBarSaveBtn = (Button) findViewById(R.id.savebtn);
		level2ControlBarHomeBtn = (Button) findViewById(R.id.homebutton);
		level2Resetbtn = (Button) findViewById(R.id.resetbtn);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		uploadDocumentButton = (CustomButton) findViewById(R.id.uploadDocuments);
		physicianNameTV = (CustomTextView) findViewById(R.id.physicianNameTV);
		physicianAddressTV = (CustomTextView) findViewById(R.id.physicianAddressTV);
		physicianTelephoneNumTV = (CustomTextView) findViewById(R.id.physicianTelephoneNumTV);
		physicianSeenReasonTV = (CustomTextView) findViewById(R.id.physicianSeenReasonTV);
		physiciansFindingTV = (CustomTextView) findViewById(R.id.physiciansFindingTV);
		physiciansTreatmentTV = (CustomTextView) findViewById(R.id.physiciansTreatmentTV);
		heightTV = (CustomTextView) findViewById(R.id.heightTV);
		weightTV = (CustomTextView) findViewById(R.id.weightTV);
		physicianLastSeenTV = (CustomTextView) findViewById(R.id.physicianLastSeenTV);
	}

	/**
	 * Starts Home with no extras, so nothing entered on either page is carried along.
	 */
	private void goToDashBoard()
	{
		moveTaskToBack(false);
		finish();
		startActivity(new Intent(context, Home.class));

	}

	private void goToPartOne()
	{
		moveTaskToBack(false);
		finish();
		Intent intent = new Intent(context, InsuranceLevelOne.class);

		intent.putExtra(InsuranceLevelOne.PART_ONE_KEY, levelOnePojo);
		intent.putExtra(PART_TWO_KEY, levelTwoPojo);
		startActivity(intent);
	}

	/**
	 * Shows the toast on the application context, so it outlives this finishing activity, then
	 * forwards both pojos to InsuranceSuccess.
	 */
	private void goToSuccessScreen()
	{
		CommonHelper.showToast(getApplicationContext(), "Policy details submitted Successfully");
		moveTaskToBack(false);
		finish();
		Intent intent = new Intent(context, InsuranceSuccess.class);
		intent.putExtra(InsuranceLevelOne.PART_ONE_KEY, levelOnePojo);
		intent.putExtra(PART_TWO_KEY, levelTwoPojo);
		startActivity(intent);
	}

	/**
	 * Colours each label black when its value is non-null and non-empty, red otherwise. All nine
	 * labels are coloured in one pass, so every missing field turns red even though saveData
	 * alerts only about the first. The pregnancy date has no label here and is never required.
	 */
	private void markMandatoryFields(String physicianName, String physicianAddress, String physicianTelephoneNum, String physicianSeenReason, String physiciansFinding, String physiciansTreatment, String height, String weight, String phyLastSeen)
	{
		if (physicianName != null && !physicianName.equals(""))
		{
			physicianNameTV.setTextColor(Color.BLACK);
		} else
		{
			physicianNameTV.setTextColor(Color.RED);
		}
		if (physicianAddress != null && !physicianAddress.equals(""))
		{
			physicianAddressTV.setTextColor(Color.BLACK);
		} else
		{
			physicianAddressTV.setTextColor(Color.RED);
		}
		if (physicianTelephoneNum != null && !physicianTelephoneNum.equals(""))
		{
			physicianTelephoneNumTV.setTextColor(Color.BLACK);
		} else
		{
			physicianTelephoneNumTV.setTextColor(Color.RED);
		}
		if (physicianSeenReason != null && !physicianSeenReason.equals(""))
		{
			physicianSeenReasonTV.setTextColor(Color.BLACK);
		} else
		{
			physicianSeenReasonTV.setTextColor(Color.RED);
		}
		if (physiciansFinding != null && !physiciansFinding.equals(""))
		{
			physiciansFindingTV.setTextColor(Color.BLACK);
		} else
		{
			physiciansFindingTV.setTextColor(Color.RED);
		}
		if (physiciansTreatment != null && !physiciansTreatment.equals(""))
		{
			physiciansTreatmentTV.setTextColor(Color.BLACK);
		} else
		{
			physiciansTreatmentTV.setTextColor(Color.RED);
		}
		if (phyLastSeen != null && !phyLastSeen.equals(""))
		{
			physicianLastSeenTV.setTextColor(Color.BLACK);
		} else
		{
			physicianLastSeenTV.setTextColor(Color.RED);
		}
		if (height != null && !height.equals(""))
		{
			heightTV.setTextColor(Color.BLACK);
		} else
		{
			heightTV.setTextColor(Color.RED);
		}
		if (weight != null && !weight.equals(""))
		{
			weightTV.setTextColor(Color.BLACK);
		} else
		{
			weightTV.setTextColor(Color.RED);
		}

	}

	/**
	 * Opens a picker seeded with today and writes the choice as day-month-year, unpadded, with the
	 * 0-based month plus one; month index 2 on day 5 becomes "5-3-" followed by the year.
	 */
	private void physicianDate()
	{

		// Process to get Current Date
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener()
		{

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
			{
				physicianLastSeen.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
			}
		};

		// The trailing 0 is passed to the helper as is; its meaning lies in
		// DatePickerHelperBeforeValidation.
		Dialog datePickerDialog = DatePickerHelperBeforeValidation.getDatePickerDialogWithConstraints(this, dateListener, mYear, mMonth, mDay, 0);
		datePickerDialog.show();

	}

	/**
	 * Like physicianDate, but seeds the picker with the same day one year from now and uses the
	 * after-current-date helper.
	 */
	private void pregnanceyDate()
	{

		// Process to get Current Date, one year ahead
		final Calendar c = Calendar.getInstance();
		// Only the year is shifted; month and day stay today's, so the seed is exactly one
		// calendar year ahead.
		mYear = c.get(Calendar.YEAR) + 1;
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener()
		{

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
			{
				pregnanceyDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
			}
		};

		Dialog datePickerDialog = DatePickerHelperAfterValidation.getDatePickerDialogWithAfterCurrentDate(this, dateListener, mYear, mMonth, mDay);
		datePickerDialog.show();
	}

	/**
	 * Validates the form in a fixed order and copies it into a new levelTwoPojo; it returns true
	 * only if every check passes. The order of the checks below decides which single field is
	 * focused and reported.
	 */
	private boolean saveData()
	{
		levelTwoPojo = new InsuranceLevelTwoPojo();
		String phyName = HelperUtils.getTrimmedCustomText(physicianName);
		String phyAddress = HelperUtils.getTrimmedCustomText(physicianAddress);
		String phnumber = HelperUtils.getTrimmedCustomText(physicianTelephoneNum);
		String phReason = HelperUtils.getTrimmedCustomText(physicianSeenReason);
		String phFindings = HelperUtils.getTrimmedCustomText(physiciansFinding);
		String phTreatment = HelperUtils.getTrimmedCustomText(physiciansTreatment);
		String sHeight = HelperUtils.getTrimmedCustomText(height);
		String sWeight = HelperUtils.getTrimmedCustomText(weight);
		// The two dates are read from button text, because the pickers write their result there
		// rather than into an edit field.
		String phyLastSeen = physicianLastSeen.getText().toString().trim();
		String pDate = pregnanceyDate.getText().toString().trim();
		boolean unexplainedFeverCBValue = unexplainedFeverCB.isChecked();
		boolean hadXraysCBValue = hadXraysCB.isChecked();
		boolean surgicalOperationCBValue = surgicalOperationCB.isChecked();
		// Labels are coloured before the early returns, so the colours always reflect every field,
		// not just the first missing one.
		markMandatoryFields(phyName, phyAddress, phnumber, phReason, phFindings, phTreatment, sHeight, sWeight, phyLastSeen);

		// Each check focuses the field, shows an alert and returns false, so later fields are not
		// reported until this one is filled.
		if (phyName.isEmpty())
		{
			CommonHelper.focusEditText(physicianName);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Physician Name" + " " + CANNOT_BE_EMPTY);
			return false;
		}
		if (phyAddress.isEmpty())
		{
			CommonHelper.focusEditText(physicianAddress);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Physician Address" + " " + CANNOT_BE_EMPTY);
			return false;
		}
		if (phnumber.isEmpty())
		{
			CommonHelper.focusEditText(physicianTelephoneNum);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Physician Telephone Number" + " " + CANNOT_BE_EMPTY);
			return false;

		}
		if (phReason.isEmpty())
		{
			CommonHelper.focusEditText(physicianSeenReason);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Physician Seen Reason" + " " + CANNOT_BE_EMPTY);
			return false;

		}
		if (phFindings.isEmpty())
		{
			CommonHelper.focusEditText(physiciansFinding);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Physician Findings" + " " + CANNOT_BE_EMPTY);
			return false;

		}
		if (phTreatment.isEmpty())
		{
			CommonHelper.focusEditText(physiciansTreatment);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Physician Treatment" + " " + CANNOT_BE_EMPTY);
			return false;

		}
		if (sHeight.isEmpty())
		{
			CommonHelper.focusEditText(height);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Height" + " " + CANNOT_BE_EMPTY);
			return false;

		}

		if (sWeight.isEmpty())
		{
			CommonHelper.focusEditText(weight);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Weight" + " " + CANNOT_BE_EMPTY);
			return false;

		}

		// No focus call here, since this value is a button that the user fills through the date
		// picker.
		if (phyLastSeen.isEmpty())
		{
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Physician last seen Date" + " " + CANNOT_BE_EMPTY);
			return false;

		}

		// These three setters run before the numeric checks, so a numeric failure leaves them set
		// in the partly built pojo.
		levelTwoPojo.setPhysicianName(phyName);
		levelTwoPojo.setPhysicianAddress(phyAddress);
		levelTwoPojo.setPhysicianSeenReason(phReason);
		// The telephone number, without spaces and dashes, must parse as a long, and height and
		// weight must parse as floats, or an alert is shown. The checks above test only for emptiness.
		try
		{
			// The parse result is discarded; it only tests the format. "555-123 4567" strips to
			// "5551234567" and passes, but the stored number keeps its spaces and dashes. Letters,
			// or more digits than a long can hold, throw and show the alert.
			Long.valueOf(phnumber.replaceAll("[\\s-]", ""));
			levelTwoPojo.setPhysicianTelephoneNum(phnumber);
			levelTwoPojo.setPhysiciansFinding(phFindings);
			levelTwoPojo.setPhysiciansTreatment(phTreatment);
			// Float.valueOf accepts "72.5" but throws on "72,5", so a comma decimal gets the same
			// alert as bad text.
			levelTwoPojo.setWeight(Float.valueOf(sWeight));
			levelTwoPojo.setHeight(Float.valueOf(sHeight));
		} catch (NumberFormatException e)
		{
			// One shared message covers all three numeric fields, and no field is focused, because
			// the catch cannot tell which parse failed.
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Enter valid numbers for Telephone Number, Height and Weight");
			return false;
		}
		// Checkboxes and dates are stored only after the numeric checks pass; pDate may be empty,
		// since nothing requires it.
		levelTwoPojo.setHadXrays(hadXraysCBValue);
		levelTwoPojo.setSurgicalOperation(surgicalOperationCBValue);
		levelTwoPojo.setUnexplainedFeverCB(unexplainedFeverCBValue);
		levelTwoPojo.setPhysicianLastSeen(phyLastSeen);
		levelTwoPojo.setPregnanceyDate(pDate);

		return true;
	}

	/**
	 * Refills the inputs from a pojo. Height and weight go through String.valueOf, so a stored 170
	 * comes back as "170.0", which still parses on the next save.
	 */
	private void setAllFields(InsuranceLevelTwoPojo levelTwoPojo)
	{

		physicianName.setText(levelTwoPojo.getPhysicianName());
		physicianAddress.setText(levelTwoPojo.getPhysicianAddress());
		physicianTelephoneNum.setText(levelTwoPojo.getPhysicianTelephoneNum());
		physicianSeenReason.setText(levelTwoPojo.getPhysicianSeenReason());
		physiciansFinding.setText(levelTwoPojo.getPhysiciansFinding());
		physiciansTreatment.setText(levelTwoPojo.getPhysiciansTreatment());
		height.setText(String.valueOf(levelTwoPojo.getHeight()));
		weight.setText(String.valueOf(levelTwoPojo.getWeight()));
		unexplainedFeverCB.setChecked(levelTwoPojo.isUnexplainedFeverCB());
		hadXraysCB.setChecked(levelTwoPojo.isHadXrays());
		surgicalOperationCB.setChecked(levelTwoPojo.isSurgicalOperation());
		physicianLastSeen.setText(levelTwoPojo.getPhysicianLastSeen());
		pregnanceyDate.setText(levelTwoPojo.getPregnanceyDate());

	}

	/**
	 * Changes only the Save button's alpha and selected state.
	 */
	private void setButtonsDisabled()
	{
		level2ControlBarSaveBtn.setAlpha(0.5f);
		level2ControlBarSaveBtn.setSelected(false);
	}

	/**
	 * The back key is ignored, so this screen is left only through its own buttons or logout.
	 */
	@Override
	public void onBackPressed()
	{
		return;
	}

	/**
	 * The theme is set before super.onCreate so it applies when the layout inflates. Views are
	 * found before listeners are attached and before restored data is written into them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_leads_level_two_insurance_main);
		// This application context is what the navigation intents use to start the next screens.
		context = getApplicationContext();
		getUiViews();
		getButtons();
		setButtonsDisabled();
		getBundleFromPartOne();

	}
}
