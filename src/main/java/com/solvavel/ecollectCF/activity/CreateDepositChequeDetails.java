/*
 * Shows one deposit batch passed in through intent extras with its collection lines, takes a
 * deposit date and a manual pay-in slip number, optionally photographs the slip, and posts it to
 * the server. Submitting passes a GPS check, a permission check and a confirm dialog before
 * processdepReceiptOnline runs. With a photo, the image is uploaded first, and its reply, routed
 * through onTaskCompleted to uploadDocumentToServer, triggers the slip post. A 200 reply to that
 * post opens the success dialog. The bound GPS service fills mGpsService only after
 * onServiceConnected, and the location checks read it.
 */
package com.solvavel.ecollectCF.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.ecollectCF.adapter.CreateDepsoitDetailsChequeAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.CollectionBatch;
import com.solvavel.ecollectCF.pojo.CollectionDetails;
import com.solvavel.ecollectCF.pojo.ContractPaymentDoc;
import com.solvavel.ecollectCF.pojo.CreateDepositSubmitPojo;
import com.solvavel.ecollectCF.pojo.MyDepositSlip;
import com.solvavel.ecollectCF.pojo.MyDepositSlipPayInSlip;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.service.GPSService2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Server replies arrive in onTaskCompleted and are dispatched there by tag. The ServerAPIWrapper
 * calls in this class pass this activity as the callback.
 */
public class CreateDepositChequeDetails extends android.app.Activity implements OnTaskCompleted, OnFileRequestCompleted
{
    private Button back, save, dashboard, reset, next, submitDocumentButton, uploadDocButton;
    private LinearLayout encollectSlip, manualSlip,norecordLinear;
    private ToggleButton logOut; private EditText encollectPayinSlipEdittext; private EditText payinslipManual;
    private EditText mopEdittext; private EditText depAccNumber; private EditText depBankName;
    private EditText dateofdepEdittext; private TextView ifscTextView;
    private TextView amountTextview;
    private TextView micrTextview;
    private TextView recnotextview;
    /**
     * collectionDetailses comes from the ChequeDetailsCollection extra and feeds the list adapter.
     * getBatchIds adds the batch id only while it is non-null, and the resets replace it with an
     * empty array rather than null, so that check still passes after a reset.
     */
    private TextView instrTextview; private TextView branchNameTv; private TextView banknametv; private TextView banknameText; private android.widget.ImageView myBankLogo; private ListView payinlistview; private EditText totalDepAmtEdittext; private CollectionDetails[] collectionDetailses; private static final String ERROR_MESS = "Error code : ";
    /**
     * batchIds is created empty in onCreate and refilled by getBatchIds before each submit.
     * permissionStatus is a private preferences file whose flag, keyed by the camera permission
     * name, records that permissions have already been requested once.
     */
    public ArrayList<String> batchIds; private android.content.SharedPreferences permissionStatus;
    private static String TAG = "Create Pay-in Slip Details Activity";

    /**
     * IMAGE_NAME is static final, so the timestamp is taken once when the class is initialized.
     * Every capture in the same process therefore targets the same file name on external storage.
     */
    private static final String IMAGE_NAME = HelperUtils.newStringBuilder("eCollect_user_depositslip").append(String.valueOf(System.currentTimeMillis())).append(".jpg").toString(); private static final String RETURN_DATA = "return-data";
    private static final String CAMERA_SCALE = "scale";
    private static final boolean CAMERA_IS_SCALEABLE = true;
    /**
     * mopStr is static, so the mode of payment read from the mop extra is shared across instances;
     * onCreate compares it with cash. mImageCaptureUri holds the file URI of the current capture
     * and is read by doCrop and both onActivityResult cases.
     */
    public static String mopStr = ""; private Uri mImageCaptureUri; private static final int PICK_FROM_CAMERA = 1;
    private static final int CROP_FROM_CAMERA = 2;
    private static final String CAMERA_TAG = "CameraTag";
    /**
     * fromDatePickerTapped fills year, month, fromDay and calendar with the current date each time
     * it runs; month is the 0-based Calendar value.
     */
    private int year; private int month; private int day; private Calendar calendar; private int fromDay; public String toDateVal = ""; public String fromDateVal = "";

    /**
     * The captured slip photo. When it is set and the file exists, processdepReceiptOnline uploads
     * it before posting the slip, and deleteExistFile removes it after a successful submit.
     */
    private File payeeImageFile;

    /**
     * Server-side file name taken from the first element of the upload reply.
     * createDepositSlipJsonObj sends it as the slip image name only when payeeImageFile is set.
     */
    private String payeeImageName;
    /**
     * Filled by onNewIntent from the filePath extra, skipping files already present by File
     * equality. deleteExistFile deletes every file listed here.
     */
    private List<File> listOfUploadedDocsFile;
    private List<ContractPaymentDoc> uploadedDocsResposeList;
    private String FEATURENAME;
    private double latitude;
    private double longitude;
    public GPSService2 mGpsService;
    /**
     * latitudeText and longitudeText stay null until getGPSLocationObject reads a location, and
     * createDepositSlipJsonObj copies whatever they hold at that moment.
     */
    private String latitudeText;
    private String longitudeText;
    /**
     * Holds the last name parsed from an UPLOADPAYEEIMAGE reply.
     */
    private String PayerImageFromServer;
    /**
     * The batch from the ChequeDetails extra. It is the source of the amount, branch, mode of
     * payment and id sent with the slip.
     */
    private CollectionBatch depositSlip;
    /**
     * One request body, created in onCreate and refilled by createDepositSlipJsonObj before every
     * slip post.
     */
    private CreateDepositSubmitPojo createJsonpojo;
    private Activity activity;
    /**
     * Request code given to startResolutionForResult for the location-settings dialog.
     * depositBankName is filled from the bankName extra and shown upper-cased by setDataToviews.
     */
    public final int REQUEST_CHECK_SETTINGS = 101;private String depositBankName = "";
    /**
     * Filled from the accNumber and holderName extras in onCreate. Both stay empty strings when
     * the activity starts without extras.
     */
    private String depositAccNum = ""; private String depHolderName = "";

    /**
     * Request code for ActivityCompat.requestPermissions, matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_CALLBACK_CONSTANT = 100;

    /**
     * Request code used when opening the app-details settings screen.
     */
    private static final int REQUEST_PERMISSION_SETTING = 101;
    /**
     * checkPermission and onRequestPermissionsResult test these six entries by index 0 to 5.
     * Adding a permission here also needs those conditions extended, or the new entry is never
     * checked.
     */
    private String[] permissionsRequired = { Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };

    /**
     * Set to true when the user is sent to the app settings screen from checkPermission.
     */
    private boolean sentToSettings = false;

    /**
     * FEATURENAME is the title of the camera and upload alerts. Latitude and longitude start at
     * 0.0 until a location is read.
     */
    public CreateDepositChequeDetails() {
        this.listOfUploadedDocsFile = new ArrayList();
        this.FEATURENAME = "Create Pay-in slip details";
        this.latitude = 0.0D;
        this.longitude = 0.0D;
    }

    /**
     * Builds an ACTION_IMAGE_CAPTURE intent that asks the camera app to write to IMAGE_NAME in the
     * external storage root. The same file URI is kept in mImageCaptureUri so that
     * onActivityResult can locate the file. If no camera app exists, the ActivityNotFoundException
     * is caught and nothing happens.
     */
    private void captureImageFromCamera()
    {
        try
        { android.content.Intent takePictureIntent = new android.content.Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String fileName = IMAGE_NAME;
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(android.os.Environment.getExternalStorageDirectory(), fileName)));

            this.mImageCaptureUri = Uri.fromFile(new File(android.os.Environment.getExternalStorageDirectory(), fileName));
            takePictureIntent.putExtra(RETURN_DATA, true);
            // The result comes back to the PICK_FROM_CAMERA case of onActivityResult.
            startActivityForResult(takePictureIntent, PICK_FROM_CAMERA);
        } catch (android.content.ActivityNotFoundException e) {
            e.toString();
        }
    }

    /**
     * Entry point after the submit button validates the form. When GPS is off, it goes to
     * checkLocationSettings, whose callbacks never reach checkPermission, so the confirm dialog
     * only appears on a tap made while the GPS provider is enabled.
     */
    private void checkGPSLocation()
    {
        LocationManager gpsCon = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        boolean isEnabled = false;
        // If querying the provider throws, isEnabled stays false and the settings path is taken.
        try
        { isEnabled = gpsCon.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {}
        if (!isEnabled) {
            checkLocationSettings();
        } else {
            // The location is read before the permission check, so the coordinates are already in
            // place when the confirm dialog leads to the post.
            getGPSLocationObject();
            checkPermission();
        }
    }

    /**
     * Checks asynchronously whether device settings satisfy the GPS service's location request. It
     * dereferences mGpsService, so it works only after onServiceConnected has set it; it is called
     * from there, from checkGPSLocation and from getGPSLocationObject.
     */
    private void checkLocationSettings()
    {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(this.mGpsService.getLocationRequest());

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(this.mGpsService.getGoogleClient(), builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>()
        {
            public void onResult(LocationSettingsResult result) {
                Status status = result.getStatus();
                // SUCCESS means the settings already satisfy the request, and RESOLUTION_REQUIRED
                // means the user can fix them through a system dialog. SETTINGS_CHANGE_UNAVAILABLE
                // means they cannot be changed from here, and nothing is done.
                switch (status.getStatusCode()) {
                case LocationSettingsStatusCodes.SUCCESS:
                    CreateDepositChequeDetails.this.mGpsService.requestLocationUpdates();
                    CreateDepositChequeDetails.this.getGPSLocationObject();

                    break;
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    // location settings can be fixed by asking the user
                    try
                    {
                        // The outcome of this dialog comes back to onActivityResult with request
                        // code REQUEST_CHECK_SETTINGS. That method has no case for it, so an
                        // accepted resolution does not fetch a location by itself.
                        status.startResolutionForResult(CreateDepositChequeDetails.this, REQUEST_CHECK_SETTINGS);
                    } catch (android.content.IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }

                    break;

                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    break;
                }
            }
        });
    }

    /**
     * Resolves permissions before the confirm dialog. When all six are granted, it goes straight
     * to createConfirmDialogcallApi. When any is missing, it shows a rationale dialog, a dialog
     * that opens app settings, or the system request, depending on the rationale flags and the
     * stored flag.
     */
    private void checkPermission()
    {
        // Any one of the six permissions not granted is enough to take the request path.
        if ((ContextCompat.checkSelfPermission(this.activity, this.permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this.activity, this.permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this.activity, this.permissionsRequired[2]) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this.activity, this.permissionsRequired[3]) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this.activity, this.permissionsRequired[4]) != PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(this.activity, this.permissionsRequired[5]) != PackageManager.PERMISSION_GRANTED))
        {
            // Android reports a rationale after an earlier plain denial. In that case the
            // explanation dialog is shown and the same request is repeated from its Grant button.
            if ((ActivityCompat.shouldShowRequestPermissionRationale(this.activity, this.permissionsRequired[0])) || (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, this.permissionsRequired[1])) || (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, this.permissionsRequired[2])) || (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, this.permissionsRequired[3])) || (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, this.permissionsRequired[4])) || (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, this.permissionsRequired[5])))
            {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this.activity);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Location permissions.");
                builder.setPositiveButton("Grant", new android.content.DialogInterface.OnClickListener()
                {
                    public void onClick(android.content.DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(CreateDepositChequeDetails.this.activity, CreateDepositChequeDetails.this.permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                    }
                });
                builder.setNegativeButton("Cancel", new android.content.DialogInterface.OnClickListener()
                {
                    public void onClick(android.content.DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                // permissions were already asked for once: send the user to the app settings
                if (this.permissionStatus.getBoolean(this.permissionsRequired[0], false))
                {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this.activity);
                    builder.setTitle("Need Multiple Permissions");
                    builder.setMessage("This app needs Camera and Location permissions.");
                    builder.setPositiveButton("Grant", new android.content.DialogInterface.OnClickListener()
                    {
                        public void onClick(android.content.DialogInterface dialog, int which)
                        {
                            dialog.cancel();
                            CreateDepositChequeDetails.this.sentToSettings = true;
                            android.content.Intent intent = new android.content.Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", CreateDepositChequeDetails.this.getPackageName(), null);
                            intent.setData(uri);
                            CreateDepositChequeDetails.this.startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                            Toast.makeText(CreateDepositChequeDetails.this.getBaseContext(), "Go to Permissions to Grant  Camera and Location", Toast.LENGTH_LONG).show();
                        }
                    });
                    builder.setNegativeButton("Cancel", new android.content.DialogInterface.OnClickListener()
                    {
                        public void onClick(android.content.DialogInterface dialog, int which)
                        {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                } else {
                    // With no rationale and no stored flag, this is the first request, so the
                    // system dialog is shown directly.
                    ActivityCompat.requestPermissions(this.activity, this.permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                }
            } SharedPreferences.Editor editor = this.permissionStatus.edit();
            editor.putBoolean(this.permissionsRequired[0], true);
            // commit writes synchronously, so the flag is stored before the next tap.
            editor.commit();
        } else { try {
                createConfirmDialogcallApi();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies extras-derived values, batch fields, form text and location into createJsonpojo just
     * before serialization. The deposit date is taken from the field text in the dd-MM-yyyy form
     * written by the date picker and passed through converDate_dateofdep.
     */
    private void createDepositSlipJsonObj()
    {
        // getBatchIds runs first so that setBatchIds receives the current batch id.
        getBatchIds();
        this.createJsonpojo.setAccountHolderName(this.depHolderName);
        this.createJsonpojo.setAmount(this.depositSlip.getAmount());

        this.createJsonpojo.setBankAccountNo(this.depositAccNum);
        this.createJsonpojo.setBatchIds(this.batchIds);
        this.createJsonpojo.setBankName(this.depositBankName);
        this.createJsonpojo.setBranchName(this.depositSlip.getBranchAcknowleged());
        // The manual pay-in slip number entered by the user is sent as CMSPayInSlipNo.
        this.createJsonpojo.setCMSPayInSlipNo(this.payinslipManual.getText().toString());

        String dateofdep = com.solvavel.ecollectCF.helper.IssueReceiptHelper.converDate_dateofdep(this.dateofdepEdittext.getText().toString());
        this.createJsonpojo.setDateOfDeposit(dateofdep);

        // The image name is set only when a photo file is held; otherwise the field keeps whatever
        // value the request body already had.
        if (this.payeeImageFile != null) {
            this.createJsonpojo.setDepositSlipImageName(this.payeeImageName);
        }

        this.createJsonpojo.setModeOfPayment(this.depositSlip.getModeOfPayment().toUpperCase());
        this.createJsonpojo.setLatitude(this.latitudeText);
        this.createJsonpojo.setLongitude(this.longitudeText);
    }

    /**
     * Parses a timestamp in the yyyy-MM-dd'T'HH:mm:ss.SS pattern and returns day/month/year
     * without zero padding; day 5 of month index 2 gives "5/3/" followed by the year. When parsing
     * fails, the input string is returned unchanged.
     */
    private String dateFormat(String iso_Date)
    {
        try
        {
            Calendar calender = Calendar.getInstance();
            @SuppressLint({"SimpleDateFormat"})
            SimpleDateFormat parseDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS");
            java.util.Date date = parseDate.parse(iso_Date);
            calender.setTime(date);

            return new StringBuffer().append(calender.get(Calendar.DAY_OF_MONTH)).append("/").append(calender.get(Calendar.MONTH) + 1).append("/").append(calender.get(Calendar.YEAR)).toString();
        }
        catch (Exception e) {}

        return iso_Date;
    }

    /**
     * Deletes the captured photo and every document file collected by onNewIntent. Any exception
     * ends the loop silently, and the list itself is left as it is.
     */
    private void deleteExistFile()
    {
        try
        {
            if ((this.payeeImageFile != null) && (this.payeeImageFile.exists())) {
                this.payeeImageFile.delete();
            }
            if ((this.listOfUploadedDocsFile != null) && (this.listOfUploadedDocsFile.size() >= 1)) { Iterator iterator;
                File docFile;
                for (iterator = this.listOfUploadedDocsFile.iterator(); iterator.hasNext();) { docFile = (File)iterator.next();
                    docFile.delete();
                }
            }
        } catch (Exception e) {}
    }

    /**
     * Offers the captured image to an activity that handles the com.android.camera.action.CROP
     * intent. Since onActivityResult set payeeImageFile before calling this, the uncropped photo
     * is still submitted when no crop app exists or the crop is abandoned.
     */
    private void doCrop()
    {
        ArrayList<com.solvavel.commons.pojo.CropOption> cropOptions = new ArrayList();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");
        List<android.content.pm.ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
        int size = list.size();
        if (size == 0) {
            com.solvavel.commons.helper.CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), this.FEATURENAME, "Cropping Application not found.");
            return;
        }
        intent.setData(this.mImageCaptureUri);
        // Asks for a square 200x200 crop returned as a bitmap in the result extras; the
        // CROP_FROM_CAMERA case of onActivityResult reads it from "data".
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra(CAMERA_SCALE, true);
        intent.putExtra(RETURN_DATA, true);
        // With exactly one crop app, it is launched directly through an explicit component, with
        // no chooser.
        if (size == 1) {
            Intent cropIntent = new Intent(intent);
            android.content.pm.ResolveInfo res = list.get(0);
            cropIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            startActivityForResult(cropIntent, CROP_FROM_CAMERA);
        } else {
            // several crop apps: let the user choose one
            for (android.content.pm.ResolveInfo res : list) {
                com.solvavel.commons.pojo.CropOption co = new com.solvavel.commons.pojo.CropOption();
                co.title = getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
                co.icon = getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
                co.appIntent = new Intent(intent);
                co.appIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                cropOptions.add(co);
            }
            com.solvavel.commons.adapter.CropOptionAdapter adapter = new com.solvavel.commons.adapter.CropOptionAdapter(getApplicationContext(), cropOptions);
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle("Select app to crop image.");
            builder.setAdapter(adapter, new android.content.DialogInterface.OnClickListener()
            {
                public void onClick(android.content.DialogInterface dialog, int item) {
                    // The clicked index maps into cropOptions, whose order matches the query list,
                    // so item 0 starts the first resolved app.
                    startActivityForResult(cropOptions.get(item).appIntent, CROP_FROM_CAMERA);
                }
            });
            // Cancelling the chooser clears mImageCaptureUri, but payeeImageFile still points at
            // the raw capture.
            builder.setOnCancelListener(new android.content.DialogInterface.OnCancelListener()
            {
                public void onCancel(android.content.DialogInterface dialog) {
                    if (CreateDepositChequeDetails.this.mImageCaptureUri != null) {
                        CreateDepositChequeDetails.this.mImageCaptureUri = null;
                    }
                }
            });
            android.app.AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Replaces the list contents with the single id of depositSlip, and not with ids of the
     * individual collection lines. When collectionDetailses or batchIds is null, the list is left
     * untouched.
     */
    private void getBatchIds()
    {
        if (this.collectionDetailses != null)
        {
            if (this.batchIds != null) {
                if (!this.batchIds.isEmpty()) {
                    this.batchIds.clear();
                }
                this.batchIds.add(this.depositSlip.getId());
            }
        }
        this.batchIds.toString();
    }

    /**
     * Prefers the service's current location and falls back to its last known location. If both
     * are null, it asks checkLocationSettings, whose SUCCESS branch requests updates and calls
     * this method again. The coordinate fields keep their old values until a location is found.
     */
    private void getGPSLocationObject()
    {
        Location mylocation = this.mGpsService.getLocation();
        if (mylocation != null) {
            this.latitude = mylocation.getLatitude();
            this.longitude = mylocation.getLongitude();
            this.latitudeText = String.valueOf(this.latitude);
            this.longitudeText = String.valueOf(this.longitude);
        }
        else {
            mylocation = this.mGpsService.getLastKnownLocation();
            if (mylocation != null) {
                this.latitude = mylocation.getLatitude();
                this.longitude = mylocation.getLongitude();
                this.latitudeText = String.valueOf(this.latitude);
                this.longitudeText = String.valueOf(this.longitude);
            }
            else {
                checkLocationSettings();
            }
        }
    }

    /**
     * Binds the view fields from my_deposit_slip_details. It must run after setContentView and
     * before setDataToviews and setActionToViews, which dereference these fields.
     */
    private void initializeDisplayElements()
    {
        this.back = ((Button)findViewById(R.id.backbutton));
        this.save = ((Button)findViewById(R.id.savebtn));
        this.dashboard = ((Button)findViewById(R.id.homebutton));
        this.reset = ((Button)findViewById(R.id.resetbtn));
        this.next = ((Button)findViewById(R.id.nextbtn));
        this.logOut = ((ToggleButton)findViewById(R.id.issuereceiptlogout));
        this.myBankLogo = ((android.widget.ImageView)findViewById(R.id.mybanklogo));
        com.solvavel.e2e.utils.AppUtils.loadBankLogo(this.myBankLogo, this);
        this.encollectPayinSlipEdittext = ((EditText)findViewById(R.id.encollectpayinNumber));
        this.payinslipManual = ((EditText)findViewById(R.id.payinManualNumnber));
        this.mopEdittext = ((EditText)findViewById(R.id.myslipmopNameEdittext));
        this.depAccNumber = ((EditText)findViewById(R.id.myslipDepAccnumber));
        this.depBankName = ((EditText)findViewById(R.id.myslipDepBankName));
        this.dateofdepEdittext = ((EditText)findViewById(R.id.dateofdepmyslip));
        this.totalDepAmtEdittext = ((EditText)findViewById(R.id.totaldepAmountEdit));
        this.payinlistview = ((ListView)findViewById(R.id.multiDepSlipList));
        this.uploadDocButton = ((Button)findViewById(R.id.uploadDocumentMydepslip));
        this.submitDocumentButton = ((Button)findViewById(R.id.submitDocumentmyslip));
        this.encollectSlip = ((LinearLayout)findViewById(R.id.encollectLinearId));
        this.manualSlip = ((LinearLayout)findViewById(R.id.manualLinearId));
        this.banknameText = ((TextView)findViewById(R.id.banknameidtextview));
        this.recnotextview = ((TextView)findViewById(R.id.RecNoID));
        this.amountTextview = ((TextView)findViewById(R.id.AmountID));
        this.instrTextview = ((TextView)findViewById(R.id.InstrNo));
        this.ifscTextView = ((TextView)findViewById(R.id.IFSCCodeID));
        this.micrTextview = ((TextView)findViewById(R.id.MicrCodeID));
        this.branchNameTv = ((TextView)findViewById(R.id.depBranchName));
        this.banknametv = ((TextView)findViewById(R.id.BankNameID));
        this.norecordLinear = ((LinearLayout)findViewById(R.id.noDepositSlipsLayout));

        // Only the manual pay-in slip number is offered for entry.
        this.encollectSlip.setVisibility(View.GONE);
        this.manualSlip.setVisibility(View.VISIBLE);

        this.payinslipManual.setEnabled(true);
        this.payinslipManual.setClickable(true);

        this.uploadDocButton.setText("Upload Pay-in Slip");
        this.submitDocumentButton.setText("Submit Pay-in Slip");
        this.banknameText.setText("Deposit Bank Name");

        // next, save and reset are dimmed to half opacity, and setActionToViews attaches no
        // listener to them.
        this.next.setAlpha(0.5F);
        this.save.setAlpha(0.5F);
        this.reset.setAlpha(0.5F);
    }

    @SuppressLint({"NewApi"})
    private void previewDocumentDialog(Bitmap bitmap) {
        final android.app.Dialog dialog = new android.app.Dialog(this);
        // Transparent window background, and no title bar.
        dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.documentviewpopup);

        android.widget.ImageView documentImageView = (android.widget.ImageView)dialog.findViewById(R.id.documentImageView);
        documentImageView.setBackground(new android.graphics.drawable.BitmapDrawable(getResources(), bitmap));
        documentImageView.setImageBitmap(bitmap);

        Button dialogButton = (Button)dialog.findViewById(R.id.closebutton);
        dialogButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The choice depends on the file existing on disk, not only on the field being set. A photo
     * path whose file was removed leads to a direct post with no image name.
     */
    private void processdepReceiptOnline()
    {
        // with a captured image, the image is uploaded first and the slip is posted once that finishes
        if ((this.payeeImageFile != null) && (this.payeeImageFile.exists())) {
            ArrayList<File> payeeImageFilelist = new ArrayList();
            payeeImageFilelist.add(this.payeeImageFile);

            // The slip is then posted from uploadDocumentToServer, which onTaskCompleted calls for
            // the UPLOADPAYEEDOCUMENT tag.
            ServerAPIWrapper.postPayerDocuments(this, payeeImageFilelist);
        } else {
            createDepositSlipJsonObj();
            Gson gson = new Gson();
            // Gson leaves out null fields by default, so, for example, latitude is absent from the
            // JSON when no location was read.
            String jsondata = gson.toJson(this.createJsonpojo);
            ServerAPIWrapper.postDepositSlip(this, jsondata);
        }
    }

    /**
     * Clears the date and number fields and replaces the batch and line array with empty values.
     * It runs just before the activity finishes after a successful submit; the list adapter keeps
     * its old rows.
     */
    private void resetAllFields()
    {
        try
        {
            this.dateofdepEdittext.setText("");
            this.payinslipManual.setText("");
            this.depositSlip = new CollectionBatch();
            this.collectionDetailses = new CollectionDetails[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches touch and click listeners. An exception while wiring is passed to
     * HelperUtils.concatException, and the listeners after the failing one are not attached.
     */
    private void setActionToViews()
    {
        try
        {
            // The list sits inside a scrolling parent. On press it forbids the parent from
            // intercepting touches so the list scrolls itself, and on release it allows
            // interception again. The event is passed to the list by hand and then consumed.
            this.payinlistview.setOnTouchListener(new View.OnTouchListener()
            {
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction())
                    {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    v.onTouchEvent(event);
                    return true;
                }
            });
            this.submitDocumentButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View arg0) {
                    // The date is validated before the number, and each check only rejects an
                    // empty string, so text made only of spaces passes.
                    if (CreateDepositChequeDetails.this.dateofdepEdittext.getText().toString().equalsIgnoreCase("")) {
                        com.solvavel.commons.helper.CommonHelper.showCustomAlert(CreateDepositChequeDetails.this.getApplicationContext(), CreateDepositChequeDetails.this.getLayoutInflater(), CreateDepositChequeDetails.TAG, "Please enter date of deposit.");
                    } else if (CreateDepositChequeDetails.this.payinslipManual.getText().toString().equalsIgnoreCase("")) {
                        com.solvavel.commons.helper.CommonHelper.showCustomAlert(CreateDepositChequeDetails.this.getApplicationContext(), CreateDepositChequeDetails.this.getLayoutInflater(), CreateDepositChequeDetails.TAG, "Please enter Pay-in-slip number");
                    } else {
                        try
                        {
                            // checkGPSLocation starts the location, permission and confirmation
                            // chain that ends in processdepReceiptOnline.
                            CreateDepositChequeDetails.this.checkGPSLocation();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Returning true on press consumes the gesture, so the dim on press and the reset with
            // back navigation on release happen here instead of in a click listener.
            this.back.setOnTouchListener(new View.OnTouchListener()
            {
                @android.annotation.SuppressLint({"ClickableViewAccessibility"})
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    switch (arg1.getAction())
                    {
                    case MotionEvent.ACTION_DOWN:
                        CreateDepositChequeDetails.this.back.setAlpha(0.6F);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // This repeats the field reset of resetAllFields before leaving the
                        // screen.
                        try { CreateDepositChequeDetails.this.dateofdepEdittext.setText("");
                            CreateDepositChequeDetails.this.payinslipManual.setText("");
                            CreateDepositChequeDetails.this.depositSlip = new CollectionBatch();
                            CreateDepositChequeDetails.this.collectionDetailses = new CollectionDetails[0];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CreateDepositChequeDetails.this.back.setAlpha(1.0F);
                        CreateDepositChequeDetails.this.onBackPressed();
                        return true;
                    }
                    return false;
                }
            });
            this.logOut.setOnClickListener(new View.OnClickListener()
            {
                // The login screen opens only when deleteToken reports success, and this activity
                // is not finished in that case.
                public void onClick(View v) {
                    CommonDAO commondao = CommonDAO.getInstance(CreateDepositChequeDetails.this.getApplicationContext());
                    if (commondao.deleteToken(com.solvavel.e2e.activity.HomeFragment.agentObj)) {
                        CreateDepositChequeDetails.this.logOut.setBackgroundResource(R.drawable.logout_active);
                        Intent intent = new Intent(CreateDepositChequeDetails.this, com.solvavel.commons.activity.LoginFragment.class);
                        CreateDepositChequeDetails.this.startActivity(intent);
                    }
                }
            });
            this.myBankLogo.setOnTouchListener(new View.OnTouchListener()
            {
                @android.annotation.SuppressLint({"ClickableViewAccessibility"})
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    switch (arg1.getAction())
                    {
                    case MotionEvent.ACTION_DOWN:
                        CreateDepositChequeDetails.this.myBankLogo.setAlpha(0.6F);
                        return true;
                    case MotionEvent.ACTION_UP:
                        CreateDepositChequeDetails.this.myBankLogo.setAlpha(1.0F);

                        // MYBANK_URL opens in a browser only when a connection is available;
                        // otherwise an alert is shown.
                        if (com.solvavel.commons.helper.CommonHelper.isOnline(CreateDepositChequeDetails.this.getApplicationContext())) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(com.solvavel.ecollectCF.constants.EcollectConstants.MYBANK_URL));
                            CreateDepositChequeDetails.this.startActivity(browserIntent);
                        } else {
                            com.solvavel.commons.helper.CommonHelper.showCustomAlert(CreateDepositChequeDetails.this.getApplicationContext(), CreateDepositChequeDetails.this.getLayoutInflater(), CreateDepositChequeDetails.TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                    }
                    return false;
                }
            });
            this.dateofdepEdittext.setOnTouchListener(new View.OnTouchListener()
            {
                // Consuming the press keeps the field from taking focus, so releasing it opens the
                // date picker instead of the keyboard.
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction())
                    {
                    case MotionEvent.ACTION_DOWN:
                        CreateDepositChequeDetails.this.dateofdepEdittext.setAlpha(0.6F);
                        return true;
                    case MotionEvent.ACTION_UP:
                        CreateDepositChequeDetails.this.dateofdepEdittext.setAlpha(1.0F);
                        CreateDepositChequeDetails.this.fromDatePickerTapped(v);
                        return true;
                    }
                    return false;
                }
            });
            this.uploadDocButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View view) {
                    try {
                        // When a camera is present, captureImageFromCamera runs, and its result
                        // returns through onActivityResult. Any exception in this path is
                        // swallowed.
                        if (com.solvavel.commons.helper.CommonHelper.isDeviceSupportCamera(CreateDepositChequeDetails.this.getApplicationContext())) {
                            try {
                                if (com.solvavel.commons.helper.CommonHelper.isDeviceSupportCamera(CreateDepositChequeDetails.this.getApplicationContext())) {
                                    CreateDepositChequeDetails.this.captureImageFromCamera();
                                } else {
                                    com.solvavel.commons.helper.CommonHelper.showCustomAlert(CreateDepositChequeDetails.this.getApplicationContext(), CreateDepositChequeDetails.this.getLayoutInflater(), CreateDepositChequeDetails.this.FEATURENAME, "Device doesn't support camera");
                                }
                            }
                            catch (Exception e) {}
                        } else {
                            com.solvavel.commons.helper.CommonHelper.showCustomAlert(CreateDepositChequeDetails.this.getApplicationContext(), CreateDepositChequeDetails.this.getLayoutInflater(), CreateDepositChequeDetails.this.FEATURENAME, "Device Doesn't Support Camera");
                        }
                    } catch (Exception e) {}
                }
            });
            // Opening the dashboard starts Home, moves the task to the back and finishes this
            // activity, so returning does not show this screen again.
            this.dashboard.setOnTouchListener(new View.OnTouchListener()
            {
                @android.annotation.SuppressLint({"ClickableViewAccessibility"})
                public boolean onTouch(View arg0, MotionEvent arg1) {
                    switch (arg1.getAction())
                    {
                    case MotionEvent.ACTION_DOWN:
                        CreateDepositChequeDetails.this.dashboard.setAlpha(0.6F);
                        return true;
                    case MotionEvent.ACTION_UP:
                        CreateDepositChequeDetails.this.dashboard.setAlpha(1.0F);
                        Intent intent = new Intent(CreateDepositChequeDetails.this, com.solvavel.e2e.activity.converts.Home.class);
                        CreateDepositChequeDetails.this.startActivity(intent);
                        CreateDepositChequeDetails.this.moveTaskToBack(false);
                        CreateDepositChequeDetails.this.finish();
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            HelperUtils.concatException("problem at setting actions", e);
        }
    }

    /**
     * Fills the read-only fields from the extras and the batch. If the mode of payment or the bank
     * name is null, toUpperCase throws, and both fields are set to a single space.
     */
    private void setDataToviews()
    {
        this.depAccNumber.setText(this.depositAccNum);

        this.totalDepAmtEdittext.setText(this.depositSlip.getAmount());
        try {
            this.mopEdittext.setText(this.depositSlip.getModeOfPayment().toUpperCase());
            this.depBankName.setText(this.depositBankName.toUpperCase());
        } catch (Exception e) {
            this.mopEdittext.setText(" ");
            this.depBankName.setText(" ");
        }
    }

    /**
     * BIND_AUTO_CREATE starts the service when needed. onCreate and onResume both call this, and
     * onStop unbinds mConnection.
     */
    private void startGPSService() {
        // Binding starts the service if it is not running.
        Intent intent = new Intent(this.activity, GPSService2.class);
        try {
            this.activity.bindService(intent, this.mConnection, BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the reply to the photo upload. Status 0 shows a connection alert, 200 or 201 takes
     * payeeImageName from the name of the first array element, and any other code shows an error.
     * For example, a reply of [{"name":"x.jpg"}] sets payeeImageName to x.jpg.
     */
    private void uploadDocumentToServer(String data, int statusCode) {
        if (statusCode == 0) {
            com.solvavel.commons.helper.CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), this.FEATURENAME, "Couldn't establish internet connection.");
        }
        else if ((statusCode == 200) || (statusCode == 201))
        {
            try {
                this.uploadedDocsResposeList = new ArrayList();
                // A reply that is not a JSON array, or has no name, is swallowed, and
                // payeeImageName keeps its earlier value.
                JSONObject obj = new JSONArray(data).getJSONObject(0);
                this.payeeImageName = obj.getString("name");
            }
            catch (Exception e) {}
        } else {
            com.solvavel.commons.helper.CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), this.FEATURENAME, HelperUtils.concatStringIntString(" ", statusCode, " Unknown Error. Contact Administrator. "));
        }

        // the slip is posted whether or not the image upload succeeded
        createDepositSlipJsonObj();
        Gson gson = new Gson();
        String jsondata = gson.toJson(this.createJsonpojo);
        ServerAPIWrapper.postDepositSlip(this, jsondata);
    }

    /**
     * Handles replies tagged UPLOADPAYEEIMAGE. On 200 or 201, each array element's name is read in
     * turn, so with three elements both path and PayerImageFromServer end with the third name.
     */
    private void uploadImageToServer(String data, int statusCode) { String path = "";
        if (statusCode == 0) {
            com.solvavel.commons.helper.CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
        }
        else if ((statusCode == 200) || (statusCode == 201)) {
            try {
                JSONArray jsarray = new JSONArray(data);

                for (int i = 0; i < jsarray.length(); i++) {
                    JSONObject obj = jsarray.getJSONObject(i);
                    path = obj.getString("name");
                    this.PayerImageFromServer = path;
                }
            }
            catch (Exception e) {}

            try
            {
                MyDepositSlip myDepositSlip = new MyDepositSlip();
                myDepositSlip.setCmsPayInSlipNo("");

                MyDepositSlipPayInSlip myDepositSlipPayInSlip = new MyDepositSlipPayInSlip();
                myDepositSlipPayInSlip.setAccountHolderName("");
                myDepositSlipPayInSlip.setAmount(0.0D);
                myDepositSlipPayInSlip.setBankAccountNo("");
                myDepositSlipPayInSlip.setBankName("");
                myDepositSlipPayInSlip.setBranchName("");
                myDepositSlipPayInSlip.setCmsPayInSlipNol("");
                myDepositSlipPayInSlip.setDateOfDeposit("");
                myDepositSlipPayInSlip.setId("1");
                myDepositSlipPayInSlip.setModeOfPayment("");
                myDepositSlipPayInSlip.setPayerImage(path);
                myDepositSlipPayInSlip.setStatus("");

                myDepositSlip.setPayInSlip(myDepositSlipPayInSlip);
                new Gson().toJson(myDepositSlip);
            }
            catch (Exception e) {}
        } else {
            com.solvavel.commons.helper.CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
        }
    }

    /**
     * payinSlipNo is the raw body of the successful slip post, shown as the system-generated slip
     * number. Pressing OK deletes the local files, clears the form, opens Home and finishes this
     * activity.
     */
    public void createConfirmDialog(String payinSlipNo)
    {
        AlertDialog.Builder dialogBuilder = com.solvavel.ecollectCF.helper.IssueReceiptHelper.defaultDialog_createDeposit(this, "Pay-in Slip successfully submitted.Your system generated ENCollect Pay-in slip no: " + payinSlipNo + " Please keep it for future reference.");

        dialogBuilder.setPositiveButton("Ok", new android.content.DialogInterface.OnClickListener()
        {
            public void onClick(android.content.DialogInterface dialogInterface, int arg1)
            {
                CreateDepositChequeDetails.this.deleteExistFile();
                CreateDepositChequeDetails.this.resetAllFields();
                Intent intent = new Intent(CreateDepositChequeDetails.this, com.solvavel.e2e.activity.converts.Home.class);
                // Home is not kept on the back stack once the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                CreateDepositChequeDetails.this.startActivity(intent);
                CreateDepositChequeDetails.this.finish();
            }
        });
        AlertDialog devdialog = dialogBuilder.create();

        HelperUtils.showColoredDialog(Color.TRANSPARENT, devdialog.getWindow(), devdialog, Window.FEATURE_NO_TITLE);
    }

    /**
     * The final confirmation before any network call. Only Yes proceeds to
     * processdepReceiptOnline, and No just dismisses.
     */
    public void createConfirmDialogcallApi() {
        AlertDialog.Builder dialogBuilder = com.solvavel.ecollectCF.helper.IssueReceiptHelper.defaultDialog(this, "Are you sure you want to submit this Pay-in slip? your current location of depositing Pay-in slip will be captured.Ensure you are submitting Pay-in slip from the current location only.Press \"No\"  to cancel and go back to previous screen.");

        dialogBuilder.setPositiveButton("Yes", new android.content.DialogInterface.OnClickListener()
        {
            public void onClick(android.content.DialogInterface dialog, int arg1)
            {
                CreateDepositChequeDetails.this.processdepReceiptOnline();
            }
        });
        dialogBuilder.setNegativeButton("No", new android.content.DialogInterface.OnClickListener()
        {
            public void onClick(android.content.DialogInterface arg0, int arg1)
            {
                arg0.dismiss();
            }
        });
        AlertDialog devdialog = dialogBuilder.create();
        devdialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        devdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getButton returns the buttons only after show(), so the styling has to follow it. The
        // negative "No" button is styled white on red, the positive "Yes" button white on green.
        devdialog.show();
        Button nbutton = devdialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE);

        nbutton.setTextColor(Color.WHITE);
        nbutton.setBackgroundColor(Color.RED);

        Button pbutton = devdialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        pbutton.setTextColor(Color.WHITE);
        pbutton.setBackgroundColor(Color.parseColor("#008000"));
    }

    /**
     * Opens a date picker that starts on today. calendar.set keeps the current time of day, so the
     * maximum date is the present moment and later days cannot be chosen.
     */
    public void fromDatePickerTapped(View view) {
        this.calendar = Calendar.getInstance();
        this.year = this.calendar.get(Calendar.YEAR);
        this.month = this.calendar.get(Calendar.MONTH);
        this.fromDay = this.calendar.get(Calendar.DAY_OF_MONTH);
        this.calendar.set(this.year, this.month, this.fromDay);
        android.app.DatePickerDialog datePickerDialog = new android.app.DatePickerDialog(this, new android.app.DatePickerDialog.OnDateSetListener()
        {
            public void onDateSet(android.widget.DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                // DatePicker months are 0-based, hence the increment. Values under 10 are
                // zero-padded, so day 5 becomes 05 and month index 2 becomes 03.
                selectedMonth++;
                // shown as dd-MM-yyyy
                HelperUtils.setTextFromBuilder(new StringBuilder().append(selectedDay < 10 ? HelperUtils.concatStringInt("0", selectedDay) : Integer.valueOf(selectedDay)).append("-"), selectedMonth < 10 ? HelperUtils.concatStringInt("0", selectedMonth) : Integer.valueOf(selectedMonth), "-", selectedYear, CreateDepositChequeDetails.this.dateofdepEdittext);
            }
        }, this.year, this.month, this.fromDay);
        // no deposit date in the future
        datePickerDialog.getDatePicker().setMaxDate(this.calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Cancelled or failed results are dropped, so a cancelled capture keeps any earlier image
        // file. Only request codes PICK_FROM_CAMERA and CROP_FROM_CAMERA are handled.
        if (resultCode != RESULT_OK) { return;
        }
        switch (requestCode)
        {
        // The capture result carries no image here; the photo is read from the file path stored
        // before the camera was launched.
        case PICK_FROM_CAMERA:
            if (this.mImageCaptureUri != null) {
                // payeeImageFile is set before cropping, so a failed or missing crop still leaves
                // the raw photo to upload.
                this.payeeImageFile = new File(this.mImageCaptureUri.getPath());

                doCrop();
            }
            break;
        case CROP_FROM_CAMERA:
            // The cropped bitmap comes back in the data extra, as requested through return-data in
            // doCrop.
            Bundle extras = data.getExtras();
            if (extras != null) {
                Bitmap photo = (Bitmap)extras.getParcelable("data");

                // The cropped bitmap is handed to saveCroppedBitmap with the capture path, and
                // payeeImageFile keeps naming that same path.
                this.payeeImageFile = new File(this.mImageCaptureUri.getPath());
                com.solvavel.commons.helper.CommonHelper.saveCroppedBitmap(this.mImageCaptureUri.getPath(), photo);
            }
            break;
        }
    }

    @android.annotation.SuppressLint({"HandlerLeak"})
    public void onCreate(android.os.Bundle savedInstanceState)
    {
        setTheme(com.solvavel.e2e.utils.AppUtils.getTheme(this));

        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_deposit_slip_details);
        EcollectHelper.currentActivityName = this;
        android.os.StrictMode.VmPolicy.Builder builder = new android.os.StrictMode.VmPolicy.Builder();
        android.os.StrictMode.setVmPolicy(builder.build());
        initializeDisplayElements();
        this.createJsonpojo = new CreateDepositSubmitPojo();
        this.batchIds = new ArrayList();
        // Without extras, depositSlip stays an empty CollectionBatch, and the account, bank and
        // holder values stay empty strings.
        final Bundle data = getIntent().getExtras();
        try
        {
            this.activity = this;
            this.permissionStatus = getSharedPreferences("permissionStatus", MODE_PRIVATE);
            this.depositSlip = new CollectionBatch();
            if (data != null)
            {
                this.depositSlip = ((CollectionBatch)data.getSerializable("ChequeDetails"));
                this.collectionDetailses = ((CollectionDetails[])data.getSerializable("ChequeDetailsCollection"));

                mopStr = data.getString("mop");
                this.depositAccNum = data.getString("accNumber");
                this.depositBankName = data.getString("bankName");
                this.depHolderName = data.getString("holderName");
            }

            // cash deposits have no bank or instrument details
            if (mopStr.equalsIgnoreCase("cash")) {
                this.banknametv.setVisibility(View.GONE);
                this.instrTextview.setVisibility(View.GONE);
                this.micrTextview.setVisibility(View.GONE);
                this.ifscTextView.setVisibility(View.GONE);
            }

            // A missing or empty line array shows the no-records layout instead of the list.
            if ((this.collectionDetailses != null) && (this.collectionDetailses.length > 0)) {
                CreateDepsoitDetailsChequeAdapter detailsAdapter = new CreateDepsoitDetailsChequeAdapter(this, this.collectionDetailses);

                this.payinlistview.setAdapter(detailsAdapter);
            } else {
                this.norecordLinear.setVisibility(View.VISIBLE);
                this.payinlistview.setVisibility(View.GONE);
            }
            // getSerializable returns null when the ChequeDetails extra is absent, which skips
            // filling the views.
            if (this.depositSlip != null) {
                setDataToviews();
            }
        } catch (Exception e) {
            HelperUtils.concatException("error while getting data from bundle", e);
        }

        // Listeners and the GPS binding are set up after the try block, so they are in place even
        // when reading the extras failed.
        setActionToViews();
        startGPSService();
    }

    public void onFileRequestCompleted(String requestId, Bitmap bitmapResult, int i)
    {
    }

    /**
     * Opens a downloaded local file with ACTION_VIEW as a PDF. When no app can show it, the
     * failure turns into a short message.
     */
    public void onFileRequestCompleted(String requestId, File localFile, int i) { if (localFile != null) {
            android.net.Uri uri = Uri.fromFile(localFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            try {
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(getLayoutInflater().getContext(), "No pdf viewer", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void onUserInteraction() {}

    /**
     * Collects a document path delivered in a new intent. A missing extras bundle or filePath key
     * throws and is swallowed, and a blank path is ignored.
     */
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            File localFile = null;
            String filePath = (String)intent.getExtras().get("filePath");

            if (!filePath.trim().isEmpty()) {
                localFile = new File(filePath);
                if (!this.listOfUploadedDocsFile.contains(localFile)) {
                    this.listOfUploadedDocsFile.add(localFile);
                    Toast.makeText(getApplicationContext(), "Document Saved", Toast.LENGTH_LONG).show();
                }
            }
        }
        catch (Exception e) {}
    }

    /**
     * Starts the shared pause counter in EcollectHelper; onResume starts COUNTER_CLASS.
     */
    public void onPause()
    {
        super.onPause();
        EcollectHelper.ONPAUSE_COUNTER.start();
    }

    /**
     * allgranted is true only if every result is granted. For example, a denial at index 2 stops
     * the loop with false. An empty result array, as on a cancelled request, also leaves it false.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
        case PERMISSION_CALLBACK_CONSTANT:
            boolean allgranted = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                }
                else {
                    allgranted = false;
                    break;
                }
            }

            if (allgranted) {
                // Once everything is granted, the flow goes on to the confirmation dialog, as
                // checkPermission does when permissions are already held.
                createConfirmDialogcallApi();
            }
            else if ((ActivityCompat.shouldShowRequestPermissionRationale(this.activity, this.permissionsRequired[0])) || (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, this.permissionsRequired[1])) || (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, this.permissionsRequired[2])) || (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, this.permissionsRequired[3])) || (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, this.permissionsRequired[4])) || (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, this.permissionsRequired[5])))
            {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this.activity);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Location permissions.");
                builder.setPositiveButton("Grant", new android.content.DialogInterface.OnClickListener()
                {
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(CreateDepositChequeDetails.this.activity, CreateDepositChequeDetails.this.permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                    }
                });
                builder.setNegativeButton("Cancel", new android.content.DialogInterface.OnClickListener()
                {
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                Toast.makeText(getBaseContext(), "Unable to get all Permission", Toast.LENGTH_LONG).show();
            }

            break;
        }
    }

    public void onResume()
    {
        super.onResume();
        EcollectHelper.COUNTER_CLASS.start();
        // Re-binding here restores the service connection that onStop released.
        startGPSService();
    }

    public void onStop()
    {
        super.onStop();
        // onStop unbinds the same connection that startGPSService bound.
        this.activity.unbindService(this.mConnection);
    }

    /**
     * On connect, the binder is cast to GPSService2.GPSLocalBinder and the service is kept in
     * mGpsService. Location settings are checked at once, so a resolution dialog can appear as
     * soon as the screen opens.
     */
    private ServiceConnection mConnection = new ServiceConnection()
    {
        public void onServiceConnected(ComponentName className, IBinder binder) {
            GPSService2.GPSLocalBinder b = (GPSService2.GPSLocalBinder)binder;
            CreateDepositChequeDetails.this.mGpsService = b.getService();
            CreateDepositChequeDetails.this.checkLocationSettings();
        }

        // A disconnect leaves mGpsService pointing at the previous service object.
        public void onServiceDisconnected(ComponentName className)
        {}
    };

    /**
     * The slip-post tag is matched with contains, and the upload tags with equals. For the slip
     * post, only 200 counts as success, and its body becomes the displayed slip number.
     */
    public void onTaskCompleted(String tag, String result, int statusCode)
    {
        if (tag.contains(com.solvavel.ecollectCF.constants.EcollectConstants.CREATE_DEPOSIT_POST)) {
            if (statusCode == 200) {
                try {
                    createConfirmDialog(result);
                } catch (Exception e) {
                    HelperUtils.concatException("Error in onTaskComplet", e);
                }
            }
            else if ((statusCode == 500) || (statusCode == 503) || (statusCode == 502))
            {
                com.solvavel.commons.helper.CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntStringString("Error Code:", statusCode, "", " Unknown Error. Contact Administrator. "));
            } else {
                if (statusCode == 401) {
                    com.solvavel.commons.helper.CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntStringString("Error Code:", statusCode, "", "Access Denied. Un-Authorized user."));
                }
                else if (statusCode == 0) {
                    com.solvavel.commons.helper.CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
                }
                else if (statusCode == 400)
                {
                    // A 400 reply shows the duplicate-number alert only when the body contains
                    // Already Used.; any other 400 body shows no alert.
                    if (result.contains("Already Used."))
                    {
                        com.solvavel.commons.helper.CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, " Pay-In Slip No.(Manual) already used");
                    }
                }
                else
                {
                    com.solvavel.commons.helper.CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, HelperUtils.concatStringIntStringString("Error Code: ", statusCode, "", " Unknown Error. Contact Administrator. "));
                }
            }
        } else if (tag.equals(com.solvavel.ecollectCF.constants.EcollectConstants.UPLOADPAYEEDOCUMENT)) {
            uploadDocumentToServer(result, statusCode);
        } else if (tag.equals(com.solvavel.ecollectCF.constants.EcollectConstants.UPLOADPAYEEIMAGE)) {
            uploadImageToServer(result, statusCode);
        }
    }
}
