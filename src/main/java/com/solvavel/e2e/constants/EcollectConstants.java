package com.solvavel.e2e.constants;

import com.solvavel.commons.constants.CommonECollectURLs;

/**
 * Endpoint URLs that the lead part calls for collection, application status, trail and trip
 * jobs. A URL that the collection part holds as well is taken from
 * com.solvavel.ecollectCF.constants.EcollectConstants, so both stay on the same base URL.
 */
public class EcollectConstants {

    private static final String SERVER_URL = com.solvavel.ecollectCF.constants.EcollectConstants.SERVER_URL;

    /** The token URL with the query of its user name; ServerAPIWrapper.getToken posts the user name and "Identity" (the password) in a form body instead. */
    public static String GET_TOKEN = CommonECollectURLs.GET_TOKEN + "?UserName=";

    public static String POSTRECEIPT = com.solvavel.ecollectCF.constants.EcollectConstants.POSTRECEIPT;
    public static String GETRECEIPTSALLOCATIONS = com.solvavel.ecollectCF.constants.EcollectConstants.GETRECEIPTSALLOCATIONS;
    public static String GETACCOUNTSALLOCATIONS = com.solvavel.ecollectCF.constants.EcollectConstants.GETACCOUNTSALLOCATIONS;
    public static String DISP_CODE = com.solvavel.ecollectCF.constants.EcollectConstants.DISP_CODE;
    public static String DISP_CODE_GROUP = com.solvavel.ecollectCF.constants.EcollectConstants.GET_DISP_GROUP;
    public static String MY_RECEIPT_SEARCH_RESULT = com.solvavel.ecollectCF.constants.EcollectConstants.MY_RECEIPT_SEARCH_RESULT;
    public static String SEND_EMAIL = com.solvavel.ecollectCF.constants.EcollectConstants.SEND_EMAIL;
    public static String SEND_SMS = com.solvavel.ecollectCF.constants.EcollectConstants.SEND_SMS;
    public static String UPLOADPAYEEDOCUMENT = com.solvavel.ecollectCF.constants.EcollectConstants.UPLOADPAYEEDOCUMENT;

    /** The caller appends the account number. */
    public static String GETACCOUNTDETAILS_ECOLLECT = com.solvavel.ecollectCF.constants.EcollectConstants.GETACCOUNTDETAILS;
    public static String TRAIL_SUBMIT = SERVER_URL + "/api/mvp/collection/submitTrail";
    public static String TRAIL_HISTORY = SERVER_URL + "/api/mvp/collection/trailHistory";

    public static String CURRENT_APP_STATUS = SERVER_URL + "/api/mvp/lead/currentApplicationStatus";
    public static String SUBMIT_APPSTATUS = SERVER_URL + "/api/mvp/lead/submitApplicationStatus";
    public static String ASSIGNEE_VALUES = SERVER_URL + "/api/mvp/lead/assigneeList";
    public static String POSTGEOLOCATION = SERVER_URL + "/api/mvp/lead/addGeoTag";

    public static String GET_MYPERFORMANCE_TILLDATE = SERVER_URL + "/api/mvp/performance/tillDate";
    public static String GET_MYPERFORMANCE_TILLMONTH = SERVER_URL + "/api/mvp/performance/tillMonth";
    public static String GET_MYPERFORMANCE_QUEUE = SERVER_URL + "/api/mvp/performance/queue";

    public static String GET_USER_DETAILS_TRIP = SERVER_URL + "/api/mvp/geo/tripUsers";
    public static String VIEW_GETFOSTRACKERLIST = SERVER_URL + "/api/mvp/geo/fosTrackerList";

    /** The caller appends the call id (and for VIDEO_RECORD the recording switch). */
    public static String VIDEO_RECORD = SERVER_URL + "/api/mvp/call/record?CallId=";
    public static String CLOSE_CALL = SERVER_URL + "/api/mvp/call/close?CallId=";
}
