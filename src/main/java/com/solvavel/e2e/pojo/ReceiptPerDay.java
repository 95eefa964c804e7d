package com.solvavel.e2e.pojo;

/**
 * The e2e name of the receipts-per-day record; the record itself is the collection one.
 */
public class ReceiptPerDay extends com.solvavel.ecollectCF.pojo.ReceiptPerDay {
}
