/*
 * Gathers the app's shared constants in one interface: server endpoints built on a single base
 * address, JSON and form field keys, user-facing validation and error text, log message fragments,
 * field type tags, colours, a locale and timeouts. Interface fields are implicitly public, static
 * and final, so there is no instance state and any class can read them. String and int values set
 * from constant expressions are inlined into the classes that use them. After changing one,
 * rebuild every dependent class.
 */
package com.solvavel.e2e.helper;

import android.graphics.Color;

import java.util.Locale;

/**
 * This interface is useful to contain global common variables
 * 
 */
public interface HelperInterface {

	// API URL's
	public String URL = "http://backend.example/e2emvpservices";
	/**
	 * Each endpoint is the base URL plus a path, joined when the interface is compiled. Editing
	 * URL therefore moves all of these endpoints together.
	 */
	public String TOKEN_URL = URL + "/token";
	public String USER_INFO_URL = URL + "/api/mvp/account/profile/member/my";
	public String LEVEL_1_DROP_DOWN_URL = URL + "/api/mvp/merchandise/product/programs";
	/**
	 * Both category paths end with a slash, so whatever a caller appends becomes a new path
	 * segment after the category number.
	 */
	public String LEVEL_1_GET_FIELDS_URL = URL + "/api/mvp/trading/customfieldtype/category/1/";
	public String LEVEL_2_GET_FIELDS_URL = URL + "/api/mvp/trading/customfieldtype/category/2/";
	public String POST_ADD_LEAD_LEVEL_1_URL = URL + "/api/mvp/account/profile/lead";
	public String POST_ADD_LEAD_LEVEL_2_URL = URL + "/api/mvp/trading/apply";
	/**
	 * Unlike the endpoints above, this value is not prefixed with URL. It ends with the open query
	 * parameter "city=", so a caller must add the base in front and the search text at the end.
	 */
	public String GET_CITIES_URL = "/api/mvp/location/cities?city=";

	// For error message
	public String ERRORMESSAGEFORJSON = "while getting Json value for ";
	/**
	 * The leading and trailing spaces in this value and in similar fragments below are part of the
	 * text. They space out the message when it is joined with other words.
	 */
	public String GETFROMSERVERDEBUGMESSAGE = " ( get from server ) ";
	public String SERVERERROR = " Server Error  ";
	public String ERRORS = "Errors";
	public String FIRSTNAME = "firstName";
	public String MIDDLENAME = "middleName";
	public String LASTNAME = "lastName";
	public String DOB = "dateOfBirth";
	public String PRIMARYEMAIL = "primaryEMail";
	public String ADDRESS = "address";
	public String PRIMARYMOBILENUMBER = "primaryMobileNumber";
	public String SECONDARYCONTACTNUMBER = "secondaryContactNumber";
	public String PROFILEIDENTIFICATION = "profileIdentifications";
	public String PROFILECUSTOMFIELDSELECTIONID = "profileCustomFieldSelectionId";
	public String PROFILECUSTOMFIELDIDTYPE = "profileCustomFieldTypeId";
	public String PROFILEBANKDETAILS = "profileBankDetails";
	public String PROFILEIMAGE = "profileImage";
	public String PROFILEID = "profileId";
	public String LOGINPREFS = "loginPrefs";
	public String USERNAME = "username";
	public String PASSWORD = "password";
	public String LOCATIONID = "locationId";
	public String USER = "user";
	/**
	 * These keys match the OAuth 2.0 token request and response field names, so their spelling
	 * must stay exact.
	 */
	public String GRANTTYPE = "grant_type";
	public String ACCESS_TOKEN = "access_token";
	public String ERRORDESC = "error_description";
	public String AUTHORIZATION = "Authorization";
	/**
	 * The trailing space lets BEARER + token form the Authorization header value directly.
	 */
	public String BEARER = "Bearer ";

	// Validation messages
	public String BLANK_FIRST_NAME_MSG = "Please enter First name";
	public String BLANK_LAST_NAME_MSG = "Please enter Last name";
	public String BLANK_LOAN_AMOUNT_REQUIRED_MSG = "Please enter loan amount required";
	public String BLANK_EMAIL_MSG = "Please enter Email ID";
	public String BLANK_PHONE_NUMBER_MSG = "Please enter Phone number";
	public String LOAN_AMOUNT_SHOULD_NOT_START_WITH_ZERO = "Loan Amount should not start with zero";
	public String LOAN_AMOUNT_SHOULD_BE_GREATER_THEN_ZERO = "Loan amount should be greater then zero ";
	public String EMAIL_SHOULD_NOT_START_WITH_DOT_MSG = "Email should not start with .(dot)";
	public String EMAIL_SHOULD_NOT_END_WITH_DOT_MSG = "Email should not end with .(dot)";
	public String PHONE_NUMBER_CANT_START_WITH_ZERO_MSG = "Phone number cannot start with zero";
	public String LEAD_SUBMITTED_SUSSECCFULLY_MSG = "Lead has been submitted successfully";
	public String LEAD_SUBMITTED_SUSSECCFULLY_AND_PROCEED_TO_LEVEL_2_MSG = "Lead has been submitted successfully. Proceed to Level 2";
	public String LEAD_SAVED_AS_DRAFT_MSG = "Lead is saves as draft";
	public String LEAD_NOT_SAVED_MSG = "Lead is not saved";
	public String LEVEL2RESPONSE = "level 2 response ";
	public String EXCEPTIONMESSAGE = "Interrupted error(May be server down).";
	public String CLIENTPROTOCOLERRORMESSAGE = "Client protocol error.";
	public String CONNECTIONIMEOUTERRORMESSAGE = "Sorry, connection timeout.";
	public String SOCKETTIMEOUTERRORMESSAGE = "Sorry, socket timeout.";
	public String UNSUPPORTEDENCODINGERRORMESSAGE = "Unsupported encoding error.";
	public String IOEXCEPTIONERRORMESSAGE = "I/O error(May be server down).";
	public String CONNECTIONERROR = "Connection Error";
	public String ERRORFETCHINGUSER= "Error while fetching user info on ";
	public String WELCOME = "Welcome ";
	/**
	 * These hold Android colour ints, not strings. Without an explicit modifier they are still
	 * public, static and final, like every interface field.
	 */
	int ERRORCOLOR = Color.RED;
	int BLACKCOLOR = Color.BLACK;
	public String PRODUCT_NOT_SELECTED_MSG = "Please select the Product name";
	public String ENTER_10_DIGIT_PHONE_NUMNER_MSG = "Please enter 10 digits";
	public String NUMBER_ENTERED_IN_ALPHABETIC_FIELD_MSG = "Please enter values which are alphabetic";
	public String LEVEL_2_SUBMITTED_SUCCESSFULLY_MSG = "Level-2 has been submitted successfully";
	public String ENTER_VALID_EMAIL_MSG = "Please enter a valid email address";

	// Static field
	public String STATICFIELDFIRSTNAME = "First Name";
	public String STATICFIELDLASTNAME = "Last Name";
	public String STATICFIELDLOANAMOUNTREQUIRED = "Loan Amount Required";
	public String STATICFIELDDOB = "DOB";
	public String STATICFIELDEMAIL = "Email ID";
	public String STATICFIELDPHONENUMBER = "Phone Number";
	public String STATICFIELDCITYOFRESIDENCY = "City Of Residency";
	public String OBSERVATION = "observation";
	public String PLEASE_UPLOAD_PHOTO_MSG = "Please upload photo";
	
	/**
	 * A Locale object is not a constant expression, so unlike the strings it is read at run time
	 * rather than inlined. This is a fixed locale, not the device default.
	 */
	public Locale USED_LOCALE = Locale.UK;
	
	
	

	// Types
	public String TYPE_BUTTON = "button";
	/**
	 * These type tags are compared as plain strings. TYPE_CITY and TYPE_EMAIL are capitalised
	 * while the others are lower case, so any comparison that is case-sensitive must use the exact
	 * spelling.
	 */
	public String TYPE_TEXT = "text";
	public String TYPE_DATE = "date";
	public String TYPE_DATE_TIME = "datetime";
	public String TYPE_EDIT = "edit";
	public String TYPE_STRING = "string";
	public String TYPE_NUMBER = "number";
	public String TYPE_CITY = "City";
	public String TYPE_EMAIL = "Email";
	public String TYPE_TEXT_AREA = "textarea";
	public String TYPE_LIST = "list";
	public String STATUSCODEMESSAGE = "Status code for ";
	public String POSTINGTOSERVERSTARTEDDEBUGMESSAGE = "Posting to server started for ";
	public String POSTINGTOSERVERDEBUGMESSAGE = "Posting to server ended..";
	public String GETTINGFROMSERVERMESSAGE = "Getting from server End for ";
	public String SERVERRESPONSEMESSAGE = "Getting from server started for ";
	public String TOKENFOR = "Token for ";
	public String TASKCOMPLETERESULT = " on task complete result - ";
	public String LEVEL2POSTEND = "level 2 post end ";
	public String LEVEL2STATUSCODE = "level 2 status code ";
	public String LEVEL2PROFILEID = "level 2 Profile id  ";
	public String LEVEL2TOKEN = "level 2 Token ";
	public String LEVEL2URL = "level 2 URL ";
	public String RESPOSESTATUSDEBUGMESSAGE = "Response Status Code for  ";
	public String POSTADDLEADLEVEL1 = "POST_ADD_LEAD_LEVEL_1";
	/**
	 * Holds the same text as RESPOSESTATUSDEBUGMESSAGE, so the two render identically in any
	 * message.
	 */
	public String RESPONSESTATUSCODEDEBUGMESSAGE = "Response Status Code for  ";
	public String STARTINGPOSTDEBUGMESSGE = "Starting post for ";
	/**
	 * Holds the same text as POSTINGTOSERVERDEBUGMESSAGE.
	 */
	public String DEBUGPOSTINGMESSAGE = "Posting to server ended..";
	public String RESPONSEDEBUGMESSAGE = "Response for  ";
	public String GOTFROMPOSTDEBUGMESSAGE = " got post for ";
	public String RESPONSEFORLOGIN = "Response recived for login ";
	public String JSONOBJSTRING = "jsonobj str ";
	/**
	 * Despite its mixed-case name, this is a plain string constant like the others, used as a text
	 * label.
	 */
	public String LoginFragment = "LOGIN_ACTIVITY ";
	public String LANDINGACTIVTY = "LANDING_ACTIVITY ";
	public String JSONEXCEPTION = "JSON Exception  ";
	public String LOGGEDINMESSAGE = " has logged in. With the token received ";
	/**
	 * TIMEOUT_SOCKET is six times the value of TIMEOUT. Both are int constants that are inlined
	 * into callers like the strings.
	 */
	public int TIMEOUT_SOCKET = 60000;
	public String RESPONSEFORMESSGE = "Response for  ";
	public String URLFOR = "URL for ";
	public String GOTURLMESSAGE = "Got URL ";
	public String GOTTOKENMESSAGE = "Got token ";
	public String GOTUSERNAMEFOR = "got username for ";
	public String GOTPASSWORDFOR = "got password for ";
	public String URLPOSTINGFOR = "URL for posting ";
	public String MESSAGE_DISPLAYED_ON_PROGRESS_DIALOG = " Please wait , connecting to server .. ";
	/**
	 * Dialog prompt text. As with the other messages, it is English literal text rather than a
	 * localised resource.
	 */
	public String DIALOG_BOX_MSG = "Do you want to save this file?";
	public String PROVIDEUSRENAME = "Please enter your username";
	public String PROVIDEPASSWORD = "Please provide valid password";
	/**
	 * A separate timeout value from TIMEOUT_SOCKET, so changing one leaves the other unchanged.
	 */
	public int TIMEOUT = 10000;

}
