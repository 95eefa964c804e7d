/*
 * Plain bean pairing an id with a value, both Strings stored and returned by their accessors
 * exactly as given.
 */
package com.solvavel.e2e.pojo;

public class AreaPojo {
    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
