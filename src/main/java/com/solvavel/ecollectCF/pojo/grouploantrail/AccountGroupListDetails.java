/*
 * One account row inside a group, with ID, number, name, EMI and outstanding amounts plus two
 * selection flags. As a Parcelable it travels between Android components: writeToParcel writes
 * five fields in a fixed order, and CREATOR hands the Parcel to the constructor that reads them
 * back in that same order. The two flags are not parcelled, so after a parcel round trip both read
 * false. Java serialization, by contrast, keeps every field, the flags included.
 */
package com.solvavel.ecollectCF.pojo.grouploantrail;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AccountGroupListDetails implements Serializable, Parcelable {

    private String accountId;
    private String accountNo;
    private String accountName;
    private double emi;
    private double os;
    /**
     * Two independent flags; setting one leaves the other unchanged.
     */
    private boolean attendanceIsChecked;
    private boolean isChecked;

    /**
     * Leaves the strings null and both amounts at 0.0; declaring the Parcel constructor removes
     * the implicit default, so this one must be written out.
     */
    public AccountGroupListDetails() {
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public double getEmi() {
        return emi;
    }

    public double getOs() {
        return os;
    }

    public boolean isAttendanceIsChecked() {
        return attendanceIsChecked;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAttendanceIsChecked(boolean attendanceIsChecked) {
        this.attendanceIsChecked = attendanceIsChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setEmi(double emi) {
        this.emi = emi;
    }

    public void setOs(double os) {
        this.os = os;
    }

    @Override
    public String toString() {
        // Leaves out both flags; emi and os print in quotes although they are doubles, so an EMI
        // of 1500 shows as emi='1500.0'.
        return "AccountGroupListDetails{" +
                "accountId='" + accountId + '\'' +
                ", accountNo='" + accountNo + '\'' +
                ", accountName='" + accountName + '\'' +
                ", emi='" + emi + '\'' +
                ", os='" + os + '\'' +
                '}';
    }

    /**
     * Reads must mirror writeToParcel exactly: three strings accountId, accountNo, accountName,
     * then the doubles emi and os. Swapping two reads would silently put values into the wrong
     * fields.
     */
    public AccountGroupListDetails(Parcel in) {
        accountId = in.readString();
        accountNo = in.readString();
        accountName = in.readString();
        emi = in.readDouble();
        os = in.readDouble();
    }

    public static final Creator<AccountGroupListDetails> CREATOR = new Creator<AccountGroupListDetails>() {
        @Override
        public AccountGroupListDetails createFromParcel(Parcel in) {
            return new AccountGroupListDetails(in);
        }

        @Override
        public AccountGroupListDetails[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null.
            return new AccountGroupListDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format read back by the Parcel constructor; any new field needs
        // the same position in both methods.
        dest.writeString(accountId);
        dest.writeString(accountNo);
        dest.writeString(accountName);
        dest.writeDouble(emi);
        dest.writeDouble(os);
    }
}
