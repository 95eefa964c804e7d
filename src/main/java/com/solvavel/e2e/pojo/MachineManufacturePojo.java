/*
 * Plain bean pairing an id with a manufacturer name, both Strings that stay null until their
 * setters are called.
 */
package com.solvavel.e2e.pojo;

public class MachineManufacturePojo {
    private String id;
    private String manufacturer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }
}
