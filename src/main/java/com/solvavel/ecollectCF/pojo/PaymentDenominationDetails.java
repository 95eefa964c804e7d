/*
 * Records how one payment was tendered: mode, bank, branch, instrument number and date, a
 * foreclosure amount, micrCode, six integer counters named d1000x through d10x, and a double
 * dOther. No method here combines the counters into a total, because each getter and setter only
 * reads or writes its own field. Any sum has to be computed outside this class. The class is
 * Serializable, and default serialization covers all fields.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class PaymentDenominationDetails implements Serializable
{

	/**
	 * Lists every field in declaration order; nulls print as null and doubles print with a decimal
	 * point, so a foreclosureAmount of 2000 shows as 2000.0.
	 */
	@Override
	public String toString()
	{
		final StringBuilder builder = new StringBuilder("PaymentDenominationDetails [paymentMode=");
		builder.append(paymentMode);
		builder.append(", bankName=");
		builder.append(bankName);
		builder.append(", branchName=");
		builder.append(branchName);
		builder.append(", instrumentNo=");
		builder.append(instrumentNo);
		builder.append(", foreclosureAmount=");
		builder.append(foreclosureAmount);
		builder.append(", instrumentDate=");
		builder.append(instrumentDate);
		builder.append(", d1000x=");
		builder.append(d1000x);
		builder.append(", d500x=");
		builder.append(d500x);
		builder.append(", d100x=");
		builder.append(d100x);
		builder.append(", d50x=");
		builder.append(d50x);
		builder.append(", d20x=");
		builder.append(d20x);
		builder.append(", d10x=");
		builder.append(d10x);
		builder.append(", dOther=");
		builder.append(dOther);
		builder.append(", micrCode=");
		builder.append(micrCode);
		builder.append("]");
		return builder.toString();
	}

	private String paymentMode;
	private String bankName;
	private String branchName;
	private String instrumentNo;
	/**
	 * foreclosureAmount is a double while instrumentDate stays a string; neither is checked here.
	 */
	private double foreclosureAmount;
	private String instrumentDate;

	/**
	 * The six counters are ints that default to 0 and accept negatives, since their setters store
	 * whatever they receive.
	 */
	private int d1000x;
	private int d500x;
	private int d100x;
	private int d50x;
	private int d20x;
	private int d10x;
	/**
	 * dOther is a double, unlike the integer counters, so it can hold a fractional value.
	 */
	private double dOther;
	private String micrCode;

	public String getBankName()
	{
		return bankName;
	}

	public String getBranchName()
	{
		return branchName;
	}

	public int getD1000x()
	{
		return d1000x;
	}

	public int getD100x()
	{
		return d100x;
	}

	public int getD10x()
	{
		return d10x;
	}

	public int getD20x()
	{
		return d20x;
	}

	public int getD500x()
	{
		return d500x;
	}

	public int getD50x()
	{
		return d50x;
	}

	public double getForeclosureAmount()
	{
		return foreclosureAmount;
	}

	public String getInstrumentDate()
	{
		return instrumentDate;
	}

	public String getInstrumentNo()
	{
		return instrumentNo;
	}

	public String getMicrCode()
	{
		return micrCode;
	}

	public String getPaymentMode()
	{
		return paymentMode;
	}

	/**
	 * The accessors for dOther keep the lowercase d, as getdOther and setdOther.
	 */
	public double getdOther()
	{
		return dOther;
	}

	public void setBankName(final String bankName)
	{
		this.bankName = bankName;
	}

	public void setBranchName(final String branchName)
	{
		this.branchName = branchName;
	}

	public void setD1000x(final int d1000x)
	{
		this.d1000x = d1000x;
	}

	public void setD100x(final int d100x)
	{
		this.d100x = d100x;
	}

	public void setD10x(final int d10x)
	{
		this.d10x = d10x;
	}

	public void setD20x(final int d20x)
	{
		this.d20x = d20x;
	}

	public void setD500x(final int d500x)
	{
		this.d500x = d500x;
	}

	public void setD50x(final int d50x)
	{
		this.d50x = d50x;
	}

	public void setForeclosureAmount(final double foreclosureAmount)
	{
		this.foreclosureAmount = foreclosureAmount;
	}

	public void setInstrumentDate(final String instrumentDate)
	{
		this.instrumentDate = instrumentDate;
	}

	public void setInstrumentNo(final String instrumentNo)
	{
		this.instrumentNo = instrumentNo;
	}

	public void setMicrCode(final String micrCode)
	{
		this.micrCode = micrCode;
	}

	public void setPaymentMode(final String paymentMode)
	{
		this.paymentMode = paymentMode;
	}

	public void setdOther(final double dOther)
	{
		this.dOther = dOther;
	}
}
