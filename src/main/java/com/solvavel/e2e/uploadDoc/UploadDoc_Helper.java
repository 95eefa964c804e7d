package com.solvavel.e2e.uploadDoc;

import android.content.Context;
import android.view.LayoutInflater;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared static data of the e2e document upload screens. The lists hold this package's document
 * types; the size rule and the reset are com.solvavel.ecollectCF.uploadDoc.UploadDoc_Helper's.
 */
public class UploadDoc_Helper {

	/** Final Document List */
	public static List<DocumentPojo> UPLOAD_DOCS = new ArrayList<DocumentPojo>(0);

	/** CUSTOM FILE LIST OBJECTS */
	public static List<FilePojo> FILES = new ArrayList<FilePojo>(0);

	/** Class name of the screen a captured document goes back to. */
	public static String TARGET_LOCATION = null;

	/** Document Title */
	public static String DOCUMENT_TITLE = null;

	/** List of Document Type */
	public static List<DocumentsType> LIST_OF_DOCUMENT_TYPE = new ArrayList<DocumentsType>(0);

	/**
	 * Clears the static document lists (these and the eCollect ones) and resets the welcome role.
	 */
	public static void clearAllStaticData() {
		UPLOAD_DOCS.clear();
		FILES.clear();
		LIST_OF_DOCUMENT_TYPE.clear();
		com.solvavel.ecollectCF.uploadDoc.UploadDoc_Helper.clearAllStaticData();
	}

	/**
	 * Shows an alert and returns false if the file is larger than 15 MB.
	 */
	public static boolean checkForFileSize(Context context, LayoutInflater inflater, File file) {
		return com.solvavel.ecollectCF.uploadDoc.UploadDoc_Helper.checkForFileSize(context, inflater, file);
	}
}
