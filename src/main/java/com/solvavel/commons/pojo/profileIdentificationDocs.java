/*
 * Holds one identification file's id, file name, storage path and tracking state, each set through
 * its own setter; this class has no getters.
 */
package com.solvavel.commons.pojo;

/**
 * An uploaded ID proof file sent with the registration.
 */
public class profileIdentificationDocs {
    private String id;
    private String fileName;
    private String path;
    private String trackingState;

    public void setId(String id) {
        this.id = id;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTrackingState(String trackingState) {
        this.trackingState = trackingState;
    }
}
