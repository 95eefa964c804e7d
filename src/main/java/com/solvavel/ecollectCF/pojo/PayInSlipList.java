/*
 * Pairs a slip code with a slip id, both strings; PayInSlipListDetails holds a list of these. The
 * fixed serialVersionUID keeps the stream id stable, so a compatible field change does not by
 * itself stop reading instances serialized earlier.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class PayInSlipList implements Serializable
{
	private static final long serialVersionUID = -8818430445264240735L;
	private String payInSlipCode;
	private String payInSlipID;

	@Override
	public String toString()
	{
		// For example, the output looks like PayInSlipList [payInSlipCode=A1, payInSlipID=7].
		final StringBuilder builder = new StringBuilder("PayInSlipList [payInSlipCode=");
		builder.append(payInSlipCode);
		builder.append(", payInSlipID=");
		builder.append(payInSlipID);
		builder.append("]");
		return builder.toString();
	}

	public PayInSlipList(final String payInSlipCode, final String payInSlipID)
	{
		this.payInSlipCode = payInSlipCode;
		this.payInSlipID = payInSlipID;
	}

	public PayInSlipList()
	{

	}

	public String getPayInSlipCode()
	{
		return payInSlipCode;
	}

	public String getPayInSlipID()
	{
		return payInSlipID;
	}

	public void setPayInSlipCode(final String payInSlipCode)
	{
		this.payInSlipCode = payInSlipCode;
	}

	public void setPayInSlipID(final String payInSlipID)
	{
		this.payInSlipID = payInSlipID;
	}
}
