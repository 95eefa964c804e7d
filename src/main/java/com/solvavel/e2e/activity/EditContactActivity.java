/*
 * Runs the edit-contact screen. It reads the selected contact from the intent extras and swaps a
 * contact-details fragment or a loan-eligibility fragment into one frame. On save it sends the
 * visible fragment's data to the server. Each server reply comes back through onTaskCompleted,
 * which routes by URL and status code to handlers that fill the details fragment's static
 * spinners, keep pin-code areas, store product or loan results in shared preferences, or open the
 * result screen. Data moves between this activity and the fragments through static fields, so city
 * and sub-product replies expect the details fragment's spinners to exist already.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Contact;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.adapters.EditContactAdapter;
import com.solvavel.e2e.adaptors.AddContactCityAdapter;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.fragment.EditContactDetailsFragment;
import com.solvavel.e2e.fragment.LoanEligibilityFragment;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.AddContactPojo;
import com.solvavel.e2e.pojo.Area;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.LoanEligibility;
import com.solvavel.e2e.pojo.LoanResultPojo;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.response.ContactDetailResponse;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.e2e.utils.GsonUtil;
import com.solvavel.encollect_demo.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Implements OnTaskCompleted so that every ServerAPIWrapper call passed this activity reports its
 * URL, body and status code back to onTaskCompleted.
 */
public class EditContactActivity extends FragmentActivity implements BundleConstants, OnTaskCompleted {
	
	private ToggleButton logOut;
	private LinearLayout contactInfoButton, loanButton;
	private FrameLayout mainFrame;
	private View view1,view2, saveButton,resetButton, homeButton , backButton, forwardButton;
	private Button saveData, cancelData;
	private ImageView back, myBankLogo;
	private CustomTextView toolbarText;
	private ViewPager viewPager;

	private TextView campaign;
	private TextView phoneTv;
	private TextView lastNameTv;
	private TextView firstNameTV;
	private LoanEligibility loanEligibility;
	private Spinner productSpinner,subProductSpinner;
	/**
	 * Static list that loadSubProductData binds to the sub-product spinner; it is read from here,
	 * not from that method's list argument.
	 */
	public static List<SubProduct> subProList;
	private TextView productTv;
	private TextView subProductTv;

	/**
	 * Static, so it survives across instances of this activity; -1 means no product has been seen
	 * yet, which makes the first call to loadSubProductData clear the "LevelData" preferences.
	 */
	private static int selectedProductPosition = -1;
	private TextView emailTv;
	private Spinner citySpinner;
	private String firstName;
	private String lastName;
	private String emailId;
	private TextView pinCodeTv;
	private TextView address1Tv;
	private TextView address2Tv;
    private EditText emailEt;
    private EditText phoneEt;
    private EditText lastNameEt;
    private EditText firstNameEt;
    private EditText address1Et;
    private EditText address2Et;
    private EditText pinCodeEt;

	private String address1;
	private String address2;
	private String pinCode;
	private LoanEligibilityFragment loanEligibilityFragment;
	private EditContactDetailsFragment editContactDetailsFragment;
	private String city;
    private String phoneNum;
    private String TAG = "Edit Contact";
    /**
     * Static, so the fragments can read the parsed contact; it is overwritten each time
     * fetchContactDetailsFromBundle finds extras.
     */
    public static ContactDetailResponse mContactPojo;
    private String mSelectedContactString;
    private TextView cityTv;
    private Spinner hubSpinner;
    private String product = "";
    private String subProduct = "";
    private EditText campaignNameET;
    private TextView AreaTv;
    private EditText areaET;
    private String areaStr;
    /**
     * Filled by getAreaByPinCode from the pin-code reply and null until the first successful
     * reply; the details fragment is recreated after each fill so that it can read the new list.
     */
    public static ArrayList<AreaPojo> areaByPinCode;
    /**
     * Holds the live activity for the static callPinCodeAPI; set in onCreate and cleared in
     * onDestroy.
     */
    private static Context context;
	private Gson gson = new Gson();
	private Spinner stateSpinner;
	private ArrayList<City> cityList;
	private String area;
	private TextView areaTv;
	private ArrayList<Area> areas;
	private EditContactAdapter adapter;
	private Intent intent;

	/**
	 * Static so fragments can ask for areas without holding this activity. It uses the context
	 * saved in onCreate and cleared in onDestroy, so it must only be called while an
	 * EditContactActivity exists.
	 * The reply is handled by the GET_AREA_BY_PINCODE branch of onTaskCompleted.
	 */
	public static void callPinCodeAPI(String pinCode) {
        ServerAPIWrapper.getAreaBasedOnPinCode(context, pinCode);
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView so that the inflated layout
		// uses it.
		setTheme(AppUtils.getTheme(this));
		super.onCreate(savedInstanceState);
		// Stored before any request is made, so callPinCodeAPI has a context as soon as the
		// fragment is shown.
		context = this;
		setContentView(R.layout.edit_contact_main_layout);
		initializeViews();
		// The contact is parsed before the details fragment is created at the end of onCreate,
		// because that fragment reads mContactPojo.
		fetchContactDetailsFromBundle();
		setActionToViews();

        if(E2EHelper.isOnline(this)){
            // The reply is handled by the GET_PRODUCTS branch of onTaskCompleted, which caches the
            // raw JSON in preferences.
            ServerAPIWrapper.getProductList(this, "1", null);
        }
        else{
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG
                    , "Need internet connection to complete this action.");
        }
        // Opens on the contact-details tab whether or not the product request was sent.
        setSelection(1);
	}

	@Override
	protected void onDestroy() {
		// Clears the field only if it still points at this instance, so a newer instance's context
		// is kept when an older one is destroyed.
		if (context == this) {
			context = null;
		}
		super.onDestroy();
	}

    private void fetchContactDetailsFromBundle() {
		Bundle bundle = getIntent().getExtras();

		// With no extras, the contact list is started and this activity is finished.
		if(bundle != null) {
                mSelectedContactString = bundle.getString("selectedContact");
                // The "selectedContact" extra is a JSON string. It is turned into a
                // ContactDetailResponse and shared through the static field.
                mContactPojo = HelperUtils.fromJson2(mSelectedContactString,
                        ContactDetailResponse.class);
		}
		else{
			Toast.makeText(getApplicationContext(), "Failed to Fetch Contact", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(getApplicationContext(), Contact.class);
			// Asks the contact list to open on page 1.
			intent.putExtra("page", 1);
			startActivity(intent);
			finish();
		}
	}

	private void initializeViews() {
        logOut = (ToggleButton)findViewById(R.id.issuereceiptlogout);
		contactInfoButton = (LinearLayout)findViewById(R.id.personalInfoButton);
		loanButton = (LinearLayout)findViewById(R.id.loadButton);
		mainFrame = (FrameLayout)findViewById(R.id.mainFrame);
		view1 = findViewById(R.id.view1);
		view2 = findViewById(R.id.view2);
		saveButton = findViewById(R.id.savebtn);
		resetButton = findViewById(R.id.resetbtn);
		homeButton = findViewById(R.id.homebutton);
		backButton = findViewById(R.id.backbutton);
		forwardButton = findViewById(R.id.nextbtn);
		// The forward button is only dimmed to half opacity; this class gives it no listener.
		forwardButton.setAlpha(0.5f);
		myBankLogo = (ImageView)findViewById(R.id.mybanklogo);
		AppUtils.loadBankLogo(myBankLogo, this);
		saveData = (Button)findViewById(R.id.saveBtnaddContacts);
		cancelData = (Button)findViewById(R.id.cancelBtnaddContacts);
		back = (ImageView) findViewById(R.id.back);
		toolbarText = (CustomTextView)findViewById(R.id.toolbarText);
		toolbarText.setText(getResources().getString(R.string.editContact));


		// The toolbar arrow takes the same path as the system back key.
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	private void setActionToViews(){


		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true on ACTION_DOWN claims the gesture, so the matching ACTION_UP
				// reaches this listener; all other actions return false.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// Dim the logo while pressed
						myBankLogo.setAlpha(0.6f);

						return true;
					case MotionEvent.ACTION_UP:
						// Restore the logo on release
						myBankLogo.setAlpha(1f);


						// Open the website in a browser
						if (CommonHelper.isOnline(getApplicationContext())) {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor-site.example/"));
							startActivity(intent);
						} else
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG
									, "Need internet connection to complete this action.");

						return true;


					default:
						return false;
				}
			}
		});


		// Each tab tap builds a new fragment, so values typed into the replaced fragment and not
		// yet saved are lost.
		contactInfoButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setSelection(1);
			}
		});


		loanButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setSelection(2);

			}
		});


		logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CommonHelper.logout(EditContactActivity.this);
            }
        });
		
		resetButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
			}
		});
		
		homeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// Home is started only after "Yes", and this activity is not finished, so it stays
				// on the back stack.
				AlertDialog.Builder dialog = E2EHelper.defaultDialog(EditContactActivity.this,
						"Are you sure you want to go to dashboard ?");
				dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent home = new Intent(EditContactActivity.this,Home.class);
						startActivity(home);
					}
				});
				
				AlertDialog alertDialog = dialog.create();
				HelperUtils.showColoredDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
			}
		});
		
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				AlertDialog.Builder dialog = E2EHelper.defaultDialog(EditContactActivity.this, "Are you sure you want to go to previous page ?");
				dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {

						// Leaves through the normal back path, then finishes this activity
						// explicitly.
						EditContactActivity.this.onBackPressed();
						finish();
					}
				});
				
				AlertDialog alertDialog = dialog.create();
				HelperUtils.showColoredDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
			}
		});
		
		// As with the logo, consuming ACTION_DOWN is what delivers ACTION_UP here; the dimmed
		// alpha is restored at the start of saveContact.
		saveButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent me) {
                switch (me.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Dim the button while pressed
                    saveButton.setAlpha(0.6f);
                    return true;
                case MotionEvent.ACTION_UP:
                    // Save on release
                    saveContact();
                    return true;
                }
                return false;
            }
        });


	}

	/**
	 * Saves whichever fragment is visible, checking the details fragment first. A fragment that is
	 * not visible is not submitted, even if it holds data.
	 */
	public void saveContact() {
	   saveButton.setAlpha(1f);
       if(editContactDetailsFragment != null && editContactDetailsFragment.isVisible()) {
           // validate returns the filled request object or null. The save goes ahead only if it is
           // non-null and validationFields also passes; otherwise the mandatory-fields alert is
           // shown.
           AddContactPojo addContactPojo = editContactDetailsFragment.validate();
           boolean isValidated = (addContactPojo != null && editContactDetailsFragment.validationFields());
           if(isValidated)
           {
               try
               {
                   // The reply is routed to the PUT_EDIT_CONTACT branch of onTaskCompleted, which
                   // closes the screen on 200 or 201.
                   String updateContactJson = GsonUtil.getGson().toJson(addContactPojo);
                   if(E2EHelper.isOnline(this)) {
                       ServerAPIWrapper.putEditContact(this, updateContactJson);
                   }
                   else {
                       CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                               "Need internet connection to complete this action.");
                   }

               }
               catch(Exception e) {

               }
           }
           else {
               CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                       "Please enter the mandatory values marked in red below.");
           }
       }
       else if(loanEligibilityFragment != null && loanEligibilityFragment.isVisible()) {
           // These steps must run in order: read the views, copy the values into the fragment's
           // LoanEligibility, then keep that object here so the reply handler can store it in
           // preferences.
           loanEligibilityFragment.getValuesFromView();
           loanEligibilityFragment.setValuesToLoanEligibilityPojo();
           loanEligibility = loanEligibilityFragment.loanEligibility;
           if(loanEligibilityFragment.validateData()) {
               if (E2EHelper.isOnline(this)) {
                   // The reply is routed to loanEligibility(message, statusCode) through the
                   // POST_LOAN_ELIGIBILITY_DATA branch.
                   ServerAPIWrapper.postLoanEligibilityData(this, loanEligibilityFragment.createJsonObject());
               } else {
                   CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG
                           , "Need internet connection to complete this action.");
               }
           }
       }
    }

	public boolean validateData()
	 {


		return false;
	 }

	 @Override
	 public void onTaskCompleted(String url, String message, int statusCode) {
			 if (statusCode == 401) {
				 HomeFragment.logout401error(this);
			 } else {
			 if (url.contains(E2EConstants.PUT_EDIT_CONTACT)) {

				 // Status 0 is treated as no connection. For 400, the alert shows the "message"
				 // field of the JSON body, or an empty line if the body cannot be parsed.
				 if (statusCode == 0) {
					 CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
							 "", "Couldn't establish internet connection.");
				 } else if (statusCode==200||statusCode == 201 ) {
					 Toast.makeText(this, "Contact details updated successfully", Toast.LENGTH_LONG).show();
					 finish();
				 }
				   else if (statusCode == 400||statusCode == 401) {
					 String msg = "";
					 try {
						 JSONObject mainObject = new JSONObject(message);
						 msg = mainObject.getString("message");
					 } catch (JSONException e) {
					 }
					 CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "\n"+msg);

         } else{
             CommonHelper.showCustomAlert(this,getLayoutInflater(),"",HelperUtils.concatStringIntString("",statusCode," Unknown Error. Contact Administrator. "));
         }

			 }


		 else if (url.equals(E2EConstants.GET_PRODUCTS)) {

			 if (statusCode == 0) {
				 CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
						 "", "Couldn't establish internet connection.");
			 } else if (statusCode == 200 || statusCode == 201) {
					 // The raw product JSON is kept under "productList"/"productArray"; commit
					 // writes it at once, before the handler returns.
					 SharedPreferences sharedPreferences = getSharedPreferences("productList",MODE_PRIVATE);
					 SharedPreferences.Editor sharedPreferencesEdit = sharedPreferences.edit();
					 sharedPreferencesEdit.putString("productArray", message);
					 sharedPreferencesEdit.commit();

			 } else {
				 CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
			 }


		 }

		 else if (url.equals(E2EConstants.POST_LOAN_ELIGIBILITY_DATA)) {
               loanEligibility(message, statusCode);

		 }
            else if (url.contains(E2EConstants.GET_AREA_BY_PINCODE)) {
                getAreaByPinCode(url, message, statusCode);
            } else if (url.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
                // Category replies are passed on only for 200 or 201; other codes show nothing.
                if (statusCode == 200 || statusCode == 201) {
                    loadCategoryData(url, message, statusCode);
                }
            }else if (url.contains(E2EConstants.GET_CITY_MASTER)) {
				extractDataFromcityJson(url, message, statusCode);
			}
			}


	 }

	/**
	 * Builds the city list with a placeholder at index 0 whose id is "". It then looks for the
	 * contact's city id, read from EditContactDetailsFragment.mContactPojo, case-insensitively.
	 * For example, if the third parsed city matches, it sits at index 3 and the spinner is set to
	 * 3. If nothing matches, the index stays 0 and no selection is made, so the placeholder shows.
	 * Any exception leaves the spinner as it was.
	 */
	private void extractDataFromcityJson(String url, String message, int statusCode) {
		if (statusCode == 200 || statusCode == 201) {
			try {
				Gson gson = new Gson();
				Type listType = new TypeToken<List<City>>(){}.getType();
				List<City> cityList = gson.fromJson(message, listType);
				// The placeholder's empty id means the search loop selects it only if the
				// contact's city id is also empty.
				City placeholder = new City();
				placeholder.setId("");
				placeholder.setName("Select City");
				ArrayList<City> citySelectedList = new ArrayList<>();
				citySelectedList.add(placeholder);
				citySelectedList.addAll(cityList);
				EditContactDetailsFragment.cities = citySelectedList;

				int selectedPosition = 0;
				for (int i = 0; i < EditContactDetailsFragment.cities.size(); i++) {
					if (EditContactDetailsFragment.cities.get(i).getId().equalsIgnoreCase(EditContactDetailsFragment.mContactPojo.getCityId())) {
						selectedPosition = i;
						break;
					}
				}

				try {
					AddContactCityAdapter cityAdapter = new AddContactCityAdapter(this, EditContactDetailsFragment.cities);
					EditContactDetailsFragment.citySpinner.setAdapter(cityAdapter);
					if (selectedPosition != 0) {
						EditContactDetailsFragment.citySpinner.setSelection(selectedPosition);
					}

				} catch (Exception e) {

				}


			} catch (Exception e) {
				e.getMessage();
			}
		}

	}

	/**
	 * If SearchContactFragment.subProList already exists, it is cleared and refilled with the
	 * parsed items only. Otherwise it is created with a "Select Loan Type" placeholder first. The
	 * contact's sub-product is matched by name, ignoring case. For example, with the placeholder
	 * at 0 and a match at index 2, the spinner is set to 3, because the wrapping adapter adds its
	 * own row. With no match, no selection is made.
	 */
	private void loadCategoryData(String url, String message, int statusCode) {
		if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "", "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {

            SubProduct  subProductList[] = HelperUtils.fromJson2(message, SubProduct[].class);
			if (SearchContactFragment.subProList != null) {
				SearchContactFragment.subProList.clear();
				SearchContactFragment.subProList.addAll(Arrays.asList(subProductList));
			} else {
				SubProduct subProduct = new SubProduct();
				subProduct.setName("Select Loan Type");
				subProduct.setId("");
				SearchContactFragment.subProList = new ArrayList<>();
				SearchContactFragment.subProList.add(subProduct);
				SearchContactFragment.subProList.addAll(Arrays.asList(subProductList));
			}
            try {

				int selectedPosition = -1;
				for (int i = 0; i < SearchContactFragment.subProList.size(); i++) {
					if (SearchContactFragment.subProList.get(i).getName().equalsIgnoreCase(mContactPojo.getSubProductName())) {
						selectedPosition = i;
						break;
					}
				}
                SubProductSpinnerAdapter subProductSpinnerAdapter = new SubProductSpinnerAdapter(this, R.layout.spinnervalue, SearchContactFragment.subProList);
                NothingSelectedSpinnerAdapter nothingSelectedSpinnerAdapter = new NothingSelectedSpinnerAdapter(subProductSpinnerAdapter, R.layout.emptylayout, this);
                EditContactDetailsFragment.subProductSpinner.setAdapter(nothingSelectedSpinnerAdapter);

                // Offset by one for the "nothing selected" entry
                if(selectedPosition != -1) {
                    EditContactDetailsFragment.subProductSpinner.setSelection(selectedPosition + 1);
                }

            } catch (Exception e) {
            }
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    "", HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
        }

	}

	/**
	 * The list argument only decides whether the spinner is rebuilt; the adapter always uses the
	 * static subProList. The spinner restores the saved "subProductPosition", defaulting to 0. It
	 * then saves the current product and sub-product positions and the selected sub-product's id
	 * under "SubProductName".
	 */
	@SuppressLint("NewApi")
	private void loadSubProductData(List<SubProduct> list, int selectedProductPosition) {
		SharedPreferences sharedPreferences = getSharedPreferences("LevelData", MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Reset stored levels when a different product is chosen
		if (EditContactActivity.selectedProductPosition != selectedProductPosition) {
			EditContactActivity.selectedProductPosition = selectedProductPosition;
			editor.clear();
			editor.commit();
		}
		if (list != null) {
			try {
				SubProductSpinnerAdapter subProductSpinnerAdapter = new SubProductSpinnerAdapter(this, R.layout.spinnervalue, subProList);
				EditContactDetailsFragment.subProductSpinner.setAdapter(subProductSpinnerAdapter);
				EditContactDetailsFragment.subProductSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
				EditContactDetailsFragment.subProductSpinner.setSelection(sharedPreferences.getInt("subProductPosition", 0));
			} catch (Exception e) {
			}
			editor.putInt("productPosition", EditContactDetailsFragment.productSpinner.getSelectedItemPosition());
			editor.putInt("subProductPosition", EditContactDetailsFragment.subProductSpinner.getSelectedItemPosition());
			SubProduct selectedItem = (SubProduct) EditContactDetailsFragment.subProductSpinner.getSelectedItem();
			if (selectedItem != null) {
				editor.putString("SubProductName", selectedItem.getId());
			}
			editor.commit();
		}
	}


	/**
	 * On 200 or 201 the parsed areas replace areaByPinCode. The details tab is then rebuilt so the
	 * new fragment picks up the list. Parse failures and other status codes leave the current list
	 * and fragment as they are.
	 */
	private void getAreaByPinCode(String url, String message, int statusCode) {
		if (statusCode == 200 || statusCode == 201) {
			try {
				Gson gson = new Gson();
				Type listType = new TypeToken<List<AreaPojo>>() {
				}.getType();
				List<AreaPojo> areaList = gson.fromJson(message, listType);
				// The cast holds because Gson builds an ArrayList when asked for a List type.
				areaByPinCode = (ArrayList<AreaPojo>) areaList;
				setSelection(1);
			} catch (Exception e) {
				e.getMessage();

			}
		}
	}

	/**
	 * On 200, the submitted LoanEligibility and the parsed LoanResultPojo are stored as JSON in
	 * the "LoanEligibity" preferences. A result message of "Condition satisfied", ignoring case,
	 * opens LoanEligibilityResultActivity; any other message is shown as a toast. A missing result
	 * or message shows the unknown-error alert. Codes 500, 401 and 0 get their own alerts, and any
	 * other code shows nothing.
	 */
	private void loanEligibility(String message, int statusCode) {
		SharedPreferences pref;
         if(statusCode == 200){
         	LoanResultPojo loanResultPojo = null;
         	try {
				pref = getSharedPreferences("LoanEligibity", MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putString("loanEligibilty", gson.toJson(loanEligibility));
				loanResultPojo = gson.fromJson(message, LoanResultPojo.class);
				editor.putString("loanResult", gson.toJson(loanResultPojo));
				editor.commit();

			} catch (Exception e) {
			}
			if (loanResultPojo == null || loanResultPojo.getMessage() == null) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
						TAG, HelperUtils.concatStringIntString("Error Code ", statusCode, " Unknown Error. Contact Administrator. "));
			} else if (loanResultPojo.getMessage().equalsIgnoreCase("Condition satisfied")) {
				intent = new Intent(this, LoanEligibilityResultActivity.class);
				 startActivity(intent);
			} else {
				Toast.makeText(getApplicationContext(), loanResultPojo.getMessage(), Toast.LENGTH_LONG).show();
			}

		}else if(statusCode == 500){
          CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                  TAG,HelperUtils.concatStringIntString("Error Code ", statusCode, " Unknown Error. Contact Administrator. "));
        } else if(statusCode == 401){
          CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                  TAG,HelperUtils.concatStringIntString("Error Code ", statusCode, "Access Denied. Un-Authorized user."));
        }else if(statusCode == 0){
          CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                  TAG,HelperUtils.concatStringIntString("Error Code ", statusCode, "Couldn't establish internet connection."));
        }

     }

	/**
	 * 1 selects the contact-details tab and 2 the loan tab; any other value does nothing. view1
	 * and view2 mark the active tab. Each call creates a new fragment and replaces the frame's
	 * content, so the fragment field always refers to the latest instance.
	 */
	private void setSelection(int i) {

		if(i == 1) {
			view1.setVisibility(View.VISIBLE);
			view2.setVisibility(View.GONE);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			editContactDetailsFragment = new EditContactDetailsFragment();
			ft.replace(R.id.mainFrame, editContactDetailsFragment);
			ft.commit();
		}
		else if(i == 2) {
			view1.setVisibility(View.GONE);
			view2.setVisibility(View.VISIBLE);
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			loanEligibilityFragment = new LoanEligibilityFragment();
			ft.replace(R.id.mainFrame, loanEligibilityFragment);
			ft.commit();
		}
	}
}
