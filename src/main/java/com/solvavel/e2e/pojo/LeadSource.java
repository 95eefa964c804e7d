/*
 * Plain bean pairing an id with a sourceName, both Strings stored and returned by their accessors
 * unchanged.
 */
package com.solvavel.e2e.pojo;

public class LeadSource {
    private String id;
    private String sourceName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
