/*
 * Builds Android form views at runtime from a list of Master entries and wires their listeners to
 * server requests. createViews looks up each master's CustomField in ValidationHelper's validation
 * map, copies label, required flag and group onto it, then builds a label TextView and an input
 * view through getObject, which picks a builder from the field type. createViews sets the static
 * context and layoutParams that every builder reads, so it has to run before any of them. The
 * focus and selection listeners find sibling fields by tag inside parentLayout, so parentLayout
 * must hold the laid-out form before they fire. onTaskCompleted receives server responses and
 * fills ValidationHelper.branchPreferenceList from branch data.
 */
package com.solvavel.e2e.helper;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomAutoCompleteTextView;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.adaptors.GenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Master;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.HelperUtils;

@SuppressLint("InflateParams")
public class LevelSeparateHelper implements OnTaskCompleted {

	/**
	 * Matched case-insensitively: DATE, EDITTEXT, SPINNER, CHECKBOX, RADIOGROUP and
	 * AUTOCOMPLETETEXT against getFieldType() in getObject, and the rest against getInputType() in
	 * the text builders. DATEPICKER is an input type while DATE is a field type, and both lead
	 * into getEditText.
	 */
	private static final String AUTOCOMPLETETEXT = "autocompletetext";
	private static String EDITTEXT = "edittext";
	private static String DATEPICKER = "datePicker";
	private static String DATE = "date";
	private static String SPINNER = "spinner";
	private static String CHECKBOX = "checkbox";
	private static String RADIOGROUP = "radiogroup";
	private static String TEXT = "text";
	private static String NUMBER = "number";
	private static String ALPHABETS = "alphabets";
	private static String EMAIL = "email";
	private static String ALPHANUMERIC = "alphanumeric";
	/**
	 * Parallel to viewsList and textViewList: index i of each list belongs to the same field. All
	 * three are replaced by new lists on every createViews call.
	 */
	public static List<CustomField> customFieldLevel;

	public static List<Object> viewsList;

	public static List<TextView> textViewList;

	/**
	 * Container that listeners search with findViewWithTag; if it is null, the lookups throw and
	 * the surrounding catch blocks swallow the failure.
	 */
	public static LinearLayout parentLayout;

	/**
	 * One shared instance for every view that takes it, so changing its margins changes them for
	 * all those views.
	 */
	private static LinearLayout.LayoutParams layoutParams = null;
	public static Context context = null;

	private static int color = Color.parseColor("#e5e7e9");

	/**
	 * Multiplied by GET_UNIQUE_ID to make view ids: the first view gets 2790 * 300 = 837000 and
	 * the next 2790 * 301 = 839790. Being static, it keeps growing across createViews calls
	 * instead of restarting.
	 */
	private static int id = 300;

	private static final int GET_UNIQUE_ID = 2790;

	/**
	 * Title passed to CommonHelper.showCustomAlert.
	 */
	private static String TAG = "LevelSeperateHelper";

	/**
	 * Hold only the most recently built view. Each builder call overwrites them, and the returned
	 * reference is what callers keep.
	 */
	private static CustomEditText editText;
	private static CustomAutoCompleteTextView autoCompleteTextView;
	// Child spinner options keyed by the selected parent spinner item
	public static Map<String, List<String>> childSpinnersDataMap = new HashMap<String, List<String>>();

	/**
	 * Runs on every createViews call. Map.put replaces any earlier value for the same key, so
	 * repeated calls do not add keys.
	 */
	private static void addDataToChildSpinnerMap() {
		ArrayList<String> list;
		// Starts with "Select" and "NA" before being handed to HelperUtils.putAndCreateList with
		// the RCO key. The list it returns gets four more options and is stored under "Abc".
		list = new ArrayList<String>();
		list.add("Select");
		list.add("NA");
		list = HelperUtils.putAndCreateList(childSpinnersDataMap, "Residence Cum Office (RCO)",
				list, "Select", "Self Owned");
		list.add("Rented");
		list.add("Road Side Stall");
		list.add("Others");
		childSpinnersDataMap.put("Abc", list);
	}

	// Dynamic views
	public static void createViews(List<Master> listMasters, Context cont) {
		// Context and the child spinner map must be ready before any builder below runs.
		context = cont;
		addDataToChildSpinnerMap();
		// setMargins takes pixels: 5 above and 10 below each view.
		layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 5, 0, 10);
		// Keyed by master name; only masters found here produce views.
		Map<String, CustomField> validationMap = ValidationHelper
				.getListOfValidations();

		TextView textView = null;
		Object obj = null;
		// Fresh lists are made here, so a reference to the old lists taken before this call keeps
		// the previous contents.
		textViewList = new ArrayList<TextView>();
		viewsList = new ArrayList<Object>();
		customFieldLevel = new ArrayList<CustomField>();

		// A master whose name has no validation entry is skipped, so the lists can be shorter than
		// listMasters but keep its order.
		for (Master master : listMasters) {
			String key = master.getName();
			CustomField customField = validationMap.get(key);
			if (customField != null) {
				try {
					customField.setLabelId(key);
					customField.setRequired(master.isRequired());
					customField
							.setLabelName(ValidationHelper.masterListForLabelIdLabelNameMap
									.get(key));
					customField.setGroupId(master.gettFlexFieldGroupId());
					// Both views are built before any list is touched. A builder that throws
					// therefore adds nothing, and the three lists stay the same length, though the
					// id counter may already have advanced.
					textView = getTextView(customField);
					obj = getObject(customField);
					textViewList.add(textView);
					viewsList.add(obj);
					customFieldLevel.add(customField);

					customField.getLabelId().equalsIgnoreCase(
							"branchPreferenceId");

				} catch (Exception e) {

				}

			}

		}

	}

	// Requests the area for the entered pin code from the API
	private static void getAreaByPinCodeAPI(Context context, String tag,
			boolean hasFocus) {

		try {

			// The view is found by the given tag. A missing view or a null parentLayout throws
			// here and is caught below.
			EditText pinCode = (EditText) parentLayout.findViewWithTag(tag);
			String enteredPinCode = pinCode.getText().toString();

			// Sends the request on focus loss with any non-empty text: for example, "4" and
			// "123456" both pass, while "" does not.
			if (!hasFocus
					&& (!enteredPinCode.equalsIgnoreCase("") || enteredPinCode
							.length() > 5)) {

				try {
					ServerAPIWrapper.getAreaBasedOnPinCode(context,
							enteredPinCode);

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Inflates the autocomplete layout and configures its view by input type. Its suggestions come
	 * from HomeFragment.areaListForAutoComplete as it stands at build time.
	 */
	private static Object getAutoCompleteTextView(CustomField customField) {
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View parent = layoutInflater.inflate(
				R.layout.autocomplete_text_layout_style, null);
		autoCompleteTextView = (CustomAutoCompleteTextView) parent
				.findViewById(R.id.sampleAutoCompleteText);

		// An id is assigned only in the matched branches. An input type outside these five keeps
		// the layout's own id and input type.
		if (customField.getInputType().equalsIgnoreCase(NUMBER)) {
			autoCompleteTextView.setId(GET_UNIQUE_ID * id++);
			autoCompleteTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
		}

		else if (customField.getInputType().equalsIgnoreCase(EMAIL)) {
			autoCompleteTextView.setId(GET_UNIQUE_ID * id++);
			autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		} else if (customField.getInputType().equalsIgnoreCase(TEXT)) {
			autoCompleteTextView.setId(GET_UNIQUE_ID * id++);
			autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		// alphabets
		else if (customField.getInputType().equalsIgnoreCase(ALPHABETS)) {
			// Only the id is set; the input type comes from the layout.
			autoCompleteTextView.setId(GET_UNIQUE_ID * id++);
		}
		// alphanumeric
		else if (customField.getInputType().equalsIgnoreCase(ALPHANUMERIC)) {
			layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layoutInflater.inflate(
					R.layout.edit_text_layout_alphanumeric_style, null);

			autoCompleteTextView.setId(GET_UNIQUE_ID * id++);
		}

		ArrayAdapter<String> dataAdapter = null;
		// A null area list yields an empty adapter, so the field shows no suggestions instead of
		// failing.
		ArrayList<String> areaListForAutoComplete = HomeFragment.areaListForAutoComplete;
		if (areaListForAutoComplete == null) {
			dataAdapter = new ArrayAdapter<String>(context,
					android.R.layout.simple_spinner_item, new String[] {});
		} else {

			dataAdapter = new ArrayAdapter<String>(context,
					android.R.layout.simple_spinner_item,
					areaListForAutoComplete);
		}

		// Suggestions appear only after three characters have been typed.
		autoCompleteTextView.setThreshold(3);
		autoCompleteTextView.setAdapter(dataAdapter);

		return autoCompleteTextView;

	}

	/**
	 * Creates an unlabeled checkbox. The field is not read, but an id is still consumed.
	 */
	private static CheckBox getCheckBox(CustomField customField) {
		CheckBox checkBox = new CheckBox(context);
		checkBox.setId(GET_UNIQUE_ID * id++);
		checkBox.setLayoutParams(layoutParams);
		return checkBox;

	}

	@Override
	public void onTaskCompleted(String tag, String response, int statusCode) {
		tag.contains(E2EConstants.GET_DATA_FOR_BUSINESSTYPE);
		// Only responses whose tag contains GET_BRANCH_PREFS are handled; any other tag is
		// ignored.
		if (tag.contains(E2EConstants.GET_BRANCH_PREFS)) {
			getDataForBranchPrefs(tag, response, statusCode);

		}

	}

	private void getDataForBranchPrefs(String tag, String response,
			int statusCode) {
		// Only 200 and 201 count as success. The list is not cleared here, so each successful
		// response adds another "Select" entry followed by one entry per branch, all with an empty
		// id. If parsing fails partway, the entries added by that response are removed and an
		// alert is shown.
		if (statusCode == 200 || statusCode == 201) {
			// Size before this response, used to roll back partial additions.
			int startSize = ValidationHelper.branchPreferenceList.size();
			try {

				// A response that is not a JSON array throws before anything is added, so the
				// rollback below removes nothing.
				JSONArray jsonArray = new JSONArray(response);
				GenericSpinnerData data = new GenericSpinnerData();
				data.setId("");
				data.setName("Select");
				ValidationHelper.branchPreferenceList.add(data);

				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject jobj = jsonArray.getJSONObject(i);
					// getString throws when "branchName" is missing. For example, with 3 entries
					// already in the list and a second object lacking the key, "Select" and the
					// first branch bring the size to 5, and the loop below trims it back to 3.
					String branchName = jobj.getString("branchName");
					GenericSpinnerData branchData = new GenericSpinnerData();
					branchData.setId("");
					branchData.setName(branchName);
					ValidationHelper.branchPreferenceList.add(branchData);

				}

			} catch (Exception ex) {
				while (ValidationHelper.branchPreferenceList.size() > startSize) {
					ValidationHelper.branchPreferenceList.remove(ValidationHelper.branchPreferenceList.size() - 1);
				}
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Shows the parse error's message under TAG.
				CommonHelper.showCustomAlert(context.getApplicationContext(),
						inflater, TAG, "\n" + ex.getMessage());
			}

		} else {
			// Any other status, such as 404 or 500, leaves the list untouched and shows the code.
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			CommonHelper.showCustomAlert(context.getApplicationContext(),
					inflater, TAG, "\n" + statusCode);
		}
	}

	/**
	 * Returns one of three variants: the calendar field for DATEPICKER, returned early and without
	 * the focus listener; the alphanumeric layout, which replaces editText; or the base layout for
	 * the rest.
	 */
	private static EditText getEditText(final CustomField customField) {
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View parent = layoutInflater.inflate(R.layout.edit_text_layout_style,
				null);
		editText = (CustomEditText) parent.findViewById(R.id.sampleEditText);

		if (customField.getInputType().equalsIgnoreCase(NUMBER)) {
			editText.setId(GET_UNIQUE_ID * id++);
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		}

		else if (customField.getInputType().equalsIgnoreCase(EMAIL)) {
			editText.setId(GET_UNIQUE_ID * id++);
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		} else if (customField.getInputType().equalsIgnoreCase(TEXT)) {
			editText.setId(GET_UNIQUE_ID * id++);
			editText.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		// alphabets
		else if (customField.getInputType().equalsIgnoreCase(ALPHABETS)) {
			editText.setId(GET_UNIQUE_ID * id++);
		}
		// alphanumeric
		else if (customField.getInputType().equalsIgnoreCase(ALPHANUMERIC)) {
			layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			parent = layoutInflater.inflate(
					R.layout.edit_text_layout_alphanumeric_style, null);

			editText = (CustomEditText) parent
					.findViewById(R.id.sampleEditText);

			editText.setId(GET_UNIQUE_ID * id++);
		}

		else if (customField.getInputType().equalsIgnoreCase(DATEPICKER)) {

			LayoutInflater dateInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View dateParent = dateInflater.inflate(
					R.layout.calender_edit_text_layout_style, null);
			// Not focusable, so a tap opens the date dialog instead of the keyboard.
			final EditText editTextDateOfBirth = (CustomEditText) dateParent
					.findViewById(R.id.calenderEditText);
			editTextDateOfBirth.setId(GET_UNIQUE_ID * id++);
			editTextDateOfBirth.setClickable(false);
			editTextDateOfBirth.setFocusable(false);
			editTextDateOfBirth.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// The dialog opens on the current date.
					final Calendar cal = Calendar.getInstance();
					int mYear = cal.get(Calendar.YEAR);
					int mMonth = cal.get(Calendar.MONTH);
					int mDay = cal.get(Calendar.DATE);
					DatePickerDialog dialog = new DatePickerDialog(context,
							DatePickerDialog.THEME_HOLO_LIGHT,
							new DatePickerDialog.OnDateSetListener() {
								@Override
								public void onDateSet(DatePicker view,
										int year, int monthOfYear,
										int dayOfMonth) {
									// DatePicker months are zero-based, so index 2 becomes 3. A
									// day or month below 10 is padded with "0" through
									// concatStringInt, and the pieces with "-" separators and the
									// year go to HelperUtils.appendAndSetText with the field.
									monthOfYear++;
									HelperUtils.appendAndSetText(new StringBuilder().append(
											dayOfMonth < 10 ? (Object) HelperUtils.concatStringInt("0", dayOfMonth) : (Object) Integer.valueOf(dayOfMonth))
											.append("-"),
											monthOfYear < 10 ? HelperUtils.concatStringInt("0", monthOfYear) : Integer.valueOf(monthOfYear),
											"-", year, editTextDateOfBirth);
								}
							}, mYear, mMonth, mDay);
					// For dateOfBirth, the pickable range runs from 80 years ago to 18 years ago,
					// counted from the current moment. If setting the bounds throws, the dialog
					// opens without limits.
					if (customField.getLabelId().equalsIgnoreCase("dateOfBirth")) {
						int maxYear = -18;
						int minYear = -80;

						try {
							Calendar maxCalendar = Calendar.getInstance();
							maxCalendar.set(Calendar.YEAR, maxCalendar.get(Calendar.YEAR)
									+ maxYear);
							Calendar minCalendar = Calendar.getInstance();
							minCalendar.set(Calendar.YEAR, minCalendar.get(Calendar.YEAR)
									+ minYear);

							dialog.getDatePicker().setMaxDate(
									maxCalendar.getTimeInMillis());
							dialog.getDatePicker().setMinDate(
									minCalendar.getTimeInMillis());
						} catch (Exception ex) {

						}
					}
					dialog.show();

				}
			});

			// Filters also apply to text set from code, so this limit caps the text written by the
			// date listener too.
			InputFilter[] filterArray = new InputFilter[1];
			filterArray[0] = new InputFilter.LengthFilter(
					customField.getMaxLength());
			editTextDateOfBirth.setFilters(filterArray);
			editTextDateOfBirth.setBackgroundColor(color);
			editTextDateOfBirth.setLayoutParams(layoutParams);

			// Listeners and lookups find fields by tag, so a field without a tag cannot be found
			// by them.
			if (customField.getTag() != null) {
				editTextDateOfBirth.setTag(customField.getTag());
			}
			return editTextDateOfBirth;
		}

		// Shared setup for every input type that is not DATEPICKER.
		InputFilter[] filterArray = new InputFilter[1];
		filterArray[0] = new InputFilter.LengthFilter(
				customField.getMaxLength());
		editText.setFilters(filterArray);
		editText.setBackgroundColor(color);

		if (customField.getTag() != null) {
			editText.setTag(customField.getTag());
		}
		editText.setLayoutParams(layoutParams);

		// Dispatches on labelId. For the five pin code fields it sets HomeFragment.AREA_PIN_CODE
		// to 1 through 5 and the matching E2EConstants flag before checking focus, so these are
		// set on gaining focus as well as on losing it.
		editText.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (customField.getLabelId().equalsIgnoreCase("zipCode")) {
					HomeFragment.AREA_PIN_CODE = 1;
					E2EConstants.AREA_MYLEAD = true;
					EditText pinCode = null;
					String enteredPinCode = "";
					try {
						// The lookup uses the literal label name, so the field's tag must equal
						// its labelId; otherwise pinCode is null and the exception is caught
						// below.
						pinCode = (EditText) parentLayout
								.findViewWithTag("zipCode");
						enteredPinCode = pinCode.getText().toString();

						if (!hasFocus
								&& (!enteredPinCode
										.equalsIgnoreCase("") || enteredPinCode
										.length() > 5)) {

							try {
								// The field name is appended to the entered text: "123456" becomes
								// "123456zipCode".
								ServerAPIWrapper.getAreaBasedOnZipCode(
										context, enteredPinCode + "zipCode");

							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}

				} else if (customField.getLabelId().equalsIgnoreCase(
						"coApplicant1ResidenceZipCode")) {
					// Same flow as zipCode, with code 2 and the co-applicant suffix.
					HomeFragment.AREA_PIN_CODE = 2;
					E2EConstants.AREA_MYLEAD_COAPPLICANT_RESIDENCE = true;
					EditText pinCode = null;
					String enteredPinCode = "";

					try {
						pinCode = (EditText) parentLayout
								.findViewWithTag("coApplicant1ResidenceZipCode");
						enteredPinCode = pinCode.getText().toString();

						if (!hasFocus
								&& (!enteredPinCode
										.equalsIgnoreCase("") || enteredPinCode
										.length() > 5)) {

							try {
								ServerAPIWrapper.getAreaBasedOnCoApplicantZipCode(
										context, enteredPinCode
												+ "coApplicant1ResidenceZipCode");

							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}

				} else if (customField.getLabelId().equalsIgnoreCase(
						"guarantorZipCode")) {
					// Same flow, with code 3 and the guarantor suffix.
					HomeFragment.AREA_PIN_CODE = 3;
					E2EConstants.AREA_MYLEAD_GUANATOR = true;
					EditText pinCode = null;
					String enteredPinCode = "";

					try {
						pinCode = (EditText) parentLayout
								.findViewWithTag("guarantorZipCode");
						enteredPinCode = pinCode.getText().toString();

						if (!hasFocus
								&& (!enteredPinCode
										.equalsIgnoreCase("") || enteredPinCode
										.length() > 5)) {

							try {
								ServerAPIWrapper.getAreaBasedOnGuarantorPinCode(
										context, enteredPinCode
												+ "guarantorZipCode");

							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}

				} else if (customField.getLabelId().equalsIgnoreCase(
						"officeZipCode")) {
					// Same flow, with code 4 and the office suffix.
					HomeFragment.AREA_PIN_CODE = 4;
					E2EConstants.AREA_MYLEAD_OFFICEAREA = true;
					EditText pinCode = null;
					String enteredPinCode = "";

					try {
						pinCode = (EditText) parentLayout
								.findViewWithTag("officeZipCode");
						enteredPinCode = pinCode.getText().toString();

						if (!hasFocus
								&& (!enteredPinCode
										.equalsIgnoreCase("") || enteredPinCode
										.length() > 5)) {

							try {
								ServerAPIWrapper.getAreaBasedOnOfficePinCode(
										context, enteredPinCode
												+ "officeZipCode");

							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}

				} else if (customField.getLabelId().equalsIgnoreCase(
						"dealerPinCode")) {
					// Same flow, with code 5 and the dealer suffix.
					HomeFragment.AREA_PIN_CODE = 5;
					E2EConstants.AREA_MYLEAD_DEALERAREA = true;
					EditText pinCode = null;
					String enteredPinCode = "";

					try {
						pinCode = (EditText) parentLayout
								.findViewWithTag("dealerPinCode");
						enteredPinCode = pinCode.getText().toString();

						if (!hasFocus
								&& (!enteredPinCode
										.equalsIgnoreCase("") || enteredPinCode
										.length() > 5)) {

							try {
								ServerAPIWrapper
										.getAreaBasedOnPincodeDealerArea(
												context, enteredPinCode
														+ "dealerPinCode");

							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}

				} else if (customField.getLabelId().equalsIgnoreCase(
						"primaryMobileNumber")) {
					try {
						EditText primaryMobileNumber = (EditText) parentLayout
								.findViewWithTag("primaryMobileNumber");
						String enteredMobileNumber = primaryMobileNumber
								.getText().toString();

						// Any non-empty mobile number triggers the request once focus leaves.
						if (!hasFocus
								&& (!enteredMobileNumber
										.equalsIgnoreCase("") || enteredMobileNumber
										.length() > 10)) {

							try {
								// The flag is set before getMachineType so that the response
								// handler can tell where the request came from.
								AddLeadLevel1DynamicFragment.IsFromMobileNumber = true;
								ServerAPIWrapper.getMachineType(context);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}

			}
		});

		return editText;
	}

	/**
	 * A "date" field type also goes to getEditText, where the input type decides whether it gets a
	 * picker. Unknown types return a plain Object that still lands in viewsList, so callers must
	 * check the type before casting.
	 */
	public static Object getObject(CustomField customField) {

		if (customField.getFieldType().equalsIgnoreCase(EDITTEXT)) {
			return getEditText(customField);
		} else if (customField.getFieldType().equalsIgnoreCase(SPINNER)) {
			return getSpinner(customField);

		} else if (customField.getFieldType().equalsIgnoreCase(CHECKBOX)) {
			return getCheckBox(customField);

		} else if (customField.getFieldType().equalsIgnoreCase(RADIOGROUP)) {
			return getRadioGroup(customField);
		} else if (customField.getFieldType().equalsIgnoreCase(DATE)) {
			return getEditText(customField);
		} else if (customField.getFieldType().equalsIgnoreCase(AUTOCOMPLETETEXT)) {
			return getAutoCompleteTextView(customField);
		} else {

			return new Object();
		}
	}

	/**
	 * Uses one id for the group plus one per button. A null name list gives an empty group.
	 */
	private static RadioGroup getRadioGroup(CustomField customField) {

		RadioGroup radioGroup = null;
		radioGroup = new RadioGroup(context);
		radioGroup.setId(GET_UNIQUE_ID * id++);
		radioGroup.setOrientation(LinearLayout.VERTICAL);

		List<String> radioButtonList = customField.getRadiobuttonNames();
		if (radioButtonList != null) {
			// A single params instance is shared by every button of this group.
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, 0.5f);

			for (String radioButtonName : radioButtonList) {
				RadioButton radioButton = new RadioButton(context);
				radioButton.setText(radioButtonName);
				radioButton.setTextColor(Color.BLACK);
				radioButton.setHighlightColor(Color.BLUE);
				radioButton.setId(GET_UNIQUE_ID * id++);
				radioButton.setLayoutParams(params);
				radioGroup.addView(radioButton);
			}

		}

		return radioGroup;

	}

	/**
	 * The annotation covers setPopupBackgroundResource, which was added in API level 16.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static Spinner getSpinner(final CustomField customField) {

		final Spinner spinner = new Spinner(context, null, 0,
				Spinner.MODE_DROPDOWN);

		spinner.setId(GET_UNIQUE_ID * id++);
		spinner.setLayoutParams(layoutParams);
		// The tag is set even when it is null, unlike the edit text builders.
		spinner.setTag(customField.getTag());
		
		GenericAdapter dataAdapter = null;
		List<GenericSpinnerData> strList = null;
		String key = customField.getLabelId();

		// Spinner data for this label
		strList = ValidationHelper.spinnerMap.get(key);

		if (strList == null) {
			dataAdapter = new GenericAdapter(context, strList);
			
		} else {
			dataAdapter = new GenericAdapter(context, strList);
		}

		spinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
		spinner.setAdapter(dataAdapter);
		spinner.setClickable(true);

		int listSize = spinner.getAdapter().getCount();
		OnItemSelectedListener officeTypeListener = null;
		// The extra listener rebuilds the businessOfficeOwnership options: "Residence Cum Office
		// (RCO)" gives Select and NA, and any other choice gives Select plus four ownership kinds.
		if(customField.getLabelId().equalsIgnoreCase("businessOfficeType")){
			officeTypeListener = new OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {

							// Position 0 is skipped, so picking the first entry leaves the
							// ownership options as they were.
							if (position > 0) {
								try {
									Spinner businessOfficeOwnership = (Spinner) parentLayout
											.findViewWithTag("businessOfficeOwnership");
									if (businessOfficeOwnership != null) {
										String selectedItem = (String) spinner
												.getSelectedItem();

										@SuppressWarnings("unchecked")
										ArrayAdapter<String> typedAdapter = (ArrayAdapter<String>) businessOfficeOwnership
												.getAdapter();
										if (typedAdapter != null) {
											typedAdapter.clear();

											// The id list is reset to empty on each non-first
											// selection, whichever branch follows.
											ValidationHelper.businessOfficeOwnershipListWithId = new ArrayList<GenericSpinnerData>();
											if (selectedItem
													.equalsIgnoreCase("Residence Cum Office (RCO)")) {
												typedAdapter.add("Select");
												typedAdapter.remove("");
												typedAdapter.add("NA");

											} else {
												typedAdapter.add("Select");
												typedAdapter.add("Self Owned");
												typedAdapter.add("Rented");
												typedAdapter.add("Road Side Stall");
												typedAdapter.add("Others");

											}
											typedAdapter.notifyDataSetChanged();
										}
									}
								} catch (Exception ex) {
								}
							}
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							// do nothing
						}
					};

		}
		// A final copy so the anonymous listener can capture it. It runs before the request chain
		// below.
		final OnItemSelectedListener ownershipListener = officeTypeListener;
		spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (ownershipListener != null) {
					ownershipListener.onItemSelected(parent, view, position, id);
				}
				try {
					// Each step of the chain requests the next list using the selected item's id:
					// machineType leads to manufacturers, manufacturer to dealers, and dealerName
					// to models. Any businessOfficeType choice requests machine types. Exceptions
					// are swallowed.
					if (position > 0) {
						GenericSpinnerData data = ((GenericAdapter) spinner
								.getAdapter()).getItem(position);

						if (customField.getLabelId().equalsIgnoreCase(
								"machineType")) {
							ServerAPIWrapper.getMachineManufacturer(context,
									data.getId());

						}

						else if (customField.getLabelId().equalsIgnoreCase(
								"manufacturer")) {

							ServerAPIWrapper.getMachineDealer(context,
									data.getId());

						}

						else if (customField.getLabelId().equalsIgnoreCase(
								"dealerName")) {

							ServerAPIWrapper.getMachineModel(context,
									data.getId());

						}

						else if (customField.getLabelId().equalsIgnoreCase(
								"businessOfficeType")) {

							if (data.getName().equalsIgnoreCase(
									"Residence Cum Office (RCO)")) {
								ServerAPIWrapper.getMachineType(context);
							} else {
								// Anything that is selected apart from RCO
								ServerAPIWrapper.getMachineType(context);
							}

						}

					}
				} catch (Exception ex) {

				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		return spinner;
	}

	/**
	 * The label's tag is the field tag plus "TextView", so "zipCode" becomes "zipCodeTextView" and
	 * stays distinct from the input's tag in findViewWithTag lookups.
	 */
	private static TextView getTextView(final CustomField customField) {
		TextView textView = null;

		textView = new CustomTextView(context);
		textView.setId(GET_UNIQUE_ID * id++);
		textView.setText(customField.getLabelName());
		textView.setTextColor(Color.BLACK);

		if (customField.getTag() != null) {

			textView.setTag(customField.getTag() + "TextView");
		}

		return textView;

	}

	/**
	 * Fills the spinner tagged tagName from childSpinnersDataMap, keyed by the text of the item
	 * chosen in the parent spinner. Position 0 or an unknown key leaves only "Select". A key
	 * mapped to null empties the child.
	 */
	private static void setdataToSpinner(final Spinner spinner,
			final String tagName) {
		spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long arg3) {
				Spinner businessOfficeOwnership = null;
				try {
					businessOfficeOwnership = (Spinner) parentLayout
							.findViewWithTag(tagName);
				} catch (Exception e) {
				}
				// No child spinner with that tag means nothing happens.
				if (businessOfficeOwnership != null) {
					String selectedItem = (String) spinner.getSelectedItem();
					ArrayAdapter typedAdapter = null;
					try {
						typedAdapter = (ArrayAdapter) businessOfficeOwnership
								.getAdapter();
					} catch (Exception e) {
					}
					if (typedAdapter != null) {
						if (position > 0) {
							typedAdapter.clear();
							if (childSpinnersDataMap
									.containsKey(selectedItem)) {
								List<String> list = childSpinnersDataMap
										.get(selectedItem);
								if (list != null)
									typedAdapter.addAll(list);
								// Shows the position, list and child tag; for example, position 2
								// with the RCO list displays "2" followed by that list and the
								// tag.
								Toast.makeText(context,
										"" + position + list + " "
												+ businessOfficeOwnership.getTag(),
										Toast.LENGTH_SHORT).show();
							} else {
								typedAdapter.clear();
								typedAdapter.add("Select");
							}
						} else {
							typedAdapter.clear();
							typedAdapter.add("Select");
						}
						// The child always returns to its first entry after the parent changes, so
						// an earlier child choice never survives.
						businessOfficeOwnership.setSelection(0);
						typedAdapter.notifyDataSetChanged();

					} else {
						// A child without an adapter gets a new one holding only "Select".
						businessOfficeOwnership
								.setAdapter(new ArrayAdapter(context,
										android.R.layout.simple_spinner_item,
										new String[] { "Select" }));
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

}
