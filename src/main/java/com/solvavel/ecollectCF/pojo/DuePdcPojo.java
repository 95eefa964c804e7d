/*
 * Holds one due-receipt row: receipt date and number, customer name and account number, payment
 * status and a numeric amount. All of them are set and read through plain accessors, without
 * checks.
 */
package com.solvavel.ecollectCF.pojo;

public class DuePdcPojo {
    private String receiptDate;
    private String receiptNo;
    private String customerName;
    private String customerAccountNo;
    private String paymentStatus;
    /**
     * A primitive double, so an unset amount reads as 0.0, not null, and cannot be told apart from
     * a real zero.
     */
    private double amount;

    public double getAmount() {
        return amount;
    }

    public String getCustomerAccountNo() {
        return customerAccountNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCustomerAccountNo(String customerAccountNo) {
        this.customerAccountNo = customerAccountNo;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    /**
     * Quotes every text field but prints amount bare, e.g. amount=1500.0 for a value set as 1500.
     */
    @Override
    public String toString() {
        return "DuePdcPojo{" +
                "receiptDate='" + receiptDate + '\'' +
                ", receiptNo='" + receiptNo + '\'' +
                ", customerName='" + customerName + '\'' +
                ", customerAccountNo='" + customerAccountNo + '\'' +
                ", paymentStatus='" + paymentStatus + '\'' +
                ", amount=" + amount +
                '}';
    }
}
