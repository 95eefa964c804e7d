/*
 * Builds and starts one HTTP request task per server endpoint, then returns that task to the
 * caller. Each static method picks an endpoint constant, a content type, an optional Bearer
 * authorization value and an optional body. It passes them to execute on a new GetFromServer,
 * PostToServer, PutToServer, GetImageFromServer or GetPdfFromServer. Most methods take a nullable
 * Fragment: when it is null the task is constructed with the Context, otherwise with the Fragment.
 * Tokens come either from a caller argument prefixed with "Bearer " or from the shared static
 * HomeFragment.agentObj, so the latter methods depend on that field being set before they run.
 */
package com.solvavel.commons.connection;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.DashboardFragment;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.ecollectCF.constants.EcollectConstants;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Holds only static methods and keeps no state of its own; each returned object is the same task
 * that execute was called on.
 */
public class ServerAPIWrapper {

    public static GetFromServer getRoles(Context context) {

        GetFromServer getRoles = new GetFromServer(context);
        // Passes three arguments: the URL, the JSON content type and null, with no authorization
        // value; getVerificationDocumentList passes a fourth null for the same task type.
        getRoles.execute(CommonECollectURLs.GETROLES,"application/json; charset=UTF-8",null);
        return getRoles;
    }

    /**
     * Unlike most methods here, this one tests for a non-null fragment first; both branches send
     * the same request and differ only in which object the task is built with.
     */
    public static GetFromServer getVerificationDocumentList(Context context, Fragment fragment) {
        if(fragment != null){
            GetFromServer getVerificationDocumentList = new GetFromServer(fragment);
            getVerificationDocumentList.execute(CommonECollectURLs.GETVERIFICATIONDOCUMENTLIST,"application/json; charset=UTF-8",null,null);
            return getVerificationDocumentList;
        }
        GetFromServer getVerificationDocumentList = new GetFromServer(context);
        getVerificationDocumentList.execute(CommonECollectURLs.GETVERIFICATIONDOCUMENTLIST,"application/json; charset=UTF-8",null,null);
        return getVerificationDocumentList;
    }

    public static PostToServer submitRegistrationData(Context context, String postString, String paramsType) {
        PostToServer submitUserData = new PostToServer(context);
        // postString goes in the third position, where most POST helpers put the header value, and
        // paramsType goes fourth, where they put the body; PostToServer receives them in exactly
        // this order.
        submitUserData.execute(CommonECollectURLs.POST_REGISTRATION_DATA,"application/json; charset=UTF-8",postString,paramsType);
        return submitUserData;
    }

    public static GetFromServer validateAgencyCode(Context context, String pathparam) {
        GetFromServer getAgencyCodeDetails = new GetFromServer(context);
        // pathparam is appended to the endpoint as is, with no separator or encoding, so "AG01"
        // yields VALIDATEAGENCYCODE immediately followed by AG01; the nulls mean no content type
        // or header value is supplied.
        getAgencyCodeDetails.execute(CommonECollectURLs.VALIDATEAGENCYCODE+pathparam,null,null);
        return getAgencyCodeDetails;
    }

    /**
     * The files travel through the constructor rather than through execute; the content type is
     * left null and s is passed in the third position.
     */
    public static PostToServer uploadIdProofs(Context context, String s, List<File> files){
        PostToServer postIdProofToServer = new PostToServer(context, files);
        postIdProofToServer.execute(CommonECollectURLs.UPLOAD_IDPROOF_DOCS,null,s,null);
        return postIdProofToServer;
    }

    /**
     * Same shape as uploadIdProofs; only the endpoint constant differs.
     */
    public static PostToServer uploadProfileImage(Context context, String s, List<File> files){
        PostToServer postProfileImageToServer = new PostToServer(context, files);
        postProfileImageToServer.execute(CommonECollectURLs.UPLOAD_PROFILE_IMAGE,null,s,null);
        return postProfileImageToServer;
    }

    public static PostToServer authenticateVersion(Context context, String postString, String token, Fragment fragment) {
        // The caller's raw token is joined after "Bearer " through HelperUtils.concatTwoStrings,
        // and the result replaces the parameter before either branch uses it.
        token = HelperUtils.concatTwoStrings("Bearer ",token);
        if (fragment == null) {
            PostToServer authenticateVersion = new PostToServer(context);
            authenticateVersion.execute(EcollectConstants.VERSION_CHECK_API, "application/json; charset=UTF-8", token, postString);
            return authenticateVersion;
        } else{
            PostToServer authenticateVersion = new PostToServer(fragment);
            authenticateVersion.execute(EcollectConstants.VERSION_CHECK_API, "application/json; charset=UTF-8", token, postString);
            return authenticateVersion;
        }
    }

    public static PostToServer authenticateUser(Context context, String postString, Fragment fragment) {
        // The content type depends on the branch: JSON when no fragment is given, form-urlencoded
        // when one is. The same postString body is sent either way, so the body format the server
        // sees depends on which path the caller takes.
        if(fragment == null){
            PostToServer authenticateUser = new PostToServer(context);
            authenticateUser.execute(CommonECollectURLs.LOGINPOSTURL, "application/json; charset=UTF-8",null, postString);
            return authenticateUser;
        }else{
            PostToServer authenticateUser = new PostToServer(fragment);
            authenticateUser.execute(CommonECollectURLs.LOGINPOSTURL, "application/x-www-form-urlencoded", null, postString);
            return authenticateUser;
        }
    }

    public static PostToServer FCMTokenToServer(Fragment fragment, String postString, Context context, String token) {

        // Prefixes the caller's token with "Bearer ", then posts postString as JSON to the FCM
        // broadcast-device endpoint, choosing the constructor by whether fragment is null.
        token = HelperUtils.concatTwoStrings("Bearer ",token);
        if (fragment == null) {

            PostToServer postFCMTokenToServer = new PostToServer(context);
            postFCMTokenToServer.execute(EcollectConstants.POST_FCM_TOKEN_BROADCASTDEVICE,"application/json; charset=UTF-8",token,postString);
            return postFCMTokenToServer;
        }
        else{
            PostToServer postFCMTokenToServer = new PostToServer(fragment);
            postFCMTokenToServer.execute(EcollectConstants.POST_FCM_TOKEN_BROADCASTDEVICE,"application/json; charset=UTF-8",token,postString);
            return postFCMTokenToServer;
        }
    }

    public static GetImageFromServer getImageByName(Context context, String imageName, String token) {
        // The token parameter is overwritten here with a value built from HomeFragment.agentObj,
        // so the header always reflects that shared field. imageName is both appended to the URL
        // and passed third to the task.
        token = HelperUtils.appendAccessToken(HomeFragment.agentObj,new StringBuilder("Bearer "));
        GetImageFromServer getImageFromServer = new GetImageFromServer(context);
        getImageFromServer.execute(CommonECollectURLs.GET_IMAGE_Name+imageName,token,imageName);
        return getImageFromServer;
    }
    /**
     * Fragment variant of the method above, with the same URL, header and arguments.
     */
    public static GetImageFromServer getImageByName(String imageName, Fragment fragment) {
        String token = HelperUtils.appendAccessToken(HomeFragment.agentObj,new StringBuilder("Bearer "));
        GetImageFromServer getImageFromServer = new GetImageFromServer(fragment);
        getImageFromServer.execute(CommonECollectURLs.GET_IMAGE_Name+imageName,token,imageName);
        return getImageFromServer;
    }

    public static GetImageFromServer getImage(Context context, String imagename, String path, Fragment fragment) {
        // The header comes from HomeFragment.agentObj, so this method depends on that field rather
        // than on any argument for authorization.
        String token = HelperUtils.appendAccessToken(HomeFragment.agentObj,new StringBuilder("Bearer "));
        if(fragment == null) {
            GetImageFromServer getImageFromServer = new GetImageFromServer(context);
            // String.replace substitutes every occurrence of each placeholder in GET_IMAGE. A null
            // imagename or path makes replace throw NullPointerException after the task is
            // constructed but before execute is called.
            getImageFromServer.execute(CommonECollectURLs.GET_IMAGE.replace("{fileName}", imagename).replace("{path}", path), token, imagename);
            return getImageFromServer;
        }
        GetImageFromServer getImageFromServer = new GetImageFromServer(fragment);
        getImageFromServer.execute(CommonECollectURLs.GET_IMAGE.replace("{fileName}", imagename).replace("{path}", path), token, imagename);
        return getImageFromServer;
    }

    public static GetPdfFromServer getPDF(Context context, String imagename, String path, Fragment fragment) {
        // Uses the same GET_IMAGE template, header and arguments as getImage; only the task type,
        // GetPdfFromServer, differs.
        String token = HelperUtils.appendAccessToken(HomeFragment.agentObj,new StringBuilder("Bearer "));
        if(fragment == null) {
            GetPdfFromServer getPdfFromServer = new GetPdfFromServer(context);
            getPdfFromServer.execute(CommonECollectURLs.GET_IMAGE.replace("{fileName}", imagename).replace("{path}", path), token, imagename);
            return getPdfFromServer;
        }
        GetPdfFromServer getPdfFromServer = new GetPdfFromServer(fragment);
        getPdfFromServer.execute(CommonECollectURLs.GET_IMAGE.replace("{fileName}", imagename).replace("{path}", path), token, imagename);
        return getPdfFromServer;
    }

    public static GetFromServer getProfileNameAndRole(Context context) {
        String tokenString = HelperUtils.appendAccessToken(HomeFragment.agentObj,new StringBuilder("Bearer "));
        GetFromServer getImageFromServer = new GetFromServer(context);
        // Sends two arguments, URL and header, with no content type; getBasicDetails issues the
        // identical request.
        getImageFromServer.execute(CommonECollectURLs.GET_BASICDETAILS, tokenString);
        return getImageFromServer;
    }
    /**
     * Same request as the one-argument overload, routed through the fragment when one is given.
     */
    public static GetFromServer getProfileNameAndRole(Context context, Fragment fragment) {
        String tokenString = HelperUtils.appendAccessToken(HomeFragment.agentObj,new StringBuilder("Bearer "));
        if (fragment == null) {
            GetFromServer getImageFromServer = new GetFromServer(context);
            getImageFromServer.execute(CommonECollectURLs.GET_BASICDETAILS, tokenString);
            return getImageFromServer;
        }
        GetFromServer getImageFromServer = new GetFromServer(fragment);
        getImageFromServer.execute(CommonECollectURLs.GET_BASICDETAILS, tokenString);
        return getImageFromServer;
    }

    public static PutToServer updateMobileAndEmailId(Context context, String postString, Fragment fragment) {
        // Sends the JSON body through PutToServer with the header derived from
        // HomeFragment.agentObj, in both branches.
        String tokenString = HelperUtils.appendAccessToken(HomeFragment.agentObj,new StringBuilder("Bearer "));
        if (fragment == null) {
            PutToServer getImageFromServer = new PutToServer(context);
            getImageFromServer.execute(CommonECollectURLs.REQUEST_FOR_UPDATE_MOBILENO_AND_EAMIL,"application/json; charset=UTF-8", tokenString, postString);
            return getImageFromServer;
        }
        PutToServer getImageFromServer = new PutToServer(fragment);
        getImageFromServer.execute(CommonECollectURLs.REQUEST_FOR_UPDATE_MOBILENO_AND_EAMIL,"application/json; charset=UTF-8", tokenString, postString);
        return getImageFromServer;
    }

    public static PostToServer updateMobileNo(Context context, String confirmMobileNo, String otp) {
        String token = HelperUtils.appendAccessToken(HomeFragment.agentObj,new StringBuilder("Bearer "));
        PostToServer PostToServer = new PostToServer(context);
        // The path is endpoint + confirmMobileNo + "/" + otp, so "5550001111" and "4821" give
        // UPDATE_MOBILENO_WITH_OTP followed by 5550001111/4821. No body or content type is sent.
        PostToServer.execute(CommonECollectURLs.UPDATE_MOBILENO_WITH_OTP+confirmMobileNo+"/"+otp, null, token, null);
        return PostToServer;
    }

    public static PostToServer postVerificationCodeToServer(Context context, String postString, String param) {
        PostToServer postVerificationCodeToServer = new PostToServer(context);
        // Plain concatenation builds a query tail: postString "4821" and param "5550001111" yield
        // REG_VERIFICATION_CODE + "4821&mobilenumber=5550001111". Nothing is URL-encoded, so
        // characters such as & or spaces reach the URL unchanged; the other three arguments are
        // null.
        postVerificationCodeToServer.execute(CommonECollectURLs.REG_VERIFICATION_CODE+postString+"&mobilenumber="+param,null,null,null);
        return postVerificationCodeToServer;
    }

    public static PostToServer requestForUpdateMobileNo(Context context, String postString, Fragment fragment){
        // postString is appended to the endpoint path and no body is sent; with a null fragment
        // this makes the same request as sendOPT.
        String token = HelperUtils.appendAccessToken(HomeFragment.agentObj,new StringBuilder("Bearer "));
        if(fragment == null) {
            PostToServer postVerificationCodeToServer = new PostToServer(context);
            postVerificationCodeToServer.execute(CommonECollectURLs.REQUEST_FOR_UPDATE_MOBILENO + postString, null, token, null);
            return postVerificationCodeToServer;
        }
        PostToServer postVerificationCodeToServer = new PostToServer(fragment);
        postVerificationCodeToServer.execute(CommonECollectURLs.REQUEST_FOR_UPDATE_MOBILENO + postString, null, token, null);
        return postVerificationCodeToServer;
    }

    public static PostToServer postToResendVerificationCode(Context context, String postString){
        PostToServer postToResendVerificationCode = new PostToServer(context);
        // postString goes into the URL, not the body; the JSON content type is still set although
        // the body argument is null.
        postToResendVerificationCode.execute(CommonECollectURLs.RESEND_VERIFICATION_CODE+postString, "application/json; charset=UTF-8", null, null);
        return postToResendVerificationCode;
    }

    public static PostToServer createUserLogin(Context context, String postString){
        PostToServer createUserLogin = new PostToServer(context);
        // Posts postString as JSON with no header value; getTokenForCreatedUser passes exactly the
        // same endpoint and arguments.
        createUserLogin.execute(CommonECollectURLs.CREATE_USER_REGISTER, "application/json; charset=UTF-8", null, postString);
        return createUserLogin;
    }

    public static PostToServer getTokenForCreatedUser(Context context, String postString){
        PostToServer postToResendVerificationCode = new PostToServer(context);
        postToResendVerificationCode.execute(CommonECollectURLs.CREATE_USER_REGISTER, "application/json; charset=UTF-8", null, postString);
        return postToResendVerificationCode;
    }

    public static PostToServer sendEmailToServer(Context context, String postString, Fragment fragment){
        // No authorization value is sent; the fragment only selects the constructor.
        if(fragment == null) {
            PostToServer postToResendVerificationCode = new PostToServer(context);
            postToResendVerificationCode.execute(CommonECollectURLs.POST_EMAIL_TO_SERVER_PASS_CHANGE, "application/json; charset=UTF-8", null, postString);
            return postToResendVerificationCode;
        }
        PostToServer postToResendVerificationCode = new PostToServer(fragment);
        postToResendVerificationCode.execute(CommonECollectURLs.POST_EMAIL_TO_SERVER_PASS_CHANGE, "application/json; charset=UTF-8", null, postString);
        return postToResendVerificationCode;
    }

    public static PostToServer sendOTPToServer(Context context, String postString){
        PostToServer postToResendVerificationCode = new PostToServer(context);
        // All the data travels in the URL, and every other argument is null.
        postToResendVerificationCode.execute(CommonECollectURLs.POST_OTP_TO_SERVER_PASS_CHANGE+postString, null, null, null);
        return postToResendVerificationCode;
    }

    public static PostToServer sendResetPassword(Context context, String postString){
        PostToServer postToResendVerificationCode = new PostToServer(context);
        // Posts postString as JSON to RESET_PASSWORD_PASS_CHANGE without a token.
        postToResendVerificationCode.execute(CommonECollectURLs.RESET_PASSWORD_PASS_CHANGE, "application/json; charset=UTF-8", null, postString);
        return postToResendVerificationCode;
    }

    public static PostToServer sendDeviceId(Context context, String postString, Fragment fragment){
        // Tests fragment != null first; either way postString is posted as JSON with no token.
        if (fragment != null){
            PostToServer postToResendVerificationCode = new PostToServer(fragment);
            postToResendVerificationCode.execute(CommonECollectURLs.SEND_DEVICE_ID, "application/json; charset=UTF-8", null, postString);
            return postToResendVerificationCode;
        }
        PostToServer postToResendVerificationCode = new PostToServer(context);
        postToResendVerificationCode.execute(CommonECollectURLs.SEND_DEVICE_ID, "application/json; charset=UTF-8", null, postString);
        return postToResendVerificationCode;
    }


    public static PostToServer getOTPToUpdateBasicDetails(Context context, String prevMobileNo, String id, String mobileNo, String emailId) {
        String tokenString = HelperUtils.appendAccessToken(HomeFragment.agentObj,new StringBuilder("Bearer "));
        PostToServer postVerificationCodeToServer = new PostToServer(context);
        postVerificationCodeToServer.execute(CommonECollectURLs.UPDATE_MOBILENO_WITH_OTP+prevMobileNo+"&id="+id+"&mobile="+mobileNo+"&email="+emailId,null,tokenString,null);
        return postVerificationCodeToServer;
    }

    public static PostToServer sendOPT(Context context, String mobile_no) {
        String token = HelperUtils.appendAccessToken(HomeFragment.agentObj,new StringBuilder("Bearer "));
        PostToServer postVerificationCodeToServer = new PostToServer(context);
        // Makes the same request as requestForUpdateMobileNo without a fragment.
        postVerificationCodeToServer.execute(CommonECollectURLs.REQUEST_FOR_UPDATE_MOBILENO + mobile_no, null, token, null);
        return postVerificationCodeToServer;
    }

    public static GetFromServer getBasicDetails(Context context) {
        String tokenString = HelperUtils.appendAccessToken(HomeFragment.agentObj,new StringBuilder("Bearer "));
        GetFromServer getBasicDetails = new GetFromServer(context);
        // Same request as getProfileNameAndRole(Context).
        getBasicDetails.execute(CommonECollectURLs.GET_BASICDETAILS,tokenString);
        return getBasicDetails;
    }

    public static PostToServer sendUserLatLong(Context context, String postString, Fragment fragment) {

        // The location body is sent form-urlencoded and without any authorization value, in both
        // branches.
        if(fragment == null){
            PostToServer userLatLong = new PostToServer(context);
            userLatLong.execute(E2EConstants.SEND_USER_LOCATIONS, "application/x-www-form-urlencoded", null, postString);
            return userLatLong;
        }else{
            PostToServer userLatLong = new PostToServer(fragment);
            userLatLong.execute(E2EConstants.SEND_USER_LOCATIONS, "application/x-www-form-urlencoded", null, postString);
            return userLatLong;
        }
    }

    public static PostToServer sendLoginGeoLoAttendence(Context context, String postString, String token, Fragment fragment) {

        // Posts to LOGIN_ATTENDENCE_GEO_LOCATION with the caller's token prefixed by "Bearer ";
        // sendLoginGeoLogoutAttendence differs only in using the logout endpoint.
        token = HelperUtils.concatTwoStrings("Bearer ",token);
        if (fragment == null) {

            PostToServer postFCMTokenToServer = new PostToServer(context);
            postFCMTokenToServer.execute(E2EConstants.LOGIN_ATTENDENCE_GEO_LOCATION,"application/json; charset=UTF-8",token,postString);
            return postFCMTokenToServer;
        }
        else{
            PostToServer postFCMTokenToServer = new PostToServer(fragment);
            postFCMTokenToServer.execute(E2EConstants.LOGIN_ATTENDENCE_GEO_LOCATION,"application/json; charset=UTF-8",token,postString);
            return postFCMTokenToServer;
        }
    }

    public static PostToServer sendLoginGeoLogoutAttendence(Context context, String postString, String token, Fragment fragment) {

        token = HelperUtils.concatTwoStrings("Bearer ",token);
        if (fragment == null) {

            PostToServer postFCMTokenToServer = new PostToServer(context);
            postFCMTokenToServer.execute(E2EConstants.LOGOUT_ATTENDENCE_GEO_LOCATION,"application/json; charset=UTF-8",token,postString);
            return postFCMTokenToServer;
        }
        else{
            PostToServer postFCMTokenToServer = new PostToServer(fragment);
            postFCMTokenToServer.execute(E2EConstants.LOGOUT_ATTENDENCE_GEO_LOCATION,"application/json; charset=UTF-8",token,postString);
            return postFCMTokenToServer;
        }
    }

    public static GetFromServer getMyProfile(Context context, String token, Fragment fragment){
        // A GET with URL and header only. The header is built from the token argument, not from
        // HomeFragment.agentObj, so this call does not depend on that shared field.
        token = HelperUtils.concatTwoStrings("Bearer ",token);
        if (fragment == null) {
            GetFromServer postFCMTokenToServer = new GetFromServer(context);
            postFCMTokenToServer.execute(CommonECollectURLs.GET_MY_PROFILE,token);
            return postFCMTokenToServer;
        }
        else{
            GetFromServer postFCMTokenToServer = new GetFromServer(fragment);
            postFCMTokenToServer.execute(CommonECollectURLs.GET_MY_PROFILE,token);
            return postFCMTokenToServer;
        }
    }

    public static GetFromServer getMyProfileForBankUser(Context context, String token, Fragment fragment, String userid){
        token = HelperUtils.concatTwoStrings("Bearer ",token);
        if (fragment == null) {
            GetFromServer postFCMTokenToServer = new GetFromServer(context);
            // userid is appended to GET_MY_PROFILE_BANKUSER without encoding; a null userid
            // becomes the text "null" in the URL.
            postFCMTokenToServer.execute(CommonECollectURLs.GET_MY_PROFILE_BANKUSER+userid,token);
            return postFCMTokenToServer;
        }
        else{
            GetFromServer postFCMTokenToServer = new GetFromServer(fragment);
            postFCMTokenToServer.execute(CommonECollectURLs.GET_MY_PROFILE_BANKUSER+userid,token);
            return postFCMTokenToServer;
        }
    }

    public static PostToServer changePassword(Context context, String postString, Fragment fragment){

        // Unlike the other password helpers, this one sends the header derived from
        // HomeFragment.agentObj, so it depends on that field being populated.
        String token = HelperUtils.appendAccessToken(HomeFragment.agentObj,new StringBuilder("Bearer "));

        if(fragment == null) {
            PostToServer postVerificationCodeToServer = new PostToServer(context);
            postVerificationCodeToServer.execute(CommonECollectURLs.CHANGE_PASSWORD, "application/json; charset=UTF-8",token,postString);
            return postVerificationCodeToServer;
        }
        PostToServer postVerificationCodeToServer = new PostToServer(fragment);
        postVerificationCodeToServer.execute(CommonECollectURLs.CHANGE_PASSWORD, "application/json; charset=UTF-8",token,postString);
        return postVerificationCodeToServer;
    }


    /**
     * The Activity is passed to the Context constructor. The call posts to
     * EcollectConstants.LOGIN_GEO_LOCATION with the prefixed token.
     */
    public static PostToServer sendLoginGeoLocationToServer(Activity context, String postString, String token, Fragment fragment) {

        token = HelperUtils.concatTwoStrings("Bearer ",token);
        if (fragment == null) {

            PostToServer postFCMTokenToServer = new PostToServer(context);
            postFCMTokenToServer.execute(EcollectConstants.LOGIN_GEO_LOCATION,"application/json; charset=UTF-8",token,postString);
            return postFCMTokenToServer;
        }
        else{
            PostToServer postFCMTokenToServer = new PostToServer(fragment);
            postFCMTokenToServer.execute(EcollectConstants.LOGIN_GEO_LOCATION,"application/json; charset=UTF-8",token,postString);
            return postFCMTokenToServer;
        }
    }

    /**
     * Here the token comes before postString, the reverse of the geo-location helpers. Both are
     * Strings, so a call with the two swapped still compiles.
     */
    public static PostToServer addAttendance(Activity context, String token, String postString, Fragment fragment) {

        token = HelperUtils.concatTwoStrings("Bearer ",token);
        if (fragment == null) {

            PostToServer postFCMTokenToServer = new PostToServer(context);
            postFCMTokenToServer.execute(CommonECollectURLs.ADD_ATTENDANCE,"application/json; charset=UTF-8",token,postString);
            return postFCMTokenToServer;
        }
        else{
            PostToServer postFCMTokenToServer = new PostToServer(fragment);
            postFCMTokenToServer.execute(CommonECollectURLs.ADD_ATTENDANCE,"application/json; charset=UTF-8",token,postString);
            return postFCMTokenToServer;
        }
    }

    public static PostToServer editAttendance(Activity context, String token, String postString, Fragment fragment) {

        token = HelperUtils.concatTwoStrings("Bearer ",token);
        // The context branch uses the overload that takes a DashboardFragment. Casting null to it
        // keeps the call from being ambiguous with the List<File> constructor that the upload
        // methods use.
        if (fragment == null) {

            // Sent at logout from any screen, which then closes: no screen takes the answer.
            PostToServer postFCMTokenToServer = new PostToServer(context, (DashboardFragment) null);
            postFCMTokenToServer.execute(CommonECollectURLs.EDIT_ATTENDANCE,"application/json; charset=UTF-8",token,postString);
            return postFCMTokenToServer;
        }
        else{
            PostToServer postFCMTokenToServer = new PostToServer(fragment);
            postFCMTokenToServer.execute(CommonECollectURLs.EDIT_ATTENDANCE,"application/json; charset=UTF-8",token,postString);
            return postFCMTokenToServer;
        }
    }

    public static GetFromServer getSystemSetting(Context context, Fragment fragment, String accesstoken) {
        // The prefixed value is tested for null after concatenation. When it is non-null it is
        // sent as the header; otherwise the task gets null in that position, and the two blocks
        // are otherwise identical.
        accesstoken = HelperUtils.concatTwoStrings("Bearer ",accesstoken);
        if(accesstoken!= null) {
            if (fragment == null) {
                GetFromServer getRoles = new GetFromServer(context);
                getRoles.execute(EcollectConstants.GET_CONFIG_SETTINGS, accesstoken);
                return getRoles;
            }
            GetFromServer getRoles = new GetFromServer(fragment);
            getRoles.execute(EcollectConstants.GET_CONFIG_SETTINGS, accesstoken);
            return getRoles;
        }
        if (fragment == null) {
            GetFromServer getRoles = new GetFromServer(context);
            getRoles.execute(EcollectConstants.GET_CONFIG_SETTINGS, null);
            return getRoles;
        }
        GetFromServer getRoles = new GetFromServer(fragment);
        getRoles.execute(EcollectConstants.GET_CONFIG_SETTINGS, null);
        return getRoles;
    }

    public static PostToServer searchUserCurrentLocation(Context context, String postString) {
        String token = HelperUtils.appendAccessToken(HomeFragment.agentObj,new StringBuilder("Bearer "));
        PostToServer searchUserLocation = new PostToServer(context);
        // Posts postString as JSON with the header derived from HomeFragment.agentObj.
        searchUserLocation.execute(E2EConstants.SEARCH_USER_CURRENT_LOCATION,"application/json; charset=UTF-8",token,postString);
        return searchUserLocation;
    }

    public static PostToServer searchUserCurrentLocation(Context context, JSONObject object) {
        String token = HelperUtils.appendAccessToken(HomeFragment.agentObj,new StringBuilder("Bearer "));
        PostToServer searchUserLocation = new PostToServer(context);
        // String.valueOf turns the JSONObject into its JSON text, and a null object into the
        // string "null", which is then posted as the body.
        searchUserLocation.execute(E2EConstants.SEARCH_USER_CURRENT_LOCATION,"application/json; charset=UTF-8",token,String.valueOf(object));
        return searchUserLocation;
    }

    public static PostToServer sendIMEINumberAfterLogin(Context context, String postString, String token, Fragment fragment) {
        // Posts the body as JSON to POST_DEVICEID_AFTERLOGIN with the caller's token prefixed by
        // "Bearer "; the fragment only selects the constructor.
        token = HelperUtils.concatTwoStrings("Bearer ",token);
        if(fragment == null) {
            PostToServer resetPassword = new PostToServer(context);
            resetPassword.execute(E2EConstants.POST_DEVICEID_AFTERLOGIN, "application/json; charset=UTF-8",token,postString);
            return resetPassword;
        }
        PostToServer resetPassword = new PostToServer(fragment);
        resetPassword.execute(E2EConstants.POST_DEVICEID_AFTERLOGIN, "application/json; charset=UTF-8",token,postString);
        return resetPassword;
    }
}
