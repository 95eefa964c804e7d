/*
 * Wraps a list of PayInSlipList entries as one serializable object. The constructor and setter
 * keep the given list reference itself, so later changes to that list show through
 * getPayInSlipList.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.List;

public class PayInSlipListDetails implements Serializable
{
	private static final long serialVersionUID = 2623913120007363283L;

	@Override
	public String toString()
	{
		// The list's own toString supplies the contents; a null list prints as
		// PayInSlipListDetails [payInSlipList=null].
		final StringBuilder builder = new StringBuilder("PayInSlipListDetails [payInSlipList=");
		builder.append(payInSlipList);
		builder.append("]");
		return builder.toString();
	}

	private List<PayInSlipList> payInSlipList;

	public PayInSlipListDetails(final List<PayInSlipList> payInSlipList)
	{
		this.payInSlipList = payInSlipList;
	}

	public PayInSlipListDetails()
	{
	}

	public List<PayInSlipList> getPayInSlipList()
	{
		return payInSlipList;
	}

	public void setPayInSlipList(final List<PayInSlipList> payInSlipList)
	{
		this.payInSlipList = payInSlipList;
	}
}
