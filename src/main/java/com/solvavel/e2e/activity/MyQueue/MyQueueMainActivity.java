/*
 * Drives the queue search screen: onCreate binds the form, fills fixed lists, and fires requests
 * for products, disposition codes and two workflow status lists, whose replies all come back
 * through onTaskCompleted, which routes on the URL and fills the matching spinner. Spinner and
 * text listeners copy each selection into string fields such as product, subProduct,
 * branchIDSting, dispositionCode and mDocumentStatus, and these fields are the state that the
 * search, reset and JSON builders read. Picking a product requests its sub-products, and picking a
 * sales stage rebuilds the lead status spinner from fixed lists. The search button needs a real
 * product and sub-product, then setDataInJson turns the state into a request; a non-empty reply is
 * saved in shared preferences and MyQueueListActivity is started.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyLeadsSearchFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.ApplicationStatusAdapter;
import com.solvavel.e2e.adaptors.DispostionCodeAdapter;
import com.solvavel.e2e.adaptors.GenericAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.ServiceTypeAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.UmeedGenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.pojo.DispositionCodePojo;
import com.solvavel.e2e.pojo.Filters;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.request.GetDocStatusRequest;
import com.solvavel.e2e.pojo.request.MyQueueSearchRequest;
import com.solvavel.e2e.pojo.response.GetDocStatusResponse;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.e2e.utils.GsonUtil;
import com.solvavel.encollect_demo.R;

import java.io.PrintStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

public class MyQueueMainActivity extends Activity implements
        OnTaskCompleted {

    /**
     * Passed as the title argument of most custom alerts raised from this screen.
     */
    private final String TAG = "My Lead Activity";
    private Button backButton;
    private Button searchBtn;
    private Button saveButton;
    private Button forwardButton;
    private Button dashBoardButton;
    private Button resetButton;
    private TextView docNameId;
    private TextView productLabel;
    private TextView subProductTV;
    private CustomTextView applicationNumberTV;
    private CustomEditText applicationNumber;
    private CustomEditText customerName;
    private CustomTextView actionDateTV;
    private EditText nextActionDateEditText;
    /**
     * Id of the chosen product, written by the product spinner listener and by setSpinnerData;
     * both the sub-product request and the search request read it.
     */
    private String product = "";
    private String subProduct = "";
    private String branchNameSting = "";
    private String branchIDSting = "";
    /**
     * Holds the code of the chosen disposition, not its id; setDataInJson sends an empty string
     * when it is empty or equals "Please select" ignoring case.
     */
    private String dispositionCode = "";
    private String customerNameString = "";
    private String actionDateString = "";
    /**
     * saleStageStr and leadStageStr keep display names, because the sales stage and lead status
     * spinners carry names only and no ids.
     */
    private String saleStageStr = "";
    private String leadStageStr = "";

    /**
     * Holds one flag and prints it in brackets; as a non-static inner class, an instance can only
     * be created through an instance of this activity.
     */
    public class MobileFilter {

        private boolean isMobileRequest;

        public boolean isMobileRequest() {
            return isMobileRequest;
        }

        public void setMobileRequest(boolean isMobileRequest) {
            this.isMobileRequest = isMobileRequest;
        }

        @Override
        public String toString() {
            return HelperUtils.newStringBuilder("MobileFilter [isMobileRequest=").append(isMobileRequest)
                    .append("]").toString();
        }
    }

    /**
     * Groups four filter sets, paging (page and rows), the sort column and direction, and the
     * mobile flag of a search; toString prints every field in declaration order.
     */
    public class SearchCriteria {

        private Filters teleCallerFilters;
        private Filters lifeCycleFilters;
        private Filters tFlexFilters;
        private Filters filters;
        private int page;
        private int rows;
        private String sortIndex;
        private boolean sortDescendingOrder;
        private MobileFilter mobileFilters;

        public Filters getFilters() {
            return filters;
        }

        public Filters getLifeCycleFilters() {
            return lifeCycleFilters;
        }

        public MobileFilter getMobileFilters() {
            return mobileFilters;
        }

        public int getPage() {
            return page;
        }

        public int getRows() {
            return rows;
        }

        public boolean getSortDescendingOrder() {
            return sortDescendingOrder;
        }

        public String getSortIndex() {
            return sortIndex;
        }

        public Filters getTeleCallerFilters() {
            return teleCallerFilters;
        }

        public Filters gettFlexFilters() {
            return tFlexFilters;
        }

        public void setFilters(Filters filters) {
            this.filters = filters;
        }

        public void setLifeCycleFilters(Filters lifeCycleFilters) {
            this.lifeCycleFilters = lifeCycleFilters;
        }

        public void setMobileFilters(MobileFilter mobileFilters) {
            this.mobileFilters = mobileFilters;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public void setSortDescendingOrder(boolean sortDescendingOrder) {
            this.sortDescendingOrder = sortDescendingOrder;
        }

        public void setSortIndex(String sortIndex) {
            this.sortIndex = sortIndex;
        }

        public void setTeleCallerFilters(Filters teleCallerFilters) {
            this.teleCallerFilters = teleCallerFilters;
        }

        public void settFlexFilters(Filters tFlexFilters) {
            this.tFlexFilters = tFlexFilters;
        }

        @Override
        public String toString() {
            return HelperUtils.newStringBuilder("SearchCriteria [teleCallerFilters=").append(teleCallerFilters)
                    .append(", lifeCycleFilters=").append(lifeCycleFilters)
                    .append(", tFlexFilters=").append(tFlexFilters)
                    .append(", filters=")
                    .append(filters)
                    .append(", page=")
                    .append(page)
                    .append(", rows=")
                    .append(rows)
                    .append(", sortIndex=")
                    .append(sortIndex).append(", sortDescendingOrder=")
                    .append(sortDescendingOrder).append(", mobileFilters=")
                    .append(mobileFilters).append("]").toString();
        }
    }

    private TextView branchIdTV;
    private CustomTextView toolbarText;
    private Spinner spinnerSalesCenterId;
    private Spinner spinnerBranch;
    private Spinner spinnerCampaignSource, spinnerServiceType;
    private Spinner subproductidspinner;
    private LinearLayout loanValueLayout;
    private CustomEditText loanValueEt;
    private Spinner productSpinner;
    private String loanValue;
    private Spinner dispositionSpinner;
    private ToggleButton logOut;
    private TextView diposiotionTV;
    private LinearLayout rootView;
    private Spinner applicationstatusidspinner;
    private Spinner visitTypeSpinner;
    private Spinner leadstatusidspinner;
    /**
     * These four lists wrap plain strings in GenericSpinnerData for the adapters; saleStageListId
     * and leadStatusListId set names only, with no ids.
     */
    private List<GenericSpinnerData> dispositionCodeListWithId;
    private List<GenericSpinnerData> applicationStatusListWithId;
    private List<GenericSpinnerData> leadStatusListId;
    private List<GenericSpinnerData> saleStageListId;
    private String applicationNumberString;
    /**
     * Cached from the products reply so the reset button can rebuild the product spinner without
     * asking the server again.
     */
    private Product[] productList;
    private List<SubProduct> subProList;
    private SubProduct selectedSubProduct;
    private Product selectedProduct;
    /**
     * Cached from the disposition reply for the same reason as productList: reset reloads the
     * spinner from it.
     */
    private DispositionCodePojo[] dispositionCodePojos;
    private String applicationStatus;
    private GenericSpinnerData applicationStatusAdapter;
    private Spinner leadStatusSpinner;
    private ArrayList<String> leadStatusList;
    private Spinner salesStageSpinner;
    private ArrayList<String> salesStageList;
    private Spinner spinnerDocumentStatus;
    private DispositionCodePojo selectedDispostion;
    /**
     * Workflow name copied from AddLeadLevel1DynamicFragment when hitApplicationStatusApi runs;
     * setDataInJson sends it as the request's workflow name.
     */
    private String workflowDynamic;
    /**
     * isEmpty is set by setSpinnerData from whether a product id is present.
     */
    private boolean isdataFound;
    private boolean isEmpty;
    private TextView applicationStatusTV;

    private CustomEditText editTextCitizenId, mobileNumberId, editTextDocNextActionDate, editTextCampaignName, editTextAppCreator, editTextApplicantName;
    private LinearLayout llBranch, llCampaignSource, llCampaignName, llApplicationCreator, llServiceType, llApplicantName;
    private CustomTextView tvAdvanceFilter;
    private List<GetDocStatusResponse> mDocStatusList;
    /**
     * Ids chosen in the document status, service type, campaign source and application status
     * spinners; each starts as null, and setDataInJson sends "" for null or empty values.
     */
    private String mDocumentStatus, mServiceType, mCampaignSource, mApplicationStatus;
    private CheckBox cbBranch, cbCampaignSource, cbCampaignName, cbApplicationCreator, cbServiceType, cbApplicantName;
    /**
     * Checked state of the six advance filter boxes at fixed indexes: 0 branch, 1 campaign source,
     * 2 campaign name, 3 application creator, 4 service type, 5 applicant name. It stays empty
     * until the dialog is saved once.
     */
    private ArrayList<Boolean> mAdvanceFilterList = new ArrayList<>();
    private ImageView back,myBankLogo;
    private String json;

    /**
     * Fills the sales stage choices. onCreate calls it once, before loadSpinnersData copies the
     * list into the adapter; a second call would append a second copy because nothing is cleared.
     * Each label must match a branch in loadLeadForSales, compared ignoring case, for its lead
     * statuses to appear.
     */
    private void addleadandsalesData() {

        // The empty first entry sits at position 0, so the sales stage spinner starts blank and
        // the lead status list starts with a single empty entry.
        salesStageList.add("");
        salesStageList.add("P- Xử lý");
        salesStageList.add("Cuộc hẹn");
        salesStageList.add("N- Mới");
        salesStageList.add("F1- Theo dõi lần 1");
        salesStageList.add("F2- Theo dõi lần 2");
        salesStageList.add("F3- Theo dõi lần 3");
        salesStageList.add("NI- Không thích");
        salesStageList.add("NE- Không thỏa điều kiện");
        salesStageList.add("M- Kết quả cuộc hẹn");

    }

    /**
     * Asks before leaving for the dashboard; the positive button set here starts Home without
     * finishing this activity.
     */
    private void confirmationAlertBox() {

        AlertDialog.Builder dialogBuilder = E2EHelper.defaultDialog(
                MyQueueMainActivity.this,
                "Are you sure you want to go to dashboard ?");

        dialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        Intent myLeadIntent = new Intent(
                                MyQueueMainActivity.this, Home.class);
                        MyQueueMainActivity.this
                                .startActivity(myLeadIntent);

                    }
                });

        AlertDialog alertDialog = dialogBuilder.create();
        HelperUtils.showColoredDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);

    }

    /**
     * Serialises the state fields that setSpinnerData fills into a JSON string. accumulate on a
     * fresh object acts like put because each key is added once. If a JSONException is thrown, the
     * keys added before it are still returned.
     */
    private String createJsonObject() {
        // The stored action date goes through DateHelper.dateFormater_My_Lead, so
        // nextActionDateTime carries that formatter's output rather than the typed text.
        String formatedString = DateHelper
                .dateFormater_My_Lead(actionDateString);
        JSONObject myLeadJoSaveDraftData = new JSONObject();
        try {

            myLeadJoSaveDraftData.accumulate("applicationStatus",applicationStatus);
            myLeadJoSaveDraftData.accumulate("applicationNumber",applicationNumberString);
            myLeadJoSaveDraftData.accumulate("ProductId", product);
            myLeadJoSaveDraftData.accumulate("SubproductId", subProduct);
            myLeadJoSaveDraftData.accumulate("BranchId", branchIDSting);
            myLeadJoSaveDraftData.accumulate("customerName",
                    customerNameString);
            myLeadJoSaveDraftData.accumulate("nextActionDateTime",
                    formatedString);
            myLeadJoSaveDraftData.accumulate("dispositionCode",
                    dispositionCode);
            myLeadJoSaveDraftData.accumulate("xSalesStageTSA",
                    saleStageStr);
            myLeadJoSaveDraftData.accumulate("xLeadStatusTSA",
                    leadStageStr);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return myLeadJoSaveDraftData.toString();

    }

    /**
     * Builds spinner items for one key of the static dropdown map filled from the server. A known
     * key yields a "Please Select" option followed by the server options, so three region options
     * give four items; a key with no entry gives an empty list with no placeholder.
     */
    private static ArrayList<Options> getDropDownData(String value) {

        ArrayList<Options> spinnerData = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues
                .get(value);

        if (spinnerData != null) {
            ArrayList<Options> dropDownList = new ArrayList<Options>();
            Options dataModel = new Options();
            // The placeholder sets value and label only; its id is left as the Options default.
            dataModel.setValue("Please Select");
            dataModel.setLabel("Please Select");

            dropDownList.add(dataModel);
            dropDownList.addAll(spinnerData);

            return dropDownList;

        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Requests the workflow statuses of the current dynamic workflow.
     */
    private void hitApplicationStatusApi() {

        // This and hitDocStatusApi post to the same workflow status call with a null last
        // argument, so onTaskCompleted tells the two replies apart by their content, not by the
        // order they arrive in.
        GetDocStatusRequest getDocStatusRequest = new GetDocStatusRequest();

        // Read when this method runs, which is once from onCreate; later changes to the static
        // field are not seen by this screen.
        workflowDynamic = AddLeadLevel1DynamicFragment.workflowDynamic;

        // Only the two known workflow names are mapped, matched ignoring case and sent in fixed
        // spelling; an empty or other value leaves the workflow status unset on the request.
        if (!TextUtils.isEmpty(workflowDynamic)) {

            if (workflowDynamic.equalsIgnoreCase("MainCardWF")) {

                getDocStatusRequest.setWorkFlowStatus("MainCardWF");

            } else if (workflowDynamic.equalsIgnoreCase("SupplementCardWF")) {

                getDocStatusRequest.setWorkFlowStatus("SupplementCardWF");
            }
        }

        ServerAPIWrapper.getWorkFlowStatus(MyQueueMainActivity.this,
                GsonUtil.getGson().toJson(getDocStatusRequest), null);
    }

    /**
     * Asks for the document workflow statuses; the reply fills spinnerDocumentStatus when its
     * first real entry has id DocumentCollected.
     */
    private void hitDocStatusApi() {

        GetDocStatusRequest getDocStatusRequest = new GetDocStatusRequest();

        getDocStatusRequest.setWorkFlowStatus("DocumentWF");

        ServerAPIWrapper.getWorkFlowStatus(MyQueueMainActivity.this,
                GsonUtil.getGson().toJson(getDocStatusRequest), null);
    }

    /**
     * Binds the views of activity_my_queue_main to their fields. It must run after setContentView
     * and before setActionOnView and any spinner loading, which all use these fields.
     */
    private void initializeViews() {

        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);

        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

        // The bank logo image is loaded by AppUtils for this activity.
        AppUtils.loadBankLogo(myBankLogo, this);

        // Next and save start at 60% opacity, and no handler in this screen raises them again.
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        rootView = (LinearLayout) findViewById(0);

        docNameId = (TextView) findViewById(R.id.docName_id);

        applicationStatusTV = (TextView) findViewById(R.id.applicationStatusTV);
        applicationstatusidspinner = (Spinner) findViewById(R.id.applicationstatusidspinner);

        productLabel = (TextView) findViewById(R.id.product_label);
        productSpinner = (Spinner) findViewById(R.id.product_id);
        subProductTV = (TextView) findViewById(R.id.subProductTV);
        subproductidspinner = (Spinner) findViewById(R.id.subproductidspinner);
        applicationNumberTV = (CustomTextView) findViewById(R.id.applicationNumberTV);
        applicationNumber = (CustomEditText) findViewById(R.id.application_number);
        customerName = (CustomEditText) findViewById(R.id.customer_name);
        actionDateTV = (CustomTextView) findViewById(R.id.actionDateTV);
        nextActionDateEditText = (EditText) findViewById(R.id.nextActionDateEditText);
        diposiotionTV = (TextView) findViewById(R.id.diposiotionTV);
        dispositionSpinner = (Spinner) findViewById(R.id.dispospinner);
        branchIdTV = (TextView) findViewById(R.id.branchIdTV);
        spinnerSalesCenterId = (Spinner) findViewById(R.id.spinnerSalesCenterId);
        loanValueLayout = (LinearLayout) findViewById(R.id.loanvalueLayout);
        loanValueEt = (CustomEditText) findViewById(R.id.loanvalueidet);

        leadstatusidspinner = (Spinner) findViewById(R.id.leadstatusidspinner);
        searchBtn = (Button) findViewById(R.id.searchButton_id);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        visitTypeSpinner=(Spinner)findViewById(R.id.visitTypeSpinner);
        leadStatusSpinner = (Spinner) findViewById(R.id.leadStatusSpinnerId);
        salesStageSpinner = (Spinner) findViewById(R.id.salesStageSpinnerId);
        spinnerDocumentStatus = (Spinner) findViewById(R.id.spinnerDocumentStatus);
        editTextCitizenId = (CustomEditText) findViewById(R.id.editTextCitizenId);
        editTextDocNextActionDate = (CustomEditText) findViewById(R.id.editTextDocNextActionDate);
        spinnerBranch = (Spinner) findViewById(R.id.spinnerBranch);
        spinnerCampaignSource = (Spinner) findViewById(R.id.spinnerCampaignSource);
        editTextCampaignName = (CustomEditText) findViewById(R.id.editTextCampaignName);
        editTextAppCreator = (CustomEditText) findViewById(R.id.editTextAppCreator);
        editTextApplicantName = (CustomEditText) findViewById(R.id.editTextApplicantName);
        spinnerServiceType = (Spinner) findViewById(R.id.spinnerServiceType);
        llBranch = (LinearLayout) findViewById(R.id.llBranch);
        llCampaignSource = (LinearLayout) findViewById(R.id.llCampaignSource);
        llCampaignName = (LinearLayout) findViewById(R.id.llCampaignName);
        llApplicationCreator = (LinearLayout) findViewById(R.id.llApplicationCreator);
        llServiceType = (LinearLayout) findViewById(R.id.llServiceType);
        llApplicantName = (LinearLayout) findViewById(R.id.llApplicantName);
        tvAdvanceFilter = (CustomTextView) findViewById(R.id.tvAdvanceFilter);
        mobileNumberId = (CustomEditText) findViewById(R.id.mobileNumberId);
        back = (ImageView) findViewById(R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        // The toolbar title is fixed text rather than a resource.
        toolbarText.setText("My Queue");
        // The toolbar arrow goes through onBackPressed, so it opens Home just like the back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Handles the sub-product reply. Status 0 shows a no-connection alert, 200 or 201 parse the
     * body, and any other code is shown in an error alert with the code. A success always produces
     * a list headed by a "Please Select" sub-product with id "", even when parsing gives null, so
     * the search check on position > 0 demands a real pick.
     */
    private void loadCategoryData(String url, String result, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), "",
                    "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {

            // Two sub-products in the body give a three-item list: the placeholder, then the two
            // in server order.
            SubProduct[] subProductArray = (SubProduct[]) HelperUtils.fromJson2(result,
                    SubProduct[].class);

            subProList = new ArrayList<SubProduct>();

            if (subProductArray != null) {

                SubProduct pleaseSelect = new SubProduct();
                pleaseSelect.setName("Please Select");
                pleaseSelect.setId("");
                subProList = new ArrayList<SubProduct>();
                subProList.add(pleaseSelect);
                subProList.addAll(Arrays.asList(subProductArray));
            } else {
                // A null parse result still gets the placeholder, so the spinner shows a single
                // unselectable choice instead of the previous product's items.
                SubProduct pleaseSelect = new SubProduct();
                pleaseSelect.setName("Please Select");
                pleaseSelect.setId("");
                subProList = new ArrayList<SubProduct>();
                subProList.add(pleaseSelect);
            }

            loadSubProductData(subProList);
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(),
                    getLayoutInflater(), "",
                    HelperUtils.concatStringIntString("", statusCode, " Unknown Error. "
                            + "Contact Administrator. "));
        }

    }

    /**
     * Service type items come straight from the service_type string array with no placeholder
     * added here; the listener keeps the selected string itself as mServiceType.
     */
    private void loadDataForServiceTypeSpinner() {

        ArrayList<String> serviceTypeList = new ArrayList<>();

        String[] serviceTypeArray = getResources().getStringArray(R.array.service_type);

        serviceTypeList.addAll(Arrays.asList(serviceTypeArray));

        ServiceTypeAdapter serviceTypeAdapter = new ServiceTypeAdapter(MyQueueMainActivity.this, serviceTypeList);

        spinnerServiceType.setAdapter(serviceTypeAdapter);

    }

    /**
     * Puts a "Please Select" item with id "" first and appends the disposition codes. A null array
     * throws inside the loop and is caught, leaving the placeholder alone in the spinner.
     */
    private void loadDispostionSpinnerData(DispositionCodePojo[] dispostion_Code) {

        ArrayList<DispositionCodePojo> dispositionlist = new ArrayList<DispositionCodePojo>();
        DispositionCodePojo categoryPojo = new DispositionCodePojo();
        categoryPojo.setName("Please Select");
        categoryPojo.setId("");
        dispositionlist.add(categoryPojo);

        try {
            for (DispositionCodePojo ad : dispostion_Code) {
                dispositionlist.add(ad);
            }
        } catch (Exception e) {
        }

        DispostionCodeAdapter dispostionCodeAdapter = new DispostionCodeAdapter(
                this, dispositionlist);

        dispositionSpinner.setAdapter(dispostionCodeAdapter);
    }

    /**
     * Replaces leadStatusList with the statuses of the given sales stage, matched ignoring case.
     * An empty stage gives a single empty entry, and a stage that matches no branch leaves the
     * list as it was. The caller rebuilds the lead status adapter after this returns.
     */
    private void loadLeadForSales(String str) {

        if (str.equalsIgnoreCase("")) {
            if (!leadStatusList.isEmpty()) {
                leadStatusList.clear();
            }
            // Keeping one empty entry means the lead status spinner is never left without items
            // for a blank stage.
            leadStatusList.add("");
        } else if (str.equalsIgnoreCase("P- Xử lý")) {
            if (!leadStatusList.isEmpty()) {
                leadStatusList.clear();
            }
            leadStatusList.add("P1- Chờ khách hàng");
        } else if (str.equalsIgnoreCase("Cuộc hẹn")) {
            if (!leadStatusList.isEmpty()) {
                leadStatusList.clear();
            }
            leadStatusList.add("Hồ sơ hoàn tất");
        } else if (str.equalsIgnoreCase("N- Mới")) {
            if (!leadStatusList.isEmpty()) {
                leadStatusList.clear();
            }
            leadStatusList.add("N1- Mới");
        } else if (str.equalsIgnoreCase("F1- Theo dõi lần 1")
                || str.equalsIgnoreCase("F2- Theo dõi lần 2")
                || str.equalsIgnoreCase("F3- Theo dõi lần 3")) {
            // The three F stages share one list of ten statuses.
            if (!leadStatusList.isEmpty()) {
                leadStatusList.clear();
            }
            leadStatusList.add("C1- Không chắc - Đang băn khoăn về khoản vay");
            leadStatusList.add("C2- Không chắc - Đang băn khoăn về lãi suất");
            leadStatusList.add("C3- Không chắc - Cần tham khảo gia đình");
            leadStatusList.add("C4- Không chắc - Suy nghĩ khoản vay có bảo hiểm");
            leadStatusList.add("C5- Không chắc - Khả năng trả khoản vay");
            leadStatusList.add("C6- Không chắc - Cần chuẩn bị giấy tờ");
            leadStatusList.add("C7- Không chắc - Suy nghĩ mục đích sử dụng khoản vay");
            leadStatusList.add("C8- Số điện thoại không có thực");
            leadStatusList.add("C9- Đang bận - Không thể nói chuyện");
            leadStatusList.add("C10- Không nghe máy");
        } else if (str.equalsIgnoreCase("NI- Không thích")) {
            if (!leadStatusList.isEmpty()) {
                leadStatusList.clear();
            }
            leadStatusList.add("NI1- Lãi suất cao");
            leadStatusList.add("NI2- Khoản vay thấp");
            leadStatusList.add("NI3- Thời hạn vay quá dài/ngắn");
            leadStatusList.add("NI4- Thủ tục lâu/ phức tạp");
            leadStatusList.add("NI5- Nhận được đề nghị cho vay khác");
            leadStatusList.add("NI6- Không có nhu cầu");
            leadStatusList.add("NI7- Có thành kiến về dịch vụ của Contoso/ Fabrikam");
            leadStatusList.add("NI8- Không nghe máy- Sau 3 lần theo dõi");
        } else if (str.equalsIgnoreCase("NE- Không thỏa điều kiện")) {
            if (!leadStatusList.isEmpty()) {
                leadStatusList.clear();
            }
            leadStatusList.add("NE1- KH quá tuổi vay/ chưa đến tuổi vay");
            leadStatusList.add("NE2- Đã có hồ sơ trong LG/CRC");
            leadStatusList.add("NE3- CIC - Khoản vay tại Fabrikam");
            leadStatusList.add("NE4- CIC khách hàng xấu/có nợ chú ý/Quan hệ với từ 3 TCTD trở lên");
            leadStatusList.add("NE5- Không thể cung cấp đầy đủ giấy tờ");
            leadStatusList.add("NE6- Cung cấp đủ giấy tờ nhưng không đủ tiêu chuẩn");
            leadStatusList.add("NE7- Lý do khác");
        } else if (str.equalsIgnoreCase("NE- Không thỏa điều kiện")) {
            if (!leadStatusList.isEmpty()) {
                leadStatusList.clear();
            }
            leadStatusList.add("P1- Chờ khách hàng");
        } else if (str.equalsIgnoreCase("M- Kết quả cuộc hẹn")) {
            if (!leadStatusList.isEmpty()) {
                leadStatusList.clear();
            }
            leadStatusList.add("M1- Hủy khoản vay - Không thể cung cấp giấy tờ");
            leadStatusList.add("M2- Hủy khoản vay - Không có nhu cầu vay nữa");
            leadStatusList.add("M3- Hoàn tất hồ sơ");
        }

    }

    /**
     * Follows the disposition pattern: a placeholder product with id "" comes first, and a null
     * array leaves only that placeholder. Position 0 is therefore never a real product, which the
     * product listener and the search check both rely on.
     */
    private void loadProductSpinnerData(Product[] productArray) {
        ArrayList<Product> productList = new ArrayList<Product>();

        Product categoryPojo = new Product();
        categoryPojo.setProductName("Please Select");
        categoryPojo.setName("Please Select");
        categoryPojo.setId("");
        productList.add(categoryPojo);

        try {
            for (Product ad : productArray) {
                productList.add(ad);
            }
        } catch (Exception e) {
        }

        ProductSpinnerAdapter productAdapter = new ProductSpinnerAdapter(this,
                R.layout.spinnervalue, productList);

        productSpinner.setAdapter(productAdapter);

    }

    /**
     * Builds the application status items and installs the region and sales stage adapters. Reset
     * calls it too; fresh adapters put those spinners back on their first item.
     */
    private void loadSpinnersData() {

        ArrayList<String> applicationStatusList = new ArrayList<>();

        applicationStatusList.add("Please Select");

        applicationStatusList.add("Level1Submitted");

        applicationStatusList.add("Level2Submitted");

        applicationStatusListWithId = new ArrayList<>();

        // The placeholder gets id "" while "Level1Submitted" and "Level2Submitted" serve as their
        // own ids.
        for (String s : applicationStatusList) {

            GenericSpinnerData data = new GenericSpinnerData();
            if (s.equalsIgnoreCase("Please Select")) {
                data.setId("");
            } else {
                data.setId(s);
            }
            data.setName(s);
            applicationStatusListWithId.add(data);
        }

        saleStageListId = new ArrayList<>();
        for (String s : salesStageList) {

            GenericSpinnerData data = new GenericSpinnerData();

            data.setName(s);
            saleStageListId.add(data);
        }
        // One adapter instance serves both the sales centre and branch spinners, and both
        // listeners write branchIDSting, so whichever of the two was selected last decides the
        // branch sent.
        UmeedGenericAdapter genericAdapter = new UmeedGenericAdapter(this, R.layout.spinnervalue, getDropDownData("region"));
        spinnerSalesCenterId.setAdapter(genericAdapter);
        spinnerBranch.setAdapter(genericAdapter);

        GenericAdapter salesStageAdapter = new GenericAdapter(
                MyQueueMainActivity.this, saleStageListId);

        salesStageSpinner.setAdapter(salesStageAdapter);

    }

    /**
     * Installs the sub-product list, or clears the spinner when given null; reset uses the null
     * case so no sub-products of the old product stay selectable. An exception while building the
     * adapter is swallowed and the previous adapter stays in place.
     */
    private void loadSubProductData(List<SubProduct> categoryPojo) {

        if (categoryPojo != null) {
            try {
                SubProductSpinnerAdapter subProductSpinnerAdapter = new SubProductSpinnerAdapter(getApplicationContext(), R.layout.spinnervalue, categoryPojo);
                subproductidspinner.setAdapter(subProductSpinnerAdapter);
            } catch (Exception e) {
            }
        } else {
            subproductidspinner.setAdapter(null);
        }
    }

    /**
     * Static factory returning a new MyLeadsSearchFragment; it does not involve this activity's
     * state.
     */
    public static MyLeadsSearchFragment newInstance() {
        return new MyLeadsSearchFragment();
    }

    /**
     * Shows a dialog with six checkboxes backed by mAdvanceFilterList. The boxes are restored from
     * the list only once it holds values, so on the first open they show the layout's own
     * defaults.
     */
    private void openAdvanceFilterDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.advance_filter_layout, null, false);
        cbBranch = (CheckBox) view.findViewById(R.id.cbBranch);
        cbCampaignSource = (CheckBox) view.findViewById(R.id.cbCampaignSource);
        cbCampaignName = (CheckBox) view.findViewById(R.id.cbCampaignName);
        cbApplicationCreator = (CheckBox) view.findViewById(R.id.cbApplicationCreator);
        cbServiceType = (CheckBox) view.findViewById(R.id.cbServiceType);
        cbApplicantName = (CheckBox) view.findViewById(R.id.cbApplicantName);
        alertDialogBuilder.setView(view);
        if (mAdvanceFilterList.size() > 0) {
            cbBranch.setChecked(mAdvanceFilterList.get(0));
            cbCampaignSource.setChecked(mAdvanceFilterList.get(1));
            cbCampaignName.setChecked(mAdvanceFilterList.get(2));
            cbApplicationCreator.setChecked(mAdvanceFilterList.get(3));
            cbServiceType.setChecked(mAdvanceFilterList.get(4));
            cbApplicantName.setChecked(mAdvanceFilterList.get(5));
        }
        // Save rebuilds the list in the fixed index order and shows or hides the matching filter
        // rows; Cancel leaves the list and rows untouched, so the next open restores the last
        // saved state.
        alertDialogBuilder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mAdvanceFilterList = new ArrayList<>();
                mAdvanceFilterList.add(0, cbBranch.isChecked());
                mAdvanceFilterList.add(1, cbCampaignSource.isChecked());
                mAdvanceFilterList.add(2, cbCampaignName.isChecked());
                mAdvanceFilterList.add(3, cbApplicationCreator.isChecked());
                mAdvanceFilterList.add(4, cbServiceType.isChecked());
                mAdvanceFilterList.add(5, cbApplicantName.isChecked());
                // Each row's visibility follows its box: a checked box gives VISIBLE, an unchecked
                // one GONE, which removes the row from the layout rather than just hiding it.
                llBranch.setVisibility(mAdvanceFilterList.get(0)? View.VISIBLE : View.GONE);
                llCampaignSource.setVisibility(mAdvanceFilterList.get(1)? View.VISIBLE : View.GONE);
                llCampaignName.setVisibility(mAdvanceFilterList.get(2)? View.VISIBLE : View.GONE);
                llApplicationCreator.setVisibility(mAdvanceFilterList.get(3)? View.VISIBLE : View.GONE);
                llServiceType.setVisibility(mAdvanceFilterList.get(4)? View.VISIBLE : View.GONE);
                llApplicantName.setVisibility(mAdvanceFilterList.get(5)? View.VISIBLE : View.GONE);
                dialog.dismiss();
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Attaches every listener of the screen. The touch handlers share one pattern: ACTION_DOWN
     * dims the view and returns true so the ACTION_UP of the same gesture is delivered, then
     * ACTION_UP restores full opacity and performs the action.
     */
    private void setActionOnView() {

        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);

                        // The vendor page opens in a browser only when CommonHelper reports a
                        // connection; otherwise an alert explains that one is needed.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            String url = "http://www.vendor.example/";

                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(browserIntent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(),
                                    getLayoutInflater(), TAG,
                                    "Need internet connection to complete this action.");
                        }

                        return true;
                    default:
                        return false;
                }
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonHelper.logout(MyQueueMainActivity.this);

            }
        });

        // The back button goes through onBackPressed, so it opens Home rather than finishing.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        backButton.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:

                        backButton.setAlpha(1f);
                        onBackPressed();
                        return true;
                }
                return false;
            }

        });

        // The dashboard button only opens the confirmation dialog; leaving happens from its
        // positive button.
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:

                        dashBoardButton.setAlpha(1f);
                        confirmationAlertBox();
                        return true;
                }
                return false;
            }

        });

        // Reset rebuilds the spinners from the cached product and disposition arrays, clears the
        // sub-product spinner and empties the state strings and three text fields. The citizen id,
        // mobile number, campaign, creator, applicant and document date fields, the two workflow
        // spinners, and their stored ids keep their contents.
        resetButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        resetButton.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:

                        resetButton.setAlpha(1f);

                        loadSpinnersData();
                        loadProductSpinnerData(productList);

                        loadSubProductData(null);
                        subproductidspinner.setAdapter(null);

                        loadDispostionSpinnerData(dispositionCodePojos);

                        applicationStatus = "";
                        product = "";
                        subProduct = "";
                        selectedProduct = null;
                        selectedSubProduct = null;
                        selectedDispostion = null;
                        dispositionCode = "";
                        applicationNumberString = "";
                        customerName.setText("");
                        customerNameString = "";
                        branchIDSting = "";
                        applicationNumber.setText("");
                        nextActionDateEditText.setText("");
                        actionDateString = "";
                        return true;
                }
                return false;
            }
        });

        // Stores the chosen product and, for a real product at position > 0, requests its
        // sub-products; the reply reaches loadCategoryData through onTaskCompleted. Returning to
        // the placeholder sends nothing, so the sub-product spinner keeps its last list.
        productSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int pos, long arg3) {

                        Product selectedProduct = (Product) productSpinner
                                .getSelectedItem();

                        if (selectedProduct != null) {

                            product = selectedProduct.getId();
                            MyQueueMainActivity.this.selectedProduct = selectedProduct;

                            // The loan value row appears only for a product named "Secured Car
                            // Loan", compared ignoring case; a null name hides it.
                            if (selectedProduct.getProductName() != null && selectedProduct.getProductName().equalsIgnoreCase("Secured Car Loan")) {
                                loanValueLayout.setVisibility(View.VISIBLE);
                            } else {
                                loanValueLayout.setVisibility(View.GONE);
                            }


                            if (pos > 0) {

                                ServerAPIWrapper.getCategoryItemByParentId(MyQueueMainActivity.this, product, null);
                            }
                        }

                    }

                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });


        // Copies the chosen option's id and value into the branch fields that spinnerBranch also
        // writes.
        spinnerSalesCenterId
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int pos, long arg3) {

                        Options selectedProduct = (Options) spinnerSalesCenterId
                                .getSelectedItem();

                        if (selectedProduct != null) {

                            branchIDSting = selectedProduct.getId();
                            branchNameSting = selectedProduct.getValue();
                        }

                    }

                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });

        subproductidspinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int pos, long arg3) {

                        SubProduct selectedSubProduct = (SubProduct) subproductidspinner
                                .getSelectedItem();

                        if (selectedSubProduct != null) {

                            subProduct = selectedSubProduct.getId();
                            MyQueueMainActivity.this.selectedSubProduct = selectedSubProduct;
                        }

                    }

                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });

        // Keeps the code of the chosen disposition rather than its id; setSpinnerData follows the
        // same rule.
        dispositionSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int pos, long arg3) {

                        DispositionCodePojo selectedDispostionCode = (DispositionCodePojo) dispositionSpinner
                                .getSelectedItem();

                        if (selectedDispostionCode != null) {

                            dispositionCode = selectedDispostionCode.getCode();
                            selectedDispostion = selectedDispostionCode;
                        }

                    }

                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });

        // Each selection maps the stage to its lead statuses and installs a new adapter on
        // leadStatusSpinner, so the lead status choice returns to the first item whenever the
        // stage changes.
        salesStageSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int pos, long arg3) {

                        GenericSpinnerData selectedData = (GenericSpinnerData) salesStageSpinner
                                .getSelectedItem();

                        // The name is passed as it stands to loadLeadForSales; for example "NI-
                        // Không thích" yields eight lead statuses.
                        if (selectedData != null) {
                            saleStageStr = selectedData.getName();
                        }

                        loadLeadForSales(saleStageStr);

                        leadStatusListId = new ArrayList<>();
                        for (String s : leadStatusList) {

                            GenericSpinnerData data = new GenericSpinnerData();

                            data.setName(s);
                            leadStatusListId.add(data);
                        }

                        GenericAdapter leadStageAdapter = new GenericAdapter(
                                MyQueueMainActivity.this, leadStatusListId);

                        leadStatusSpinner.setAdapter(leadStageAdapter);

                    }

                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });

        // Only the lead status name is kept; createJsonObject sends it as xLeadStatusTSA.
        leadStatusSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int pos, long arg3) {

                        GenericSpinnerData selectedData = (GenericSpinnerData) leadStatusSpinner
                                .getSelectedItem();

                        if (selectedData != null) {
                            leadStageStr = selectedData.getName();
                        }

                    }

                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });

        spinnerBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Options options = (Options) spinnerBranch.getSelectedItem();
                if (options != null) {
                    branchIDSting = options.getId();
                    branchNameSting = options.getValue();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Opens a date picker that starts on today and writes the chosen date into the action date
        // field, which setDataInJson sends as nextActionDateTime.
        nextActionDateEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        MyQueueMainActivity.this,
                        AlertDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker datePicker, int year,
                                                  int month, int day) {

                                // DatePicker reports months 0 to 11, so a pick of day 7 with month
                                // index 8 becomes "07-09-" followed by the year.
                                month = month + 1;

                                // Writes the date as dd-MM-yyyy into the field
                                HelperUtils.concatStringBuilder(
                                        new StringBuilder()
                                                .append(day < 10 ? HelperUtils.concatStringInt(
                                                        "0", day) : day)
                                                .append("-"),
                                        (month < 10) ? HelperUtils.concatStringInt("0",
                                                month) : month, "-",
                                        year, nextActionDateEditText);
                            }
                        }, year, month, day);
                // An exception while setting the limits is swallowed and the picker still opens,
                // possibly without one or both limits.
                try {
                    // Allow dates from one month back to one month ahead
                    Calendar nextYealCal = Calendar.getInstance();
                    // Calendar is lenient by default, so adding a month in December rolls into
                    // January of the next year, and subtracting one in January gives December of
                    // the year before.
                    nextYealCal.set(Calendar.MONTH, nextYealCal.get(Calendar.MONTH) + 1);
                    Calendar previousYearCal = Calendar.getInstance();
                    previousYearCal.set(Calendar.MONTH, previousYearCal.get(Calendar.MONTH) - 1);
                    datePickerDialog.getDatePicker().setMaxDate(nextYealCal.getTimeInMillis());
                    datePickerDialog.getDatePicker().setMinDate(previousYearCal.getTimeInMillis());

                } catch (Exception e) {

                }
                datePickerDialog.show();

            }
        });


        // Same picker for the document next action date; its text is sent as
        // documentnextactiondatetime.
        editTextDocNextActionDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        MyQueueMainActivity.this,
                        AlertDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker datePicker, int year,
                                                  int month, int day) {

                                // Here too the padded text is built by hand, so day 3 with month
                                // index 10 becomes "03-11-" and then the year.
                                month = month + 1;

                                editTextDocNextActionDate
                                        .setText(new StringBuilder()
                                                // Month is 0 based, just add 1
                                                .append(day < 10 ? HelperUtils.concatStringInt("0",
                                                        day) : day).append("-")
                                                .append(month < 10 ? HelperUtils.concatStringInt(
                                                        "0", month) : month)
                                                .append("-").append(year).toString());

                            }
                        }, year, month, day);
                try {
                    // Allow dates from one month back to one month ahead
                    Calendar nextYealCal = Calendar.getInstance();
                    nextYealCal.set(Calendar.MONTH, nextYealCal.get(Calendar.MONTH) + 1);
                    Calendar previousYearCal = Calendar.getInstance();
                    previousYearCal.set(Calendar.MONTH, previousYearCal.get(Calendar.MONTH) - 1);
                    datePickerDialog.getDatePicker().setMaxDate(nextYealCal.getTimeInMillis());
                    datePickerDialog.getDatePicker().setMinDate(previousYearCal.getTimeInMillis());

                } catch (Exception e) {

                }
                datePickerDialog.show();

            }
        });

        // Checks run in order: product, then sub-product, then connectivity, and the first failure
        // shows its alert without sending a request. Position 0 of both spinners is the
        // placeholder, so a real item must be picked in each.
        searchBtn.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("NewApi")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        searchBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        searchBtn.setAlpha(1f);

                        if (productSpinner.getSelectedItemPosition() > 0) {

                            if (subproductidspinner.getSelectedItemPosition() > 0) {

                                if (E2EHelper.isOnline(MyQueueMainActivity.this)) {


                                    // The reply comes back to onTaskCompleted under
                                    // GET_SEARCH_MY_QUEUE.
                                    ServerAPIWrapper.getSearchMyQueue(MyQueueMainActivity.this, setDataInJson());

                                } else {
                                    CommonHelper.showCustomAlert(MyQueueMainActivity.this,
                                            getLayoutInflater(), TAG,
                                            "Need internet connection to complete this action.");
                                }

                            } else {
                                CommonHelper.showCustomAlert(MyQueueMainActivity.this,
                                        getLayoutInflater(), TAG,
                                        "Please Select Sub Product Type");
                            }
                        } else {
                            CommonHelper.showCustomAlert(MyQueueMainActivity.this,
                                    getLayoutInflater(), TAG,
                                    "Please Select Product Type");
                        }
                        // ACTION_UP is consumed whether or not the search went out, so no click
                        // listener on this button would fire.
                        return true;

                    default:
                        break;
                }

                return false;
            }
        });

        // Both workflow spinners hold GetDocStatusResponse items, and each listener keeps the
        // item's id; the placeholder's id "" is later sent as an empty string.
        spinnerDocumentStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                GetDocStatusResponse getDocStatusResponse = (GetDocStatusResponse) spinnerDocumentStatus.getSelectedItem();
                if (getDocStatusResponse != null) {
                    mDocumentStatus = getDocStatusResponse.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        applicationstatusidspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                GetDocStatusResponse getDocStatusResponse = (GetDocStatusResponse) applicationstatusidspinner.getSelectedItem();
                if (getDocStatusResponse != null) {
                    mApplicationStatus = getDocStatusResponse.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Campaign source items are Options, and their id is what gets sent.
        spinnerCampaignSource.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Options options = (Options) spinnerCampaignSource.getSelectedItem();
                if (options != null) {
                    mCampaignSource = options.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerServiceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Service type items are plain strings, so the selected text is the value sent.
                mServiceType = (String) spinnerServiceType.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        tvAdvanceFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAdvanceFilterDialog();
            }
        });

    }

    /**
     * Builds the search request from the state fields and the text fields and serialises it with
     * the shared Gson. Each id-like value is sent as "" when null, empty or equal to "Please
     * select" ignoring case; a mServiceType of "Please Select" is therefore sent as "" while any
     * other text is sent unchanged.
     */
    private String setDataInJson() {
        MyQueueSearchRequest request = new MyQueueSearchRequest();
        // Text is read by concatenating with "", so an untouched field is sent as an empty string.
        request.setMobileNumber(mobileNumberId.getText() + "");
        // product is sent as stored, with no placeholder check; the search button only gets here
        // with a real product chosen.
        request.setProductId(product);
        request.setCampaignSource(TextUtils.isEmpty(mCampaignSource) || mCampaignSource.equalsIgnoreCase("Please select") ? "" : mCampaignSource);
        request.setDispositionCode(TextUtils.isEmpty(dispositionCode) || dispositionCode.equalsIgnoreCase("Please select") ? "" : dispositionCode);
        request.setDocumentStatus(TextUtils.isEmpty(mDocumentStatus) || mDocumentStatus.equalsIgnoreCase("Please select") ? "" : mDocumentStatus);
        // Type is always "single" and region id always "". Branch comes from branchIDSting, which
        // the spinnerSalesCenterId and spinnerBranch listeners set.
        request.setType("single");
        request.setSubproductId(TextUtils.isEmpty(subProduct) || subProduct.equalsIgnoreCase("Please select") ? "" : subProduct);
        request.setRegionId("");
        request.setCampaignName(editTextCampaignName.getText() + "");
        request.setCustomerName(editTextApplicantName.getText() + "");
        request.setApplicationStatus(TextUtils.isEmpty(mApplicationStatus) || mApplicationStatus.equalsIgnoreCase("Please select") ? "" : mApplicationStatus);
        request.setBranchId(TextUtils.isEmpty(branchIDSting) || branchIDSting.equalsIgnoreCase("Please select") ? "" : branchIDSting);
        request.setIqamaNumber(editTextCitizenId.getText() + "");
        request.setApplicationCreator(editTextAppCreator.getText() + "");
        // workflowDynamic is the value hitApplicationStatusApi copied in onCreate.
        request.setWorkflowName(workflowDynamic);
        request.setServiceType(TextUtils.isEmpty(mServiceType) || mServiceType.equalsIgnoreCase("Please select") ? "" : mServiceType);
        request.setNextActionDateTime(nextActionDateEditText.getText() + "");
        // The advance filter checkboxes are not sent; filter rows hidden by the dialog still
        // contribute whatever their fields hold.
        request.setAdvanceFilter(new ArrayList<>());
        request.setApplicationNumber(applicationNumber.getText() + "");
        request.setDocumentnextactiondatetime(editTextDocNextActionDate.getText() + "");
        return GsonUtil.getGson().toJson(request);
    }

    /**
     * Back opens Home instead of leaving: super is not called, so this activity is not finished. A
     * failure to start Home is swallowed.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        try {
            startActivity(new Intent(MyQueueMainActivity.this, Home.class));
        } catch (Exception e) {

        }
    }

    /**
     * Startup order matters: the theme is set before super.onCreate, views exist before any
     * spinner is filled or listener attached, and salesStageList is filled before loadSpinnersData
     * copies it. The server calls only start requests; their replies fill the product, disposition
     * and workflow spinners later through onTaskCompleted.
     */
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_queue_main);

        initializeViews();

        // Both lists are created here, before addleadandsalesData and the sales stage listener use
        // them.
        salesStageList = new ArrayList<String>();
        leadStatusList = new ArrayList<String>();
        addleadandsalesData();

        // onTaskCompleted looks for GET_PRODUCTS followed by "1" and GET_LATEST_DISPOSITION_CODE
        // followed by "4", so changing these arguments needs matching changes there.
        ServerAPIWrapper.getProductList(MyQueueMainActivity.this, "1", null);

        ServerAPIWrapper.getLatesDispostionCode(MyQueueMainActivity.this, "4",
                null);

        loadSpinnersData();
        setActionOnView();
        // Resets the shared back-press counter in E2EConstants each time this screen is created.
        E2EConstants.ON_BACK_PRESSED = 0;

        hitDocStatusApi();

        hitApplicationStatusApi();

        // Campaign sources come from the static dropdown map, so no reply is awaited; a missing
        // key leaves the spinner empty.
        UmeedGenericAdapter genericAdapter = new UmeedGenericAdapter(this, R.layout.spinnervalue, getDropDownData("campaignSource"));
        spinnerCampaignSource.setAdapter(genericAdapter);

        loadDataForServiceTypeSpinner();

    }


    /**
     * Single callback for every request this screen starts. A 401 is checked first and logs out
     * whatever the URL; otherwise the URL is matched by substring in the order below and the first
     * match wins, so a URL containing two of these constants goes to the earlier branch.
     */
    @Override
    public void onTaskCompleted(String url, String result, int status_code) {

        if (status_code == 401) {

            HomeFragment.logout401error(MyQueueMainActivity.this);

        } else if (url.contains(E2EConstants.GET_PRODUCTS + "1")) {
            // Each reply branch reads status 0 as no connection, 200 or 201 as success, and
            // anything else as an error shown with its code.
            if (status_code == 0) {
                CommonHelper
                        .showCustomAlert(
                                getApplicationContext(),
                                getLayoutInflater(),
                                TAG,
                                HelperUtils.concatStringIntString("", status_code,
                                        "Couldn't establish internet connection."));
            } else if ((status_code == 200) || (status_code == 201)) {

                // The parsed array is cached for reset; a null result still gives a spinner
                // holding only the placeholder.
                productList = (Product[]) HelperUtils.fromJson2(result,
                        Product[].class);

                loadProductSpinnerData(productList);

            } else {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG,
                        HelperUtils.concatStringIntString("", status_code,
                                " Unknown Error. Contact Administrator. "));
            }

        } else if (url.contains(E2EConstants.GET_LATEST_DISPOSITION_CODE + "4")) {

            if (status_code == 0) {
                CommonHelper
                        .showCustomAlert(
                                getApplicationContext(),
                                getLayoutInflater(),
                                TAG,
                                HelperUtils.concatStringIntString("", status_code,
                                        "Couldn't establish internet connection."));
            } else if ((status_code == 200) || (status_code == 201)) {

                // Cached like productList so reset can reload the disposition spinner.
                dispositionCodePojos = (DispositionCodePojo[]) HelperUtils
                        .fromJson2(
                                result,
                                DispositionCodePojo[].class);

                loadDispostionSpinnerData(dispositionCodePojos);

            } else {
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG,
                        HelperUtils.concatStringIntString("", status_code,
                                " Unknown Error. Contact Administrator. "));
            }

        } else if (url.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {

            // Sub-product replies, errors included, are handled entirely by loadCategoryData.
            loadCategoryData(url, result, status_code);
        } else if (url.contains(E2EConstants.GET_SEARCH_MY_QUEUE)) {
            if (status_code == 0) {
                CommonHelper
                        .showCustomAlert(
                                getApplicationContext(),
                                getLayoutInflater(),
                                TAG,
                                HelperUtils.concatStringIntString("", status_code,
                                        "Couldn't establish internet connection."));
            } else if ((status_code == 200) || (status_code == 201)) {

                try {

                    // The body is parsed only to check that it holds at least one lead; the raw
                    // text, not the parsed array, is what gets stored.
                    SearchMyLead[] pojos = new Gson().fromJson(result, SearchMyLead[].class);

                    PrintStream out = System.out;

                    if (pojos != null && pojos.length > 0) {
                        // The raw body is saved under key MyLeadList in the preferences file of
                        // the same name, and commit writes it synchronously before the list screen
                        // is started.
                        SharedPreferences sharedPreferences = getSharedPreferences("MyLeadList", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("MyLeadList", result);
                        editor.commit();

                        Intent myLead = new Intent(this, com.solvavel.e2e.activity.MyQueue.MyQueueListActivity.class);
                        startActivity(myLead);

                    } else {

                        Toast.makeText(getApplicationContext(), "Sorry, No data found", Toast.LENGTH_SHORT).show();

                    }

                } catch (Exception e) {

                    // A parse failure, an empty array and a non-success code all end in the same
                    // "no data" toast; only status 0 gets the connection alert.
                    Toast.makeText(getApplicationContext(), "Sorry, No data found", Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(getApplicationContext(), "Sorry, No data found", Toast.LENGTH_SHORT).show();
            }
        } else if (url.contains(E2EConstants.GET_WF_STATUS)) {

            if (status_code == 0) {
                CommonHelper
                        .showCustomAlert(
                                getApplicationContext(),
                                getLayoutInflater(),
                                TAG,
                                HelperUtils.concatStringIntString("", status_code,
                                        "Couldn't establish internet connection."));
            } else if (status_code == 200 || status_code == 201) {

                // Replies to both workflow requests arrive here; the body is read as a JSON array
                // of GetDocStatusResponse.
                Type dataType = new TypeToken<List<GetDocStatusResponse>>() {
                }.getType();

                List<GetDocStatusResponse> wfagDocStatusResponseList = new Gson().fromJson(result, dataType);

                ArrayList<GetDocStatusResponse> docStatusList = new ArrayList<>();

                // A "Please Select" entry with id "" goes first, so the real statuses start at
                // index 1.
                GetDocStatusResponse getDocStatusResponse = new GetDocStatusResponse();
                getDocStatusResponse.setNextWorkFlowStatus("Please Select");
                getDocStatusResponse.setId("");
                docStatusList.add(getDocStatusResponse);

                if (wfagDocStatusResponseList != null && !wfagDocStatusResponseList.isEmpty()) {

                    docStatusList.addAll(wfagDocStatusResponseList);

                }

                // A document reply whose first status has id DocumentCollected fills
                // spinnerDocumentStatus; an application reply, or an empty reply that leaves only
                // the placeholder, fills applicationstatusidspinner.
                if (!docStatusList.isEmpty()) {

                    // The document workflow starts with "DocumentCollected"; anything else is an application status list
                    if (docStatusList.size() > 1 && docStatusList.get(1).getId() != null && docStatusList.get(1).getId().equalsIgnoreCase("DocumentCollected")) {

                        ApplicationStatusAdapter documentStatusAdapter = new ApplicationStatusAdapter(
                                this, docStatusList);
                        spinnerDocumentStatus.setAdapter(documentStatusAdapter);

                    } else {
                        ApplicationStatusAdapter applicationStatusAdapter = new ApplicationStatusAdapter(
                                this, docStatusList);
                        applicationstatusidspinner.setAdapter(applicationStatusAdapter);

                    }
                }
            }
        }

    }

    /**
     * Gathers the current selections into the state strings that createJsonObject reads. Product,
     * disposition and sub-product each fall back to "" when nothing or the placeholder with id ""
     * is selected; the disposition takes its code and the others their id.
     */
    private void setSpinnerData() {

        // Position 0 is the placeholder, so it counts as no application status and gives "".
        applicationStatusAdapter = (GenericSpinnerData) (applicationstatusidspinner
                .getSelectedItemPosition() != 0 ? applicationstatusidspinner
                .getSelectedItem() : null);

        if (applicationStatusAdapter != null) {
            applicationStatus = applicationStatusAdapter.getName();
        } else {
            applicationStatus = "";
        }
        // The loan value and application number are read as trimmed text.
        loanValue = HelperUtils.getTrimmedCustomText(loanValueEt);
        applicationNumberString = HelperUtils
                .getTrimmedCustomText(applicationNumber);
        if (selectedProduct == null) {
            product = "";
        } else if (selectedProduct != null
                && !selectedProduct.getId().equalsIgnoreCase("")) {

            product = selectedProduct.getId();

        } else if (selectedProduct != null
                && selectedProduct.getId().equalsIgnoreCase("")) {
            product = "";
        } else {
            product = "";
        }

        if (selectedDispostion == null) {
            dispositionCode = "";
        } else if (selectedDispostion != null
                && !selectedDispostion.getId().equalsIgnoreCase("")) {

            dispositionCode = selectedDispostion.getCode();

        } else if (selectedDispostion != null
                && selectedDispostion.getId().equalsIgnoreCase("")) {
            dispositionCode = "";
        } else {
            dispositionCode = "";
        }

        // The sub-product step is wrapped so an exception only prints its trace and the remaining
        // fields are still read.
        try {
            if (selectedSubProduct == null) {
                subProduct = "";
            } else if (selectedSubProduct != null
                    && !selectedSubProduct.getId().equalsIgnoreCase("")) {

                subProduct = selectedSubProduct.getId();

            } else if (selectedSubProduct != null
                    && selectedSubProduct.getId().equalsIgnoreCase("")) {
                subProduct = "";
            } else {
                subProduct = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {


            // isEmpty ends up true when a product id is set and false when it is empty.
            if (product.equals("")) {

                isEmpty = false;
            } else {
                isEmpty = true;

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // The typed action date is converted with DateHelper.dateFormater_Ummeed; createJsonObject
        // later passes the stored value through dateFormater_My_Lead.
        actionDateString = DateHelper
                .dateFormater_Ummeed(nextActionDateEditText.getText()
                        .toString());
        customerNameString = customerName.getText().toString();

    }

}
