/*
 * Mutable bean with three Strings, $id, id and name; $id and id are separate fields, and setting
 * one leaves the other unchanged.
 */
package com.solvavel.e2e.pojo;

public class ProductPojo {
    private String $id;
    private String id;
    private String name;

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
}
