/*
 * Carries the data for one settlement request: the verification values otp and verificationCode,
 * the requester's contact and identity details, the proposed settlement amount and remarks, and
 * the loan accounts and supporting documents it covers. Each field is set and read through a
 * matching getter and setter with no checks or conversion, and the class implements Serializable
 * so the request can be written as one object. The loanAccounts and Documents lists are stored by
 * reference, so changes made through a getter's result show up in this object.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SettlementRequestPojo implements Serializable {

    private String otp;
    private String verificationCode;
    private String countrycode;
    private String mobileNumber;
    private String emailId;
    private String applicationName;
    /**
     * The amount is kept as text, so no number parsing, range check or rounding happens here.
     */
    private String settlementAmount;
    private String panNumber;
    private String remarks;
    private ArrayList<LoanAccount> loanAccounts;
    /**
     * The field name starts with a capital letter, so setDocuments assigns it without this.
     * because the parameter name differs in case; renaming the parameter to match would turn that
     * line into a self-assignment.
     */
    private List<SettlementDocuments> Documents;

    public String getApplicationName() {
        return applicationName;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public List<SettlementDocuments> getDocuments() {
        return Documents;
    }

    public String getEmailId() {
        return emailId;
    }

    public ArrayList<LoanAccount> getLoanAccounts() {
        return loanAccounts;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOtp() {
        return otp;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSettlementAmount() {
        return settlementAmount;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public void setDocuments(List<SettlementDocuments> documents) {
        Documents = documents;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setLoanAccounts(ArrayList<LoanAccount> loanAccounts) {
        this.loanAccounts = loanAccounts;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSettlementAmount(String settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    @Override
    public String toString() {
        // The loan account list is appended through its own toString, and the Documents list is
        // not part of the output.
        StringBuilder sb = new StringBuilder();
        sb.append("SettlementRequestPojo{");
        sb.append("otp='").append(otp).append('\'');
        sb.append(", verificationCode='").append(verificationCode).append('\'');
        sb.append(", countrycode='").append(countrycode).append('\'');
        sb.append(", mobileNumber='").append(mobileNumber).append('\'');
        sb.append(", emailId='").append(emailId).append('\'');
        sb.append(", applicationName='").append(applicationName).append('\'');
        sb.append(", settlementAmount='").append(settlementAmount).append('\'');
        sb.append(", panNumber='").append(panNumber).append('\'');
        sb.append(", remarks='").append(remarks).append('\'');
        sb.append(", loanAccounts=").append(loanAccounts);
        sb.append('}');
        return sb.toString();
    }
}
