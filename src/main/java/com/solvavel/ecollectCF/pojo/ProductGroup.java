/*
 * Holds a product group's id, name and category master id as plain strings. It can be built empty
 * or from id and name, and it is Serializable so it can pass through Java object serialization.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

/**
 * @ProductGroup POJO
 */
public class ProductGroup implements Serializable {

    private String categoryMasterId;

    private String id;

    private String name;

    public ProductGroup(){

    }

    /**
     * Leaves categoryMasterId null, so call setCategoryMasterId afterwards when it is needed.
     */
    public ProductGroup(String id,String name){
        this.id=id;
        this.name=name;
    }

    public String getCategoryMasterId (){
        return this.categoryMasterId;
    }

    public String getId(){
        return  this.id;
    }

    public String getName(){
        return  this.name;
    }

    public void setCategoryMasterId(String categoryMasterId){
        this.categoryMasterId=categoryMasterId;
    }

    public void setId (String id){
        this.id=id;
    }

    public void setName(String name){
        this.name=name;
    }

    /**
     * Prints under the label Product and shows only id and name, so categoryMasterId never appears
     * in this output.
     */
    @Override
    public String toString() {
        return "Product{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
