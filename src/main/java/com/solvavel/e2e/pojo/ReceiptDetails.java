/*
 * Gathers the payment side of a receipt: amount, account and receipt numbers, payer type,
 * location, donor address and the nested payment parts. Values arrive either through the
 * all-arguments constructor or through the no-argument constructor followed by setters; nothing is
 * validated or derived, so a getter returns exactly what was last set.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

public class ReceiptDetails {

    /**
     * A primitive int, so a freshly built instance reports 0, and an unset amount can't be told
     * apart from a zero payment.
     */
    private int amount;
    private String accountNo;
    private String receiptNo;
    private String physcicalReceiptNo;

    /**
     * The setter stores the caller's list reference and the getter hands that same reference back,
     * so changes made through either side show up in this object.
     */
    private List<ContractPaymentDocuments> contractPaymentDocs;
    private PaymentDenominationDetails paymentDenominationDetails;
    private PaymentOtherCharges paymentOtherCharges;
    private PaymentBasic paymentBasic;

    private LocationDetails location;
    /**
     * payerType is free text; no set of allowed values is enforced here.
     */
    private String payerType;
    /**
     * Held under the field name donarAddress, which is also the property name that the getter and
     * setter expose.
     */
    private DonorAddress donarAddress;

    public String getAccountNo() {
        return accountNo;
    }

    public int getAmount() {
        return amount;
    }

    public List<ContractPaymentDocuments> getContractPaymentDocs() {
        return contractPaymentDocs;
    }

    public DonorAddress getDonarAddress() {
        return donarAddress;
    }

    public LocationDetails getLocation() {
        return location;
    }

    public String getPayerType() {
        return payerType;
    }

    public PaymentBasic getPaymentBasic() {
        return paymentBasic;
    }

    public PaymentDenominationDetails getPaymentDenominationDetails() {
        return paymentDenominationDetails;
    }

    public PaymentOtherCharges getPaymentOtherCharges() {
        return paymentOtherCharges;
    }

    public String getPhyscicalReceiptNo() {
        return physcicalReceiptNo;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setContractPaymentDocs(List<ContractPaymentDocuments> contractPaymentDocs) {
        this.contractPaymentDocs = contractPaymentDocs;
    }

    public void setDonarAddress(DonorAddress donarAddress) {
        this.donarAddress = donarAddress;
    }

    public void setLocation(LocationDetails location) {
        this.location = location;
    }

    public void setPayerType(String payerType) {
        this.payerType = payerType;
    }

    public void setPaymentBasic(PaymentBasic paymentBasic) {
        this.paymentBasic = paymentBasic;
    }

    public void setPaymentDenominationDetails(PaymentDenominationDetails paymentDenominationDetails) {
        this.paymentDenominationDetails = paymentDenominationDetails;
    }

    public void setPaymentOtherCharges(PaymentOtherCharges paymentOtherCharges) {
        this.paymentOtherCharges = paymentOtherCharges;
    }

    public void setPhyscicalReceiptNo(String physcicalReceiptNo) {
        this.physcicalReceiptNo = physcicalReceiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    /**
     * Relies on each nested object's own toString and on the list's, so the shape of the output
     * depends on those classes; a null part prints as null.
     */
    @Override
    public String toString() {
        return "ReceiptDetails [amount=" + amount + ", accountNo=" + accountNo + ", receiptNo=" + receiptNo + ", physcicalReceiptNo=" + physcicalReceiptNo
                + ", contractPaymentDocs=" + contractPaymentDocs + ", paymentDenominationDetails=" + paymentDenominationDetails + ", paymentOtherCharges="
                + paymentOtherCharges + ", paymentBasic=" + paymentBasic + ", location=" + location + ", payerType=" + payerType + ", donarAddress="
                + donarAddress + "]";
    }

    /**
     * Parameter order matters: accountNo, receiptNo and physcicalReceiptNo are adjacent Strings,
     * so swapping two of them still compiles and silently stores values in the wrong fields.
     */
    public ReceiptDetails(int amount, String accountNo, String receiptNo, String physcicalReceiptNo, List<ContractPaymentDocuments> contractPaymentDocs,
                          PaymentDenominationDetails paymentDenominationDetails, PaymentOtherCharges paymentOtherCharges, PaymentBasic paymentBasic, LocationDetails location,
                          String payerType, DonorAddress donarAddress) {
        this.amount = amount;
        this.accountNo = accountNo;
        this.receiptNo = receiptNo;
        this.physcicalReceiptNo = physcicalReceiptNo;
        this.contractPaymentDocs = contractPaymentDocs;
        this.paymentDenominationDetails = paymentDenominationDetails;
        this.paymentOtherCharges = paymentOtherCharges;
        this.paymentBasic = paymentBasic;
        this.location = location;
        this.payerType = payerType;
        this.donarAddress = donarAddress;
    }

    /**
     * Leaves every reference null and amount at 0 until the setters fill them in.
     */
    public ReceiptDetails() {
    }

}
