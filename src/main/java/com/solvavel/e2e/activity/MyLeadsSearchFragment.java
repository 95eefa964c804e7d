/*
 * Drives a lead search form. onCreateView binds the views and sends server requests for products,
 * disposition codes and two workflow status lists. Every reply comes back through onTaskCompleted,
 * which routes on the request URL and fills the matching spinner. Spinner listeners copy each
 * selection into string fields, so those fields, not the widgets, hold the chosen ids. Choosing a
 * real product fetches its sub-products, and choosing a sales stage rebuilds the lead status
 * choices. When the search button is released with a product and sub-product chosen, setDataInJson
 * serializes the form, and a successful reply is saved to shared preferences and passed on to the
 * parent fragment.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.MyQueue.MyQueueListActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeadsParentFragment;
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

@SuppressLint("ClickableViewAccessibility")
public class MyLeadsSearchFragment extends Fragment implements OnTaskCompleted {

    /**
     * Used as the title of the alerts this fragment shows through CommonHelper.showCustomAlert,
     * except the two in loadCategoryData, which pass an empty title.
     */
    private final String TAG = "My Lead Activity";
    private List<GetDocStatusResponse> mDocStatusList;
    private TextView docNameId ;
    /**
     * Holds the criteria of one paged, sorted search: four Filters groups, page and row counts, a
     * sort key with its direction, and a MobileFilter. It is a plain holder with paired getters
     * and setters. Because it is a non-static inner class, each instance also keeps a reference to
     * the enclosing fragment and can only be created through one.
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

        public Filters getTeleCallerFilters() {
            return teleCallerFilters;
        }

        public Filters getLifeCycleFilters() {
            return lifeCycleFilters;
        }

        public Filters gettFlexFilters() {
            return tFlexFilters;
        }

        public Filters getFilters() {
            return filters;
        }

        public int getPage() {
            return page;
        }

        public int getRows() {
            return rows;
        }

        public String getSortIndex() {
            return sortIndex;
        }

        public boolean getSortDescendingOrder() {
            return sortDescendingOrder;
        }

        public MobileFilter getMobileFilters() {
            return mobileFilters;
        }

        public void setTeleCallerFilters(Filters teleCallerFilters) {
            this.teleCallerFilters = teleCallerFilters;
        }

        public void setLifeCycleFilters(Filters lifeCycleFilters) {
            this.lifeCycleFilters = lifeCycleFilters;
        }

        public void settFlexFilters(Filters tFlexFilters) {
            this.tFlexFilters = tFlexFilters;
        }

        public void setFilters(Filters filters) {
            this.filters = filters;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public void setSortIndex(String sortIndex) {
            this.sortIndex = sortIndex;
        }

        public void setSortDescendingOrder(boolean sortDescendingOrder) {
            this.sortDescendingOrder = sortDescendingOrder;
        }

        public void setMobileFilters(MobileFilter mobileFilters) {
            this.mobileFilters = mobileFilters;
        }

        @Override
        public String toString() {
            return "SearchCriteria [teleCallerFilters=" + teleCallerFilters + ", lifeCycleFilters=" + lifeCycleFilters
                    + ", tFlexFilters=" + tFlexFilters + ", filters=" + filters + ", page=" + page + ", rows=" + rows
                    + ", sortIndex=" + sortIndex + ", sortDescendingOrder=" + sortDescendingOrder + ", mobileFilters="
                    + mobileFilters + "]";
        }

    }

    /**
     * Wraps a single flag. Like SearchCriteria, it is an inner class, so it can only be created
     * through an instance of the fragment.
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
            return "MobileFilter [isMobileRequest=" + isMobileRequest + "]";
        }

    }

    private LinearLayout rootView;
    private TextView applicationStatusTV, productLabel, diposiotionTV, subProductTV, branchIdTV;
    private EditText nextActionDateEditText;
    private Spinner productSpinner, subproductidspinner, applicationstatusidspinner,
            dispositionSpinner, leadStatusSpinner, salesStageSpinner, visitTypeSpinner, spinnerCampaignSource, spinnerSalesCenterId,
            spinnerDocumentStatus, spinnerBranch,spinnerServiceType;
    private CustomTextView applicationNumberTV, actionDateTV,tvAdvanceFilter;
    private CustomEditText applicationNumber, customerName,editTextCampaignName,editTextAppCreator,editTextApplicantName,editTextCitizenId,editTextDocNextActionDate;
    private LinearLayout loanValueLayout;
    private CustomEditText loanValueEt;
    private Button searchBtn;
    private Activity activity;
    private boolean isdataFound;
    private Spinner leadstatusidspinner;
    /**
     * Written by both the branch spinner listener and the sales center spinner listener, so it
     * holds whichever of the two was changed last. setDataInJson sends it as the branch id.
     */
    private String branchIDSting = "";
    private String branchNameSting = "";

    private CustomTextView footerTV;
    /**
     * These ids are copied in by the document status, application status, service type and
     * campaign source listeners. Each stays null until its listener runs, and setDataInJson treats
     * null the same as empty.
     */
    private String applicationStatus,mDocumentStatus,mApplicationStatus,mServiceType,mCampaignSource;
    private String product = "";
    private String subProduct = "";
    private String dispositionCode = "";
    private String json;
    private boolean isEmpty;
    private String applicationNumberString;
    private String customerNameString = "";
    private String actionDateString = "";
    private String leadStageStr = "";
    private String saleStageStr = "";
    private GenericSpinnerData applicationStatusAdapter;
    private List<GenericSpinnerData> applicationStatusListWithId;
    private List<GenericSpinnerData> leadStatusListId;
    private List<GenericSpinnerData> saleStageListId;
    private String loanValue;
    /**
     * Names for the sales stage spinner, filled once by addleadandsalesData. Entry 0 is the empty
     * string.
     */
    private ArrayList<String> salesStageList;
    /**
     * Lead status names for the current sales stage. loadLeadForSales clears and refills this same
     * list object rather than replacing it.
     */
    private ArrayList<String> leadStatusList;
    /**
     * Set to this fragment in initializeViews and passed to each ServerAPIWrapper call as the
     * receiver of its reply. It must be set before onCreateView starts those requests.
     */
    private Fragment currentFragmentContext;
    private Product selectedProduct;
    private SubProduct selectedSubProduct;
    private DispositionCodePojo selectedDispostion;
    private List<SubProduct> subProList;
    private Product[] productList;
    private DispositionCodePojo[] dispositionCodePojos;
    private List<GenericSpinnerData> dispositionCodeListWithId;
    /**
     * Copied from AddLeadLevel1DynamicFragment.workflowDynamic in hitApplicationStatusApi and sent
     * as workflowName with every search. A search therefore carries the value read when the view
     * was created, which may be null or empty.
     */
    private String workflowDynamic;
    private CustomEditText mobileNumberId;
    private LinearLayout llBranch,llCampaignSource,llCampaignName,llApplicationCreator,llServiceType,llApplicantName;
    private CheckBox cbBranch, cbCampaignSource, cbCampaignName, cbApplicationCreator, cbServiceType, cbApplicantName;
    /**
     * Six visibility flags, kept in the order branch, campaign source, campaign name, application
     * creator, service type, applicant name. The list is empty until the first Save in the
     * advanced filter dialog, and holds exactly six entries after that.
     */
    private ArrayList<Boolean> mAdvanceFilterList = new ArrayList<>();

    public static MyLeadsSearchFragment newInstance() {
        return new MyLeadsSearchFragment();
    }
    /**
     * Appends the sales stage names in display order, with an empty first entry that means no
     * stage. It adds without clearing, so it must run once, after salesStageList has been created.
     * Each name must match a branch of loadLeadForSales, ignoring case, or choosing it will not
     * rebuild the lead status list.
     */
    private void addleadandsalesData(){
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
     * Builds the form in a fixed order. Views are bound first so currentFragmentContext is set
     * before any request, and the stage lists are created before addleadandsalesData and
     * loadSpinnersData read them. The product, disposition and workflow status spinners stay empty
     * until their replies reach onTaskCompleted.
     */
    @SuppressLint("NewApi")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.my_queue, container, false);
        initializeViews(view);
        salesStageList = new ArrayList<String>();
        leadStatusList = new ArrayList<String>();
        addleadandsalesData();

        // The "1" and "4" arguments reappear in the URL checks in onTaskCompleted, which match
        // GET_PRODUCTS + "1" and GET_LATEST_DISPOSITION_CODE + "4". Change them together.
        ServerAPIWrapper.getProductList(activity, "1",currentFragmentContext);
        ServerAPIWrapper.getLatesDispostionCode(activity, "4",currentFragmentContext);

        loadSpinnersData();
        setActionOnView();
        // Resets the shared static back-press value in E2EConstants to 0 each time this view is
        // created.
        E2EConstants.ON_BACK_PRESSED = 0;
        // Both calls hit the same workflow status endpoint. onTaskCompleted tells the two replies
        // apart by their content, not by the order in which they arrive.
        hitDocStatusApi();
        hitApplicationStatusApi();
        // Campaign source options come from the cached dropdown map. If the map has no
        // "campaignSource" entry, the spinner gets an empty list with no placeholder.
        UmeedGenericAdapter spinnerAdapter = new
                UmeedGenericAdapter(activity, R.layout.spinnervalue, getDropDownData("campaignSource"));
        spinnerCampaignSource.setAdapter(spinnerAdapter);
        loadDataForServiceTypeSpinner();
        return view;
    }

    /**
     * Binds each widget of R.layout.my_queue to its field; a field whose id is absent from the
     * layout stays null. The footer date and time are filled here using activity, which onAttach
     * sets before this runs.
     */
    private void initializeViews(View view) {
        footerTV = (CustomTextView) view.findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV, activity);
        currentFragmentContext=this;
        rootView =view.findViewById(R.id.my_queue_id);
        docNameId=(TextView) view.findViewById(R.id.docName_id);
        applicationStatusTV = (TextView) view.findViewById(R.id.applicationStatusTV);
        applicationstatusidspinner = (Spinner) view.findViewById(R.id.applicationstatusidspinner);
        productLabel = (TextView) view.findViewById(R.id.product_label);
        productSpinner = (Spinner) view.findViewById(R.id.product_id);
        subProductTV = (TextView) view.findViewById(R.id.subProductTV);
        subproductidspinner = (Spinner) view.findViewById(R.id.subproductidspinner);
        applicationNumberTV = (CustomTextView) view.findViewById(R.id.applicationNumberTV);
        applicationNumber = (CustomEditText) view.findViewById(R.id.application_number);
        customerName = (CustomEditText) view.findViewById(R.id.customer_name);
        actionDateTV = (CustomTextView) view.findViewById(R.id.actionDateTV);
        nextActionDateEditText = (EditText) view.findViewById(R.id.nextActionDateEditText);
        diposiotionTV = (TextView) view.findViewById(R.id.diposiotionTV);
        dispositionSpinner = (Spinner) view.findViewById(R.id.dispospinner);
        branchIdTV = (TextView) view.findViewById(R.id.branchIdTV);
        spinnerSalesCenterId = (Spinner) view.findViewById(R.id.spinnerSalesCenterId);
        loanValueLayout = (LinearLayout) view.findViewById(R.id.loanvalueLayout);
        loanValueEt = (CustomEditText) view.findViewById(R.id.loanvalueidet);
        leadstatusidspinner = (Spinner) view.findViewById(R.id.leadstatusidspinner);
        searchBtn = (Button) view.findViewById(R.id.searchButton_id);
        visitTypeSpinner = (Spinner) view.findViewById(R.id.visitTypeSpinner);
        leadStatusSpinner = (Spinner) view.findViewById(R.id.leadStatusSpinnerId);
        salesStageSpinner = (Spinner) view.findViewById(R.id.salesStageSpinnerId);
        spinnerDocumentStatus = (Spinner) view.findViewById(R.id.spinnerDocumentStatus);
        editTextCitizenId = (CustomEditText) view.findViewById(R.id.editTextCitizenId);
        editTextDocNextActionDate = (CustomEditText) view.findViewById(R.id.editTextDocNextActionDate);
        spinnerBranch = (Spinner) view.findViewById(R.id.spinnerBranch);
        spinnerCampaignSource = (Spinner) view.findViewById(R.id.spinnerCampaignSource);
        editTextCampaignName = (CustomEditText) view.findViewById(R.id.editTextCampaignName);
        editTextAppCreator = (CustomEditText) view.findViewById(R.id.editTextAppCreator);
        editTextApplicantName = (CustomEditText) view.findViewById(R.id.editTextApplicantName);
        spinnerServiceType = (Spinner) view.findViewById(R.id.spinnerServiceType);
        llBranch =  view.findViewById(R.id.llBranch);
        llCampaignSource =  view.findViewById(R.id.llCampaignSource);
        llCampaignName =  view.findViewById(R.id.llCampaignName);
        llApplicationCreator =  view.findViewById(R.id.llApplicationCreator);
        llServiceType = view.findViewById(R.id.llServiceType);
        llApplicantName = view.findViewById(R.id.llApplicantName);
        tvAdvanceFilter = view.findViewById(R.id.tvAdvanceFilter);
        mobileNumberId = (CustomEditText) view.findViewById(R.id.mobileNumberId);


    }

    /**
     * Attaches every listener. Spinner listeners store only ids or names in fields, the two date
     * fields open bounded date pickers, the search button runs validation and the request, and the
     * advanced filter label opens the dialog.
     */
    private void setActionOnView() {
        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Product selected = (Product) productSpinner.getSelectedItem();
                if (selected != null) {
                    product = selected.getId();
                    selectedProduct = selected;
                    // The loan value row is shown only for the product whose name equals "Secured
                    // Car Loan", ignoring case. Any other product, or the placeholder, hides the
                    // row.
                    if (selected.getProductName() != null && selected.getProductName().equalsIgnoreCase("Secured Car Loan")) {
                        loanValueLayout.setVisibility(View.VISIBLE);
                    } else {
                        loanValueLayout.setVisibility(View.GONE);
                    }
                    // Index 0 is the placeholder, so sub-products are requested only for a real
                    // product. The reply's URL contains GET_CATEGORY_ID_BY_PARENT_ID and is
                    // handled by loadCategoryData.
                    if (arg2 > 0) {
                        ServerAPIWrapper.getCategoryItemByParentId(activity, product,currentFragmentContext);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Writes the same two branch fields as the spinnerBranch listener. Both spinners share one
        // adapter, created in loadSpinnersData.
        spinnerSalesCenterId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Options mOptions = (Options) spinnerSalesCenterId.getSelectedItem();
                if (mOptions != null) {
                    branchIDSting = mOptions.getId();
                    branchNameSting = mOptions.getValue();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        subproductidspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Keeps both the id and the object; setSpinnerData later reads the id again from
                // selectedSubProduct.
                SubProduct subPro = (SubProduct) subproductidspinner.getSelectedItem();
                if (subPro != null) {
                    subProduct = subPro.getId();
                    selectedSubProduct = subPro;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        dispositionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The disposition code, not its id, is what gets sent. The "Please Select" entry
                // built in loadDispostionSpinnerData sets only a name and an empty id, not a code.
                DispositionCodePojo selected = (DispositionCodePojo) dispositionSpinner.getSelectedItem();
                if (selected != null) {
                    dispositionCode = selected.getCode();
                    selectedDispostion = selected;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Android reports the initial selection once the adapter has been laid out. So this runs
        // at least once with entry 0, the empty stage, which leaves the lead status spinner with a
        // single empty entry.
        salesStageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GenericSpinnerData saleStageStrData = null;

                saleStageStrData  = (GenericSpinnerData) salesStageSpinner.getSelectedItem();
                if (saleStageStrData != null) {
                    saleStageStr = saleStageStrData.getName();
                }

                // Rebuilds the lead status names for the chosen stage and wraps each one in a
                // GenericSpinnerData that carries only a name. The lead status spinner then gets a
                // fresh adapter, which drops its earlier selection. Example: picking the F1, F2 or
                // F3 stage yields ten entries, C1 through C10.
                loadLeadForSales(saleStageStr);
                leadStatusListId = new ArrayList<GenericSpinnerData>();
                for (String city : leadStatusList) {
                    GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setName(city);
                    leadStatusListId.add(genericSpinnerData);
                }
                GenericAdapter adapter = new GenericAdapter(activity, leadStatusListId);
                leadStatusSpinner.setAdapter(adapter);

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        leadStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Updates only leadStageStr, which createJsonObject sends as xLeadStatusTSA.
                GenericSpinnerData leadStatusStrData = (GenericSpinnerData) leadStatusSpinner.getSelectedItem();
                if (leadStatusStrData != null) {
                    leadStageStr = leadStatusStrData.getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinnerBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                Options mBranch = (Options) spinnerBranch.getSelectedItem();
                if (mBranch != null) {
                    branchIDSting = mBranch.getId();
                    branchNameSting = mBranch.getValue();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Opens a date picker that starts on today and is limited to a window from one month
        // before today to one month after it. The chosen date is written into the field as
        // day-month-year.
        nextActionDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                        DatePickerDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text
                                monthOfYear = monthOfYear + 1;
                                // DatePicker months start at 0, which is why the month has 1 added
                                // first. A day or month below 10 gets a leading zero, so day 5
                                // with month index 2 gives "05-03-" followed by the year. The
                                // pieces go to HelperUtils.setTextFromBuilder with
                                // nextActionDateEditText as the target.
                                HelperUtils.setTextFromBuilder(new StringBuilder().append(dayOfMonth < 10 ?HelperUtils.concatStringInt("0", dayOfMonth):dayOfMonth).append("-"),
                                        monthOfYear < 10 ? (HelperUtils.concatStringInt("0", monthOfYear)) : monthOfYear, "-",
                                        year, nextActionDateEditText);
                            }
                        }, mYear, mMonth, mDay);

                // Calendar is lenient. Adding one month in December rolls into January of the next
                // year, and a day past the end of the target month spills into the month after it.
                // An exception here is swallowed, and the dialog opens with whatever limits were
                // set before the failure.
                try {
                    Calendar m_Calendar = Calendar.getInstance();
                    m_Calendar.set(Calendar.MONTH, m_Calendar.get(Calendar.MONTH) + 1);
                    Calendar m_CalendarMin = Calendar.getInstance();
                    m_CalendarMin.set(Calendar.MONTH, m_CalendarMin.get(Calendar.MONTH) - 1);
                    datePickerDialog.getDatePicker().setMaxDate(m_Calendar.getTimeInMillis());
                    datePickerDialog.getDatePicker().setMinDate(m_CalendarMin.getTimeInMillis());
                } catch (Exception e) {
                }
                datePickerDialog.show();
            }
        });
        // Uses the same picker, window and day-month-year format as the next action date field,
        // but builds the text inline and sets it directly on editTextDocNextActionDate.
        editTextDocNextActionDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                        DatePickerDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // set day of month , month and year value in the edit text
                                monthOfYear = monthOfYear + 1;
                                editTextDocNextActionDate.setText(
                                        new StringBuilder().append(dayOfMonth < 10 ?HelperUtils.concatStringInt("0", dayOfMonth):dayOfMonth).append("-")
                                                .append(monthOfYear < 10 ? (HelperUtils.concatStringInt("0", monthOfYear)):monthOfYear).append("-")
                                                .append(year).toString());
                            }
                        }, mYear, mMonth, mDay);

                try {
                    Calendar m_Calendar = Calendar.getInstance();
                    m_Calendar.set(Calendar.MONTH, m_Calendar.get(Calendar.MONTH) + 1);
                    Calendar m_CalendarMin = Calendar.getInstance();
                    m_CalendarMin.set(Calendar.MONTH, m_CalendarMin.get(Calendar.MONTH) - 1);
                    datePickerDialog.getDatePicker().setMaxDate(m_Calendar.getTimeInMillis());
                    datePickerDialog.getDatePicker().setMinDate(m_CalendarMin.getTimeInMillis());
                } catch (Exception e) {
                }
                datePickerDialog.show();
            }
        });

        // ACTION_DOWN must return true, or the view receives no ACTION_UP. The change in alpha
        // gives press feedback, and the search runs on release instead of through a click
        // listener.
        searchBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        searchBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        searchBtn.setAlpha(1.0f);

                        // Index 0 of both spinners is the "Please Select" placeholder, so a
                        // position above 0 means a real choice. An empty sub-product spinner
                        // reports -1 and also fails this check. The online check comes last, so
                        // the validation messages appear even when offline.
                        if (productSpinner.getSelectedItemPosition() > 0) {
                            if (subproductidspinner.getSelectedItemPosition() > 0) {
                                    if (E2EHelper.isOnline(activity)) {
                                        // This local json hides the field of the same name; the
                                        // request is built fresh from the current widgets.
                                        String json = setDataInJson();
                                        ServerAPIWrapper.getSearchMyLeads(activity, json,currentFragmentContext);
                                    } else {
                                        CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG,
                                                "Need internet connection to complete this action.");
                                    }
                            } else {
                                CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG,
                                        "Please Select Sub Product Type");
                            }

                        } else {

                            CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG,
                                    "Please Select Product Type");
                        }
                        return true;
                }
                return false;
            }
        });

        // Items here are GetDocStatusResponse objects set by onTaskCompleted. The placeholder
        // carries id "", which setDataInJson sends as an empty string.
        spinnerDocumentStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                GetDocStatusResponse mDocStatus = (GetDocStatusResponse) spinnerDocumentStatus.getSelectedItem();
                if (mDocStatus != null) {
                    mDocumentStatus = mDocStatus.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Filled from the workflow status reply whose first real entry is not DocumentCollected.
        // Only the id of the selection is stored.
        applicationstatusidspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                GetDocStatusResponse mAppStatus = (GetDocStatusResponse) applicationstatusidspinner.getSelectedItem();
                if (mAppStatus != null) {
                    mApplicationStatus = mAppStatus.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinnerCampaignSource.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The placeholder from getDropDownData sets only a value and a label.
                // setDataInJson sends an empty campaign source when the id is empty or reads
                // "Please select" in any letter case.
                Options mCampSource = (Options) spinnerCampaignSource.getSelectedItem();
                if (mCampSource != null) {
                    mCampaignSource = mCampSource.getId();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinnerServiceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Items are plain strings from R.array.service_type, so the selected text itself
                // is the value that gets sent.
                mServiceType = (String) spinnerServiceType.getSelectedItem();


            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        tvAdvanceFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAdvanceFilterDialog();
            }
        });


    }

    /**
     * Inflates a new layout on each call, so checkbox state is lost unless it is restored from
     * mAdvanceFilterList. The checkbox fields are reassigned every time and point at the dialog
     * that is currently open.
     */
    private void openAdvanceFilterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View alertLayout = inflater.inflate(R.layout.advance_filter_layout, null,false);
        cbBranch = alertLayout.findViewById(R.id.cbBranch);
        cbCampaignSource = alertLayout.findViewById(R.id.cbCampaignSource);
        cbCampaignName = alertLayout.findViewById(R.id.cbCampaignName);
        cbApplicationCreator = alertLayout.findViewById(R.id.cbApplicationCreator);
        cbServiceType = alertLayout.findViewById(R.id.cbServiceType);
        cbApplicantName = alertLayout.findViewById(R.id.cbApplicantName);

        builder.setView(alertLayout);
        // Restores the saved flags by index only once a Save has filled the list; before that,
        // every box keeps its state from the layout.
        if (mAdvanceFilterList.size() > 0) {
            cbBranch.setChecked(mAdvanceFilterList.get(0));
            cbCampaignSource.setChecked(mAdvanceFilterList.get(1));
            cbCampaignName.setChecked(mAdvanceFilterList.get(2));
            cbApplicationCreator.setChecked(mAdvanceFilterList.get(3));
            cbServiceType.setChecked(mAdvanceFilterList.get(4));
            cbApplicantName.setChecked(mAdvanceFilterList.get(5));
        }

        // Save replaces the list and maps each flag to the visibility of its row. Example:
        // checking only branch and service type stores true, false, false, false, true, false,
        // which shows llBranch and llServiceType and hides the other four. Hidden rows keep their
        // values, and setDataInJson still sends them.
        builder.setPositiveButton("Save",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mAdvanceFilterList = new ArrayList<>();
                        mAdvanceFilterList.add(0,cbBranch.isChecked());
                        mAdvanceFilterList.add(1,cbCampaignSource.isChecked());
                        mAdvanceFilterList.add(2,cbCampaignName.isChecked());
                        mAdvanceFilterList.add(3,cbApplicationCreator.isChecked());
                        mAdvanceFilterList.add(4,cbServiceType.isChecked());
                        mAdvanceFilterList.add(5,cbApplicantName.isChecked());
                        llBranch.setVisibility(mAdvanceFilterList.get(0) ? View.VISIBLE : View.GONE);
                        llCampaignSource.setVisibility(mAdvanceFilterList.get(1) ? View.VISIBLE : View.GONE);
                        llCampaignName.setVisibility(mAdvanceFilterList.get(2) ? View.VISIBLE : View.GONE);
                        llApplicationCreator.setVisibility(mAdvanceFilterList.get(3) ? View.VISIBLE : View.GONE);
                        llServiceType.setVisibility(mAdvanceFilterList.get(4) ? View.VISIBLE : View.GONE);
                        llApplicantName.setVisibility(mAdvanceFilterList.get(5) ? View.VISIBLE : View.GONE);
                        dialog.dismiss();
                    }
                })


                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Cancel leaves the saved flags and row visibility unchanged, and any
                        // checkbox changes made in this dialog are discarded.
                        dialog.dismiss();
                    }
                });

        // show the alert dialog
        builder.show();
    }

    /**
     * Copies the string array into an ArrayList because ServiceTypeAdapter takes that type. The
     * cast below holds because the list was created as an ArrayList.
     */
    private void loadDataForServiceTypeSpinner() {

        List<String> arrayList = new ArrayList<>();
        arrayList.addAll(Arrays.asList(getResources().getStringArray(R.array.service_type)));

        ServiceTypeAdapter leadStatusSpinnerAdapter = new ServiceTypeAdapter(activity,
                (ArrayList<String>) arrayList);
        spinnerServiceType.setAdapter(leadStatusSpinnerAdapter);

    }

    // create a json with all data present in UI
    private String setDataInJson() {
        // Every spinner-backed value goes through the same rule: null, empty, or "Please select"
        // in any letter case becomes "". Text fields are turned into strings by concatenating them
        // with "" and are sent as typed, without trimming. Type is fixed to "single", regionId to
        // "", and the advanced filter list is always sent empty. This runs before the search
        // request and again in onTaskCompleted after a successful reply, so the two results differ
        // if the form changed in between.
        MyQueueSearchRequest myQueueSearchRequest = new MyQueueSearchRequest();
        myQueueSearchRequest.setMobileNumber(mobileNumberId.getText()+"");
        myQueueSearchRequest.setProductId(product);
        myQueueSearchRequest.setCampaignSource(!TextUtils.isEmpty(mCampaignSource) && !mCampaignSource.equalsIgnoreCase("Please select") ? mCampaignSource : "");
        myQueueSearchRequest.setDispositionCode(!TextUtils.isEmpty(dispositionCode) && !dispositionCode.equalsIgnoreCase("Please select")? dispositionCode :"");
        myQueueSearchRequest.setDocumentStatus(!TextUtils.isEmpty(mDocumentStatus) && !mDocumentStatus.equalsIgnoreCase("Please select")? mDocumentStatus :"");
        myQueueSearchRequest.setType("single");
        myQueueSearchRequest.setSubproductId(!TextUtils.isEmpty(subProduct) && !subProduct.equalsIgnoreCase("Please select") ? subProduct :"");
        myQueueSearchRequest.setRegionId("");
        myQueueSearchRequest.setCampaignName(editTextCampaignName.getText()+"");
        myQueueSearchRequest.setCustomerName(editTextApplicantName.getText()+"");
        myQueueSearchRequest.setApplicationStatus(!TextUtils.isEmpty(mApplicationStatus) && !mApplicationStatus.equalsIgnoreCase("Please select") ? mApplicationStatus : "");
        myQueueSearchRequest.setBranchId(!TextUtils.isEmpty(branchIDSting) && !branchIDSting.equalsIgnoreCase("Please select") ? branchIDSting : "");
        myQueueSearchRequest.setIqamaNumber(editTextCitizenId.getText()+"");
        myQueueSearchRequest.setApplicationCreator(editTextAppCreator.getText()+"");
        myQueueSearchRequest.setWorkflowName(workflowDynamic);
        myQueueSearchRequest.setServiceType(!TextUtils.isEmpty(mServiceType)&& !mServiceType.equalsIgnoreCase("Please select") ? mServiceType : "");
        myQueueSearchRequest.setNextActionDateTime(nextActionDateEditText.getText()+"");
        myQueueSearchRequest.setAdvanceFilter(new ArrayList<>());
        myQueueSearchRequest.setApplicationNumber(applicationNumber.getText()+"");
        myQueueSearchRequest.setDocumentnextactiondatetime(editTextDocNextActionDate.getText()+"");

        // Serialized with the shared Gson instance from GsonUtil, so how null fields are written
        // depends on that instance's settings.
        return GsonUtil.getGson().toJson(myQueueSearchRequest);

    }

    // filters added in json according to which data will be fetched from server

    private String createJsonObject() {
        // Reads the fields that setSpinnerData fills, including actionDateString, so
        // setSpinnerData must run first for the object to reflect the form. On a fresh object each
        // key is added once, so accumulate behaves like put.
        String ActionsDate = DateHelper.dateFormater_My_Lead(actionDateString);
        JSONObject myObj = new JSONObject();
        try {
            myObj.accumulate("applicationStatus", applicationStatus);
            myObj.accumulate("applicationNumber", applicationNumberString);
            myObj.accumulate("ProductId", product);
            myObj.accumulate("SubproductId", subProduct);
            myObj.accumulate("BranchId", branchIDSting);
            myObj.accumulate("customerName", customerNameString);
            myObj.accumulate("nextActionDateTime", ActionsDate);
            myObj.accumulate("dispositionCode", dispositionCode);
            myObj.accumulate("xSalesStageTSA", saleStageStr);
            myObj.accumulate("xLeadStatusTSA", leadStageStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return myObj.toString();
    }

    /**
     * Builds the choices that need no server reply. Application status entries get id "" for the
     * placeholder and an id equal to the name otherwise. Sales stage entries get names only.
     * Region options come from the dropdown map.
     */
    private void loadSpinnersData() {
        // setting applicationstatus data in dropdown
        ArrayList<String> list = new ArrayList<String>();
        list.add("Please Select");
        list.add("Level1Submitted");
        list.add("Level2Submitted");

        applicationStatusListWithId = new ArrayList<GenericSpinnerData>();

        for (String code : list) {
            GenericSpinnerData data = new GenericSpinnerData();
            if(code.equalsIgnoreCase("Please Select")){
                data.setId("");
            }else {
                data.setId(code);
            }
            data.setName(code);
            applicationStatusListWithId.add(data);
        }

        saleStageListId = new ArrayList<GenericSpinnerData>();

        for (String city : salesStageList) {
            GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
            genericSpinnerData.setName(city);
            saleStageListId.add(genericSpinnerData);
        }

        // One adapter instance backs both the sales center and branch spinners. If the dropdown
        // map has no "region" entry, both spinners are empty.
        ArrayList<Options> regionList = getDropDownData("region");
        UmeedGenericAdapter arrayAdapter = new UmeedGenericAdapter(activity, R.layout.spinnervalue, regionList);
        spinnerSalesCenterId.setAdapter(arrayAdapter);
        spinnerBranch.setAdapter(arrayAdapter);

        GenericAdapter adapter = new GenericAdapter(activity, saleStageListId);
        salesStageSpinner.setAdapter(adapter);

    }

    /**
     * Resolves the text fields that createJsonObject reads from the selected objects and widgets.
     * Position 0 of the application status spinner counts as no choice and yields "". Product,
     * disposition and sub-product each become "" when nothing is selected or the selected id is
     * "". Otherwise product and sub-product take the id, while disposition takes the code.
     */
    private void setSpinnerData() {
        applicationStatusAdapter = null;
        if (applicationstatusidspinner.getSelectedItemPosition() != 0) {
            applicationStatusAdapter = (GenericSpinnerData) applicationstatusidspinner.getSelectedItem();
        }
        if (applicationStatusAdapter != null) {
            applicationStatus = applicationStatusAdapter.getName();
        } else {
            applicationStatus = "";
        }

        loanValue = HelperUtils.getTrimmedCustomText(loanValueEt);
        applicationNumberString = HelperUtils.getTrimmedCustomText(applicationNumber);
        if (selectedProduct == null) {
            product = "";
        } else if (selectedProduct != null && !selectedProduct.getId().equalsIgnoreCase("")) {
            product = selectedProduct.getId();
        } else if (selectedProduct != null && selectedProduct.getId().equalsIgnoreCase("")) {
            product = "";
        } else {
            product = "";
        }

        if (selectedDispostion == null) {
            dispositionCode = "";
        } else if (selectedDispostion != null && !selectedDispostion.getId().equalsIgnoreCase("")) {
            dispositionCode = selectedDispostion.getCode();
        } else if (selectedDispostion != null && selectedDispostion.getId().equalsIgnoreCase("")) {
            dispositionCode = "";
        } else {
            dispositionCode = "";
        }
        // A failure while reading the sub-product id is printed, and subProduct keeps its earlier
        // value.
        try {
            if (selectedSubProduct == null) {
                subProduct = "";
            } else if (selectedSubProduct != null && !selectedSubProduct.getId().equalsIgnoreCase("")) {
                subProduct = selectedSubProduct.getId();
            } else if (selectedSubProduct != null && selectedSubProduct.getId().equalsIgnoreCase("")) {
                subProduct = "";
            } else {
                subProduct = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // isEmpty follows the resolved product: true when an id is present, false when it is
            // "".
            if (product.equals("")) {
                isEmpty = false;
            }else {
                isEmpty = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passes the picked day-month-year text through DateHelper.dateFormater_Ummeed.
        // createJsonObject later passes the result through DateHelper.dateFormater_My_Lead.
        actionDateString = DateHelper.dateFormater_Ummeed(nextActionDateEditText.getText().toString());
        customerNameString = customerName.getText().toString();
    }

    /**
     * Puts a "Please Select" product with id "" first, so real products start at index 1; the
     * search button and the product listener rely on that. A null array makes the loop throw, the
     * exception is swallowed, and only the placeholder is shown.
     */
    private void loadProductSpinnerData(Product[] productSpinnerData) {
        ArrayList<Product> list = new ArrayList<Product>();
        Product product = new Product();
        product.setProductName("Please Select");
        product.setName("Please Select");
        product.setId("");
        list.add(product);

        try {
            for (Product pro : productSpinnerData) {
                list.add(pro);
            }
        } catch (Exception e) {
        }
        ProductSpinnerAdapter adapter = new ProductSpinnerAdapter(activity, R.layout.spinnervalue, list);
        productSpinner.setAdapter(adapter);
    }

    /**
     * Follows the same pattern as loadProductSpinnerData: the placeholder comes first, and a null
     * array leaves only the placeholder.
     */
    private void loadDispostionSpinnerData(DispositionCodePojo[] disposition) {
        ArrayList<DispositionCodePojo> list = new ArrayList<DispositionCodePojo>();
        DispositionCodePojo dispositionCode = new DispositionCodePojo();
        dispositionCode.setName("Please Select");
        dispositionCode.setId("");
        list.add(dispositionCode);
        try {
            for (DispositionCodePojo code : disposition) {
                list.add(code);
            }
        } catch (Exception e) {
        }
        DispostionCodeAdapter adapter = new DispostionCodeAdapter(activity, list);
        dispositionSpinner.setAdapter(adapter);
    }

    /**
     * A null list clears the spinner's adapter; loadCategoryData always passes a list that holds
     * at least the placeholder. If building the adapter fails, the error is swallowed and the
     * previous adapter stays.
     */
    private void loadSubProductData(List<SubProduct> subProList2) {
        if (subProList2 != null) {
            try {
                SubProductSpinnerAdapter subProductSpinnerAdapter = new SubProductSpinnerAdapter(activity,
                        R.layout.spinnervalue, subProList2);
                subproductidspinner.setAdapter(subProductSpinnerAdapter);
            } catch (Exception e) {
            }
        } else {
            subproductidspinner.setAdapter(null);
        }
    }

    /**
     * Maps a sales stage name, compared ignoring case, to its lead status names by clearing
     * leadStatusList and refilling it. The empty stage gives one empty entry. A name that matches
     * no branch leaves the list as it was.
     */
    private void loadLeadForSales(String saleStr) {

        if (saleStr.equalsIgnoreCase("")) {
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }
            leadStatusList.add("");
        }else if(saleStr.equalsIgnoreCase("P- Xử lý")){
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }
            leadStatusList.add("P1- Chờ khách hàng");
        }else if(saleStr.equalsIgnoreCase("Cuộc hẹn")){
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }
            leadStatusList.add("Hồ sơ hoàn tất");

        }else if(saleStr.equalsIgnoreCase("N- Mới")){
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }
            leadStatusList.add("N1- Mới");

        }else if(saleStr.equalsIgnoreCase("F1- Theo dõi lần 1") || saleStr.equalsIgnoreCase("F2- Theo dõi lần 2") || saleStr.equalsIgnoreCase("F3- Theo dõi lần 3")){
            if(!leadStatusList.isEmpty()){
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



        }else if(saleStr.equalsIgnoreCase("NI- Không thích")){
            if(!leadStatusList.isEmpty()){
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

        }else if(saleStr.equalsIgnoreCase("NE- Không thỏa điều kiện")){
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }
            leadStatusList.add("NE1- KH quá tuổi vay/ chưa đến tuổi vay");
            leadStatusList.add("NE2- Đã có hồ sơ trong LG/CRC");
            leadStatusList.add("NE3- CIC - Khoản vay tại Fabrikam");
            leadStatusList.add("NE4- CIC khách hàng xấu/có nợ chú ý/Quan hệ với từ 3 TCTD trở lên");
            leadStatusList.add("NE5- Không thể cung cấp đầy đủ giấy tờ");
            leadStatusList.add("NE6- Cung cấp đủ giấy tờ nhưng không đủ tiêu chuẩn");
            leadStatusList.add("NE7- Lý do khác");

        }else if(saleStr.equalsIgnoreCase("NE- Không thỏa điều kiện")){
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }
            leadStatusList.add("P1- Chờ khách hàng");
        }else if(saleStr.equalsIgnoreCase("M- Kết quả cuộc hẹn")){
            if(!leadStatusList.isEmpty()){
                leadStatusList.clear();
            }
            leadStatusList.add("M1- Hủy khoản vay - Không thể cung cấp giấy tờ");
            leadStatusList.add("M2- Hủy khoản vay - Không có nhu cầu vay nữa");
            leadStatusList.add("M3- Hoàn tất hồ sơ");
        }
    }


    /**
     * Looks up options by field name in the static map held by FetchDropdownValuesFromServerJson.
     * A missing entry yields an empty list with no placeholder. Otherwise the result is a new list
     * with a "Please Select" option first, so three server options become four entries. The
     * placeholder sets only its value and label.
     */
    private static ArrayList<Options> getDropDownData(String fieldName) {
        ArrayList<Options> optionses = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(fieldName);
        ArrayList<Options> opt = new ArrayList<>();
        if (optionses != null) {
            opt = new ArrayList<Options>();
            Options options = new Options();
            options.setValue("Please Select");
            options.setLabel("Please Select");
            opt.add(options);
            opt.addAll(optionses);
        }
        return opt;
    }

    /**
     * The fragment lifecycle calls this before onCreateView, so activity is ready for the views
     * and requests built there. The cast requires the host context to be an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Routes each reply to the first branch whose constant appears in the request URL. A 401 from
     * any request logs the user out through HomeFragment.logout401error before any routing. In
     * each branch, status 0 is treated as no connection, and 200 or 201 as success.
     */
    @Override
    public void onTaskCompleted(String requestUrl, String serverJson, int statusCode) {
        if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else if (requestUrl.contains(E2EConstants.GET_SEARCH_MY_LEADS)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                try {
                    // A parse failure or any exception in the steps below, including a parent
                    // fragment that is null or not a MyLeadsParentFragment, ends in the same "No
                    // data found" toast that an empty array gets.
                    SearchMyLead[] arrayCustomerLeadDetails = new Gson().fromJson(serverJson,
                            SearchMyLead[].class);
                    if (arrayCustomerLeadDetails != null && arrayCustomerLeadDetails.length > 0) {
                        // commit writes synchronously, so the reply is stored in the "MyLeadList"
                        // preference file, under the key of the same name, before the parent
                        // fragment is called. The parent receives a freshly built request JSON,
                        // not the reply.
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("MyLeadList", serverJson);
                        editor.commit();
                        ((MyLeadsParentFragment)getParentFragment()).setPage(setDataInJson());

                    } else {
                        Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT)
                                .show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
                }
            } else {
                // For any other status, isdataFound decides between storing an empty array and
                // opening MyLeadListActivity, or showing a toast. The error alert with the status
                // code is shown in both cases.
                if (isdataFound) {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("MyLeadList", "[]");
                    editor.commit();
                    Intent intent = new Intent(activity,
                            MyLeadListActivity.class);
                    startActivity(intent);
                }else {
                    Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT)
                            .show();
                }
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestUrl.contains(E2EConstants.GET_PRODUCTS + "1")) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                // The parsed array is passed on as is; if it is null, loadProductSpinnerData shows
                // only the placeholder.
                productList = HelperUtils.fromJson2(serverJson, Product[].class);
                loadProductSpinnerData(productList);
            } else {
                CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestUrl.contains(E2EConstants.GET_LATEST_DISPOSITION_CODE + "4")) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                dispositionCodePojos = HelperUtils.fromJson2(serverJson,
                        DispositionCodePojo[].class);
                loadDispostionSpinnerData(dispositionCodePojos);

            } else {
                CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestUrl.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
            // Sub-product replies are handled in loadCategoryData, which has its own status
            // checks.
            loadCategoryData(requestUrl, serverJson, statusCode);
        } else if (requestUrl.contains(E2EConstants.GET_SEARCH_MY_QUEUE)) {
            // Queue search reply: a non-empty array is stored under the same "MyLeadList" key as
            // lead searches, and MyQueueListActivity is opened. Every other outcome, including a
            // non-success status, only shows the "No data found" toast.
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                try {
                    SearchMyLead[] arrayCustomerLeadDetails = new Gson().fromJson(serverJson,
                            SearchMyLead[].class);
                    PrintStream out = System.out;
                    if (arrayCustomerLeadDetails != null && arrayCustomerLeadDetails.length > 0) {
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("MyLeadList", serverJson);
                        editor.commit();
                        Intent intent = new Intent(activity, MyQueueListActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT)
                                .show();

                    }

                } catch (Exception e) {
                    Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
            }
        } else if (requestUrl.contains(E2EConstants.GET_WF_STATUS)) {
            // Both workflow status requests end up here. Status codes other than 0, 200 and 201
            // are ignored without any message.
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            }else if (statusCode == 200 || statusCode == 201) {
                // A TypeToken keeps the generic element type, which Gson needs in order to build a
                // List of GetDocStatusResponse rather than a list of maps.
                Type listType = new TypeToken<List<GetDocStatusResponse>>(){}.getType();
                List<GetDocStatusResponse> getName = new Gson().fromJson( serverJson, listType );
                ArrayList<GetDocStatusResponse> getInsertList = new ArrayList<>();
                // The placeholder is added first, so getInsertList is never empty and the isEmpty
                // check below always passes.
                GetDocStatusResponse object = new GetDocStatusResponse();
                object.setNextWorkFlowStatus("Please Select");
                object.setId("");
                getInsertList.add(object);

                if (getName!=null && !getName.isEmpty()){
                    getInsertList.addAll(getName);
                }

                if (!getInsertList.isEmpty()) {
                    // The reply is routed by its first real entry. An id equal to
                    // DocumentCollected, ignoring case, fills the document status spinner;
                    // anything else, including a reply with no entries, fills the application
                    // status spinner. Example: a reply that lists DocumentCollected first goes to
                    // spinnerDocumentStatus, while an empty reply leaves only the placeholder in
                    // applicationstatusidspinner.
                    if (getInsertList.size()>1 && getInsertList.get(1).getId()!=null && getInsertList.get(1).getId().equalsIgnoreCase("DocumentCollected")){
                        ApplicationStatusAdapter applicationStatusAdapter = new
                                ApplicationStatusAdapter(activity, getInsertList);
                        spinnerDocumentStatus.setAdapter(applicationStatusAdapter);
                    }else {
                        ApplicationStatusAdapter applicationStatusAdapter = new
                                ApplicationStatusAdapter(activity, getInsertList);
                        applicationstatusidspinner.setAdapter(applicationStatusAdapter);
                    }
                }

            }
        }

    }

    /**
     * Builds the sub-product choices with a "Please Select" entry of id "" first, so index 0 stays
     * the no-choice position that the search button checks. The list replaces subProList each
     * time.
     */
    private void loadCategoryData(String requestUrl, String serverJson, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "", "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {

            SubProduct[] subProductSpinnerData = HelperUtils.fromJson2(
                    serverJson, SubProduct[].class);
            this.subProList = new ArrayList<SubProduct>();

            if (subProductSpinnerData != null) {
                SubProduct subProduct_defaul = new SubProduct();
                subProduct_defaul.setName("Please Select");
                subProduct_defaul.setId("");
                this.subProList = new ArrayList<SubProduct>();
                subProList.add(subProduct_defaul);
                subProList.addAll(Arrays.asList(subProductSpinnerData));
            } else {
                // no sub products returned, only the default entry is shown
                SubProduct subProduct_defaul = new SubProduct();
                subProduct_defaul.setName("Please Select");
                subProduct_defaul.setId("");
                this.subProList = new ArrayList<SubProduct>();
                subProList.add(subProduct_defaul);
            }

            loadSubProductData(subProList);
        } else {
            CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "", statusCode + " Unknown Error. Contact Administrator. ");
        }

    }

    /**
     * Requests the statuses of the DocumentWF workflow. onTaskCompleted puts the reply in the
     * document status spinner only if its first entry has the id DocumentCollected.
     */
    private void hitDocStatusApi() {
        GetDocStatusRequest getDocStatusRequest = new GetDocStatusRequest();
        getDocStatusRequest.setWorkFlowStatus("DocumentWF");
        String request = GsonUtil.getGson().toJson(getDocStatusRequest);
        ServerAPIWrapper.getWorkFlowStatus(activity,request, currentFragmentContext);

    }
    /**
     * The assignment inside the condition copies the static
     * AddLeadLevel1DynamicFragment.workflowDynamic into the field. The request then asks for the
     * statuses of MainCardWF or SupplementCardWF; any other value, or none, sends it with no
     * workflow status set.
     */
    private void hitApplicationStatusApi() {
        GetDocStatusRequest getDocStatusRequest = new GetDocStatusRequest();
        if (!TextUtils.isEmpty(workflowDynamic = AddLeadLevel1DynamicFragment.workflowDynamic)) {
            if (workflowDynamic.equalsIgnoreCase("MainCardWF")) {
                getDocStatusRequest.setWorkFlowStatus("MainCardWF");
            } else if (workflowDynamic.equalsIgnoreCase("SupplementCardWF")) {
                getDocStatusRequest.setWorkFlowStatus("SupplementCardWF");
            }
        }

        String request = GsonUtil.getGson().toJson(getDocStatusRequest);
        ServerAPIWrapper.getWorkFlowStatus(activity,request, currentFragmentContext);

    }
    /**
     * Asks for confirmation and opens Home on Yes; no negative button is set here. The dialog
     * comes from E2EHelper.defaultDialog and is shown through HelperUtils.showColoredDialog with
     * Color.TRANSPARENT and Window.FEATURE_NO_TITLE.
     */
    private void confirmationAlertBox() {
        AlertDialog.Builder dialogBuilder = E2EHelper.defaultDialog(activity,
                "Are you sure you want to go to dashboard ?");
        dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(activity,
                        Home.class);
                startActivity(intent);


            }
        });
        AlertDialog alertDialog = dialogBuilder.create();
        HelperUtils.showColoredDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
    }


}
