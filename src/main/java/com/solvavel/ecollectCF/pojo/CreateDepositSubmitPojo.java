/*
 * Gathers the data of one deposit submission: the ids of the batches being deposited, the deposit
 * date, bank, branch and account details, pay-in slip number, payment mode, amount, slip image
 * name and coordinates. The batch ids are an ArrayList of String; every other value, amount and
 * coordinates included, is held as a String. Each is set and read only through its own accessor,
 * with no checks. It is Serializable, and its field types, String and ArrayList of String, both
 * serialize.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class CreateDepositSubmitPojo implements Serializable {

    /**
     * Field names start with a capital letter, which is why most setters below can assign without
     * this: the lowercase parameter never hides the field.
     */
    private ArrayList<String> BatchIds;

    private String DateOfDeposit;

    private String BankName;

    private String BankAccountNo;

    private String BranchName;

    private String CMSPayInSlipNo;

    private String AccountHolderName;

    private String ModeOfPayment;

    private String Amount;

    private String DepositSlipImageName;

    private String latitude;

    private String longitude;

    public String getAccountHolderName() {
        return AccountHolderName;
    }

    public String getAmount() {
        return Amount;
    }

    public String getBankAccountNo() {
        return BankAccountNo;
    }

    public String getBankName() {
        return BankName;
    }

    public ArrayList<String> getBatchIds() {
        return BatchIds;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getCMSPayInSlipNo() {
        return CMSPayInSlipNo;
    }

    public String getDateOfDeposit() {
        return DateOfDeposit;
    }

    public String getDepositSlipImageName() {
        return DepositSlipImageName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getModeOfPayment() {
        return ModeOfPayment;
    }

    public void setAccountHolderName(String accountHolderName) {
        AccountHolderName = accountHolderName;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setBankAccountNo(String bankAccountNo) {
        BankAccountNo = bankAccountNo;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up through
     * getBatchIds.
     */
    public void setBatchIds(ArrayList<String> batchIds) {
        BatchIds = batchIds;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    /**
     * Here the parameter has exactly the field's name, so this is needed; without it the
     * assignment would only set the parameter.
     */
    public void setCMSPayInSlipNo(String CMSPayInSlipNo) {
        this.CMSPayInSlipNo = CMSPayInSlipNo;
    }

    public void setDateOfDeposit(String dateOfDeposit) {
        DateOfDeposit = dateOfDeposit;
    }

    public void setDepositSlipImageName(String depositSlipImageName) {
        DepositSlipImageName = depositSlipImageName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setModeOfPayment(String modeOfPayment) {
        ModeOfPayment = modeOfPayment;
    }


}
