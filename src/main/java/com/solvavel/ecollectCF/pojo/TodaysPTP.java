/*
 * Holds one row of the day's PTP list: a numeric id with the ptp value, bucket, pos, account
 * number, customer first name, area and a latitude and longitude pair, all kept as strings. Values
 * are filled and read only through the setters and getters. The class declares Parcelable so it
 * can be handed to Android code that expects that type, and toString gives a one-line summary for
 * logs.
 */
package com.solvavel.ecollectCF.pojo;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * This Class is used to store today's PTP details.
 */
@SuppressLint("ParcelCreator")
public class TodaysPTP implements Parcelable {

    private int id;
    private String ptp;
    private String bucket;
    private String pos;
    private String accountNo;
    private String firstName;
    private String area;
    /**
     * Coordinates are strings, and the spelling lattitude is also part of the public getter and
     * setter names.
     */
    private String lattitude;
    private String longitude;

    public String getAccountNo() {
        return accountNo;
    }

    public String getArea() {
        return area;
    }

    public String getBucket() {
        return bucket;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getId() {
        return id;
    }

    public String getLattitude() {
        return lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPos() {
        return pos;
    }

    public String getPtp() {
        return ptp;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public void setPtp(String ptp) {
        this.ptp = ptp;
    }

    @Override
    public String toString() {
        return "TodaysPTP [id=" + id + ", ptp=" + ptp + ", bucket=" + bucket + ", pos=" + pos + ", accountNo="
                + accountNo + ", firstName=" + firstName + ", area=" + area + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
