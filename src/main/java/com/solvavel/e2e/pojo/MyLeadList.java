/*
 * Holds one row of lead data as Strings: personal details, product identifiers, status fields, and
 * branch and audit names. The nine-argument constructor sets only id, names, birth date, phone,
 * eMailId and the product fields. The remaining fourteen fields start null and can be filled only
 * through setters. toString prints the same nine fields the constructor takes, so values set
 * later, such as branchName, never show in its output.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class MyLeadList implements Serializable {
	
	private String id;
	private String firstName;
	private String dateOfBirth;
	/**
	 * phoneNo and mobileNumber are independent fields; only phoneNo is covered by the constructor
	 * and by toString.
	 */
	private String phoneNo;
	/**
	 * eMailId and the later emailId are two separate fields with separate accessors,
	 * geteMailId/seteMailId and getEmailId/setEmailId. Writing one leaves the other unchanged, and
	 * only eMailId is set by the constructor and shown by toString.
	 */
	private String eMailId;
	
	private String lastName;
	private String productId;
	private String subProductId;
	private String productGroupType;
	private String mobileNumber;
	private String productName;
	/**
	 * leadId is separate from id, and nothing here links the two or keeps them in step.
	 */
	private String leadId;
	private String emailId;
	private String middleName;
	private String documentStatus;
	/**
	 * The created-by and last-modified pairs each keep an identifier and a name as separate
	 * Strings, and setting one value of a pair does not touch the other.
	 */
	private String createdById;
	private String createdByName;
	private String lastModifiedBy;
	private String lastModifiedName;
	private String applicationStatus;
	private String branchId;
	private String applicationNumber;
	private String branchName;
	
	public String getApplicationNumber() {
		return applicationNumber;
	}
	public String getApplicationStatus() {
		return applicationStatus;
	}
	public String getBranchId() {
		return branchId;
	}
	public String getBranchName() {
		return branchName;
	}
	public String getCreatedById() {
		return createdById;
	}
	public String getCreatedByName() {
		return createdByName;
	}
	public String getDateOfBirth() {
		return dateOfBirth;
	}
	public String getDocumentStatus() {
		return documentStatus;
	}
	public String getEmailId() {
		return emailId;
	}
	public String getFirstName() {
		return firstName;
	}
	public String getId() {
		return id;
	}
	public String getLastModifiedBy() {
		return lastModifiedBy;
	}
	public String getLastModifiedName() {
		return lastModifiedName;
	}
	public String getLastName() {
		return lastName;
	}
	public String getLeadId() {
		return leadId;
	}
	public String getMiddleName() {
		return middleName;
	}
	public String getMobileNumber() {
		return mobileNumber;
	}
	public String getPhoneNo() {
		return phoneNo;
	}
	public String getProductGroupType() {
		return productGroupType;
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
	/**
	 * The accessor names keep the lower-case e of eMailId, which gives geteMailId and seteMailId
	 * alongside getEmailId and setEmailId.
	 */
	public String geteMailId() {
		return eMailId;
	}
	public void setApplicationNumber(String applicationNumber) {
		this.applicationNumber = applicationNumber;
	}
	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}
	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
	public void setCreatedById(String createdById) {
		this.createdById = createdById;
	}
	public void setCreatedByName(String createdByName) {
		this.createdByName = createdByName;
	}
	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}
	public void setDocumentStatus(String documentStatus) {
		this.documentStatus = documentStatus;
	}
	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}
	public void setLastModifiedName(String lastModifiedName) {
		this.lastModifiedName = lastModifiedName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public void setLeadId(String leadId) {
		this.leadId = leadId;
	}
	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
	public void setProductGroupType(String productGroupType) {
		this.productGroupType = productGroupType;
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
	public void seteMailId(String eMailId) {
		this.eMailId = eMailId;
	}
	@Override
	public String toString() {
		// Lists nine of the twenty-three fields, writing null as the word null. For example, an
		// object built with only id X shows id=X followed by eight null values.
		StringBuilder s = new StringBuilder("MyLeadList [id=");
		s.append(id);
		s.append(", firstName=");
		s.append(firstName);
		s.append(", dateOfBirth=");
		s.append(dateOfBirth);
		s.append(", phoneNo=");
		s.append(phoneNo);
		s.append(", eMailId=");
		s.append(eMailId);
		s.append(", lastName=");
		s.append(lastName);
		s.append(", productId=");
		s.append(productId);
		s.append(", subProductId=");
		s.append(subProductId);
		s.append(", productGroupType=");
		s.append(productGroupType);
		s.append("]");
		return s.toString();
	}
	/**
	 * Binds nine Strings by position in this order: id, first name, birth date, phone, eMailId,
	 * last name, product id, sub-product id, product group type. A swap of two arguments compiles
	 * without error.
	 */
	public MyLeadList(String id, String firstName, String dateOfBirth,
			String phoneNo, String eMailId, String lastName, String productId,
			String subProductId, String productGroupType) {
		super();
		this.id = id;
		this.firstName = firstName;
		this.dateOfBirth = dateOfBirth;
		this.phoneNo = phoneNo;
		this.eMailId = eMailId;
		this.lastName = lastName;
		this.productId = productId;
		this.subProductId = subProductId;
		this.productGroupType = productGroupType;
	}
	/**
	 * Leaves all twenty-three fields null.
	 */
	public MyLeadList() {
		super();
	}
	
	
}
