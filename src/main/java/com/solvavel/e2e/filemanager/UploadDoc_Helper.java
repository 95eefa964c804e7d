package com.solvavel.e2e.filemanager;

/**
 * The file manager's name for com.solvavel.e2e.uploadDoc.UploadDoc_Helper: the same static
 * upload lists.
 */
public class UploadDoc_Helper extends com.solvavel.e2e.uploadDoc.UploadDoc_Helper {
}
