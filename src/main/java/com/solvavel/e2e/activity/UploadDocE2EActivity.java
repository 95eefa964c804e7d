/*
 * Lets the user capture, crop and preview a photo for the document type picked on the documents
 * list screen, then keep it in a shared list of documents. The camera writes to a new file in the
 * public Pictures folder, and the photo is turned upright from its EXIF tag, sent to the system
 * crop activity and shown in the first of six preview slots. Results move between screens through
 * static state: the pending bitmap in LEAD_IMAGE, the photo file in payeeImage, and the entries in
 * Insurance_Helper.LIST_OF_DOCUMENT_TYPE, which are matched to the screen by a case-insensitive
 * compare with the title text. The calls run in a fixed order: capture result, then rotatePhoto,
 * then cropImage, then the crop result, which sets LEAD_IMAGE. The back button then stores
 * LEAD_IMAGE in the list.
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
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.insurance.DocumentType;
import com.solvavel.e2e.insurance.Insurance_Helper;
import com.solvavel.e2e.pojo.ImagePojo;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.HelperUtils;

public class UploadDocE2EActivity extends Activity {

    /**
     * Used as the title of the offline alert raised by the bank logo.
     */
    private String TAG = "Upload Document Activity";
    private static final String TAG_DOCUMENT = "UPLOAD DOCUMENTS";
    private CustomTextView documentTitle;

    /**
     * Title of the dashboard dialog; that dialog's message text is given inline where it is built.
     */
    private final String DIALOG_TITLE = "Confirmation";
    private final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";
    private final String DELETE_DIALOG_TITLE = "Delete Confirmation";
    private final String DELETE_DIALOG_MESSAGE = "Are you sure you want to delete this Document?";

    /**
     * The three request codes below go to startActivityForResult and are told apart in
     * onActivityResult, where a capture leads on to a crop.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_IMAGE_ALBUM = 2;
    private static final int REQUEST_IMAGE_CROP = 3;

    public static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * Static, so it outlives this activity instance. It holds the file of the latest cropped
     * capture or gallery pick, and together with LEAD_IMAGE it decides the second delete branch.
     */
    private static File payeeImage = null;

    private ToggleButton logOut;
    private Button backButton;
    private Button cameraButton;
    private Button dashboardButton;
    private Button fileManagerButton;
    private Button deleteDocumentButton;
    private ImageView myBankLogo;
    private LinearLayout parentLayout;

    private ImageView imageView01, imageView02, imageView03;
    private ImageView imageView04, imageView05, imageView06;

    private Context context;
    /**
     * Bitmap from the last crop result. It is read by the back button to store the document and is
     * set to null on back and on delete.
     */
    public static Bitmap LEAD_IMAGE;

    /**
     * Entry of the shared list whose type matches the title; the last match found wins.
     */
    private DocumentType availableDocImage;
    /**
     * Set by createImageFile and read by rotatePhoto, getBitmap and saveBitmap. It is cleared once
     * the cropped bitmap has been written back.
     */
    private String mCurrentPhotoPath;
    /**
     * File URI of the capture target, passed on to the crop step. rotatePhoto also uses its path
     * when mCurrentPhotoPath is null.
     */
    private Uri contentUri;
    /**
     * Request code whose result is read as a MediaStore image pick.
     */
    public static final int LOAD_IMAGE_RESULTS = 7;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so that the inflated
        // views use it.
        setTheme(AppUtils.getTheme(UploadDocE2EActivity.this));
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.upload_doc_layout);
            context = this.getLayoutInflater().getContext();

            // The view fields must be looked up first, because setActions and setControlBarImages
            // use them.
            getAllUiComponents();

            setActions();

            setControlBarImages();

            // The title must be set before adjustingViewAccordingToDocuments, which finds the
            // saved entry by this text.
            documentTitle.setText(UploadDocumentsE2EActivity.SELECTED_DOCUMENT.getIdentificationType());

            adjustingViewAccordingToDocuments();

            // Dim the file manager icon; the feature is not available yet
            fileManagerButton.setAlpha(0.5F);

        } catch (AndroidRuntimeException e) {
            // A failure during setup is only logged, with the frame at index 2 of the current
            // stack, so the screen may be left partly set up.
            E2EHelper.printErrorLog("Android runtime error at UploadDocActivity", Thread.currentThread()
                    .getStackTrace()[2]);
        } catch (Exception e) {
            E2EHelper.printErrorLog("Android exception at UploadDocActivity", Thread.currentThread().getStackTrace()[2]);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * If the shared list already holds an entry for this title, the default content is replaced by
     * the six-slot preview layout with the saved image in the first slot. Otherwise the layout
     * from setContentView is left as it is.
     */
    private void adjustingViewAccordingToDocuments() {

        boolean isImageAttached = false;

        // Look for an image already attached to the current document type
        for (DocumentType image : Insurance_Helper.LIST_OF_DOCUMENT_TYPE) {
            // The loop does not break, so if several entries match, the last one is used.
            if (image.getDocumentType().equalsIgnoreCase(documentTitle.getText().toString())) {
                availableDocImage = image;
                isImageAttached = true;
            }
        }

        if (isImageAttached == true) {
            // The old content is cleared first so the preview does not stack on top of the default
            // layout.
            parentLayout.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.upload_doc_available,
                    (ViewGroup) findViewById(R.layout.upload_doc_layout));

            parentLayout.addView(view);

            imageView01 = (ImageView) view.findViewById(R.id.imageView1);
            imageView02 = (ImageView) view.findViewById(R.id.imageView2);
            imageView03 = (ImageView) view.findViewById(R.id.imageView3);
            imageView04 = (ImageView) view.findViewById(R.id.imageView4);
            imageView05 = (ImageView) view.findViewById(R.id.imageView5);
            imageView06 = (ImageView) view.findViewById(R.id.imageView6);

            if (availableDocImage != null) {
                imageView01.setImageBitmap(availableDocImage.getImage());
            } else {
                imageView01.setImageBitmap(null);
            }

            // Only the first slot shows an image; the other five are cleared.
            imageView02.setImageBitmap(null);
            imageView03.setImageBitmap(null);

            imageView04.setImageBitmap(null);
            imageView05.setImageBitmap(null);
            imageView06.setImageBitmap(null);

        }

    }

    /**
     * Creates a new entry from the title text and LEAD_IMAGE, removes any existing entry with the
     * same type, then appends the new one, so each type keeps at most one entry added here. For
     * example, with list [A, B] and title "b", B at index 1 is removed and B' is appended, which
     * gives [A, B']. A replaced entry therefore moves to the end.
     */
    public void setDocumentObjects(UploadDocumentPojo documentObj) {

        DocumentType documentImage = new DocumentType();
        documentImage.setDocumentType(documentTitle.getText().toString());
        documentImage.setImage(LEAD_IMAGE);

        // Any negative value means no entry matched.
        int docIndex = -9;

        for (DocumentType document : Insurance_Helper.LIST_OF_DOCUMENT_TYPE) {
            if (document.getDocumentType().equalsIgnoreCase(documentTitle.getText().toString())) {
                docIndex = Insurance_Helper.LIST_OF_DOCUMENT_TYPE
                        .indexOf(document);
            }
        }

        // The removal happens after the loop rather than inside it, because removing during a
        // for-each over an ArrayList throws ConcurrentModificationException.
        if (docIndex >= 0)
            Insurance_Helper.LIST_OF_DOCUMENT_TYPE.remove(docIndex);

        Insurance_Helper.LIST_OF_DOCUMENT_TYPE.add(documentImage);

    }

    private void setActions() {

        // Returning true on ACTION_DOWN is what lets this listener receive the later ACTION_UP.
        // The logo is dimmed while pressed, and on release it opens the web page when the device
        // is online.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha((float) 0.6);
                        return true;
                    }

                    case MotionEvent.ACTION_UP: {

                        myBankLogo.setAlpha((float) 1);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bank-portal.example/"));
                            startActivity(i);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                                    TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                    }

                    default: {
                        // Other actions, such as move or cancel, are not consumed and leave the
                        // alpha unchanged.
                        return false;
                    }
                }
            }
        });

        // Stores the pending image in the list, then leaves for the documents list screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // setDocumentObjects reads LEAD_IMAGE, so it must run before LEAD_IMAGE is cleared
                // below.
                if (LEAD_IMAGE != null) {
                    UploadDocumentPojo upload = UploadDocumentsE2EActivity.SELECTED_DOCUMENT;
                    setDocumentObjects(upload);
                }
                Intent i = new Intent(UploadDocE2EActivity.this,
                        UploadDocumentsE2EActivity.class);

                finish();

                moveTaskToBack(false);
                // Clearing this keeps the next visit to this screen from showing the image again.
                LEAD_IMAGE = null;

                startActivity(i);
            }
        });

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dispatchTakePictureIntent();
            }
        });

        dashboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Both answers go to Home. "Yes" keeps the shared lead data, while "No" first
                // replaces it with empty objects.
                new AlertDialog.Builder(UploadDocE2EActivity.this)
                        .setTitle(DIALOG_TITLE).setMessage("Do you want to save Lead Details?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Intent i = new Intent(
                                        UploadDocE2EActivity.this, Home.class);

                                moveTaskToBack(false);
                                finish();
                                startActivity(i);

                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {

                                // Puts fresh empty objects into the static lead state, so data
                                // already entered is dropped.
                                E2EHelper.PROFILE_IMAGE = new ImagePojo();
                                E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<>();
                                E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<>();
                                E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<UploadDocumentPojo>();

                                Intent i = new Intent(UploadDocE2EActivity.this, Home.class);

                                moveTaskToBack(false);
                                finish();

                                startActivity(i);

                            }
                        }).setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });

        // There are three cases. If a stored entry exists for this title, the user confirms, the
        // entry is removed and this screen restarts. If there is a cropped image not yet stored,
        // the user confirms and the default layout comes back. Otherwise an alert says there is
        // nothing to delete.
        deleteDocumentButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                int docIndex = -9;


                // An empty list skips the search, so docIndex stays negative.
                if (Insurance_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {

                    for (DocumentType document : Insurance_Helper.LIST_OF_DOCUMENT_TYPE) {
                        if (document.getDocumentType().equalsIgnoreCase(documentTitle.getText().toString())) {
                            docIndex = Insurance_Helper.LIST_OF_DOCUMENT_TYPE
                                    .indexOf(document);
                        }
                    }
                }

                if (docIndex >= 0) {

                    new AlertDialog.Builder(UploadDocE2EActivity.this)
                            .setTitle(DELETE_DIALOG_TITLE)
                            .setMessage(DELETE_DIALOG_MESSAGE)
                            .setPositiveButton(android.R.string.yes,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {

                                            // The index is searched again here because docIndex is
                                            // reassigned, so it is not effectively final and the
                                            // anonymous listener cannot capture it.
                                            int docIndexvalue = -9;

                                            for (DocumentType document : Insurance_Helper.LIST_OF_DOCUMENT_TYPE) {
                                                if (document.getDocumentType()
                                                        .equalsIgnoreCase(documentTitle.getText().toString())) {
                                                    docIndexvalue = Insurance_Helper.LIST_OF_DOCUMENT_TYPE
                                                            .indexOf(document);
                                                }
                                            }

                                            if (docIndexvalue >= 0)
                                                Insurance_Helper.LIST_OF_DOCUMENT_TYPE.remove(docIndexvalue);

                                            // Starting this same activity again runs onCreate once
                                            // more, so the layout is rebuilt without the removed
                                            // entry.
                                            Intent i = new Intent(UploadDocE2EActivity.this, UploadDocE2EActivity.class);
                                            finish();

                                            moveTaskToBack(false);

                                            // Reset Current Uploading Image
                                            LEAD_IMAGE = null;

                                            startActivity(i);
                                        }
                                    })
                            .setNegativeButton(android.R.string.no,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {

                                        }
                                    }).setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                } else if (LEAD_IMAGE != null && payeeImage != null) {

                    new AlertDialog.Builder(UploadDocE2EActivity.this)
                            .setTitle(DELETE_DIALOG_TITLE)
                            .setMessage(DELETE_DIALOG_MESSAGE)
                            .setPositiveButton(android.R.string.yes,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {
                                            // The default layout is inflated with FILL_PARENT
                                            // params so that it fills parentLayout in place of the
                                            // preview.
                                            LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                                                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                                            View defaultView = inflater.inflate(
                                                    R.layout.upload_doc_default,
                                                    (ViewGroup) findViewById(R.layout.upload_doc_layout));
                                            defaultView.setLayoutParams(new LinearLayout.LayoutParams(
                                                    LinearLayout.LayoutParams.FILL_PARENT,
                                                    LinearLayout.LayoutParams.FILL_PARENT));

                                            parentLayout.removeAllViews();
                                            parentLayout.addView(defaultView);

                                            LEAD_IMAGE = null;
                                        }
                                    })
                            .setNegativeButton(android.R.string.no,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int whichButton) {

                                        }
                                    }).setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                } else {
                    // Shown when there is neither a stored entry nor a pending cropped image.
                    CommonHelper.showCustomAlert(
                            getApplicationContext(), getLayoutInflater(),
                            "Upload Document nothing to delete", "");
                }
            }
        });

        fileManagerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Toast.makeText(context, "FileManager still under Developement", Toast.LENGTH_LONG).show();
            }
        });

        // The logout toggle hands the whole session exit to CommonHelper.logout.
        logOut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                CommonHelper.logout(UploadDocE2EActivity.this);
            }
        });

    }

    /**
     * Sets the icons for the camera, delete and file manager buttons.
     */
    private void setControlBarImages() {
        cameraButton.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.camera_shutter_default));
        deleteDocumentButton.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.delete));
        fileManagerButton.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.folder));
    }

    /**
     * Starts the camera app with EXTRA_OUTPUT set to a new file, so the full image is written
     * there and onActivityResult can rotate and crop it. Failures are only printed, and no result
     * is started.
     */
    public void dispatchTakePictureIntent() {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // A null result means no installed app handles image capture, so the method returns
            // without doing anything.
            if (takePictureIntent.resolveActivity(getPackageManager()) == null) {
                return;
            }

            // Create the File where the photo should go
            File photoFile = null;
            try {
                // If file creation throws, photoFile stays null and the camera is not launched.
                photoFile = createImageFile();
                if (photoFile.exists()) {
                    String filesource = photoFile.getPath();
                }
            } catch (Exception e) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                try {
                    // Kept in the field because the capture result intent does not bring the URI
                    // back, and the crop step needs it.
                    contentUri = Uri.fromFile(photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a name from JPEG_, the timestamp in yyyyMMdd_HHmmss form and _, then createTempFile
     * adds a unique suffix and .jpg in the public Pictures folder. The absolute path is stored in
     * mCurrentPhotoPath for the later steps.
     */
    @SuppressLint("SimpleDateFormat")
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = HelperUtils.concatThreeStrings("JPEG_", timeStamp, "_");
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Reads the EXIF orientation of the captured file. If the photo is turned, it decodes the
     * file, rotates the bitmap to upright and writes it back over the same file. IOException is
     * only printed.
     */
    public void rotatePhoto() {

        int orientation = 0;

        try {

            if (mCurrentPhotoPath == null) {
                mCurrentPhotoPath = contentUri.getPath();
            }

            ExifInterface exif = new ExifInterface(mCurrentPhotoPath);

            // A file with no orientation tag reads as ORIENTATION_NORMAL, which maps to 0 degrees,
            // so nothing is rewritten.
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            int currentOrientation = orientation;

            int rotationInDegrees = exifOrientationToDegrees(currentOrientation);

            // A photo that is already upright is not decoded or re-encoded.
            if (rotationInDegrees != 0) {

                Bitmap bitmap = getBitmap();

                bitmap = rotate(bitmap, rotationInDegrees);

                saveBitmap(bitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Convert EXIF orientation to degree value (only 0, 90, 180, 270 are used)
     *
     * @param exifOrientation EXIF orientation tag value
     * @return rotation in degrees
     */
    private int exifOrientationToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        // Any other value, including the flip and transpose tags, maps to 0 and so causes no
        // rotation. For example, ORIENTATION_ROTATE_270 gives 270.
        return 0;
    }

    /**
     * Returns b unchanged for 0 degrees or a null bitmap. Otherwise it returns a rotated copy and
     * recycles the input, so callers must not use the passed bitmap after this call. If memory
     * runs out, the original is returned.
     */
    private Bitmap rotate(Bitmap b, int degrees) {

        if (degrees != 0 && b != null) {
            Matrix m = new Matrix();
            m.setRotate(degrees, (float) b.getWidth(), (float) b.getHeight());
            try {
                Bitmap rotated = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);

                // createBitmap may hand back the same instance. Recycling it in that case would
                // leave the caller with a dead bitmap, so only a distinct copy replaces it.
                if (b != rotated) {
                    b.recycle();
                    b = rotated;
                }
            } catch (OutOfMemoryError ex) {
                // We have no memory to rotate. Return the original bitmap.
                ex.printStackTrace();
            }
        }

        return b;
    }

    /**
     * Decodes the full-size image at mCurrentPhotoPath. It returns null when the file cannot be
     * opened or decoding fails, and rotate then leaves that null unchanged.
     */
    public Bitmap getBitmap() {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inInputShareable = true;
        options.inDither = false;
        // A 32 KB (32 * 1024 = 32768 bytes) scratch buffer for the decoder.
        options.inTempStorage = new byte[32 * 1024];
        options.inPurgeable = true;
        options.inJustDecodeBounds = false;

        Bitmap bmp = null;
        FileInputStream fs = null;

        File imageFile = new File(mCurrentPhotoPath);

        try {
            fs = new FileInputStream(imageFile);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (fs == null) {
            return bmp;
        }

        try {
            // Decodes from the stream's file descriptor. The finally block closes the stream
            // whether decoding succeeds or not.
            bmp = BitmapFactory.decodeFileDescriptor(fs.getFD(), null, options);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                fs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bmp;
    }

    /**
     * Overwrites the file at mCurrentPhotoPath with the bitmap as a JPEG at quality 100, the
     * highest setting.
     */
    private void saveBitmap(Bitmap bitmap) {

        File imageFile = new File(mCurrentPhotoPath);
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(imageFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports true if the device has either a front camera or a camera feature.
     */
    public boolean isDeviceSupportCamera(Context context) {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_IMAGE_ALBUM) {

            if (resultCode == Activity.RESULT_OK) {
                try {
                    // A gallery pick only records its URI; nothing is shown or cropped for it
                    // here.
                    contentUri = data.getData();
                } catch (Exception e) {

                }
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if (resultCode == Activity.RESULT_OK) {
                try {

                    // The file is made upright before cropping, so the crop activity gets the
                    // correct orientation. The crop result comes back as REQUEST_IMAGE_CROP.
                    rotatePhoto();
                    cropImage(contentUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == REQUEST_IMAGE_CROP) {
            // resultCode is not checked before data is read. If the crop is cancelled and data is
            // null, the exception lands in the catch below, which shows a toast only for
            // RESULT_OK.
            try {
                Bundle extras = data.getExtras();
                Bitmap bitmap;

                if (extras != null) {
                    // Because cropImage asks for return-data, the cropped bitmap of up to 256 by
                    // 256 comes back inline under the "data" key.
                    bitmap = (Bitmap) extras.get("data");
                    LEAD_IMAGE = bitmap;

                    parentLayout.removeAllViews();

                    LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                    View view = inflater.inflate(
                            R.layout.upload_doc_available,
                            (ViewGroup) findViewById(R.layout.upload_doc_layout));

                    parentLayout.addView(view);

                    imageView01 = (ImageView) view
                            .findViewById(R.id.imageView1);
                    imageView02 = (ImageView) view
                            .findViewById(R.id.imageView2);
                    imageView03 = (ImageView) view
                            .findViewById(R.id.imageView3);

                    imageView04 = (ImageView) view
                            .findViewById(R.id.imageView4);
                    imageView05 = (ImageView) view
                            .findViewById(R.id.imageView5);
                    imageView06 = (ImageView) view
                            .findViewById(R.id.imageView6);

                    imageView01.setImageBitmap(LEAD_IMAGE);

                    imageView02.setImageBitmap(null);
                    imageView03.setImageBitmap(null);

                    imageView04.setImageBitmap(null);
                    imageView05.setImageBitmap(null);
                    imageView06.setImageBitmap(null);

                    // The capture file is deleted and rewritten with the cropped bitmap, so it now
                    // holds the crop. payeeImage remembers that file for the delete button. The
                    // path is then cleared, so a later rotatePhoto falls back to contentUri.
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
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(UploadDocE2EActivity.this, "Unable to save the cropped image", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == LOAD_IMAGE_RESULTS) {

            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {

                    // The picked URI is turned into a file path through the MediaStore DATA
                    // column. Only payeeImage is updated, and LEAD_IMAGE and the preview are left
                    // untouched.
                    Uri selectedImageURI = data.getData();

                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getApplicationContext().getContentResolver().query(selectedImageURI,
                            filePathColumn, null, null, null);
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = cursor.getString(columnIndex);
                    payeeImage = new File(picturePath);

                    cursor.close();

                }
            }
        }
    }

    /**
     * Asks the system crop activity for a square (1:1) crop scaled to 256 by 256, returned inline
     * in the result intent rather than written to a file.
     */
    private void cropImage(Uri picUri) {

        Intent cropImageIntent = new Intent("com.android.camera.action.CROP");
        cropImageIntent.setDataAndType(picUri, "image/*");
        cropImageIntent.putExtra("crop", "true");
        cropImageIntent.putExtra("aspectX", 1);
        cropImageIntent.putExtra("aspectY", 1);
        cropImageIntent.putExtra("outputX", 256);
        cropImageIntent.putExtra("outputY", 256);
        cropImageIntent.putExtra("return-data", true);

        startActivityForResult(cropImageIntent, REQUEST_IMAGE_CROP);
    }

    /**
     * get all UI Component of this activity program
     */
    private void getAllUiComponents() {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backButton = (Button) findViewById(R.id.backbutton);
        cameraButton = (Button) findViewById(R.id.savebtn);
        dashboardButton = (Button) findViewById(R.id.homebutton);
        deleteDocumentButton = (Button) findViewById(R.id.resetbtn);
        fileManagerButton = (Button) findViewById(R.id.nextbtn);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

        // Loads the bank logo into the header image as soon as the view has been found.
        AppUtils.loadBankLogo(myBankLogo, this);

        parentLayout = (LinearLayout) findViewById(R.id.parentLayout);

        documentTitle = (CustomTextView) findViewById(R.id.uploadDocTextView);
    }

    /**
     * The system back key is ignored, so the back button is the only way to store the image and
     * leave.
     */
    @Override
    public void onBackPressed() {
        // Nothing Should happen

    }

}
