/*
 * Carries one receipt record as a serializable data holder: a double amount and forty-seven string
 * fields, each with its own getter and setter, with no validation or conversion. A caller builds
 * it either with the no-argument constructor followed by setters, or with the 31-argument
 * constructor. That constructor fills only some of the fields and leaves the rest null until their
 * setters run. toString renders the fields as name='value' pairs.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class MyReceiptsDetails implements Serializable {
    /**
     * Fixed at 1L, so Java serialization matches streams by this value instead of one computed
     * from the class shape. After fields are added or removed the id stays the same: fields
     * missing from a stream read back as defaults, and fields the class no longer has are skipped.
     */
    private static final long serialVersionUID = 1L;
    /**
     * id is a plain string with no format or uniqueness check here; equals and hashCode come from
     * Object, so two records with identical fields are still distinct in sets or as map keys.
     */
    private String id;
    /**
     * The one numeric field has two setters, and which one runs depends on the static type of the
     * argument.
     */
    private double amount;
    /**
     * batchId and the other identifier fields are strings, so leading zeros and non-numeric text
     * are kept exactly as set.
     */
    private String batchId;
    private String customerAccountNo;
    /**
     * Kept as text like the overdue, charge and foreclosure values below, so no rounding or
     * parsing happens in this class; any arithmetic has to convert them first, while amount is
     * already a double.
     */
    private String emiAmount;
    private String product;
    private String receiptDate;
    private String customerName;
    private String collectorName;
    private String collectorId;
    private String collectorCode;
    private String receivedAtAgency;
    private String paymentStatus;
    /**
     * receiptNo and physicalReceiptNumber are separate fields with separate setters, and setting
     * one never changes the other.
     */
    private String receiptNo;
    private String collectionMode;
    private String mobileNo;
    /**
     * The lowercase-then-uppercase name gives the accessors geteMailId and seteMailId. Under
     * JavaBeans naming the derived property is still eMailId, so renaming the field or either
     * method changes the property that other code sees.
     */
    private String eMailId;
    private String payerImageName;
    private String changeRequestImageName;
    private String physicalReceiptNumber;
    private String bankName;
    private String branchName;
    /**
     * The instrument number and date and micrCode are constructor parameters, unlike the deposit
     * fields further down.
     */
    private String instrumentNo;
    private String instrumentDate;
    private String micrCode;
    /**
     * The six y-prefixed strings come first in the constructor's parameter list, ahead of id and
     * amount, although here they sit later. Arguments have to follow that parameter order, not
     * this field order.
     */
    private String yOverdueAmount;
    private String yBounceCharges;
    private String yPenalInterest;
    private String yRelationshipWithCustomer;
    private String yForeClosureAmount;
    private String yPANNo;
    /**
     * This field and the sixteen after it are not constructor parameters, so after the 31-argument
     * constructor they stay null until their setters run.
     */
    private String depositAccountNumber;
    private String depositBankName;
    private String depositBankBranch;
    /**
     * Both flags are strings, not booleans, so any text, including null, is stored and returned
     * unchanged, and any test on them is a string comparison left to the caller.
     */
    private String isDepositAccount;
    private String isPoolAccount;
    private String bankCity;
    private String ifscCode;
    /**
     * Coordinates are stored as text exactly as given; no range or number-format check is made.
     */
    private String latitude;
    private String longitude;
    private String receiptType;
    private String otherChanges;
    private String settlement;
    /**
     * The mixed-case spelling of these four fields carries into their accessors, such as
     * getPrinciplE_OVERDUE. A bean-style reader derives the property name from those method names,
     * so the spelling on both sides has to stay in step.
     */
    private String principlE_OVERDUE;
    private String interesT_OVERDUE;
    private String chargE_OVERDUE;
    private String totaL_OVERDUE_AMT;
    /**
     * The constructor leaves transactionNumber null, so it is set only through
     * setTransactionNumber.
     */
    private String transactionNumber;

    /**
     * Leaves amount at 0.0 and every string at null, for objects filled afterwards through
     * setters.
     */
    public MyReceiptsDetails() {
    }

    public double getAmount() {
        return amount;
    }

    public String getBankCity() {
        return bankCity;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getChangeRequestImageName() {
        return changeRequestImageName;
    }

    public String getChargE_OVERDUE() {
        return chargE_OVERDUE;
    }

    public String getCollectionMode() {
        return collectionMode;
    }

    public String getCollectorCode() {
        return collectorCode;
    }

    public String getCollectorId() {
        return collectorId;
    }

    public String getCollectorName() {
        return collectorName;
    }

    public String getCustomerAccountNo() {
        return customerAccountNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDepositAccountNumber() {
        return depositAccountNumber;
    }

    public String getDepositBankBranch() {
        return depositBankBranch;
    }

    public String getDepositBankName() {
        return depositBankName;
    }

    public String getEmiAmount() {
        return emiAmount;
    }

    public String getId() {
        return id;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getInstrumentDate() {
        return instrumentDate;
    }

    public String getInstrumentNo() {
        return instrumentNo;
    }

    public String getInteresT_OVERDUE() {
        return interesT_OVERDUE;
    }

    public String getIsDepositAccount() {
        return isDepositAccount;
    }

    public String getIsPoolAccount() {
        return isPoolAccount;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMicrCode() {
        return micrCode;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getOtherChanges() {
        return otherChanges;
    }

    public String getPayerImageName() {
        return payerImageName;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPhysicalReceiptNumber() {
        return physicalReceiptNumber;
    }

    public String getPrinciplE_OVERDUE() {
        return principlE_OVERDUE;
    }

    public String getProduct() {
        return product;
    }

    /**
     * Returns the stored string; no parsing or time zone is applied.
     */
    public String getReceiptDate() {
        return receiptDate;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public String getReceivedAtAgency() {
        return receivedAtAgency;
    }

    public String getSettlement() {
        return settlement;
    }

    public String getTotaL_OVERDUE_AMT() {
        return totaL_OVERDUE_AMT;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public String geteMailId() {
        return eMailId;
    }

    public String getyBounceCharges() {
        return yBounceCharges;
    }

    public String getyForeClosureAmount() {
        return yForeClosureAmount;
    }

    public String getyOverdueAmount() {
        return yOverdueAmount;
    }

    public String getyPANNo() {
        return yPANNo;
    }

    public String getyPenalInterest() {
        return yPenalInterest;
    }

    public String getyRelationshipWithCustomer() {
        return yRelationshipWithCustomer;
    }

    /**
     * Takes a long that is widened into the double field, so any value set here is a whole number.
     * A fractional amount comes in through setAmount(double) or the full constructor.
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }

    /**
     * Chosen when the argument is a float or double, such as 499.75. An int or long argument such
     * as 500 resolves to the long overload, because widening to long is the more specific match.
     * Either way the field ends up holding a double, 500.0 in that case.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setChangeRequestImageName(String changeRequestImageName) {
        this.changeRequestImageName = changeRequestImageName;
    }

    public void setChargE_OVERDUE(String chargE_OVERDUE) {
        this.chargE_OVERDUE = chargE_OVERDUE;
    }

    public void setCollectionMode(String collectionMode) {
        this.collectionMode = collectionMode;
    }

    public void setCollectorCode(String collectorCode) {
        this.collectorCode = collectorCode;
    }

    public void setCollectorId(String collectorId) {
        this.collectorId = collectorId;
    }

    public void setCollectorName(String collectorName) {
        this.collectorName = collectorName;
    }

    public void setCustomerAccountNo(String customerAccountNo) {
        this.customerAccountNo = customerAccountNo;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDepositAccountNumber(String depositAccountNumber) {
        this.depositAccountNumber = depositAccountNumber;
    }

    public void setDepositBankBranch(String depositBankBranch) {
        this.depositBankBranch = depositBankBranch;
    }

    public void setDepositBankName(String depositBankName) {
        this.depositBankName = depositBankName;
    }

    public void setEmiAmount(String emiAmount) {
        this.emiAmount = emiAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setInstrumentDate(String instrumentDate) {
        this.instrumentDate = instrumentDate;
    }

    public void setInstrumentNo(String instrumentNo) {
        this.instrumentNo = instrumentNo;
    }

    public void setInteresT_OVERDUE(String interesT_OVERDUE) {
        this.interesT_OVERDUE = interesT_OVERDUE;
    }

    /**
     * Stores the text as given, so values such as Y or true are not normalised to one form.
     */
    public void setIsDepositAccount(String isDepositAccount) {
        this.isDepositAccount = isDepositAccount;
    }

    public void setIsPoolAccount(String isPoolAccount) {
        this.isPoolAccount = isPoolAccount;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMicrCode(String micrCode) {
        this.micrCode = micrCode;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOtherChanges(String otherChanges) {
        this.otherChanges = otherChanges;
    }

    public void setPayerImageName(String payerImageName) {
        this.payerImageName = payerImageName;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPhysicalReceiptNumber(String physicalReceiptNumber) {
        this.physicalReceiptNumber = physicalReceiptNumber;
    }

    public void setPrinciplE_OVERDUE(String principlE_OVERDUE) {
        this.principlE_OVERDUE = principlE_OVERDUE;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public void setReceivedAtAgency(String receivedAtAgency) {
        this.receivedAtAgency = receivedAtAgency;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public void setTotaL_OVERDUE_AMT(String totaL_OVERDUE_AMT) {
        this.totaL_OVERDUE_AMT = totaL_OVERDUE_AMT;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public void seteMailId(String eMailId) {
        this.eMailId = eMailId;
    }

    public void setyBounceCharges(String yBounceCharges) {
        this.yBounceCharges = yBounceCharges;
    }

    public void setyForeClosureAmount(String yForeClosureAmount) {
        this.yForeClosureAmount = yForeClosureAmount;
    }

    public void setyOverdueAmount(String yOverdueAmount) {
        this.yOverdueAmount = yOverdueAmount;
    }

    public void setyPANNo(String yPANNo) {
        this.yPANNo = yPANNo;
    }

    public void setyPenalInterest(String yPenalInterest) {
        this.yPenalInterest = yPenalInterest;
    }

    public void setyRelationshipWithCustomer(String yRelationshipWithCustomer) {
        this.yRelationshipWithCustomer = yRelationshipWithCustomer;
    }

    @Override
    public String toString() {
        // Builds name='value' pairs with string fields in single quotes and amount unquoted. A
        // null field prints as null inside the quotes, so an unset receiptNo reads
        // receiptNo='null' and looks the same as the text null.
        return "MyReceiptsDetails{" +
                "id='" + id + '\'' +
                ", amount=" + amount +
                ", batchId='" + batchId + '\'' +
                ", customerAccountNo='" + customerAccountNo + '\'' +
                ", emiAmount='" + emiAmount + '\'' +
                ", product='" + product + '\'' +
                ", receiptDate='" + receiptDate + '\'' +
                ", customerName='" + customerName + '\'' +
                ", collectorName='" + collectorName + '\'' +
                ", collectorId='" + collectorId + '\'' +
                ", collectorCode='" + collectorCode + '\'' +
                ", receivedAtAgency='" + receivedAtAgency + '\'' +
                ", paymentStatus='" + paymentStatus + '\'' +
                ", receiptNo='" + receiptNo + '\'' +
                ", collectionMode='" + collectionMode + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", eMailId='" + eMailId + '\'' +
                ", payerImageName='" + payerImageName + '\'' +
                ", changeRequestImageName='" + changeRequestImageName + '\'' +
                ", physicalReceiptNumber='" + physicalReceiptNumber + '\'' +
                ", bankName='" + bankName + '\'' +
                ", branchName='" + branchName + '\'' +
                ", instrumentNo='" + instrumentNo + '\'' +
                ", instrumentDate='" + instrumentDate + '\'' +
                ", micrCode='" + micrCode + '\'' +
                ", yOverdueAmount='" + yOverdueAmount + '\'' +
                ", yBounceCharges='" + yBounceCharges + '\'' +
                ", yPenalInterest='" + yPenalInterest + '\'' +
                ", yRelationshipWithCustomer='" + yRelationshipWithCustomer + '\'' +
                ", yForeClosureAmount='" + yForeClosureAmount + '\'' +
                ", yPANNo='" + yPANNo + '\'' +
                ", depositAccountNumber='" + depositAccountNumber + '\'' +
                ", depositBankName='" + depositBankName + '\'' +
                ", depositBankBranch='" + depositBankBranch + '\'' +
                ", isDepositAccount='" + isDepositAccount + '\'' +
                ", isPoolAccount='" + isPoolAccount + '\'' +
                ", bankCity='" + bankCity + '\'' +
                ", ifscCode='" + ifscCode + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", receiptType='" + receiptType + '\'' +
                ", otherChanges='" + otherChanges + '\'' +
                ", settlement='" + settlement + '\'' +
                ", principlE_OVERDUE='" + principlE_OVERDUE + '\'' +
                ", interesT_OVERDUE='" + interesT_OVERDUE + '\'' +
                ", chargE_OVERDUE='" + chargE_OVERDUE + '\'' +
                ", totaL_OVERDUE_AMT='" + totaL_OVERDUE_AMT + '\'' +
                '}';
    }

    /**
     * Assigns its 31 arguments to the fields of the same names, starting with the y-prefixed ones.
     * No value is checked, so nulls and negative amounts are stored as given, and the seventeen
     * fields that are not parameters keep their defaults.
     */
    public MyReceiptsDetails(String yOverdueAmount, String yBounceCharges, String yPenalInterest, String yRelationshipWithCustomer, String yForeClosureAmount, String yPANNo, String id, double amount, String batchId, String customerAccountNo, String emiAmount, String product, String receiptDate, String customerName, String collectorName, String collectorId, String collectorCode, String receivedAtAgency, String paymentStatus, String receiptNo, String collectionMode, String mobileNo, String eMailId, String payerImageName, String changeRequestImageName, String physicalReceiptNumber, String bankName, String branchName, String instrumentNo, String instrumentDate, String micrCode) {
        // The order of these assignments does not matter, because each line writes a distinct
        // field and none reads another.
        this.yOverdueAmount = yOverdueAmount;
        this.yBounceCharges = yBounceCharges;
        this.yPenalInterest = yPenalInterest;
        this.yRelationshipWithCustomer = yRelationshipWithCustomer;
        this.yForeClosureAmount = yForeClosureAmount;
        this.yPANNo = yPANNo;
        this.id = id;
        // amount is the only primitive parameter, so an int argument widens to double; 750 becomes
        // 750.0.
        this.amount = amount;
        this.batchId = batchId;
        this.customerAccountNo = customerAccountNo;
        this.emiAmount = emiAmount;
        this.product = product;
        this.receiptDate = receiptDate;
        this.customerName = customerName;
        this.collectorName = collectorName;
        this.collectorId = collectorId;
        this.collectorCode = collectorCode;
        this.receivedAtAgency = receivedAtAgency;
        this.paymentStatus = paymentStatus;
        this.receiptNo = receiptNo;
        this.collectionMode = collectionMode;
        this.mobileNo = mobileNo;
        this.eMailId = eMailId;
        this.payerImageName = payerImageName;
        this.changeRequestImageName = changeRequestImageName;
        this.physicalReceiptNumber = physicalReceiptNumber;
        this.bankName = bankName;
        this.branchName = branchName;
        this.instrumentNo = instrumentNo;
        this.instrumentDate = instrumentDate;
        this.micrCode = micrCode;
    }
}
