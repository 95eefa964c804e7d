/*
 * Collects what one feedback update for an account carries: disposition group, code and date, a
 * promise-to-pay date and amount, remarks, escalation and assignment fields, location, next action
 * and non-payment reason, uploaded file and document details, a reallocation request, and a
 * changed address, contact number and email. Every field is a plain property with a getter and
 * setter and no checks, so the caller decides which groups to fill for a given update. A nested
 * AccountFeedback object is held by reference beside these flat fields.
 */
package com.solvavel.ecollectCF.pojo;

public class UpdateFeedback {

    // Account Number
    private String accountNo;
    /**
     * Held by reference; the flat fields below are separate values and are not copied into or read
     * from it here.
     */
    private AccountFeedback accountFeedback;
    /**
     * Several fields start with a capital letter (this one, UploadedFileName,
     * ProfileUploadedFileName, Document, DocumentType, DocumentDescription and AddressType); their
     * setters assign without this. because the parameter name differs in case, so renaming a
     * parameter to match the field would turn the assignment into a self-assignment.
     */
    private String DispositionGroup;
    private String dispositionCode;
    /**
     * Dates are plain strings; no format is enforced here.
     */
    private String ptpDate;
    /**
     * Boxed Double, so it can be null when no amount was given; unboxing a null value into a
     * double throws NullPointerException.
     */
    private Double ptpAmount;
    private String remarks;
    private String escalateTo;
    private String assignReason;
    /**
     * Coordinates are strings and are left unparsed.
     */
    private String latitude;
    private String longitude;
    private String nextAction;
    private String nonPaymentReason;
    private String UploadedFileName;
    private String ProfileUploadedFileName;
    private String Document;
    private String DocumentType;
    private String DocumentDescription;
    /**
     * Boxed Boolean with three states, true, false or null when unset; the getter returns the box,
     * so a caller testing it directly in an if unboxes it and throws on null.
     */
    private Boolean isReallocationRequest;
    private String reallocationRequestReason;

    private String dispositionDate;
    /**
     * Stored as a string rather than a boolean, so its allowed values are not fixed here.
     */
    private String customerMet;

    // Address Details
    private String newAddress;
    private String AddressType;
    /**
     * With newAddress, AddressType and city, describes a changed address; all are independent
     * strings.
     */
    private String newArea;
    private String city;

    // Contact Details
    private String newContactCountryCode;
    /**
     * Together with newContactCountryCode above, splits the new phone number into country code,
     * area code and number.
     */
    private String newContactAreaCode;
    private String newContactNo;

    // Email details
    private String newEmailId;

    public AccountFeedback getAccountFeedback() {
        return accountFeedback;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAddressType() {
        return AddressType;
    }

    public String getAssignReason() {
        return assignReason;
    }

    public String getCity() {
        return city;
    }

    public String getCustomerMet() {
        return customerMet;
    }

    public String getDispositionCode() {
        return dispositionCode;
    }

    public String getDispositionDate() {
        return dispositionDate;
    }

    public String getDispositionGroup() {
        return DispositionGroup;
    }

    public String getDocument() {
        return Document;
    }

    public String getDocumentDescription() {
        return DocumentDescription;
    }

    public String getDocumentType() {
        return DocumentType;
    }

    public String getEscalateTo() {
        return escalateTo;
    }

    /**
     * Named getIsReallocationRequest rather than isReallocationRequest, since the JavaBeans is
     * form applies only to a primitive boolean.
     */
    public Boolean getIsReallocationRequest() {
        return isReallocationRequest;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNewAddress() {
        return newAddress;
    }

    public String getNewArea() {
        return newArea;
    }

    public String getNewContactAreaCode() {
        return newContactAreaCode;
    }

    public String getNewContactCountryCode() {
        return newContactCountryCode;
    }

    public String getNewContactNo() {
        return newContactNo;
    }

    public String getNewEmailId() {
        return newEmailId;
    }

    public String getNextAction() {
        return nextAction;
    }

    public String getNonPaymentReason() {
        return nonPaymentReason;
    }

    public String getProfileUploadedFileName() {
        return ProfileUploadedFileName;
    }

    public Double getPtpAmount() {
        return ptpAmount;
    }

    public String getPtpDate() {
        return ptpDate;
    }

    public String getReallocationRequestReason() {
        return reallocationRequestReason;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getUploadedFileName() {
        return UploadedFileName;
    }

    public void setAccountFeedback(AccountFeedback accountFeedback) {
        this.accountFeedback = accountFeedback;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAddressType(String addressType) {
        AddressType = addressType;
    }

    public void setAssignReason(String assignReason) {
        this.assignReason = assignReason;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCustomerMet(String customerMet) {
        this.customerMet = customerMet;
    }

    public void setDispositionCode(String dispositionCode) {
        this.dispositionCode = dispositionCode;
    }

    public void setDispositionDate(String dispositionDate) {
        this.dispositionDate = dispositionDate;
    }

    public void setDispositionGroup(String dispositionGroup) {
        DispositionGroup = dispositionGroup;
    }

    public void setDocument(String document) {
        Document = document;
    }

    public void setDocumentDescription(String documentDescription) {
        DocumentDescription = documentDescription;
    }

    public void setDocumentType(String documentType) {
        DocumentType = documentType;
    }

    public void setEscalateTo(String escalateTo) {
        this.escalateTo = escalateTo;
    }

    public void setIsReallocationRequest(Boolean isReallocationRequest) {
        this.isReallocationRequest = isReallocationRequest;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNewAddress(String newAddress) {
        this.newAddress = newAddress;
    }

    public void setNewArea(String newArea) {
        this.newArea = newArea;
    }

    public void setNewContactAreaCode(String newContactAreaCode) {
        this.newContactAreaCode = newContactAreaCode;
    }

    public void setNewContactCountryCode(String newContactCountryCode) {
        this.newContactCountryCode = newContactCountryCode;
    }

    public void setNewContactNo(String newContactNo) {
        this.newContactNo = newContactNo;
    }

    public void setNewEmailId(String newEmailId) {
        this.newEmailId = newEmailId;
    }

    public void setNextAction(String nextAction) {
        this.nextAction = nextAction;
    }

    public void setNonPaymentReason(String nonPaymentReason) {
        this.nonPaymentReason = nonPaymentReason;
    }

    public void setProfileUploadedFileName(String profileUploadedFileName) {
        ProfileUploadedFileName = profileUploadedFileName;
    }

    public void setPtpAmount(Double ptpAmount) {
        this.ptpAmount = ptpAmount;
    }

    public void setPtpDate(String ptpDate) {
        this.ptpDate = ptpDate;
    }

    public void setReallocationRequestReason(String reallocationRequestReason) {
        this.reallocationRequestReason = reallocationRequestReason;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUploadedFileName(String uploadedFileName) {
        UploadedFileName = uploadedFileName;
    }

    @Override
    public String toString() {
        return "UpdateFeedback [accountNo=" + accountNo + ", accountFeedbackList=" + accountFeedback + "]";
    }

}
