package com.solvavel.commons.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *         <p>
 *         Helper Class to validate the Employee Registration Form
 *         </p>
 * 
 */
public class RegistrationFormValidation {

	/**
	 * Local part allows letters, digits, _, - and +, in dot-separated groups. The domain must end
	 * in a letters-only label of two or more characters.
	 */
	private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
			+ "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
	/**
	 * Needs 8 to 20 characters with at least one digit, one lowercase letter, one uppercase letter
	 * and one listed symbol. matches() applies the pattern to the whole string.
	 */
	private static final String PASSWORD_PATTERN = "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])"
			+ "(?=.*[!#$%&'()*+,-./:;<=>?@^_`~{|}~]).{8,20})";
	public static final String REGISTRATION = "Registration";

	/**
	 * Validates the email id
	 * 
	 * @param emailId
	 *            - Email id are based on the following pattern
	 * @return true if it is valid else false
	 */
	public static boolean isValidEmail(String emailId) {
		// The pattern is compiled on each call. emailId must not be null.
		Pattern pattern = Pattern.compile(EMAIL_PATTERN);
		Matcher matcher = pattern.matcher(emailId);
		return matcher.matches();
	}

	/**
	 * Validates the password
	 * 
	 * @param password
	 *            - Password are based on the following pattern
	 * @return true if it is valid else false
	 */
	public static boolean isValidPassword(String password) {
		// password must not be null.
		Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
		Matcher matcher = pattern.matcher(password);
		return matcher.matches();
	}

	/**
	 * If any of the Mandatory fields are null, then mark them in red
	 * 
	 * 
	 * @param bankCode
	 *            - Bank Code
	 * @param agencyCode
	 *            - Agency Code
	 * @param stateCode
	 *            - State Code
	 * @param location
	 *            - Location
	 * @param firstName
	 *            - First Name
	 * @param lastName
	 *            - Last Name
	 * @param dob
	 *            - Date of Birth
	 * @param role
	 *            - Role
	 * @param mobileNumber
	 *            - Mobile Number
	 * @param emailId
	 *            - Email id
	 * @param password
	 *            - Password
	 * @param confirmPassword
	 *            - Confirm Password
	 */
	@SuppressWarnings("deprecation")
	public static void markMandatoryFields(Context context, String bankCode,
			TextView bankCodeValue, String agencyCode,
			TextView agencyCodeValue, String stateCode, String location,
			TextView locationValue, String firstName, TextView firstNameValue,
			String lastName, TextView lastNameValue, String dob,
			TextView dobValue, String role, TextView roleValue,
			String mobileNumber, TextView mobileNumberValue,
			String alternateNumber, String emailId, TextView emailIdValue,
			String password, TextView passwordValue, String confirmPassword,
			TextView confirmPasswordValue, File photo, List<File> savedFiles,
			TextView documentTitleValue, TextView photoValue,
			String documentType, TextView documentTypeValue) {

		// Each field turns red when its value is null or empty and black otherwise. A later call
		// clears earlier marks. stateCode and alternateNumber are never marked.
		if (bankCode == null || (bankCode != null && bankCode.equals(""))) {
			bankCodeValue.setTextColor(Color.RED);
		} else {
			bankCodeValue.setTextColor(Color.BLACK);
		}

		if (agencyCode == null
				|| (agencyCode != null && agencyCode.equals(""))) {
			agencyCodeValue.setTextColor(Color.RED);
		} else {
			agencyCodeValue.setTextColor(Color.BLACK);
		}

		if (location == null || (location != null && location.equals(""))) {
			locationValue.setTextColor(Color.RED);
		} else {
			locationValue.setTextColor(Color.BLACK);
		}

		if (firstName == null || (firstName != null && firstName.equals(""))) {
			firstNameValue.setTextColor(Color.RED);
		} else {
			firstNameValue.setTextColor(Color.BLACK);
		}

		if (lastName == null || (lastName != null && lastName.equals(""))) {
			lastNameValue.setTextColor(Color.RED);
		} else {
			lastNameValue.setTextColor(Color.BLACK);
		}

		if (dob == null || (dob != null && dob.equals(""))) {
			dobValue.setTextColor(Color.RED);
		} else {
			dobValue.setTextColor(Color.BLACK);
		}

		if (role == null || (role != null && role.equals(""))) {
			roleValue.setTextColor(Color.RED);
		} else {
			roleValue.setTextColor(Color.BLACK);
		}

		if (mobileNumber == null
				|| (mobileNumber != null && mobileNumber.equals(""))) {
			mobileNumberValue.setTextColor(Color.RED);
		} else {
			mobileNumberValue.setTextColor(Color.BLACK);
		}

		if (emailId == null || (emailId != null && emailId.equals(""))) {
			emailIdValue.setTextColor(Color.RED);
		} else {
			emailIdValue.setTextColor(Color.BLACK);
		}

		if (password == null || (password != null && password.equals(""))) {
			passwordValue.setTextColor(Color.RED);
		} else {
			passwordValue.setTextColor(Color.BLACK);
		}

		if (confirmPassword == null
				|| (confirmPassword != null && confirmPassword.equals(""))) {
			confirmPasswordValue.setTextColor(Color.RED);
		} else {
			confirmPasswordValue.setTextColor(Color.BLACK);
		}

		// The photo only needs to be present. Its size and format are not checked here.
		if (photo == null) {
			photoValue.setTextColor(Color.RED);
		} else {
			photoValue.setTextColor(Color.BLACK);
		}

		// savedFiles must not be null. An empty list marks the document title.
		if (savedFiles.size() == 0) {
			documentTitleValue.setTextColor(Color.RED);
		} else {
			documentTitleValue.setTextColor(Color.BLACK);
		}
		
		if (documentType == null || (documentType != null && documentType.isEmpty())) {
			documentTypeValue.setTextColor(Color.RED);
		} else {
			documentTypeValue.setTextColor(Color.BLACK);
		}

	}

	/**
	 * Validate the Employee Registration Form
	 * 
	 * @param context
	 *            - Context in which the validation will take place
	 * @param layoutInflater
	 *            - Layout Inflated which takes place
	 * @param bankCode
	 *            - Bank Code
	 * @param agencyCode
	 *            - Agency Code / Banking Facilitator id
	 * @param stateCode
	 *            - State Code wherein the employee operated
	 * @param location
	 *            - Location of employees
	 * @param firstName
	 *            - First Name
	 * @param lastName
	 *            - Last Name
	 * @param dob
	 *            - Date of Birth
	 * @param role
	 *            - Role of employee
	 * @param mobileNumber
	 *            - Mobile Number
	 * @param emailId
	 *            - Email Id
	 * @param password
	 *            - Password
	 * @param confirmPassword
	 *            - Confirm Password
	 * @param photo
	 *            - Employee Photo
	 * @param savedFiles - Files saved so far for the Employee
	 * @param bankCodeEditText
	 *            - Bank Code which is in Edit Text
	 * @param agencyCodeEditText
	 *            - Agency Code which is in Edit Text
	 * @param locationEditText
	 *            - Location which is in Edit Text
	 * @param firstNameEditText
	 *            - First Name which is in Edit Text
	 * @param lastNameEditText
	 *            - Last Name which is in Edit Text
	 * @param dobEditText
	 *            - Date of Birth which is in Edit Text
	 * @param mobileNumberEditText
	 *            - Mobile Number which is in Edit Text
	 * @param emailIdEditText
	 *            - Email Id which is in Edit Text
	 * @param alternateNumber 
	 * 			        -           Alternate Number
	 * @param passwordEditText
	 *            - Password which is in Edit Text
	 * @param confirmPasswordEditText
	 *            - Confirm Password which is in Edit Text
	 *  @param documentType - Type of the Document
	 *  @param documentTypeSpinner - Type of the Document from the Spinner
	 * @return true if successfully validated else false for invalid form
	 */
	public static boolean validateRegistrationForm(Context context,
			LayoutInflater layoutInflater, String bankCode, String agencyCode,
			String stateCode, String location, String lastName,
			String firstName, String dob, String role, String mobileNumber,
			String alternateNumber, String emailId, String password,
			String confirmPassword, File photo, 
			List<File> savedFiles, EditText bankCodeEditText, EditText agencyCodeEditText,EditText locationEditText, 
			EditText firstNameEditText,
			EditText lastNameEditText, EditText dobEditText,EditText mobileNumberEditText, 
			EditText emailIdEditText,EditText alternateNumberEditText,
			EditText passwordEditText, EditText confirmPasswordEditText, String documentType,
			Spinner documentTypeSpinner) {

		// This branch shows a toast and falls through to return false. It runs when bankCode is
		// null or every listed field is empty. If bankCode is empty, agencyCode, stateCode,
		// firstName, lastName, dob, mobileNumber, password and confirmPassword must not be null.
		// Here location and role are tested against null, not emptiness.
		if (bankCode == null
				|| (bankCode.equals("") && agencyCode.equals("")
						&& stateCode.equals("") && location == null
						&& firstName.equals("") && lastName.equals("")
						&& dob.equals("") && role == null
						&& mobileNumber.equals("") && password.equals("") && confirmPassword
							.equals(""))) {
			Toast.makeText(context,
					"Please enter the mandatory values marked in red",
					Toast.LENGTH_SHORT).show();
		} else {
			// From here on, checks run in form order. The first failure shows one alert, focuses
			// its field where one is passed, and returns false.
			if (bankCode.equals("")) {
				CommonHelper
						.showCustomAlert(
								context,
								layoutInflater,
								REGISTRATION,
								"Please provide the agency code given by the bank");
				CommonHelper.focusEditText(bankCodeEditText);
				return false;
			} else {
				if (agencyCode == null || (agencyCode != null && agencyCode.equals(""))) {
					CommonHelper
							.showCustomAlert(
									context,
									layoutInflater,
									REGISTRATION,
									"Please provide the agency code given by the bank");
					CommonHelper.focusEditText(agencyCodeEditText);
					return false;
				} else {
					// No field is focused for location or role, since they are chosen rather than
					// typed.
					if (location == null || (location != null && location.equals(""))) {
						CommonHelper.showCustomAlert(context, layoutInflater,
								REGISTRATION, "Please choose your location");
						return false;
					} else {
						if (firstName == null || (firstName != null && firstName.equals(""))) {
							CommonHelper
									.showCustomAlert(context, layoutInflater,
											REGISTRATION,
											"Please give your first name");
							CommonHelper.focusEditText(firstNameEditText);
							return false;
						} else {
							if (lastName == null || (lastName != null && lastName.equals(""))) {
								CommonHelper
										.showCustomAlert(context,
												layoutInflater, REGISTRATION,
												"Please give your last name");
								CommonHelper.focusEditText(lastNameEditText);
								return false;
							} else {
								if (dob == null || (dob != null && dob.equals(""))) {
									CommonHelper.showCustomAlert(context,
											layoutInflater, REGISTRATION,
											"Please give your date of birth");
									CommonHelper.focusEditText(dobEditText);
									return false;
								} else {
					
									if(role == null || (role != null && role.isEmpty())){
										CommonHelper.showCustomAlert(context,
												layoutInflater, REGISTRATION,
												"Chose your role type");
										return false;
									}
									else{
										if (mobileNumber == null || (mobileNumber != null && mobileNumber.equals(""))) {
											CommonHelper.showCustomAlert(context,
													layoutInflater, REGISTRATION,
													"Please enter mobile number");
											CommonHelper.focusEditText(mobileNumberEditText);
											return false;
										} else {
											// Only a minimum of 10 characters is enforced. Longer
											// values and non-digits pass this check.
											if(mobileNumber.length()<10){
												CommonHelper.showCustomAlert(context,
														layoutInflater, REGISTRATION,
														"Mobile number should be 10 digits only");
												CommonHelper.focusEditText(mobileNumberEditText);
												return false;
											}
											else{
												if (emailId == null || (emailId != null && emailId.equals(""))) {
													CommonHelper
															.showCustomAlert(
																	context,
																	layoutInflater,
																	REGISTRATION,
																	"Please enter your EmailId");
													CommonHelper.focusEditText(emailIdEditText);
													return false;
												} else {
													// Emptiness is checked first, so the pattern only
													// sees a non-empty emailId.
													if (RegistrationFormValidation.isValidEmail(emailId) == false) {
														CommonHelper
																.showCustomAlert(
																		context,
																		layoutInflater,
																		REGISTRATION,
																		"Please enter a valid email address");
														CommonHelper.focusEditText(emailIdEditText);
														return false;
													} else {
														if (password == null
																|| (password != null && password.equals(""))) {
															CommonHelper
																	.showCustomAlert(
																			context,
																			layoutInflater,
																			REGISTRATION,
																			"Please create your account password");
															CommonHelper.focusEditText(passwordEditText);
															return false;
														} else {
														
															// The comparison is exact and case-sensitive. It
															// runs before the pattern check.
															if (password.equals(emailId)) {
																CommonHelper
																		.showCustomAlert(
																				context,
																				layoutInflater,
																				REGISTRATION,
																				"Password should not match with User's Login Id");
																CommonHelper.focusEditText(passwordEditText);
																return false;
															} else {
																if (RegistrationFormValidation.isValidPassword(password) == false) {
																	CommonHelper
																			.showCustomAlert(
																					context,
																					layoutInflater,
																			REGISTRATION,
																					"Password should contain atleast 8 characters that includes one uppercase (A-Z), one lowercase(a-z), one numeric and one special character.");
																	CommonHelper.focusEditText(passwordEditText);
																	return false;
																} else {
																	if (confirmPassword == null
																			|| (confirmPassword != null && confirmPassword
																					.equals(""))) {
																		CommonHelper
																				.showCustomAlert(
																						context,
																						layoutInflater,
																						REGISTRATION,
																						"Please confirm your password by retyping");
																		CommonHelper.focusEditText(confirmPasswordEditText);
																		return false;
																	} else {
																		// Retyped password must match exactly, including
																		// case.
																		if (password
																				.equals(confirmPassword) == false) {
																			CommonHelper
																					.showCustomAlert(
																							context,
																							layoutInflater,
																							REGISTRATION,
																							"Password and confirm password were not same");
																			return false;
																		} else {
																			 // The photo only has to be non-null.
																			 if(photo == null){
																				CommonHelper
																						.showCustomAlert(
																								context,
																								layoutInflater,
																								REGISTRATION,
																								"Please upload the photo which should be "
																										+ "1 MB in .jpg format");
																				return false;
																			}
																			else{
																				if (savedFiles.size() == 0) {
																					CommonHelper
																							.showCustomAlert(
																									context,
																									layoutInflater,
																									REGISTRATION,
																									"Please upload your ID Proof document.");
																					return false;
																				}
																				else{
																					// alternateNumber must not be null. A non-empty
																					// value shorter than 10 characters is rejected here.
																					// The document type is then checked for every
																					// other alternateNumber.
																					if(alternateNumber.length()>0 && alternateNumber.length()<10){
																						CommonHelper.
																						showCustomAlert(context, 
																								layoutInflater, 
																								REGISTRATION, 
																								"Please enter only numeric values of 10 digit");
																						CommonHelper.focusEditText(alternateNumberEditText);
																						return false;
																					}
																					else{
																						// The first null test already ensures non-null, so
																						// only emptiness decides here.
																						if(documentType != null && (documentType != null && !documentType.isEmpty())){
																							return true;
																						}
																						else{
																							CommonHelper.
																							showCustomAlert(context, 
																									layoutInflater, 
																									REGISTRATION, 
																									"Please select document type");
																							return false;
																						}
																						
																					}
																				}
																			}
																		}
																	}

																}
															}
														}
													}
												}
											}

										}
									}
									
								}
							}
						}
					}
				}
			}
		}
		// Reached only through the toast branch, since every other path returns earlier.
		return false;
	}

}
