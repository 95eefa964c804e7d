package com.solvavel.ecollectCF.pojo.ARLOGSPojo;

/**
 * The action code of an AR log event.
 */
public class ActionCodePojo {
}
