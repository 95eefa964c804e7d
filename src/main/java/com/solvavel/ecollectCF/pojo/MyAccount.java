/*
 * Summarises one account: id, account number and customer name as strings, bucket, EMI and the
 * month's total collection as doubles, and a paid flag. The bucket value lives in the field
 * bomBucket but is read and written through getBucket and setBucket, and the seven-argument
 * constructor takes it as bucket, so the field name appears only inside this class.
 * MyAccountPagination carries lists of these.
 */
package com.solvavel.ecollectCF.pojo;

import unnamed.HelperUtils;

public class MyAccount {

	private String id, accountNo, customerName;
	private double bomBucket, emi, totalCollectionForMonth;
	/**
	 * isPaid defaults to false, so an account built with the no-argument constructor counts as
	 * unpaid until setPaid(true) is called.
	 */
	private boolean isPaid;


	public MyAccount() {}



	public String getAccountNo() {
		return accountNo;
	}


	public double getBucket() {
		return bomBucket;
	}


	public String getCustomerName() {
		return customerName;
	}


	public double getEmi() {
		return emi;
	}


	public String getId() {
		return id;
	}


	public double getTotalCollectionForMonth() {
		return totalCollectionForMonth;
	}


	public boolean isPaid() {
		return isPaid;
	}


	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}


	public void setBucket(double bucket) {
		this.bomBucket = bucket;
	}


	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}


	public void setEmi(double emi) {
		this.emi = emi;
	}


	public void setId(String id) {
		this.id = id;
	}


	public void setPaid(boolean isPaid) {
		this.isPaid = isPaid;
	}


	public void setTotalCollectionForMonth(double totalCollectionForMonth) {
		this.totalCollectionForMonth = totalCollectionForMonth;
	}

	/**
	 * The output labels the bomBucket field as bucket, matching the accessor names.
	 */
	@Override
	public String toString() {
		return HelperUtils
				.newStringBuilder("MyAccount [id=").append(id)
				.append(", bucket=").append(bomBucket)
				.append(", accountNo=").append(accountNo)
				.append(",customerName=").append(customerName)
				.append(", emi=").append(emi)
				.append(", totalCollectionForMonth=").append(totalCollectionForMonth)
				.append("isPaid=").append(isPaid)
				.append("]").toString();
	}


	public MyAccount(String id, double bucket, String accountNo,
			String customerName, double emi, double totalCollectionForMonth, boolean isPaid) {
		super();
		this.id = id;
		this.bomBucket = bucket;
		this.accountNo = accountNo;
		this.customerName = customerName;
		this.emi = emi;
		this.totalCollectionForMonth = totalCollectionForMonth;
		this.isPaid = isPaid;
	}


}
