/*
 * Extends the collection ProductGroup with a $id field, a parentName and a list of Product
 * objects; its two constructors only pass through to the parent's no-argument and (id, name)
 * constructors.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

/**
 * A product group of the add-lead screen: com.solvavel.ecollectCF.pojo.ProductGroup (id, name,
 * categoryMasterId) with its parent's name and its products.
 */
public class ProductGroup extends com.solvavel.ecollectCF.pojo.ProductGroup {
    private String $id;
    private String parentName;
    /**
     * The setter keeps the caller's list and the getter hands back the same reference, so the list
     * is shared, not copied, and is null until set.
     */
    private List<Product> subProducts;

    public ProductGroup() {
        super();
    }

    public ProductGroup(String id, String name) {
        super(id, name);
    }

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public List<Product> getSubProducts() {
        return subProducts;
    }

    public void setSubProducts(List<Product> subProducts) {
        this.subProducts = subProducts;
    }
}
