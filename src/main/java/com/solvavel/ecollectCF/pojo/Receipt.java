/*
 * Pairs a receipt's id and number with an optional ReceiptDetails and a ReceiptStatus. Both the
 * three-argument constructor and the setters fill it, but the details can only be attached by
 * setter.
 */
package com.solvavel.ecollectCF.pojo;

import com.solvavel.ecollectCF.enums.ReceiptStatus;

/**
 * ReceiptClass: Reciept POJO
 */
public class Receipt {

    /**
     * Marked transient, as is status below, so Java serialization and any serializer that honours
     * the modifier skip both and carry only id and receiptNo.
     */
    private transient ReceiptDetails receiptDetails;
    private String id;
    private String receiptNo;
    private transient ReceiptStatus status;

    public ReceiptDetails getReceiptDetails() {
        return receiptDetails;
    }

    /**
     * Exposes the id field under the name ReceiptID; setReceiptID is its pair.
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
     * Takes no details, so receiptDetails stays null until setReceiptDetails is called.
     */
    public Receipt(String id, String receiptNo, ReceiptStatus status) {
        this.id = id;
        this.receiptNo = receiptNo;
        this.status = status;
    }

    public Receipt() {

    }

}
