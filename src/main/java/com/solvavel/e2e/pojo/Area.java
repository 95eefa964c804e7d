/*
 * Plain bean pairing an id with a description, both Strings that stay null until their setters are
 * called.
 */
package com.solvavel.e2e.pojo;

public class Area {
    private String id;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
