/*
 * Builds and starts the app's server requests. Each static method picks an endpoint constant from
 * EcollectConstants or CommonECollectURLs, sometimes appends a path segment or builds a small JSON
 * body, then passes these to a new PostToServer, GetFromServer or GetImageFromServer and returns
 * that object to the caller. Most methods read the agent's access token from HomeFragment.agentObj
 * at call time and prefix it with "Bearer ", so that object must be set before they run. A few
 * methods read the token from User.getInstance() or take it from the caller instead, and the
 * login, registration and password-reset calls pass none. The class holds no state, and each call
 * creates a new request object.
 */
package com.solvavel.ecollectCF.connection;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.solvavel.commons.activity.ChangePasswordFragment;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.connection.GetFromServer;
import com.solvavel.commons.connection.GetImageFromServer;
import com.solvavel.commons.connection.PostToServer;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.ecollectCF.constants.EcollectConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds static methods only and no fields. The only thing that must happen before a call is that
 * the token source the method reads has been filled in.
 */
public class ServerAPIWrapper {

    /**
     * Posts the caller's JSON login payload with the fragment as the request's owner. It passes
     * null in the third argument, where the token-bearing posts below pass a Bearer value, because
     * no session token exists at this point.
     */
    public static PostToServer authenticateUser(Fragment loginFragment, String jsonData){

        return (PostToServer) new PostToServer(loginFragment).execute(CommonECollectURLs.LOGINPOSTURL, "application/json; charset=UTF-8", null, jsonData);

    }

    public static PostToServer authenticateLoginOtp(Fragment loginFragment, String jsonData, Context context){

        // With no fragment, the request is built from the plain context. Apart from the owner,
        // both branches send the same URL, content type and body.
        if(loginFragment==null){
            return (PostToServer) new PostToServer(context).execute(EcollectConstants.LOGIN_OTP, "application/json; charset=UTF-8", null, jsonData);
        }else {
            return (PostToServer) new PostToServer(loginFragment).execute(EcollectConstants.LOGIN_OTP, "application/json; charset=UTF-8", null, jsonData);
        }
    }

    public static GetFromServer getAgencyNames(Context context, Fragment executingFragment){

        // The token is read fresh on every call, so a token replaced on agentObj is used by the
        // next request. If agentObj is null, this line throws NullPointerException before any
        // request is created.
        String authToken =  "Bearer "+ HomeFragment.agentObj.getAccess_token();
        // Both branches send the same GET request. The only difference is whether it is tied to
        // the executing fragment or to the plain context.
        if(executingFragment==null){
            return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_AGENCY_NAMES, authToken);
        }
        return (GetFromServer) new GetFromServer(executingFragment).execute(EcollectConstants.GET_AGENCY_NAMES, authToken);

    }

    public static GetFromServer getAgentList(Context context, Fragment actualFragment){

        String authToken =  "Bearer "+ HomeFragment.agentObj.getAccess_token();

        // Uses the same fragment-or-context choice as getAgencyNames, for the agent list endpoint.
        if(actualFragment==null)
            return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_AGENT_LIST, authToken);
        else
            return (GetFromServer) new GetFromServer(actualFragment).execute(EcollectConstants.GET_AGENT_LIST, authToken);

    }

    /**
     * The agency id is appended directly to GET_AGENT_BY_AGENCY with no separator, so any
     * separator must already end the constant. For example, id "42" gives GET_AGENT_BY_AGENCY
     * followed by "42".
     */
    public static GetFromServer getAgentBYID(Context context, String agencyID){

        String authToken =  "Bearer "+ HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_AGENT_BY_AGENCY + agencyID, authToken);

    }

    /**
     * Sends everything in the URL. The second string is appended to GETACCOUNTDETAILS and posted
     * with a null content type and a null body, and only the Bearer token travels alongside it.
     */
    public static PostToServer getAccountDetails(Context context,String s)
    {
        String authToken =  "Bearer "+ HomeFragment.agentObj.getAccess_token();
        String complete_URL = EcollectConstants.GETACCOUNTDETAILS + s;
        return (PostToServer) new PostToServer(context).execute(complete_URL, null, authToken, null);
    }

    /**
     * GET form of an account lookup. The account number is appended directly to
     * ACCOUNT_DETAILS_ON_ACCOUNTNO and sent with the agent token.
     */
    public static GetFromServer getAccountDetailsOnAccountNumber(Context context,String accountNumber){
        String authToken =  "Bearer "+ HomeFragment.agentObj.getAccess_token();
        String complete_URL = EcollectConstants.ACCOUNT_DETAILS_ON_ACCOUNTNO + accountNumber;
        return (GetFromServer) new GetFromServer(context).execute(complete_URL, authToken);
    }

    /**
     * Same pattern as getAccountDetails. The suffix is appended to GET_GROUP_DETAILS_LIST and
     * posted with no content type and no body.
     */
    public static PostToServer getGroupAccountDetails(Context context,String s)
    {
        String authToken =  "Bearer "+ HomeFragment.agentObj.getAccess_token();
        String complete_URL = EcollectConstants.GET_GROUP_DETAILS_LIST + s;
        return (PostToServer) new PostToServer(context).execute(complete_URL, null, authToken, null);
    }

    /**
     * Unlike the URL-suffix lookups above, this one sends the caller's text as a JSON request
     * body.
     */
    public static PostToServer getAccountDetailsForRequestSettlement(Context context, String body){
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.REQUESTSETTLEMENTACCOUNTDETAILS, "application/json; charset=UTF-8", authToken, body);
    }

    /**
     * The text named body becomes part of the URL, not the request body. url.concat(body) joins
     * them with nothing in between, so "list/" plus "7" posts to "list/7". String.concat throws
     * NullPointerException if body is null.
     */
    public static PostToServer getFilteredAccountList(Context context, String url,String body) {

        String authToken =  "Bearer "+ HomeFragment.agentObj.getAccess_token();

        return (PostToServer) new PostToServer(context).execute(url.concat(body), null,authToken,null);
    }


    /**
     * Picks the fragment-based request when a fragment is supplied and the context-based one
     * otherwise. Both send JSON content type, the agent token and a null body.
     */
    public static PostToServer getAddressType(Context context, Fragment fragment, String body) {

        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        if(fragment==null){

            return (PostToServer) new PostToServer(context).execute(EcollectConstants.GET_ADDRESS_TYPE, "application/json; charset=UTF-8", authToken, null);
        }else{
            return (PostToServer) new PostToServer(fragment).execute(EcollectConstants.GET_ADDRESS_TYPE, "application/json; charset=UTF-8", authToken, null);
        }

    }
    /**
     * Same fragment-or-context choice and null body as getAddressType, for the document type
     * endpoint.
     */
    public static PostToServer getDocumentType(Context context, Fragment fragment, String body) {

        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        if(fragment==null){
            return (PostToServer) new PostToServer(context).execute(EcollectConstants.GET_DOCUMENT_TYPE, "application/json; charset=UTF-8", authToken, null);
        }else{
            return (PostToServer) new PostToServer(fragment).execute(EcollectConstants.GET_DOCUMENT_TYPE, "application/json; charset=UTF-8", authToken, null);
        }

    }

    /**
     * Plain GET with the agent token and no path suffix.
     */
    public static GetFromServer getStaffCollection(Context context) {

        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_STAFF_COLL, authToken);

    }

    public static GetFromServer getTopTenAccounts(Context context) {

        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.TOP_10_ACCOUNT, authToken);

    }

    /**
     * Unlike the two-argument GET calls, this GetFromServer gets four arguments in the same order
     * the posts use: URL, JSON content type, token, and the caller's filter text.
     */
    public static GetFromServer getTopTenAccountsPagination(Context context, String filterObject) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.TOP_10_ACCOUNT_PAGINATION , "application/json; charset=UTF-8",authToken ,filterObject);
    }

    /**
     * Page size and page number are added as two path segments after the URL. With url "acc",
     * pageSize 10 and pageNumber 2, the request goes to "acc/10/2" with the body "{ }".
     */
    public static PostToServer getTopTenAccountsPagination1(Context context,int pageSize, String url,int pageNumber){
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (PostToServer) new PostToServer(context).execute(url+"/"+pageSize+"/"+pageNumber , "application/json; charset=UTF-8", authToken, "{ }");
    }

    /**
     * Posts the caller's JSON body with the agent token to MY_COLLECTIONS.
     */
    public static PostToServer getMyCollections(Context context, String body) {

        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.MY_COLLECTIONS,  "application/json; charset=UTF-8", authToken, body);

    }

    /**
     * Reads the token from the User singleton, not HomeFragment.agentObj, so this call does not
     * depend on agentObj being set.
     */
    public static GetFromServer getMyAccounts(Context context) {
        String authToken = "Bearer " + User.getInstance().getAccess_token();

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.MY_ACCOUNT_API, authToken);
    }


    /**
     * Also takes its token from the User singleton. It fetches the account allocations with no
     * path suffix.
     */
    public static GetFromServer getAllocatedAccountNumbers(Context context) {
        String authToken = "Bearer " + User.getInstance().getAccess_token();

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GETACCOUNTSALLOCATIONS, authToken);
    }

    /**
     * Receipt-allocation counterpart of getAllocatedAccountNumbers, with the same token source.
     */
    public static GetFromServer getAllocatedReceiptsNumbers(Context context) {
        String authToken = "Bearer " + User.getInstance().getAccess_token();

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GETRECEIPTSALLOCATIONS, authToken);
    }

    /**
     * Posts the caller's JSON body to SEND_MESSAGE with the agent token.
     */
    public static PostToServer sendMessage(Context context, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.SEND_MESSAGE,  "application/json; charset=UTF-8", authToken, body);
    }


    /**
     * The file list goes to PostToServer's two-argument constructor, and both content type and
     * body are null. callAPI is passed in the token position unchanged, so a caller that needs a
     * "Bearer " prefix must add it itself.
     */
    public static PostToServer uploadProfileImage(Context context, String callAPI, List<File> arrayList){

        return (PostToServer) new PostToServer(context,arrayList).execute(CommonECollectURLs.UPLOAD_PROFILE_IMAGE, null,callAPI, null);

    }

    /**
     * The token comes from the caller rather than from a stored session. For example, "abc" is
     * sent as "Bearer abc".
     */
    public static GetFromServer getMyProfile(Context context, String access_Token){

        String authToken = "Bearer " + access_Token;
        return (GetFromServer)new GetFromServer(context).execute(CommonECollectURLs.GET_MY_PROFILE, authToken);
    }

    /**
     * Issues a GET to the caller-supplied URL, with the URL as the only argument to execute.
     */
    public static GetFromServer getBranchesAPi(Context context, String baseURL){
        String authToken = "Bearer " + User.getInstance().getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(baseURL);
    }


    /**
     * Caller-supplied token as in getMyProfile. UserId is appended directly to
     * GET_MY_PROFILE_BANKUSER.
     */
    public static GetFromServer getMyProfileForBankUser(Context context, String access_Token, String UserId){

        String authToken = "Bearer " + access_Token;
        return (GetFromServer)new GetFromServer(context).execute(CommonECollectURLs.GET_MY_PROFILE_BANKUSER + UserId, authToken);
    }

    /**
     * Sends no token. It passes the JSON content type followed by two nulls, in the four-argument
     * GET form.
     */
    public static GetFromServer getVerificationDocumentList(Context context){

        return (GetFromServer)new GetFromServer(context).execute(CommonECollectURLs.GETVERIFICATIONDOCUMENTLIST, "application/json; charset=UTF-8", null, null);
    }

    /**
     * First of the password-change calls. It posts the caller's JSON with no token.
     */
    public static PostToServer sendEmailToServer(Context context, String jsonData){

        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.POST_EMAIL_TO_SERVER_PASS_CHANGE, "application/json; charset=UTF-8", null, jsonData);

    }

    /**
     * userID is appended to the URL, and content type, token and body are all null, so only the
     * URL carries data.
     */
    public static PostToServer sendOTPToServer(Context context, String userID){

        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.POST_OTP_TO_SERVER_PASS_CHANGE+userID, null, null, null);

    }

    /**
     * Posts the reset payload as JSON with no token, like the other password-change calls.
     */
    public static PostToServer sendResetPassword(Context context, String jsonData){

        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.RESET_PASSWORD_PASS_CHANGE, "application/json; charset=UTF-8", null, jsonData);

    }

    /**
     * userId goes in the third argument, the position other posts use for the Bearer token, and it
     * is passed without a prefix.
     */
    public static PostToServer submitRegistrationData(Context context, String userId, String jsonData){

        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.POST_REGISTRATION_DATA,"application/json; charset=UTF-8",userId, jsonData);
    }

    /**
     * Three-argument GET. The caller's text is appended to VALIDATEAGENCYCODE, and content type
     * and token are null.
     */
    public static GetFromServer validateAgencyCode(Context context, String urlRequest){
        return (GetFromServer) new GetFromServer(context).execute(CommonECollectURLs.VALIDATEAGENCYCODE + urlRequest,null,null);
    }

    /**
     * Same upload form as uploadProfileImage. The caller's token is passed without a "Bearer "
     * prefix and both content type and body are null.
     */
    public static PostToServer uploadIdProofs(Context context, String token, List<File> arrayList){

        return (PostToServer) new PostToServer(context,arrayList).execute(CommonECollectURLs.UPLOAD_IDPROOF_DOCS, null,token, null);

    }

    /**
     * Posts registration JSON to CREATE_USER_REGISTER with no token.
     */
    public static PostToServer getTokenForCreatedUser(Context context, String jsonData){

        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.CREATE_USER_REGISTER, "application/json; charset=UTF-8",null, jsonData);
    }

    /**
     * Sends exactly the same request as getTokenForCreatedUser: same URL, content type, null token
     * and body.
     */
    public static PostToServer createUserLogin(Context context, String jsonData){

        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.CREATE_USER_REGISTER, "application/json; charset=UTF-8",null, jsonData);
    }

    /**
     * roleID is appended to GETROLES. The JSON content type fills the second argument and the
     * third is null, so no token is sent.
     */
    public static GetFromServer getRoles(Context context, String roleID) {

        return (GetFromServer) new GetFromServer(context).execute(CommonECollectURLs.GETROLES + roleID,"application/json; charset=UTF-8",null);
    }

    /**
     * Posts the receipt JSON with the agent token.
     */
    public static PostToServer postReceipt(Context context, String body){

        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.POSTRECEIPT, "application/json; charset=UTF-8", authToken, body);
    }

    public static PostToServer postFeedback(Context context, String strFeedback) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.UPDATE_FEEDBACK_URL, "application/json; charset=UTF-8", authToken, strFeedback);
    }

    /**
     * Group counterpart of postFeedback. It posts the same kind of JSON string to
     * POST_GROUP_FEEDBACK_API.
     */
    public static PostToServer postGroupFeedback(Context context, String strFeedback) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.POST_GROUP_FEEDBACK_API, "application/json; charset=UTF-8", authToken, strFeedback);
    }


    /**
     * Posts the settlement JSON with the agent token.
     */
    public static PostToServer submitsettlement(Context context, String jsonSettlementBody) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.POST_SETTLEMENT,"application/json; charset=UTF-8",authToken, jsonSettlementBody);
    }

    /**
     * The filename string is sent as the request body under the JSON content type.
     */
    public static PostToServer submitsettlementDocsData(Context context, String filename) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.POST_SETTLEMENT_UPLOADMEDIA,"application/json; charset=UTF-8",authToken, filename);
    }

    /**
     * Uses the same file-list upload form as the other upload methods, but with the agent token.
     * Content type and body are null.
     */
    public static PostToServer postRequestSettleData(Context context, List<File> arrayList) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context,arrayList).execute(EcollectConstants.REQUEST_SETTLEMENT_UPLOAD,null,authToken, null);
    }

    /**
     * Posts the caller's search criteria as JSON to SEARCH_ACCOUNT.
     */
    public static PostToServer searchParameters(Context context, String body){
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.SEARCH_ACCOUNT, "application/json; charset=UTF-8", authToken, body);
    }

    public static PostToServer verfiyOTP(Context context, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.VERIFY_OTP, "application/json; charset=UTF-8", authToken, body);
    }

    /**
     * Uploads the given files to UPLOADPAYEEDOCUMENT with the agent token. Content type and body
     * are null.
     */
    public static PostToServer postPayerDocuments(Context context, List<File> arrayList) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (PostToServer) new PostToServer(context,arrayList).execute(EcollectConstants.UPLOADPAYEEDOCUMENT,null,authToken,null);
    }

    /**
     * Uses GetImageFromServer rather than GetFromServer. The receipt number is appended directly
     * to GET_IMAGE_SLIP.
     */
    public static GetImageFromServer getSlip(Context context, String reciptNo, String ja) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (GetImageFromServer)new GetImageFromServer(context).execute(CommonECollectURLs.GET_IMAGE_SLIP + reciptNo,authToken);
    }



    /**
     * Posts the caller's JSON with the agent token to CHECK_ACCOUNT_FOR_SETTLEMENT.
     */
    public static PostToServer checkAccountNumberForSettlement(Context context, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.CHECK_ACCOUNT_FOR_SETTLEMENT, "application/json; charset=UTF-8", authToken, body);
    }
    public static PostToServer sendSupervisorAccountAPI(Context context, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.GET_MYACCOUNT_SUPERVISOR, "application/json; charset=UTF-8", authToken, body);
    }

    /**
     * Posts the caller's JSON to the supervisor performance endpoint with the agent token.
     */
    public static PostToServer getMyPerformanceReport(Context context, String jsonBody) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.GET_MYPERFORMANCE_SUPERVISOR, "application/json; charset=UTF-8", authToken, jsonBody);
    }

    /**
     * Despite the parameter name, the city name text is sent as the JSON request body, not
     * appended to the URL.
     */
    public static PostToServer getBranchByCityNames(Context context, String cityName) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.GET_BRANCH_BASED_ON_CITY_NAMES , "application/json; charset=UTF-8", authToken, cityName);
    }

    public static GetFromServer getBranch(Context context) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_BRANCH,authToken);
    }

    /**
     * Fixed-base form of getFilteredAccountList. body is concatenated onto MY_ACCOUNT_LIST and
     * posted with null content type and null body, and concat throws if body is null.
     */
    public static PostToServer getMyAccountList(Context context, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.MY_ACCOUNT_LIST.concat(body),null,authToken,null);
    }

    /**
     * count becomes a URL suffix. The body is always the empty JSON object "{}" under the JSON
     * content type.
     */
    public static PostToServer getLastThreeNotes(Context context, String count) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.VIEW_LAST_THREE_NOTES + count,  "application/json; charset=UTF-8", authToken, "{}");
    }

    public static PostToServer communicationHistory(Context context, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.COMMUNICATION_HISTORY,  "application/json; charset=UTF-8", authToken, body);
    }

    /**
     * Adds the caller's value and then a fixed "/3" to the URL. For example, "A1" requests
     * VIEW_LAST_THREE_PAYMENT + "A1/3".
     */
    public static GetFromServer getLastThreePaymentDetails(Context context, String count) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.VIEW_LAST_THREE_PAYMENT+count+"/3", authToken);
    }

    public static PostToServer getLastThreeFeedbackDetails(Context context, String accNo) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        // Builds the JSON body locally from the account number instead of taking it from the
        // caller.
        String body = createJonLastThreeFeedback(accNo);
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.VIEW_LAST_THREE_FEEDBACK,  "application/json; charset=UTF-8", authToken, body);
    }

    /**
     * For accNo "123", produces an object whose accountNo is "123" and whose count is the number
     * 3. A JSONException is only printed, and the method then returns whatever had been added so
     * far.
     */
    private static String createJonLastThreeFeedback(String accNo) {
        JSONObject jsonObject = new JSONObject();

        try {
            // On a new object with no such key, accumulate stores the value the same way put
            // would, rather than forming an array.
            jsonObject.accumulate("accountNo",accNo);
            jsonObject.accumulate("count",3);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }
    /**
     * Posts the caller's trip JSON with the agent token to MY_TRIPS_URL.
     */
    public static PostToServer postMyTrips(Context context, String myTripObject) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.MY_TRIPS_URL,  "application/json; charset=UTF-8", authToken, myTripObject);
    }


    /**
     * Builds the same paymentId payload as sendDuplicateReceiptNumberBySms. The two methods differ
     * only in the endpoint, SEND_EMAIL here.
     */
    public static PostToServer sendDuplicateReceiptNumberByEmail(Context context, String paymentId) {

        String jsonData = createJsonForPaymentID(paymentId);

        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.SEND_EMAIL,  "application/json; charset=UTF-8", authToken, jsonData);

    }

    /**
     * Same payload as the email variant, posted to SEND_SMS.
     */
    public static PostToServer sendDuplicateReceiptNumberBySms(Context context, String paymentId) {

        String jsonData = createJsonForPaymentID(paymentId);

        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.SEND_SMS,  "application/json; charset=UTF-8", authToken, jsonData);

    }
    /**
     * For paymentId "P9", returns the JSON text of an object with paymentId "P9". If accumulate
     * throws, the exception is printed and the returned text lacks that key.
     */
    private static String createJsonForPaymentID(String paymentId) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.accumulate("paymentId",paymentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();

    }


    /**
     * Posts the caller's JSON search to SEARCH_CENTRE_ACCOUNTS with the agent token.
     */
    public static PostToServer searchParametersForCentre(Context context, String body){
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.SEARCH_CENTRE_ACCOUNTS, "application/json; charset=UTF-8", authToken, body);
    }

    /**
     * Sends the caller's text as the JSON body to the centre-list search endpoint.
     */
    public static PostToServer searchParametersForCentreIDNames(Context context, String text) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.SEARCH_CENTRE_ACCOUNTS_CENTRELIST, "application/json; charset=UTF-8", authToken, text);
    }

    /**
     * Has only a fragment form. The request is always tied to the given fragment.
     */
    public static GetFromServer getBankDetailsAPI(Fragment exceutingFragment) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(exceutingFragment).execute(EcollectConstants.BANK_DETAILS_API, authToken);
    }


    /**
     * The bank code, not a session token, follows "Bearer ". For example, "B01" is sent as "Bearer
     * B01". The request is tied to the fragment when one is given and to the context otherwise.
     */
    public static GetImageFromServer getBankLLogo(Context context, String bankCode, Fragment fragment) {
        String headerAuthorizationKey = "Bearer "+bankCode;
        if(fragment==null){
            return (GetImageFromServer) new GetImageFromServer(context).execute(EcollectConstants.BANK_LOGO_URL,headerAuthorizationKey);
        }else {
            return  (GetImageFromServer) new GetImageFromServer(fragment).execute(EcollectConstants.BANK_LOGO_URL,headerAuthorizationKey);
        }
    }

    /**
     * Builds the same bearer value from BankCode as getBankLLogo, with the parameters in a
     * different order. When a fragment is given, the image request is tied to it.
     */
    public static GetImageFromServer getBankLogoImage(Context context, Fragment fragment, String BankCode) {
        String headerAuthorizationKey = "Bearer "+BankCode;

        if(headerAuthorizationKey != null){
            if(fragment==null){
                return (GetImageFromServer) new GetImageFromServer(context).execute(EcollectConstants.BANK_LOGO_URL,headerAuthorizationKey);
            }else {
                return  (GetImageFromServer) new GetImageFromServer(fragment).execute(EcollectConstants.BANK_LOGO_URL,headerAuthorizationKey);
            }
        }else {
            if(fragment==null){
                return (GetImageFromServer) new GetImageFromServer(context).execute(EcollectConstants.BANK_LOGO_URL,headerAuthorizationKey);
            }else {
                return  (GetImageFromServer) new GetImageFromServer(context).execute(EcollectConstants.BANK_LOGO_URL,headerAuthorizationKey);
            }
        }
    }

    /**
     * Plain GET of GET_BUCKET_VAL with the agent token and no path suffix.
     */
    public static GetFromServer getBucket(Context context, String status) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_BUCKET_VAL,authToken);
    }
    /**
     * Posts the receipt search JSON to MY_RECEIPT_SEARCH_RESULT.
     */
    public static PostToServer getMyReceiptsDetails(Context context, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.MY_RECEIPT_SEARCH_RESULT,"application/json; charset=UTF-8",authToken, body);
    }

    /**
     * Posts the caller's JSON to GET_LOAN_ACCOUNT_BY_ID with the agent token.
     */
    public static PostToServer getGroupAccountDetailsID(Context context, String body){
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.GET_LOAN_ACCOUNT_BY_ID,  "application/json; charset=UTF-8", authToken, body);
    }

//********************************************START********************************************/INTEGRATION WITH IVR************************************************************

    public static PostToServer callConferenceCallIKONTEL(Context context, String formattedNumber) {
        // The formatted number is appended to IVR_PATCH_CALL, and content type, token and body are
        // all null, so the call carries only the URL.
        String url = EcollectConstants.IVR_PATCH_CALL;
        String concatURL = url + formattedNumber;
        return (PostToServer) new PostToServer(context).execute(concatURL, null,null,null);
    }
//********************************************END********************************************/INTEGRATION WITH IVR************************************************************

    public static GetFromServer getCity(Context context) {
        // Plain GET of GET_CITY with the agent token.
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_CITY,authToken);
    }

    /**
     * Posts the caller's JSON to DUE_PDC_API with the agent token.
     */
    public static PostToServer getpdcDetails(Context context, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.DUE_PDC_API, "application/json; charset=UTF-8" , authToken, body);
    }

    public static GetFromServer getRecDetForIssueRec(Context context, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        // Places the caller's value after a "/" following DUEPDC_ISSUEREC, so "R5" requests
        // DUEPDC_ISSUEREC + "/R5".
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.DUEPDC_ISSUEREC+"/"+body, authToken);
    }

    /**
     * Posts the caller's JSON to GET_DEPOSIT_SLIP with the agent token.
     */
    public static PostToServer getDepositSlip(Context context, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.GET_DEPOSIT_SLIP, "application/json; charset=UTF-8", authToken,body);
    }




    public static PostToServer proceedDeposit(Context context, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.CREATE_BATCH_DIALOG_PROCEED, "application/json; charset=UTF-8", authToken,"{}");
    }

    /**
     * Fetches CREATE_BATCH_DIALOG with a GET, the agent token and no suffix.
     */
    public static GetFromServer createDeposit(Context context) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.CREATE_BATCH_DIALOG,authToken);
    }
    public static GetFromServer getDepositViewList(Context context, String batchID) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        // The batch id follows a "/", so "B7" requests VIEW_SLIP_API + "/B7".
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.VIEW_SLIP_API+"/"+batchID,authToken);

    }

    /**
     * Posts the deposit JSON to CREATE_DEPOSIT_POST with the agent token.
     */
    public static PostToServer postDepositSlip(Context context, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.CREATE_DEPOSIT_POST, "application/json; charset=UTF-8", authToken,body);
    }







    /**
     * Context and Fragment overloads share this name. Because the two types are unrelated, a bare
     * null first argument would be ambiguous and would not compile.
     */
    public static GetFromServer getProductGroupList(Context context, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer)new GetFromServer(context).execute(EcollectConstants.GET_PRODUCTS_GROUP + body,authToken);
    }

    /**
     * Sends the same URL and token as the Context overload, with the request tied to the fragment.
     */
    public static GetFromServer getProductGroupList(Fragment fragment, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(fragment).execute(EcollectConstants.GET_PRODUCTS_GROUP + body,authToken);
    }
    /**
     * The caller's value is appended directly to GET_PRODUCTS with no separator.
     */
    public static GetFromServer getProductList(Context context, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer)new GetFromServer(context).execute(EcollectConstants.GET_PRODUCTS + body,authToken);
    }

    /**
     * The caller's value is appended directly to GET_SUB_PRODUCTS with no separator.
     */
    public static GetFromServer getSubProductList(Context context, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer)new GetFromServer(context).execute(EcollectConstants.GET_SUB_PRODUCTS + body,authToken);
    }


    /**
     * The caller's value follows a "/" after CREATE_DEPOSIT_SEARCH.
     */
    public static GetFromServer getDepositSearchList(Context context, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.CREATE_DEPOSIT_SEARCH+"/"+body,authToken);
    }
    /**
     * Same as getDepositSearchList, with CREATE_DEPOSIT_SEARCH_DIALOG as the base.
     */
    public static GetFromServer getDepositSearchList_dialog(Context context, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.CREATE_DEPOSIT_SEARCH_DIALOG+"/"+body,authToken);
    }

    /**
     * GET of TODAY_PTP_DETAILS with the agent token.
     */
    public static GetFromServer getTodaysPtpDetails(Context context, String partialURL) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.TODAY_PTP_DETAILS,authToken);
    }
    /**
     * Sends the same request as getTodaysPtpDetails, created from a Fragment.
     */
    public static GetFromServer _getTodaysPtpDetails(Fragment fragment, String partialURL) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer) new GetFromServer(fragment).execute(EcollectConstants.TODAY_PTP_DETAILS,authToken);
    }


    /**
     * Posts the caller's JSON with the agent token to the GET_OTP endpoint.
     */
    public static PostToServer postOTPSkipped(Context context, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.GET_OTP, "application/json; charset=UTF-8", authToken,body);
    }

    /**
     * One of two overloads, chosen by the static type of the screen passed in. Both fetch
     * GET_ENCRYPTION_KEY with null in the token position.
     */
    public static GetFromServer getKeyDetailsAPI(ChangePasswordFragment exceutingFragment) {
        return (GetFromServer) new GetFromServer(exceutingFragment).execute(EcollectConstants.GET_ENCRYPTION_KEY, null);
    }


    /**
     * Login-screen overload. It sends the same tokenless request as the ChangePasswordFragment
     * form.
     */
    public static GetFromServer getKeyDetailsAPI(LoginFragment exceutingFragment) {
        return (GetFromServer) new GetFromServer(exceutingFragment).execute(EcollectConstants.GET_ENCRYPTION_KEY, null);
    }

    public static PostToServer postMobileNumbers(Context context, String AccountId) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        // Builds the body inline with the key "AccountId". For "9001", it sends an object whose
        // AccountId is "9001".
        JSONObject jsonObject  = new JSONObject();
        try {
            jsonObject.accumulate("AccountId",AccountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return (PostToServer) new PostToServer(context).execute(EcollectConstants.EXTRA_NUMBERS, "application/json; charset=UTF-8",authToken,jsonObject.toString());
    }

    public static GetFromServer getDispCodeGroup(Context context, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer)new GetFromServer(context).execute(EcollectConstants.GET_DISP_GROUP, authToken);
    }
    /**
     * Sends the same GET_DISP_GROUP request as getDispCodeGroup, tied to a fragment.
     */
    public static GetFromServer _getDispCodeGroup(Fragment fragment, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (GetFromServer)new GetFromServer(fragment).execute(EcollectConstants.GET_DISP_GROUP, authToken);
    }

    /**
     * Posts the caller's JSON to DISP_CODE_VALIDATE with the agent token.
     */
    public static PostToServer getDispCodeValidation(Context context, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer)new PostToServer(context).execute(EcollectConstants.DISP_CODE_VALIDATE, "application/json; charset=UTF-8",authToken,body);
    }

    public static PostToServer getDispCode(Context context, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer)new PostToServer(context).execute(EcollectConstants.DISP_CODE, "application/json; charset=UTF-8",authToken,body);
    }
    /**
     * Fragment counterpart of getDispCode. It sends the same URL, content type, token and body.
     */
    public static PostToServer _getDispCode(Fragment fragment, String body) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer)new PostToServer(fragment).execute(EcollectConstants.DISP_CODE, "application/json; charset=UTF-8",authToken,body);
    }

    /**
     * Posts the payment link JSON to SEND_PAYMENT_LINK with the agent token.
     */
    public static PostToServer postPaymentLink(Context context, String paymentLinkObject) {
        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();
        return (PostToServer) new PostToServer(context).execute(EcollectConstants.SEND_PAYMENT_LINK,  "application/json; charset=UTF-8", authToken, paymentLinkObject);
    }

    public static PostToServer postPayerImage(Context context, File imageFile) {

        String authToken = "Bearer " + HomeFragment.agentObj.getAccess_token();

        // Wraps the single file in a one-element list so it can go through the same list-based
        // upload constructor as the other upload methods.
        ArrayList<File> arrayList = new ArrayList<>();
        arrayList.add(imageFile);

        return (PostToServer) new PostToServer(context,arrayList).execute(EcollectConstants.UPLOADPAYEEIMAGE,null,authToken,null);
    }

}
