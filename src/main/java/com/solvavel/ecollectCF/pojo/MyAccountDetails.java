/*
 * Serializable detail record for one account with ten string fields plus isPaid as a boolean and
 * pos as a double. Amounts such as totalArrears, totalOutstanding and excess are kept as strings,
 * so no arithmetic or formatting happens here and pos is the only numeric amount. bucket is a
 * String here but a double in MyAccount, so code moving a value between the two must convert it.
 * Instances are filled either through the twelve-argument constructor or setter by setter.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

import unnamed.HelperUtils;

public class MyAccountDetails implements Serializable {

	private String totalArrears, totalOutstanding, totalTenor, excess;
	private String customerName, id, bucket, accountNo, ptpDate, area;
	private boolean isPaid;
	private double pos;


	public MyAccountDetails() {}

	public String getAccountNo() {
		return accountNo;
	}

	public String getArea() {
		return area;
	}

	public String getBucket() {
		return bucket;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getExcess() {
		return excess;
	}

	public String getId() {
		return id;
	}

	public double getPos() {
		return pos;
	}

	public String getPtpDate() {
		return ptpDate;
	}

	public String getTotalArrears() {
		return totalArrears;
	}

	public String getTotalOutstanding() {
		return totalOutstanding;
	}

	public String getTotalTenor() {
		return totalTenor;
	}

	public boolean isPaid() {
		return isPaid;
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

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setExcess(String excess) {
		this.excess = excess;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPaid(boolean isPaid) {
		this.isPaid = isPaid;
	}

	public void setPos(double pos) {
		this.pos = pos;
	}

	public void setPtpDate(String ptpDate) {
		this.ptpDate = ptpDate;
	}

	public void setTotalArrears(String totalArrears) {
		this.totalArrears = totalArrears;
	}

	public void setTotalOutstanding(String totalOutstanding) {
		this.totalOutstanding = totalOutstanding;
	}

	public void setTotalTenor(String totalTenor) {
		this.totalTenor = totalTenor;
	}

	/**
	 * String fields are printed in quotes and isPaid and pos unquoted between them; each
	 * appendCharSequence call receives one field, the closing quote and the next label, so adding
	 * a field means splitting one of those labels.
	 */
	@Override
	public String toString() {
		StringBuilder builder = HelperUtils.newStringBuilder("MyAccountDetails{accountNo='");

		HelperUtils.appendCharSequence(builder, accountNo, '\'', ", area='");
		HelperUtils.appendCharSequence(builder, area, '\'', ", bucket='");
		HelperUtils.appendCharSequence(builder, bucket, '\'', ", customerName='");
		HelperUtils.appendCharSequence(builder, customerName, '\'', ", id='");
		HelperUtils.appendCharSequence(builder, id, '\'', ", isPaid=");
		builder.append(isPaid);
		builder.append(", pos=");
		builder.append(pos);
		builder.append(", ptpDate='");
		HelperUtils.appendCharSequence(builder, ptpDate, '\'', ", totalArrears='");
		HelperUtils.appendCharSequence(builder, totalArrears, '\'', ", excess='");
		HelperUtils.appendCharSequence(builder, excess, '\'', ", totalTenor='");
		HelperUtils.appendCharSequence(builder, totalTenor, '\'', ", totalOutstanding='");
		return HelperUtils.appendTwoChars(builder, totalOutstanding, '\'', '}');
	}

	/**
	 * Parameter order is accountNo, area, bucket, customerName, id, isPaid, pos, ptpDate,
	 * totalArrears, excess, totalTenor, totalOutstanding; excess comes before totalTenor and
	 * totalOutstanding here but after them in the field declarations, and since those are all
	 * Strings a caller following declaration order would swap values without any compile error.
	 */
	public MyAccountDetails(String accountNo, String area, String bucket,
			String customerName, String id, boolean isPaid, double pos, String ptpDate,
			String totalArrears, String excess, String totalTenor,
			String totalOutstanding) {
		super();
		this.accountNo = accountNo;
		this.area = area;
		this.bucket = bucket;
		this.customerName = customerName;
		this.id = id;
		this.isPaid = isPaid;
		this.pos = pos;
		this.ptpDate = ptpDate;
		this.totalArrears = totalArrears;
		this.excess = excess;
		this.totalTenor = totalTenor;
		this.totalOutstanding = totalOutstanding;
	}

}
