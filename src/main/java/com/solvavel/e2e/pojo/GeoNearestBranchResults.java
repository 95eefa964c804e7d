/*
 * Mutable bean for one nearby-place result: id, name, formatted address, vicinity and a
 * GeoGeometryLatLng geometry.
 */
package com.solvavel.e2e.pojo;

public class GeoNearestBranchResults {
    private String id;
    private String name;
    /**
     * The field and its accessors keep the underscore, so any mapping by property name sees
     * formatted_address rather than formattedAddress.
     */
    private String formatted_address;
    private String vicinity;
    /**
     * The position is held as a nested object reference, null until set, so reading coordinates
     * needs a null check.
     */
    private GeoGeometryLatLng geometry;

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

    public String getFormatted_address() {
        return formatted_address;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    public String getVicinity() {
        return vicinity;
    }

    public void setVicinity(String vicinity) {
        this.vicinity = vicinity;
    }

    public GeoGeometryLatLng getGeometry() {
        return geometry;
    }

    public void setGeometry(GeoGeometryLatLng geometry) {
        this.geometry = geometry;
    }
}
