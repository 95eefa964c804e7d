/*
 * Holds three charge amounts as doubles plus a long id, and its toString lists all four. The
 * three-argument constructor sets only the charges and leaves id at 0, so setId must be called
 * separately when an id is needed.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class PaymentOtherCharges implements Serializable
{
	@Override
	public String toString()
	{
		final StringBuilder builder = new StringBuilder("PaymentOtherCharges [id=");
		builder.append(id);
		builder.append(", overdueAmount=");
		builder.append(overdueAmount);
		builder.append(", bounceCharges=");
		builder.append(bounceCharges);
		builder.append(", penalInterest=");
		builder.append(penalInterest);
		builder.append("]");
		return builder.toString();
	}

	private long id;
	private double overdueAmount;
	private double bounceCharges;
	private double penalInterest;

	/**
	 * Arguments are stored in the order overdue, bounce, penal. All three are doubles, so passing
	 * them in the wrong order still compiles without error.
	 */
	public PaymentOtherCharges(final double overdueAmount, final double bounceCharges, final double penalInterest)
	{
		this.overdueAmount = overdueAmount;
		this.bounceCharges = bounceCharges;
		this.penalInterest = penalInterest;
	}

	public PaymentOtherCharges()
	{
	}

	public double getBounceCharges()
	{
		return bounceCharges;
	}

	public long getId()
	{
		return id;
	}

	public double getOverdueAmount()
	{
		return overdueAmount;
	}

	public double getPenalInterest()
	{
		return penalInterest;
	}

	public void setBounceCharges(final double bounceCharges)
	{
		this.bounceCharges = bounceCharges;
	}

	public void setId(final long id)
	{
		this.id = id;
	}

	public void setOverdueAmount(final double overdueAmount)
	{
		this.overdueAmount = overdueAmount;
	}

	public void setPenalInterest(final double penalInterest)
	{
		this.penalInterest = penalInterest;
	}
}
