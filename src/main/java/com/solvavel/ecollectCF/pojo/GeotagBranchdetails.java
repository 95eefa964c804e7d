/*
 * Holds a branch code and branch name and implements Parcelable. writeToParcel writes the code and
 * then the name, and the Parcel constructor, reached through CREATOR, reads them back in that
 * order. The two methods must change together if a field is added or moved.
 */
package com.solvavel.ecollectCF.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class GeotagBranchdetails implements Parcelable {
    private String branchCode;
    private String branchName;


    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }
    public void setBranchCode(String branchCode) {
        this.branchCode= branchCode;
    }

    public void setBranchName(String branchName) {
        this.branchName= branchName;
    }


    @Override
    public String toString() {
        // Labels the output GeotagBranchDetails with a capital D, which differs from the class
        // name's spelling.
        return "GeotagBranchDetails{" +
                "branchCode='" + branchCode + '\'' +
                ", branchName='" + branchName + '\'' +
                '}';
    }

    public GeotagBranchdetails(String branchCode, String branchName) {
        this.branchCode = branchCode;
        this.branchName = branchName;
    }

    public GeotagBranchdetails(){}

    @Override
    public int describeContents() {
        // Returns 0 because only strings are parcelled, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(branchCode);
        dest.writeString(branchName);

    }

    public static final Parcelable.Creator<GeotagBranchdetails> CREATOR = new Parcelable.Creator<GeotagBranchdetails>() {
        public GeotagBranchdetails createFromParcel(Parcel in) {
            return new GeotagBranchdetails(in);
        }


        public GeotagBranchdetails[] newArray(int size) {
            return new GeotagBranchdetails[size];
        }
    };

    public GeotagBranchdetails(Parcel dest) {
        // Reading the name before the code here would swap the two values.
        branchCode = dest.readString();
        branchName= dest.readString();
    }

}
