/*
 * Holds one account record as plain values, filled either by the all-fields constructor or by the
 * setters and read back through the getters. No method validates, parses or derives anything, so
 * each getter returns exactly what was last stored. Instances are Serializable, and toString
 * renders every field for logging or debugging. With the no-argument constructor, numeric fields
 * start at zero and reference fields at null.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class ApplicationIDDetails implements Serializable {


	/**
	 * Java serialization compares this fixed identifier when reading an object back. Keeping it
	 * fixed lets stored or transmitted instances still deserialize after compatible field changes,
	 * while changing the number makes older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -8763013456660702439L;
	private String            id;
    private String            accountNo;
    private String            address;
    private String            area;
    private String            city;
    /**
     * contractId and monthStartingBucket are ints, and pos, ptpAmount and tos are doubles, so they
     * all default to 0 or 0.0. An unset value therefore cannot be told apart from a real zero.
     */
    private int               contractId;
    private String            currentBucket;
    /**
     * currentDPD, like emiAmount and ptpDate, is kept as text; nothing here converts it or checks
     * its format, so any string is stored as given.
     */
    private String            currentDPD;
    private String            customerName;
    private String            eMailId;
    private String            emiAmount;
    /**
     * The setter and the constructor keep the caller's list object itself, so later changes the
     * caller makes to that list show up here and in toString.
     */
    private ArrayList<String> accountMobileNo;
    private String            mobileNo;
    private int               monthStartingBucket;
    /**
     * Amounts held as double carry binary floating-point rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double            pos;
    private String            productName;
    private double            ptpAmount;
    private String            ptpDate;
    private String            state;
    private double            tos;
    private String            branch;

    /**
     * Leaves every field at its default, so callers rely on the setters to fill it.
     */
    public ApplicationIDDetails() {
        super();
    }

    public ArrayList<String> getAccountMobileNo() {
        return this.accountMobileNo;
    }

    public String getAccountNo() {
        return this.accountNo;
    }

    public String getAddress() {
        return this.address;
    }

    public String getArea() {
        return this.area;
    }

    public String getBranch() {
        return this.branch;
    }

    public String getCity() {
        return this.city;
    }

    public int getContractId() {
        return this.contractId;
    }

    public String getCurrentBucket() {
        return this.currentBucket;
    }

    public String getCurrentDPD() {
        return this.currentDPD;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    /**
     * This accessor pair is named EmailID while the backing field is eMailId, and toString prints
     * it under the label emailID.
     */
    public String getEmailID() {
        return this.eMailId;
    }

    public String getEmiAmount() {
        return this.emiAmount;
    }

    public String getId() {
        return this.id;
    }

    public String getMobileNo() {
        return this.mobileNo;
    }

    public int getMonthStartingBucket() {
        return this.monthStartingBucket;
    }

    public double getPos() {
        return this.pos;
    }

    public String getProductName() {
        return this.productName;
    }

    public double getPtpAmount() {
        return this.ptpAmount;
    }

    public String getPtpDate() {
        return this.ptpDate;
    }

    public String getState() {
        return this.state;
    }

    public double getTos() {
        return this.tos;
    }

    public void setAccountMobileNo(final ArrayList<String> accountMobileNo) {
        this.accountMobileNo = accountMobileNo;
    }

    public void setAccountNo(final String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setArea(final String area) {
        this.area = area;
    }

    public void setBranch(final String branch) {
        this.branch = branch;
    }

    public void setCity(final String city) {
        this.city = city;
    }

    public void setContractId(final int contractId) {
        this.contractId = contractId;
    }

    public void setCurrentBucket(final String currentBucket) {
        this.currentBucket = currentBucket;
    }

    public void setCurrentDPD(final String currentDPD) {
        this.currentDPD = currentDPD;
    }

    public void setCustomerName(final String customerName) {
        this.customerName = customerName;
    }

    public void setEmailID(final String eMailId) {
        this.eMailId = eMailId;
    }

    public void setEmiAmount(final String emiAmount) {
        this.emiAmount = emiAmount;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setMobileNo(final String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMonthStartingBucket(final int monthStartingBucket) {
        this.monthStartingBucket = monthStartingBucket;
    }

    public void setPos(final double pos) {
        this.pos = pos;
    }

    public void setProductName(final String productName) {
        this.productName = productName;
    }

    public void setPtpAmount(final double ptpAmount) {
        this.ptpAmount = ptpAmount;
    }

    public void setPtpDate(final String ptpDate) {
        this.ptpDate = ptpDate;
    }

    public void setState(final String state) {
        this.state = state;
    }

    public void setTos(final double tos) {
        this.tos = tos;
    }

    /**
     * A null field prints as the text null, and accountMobileNo prints through ArrayList.toString,
     * giving for example [a, b] for a two-element list.
     */
    @Override
    public String toString() {
        return "ApplicationIDDetails [id=" + this.id + ", accountNo=" + this.accountNo + ", address=" + this.address
                + ", area=" + this.area + ", city=" + this.city + ", contractId=" + this.contractId + ", currentBucket="
                + this.currentBucket + ", currentDPD=" + this.currentDPD + ", customerName=" + this.customerName
                + ", emailID=" + this.eMailId + ", emiAmount=" + this.emiAmount + ", accountMobileNo="
                + this.accountMobileNo + ", mobileNo=" + this.mobileNo + ", monthStartingBucket="
                + this.monthStartingBucket + ", pos=" + this.pos + ", productName=" + this.productName + ", ptpAmount="
                + this.ptpAmount + ", ptpDate=" + this.ptpDate + ", state=" + this.state + ", tos=" + this.tos
                + ", branch=" + this.branch + "]";
    }

    /**
     * Arguments bind strictly by position. Because many String parameters sit next to each other,
     * swapping two of them, such as mobileNo and emiAmount, still compiles and silently stores
     * each value in the other field.
     */
    public ApplicationIDDetails(final String id, final String accountNo, final String address, final String area,
            final String city, final int contractId, final String currentBucket, final String currentDPD,
            final String customerName, final String eMailId, final String emiAmount,
            final ArrayList<String> accountMobileNo, final String mobileNo, final int monthStartingBucket,
            final double pos, final String productName, final double ptpAmount, final String ptpDate,
            final String state, final double tos, final String branch) {
        super();
        this.id = id;
        this.accountNo = accountNo;
        this.address = address;
        this.area = area;
        this.city = city;
        this.contractId = contractId;
        this.currentBucket = currentBucket;
        this.currentDPD = currentDPD;
        this.customerName = customerName;
        this.eMailId = eMailId;
        this.emiAmount = emiAmount;
        this.accountMobileNo = accountMobileNo;
        this.mobileNo = mobileNo;
        this.monthStartingBucket = monthStartingBucket;
        this.pos = pos;
        this.productName = productName;
        this.ptpAmount = ptpAmount;
        this.ptpDate = ptpDate;
        this.state = state;
        this.tos = tos;
        this.branch = branch;
    }

}
