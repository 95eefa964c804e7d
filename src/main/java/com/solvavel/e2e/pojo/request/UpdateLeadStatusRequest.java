/*
 * Holds a lead id, a workflow name and an application status for a status update. Each is a string
 * set and read through plain accessors.
 */
package com.solvavel.e2e.pojo.request;

public class UpdateLeadStatusRequest {

    /**
     * Fields start with a capital letter, so each setter assigns without this. because the
     * parameter name differs only in case.
     */
    private String LeadId;
    private String WorkFlowName;
    private String ApplicationStatus;

    public String getApplicationStatus() {
        return ApplicationStatus;
    }

    public String getLeadId() {
        return LeadId;
    }

    public String getWorkFlowName() {
        return WorkFlowName;
    }

    public void setApplicationStatus(String applicationStatus) {
        ApplicationStatus = applicationStatus;
    }

    public void setLeadId(String leadId) {
        LeadId = leadId;
    }

    public void setWorkFlowName(String workFlowName) {
        WorkFlowName = workFlowName;
    }
}
