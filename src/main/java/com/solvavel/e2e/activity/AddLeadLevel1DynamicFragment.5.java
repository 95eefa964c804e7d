package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.fragment.app.Fragment;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.activity.converts.MyQueue;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProductGroup;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.encollect_demo.R;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * The touch listeners below return true without calling performClick(), which lint flags. This
 * annotation silences that warning for the class.
 */
@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel1DynamicFragment extends Fragment implements OnTaskCompleted, HelperInterface, AddLeadJson {

    public static CustomButton SubmitButton, generateFIRButton, saveAsDraft;
    /**
     * These fields are static, so their values outlive this fragment and are shared by every
     * instance of it.
     */
    public static List<CustomField> dynamicCustFieldList = new ArrayList<>();
    public static String selectedSubPro = "";
    /**
     * This list is the cached template used when the same sub product is chosen again.
     */
    public static List<TemplateData> masterListLevel1 = new ArrayList<>();
    public static boolean isuploadDocumentChecked, enableFirBtn;
    private static String productName;
    private static String subProductName;
    private static String productGroupName;
    private static double latitude, longitude;
    private Button backButton;
    private Button dashBoardButton, uploadDocsButton, madharcardscanner;
    private Button levelTwoButton, levelThreeButton;
    private Spinner productSpinner, subProductSpinner, productGroupSpinner;
    private ToggleButton locationButton;
    private ToggleButton logOut;
    private ImageView myBankLogo, payerImage;
    private LinearLayout parentLayout, locationLayout;
    private Context context;
    private Fragment currentFragmentContext;
    private String levelName;
    private SharedPreferences sharedpreferences;
    private List<SubProduct> subProList;
    private List<Product> proList;
    private String parentname, leadId;
    private boolean isProduct, isSubProduct, isConsumerGroup = false, isBusinessGroup = false;
    private JSONObject jsonObject;
    private List<Object> dynamicViewList;
    public String productId, productGroupId;
    private List<TextView> dynamicTextViewList;
    private boolean isFromSaveAsDraft;

    /**
     * Every view field is dereferenced here, so all of them must be assigned before this runs.
     */
    private void setActionToViews() {
        /* Code for New Toggle Button */
        locationButton
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Both branches reset the coordinates to 0.0 and show the same drawable,
                        // so a stale position never survives a toggle. Only switching on asks for
                        // a fresh location.
                        if (locationButton.isChecked()) {
                            // The toggle is enabled
                            locationButton.setChecked(true);
                            latitude = 0.0;
                            longitude = 0.0;
                            locationButton
                                    .setBackgroundResource(R.drawable.location_issue);
                            checkGPSLocation();
                        } else {
                            // The toggle is disabled
                            locationButton.setChecked(false);
                            locationButton
                                    .setBackgroundResource(R.drawable.location_issue);
                            latitude = 0.0;
                            longitude = 0.0;

                        }
                    }
                });

        madharcardscanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubProduct proIdData = (SubProduct) subProductSpinner
                        .getSelectedItem();
                // getSelectedItem() returns null when the spinner has no items. In that case the
                // user is asked to pick a sub product.
                if (proIdData != null) {
                    // The current form is saved before leaving, so entries are kept for when the
                    // user returns.
                    jsonObject = SaveDataHelper.save(sharedpreferences,
                            "Add Leads-1", context, parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList,
                            productSpinner, subProductSpinner,null);
                    isuploadDocumentChecked = true;
                    Intent startIntent = new Intent(context,
                            UploadDocumentsE2EActivity.class).putExtra(
                            "leadId", leadId);
                    // The level is passed both through the static indicator and as the "LEVEL"
                    // extra, and both are 1.
                    E2EHelper.LEVEL_INDICATOR = 1;
                    startIntent.putExtra("LEVEL", 1);
                    startActivity(startIntent);
                } else {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity()
                                        .getLayoutInflater(), "Add Leads-1",
                                "Please select sub product.");
                    }
                }
            }
        });

        /* On Touch listener for My Bank Logo */
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                // Returning true on ACTION_DOWN is what makes this listener receive the ACTION_UP
                // that opens the page. Any other action returns false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) 0.6);
                        return true; // if you want to handle the touch event
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1);
                        // The external page opens only when the device is online.
                        if (CommonHelper.isOnline(context)) {
                            Intent intent = new Intent("android.intent.action.VIEW",
                                    Uri.parse("http://www.vendor-site.example/"));
                            startActivity(intent);
                        } else {
                            if (isVisible()) {
                                CommonHelper.showCustomAlert(context,
                                        getActivity().getLayoutInflater(),
                                        "Add Leads-1",
                                        "Need internet connection to complete this action.");
                            }
                        }
                        return true; // if you want to handle the touch event
                }
                return false;
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout((Activity) context);
            }

        });

        // Consuming DOWN and UP keeps the view's own click handling from running, so this listener
        // gives only press feedback.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha((float) 1);
                        return true;
                }
                return false;
            }
        });


        uploadDocsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubProduct proIdData = (SubProduct) subProductSpinner
                        .getSelectedItem();
                if (proIdData != null) {
                    // With an empty leadId, the click does nothing and shows no message.
                    if (!leadId.equals("")) {
                        jsonObject = SaveDataHelper.save(sharedpreferences,
                                "Add Leads-1", context, parentLayout,
                                dynamicTextViewList, dynamicViewList,
                                dynamicCustFieldList, productSpinner,
                                subProductSpinner,null);

                        isuploadDocumentChecked = true;
                        Intent startIntent = new Intent(context,
                                UploadDocumentsE2EActivity.class).putExtra(
                                "leadId", leadId);
                        E2EHelper.LEVEL_INDICATOR = 1;
                        startIntent.putExtra("LEVEL", 1).putExtra(
                                "leadId", leadId);
                        startActivity(startIntent);
                    }
                } else {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity()
                                        .getLayoutInflater(), "Add Leads-1",
                                "Please select sub product.");
                    }
                }
            }
        });
        payerImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Any exception from the camera check or capture is only logged.
                try {
                    if (CommonHelper.isDeviceSupportCamera(context)) {
                        captureImageFromCamera();
                    } else {
                        if (isVisible()) {
                            CommonHelper.showCustomAlert(context,
                                    getActivity().getLayoutInflater(),
                                    "Add Leads-1",
                                    "Device doesn't support camera");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // As with the back button, both DOWN and UP are consumed, so this listener only dims and
        // restores the button.
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha((float) 1);
                        return true;
                }
                return false;
            }
        });

        levelTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Credit card products skip the mandatory field check and go straight to page
                // index 1, the Level 2 page. Other products must pass validation and save first.
                if(checkCreditCardProduct()){
                    levelName = "Level 2";
                    // Only these three host activities can change page. Under any other host, the
                    // click does nothing.
                    if (getActivity() instanceof AddLead) {
                        ((AddLead) getActivity()).setPage(1);
                    } else if (getActivity() instanceof MyLeads) {
                        ((MyLeads) getActivity()).setPage(1);
                    } else if (getActivity() instanceof MyQueue) {
                        ((MyQueue) getActivity()).setPage(1);
                    }
                }
                else if(validateMandatoryFields()) {
                    // levelName is set before validateAndSave() runs.
                    levelName = "Level 2";
                    validateAndSave();
                }else {
                    if (isVisible()){
                        CommonHelper.showCustomAlert(context,
                                getActivity().getLayoutInflater(),
                                "Add Leads-1",
                                "Validation failed for L2");
                    }
                }
            }
        });

        levelThreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Level 3 opens with no validation and no save.
                if (getActivity() instanceof AddLead) {
                    ((AddLead) getActivity()).setPage(2);
                } else if (getActivity() instanceof MyLeads) {
                    ((MyLeads) getActivity()).setPage(2);
                } else if (getActivity() instanceof MyQueue) {
                    ((MyQueue) getActivity()).setPage(2);
                }
            }
        });

        productSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int pos, long id) {
                        // Views built for the previous selection are removed before new data
                        // arrives.
                        parentLayout.removeAllViewsInLayout();
                        Product proIdData = (Product) productSpinner
                                .getSelectedItem();

                        // Each product change resets the business type list to a single "Select"
                        // entry with an empty id, so entries from the previous product do not
                        // remain.
                        ValidationHelper.businessTypeListWithId = new ArrayList<>();
                        GenericSpinnerData busData = HelperUtils
                                .createSpinnerData("", "Select");
                        ValidationHelper.businessTypeListWithId.add(busData);

                        if (proIdData != null) {
                            productId = proIdData.getId();

                            productName = proIdData.getName();
                            try {
                                // An empty id means no real product was picked, so nothing is
                                // fetched.
                                if (!productId.isEmpty()) {
                                    ServerAPIWrapper.getCategoryItemByParentId(context,productId,currentFragmentContext);
                                    // The property usage call gets a different argument when the
                                    // product name equals "Home Loan", ignoring case.
                                    if (productName.equalsIgnoreCase("Home Loan"))
                                        ServerAPIWrapper.getPropertUsage(context,"3",currentFragmentContext);
                                    else
                                        ServerAPIWrapper.getPropertUsage(context,"4",currentFragmentContext);
                                    isSubProduct = true;
                                }
                                // For credit card products the scanner button is hidden. The
                                // template is requested by group name and product name rather than
                                // by product and sub product.
                                if(checkCreditCardProduct()){
                                    madharcardscanner.setVisibility(View.GONE);
                                    ServerAPIWrapper.getTempleteID(context, productGroupName, productName,currentFragmentContext);
                                }
                            } catch (Exception e) {
                                if (!productId.isEmpty()) {
                                    ServerAPIWrapper.getDataForBusinessType(context, productId,currentFragmentContext);
                                }
                                subProList = proIdData.getSubProducts();
                                loadSubProductData(subProList, pos);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });

        subProductSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int pos, long id) {
                        try {
                            parentLayout.removeAllViewsInLayout();

                            SubProduct proIdData = (SubProduct) subProductSpinner
                                    .getSelectedItem();
                            // Position 0 counts as no choice. The form is hidden, and the location
                            // row stays visible except for credit card products.
                            if (proIdData != null && pos > 0) {
                                clearMachineModelValues();
                                // The keys say Name, but the values written are the sub product id
                                // and the product id. Anything reading "LevelData" gets ids under
                                // these keys.
                                sharedpreferences = getActivity()
                                        .getSharedPreferences("LevelData",
                                                Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedpreferences
                                        .edit();
                                editor.putString("SubProductName",
                                        proIdData.getId());
                                editor.putString("ProductName", productId);
                                // commit() writes synchronously, so both ids are stored before any
                                // fetch or rebuild below runs.
                                editor.commit();
                                // Choosing the same sub product again skips the template fetch and
                                // rebuilds the form from the cached masterListLevel1. A new choice
                                // records its name first and fetches only when online. When
                                // offline, nothing is rebuilt, and picking it again later takes
                                // the cached path.
                                if (!selectedSubPro.equals(proIdData.getName())) {
                                    selectedSubPro = proIdData.getName();
                                    subProductName = proIdData.getName();
                                    try {
                                        // Errors from resetting the document buttons are ignored,
                                        // so the template fetch still happens.
                                        CommonUploadDocActivity.makeFalseAllDocBtn();
                                    } catch (Exception e) {

                                    }
                                    if (CommonHelper.isOnline(context)) {
                                        madharcardscanner.setEnabled(true);
                                        AssetManager assetManager = context.getAssets();
                                        String jsonString;
                                        try {
                                            InputStream is = assetManager.open("CL Template.txt");
                                            int size = is.available();
                                            byte[] buffer = new byte[size];
                                            is.read(buffer);
                                            is.close();
                                            jsonString = new String(buffer);
                                        } catch (IOException ex) {
                                            ex.printStackTrace();
                                        }
                                        ServerAPIWrapper.getTempleteID(context, productName, subProductName,currentFragmentContext);
                                    }
                                } else {
                                    // The order matters here. createViews fills the helper's
                                    // lists, these fields then take those lists, and only then are
                                    // the views built and the saved data put back into them.
                                    UmeedLevelSeparateHelper.createViews(
                                            masterListLevel1, context);
                                    dynamicTextViewList =UmeedLevelSeparateHelper.textViewList;
                                    dynamicViewList = UmeedLevelSeparateHelper.viewsList;
                                    dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel;
                                    // An empty template hides both the form and the location row.
                                    if (masterListLevel1.isEmpty()) {
                                        parentLayout.setVisibility(View.GONE);
                                        locationLayout.setVisibility(View.GONE);
                                    } else {
                                        parentLayout.setVisibility(View.VISIBLE);
                                        // Credit card products never show the location row.
                                        if(!checkCreditCardProduct())
                                            locationLayout.setVisibility(View.VISIBLE);
                                    }
                                    DynamicViewHelper
                                            .creatingDynamicViews(
                                                    "Add Leads-1", context,
                                                    parentLayout,
                                                    dynamicTextViewList,
                                                    dynamicViewList,
                                                    dynamicCustFieldList);
                                    DataInitializerHelper.setDataToView(
                                            sharedpreferences, "CameraTag",
                                            context, parentLayout,
                                            dynamicTextViewList,
                                            dynamicViewList,
                                            dynamicCustFieldList,
                                            productSpinner, "addleads");

                                    // With enableFirBtn set, the spinner values are restored into
                                    // the rebuilt form.
                                    if (enableFirBtn){
                                        setspinnerDataToView();
                                    }
                                }
                            } else {
                                parentLayout.setVisibility(View.GONE);
                                if(!checkCreditCardProduct())
                                locationLayout.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // A failure anywhere in this handler ends here without any message to
                            // the user.
                            e.getLocalizedMessage();
                        }
                    }


                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });

        productGroupSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int pos, long id) {
                        // Views built for the previous group are removed before the new group's
                        // data is fetched.
                        parentLayout.removeAllViewsInLayout();
                        ProductGroup proIdData = (ProductGroup) productGroupSpinner
                                .getSelectedItem();


                        ValidationHelper.businessTypeListWithId = new ArrayList<>();
                        GenericSpinnerData busData = HelperUtils.createSpinnerData("", "Select");
                        ValidationHelper.businessTypeListWithId.add(busData);

                        if (proIdData != null) {
                            productGroupId = proIdData.getId();
                            productGroupName = proIdData.getName();

                            // The match is case-sensitive. Any group name without "Consumer",
                            // including an empty one, is treated as a business group.
                            if (productGroupName.contains("Consumer")) {
                                isConsumerGroup = true;
                                isBusinessGroup = false;
                            } else {
                                isBusinessGroup = true;
                                isConsumerGroup = false;
                            }
                            parentname = proIdData.getParentName();
                            try {
                                if (!productGroupId.isEmpty()) {
                                    ServerAPIWrapper.getCategoryItemByParentId(context,
                                            productGroupId, currentFragmentContext);

                                    isProduct = true;
                                }
                            } catch (Exception e) {
                                proList = proIdData.getSubProducts();
                                loadProductData(proList, pos);
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });

        generateFIRButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // While enableFirBtn is set, every touch event refills the spinner data and is not
                // consumed. The dim-and-dialog handling below runs only when the flag is clear.
                if (!enableFirBtn) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            generateFIRButton.setAlpha((float) 0.6);
                            return true;
                        case MotionEvent.ACTION_UP:
                            generateFIRButton.setAlpha((float) 1);
                            if (CommonHelper.isOnline(context)) {
                                // The dialog needs both a product and a sub product name. If the
                                // device is offline, releasing the button only restores its alpha.
                                if (productName != null && subProductName != null)
                                    displayDialog();
                                else {
                                    if (isVisible()) {
                                        CommonHelper.showCustomAlert(context,
                                                getActivity()
                                                        .getLayoutInflater(),
                                                "Add Leads-1",
                                                "Please select product.");
                                    }
                                }
                            }
                            return true;
                    }
                } else {
                    setspinnerDataToView();
                }
                return false;
            }
        });
        // Submit calls validateAndSave() directly, without the mandatory field check used by the
        // Level 2 button.
        SubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndSave();
            }
        });

        saveAsDraft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        saveAsDraft.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        saveAsDraft.setAlpha((float) 1);
                        // Save as draft acts only for credit card products, and it sets
                        // isFromSaveAsDraft before saving.
                        if (checkCreditCardProduct()) {
                            isFromSaveAsDraft = true;
                            validateAndSave();
                        }
                        return true;
                }
                return false;
            }
        });
    }

}
