package com.solvavel.e2e.interfaces;

/**
 * Interface for class to post task status.
 */
public  interface OnTaskCompleted {
     /**
      * Failure arrives in the result text and status code, since nothing here is thrown.
      */
     void onTaskCompleted(String url, String result, int statusCode);
}
