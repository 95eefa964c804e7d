/*
 * Validates form rows built from three parallel lists: label TextViews, input widgets and
 * CustomField definitions, where index i of each list describes one row. Each validator returns
 * true when any list is null or the sizes differ, since it then skips all checks. Failing rows get
 * a red label and passing rows a black one, and alerts go through CommonHelper.showCustomAlert.
 * validateData checks content (minimum length, mobile, email, UID, gender) and stops at the first
 * failure. The required-field validators check that rows are filled in, some collecting every miss
 * and others stopping at the first; isValidEmail, domainValidate and isUidTooShort feed
 * validateData.
 */
package com.solvavel.e2e.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.pojo.CustomField;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DataValidateHelper 
{

	 private static final boolean domainValidate(String emailId)
	    {
	    	boolean flag = false;
	    	ArrayList<String> list = new ArrayList<String>();
	    	list.add(".com");
	    	list.add(".gov");
	    	list.add(".org");
	    	list.add(".net");
	    	list.add(".int");
	    	list.add(".edu");
	    	list.add(".mil");
	    	list.add(".co.in");
	    	
	    	for(int i = 0; i < list.size() ; i++ )
	    	{
	    		if(emailId.endsWith(list.get(i)))
	    		{
	    			return true;
	    		}
	    	}
	    	return flag;
	    }

	// Returns true when the age derived from the third "-" part is outside 18..80.
	public static final boolean isAgeOutOfRange(String dateOfBirth) {
        
		// Only the year counts; month and day are ignored. A birth year 17 years before the
		// current year gives 17 and returns true, and one 30 years before gives 30 and returns
		// false.
		try{
        String[] parts=dateOfBirth.split("-");
        int birthYear=Integer.parseInt(parts[2]);
        Calendar c=Calendar.getInstance();
        int year=c.get(Calendar.YEAR);
        int usrAge= year-birthYear;
        if(usrAge>80 || usrAge <18)
        return true;
        else
        return false;
        
		}
		catch (Exception e) {
			// A null input, fewer than three parts or a non-numeric year all land here and report
			// the age as in range.
			return false;
		}
	}
	
	public static final boolean isValidDob_Year(String dateOfBirth) {
        
		// Returns true only when the text still contains "dd/mm/"; a null input throws inside the
		// try and yields false.
		try{
        if(dateOfBirth.contains("dd/mm/"))
        return true; 
        else
        return false;
        
		}
		catch (Exception e) {
			return false;
		}
	}

	/**
	 * Uses Android's Patterns.EMAIL_ADDRESS and requires the whole sequence to match, not just
	 * part of it.
	 */
	public static final boolean isValidEmail(CharSequence target) {
		if (target == null) {
			return false;
		} else {
			return Patterns.EMAIL_ADDRESS.matcher(target).matches();
		}
	}

	// Returns true when the UID is too short.
	public static final boolean isUidTooShort(String uid) {
		// Counts characters, not digits: an 11-character value returns true, and 12 or more
		// returns false. A null uid throws NullPointerException.
		return (uid.length() < 12) ? true : false;
	}

	/**
	 * isInitial selects which rows are checked, namely only rows whose isRequired() equals it:
	 * true checks required rows and false checks optional ones. Only EditText inputs are
	 * inspected. The first failing row shows an alert and ends the method with false.
	 */
	public static boolean validateData(boolean isInitial, String titleName,
			Context mContext, LinearLayout parentLayout, List<TextView> tvs,
			List<Object> inputs, List<CustomField> fields, LayoutInflater inflater) {
		if (tvs != null && inputs != null && fields != null) {
			int tvSize = tvs.size();
			int inputSize = inputs.size();
			int fieldSize = fields.size();
			if (inputSize == tvSize && fieldSize == tvSize) {
				for (int i = 0; i < tvSize; i++) {
					// An exception on one row, such as a null label id, is swallowed and the loop
					// moves on to the next row.
					try {
						Object input = inputs.get(i);
						TextView tv = tvs.get(i);
						CustomField field = fields.get(i);
						// The field's own message is shown only for the minimum-length check
						// below; the other checks use fixed texts.
						String message = field.getMinMessage();


						if (field.isRequired() == isInitial) 
						{	    

							// Other input types such as Spinner, CheckBox or RadioGroup pass here
							// unchecked.
							if (input instanceof EditText) 
							{
								String string = ((EditText) input).getText()
										.toString().trim();
								// Empty text skips the length check, so an empty optional row
								// passes. With getMinLength() of 3, "ab" fails while "" and "abc"
								// pass.
								if (!string.equals("")
										&& string.length() < field
												.getMinLength())
								{
									tv.setTextColor(Color.RED);
									CommonHelper.showCustomAlert(
											mContext.getApplicationContext(),
											inflater, titleName, message);
									return false;
								}
								else if(!string.equals("") && field.getLabelId().equalsIgnoreCase("mobileNumber"))
								{
									if(MobileNoValidateHelper.hasWrongLength(string, 10))
									{
										tv.setTextColor(Color.RED);
										CommonHelper.showCustomAlert(
												mContext.getApplicationContext(),
												inflater, titleName, "Please enter 10-digit number");		
										return false;
									}
									else if(string.startsWith("0"))
									{
										tv.setTextColor(Color.RED);
										CommonHelper.showCustomAlert(
												mContext.getApplicationContext(),
												inflater, titleName, "Mobile number should not start with zero.");		
										return false;
										
									}
									else
									{
										tv.setTextColor(Color.BLACK);
									}
								}
								else
								{
									tv.setTextColor(Color.BLACK);
								}

								// An email row fails when either the platform pattern or the
								// suffix list rejects it, with the same message in both cases.
								if(!string.equals("") && field.getLabelId().equalsIgnoreCase("emailID"))
								{
									if(!(DataValidateHelper.isValidEmail(string)))
									{
										tv.setTextColor(Color.RED);
										CommonHelper.showCustomAlert(mContext.getApplicationContext(),
												inflater, titleName, "Enter Valid E-mail ID");		
										return false;
									}
									else if(!(DataValidateHelper.domainValidate(string)))
									{
										tv.setTextColor(Color.RED);
										CommonHelper.showCustomAlert(mContext.getApplicationContext(),
												inflater, titleName, "Enter Valid E-mail ID");		
										return false;
									}
									else
									{
										tv.setTextColor(Color.BLACK);
									}
								}
								else
								{
									tv.setTextColor(Color.BLACK);
								}

								// UID rows fail when isUidTooShort reports fewer than 12
								// characters.
								if(!string.equals("") && field.getLabelId().equalsIgnoreCase("uIDNumber"))
								{
									if(DataValidateHelper.isUidTooShort(string))
									{
										tv.setTextColor(Color.RED);
										CommonHelper.showCustomAlert(mContext.getApplicationContext(),
												inflater, titleName, "Enter Valid UID Number");		
										return false;
									}
									else
									{
										tv.setTextColor(Color.BLACK);
									}
								}
								else
								{
									tv.setTextColor(Color.BLACK);

								}

								// Rows reach here only when isRequired() equals isInitial, so the
								// empty-gender alert can fire only when isInitial is true.
								if(string.equals("") && field.isRequired() && field.getLabelId().equalsIgnoreCase("gender"))
								{
									tv.setTextColor(Color.RED);
									CommonHelper.showCustomAlert(mContext.getApplicationContext(),
											inflater, titleName, "Please select Gender");		
									return false;
								}
								else
								{
									tv.setTextColor(Color.BLACK);

								}

							}
						}

					} catch (Exception e) 
					{
					}
				}
			}
		}
		return true;
	}

	
	/**
	 * Checks every required row and gathers the labels of the empty ones so a single alert can
	 * list them all. The result is false if any required row is missing. A Spinner counts as
	 * filled only past position 0, and a RadioGroup only when a checked button is found.
	 */
	public static boolean validateRequiredFields(String titleName, Context mContext,LinearLayout parentLayout, List<TextView> tvs, List<Object> inputs, List<CustomField> fields, LayoutInflater inflater) 
	{
		boolean isRequiredfilled = true;
		StringBuilder builder = new StringBuilder();

		if (tvs != null && inputs != null && fields != null) 
		{
			int tvSize = tvs.size();
			int inputSize = inputs.size();
			int fieldSize = fields.size();
			if (inputSize == tvSize && fieldSize == tvSize)
			{
				for (int i = 0; i < tvSize; i++) 
				{
					try 
					{
						Object input = inputs.get(i);
						TextView tv = tvs.get(i);


						if (fields.get(i).isRequired() == true) 
						{
							if (input instanceof EditText)
							{
								String string = ((EditText) input).getText().toString().trim();

								// The text is trimmed first, so a field holding only spaces counts
								// as empty.
								if (!string.equalsIgnoreCase("")) 
								{
									tv.setTextColor(Color.BLACK);
								}
								else 
								{
									isRequiredfilled = false;
									tv.setTextColor(Color.RED);
									try 
									{
										// Label texts are joined with " , ", so missing "Name" and
										// "City" rows produce "Name , City , ".
										builder.append(tv.getText().toString()).append(" , ");
									} catch (Exception e) 
									{
									}
								}

							} else if (input instanceof CheckBox) 
							{
								CheckBox mcheckBox = (CheckBox) input;
								if (mcheckBox.isChecked())
									tv.setTextColor(Color.BLACK);
								else 
								{
									isRequiredfilled = false;
									tv.setTextColor(Color.RED);
									try 
									{
										builder.append(tv.getText().toString()).append(" , ");
									} catch (Exception e) {
								
									}
								}
							} else if (input instanceof RadioGroup) 
							{
								RadioGroup radioGrp = (RadioGroup) input;
								int selectedId = radioGrp.getCheckedRadioButtonId();
								// With nothing checked the id is -1, findViewById finds no view,
								// and the row is treated as empty.
								RadioButton selectedRadioBtn = (RadioButton) radioGrp.findViewById(selectedId);
								if (selectedRadioBtn != null) {
									
									
									tv.setTextColor(Color.BLACK);
								}
								else {
									
									isRequiredfilled = false;
									tv.setTextColor(Color.RED);
									try {
										builder.append(tv.getText().toString()).append(" , ");
									} catch (Exception e) {} }
							} else if (input instanceof Spinner)
							{
								Spinner spinner = (Spinner) input;
								if (spinner.getSelectedItemPosition() > 0)
									tv.setTextColor(Color.BLACK);
								else
								{
									isRequiredfilled = false;
									tv.setTextColor(Color.RED);
									try 
									{
										builder.append(tv.getText().toString()).append(" , ");
									} catch (Exception e) 
									{
									}
								}

							}

						}

					} catch (Exception e) 
					{
					}
				}
				
				
				// The cast requires mContext to be an Activity whenever a label was collected. It
				// sits outside the loop's try, so any other Context type throws out of the method.
				if(!builder.toString().equals("")){
					CommonHelper.showCustomAlert(mContext,((Activity) mContext).getLayoutInflater(),"Validation Failed", "Please input valid value in "+builder.toString());
				}
			}
		}
		// Fallback alert for a failed row whose label text could not be appended to builder.
		if (builder.toString().equals("") && isRequiredfilled == false)
			CommonHelper.showCustomAlert(mContext.getApplicationContext(),
					inflater, titleName, "Please fill all mandatory fields");

		
		return isRequiredfilled;
	}

	/**
	 * Runs the same fill-in checks as validateRequiredFields but only on rows whose label id is in
	 * the fixed list below; rows with other ids are never coloured. All matching rows are checked
	 * before one generic alert is shown if any was empty.
	 */
	public static boolean validateRequiredFieldsFIR(String titleName,
			Context mContext, LinearLayout parentLayout, List<TextView> tvs,
			List<Object> inputs, List<CustomField> fields, LayoutInflater inflater) {
		boolean isRequiredfilled = true;
		if (tvs != null && inputs != null && fields != null) {
			int tvSize = tvs.size();
			int inputSize = inputs.size();
			int fieldSize = fields.size();
			if (inputSize == tvSize && fieldSize == tvSize) {
				for (int i = 0; i < tvSize; i++) {
					try {
						Object input = inputs.get(i);
						TextView tv = tvs.get(i);
						CustomField field = fields.get(i);
						String labelid = field.getLabelId();
						// equalsIgnoreCase makes the match case-insensitive. A null label id
						// throws, and the catch skips that row.
						if (labelid.equalsIgnoreCase("propertyUsage")
								|| labelid
										.equalsIgnoreCase("anyOtherSourceOfIncomeOtherThanBusiness")
								|| labelid
										.equalsIgnoreCase("isThisASeasonalBusiness")
								|| labelid
										.equalsIgnoreCase("experienceInBusiness(stability)")
								|| labelid.equalsIgnoreCase("placeOfBusiness")
								|| labelid.equalsIgnoreCase("anyLoanRunning")
								|| labelid
										.equalsIgnoreCase("monthlyFamilyIncome")
								|| labelid.equalsIgnoreCase("incomeType")
								|| labelid.equalsIgnoreCase("noOfDependants")
								|| labelid
										.equalsIgnoreCase("noOfEarningFamilyMembers")
								|| labelid
										.equalsIgnoreCase("noOfMembersInTheFamilydup")
								|| labelid.equalsIgnoreCase("ageOfBorrowers")
								|| labelid
										.equalsIgnoreCase("noOfMembersInTheFamily dup")) {

							if (field.isRequired() == true) {
								if (input instanceof EditText) {
									String string = ((EditText) input)
											.getText().toString().trim();

									if (!string.equalsIgnoreCase("")) {
										tv.setTextColor(Color.BLACK);

									} else {
										isRequiredfilled = false;
										tv.setTextColor(Color.RED);

									}

								} else if (input instanceof CheckBox) {
									CheckBox mcheckBox = (CheckBox) input;
									if (mcheckBox.isChecked())
										tv.setTextColor(Color.BLACK);
									else {
										isRequiredfilled = false;
										tv.setTextColor(Color.RED);

									}
								} else if (input instanceof RadioGroup) 
								{
									RadioGroup radioGrp = (RadioGroup) input;
									int selectedId = radioGrp.getCheckedRadioButtonId();
									RadioButton selectedRadioBtn = (RadioButton) radioGrp
											.findViewById(selectedId);
									if (selectedRadioBtn != null) 
									{
										tv.setTextColor(Color.BLACK);
									} else {
										isRequiredfilled = false;
										tv.setTextColor(Color.RED);

									}
								} else if (input instanceof Spinner)
								{
									Spinner spinner = (Spinner) input;
									if (spinner.getSelectedItemPosition() > 0)
										tv.setTextColor(Color.BLACK);
									else 
									{
										isRequiredfilled = false;
										tv.setTextColor(Color.RED);
									}
								}
							}
						}

					} catch (Exception e) {
					}
				}

			}

		}
		if (!isRequiredfilled)
			CommonHelper.showCustomAlert(mContext.getApplicationContext(),inflater, titleName, "Please fill all mandatory fields");
		return isRequiredfilled;
	}

	/**
	 * Checks required rows in order and returns false at the first failure with its own alert. A
	 * failure is an empty text row among the listed label ids, an unchecked gender RadioGroup, or
	 * a Spinner still at position 0. Text rows with other label ids, and RadioGroups other than
	 * gender, are not checked.
	 */
	public static boolean validateRequiredFields_ummeed(String titleName,
			Context mContext, LinearLayout parentLayout, List<TextView> tvs,
			List<Object> inputs, List<CustomField> fields, LayoutInflater inflater) {
		boolean isRequiredfilled = true;
		if (tvs != null && inputs != null && fields != null) {
			int tvSize = tvs.size();
			int inputSize = inputs.size();
			int fieldSize = fields.size();
			if (inputSize == tvSize && fieldSize == tvSize) {
				for (int i = 0; i < tvSize; i++) {
					try {
						Object input = inputs.get(i);
						TextView tv = tvs.get(i);
						CustomField field = fields.get(i);
						if (field.getLabelName().equals("ID Type")) {

						}
						if (field.isRequired() == true) {
							if (input instanceof EditText) {
								String string = ((EditText) input).getText()
										.toString().trim();

								// Each branch below handles one label id; matching ignores case,
								// and text is trimmed so blanks count as empty.
								String labelid = field.getLabelId();
								if (labelid.equalsIgnoreCase("mobileNumber")) {
									if (string.equalsIgnoreCase("")) {
										tv.setTextColor(Color.RED);
										CommonHelper
												.showCustomAlert(
														mContext.getApplicationContext(),
														inflater,
														titleName,
														"Please enter mobile number");
										return false;
									} else {
										tv.setTextColor(Color.BLACK);
									}

								} else if (labelid.equalsIgnoreCase("firstName")) {
									if (string.equalsIgnoreCase("")) {
										tv.setTextColor(Color.RED);
										CommonHelper
												.showCustomAlert(
														mContext.getApplicationContext(),
														inflater, titleName,
														"Please enter first name.");

										return false;
									} else {
										tv.setTextColor(Color.BLACK);
									}

								} else if (labelid.equalsIgnoreCase("lastName")) {
									if (string.equalsIgnoreCase("")) {
										tv.setTextColor(Color.RED);
										CommonHelper
												.showCustomAlert(
														mContext.getApplicationContext(),
														inflater, titleName,
														"Please enter last name.");
										return false;
									} else {
										tv.setTextColor(Color.BLACK);
									}
								} else if (labelid.equalsIgnoreCase("dateOfBirth")) {
									if (string.equalsIgnoreCase("")) {
										tv.setTextColor(Color.RED);
										CommonHelper
												.showCustomAlert(
														mContext.getApplicationContext(),
														inflater,
														titleName,
														"Please enter date of birth field");
										return false;
									} else {
										tv.setTextColor(Color.BLACK);
									}
								} else if (labelid.equalsIgnoreCase("iDNumber")) {
									if (string.equalsIgnoreCase("")) {
										tv.setTextColor(Color.RED);
										CommonHelper
												.showCustomAlert(
														mContext.getApplicationContext(),
														inflater, titleName,
														"Please enter Id number");
										return false;
									} else {
										tv.setTextColor(Color.BLACK);
									}
								}

								else if (labelid.equalsIgnoreCase("country")) {
									if (string.equalsIgnoreCase("")) {
										tv.setTextColor(Color.RED);
										CommonHelper
												.showCustomAlert(
														mContext.getApplicationContext(),
														inflater, titleName,
														"Please enter Country");
										return false;
									} else {
										tv.setTextColor(Color.BLACK);
									}
								}

							} else if (input instanceof CheckBox) {
								// An unchecked required CheckBox makes the result false but shows
								// no alert and does not stop the loop.
								CheckBox mcheckBox = (CheckBox) input;
								if (mcheckBox.isChecked()) {
									tv.setTextColor(Color.BLACK);
								} else {
									isRequiredfilled = false;
									tv.setTextColor(Color.RED);

								}
							} else if (input instanceof RadioGroup) {
								RadioGroup radioGrp = (RadioGroup) input;
								int selectedId = radioGrp
										.getCheckedRadioButtonId();
								RadioButton selectedRadioBtn = (RadioButton) radioGrp
										.findViewById(selectedId);
								if (selectedRadioBtn != null) {
									tv.setTextColor(Color.BLACK);
								}

								else {


									if (field.getLabelId().equalsIgnoreCase("gender")) {
										tv.setTextColor(Color.RED);
										CommonHelper
												.showCustomAlert(
														mContext.getApplicationContext(),
														inflater, titleName,
														"Please select gender");
										tv.setTextColor(Color.RED);
										return false;

									}

								}
							} else if (input instanceof Spinner) {
								// Position 0 counts as no selection, so the first Spinner entry
								// can never satisfy a required row.
								Spinner spinner = (Spinner) input;
								if (spinner.getSelectedItemPosition() > 0)
									tv.setTextColor(Color.BLACK);
								else {
									CommonHelper
											.showCustomAlert(
													mContext.getApplicationContext(),
													inflater, titleName,
													"Please enter Mandatory fields");
									tv.setTextColor(Color.RED);

									return false;
								}
							}
						}

					} catch (Exception e) {
					}
				}

			}

		}
		// Reaching here with false means only CheckBox rows failed, so the caller gets no alert
		// for them.
		return isRequiredfilled;
	}

}
