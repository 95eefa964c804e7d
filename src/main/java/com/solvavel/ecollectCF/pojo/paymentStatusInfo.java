/*
 * Pairs a numeric payment status id with its status text; the only constructor takes both, so
 * there is no no-argument constructor, and the setters can change either value afterwards.
 */
package com.solvavel.ecollectCF.pojo;

public class paymentStatusInfo {

    private long paymentStatusID;
    private String status;

    public paymentStatusInfo(long paymentStatusID, String status) {
        this.paymentStatusID = paymentStatusID;
        this.status = status;
    }

    public long getPaymentStatusID() {
        return paymentStatusID;
    }

    public String getStatus() {
        return status;
    }

    public void setPaymentStatusID(long paymentStatusID) {
        this.paymentStatusID = paymentStatusID;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
