/*
 * Describes a branch by name, address, phone, fax, id and coordinates, and implements Parcelable
 * so Android can pass it between components. writeToParcel flattens the fields, and CREATOR
 * rebuilds an object through the Parcel constructor, which must read the fields in the exact order
 * they were written. The four-argument constructor builds a branch without id or coordinates.
 */
package com.solvavel.ecollectCF.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class BranchDetails implements Parcelable {
	private String id;
	private String branchName;
	private String Address;
	private String phonenumber;
	private String fax;
	/**
	 * Primitive doubles, so an unset coordinate reads as 0.0, which cannot be told apart from a
	 * real zero.
	 */
	private double lat;
	private double lng;

	public BranchDetails() {
		super();
	}

	public String getAddress() {
		return Address;
	}

	public String getBranchName() {
		return branchName;
	}

	public String getFax() {
		return fax;
	}



	public String getId() {
		return id;
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	public String getPhonenumber() {
		return phonenumber;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public void setPhonenumber(String phonenumber) {
		this.phonenumber = phonenumber;
	}

	@Override
	public String toString() {
		// Leaves out id and coordinates, so two branches that differ only in location print the
		// same.
		return "BRANCHDETAILS [BranchName=" + branchName + ", BranchAdress=" + Address + ", Telephone="
				+ phonenumber + ", Fax=" + fax + "]";
	}

	@Override
	public int describeContents() {
		// Returning 0 tells Android the parcel holds no special objects such as file descriptors.
		return 0;
	}

	/**
	 * Name, address, phone, fax, id, lat and lng are written, in this order, and
	 * BranchDetails(Parcel) must read them in the same order.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(branchName);
		parcel.writeString(Address);
		parcel.writeString(phonenumber);
		parcel.writeString(fax);
		parcel.writeString(id);
		parcel.writeDouble(lat);
		parcel.writeDouble(lng);
	}

	/**
	 * Android finds this public static field by the name CREATOR when unparcelling; newArray lets
	 * it build typed arrays of branches.
	 */
	public static final Parcelable.Creator<BranchDetails> CREATOR = new Parcelable.Creator<BranchDetails>() {

		@Override
		public BranchDetails createFromParcel(Parcel in) {
			return new BranchDetails(in);
		}

		@Override
		public BranchDetails[] newArray(int size) {
			return new BranchDetails[size];
		}
	};

	// Just read the parcel contents in the exact order they have been put in.
	public BranchDetails(Parcel in) {
		branchName = in.readString();
		Address = in.readString();
		phonenumber = in.readString();
		fax = in.readString();
		id = in.readString();
		lat = in.readDouble();
		lng = in.readDouble();
	}

	/**
	 * Leaves id null and both coordinates at 0.0, and those values are what writeToParcel will
	 * then send.
	 */
	public BranchDetails(String branchName, String branchaddress, String phonenumber, String fax) {
		super();
		this.branchName = branchName;
		Address = branchaddress;
		this.phonenumber = phonenumber;
		this.fax = fax;
	}

}
