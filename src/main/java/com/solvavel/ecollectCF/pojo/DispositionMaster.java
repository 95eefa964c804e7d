/*
 * Describes one disposition entry by code, short and long description, and an arType. There is no
 * no-argument constructor, so every instance starts from the three text fields, with arType either
 * supplied or left null. All four fields can be changed later through setters.
 */
package com.solvavel.ecollectCF.pojo;

public class DispositionMaster {
    private String dispositionCode;
    private String shortDescription;
    private String longDescription;
    private String arType;

    /**
     * Leaves arType null; toString then shows arType='null' until setArType fills it.
     */
    public DispositionMaster(String dispositionCode, String shortDescription, String longDescription) {
        this.dispositionCode = dispositionCode;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
    }

    public DispositionMaster(String dispositionCode, String shortDescription, String longDescription, String arType) {
        this.dispositionCode = dispositionCode;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.arType = arType;
    }

    public String getArType() {
        return arType;
    }

    public String getDispositionCode() {
        return dispositionCode;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setArType(String arType) {
        this.arType = arType;
    }

    public void setDispositionCode(String dispositionCode) {
        this.dispositionCode = dispositionCode;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    /**
     * Wraps each value in single quotes, so an empty string shows as '' and a null as 'null',
     * which tells the two apart.
     */
    @Override
    public String toString() {
        return "DispositionMaster{" +
                "dispositionCode='" + dispositionCode + '\'' +
                ", shortDescription='" + shortDescription + '\'' +
                ", longDescription='" + longDescription + '\'' +
                ", arType='" + arType + '\'' +
                '}';
    }
}
