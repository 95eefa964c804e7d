/*
 * Carries the search criteria for a queue lookup as a flat set of string fields plus a list of
 * advance filters. A caller fills in only the fields it needs through the setters and leaves the
 * rest null, since nothing here sets defaults or validates values. Getters return exactly what was
 * stored.
 */
package com.solvavel.e2e.pojo.request;

import java.util.List;

public class MyQueueSearchRequest {
    /**
     * Several fields start with a capital letter, and their setters assign without this. because
     * the parameter name differs only in case. Renaming a parameter to match its field exactly
     * would turn that line into a self-assignment.
     */
    private String CustomerName;
    private String applicationNumber;
    private String DocumentStatus;
    /**
     * Date-time values are plain strings; nothing in this class parses them or checks their
     * format.
     */
    private String Documentnextactiondatetime;
    private String NextActionDateTime;
    private String applicationStatus;
    private String iqamaNumber;
    private String mobileNumber;
    private String BranchId;
    private String RegionId;
    /**
     * Elements are of the inner AdvanceFilter type declared at the end of this class.
     */
    private List<AdvanceFilter> advanceFilter;
    private String campaignName;
    private String dispositionCode;
    private String applicationCreator;
    private String productId;
    private String SubproductId;
    private String WorkflowName;
    private String ServiceType;
    private String Type;
    private String campaignSource;

    /**
     * Returns the stored list typed as List<?>, so callers read elements as Object and cannot add
     * to it without a cast. The result is null until setAdvanceFilter runs.
     */
    public List<?> getAdvanceFilter() {
        return advanceFilter;
    }

    public String getApplicationCreator() {
        return applicationCreator;
    }

    public String getApplicationNumber() {
        return applicationNumber;
    }

    public String getApplicationStatus() {
        return applicationStatus;
    }

    public String getBranchId() {
        return BranchId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getCampaignSource() {
        return campaignSource;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getDispositionCode() {
        return dispositionCode;
    }

    public String getDocumentStatus() {
        return DocumentStatus;
    }

    public String getDocumentnextactiondatetime() {
        return Documentnextactiondatetime;
    }

    public String getIqamaNumber() {
        return iqamaNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getNextActionDateTime() {
        return NextActionDateTime;
    }

    public String getProductId() {
        return productId;
    }

    public String getRegionId() {
        return RegionId;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public String getSubproductId() {
        return SubproductId;
    }

    public String getType() {
        return Type;
    }

    public String getWorkflowName() {
        return WorkflowName;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getAdvanceFilter.
     */
    public void setAdvanceFilter(List<AdvanceFilter> advanceFilter) {
        this.advanceFilter = advanceFilter;
    }

    public void setApplicationCreator(String applicationCreator) {
        this.applicationCreator = applicationCreator;
    }

    public void setApplicationNumber(String applicationNumber) {
        this.applicationNumber = applicationNumber;
    }

    public void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public void setCampaignSource(String campaignSource) {
        this.campaignSource = campaignSource;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setDispositionCode(String dispositionCode) {
        this.dispositionCode = dispositionCode;
    }

    public void setDocumentStatus(String documentStatus) {
        DocumentStatus = documentStatus;
    }

    public void setDocumentnextactiondatetime(String documentnextactiondatetime) {
        Documentnextactiondatetime = documentnextactiondatetime;
    }

    public void setIqamaNumber(String iqamaNumber) {
        this.iqamaNumber = iqamaNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNextActionDateTime(String nextActionDateTime) {
        NextActionDateTime = nextActionDateTime;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRegionId(String regionId) {
        RegionId = regionId;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    public void setSubproductId(String subproductId) {
        SubproductId = subproductId;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setWorkflowName(String workflowName) {
        WorkflowName = workflowName;
    }

    /**
     * A non-static inner class with no members. Creating one needs an enclosing request, for
     * example request.new AdvanceFilter().
     */
    public class AdvanceFilter{
    }
}
