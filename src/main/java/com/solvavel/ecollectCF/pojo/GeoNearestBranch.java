/*
 * Holds an array of GeoNearestBranchResults with a status string; both accessors pass the array
 * reference itself, so changes to its elements are seen by every holder.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class GeoNearestBranch implements Serializable{
    private GeoNearestBranchResults[] results;

    private String status;

    public GeoNearestBranchResults[] getResults ()
    {
        return results;
    }

    public void setResults (GeoNearestBranchResults[] results)
    {
        this.results = results;
    }

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

}
