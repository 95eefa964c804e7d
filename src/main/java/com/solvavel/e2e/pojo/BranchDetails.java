/*
 * Carries a branch's name, address, phone, fax, id and coordinates, and can be passed between
 * Android components as a Parcelable. writeToParcel flattens the seven fields, and CREATOR
 * rebuilds an instance through the Parcel constructor.
 */
package com.solvavel.e2e.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class BranchDetails implements Parcelable {
	private String branchName;
	private String Address;
	private String phonenumber;
	private String fax;
    private String id;
    private double lat;
    private double lng;

	/**
	 * Zero means the flattened form contains no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getAddress() {
		return this.Address;
	}

	public String getBranchName() {
		return this.branchName;
	}

	public String getFax() {
		return this.fax;
	}

	public String getId() {
		return this.id;
	}

	public double getLat() {
		return this.lat;
	}

	public double getLng() {
		return this.lng;
	}

	public String getPhonenumber() {
		return this.phonenumber;
	}

	public void setAddress( final String address ) {
		this.Address = address;
	}

	public void setBranchName( final String branchName ) {
		this.branchName = branchName;
	}

	public void setFax( final String fax ) {
		this.fax = fax;
	}

	public void setId( final String id ) {
		this.id = id;
	}

	public void setLat( final double lat ) {
		this.lat = lat;
	}

	public void setLng( final double lng ) {
		this.lng = lng;
	}

	public void setPhonenumber( final String phonenumber ) {
		this.phonenumber = phonenumber;
	}

	/**
	 * Prints only the four text fields; id, lat and lng are left out.
	 */
	@Override
	public String toString() {
		return "BRANCHDETAILS [BranchName=" + this.branchName + ", BranchAdress=" + this.Address + ", Telephone=" + this.phonenumber + ", Fax=" + this.fax + "]";
	}

	/**
	 * Writes five strings and then two doubles. The Parcel constructor must read in exactly this
	 * order, because a Parcel carries no field names and any mismatch shifts every later value.
	 */
	@Override
	public void writeToParcel( final Parcel out, final int flags ) {
		out.writeString( this.branchName );
		out.writeString( this.Address );
		out.writeString( this.phonenumber );
		out.writeString( this.fax );
		out.writeString( this.id );
		out.writeDouble( this.lat );
		out.writeDouble( this.lng );
	}

	public BranchDetails( final Parcel in ) {
		this.branchName = in.readString();
		this.Address = in.readString();
		this.phonenumber = in.readString();
		this.fax = in.readString();
		this.id = in.readString();
		this.lat = in.readDouble();
		this.lng = in.readDouble();
	}

	/**
	 * Android looks up this static field by name when unparceling, so it must stay public, static
	 * and named CREATOR.
	 */
	public static final Parcelable.Creator<BranchDetails> CREATOR = new Parcelable.Creator<BranchDetails>() {
		@Override
		public BranchDetails createFromParcel( final Parcel in ) {
			return new BranchDetails( in );
		}

		// Returns an array of nulls for the framework to fill.
		@Override
		public BranchDetails[] newArray( final int size ) {
			return new BranchDetails[size];
		}
	};

	/**
	 * Leaves id null and lat and lng at 0.0, so such an instance reports zero coordinates until
	 * the setters run.
	 */
	public BranchDetails( final String branchName , final String bankAddress , final String telephone , final String fax ) {
		this.branchName = branchName;
		this.Address = bankAddress;
		this.phonenumber = telephone;
		this.fax = fax;
	}

	public BranchDetails() {

	}
}
