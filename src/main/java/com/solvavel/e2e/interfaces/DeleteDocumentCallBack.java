/*
 * Declares one no-argument callback that implementers fill in to delete a document.
 */
package com.solvavel.e2e.interfaces;

public   interface DeleteDocumentCallBack {

    void deleteDocument();
}
