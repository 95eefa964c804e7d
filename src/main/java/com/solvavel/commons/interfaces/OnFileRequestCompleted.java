/*
 * Callback for a finished file request, with one overload for a decoded Bitmap and one for a File,
 * each with its row position.
 */
package com.solvavel.commons.interfaces;

import android.graphics.Bitmap;

import java.io.File;

public interface OnFileRequestCompleted {
	void onFileRequestCompleted(String fileName, Bitmap bitmap, int rowPosition);
	void onFileRequestCompleted(String fileName, File file, int rowPosition);
}
