/*
 * Holds one document for the upload grid: an optional preview bitmap, a day-month-year modified
 * date, a name and a path, plus a delDoc flag that ImageAdapter toggles on long press. Identity
 * rests only on the date and name, which is what UPLOAD_DOCS.contains and the adapter's list
 * removals rely on.
 */
package com.solvavel.e2e.uploadDoc;

import android.graphics.Bitmap;

import unnamed.HelperUtils;

public class DocumentPojo {
    private Bitmap docImage;
    private String dateLastModified;
    private String fileName;
    private String filePath;
    /**
     * True while the document is marked for deletion in the grid, and false for a new object.
     */
    private boolean delDoc;
    private Bitmap delIcon;

    public DocumentPojo(Bitmap docImage, String dateLastModified, String fileName, String filePath) {
        this.docImage = docImage;
        this.dateLastModified = dateLastModified;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public Bitmap getDocImage() {
        return docImage;
    }

    public void setDocImage(Bitmap docImage) {
        this.docImage = docImage;
    }

    public String getDateLastModified() {
        return dateLastModified;
    }

    public void setDateLastModified(String dateLastModified) {
        this.dateLastModified = dateLastModified;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isDelDoc() {
        return delDoc;
    }

    public void setDelDoc(boolean delDoc) {
        this.delDoc = delDoc;
    }

    public Bitmap getDelIcon() {
        return delIcon;
    }

    public void setDelIcon(Bitmap delIcon) {
        this.delIcon = delIcon;
    }

    @Override
    public String toString() {
        // The text covers the image, date and name, but leaves out the path, the flag and the
        // delete icon.
        return HelperUtils.appendTwoStrings(HelperUtils.newStringBuilder("DocumentPojo [docImage=").append(docImage).append(", dateLastModified=").append(dateLastModified).append(", fileName="), fileName, "]");
    }


    @Override
    public int hashCode() {
        int prime = 31;
        int result = 1;
        result = prime * result
                + ((dateLastModified == null) ? 0 : dateLastModified.hashCode());
        result = prime * result + ((fileName == null) ? 0 : fileName.hashCode());
        return result;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        DocumentPojo other = (DocumentPojo) obj;
        if (dateLastModified == null) {
            if (other.dateLastModified != null)
                return false;
        } else if (!dateLastModified.equals(other.dateLastModified))
            return false;
        if (fileName == null) {
            if (other.fileName != null)
                return false;
        } else if (!fileName.equals(other.fileName))
            return false;
        return true;
    }

}
