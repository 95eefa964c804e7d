/*
 * Carries the values captured for one collection receipt: payer and contact data, dues such as
 * overdue, bounce and penal amounts, the payment mode with its Cheque or Cash part, location,
 * deposit bank data and the attached ContractPaymentDoc list. It is filled either through the long
 * constructor or field by field through setters, then read back through getters. No method checks
 * or computes anything, so values come out exactly as stored. The collection documents are
 * reachable under two accessor names that share one field.
 */
package com.solvavel.ecollectCF.pojo;

import java.util.List;

public class ReceiptDetails {

    private String yRelationshipWithCustomer;
    private String yPANNo;
    private double yForeClosureAmount;
    private double yOverdueAmount;
    private double yBounceCharges;
    private String settlement;
    private String othercharges;
    private String receiptType;
    private double yPenalInterest;
    private String collectionMode;
    private String mobileNo;
    private String eMailId;
    private String payerImageName;
    private String customerName;
    /**
     * Latitude and longitude are stored as strings rather than numbers, so any parsing or range
     * check is left to the caller.
     */
    private String latitude;
    private String longitude;
    private String depositAccountNumber;
    private String depositBankName;
    private String depositBankBranch;
    /**
     * The field is named Cheque, capitalised like its type, and setCheque assigns it without this.
     */
    private com.solvavel.ecollectCF.pojo.Cheque Cheque;
    private com.solvavel.ecollectCF.pojo.Cash cash;
    /**
     * Typed as Object. The constructor stores a double, which autoboxes to Double, while setAmount
     * accepts any object, so readers of getAmount must check the runtime type before casting.
     */
    private Object amount;
    private String accountNo;
    private String receiptNo;
    /**
     * Capitalised name. setTransactionNumber assigns it directly, and toString does not print it.
     */
    private String TransactionNumber;

    /**
     * Backing list for both the collectionDocs and contractPaymentDoc accessors. The list passed
     * in is stored as is, so later changes to that list show through either getter.
     */
    private List<ContractPaymentDoc> collectionDocs;
    /**
     * Both flags start false and the constructor never sets them; only setPoolAccount and
     * setDepositAccount change them.
     */
    private boolean isPoolAccount;
    private boolean isDepositAccount;

    private String ifscCode;
    private String bankCity;

    /**
     * No-argument form leaves strings and objects null, doubles at 0.0 and flags false, for
     * callers that fill the object by setters.
     */
    public ReceiptDetails() {}

    /**
     * Sets nineteen fields from its arguments. settlement, othercharges, receiptType, the three
     * deposit bank fields, TransactionNumber, both flags, ifscCode and bankCity stay at their
     * defaults. The order matters: cheque comes after collectionDocs and before cash. Passing
     * 1500.0 as amount makes getAmount return a Double of 1500.0.
     */
    public ReceiptDetails(String yRelationshipWithCustomer, String yPANNo, double yForeClosureAmount, double yOverdueAmount, double yBounceCharges, double yPenalInterest, String collectionMode, String mobileNo, String eMailId, String payerImageName, String customerName, String latitude, String longitude, double amount, String accountNo, String receiptNo, List<ContractPaymentDoc> collectionDocs, com.solvavel.ecollectCF.pojo.Cheque cheque, com.solvavel.ecollectCF.pojo.Cash cash) {
        this.yRelationshipWithCustomer = yRelationshipWithCustomer;
        this.yPANNo = yPANNo;
        this.yForeClosureAmount = yForeClosureAmount;
        this.yOverdueAmount = yOverdueAmount;
        this.yBounceCharges = yBounceCharges;
        this.yPenalInterest = yPenalInterest;
        this.collectionMode = collectionMode;
        this.mobileNo = mobileNo;
        this.eMailId = eMailId;
        this.payerImageName = payerImageName;
        this.customerName = customerName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.amount = amount;
        this.accountNo = accountNo;
        this.receiptNo = receiptNo;
        this.collectionDocs = collectionDocs;
        this.Cheque = cheque;
        this.cash = cash;
    }

    public String getyRelationshipWithCustomer() {
        return yRelationshipWithCustomer;
    }

    public String getyPANNo() {
        return yPANNo;
    }

    public double getyForeClosureAmount() {
        return yForeClosureAmount;
    }

    public double getyOverdueAmount() {
        return yOverdueAmount;
    }

    public double getyBounceCharges() {
        return yBounceCharges;
    }

    public double getyPenalInterest() {
        return yPenalInterest;
    }

    public String getCollectionMode() {
        return collectionMode;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String geteMailId() {
        return eMailId;
    }

    public String getPayerImageName() {
        return payerImageName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDepositAccountNumber() {
        return depositAccountNumber;
    }

    public String getDepositBankName() {
        return depositBankName;
    }

    public String getDepositBankBranch() {
        return depositBankBranch;
    }

    public com.solvavel.ecollectCF.pojo.Cheque getCheque() {
        return Cheque;
    }

    public com.solvavel.ecollectCF.pojo.Cash getCash() {
        return cash;
    }

    public Object getAmount() {
        return amount;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getSettlement() {
        return settlement;
    }

    public String getOthercharges() {
        return othercharges;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public String getReceiptType() {
        return receiptType;
    }

    /**
     * Reads the same field as getContractPaymentDoc, so both names always return the same list
     * instance.
     */
    public List<ContractPaymentDoc> getCollectionDocs() {
        return collectionDocs;
    }

    /**
     * Alias of getCollectionDocs over the shared collectionDocs field.
     */
    public List<ContractPaymentDoc> getContractPaymentDoc() {
        return collectionDocs;
    }

    public String getTransactionNumber() {
        return TransactionNumber;
    }

    public boolean isPoolAccount() {
        return isPoolAccount;
    }

    public boolean isDepositAccount() {
        return isDepositAccount;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getBankCity() {
        return bankCity;
    }

    public void setyRelationshipWithCustomer(String yRelationshipWithCustomer) {
        this.yRelationshipWithCustomer = yRelationshipWithCustomer;
    }

    public void setyPANNo(String yPANNo) {
        this.yPANNo = yPANNo;
    }

    public void setyForeClosureAmount(double yForeClosureAmount) {
        this.yForeClosureAmount = yForeClosureAmount;
    }

    public void setyOverdueAmount(double yOverdueAmount) {
        this.yOverdueAmount = yOverdueAmount;
    }

    public void setyBounceCharges(double yBounceCharges) {
        this.yBounceCharges = yBounceCharges;
    }

    public void setyPenalInterest(double yPenalInterest) {
        this.yPenalInterest = yPenalInterest;
    }

    public void setCollectionMode(String collectionMode) {
        this.collectionMode = collectionMode;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void seteMailId(String eMailId) {
        this.eMailId = eMailId;
    }

    public void setPayerImageName(String payerImageName) {
        this.payerImageName = payerImageName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setDepositAccountNumber(String depositAccountNumber) {
        this.depositAccountNumber = depositAccountNumber;
    }

    public void setDepositBankName(String depositBankName) {
        this.depositBankName = depositBankName;
    }

    public void setDepositBankBranch(String depositBankBranch) {
        this.depositBankBranch = depositBankBranch;
    }

    public void setCheque(com.solvavel.ecollectCF.pojo.Cheque cheque) {
        Cheque = cheque;
    }

    public void setCash(com.solvavel.ecollectCF.pojo.Cash cash) {
        this.cash = cash;
    }

    public void setAmount(Object amount) {
        this.amount = amount;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public void setOthercharges(String othercharges) {
        this.othercharges = othercharges;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    /**
     * Writes the same field as setContractPaymentDocs, so whichever of the two is called last
     * decides the list.
     */
    public void setCollectionDocs(List<ContractPaymentDoc> collectionDocs) {
        this.collectionDocs = collectionDocs;
    }

    /**
     * Alias of setCollectionDocs; it replaces the shared collectionDocs field.
     */
    public void setContractPaymentDocs(List<ContractPaymentDoc> collectionDocs) {
        this.collectionDocs = collectionDocs;
    }

    public void setTransactionNumber(String transactionNumber) {
        TransactionNumber = transactionNumber;
    }

    /**
     * Setter for the isPoolAccount flag; the getter pair is isPoolAccount, following the boolean
     * accessor naming.
     */
    public void setPoolAccount(boolean poolAccount) {
        isPoolAccount = poolAccount;
    }

    public void setDepositAccount(boolean depositAccount) {
        isDepositAccount = depositAccount;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    /**
     * Joins every field except TransactionNumber into one line. Cheque, Cash and the document list
     * print through their own toString, and amount prints as its boxed value, for example 1500.0
     * for a stored double.
     */
    @Override
    public String toString() {
        return "ReceiptDetails{" +
                "yRelationshipWithCustomer='" + yRelationshipWithCustomer + '\'' +
                ", yPANNo='" + yPANNo + '\'' +
                ", yForeClosureAmount=" + yForeClosureAmount +
                ", yOverdueAmount=" + yOverdueAmount +
                ", yBounceCharges=" + yBounceCharges +
                ", settlement='" + settlement + '\'' +
                ", othercharges='" + othercharges + '\'' +
                ", receiptType='" + receiptType + '\'' +
                ", yPenalInterest=" + yPenalInterest +
                ", collectionMode='" + collectionMode + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", eMailId='" + eMailId + '\'' +
                ", payerImageName='" + payerImageName + '\'' +
                ", customerName='" + customerName + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", depositAccountNumber='" + depositAccountNumber + '\'' +
                ", depositBankName='" + depositBankName + '\'' +
                ", depositBankBranch='" + depositBankBranch + '\'' +
                ", Cheque=" + Cheque +
                ", cash=" + cash +
                ", amount=" + amount +
                ", accountNo='" + accountNo + '\'' +
                ", receiptNo='" + receiptNo + '\'' +
                ", collectionDocs=" + collectionDocs +
                ", isPoolAccount=" + isPoolAccount +
                ", isDepositAccount=" + isDepositAccount +
                ", ifscCode='" + ifscCode + '\'' +
                ", bankCity='" + bankCity + '\'' +
                '}';
    }
}
