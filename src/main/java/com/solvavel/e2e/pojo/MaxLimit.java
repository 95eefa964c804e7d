/*
 * Holds per-user limits: a maximum amount and a maximum receipt count, tied to a userId. It can be
 * built with all three values, or empty, which leaves userId null and both limits 0.
 */
package com.solvavel.e2e.pojo;

public class MaxLimit {
    /**
     * Arguments are assigned directly; nothing checks that the limits are positive.
     */
    public MaxLimit(String userId, double maxAmount, int maxReceipts) {
		super();
		this.userId = userId;
		this.maxAmount = maxAmount;
		this.maxReceipts = maxReceipts;
	}
	private String userId;
    private double maxAmount;
    private int maxReceipts;
    public double getMaxAmount() {
        return maxAmount;
    }
    public int getMaxReceipts() {
        return maxReceipts;
    }
    public String getUserId() {
        return userId;
    }
    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }
    public void setMaxReceipts(int maxReceipts) {
        this.maxReceipts = maxReceipts;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MaxLimit [");
        // Leaves out the userId part when it is null. For example, ("u1", 500.0, 3) gives
        // "MaxLimit [userId=u1, maxAmount=500.0, maxReceipts=3]", while a null user gives
        // "MaxLimit [maxAmount=500.0, maxReceipts=3]".
        if (userId != null) {
            builder.append("userId=");
            builder.append(userId);
            builder.append(", ");
        }
        builder.append("maxAmount=");
        builder.append(maxAmount);
        builder.append(", maxReceipts=");
        builder.append(maxReceipts);
        builder.append("]");
        return builder.toString();
    }
    public MaxLimit() {
		super();
	}

}
