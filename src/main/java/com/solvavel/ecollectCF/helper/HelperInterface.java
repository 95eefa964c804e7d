/*
 * Holds the app's shared constants: user-facing validation and status messages, log prefixes,
 * field type names, JSON keys, endpoint addresses, colors, timeouts and a locale. Fields declared
 * in an interface are implicitly public static final, so other classes read them as
 * HelperInterface.NAME or inherit them by implementing the interface. The endpoint strings are
 * built once, when the interface is initialized, by joining URL with a path, and the two color
 * ints come from Color.parseColor at that same point.
 */
package com.solvavel.ecollectCF.helper;

import android.graphics.Color;

import java.util.Locale;

public interface HelperInterface {

	String BLANK_EMAIL_MSG = "Please enter Email ID";
	String BLANK_FIRST_NAME_MSG = "Please enter First name";
	String BLANK_LAST_NAME_MSG = "Please enter Last name";
	String BLANK_LOAN_AMOUNT_REQUIRED_MSG = "Please enter loan amount required";
	String BLANK_PHONE_NUMBER_MSG = "Please enter Phone number";
	String DIALOG_BOX_MSG = "Do you want to save this file?";
	String EMAIL_SHOULD_NOT_END_WITH_DOT_MSG = "Email should not end with .(dot)";
	String EMAIL_SHOULD_NOT_START_WITH_DOT_MSG = "Email should not start with .(dot)";
	String ENTER_10_DIGIT_PHONE_NUMNER_MSG = "Please enter 10 digits";
	String ENTER_VALID_EMAIL_MSG = "Please enter a valid email address";
	String LEAD_NOT_SAVED_MSG = "Lead is not saved";
	String LEAD_SAVED_AS_DRAFT_MSG = "Lead is saves as draft";
	String LEAD_SUBMITTED_SUSSECCFULLY_AND_PROCEED_TO_LEVEL_2_MSG = "Lead has been submitted successfully. Proceed to Level 2";
	String LEAD_SUBMITTED_SUSSECCFULLY_MSG = "Lead has been submitted successfully";
	String LEVEL_2_SUBMITTED_SUCCESSFULLY_MSG = "Level-2 has been submitted successfully";
	String LOAN_AMOUNT_SHOULD_NOT_START_WITH_ZERO = "Loan Amount should not start with zero";

	/**
	 * The leading and trailing spaces are part of the text, so the message shows padded.
	 */
	String MESSAGE_DISPLAYED_ON_PROGRESS_DIALOG = " Please wait , connecting to server .. ";
	String NUMBER_ENTERED_IN_ALPHABETIC_FIELD_MSG = "Please enter values which are alphabetic";
	String PLEASE_UPLOAD_PHOTO_MSG = "Please upload photo";
	String LOAN_AMOUNT_SHOULD_BE_GREATER_THEN_ZERO = "Loan amount should be greater then zero ";
	String PHONE_NUMBER_CANT_START_WITH_ZERO_MSG = "Phone number cannot start with zero";
	String PRODUCT_NOT_SELECTED_MSG = "Please select the Product name";
	String PROVIDEPASSWORD = "Please provide valid password";
	String PROVIDEUSRENAME = "Please enter your Username";
	/**
	 * Debug prefixes such as this one end in spaces so that a name appended to them stays
	 * separated, e.g. RESPONSEDEBUGMESSAGE + "login" gives "Response for  login".
	 */
	String RESPOSESTATUSDEBUGMESSAGE = "Response Status Code for  ";
	String RESPONSEDEBUGMESSAGE = "Response for  ";
	String STATICFIELDCITYOFRESIDENCY = "City Of Residency";
	String STATICFIELDDOB = "DOB";
	String STATICFIELDEMAIL = "Email ID";
	String STATICFIELDFIRSTNAME = "First Name";
	String STATICFIELDLASTNAME = "Last Name";
	String STATICFIELDLOANAMOUNTREQUIRED = "Loan Amount Required";
	String STATICFIELDPHONENUMBER = "Phone Number";
	/**
	 * Type names are mixed case ("City" and "Email" beside lowercase "date" and "list");
	 * String.equals is case-sensitive, so any comparison must use these exact spellings.
	 */
	String TYPE_BUTTON = "button";
	String TYPE_CITY = "City";
	String TYPE_DATE = "date";
	String TYPE_DATE_TIME = "datetime";
	String TYPE_EDIT = "edit";
	String TYPE_EMAIL = "Email";

	String TYPE_LIST = "list";
	String TYPE_NUMBER = "number";
	String TYPE_STRING = "string";
	String TYPE_TEXT = "text";

	String TYPE_TEXT_AREA = "textarea";
	String URL = "http://devserver.example/e2emvpservices";
	/**
	 * Each endpoint below is URL plus a path, fixed when the interface initializes, so changing
	 * URL moves all of them at once; TOKEN_URL, for example, is URL followed by "/token".
	 */
	String TOKEN_URL = URL + "/token";
	/**
	 * The two category endpoints end with a slash, unlike the profile, product and apply paths.
	 */
	String LEVEL_1_GET_FIELDS_URL = URL
			+ "/api/mvp/trading/customfieldtype/category/1/";
	String POST_ADD_LEAD_LEVEL_1_URL = URL
			+ "/api/mvp/account/profile/lead";
	String USER_INFO_URL = URL
			+ "/api/mvp/account/profile/member/my";
	String LEVEL_2_GET_FIELDS_URL = URL
			+ "/api/mvp/trading/customfieldtype/category/2/";
	String LEVEL_1_DROP_DOWN_URL = URL
			+ "/api/mvp/merchandise/product/programs";
	/**
	 * Holds only a path and query without URL, and ends at "city=" so a search term goes straight
	 * after it.
	 */
	String GET_CITIES_URL = "/api/mvp/location/cities?city=";
	String POST_ADD_LEAD_LEVEL_2_URL = URL
			+ "/api/mvp/trading/apply";

	String STARTINGPOSTDEBUGMESSGE = "Starting post for ";
	String STATUSCODEMESSAGE = "Status code for ";
	String WELCOME = "Welcome ";
	String CLIENTPROTOCOLERRORMESSAGE = "Client protocol error.";
	String CONNECTIONIMEOUTERRORMESSAGE = "Sorry, connection timeout.";
	String EXCEPTIONMESSAGE = "Interrupted error(May be server down).";
	String IOEXCEPTIONERRORMESSAGE = "I/O error(May be server down).";
	String POSTINGTOSERVERSTARTEDDEBUGMESSAGE = "Posting to server started for ";
	String POSTINGTOSERVERDEBUGMESSAGE = "Posting to server ended..";
	String UNSUPPORTEDENCODINGERRORMESSAGE = "Unsupported encoding error.";
	String GOTURLMESSAGE = "Got URL ";
	String URLPOSTINGFOR = "URL for posting ";
	String URLFOR = "URL for ";
	String TOKENFOR = "Token for ";
	String GOTTOKENMESSAGE = "Got token ";
	String RESPONSEFORLOGIN = "Response recived for login ";
	String USER = "user";
	String USERNAME = "username";
	String PASSWORD = "password";
	/**
	 * This value and ACCESS_TOKEN below are the OAuth 2.0 parameter names for a token request and
	 * its response.
	 */
	String GRANTTYPE = "grant_type";
	/**
	 * The trailing space lets a token be appended directly, so BEARER + "abc" yields "Bearer abc"
	 * for the AUTHORIZATION header.
	 */
	String BEARER = "Bearer ";
	String ACCESS_TOKEN = "access_token";
	String LOGINPREFS = "loginPrefs";

	String AUTHORIZATION = "Authorization";
	String LoginFragment = "LOGIN_ACTIVITY ";
	String LANDINGACTIVTY = "LANDING_ACTIVITY ";
	String JSONOBJSTRING = "jsonobj str ";
	String JSONEXCEPTION = "JSON Exception  ";
	String GETTINGFROMSERVERMESSAGE = "Getting from server End for ";
	String GOTPASSWORDFOR = "got password for ";
	String GOTUSERNAMEFOR = "got username for ";
	/**
	 * Color.parseColor turns "#RRGGBB" into an ARGB int with full alpha, so ERRORCOLOR is
	 * 0xFFFF0000 and BLACKCOLOR is 0xFF000000.
	 */
	int ERRORCOLOR = Color.parseColor("#FF0000");
	int BLACKCOLOR = Color.parseColor("#000000");
	String CONNECTIONERROR = "Connection Error";
	String POSTADDLEADLEVEL1 = "POST_ADD_LEAD_LEVEL_1";
	String SERVERERROR = " Server Error  ";
	String GETFROMSERVERDEBUGMESSAGE = " ( get from server ) ";
	String RESPONSESTATUSCODEDEBUGMESSAGE = "Response Status Code for  ";
	String RESPONSEFORMESSGE = "Response for  ";
	String GOTFROMPOSTDEBUGMESSAGE = " got post for ";
	String ERRORMESSAGEFORJSON = "while getting Json value for ";
	String TASKCOMPLETERESULT = " on task complete result - ";
	String ERRORFETCHINGUSER = "Error while fetching user info on ";
	String SERVERRESPONSEMESSAGE = "Getting from server started for ";

	String LOGGEDINMESSAGE = " has logged in. With the token received ";

	String LEVEL2PROFILEID = "level 2 Profile id  ";
	String LEVEL2POSTEND = "level 2 post end ";
	String LEVEL2RESPONSE = "level 2 response ";
	String LEVEL2STATUSCODE = "level 2 status code ";
	String LEVEL2TOKEN = "level 2 Token ";
	String LEVEL2URL = "level 2 URL ";

	/**
	 * JSONObject keys are case-sensitive, so a payload field is matched only with these exact
	 * spellings, such as "primaryEMail" with its capital M.
	 */
	String PROFILEID = "profileId";
	String PROFILECUSTOMFIELDSELECTIONID = "profileCustomFieldSelectionId";
	String PROFILECUSTOMFIELDIDTYPE = "profileCustomFieldTypeId";
	String PROFILEIDENTIFICATION = "profileIdentifications";
	String PROFILEIMAGE = "profileImage";
	String PROFILEBANKDETAILS = "profileBankDetails";
	String ERRORS = "Errors";
	String SOCKETTIMEOUTERRORMESSAGE = "Sorry, socket timeout.";
	String OBSERVATION = "observation";
	String SECONDARYCONTACTNUMBER = "secondaryContactNumber";

	String ADDRESS = "address";
	String LOCATIONID = "locationId";
	String PRIMARYMOBILENUMBER = "primaryMobileNumber";
	String PRIMARYEMAIL = "primaryEMail";
	String FIRSTNAME = "firstName";
	String MIDDLENAME = "middleName";
	String LASTNAME = "lastName";

	String DOB = "dateOfBirth";
	String ERRORDESC = "error_description";
	String DEBUGPOSTINGMESSAGE = "Posting to server ended..";
	/**
	 * TIMEOUT is 10000 and TIMEOUT_SOCKET is 60000, so the socket allowance is six times the
	 * other.
	 */
	int TIMEOUT = 10000;
	int TIMEOUT_SOCKET = 60000;
	/**
	 * One shared locale; code that formats with it gets UK conventions, such as day before month
	 * in dates.
	 */
	Locale USED_LOCALE = Locale.UK;
}
