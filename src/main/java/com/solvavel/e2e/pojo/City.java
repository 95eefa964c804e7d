/*
 * Plain bean for a city record with an id, a name and a description; all three are Strings that
 * stay null until set, and the setters accept any value, including null.
 */
package com.solvavel.e2e.pojo;

public class City {
    private String id;
    private String name;
    private String description;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
