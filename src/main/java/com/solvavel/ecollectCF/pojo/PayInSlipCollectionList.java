/*
 * Carries one collection entry as mutable fields with paired getters and setters and only the
 * implicit default constructor, so every field starts null except instrumentDate, which starts at
 * 0.0. All values are strings except instrumentDate, which is a double, and no accessor validates
 * or converts anything. The class is Serializable without a declared version id. It has no
 * toString, so printing it shows only the class name and hash code inherited from Object.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class PayInSlipCollectionList implements Serializable
{

	// Private properties
	private String id;
	/**
	 * chequeInstrumentNo and instrumentNo are separate fields, so setting one leaves the other
	 * untouched.
	 */
	private String chequeInstrumentNo;
	/**
	 * Amounts here, including the four y-prefixed fields, are stored as text with no numeric
	 * parsing.
	 */
	private String amount;
	private String productName;
	private String accountNo;
	private String bankName;
	private String depositBranchName;
	private String paymentMode;
	/**
	 * A double rather than a string like paymentDate, so callers must agree on what number stands
	 * for a date; its default is 0.0.
	 */
	private double instrumentDate;
	private String instrumentNo;
	private String paymentDate;
	private String receiptNo;
	private String customerName;
	/**
	 * branchName and depositBranchName are distinct fields, read and written independently.
	 */
	private String branchName;
	private String ifscCode;
	/**
	 * Its accessors are named getMicr and setMicr, whereas PayInSlip and
	 * PaymentDenominationDetails use micrCode.
	 */
	private String micr;
	private String bankcity;
	/**
	 * The y-prefixed fields keep a lowercase y right after get or set in their accessor names, as
	 * in getyOverdueAmount and setyOverdueAmount.
	 */
	private String yOverdueAmount;
	private String yBounceCharges;
	private String yPenalInterest;
	private String yForeClosureAmount;

	public String getAccountNo()
	{
		return accountNo;
	}

	public String getAmount()
	{
		return amount;
	}

	public String getBankName()
	{
		return bankName;
	}

	public String getBankcity()
	{
		return bankcity;
	}

	public String getBranchName()
	{
		return branchName;
	}

	public String getChequeInstrumentNo()
	{
		return chequeInstrumentNo;
	}

	public String getCustomerName()
	{
		return customerName;
	}

	public String getDepositBranchName()
	{
		return depositBranchName;
	}

	public String getId()
	{
		return id;
	}

	public String getIfscCode()
	{
		return ifscCode;
	}

	/**
	 * Returns the raw double, which is 0.0 if it was never set.
	 */
	public double getInstrumentDate()
	{
		return instrumentDate;
	}

	public String getInstrumentNo()
	{
		return instrumentNo;
	}

	public String getMicr()
	{
		return micr;
	}

	public String getPaymentDate()
	{
		return paymentDate;
	}

	public String getPaymentMode()
	{
		return paymentMode;
	}

	public String getProductName()
	{
		return productName;
	}

	public String getReceiptNo()
	{
		return receiptNo;
	}

	public String getyBounceCharges()
	{
		return yBounceCharges;
	}

	public String getyForeClosureAmount()
	{
		return yForeClosureAmount;
	}

	public String getyOverdueAmount()
	{
		return yOverdueAmount;
	}

	public String getyPenalInterest()
	{
		return yPenalInterest;
	}

	public void setAccountNo(final String accountNo)
	{
		this.accountNo = accountNo;
	}

	public void setAmount(final String amount)
	{
		this.amount = amount;
	}

	public void setBankName(final String bankName)
	{
		this.bankName = bankName;
	}

	public void setBankcity(final String bankcity)
	{
		this.bankcity = bankcity;
	}

	public void setBranchName(final String branchName)
	{
		this.branchName = branchName;
	}

	public void setChequeInstrumentNo(final String chequeInstrumentNo)
	{
		this.chequeInstrumentNo = chequeInstrumentNo;
	}

	public void setCustomerName(final String customerName)
	{
		this.customerName = customerName;
	}

	public void setDepositBranchName(final String depositBranchName)
	{
		this.depositBranchName = depositBranchName;
	}

	public void setId(final String id)
	{
		this.id = id;
	}

	public void setIfscCode(final String ifscCode)
	{
		this.ifscCode = ifscCode;
	}

	/**
	 * Stores any double, including negative values or NaN, without a check.
	 */
	public void setInstrumentDate(final double instrumentDate)
	{
		this.instrumentDate = instrumentDate;
	}

	public void setInstrumentNo(final String instrumentNo)
	{
		this.instrumentNo = instrumentNo;
	}

	public void setMicr(final String micr)
	{
		this.micr = micr;
	}

	public void setPaymentDate(final String paymentDate)
	{
		this.paymentDate = paymentDate;
	}

	public void setPaymentMode(final String paymentMode)
	{
		this.paymentMode = paymentMode;
	}

	public void setProductName(final String productName)
	{
		this.productName = productName;
	}

	public void setReceiptNo(final String receiptNo)
	{
		this.receiptNo = receiptNo;
	}

	public void setyBounceCharges(final String yBounceCharges)
	{
		this.yBounceCharges = yBounceCharges;
	}

	public void setyForeClosureAmount(final String yForeClosureAmount)
	{
		this.yForeClosureAmount = yForeClosureAmount;
	}

	public void setyOverdueAmount(final String yOverdueAmount)
	{
		this.yOverdueAmount = yOverdueAmount;
	}

	public void setyPenalInterest(final String yPenalInterest)
	{
		this.yPenalInterest = yPenalInterest;
	}
}
