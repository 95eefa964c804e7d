package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.integration.android.IntentIntegrator;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.ProductGroupSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProductGroup;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.response.ContactDetailResponse;
import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.pojo.GeoLocationLeadPojo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel1DynamicFragment extends Fragment implements OnTaskCompleted, HelperInterface, AddLeadJson {
    public static JSONObject jsonObjectStatic;
    /**
     * These statics are shared by all instances and outlive any one fragment. isVisted decides
     * whether the contact prefill still applies.
     */
    public static boolean isVisted = false;
    public static String leadIDStatic = "";
    private static String productName;
    private static AddLeadLevel1DynamicFragment staticcontext;
    /**
     * Starts at -1 so the first loadSubProductData call always clears "LevelData". All callers
     * pass 0, so later calls leave the stored positions alone.
     */
    private static int selectedProductPosition = -1;
    public String productId;
    /**
     * serializeNulls affects only writing JSON. The fromJson calls here behave as with a plain
     * Gson.
     */
    public Gson gson = new GsonBuilder().serializeNulls().create();
    public boolean isComingFromAddLead;
    private Uri mImageCaptureUri;
    private JSONObject jsonObject;
    private boolean docUpload;
    private ContactDetailResponse mContactObj;
    private Spinner productSpinner, subProductSpinner, productGroupSpinner;
    private Context context;
    private List<SubProduct> subProList;
    private List<Product> proList;
    private Bundle bundle;
    private boolean isProduct, isSubProduct;
    private Fragment currentFragmentContext;
    private ImageView payerImage;
    private SharedPreferences sharedpreferences;
    private File payeeImageFile;
    private String leadId;
    private String levelData;
    private GeoLocationLeadPojo geoLocationLeadPojo;

    /**
     * The title goes into the arguments so it survives the framework re-creating the fragment.
     */
    public static AddLeadLevel1DynamicFragment newInstance(String title) {
        AddLeadLevel1DynamicFragment fragment = new AddLeadLevel1DynamicFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Rebuilds the shared static tenure list. Index 0 is always the "Select" entry with an empty
     * id, and each loanPeriod becomes a row with an empty id. Non-2xx codes, 0 included, only show
     * the code and leave the list untouched.
     */
    private void getValuesForConfortableLoantenure(String url, String result, int statusCode) {
        switch (statusCode) {
            case 200:
            case 201:
                try {
                    if (!ValidationHelper.comfortableTenureOfLoanList.isEmpty()) {
                        ValidationHelper.comfortableTenureOfLoanList.clear();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                GenericSpinnerData modeOfPaymentSpinnerData = HelperUtils.createSpinnerData("", "Select");
                ValidationHelper.comfortableTenureOfLoanList.add(modeOfPaymentSpinnerData);
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        GenericSpinnerData loanPeriodSpinnerData = new GenericSpinnerData();
                        loanPeriodSpinnerData.setId("");
                        loanPeriodSpinnerData.setName(jsonObject.getString("loanPeriod"));
                        ValidationHelper.comfortableTenureOfLoanList.add(loanPeriodSpinnerData);
                    }

                } catch (Exception e) {
                    // A new list, not clear(), so rows added before the parse error are dropped
                    // and only the placeholder remains.
                    ValidationHelper.comfortableTenureOfLoanList = new ArrayList<>();
                    GenericSpinnerData modeOfPaymentSpinnerData1 = HelperUtils.createSpinnerData("", "Select");
                    ValidationHelper.comfortableTenureOfLoanList.add(modeOfPaymentSpinnerData1);
                    e.getMessage();
                }
                break;
            default:
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "\n" + statusCode);
                }
                break;
        }
    }

    /**
     * True only when both ProductId and SubProductId equal the fixed ids, ignoring case. A missing
     * key throws JSONException and yields false.
     */
    public static boolean isCreditCard() {
        try {
            if (jsonObjectStatic.getString("ProductId").equalsIgnoreCase("39ee80a4ab83005cf5225142a679597e") &&
                    jsonObjectStatic.getString("SubProductId").equalsIgnoreCase("39ee80a5685e624246840bbeb7abd882")
                    ) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Code 0 means no connection. On 2xx, index 0 is always a placeholder with an empty id. A null
     * parse result, for example from an empty body, leaves only the placeholder.
     */
    private void loadCategoryData(String url, String result, int statusCode) {

        switch (statusCode) {

            case 0:
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
                }
                break;
            case 200:
            case 201:
                SubProduct[] subProductArray = gson.fromJson(result, SubProduct[].class);
                subProList = new ArrayList<>();
                if (subProductArray != null) {
                    SubProduct category = new SubProduct();
                    category.setName("Select Sub Product");
                    category.setId("");
                    subProList = new ArrayList<>();
                    subProList.add(category);
                    subProList.addAll(Arrays.asList(subProductArray));
                } else {
                    SubProduct category = new SubProduct();
                    category.setName("Select Sub Product");
                    category.setId("");
                    subProList = new ArrayList<>();
                    subProList.add(category);

                }
                // loadSubProductData builds its adapter from the field subProList, not from its
                // list argument, so the field must be assigned before this call. The argument is
                // only checked for null.
                loadSubProductData(subProList, 0);

                break;
            default:
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "", HelperUtils.concatMessage("", statusCode, " Unknown Error. Contact Administrator. "));
                }
                break;
        }

    }

    private void loadCategoryProductData(String url, String result, int statusCode) {

        // Reset before the status switch, so an error or no-connection response also clears the
        // pending flag.
        isProduct = false;
        switch (statusCode) {

            case 0:
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
                }
                break;
            case 200:
            case 201:
                Product[] subProductArray = gson.fromJson(result, Product[].class);
                proList = new ArrayList<>();
                if (subProductArray != null) {
                    Product category = new Product();
                    category.setName("-- Select Sub Product --");
                    category.setId("");
                    proList = new ArrayList<>();
                    proList.add(category);
                    proList.addAll(Arrays.asList(subProductArray));
                } else {
                    Product category = new Product();
                    category.setName("--Select Product --");
                    category.setId("");
                    proList = new ArrayList<>();
                    proList.add(category);

                }
                loadProductData(proList, 0);
                break;
            default:
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "", HelperUtils.concatMessage("", statusCode, " Unknown Error. Contact Administrator. "));
                }
                break;
        }

    }

    private void loadCategorySubProductData(String url, String result, int statusCode) {

        // Reset before the status switch, so every response clears it.
        isSubProduct = false;
        switch (statusCode) {

            case 0:
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
                }
                break;
            case 200:
            case 201:
                SubProduct[] subProductArray = gson.fromJson(result, SubProduct[].class);
                subProList = new ArrayList<>();
                if (subProductArray != null) {
                    SubProduct category = new SubProduct();
                    category.setName("--Select SubProduct --");
                    category.setId("");
                    subProList = new ArrayList<>();
                    subProList.add(category);
                    subProList.addAll(Arrays.asList(subProductArray));
                } else {
                    SubProduct category = new SubProduct();
                    category.setName("--Select SubProduct --");
                    category.setId("");
                    subProList = new ArrayList<>();
                    subProList.add(category);

                }
                loadSubProductData(subProList, 0);
                break;
            default:
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "", HelperUtils.concatMessage("", statusCode, " Unknown Error. Contact Administrator. "));
                }
                break;
        }

    }


    /**
     * Restores the sub product spinner from "LevelData" and then stores the resulting positions.
     * commit() writes synchronously.
     */
    @SuppressLint("NewApi")
    private void loadSubProductData(List<SubProduct> list, int selectedPosition) {

        sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // a different product selection drops the stored spinner positions
        if (selectedProductPosition != selectedPosition) {
            selectedProductPosition = selectedPosition;
            // clear() removes every key in "LevelData", including "id", "productPosition" and
            // "productGroupPosition", not just the sub product entries.
            editor.clear();
            editor.commit();
        }
        if (list != null) {
            try {
                SubProductSpinnerAdapter subProductSpinnerAdapter = new SubProductSpinnerAdapter(context, R.layout.spinnervalue, subProList);
                subProductSpinner.setAdapter(subProductSpinnerAdapter);
                subProductSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
                int subProductPosition = sharedpreferences.getInt("subProductPosition", 0);

                // The contact's sub product is preselected only when arriving from add-lead and
                // isVisted is still false. Otherwise the stored position wins. If the contact's id
                // is not in the list, the stored position is kept.
                if (isComingFromAddLead && !isVisted) {
                    if (mContactObj != null && !TextUtils.isEmpty(mContactObj.getSubProductId())) {
                        for (int i = 0; i < subProList.size(); i++) {
                            if (subProList.get(i).getId().equalsIgnoreCase(mContactObj.getSubProductId())) {
                                subProductPosition = i;
                                break;
                            }
                        }
                    }
                }

                subProductSpinner.setSelection(subProductPosition);
            } catch (Exception e) {
            }

            // Writes the current selections back so a reload restores them. "SubProductName" holds
            // the selected sub product's id, not its name.
            editor.putInt("productPosition", productSpinner.getSelectedItemPosition());
            editor.putInt("subProductPosition", subProductSpinner.getSelectedItemPosition());
            SubProduct subProduct = (SubProduct) subProductSpinner.getSelectedItem();
            if (subProduct != null) {
                editor.putString("SubProductName", subProduct.getId());

            }
            editor.commit();

        }

    }

    /**
     * Only restores "productPosition" and does not write anything back.
     */
    @SuppressLint("NewApi")
    private void loadProductData(List<Product> list, int selectedPosition) {

        sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        sharedpreferences.edit();

        if (list != null) {
            try {
                ProductSpinnerAdapter subProductSpinnerAdapter = new ProductSpinnerAdapter(context, R.layout.spinnervalue, proList);
                productSpinner.setAdapter(subProductSpinnerAdapter);
                productSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
                int productPosition = sharedpreferences.getInt("productPosition", 0);
                productSpinner.setSelection(productPosition);

            } catch (Exception e) {
            }

        }

    }

    private void loadMyLeadandMyQueueView() {

        // getString returns "" rather than null when no lead is stored, so the null check below
        // always passes. The same id is also kept in the static leadIDStatic and in "LevelData"
        // under "id".
        leadIDStatic = leadId = context.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("leadid", "");
        SharedPreferences.Editor edit2 = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit();
        edit2.putString("id", leadId);
        edit2.commit();
        String summaryData = context.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("myleadsummarydata", "");
        new Gson();
        levelData = summaryData;
        getApplicationStatus(summaryData);
        creatingViewsInLayout();
        getListOfDocumentsFromPrefs();
        if (leadId != null) {
            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
        }

    }

    /**
     * Index 0 is always a placeholder product that carries one placeholder sub product. With no
     * stored array, JSONArray("") throws and only the placeholder remains. A bad element stops the
     * loop and keeps the entries parsed before it.
     */
    @SuppressLint("NewApi")
    private void loadProductSpinnerData() {

        SharedPreferences productPreferences = getActivity().getSharedPreferences("productList", Context.MODE_PRIVATE);
        String jsonString = productPreferences.getString("productArray", "");

        List<Product> list = new ArrayList<>();
        Product product = new Product();
        product.set$id("");
        product.setId("");
        product.setName("-- Select Product --");
        SubProduct subProduct = new SubProduct();
        subProduct.set$id("");
        subProduct.setId("");
        ArrayList<SubProduct> subProductsArrayList = new ArrayList<>();
        subProductsArrayList.add(subProduct);
        subProduct.setName("SubProduct");
        product.setSubProducts(subProductsArrayList);
        list.add(product);
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int intvalue = 0; intvalue < jsonArray.length(); intvalue++) {
                final String jsonObject = jsonArray.get(intvalue).toString();
                product = gson.fromJson(jsonObject, Product.class);
                list.add(product);
            }
        } catch (Exception e) {
        }
        ProductSpinnerAdapter productSpinnerAdapter = new ProductSpinnerAdapter(context, R.layout.spinnervalue, list);
        productSpinner.setAdapter(productSpinnerAdapter);
        productSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        int productPosition = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE).getInt("productPosition", 0);
        // A stored position beyond the list is ignored; for example, position 5 with 3 entries
        // keeps the default selection.
        if (productSpinnerAdapter.getCount() > productPosition) {
            productSpinner.setSelection(productPosition);
        }

    }

    /**
     * Index 0 is always a placeholder group, holding a placeholder product, holding a placeholder
     * sub product. Parsing of the stored array follows the same rules as loadProductSpinnerData.
     */
    @SuppressLint("NewApi")
    private void loadSpinnerData() {

        SharedPreferences productGroupPreferences = getActivity().getSharedPreferences("productGroups", Context.MODE_PRIVATE);
        String jsonString = productGroupPreferences.getString("productGroupArray", "");

        List<ProductGroup> list = new ArrayList<>();
        ProductGroup productGroup = new ProductGroup();
        productGroup.set$id("");
        productGroup.setId("");
        productGroup.setName("-- Select Product --");


        List<Product> productList = new ArrayList<>();
        Product product = new Product();
        product.set$id("");
        product.setId("");
        product.setName("-- Select Product --");
        SubProduct subProduct = new SubProduct();
        subProduct.set$id("");
        subProduct.setId("");
        ArrayList<SubProduct> subProductsArrayList = new ArrayList<>();
        subProductsArrayList.add(subProduct);
        subProduct.setName("--Select SubProduct --");
        product.setSubProducts(subProductsArrayList);
        productList.add(product);
        productGroup.setSubProducts(productList);
        list.add(productGroup);
        try {
            JSONArray jsonArray = new JSONArray(jsonString);

            for (int intvalue = 0; intvalue < jsonArray.length(); intvalue++) {

                final String jsonObject = jsonArray.get(intvalue).toString();
                productGroup = gson.fromJson(jsonObject, ProductGroup.class);
                list.add(productGroup);
            }
        } catch (Exception e) {
        }

        ProductGroupSpinnerAdapter productSpinnerAdapter = new ProductGroupSpinnerAdapter(context, R.layout.spinnervalue, list);
        productGroupSpinner.setAdapter(productSpinnerAdapter);
        productGroupSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        int productGroupPosition = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE).getInt("productGroupPosition", 0);

        // Read from the activity's intent, not the fragment arguments. mContactObj and
        // isComingFromAddLead are read later by loadSubProductData, so they must be set here
        // first.
        bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            mContactObj = (ContactDetailResponse) bundle.getSerializable(E2EConstants.CONTACT_OBJ);
            isComingFromAddLead = bundle.getBoolean(E2EConstants.IS_COMING_FROM_CONTACT, false);


            // Same rule as the sub product spinner: contact prefill only on the first visit from
            // add-lead. The match compares group ids against the contact's ProductId, and the
            // first case-insensitive hit wins.
            if (isComingFromAddLead && !isVisted) {
                if (mContactObj != null && !TextUtils.isEmpty(mContactObj.getProductId())) {
                    productId = mContactObj.getProductId();
                    productName = mContactObj.getSubProductId();

                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId().equalsIgnoreCase(mContactObj.getProductId())) {
                            productGroupPosition = i;
                            break;
                        }
                    }

                }

            }

        }

        // A stored position outside the adapter is ignored, and then no category request is sent.
        // Position 0 is the placeholder, whose id is empty, so the request goes out with an empty
        // parent id.
        if (productSpinnerAdapter.getCount() > productGroupPosition) {
            productGroupSpinner.setSelection(productGroupPosition);

            ProductGroup productGroupSpinnerSelected = (ProductGroup) productGroupSpinner.getSelectedItem();
            ServerAPIWrapper.getCategoryItemByParentId(context, productGroupSpinnerSelected.getId(), currentFragmentContext);
            // Set only after the request is issued; loadCategoryProductData resets it on any
            // response, whatever the status.
            isProduct = true;

        }

    }

    /**
     * 0, 404 and unlisted codes reset jsonObject to empty. 400 shows the raw body and keeps
     * jsonObject. 2xx sets docUpload.
     */
    private void postGeoLocation(String url, String result, int statusCode) {

        if (statusCode == 0) {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", HelperUtils.concatMessage("", statusCode, "Couldn't establish internet connection."));
            }
        } else if (statusCode != 200 && statusCode != 201) {
            if (statusCode == 400) {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "" + result);
                }
            } else if (statusCode == 404) {
                jsonObject = new JSONObject();
                try {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                    }
                } catch (Exception e) {
                }
            } else {
                jsonObject = new JSONObject();
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", HelperUtils.concatMessage("", statusCode, " Unknown Error. Contact Administrator. "));
                }
            }
        } else {
            docUpload = true;
        }

    }

    /**
     * Error handling matches postGeoLocation, except 400, which lists the field messages. On 2xx
     * the geo location is sent only when both coordinates are set.
     */
    private void postUploadDocs(String url, String result, int statusCode) {

        if (statusCode == 0) {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", HelperUtils.concatMessage("", statusCode, "Couldn't establish internet connection."));
            }
        } else if (statusCode != 200 && statusCode != 201) {
            if (statusCode == 400) {
                try {
                    // collects the first validation message of each field from "modelState"
                    TreeMap<String, String> errorMap = new TreeMap<>();
                    try {
                        JSONObject responseObject = new JSONObject(result);
                        // If "message" is missing this throws before modelState is read, errorMap
                        // stays empty, and only the header line is shown.
                        responseObject.getString("message");
                        JSONObject modelState = responseObject.getJSONObject("modelState");
                        Iterator<String> keys = modelState.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            try {
                                // Only the first message of each field is kept. A key whose value
                                // is not an array is skipped. TreeMap orders the lines by field
                                // name, so {"modelState":{"b":["B req"],"a":["A req"]}} gives
                                // "One/more mandatory fields has an error\n\n* A req\n* B req".
                                errorMap.put(key, modelState.getJSONArray(key).get(0).toString());
                            } catch (JSONException e) {
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String errorMessage = "One/more mandatory fields has an error\n";
                    Iterator<String> errorKeys = errorMap.keySet().iterator();
                    while (errorKeys.hasNext()) {
                        errorMessage = errorMessage + "\n* " + errorMap.get(errorKeys.next());
                    }
                    for (int count = 0; count < 2; count++) {
                        if (isVisible()) {
                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "" + errorMessage);
                        }
                    }
                } catch (Exception e) {
                }
            } else if (statusCode == 404) {
                jsonObject = new JSONObject();
                try {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                    }
                } catch (Exception e) {
                }
            } else {
                jsonObject = new JSONObject();
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", HelperUtils.concatMessage("", statusCode, " Unknown Error. Contact Administrator. "));
                }
            }
        } else {
            docUpload = true;
            // Compared as strings, so only the exact text "0.0" suppresses sending; values like
            // "0" or "0.00" still go out.
            if (!geoLocationLeadPojo.getLatitudeValue().equalsIgnoreCase("0.0")
                    && !geoLocationLeadPojo.getLongitudeValue().equalsIgnoreCase("0.0")) {
                String geoLocationJson = createGeoLocationJson();
                ServerAPIWrapper.sendGeoLocationToServer(context, geoLocationJson, currentFragmentContext);
            }
        }

    }

	/**
	 * The path of a new capture is stored under "bitmap" first. The image is then always reloaded
	 * from the stored path, so an earlier capture is shown when mImageCaptureUri is null.
	 */
	private void savePhotoInPref()
	{
		SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ProfilePic", Context.MODE_PRIVATE);
		if (mImageCaptureUri != null) 
		{
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("bitmap", mImageCaptureUri.getPath());
			editor.commit();
		}
		try
		{
			// decodeFile returns null for a missing or unreadable file, which clears the image
			// view.
			Bitmap bitmap = BitmapFactory.decodeFile(sharedPreferences.getString("bitmap", ""));
			payerImage.setImageBitmap(bitmap);
			payeeImageFile = new File(sharedPreferences.getString("bitmap", ""));
		}
		catch(Exception e)
		{
		
		}
	}

	/**
	 * Static, so it depends on staticcontext holding a fragment attached to an activity. The scan
	 * result is delivered to that activity, not to this fragment.
	 */
	public static void scanNow(View view) {
		IntentIntegrator integrator = new IntentIntegrator(staticcontext.getActivity());
		integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
		integrator.setPrompt("Scan a Aadharcard QR Code");
		// Duration in milliseconds.
		integrator.setResultDisplayDuration(500L);
		integrator.setCameraId(0);  // Use a specific camera of the device

		integrator.initiateScan();
	}

}
