/*
 * Mutable bean for one assigned application: a lead id and an application name, number and status,
 * all Strings.
 */
package com.solvavel.e2e.pojo.response;

public class AssignedApplicationResponse {
    /**
     * leadId and applicationNumber are separate fields; setting one leaves the other unchanged.
     */
    private String leadId;
    private String applicationName;
    private String applicationNumber;
    /**
     * Status is free text; nothing in this class restricts it to known values.
     */
    private String applicationStatus;

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getApplicationNumber() {
        return applicationNumber;
    }

    public void setApplicationNumber(String applicationNumber) {
        this.applicationNumber = applicationNumber;
    }

    public String getApplicationStatus() {
        return applicationStatus;
    }

    public void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }
}
