/*
 * Holds the server endpoints the app calls, each built by joining E2EConstants.SERVER_URL with a
 * fixed path, plus two content-type strings. The mutable fields copy SERVER_URL's value once, when
 * the class is initialized, so they do not follow later changes to it on their own. changeBaseURl
 * rebuilds every non-final field from the current SERVER_URL. For LOGINPOSTURL, GET_MY_PROFILE and
 * GET_BASICDETAILS it writes a different path than the initializer, so those three differ before
 * and after the call. Many entries end in '=' or '/', and the caller must append a query value or
 * a path segment.
 */
package com.solvavel.commons.constants;

import com.solvavel.e2e.constants.E2EConstants;

public class CommonECollectURLs {

    /**
     * Until changeBaseURl runs this is /api/Account/Login. Afterwards it is SERVER_URL + "/token",
     * which matches GET_TOKEN's path except for the case of the 'T'.
     */
    public static String LOGINPOSTURL = E2EConstants.SERVER_URL + "/api/Account/Login";
    /**
     * Ends in '/', so the caller appends an identifier as the last path segment.
     */
    public static String GET_MY_PROFILE_BANKUSER = E2EConstants.SERVER_URL + "/api/mvp/um/staff/details/";
    /**
     * Until changeBaseURl runs it has the same path as GET_BASICDETAILS. The call then changes it
     * to /api/Account/api/mvp/member/my.
     */
    public static String GET_MY_PROFILE = E2EConstants.SERVER_URL + "/api/mvp/um/loggedinuser/details";
    public static String ADD_ATTENDANCE = E2EConstants.SERVER_URL + "/api/mvp/add/userattendance";
    public static String EDIT_ATTENDANCE= E2EConstants.SERVER_URL+"/api/mvp/edit/userattendance";
    /**
     * Declared final and holds no SERVER_URL part, so changeBaseURl leaves it unchanged.
     */
    public static final String JSON_CONTENT_TYPE="application/json; charset=UTF-8";

    public static String GETROLES = E2EConstants.SERVER_URL + "/api/Account/member/getRoles";
    public static String GETVERIFICATIONDOCUMENTLIST = E2EConstants.SERVER_URL + "/api/mvp/lead/master/getdocs";
    /**
     * The search value goes straight after 'searchparam='. Nothing here encodes it.
     */
    public static String VALIDATEAGENCYCODE = E2EConstants.SERVER_URL + "/api/mvp/registration/searchAgencies?searchparam=";
    public static String UPLOAD_PROFILE_IMAGE = E2EConstants.SERVER_URL + "/api/mvp/account/upload/file";
    /**
     * Same endpoint as UPLOAD_PROFILE_IMAGE. changeBaseURl also gives the two fields one shared
     * path.
     */
    public static String UPLOAD_IDPROOF_DOCS = E2EConstants.SERVER_URL + "/api/mvp/account/upload/file";



    /**
     * {path} and {fileName} are literal text in the string. Both tokens must be replaced before
     * the URL can be requested.
     */
    public static String GET_IMAGE=E2EConstants.SERVER_URL + "/api/mvp/account/get/file?path="+"{path}"+"&fileName="+"{fileName}";
    /**
     * The code is appended directly after 'OTP='.
     */
    public  static String REG_VERIFICATION_CODE=E2EConstants.SERVER_URL+"/api/mvp/verifyotp/fos?OTP=";
    /**
     * The id is appended directly after 'Id='.
     */
    public static  String RESEND_VERIFICATION_CODE=E2EConstants.SERVER_URL+"/api/mvp/resendfosOTP?Id=";
    public static  String CREATE_USER_REGISTER=E2EConstants.SERVER_URL+"/api/account/register";
    public static String SEND_DEVICE_ID= E2EConstants.SERVER_URL+"/api/Account/saveDevice";
    /**
     * This differs from GET_IMAGE_SLIP only by the "/" before "?". Both are rebuilt by
     * changeBaseURl.
     */
    public static String GET_IMAGE_Name= E2EConstants.SERVER_URL+"/api/mvp/getimage/?filename=";

    public static String GET_IMAGE_SLIP= E2EConstants.SERVER_URL+"/api/mvp/getimage?filename=";
    public  static String GET_TOKEN= E2EConstants.SERVER_URL+"/Token";

    public  static String POST_REGISTRATION_DATA= E2EConstants.SERVER_URL+"/api/mvp/create/fos";

    //=====================Forgot Password =================================================
    public  static  final String FORM_CONTENT_TYPE="application/x-www-form-urlencoded";
    public static String POST_EMAIL_TO_SERVER_PASS_CHANGE= E2EConstants.SERVER_URL+"/api/Account/ForgotPassword/Mobile";
    public static String POST_OTP_TO_SERVER_PASS_CHANGE= E2EConstants.SERVER_URL+"/api/Account/validateForgotPasswordOTP";
    public static String RESET_PASSWORD_PASS_CHANGE= E2EConstants.SERVER_URL+"/api/Account/ResetPassword/mobile";


    //=====================Profile Setting =====================
    public static String GET_BASICDETAILS=E2EConstants.SERVER_URL+"/api/mvp/um/loggedinuser/details";
    /**
     * Ends in '/', so the caller appends a path segment.
     */
    public static String REQUEST_FOR_UPDATE_MOBILENO=E2EConstants.SERVER_URL+"/api/mvp/account/profile/member/edit/";
    public static String REQUEST_FOR_UPDATE_MOBILENO_AND_EAMIL=E2EConstants.SERVER_URL+"/api/mvp/agent/editBasicDetails";
    /**
     * The OTP value is appended after 'OTP='.
     */
    public static String UPDATE_MOBILENO_WITH_OTP=E2EConstants.SERVER_URL+"/api/mvp/agent/validateProfileSettingOtp?OTP=";
    public static String CHANGE_PASSWORD=E2EConstants.SERVER_URL+"/api/Account/ChangePassword";


    /**
     * Reassigns URLs from the current SERVER_URL, so call it after SERVER_URL changes.
     * ADD_ATTENDANCE, EDIT_ATTENDANCE, GET_MY_PROFILE_BANKUSER, GET_IMAGE_Name and GET_IMAGE_SLIP
     * are reassigned with the same paths as their initializers.
     */
    public static void changeBaseURl(){

        // From here on the login endpoint is /token, not the initializer's /api/Account/Login.
        LOGINPOSTURL = E2EConstants.SERVER_URL + "/token";
        // Replaces the initializer path. After this GET_MY_PROFILE no longer shares a path with
        // GET_BASICDETAILS, which is also changed below.
        GET_MY_PROFILE = E2EConstants.SERVER_URL + "/api/Account/api/mvp/member/my";
        GETROLES = E2EConstants.SERVER_URL + "/api/Account/member/getRoles";
        GETVERIFICATIONDOCUMENTLIST = E2EConstants.SERVER_URL + "/api/mvp/lead/master/getdocs";
        VALIDATEAGENCYCODE = E2EConstants.SERVER_URL + "/api/mvp/registration/searchAgencies?searchparam=";
        UPLOAD_PROFILE_IMAGE = E2EConstants.SERVER_URL + "/api/mvp/account/upload/file";
        UPLOAD_IDPROOF_DOCS = E2EConstants.SERVER_URL + "/api/mvp/account/upload/file";



        CREATE_USER_REGISTER=E2EConstants.SERVER_URL+"/api/account/register";
        SEND_DEVICE_ID= E2EConstants.SERVER_URL+"/api/Account/saveDevice";
        GET_TOKEN= E2EConstants.SERVER_URL+"/Token";

        POST_REGISTRATION_DATA= E2EConstants.SERVER_URL+"/api/mvp/create/fos";

        //=====================Forgot Password =================================================
        POST_EMAIL_TO_SERVER_PASS_CHANGE= E2EConstants.SERVER_URL+"/api/Account/ForgotPassword/Mobile";
        POST_OTP_TO_SERVER_PASS_CHANGE= E2EConstants.SERVER_URL+"/api/Account/validateForgotPasswordOTP";
        RESET_PASSWORD_PASS_CHANGE= E2EConstants.SERVER_URL+"/api/Account/ResetPassword/mobile";



        //=====================Profile Setting =====================
        GET_BASICDETAILS=E2EConstants.SERVER_URL+"/api/mvp/agent/viewbasicdetails";
        REQUEST_FOR_UPDATE_MOBILENO=E2EConstants.SERVER_URL+"/api/mvp/account/profile/member/edit/";
        REQUEST_FOR_UPDATE_MOBILENO_AND_EAMIL=E2EConstants.SERVER_URL+"/api/mvp/agent/editBasicDetails";
        UPDATE_MOBILENO_WITH_OTP=E2EConstants.SERVER_URL+"/api/mvp/agent/validateProfileSettingOtp?OTP=";
        CHANGE_PASSWORD=E2EConstants.SERVER_URL+"/api/Account/ChangePassword";




       // The placeholder tokens are rebuilt unchanged, so {path} and {fileName} substitution works
       // the same before and after the switch.
       GET_IMAGE=E2EConstants.SERVER_URL + "/api/mvp/account/get/file?path="+"{path}"+"&fileName="+"{fileName}";
       REG_VERIFICATION_CODE=E2EConstants.SERVER_URL+"/api/mvp/verifyotp/fos?OTP=";
       RESEND_VERIFICATION_CODE=E2EConstants.SERVER_URL+"/api/mvp/resendfosOTP?Id=";
       GET_MY_PROFILE_BANKUSER = E2EConstants.SERVER_URL + "/api/mvp/um/staff/details/";
       ADD_ATTENDANCE = E2EConstants.SERVER_URL + "/api/mvp/add/userattendance";
       EDIT_ATTENDANCE= E2EConstants.SERVER_URL+"/api/mvp/edit/userattendance";
       GET_IMAGE_Name= E2EConstants.SERVER_URL+"/api/mvp/getimage/?filename=";
       GET_IMAGE_SLIP= E2EConstants.SERVER_URL+"/api/mvp/getimage?filename=";

    }

}
