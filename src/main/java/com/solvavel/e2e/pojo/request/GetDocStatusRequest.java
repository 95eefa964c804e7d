/*
 * Holds one workflow status string behind a getter and setter; it stays null until set.
 */
package com.solvavel.e2e.pojo.request;

public class GetDocStatusRequest {

    private String workFlowStatus;

    public String getWorkFlowStatus() {
        return workFlowStatus;
    }

    public void setWorkFlowStatus(String workFlowStatus) {
        this.workFlowStatus = workFlowStatus;
    }
}
