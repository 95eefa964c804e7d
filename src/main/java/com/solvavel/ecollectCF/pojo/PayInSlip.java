/*
 * Holds one deposit slip record as plain mutable fields: a numeric id, strings for the deposit,
 * account and payer details, and a second group of bank, account, branch and code strings. The
 * nine-argument constructor fills only the first group, so the second group stays null until its
 * setters run. The no-argument constructor leaves id at zero and every string null. The class is
 * Serializable with no declared version id, so default Java serialization writes all sixteen
 * fields and derives the stream id from the class shape.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class PayInSlip implements Serializable {
    /**
     * Builds a debug string with every field in declaration order and wraps each string value in
     * single quotes. A null field prints as the text null inside the quotes, so id 5 with only
     * bankName X set gives PayInSlip{id=5, bankName='X', branchName='null', ...}.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PayInSlip{");
        sb.append("id=").append(id);
        sb.append(", bankName='").append(bankName).append('\'');
        sb.append(", branchName='").append(branchName).append('\'');
        sb.append(", dateOfDeposit='").append(dateOfDeposit).append('\'');
        sb.append(", bankAccountNo='").append(bankAccountNo).append('\'');
        sb.append(", accountHolderName='").append(accountHolderName).append('\'');
        sb.append(", modeOfPayment='").append(modeOfPayment).append('\'');
        // amount is appended as its stored text with no numeric formatting, so whatever string a
        // caller set appears unchanged.
        sb.append(", amount='").append(amount).append('\'');
        sb.append(", payerImage='").append(payerImage).append('\'');
        sb.append(", bobBankName='").append(bobBankName).append('\'');
        sb.append(", bobAccNum='").append(bobAccNum).append('\'');
        sb.append(", bobBranch='").append(bobBranch).append('\'');
        sb.append(", micrCode='").append(micrCode).append('\'');
        sb.append(", ifscCode='").append(ifscCode).append('\'');
        sb.append(", payInSlip='").append(payInSlip).append('\'');
        sb.append(", instrumentationNo='").append(instrumentationNo).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Primitive long, so it reads 0 rather than null when it has never been set.
     */
    private long id;
    private String bankName;
    private String branchName;
    private String dateOfDeposit;
    private String bankAccountNo;
    private String accountHolderName;
    private String modeOfPayment;
    /**
     * Held as text; this class does no parsing or range check on it.
     */
    private String amount;
    private String payerImage;

    /**
     * This second group is set only through setters; neither constructor assigns any of these
     * seven fields.
     */
    private String bobBankName;
    private String bobAccNum;
    private String bobBranch;
    private String micrCode;
    private String ifscCode;
    /**
     * A plain string that shares its name with getPayInSlip and setPayInSlip; it is not a nested
     * PayInSlip object.
     */
    private String payInSlip;
    private String instrumentationNo;

    /**
     * Assigns exactly the first nine fields from its arguments as given, with no null or format
     * checks; the seven later fields keep their default null.
     */
    public PayInSlip(long id, final String bankName, final String branchName, final String dateOfDeposit,
                     final String bankAccountNo, final String accountHolderName, final String modeOfPayment,
                     final String amount, final String payerImage) {
        this.id = id;
        this.bankName = bankName;
        this.branchName = branchName;
        this.dateOfDeposit = dateOfDeposit;
        this.bankAccountNo = bankAccountNo;
        this.accountHolderName = accountHolderName;
        this.modeOfPayment = modeOfPayment;
        this.amount = amount;
        this.payerImage = payerImage;
    }

    /**
     * Leaves id at 0 and every string null, for building an instance field by field through the
     * setters.
     */
    public PayInSlip() {
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getAmount() {
        return amount;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBobAccNum() {
        return bobAccNum;
    }

    public String getBobBankName() {
        return bobBankName;
    }

    public String getBobBranch() {
        return bobBranch;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getDateOfDeposit() {
        return dateOfDeposit;
    }

    /**
     * Returns the primitive id, so an unset record yields 0 rather than null.
     */
    public long getId() {
        return id;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getInstrumentationNo() {
        return instrumentationNo;
    }

    public String getMicrCode() {
        return micrCode;
    }

    public String getModeOfPayment() {
        return modeOfPayment;
    }

    public String getPayInSlip() {
        return payInSlip;
    }

    public String getPayerImage() {
        return payerImage;
    }

    public void setAccountHolderName(final String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public void setAmount(final String amount) {
        this.amount = amount;
    }

    public void setBankAccountNo(final String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setBankName(final String bankName) {
        this.bankName = bankName;
    }

    public void setBobAccNum(final String bobAccNum) {
        this.bobAccNum = bobAccNum;
    }

    public void setBobBankName(final String bobBankName) {
        this.bobBankName = bobBankName;
    }

    public void setBobBranch(final String bobBranch) {
        this.bobBranch = bobBranch;
    }

    public void setBranchName(final String branchName) {
        this.branchName = branchName;
    }

    public void setDateOfDeposit(final String dateOfDeposit) {
        this.dateOfDeposit = dateOfDeposit;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public void setIfscCode(final String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setInstrumentationNo(final String instrumentationNo) {
        this.instrumentationNo = instrumentationNo;
    }

    public void setMicrCode(final String micrCode) {
        this.micrCode = micrCode;
    }

    public void setModeOfPayment(final String modeOfPayment) {
        this.modeOfPayment = modeOfPayment;
    }

    /**
     * Replaces only the string field payInSlip and leaves every other field as it was.
     */
    public void setPayInSlip(final String payInSlip) {
        this.payInSlip = payInSlip;
    }

    public void setPayerImage(final String payerImage) {
        this.payerImage = payerImage;
    }
}
