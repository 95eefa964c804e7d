package com.solvavel.e2e.pojo;

/**
 * The name the DAO and the sync use for a payment document; the same record as ContractPaymentDoc.
 */
public class ContractPaymentDocuments extends ContractPaymentDoc {
}
