/*
 * Carries a receipt's numeric id, its number and a ReceiptStatus, with ReceiptDetails attached
 * later through a setter.
 */
package com.solvavel.commons.pojo;

import com.solvavel.commons.enums.ReceiptStatus;

public class Receipt {

   
    /**
     * Transient, like status, so a serializer that honors the modifier writes only id and
     * receiptNo; neither constructor fills it, so it stays null until setReceiptDetails is called.
     */
    private transient ReceiptDetails receiptDetails;
    private int id;
    private String receiptNo;
    private transient ReceiptStatus status;


    

    public Receipt(int id,String receiptNo,ReceiptStatus status){
        this.id=id;
        this.receiptNo=receiptNo;
        this.status=status;
    }


    public ReceiptDetails getReceiptDetails(){
        return receiptDetails;

    }

    /**
     * Bean-style property names derived from these accessors are receiptID and receiptNumber, not
     * the field names id and receiptNo.
     */
    public int getReceiptID(){
        return id;
    }

    public String getReceiptNumber(){
        return receiptNo;
    }

    public ReceiptStatus getStatus(){
        return status;
    }


   
    public void setReceiptDetails(ReceiptDetails receiptDetails){
        this.receiptDetails=receiptDetails;
    }

    public void setReceiptID(int id){
        this.id=id;
    }

    public void setReceiptNumber(String receiptNo){
        this.receiptNo=receiptNo;
    }

    public void setStatus(ReceiptStatus status){
        this.status=status;
    }

    /**
     * Leaves id at 0 and every reference field null, for code that fills the object through
     * setters.
     */
    public Receipt() {
    }

  
}
