package com.solvavel.commons.pojo;

/**
 * A file as the upload answers it: the stored name and its path.
 */
public class DocumentDetails {
    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
