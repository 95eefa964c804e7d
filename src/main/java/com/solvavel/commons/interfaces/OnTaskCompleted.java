package com.solvavel.commons.interfaces;

/**
 * Callback receiving a url, its result text and a row position.
 */
public interface OnTaskCompleted {
    //define callback method
    public void onTaskCompleted(String url, String result, int rowPosition);
}
