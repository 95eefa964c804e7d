/*
 * Wraps a list of MyDepositSlipPayInSlip results. The constructor and setter keep the caller's
 * list reference without copying it, and the getter returns that same reference.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.List;

public class PayInSlipSearchResultObject implements Serializable
{

	private static final long serialVersionUID = 512604795746371917L;

	@Override
	public String toString()
	{
		final StringBuilder builder = new StringBuilder("PayInSlipSearchResultObject [payInSlipList=");
		builder.append(payInSlipList);
		builder.append("]");
		return builder.toString();
	}

	private List<MyDepositSlipPayInSlip> payInSlipList;

	public PayInSlipSearchResultObject(final List<MyDepositSlipPayInSlip> payInSlipList)
	{
		this.payInSlipList = payInSlipList;
	}

	public PayInSlipSearchResultObject()
	{
	}

	public List<MyDepositSlipPayInSlip> getPayInSlipList()
	{
		return payInSlipList;
	}

	/**
	 * The parameter is named payInSlip, so the assignment needs no this qualifier; a null argument
	 * is stored as given.
	 */
	public void setPayInSlipList(final List<MyDepositSlipPayInSlip> payInSlip)
	{
		payInSlipList = payInSlip;
	}
}
