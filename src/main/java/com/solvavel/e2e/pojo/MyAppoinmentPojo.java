/*
 * Holds one appointment record as mutable String fields plus a list of LeadAddress entries, filled
 * either through the ten-argument constructor or through the no-argument constructor followed by
 * setters. Getters and setters only read and write the matching field, with no validation, copying
 * or defaults, so a field stays null until something sets it. toString walks all ten fields in
 * declaration order.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure, and adding,
 * removing or retyping fields changes it.
 */
public class MyAppoinmentPojo implements Serializable {


	private String id;
	private String productId;
	private String subProductId;

	private String productName;
	private String subProductName;

	private String applicantName;
	private String contactNo;

	/**
	 * The list is stored and returned by reference with no copy, so changes a caller makes to it
	 * after construction or setLeadAddresses are seen through getLeadAddresses.
	 */
	private List<LeadAddress> leadAddresses;

	/**
	 * Latitude and longitude are kept as text, and nothing here parses or range-checks them.
	 */
	private String lattitude;
	private String longitude;

	public String getApplicantName() {
		return applicantName;
	}

	public String getContactNo() {
		return contactNo;
	}

	public String getId() {
		return id;
	}

	public String getLattitude() {
		return lattitude;
	}

	public List<LeadAddress> getLeadAddresses() {
		return leadAddresses;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getSubProductId() {
		return subProductId;
	}

	public String getSubProductName() {
		return subProductName;
	}

	public void setApplicantName(String applicantName) {
		this.applicantName = applicantName;
	}

	public void setContactNo(String contactNo) {
		this.contactNo = contactNo;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLattitude(String lattitude) {
		this.lattitude = lattitude;
	}

	public void setLeadAddresses(List<LeadAddress> leadAddresses) {
		this.leadAddresses = leadAddresses;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setSubProductId(String subProductId) {
		this.subProductId = subProductId;
	}

	public void setSubProductName(String subProductName) {
		this.subProductName = subProductName;
	}

	@Override
	public String toString() {
		// StringBuilder.append writes the word null for an unset field, and the list is rendered
		// through its own toString; for example, with only id A1 set, the output begins
		// MyAppoinmentPojo [id=A1, productId=null.
		StringBuilder s = new StringBuilder("MyAppoinmentPojo [id=");
		s.append(id);
		s.append(", productId=");
		s.append(productId);
		s.append(", subProductId=");
		s.append(subProductId);
		s.append(", productName=");
		s.append(productName);
		s.append(", subProductName=");
		s.append(subProductName);
		s.append(", applicantName=");
		s.append(applicantName);
		s.append(", contactNo=");
		s.append(contactNo);
		s.append(", leadAddresses=");
		s.append(leadAddresses);
		s.append(", lattitude=");
		s.append(lattitude);
		s.append(", longitude=");
		s.append(longitude);
		s.append("]");
		return s.toString();
	}

	/**
	 * Arguments bind by position and nine of the ten are Strings, so swapping two of them still
	 * compiles. The order is id, product and sub-product ids, their names, applicant name, contact
	 * number, addresses, latitude, then longitude.
	 */
	public MyAppoinmentPojo(String id, String productId, String subProductId,
			String productName, String subProductName, String applicantName,
			String contactNo, List<LeadAddress> leadAddresses,
			String lattitude, String longitude) {
		super();
		this.id = id;
		this.productId = productId;
		this.subProductId = subProductId;
		this.productName = productName;
		this.subProductName = subProductName;
		this.applicantName = applicantName;
		this.contactNo = contactNo;
		this.leadAddresses = leadAddresses;
		this.lattitude = lattitude;
		this.longitude = longitude;
	}

	/**
	 * Leaves every field null so the object can be filled through setters.
	 */
	public MyAppoinmentPojo() {
		super();
	}

}
