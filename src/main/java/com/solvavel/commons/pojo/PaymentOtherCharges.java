/*
 * Groups three double charge amounts: overdue, bounce and penal interest. They can be set all at
 * once through the three-argument constructor, or one by one after the no-argument constructor,
 * which leaves all three at 0.0.
 */
package com.solvavel.commons.pojo;

public class PaymentOtherCharges {
	
	private double overdueAmount;
	private double bounceCharges;
	private double penalInterest;
	/**
	 * Argument order is overdue, bounce, penal; swapping two doubles still compiles.
	 */
	public PaymentOtherCharges(double overdueAmount, double bounceCharges, double penalInterest) {
		super();
		this.overdueAmount = overdueAmount;
		this.bounceCharges = bounceCharges;
		this.penalInterest = penalInterest;
	}
	public double getBounceCharges() {
		return bounceCharges;
	}
	public double getOverdueAmount() {
		return overdueAmount;
	}
	public double getPenalInterest() {
		return penalInterest;
	}
	public void setBounceCharges(double bounceCharges) {
		this.bounceCharges = bounceCharges;
	}
	public void setOverdueAmount(double overdueAmount) {
		this.overdueAmount = overdueAmount;
	}
	public void setPenalInterest(double penalInterest) {
		this.penalInterest = penalInterest;
	}
	public PaymentOtherCharges() {
		
	}

	
}
