package com.solvavel.e2e.interfaces;

/**
 * Callback for a finished upload.
 */
public interface OnUploadComplete {
    /**
     * Reports the upload type and resulting URL as plain strings.
     */
    public void onUploadComplete(String type, String Url);
}
