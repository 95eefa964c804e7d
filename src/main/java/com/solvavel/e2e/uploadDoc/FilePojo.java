package com.solvavel.e2e.uploadDoc;

/**
 * A file picked for upload, by its path.
 */
public class FilePojo {
    private String filePath;

    public FilePojo(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
