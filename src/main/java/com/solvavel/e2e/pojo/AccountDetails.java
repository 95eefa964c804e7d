/*
 * Mutable bean holding one account's numeric id and contract id, account number, email, mobile
 * number, customer name and two double amounts. The no-argument constructor leaves the numbers at
 * 0 and the strings null, so an unset amount reads as 0.0 rather than as missing.
 */
package com.solvavel.e2e.pojo;

public class AccountDetails {

	private int id;
	private String accountNo;
	private int contractId;
	private String eMailId;
	private String mobileNo;
	private String customerName;
	private double ptpAmount;
	private double emiAmount;

	public AccountDetails() {

	}
	public String getAccountNo() {
		return this.accountNo;
	}
	public int getContractId() {
		return this.contractId;
	}
	public String getCustomerName() {
		return this.customerName;
	}
	public double getEmiAmount() {
		return this.emiAmount;
	}
	public int getId() {
		return this.id;
	}
	public String getMobileNo() {
		return this.mobileNo;
	}
	public double getPtpAmount() {
		return this.ptpAmount;
	}
	/**
	 * The accessor names follow the field eMailId letter for letter, so callers must use
	 * geteMailId and seteMailId, not getEMailId.
	 */
	public String geteMailId() {
		return this.eMailId;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
	public void setContractId(int contractId) {
		this.contractId = contractId;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public void setEmiAmount(double emiAmount) {
		this.emiAmount = emiAmount;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	public void setPtpAmount(double ptpAmount) {
		this.ptpAmount = ptpAmount;
	}
	public void seteMailId(String eMailId) {
		this.eMailId = eMailId;
	}
	@Override
	public String toString() {
		// Prints all eight fields; strings that were never set appear as "null" and numbers as 0
		// or 0.0.
		return "AccountDetails [id=" + this.id + ", accountNo=" + this.accountNo + ", contractId=" + this.contractId + ", eMailId=" + this.eMailId + ", mobileNo=" + this.mobileNo + ", customerName=" + this.customerName + ", ptpAmount=" + this.ptpAmount + ", emiAmount=" + this.emiAmount + "]";
	}
}
