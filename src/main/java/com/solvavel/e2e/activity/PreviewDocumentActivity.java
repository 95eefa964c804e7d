package com.solvavel.e2e.activity;

import com.solvavel.e2e.pojo.DocumentPojo;

/**
 * The older name of the document preview screen: PreviewDocumentActivityNew shows the lead's
 * stored documents (images, PDFs and audio) and opens the upload screen for a type without any.
 */
public class PreviewDocumentActivity extends PreviewDocumentActivityNew {

	/** A tap on a document type; PDFs are told apart by the stored file name. */
	public void openCommonUploadActivityPDF(DocumentPojo docPojo, String title) {
		openCommonUploadActivity(docPojo, title);
	}
}
