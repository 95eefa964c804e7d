/*
 * Shared string constants used as tag values, plus a generator for random map ids.
 */
package com.solvavel.geoLocation.pojo;

import java.util.UUID;

public class TagList {

    public static final String ADD_LEAD_L1 = "ADD_LEAD_L1";
    public static final String ADD_LEAD_L2 = "ADD_LEAD_L2";
    public static final String ADD_LEAD_L3 = "ADD_LEAD_L3";
    public static final String MY_LEAD_L1 = "MY_LEAD_L1";
    public static final String MY_LEAD_L2 = "MY_LEAD_L2";
    public static final String MY_LEAD_L3 = "MY_LEAD_L3";
    public static final String ADD_CONTACT = "ADD_CONTACT";
    public static final String UPDATE_ACTION_LEAD = "UPDATE_ACTION_LEAD";
    public static final String FUND_TRANSFER = "FUND_TRANSFER";
    public static final String CASH_WIHDRAWAL = "CASH_WITHDRAWAL";

    /**
     * The value is spaced text rather than an upper-case key, so matching against it needs this
     * exact string.
     */
    public static final String ACCEPT_DEPOSIT = "Issue Receipt";

    public static final String UTILITY_BILL = "UTILITY_BILL_PAYMENT";
    public static final String MYTRIPEMPTYDATEMSG="Please select Date.";
    public static final String UPLOAD_DOCUMENT = "UPLOAD_DOCUMENT";

    /**
     * Static and mutable: it is null until getMapIdAutogenerate first runs, then holds the last id
     * generated.
     */
    public static String MAP_ID_AUTOGENERATE;
    // Generates a new random map id and stores it as the current one
    public static String getMapIdAutogenerate() {
        // The assignment yields the new value, so the caller and the field get the same id; each
        // call produces a different one.
        return MAP_ID_AUTOGENERATE = UUID.randomUUID().toString();
    }
}
