package com.solvavel.e2e.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.encollect_demo.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Upload-documents screen of a lead: hosts UploadDocumentsE2EFragment, which lists the lead's
 * upload-media document types and reads this screen's extras ("leadId", "LEVEL", "filePath").
 * Opened from a lead summary (level 8), the file that the capture screen hands back is uploaded
 * and attached to the lead that the summary stored ("ListOfDocuments", "leadid") as a document
 * of the type picked.
 */
public class UploadDocumentsE2EActivity extends FragmentActivity implements OnTaskCompleted {

	public static final String LEVELTAG = UploadDocumentsE2EFragment.LEVELTAG;

	/** The document whose files are being captured. */
	public static UploadDocumentPojo SELECTED_DOCUMENT;

	/** Captured files by document title: the fragment's map. */
	public static Map<String, List<DocumentsType>> uploadFile = UploadDocumentsE2EFragment.uploadFile;

	private static final String TAG = "Upload Documents";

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
		String filePath = extras == null ? null : extras.getString(UploadDocumentsE2EFragment.DOC_CROP_FILE_PATH);
		if (savedInstanceState == null && E2EHelper.LEVEL_INDICATOR == 8 && !TextUtils.isEmpty(filePath)) {
			ServerAPIWrapper.postPayerDocuments(this, Collections.singletonList(new File(filePath)), null);
		}
	}

	@Override
	public void onTaskCompleted(String url, String result, int statusCode) {
		if (statusCode == 401) {
			HomeFragment.logout401error(this);
		} else if (statusCode != 200 && statusCode != 201) {
			CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG, statusCode == 0
					? "Couldn't establish internet connection." : statusCode + " Unknown Error. Contact Administrator. ");
		} else if (url.equals(E2EConstants.UPLOAD_DOCUMENT)) {
			// One {fileName, path} per stored file; each becomes a document of the picked type.
			String leadId = getSharedPreferences("ListOfDocuments", MODE_PRIVATE).getString("leadid", "");
			ArrayList<ProfileIdentifications> documents = new ArrayList<>();
			try {
				JSONArray files = new JSONArray(result);
				for (int i = 0; i < files.length(); i++) {
					JSONObject file = files.getJSONObject(i);
					ProfileIdentifications document = new ProfileIdentifications();
					document.setIdentificationDocTypeId(UploadDoc_Helper.DOCUMENT_TITLE);
					document.setIdentificationTypeId(UploadDoc_Helper.DOCUMENT_TITLE);
					document.setFileName(file.getString("fileName"));
					document.setPath(file.getString("path"));
					document.setTflexId(leadId);
					documents.add(document);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			ProfileIdentificationCreate create = new ProfileIdentificationCreate();
			create.setLeadId(leadId);
			create.setProfileIdentifications(documents);
			create.setDocumentStatus("completed");
			ServerAPIWrapper.postUploadDocs(this, new Gson().toJson(create), null);
		} else if (url.equals(E2EConstants.POST_UPLOAD_DOC)) {
			Toast.makeText(this, "Document uploaded successfully", Toast.LENGTH_LONG).show();
		}
	}
}
