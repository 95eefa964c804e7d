/*
 * Groups DocumentPojo entries under one identification string, as a plain holder with getters,
 * setters and a text form.
 */
package com.solvavel.e2e.uploadDoc;

import java.util.List;

import unnamed.HelperUtils;

public class DocumentsType {

    private String IdentificationId;
    private List<DocumentPojo> listOfFiles;

    public DocumentsType(String identificationId, List<DocumentPojo> listOfFiles) {
        super();
        IdentificationId = identificationId;
        // Keeps the list reference it is given rather than a copy, so later changes made through
        // either side are seen by both.
        this.listOfFiles = listOfFiles;
    }

    public String getIdentificationId() {
        return IdentificationId;
    }

    public List<DocumentPojo> getListOfFiles() {
        return listOfFiles;
    }

    public void setIdentificationId(String identificationId) {
        IdentificationId = identificationId;
    }

    public void setListOfFiles(List<DocumentPojo> listOfFiles) {
        this.listOfFiles = listOfFiles;
    }

    @Override
    public String toString() {
        return HelperUtils.buildStringWithList(HelperUtils.newStringBuilder("DocumentsType [IdentificationId=").append(IdentificationId).append(", listOfFiles="), listOfFiles, "]");
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public DocumentsType() {
        super();
    }

}
