package com.solvavel.ecollectCF.pojo.ARLOGSPojo;

/**
 * The result code of an AR log event.
 */
public class ResultCodePojo {
}
