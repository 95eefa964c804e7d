/*
 * Parcelable pair of branch code and branch name, so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, code then
 * name, or the values arrive swapped.
 */
package com.solvavel.geoLocation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class GeotagBranchdetails implements Parcelable {

    private String branchCode;
    private String branchName;
    public GeotagBranchdetails(){
        //Empty Constructor
    }
    public GeotagBranchdetails(String branchCode, String branchName){
        this.branchCode = branchCode;
        this.branchName = branchName;
    }



    /**
     * Reads the fields in the order writeToParcel writes them. Adding a field means adding it at
     * the same position in both methods.
     */
    public GeotagBranchdetails(Parcel in) {
        branchCode = in.readString();
        branchName = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and typed arrays from a
     * Parcel.
     */
    public static final Creator<GeotagBranchdetails> CREATOR = new Creator<GeotagBranchdetails>() {
        @Override
        public GeotagBranchdetails createFromParcel(Parcel in) {
            return new GeotagBranchdetails(in);
        }

        @Override
        public GeotagBranchdetails[] newArray(int size) {
            return new GeotagBranchdetails[size];
        }
    };

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    @Override
    public String toString() {
        return "GeotagBranchDetails{" +
                "branchCode='" + branchCode + '\'' +
                ", branchName='" + branchName + '\'' +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(branchCode);
        dest.writeString(branchName);
    }
}
