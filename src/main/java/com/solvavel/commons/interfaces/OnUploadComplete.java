/*
 * Callback that receives an upload's response text and a time string.
 */
package com.solvavel.commons.interfaces;

public interface OnUploadComplete {
    public void onUploadComplete(String response, String isoTime);
}
