/*
 * Pairs an amount string with a currency reference code; both are unchecked text, and the class is
 * neither Serializable nor Parcelable.
 */
package com.solvavel.ecollectCF.pojo;

public class PaymentAmount 
{
	@Override
	public String toString()
	{
		// The printed label is ClassPojo, not the class name, for example ClassPojo [amount = 100,
		// currencyRefCode = X].
		final StringBuilder builder = new StringBuilder("ClassPojo [amount = ");
		builder.append(amount);
		builder.append(", currencyRefCode = ");
		builder.append(currencyRefCode);
		builder.append("]");
		return builder.toString();
	}

	private String amount;

	private String currencyRefCode;

	public String getAmount()
	{
		return amount;
	}

	public String getCurrencyRefCode()
	{
		return currencyRefCode;
	}

	public void setAmount(final String amount)
	{
		this.amount = amount;
	}

	public void setCurrencyRefCode(final String currencyRefCode)
	{
		this.currencyRefCode = currencyRefCode;
	}
}
