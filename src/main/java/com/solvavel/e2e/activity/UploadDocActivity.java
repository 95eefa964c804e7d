/*
 * Captures, crops, uploads and keeps a photo for the identification document type held in
 * UploadDocumentsActivity.SELECTED_DOCUMENT, and can save the whole lead to the local database.
 * The camera button writes a timestamped JPEG through dispatchTakePictureIntent. onActivityResult
 * then rotates that file to match its EXIF data and starts a crop. The crop result lands in the
 * static LEAD_IMAGE and payeeImage. onResume sees them, shows a preview and starts the upload.
 * onTaskCompleted copies the server's name, path and size into the selected document and swaps it
 * into the shared E2EHelper.LIST_OF_LEAD_DOCUMENTS list. The dashboard dialog either writes the
 * lead fields and documents through DBsaveService or resets the shared E2EHelper lead state.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AndroidRuntimeException;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.interfaces.OnTaskCompleted;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.ImagePojo;
import com.solvavel.e2e.pojo.LeadData;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.UploadField;
import com.solvavel.e2e.service.DBsaveService;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Receives the upload response through onTaskCompleted, which handles only the document-upload
 * task string; this activity is the object handed to ServerAPIWrapper.uploadLeadDocs.
 */
public class UploadDocActivity extends Activity implements AddLeadJson,
		OnTaskCompleted {
	private LinearLayout parentLayout;
	/**
	 * Title and message for the dialog shown by the dashboard button, whose Yes saves the lead and
	 * whose No discards it.
	 */
	private final String DIALOG_TITLE = "Confirmation";
	private final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";
	/**
	 * Title and message for the dialog that confirms removal of the selected document from the
	 * shared list.
	 */
	private final String DELETE_DIALOG_TITLE = "Delete Confirmation";
	private final String DELETE_DIALOG_MESSAGE = "Are you sure you want to delete this Document?";
	private static final String TAG_DOCUMENT = "UPLOAD DOCUMENTS";
	/**
	 * Request codes passed to startActivityForResult; onActivityResult uses them to tell camera,
	 * album and crop results apart.
	 */
	private static final int REQUEST_IMAGE_CAPTURE = 1;
	private static final int REQUEST_IMAGE_ALBUM = 2;
	private static final int REQUEST_IMAGE_CROP = 3;
	/**
	 * Six preview slots in the upload_doc_available layout; only the first ever receives a bitmap,
	 * and the rest are always cleared.
	 */
	private ImageView imageView01;
	private ImageView imageView02;
	private ImageView imageView03;
	private ImageView imageView04;
	private ImageView imageView05;
	private ImageView imageView06;
	private Context context;

	public static final int MEDIA_TYPE_IMAGE = 1;
	/**
	 * Request code matched in onActivityResult for a gallery pick, whose file path is read from
	 * the MediaStore DATA column.
	 */
	public static final int LOAD_IMAGE_RESULTS = 7;

	/**
	 * Absolute path of the JPEG made by createImageFile; getBitmap, saveBitmap and rotatePhoto
	 * read it, and it is set to null once the cropped image has been written back.
	 */
	private String mCurrentPhotoPath;
	/**
	 * Holds the last entry in the shared document list whose type matches the selected document,
	 * set while the view is built.
	 */
	private UploadDocumentPojo availableDocImage;
	/**
	 * File Uri of the camera output, handed to the crop intent; rotatePhoto falls back to its path
	 * when mCurrentPhotoPath is null.
	 */
	private Uri contentUri;
	/**
	 * Static cropped bitmap that carries the capture from onActivityResult to onResume; a non-null
	 * value makes onResume build the preview and start an upload, so every exit path that should
	 * not upload sets it to null.
	 */
	public static Bitmap LEAD_IMAGE = null;
	/**
	 * Static file sent to the server and attached to the document; it is cleared with LEAD_IMAGE
	 * after a successful upload.
	 */
	private static File payeeImage = null;
	/**
	 * Keys read from the first object of the JSON array returned by the upload.
	 */
	private final String UPLOADED_DOC_FILENAME = "name";
	private final String UPLOADED_DOC_FILEPATH = "path";
	private final String UPLOADED_DOC_FILESIZE = "size";

	private Button backButton;
	private Button dashboardButton;
	private Button cameraButton;
	private Button fileManagerButton;
	private Button deleteDocumentButton;
	private CustomTextView documentTitle;
	private ImageView myBankLogo;
	private ToggleButton logOut;
        /**
         * Passed to CommonHelper.showCustomAlert together with the offline message.
         */
        private String TAG = "Uplaod Document Activity";

	/**
	 * Adjusting view according to document Captured
	 **/
	private void adjustingViewAccordingToDocuments() {
		// The loop does not break, so when several entries share the selected type (compared
		// case-insensitively), the last one is kept in availableDocImage.
		boolean check = false;
		for (UploadDocumentPojo obj : E2EHelper.LIST_OF_LEAD_DOCUMENTS) {
			if (obj.getIdentificationType().equalsIgnoreCase(
					UploadDocumentsActivity.SELECTED_DOCUMENT
							.getIdentificationType())) {
				availableDocImage = obj;
				check = true;
			}
		}
		// The default content is swapped for the preview layout only when a document of this type
		// already exists; otherwise the screen keeps the layout set in onCreate.
		if (check) {
			parentLayout.removeAllViews();
			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.upload_doc_available,
					(ViewGroup) findViewById(R.layout.upload_doc_layout));
			parentLayout.addView(view);
			imageView01 = (ImageView) view.findViewById(R.id.imageView1);
			imageView02 = (ImageView) view.findViewById(R.id.imageView2);
			imageView03 = (ImageView) view.findViewById(R.id.imageView3);
			imageView04 = (ImageView) view.findViewById(R.id.imageView4);
			imageView05 = (ImageView) view.findViewById(R.id.imageView5);
			imageView06 = (ImageView) view.findViewById(R.id.imageView6);

			// adjust image according to condition
			if (availableDocImage != null)
				imageView01.setImageBitmap(availableDocImage
						.getIdentificationDocTypes().get(0).getBitmapDocument());
			else
				imageView01.setImageBitmap(null);
			// Only slot one shows the bitmap of the document's first identification type; the
			// other five slots are emptied on every rebuild.
			imageView02.setImageBitmap(null);
			imageView03.setImageBitmap(null);
			imageView04.setImageBitmap(null);
			imageView05.setImageBitmap(null);
			imageView06.setImageBitmap(null);

		}

	}

	/**
	 * Creating image file from camera
	 **/
	@SuppressLint("SimpleDateFormat")
	private File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		// The prefix "JPEG_<yyyyMMdd_HHmmss>_" is followed by random digits that
		// File.createTempFile adds, so two captures within the same second still get separate
		// files.
		String imageFileName = HelperUtils.concatThreeStrings("JPEG_",
				timeStamp, "_");
		// Files go to the shared public Pictures directory, not app-private storage.
		File storageDir = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

		File image = File.createTempFile(imageFileName, /* prefix */
				".jpg", /* suffix */
				storageDir /* directory */
		);

		// Kept in the field because the camera result carries no path; the rotation, crop and save
		// steps later find the file through it.
		mCurrentPhotoPath = image.getAbsolutePath();
		return image;
	}

	/**
	 * Crop captured image
	 **/
	private void cropImage(Uri picuri) {
		// Starts a crop for a square 1:1 region scaled to 256x256; return-data asks for the bitmap
		// in the "data" extra, which the REQUEST_IMAGE_CROP branch of onActivityResult reads.
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		cropIntent.setDataAndType(picuri, "image/*");
		cropIntent.putExtra("crop", "true");
		cropIntent.putExtra("aspectX", 1);
		cropIntent.putExtra("aspectY", 1);
		cropIntent.putExtra("outputX", 256);
		cropIntent.putExtra("outputY", 256);
		cropIntent.putExtra("return-data", true);
		startActivityForResult(cropIntent, REQUEST_IMAGE_CROP);
	}

	/** Getting All UI Components **/
	private void getAllUiComponents() {
		// The ids do not follow the roles: savebtn is the camera, resetbtn deletes and nextbtn is
		// the file manager. This must run before setActions, setControlBarImages and the title
		// update in onCreate, all of which use these fields.
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		cameraButton = (Button) findViewById(R.id.savebtn);
		dashboardButton = (Button) findViewById(R.id.homebutton);
		deleteDocumentButton = (Button) findViewById(R.id.resetbtn);
		fileManagerButton = (Button) findViewById(R.id.nextbtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);
		parentLayout = (LinearLayout) findViewById(R.id.parentLayout);
		documentTitle = (CustomTextView) findViewById(R.id.uploadDocTextView);
	}

	/**
	 * All on click events goes here
	 */
	private void setActions() {
		// Dims the logo while pressed and restores it on release; returning true for ACTION_DOWN
		// consumes the gesture so the matching ACTION_UP reaches this listener.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6f);
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1f);

					// Opens the company web page
					if (CommonHelper.isOnline(getApplicationContext())) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri
								.parse("http://www.vendor.example/"));
						startActivity(intent);
					} else {
						CommonHelper
								.showCustomAlert(
                                                        getApplicationContext(),
                                                        getLayoutInflater(),
                                                        TAG,
								"Need internet connection to complete this action.");
					}
					return true;
				}

				// Other touch actions, such as moves, are not consumed.
				return false;
			}

		});
		// Returns to the document list; LEAD_IMAGE is cleared so a capture not yet uploaded is not
		// previewed or uploaded the next time this screen resumes.
		backButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(UploadDocActivity.this,
						UploadDocumentsActivity.class);
				finish();
				UploadDocActivity.this.moveTaskToBack(false);
				UploadDocActivity.LEAD_IMAGE = null;
				startActivity(i);
			}
		});

		cameraButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				dispatchTakePictureIntent();

			}
		});
		dashboardButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View v) {

				// Yes saves the lead and goes Home; No throws the unsaved lead away and also goes
				// Home.
				new AlertDialog.Builder(UploadDocActivity.this)
				.setTitle(DIALOG_TITLE)
				.setMessage(DIALOG_MESSAGE)
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
					public void onClick(
									DialogInterface dialog,
									int which) {
						// If saving fails, the error is logged and shown, and the user stays on
						// this screen.
						try {
						saveDataLocally();
						} catch(Exception e) {
							E2EHelper.printErrorLog("Error while saving lead data locallly",
									Thread.currentThread()
									.getStackTrace()[2]);							
							Toast.makeText(UploadDocActivity.this,
									"Lead data could not be saved.", Toast.LENGTH_LONG).show();
							return;
						}
												// Reached only when saveDataLocally finished without
												// throwing.
												Intent i = new Intent(
													UploadDocActivity.this,
								Home.class);
						UploadDocActivity.this
						.moveTaskToBack(false);
			      				finish();
				      			startActivity(i);
														}}).setNegativeButton(android.R.string.no,
								new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
																		int which) {
                                                        // Discard path: resets the profile image, both
                                                        // dynamic field lists and the document list held in
                                                        // E2EHelper before leaving.
                                                        E2EHelper.PROFILE_IMAGE
							= new ImagePojo();
						E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
							E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
							E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<UploadDocumentPojo>();
							Intent i = new Intent(
									UploadDocActivity.this,
									Home.class);
							UploadDocActivity.this
									.moveTaskToBack(false);
							finish();
							startActivity(i);
						}
					}).setIcon(android.R.drawable.ic_dialog_alert).show();
		}
		});

		deleteDocumentButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View v) {

				// get exisiting document object
				int deleteIndex = -9;
				for (UploadDocumentPojo obj : E2EHelper.LIST_OF_LEAD_DOCUMENTS) {
					if (obj.getIdentificationType()
							.equalsIgnoreCase(
									UploadDocumentsActivity.SELECTED_DOCUMENT
											.getIdentificationType())) {
						deleteIndex = E2EHelper.LIST_OF_LEAD_DOCUMENTS
								.indexOf(obj);
					}
				}

				// The confirmation dialog appears only when a matching document exists; otherwise
				// a toast reports there is nothing to delete.
				if (deleteIndex >= 0) {
					new AlertDialog.Builder(UploadDocActivity.this)
							.setTitle(DELETE_DIALOG_TITLE)
							.setMessage(DELETE_DIALOG_MESSAGE)
							.setPositiveButton(android.R.string.yes,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {

											// The index is looked up again when Yes is pressed,
											// from the list as it stands then.
											int deleteIndex = -9;
											for (UploadDocumentPojo obj : E2EHelper.LIST_OF_LEAD_DOCUMENTS) {
												if (obj.getIdentificationType()
														.equalsIgnoreCase(
																UploadDocumentsActivity.SELECTED_DOCUMENT
																		.getIdentificationType())) {
													deleteIndex = E2EHelper.LIST_OF_LEAD_DOCUMENTS
															.indexOf(obj);
												}
											}
											if (deleteIndex >= 0) {
												E2EHelper.LIST_OF_LEAD_DOCUMENTS
														.remove(deleteIndex);
											}

											// Restarts this same activity, so the screen is
											// rebuilt from the shortened list; LEAD_IMAGE is
											// cleared so the new instance does not re-upload.
											Intent i = new Intent(
													UploadDocActivity.this,
													UploadDocActivity.class);
											UploadDocActivity.this
													.finish();
											UploadDocActivity.this
													.moveTaskToBack(false);
											UploadDocActivity.LEAD_IMAGE = null;
											startActivity(i);
										}
									}).setNegativeButton(android.R.string.no, null)
							.setIcon(android.R.drawable.ic_dialog_alert).show();
				} else {
					Toast.makeText(context, "Nothing to Delete",
							Toast.LENGTH_SHORT).show();
				}

			}
		});

		fileManagerButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// The file manager button only shows a notice; onCreate also dims it to half
				// opacity.
				Toast.makeText(context,
						"FileManager still under Developement", Toast.LENGTH_LONG).show();
			}
		});
		/**
		 * Logs out of the application.
		 **/
		logOut.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Clears the shared lead state before CommonHelper.logout so nothing from this
				// lead carries over into the next session.
				E2EHelper.PROFILE_IMAGE = new ImagePojo();
                               		        	      E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
							E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
							E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<UploadDocumentPojo>();
				CommonHelper.logout(UploadDocActivity.this);

			}
		});
	}
	/**
	 * Initialize control bar images
	 **/
	private void setControlBarImages() {
		// Sets the icons for the camera, delete and folder buttons.
		cameraButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.camera_shutter_default));
		deleteDocumentButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.delete));
		fileManagerButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.folder));
	}

	/**
	 * Dispatch intent to take image from camera
	 **/
	public void dispatchTakePictureIntent() {
try {
		// Returns quietly, with no message, when no camera app can handle the intent or the target
		// file cannot be created.
		Intent takePictureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		// Ensure that there's a camera activity to handle the intent
		if (takePictureIntent.resolveActivity(getPackageManager()) == null) {
			return;
		}
		// Create the File where the photo should go
		File photoFile = null;
		try {
			photoFile = createImageFile();

			photoFile.exists();
			photoFile.getPath();

		} catch (Exception e) {
			// Error occurred while creating the File
		}
		// Continue only if the File was successfully created
		if (photoFile == null) {
			return;
		}
		try {
			// Kept for the crop step and as the fallback path in rotatePhoto.
			contentUri = Uri.fromFile(photoFile);

			// With EXTRA_OUTPUT the camera writes the full-size image into photoFile, so the
			// result intent carries no bitmap; the file is read back from mCurrentPhotoPath.
			takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(photoFile));
			startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
		} catch (Exception e) {
	e.printStackTrace();
		}

} catch (Exception e) {
e.printStackTrace();
		}
		
	}

	/**
	 * Returns image file with given path
	 **/
	public Bitmap getBitmap() {
		// Decodes the file at mCurrentPhotoPath at full size, since no sample size is set; it
		// returns null when the file cannot be opened or decoded, and errors are only printed.
		Bitmap bitmap = null;

		BitmapFactory.Options optKeepRatio = new BitmapFactory.Options();
		optKeepRatio.inInputShareable = true;
		optKeepRatio.inDither = false;
		// Gives the decoder a 32 KB scratch buffer.
		optKeepRatio.inTempStorage = new byte[32768];
		optKeepRatio.inPurgeable = true;
		optKeepRatio.inJustDecodeBounds = false;

		FileInputStream fs = null;
		File myCaptureFile = new File(mCurrentPhotoPath);
		try {
			fs = new FileInputStream(myCaptureFile);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		try {
			if (fs != null)

				bitmap = BitmapFactory.decodeFileDescriptor(fs.getFD(), null,
						optKeepRatio);

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fs != null) {
				try {
					fs.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}
	/**
	 * if devices support camera or not
	 * **/
	@SuppressLint("InlinedApi")
	public boolean isDeviceSupportCamera(Context context) {
		// Returns true when the device reports either a front camera or the general camera
		// feature.
		if (context.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FRONT)
				|| context.getPackageManager().hasSystemFeature(
						PackageManager.FEATURE_CAMERA)) {
			// this device has a camera
			return true;
		} else {
			// no camera on this device
			return false;
		}
	}

	/**
	 * saving data on local database
	 * **/
	private void saveDataLocally() {
		
		// LEVEL_INDICATOR picks which form's field list is saved; any value other than 1 or 2
		// skips the fields and saves only the documents.
		if (E2EHelper.LEVEL_INDICATOR == 1) {
	
			ArrayList<UploadField> uploadFieldListLevel1 = new ArrayList<UploadField>();
			for (int i = 0; i < E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST.size(); i++) {
				UploadField uploadFields = new UploadField();
				CustomField cusDatitem = E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST
						.get(i);
			}
			// The list is published to E2EHelper and wrapped in a LeadData whose profile and item
			// ids are both 0.
			E2EHelper.ADD_LEADS_LEVEL_1_UPLOAD_FIELDS = uploadFieldListLevel1;

			LeadData leadData = new LeadData();
			leadData.setFields(uploadFieldListLevel1);
			leadData.setProfileId(0);
			leadData.setItemId(0);
			// Coming from level 2 means the lead row already exists, so fields are attached to the
			// current LEAD_DETAILS_ID; otherwise a new lead row is stored first.
			if (E2EHelper.CHECK_WHETHER_COMING_FROM_LEVELE_2) {
				DBsaveService.getInstance().saveUploadFields(context,
						uploadFieldListLevel1, E2EHelper.LEAD_DETAILS_ID);
			} else {
				// store in lead table
				int leadid = DBsaveService.getInstance().storeLead(context,
						E2EHelper.LEVEL1DATA, leadData);
				// The new row id becomes LEAD_DETAILS_ID, which saveUploadedDocToDatabase later
				// stamps on every document, so fields must be saved before documents.
				E2EHelper.LEAD_DETAILS_ID = leadid;
				// store each field in upload fields table
				DBsaveService.getInstance().saveUploadFields(context,
						uploadFieldListLevel1, leadid);
			}
		} else if (E2EHelper.LEVEL_INDICATOR == 2) {

			// Level 2 always attaches its fields to the existing LEAD_DETAILS_ID and creates no
			// lead row.
			ArrayList<UploadField> uploadFieldListLevel2 = new ArrayList<UploadField>();
			for (int i = 0; i < E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST.size(); i++) {
				UploadField uploadFields = new UploadField();
				CustomField cusDatitem = E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST
						.get(i);
			}
			E2EHelper.ADD_LEADS_LEVEL_2_UPLOAD_FIELDS = uploadFieldListLevel2;

			LeadData leadData = new LeadData();
			leadData.setFields(uploadFieldListLevel2);
			leadData.setProfileId(0);
			leadData.setItemId(0);
			// store each field in upload fields table

			DBsaveService.getInstance().saveUploadFields(context,
					uploadFieldListLevel2, E2EHelper.LEAD_DETAILS_ID);

		}

		// Saving all uploaded doc in database

		saveUploadedDocToDatabase();

		// The field lists and profile image are reset only after a successful save; the document
		// list is reset inside saveUploadedDocToDatabase.
		E2EHelper.PROFILE_IMAGE = new ImagePojo();
		E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();
		E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<CustomField>();

	}

	/**
	 * Saving uploaded document to database
	 * **/
	private  void saveUploadedDocToDatabase() {
		// With an empty list no documents are stored, but the read-back and list reset below still
		// run.
		int totalUploadDocs = E2EHelper.LIST_OF_LEAD_DOCUMENTS.size();
		DBsaveService dbsevice = DBsaveService.getInstance();
		if (totalUploadDocs != 0
				&& E2EHelper.LIST_OF_LEAD_DOCUMENTS != null
				&& totalUploadDocs > 0) {
			// Every document and its first two identification types get the lead id. Each document
			// therefore needs at least two identification types; with fewer, get(1) throws, the
			// exception reaches the dashboard dialog's catch, and the user stays on this screen.
			for (int i = 0; i < totalUploadDocs; i++) {
				//Setting lead details id to document objects
				E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(i).setLeadDetailsId(E2EHelper.LEAD_DETAILS_ID);
				E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(i).getIdentificationDocTypes().get(0).setLeadDetailsId(E2EHelper.LEAD_DETAILS_ID);
				E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(i).getIdentificationDocTypes().get(1).setLeadDetailsId(E2EHelper.LEAD_DETAILS_ID);
			}
			
			// Stored in a second pass, after every document has its lead id.
			for (int i = 0; i < totalUploadDocs; i++) {
				dbsevice.storeUploadDocuments(UploadDocActivity.this,
						E2EHelper.LIST_OF_LEAD_DOCUMENTS.get(i));
			}
		}
		// The read-back only feeds the info log.
		ArrayList<UploadDocumentPojo> samp = dbsevice.getUploadDocuments(this, E2EHelper.LEAD_DETAILS_ID);
		E2EHelper.printInfoLog("Upload docs available in database is "+samp, Thread.currentThread()
						.getStackTrace()[2]);
		// Starts the next lead with an empty document list.
		E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<UploadDocumentPojo>();

	}

	/**
	 * ON CREATE METHOD
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate and setContentView so the inflated views use
		// it.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);

		try {
		
				// The token is checked before the layout is set.
				E2EHelper.tokenCheck(getLayoutInflater().getContext());
				setContentView(R.layout.upload_doc_layout);

			// Kept for the toasts and DBsaveService calls made later from listeners.
			context = getLayoutInflater().getContext();
			// getting all UI components
			getAllUiComponents();
			
			// setting click events
			setActions();
			setControlBarImages();

			
		// The header shows the selected document's identification type; SELECTED_DOCUMENT must be
		// set before this activity starts.
		documentTitle.setText(UploadDocumentsActivity.SELECTED_DOCUMENT
					.getIdentificationType());

			// Replaces the default content with the preview when a document of this type was
			// captured earlier.
			adjustingViewAccordingToDocuments();
			// Dimming file manager button
			fileManagerButton.setAlpha(0.5f);

		} catch (AndroidRuntimeException e) {
			// Failures during setup are only logged, so the activity stays open with whatever part
			// of the screen was already built.
			E2EHelper.printErrorLog("Android runtime error at UploadDocActivity", Thread.currentThread()
					.getStackTrace()[2]);
		} catch (Exception e) {
			E2EHelper.printErrorLog("Android exception at UploadDocActivity", Thread.currentThread().getStackTrace()[2]);
		}
	}


	/**
	 * The hardware back key does nothing; the screen is left only through the back, dashboard,
	 * delete or logout buttons.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	public void onTaskCompleted(
			String task,
			String onDataReceivedInAsyncTask,
			int responseCode) {

		// A 401 response logs the user out before the task string is examined.
		if (responseCode == 401)
			HomeFragment.logout401error(this);
		else {

			// Only the document upload task is handled; results of any other task are ignored.
			if (task.equals("http://services.example/e2emvpservices/api/mvp/account/profile/leaduploadidentificationdoc")) {
				// Any of 200, 201 or 202 counts as success; the reply is read as a JSON array
				// whose first object holds the stored file's name, path and size.
				if (responseCode == 200 || responseCode == 201
						|| responseCode == 202) {
					UploadDocumentPojo obj = UploadDocumentsActivity.SELECTED_DOCUMENT;

					try {
						JSONArray jsonArray = new JSONArray(
								onDataReceivedInAsyncTask);
						JSONObject jsonObj = jsonArray.getJSONObject(0);

						(obj.getIdentificationDocTypes().get(0))
								.setFileName(jsonObj.getString(UPLOADED_DOC_FILENAME));
						(obj.getIdentificationDocTypes().get(0))
								.setFilePath(jsonObj.getString(UPLOADED_DOC_FILEPATH));
						(obj.getIdentificationDocTypes().get(0))
								.setSize(jsonObj.getLong(UPLOADED_DOC_FILESIZE));
					} catch (JSONException e) {
						// A parse error is only logged, and the document is still attached below
						// with whatever fields were set before the failure.
						E2EHelper.printErrorLog("Error while parsing json response", Thread.currentThread()
								.getStackTrace()[2]);
						e.printStackTrace();
					}

					// Store image file and bitmap image to document object
					setDocumentObjects(obj);
					LEAD_IMAGE = null;
					payeeImage = null;

					E2EHelper.printInfoLog("List of captured documents are "
							+ E2EHelper.LIST_OF_LEAD_DOCUMENTS, Thread.currentThread().getStackTrace()[2]);
				} else if (responseCode == 400 || responseCode == 401) {
					try {
						Toast.makeText(getApplicationContext(),
								"Access Denied. Un-Authorized user.", Toast.LENGTH_LONG).show();
					} catch (Exception e) {
						Toast.makeText(getApplicationContext(),
								"Access Denied. Un-Authorized user.", Toast.LENGTH_LONG).show();
						e.printStackTrace();
					}
				} else if (responseCode == 0) {
					Toast.makeText(getApplicationContext(), "Couldn't establish internet connection.", Toast.LENGTH_LONG)
							.show();
				} else if (responseCode == 500) {
					Toast.makeText(getApplicationContext(), " Unknown Error. Contact Administrator. ", Toast.LENGTH_LONG)
							.show();
				}

			}
		}
	}

	/**
	 * Reads the EXIF orientation of the captured file; when it is non-zero, the file is decoded,
	 * rotated and written back to the same path. For example, ORIENTATION_ROTATE_90 maps to 90
	 * degrees, so the upright image replaces the file before cropping.
	 */
	public void rotatePhoto() {
		try {
			if (mCurrentPhotoPath == null)
				mCurrentPhotoPath = contentUri.getPath();

			ExifInterface exif = new ExifInterface(mCurrentPhotoPath);
			int rotation = exifOrientationToDegrees(exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL));

			if (rotation != 0) {
				Bitmap bitmap = rotate(getBitmap(), rotation);
				saveBitmap(bitmap);
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Set document objects bitmap image and image file variables
	 * **/
	public void setDocumentObjects(UploadDocumentPojo doc) {
		
		
		// Attaches the cropped bitmap and its file to the document's first identification type.
		doc.getIdentificationDocTypes().get(0)
		.setBitmapDocument(LEAD_IMAGE);
		doc.getIdentificationDocTypes().get(0)
		.setImageFile(payeeImage);
		// get documnet index if alread exist
		int deleteIndex = -9;
		for (UploadDocumentPojo obj : E2EHelper.LIST_OF_LEAD_DOCUMENTS) {
			if (obj.getIdentificationType().equalsIgnoreCase(
					UploadDocumentsActivity.SELECTED_DOCUMENT
							.getIdentificationType())) {
				deleteIndex = E2EHelper.LIST_OF_LEAD_DOCUMENTS.indexOf(obj);
			}
		}
		if (deleteIndex >= 0) {
			E2EHelper.LIST_OF_LEAD_DOCUMENTS.remove(deleteIndex);
		}
		E2EHelper.LIST_OF_LEAD_DOCUMENTS.add(doc);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

			// An album result only records the picked Uri.
			if (requestCode == REQUEST_IMAGE_ALBUM) {
				if (resultCode == RESULT_OK) {
					try {
						contentUri = data.getData();
					} catch (Exception e) {
					}
				}
			} else if (requestCode == REQUEST_IMAGE_CAPTURE) {
				// The photo is rotated before cropping so the crop activity sees it upright.
				try {
					if (resultCode == RESULT_OK) {
						rotatePhoto();
						cropImage(contentUri);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (requestCode == REQUEST_IMAGE_CROP) {
			
				Bundle extras;
				try {
					extras = data.getExtras();

					if (extras != null) {
						// The cropped bitmap comes back in the "data" extra because cropImage set
						// return-data.
						Bitmap bitmap = (Bitmap) extras.get("data");

						UploadDocActivity.LEAD_IMAGE = bitmap;

						// The original capture is deleted and the cropped JPEG is written to the
						// same path, which payeeImage already points to; clearing the path lets
						// the next capture start from a new file.
						if (mCurrentPhotoPath != null) {
							payeeImage = new File(mCurrentPhotoPath);

							if (payeeImage.exists()) {
								payeeImage.delete();
							}

							saveBitmap(bitmap);
							mCurrentPhotoPath = null;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					// A cancelled crop has null data, so getExtras throws and the exception is
					// caught here; the toast appears only when the crop reported success but
					// saving failed.
					if (resultCode == RESULT_OK) {
						Toast.makeText(UploadDocActivity.this, "Unable to save the cropped image", Toast.LENGTH_LONG).show();
					}
				}

			} else if (requestCode == LOAD_IMAGE_RESULTS && resultCode == RESULT_OK && data != null) {
				// Resolves the picked Uri to a file path through the DATA column; only payeeImage
				// is set, so LEAD_IMAGE stays as it was and onResume does not upload a picked file
				// alone.
				Uri imageUri = data.getData();

				String[] filePathColumn = { MediaStore.Images.Media.DATA };

				Cursor cursor = getApplicationContext().getContentResolver() .query(imageUri, filePathColumn, null, null, null);
				cursor.moveToFirst();

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String picturePath = cursor.getString(columnIndex);
				payeeImage = new File(picturePath);
				cursor.close();

			}
	}
	@Override
	public void onResume() {
		super.onResume();
		// onActivityResult runs before onResume, so a crop that just finished is previewed and
		// uploaded here.
		if (LEAD_IMAGE != null) {
			parentLayout.removeAllViews();
			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.upload_doc_available,
					(ViewGroup) findViewById(R.layout.upload_doc_layout));
			parentLayout.addView(view);
			imageView01 = (ImageView) view.findViewById(R.id.imageView1);
			imageView02 = (ImageView) view.findViewById(R.id.imageView2);
			imageView03 = (ImageView) view.findViewById(R.id.imageView3);
			imageView04 = (ImageView) view.findViewById(R.id.imageView4);
			imageView05 = (ImageView) view.findViewById(R.id.imageView5);
			imageView06 = (ImageView) view.findViewById(R.id.imageView6);

			// TODO: Think of Image setting on resuing this activity
			imageView01.setImageBitmap(null);
			imageView02.setImageBitmap(null);
			imageView03.setImageBitmap(null);
			imageView04.setImageBitmap(null);
			imageView05.setImageBitmap(null);
			imageView06.setImageBitmap(null);

			// An upload starts only when both the bitmap and its file exist.
			if (LEAD_IMAGE != null && payeeImage != null) {

				ArrayList<File> filesToUpload = new ArrayList<File>();
				filesToUpload.add(payeeImage);
				// When offline, the default layout comes back and LEAD_IMAGE stays set, so the
				// next resume tries the upload again.
				if (E2EHelper.isConnected(UploadDocActivity.this)) {
					imageView01.setImageBitmap(LEAD_IMAGE);
					ServerAPIWrapper.uploadLeadDocs(
							UploadDocActivity.this, E2EHelper.TOKEN,
							filesToUpload);

				} else {
					Toast.makeText(UploadDocActivity.this,
							"Internet Connection is required to upload documents", Toast.LENGTH_SHORT).show();
					LayoutInflater inflater1 = (LayoutInflater) this
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View defaultView = inflater1
							.inflate(
									R.layout.upload_doc_default,
									(ViewGroup) findViewById(R.layout.upload_doc_layout));

					defaultView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.MATCH_PARENT));

					parentLayout.removeAllViews();
					parentLayout.addView(defaultView);
				}
			

			}
		}
	}

	private Bitmap rotate(Bitmap bitmap, int degree) {
		// Returns the input unchanged when degree is 0 or the bitmap is null. When a new bitmap is
		// made, the original is recycled; if memory runs out, the original is returned.
		if (degree != 0 && bitmap != null) {
			Matrix m = new Matrix();
			m.setRotate(degree, (float) bitmap.getWidth(),
					(float) bitmap.getHeight());
			try {
				Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0,
						bitmap.getWidth(), bitmap.getHeight(), m, true);
				if (bitmap != rotated) {
					bitmap.recycle();
					bitmap = rotated;
				}
			} catch (OutOfMemoryError ex) {
				// We have no memory to rotate. Return the original bitmap.
				ex.printStackTrace();
			}
		}

		return bitmap;
	}

	private void saveBitmap(Bitmap bitmap) {
		// Overwrites the file at mCurrentPhotoPath with the bitmap as a JPEG at quality 100;
		// mCurrentPhotoPath must be non-null.
		File f = new File(mCurrentPhotoPath);

		OutputStream outStream = null;
		try {
			outStream = new FileOutputStream(f);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
		try {
			outStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Only the three plain rotation values map to degrees; every other orientation, including
	 * mirrored ones and ORIENTATION_NORMAL, gives 0, and rotatePhoto then leaves the file
	 * untouched.
	 */
	private int exifOrientationToDegrees(int exifOrientation) {
		if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
			return 90;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
			return 180;
		} else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
			return 270;
		}
		return 0;
	}

}
