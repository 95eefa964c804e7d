/*
 * Mutable bean of four Strings: $id, id, name and subProductName.
 */
package com.solvavel.e2e.pojo;

public class SubProduct {
    private String $id;
    private String id;
    /**
     * name and subProductName are separate fields; setting one does not set the other, so a reader
     * must know which one its data fills.
     */
    private String name;
    private String subProductName;

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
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

    public String getSubProductName() {
        return subProductName;
    }

    public void setSubProductName(String subProductName) {
        this.subProductName = subProductName;
    }
}
