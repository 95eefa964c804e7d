/*
 * Keeps app-wide mutable static state, namely the login name, lead image, profile image path,
 * level data and document type list, shared between screens.
 */
package com.solvavel.e2e.insurance;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Insurance_Helper {

	public static String FILE_PATH_PROFILE_IMAGE = null;

	public static String LOGIN_NAME = null;
	public static Bitmap LEADIMAGE = null;
	public static Level1Data LEVEL1;
	public static Level2Data LEVEL2;
	public static List<DocumentType> LIST_OF_DOCUMENT_TYPE = new ArrayList<DocumentType>(0);
}
