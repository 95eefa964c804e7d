/*
 * One lead record as Gson reads it from or writes it to JSON. Each field is bound by
 * @SerializedName to a JSON key spelled like the field. Each field also carries @Expose, so it
 * stays included even when Gson is built to skip unannotated fields. There is no explicit
 * constructor, so instances start from the implicit no-arg one with every field null until a JSON
 * key or a setter fills it. Getters and setters pass references straight through, with no checks
 * or conversion.
 */
package com.solvavel.e2e.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * equals, hashCode and toString are not overridden. Two instances holding the same data therefore
 * compare unequal, and printing one gives only the class name and a hash.
 */
public class LeadsOutput {

    /**
     * The annotation string, not the Java field name, decides the JSON key. Renaming the field is
     * harmless while the annotation stays. Editing the string changes the key Gson reads and
     * writes, and a payload that still uses the old key then leaves this field null.
     */
    @SerializedName("applicationNumber")
    @Expose
    private String applicationNumber;
    /**
     * Free-form text. No set of allowed statuses is enforced here, so any value from the payload
     * is stored unchanged.
     */
    @SerializedName("applicationStatus")
    @Expose
    private String applicationStatus;
    /**
     * Identifiers here are Strings, not numbers, so callers must compare them with equals rather
     * than ==. A JSON string like "007" keeps its leading zeros.
     */
    @SerializedName("branchId")
    @Expose
    private String branchId;
    /**
     * Stored independently of branchId. Nothing here keeps an id and its matching name consistent,
     * and the same holds for the createdBy, lastModified and product pairs below.
     */
    @SerializedName("branchName")
    @Expose
    private String branchName;
    @SerializedName("createdById")
    @Expose
    private String createdById;
    @SerializedName("createdByName")
    @Expose
    private String createdByName;
    /**
     * Dates are kept as raw Strings and never parsed here. Their format comes entirely from the
     * payload, and sorting them as text gives time order only if that format allows it.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("dispositionCode")
    @Expose
    private String dispositionCode;
    @SerializedName("documentStatus")
    @Expose
    private String documentStatus;
    /**
     * Separate from primaryEMail below. The two use distinct JSON keys and different Java types,
     * and setting one never touches the other.
     */
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    /**
     * A Boolean wrapper, so it has three states: true, false, and null when the key is missing or
     * the JSON value is null. Unboxing a null result of getIsEditable into a boolean throws
     * NullPointerException.
     */
    @SerializedName("isEditable")
    @Expose
    private Boolean isEditable;
    /**
     * lastModifiedBy and lastModifiedName come from two distinct keys and are filled
     * independently.
     */
    @SerializedName("lastModifiedBy")
    @Expose
    private String lastModifiedBy;
    @SerializedName("lastModifiedDate")
    @Expose
    private String lastModifiedDate;
    @SerializedName("lastModifiedName")
    @Expose
    private String lastModifiedName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * Held as a String, so comparisons with numeric lead ids elsewhere need an explicit
     * conversion.
     */
    @SerializedName("leadId")
    @Expose
    private String leadId;
    /**
     * Declared as Object, so Gson fills it according to the JSON value. A string gives a String, a
     * number a Double, a boolean a Boolean, an object a Map, an array a List, and null gives null.
     * Callers must check the type before casting.
     */
    @SerializedName("middleName")
    @Expose
    private Object middleName;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * A date-time kept as text, with the same no-parsing rule as createdDate.
     */
    @SerializedName("nextActionDateTime")
    @Expose
    private String nextActionDateTime;
    /**
     * Also Object, so the same type-by-JSON-value rule as middleName applies. Gson matches JSON
     * keys case-sensitively by default, so the capital M in primaryEMail must match the payload
     * exactly.
     */
    @SerializedName("primaryEMail")
    @Expose
    private Object primaryEMail;
    /**
     * productGroupId/Name, productId/Name and subProductId/Name form three id-and-name pairs, all
     * plain Strings with no cross-check between levels.
     */
    @SerializedName("productGroupId")
    @Expose
    private String productGroupId;
    @SerializedName("productGroupName")
    @Expose
    private String productGroupName;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * Also Object, so remarks may come back as a String, Double, Map or List depending on the
     * payload.
     */
    @SerializedName("remarks")
    @Expose
    private Object remarks;
    @SerializedName("subProductId")
    @Expose
    private String subProductId;
    @SerializedName("subProductName")
    @Expose
    private String subProductName;

    /**
     * 
     * @return
     *     The applicationNumber
     */
    public String getApplicationNumber() {
        return applicationNumber;
    }

    /**
     * 
     * @param applicationNumber
     *     The applicationNumber
     */
    public void setApplicationNumber(String applicationNumber) {
        // Stores the argument as given. A null clears the value, and no validation runs; every
        // setter below behaves the same way.
        this.applicationNumber = applicationNumber;
    }

    /**
     * 
     * @return
     *     The applicationStatus
     */
    public String getApplicationStatus() {
        return applicationStatus;
    }

    /**
     * 
     * @param applicationStatus
     *     The applicationStatus
     */
    public void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    /**
     * 
     * @return
     *     The branchId
     */
    public String getBranchId() {
        return branchId;
    }

    /**
     * 
     * @param branchId
     *     The branchId
     */
    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    /**
     * 
     * @return
     *     The branchName
     */
    public String getBranchName() {
        return branchName;
    }

    /**
     * 
     * @param branchName
     *     The branchName
     */
    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    /**
     * 
     * @return
     *     The createdById
     */
    public String getCreatedById() {
        return createdById;
    }

    /**
     * 
     * @param createdById
     *     The createdById
     */
    public void setCreatedById(String createdById) {
        this.createdById = createdById;
    }

    /**
     * 
     * @return
     *     The createdByName
     */
    public String getCreatedByName() {
        return createdByName;
    }

    /**
     * 
     * @param createdByName
     *     The createdByName
     */
    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    /**
     * 
     * @return
     *     The createdDate
     */
    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * 
     * @param createdDate
     *     The createdDate
     */
    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * 
     * @return
     *     The dispositionCode
     */
    public String getDispositionCode() {
        return dispositionCode;
    }

    /**
     * 
     * @param dispositionCode
     *     The dispositionCode
     */
    public void setDispositionCode(String dispositionCode) {
        this.dispositionCode = dispositionCode;
    }

    /**
     * 
     * @return
     *     The documentStatus
     */
    public String getDocumentStatus() {
        return documentStatus;
    }

    /**
     * 
     * @param documentStatus
     *     The documentStatus
     */
    public void setDocumentStatus(String documentStatus) {
        this.documentStatus = documentStatus;
    }

    /**
     * 
     * @return
     *     The emailId
     */
    public String getEmailId() {
        return emailId;
    }

    /**
     * 
     * @param emailId
     *     The emailId
     */
    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    /**
     * 
     * @return
     *     The firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * 
     * @param firstName
     *     The firstName
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * 
     * @return
     *     The isEditable
     */
    public Boolean getIsEditable() {
        // Returns the wrapper itself, which may be null, as noted on the field.
        return isEditable;
    }

    /**
     * 
     * @param isEditable
     *     The isEditable
     */
    public void setIsEditable(Boolean isEditable) {
        this.isEditable = isEditable;
    }

    /**
     * 
     * @return
     *     The lastModifiedBy
     */
    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    /**
     * 
     * @param lastModifiedBy
     *     The lastModifiedBy
     */
    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    /**
     * 
     * @return
     *     The lastModifiedDate
     */
    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * 
     * @param lastModifiedDate
     *     The lastModifiedDate
     */
    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * 
     * @return
     *     The lastModifiedName
     */
    public String getLastModifiedName() {
        return lastModifiedName;
    }

    /**
     * 
     * @param lastModifiedName
     *     The lastModifiedName
     */
    public void setLastModifiedName(String lastModifiedName) {
        this.lastModifiedName = lastModifiedName;
    }

    /**
     * 
     * @return
     *     The lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * 
     * @param lastName
     *     The lastName
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * 
     * @return
     *     The leadId
     */
    public String getLeadId() {
        return leadId;
    }

    /**
     * 
     * @param leadId
     *     The leadId
     */
    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    /**
     * 
     * @return
     *     The middleName
     */
    public Object getMiddleName() {
        return middleName;
    }

    /**
     * 
     * @param middleName
     *     The middleName
     */
    public void setMiddleName(Object middleName) {
        // Accepts any Object. When Gson writes this field it uses the value's runtime type, so the
        // JSON shape depends on what the caller stored.
        this.middleName = middleName;
    }

    /**
     * 
     * @return
     *     The mobileNumber
     */
    public String getMobileNumber() {
        return mobileNumber;
    }

    /**
     * 
     * @param mobileNumber
     *     The mobileNumber
     */
    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * 
     * @return
     *     The nextActionDateTime
     */
    public String getNextActionDateTime() {
        return nextActionDateTime;
    }

    /**
     * 
     * @param nextActionDateTime
     *     The nextActionDateTime
     */
    public void setNextActionDateTime(String nextActionDateTime) {
        this.nextActionDateTime = nextActionDateTime;
    }

    /**
     * 
     * @return
     *     The primaryEMail
     */
    public Object getPrimaryEMail() {
        return primaryEMail;
    }

    /**
     * 
     * @param primaryEMail
     *     The primaryEMail
     */
    public void setPrimaryEMail(Object primaryEMail) {
        this.primaryEMail = primaryEMail;
    }

    /**
     * 
     * @return
     *     The productGroupId
     */
    public String getProductGroupId() {
        return productGroupId;
    }

    /**
     * 
     * @param productGroupId
     *     The productGroupId
     */
    public void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    /**
     * 
     * @return
     *     The productGroupName
     */
    public String getProductGroupName() {
        return productGroupName;
    }

    /**
     * 
     * @param productGroupName
     *     The productGroupName
     */
    public void setProductGroupName(String productGroupName) {
        this.productGroupName = productGroupName;
    }

    /**
     * 
     * @return
     *     The productId
     */
    public String getProductId() {
        return productId;
    }

    /**
     * 
     * @param productId
     *     The productId
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * 
     * @return
     *     The productName
     */
    public String getProductName() {
        return productName;
    }

    /**
     * 
     * @param productName
     *     The productName
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * 
     * @return
     *     The remarks
     */
    public Object getRemarks() {
        return remarks;
    }

    /**
     * 
     * @param remarks
     *     The remarks
     */
    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    /**
     * 
     * @return
     *     The subProductId
     */
    public String getSubProductId() {
        return subProductId;
    }

    /**
     * 
     * @param subProductId
     *     The subProductId
     */
    public void setSubProductId(String subProductId) {
        this.subProductId = subProductId;
    }

    /**
     * 
     * @return
     *     The subProductName
     */
    public String getSubProductName() {
        return subProductName;
    }

    /**
     * 
     * @param subProductName
     *     The subProductName
     */
    public void setSubProductName(String subProductName) {
        this.subProductName = subProductName;
    }
    
}
