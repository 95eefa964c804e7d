package com.solvavel.e2e.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.encollect_demo.R;

import java.util.List;
import java.util.Map;

/**
 * Upload-documents screen of a lead: hosts UploadDocumentsE2EFragment, which lists the lead's
 * upload-media document types and reads this screen's extras ("leadId", "LEVEL", "filePath").
 */
public class UploadDocumentsE2EActivity extends FragmentActivity {

	public static final String LEVELTAG = UploadDocumentsE2EFragment.LEVELTAG;

	/** The document whose files are being captured. */
	public static UploadDocumentPojo SELECTED_DOCUMENT;

	/** Captured files by document title: the fragment's map. */
	public static Map<String, List<DocumentsType>> uploadFile = UploadDocumentsE2EFragment.uploadFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_documents_e2e);
		Bundle extras = getIntent().getExtras();
		// The fragment's back button goes to the level this screen was opened from.
		if (extras != null && extras.containsKey(LEVELTAG)) {
			E2EHelper.LEVEL_INDICATOR = extras.getInt(LEVELTAG);
		}
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.uploadDocumentsContainer, UploadDocumentsE2EFragment.newInstance())
					.commitNow();
		}
	}
}
