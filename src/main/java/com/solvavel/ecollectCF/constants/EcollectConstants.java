/*
 * Holds the backend base address, its variants and every endpoint address of the collection
 * features as static strings. Each endpoint field is computed once, when the class is initialized,
 * in the order the fields appear, from SERVER_URL, IVR_URL or fixed text; nothing here opens a
 * connection. Because these are plain non-final statics, assigning SERVER_URL later changes only
 * getAPIKey1's default and leaves every built URL pointing at the old base. Endpoints end in a
 * full path, in "/" for an appended path segment, or in "=" or "?" for an appended query.
 */
package com.solvavel.ecollectCF.constants;

/**
 * Server address, endpoint URLs and switches of the collection part. SERVER_URL is a setting read
 * once, when the class is initialized: the system property "ecollect.server.url", else the backend
 * on this machine. E2EConstants.SERVER_URL, and through it every URL of E2EConstants and
 * CommonECollectURLs, is taken from it. The URLs here are built from SERVER_URL directly and not
 * from those classes, because E2EConstants reads SERVER_URL while it is being initialized.
 */
public class EcollectConstants {

    /**
     * Must stay above every field built from it: Java runs static initializers top to bottom, so a
     * URL declared before it would be built from null and begin with the text "null".
     */
    public static String SERVER_URL = System.getProperty("ecollect.server.url", "http://127.0.0.1:8089");

    /** Plain-HTTP backend: a SERVER_URL equal to or containing it takes the plain HttpClient. */
    public static String getAPIKey1() {
        // Reads SERVER_URL at each call, so unlike the URL fields it follows a later reassignment;
        // the system property, when set, wins over it.
        return System.getProperty("ecollect.api.key1", SERVER_URL);
    }

    /** Backend reached over HTTPS with the trust store assets/eqroot.bks. */
    public static String getAPIKey2() {
        // The default is used only when the "ecollect.api.key2" property is unset; a set value is
        // returned as it is, without trimming or checks.
        return System.getProperty("ecollect.api.key2", "https://localhost/uat");
    }

    /** A second plain-HTTP backend: a SERVER_URL containing it takes the plain HttpClient. */
    public static String getAPIKey3() {
        // Like getAPIKey2, it is read from system properties at every call rather than once.
        return System.getProperty("ecollect.api.key3", "http://localhost/plain");
    }

    /**
     * Base of the Google Maps web services (directions, places): the setting
     * "google.maps.api.url", else Google's own address.
     */
    public static String GOOGLE_MAPS_API_URL = System.getProperty("google.maps.api.url", "https://maps.googleapis.com");

    /**
     * Base of the outside IVR dial service that places the click-to-call (patch) calls: the
     * setting "ivr.url", else the service's own address.
     */
    public static String IVR_URL = System.getProperty("ivr.url", "http://dial.123ivr.in:5555");
    /**
     * Built after IVR_URL for the same top-to-bottom reason, so setting "ivr.url" before the class
     * loads moves this endpoint with it; setting it afterwards has no effect here.
     */
    public static String IVR_PATCH_CALL = IVR_URL + "/CALLPATCHAPI/patchcall.jsp";

    /** Sets FLAG_SECURE on the screens that check it, so they can't be captured. */
    public static final boolean SCREENSHOT_DISABLE = true;

    /**
     * The endpoints below are fixed at class initialization as SERVER_URL plus a path; e.g. with
     * the property unset, GET_CONFIG_SETTINGS is the local default base followed by
     * "/api/mvp/get/configsettings".
     */
    public static String MYBANK_URL = SERVER_URL + "/bank";
    public static String BANK_LOGO_URL = SERVER_URL + "/api/mvp/get/banklogo";
    public static String BANK_DETAILS_API = SERVER_URL + "/api/mvp/get/bankdetails";
    public static String GET_CONFIG_SETTINGS = SERVER_URL + "/api/mvp/get/configsettings";
    public static String GET_ENCRYPTION_KEY = SERVER_URL + "/api/Account/getEncryptionKey";
    public static String LOGIN_OTP = SERVER_URL + "/api/Account/authenticateLoginOtp";
    public static String VERSION_CHECK_API = SERVER_URL + "/api/mvp/checkAppVersion";
    /** Same path as E2EConstants.LOGIN_GEO_LOCATION. */
    public static String LOGIN_GEO_LOCATION = SERVER_URL + "/api/mvp/add/LoginFirstgeoTagDetails";
    public static String POST_FCM_TOKEN_BROADCASTDEVICE = SERVER_URL + "/api/mvp/broadcast/registerDevice";

    // masters
    public static String GET_DISP_GROUP = SERVER_URL + "/api/mvp/collection/dispositionGroups";
    public static String DISP_CODE = SERVER_URL + "/api/mvp/collection/dispositionCodes";
    public static String DISP_CODE_VALIDATE = SERVER_URL + "/api/mvp/collection/validateDisposition";
    public static String GET_ADDRESS_TYPE = SERVER_URL + "/api/mvp/collection/addressTypes";
    public static String GET_DOCUMENT_TYPE = SERVER_URL + "/api/mvp/collection/documentTypes";
    public static String GET_BUCKET_VAL = SERVER_URL + "/api/mvp/collection/buckets";
    /**
     * These three end in "=", so the group, search text or product is appended raw; any value with
     * spaces or "&" must be encoded before it is appended, as nothing here does it.
     */
    public static String GET_PRODUCTS = SERVER_URL + "/api/mvp/collection/productList?group=";
    public static String GET_PRODUCTS_GROUP = SERVER_URL + "/api/mvp/collection/productGroupList?search=";
    public static String GET_SUB_PRODUCTS = SERVER_URL + "/api/mvp/collection/subProductList?product=";

    // accounts and allocations
    public static String GETACCOUNTSALLOCATIONS = SERVER_URL + "/api/mvp/collection/accountsAllocated";
    public static String GETRECEIPTSALLOCATIONS = SERVER_URL + "/api/mvp/collection/receiptsAllocated";
    /**
     * Ends in "/" so the account identifier is appended as the last path segment.
     */
    public static String GETACCOUNTDETAILS = SERVER_URL + "/api/mvp/collection/accountDetails/";
    public static String GETACCOUNT_DETAILS_LIST = SERVER_URL + "/api/mvp/collection/allocatedAccountList";
    /**
     * The account number goes right after "accountNo=".
     */
    public static String ACCOUNT_DETAILS_ON_ACCOUNTNO = SERVER_URL + "/api/mvp/collection/accountByNumber?accountNo=";
    /**
     * Ends in "?" so a whole query string, including its own names and "&" separators, is
     * appended.
     */
    public static String GET_GROUP_DETAILS_LIST = SERVER_URL + "/api/mvp/collection/groupAccounts?";
    public static String GET_LOAN_ACCOUNT_BY_ID = SERVER_URL + "/api/mvp/collection/loanAccountById";
    public static String MY_ACCOUNT_API = SERVER_URL + "/api/mvp/collection/myAccountSummary";
    public static String MY_ACCOUNT_LIST = SERVER_URL + "/api/mvp/collection/myAccounts";
    public static String ATTEMPTED_ACCOUNTS = SERVER_URL + "/api/mvp/collection/attemptedAccounts";
    public static String UNATTEMPTED_ACCOUNTS = SERVER_URL + "/api/mvp/collection/unattemptedAccounts";
    public static String PAID_ACCOUNTS = SERVER_URL + "/api/mvp/collection/paidAccounts";
    public static String SEARCH_ACCOUNT = SERVER_URL + "/api/mvp/collection/searchAccount";
    public static String SEARCH_CENTRE_ACCOUNTS = SERVER_URL + "/api/mvp/collection/searchGroupAccounts";
    public static String SEARCH_CENTRE_ACCOUNTS_CENTRELIST = SERVER_URL + "/api/mvp/collection/centreList";
    public static String TOP_10_ACCOUNT = SERVER_URL + "/api/mvp/collection/topTenAccounts";
    /**
     * A paged variant of TOP_10_ACCOUNT at its own path; no page parameters are part of the
     * address.
     */
    public static String TOP_10_ACCOUNT_PAGINATION = SERVER_URL + "/api/mvp/collection/pagedTopAccounts";
    public static String TODAY_PTP_DETAILS = SERVER_URL + "/api/mvp/collection/todaysPtp";
    public static String EXTRA_NUMBERS = SERVER_URL + "/api/mvp/collection/addExtraNumbers";

    // feedback, trail and communication
    public static String UPDATE_FEEDBACK_URL = SERVER_URL + "/api/mvp/collection/updateFeedback";
    public static String POST_GROUP_FEEDBACK_API = SERVER_URL + "/api/mvp/collection/groupFeedback";
    public static String VIEW_LAST_THREE_FEEDBACK = SERVER_URL + "/api/mvp/collection/lastFeedbacks";
    /**
     * These two end in "/" and take an appended path segment, unlike VIEW_LAST_THREE_FEEDBACK
     * above, which has no trailing separator.
     */
    public static String VIEW_LAST_THREE_NOTES = SERVER_URL + "/api/mvp/collection/lastNotes/";
    public static String VIEW_LAST_THREE_PAYMENT = SERVER_URL + "/api/mvp/collection/lastPayments/";
    public static String COMMUNICATION_HISTORY = SERVER_URL + "/api/mvp/collection/communicationHistory";
    public static String SEND_MESSAGE = SERVER_URL + "/api/mvp/collection/sendMessage";
    public static String SEND_PAYMENT_LINK = SERVER_URL + "/api/mvp/collection/sendPaymentLink";
    /**
     * These two sit under the receipt path, unlike the other messaging endpoints of this group.
     */
    public static String SEND_EMAIL = SERVER_URL + "/api/mvp/receipt/sendEmail";
    public static String SEND_SMS = SERVER_URL + "/api/mvp/receipt/sendSms";
    public static String GET_OTP = SERVER_URL + "/api/mvp/collection/sendCustomerOtp";
    public static String VERIFY_OTP = SERVER_URL + "/api/mvp/collection/verifyCustomerOtp";

    // receipts, documents and deposits
    public static String POSTRECEIPT = SERVER_URL + "/api/mvp/receipt/add";
    public static String MY_RECEIPT_SEARCH_RESULT = SERVER_URL + "/api/mvp/receipt/search";
    public static String MY_COLLECTIONS = SERVER_URL + "/api/mvp/receipt/myCollections";
    public static String UPLOADPAYEEDOCUMENT = SERVER_URL + "/api/mvp/receipt/uploadPayeeDocument";
    public static String UPLOADPAYEEIMAGE = SERVER_URL + "/api/mvp/receipt/uploadPayeeImage";
    public static String DUE_PDC_API = SERVER_URL + "/api/mvp/pdc/duePdcs";
    public static String DUEPDC_ISSUEREC = SERVER_URL + "/api/mvp/pdc/issueReceipt";
    public static String GET_DEPOSIT_SLIP = SERVER_URL + "/api/mvp/deposit/mySlips";
    public static String VIEW_SLIP_API = SERVER_URL + "/api/mvp/deposit/viewSlip";
    public static String CREATE_DEPOSIT_SEARCH = SERVER_URL + "/api/mvp/deposit/receiptsForDeposit";
    public static String CREATE_DEPOSIT_SEARCH_DIALOG = SERVER_URL + "/api/mvp/deposit/depositModes";
    public static String CREATE_DEPOSIT_POST = SERVER_URL + "/api/mvp/deposit/create";
    public static String CREATE_BATCH_DIALOG = SERVER_URL + "/api/mvp/deposit/openBatches";
    public static String CREATE_BATCH_DIALOG_PROCEED = SERVER_URL + "/api/mvp/deposit/newBatch";

    // settlement
    public static String CHECK_ACCOUNT_FOR_SETTLEMENT = SERVER_URL + "/api/mvp/settlement/checkAccount";
    public static String REQUESTSETTLEMENTACCOUNTDETAILS = SERVER_URL + "/api/mvp/settlement/accountDetails";
    public static String POST_SETTLEMENT = SERVER_URL + "/api/mvp/settlement/request";
    public static String POST_SETTLEMENT_UPLOADMEDIA = SERVER_URL + "/api/mvp/settlement/uploadMedia";
    public static String REQUEST_SETTLEMENT_UPLOAD = SERVER_URL + "/api/mvp/settlement/uploadFile";

    // supervisor, staff and trips
    public static String GET_AGENCY_NAMES = SERVER_URL + "/api/mvp/supervisor/agencies";
    /**
     * Takes the agency id appended after "agencyId=".
     */
    public static String GET_AGENT_BY_AGENCY = SERVER_URL + "/api/mvp/supervisor/agentsOfAgency?agencyId=";
    public static String GET_AGENT_LIST = SERVER_URL + "/api/mvp/supervisor/agentList";
    public static String GET_CITY = SERVER_URL + "/api/mvp/supervisor/cities";
    public static String GET_BRANCH = SERVER_URL + "/api/mvp/supervisor/branchList";
    public static String GET_BRANCH_BASED_ON_CITY_NAMES = SERVER_URL + "/api/mvp/supervisor/branchesOfCities";
    public static String GET_STAFF_COLL = SERVER_URL + "/api/mvp/supervisor/staffList";
    public static String GET_MYACCOUNT_SUPERVISOR = SERVER_URL + "/api/mvp/supervisor/accounts";
    public static String GET_MYPERFORMANCE_SUPERVISOR = SERVER_URL + "/api/mvp/supervisor/performance";
    /**
     * Unlike every other endpoint of this group it lives under the geo path rather than the
     * supervisor one.
     */
    public static String MY_TRIPS_URL = SERVER_URL + "/api/mvp/geo/myTrips";
}
