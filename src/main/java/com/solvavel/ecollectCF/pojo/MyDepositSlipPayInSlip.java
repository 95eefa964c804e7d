/*
 * Carries eleven values as a serializable data holder: ten strings and one double amount. It can
 * be filled field by field after the no-argument constructor, or all at once through the
 * eleven-argument constructor. Each setter writes one field and each getter reads one field,
 * except that two getter names and two setter names share cmsPayInSlipId. toString renders every
 * field on one line.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class MyDepositSlipPayInSlip implements Serializable {

    private String id;
    private String cmsPayInSlipId;
    private String bankName;
    private String branchName;
    private String dateOfDeposit;
    private String bankAccountNo;
    private String accountHolderName;
    private String modeOfPayment;
    /**
     * amount is the only numeric field and is 0.0 after the no-argument constructor; every string
     * field starts as null.
     */
    private double amount;
    private String payerImage;
    private String status;

    /**
     * Leaves every field at its default, so the object is usable only once the needed setters have
     * run.
     */
    public MyDepositSlipPayInSlip() {
    }

    public String getAccountHolderName() {
        return accountHolderName;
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

    public String getBranchName() {
        return branchName;
    }

    public String getCmsPayInSlipId() {
        return cmsPayInSlipId;
    }

    /**
     * Reads the same field as getCmsPayInSlipId, so the two getters always return the same value.
     */
    public String getCmsPayInSlipNo() {
        return cmsPayInSlipId;
    }

    public String getDateOfDeposit() {
        return dateOfDeposit;
    }

    public String getId() {
        return id;
    }

    public String getModeOfPayment() {
        return modeOfPayment;
    }

    public String getPayerImage() {
        return payerImage;
    }

    public String getStatus() {
        return status;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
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

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCmsPayInSlipId(String cmsPayInSlipId) {
        this.cmsPayInSlipId = cmsPayInSlipId;
    }

    /**
     * Writes cmsPayInSlipId, the same field setCmsPayInSlipId writes, so whichever of the two runs
     * last decides what both getters return.
     */
    public void setCmsPayInSlipNol(String cmsPayInSlipId) {
        this.cmsPayInSlipId = cmsPayInSlipId;
    }

    public void setDateOfDeposit(String dateOfDeposit) {
        this.dateOfDeposit = dateOfDeposit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModeOfPayment(String modeOfPayment) {
        this.modeOfPayment = modeOfPayment;
    }

    public void setPayerImage(String payerImage) {
        this.payerImage = payerImage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order with no quoting. A null string prints as
        // null, and the amount goes through double formatting, so an amount of 250 shows as
        // amount=250.0.
        return "MyDepositSlipPayInSlip [id=" + id + ", cmsPayInSlipId=" + cmsPayInSlipId + ", bankName=" + bankName
                + ", branchName=" + branchName + ", dateOfDeposit=" + dateOfDeposit + ", bankAccountNo="
                + bankAccountNo + ", accountHolderName=" + accountHolderName + ", modeOfPayment=" + modeOfPayment
                + ", amount=" + amount + ", payerImage=" + payerImage + ", status=" +
                this.status + "]";
    }

    public MyDepositSlipPayInSlip(String id, String cmsPayInSlipId, String bankName, String branchName,
                                  String dateOfDeposit, String bankAccountNo, String accountHolderName,
                                  String modeOfPayment, double amount, String payerImage, String status) {
        // Runs Object's constructor, then copies each argument into the field of the same name
        // with no checks, so nulls and negative amounts are stored as given.
        super();
        this.id = id;
        this.cmsPayInSlipId = cmsPayInSlipId;
        this.bankName = bankName;
        this.branchName = branchName;
        this.dateOfDeposit = dateOfDeposit;
        this.bankAccountNo = bankAccountNo;
        this.accountHolderName = accountHolderName;
        this.modeOfPayment = modeOfPayment;
        this.amount = amount;
        this.payerImage = payerImage;
        this.status = status;
    }

}
