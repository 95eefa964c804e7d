package com.solvavel.ecollectCF.uploadDoc;

import android.content.Context;
import android.view.LayoutInflater;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.uploadDoc.FilePojo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper functions and shared static data for uploading documents.
 */

public class UploadDoc_Helper {

	/**
	 * Final Document List
	 */

	public static List<DocumentPojo> UPLOAD_DOCS = new ArrayList<DocumentPojo>(0);

	/**
	 * CUSTOM FILE LIST OBJECTS
	 */
	public static List<FilePojo> FILES = new ArrayList<FilePojo>(0);

	/**
	 * path of upload folder
	 */
	public static String TARGET_LOCATION = null;

	/**
	 * Document Title
	 */
	public static String DOCUMENT_TITLE = null;

	/**
	 * List of Document Type
	 */
	public static List<DocumentsType> LIST_OF_DOCUMENT_TYPE = new ArrayList<DocumentsType>(0);

	/**
	 * Clears the static document lists and resets the welcome role.
	 */
	public static void clearAllStaticData() {
		/**
		 * Final Document List
		 */

		UPLOAD_DOCS.clear();

		/**
		 * CUSTOM FILE LIST OBJECTS
		 */
		FILES.clear();

		/**
		 * List of Document Type
		 */
		LIST_OF_DOCUMENT_TYPE.clear();
		// Reset to a single space, not null or empty.
		Home.userWelcomeRole = " ";
	}

	

	/**
	 * Shows an alert and returns false if the file is larger than 15 MB.
	 */
	public static boolean checkForFileSize(Context context, LayoutInflater inflater, File file) {

		// 15728640 bytes is 15 × 1024 × 1024, so a file of exactly 15 MB passes. File.length()
		// gives 0 for a missing file, which also passes.
		if (file.length() > 15728640) {

			CommonHelper.showCustomAlert(context, inflater, "Upload Document",
					"File should not exceed 15 MB");
			return false;
		} else {
			return true;
		}
	}

}
