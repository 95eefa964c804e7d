/*
 * Wraps the app's back-end requests as static helpers: each one assembles a URL, an Authorization
 * header and, for writes, a body, hands them to a request class (GetFromServer, PostToServer,
 * PutToServer, or a file or pincode variant) through execute, and returns that request object.
 * Most helpers read the bearer token from HomeFragment.agentObj at the moment of the call, so that
 * object must already hold a logged-in agent. A few take the token as an argument or read
 * E2EHelper.TOKEN instead, which does not depend on agentObj. Many helpers take an optional
 * Fragment and pick the request constructor that accepts it when it is non-null, and the Context
 * constructor otherwise. The class keeps no state of its own; URLs come from E2EConstants,
 * EcollectConstants and CommonECollectURLs or are written inline.
 */
package com.solvavel.e2e.connection;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.solvavel.commons.connection.AudioDownload;
import com.solvavel.commons.connection.GetFromServer;
import com.solvavel.commons.connection.GetImageFromServer;
import com.solvavel.commons.connection.GetPdfFromServer;
import com.solvavel.commons.connection.PostToServer;
import com.solvavel.commons.connection.PutToServer;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.DashboardFragment;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.fragment.AssignedApplicationFragment;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.HelperInterface;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member is a public static method, so the class is never instantiated to make a call.
 * Implementing HelperInterface only brings that interface's members into scope. Each call builds a
 * fresh request object, so two calls to the same helper produce two independent requests.
 */
public class ServerAPIWrapper implements HelperInterface {

    // FETCH TOKEN FROM SERVER
    public static PostToServer getToken(Context context, String username, String password) {

        // Both credentials are percent-encoded before they go into a form body, so characters such
        // as '&' or '=' in a password cannot split the body into extra fields. For example, a
        // username of "a b" and a password of "p&q" become "a+b" and "p%26q". UTF-8 is always
        // available on the Java platform, so the catch only guards the checked exception; if it
        // ever ran, the raw value would be sent.
        try {
            username = URLEncoder.encode(username, "UTF-8");
            password = URLEncoder.encode(password, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The body is form-encoded, not JSON: with the values above it reads
        // "UserName=a+b&Identity=p%26q". Its field names must match what the token endpoint
        // expects.
        String ge = "UserName=" + username + "&Identity=" + password;
        // No bearer header is sent (the third argument is null), because this is the call that
        // obtains a token in the first place. The content type comes from
        // CommonECollectURLs.FORM_CONTENT_TYPE so that it matches the body format built above.
        return (PostToServer) new PostToServer(context).execute(CommonECollectURLs.GET_TOKEN, CommonECollectURLs.FORM_CONTENT_TYPE, null, ge);
    }

    /**
     * Appends the caller's query text to GET_PRODUCTS unchanged, so the caller must supply any
     * separators and encoding the endpoint needs.
     */
    public static GetFromServer getCampaignName(Context context, String query, Fragment fragment) {
        String url = E2EConstants.GET_PRODUCTS + query;

        // A null fragment selects the Context constructor, and a non-null one selects the Fragment
        // constructor. The URL and the header are the same in both branches, so only the object
        // the request is built with differs.
        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }

    }

    /**
     * Fetches a fixed endpoint with no parameters. The token is read from HomeFragment.agentObj,
     * which throws NullPointerException if no agent has been stored yet.
     */
    public static GetFromServer getCampaignSource(Context context, Fragment fragment) {


        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_CAMPAIGN_SOURCE, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_CAMPAIGN_SOURCE, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }

    }

    /**
     * Loads the country list from GET_COUNTYS, using the same fragment-or-context choice as the
     * other lookup helpers.
     */
    public static GetFromServer getCountries(Context context, Fragment fragment) {

        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_COUNTYS, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_COUNTYS, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }

    }

    /**
     * Joins the template ID and the identity with a colon and encodes the joined string as one
     * path or query segment with android.net.Uri.encode. For example, "T1" and "42" become
     * "T1%3A42", because Uri.encode escapes the colon.
     */
    public static GetFromServer getTempleteID(Context context, String templateID, String identity, Fragment fragment) {
        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_TEMPLATE_ID+android.net.Uri.encode(templateID+":"+identity), "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_TEMPLATE_ID+android.net.Uri.encode(templateID+":"+identity), "Bearer " + HomeFragment.agentObj.getAccessToken());
        }
    }

    /**
     * Appends query to GET_TEMPLATE with no encoding, so a caller passing user input must encode
     * it first.
     */
    public static GetFromServer getTemplete(Context context, String query, Fragment fragment) {
        String url = E2EConstants.GET_TEMPLATE + query;
        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }

    }

    /**
     * The parent ID is concatenated directly, so a null parentId produces the literal text "null"
     * in the URL rather than an exception.
     */
    public static GetFromServer getCategoryItemByParentId(Context context, String parentId, Fragment fragment) {
        String url = E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID + parentId;
        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }

    }

    /**
     * Uses the same base constant, GET_PRODUCTS, as getCampaignName and getDispostionCode, so
     * changing that constant changes all three requests.
     */
    public static GetFromServer getProductList(Context context, String query, Fragment fragment) {

        String url = E2EConstants.GET_PRODUCTS + query;
        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }

    }

    /**
     * Takes both the full URL and the raw token from the caller instead of reading agentObj, so it
     * can be used wherever the token is held separately. The "Bearer " prefix is added here, so
     * the token must be passed without it.
     */
    public static GetFromServer getCities(Context context, String url, String token) {

        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + token);
    }

    /**
     * The URL is written inline rather than taken from a constants class, so it has to be edited
     * here if the endpoint moves. The token is supplied by the caller.
     */
    public static GetFromServer getProducts(Context context, String token) {

        return (GetFromServer) new GetFromServer(context).execute("http://devserver.example/e2emvpservices/api/mvp/merchandise/product/programs", "Bearer " + token);
    }

    /**
     * A thin pass-through: the caller supplies the complete URL and a token without the "Bearer "
     * prefix.
     */
    public static GetFromServer getProductsDetails(Context context, String url, String token) {

        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + token);
    }

    /**
     * Requests the signed-in member's profile at an inline URL, using a token passed in rather
     * than the one on agentObj.
     */
    public static GetFromServer getNameAndRole(Context context, String token) {

        return (GetFromServer) new GetFromServer(context).execute("http://devserver.example/e2emvpservices/api/mvp/account/profile/member/my", "Bearer " + token);
    }

    /**
     * Loads relationship values from GET_RELATIONSHIP with the usual fragment-or-context choice.
     */
    public static GetFromServer getRelationship(Context context, Fragment fragment) {


        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_RELATIONSHIP, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_RELATIONSHIP, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }

    }

    /**
     * Builds the file URL from the GET_FILE template by replacing its "{fileName}" and "{path}"
     * placeholders.
     */
    public static GetImageFromServer getImage(Context context, String filePath, String id) {
        String url = E2EConstants.GET_FILE;
        // Only the file name is percent-encoded. A path "docs/a b.jpg" becomes "docs%2Fa+b.jpg",
        // so slashes in it cannot add extra path segments to the URL.
        try {
            filePath = URLEncoder.encode(filePath, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // String.replace substitutes every occurrence of a placeholder, and it does nothing if the
        // template lacks one. The id is inserted as it is, without encoding, and a null id makes
        // replace throw NullPointerException.
        url = url.replace("{fileName}", filePath);
        url = url.replace("{path}", id);

        // The encoded file name is also passed as a third argument, so GetImageFromServer receives
        // the same encoded form that appears in the URL.
        return (GetImageFromServer) new GetImageFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken(), filePath);
    }

    /**
     * Builds the same URL as get_City, from GET_CITY_MASTER plus the query text.
     */
    public static GetFromServer get_City_Contact(Context context, String query, Fragment fragment) {
        String url = E2EConstants.GET_CITY_MASTER + query;
        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }

    }

    /**
     * Loads the state master list from GET_STATES_MASTER. getStates reads a different constant,
     * GET_STATES.
     */
    public static GetFromServer get_States(Context context, Fragment fragment) {

        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_STATES_MASTER, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_STATES_MASTER, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }

    }

    /**
     * Appends query to GET_CITY_MASTER, so the caller decides which filter, for example a state
     * ID, goes into the URL.
     */
    public static GetFromServer get_City(Context context, String query, Fragment fragment) {
        String url = E2EConstants.GET_CITY_MASTER + query;
        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }

    }

    /**
     * Puts the updated data of a lead.
     */
    public static PutToServer updateLead(Context context, String input, String leadId) {
        // The lead ID is appended to UPDATE_LEAD to address one record, and the JSON in input is
        // sent as the request body through PutToServer with the UTF-8 JSON content type.
        String url = E2EConstants.UPDATE_LEAD + leadId;
        return (PutToServer) new PutToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), input);
    }

    /**
     * Checks a lead's verification status with a GET on IS_LEAD_VERIFIED followed by the lead ID,
     * with no fragment variant, so the request is always built with the Context.
     */
    public static GetFromServer isLeadVerified(Context context, String leadId) {
        String url = E2EConstants.IS_LEAD_VERIFIED + leadId;
        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Posts the caller's JSON input to YAKEEN_VERIFICATION_PROCESS with the agent's bearer token.
     * The fragment only decides which PostToServer constructor is used.
     */
    public static PostToServer yakeenVerificationProcess(Context context, String input, Fragment fragment) {

        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(E2EConstants.YAKEEN_VERIFICATION_PROCESS, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), input);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(E2EConstants.YAKEEN_VERIFICATION_PROCESS, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), input);
        }

    }

    /**
     * Appends the lead query to GET_LEAD_BY_ID. getLeadById1 reads the same constant but builds
     * requests with a typed fragment.
     */
    public static GetFromServer getLeadById(Context context, String query, Fragment fragment) {
        String url = E2EConstants.GET_LEAD_BY_ID + query;
        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }
    }

    /**
     * The method name says "get", but the request is a POST: the JSON input goes in the body to
     * GET_KYN.
     */
    public static PostToServer getKynDetails(Context context, String input, Fragment fragment) {

        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(E2EConstants.GET_KYN, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), input);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(E2EConstants.GET_KYN, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), input);
        }

    }

    /**
     * Also a POST despite the name: the search criteria are sent as a JSON body to
     * GET_ORGANISATION.
     */
    public static PostToServer getOrganisations(Context context, String input, Fragment fragment) {

        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(E2EConstants.GET_ORGANISATION, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), input);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(E2EConstants.GET_ORGANISATION, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), input);
        }

    }



    /**
     * Uses EcollectConstants rather than E2EConstants for its URL, like the other collection
     * helpers below.
     */
    public static GetFromServer getDispCode(Context context) {
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.DISP_CODE, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Fetches disposition code groups with a Context-only request and the agent's token.
     */
    public static GetFromServer getDispCodeGroup(Context context) {
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.DISP_CODE_GROUP, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Fetches the assignee values list from ASSIGNEE_VALUES.
     */
    public static GetFromServer getAssignee(Context context) {
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.ASSIGNEE_VALUES, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * The URL is the fixed GET_USER_DETAILS_TRIP constant; mobileId is not added to it, so every
     * call requests the same address.
     */
    public static GetFromServer getUserDetails(Context context, String mobileId, Fragment fragment) {
        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_USER_DETAILS_TRIP, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(EcollectConstants.GET_USER_DETAILS_TRIP, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }
    }


    /**
     * Appends the account number to GETACCOUNTDETAILS_ECOLLECT as it is. getAccountIdDetails posts
     * to the same base URL.
     */
    public static GetFromServer getAccountDetails(Context context, String accoutNumber) {

        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GETACCOUNTDETAILS_ECOLLECT +
                accoutNumber, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }


    /**
     * Follows the same steps as getImage: it encodes the file name, fills the GET_FILE
     * placeholders, and hands the result to GetPdfFromServer together with the encoded name.
     */
    public static GetPdfFromServer getPDF(Context context, String filePath, String id) {
            String url = E2EConstants.GET_FILE;

            try {
              filePath =
                        URLEncoder.encode(filePath, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        // The placeholders are replaced after encoding, so the URL carries the escaped name and id
        // stays exactly as the caller passed it.
        url = url.replace("{fileName}", filePath);
        url = url.replace("{path}", id);

        return (GetPdfFromServer) new GetPdfFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken(), filePath);
    }

    /**
     * Appends the pincode to GET_AREA_BY_PINCODE and runs a plain GetFromServer.
     */
    public static GetFromServer getAreaBasedOnPinCode(Context context, String Pincode) {

        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_AREA_BY_PINCODE + Pincode, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Sends the same URL as getAreaBasedOnPinCode, but through GetFromServerPincode, so the caller
     * gets a different request type for the guarantor address. Only the class used differs.
     */
    public static GetFromServerPincode getAreaBasedOnGuarantorPinCode(Context context, String Pincode) {

        return (GetFromServerPincode) new GetFromServerPincode(context).execute(E2EConstants.GET_AREA_BY_PINCODE + Pincode, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Same pincode URL, run through GetFromServerZipCode. The type returned is what tells its
     * result apart from the other pincode lookups.
     */
    public static GetFromServerZipCode getAreaBasedOnZipCode(Context context, String Pincode) {

        return (GetFromServerZipCode) new GetFromServerZipCode(context).execute(E2EConstants.GET_AREA_BY_PINCODE + Pincode, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }
    /**
     * Same pincode URL, run through GetFromServerCoApplicantZipCode for the co-applicant address.
     */
    public static GetFromServerCoApplicantZipCode getAreaBasedOnCoApplicantZipCode(Context context, String Pincode) {

        return (GetFromServerCoApplicantZipCode) new GetFromServerCoApplicantZipCode(context).execute(E2EConstants.GET_AREA_BY_PINCODE + Pincode, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

     /**
      * Same pincode URL, run through GetFromServerOfficePincode for the office address.
      */
     public static GetFromServerOfficePincode getAreaBasedOnOfficePinCode(Context context, String Pincode) {

        return (GetFromServerOfficePincode) new GetFromServerOfficePincode(context).execute(E2EConstants.GET_AREA_BY_PINCODE + Pincode, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

     /**
      * Same pincode URL, run through GetFromServerDealerPincode for the dealer area.
      */
     public static GetFromServerDealerPincode getAreaBasedOnPincodeDealerArea(Context context, String Pincode) {

        return (GetFromServerDealerPincode) new GetFromServerDealerPincode(context).execute(E2EConstants.GET_AREA_BY_PINCODE + Pincode, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }


    /**
     * Sends no bearer token (null header), so it works before the device has a session. The OTP
     * and device identifier are expected inside the JSON input.
     */
    public static PostToServer sendOTPAndIMEINUmberTOServer(Context context, String input, Fragment fragment) {
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(E2EConstants.POST_REGISTER_NEW_DEVICE_OTP_IMEI, "application/json; charset=UTF-8", null, input);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(E2EConstants.POST_REGISTER_NEW_DEVICE_OTP_IMEI, "application/json; charset=UTF-8", null, input);
        }
    }

    /**
     * Also token-free: posts the JSON that carries the username to POST_REGISTER_NEW_DEVICE.
     * sendOTPAndIMEINUmberTOServer is a separate call to POST_REGISTER_NEW_DEVICE_OTP_IMEI.
     */
    public static PostToServer sendUserNameToServerToRegisterDevice(Context context, String input, Fragment fragment) {
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(E2EConstants.POST_REGISTER_NEW_DEVICE, "application/json; charset=UTF-8", null, input);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(E2EConstants.POST_REGISTER_NEW_DEVICE, "application/json; charset=UTF-8", null, input);
        }
    }

    /**
     * Takes the token as an argument instead of reading agentObj, so it can be called during login
     * before the agent object is set.
     */
    public static PostToServer sendLoginGeoLocationToServer(Context context, String input, String token, Fragment fragment) {
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(E2EConstants.LOGIN_GEO_LOCATION, "application/json; charset=UTF-8", "Bearer " + token, input);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(E2EConstants.LOGIN_GEO_LOCATION, "application/json; charset=UTF-8", "Bearer " + token, input);
        }
    }

    /**
     * Posts location JSON to POSTGEOLOCATION with the stored agent token.
     * sendLoginGeoLocationToServer is the version that takes the token as a parameter.
     */
    public static PostToServer sendGeoLocationToServer(Context context, String input, Fragment fragment) {
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(EcollectConstants.POSTGEOLOCATION, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), input);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(EcollectConstants.POSTGEOLOCATION, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), input);
        }
    }

    /**
     * A POST of the applicant JSON to GET_ELIGIBLE_CARDS, with the usual fragment-or-context
     * choice.
     */
    public static PostToServer getEligibleCards(Context context, String input, Fragment fragment) {

        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(E2EConstants.GET_ELIGIBLE_CARDS, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), input);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(E2EConstants.GET_ELIGIBLE_CARDS, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), input);
        }
    }
    /**
     * Posts the JSON input to GET_EXISTING_CARDS with the agent's bearer token.
     */
    public static PostToServer getCards(Context context, String input, Fragment fragment) {

        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(E2EConstants.GET_EXISTING_CARDS, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), input);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(E2EConstants.GET_EXISTING_CARDS, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), input);
        }
    }

    /**
     * Posts the JSON input to GET_COMPANION_CARDS with the agent's bearer token.
     */
    public static PostToServer getCompanionCards(Context context, String input, Fragment fragment) {

        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(E2EConstants.GET_COMPANION_CARDS, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), input);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(E2EConstants.GET_COMPANION_CARDS, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), input);
        }

    }

    /**
     * Posts the JSON input to GET_PREVIEW_DOC with the agent's bearer token.
     */
    public static PostToServer getPreviewDoc(Context context, String input, Fragment fragment) {

        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(E2EConstants.GET_PREVIEW_DOC, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), input);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(E2EConstants.GET_PREVIEW_DOC, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), input);
        }

    }

    /**
     * Follows the same steps as getImage and getPDF, but hands the filled GET_FILE URL and the
     * encoded name to AudioDownload.
     */
    public static AudioDownload getAudioFile(Context context, String filePath, String id) {
        String url = E2EConstants.GET_FILE;

        try {
            filePath =
                    URLEncoder.encode(filePath, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        url = url.replace("{fileName}", filePath);
        url = url.replace("{path}", id);

        return (AudioDownload) new AudioDownload(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken(), filePath);
    }

    /**
     * Fetches receipt allocations with a Context-only GET on GETRECEIPTSALLOCATIONS.
     */
    public static GetFromServer receiptAllocationFromServer(Context context) {
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GETRECEIPTSALLOCATIONS,
                "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Builds its query string by hand: VIDEO_RECORD is expected to end just before the ID value.
     * For astridId "77" and isRecording true, the URL ends "77&Callbackurl=&Record=true".
     * Callbackurl is sent empty, and the header argument is null, so no bearer token is attached.
     */
    public static GetFromServer recordVideo(Context context, String astridId, boolean isRecording) {
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.VIDEO_RECORD + astridId + "&Callbackurl=&Record=" + isRecording, null);
    }

    /**
     * Appends the ID to CLOSE_CALL and sends it with no Authorization header (null).
     */
    public static GetFromServer disconnectCall(Context context, String astridId) {
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.CLOSE_CALL + astridId, null);
    }

    /**
     * Appends query to GET_PROPERTY_USAGE with the fragment-or-context choice.
     */
    public static GetFromServer getPropertUsage(Context context, String query, Fragment fragment) {

        String url = E2EConstants.GET_PROPERTY_USAGE + query;
        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }

    }

    /**
     * Appends query to GET_DATA_FOR_BUSINESSTYPE with the fragment-or-context choice.
     */
    public static GetFromServer getDataForBusinessType(Context context, String query, Fragment fragment) {

        String url = E2EConstants.GET_DATA_FOR_BUSINESSTYPE + query;
        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }

    }

    /**
     * Builds its URL from GET_PRODUCTS, the same base as getProductList, so only the caller's
     * query text sets it apart.
     */
    public static GetFromServer getDispostionCode(Context context, String query, Fragment fragment) {

        String url = E2EConstants.GET_PRODUCTS + query;
        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }

    }

    /**
     * Appends query to GET_LATEST_DISPOSITION_CODE.
     */
    public static GetFromServer getLatesDispostionCode(Context context, String query, Fragment fragment) {

        String url = E2EConstants.GET_LATEST_DISPOSITION_CODE + query;
        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }

    }

    /**
     * The query parameter here is a JSON body, not a URL fragment: it is posted to the fixed
     * GET_SEARCH_MY_LEADS address.
     */
    public static PostToServer getSearchMyLeads(Context context, String query, Fragment fragment) {

        String url = E2EConstants.GET_SEARCH_MY_LEADS;
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), query);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), query);
        }
    }

    /**
     * Posts the JSON search body to GET_SEARCH_MY_QUEUE with no fragment variant.
     * getSearchMyQueue1 posts to the same URL with a typed fragment.
     */
    public static PostToServer getSearchMyQueue(Context context, String query) {

        String url = E2EConstants.GET_SEARCH_MY_QUEUE;
        return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), query);

    }

    /**
     * Posts search JSON to POST_SEARCH_MYLEAD with the agent's token.
     */
    public static PostToServer postSearchMyLead(Context context, String postData) {
        String url = E2EConstants.POST_SEARCH_MYLEAD;
        return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
    }

    /**
     * Despite its name, spinnerSelection is posted as the JSON body to POST_SEARCH_CONTACT.
     */
    public static PostToServer postSearchContact(Context context, String spinnerSelection, Fragment fragment) {
        String url = E2EConstants.POST_SEARCH_CONTACT;
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), spinnerSelection);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), spinnerSelection);
        }
    }

    /**
     * All parameters travel in the URL: the query is appended, and the content type and body are
     * both null, so the POST has no payload.
     */
    public static PostToServer postSearchProductProgram(Context context, String query) {

        String url = E2EConstants.POST_SEARCH_PRODUCT_PROGRAM + query;
        return (PostToServer) new PostToServer(context).execute(url, null, "Bearer " + HomeFragment.agentObj.getAccessToken(), null);
    }

    /**
     * Issues a GET against POST_SEARCH_PRODUCT_PROGRAM plus query, the base that
     * postSearchProductProgram uses with POST.
     */
    public static GetFromServer getViewLastFiveProgram(Context context, String query) {

        String url = E2EConstants.POST_SEARCH_PRODUCT_PROGRAM + query;
        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Fetches the last-five contact list from a fixed URL with the agent's token.
     */
    public static GetFromServer getViewLastFiveContact(Context context) {
        String url = E2EConstants.GET_VIEW_LASTFIVE_CONTACT;
        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * The postData argument is appended to the URL as a contact ID; nothing is sent in a body.
     */
    public static GetFromServer getViewContactById(Context context, String postData) {
        String url = E2EConstants.GET_VIEW_CONTACT_BY_ID + postData;
        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * The search text is appended to POST_SEARCH_FAQS without encoding, so spaces or '&' in it
     * reach the URL as they are. The POST carries no body.
     */
    public static PostToServer postSearchFaqs(Context context, String faqssearchString) {
        String url = E2EConstants.POST_SEARCH_FAQS + faqssearchString;
        return (PostToServer) new PostToServer(context).execute(url, null, "Bearer " + HomeFragment.agentObj.getAccessToken(), null);
    }

    /**
     * Appends the FAQ ID text to GET_VIEW_FAQS_BY_ID.
     */
    public static GetFromServer getViewFaqsById(Context context, String query) {

        String url = E2EConstants.GET_VIEW_FAQS_BY_ID + query;
        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Fetches the full FAQ list with the fragment-or-context choice.
     */
    public static GetFromServer getViewFaqs(Context context, Fragment fragment) {
        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_VIEW_FAQS, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_VIEW_FAQS, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }
    }

    /**
     * Appends the product ID text to GET_VIEW_PRODUCT_BY_ID.
     */
    public static GetFromServer getViewProductById(Context context, String query) {

        String url = E2EConstants.GET_VIEW_PRODUCT_BY_ID + query;
        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Appends the contact query to VIEW_CONTACT with the fragment-or-context choice.
     */
    public static GetFromServer view_Contact(Context context, String query, Fragment fragment) {

        String url = E2EConstants.VIEW_CONTACT + query;
        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }
    }

    /**
     * Posts the application status JSON to EcollectConstants.CURRENT_APP_STATUS.
     */
    public static PostToServer postCurrentStatus(Context context, String postData, Fragment fragment) {
        String url = EcollectConstants.CURRENT_APP_STATUS;
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        }
    }

    /**
     * Posts receipt search criteria to MY_RECEIPT_SEARCH_RESULT.
     */
    public static PostToServer getMyReceiptsDetails(Context context, String postData) {
        String url = EcollectConstants.MY_RECEIPT_SEARCH_RESULT;
        return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
    }

    /**
     * The receipt ID is appended to SEND_EMAIL, and the GET itself asks the server to send the
     * email; no body is sent.
     */
    public static GetFromServer sendDuplicateReceiptNumberByEmail(Context context, String id) {
        String url = EcollectConstants.SEND_EMAIL + id;
        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Works like the email variant, but appends the ID to SEND_SMS.
     */
    public static GetFromServer sendDuplicateReceiptNumberBySms(Context context, String id) {
        String url = EcollectConstants.SEND_SMS + id;
        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Posts the JSON input to SEND_VIDEO_CALL_SMS with the agent's token.
     */
    public static PostToServer sendVideoSms(Context context, String input) {

        return (PostToServer) new PostToServer(context).execute(E2EConstants.SEND_VIDEO_CALL_SMS, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), input);
    }

    /**
     * Posts the history query JSON to EcollectConstants.TRAIL_HISTORY.
     */
    public static PostToServer getTrailHistory(Context context, String postData) {
        String url = EcollectConstants.TRAIL_HISTORY;
        return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
    }

    /**
     * The parameter is typed as AssignedApplicationFragment, and the matching overload below takes
     * DashboardFragment, so the compiler picks a method by the caller's static type. Passing a
     * literal null would be ambiguous and would not compile. Both overloads use the two-argument
     * PostToServer constructor.
     */
    public static PostToServer getSearchMyQueue1(Context context, AssignedApplicationFragment fragment, String body) {
        String url = E2EConstants.GET_SEARCH_MY_QUEUE;
       return (PostToServer) new PostToServer(context,fragment).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), body);
    }

    /**
     * The DashboardFragment overload of getSearchMyQueue1; it has the same URL and body handling
     * as the one above.
     */
    public static PostToServer getSearchMyQueue1(Context context, DashboardFragment fragment, String body) {
        String url = E2EConstants.GET_SEARCH_MY_QUEUE;
        return (PostToServer) new PostToServer(context,fragment).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), body);
    }

    /**
     * The DashboardFragment overload; it uses the GetFromServer constructor that takes both the
     * Context and the fragment.
     */
    public static GetFromServer getLeadById1(Context context, DashboardFragment fragment, String query) {
        String url = E2EConstants.GET_LEAD_BY_ID + query;
        return (GetFromServer) new GetFromServer(context, fragment).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * The AssignedApplicationFragment overload of getLeadById1; as with getSearchMyQueue1, a
     * literal null fragment would make the call ambiguous.
     */
    public static GetFromServer getLeadById1(Context context, AssignedApplicationFragment fragment, String query) {
        String url = E2EConstants.GET_LEAD_BY_ID + query;
        return (GetFromServer) new GetFromServer(context, fragment).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Uses an inline URL and passes four arguments, with a content type second and null where a
     * bearer token would go.
     */
    public static GetFromServer getListOfDocsToUpload(Context context) {
        String url = "http://devserver.example/e2emvpservices/api/mvp/account/profile/master/identificationtypes";
        return (GetFromServer) new GetFromServer(context).execute(url, "application/json; charset=UTF-8", null, null);
    }

    /**
     * Appends query to GET_LIST_OF_DOCUMENTS.
     */
    public static GetFromServer getListOfDocuments(Context context, String query) {
        String url = E2EConstants.GET_LIST_OF_DOCUMENTS + query;
        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }
    /**
     * Sends the search terms only in the URL; the POST has a null content type and a null body.
     */
    public static PostToServer searchRecentUpdates(Context context, String query ) {
        String url = E2EConstants.SEARCH_RECENTUPDATES + query;
        return (PostToServer) new PostToServer(context).execute(url, null, "Bearer " + HomeFragment.agentObj.getAccessToken(), null);
    }


    /**
     * Fetches machine types; the IDs in the response are what getMachineManufacturer takes.
     */
    public static GetFromServer getMachineType(Context context){
        String url = E2EConstants.GET_MACHINE_TYPE;
        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Appends a type ID to GET_MACHINE_MANUFACTURER, so a manufacturer list is requested per
     * machine type.
     */
    public static GetFromServer getMachineManufacturer(Context context,String typeId){
        String url = E2EConstants.GET_MACHINE_MANUFACTURER + typeId;
        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }
    /**
     * Appends a manufacturer ID to GET_MACHINE_MODEL, the next step after getMachineManufacturer
     * in the type, then manufacturer, then model lookup.
     */
    public static GetFromServer getMachineModel(Context context,String manufacturerID){
        String url = E2EConstants.GET_MACHINE_MODEL + manufacturerID;
        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Posts the appointment filter JSON to GET_APPOINMENTS.
     */
    public static PostToServer getAppoinments(Context context,String postData){
        String url = E2EConstants.GET_APPOINMENTS;
        return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
    }

    /**
     * Posts the eligibility JSON to POST_LOAN_ELIGIBILITY_DATA.
     */
    public static PostToServer postLoanEligibilityData(Context context,String postData) {

        String url = E2EConstants.POST_LOAN_ELIGIBILITY_DATA;
        return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
    }

    /**
     * Starts the eKYC OTP request. getEKYCOTPVerifcation posts the OTP afterwards to a separate
     * URL.
     */
    public static PostToServer getEKYCOTPRequest(Context context,String postData) {

        String url = E2EConstants.POST_EKYC_OTP_REQUEST;
        return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
    }

    /**
     * GET_CUSTOM_FIELD is expected to end with the lead ID parameter: leadID "15" and level "2"
     * give a URL ending "15&level=2". Neither value is encoded.
     */
    public static GetFromServer getCustomFiled(Context context,String leadID,String level) {

        String url = E2EConstants.GET_CUSTOM_FIELD+leadID+"&level="+level;
        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

     /**
      * Builds the same "<leadID>&level=<level>" tail on POST_ADDLEAD_DATA and posts postData as
      * JSON.
      */
     public static PostToServer postAddLeadData(Context context, String postData,String leadID,String level) {

        String url = E2EConstants.POST_ADDLEAD_DATA+leadID+"&level="+level;
        return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
    }

    /**
     * Product "P1" and sub-product "S2" give a URL ending "P1&subProductId=S2" after
     * GET_VALUE_FOR_COMFORTABLE_LOAN.
     */
    public static GetFromServer getvaluesForComfortableLoanTenure(Context context,String productId,String subproductid) {
        String url = E2EConstants.GET_VALUE_FOR_COMFORTABLE_LOAN+productId+"&subProductId="+subproductid;
        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Reads GET_NATIONALITY_2. getNewNationality reads the separate NATIONALITY constant.
     */
    public static GetFromServer getNationality(Context context, Fragment fragment) {

        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_NATIONALITY_2, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_NATIONALITY_2, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }
    }

    /**
     * The URL is the fixed GET_BRANCH_PREFS constant, and the Authorization value comes from
     * agentObj, not from header.
     */
    public static GetFromServer getBrachPrefDetails(Context context,String header) {
        String url = E2EConstants.GET_BRANCH_PREFS;
        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Posts feedback JSON to EcollectConstants.TRAIL_SUBMIT.
     */
    public static PostToServer postFeedback(Context context,String postData) {

        String url = EcollectConstants.TRAIL_SUBMIT;
        return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
    }


    /**
     * Fetches nationalities from E2EConstants.NATIONALITY with the fragment-or-context choice.
     */
    public static GetFromServer getNewNationality(Context context, Fragment fragment) {

        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(E2EConstants.NATIONALITY, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.NATIONALITY, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }
    }

    /**
     * Fetches sales centres with the fragment-or-context choice.
     */
    public static GetFromServer getSalesCentre(Context context, Fragment fragment) {

        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_SALES_CENTRE, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_SALES_CENTRE, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }
    }

    /**
     * Fetches residence ownership values with the fragment-or-context choice.
     */
    public static GetFromServer getResidenceOwnership(Context context, Fragment fragment) {

        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_RESIDENCE_OWNERSHIP, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_RESIDENCE_OWNERSHIP, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }
    }
    /**
     * Fetches performance totals from GET_MYPERFORMANCE_TILLDATE.
     */
    public static GetFromServer getperformanceDetails(Context context, Fragment fragment) {

        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_MYPERFORMANCE_TILLDATE, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(EcollectConstants.GET_MYPERFORMANCE_TILLDATE, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }
    }
    /**
     * The monthly counterpart of getperformanceDetails; it reads GET_MYPERFORMANCE_TILLMONTH.
     */
    public static GetFromServer getperformanceDetailsMonth(Context context, Fragment fragment) {

        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_MYPERFORMANCE_TILLMONTH, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(EcollectConstants.GET_MYPERFORMANCE_TILLMONTH, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }
    }
    /**
     * Fetches queue performance with a Context-only request.
     */
    public static GetFromServer getperformanceQueueDetailsMonth(Context context) {
        return (GetFromServer) new GetFromServer(context).execute(EcollectConstants.GET_MYPERFORMANCE_QUEUE, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * postData is appended to GET_MACHINE_DEALER as URL text; this is a GET, so nothing goes in a
     * body.
     */
    public static GetFromServer getMachineDealer(Context context, String postData) {
        String url = E2EConstants.GET_MACHINE_DEALER + postData;

        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());

    }

    /**
     * Posts valuation tab JSON to ADD_VALUATION_TAB_DETAILS. getValuationTab reads it back through
     * a different URL.
     */
    public static PostToServer addValuationTab(Context context, String postData) {
        String url = E2EConstants.ADD_VALUATION_TAB_DETAILS;
        return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
    }

    /**
     * Posts title tab JSON to ADD_TITLE_TAB_DETAILS. getTitleTab fetches it back.
     */
    public static PostToServer addTitleTab(Context context, String postData) {
        String url = E2EConstants.ADD_TITLE_TAB_DETAILS;
        return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
    }

    /**
     * Fetches bank names with a Context-only GET.
     */
    public static GetFromServer getBankNameList(Context context) {
        String url = E2EConstants.GET_BANKNAME_LIST;
        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Fetches bank account types with the fragment-or-context choice.
     */
    public static GetFromServer getBankTypeAccount(Context context, Fragment fragment) {

        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_BANK_ACCOUNT_TYPE, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_BANK_ACCOUNT_TYPE, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }
    }

    /**
     * A POST that reads PD tab details: the JSON body carries the keys, and addPdTab is the
     * matching write.
     */
    public static PostToServer getPDTab(Context context, String postData) {
        String url = E2EConstants.GET_PD_TAB_DETAILS;
        return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
    }

    /**
     * A POST that reads valuation details, matching addValuationTab.
     */
    public static PostToServer getValuationTab(Context context, String postData) {
        String url = E2EConstants.GET_VALUATION_TAB_DETAILS;
        return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
    }

    /**
     * A POST that reads title details, matching addTitleTab.
     */
    public static PostToServer getTitleTab(Context context, String postData) {
        String url = E2EConstants.GET_TITLE_TAB_DETAILS;
        return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
    }

    /**
     * Posts the PD tab JSON, passed in as query, to ADD_PD_TAB_DETAILS.
     */
    public static PostToServer addPdTab(Context context, String query) {
        String url = E2EConstants.ADD_PD_TAB_DETAILS;

        return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), query);

    }

    /**
     * Fetches the area list from GET_AREA with the fragment-or-context choice.
     */
    public static GetFromServer getAreaList(Context context, Fragment fragment) {

        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_AREA, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_AREA, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }
    }

    /**
     * Posts document JSON to POST_UPLOAD_DOC. Multipart file uploads go through the PostToServer
     * constructors that take a List of File instead.
     */
    public static PostToServer postUploadDocs(Context context, String postData, Fragment fragment) {
        String url = E2EConstants.POST_UPLOAD_DOC;

        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        }
    }

    /**
     * Passes the file list to the PostToServer constructor and adds a fifth execute argument, the
     * fixed tag "LEAD UPLOAD DOC". Content type and body are null because the request carries the
     * files rather than a string body. The token comes from the caller.
     */
    public static PostToServer uploadLeadDocs(Context context, String token, List<File> filesToSend) {
        String url = "http://devserver.example/e2emvpservices/api/mvp/account/profile/leaduploadidentificationdoc";
        return (PostToServer) new PostToServer(context, filesToSend).execute(url, null, "Bearer " + token, null, "LEAD UPLOAD DOC");
    }

    /**
     * Uses a caller-supplied token. getProfileNameAndRole requests the same GET_PROFILE_ROLE URL
     * with the agentObj token.
     */
    public static GetFromServer getMyProfile(Context context, String token) {
        String url = E2EConstants.GET_PROFILE_ROLE;
        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + token);
    }

    /**
     * Posts new lead JSON to ADD_LEAD_UMEED with the fragment-or-context choice.
     */
    public static PostToServer addLeadUmeed(Context context, String postData, Fragment fragment) {
        String url = E2EConstants.ADD_LEAD_UMEED;
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        }

    }

    /**
     * Posts edited lead JSON to EDIT_LEAD_UMEED.
     */
    public static PostToServer editLeadUmeed(Context context, String postData, Fragment fragment) {
        String url = E2EConstants.EDIT_LEAD_UMEED;
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        }

    }

    /**
     * Posts edited lead JSON to the separate EDIT_LEAD_UMEED_L3 address.
     */
    public static PostToServer editLeadUmeedL3(Context context, String postData, Fragment fragment) {
        String url = E2EConstants.EDIT_LEAD_UMEED_L3;
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        }

    }

    /**
     * Posts customer identifiers to CHECK_EXISTING_CUSTOMER.
     */
    public static PostToServer checkExistingCustomer(Context context, String postData, Fragment fragment) {
        String url = E2EConstants.CHECK_EXISTING_CUSTOMER;
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        }

    }

    /**
     * Fetches branch and hub details from BRANCH_HUB.
     */
    public static GetFromServer getBranchDetails(Context context, Fragment fragment) {

        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(E2EConstants.BRANCH_HUB, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.BRANCH_HUB, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }
    }


    /**
     * Posts report criteria to GET_FIR_REPORT.
     */
    public static PostToServer getFIRReport(Context context, String postData, Fragment fragment) {
        String url = E2EConstants.GET_FIR_REPORT;
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        }
    }


    /**
     * Posts an application status to EcollectConstants.SUBMIT_APPSTATUS.
     */
    public static PostToServer postAppStatus(Context context, String postData, Fragment fragment) {
        String url = EcollectConstants.SUBMIT_APPSTATUS;
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        }
    }

    /**
     * The only helper whose execute gets a single argument: the input string alone, with no auth
     * header or content type.
     */
    public static GetBranchLocationFromServer getBranchesAPi(Context context, String input) {

        return (GetBranchLocationFromServer) new GetBranchLocationFromServer(context).execute(input);
    }

    /**
     * Posts a receipt JSON to EcollectConstants.POSTRECEIPT.
     */
    public static PostToServer postReceipt(Context context, String postData) {
        String url = EcollectConstants.POSTRECEIPT;
        return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
    }

    /**
     * Posts the OTP JSON to VERIFY_OTP, usually after sendOTP or postOTP.
     */
    public static PostToServer verifyOTP(Context context, String postData, Fragment fragment) {
        String url = E2EConstants.VERIFY_OTP;
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        }
    }


    /**
     * Posts the eKYC OTP JSON for verification, the second step after getEKYCOTPRequest.
     */
    public static PostToServer getEKYCOTPVerifcation(Context context, String postData) {

        String url = E2EConstants.POST_EKYC_OTP_VERIFICATION;
        return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
    }

    /**
     * Sends the edited contact with PUT to EDIT_CONTACT. putEditContact sends to PUT_EDIT_CONTACT.
     */
    public static PutToServer postEditContact(Context context, String postData) {
        String url = E2EConstants.EDIT_CONTACT;
        return (PutToServer) new PutToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
    }

    /**
     * Creates a contact by posting JSON to POST_ADD_CONTACT.
     */
    public static PostToServer postAddContact(Context context, String postData, Fragment fragment) {
        String url = E2EConstants.POST_ADD_CONTACT;
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        }
    }

    /**
     * Appends query to GETACCOUNTDETAILS_ECOLLECT and POSTs with no body, whereas
     * getAccountDetails issues a GET on the same base.
     */
    public static PostToServer getAccountIdDetails(Context context, String query) {

        String url = EcollectConstants.GETACCOUNTDETAILS_ECOLLECT + query;
        return (PostToServer) new PostToServer(context).execute(url, null, "Bearer " + HomeFragment.agentObj.getAccessToken(), null);
    }

    /**
     * Appends query to GET_VIEW_MYLEAD.
     */
    public static GetFromServer getMyLeadSummary(Context context, String query) {

        String url = E2EConstants.GET_VIEW_MYLEAD + query;
        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Appends query to GET_MYLEAD_SUMMARY, a different constant from getMyLeadSummary's.
     */
    public static GetFromServer getMyLeadSummaryData(Context context, String query) {

        String url = E2EConstants.GET_MYLEAD_SUMMARY + query;
        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Fetches office and communication preference values with the fragment-or-context choice.
     */
    public static GetFromServer getOfficeDetailsMarketingCommunicationsPreference(Context context, Fragment fragment) {
        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_OFFICE_DETAILS, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_OFFICE_DETAILS, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }
    }

    /**
     * Fetches today's appointments from a fixed URL.
     */
    public static GetFromServer getTodaysAppointment(Context context, Fragment fragment) {

        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_TODAYS_APPOINTMENT, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_TODAYS_APPOINTMENT, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }
    }

    /**
     * Fetches appointments for upcoming months from a fixed URL.
     */
    public static GetFromServer getUpcomingMonthsAppointment(Context context, Fragment fragment) {

        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_UPCOMING_MONTHS_APPOINTMENT, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_UPCOMING_MONTHS_APPOINTMENT, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }
    }

    /**
     * The raw token is prefixed with "Bearer " here, so callers must pass it without that prefix;
     * agentObj is not read.
     */
    public static PostToServer
    sendIMEINumberAfterLogin(Context context, String postData, String tokens) {
        String url = E2EConstants.POST_DEVICEID_AFTERLOGIN;
        String token = "Bearer " + tokens;
        return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", token, postData);
    }

    /**
     * Fetches the appointment count with a Context-only request.
     */
    public static GetFromServer getMyAppointmentsCount(Context context) {

        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_MY_APPOINTMENTS_COUNT, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Fetches recent updates. searchRecentUpdates filters them through a POST.
     */
    public static GetFromServer getRecentUpdates(Context context) {

        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_RECENTUPDATES, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Posts to POST_FIR_DROPDOWN_VALUES to get the dropdown values for the report screen.
     */
    public static PostToServer getAllFirDropDowns(Context context, String postData, Fragment fragment) {
        String url = E2EConstants.POST_FIR_DROPDOWN_VALUES;
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        }
    }

    /**
     * Passes three arguments to GetFromServer: the URL, the bearer header, and then a JSON content
     * type.
     */
    public static GetFromServer getAllAssignApplication(Context context, Fragment fragment) {
        String url = E2EConstants.GET_ALL_ASSIGN_PROGRAM;

        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken(), "application/json; charset=UTF-8");
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken(), "application/json; charset=UTF-8");
        }

    }

    /**
     * Reads E2EConstants.GET_STATES, not GET_STATES_MASTER, which get_States uses.
     */
    public static GetFromServer getStates(Context context, Fragment fragment) {
        String url = E2EConstants.GET_STATES;
        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }
    }

    /**
     * Posts workflow status JSON to GET_WF_STATUS.
     */
    public static PostToServer getWorkFlowStatus(Context context, String postData, Fragment fragment) {
        String url = E2EConstants.GET_WF_STATUS;
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        }
    }

    /**
     * Fetches the conversation from a fixed URL with the fragment-or-context choice.
     */
    public static GetFromServer getConversation(Context context, Fragment fragment) {
        String url = E2EConstants.GET_CONVERSATION;

        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }

    }

    /**
     * Posts a lead status change to UPDATE_LEAD_STATUS.
     */
    public static PostToServer updateLeadStatus(Context context, String postData, Fragment fragment) {
        String url = E2EConstants.UPDATE_LEAD_STATUS;
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        }
    }

    /**
     * Fetches lead sources with a Context-only request.
     */
    public static GetFromServer getLeadSource(Context context) {

        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_LEAD_SOUCRE_DETAILS, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * GET_OTP plus query must already end at a value, because the phone number is added as
     * "&PhoneNo=". query "a=1" with "555" gives "a=1&PhoneNo=555".
     */
    public static PostToServer postOTP(Context context, String query, String phoneNumber) {
        String url = E2EConstants.GET_OTP + query + "&PhoneNo=" + phoneNumber;
        return (PostToServer) new PostToServer(context).execute(url, null, "Bearer " + HomeFragment.agentObj.getAccessToken(), null);
    }

    /**
     * Extends the postOTP URL with the lead ID and the skip flag. isOtpSkipped false appends
     * "&isOTPSkipped=false", since a boolean turns into that text when joined to a string.
     */
    public static PostToServer postOTPSkipped(Context context, String query, String phoneNumber, String leadId, boolean isOtpSkipped, Fragment fragment) {
        String url = E2EConstants.GET_OTP + query + "&PhoneNo=" + phoneNumber + "&leadId=" + leadId + "&isOTPSkipped=" + isOtpSkipped;
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(url, null, "Bearer " + HomeFragment.agentObj.getAccessToken(), null);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(url, null, "Bearer " + HomeFragment.agentObj.getAccessToken(), null);
        }
    }

    /**
     * Uses E2EHelper.TOKEN, not agentObj, plus an inline URL and the E2EHelper.POST_LEVEL_1 marker
     * as a fifth execute argument.
     */
    public static PostToServer storeLeadStaticData(Context context) {
        String url = "http://devserver.example/e2emvpservices/api/mvp/account/profile/lead";
        return (PostToServer) new PostToServer(context).execute(url, null, "Bearer " + E2EHelper.TOKEN, null, E2EHelper.POST_LEVEL_1);
    }

    /**
     * Uses the same token source as storeLeadStaticData, but a different inline URL and
     * POST_LEVEL_2.
     */
    public static PostToServer storeLeadDyanmicData(Context context) {
        String url = "http://devserver.example/e2emvpservices/api/mvp/trading/apply";
        return (PostToServer) new PostToServer(context).execute(url, null, "Bearer " + E2EHelper.TOKEN, null, E2EHelper.POST_LEVEL_2);
    }

    /**
     * Sends exactly the same URL, token and level as storeLeadStaticData.
     */
    public static PostToServer storeLead(Context context) {
        String url = "http://devserver.example/e2emvpservices/api/mvp/account/profile/lead";
        return (PostToServer) new PostToServer(context).execute(url, null, "Bearer " + E2EHelper.TOKEN, null, E2EHelper.POST_LEVEL_1);
    }

    /**
     * Posts applicant details to DEDUPE_CHECK with the fragment-or-context choice.
     */
    public static PostToServer dedupeCheck(Context context, String postData, Fragment fragment) {
        String url = E2EConstants.DEDUPE_CHECK;
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        }
    }

    /**
     * Deletion is sent as a POST of the contact JSON to DELETE_CONTACT, not as an HTTP DELETE.
     */
    public static PostToServer deleteContact(Context context, String postData) {
        String url = E2EConstants.DELETE_CONTACT;
        return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
    }

    /**
     * Posts tracker filter JSON to EcollectConstants.VIEW_GETFOSTRACKERLIST.
     */
    public static PostToServer getGeoLocationDetails(Context context, String postData) {
        String url = EcollectConstants.VIEW_GETFOSTRACKERLIST;
        return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
    }

    /**
     * Appends query to the dashboard constant, which is separate from the GET_LEAD_BY_ID used by
     * getLeadById.
     */
    public static GetFromServer getLeadByIdToDashboard(Context context, String query, Fragment fragment) {
        String url = E2EConstants.GET_LEAD_BY_ID_FROM_DASHBOARD_RECENT_LEADS + query;
        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }
    }

    /**
     * Appends query to SEARCH_LEAD_UPLOADDOCS.
     */
    public static GetFromServer getLeadDeatilsToUploadDocs(Context context, String query) {
        String url = E2EConstants.SEARCH_LEAD_UPLOADDOCS + query;
        return (GetFromServer) new GetFromServer(context).execute(url, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Same URL as getMyProfile, with the token taken from agentObj.
     */
    public static GetFromServer getProfileNameAndRole(Context context) {
        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_PROFILE_ROLE, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Fetches regions with a Context-only GET.
     */
    public static GetFromServer getRegions(Context context) {
        return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_REGIONS, "Bearer " + HomeFragment.agentObj.getAccessToken());
    }

    /**
     * Posts approval input to INITIATE_CONDITIONAL_APPROVAL.
     */
    public static PostToServer initiateConditionalApproval(Context context, String postData, Fragment fragment) {
        String url = E2EConstants.INITIATE_CONDITIONAL_APPROVAL;
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        }
    }

    /**
     * The files go to the PostToServer constructor, and content type and body are null, so the
     * upload uses the class's file path. A non-null fragment selects the fragment-and-files
     * constructor.
     */
    public static PostToServer postPayerDocuments(Context context, List<File> filesToSend, Fragment fragment) {
        String url = E2EConstants.UPLOAD_DOCUMENT;
        if (fragment == null) {
            return (PostToServer) new PostToServer(context, filesToSend).execute(url, null, "Bearer " + HomeFragment.agentObj.getAccessToken(), null);
        } else {
            return (PostToServer) new PostToServer(fragment, filesToSend).execute(url, null, "Bearer " + HomeFragment.agentObj.getAccessToken(), null);
        }
    }

    /**
     * Wraps one file in a new list so it can use the same list-based upload as postPayerDocuments,
     * to the same UPLOAD_DOCUMENT address.
     */
    public static PostToServer postPayerImage(Context context, File file) {
        String url = E2EConstants.UPLOAD_DOCUMENT;
        List<File> filesToSend = new ArrayList<>();
        filesToSend.add(file);
        return (PostToServer) new PostToServer(context, filesToSend).execute(url, null, "Bearer " + HomeFragment.agentObj.getAccessToken(), null);
    }

    /**
     * Sends the contact JSON with PUT to PUT_EDIT_CONTACT.
     */
    public static PutToServer putEditContact(Context context, String postData) {
        String url = E2EConstants.PUT_EDIT_CONTACT;
        return (PutToServer) new PutToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
    }

    /**
     * Sends the action JSON with PUT to PUT_UPDATE_ACTION.
     */
    public static PutToServer putUpdateAction(Context context, String postData) {
        String url = E2EConstants.PUT_UPDATE_ACTION;
        return (PutToServer) new PutToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
    }

    /**
     * Appends query to RESEND_OTP and POSTs with no body.
     */
    public static PostToServer resendOTP(Context context, String query, Fragment fragment) {
        String url = E2EConstants.RESEND_OTP + query;
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(url, null, "Bearer " + HomeFragment.agentObj.getAccessToken(), null);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(url, null, "Bearer " + HomeFragment.agentObj.getAccessToken(), null);
        }
    }

    /**
     * Appends query to SEARCH_MY_APPOINMENTS and POSTs with no body.
     */
    public static PostToServer searchAppoinments(Context context, String query) {
        String url = E2EConstants.SEARCH_MY_APPOINMENTS + query;
        return (PostToServer) new PostToServer(context).execute(url, null, "Bearer " + HomeFragment.agentObj.getAccessToken(), null);
    }

    /**
     * Posts the JSON to SEND_OTP; VERIFY_OTP takes the code afterwards.
     */
    public static PostToServer sendOTP(Context context, String postData, Fragment fragment) {
        String url = E2EConstants.SEND_OTP;
        if (fragment == null) {
            return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        } else {
            return (PostToServer) new PostToServer(fragment).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
        }
    }

    /**
     * Posts upload JSON to UPLOADDOCS with the agent's token.
     */
    public static PostToServer uploadingDocuments(Context context, String postData) {
        String url = E2EConstants.UPLOADDOCS;
        return (PostToServer) new PostToServer(context).execute(url, "application/json; charset=UTF-8", "Bearer " + HomeFragment.agentObj.getAccessToken(), postData);
    }

    /**
     * Overloads the three-argument getCities, which takes a URL and a token; this one reads
     * GET_CITYS and the agentObj token.
     */
    public static GetFromServer getCities(Context context, Fragment fragment) {
        if (fragment == null) {
            return (GetFromServer) new GetFromServer(context).execute(E2EConstants.GET_CITYS, "Bearer " + HomeFragment.agentObj.getAccessToken());
        } else {
            return (GetFromServer) new GetFromServer(fragment).execute(E2EConstants.GET_CITYS, "Bearer " + HomeFragment.agentObj.getAccessToken());
        }
    }

}
