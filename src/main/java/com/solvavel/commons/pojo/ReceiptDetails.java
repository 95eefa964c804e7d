/*
 * Holds the details of one receipt: a double amount, account and receipt numbers, payer contact
 * fields, the payer's relation to the customer, and nested denomination, document and other-charge
 * objects. It has only accessors and toString, so no field is checked or derived; every field
 * starts null except amount, which starts at 0.0. toString builds its whole text in one
 * StringBuilder instead of passing the tail to a HelperUtils method.
 */
package com.solvavel.commons.pojo;

import com.solvavel.commons.enums.RelationWithCustomer;
import com.solvavel.ecollectCF.pojo.ContractPaymentDoc;

import java.util.List;

import unnamed.HelperUtils;

public class ReceiptDetails {

    /**
     * A double, so an unset amount cannot be told apart from 0.0, and toString prints it in double
     * form: 1500 becomes "1500.0".
     */
    private double amount;
    private String accountNo;
    private String receiptNo;
    private RelationWithCustomer relationshipWithCustomer;
    private String panNo;
    private String mobileNo;
    private String eMailId;
    private String payorImageName;
    /**
     * The Create suffix appears in the field and in both accessors, so code that maps by property
     * name must include it.
     */
    private PaymentDenominationDetails paymentDenominationDetailsCreate;
    /**
     * The setter keeps the caller's list reference; toString appends it through String.valueOf, so
     * the output depends on the list's own toString and reads "null" when unset.
     */
    private List<ContractPaymentDoc> contractPaymentDocs;
    private PaymentOtherCharges paymentOtherCharges;








    public String getAccountNo() {
        return this.accountNo;
    }

    public double getAmount() {
        return this.amount;
    }

    public List<ContractPaymentDoc> getContractPaymentDocs() {
        return this.contractPaymentDocs;
    }

    

    public String getMobileNo() {
        return this.mobileNo;
    }

    public String getPanNo() {
        return this.panNo;
    }

    public PaymentDenominationDetails getPaymentDenominationDetailsCreate() {
        return this.paymentDenominationDetailsCreate;
    }

    public PaymentOtherCharges getPaymentOtherCharges() {
        return this.paymentOtherCharges;
    }

    public String getPayorImageName() {
        return this.payorImageName;
    }

    public String getReceiptNo() {
        return this.receiptNo;
    }

    public RelationWithCustomer getRelationshipWithCustomer() {
        return this.relationshipWithCustomer;
    }

    public String geteMailId() {
        return this.eMailId;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setContractPaymentDocs(List<ContractPaymentDoc> contractPaymentDocs) {
        this.contractPaymentDocs = contractPaymentDocs;
    }

  

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public void setPaymentDenominationDetailsCreate(
            PaymentDenominationDetails paymentDenominationDetailsCreate) {
        this.paymentDenominationDetailsCreate = paymentDenominationDetailsCreate;
    }

    public void setPaymentOtherCharges(PaymentOtherCharges paymentOtherCharges) {
        this.paymentOtherCharges = paymentOtherCharges;
    }

    public void setPayorImageName(String payorImageName) {
        this.payorImageName = payorImageName;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public void setRelationshipWithCustomer(RelationWithCustomer relationshipWithCustomer) {
        this.relationshipWithCustomer = relationshipWithCustomer;
    }

    public void seteMailId(String eMailId) {
        this.eMailId = eMailId;
    }


     @Override
  public String toString() {
    // Each nested object and the enum are appended through their own toString, and null prints
    // "null". Example: amount 250.5 and accountNo "AC1" start the text with "ReceiptDetails
    // [amount=250.5, accountNo=AC1, receiptNo=", and the final "]" closes it before toString
    // returns.
    return HelperUtils.newStringBuilder("ReceiptDetails [amount=").append(this.amount).append(", accountNo=")
        .append(this.accountNo).append(", receiptNo=").append(this.receiptNo)
        .append(", relationshipWithCustomer=").append(this.relationshipWithCustomer).append(", panNo=")
        .append(this.panNo).append(", mobileNo=").append(this.mobileNo).append(", eMailId=").append(this.eMailId)
        .append(", payorImageName=").append(this.payorImageName).append(", paymentDenominationDetailsCreate=")
        .append(this.paymentDenominationDetailsCreate).append(", contractPaymentDocs=")
        .append(this.contractPaymentDocs).append(", paymentOtherCharges=").append(this.paymentOtherCharges)
        .append("]").toString();
  }







    
}
