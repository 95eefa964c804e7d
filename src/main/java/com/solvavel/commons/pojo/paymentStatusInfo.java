/*
 * Pairs a numeric payment status id with its status text in a mutable holder; the only constructor
 * needs both values, and a setter can replace either one later.
 */
package com.solvavel.commons.pojo;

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
