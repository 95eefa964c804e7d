/*
 * Holds one trail update meant for several accounts at once: the list of GroupAccountIDList
 * entries, disposition group, code and short description, next action, ptpAmount and ptpDate,
 * non-payment reason, remarks, a latitude and longitude pair, and document and file-name fields.
 * Every value is a String except the list and one boolean, so amounts, dates and coordinates pass
 * through unparsed. Unlike the search-side classes it is not Serializable.
 */
package com.solvavel.ecollectCF.pojo.grouploantrail;

import java.util.List;

public class GroupUpdateTrail {
    /**
     * Each entry names one account the update covers, along with that account's own file name and
     * flag; the setter keeps the caller's list itself.
     */
    private List<GroupAccountIDList> accountList;

    /**
     * Single account number beside the list; nothing here links it to the list's entries.
     */
    private String accountNo;
    private String dispositionGroup;
    private String shortDescription;
    private String dispositionCode;
    private String nextAction;
    /**
     * Amount and date are kept as the caller's text; no number or date format is checked here.
     */
    private String ptpAmount;
    private String ptpDate;
    private String nonPaymentReason;
    private String remarks;
    private String documentType;
    private boolean isChecked;
    /**
     * From here on the fields start with a capital letter while their accessors use lower camel
     * case, so mapping by field name and mapping by getter name see different property names.
     */
    private String ProfileUploadedFileName;
    /**
     * Coordinates are strings, so their precision is whatever the caller's formatting produced.
     */
    private String latitude;
    private String longitude;
    private String AddressType;
    private String DocumentType;
    private String DocumentDescription;
    private String Document;
    private String UploadedFileName;

    public List<GroupAccountIDList> getAccountList() {
        return accountList;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAddressType() {
        return AddressType;
    }

    public String getDispositionCode() {
        return dispositionCode;
    }

    public String getDispositionGroup() {
        return dispositionGroup;
    }

    public String getDocument() {
        return Document;
    }

    public String getDocumentDescription() {
        return DocumentDescription;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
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

    public String getPtpAmount() {
        return ptpAmount;
    }

    public String getPtpDate() {
        return ptpDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * Returns UploadedFileName, distinct from ProfileUploadedFileName and from the
     * uploadedFileName inside each GroupAccountIDList entry.
     */
    public String getUploadedFileName() {
        return UploadedFileName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAccountList(List<GroupAccountIDList> accountList) {
        this.accountList = accountList;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAddressType(String addressType) {
        AddressType = addressType;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDispositionCode(String dispositionCode) {
        this.dispositionCode = dispositionCode;
    }

    public void setDispositionGroup(String dispositionGroup) {
        this.dispositionGroup = dispositionGroup;
    }

    public void setDocument(String document) {
        Document = document;
    }

    public void setDocumentDescription(String documentDescription) {
        DocumentDescription = documentDescription;
    }

    /**
     * Reads and writes the lowercase documentType field, not the capitalised DocumentType declared
     * further down.
     */
    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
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

    public void setPtpAmount(String ptpAmount) {
        this.ptpAmount = ptpAmount;
    }

    public void setPtpDate(String ptpDate) {
        this.ptpDate = ptpDate;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setUploadedFileName(String uploadedFileName) {
        UploadedFileName = uploadedFileName;
    }

    @Override
    public String toString() {
        // Omits ptpDate and the six capitalised fields, so a logged instance shows neither; the
        // account list prints through GroupAccountIDList.toString.
        return "GroupUpdateTrail{" +
                "accountList=" + accountList +
                ", accountNo='" + accountNo + '\'' +
                ", dispositionGroup='" + dispositionGroup + '\'' +
                ", shortDescription='" + shortDescription + '\'' +
                ", dispositionCode='" + dispositionCode + '\'' +
                ", nextAction='" + nextAction + '\'' +
                ", ptpAmount='" + ptpAmount + '\'' +
                ", nonPaymentReason='" + nonPaymentReason + '\'' +
                ", remarks='" + remarks + '\'' +
                ", documentType='" + documentType + '\'' +
                ", isChecked=" + isChecked +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                '}';
    }
}
