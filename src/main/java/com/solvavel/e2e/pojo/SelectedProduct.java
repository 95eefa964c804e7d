/*
 * Holds a chosen product's numeric id, name, short and long descriptions and its item type, with
 * plain accessors and no checks.
 */
package com.solvavel.e2e.pojo;

public class SelectedProduct {
    /**
     * A primitive int, so an instance that was never given an id reports 0.
     */
    private int id;
    private String name;
    private String shortDesc;
    private String longDesc;
    private SelectedProductItemType itemType;

    public int getId() {
        return id;
    }

    public SelectedProductItemType getItemType() {
        return itemType;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public String getName() {
        return name;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(SelectedProductItemType itemType) {
        this.itemType = itemType;
    }

    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    /**
     * Prints every field under the label Pojo; itemType appears through its own toString, or as
     * null.
     */
    @Override
    public String toString() {
        return "Pojo [id=" + id + ", name=" + name + ", shortDesc=" + shortDesc + ", longDesc=" + longDesc + ", itemType=" + itemType + "]";
    }
}
