/*
 * Id-and-name pair that can be built empty and filled through setters, or built in one step with
 * both values.
 */
package com.solvavel.e2e.pojo;

public class GenericSpinnerData {
    private String id;
    private String name;

    /**
     * Leaves both fields null.
     */
    public GenericSpinnerData() {
    }

    public GenericSpinnerData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
