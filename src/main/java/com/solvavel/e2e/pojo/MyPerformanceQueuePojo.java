/*
 * Models a JSON payload with Gson annotations. The outer object carries a lead count, a list of
 * SearchMyLead records and a days-without-update value. The nested LeadsOutPut class describes a
 * flat lead record with identity, branch, product, workflow and audit fields. Each @SerializedName
 * fixes the JSON key Gson reads and writes, and @Expose keeps the field when Gson is built to skip
 * unannotated fields. Getters and setters only store and return values, with no validation,
 * conversion or defaults beyond Java's own.
 */
package com.solvavel.e2e.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class shape, and adding, removing or renaming members changes it.
 */
public  class MyPerformanceQueuePojo implements Serializable {
    /**
     * Integer rather than int, so a payload without leadCount leaves this null instead of 0, and
     * callers that unbox it must handle null.
     */
    @SerializedName("leadCount")
    @Expose
    private Integer leadCount;
    /**
     * Gson builds each list entry as a SearchMyLead, the declared element type, not as the nested
     * LeadsOutPut. The explicit null matches the default, and the field stays null when the key is
     * absent.
     */
    @SerializedName("leadsOutPut")
    @Expose
    private List<SearchMyLead> leadsOutPut = null;
        /**
         * Kept as a String, so a JSON value such as 3 arrives as the text "3" and is not parsed
         * into a number here; any day arithmetic must parse it first.
         */
        @SerializedName("noUpdateSinceDays")
        @Expose
        private String noUpdateSinceDays;

    /**
     * Returns the boxed count as stored, which may be null.
     */
    public Integer getLeadCount() {
        return leadCount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show through this
     * object; it is null when never set.
     */
    public List<SearchMyLead> getLeadsOutPut() {
        return leadsOutPut;
    }

    public String getNoUpdateSinceDays() {
        return noUpdateSinceDays;
    }

    public void setLeadCount(Integer leadCount) {
        this.leadCount = leadCount;
    }

    /**
     * Stores the caller's list reference directly, so later edits to that list are visible through
     * getLeadsOutPut.
     */
    public void setLeadsOutPut(List<SearchMyLead> leadsOutPut) {
        this.leadsOutPut = leadsOutPut;
    }

    public void setNoUpdateSinceDays(String noUpdateSinceDays) {
        this.noUpdateSinceDays = noUpdateSinceDays;
    }

    /**
     * Non-static inner class: each instance holds a hidden reference to an enclosing
     * MyPerformanceQueuePojo and is created from one, as in outer.new LeadsOutPut(). Java
     * serialization of it also writes that enclosing object.
     */
    public class LeadsOutPut  implements Serializable {


        @SerializedName("applicationNumber")
        @Expose
        private String applicationNumber;
        @SerializedName("applicationStatus")
        @Expose
        private String applicationStatus;
        @SerializedName("branchId")
        @Expose
        private String branchId;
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
         * Dates are kept as raw strings in whatever format the JSON carries; this class does no
         * parsing or time zone handling.
         */
        @SerializedName("createdDate")
        @Expose
        private String createdDate;
        /**
         * Object-typed fields like this one take whatever JSON shape arrives. Gson's default
         * handling gives a String for text, a Double for numbers (5 becomes 5.0), a Map for
         * objects, a List for arrays and null for JSON null.
         */
        @SerializedName("dispositionCode")
        @Expose
        private Object dispositionCode;
        @SerializedName("documentStatus")
        @Expose
        private String documentStatus;
        @SerializedName("emailId")
        @Expose
        private String emailId;
        @SerializedName("firstName")
        @Expose
        private String firstName;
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
        @SerializedName("leadDocumentWorkflowState")
        @Expose
        private String leadDocumentWorkflowState;
        @SerializedName("leadId")
        @Expose
        private String leadId;
        @SerializedName("leadWorkflowState")
        @Expose
        private String leadWorkflowState;
        /**
         * Typed Object like dispositionCode, so callers must check the runtime type before
         * casting, for example to String.
         */
        @SerializedName("middleName")
        @Expose
        private Object middleName;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        /**
         * Typed Object, so a numeric value arrives as a Double, and a cast to Long or String
         * throws ClassCastException.
         */
        @SerializedName("nextActionDateTime")
        @Expose
        private Object nextActionDateTime;
        /**
         * Separate from emailId and typed Object, so the two email values come from different JSON
         * keys and need not agree.
         */
        @SerializedName("primaryEMail")
        @Expose
        private Object primaryEMail;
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
         * The accessors below are plain field reads and writes with no checks, and they return
         * null for any key absent from the payload.
         */
        public String getApplicationNumber() {
            return applicationNumber;
        }

        public String getApplicationStatus() {
            return applicationStatus;
        }

        public String getBranchId() {
            return branchId;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getCreatedById() {
            return createdById;
        }

        public String getCreatedByName() {
            return createdByName;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        /**
         * Returns the raw deserialized value, whose class depends on the JSON shape as described
         * on the field.
         */
        public Object getDispositionCode() {
            return dispositionCode;
        }

        public String getDocumentStatus() {
            return documentStatus;
        }

        public String getEmailId() {
            return emailId;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastModifiedBy() {
            return lastModifiedBy;
        }

        public String getLastModifiedDate() {
            return lastModifiedDate;
        }

        public String getLastModifiedName() {
            return lastModifiedName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getLeadDocumentWorkflowState() {
            return leadDocumentWorkflowState;
        }

        public String getLeadId() {
            return leadId;
        }

        public String getLeadWorkflowState() {
            return leadWorkflowState;
        }

        public Object getMiddleName() {
            return middleName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public Object getNextActionDateTime() {
            return nextActionDateTime;
        }

        public Object getPrimaryEMail() {
            return primaryEMail;
        }

        public String getProductGroupId() {
            return productGroupId;
        }

        public String getProductGroupName() {
            return productGroupName;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public Object getRemarks() {
            return remarks;
        }

        public String getSubProductId() {
            return subProductId;
        }

        public String getSubProductName() {
            return subProductName;
        }

        /**
         * Setters accept any value, including null, and overwrite without checks. Gson fills
         * fields directly by reflection and does not call them.
         */
        public void setApplicationNumber(String applicationNumber) {
            this.applicationNumber = applicationNumber;
        }

        public void setApplicationStatus(String applicationStatus) {
            this.applicationStatus = applicationStatus;
        }

        public void setBranchId(String branchId) {
            this.branchId = branchId;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public void setCreatedById(String createdById) {
            this.createdById = createdById;
        }

        public void setCreatedByName(String createdByName) {
            this.createdByName = createdByName;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setDispositionCode(Object dispositionCode) {
            this.dispositionCode = dispositionCode;
        }

        public void setDocumentStatus(String documentStatus) {
            this.documentStatus = documentStatus;
        }

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastModifiedBy(String lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public void setLastModifiedDate(String lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        public void setLastModifiedName(String lastModifiedName) {
            this.lastModifiedName = lastModifiedName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setLeadDocumentWorkflowState(String leadDocumentWorkflowState) {
            this.leadDocumentWorkflowState = leadDocumentWorkflowState;
        }

        public void setLeadId(String leadId) {
            this.leadId = leadId;
        }

        public void setLeadWorkflowState(String leadWorkflowState) {
            this.leadWorkflowState = leadWorkflowState;
        }

        public void setMiddleName(Object middleName) {
            this.middleName = middleName;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public void setNextActionDateTime(Object nextActionDateTime) {
            this.nextActionDateTime = nextActionDateTime;
        }

        public void setPrimaryEMail(Object primaryEMail) {
            this.primaryEMail = primaryEMail;
        }

        public void setProductGroupId(String productGroupId) {
            this.productGroupId = productGroupId;
        }

        public void setProductGroupName(String productGroupName) {
            this.productGroupName = productGroupName;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * Accepts any Object; when the instance is written with Gson, the runtime type of this
         * value decides its JSON form.
         */
        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public void setSubProductId(String subProductId) {
            this.subProductId = subProductId;
        }

        public void setSubProductName(String subProductName) {
            this.subProductName = subProductName;
        }
    }
}
