package com.solvavel.e2e.interfaces;

/**
 * Interface for class to post task status.
 */
public  interface OnTaskCompleted {
     /**
      * Failure arrives in the error string, since nothing here is thrown.
      */
     void onTaskCompleted(String error, String url, int networkExecRequester);
}
