/*
 * Pairs a receipt's id and number with optional details and a status; the constructors let callers
 * set id and number alone or with a status, and any value not passed stays null.
 */
package com.solvavel.e2e.pojo;

import com.solvavel.commons.enums.ReceiptStatus;

public class Receipt {
    private String id;
    private String receiptNo;
    /**
     * Marked transient, so any serializer that honours the modifier carries only id and receiptNo.
     */
    private transient ReceiptDetails receiptDetails ;
    private transient ReceiptStatus status;

    public ReceiptDetails getReceiptDetails() {
        return receiptDetails;
    }

    /**
     * Accessor names differ from the fields: this reads id, and getReceiptNumber reads receiptNo.
     */
    public String getReceiptID() {
        return id;
    }

    public String getReceiptNumber() {
        return receiptNo;
    }

    public ReceiptStatus getStatus() {
        return status;
    }

    public void setReceiptDetails(ReceiptDetails receiptDetails) {
        this.receiptDetails = receiptDetails;
    }

    public void setReceiptID(String id) {
        this.id = id;
    }

    public void setReceiptNumber(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public void setStatus(ReceiptStatus status) {
        this.status = status;
    }

    /**
     * Shows only id and receiptNo.
     */
    @Override
    public String toString() {
        return "Receipt [id=" + id + ", receiptNo=" + receiptNo + "]";
    }

    public Receipt(String id, String receiptNo, ReceiptStatus status) {
        this.id = id;
        this.receiptNo = receiptNo;
        this.status = status;
    }

    public Receipt(String id, String receiptNo) {
        this.id = id;
        this.receiptNo = receiptNo;
    }

    public Receipt() { }
}
