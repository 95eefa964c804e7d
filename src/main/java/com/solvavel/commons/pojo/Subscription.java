/*
 * Describes one subscription: plan, billing cycle, amounts, currency, due date, payment and card
 * details, plus four nested settings objects for app, UI, theme and currency. Every scalar is a
 * String, so amounts and dates are not parsed or computed here, and an unset value is null. The
 * class only stores and returns what its setters receive; toString walks all fields into one
 * StringBuilder and hands the last one to HelperUtils.appendTwoStrings. As a Serializable class,
 * Java serialization of a filled instance also needs the nested settings objects to be
 * serializable.
 */
package com.solvavel.commons.pojo;

import java.io.Serializable;

import unnamed.HelperUtils;

public class Subscription implements Serializable {
    /**
     * paymentAmountPerMonth, totalUser and costPerMonth look numeric but are strings; any
     * arithmetic must parse them first, so a null or non-numeric value fails at that parse, not
     * here.
     */
    private String paymentAmountPerMonth;
    private String totalUser;
    private AppSettings appSettings;
    private String id;
    private String cardNumber;
    private String transactionId;
    private String subscriptionType;
    /**
     * isDisabled and isPaid are text flags; an unset one is null, not false.
     */
    private String isDisabled;
    /**
     * A date kept as text; no format is enforced.
     */
    private String nextPaymentDueDate;
    private String costPerMonth;
    private String currency;
    private String billingCycle;
    private String isPaid;
    private String selectedPlan;
    /**
     * uiSettings and themeSettings are this package's UiSettings and ThemeSettings types, and
     * their own toString output is embedded in this class's text.
     */
    private UiSettings uiSettings;
    private ThemeSettings themeSettings;
    private CurrencySettings currencySettings;



    public AppSettings getAppSettings() {
        return this.appSettings;
    }

    public String getBillingCycle() {
        return this.billingCycle;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public String getCostPerMonth() {
        return this.costPerMonth;
    }

    public String getCurrency() {
        return this.currency;
    }

    public CurrencySettings getCurrencySettings() {
        return this.currencySettings;
    }

    public String getId() {
        return this.id;
    }

    public String getIsDisabled() {
        return this.isDisabled;
    }

    public String getIsPaid() {
        return this.isPaid;
    }

    public String getNextPaymentDueDate() {
        return this.nextPaymentDueDate;
    }

    public String getPaymentAmountPerMonth() {
        return this.paymentAmountPerMonth;
    }

    public String getSelectedPlan() {
        return this.selectedPlan;
    }

    public String getSubscriptionType() {
        return this.subscriptionType;
    }

    public ThemeSettings getThemeSettings() {
        return this.themeSettings;
    }

    public String getTotalUser() {
        return this.totalUser;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public UiSettings getUiSettings() {
        return this.uiSettings;
    }

    public void setAppSettings(AppSettings appSettings) {
        this.appSettings = appSettings;
    }

    public void setBillingCycle(String billingCycle) {
        this.billingCycle = billingCycle;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCostPerMonth(String costPerMonth) {
        this.costPerMonth = costPerMonth;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySettings(CurrencySettings currencySettings) {
        this.currencySettings = currencySettings;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDisabled(String isDisabled) {
        this.isDisabled = isDisabled;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public void setNextPaymentDueDate(String nextPaymentDueDate) {
        this.nextPaymentDueDate = nextPaymentDueDate;
    }

    public void setPaymentAmountPerMonth(String paymentAmountPerMonth) {
        this.paymentAmountPerMonth = paymentAmountPerMonth;
    }

    public void setSelectedPlan(String selectedPlan) {
        this.selectedPlan = selectedPlan;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public void setThemeSettings(ThemeSettings themeSettings) {
        this.themeSettings = themeSettings;
    }

    public void setTotalUser(String totalUser) {
        this.totalUser = totalUser;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUiSettings(UiSettings uiSettings) {
        this.uiSettings = uiSettings;
    }

    @Override
    public String toString() {
        // The output starts with the label "ClassPojo [" rather than the class name, as
        // ThemeSettings and UiSettings do, so a nested theme appears as "themeSettings = ClassPojo
        // [themeName = ...]" inside this text. Fields are written in an order different from their
        // declarations, ending with cardNumber, and null references print "null".
        return HelperUtils.appendTwoStrings(HelperUtils.newStringBuilder("ClassPojo [paymentAmountPerMonth = ")
                .append(this.paymentAmountPerMonth).append(", uiSettings = ").append(this.uiSettings)
                .append(", themeSettings = ").append(this.themeSettings).append(", transactionId = ")
                .append(this.transactionId).append(", selectedPlan = ").append(this.selectedPlan)
                .append(", currencySettings = ").append(this.currencySettings).append(", isPaid = ")
                .append(this.isPaid).append(", appSettings = ").append(this.appSettings)
                .append(", subscriptionType = ").append(this.subscriptionType).append(", billingCycle = ")
                .append(this.billingCycle).append(", totalUser = ").append(this.totalUser)
                .append(", costPerMonth = ").append(this.costPerMonth).append(", currency = ").append(this.currency)
                .append(", id = ").append(this.id).append(", isDisabled = ").append(this.isDisabled)
                .append(", nextPaymentDueDate = ").append(this.nextPaymentDueDate).append(", cardNumber = "), this.cardNumber,
                "]");
    }
}
