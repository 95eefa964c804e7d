/*
 * Runs the agent self-registration screen. The user enters an agency code, fills in personal
 * details, picks a role and an ID proof, captures and crops a photo, attaches a proof document and
 * submits. Server replies are handled in onTaskCompleted, which picks a handler by the caller URI.
 * On start the roles are fetched, and their handler then requests the verification document list
 * that fills the ID proof spinners. Submission is a chain in which each handler starts the next
 * call: create the login, fetch its token, upload the profile image, upload the ID proof, then
 * post the registration JSON built from the form and from the names the uploads returned. The
 * token, the photo and document names, the maps from spinner labels to server ids and the
 * isProfilePicUploaded flag are fields shared along this chain, so the steps must run in that
 * order.
 */
package com.solvavel.commons.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solvavel.commons.adapter.CropOptionAdapter;
import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.commons.helper.RegistrationFormValidation;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.AgencyDetails;
import com.solvavel.commons.pojo.CropOption;
import com.solvavel.commons.pojo.DocumentDetails;
import com.solvavel.commons.pojo.IdProofDocuments;
import com.solvavel.commons.pojo.ProfileIdentifications;
import com.solvavel.commons.pojo.RegistrationPojo;
import com.solvavel.commons.pojo.Role;
import com.solvavel.commons.pojo.ViewIdentificationDocTypes;
import com.solvavel.commons.pojo.profileIdentificationDocs;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own OnTaskCompleted callback. Every ServerAPIWrapper call here passes this activity,
 * and onTaskCompleted routes each reply to a handler by its caller URI.
 */
public class RegistrationActivity extends Activity implements OnTaskCompleted {

  
    private static final String CAMERA_TAG = "CameraTag";    
    // Variable declarations
    private EditText agencyCode, agencyName, agencyType,firstName, lastName, dateOfBirth, mobileNumber;
    private EditText emailId, mobileNumberTwo, password, confirmPassword;
    private ImageView capture_pic,back;
    private ImageView myBankLogo;
    private Spinner city, idProofSpinner, documentTypeSpinner,roleSpinner;
    /**
     * Holds the code last sent for validation. onTaskCompleted matches the validation reply by
     * appending this value to the base URL, so it has to stay unchanged between request and reply.
     */
    private String agencyCodeValue;
    /**
     * Id of the first agency in a successful validation reply. It is sent as the agency id of the
     * registration.
     */
    private String agencyId;
    private String phone,roleId,mobileNo;                                                                                                  
    private String email;
    
    
    private TextView agencyCodeTV,agencyNameTV,cityTV,firstNameTV,lastNameTV,
    dobTV,mobileNumber1TV,emailTV,passwordTV,confirmPasswordTV,documentTypeTV;
    private TextView agentImageTV,idProofAndDocsTV,roleTV;
    /**
     * Starts true and only the date picker changes it, so a form whose date was never picked
     * passes this check. The register button refuses to submit while it is false.
     */
    private boolean checkAge = true;
  
    /**
     * The captured, and possibly cropped, photo file. It is set in onActivityResult and cleared by
     * reset. uploadProfilePic sends nothing while it is null, which ends the submit chain.
     */
    private File userImage;
   
    /**
     * ID proof files to upload. onNewIntent replaces the whole list with the single file just
     * saved, and reset clears it.
     */
    private List<File> listOfUploadedDocs = new ArrayList<File>();
    /**
     * Today's date, read each time the picker opens and used as its starting selection.
     */
    private int mDay, mMonth, mYear;
  
    private Button uploadIdProofsButton;
    private Button register;
    private CustomTextView toolbarText;
    
    private static final boolean CAMERA_IS_SCALEABLE = true;
    private static final String CAMERA_SCALE = "scale";
    private static final int PICK_FROM_CAMERA = 1;
    private static final int CROP_FROM_CAMERA = 2;   
    /**
     * Built once when the class loads, so every capture in the same process writes to the same
     * file name in external storage.
     */
    private static final String IMAGE_NAME = "eCollect_user_"+ String.valueOf(System.currentTimeMillis()) + ".jpg";

    private Boolean isProfilePickCapture=false,isIdProofCapture=isProfilePickCapture;
    private static final String RETURN_DATA = "return-data";
    /**
     * File URI the camera writes to. onActivityResult and doCrop read the photo through it, and
     * onSaveInstanceState keeps it if the activity is recreated while the camera is open.
     */
    private Uri mImageCaptureUri;
    /**
     * photoGraphString holds the file name from the profile image upload reply, which is sent as
     * the photograph field of the registration.
     */
    private String photoGraphString,path_profileimage,path_idProofDocs,size_profileimage,size_idProofDocs, name_profileimage,name_idProofDocs;
    private int profileIdentificationTypeId,profileIdentificationDocTypeId;
	private String profileIdentificationType;

	private Button  save,dashboard,reset,next;
	private String roleValue="select role",cityValue;

	/**
	 * Maps an ID proof label to the labels of its document types. Picking a proof refills the
	 * document type spinner from this map.
	 */
	private Map<String,List<String> > idProofDocMap=new HashMap<String,List<String>>();
	/**
	 * Maps an ID proof label to its numeric id. An id that is not a number is stored as 0.
	 */
	private Map<String,Integer> idProofKeyValMap=new HashMap<String,Integer>();
	/**
	 * Maps a document type label to its numeric id in one flat map across all proofs. A label that
	 * appears under two proofs keeps the id read last.
	 */
	private Map<String,Integer> idProofDocumentKeyValMap = new HashMap<String, Integer>();

	/**
	 * Maps a role name to its id, filled from the roles reply. A repeated name keeps the last id,
	 * while the spinner still lists it twice.
	 */
	private Map<String,String> RoleMap=new HashMap<String,String>();
	private List<String> idProofDocList=new ArrayList<String>();
	/**
	 * Set by a successful profile image reply and cleared by the next reply. This lets
	 * onTaskCompleted treat the reply that follows on the profile image URI as the ID proof
	 * result.
	 */
	public boolean isProfilePicUploaded=false;public boolean isIdProofUploded=false;
	//to sent idproofdocs to server
	
	private ArrayList<DocumentDetails> documentDetailsList=new ArrayList<DocumentDetails>();
	// Constant used to Id the element on which action is happened and to display proper error message. 
	private static final String TAG="REGISTRATION ACTIVITY";
	private static final String TAG_TOKEN_DETAILS="TOKEN RESPONSE";
	private static final String TAG_CREATE_USER="CREATE USER RESPONSE";
	private static final String TAG_IMAGE="UPLOAD IMAGE RESPONSE";
	private static final String TAG_DOCS="DOCS RESPONSE";
	
	private static final String TAG_GET_ID_PROOFS="GET ID PROOFS";
	private static final String TAG_VERIFY_AGENCY_CODE="VALIDATE AGENCY CODE";
	private static final String TAG_FINAL_REG_RESULT="REGISTRATION RESPONSE"; 
	
	private static final String TAG_FEATURE = "Registration";

	private static final String TAG_GET_ROLES="GET ROLES";
	/**
	 * Token type and access token of the newly created account. Joined with a space, they form the
	 * authorization value for both uploads and for the registration post. The token is also handed
	 * to OTPConfirmationActivity.
	 */
	private String token_type,token; 
    @Override
	 public void onUserInteraction(){
          
		  // onUserInteraction runs for every touch, key or trackball event, so any input cancels
		  // COUNTER_CLASS. onResume and onPause cancel it as well.
		  EcollectHelper.COUNTER_CLASS.cancel();
    
	 }
    @Override
	 public void onResume(){
	     super. onResume();
          
		  EcollectHelper.COUNTER_CLASS.cancel();
    
	 }
	 @Override
	 public void onPause(){
	     super. onPause();
	      
		  EcollectHelper.COUNTER_CLASS.cancel();
    
	 }

	 @Override
	 public void onStop(){
	     super. onStop();
	 }
  
  
	 @Override
	 public void onBackPressed(){
		  
	     // Default back handling is followed by finish and an explicit start of Login, so back
	     // from this screen lands on the login screen.
	     super. onBackPressed();
			   
		 finish();
				
		 Intent i = new Intent(this, Login.class);
				
	     startActivity(i);
  
	 }
	
    @Override
	 public void onCreate(Bundle savedInstanceState) {
	     // The theme is set before super.onCreate and setContentView so that the layout inflates
	     // with it.
	     setTheme(AppUtils.getTheme(this));
      
		 super.onCreate(savedInstanceState);
      
         setContentView(R.layout.registration_main);
      
		 Toast.makeText(this, "Enter agency code and press next",Toast.LENGTH_LONG).show();
    
         // Views must be looked up before setActionToView attaches listeners to them, or the
         // listener calls would hit null fields.
         initializeDisplayElements();        
      
		 setActionToView();
		 
		 // Starts the startup fetch chain. The roles reply handler goes on to request the
		 // verification document list.
		 ServerAPIWrapper.getRoles(RegistrationActivity.this);
    	 
    	 // Save, dashboard and next are only dimmed here. They are not disabled and get no
    	 // listeners in this class.
    	 save.setAlpha(0.5f);
    	 dashboard.setAlpha(0.5f);
    	 next.setAlpha(0.5f);
	
	
	 }
  
	 private void setActionToView() {
 
	     // ACTION_DOWN only dims the logo. Returning true on down is what makes Android deliver
	     // the matching ACTION_UP, where the action runs. Any other event returns false and passes
	     // on.
	     myBankLogo.setOnTouchListener(new View.OnTouchListener() {
     
		  @Override
		  public boolean onTouch(View view, MotionEvent event) {
             switch(event.getAction())
		      {
		       case MotionEvent.ACTION_DOWN:
			    myBankLogo.setAlpha(.6f);			    
				return true;
	
				case MotionEvent.ACTION_UP:
				myBankLogo.setAlpha(1f);
				// Opens the bank site in a browser only when the device is online. Offline, an
				// alert is shown instead.
				if(CommonHelper.isOnline(getApplicationContext()))
				{
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bank-site.example/"));

				    startActivity(browserIntent);
				}
				else
				{
				    CommonHelper. showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Need internet connection to complete this action.");
				}
							   		            	 
				return true;
	   		      }

		      return false;
 		    }        		    		
		 });
	
	     // Same press feedback as the logo, with the reset running on ACTION_UP. Events other than
	     // down and up return false so they are not consumed.
	     reset.setOnTouchListener(new View.OnTouchListener() {
 	    	 
 	    	 @Override
		     public boolean onTouch(View view, MotionEvent event) {
 	    		 
 	    		 switch(event.getAction()){
			
			      case MotionEvent.ACTION_DOWN:
				       reset.setAlpha(.6f);
				   break;
				   	
				  case MotionEvent.ACTION_UP:
				        reset.setAlpha(1f);
				        resetAllDisplayElements();
				   break;
				    		               
				  default:
				    return false;
					
			    }
 	    		
 	    		return true;
 	    		
 	    	 }
 	     });

	     dateOfBirth.setOnClickListener(new View.OnClickListener() {
		
		  @Override
		  public void onClick(View view) {
			  // get the current date
	     	  final Calendar c = Calendar.getInstance();

	          // Each opening of the picker starts from today's date, not from the date picked
	          // before.
	          mYear = c.get(Calendar.YEAR);
	          mMonth = c.get(Calendar.MONTH);
	 	      mDay = c.get(Calendar.DAY_OF_MONTH);

	 	      // date picker dialog
	 	      DatePickerDialog datePickerDialog = new DatePickerDialog(RegistrationActivity.this,DatePickerDialog.THEME_HOLO_LIGHT,
			        new DatePickerDialog.OnDateSetListener() {
				  @Override
				  public void onDateSet(DatePicker view, int year,
						  int monthOfYear, int dayOfMonth) {
					  // The callback's month is zero-based, hence the +1. Day 5 of monthOfYear 2
					  // shows as 5-3- followed by the year, with no zero padding.
					  // DateHelper.dateFormater converts this text when the JSON is built.
					  dateOfBirth.setText(dayOfMonth + "-"+ (monthOfYear + 1) + "-" + year);						
					  GregorianCalendar mBirthDay = new GregorianCalendar(year, monthOfYear, dayOfMonth);
		              GregorianCalendar mAgeOfEligibility = new GregorianCalendar();
		              // The cutoff is today moved back 18 years, and a birth date after it means
		              // the person is under 18. Someone born 17 years ago falls after the cutoff,
		              // so checkAge becomes false and an alert is shown. Any other date sets it
		              // back to true.
		              mAgeOfEligibility.add(Calendar.YEAR, -18 );						
					  if(mAgeOfEligibility.before(mBirthDay))	  
					  {
						 checkAge=false;
						 CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Age should be greater then 18 years");
					  }
					  else{
			              checkAge = true;
				      }
	              }
	             }, mYear, mMonth, mDay);
                // latest selectable birth date is 18 years before today
                Calendar maxDateCal = Calendar.getInstance();
                int maxDateYear = maxDateCal.get(Calendar.YEAR);
                // Caps the picker at the same 18-years-back point as the cutoff, so later birth
                // dates cannot be chosen from the dialog.
                maxDateYear = maxDateYear - 18;
                maxDateCal.set(Calendar.YEAR, maxDateYear);
                
                datePickerDialog.getDatePicker().setMaxDate(maxDateCal.getTimeInMillis());
                datePickerDialog.show();
            }
         });

         idProofSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Rebuilds the document type choices for the chosen proof from idProofDocMap. A
                // null selection leaves the previous document types in place.
                String idProof = (String) idProofSpinner.getSelectedItem();
                if (idProof != null) {
                    List<String> idProofDocs = idProofDocMap.get(idProof);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(RegistrationActivity.this,
                            android.R.layout.simple_spinner_item, idProofDocs);
                    documentTypeSpinner.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter,R.layout.emptylayout,RegistrationActivity.this));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


         back.setOnTouchListener(new View.OnTouchListener() {
             
			 @Override
			 public boolean onTouch(View view, MotionEvent event) {
	             // Leaves for Login on ACTION_UP. This mirrors onBackPressed without calling it,
	             // and down returns true so that up is delivered.
	             switch(event.getAction())
			      {
			       case MotionEvent.ACTION_DOWN:
				    back.setAlpha(.6f);
				
				    return true;
		
				   case MotionEvent.ACTION_UP:
				   back.setAlpha(1f);
						  finish();
						  Intent intentlogin = new Intent(RegistrationActivity.this,Login.class);                
						  startActivity(intentlogin);
										  
				 return true;
		      }

			 return false;
		    
			 }                       
										
		 });
		
		 uploadIdProofsButton.setOnClickListener(new View.OnClickListener() {
					
		 @Override
		 public void onClick(View v) {
							
		    // The upload screen opens only when the document type spinner has items and a non-null
		    // selected label, and only if the device has a camera.
		    if(documentTypeSpinner.getCount()!=0)				
			{
				String idProof = (String) documentTypeSpinner.getSelectedItem();
		  		if(idProof!=null) {
                    try {
                        if (CommonHelper.isDeviceSupportCamera(getApplicationContext())) {
                            try {
                                Intent intent = new Intent(getApplicationContext(), CommonUploadDocActivity.class);
                                // proofType is the label with its spaces removed, so Id Card
                                // becomes IdCard. The unchanged label is the title, and
                                // targetActivity names this class. onNewIntent reads a filePath
                                // extra into listOfUploadedDocs.
                                intent.putExtra("proofType", idProof.replace(" ", ""));
                                intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, idProof);
                                intent.putExtra("targetActivity", "com.solvavel.commons.activity.RegistrationActivity");

                                RegistrationActivity.this.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Device doesn't support camera");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
								
			}
	     }			
		
	  });

      register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked first, then the form. validateForm also marks the labels
                // of mandatory fields, so it runs even when the age check then blocks submission.
                if(CommonHelper.isOnline(RegistrationActivity.this)) {
                    if (validateForm()) {
                              // Starts the submit chain: the account, its token, profile image
                              // upload, then ID proof upload from its reply handler, then the
                              // registration data from the ID proof handler. Each step runs only
                              // after a 200 from the step before.
                              if (checkAge)
                                  ServerAPIWrapper.createUserLogin(RegistrationActivity.this, createUserJson(emailId.getText().toString(),
                                          password.getText().toString(), confirmPassword.getText().toString()));

                                else
                                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Registration", "Age should be greater then 18 years");
                         }
                    }else{
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Please connect to internet to submit registration");

                    }
                }
            });
			
			agencyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						
						// Agency code validation runs when the read-only agency name field gains
						// focus. An empty code shows an alert instead of calling the server.
						if (hasFocus) {							
							
							// Stored in the field because the reply is matched against
							// VALIDATEAGENCYCODE plus this value. A reply for an older code that
							// arrives after a newer request matches no branch.
							agencyCodeValue = agencyCode.getText().toString().trim();
							
							if(!agencyCodeValue.equals("") && agencyCodeValue != null)
							{
								if(CommonHelper.isOnline(RegistrationActivity.this)){
					                  ServerAPIWrapper.validateAgencyCode(RegistrationActivity.this, agencyCodeValue);
                                }else{
                                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Please connect to internet to submit registration");					                 
                                }
							}
							else
							{
								CommonHelper. showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Please provide the agency code given by the bank");
							}
							
						}
					}
		    });

						/**
							 * User Capture photo
							 * */
					 capture_pic.setOnClickListener(new View.OnClickListener() {
									
								@Override
								public void onClick(View v) {

									try{
                                        // Opens the camera only on devices with one. Any exception
                                        // while starting it is turned into an alert.
                                        if (CommonHelper.isDeviceSupportCamera(getApplicationContext())) {
									            captureImageFromCamera();								            
                                        } else {
									            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Device doesn't support camera");
                                      }						     	 
					
									}catch(Exception e){
										e.toString();									
										CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Unable to open the camera.");
									}							

								}
					 });					

           
		  }
				
	 @Override
	 @SuppressLint("UseSparseArrays")
	 public void onTaskCompleted(String callerUri, String response, int statusCode) {
         // Roles are matched with contains and every other reply with exact equality against the
         // caller URI. A URI that matches no branch is ignored.
         if (callerUri.contains(CommonECollectURLs.GETROLES)) {
             getRolesFromServer(response, statusCode);
         } else if (callerUri.equals(CommonECollectURLs.GETVERIFICATIONDOCUMENTLIST))
			getVerificationDocListFromServer(response, statusCode);
					
		else if (callerUri.equals(CommonECollectURLs.VALIDATEAGENCYCODE+ agencyCodeValue ))
			validateAgencyCode(response, statusCode);
					
		else if (callerUri.equals(CommonECollectURLs.CREATE_USER_REGISTER))
		{		
	     	// A 201 or 200 means the account exists, so it is logged in to obtain the token needed
	     	// for the uploads. A 400 is reported as the email already being taken. Any other code
	     	// shows nothing and the chain stops.
	     	if(statusCode == 200 || statusCode == 201)
			{
               AuthorizeUser(emailId.getText().toString(), password.getText().toString());
            }
						
		    else if(statusCode == 400)
		    {
		    	String msg = "Email " + emailId.getText().toString() + " is already taken.";
		 	    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE,msg);
		    }						
        }
						
		else if(callerUri.equals(CommonECollectURLs.LOGINPOSTURL)){
             // The new account's token authorizes the uploads and the registration data.
             try {
                 JSONObject tokenDetails = new JSONObject(response);
                 // getString throws when a key is missing, which leads to the alert below instead
                 // of starting the upload.
                 token_type = tokenDetails.getString("token_type");
                 token = tokenDetails.getString("access_token");
                 uploadProfilePic();
             } catch (JSONException e) {
                 CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " + statusCode + " Couldn't log in the new account.");
             }
        }else if(callerUri.equals(CommonECollectURLs.UPLOAD_PROFILE_IMAGE)){
            // The profile image reply and the ID proof reply both reach this branch. The flag
            // picks the handler.
            if(!isProfilePicUploaded){
                getResultOfProfileImage(response,statusCode);
            }else
                getResultOfPostedIdProofDocs(response,statusCode);
								
		}

        else if(callerUri.equals(CommonECollectURLs.POST_REGISTRATION_DATA)){
            // Stored only on success, with double quotes stripped, so a quoted body
            // such as "42" is stored as 42.
            if(statusCode ==201 || statusCode ==200) {
            SharedPreferences agentId = getSharedPreferences("AgentId", MODE_PRIVATE);
            SharedPreferences.Editor editor3 = agentId.edit();
            editor3.putString("ID", response.replace("\"",""));
            editor3.commit();
            }

              // clears the stored OTP data
              SharedPreferences mbno = getSharedPreferences("OTP",MODE_PRIVATE);
               SharedPreferences.Editor editor4 = mbno.edit();
               editor4.clear();
               editor4.commit();
            // Success opens OTPConfirmationActivity with the token and closes this screen. Each
            // failure code shows its own alert and the user stays on the form. The OTP preferences
            // are cleared above in either case.
            if(statusCode ==201 || statusCode ==200) {
                Toast.makeText(this, "Registration Successfully Done", Toast.LENGTH_SHORT).show();
                Intent otpconfirm = new Intent (this,OTPConfirmationActivity.class);
                otpconfirm.putExtra("token",token);
                startActivity(otpconfirm);
                finish();
            }
            else if (statusCode== 500)
                		    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " + statusCode + " Unknown Error. Contact Administrator. ");
            else if (statusCode == 400)
			    {
                    // A 400 body is expected to be JSON with a message field. If it is not,
                    // the error code is shown.
                    try {
                        JSONObject errorJSONObject = new JSONObject(response);

                        String message = errorJSONObject.getString("message");
                       	CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, message);

                    } catch (JSONException e) {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " + statusCode + " Unknown Error. Contact Administrator. ");
                    }
            }
            else if(statusCode==0)
            	CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " + statusCode + "Couldn't establish internet connection.");
					 else if(statusCode==401)
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " + statusCode + "Access Denied. Un-Authorized user.");
					 else 
						CommonHelper. showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " + statusCode+ "500");

        }

    }
    
	private void getRolesFromServer(String response, int statusCode) {

        // Only a 200 fills the roles. Each other status shows its own alert.
        if (statusCode == 200) {
            try {
                Gson gson = new Gson();
                List<String> roleList = new ArrayList<String>();
                // A body that is not a JSON array is only printed, which leaves the role spinner
                // unfilled. The document list request below still runs.
                JSONArray array = new JSONArray(response);
                for (int i = 0; i < array.length(); i++) {

                    // Each array element is parsed with Gson into a Role, giving a name and an id.
                    // The spinner labels keep the order of the reply.
                    Role role = gson.fromJson(array.get(i).toString(), Role.class);
                    RoleMap.put(role.getName(), role.getId());
                    roleList.add(role.getName());
                }
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(RegistrationActivity.this,
                        android.R.layout.simple_spinner_item, roleList);

                roleSpinner.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter, R.layout.emptylayout, RegistrationActivity.this));

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if(statusCode==500)
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Error Code " + statusCode + "500");
        else if (statusCode == 401)
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " + statusCode + "Access Denied. Un-Authorized user.");

        else if (statusCode == 0)
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " + statusCode + "Couldn't establish internet connection.");

        else
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " + statusCode + "500");
        // Requested whatever the roles status was, so the ID proof lists still load after a failed
        // roles call.
        ServerAPIWrapper.getVerificationDocumentList(RegistrationActivity.this, null);
    }
    /**
	 * Fills the ID proof spinner and the document type maps from the verification document list returned by the server.
	 */
	
	private void getVerificationDocListFromServer(String response, int statusCode) {

			
         if(statusCode == 200)
         {
            try {
                Gson gson = new Gson();
                JSONArray array= new JSONArray(response);

                for( int i=0;i<array.length();i++){
                    // Each element becomes one ID proof with its own document types.
                    IdProofDocuments idProofDocuments = gson.fromJson(array.get(i).toString(),IdProofDocuments.class);
                    /**
                     * Here I create a new Array list for doc bcs while iterating the same doc getting concatinated
                     */
                    List<String> docTypeList=new ArrayList<String>();
                    try{
                        // If reading the document types throws, the exception is swallowed and the
                        // proof keeps only the types added before the failure.
                        List<ViewIdentificationDocTypes> idProofDocs = idProofDocuments.getViewIdentificationDocTypes();

                        for(ViewIdentificationDocTypes docs:idProofDocs){
                            docTypeList.add(docs.getCustomId());
                            // Defaults to 0 when the id is not a number.
                            int docTypeId = 0;
                            try{
                                docTypeId=Integer.parseInt(docs.getId());
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                            idProofDocumentKeyValMap.put(docs.getCustomId(),docTypeId);
                       }
                    }catch(Exception e){
                    }
                    int typeId=0;
                    try{
                        typeId=Integer.parseInt(idProofDocuments.getId());
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                    // Entries are keyed by custom id. A repeated custom id replaces the earlier
                    // proof's id and document list, while idProofDocList lists it again.
                    idProofKeyValMap.put(idProofDocuments.getCustomId(),typeId);
                    idProofDocMap.put(idProofDocuments.getCustomId(),docTypeList);
                    idProofDocList.add(idProofDocuments.getCustomId());
                }
                // The spinner gets an adapter only when at least one proof has been read.
                if(!idProofDocList.isEmpty()) {
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(RegistrationActivity.this,
                            android.R.layout.simple_spinner_item, idProofDocList);

                    idProofSpinner.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter,R.layout.emptylayout,RegistrationActivity.this));

                }
            } catch (JSONException e) {
                    e.printStackTrace();
            }
         }
			else if(statusCode==500)
					 	CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " + statusCode + "500");
			else if (statusCode == 401)
				        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " + statusCode + "Access Denied. Un-Authorized user.");
						       
			else if (statusCode == 0)
					    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " + statusCode + "Couldn't establish internet connection.");
								   
						else
								CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " + statusCode + "500");
    }

	private void resetAllDisplayElements() {
		
		// Returns the form to its starting state. Spinners go back to position 0, and the photo,
		// the uploaded files and UploadDoc_Helper's static data are cleared. The role and document
		// maps, the token and documentDetailsList are kept.
		agencyCode.setText("");
		agencyName.setText("");
		agencyType.setText("");
		city.setSelection(0);
		
		firstName.setText("");		
		lastName.setText("");		
		dateOfBirth.setText("");
		
		roleSpinner.setSelection(0);				
		mobileNumber.setText("");		
		mobileNumberTwo.setText("");
		emailId.setText("");
		password.setText("");
		confirmPassword.setText("");
		
		userImage = null;
		capture_pic.setImageBitmap(null);
		
		// clear the uploaded documents
		listOfUploadedDocs.clear();
		idProofSpinner.setSelection(0);
		documentTypeSpinner.setSelection(0);
		
		UploadDoc_Helper.clearAllStaticData();
		
	}
	
	private void resetDisplayElementsForIncorrectAgencyCode() {
		
		// Called after a 400 from agency validation. It clears the fields filled from an agency
		// reply together with the mobile number and email.
		agencyName.setText("");
		agencyType.setText("");
		city.removeAllViewsInLayout();
		mobileNumber.setText("");
		emailId.setText("");
		
	}
	
	private void captureImageFromCamera(){
		try{
		     	Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);			 
                // The URI is stored in the field inside the putExtra call, because
                // onActivityResult and doCrop read the written photo through it. If no camera app
                // handles the intent, the exception is swallowed and nothing happens.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri = Uri.fromFile( new File(Environment.getExternalStorageDirectory(),IMAGE_NAME))); 
                intent.putExtra(RETURN_DATA, true);              
                startActivityForResult(intent, PICK_FROM_CAMERA);
                
         }catch(ActivityNotFoundException e){                
               e.toString();
         }

	}
	
	/**
	 * Create a registration JSON object and retun it for submitting to server
	 * @return
	 */
	
	private String createRegistrationJSON()
	{
		
	  // If any setter below throws, the remaining steps are skipped, but the partly filled object
	  // is still serialized and returned.
	  RegistrationPojo registrationDetails = new RegistrationPojo();
      try{
          registrationDetails.setId("");
	      String date = dateOfBirth.getText().toString();
	      String  getDate = DateHelper.dateFormater(date);
	      registrationDetails.setFirstName(firstName.getText().toString());
	      registrationDetails.setLastName(lastName.getText().toString());
	      registrationDetails.setDateOfBirth(getDate);
	
	      mobileNo = mobileNumber.getText().toString();
	 
	      // Saving the primary mobile number to the MobileNumber preferences under mobileNo is a
	      // side effect of building the JSON.
	      SharedPreferences sp=getSharedPreferences("MobileNumber", MODE_PRIVATE);
	      SharedPreferences.Editor ed=sp.edit();
	      ed.putString("mobileNo", mobileNo);
	      ed.commit();
          registrationDetails.setMobileNumber(mobileNo);

	      ArrayList<String> roleList = new ArrayList<String>();
	
	      String role1 = (String) roleSpinner.getSelectedItem();

	      // The role is sent by id, looked up from the selected label in RoleMap.
	      roleList.add(RoleMap.get(role1));
	      
		  registrationDetails.setAgentRole(roleList);
		  registrationDetails.setEMailID(emailId.getText().toString());
		  registrationDetails.setAccountPassword(password.getText().toString());
		  registrationDetails.setConfirmPassword(confirmPassword.getText().toString());
		
		  registrationDetails.setSecondaryContactNumber(mobileNumberTwo.getText().toString());
		
		  registrationDetails.setRemarks("");
		  registrationDetails.setAgencyId(agencyId);

		  // photoGraphString is filled by the profile image reply, so this JSON must be built
		  // after that reply.
		  registrationDetails.setPhotograph(photoGraphString);

		ProfileIdentifications profileIdentification= new ProfileIdentifications();
           profileIdentification.setId("");
        String idProof=null,idDoc=null;
        idProof = (String) idProofSpinner.getSelectedItem();
        idDoc = (String) documentTypeSpinner.getSelectedItem();
        // Spinner labels are turned into ids through the maps filled from the verification
        // document list. The ids are sent as strings.
        profileIdentification.setProfileIdentificationTypeId(idProofKeyValMap.get(idProof)+"");
        profileIdentification.setProfileIdentificationDocTypeId(idProofDocumentKeyValMap.get(idDoc)+"");


        ArrayList<profileIdentificationDocs> profileList = new ArrayList<profileIdentificationDocs>();

        // Adds one document entry per entry of the ID proof upload replies, each with tracking
        // state 1.
        for(DocumentDetails d:documentDetailsList){
            profileIdentificationDocs pDocs= new profileIdentificationDocs();

            pDocs.setId("");
            pDocs.setFileName(d.getName());
            pDocs.setPath(d.getPath());
            pDocs.setTrackingState("1");
            profileList.add(pDocs);
        }

		  profileIdentification.setProfileIdentificationDocs(profileList);
		  profileIdentification.setTrackingState("1");
		
		  ArrayList<ProfileIdentifications> profileIdentificationList  = new ArrayList<ProfileIdentifications>();
		
		  // The list always holds exactly one identification entry.
		  profileIdentificationList.add(profileIdentification);
		
		  registrationDetails.setProfileIdentifications(profileIdentificationList);
	

        }catch (Exception e){
            e.printStackTrace();
        }
		    Gson gson = new Gson();
		return gson.toJson(registrationDetails);
	}

    private void getResultOfProfileImage(String response, int statusCode) {
        // Only a 200 continues the chain. Other codes show an alert and nothing further is sent.
        if (statusCode == 200) {
            // The flag is set before parsing, so the next reply on the profile image URI goes to
            // the ID proof handler even if this body fails to parse.
            isProfilePicUploaded=true;
											   							 
            try {
                Gson gson = new Gson();
                JSONArray array = new JSONArray(response);
                DocumentDetails documntDetails ;
                for(int i=0;i<array.length();i++)
                {
                    JSONObject object = array.getJSONObject(i);

                    documntDetails=gson.fromJson(object.toString(), DocumentDetails.class);
                    // With several entries the last name wins as photoGraphString. After that the
                    // ID proof upload starts.
                    photoGraphString=documntDetails.getName();
                 }
                uploadIdProof();
            } catch (JSONException e) {
										
               e.printStackTrace();
			}

					
		}else if(statusCode==401)
		CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " + statusCode + "Access Denied. Un-Authorized user.");
		else if (statusCode==0)
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " + statusCode + "Couldn't establish internet connection.");
		else 
		CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " +statusCode +"500");

    }

    private void getResultOfPostedIdProofDocs(String response, int statusCode) {
						// Cleared first for every status, so the next reply on this URI is treated
						// as a profile image reply again.
						isProfilePicUploaded=false;
						if(statusCode==200){
              try {
                            JSONArray array = new JSONArray(response);
                            Gson gson = new Gson();
                            DocumentDetails documntDetails ;
												
                           for(int i=0;i<array.length();i++)
                            {
                                JSONObject object = array.getJSONObject(i);
                                documntDetails=gson.fromJson(object.toString(), DocumentDetails.class);
                                // Appends to documentDetailsList, which is not cleared here.
                                // Entries from earlier successful replies stay in the registration
                                // JSON.
                                documentDetailsList.add(documntDetails);
                            }
                            // Posting the registration is the last step and runs only after both
                            // uploads have returned 200.
                            sendData();

                } catch (JSONException e) {
                }
				}else if(statusCode==401)
				    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " + statusCode + "Access Denied. Un-Authorized user.");
				 else if (statusCode==0)
				  	CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " + statusCode + "Couldn't establish internet connection.");
				else 
					CommonHelper. showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " +statusCode +"500");
    }
	
	private void validateAgencyCode(String response, int statusCode) {
			
              // A 400 reports the server's message field, or the error code if the body is not
              // JSON with a message, and then clears the agency fields.
              if(statusCode == 400){
					 
						try {
                                       				
							JSONObject errorJSONObject = new JSONObject(response);
						
							String message = errorJSONObject.getString("message");
							CommonHelper. showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, message);							
						
						} catch (JSONException e) {
							CommonHelper. showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " + statusCode + " Unknown Error. Contact Administrator. ");
							}
	
 						// Runs after the alert whether or not the message could be parsed.
 						resetDisplayElementsForIncorrectAgencyCode();

			}else if(statusCode==200){
				 
                  try {
                              Gson gson = new Gson();
                              List<AgencyDetails> agencyList = new ArrayList<AgencyDetails>();												
                              JSONArray array = new JSONArray(response);
                              
							 List<String> citiesList =new ArrayList<String>();
							 List<String> agencyNamesList =new ArrayList<String>();
							 List<String> agencyTypeList =new ArrayList<String>();
							 
							 						 
							// Cities are collected without repeats and in reply order for the city
							// spinner.
							for( int i=0;i<array.length();i++)
							{
							
								AgencyDetails details =gson.fromJson(array.get(i).toString(), AgencyDetails.class);
								agencyList.add(details);
							 
						 
								String city = details.getCity();
									
								if(!citiesList.contains(city))
									citiesList.add(city);
								
								String firstName = details.getFirstName(); 
								
								if(!agencyNamesList.contains(firstName))
									agencyNamesList.add(firstName);
								
								String aType= details.getAgencyType();
								
								if(!agencyTypeList.contains(aType))
                                       agencyTypeList.add(aType);
							}										
							
							// An empty list shows a toast. get(0) below then throws, and the catch
							// clears name and type, leaving agencyId unchanged and the city
							// spinner empty.
							if(agencyList.isEmpty())
							{
								agencyCode.requestFocus();
								Toast.makeText(this, "Agent code doesn't exists.", Toast.LENGTH_LONG).show();
							}

					 try {
									   
                        // Only the first agency fills agencyId, the name and the type. Later
                        // entries contribute only cities.
                        AgencyDetails agencydetails = agencyList.get(0);
                        if(agencydetails != null)
						{
				        agencyId  = agencydetails.getId();									
						agencyName.setText(agencydetails.getFirstName());
						agencyType.setText(agencydetails.getAgencyType());
						}
					}catch (Exception e) {
                        agencyName.setText("");
                        agencyType.setText("");
                    }
							
					// The city spinner is rebuilt on every successful reply, even when the list is
					// empty.
					ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(RegistrationActivity.this,     android.R.layout.simple_spinner_item,citiesList);				
                    city.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter,R.layout.emptylayout,RegistrationActivity.this));

                    } catch (JSONException e) {                             
                                    e.printStackTrace();
                    }
			 
			}else if(statusCode==500)
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " +statusCode +"500");
			else if (statusCode==401)
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " + statusCode + "Access Denied. Un-Authorized user.");
			 else if (statusCode==0)
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " + statusCode + "Couldn't establish internet connection.");
			 else
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Error Code " +statusCode +"500");
			

	}
	
	
    private void initializeDisplayElements() {

        // Spinner Drop down elements
        roleSpinner = (Spinner) findViewById(R.id.role);
        roleTV = (TextView) findViewById(R.id.roleTV);

        save = (Button)findViewById(R.id.savebtn);
        dashboard= (Button)findViewById(R.id.homebutton);
        reset = (Button)findViewById(R.id.resetbtn);
        next= (Button)findViewById(R.id.nextbtn);
		
		city= (Spinner) findViewById(R.id.citySpinner);
		cityTV = (TextView)findViewById(R.id.cityTV);
		register=(Button) findViewById(R.id.registerButton);		
        uploadIdProofsButton=(Button) findViewById(R.id.uploadIdProofDocuments);		
		
		
     	agencyCode = (EditText) findViewById(R.id.acencyCodeET);  
     	agencyCodeTV=(TextView) findViewById(R.id.agencyCodeTV);
     	agencyName = (EditText) findViewById(R.id.acencyNameET);
        // A null key listener makes the agency name read-only. It is filled from the validation
        // reply, and gaining focus triggers validation.
        agencyName.setKeyListener(null);
     	agencyNameTV=(TextView) findViewById(R.id.agencyNameTV);
     	agencyType = (EditText) findViewById(R.id.acencyTypeET);
		
		firstName = (EditText) findViewById(R.id.firstNameET);
		firstNameTV=(TextView) findViewById(R.id.firstNameTV);
     	lastName = (EditText) findViewById(R.id.lastNameET);
     	lastNameTV=(TextView) findViewById(R.id.lastNameTV);
     	dateOfBirth  = (EditText) findViewById(R.id.dobET);
     	dobTV=(TextView) findViewById(R.id.dobTV);
     	mobileNumber = (EditText) findViewById(R.id.mobileNumberOneET);
     	mobileNumber1TV=(TextView) findViewById(R.id.mobileNumber1TV);
     	mobileNumberTwo = (EditText) findViewById(R.id.mobileNumberTwoET);
     	emailId = (EditText) findViewById(R.id.emailET);  
     	emailTV=(TextView) findViewById(R.id.emailTV);
     	password = (EditText) findViewById(R.id.passwordOneET);
     	passwordTV=(TextView) findViewById(R.id.passwordTV);
     	confirmPassword  = (EditText) findViewById(R.id.passwordTwoET);
     	confirmPasswordTV=(TextView) findViewById(R.id.confirmPasswordTV);
     	idProofSpinner = (Spinner) findViewById(R.id.IdProof);
        documentTypeSpinner = (Spinner) findViewById(R.id.IdProofDocument);
        documentTypeTV=(TextView) findViewById(R.id.idProofDocumentTV);
        capture_pic = (ImageView) findViewById(R.id.payeeImage);

		idProofAndDocsTV=(TextView) findViewById(R.id.idProofAndProfileImageTV);
		agentImageTV=(TextView) findViewById(R.id.agentImageTV);

        myBankLogo = (ImageView) findViewById(R.id.mybanklogreg);

		back = (ImageView) findViewById(R.id.back);		
		toolbarText = (CustomTextView)findViewById(R.id.toolbarText);
		// Clicking back goes through onBackPressed, which opens Login.
		back.setOnClickListener(new View.OnClickListener() {
									
			@Override
			public void onClick(View v) {
										
				onBackPressed();	
										
			 }
										
	    });
		toolbarText.setText(getResources().getString(R.string.REGISTRATION));
       }
		
		
    public boolean validateForm() {        
		boolean isFormValid = true;
		// These locals shadow the agencyCodeValue field, so validating does not change the code
		// used to match the validation reply.
		String agencyCodeValue,agencyNameValue,agencyTypeValue,lastNameValue,firstNameValue,dobValue,mobileOneValue,emailValue=null,passwordValue=null,conformPasswordValue=null;
		String mobileTwo,documentTypeValue;
		
		agencyCodeValue=agencyCode.getText().toString().trim();
		agencyNameValue=agencyName.getText().toString().trim();
		agencyTypeValue=agencyType.getText().toString().trim();
		// cityValue and roleValue are fields, so the chosen city and role stay available after
		// validation.
		cityValue=(String) city.getSelectedItem();
        roleValue=(String) roleSpinner.getSelectedItem();
		lastNameValue=lastName.getText().toString().trim();	
		firstNameValue=firstName.getText().toString().trim();	
		dobValue=dateOfBirth.getText().toString().trim();		
		mobileOneValue=mobileNumber.getText().toString();		
		mobileTwo=mobileNumberTwo.getText().toString();		
		emailValue=emailId.getText().toString();
		passwordValue=password.getText().toString();
		conformPasswordValue=confirmPassword.getText().toString();
		documentTypeValue=(String) documentTypeSpinner.getSelectedItem();
		

        // The validator receives both the values and the views, plus the photo file and the
        // uploaded documents, so a missing photo or document fails the form.
        isFormValid=RegistrationFormValidation.validateRegistrationForm(RegistrationActivity.this, getLayoutInflater(), agencyCodeValue, agencyNameValue, agencyTypeValue, cityValue, lastNameValue, firstNameValue, dobValue, roleValue, mobileOneValue, mobileTwo, emailValue, passwordValue, conformPasswordValue, userImage, listOfUploadedDocs,agencyCode,agencyName,agencyType,firstName,lastName,dateOfBirth,mobileNumber,emailId,mobileNumberTwo,password,confirmPassword,documentTypeValue,documentTypeSpinner);
		
		
              
	   // Runs whatever the validation result was, so the labels of mandatory fields are marked on
	   // every press.
	   RegistrationFormValidation.markMandatoryFields(RegistrationActivity.this, agencyCodeValue, agencyCodeTV, agencyNameValue, agencyNameTV, agencyTypeValue,cityValue,cityTV,lastNameValue, lastNameTV, firstNameValue, firstNameTV, dobValue, dobTV,roleValue,roleTV,mobileOneValue, mobileNumber1TV, mobileTwo, emailValue,emailTV,passwordValue,passwordTV,conformPasswordValue,confirmPasswordTV, userImage, listOfUploadedDocs, idProofAndDocsTV,agentImageTV, documentTypeValue, documentTypeTV);
	   return isFormValid;
	
	}
	
    /**
	 * Uploads the captured profile image to the server
	 */
		
	private void uploadProfilePic()
	{

        try{
            ArrayList<File> documentsDetails = new ArrayList<File>();
			// With no photo nothing is sent, and the chain stops here. The authorization value
			// joins type and token with a space, so Bearer and abc give Bearer abc.
			if(userImage!=null){
				documentsDetails.add(userImage);
				 ServerAPIWrapper.uploadProfileImage(RegistrationActivity.this,token_type+" "+token , documentsDetails);
				}
        }catch (Exception e){
		    e.printStackTrace();
				}

    }

	private void uploadIdProof()
	{
       try{
		   // With no document nothing is sent, so no registration data is posted.
		   if(listOfUploadedDocs.size()>0)
           ServerAPIWrapper.uploadIdProofs(RegistrationActivity.this,token_type+" "+token, listOfUploadedDocs);
       }catch (Exception e){
       }
	}

    private String createUserJson(String username, String password,String conformpassword) {
		        JSONObject jCreate = new JSONObject();
					try {
								// Produces an object with UserName, Password and ConfirmPassword.
								// On a fresh object, accumulate stores each as a plain value.
								jCreate.accumulate("UserName", username);
								jCreate.accumulate("Password", password);
								jCreate.accumulate("ConfirmPassword",conformpassword);
					   	    } catch (JSONException e) {
										e.printStackTrace();
							}
			  return jCreate.toString();
				
	}
		  

    private void doCrop() {
         
		 final ArrayList<CropOption> cropOptions = new ArrayList<CropOption>();
  
         Intent intent = new Intent("com.android.camera.action.CROP");
          
		 intent.setType("image/*");
  
         // Asks the package manager which apps handle the crop action for images. If there are
         // none, an alert is shown and the uncropped photo remains userImage.
         List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
  
         int size = list.size();
  
         if(size==0){ 
              CommonHelper. showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Cropping Application not found.");
              return;
         }else{
        	 intent.setData(mImageCaptureUri);              
        	 // Asks for a 200 by 200 square crop, scaled and returned as data in the result.
        	 intent.putExtra("outputX", 200);
        	 intent.putExtra("outputY", 200);
        	 intent.putExtra("aspectX", 1);
        	 intent.putExtra("aspectY", 1);
        	 intent.putExtra(CAMERA_SCALE, CAMERA_IS_SCALEABLE);
        	 intent.putExtra(RETURN_DATA, true);
        	 
        	 // A single app is launched directly. Several are offered in a dialog built from
        	 // CropOptionAdapter, each with a copy of the same intent aimed at that app.
        	 if(size==1){
        		 Intent intent1 = new Intent(intent);
        		 ResolveInfo res = list.get(0);
        		 intent1.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));                            
        		 startActivityForResult(intent1, CROP_FROM_CAMERA);
        	 }else{
                for (ResolveInfo res : list) {                                
                        final CropOption co = new CropOption();
                        co.title  = getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
                        co.icon  = getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
                        co.appIntent= new Intent(intent);
                        co.appIntent.setComponent( new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                        cropOptions.add(co);
                }
  
                CropOptionAdapter adapter = new CropOptionAdapter(getApplicationContext(), cropOptions);
  
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Select app to crop image.");
                builder.setAdapter( adapter, new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick( DialogInterface dialog, int item ) {
		                     // The chosen row's intent is started with the crop request code, so
		                     // the result comes back to the CROP_FROM_CAMERA case.
		                     startActivityForResult( cropOptions.get(item).appIntent, CROP_FROM_CAMERA);                                
                         }
                });
  
                builder.setOnCancelListener( new DialogInterface.OnCancelListener() {
                         @Override
                         public void onCancel( DialogInterface dialog ) {
                                  // Cancelling the dialog drops the capture URI. userImage still
                                  // points at the uncropped file set before cropping.
                                  if (mImageCaptureUri != null){
                                       mImageCaptureUri = null;                               
                                  }
                    }
                } );
                builder.create().show();
       		}             
         }
    }
		
		 @Override
		 public void onNewIntent(Intent intent){
				
			super.onNewIntent(intent);
			try{		
	            // Reads the filePath extra. A blank path is ignored, and a missing extra throws
	            // inside the try and is only printed. A non-blank path replaces the whole list
	            // with that one file.
	            String path = (String) intent.getExtras().get("filePath");
	               
				if (!path.trim().isEmpty()) {
				File file = new File (path);
				listOfUploadedDocs.clear();
                listOfUploadedDocs.add(file);
				Toast.makeText(getApplicationContext(), "Document Saved", Toast.LENGTH_SHORT).show();

				}
			
			}catch(Exception e){
				e.printStackTrace();
			}			
		}				 
	
	
    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != RESULT_OK)

		           return;      
		        
           Bitmap bitmap=null;
           switch (requestCode){                      
								case PICK_FROM_CAMERA:
	                    if(mImageCaptureUri!=null){
			                 // Shows the full photo right away and sets userImage before cropping,
			                 // so a skipped or failed crop still leaves the uncropped file.
			                 bitmap = BitmapFactory.decodeFile(mImageCaptureUri.getPath());
			                 capture_pic.setImageBitmap(bitmap);
			                 userImage = new File( mImageCaptureUri.getPath());                                                                                
			                 doCrop();
		              	}
                 	
		           	break;
                
					 case CROP_FROM_CAMERA:                     
              		 // The cropped bitmap comes from the data extra, as RETURN_DATA requested. It
              		 // is shown and saved through CommonHelper to the capture path, which
              		 // userImage points at.
              		 Bundle extras = data.getExtras();
              		 if (extras != null) {
                      	  bitmap = extras.getParcelable("data");                                     
                      	  capture_pic.setImageBitmap(bitmap);
                    	  userImage = new File( mImageCaptureUri.getPath() );
                      	  CommonHelper.saveCroppedBitmap(mImageCaptureUri.getPath(), bitmap);
               		}
    
           	}
    }

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) 
	{
		super.onRestoreInstanceState(savedInstanceState);
		
		// Restores the capture URI saved below, so a result that arrives after recreation can
		// still find the photo file.
		if (savedInstanceState.containsKey("cameraImageUri")) {
				mImageCaptureUri = Uri.parse(savedInstanceState.getString("cameraImageUri"));                
         }
                                    
	}
																										
		                      
    @Override
    public void onSaveInstanceState(Bundle outState) {
	           
		  super.onSaveInstanceState(outState);
				            
		  if (mImageCaptureUri != null) {                           
		     outState.putString("cameraImageUri", mImageCaptureUri.toString());                                     
          }	
	}			
   
   /**
		* Gets login token using user name and password
		* @param username
		* @param password
		*/
	 public void AuthorizeUser(String username, String password) {
			
				// Sends a password grant body. The LOGINPOSTURL branch of onTaskCompleted reads
				// the token from the reply and starts the uploads.
				String body =  createUserData(username, password);

				ServerAPIWrapper.authenticateUser(RegistrationActivity.this, body, null);

      }
			
			private String createUserData(String username, String password) {
			
						StringBuilder sb = new StringBuilder();

						try {
							// Builds a form-encoded body of Username, password and
							// grant_type=password. Values are URL-encoded, so a user name a b is
							// sent as a+b.
							sb.append("Username").append("=").append(URLEncoder.encode(username, "UTF-8")).append("&");
							sb.append("password").append("=").append(URLEncoder.encode(password, "UTF-8")).append("&");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						sb.append("grant_type").append("=").append("password");
					
						return sb.toString();
	    }
	
	/**
	 * send the details to the server to create a user
	 * called after the ID proof documents are uploaded
	 */
	
	private void sendData() {
		    
		    String body = null;
			try{
							 // Builds the JSON from the form and from both upload replies, then
							 // posts it with the new account's authorization value. The
							 // POST_REGISTRATION_DATA branch handles the reply, and any exception
							 // here is dropped.
							 body = createRegistrationJSON();
			            
         		 ServerAPIWrapper.submitRegistrationData(RegistrationActivity.this,token_type+" "+token, body);


			}catch(Exception e){
									
			
		  }
	
	}

}
