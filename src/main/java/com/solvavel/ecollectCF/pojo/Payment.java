/*
 * Holds one payment receipt and moves it between Android components through Parcelable.
 * writeToParcel flattens the ten fields in a fixed order, CREATOR calls the Parcel constructor,
 * and that constructor reads the fields back in the same order. amount is the only double; the
 * rest are strings. The bank city accessors read and write the branchCity field, and toString
 * labels that field bankCity.
 */
package com.solvavel.ecollectCF.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class Payment implements Parcelable {

    /**
     * Android looks up this static field to rebuild Payment objects from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<Payment> CREATOR = new Parcelable.Creator<Payment>() {
        public Payment createFromParcel(final Parcel in) {
            return new Payment(in);
        }

        // Allocates a typed array for Android and leaves every slot null.
        public Payment[] newArray(final int size) {
            return new Payment[size];
        }
    };
    private static String TAG = "Payment pojo class";
    private String receiptNo;
    private double amount;
    private String paymentDate;
    private String collectorName;
    private String collectionMode;
    private String instrumentNo;
    private String bankName;
    private String branchName;
    private String branchCity;
    private String ifscCode;

    public Payment() {
    }

    @Override
    public int describeContents() {
        // Returning 0 marks that the flattened form holds no file descriptors.
        return 0;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Reads branchCity; there is no field named bankCity.
     */
    public String getBankCity() {
        return branchCity;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCollectionMode() {
        return collectionMode;
    }

    public String getCollectorName() {
        return collectorName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getInstrumentNo() {
        return instrumentNo;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setAmount(final double amount) {
        this.amount = amount;
    }

    /**
     * The argument goes into branchCity, the same field that getBankCity returns.
     */
    public void setBankCity(final String branchCity) {
        this.branchCity = branchCity;
    }

    public void setBankName(final String bankName) {
        this.bankName = bankName;
    }

    public void setBranchName(final String branchName) {
        this.branchName = branchName;
    }

    public void setCollectionMode(final String collectionMode) {
        this.collectionMode = collectionMode;
    }

    public void setCollectorName(final String collectorName) {
        this.collectorName = collectorName;
    }

    public void setIfscCode(final String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setInstrumentNo(final String instrumentNo) {
        this.instrumentNo = instrumentNo;
    }

    public void setPaymentDate(final String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setReceiptNo(final String receiptNo) {
        this.receiptNo = receiptNo;
    }

    @Override
    public String toString() {
        // StringBuilder formats amount as a double, so 1500 shows as 1500.0; null strings print as
        // null.
        final StringBuilder builder = new StringBuilder("Payment [amount=");
        builder.append(amount);
        builder.append(", paymentDate=");
        builder.append(paymentDate);
        builder.append(", collectorName=");
        builder.append(collectorName);
        builder.append(", collectionMode=");
        builder.append(collectionMode);
        builder.append(", instrumentNo=");
        builder.append(instrumentNo);
        builder.append(", bankName=");
        builder.append(bankName);
        builder.append(", branchName=");
        builder.append(branchName);
        builder.append(", receiptNo=");
        builder.append(receiptNo);
        builder.append(", bankCity=");
        builder.append(branchCity);
        builder.append(", IfscCode=");
        builder.append(ifscCode);
        builder.append("]");
        return builder.toString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The write order must match the reads in Payment(Parcel) one for one. Parcel stores
        // values by position, so swapping two writeString calls would silently move, for example,
        // bankName into branchName on the receiving side.
        dest.writeString(receiptNo);
        // writeDouble comes second, after receiptNo. Changing a field's type needs the matching
        // read changed too, or every later field is read out of alignment.
        dest.writeDouble(amount);
        dest.writeString(paymentDate);
        dest.writeString(collectorName);
        dest.writeString(collectionMode);
        dest.writeString(instrumentNo);
        dest.writeString(bankName);
        dest.writeString(branchName);
        dest.writeString(branchCity);
        dest.writeString(ifscCode);
    }

    /**
     * Reads the values in the same sequence that writeToParcel wrote them; a string written as
     * null comes back as null.
     */
    public Payment(final Parcel in) {
        receiptNo = in.readString();
        amount = in.readDouble();
        paymentDate = in.readString();
        collectorName = in.readString();
        collectionMode = in.readString();
        instrumentNo = in.readString();
        bankName = in.readString();
        branchName = in.readString();
        branchCity = in.readString();
        ifscCode = in.readString();
    }
}
