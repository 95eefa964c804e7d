/*
 * Carries one deposit-search row as plain mutable fields: mostly strings for dates, counts,
 * agency, bank and batch details, plus a double amount and a boolean selection flag. Each value
 * goes in and out only through its own setter and getter, with no validation. Unset fields
 * therefore read back as null, 0.0 or false. The class is Serializable, so a row can be written
 * with Java serialization; all its field types are strings or primitives, which serialize as they
 * are.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class CreateDepositSeachResult implements Serializable {

    private String createdDate;
    /**
     * Kept as text rather than a number, so any caller that counts or sums receipts must parse it
     * first and handle null.
     */
    private String receiptcount;
    private String agency;
    private String branchAcknowleged;
    private String acknowledgedBy;
    private String bankName;
    private String bankAccountNo;
    /**
     * A binary double: values such as 0.1 and 0.2 add to 0.30000000000000004, so totals built from
     * many rows can drift in the last digits.
     */
    private double amount;
    private String modeOfPayment;
    private String receiptIssuedBy;
    private String id;
    private String batchCode;
    private String status;

    /**
     * Exposed through isChecked and setChecked, so bean-style tools see a property named checked,
     * not isChecked.
     */
    private boolean isChecked;

    public String getAcknowledgedBy() {
        return acknowledgedBy;
    }

    public String getAgency() {
        return agency;
    }

    public double getAmount() {
        return amount;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public String getBranchAcknowleged() {
        return branchAcknowleged;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public String getModeOfPayment() {
        return modeOfPayment;
    }

    public String getReceiptIssuedBy() {
        return receiptIssuedBy;
    }

    public String getReceiptcount() {
        return receiptcount;
    }

    public String getStatus() {
        return status;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAcknowledgedBy(String acknowledgedBy) {
        this.acknowledgedBy = acknowledgedBy;
    }

    public void setAgency(String agency) {
        this.agency = agency;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public void setBranchAcknowleged(String branchAcknowleged) {
        this.branchAcknowleged = branchAcknowleged;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModeOfPayment(String modeOfPayment) {
        this.modeOfPayment = modeOfPayment;
    }

    public void setReceiptIssuedBy(String receiptIssuedBy) {
        this.receiptIssuedBy = receiptIssuedBy;
    }

    public void setReceiptcount(String receiptcount) {
        this.receiptcount = receiptcount;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
