/*
 * Holds one feedback entry as strings: its date, disposition code, the collector's first and last
 * name, ptp date, contact number, remarks and ptp amount. It implements Parcelable so an entry can
 * be passed between Android components. writeToParcel writes the eight strings in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order. Adding,
 * removing or reordering a field needs the same change in both places, or values land in the wrong
 * fields.
 */
package com.solvavel.ecollectCF.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class Feedback implements Parcelable {
    /**
     * Static and shared by every instance; it is never written to or read from the parcel.
     */
    private static String TAG = "Feedback pojo class";
    private String feedbackDate;
    private String dispositionCode;
    private String collectorFirstName;
    private String collectorLastName;
    private String ptpDate;
    private String contactNumber;
    private String remarks;

    private String ptpAmount;

    /**
     * Leaves every field null; setters fill them one by one.
     */
    public Feedback() {
    }

    public String getCollectorFirstName() {
        return collectorFirstName;
    }

    public String getCollectorLastName() {
        return collectorLastName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getDispositionCode() {
        return dispositionCode;
    }

    public String getFeedbackDate() {
        return feedbackDate;
    }

    public String getPtpAmount() {
        return ptpAmount;
    }

    public String getPtpDate() {
        return ptpDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setCollectorFirstName(String collectorFirstName) {
        this.collectorFirstName = collectorFirstName;
    }

    public void setCollectorLastName(String collectorLastName) {
        this.collectorLastName = collectorLastName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setDispositionCode(String dispositionCode) {
        this.dispositionCode = dispositionCode;
    }

    public void setFeedbackDate(String feedbackDate) {
        this.feedbackDate = feedbackDate;
    }

    public void setPtpAmount(String ptpamt) {
        this.ptpAmount = ptpamt;
    }

    public void setPtpDate(String ptpDate) {
        this.ptpDate = ptpDate;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public String toString() {
        return "Feedback" +
                " [feedbackDate=" + feedbackDate +
                ", dispositionCode=" + dispositionCode +
                ", collectorFirstName=" + collectorFirstName +
                ", collectorLastName=" + collectorLastName +
                ", ptpDate=" + ptpDate +
                ", contactNumber=" + contactNumber +
                ", remarks=" + remarks +
                ", ptpamt=" + ptpAmount + "]";
    }

    /**
     * Sets seven fields but not ptpAmount, which stays null until setPtpAmount is called.
     */
    public Feedback(String feedbackDate, String dispositionCode, String collectorFirstName, String collectorLastName, String ptpDate, String contactNumber, String remarks) {
        this.feedbackDate = feedbackDate;
        this.dispositionCode = dispositionCode;
        this.collectorFirstName = collectorFirstName;
        this.collectorLastName = collectorLastName;
        this.ptpDate = ptpDate;
        this.contactNumber = contactNumber;
        this.remarks = remarks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(feedbackDate);
        dest.writeString(dispositionCode);
        dest.writeString(collectorFirstName);
        dest.writeString(collectorLastName);
        dest.writeString(ptpDate);
        dest.writeString(contactNumber);
        dest.writeString(remarks);
        dest.writeString(ptpAmount);

    }
    /**
     * Android finds this by its exact name and its public static final modifiers when it rebuilds
     * a Feedback from a parcel or needs an array of them.
     */
    public static final Parcelable.Creator<Feedback> CREATOR = new Parcelable.Creator<Feedback>() {
        public Feedback createFromParcel(Parcel in) {
            return new Feedback(in);
        }


        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    };

    /**
     * Reads in the exact order writeToParcel writes: feedbackDate first, ptpAmount last.
     */
    public Feedback(Parcel dest) {
        feedbackDate = dest.readString();
        dispositionCode = dest.readString();
        collectorFirstName = dest.readString();
        collectorLastName = dest.readString();
        ptpDate = dest.readString();
        contactNumber = dest.readString();
        remarks = dest.readString();
        ptpAmount = dest.readString();
    }

}
