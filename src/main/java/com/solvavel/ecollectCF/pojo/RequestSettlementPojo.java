/*
 * Gathers the terms of a settlement request: start date, payment frequency and count, rates,
 * status and result references, nested amount objects and an array of account details from the
 * commons package. Each value is set and read through paired accessors with no checks or
 * conversions. Many numeric-sounding terms, such as numberOfPayments, frequencyRate and
 * settlementRate, are kept as strings, so formatting and parsing fall to whoever builds or reads
 * the object. toString gives a one-line dump of all eighteen fields.
 */
package com.solvavel.ecollectCF.pojo;

public class RequestSettlementPojo {

    private String startDate;

    private TotalDiscountAmount totalDiscountAmount;

    /**
     * Fully qualified so it names the AccountDetails type from the commons package. The array is
     * stored and returned by reference, not copied.
     */
    private com.solvavel.commons.pojo.AccountDetails[] accountDetails;

    private TotalBalance totalBalance;

    private String paymentFrequency;

    private String creditorShortname;

    private String settlementPaymentScheduleId;

    /**
     * Kept as a string, so a count of 12 must be supplied as "12" and converted by the reader.
     */
    private String numberOfPayments;

    private TotalSettlementBalance totalSettlementBalance;

    private PaymentAmount paymentAmount;

    private String resultRef;

    /**
     * A primitive boolean, so it reads false unless setIgnoreValidation(true) is called.
     */
    private boolean ignoreValidation;

    private String statusRef;

    private String currencyReference;

    private String frequencyRate;

    private String settlementRate;

    /**
     * Nested object identifying the consumer; it stays null unless setConsumerIdentifier is
     * called, since no constructor is declared.
     */
    private ConsumerIdentifier consumerIdentifier;

    private String comments;

    public String getStartDate ()
    {
        return startDate;
    }

    public TotalDiscountAmount getTotalDiscountAmount ()
    {
        return totalDiscountAmount;
    }

    public com.solvavel.commons.pojo.AccountDetails[] getAccountDetails ()
    {
        return accountDetails;
    }

    public TotalBalance getTotalBalance ()
    {
        return totalBalance;
    }

    public String getPaymentFrequency ()
    {
        return paymentFrequency;
    }

    public String getCreditorShortname ()
    {
        return creditorShortname;
    }

    public String getSettlementPaymentScheduleId ()
    {
        return settlementPaymentScheduleId;
    }

    public String getNumberOfPayments ()
    {
        return numberOfPayments;
    }

    public TotalSettlementBalance getTotalSettlementBalance ()
    {
        return totalSettlementBalance;
    }

    public PaymentAmount getPaymentAmount ()
    {
        return paymentAmount;
    }

    public String getResultRef ()
    {
        return resultRef;
    }

    /**
     * Boolean getter named with the is prefix, paired with setIgnoreValidation.
     */
    public boolean isIgnoreValidation ()
    {
        return ignoreValidation;
    }

    public String getStatusRef ()
    {
        return statusRef;
    }

    public String getCurrencyReference ()
    {
        return currencyReference;
    }

    public String getFrequencyRate ()
    {
        return frequencyRate;
    }

    public String getSettlementRate ()
    {
        return settlementRate;
    }

    public ConsumerIdentifier getConsumerIdentifier ()
    {
        return consumerIdentifier;
    }

    public String getComments ()
    {
        return comments;
    }



    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setConsumerIdentifier(ConsumerIdentifier consumerIdentifier) {
        this.consumerIdentifier = consumerIdentifier;
    }

    public void setCreditorShortname(String creditorShortname) {
        this.creditorShortname = creditorShortname;
    }

    public void setCurrencyReference(String currencyReference) {
        this.currencyReference = currencyReference;
    }

    public void setFrequencyRate(String frequencyRate) {
        this.frequencyRate = frequencyRate;
    }

    public void setIgnoreValidation(boolean ignoreValidation) {
        this.ignoreValidation = ignoreValidation;
    }

    public void setNumberOfPayments(String numberOfPayments) {
        this.numberOfPayments = numberOfPayments;
    }

    public void setPaymentAmount(PaymentAmount paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentFrequency(String paymentFrequency) {
        this.paymentFrequency = paymentFrequency;
    }

    public void setResultRef(String resultRef) {
        this.resultRef = resultRef;
    }

    public void setSettlementPaymentScheduleId(String settlementPaymentScheduleId) {
        this.settlementPaymentScheduleId = settlementPaymentScheduleId;
    }

    public void setSettlementRate(String settlementRate) {
        this.settlementRate = settlementRate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatusRef(String statusRef) {
        this.statusRef = statusRef;
    }

    public void setTotalBalance(TotalBalance totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setTotalDiscountAmount(TotalDiscountAmount totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public void setTotalSettlementBalance(TotalSettlementBalance totalSettlementBalance) {
        this.totalSettlementBalance = totalSettlementBalance;
    }

    /**
     * Keeps the caller's array itself, so later writes to its elements show up in this object and
     * in getAccountDetails.
     */
    public void setAccountDetails(com.solvavel.commons.pojo.AccountDetails[] accountDetails) {
        this.accountDetails = accountDetails;
    }

    /**
     * Nested objects print through their own toString. accountDetails is an array, so it appears
     * in the array's type-and-hash form rather than listing its elements. The label reads
     * ClassPojo instead of the class name.
     */
    @Override
    public String toString()
    {

        return "ClassPojo [startDate = "+startDate+", totalDiscountAmount = "+totalDiscountAmount+", accountDetails = "+accountDetails+", totalBalance = "+totalBalance+", paymentFrequency = "+paymentFrequency+", creditorShortname = "+creditorShortname+", settlementPaymentScheduleId = "+settlementPaymentScheduleId+", numberOfPayments = "+numberOfPayments+", totalSettlementBalance = "+totalSettlementBalance+", paymentAmount = "+paymentAmount+", resultRef = "+resultRef+", ignoreValidation = "+ignoreValidation+", statusRef = "+statusRef+", currencyReference = "+currencyReference+", frequencyRate = "+frequencyRate+", settlementRate = "+settlementRate+", consumerIdentifier = "+consumerIdentifier+", comments = "+comments+"]";
    }
}
