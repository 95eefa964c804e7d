/*
 * Holds one deposit record: amount, bank account and bank name, pay-in slip numbers, deposit date,
 * payment mode, printed-by and printed-date values, location, the pay-in slip image name and the
 * list of PayInSlipCollectionList entries it covers. All values are strings except that list, and
 * the class is Serializable so a record can be passed whole. Accessors store and return values
 * with no checks or conversion.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class ViewDepositPojo implements Serializable {

    /**
     * Amount and dates stay strings, so no parsing, rounding or format check happens here.
     */
    private String amount;
    private String bankAccountNo;
    private String bankName;
    private String cmsPayInSlipNo;
    private String dateOfDeposit;
    private String id;
    private String modeOfPayment;
    private String payInSlipNo;
    private String printedById;
    private String printedDate;
    private String latitude;
    private String longitude;
    /**
     * Read and written through getPayinList and setPayinList, whose names differ from the field's;
     * code looking for getPayInSlipCollectionList will not find one.
     */
    private ArrayList<PayInSlipCollectionList> payInSlipCollectionList;

    public String getAmount() {
        return amount;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCmsPayInSlipNo() {
        return cmsPayInSlipNo;
    }

    public String getDateOfDeposit() {
        return dateOfDeposit;
    }

    public String getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getModeOfPayment() {
        return modeOfPayment;
    }

    public String getPayInSlipImageName() {
        return payInSlipImageName;
    }

    /**
     * Declared between the getters; field order in the class body does not change behaviour, and
     * the field starts null like the others.
     */
    private String payInSlipImageName;

    public String getPayInSlipNo() {
        return payInSlipNo;
    }

    public ArrayList<PayInSlipCollectionList> getPayinList() {
        return payInSlipCollectionList;
    }

    public String getPrintedById() {
        return printedById;
    }

    public String getPrintedDate() {
        return printedDate;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCmsPayInSlipNo(String cmsPayInSlipNo) {
        this.cmsPayInSlipNo = cmsPayInSlipNo;
    }

    public void setDateOfDeposit(String dateOfDeposit) {
        this.dateOfDeposit = dateOfDeposit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setModeOfPayment(String modeOfPayment) {
        this.modeOfPayment = modeOfPayment;
    }

    public void setPayInSlipImageName(String payInSlipImageName) {
        this.payInSlipImageName = payInSlipImageName;
    }

    public void setPayInSlipNo(String payInSlipNo) {
        this.payInSlipNo = payInSlipNo;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getPayinList.
     */
    public void setPayinList(ArrayList<PayInSlipCollectionList> payInSlipCollectionList) {
        this.payInSlipCollectionList = payInSlipCollectionList;
    }

    public void setPrintedById(String printedById) {
        this.printedById = printedById;
    }

    public void setPrintedDate(String printedDate) {
        this.printedDate = printedDate;
    }
}
