/*
 * Pairs a document id with its nextWorkFlowStatus, both Strings that stay null until set and are
 * not checked when set.
 */
package com.solvavel.e2e.pojo.response;

public class GetDocStatusResponse {
    private String id;
    private String nextWorkFlowStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNextWorkFlowStatus() {
        return nextWorkFlowStatus;
    }

    public void setNextWorkFlowStatus(String nextWorkFlowStatus) {
        this.nextWorkFlowStatus = nextWorkFlowStatus;
    }
}
