/*
 * Mutable bean locating one document by id, file name and path, with a trackingState String.
 */
package com.solvavel.e2e.pojo;

public class PreviewDocPath {
    private String id;
    private String fileName;
    private String path;
    /**
     * Free text with no fixed set of values; the class neither checks it nor changes it when the
     * path or name changes.
     */
    private String trackingState;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTrackingState() {
        return trackingState;
    }

    public void setTrackingState(String trackingState) {
        this.trackingState = trackingState;
    }
}
