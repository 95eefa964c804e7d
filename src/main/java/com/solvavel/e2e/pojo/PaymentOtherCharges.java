/*
 * Holds three charge amounts, overdueAmount, bounceCharges and penalInterest, plus a long id, in a
 * serializable bean with plain getters and setters. It computes no total from the amounts.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class PaymentOtherCharges implements Serializable {
private long id;
private double overdueAmount;
private double bounceCharges;
private double penalInterest;

/**
 * Sets only the three amounts; id stays 0 until setId is called.
 */
public PaymentOtherCharges(double overdueAmount, double bounceCharges, double penalInterest) {
	this.overdueAmount = overdueAmount;
	this.bounceCharges = bounceCharges;
	this.penalInterest = penalInterest;
}
public double getBounceCharges() {
	return bounceCharges;
}
public long getId() {
	return id;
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
public void setId(long id) {
	this.id = id;
}
public void setOverdueAmount(double overdueAmount) {
	this.overdueAmount = overdueAmount;
}
public void setPenalInterest(double penalInterest) {
	this.penalInterest = penalInterest;
}

/**
 * For example, new PaymentOtherCharges(100.0, 50.0, 2.5).toString() gives PaymentOtherCharges
 * [id=0, overdueAmount=100.0, bounceCharges=50.0, penalInterest=2.5].
 */
@Override
public String toString() {
	StringBuilder builder = new StringBuilder();
	builder.append("PaymentOtherCharges [");
	builder.append("id=").append(id);
	builder.append(", overdueAmount=").append(overdueAmount);
	builder.append(", bounceCharges=").append(bounceCharges);
	builder.append(", penalInterest=").append(penalInterest);
	builder.append("]");
	return builder.toString();
}
public PaymentOtherCharges() {
}

}
