package com.solvavel.commons.interfaces;

/**
 * Callback receiving a url, its result text and the HTTP status code.
 */
public interface OnTaskCompleted {
    //define callback method
    public void onTaskCompleted(String url, String result, int statusCode);
}
