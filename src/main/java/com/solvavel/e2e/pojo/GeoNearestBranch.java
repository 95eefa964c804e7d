/*
 * Holds an array of GeoNearestBranchResults and a status string. The getter and setter pass the
 * array reference itself, so changes to its elements are shared with the caller.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class GeoNearestBranch implements Serializable {
    private GeoNearestBranchResults[] results;
    private String status;

    public GeoNearestBranchResults[] getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public void setResults(GeoNearestBranchResults[] results) {
        this.results = results;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
