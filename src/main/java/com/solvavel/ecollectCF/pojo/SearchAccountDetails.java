/*
 * Holds one account row from an account search: identifiers, customer contact and address data,
 * bucket and DPD values, pos, tos and the ptp amount and date. It is Serializable, so Java
 * serialization carries all its non-static fields. Separately, writeToParcel, CREATOR and the
 * Parcel constructor carry only six fields between them. Those two Parcel methods must write and
 * read in the same order, and every other field comes back at its default after that path.
 */
package com.solvavel.ecollectCF.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SearchAccountDetails implements Serializable {

    private String id;
    private String accountNo;
    private String address;
    private String area;
    private String city;
    private String contractId;
    /**
     * Buckets are ints while currentDPD and emiAmount are strings, and pos, tos and ptpAmount are
     * doubles; the getters return them in those types unchanged.
     */
    private int currentBucket;
    private String currentDPD;
    private String customerName;
    private String eMailId;
    private String emiAmount;
    private String mobileNo;
    private int monthStartingBucket;
    private double pos;
    private String productName;
    private double ptpAmount;
    private String ptpDate;
    private String state;
    private double tos;

    /**
     * A fixed serial version, so Java deserialization accepts a stream only when it was written
     * with the same UID of 1. Changing this value makes such streams fail to load.
     */
    private static final long serialVersionUID = 1L;


    private static String TAG = "** SearchAccountDetailsPojo **";

    /**
     * Leaves all fields at their defaults: null strings, 0 ints and 0.0 doubles.
     */
    public SearchAccountDetails() {

    }

    public String getId() {
        return id;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getContractId() {
        return contractId;
    }

    public int getCurrentBucket() {
        return currentBucket;
    }

    public String getCurrentDPD() {
        return currentDPD;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String geteMailId() {
        return eMailId;
    }

    public String getEmiAmount() {
        return emiAmount;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public int getMonthStartingBucket() {
        return monthStartingBucket;
    }

    public double getPos() {
        return pos;
    }

    public String getProductName() {
        return productName;
    }

    public double getPtpAmount() {
        return ptpAmount;
    }

    public String getPtpDate() {
        return ptpDate;
    }

    public String getState() {
        return state;
    }

    public double getTos() {
        return tos;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setCurrentBucket(int currentBucket) {
        this.currentBucket = currentBucket;
    }

    public void setCurrentDPD(String currentDPD) {
        this.currentDPD = currentDPD;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void seteMailId(String eMailId) {
        this.eMailId = eMailId;
    }

    public void setEmiAmount(String emiAmount) {
        this.emiAmount = emiAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMonthStartingBucket(int monthStartingBucket) {
        this.monthStartingBucket = monthStartingBucket;
    }

    public void setPos(double pos) {
        this.pos = pos;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPtpAmount(double ptpAmount) {
        this.ptpAmount = ptpAmount;
    }

    public void setPtpDate(String ptpDate) {
        this.ptpDate = ptpDate;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTos(double tos) {
        this.tos = tos;
    }

    @Override
    public String toString() {
        return "SearchAccountDetails [id=" + id + ", accountNo=" + accountNo + ", address=" + address + ", area="
                + area + ", city=" + city + ", contractId=" + contractId + ", currentBucket=" + currentBucket
                + ", currentDPD=" + currentDPD + ", customerName=" + customerName + ", eMailId=" + eMailId
                + ", emiAmount=" + emiAmount + ", mobileNo=" + mobileNo + ", monthStartingBucket="
                + monthStartingBucket + ", pos=" + pos + ", productName=" + productName + ", ptpAmount=" + ptpAmount
                + ", ptpDate=" + ptpDate + ", state=" + state + ", tos=" + tos + "]";
    }

    /**
     * Returns 0, meaning the parcel holds no special contents such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ptpAmount, currentBucket, pos, accountNo, customerName and area in that order, and
     * p_flags is not read. Parcels carry no field names, so reordering these without matching the
     * constructor makes it read, for example, the int bucket bytes as part of a double.
     */
    public void writeToParcel(Parcel p_parcel, int p_flags) {

        p_parcel.writeDouble(ptpAmount);
        p_parcel.writeInt(currentBucket);
        p_parcel.writeDouble(pos);
        p_parcel.writeString(accountNo);
        p_parcel.writeString(customerName);
        p_parcel.writeString(area);
    }

    /**
     * createFromParcel hands the parcel to the Parcel constructor. newArray returns an array of
     * the requested size whose slots are all null.
     */
    public static final Parcelable.Creator<SearchAccountDetails> CREATOR = new Parcelable.Creator<SearchAccountDetails>() {

        @Override
        public SearchAccountDetails createFromParcel(Parcel p_parcel) {

            return new SearchAccountDetails(p_parcel);
        }

        @Override
        public SearchAccountDetails[] newArray(int size) {

            return new SearchAccountDetails[size];
        }
    };


    /**
     * Reads the six values back in exactly the order writeToParcel wrote them. id, contractId,
     * mobileNo and the other fields stay null or zero.
     */
    public SearchAccountDetails(Parcel p_parcel) {

        ptpAmount = p_parcel.readDouble();
        currentBucket = p_parcel.readInt();
        pos = p_parcel.readDouble();
        accountNo = p_parcel.readString();
        customerName = p_parcel.readString();
        area = p_parcel.readString();
    }
}
