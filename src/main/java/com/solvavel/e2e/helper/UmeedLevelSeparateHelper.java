package com.solvavel.e2e.helper;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomAutoCompleteTextView;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment;
import com.solvavel.e2e.activity.AddLeadLevel2DynamicFragment;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyLeadLevel2Fragment;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.activity.converts.MyQueue;
import com.solvavel.e2e.adaptors.UmeedGenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Groups;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.Sections;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.pojo.TemplateOptions;
import com.solvavel.e2e.pojo.creditCards.callbacks.EligibleCardsCallback;
import com.solvavel.e2e.utils.GlobalApplication;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * All state and builders are static, so every screen using this helper shares one set of lists,
 * counters and one context. An instance is needed only to receive onTaskCompleted and to set the
 * eligible-cards callback, and that callback is itself stored in a static field.
 */
@SuppressLint("InflateParams")
public class UmeedLevelSeparateHelper implements OnTaskCompleted {

    /**
     * Labels of level 1 rows, index-aligned with viewsList and customFieldLevel: the label, input
     * and CustomField of row i sit at index i in all three lists. The employment radio listener
     * depends on this alignment when it relabels textViewList.get(i) by looking at
     * customFieldLevel.get(i).
     */
    public static List<TextView> textViewList = null;

    /**
     * Input views for level 1 rows, typed Object because an entry may be an EditText, Spinner,
     * CheckBox, RadioGroup or auto-complete view, a bare Object for an unsupported type, or, for a
     * header row, the header's own CustomField.
     */
    public static List<Object> viewsList = null;

    /**
     * CustomField for each level 1 row; the radio listeners change required flags here after the
     * form is built, keyed by label id.
     */
    public static List<CustomField> customFieldLevel = null;

    /**
     * Upload-media rows, filled by segregateData when the template is named "Upload Media" (case
     * ignored); getHeaderFieldsData never adds headers to these lists.
     */
    public static List<Object> viewsListUploadMedia = null;

    public static List<TextView> textViewListUploadMedia = null;

    public static List<CustomField> customFieldUploadMedia = null;

    /**
     * Level 2 triple, filled for templates named "level 2" or "level2", case ignored; headers are
     * added only under the "level 2" spelling.
     */
    public static List<TextView> textViewListLevel2 = null;

    public static List<Object> viewsListLevel2 = null;

    public static List<CustomField> customFieldLevel2 = null;

    /**
     * Level 3 triple, filled for templates named "Level 3" or "Field Verification", case ignored.
     */
    public static List<TextView> textViewListLevel3 = null;

    public static List<Object> viewsListLevel3 = null;

    public static List<CustomField> customFieldLevel3 = null;

    /**
     * Each ValueScore string holds the value text of the option last picked in the matching
     * scoring spinner, and each Score int below holds that option's id parsed as an integer. In
     * this class both are set only by getSpinner's selection listener, and nothing here resets
     * them between forms.
     */
    public static String ValueScoreAnyLoanRunning;

    public static String ValueScoreBorrowerAge;

    public static String ValueScoreDependent;

    public static String ValueScoreEarningFamilyMember;

    public static String ValueScoreExperienceinbusiness;

    public static String ValueScoreFamilyMemberCount;

    public static String ValueScoreIncomeType;

    public static String ValueScoreIncomeotherthanbusiness;

    public static String ValueScoreMonthlyFamilyIncome;

    public static String ValueScorePlaceofBusiness;

    public static String ValueScorePropertyUsage;

    public static String ValueScoreSeasonalbusiness;

    /**
     * Score ints stay 0 until a real option is picked. A non-numeric option id makes parseInt
     * throw into the listener's catch, leaving both the score and its value string as they were
     * for that pick.
     */
    public static int ScoreFamilyMemberCount = 0;

    public static int ScoreBorrowerAge = 0;

    public static int ScoreEarningFamilyMember = 0;

    public static int ScoreDependent = 0;

    public static int ScoreIncomeType = 0;

    public static int ScoreMonthlyFamilyIncome = 0;

    public static int ScoreAnyLoanRunning = 0;

    public static int ScorePlaceofBusiness = 0;

    public static int ScoreExperienceinbusiness = 0;

    public static int ScoreSeasonalbusiness = 0;

    public static int ScoreIncomeotherthanbusiness = 0;

    public static int ScorePropertyUsage = 0;

    private static int selectedPos = 0;

    /**
     * Every generated view id is id++ times this factor: the counter starts at 300, so the first
     * view gets 837000 and the next 839790. The product stays within int range while the counter
     * is below about 769700.
     */
    private static final int GET_UNIQUE_ID = 2790;

    /**
     * Name of the template createViews is walking; segregateData and the two-argument
     * getHeaderFieldsData route rows by it. A template with no name leaves the previous value in
     * place.
     */
    private static String masterName;

    /**
     * Most recently built widget of each kind; each builder overwrites these while building.
     * getEditText's date, time and uIDNumber branches build a local field instead and leave the
     * static edit text pointing at the view inflated at the top of that call.
     */
    private static CustomEditText editText = null;

    private static Spinner spinner = null;

    private static CustomAutoCompleteTextView autoCompleteTextView = null;

    private static LinearLayout linearLayout = null;

    /**
     * Shared LinearLayout params, full width and wrapped height with 5 above and 10 below, created
     * in createViews. One instance is set on many views, so changing it changes all of them.
     */
    private static LinearLayout.LayoutParams layoutParams = null;

    /**
     * Type and key markers. Types are tested against CustomField field types and keys against
     * field keys, mostly with contains, so any type or key containing one of these words takes its
     * branch, and in each chain the first branch that matches wins.
     */
    private static String INPUT = "input";

    private static String SPINNER = "select";

    private static String SEARCH_SPINNER = "selectSearch";

    private static String EDITTEXT = "edittext";

    private static String CHECKBOX = "checkbox";

    private static String MULTI_CHECKBOX = "multicheckbox";

    private static String DATE = "date";

    private static String NUMBER = "number";

    private static String TEXT = "text";

    private static String PINCODE = "pincode";

    private static String NET_MONTHLY_INCOME = "netmonthlyincome";

    private static String IFS_CODE = "ifscode";

    private static String PROPERTY_AREA = "propertyarea";

    private static String ADDRESS = "address";

    private static String TOTAL_WORK_EXPERIENCE = "totalworkexperience";

    private static String GROSS_MONTHLY_INCOME = "grossmonthlyincome";

    private static String AGE_OF_PROPERTY = "ageofproperty";

    /**
     * Compared after lowercasing both sides, as are INCOME_CONTRIBUTION and ID below, so the mixed
     * case here does not matter.
     */
    private static String CO_APP_UID_NUMBER = "coAppIDNumber";

    private static String INCOME_CONTRIBUTION = "coAppincomeContributionToFamilyIncome";

    private static String ID = "iD#";

    private static String ALPHABETS = "name";

    private static String ALPHANUMERIC = "alphanumeric";

    private static String RADIOGROUP = "radio";

    private static final String AUTOCOMPLETETEXT = "autocompletetext";

    private static String EMAIL = "email";

    private static String DATEPICKER = "datePicker";

    /**
     * Context used by every builder and also by listeners at event time, since the anonymous
     * listeners read this static field rather than a captured copy; createViews and updateContext
     * replace it.
     */
    public static Context context = null;

    /**
     * Counter behind generated view ids; it only grows across all createViews calls and is never
     * reset in this class.
     */
    private static int id = 300;

    /**
     * Background color given to every generated edit text.
     */
    private static int color = Color.parseColor("#e5e7e9");

    private static LinearLayout.LayoutParams layoutParamss = null;

    /**
     * Passed as the title tag to the alert shown for a failed branch-preference response.
     */
    private static String TAG = "LevelSeperateHelper";

    /**
     * Receiver for the card-service choice made in the "selectService" radio group; while null
     * those choices are ignored.
     */
    private static EligibleCardsCallback callback;

    // Creating a Map with Key as String and Value as List of String
    public static Map<String, List<String>> childSpinnersDataMap = new HashMap<>();

    /**
     * Root layout searched by tag in getAreaByPinCodeAPI, setdataToSpinner and
     * setspinnerDataToView. This class only reads it, so it must be assigned from outside before
     * those lookups can find anything.
     */
    public static LinearLayout parentLayout;

    /**
     * Fills childSpinnersDataMap, which maps a parent spinner's selected text to the items of its
     * dependent spinner in setdataToSpinner. It runs on every createViews call, and put replaces
     * the same keys each time, so repeated calls do not add entries.
     */
    private static void addDataToChildSpinnerMap() {
        ArrayList<String> thisAddressAvailableDocuments = new ArrayList<>();

        // The first entry is "Select", the same text setdataToSpinner shows at position 0 of a
        // dependent spinner.
        thisAddressAvailableDocuments.add("Select");
        thisAddressAvailableDocuments.add("NA");


        // The list returned here is extended with four more entries and then stored under "Abc".
        List<String> whatIsThisPropertyDocuments = HelperUtils.putAndCreateList(childSpinnersDataMap, "Residence Cum Office (RCO)", thisAddressAvailableDocuments, "Select", "Self Owned");
        whatIsThisPropertyDocuments.add("Rented");
        whatIsThisPropertyDocuments.add("Road Side Stall");
        whatIsThisPropertyDocuments.add("Others");

        childSpinnersDataMap.put("Abc", whatIsThisPropertyDocuments);
    }

    /**
     * Rebuilds every row list from the given templates, discarding rows from any earlier call. Per
     * template the order is: the template's own fields, then for each section its header, its
     * groups and its fields, then the template's groups. A template without a name keeps
     * masterName from the previous template or previous call, so its rows land in that template's
     * lists.
     */
    public static void createViews(List<TemplateData> templateData, Context context) {
        // count starts from AddLeadLevel1DynamicFragment.countAdd while countMap starts empty, so
        // each scoring field is counted again on its next first pick.
        count = AddLeadLevel1DynamicFragment.countAdd;
        countMap = new HashMap<>();
        // Set before any builder runs, since every view below is created with this context.
        UmeedLevelSeparateHelper.context = context;

        addDataToChildSpinnerMap();


        // Created here rather than at class load, so builders that use the shared params need
        // createViews to have run first.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 5, 0, 10);

        // Fresh lists for all four levels; any code still holding the old list references keeps
        // seeing the previous rows.
        textViewList = new ArrayList<>();
        viewsList = new ArrayList<>();
        customFieldLevel = new ArrayList<>();

        textViewListUploadMedia = new ArrayList<>();
        viewsListUploadMedia = new ArrayList<>();
        customFieldUploadMedia = new ArrayList<>();

        textViewListLevel2 = new ArrayList<>();
        viewsListLevel2 = new ArrayList<>();
        customFieldLevel2 = new ArrayList<>();

        textViewListLevel3 = new ArrayList<>();
        viewsListLevel3 = new ArrayList<>();
        customFieldLevel3 = new ArrayList<>();

        for (TemplateData templateDatas : templateData) {
            if (templateDatas.getName() != null) {
                masterName = templateDatas.getName();
            }

            // Template-level fields are processed before any section, so they come first in the
            // level lists.
            getFieldsData(templateDatas.getFields());

            for (Sections sections : templateDatas.getSections()) {
                // Sections named "First Interview Report" (any case) and unnamed sections get no
                // header row, but their groups and fields are still added.
                if (sections.getName() != null && !sections.getName().equalsIgnoreCase("First Interview Report")) {
                    getHeaderFieldsData(sections.getName(), 14);
                }
                getGroupsData(sections.getGroups());

                getFieldsData(sections.getFields());
            }
            getGroupsData(templateDatas.getGroups());
        }
    }

    /**
     * Reads the text of the EditText tagged pinCodeKey under parentLayout and, when flag is false,
     * asks the server for the areas of that pin code. The request goes out for any non-empty text,
     * since the first condition alone accepts it. Any failure, such as parentLayout being null or
     * no view carrying that tag, is swallowed and no request is made.
     */
    private static void getAreaByPinCodeAPI(Context context, String pinCodeKey, boolean flag) {
        try {
            String pinCode = "";

            // A local EditText shadows the static field; a tagged view that is not an EditText
            // throws into the catch.
            EditText editText = parentLayout.findViewWithTag(pinCodeKey);
            pinCode = editText.getText().toString();

            if (!flag) {
                if (!pinCode.equalsIgnoreCase("") || pinCode.length() > 5) {

                    ServerAPIWrapper.getAreaBasedOnPinCode(context, pinCode);
                }
            }


        } catch (Exception ex) {

        }
    }

    /**
     * Builds an auto-complete field whose suggestions come from
     * HomeFragment.areaListForAutoComplete, or from an empty array when that is null. The field
     * type is tested by contains in the order number, email, text, name, alphanumeric; the first
     * hit assigns a generated id, and a type matching none keeps the id of the inflated layout.
     * Suggestions appear once three characters are typed.
     */
    private static Object getAutoCompleteTextView(CustomField customField) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.autocomplete_text_layout_style, null);
        autoCompleteTextView = view.findViewById(R.id.sampleAutoCompleteText);

        if (customField.getFieldType().contains(NUMBER)) {
            autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
            autoCompleteTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (customField.getFieldType().contains(EMAIL)) {
            autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
            autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (customField.getFieldType().contains(TEXT)) {
            autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
            autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (customField.getFieldType().contains(ALPHABETS)) {

            autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
        } else if (customField.getFieldType().contains(ALPHANUMERIC)) {
            LayoutInflater inflaters = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View views = inflaters.inflate(R.layout.edit_text_layout_alphanumeric_style, null);

            autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
        }

        // The adapter is built from the area list as it stands now; the empty-array case keeps the
        // view usable when no area list has been loaded.
        ArrayList<String> autoCompleteAllAreaByPincode = HomeFragment.areaListForAutoComplete;
        ArrayAdapter<String> adapter = null;
        if (autoCompleteAllAreaByPincode == null)
            adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, new String[]{});
        else
            adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, autoCompleteAllAreaByPincode);
        autoCompleteTextView.setThreshold(3);
        autoCompleteTextView.setAdapter(adapter);
        return autoCompleteTextView;
    }

    /**
     * Creates a checkbox tagged with the field's tag. The "orderCampanionCard" box controls the
     * spinner tagged "companionCard", which getSpinner creates disabled: checking enables it and
     * unchecking disables it, looked up from the checkbox's root view on every change.
     */
    private static CheckBox getCheckBox(CustomField customField) {
        final CheckBox checkBox = new CheckBox(context);
        checkBox.setId(id++ * GET_UNIQUE_ID);
        checkBox.setLayoutParams(layoutParams);
        checkBox.setTag(customField.getTag());

        if (customField.getTag().equals("orderCampanionCard")) {
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        ((Spinner) checkBox.getRootView().findViewWithTag("companionCard")).setEnabled(true);
                        ((Spinner) checkBox.getRootView().findViewWithTag("companionCard")).setClickable(true);
                    } else {
                        ((Spinner) checkBox.getRootView().findViewWithTag("companionCard")).setEnabled(false);
                        ((Spinner) checkBox.getRootView().findViewWithTag("companionCard")).setClickable(false);
                    }
                }
            });
        }

        return checkBox;
    }

    /**
     * Keys listed here only decide which layout test getEditText runs when it picks the edit text
     * layout.
     */
    public static ArrayList<String> currencyKey = getCurrencyKey();

    /**
     * Runs once at class initialization as the initializer of currencyKey.
     */
    private static ArrayList<String> getCurrencyKey() {
        ArrayList<String> currencyKey = new ArrayList<String>();
        currencyKey.add("grossEmploymentIncome");
        currencyKey.add("commissions");
        currencyKey.add("rentlIncome");
        currencyKey.add("otherIncome");
        currencyKey.add("mortgageOnPrincipalResidence");
        HelperUtils.addFourStrings(currencyKey, "mortgageOnOtherProperties", "propertyTaxes", "propertyInsurance", "rentFees");
        HelperUtils.addFourStrings(currencyKey, "bankLoan", "creditUnionLoan", "staffLoan", "creditCard");
        HelperUtils.addFourStrings(currencyKey, "personalLoan", "carLoan", "hirePurchase", "otherDebt");
        HelperUtils.addFourStrings(currencyKey, "tMonthlyIncome", "totalMonthlyPayments", "subtotal", "loanAmount");

        return currencyKey;
    }


    /**
     * Handles the branch-preference response. On 200 or 201 it appends a "Select" entry and then
     * one entry per array element, named by its branchName, to
     * ValidationHelper.branchPreferenceList, each with an empty id. The list is appended to, not
     * cleared, so each successful response adds another placeholder. Any other status shows an
     * alert with the status code.
     */
    private void getDataForBranchPrefs(String serviceUrl, String response, int statusCode) {

        if (statusCode == 200 || statusCode == 201) {
            try {

                // A response that is not a JSON array, or an element without branchName, throws
                // into the empty catch; entries added before the failure stay in the list.
                JSONArray jsonArray = new JSONArray(response);
                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");


                ValidationHelper.branchPreferenceList.add(genericSpinnerData);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String name = jsonObject.getString("branchName");
                    genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId("");
                    genericSpinnerData.setName(name);

                    ValidationHelper.branchPreferenceList.add(genericSpinnerData);
                }

            } catch (Exception e) {
            }


        } else {
            // The alert is shown on the application context of the current static context.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            CommonHelper.showCustomAlert(context.getApplicationContext(), inflater, TAG, "\n" + statusCode);
        }
    }

    /**
     * Returns the master dropdown list for key with a "Please Select" entry in front. The
     * masterDropDownValues argument is overwritten by the lookup, so the value passed in is never
     * read. If the master map has no entry for key, the loop throws on the null list and the
     * exception reaches the caller.
     */
    private static ArrayList<Options> getDropDownData(Fields fields, String key, ArrayList<Options> masterDropDownValues) {

        ArrayList<Options> options = new ArrayList<>();

        masterDropDownValues = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(key);

        for (Options option : masterDropDownValues) {
            // Rewrites one multi-line value in place; the Options objects belong to the master
            // map's list, so every later reader of that list sees the new text.
            if (option.getValue().equalsIgnoreCase("Self Employed\r\n-\r\n3-5 years")) {
                option.setValue("Self Employed\r\n- 3-5 years");
            }
        }

        // The placeholder sits at index 0, which is why the spinner listeners treat only pos > 0
        // as a real choice.
        Options placeholder = new Options();
        placeholder.setValue("Please Select");
        placeholder.setLabel("Please Select");

        options.add(placeholder);
        options.addAll(masterDropDownValues);

        return options;
    }

    /**
     * Number of scoring spinners answered on the current form; getSpinner's listener raises it on
     * the first real pick of each scoring field and copies it to both level 2 fragments, which
     * enable their generate button at exactly 12.
     */
    public static int count = 0;

    /**
     * Maps a scoring field's label id to the position first picked in it; a label already present
     * is not counted again. createViews replaces it with an empty map.
     */
    public static HashMap<String, String> countMap = new HashMap<>();

    /**
     * Builds the text input for field. It picks a layout, copies length limits from the template
     * into customField, then runs the key through a first-match chain that sets id and input type.
     * Date, time and uIDNumber keys return early with their own view; all other keys continue to a
     * second chain that sets length filters, and finish with background, params and a tag
     * (customField's tag, or the key when that is null).
     */
    private static EditText getEditText(final CustomField customField, final Fields field) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (field.getKey().equals("years")) {

        }
        // Keys outside currencyKey get the disabled-style layout only for applicationSourceCode;
        // keys inside it get the name layout only for firstName or lastName; every other key gets
        // the standard layout.
        if (!currencyKey.contains(field.getKey())) {

            if (field.getKey().toLowerCase().equalsIgnoreCase("applicationSourceCode")) {
                View view = inflater.inflate(R.layout.edit_text_layout_style_disable, null);
                editText = view.findViewById(R.id.sampleEditText);
            } else {
                View view = inflater.inflate(R.layout.edit_text_layout_style, null);
                editText = view.findViewById(R.id.sampleEditText);
            }

        } else {

            if (field.getKey().toLowerCase().equalsIgnoreCase("firstName")
                    || field.getKey().toLowerCase().equalsIgnoreCase("lastName")) {
                LayoutInflater inflaters = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View views = inflaters.inflate(R.layout.edittext_firstname_lastname_validations, null);
                editText = views.findViewById(R.id.sampleEditText);
            } else {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.edit_text_layout_style, null);
                editText = view.findViewById(R.id.sampleEditText);
            }
        }

        // Lengths come from the template options; addressLine keys are fixed at 0 to 50, though
        // their messages still quote the template values. If the template options are missing, the
        // exception is swallowed and customField keeps whatever lengths it had.
        try {
            if (!field.getKey().contains("addressLine")) {
                customField.setMaxLength(field.getTemplateOptions().getMaxlength());
                customField.setMinLength(field.getTemplateOptions().getMinlength());


                customField.setMaxMessage(field.getName() + " length can not be greater than " + field.getTemplateOptions().getMaxlength());
                customField.setMinMessage(field.getName() + " length should be greater than " + field.getTemplateOptions().getMinlength());
            } else {
                customField.setMaxLength(50);
                customField.setMinLength(0);

                customField.setMaxMessage(field.getName() + " length can not be greater than " + field.getTemplateOptions().getMaxlength());
                customField.setMinMessage(field.getName() + " length should be greater than " + field.getTemplateOptions().getMinlength());
            }

        } catch (Exception ex) {

        }


        // The key is lowercased and tested in this order, and the first hit wins, so
        // businessEmailAddress is treated as email and never as address. Keys that hit none of
        // these go on to the date, time, ID-number and mobile tests further down the same chain.
        if (field.getKey().toLowerCase().contains(EMAIL)) {
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (field.getKey().toLowerCase().contains(PINCODE)) {
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (field.getKey().toLowerCase().contains(NET_MONTHLY_INCOME)) {
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (field.getKey().toLowerCase().contains(IFS_CODE)) {
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (field.getKey().toLowerCase().contains(PROPERTY_AREA)) {
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (field.getKey().toLowerCase().contains(ADDRESS)) {
            // Address keys turn off keyboard suggestions; addressLine keys land here and receive
            // their 50-character filter in the second chain.
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        } else if (field.getKey().toLowerCase().contains(TOTAL_WORK_EXPERIENCE)) {
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (field.getKey().toLowerCase().contains(GROSS_MONTHLY_INCOME)) {
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (field.getKey().toLowerCase().contains(AGE_OF_PROPERTY)) {
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (field.getKey().toLowerCase().contains(CO_APP_UID_NUMBER.toLowerCase())) {
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        } else if (field.getKey().toLowerCase().contains(INCOME_CONTRIBUTION.toLowerCase())) {
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (field.getKey().toLowerCase().contains(ID.toLowerCase())) {
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (field.getKey().toLowerCase().contains(TEXT)) {
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (field.getKey().toLowerCase().contains(ALPHABETS)) {
            editText.setId(id++ * GET_UNIQUE_ID);
        } else if (field.getKey().toLowerCase().contains(ALPHANUMERIC) ||
                field.getKey().contains("customerID") || field.getKey().contains("houseOrFlatNo")
                ) {
            // The alphanumeric layout replaces the edit text inflated at the top; customerID and
            // houseOrFlatNo are matched by exact-case contains.
            LayoutInflater inflaters = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View views = inflaters.inflate(R.layout.edit_text_layout_alphanumeric_style, null);
            editText = views.findViewById(R.id.sampleEditText);
            editText.setId(id++ * GET_UNIQUE_ID);
        } else if (field.getKey().toLowerCase().contains(DATEPICKER.toLowerCase())
                || field.getKey().equalsIgnoreCase("dateOfVisit") || field.getKey().equalsIgnoreCase("Date Of Birth")
                || field.getKey().equalsIgnoreCase("dateOfBirth") || field.getKey().equalsIgnoreCase("meetingDate")
                || field.getKey().equalsIgnoreCase("yMeetingDate") || field.getKey().equalsIgnoreCase("coAppdateOfBirth")
                || field.getKey().equalsIgnoreCase("startDate") || field.getKey().equalsIgnoreCase("iDExpiryDate")
                ) {
            // Date keys return a separate field that opens a date picker on tap. It never reaches
            // the common finish at the end of the method, so it sets its own id, filter,
            // background, params and tag here.
            LayoutInflater inflaters = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View views = inflaters.inflate(R.layout.calender_edit_text_layout_style, null);
            EditText editText = views.findViewById(R.id.calenderEditText);
            editText.setId(id++ * GET_UNIQUE_ID);
            // Not focusable, so the keyboard never opens; setOnClickListener below makes the view
            // clickable again, so taps reach the picker.
            editText.setClickable(false);
            editText.setFocusable(false);
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker opens on today's date each time, not on the date already in the
                    // field.
                    final Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog pickerDialog = new DatePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                            // DatePicker months are 0-based; adding 1 gives the calendar month
                            // written to the field, so index 2 becomes 3 and is written with a
                            // leading 0.
                            monthOfYear = monthOfYear + 1;
                            // The text is built as day, "/", month, "/", year, with a day or month
                            // under 10 passed through concatStringInt with "0"; the field is then
                            // painted black.
                            HelperUtils.setTextFromBuilder(new StringBuilder().append(dayOfMonth < 10 ? HelperUtils.concatStringInt("0", dayOfMonth) : dayOfMonth).append("/"),
                                    ((monthOfYear < 10 ? HelperUtils.concatStringInt("0", monthOfYear) : monthOfYear)), "/", year, editText);
                            editText.setTextColor(Color.BLACK);

                            // Picking a birth date fills the "age" field found anywhere in the
                            // window. The tag must be set at this point, because this branch
                            // returns before the key-as-tag fallback. Only a tag exactly equal to
                            // "dateOfBirth" triggers this, so "Date Of Birth" and
                            // "coAppdateOfBirth" rows do not. Age counts completed years, so it
                            // is one less than the year difference until this year's birthday.
                            if (editText.getTag().equals("dateOfBirth")) {
                                Calendar today = Calendar.getInstance();
                                int currentYear = today.get(Calendar.YEAR);
                                // Worked case: born in year Y-34, month index 7, day 20, with
                                // today in month index 2 of year Y, gives 34 first; since 2 < 7
                                // the birthday has not come yet, so age becomes 33. monthOfYear -
                                // 1 undoes the +1 above so it compares with Calendar's 0-based
                                // month.
                                int age = currentYear - year;
                                if (today.get(Calendar.MONTH) < monthOfYear - 1
                                        || (today.get(Calendar.MONTH) == monthOfYear - 1 && today.get(Calendar.DAY_OF_MONTH) < dayOfMonth)) {
                                    age--;
                                }
                                // The age field is found from the root view, so it can sit
                                // anywhere in the window; getEditText builds the "age" key
                                // disabled, so this picker is how it gets a value.
                                EditText ageEditText = editText.getRootView().findViewWithTag("age");
                                ageEditText.setText(String.valueOf(age));
                            }
                        }
                    }, year, month, day);

                    if (field.getKey().equalsIgnoreCase("iDExpiryDate")) {
                        // One second before now is the earliest pickable moment, which blocks past
                        // days while keeping today.
                        pickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                    }

                    // contains is used, so coAppdateOfBirth also gets this range even though it
                    // does not fill the age field. With today as day D of year Y, pickable dates
                    // run from day D of Y-80 to day D of Y-18, so only applicants aged 18 to 80
                    // can be entered.
                    if (field.getKey().contains("Date Of Birth") || field.getKey().contains("dateOfBirth")) {
                        try {
                            final Calendar mainCalendar = Calendar.getInstance();
                            mainCalendar.set(Calendar.YEAR, mainCalendar.get(Calendar.YEAR) - 18);
                            Calendar minCalendar = Calendar.getInstance();
                            minCalendar.set(Calendar.YEAR, minCalendar.get(Calendar.YEAR) - 80);

                            pickerDialog.getDatePicker().setMaxDate(mainCalendar.getTimeInMillis());
                            pickerDialog.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
                        } catch (Exception ex) {

                        }
                    } else if (field.getKey().contains("yMeetingDate") || field.getKey().contains("xRemeetingDate")) {
                        // Meeting dates run up to today, from the same floor of 80 years back.
                        try {
                            final Calendar mainCalendar = Calendar.getInstance();
                            Calendar minCalendar = Calendar.getInstance();
                            minCalendar.set(Calendar.YEAR, minCalendar.get(Calendar.YEAR) - 80);

                            pickerDialog.getDatePicker().setMaxDate(mainCalendar.getTimeInMillis());
                            pickerDialog.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
                        } catch (Exception ex) {

                        }
                    }
                    pickerDialog.show();
                }
            });
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(20);
            // Caps this field's text at 20 characters.
            editText.setFilters(FilterArray);
            editText.setBackgroundColor(color);
            editText.setLayoutParams(layoutParams);

            // Only the CustomField tag is applied; with none, the field stays untagged, because
            // the key fallback at the end of the method is never reached from here.
            if (customField.getTag() != null) {
                editText.setTag(customField.getTag());
            }
            return editText;
        } else if (field.getKey().contains("timeOfVisit") ||
                field.getKey().contains("convenientTimetoCallatWork") ||
                field.getKey().contains("ConvenientTimetoCallonMobile")) {
            // Time keys, matched by exact-case contains, return a read-only field that opens a
            // 24-hour time picker set to the current time. No generated id is assigned, so the
            // field keeps the layout's id.
            LayoutInflater inflaters = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View views = inflaters.inflate(R.layout.calender_edit_text_layout_style, null);
            EditText editText = views.findViewById(R.id.calenderEditText);
            editText.setClickable(false);
            editText.setFocusable(false);
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Calendar calendar = Calendar.getInstance();
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    TimePickerDialog pickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            // Hour and minute are joined without zero-padding: hour 9 and minute 5
                            // give "9:5".
                            editText.setText(hourOfDay + ":" + minute);
                        }
                    }, hour, minute, true);
                    pickerDialog.setTitle("Select Time");
                    pickerDialog.show();
                }
            });
            editText.setBackgroundColor(color);
            editText.setLayoutParams(layoutParams);

            if (customField.getTag() != null) {
                editText.setTag(customField.getTag());
            }
            return editText;
        } else if (field.getKey().equalsIgnoreCase("uIDNumber")) {
            // uIDNumber uses the QR layout, stays focusable but not clickable, and limits length
            // to the template maximum; it returns before the second chain and the key-tag
            // fallback.
            LayoutInflater inflaters = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View views = inflaters.inflate(R.layout.qr_edit_text_layout_style, null);
            EditText editText = views.findViewById(R.id.calenderEditText);
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setClickable(false);
            editText.setFocusable(true);
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(field.getTemplateOptions().getMaxlength());
            editText.setFilters(FilterArray);
            editText.setBackgroundColor(color);
            editText.setLayoutParams(layoutParams);

            if (customField.getTag() != null) {
                editText.setTag(customField.getTag());
            }
            return editText;

        } else if (field.getKey().equalsIgnoreCase("mobileno") || field.getKey().equalsIgnoreCase("MobileNumber")) {
            // Mobile keys get max length 10 and digit input but keep the edit text's existing id,
            // since this branch calls no setId; only the minimum length message changes, not the
            // minimum itself.
            customField.setMaxLength(10);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            customField.setMaxMessage(field.getName() + " length should be 10 digits");
            customField.setMinMessage(field.getName() + " length should be 10 digits");
        } else if (field.getKey().contains("verifierRecommendedLoanAmount")) {
            // Only the max length changes; the max message still quotes the template's maximum set
            // above.
            customField.setMaxLength(20);

            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (field.getKey().equalsIgnoreCase("iDNumber")) {
            // iDNumber also rewrites the template option to 15, so the fallback filter in the
            // second chain caps input at 15 too.
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            customField.setMaxLength(15);
            field.getTemplateOptions().setMaxlength(15);
            customField.setMaxMessage(field.getName() + " length can not be greater than " + 15);
        } else if (field.getKey().toLowerCase().contains(NUMBER)) {
            // Keys containing "number" that no earlier branch caught, such as
            // referenceMobileNumber, get digit input here.
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (field.getKey().toLowerCase().equals("years")
                || field.getKey().toLowerCase().equals("months")
                || field.getKey().equals("averageBankBalance")
                || field.getKey().equals("monthlyIncomeInSAR")
                || field.getKey().equals("age")
                || field.getKey().equals("applicantOtherMonthlyIncomeInSar")
                || field.getKey().equals("BankTelephoneNo")
                || field.getKey().equals("postalCode")
                || field.getKey().equals("pOBox")
                || field.getKey().equals("telephoneNo")
                || field.getKey().equals("faxNo")
                || field.getKey().equals("noOfYearsOtResidence")
                || field.getKey().equals("residenceAnnualRent")
                || field.getKey().equals("nonSaudisTelephoneNo")
                || field.getKey().equals("nonSaudisPermanentHouseFlatNo")
                || field.getKey().equals("noOfDependents")
                || field.getKey().equals("BankPostalCode")
                || field.getKey().equals("bankfaxNo")
                || field.getKey().equals("totalMonthlyWages")
                || field.getKey().equals("settlementAmountofoutstandingmonthlyamount")
                || field.getKey().equals("passportNo") || field.getKey().equals("nonSaudisPostalCode") || field.getKey().equals("noOfYearsOtResidence")
                || field.getKey().equals("bankPOBox") || field.getKey().equals("nonSaudisPOBox") || field.getKey().equals("preferredWorkNumber")
                || field.getKey().equals("officeAddressPostalCode") || field.getKey().equals("officeAddressPOBox") ||
                field.getKey().equals("officeAddressTelephoneNo") || field.getKey().equals("officeAddressFaxNo")
                || field.getKey().equals("otherPassportNo") || field.getKey().equals("nonSaudisTelephoneNo")
                || field.getKey().equals("nonSaudisNoofYearsatPermanentAddress")
                ) {

            // Numeric keys matched by exact name; "age" is disabled because the date-of-birth
            // picker fills it. A listed key that also contains an earlier marker, such as one
            // containing "address", takes that earlier branch instead.
            editText.setId(id++ * GET_UNIQUE_ID);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);

            if (field.getKey().equals("age")) {
                editText.setEnabled(false);
            }
        }

        // Second chain: length filters and lengths by key. A key in none of these branches gets a
        // filter at the template's maximum length.
        if (field.getKey().contains("addressLine")) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(50);
            editText.setFilters(FilterArray);
        } else if (field.getKey().equalsIgnoreCase("mobileno") || field.getKey().equalsIgnoreCase("mobileNumber")) {
            customField.setMaxLength(10);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            customField.setMinMessage(field.getName() + " length should be 10 digits");
            customField.setMaxMessage(field.getName() + " length should be 10 digits");
        } else if (field.getKey().equalsIgnoreCase("referenceMobileNumber") || field.getKey().equalsIgnoreCase("coAppmobileNumber")) {
            customField.setMaxLength(10);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            customField.setMaxMessage(field.getName() + " length should be 10 digits");
            customField.setMinMessage(field.getName() + " length should be 10 digits");
        } else if (field.getKey().equalsIgnoreCase("propertyarea")) {
            // propertyarea gets a 100 max length for validation but no input filter, so typing is
            // not capped.
            customField.setMaxLength(100);
        } else if (field.getKey().equalsIgnoreCase(IFS_CODE)) {
            customField.setMaxLength(11);
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(11);
            editText.setFilters(FilterArray);
        } else if (field.getKey().equalsIgnoreCase("bankName")) {
            customField.setMaxLength(100);
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(100);
            editText.setFilters(FilterArray);
        } else if (field.getKey().equalsIgnoreCase("iDExpiryDate")) {
            customField.setMaxLength(100);
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(30);
            editText.setFilters(FilterArray);
        } else {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(field.getTemplateOptions().getMaxlength());
            editText.setFilters(FilterArray);
        }

        // Common finish: background, tag and params. A null CustomField tag falls back to the key
        // just below, so every edit text that reaches this point leaves tagged.
        editText.setBackgroundColor(color);
        if (customField.getTag() != null) {

            editText.setTag(customField.getTag());
        }
        editText.setLayoutParams(layoutParams);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });
        if (editText.getTag() == null) {
            editText.setTag(field.getKey());
        }
        editText.getTag().toString();
        return editText;
    }

    /**
     * Turns each field with a non-blank key into a row via segregateData. The label id is the key,
     * the type defaults to input, and the tag is the key except for firstName, years and
     * passportNo; required comes from the template except for the keys forced below. Any exception
     * ends work on that field only, and the loop moves on.
     */
    private static void getFieldsData(Fields[] fieldsArray) {
        for (Fields f : fieldsArray) {
            // Keys that are empty after trimming are skipped; a null key throws out of the loop,
            // since this test sits outside the try.
            if (!f.getKey().trim().equals("")) {
                String key = f.getKey();
                CustomField customField = new CustomField();
                if (f.getType() != null) {
                    customField.setFieldType(f.getType());
                } else {
                    customField.setFieldType(INPUT);
                }

                customField.setLabelId(key);

                try {
                    // firstName and years are forced required and passportNo optional; these three
                    // get no tag, so their edit texts fall back to the key as tag while other
                    // widgets for them stay untagged.
                    if (key.equalsIgnoreCase("firstName")) {
                        customField.setRequired(true);
                    } else if (key.equalsIgnoreCase("years")) {
                        customField.setRequired(true);
                    } else if (key.equalsIgnoreCase("passportNo")) {
                        customField.setRequired(false);
                    } else if (key.equalsIgnoreCase("propertyUsage") ||
                            key.equalsIgnoreCase("anyOtherSourceOfIncomeOtherThanBusiness") ||
                            key.equalsIgnoreCase("isThisASeasonalBusiness") ||
                            key.equalsIgnoreCase("experienceInBusiness(stability)") ||
                            key.equalsIgnoreCase("placeOfBusiness") ||
                            key.equalsIgnoreCase("anyLoanRunning") ||
                            key.equalsIgnoreCase("monthlyFamilyIncome") ||
                            key.equalsIgnoreCase("incomeType") ||
                            key.equalsIgnoreCase("noOfDependants") ||
                            key.equalsIgnoreCase("noOfEarningFamilyMembers") ||
                            key.equalsIgnoreCase("ageOfBorrowers") ||
                            key.equalsIgnoreCase("noOfMembersInTheFamily dup") ||
                            key.equalsIgnoreCase("noOfMembersInTheFamilydup") ||

                            key.equalsIgnoreCase("lastName") || key.equalsIgnoreCase("mobileNumber")) {
                        // The listed keys, including every scoring field counted in getSpinner,
                        // are required whatever the template says.
                        customField.setRequired(true);
                        customField.setTag(key);
                    } else {
                        customField.setTag(key);
                        customField.setRequired(f.getTemplateOptions().isRequired());
                    }


                    // The visible label comes from the template's label, not from the field name.
                    customField.setLabelName(f.getTemplateOptions().getLabel());

                    // The row for the field itself is added before any option rows, so a
                    // multi-checkbox shows as its own row followed by one row per option.
                    segregateData(masterName, customField, f);

                    // A multi-checkbox's own row gets a bare Object as its view, since getObject
                    // matches "checkbox" only by equality. Each option becomes a separate optional
                    // checkbox row keyed and tagged by the option key. f.getType() is read
                    // directly here, so a null type throws into the catch after the field's row
                    // was already added.
                    if (f.getType().equalsIgnoreCase(MULTI_CHECKBOX)) {
                        ArrayList<Options> optionsList = new ArrayList<>();

                        optionsList.addAll(Arrays.asList(f.getTemplateOptions().getOptions()));

                        for (int i = 0; i < optionsList.size(); i++) {
                            Fields fields = new Fields();
                            fields.setClassName("col-xs-6");
                            // The synthetic field takes the option key as key and the option label
                            // as name and label, with zero lengths and no requirement.
                            fields.setKey(optionsList.get(i).getKey());
                            fields.setName(optionsList.get(i).getLabel());
                            fields.setType(CHECKBOX);
                            fields.setDefaultValue("");

                            TemplateOptions templateOptions = new TemplateOptions();
                            templateOptions.setLabel(optionsList.get(i).getLabel());
                            templateOptions.setRequired(false);
                            templateOptions.setMaxlength(0);
                            templateOptions.setMinlength(0);
                            fields.setTemplateOptions(templateOptions);

                            CustomField optionField = new CustomField();
                            optionField.setFieldType(CHECKBOX);
                            optionField.setLabelId(optionsList.get(i).getKey());
                            optionField.setRequired(false);
                            optionField.setTag(optionsList.get(i).getKey());
                            // The shown label uses the option's value, while the synthetic field's
                            // name uses its label.
                            optionField.setLabelName(optionsList.get(i).getValue());

                            segregateData(masterName, optionField, fields);
                        }
                    }

                } catch (Exception ex) {

                }
            }

        }
    }

    /**
     * Adds one header row per field to the level 1 lists whatever masterName is, every row labeled
     * headerName; the header's CustomField stands in for the view, as with the other header rows.
     */
    private static void getHeaderFieldsData(String headerName, int maxLength, Fields[] fields) {
        for (Fields f : fields) {
            CustomField customField = new CustomField();
            if (f.getType() != null) {
                customField.setFieldType(f.getType());
            } else {
                customField.setFieldType(INPUT);
            }
            try {
                customField.setLabelId("Header");
                customField.setRequired(false);
                customField.setLabelName(headerName);
                customField.setMaxLength(maxLength);

                textViewList.add(getTextView(customField));
                viewsList.add(customField);
                customFieldLevel.add(customField);
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Adds one header row labeled headerName to the lists chosen by masterName. Unlike
     * segregateData it does not accept "level1", "level2" or "Upload Media", so those templates
     * get no section or group headers. A null masterName throws into the catch and adds nothing.
     */
    private static void getHeaderFieldsData(String headerName, int maxLength) {
        CustomField customField = new CustomField();
        try {
            customField.setLabelId("Header");
            customField.setRequired(false);
            customField.setLabelName(headerName);
            // The max length is stored on the header's CustomField; both callers in this class
            // pass 14.
            customField.setMaxLength(maxLength);

            if (masterName.equalsIgnoreCase("level 1")) {
                textViewList.add(getTextView(customField));
                // The CustomField itself goes into the views list so the three lists keep equal
                // length and their indexes stay aligned.
                viewsList.add(customField);
                customFieldLevel.add(customField);
            } else if (masterName.equalsIgnoreCase("level 2")) {
                textViewListLevel2.add(getTextView(customField));
                viewsListLevel2.add(customField);
                customFieldLevel2.add(customField);
            } else if (masterName.equalsIgnoreCase("Field Verification") || masterName.equalsIgnoreCase("level 3")) {
                textViewListLevel3.add(getTextView(customField));
                viewsListLevel3.add(customField);
                customFieldLevel3.add(customField);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Chooses the widget from the field type in this order: edittext or input, select, checkbox,
     * radio, date/datepicker/timepicker, then autocompletetext. Tests use contains except for
     * input, checkbox and autocompletetext, so "selectSearch" becomes a spinner; any other type
     * yields a bare Object, which segregateData stores like any view.
     */
    public static Object getObject(CustomField customField, Fields field) {
        if (field.getKey().equals("purposeOfUsingtheCard#")) {

        }
        if (customField.getFieldType().contains(EDITTEXT) ||
                customField.getFieldType().equalsIgnoreCase(INPUT)) {
            return getEditText(customField, field);
        } else if (customField.getFieldType().contains(SPINNER)) {
            return getSpinner(customField, field);
        } else if (customField.getFieldType().equalsIgnoreCase(CHECKBOX)) {
            return getCheckBox(customField);
        } else if (customField.getFieldType().contains(RADIOGROUP)) {
            return getRadioGroup(customField, field);
        } else if (customField.getFieldType().contains(DATE) ||
                customField.getFieldType().contains("datepicker") ||
                customField.getFieldType().contains("timepicker")) {
            return getEditText(customField, field);
        } else if (customField.getFieldType().equalsIgnoreCase(AUTOCOMPLETETEXT)) {
            return getAutoCompleteTextView(customField);
        } else {
            return new Object();
        }
    }

    /**
     * Builds a vertical group with one button per option, showing the option value and tagged with
     * the option key. The listener decides by the button's tag, so options are identified by key,
     * not by the text shown.
     */
    private static RadioGroup getRadioGroup(final CustomField customField, final Fields field) {

        final RadioGroup radioGroup = new RadioGroup(context);

        radioGroup.setId(id++ * GET_UNIQUE_ID);
        radioGroup.setTag(customField.getTag());

        radioGroup.setOrientation(LinearLayout.VERTICAL);

        ArrayList<Options> optList = new ArrayList<Options>();

        optList.addAll(Arrays.asList(field.getTemplateOptions().getOptions()));

        for (Options opt : optList) {
            // Button size comes from dimens through the application instance's resources,
            // independent of the static context.
            LinearLayout.LayoutParams params = new RadioGroup.LayoutParams(
                    (int) GlobalApplication.getInstance().getResources().getDimension(R.dimen.dimen_120), (int) GlobalApplication.getInstance().getResources().getDimension(R.dimen.dimen_40));
            final RadioButton radioButton = new RadioButton(context);
            radioButton.setText(opt.getValue());
            radioButton.setTag(opt.getKey());
            params.setMargins(0, 9, 0, 6);

            radioButton.setId(id++ * GET_UNIQUE_ID);

            radioButton.setBackground(context.getResources().getDrawable(R.drawable.default_radio_button));
            radioButton.setButtonDrawable(R.drawable.ic_selector_radio_button);

            // The font is loaded from assets again for every option button.
            Typeface myFont = Typeface.createFromAsset(context.getAssets(), "font/ProximaNova-Regular.ttf");
            float px = context.getResources().getDimension(R.dimen.text_size);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
            radioButton.setTypeface(myFont);
            radioButton.setTypeface(Typeface.create(radioButton.getTypeface(), Typeface.NORMAL));
            radioButton.setLayoutParams(params);

            // Runs on every checked-state change of this button, unchecking as well as checking,
            // since the tag logic below does not test b.
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    radioGroup.clearCheck();
                    radioButton.setButtonDrawable(R.drawable.ic_selector_radio_button);
                    // The background follows the checked state: selected drawable when checked,
                    // default drawable otherwise.
                    if (b) {
                        radioButton.setBackground(context.getResources().getDrawable(R.drawable.selected_radio_button));
                    } else {
                        radioButton.setBackground(context.getResources().getDrawable(R.drawable.default_radio_button));
                    }

                    // Employment question: the option key decides which business or job fields are
                    // shown, through setVisibilityByTag on three tag sets (prefixed 01_, 02_ and
                    // unprefixed), and updates required flags in the level 1 CustomFields. The key
                    // must equal a case value exactly; any other key changes nothing.
                    if (radioGroup.getTag().equals("areYouEmployed")) {
                        String value = (String) radioButton.getTag();
                        switch (value) {
                            case "Self Employed":
                                // The 01_ set has no years tag, and the 02_ set also lacks
                                // jobTitle, commercialRegistrationNumberIfApplicable and
                                // businessEmailAddress; only the unprefixed set covers all of
                                // them.
                                HelperUtils.setVisibilityByTag(radioGroup, "01_organization", View.GONE);
                                HelperUtils.setVisibilityByTag(radioGroup, "01_jobTitle", View.GONE);
                                HelperUtils.setVisibilityByTag(radioGroup, "01_businessName", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "01_natureOfBusiness", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "01_commercialRegistrationNumberIfApplicable", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "01_businessEmailAddress", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "01_startDate", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "01_averageBankBalance", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "01_months", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "01_monthlyIncomeInSAR", View.VISIBLE);

                                HelperUtils.setVisibilityByTag(radioGroup, "02_organization", View.GONE);
                                HelperUtils.setVisibilityByTag(radioGroup, "02_businessName", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "02_natureOfBusiness", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "02_startDate", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "02_averageBankBalance", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "02_months", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "02_monthlyIncomeInSAR", View.VISIBLE);

                                HelperUtils.setVisibilityByTag(radioGroup, "organization", View.GONE);
                                HelperUtils.setVisibilityByTag(radioGroup, "jobTitle", View.GONE);
                                HelperUtils.setVisibilityByTag(radioGroup, "businessName", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "natureOfBusiness", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "commercialRegistrationNumberIfApplicable", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "businessEmailAddress", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "startDate", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "averageBankBalance", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "years", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "months", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "monthlyIncomeInSAR", View.VISIBLE);


                                // Relabels the years and months rows by index, relying on
                                // customFieldLevel and textViewList being parallel so the label at
                                // i belongs to the field at i.
                                for (int i = 0; i < customFieldLevel.size(); i++) {
                                    String yearSelfEmployed = customFieldLevel.get(i).getLabelId();
                                    switch (yearSelfEmployed) {
                                        case "years":
                                            textViewList.get(i).setText("Self Employment Tenure (Years)");
                                            break;
                                        case "months":
                                            textViewList.get(i).setText("Self Employment Tenure (Months)");
                                            break;

                                    }
                                }

                                // Self-employed: business name, nature, start date and bank
                                // balance become required, years optional and months required;
                                // organization and monthlyIncomeInSAR become optional. Only level
                                // 1 lists are touched, so the same keys in other levels keep their
                                // flags.
                                for (int i = 0; i < customFieldLevel.size(); i++) {
                                    String layoutIdKey = customFieldLevel.get(i).getLabelId();
                                    switch (layoutIdKey) {
                                        case "businessName":
                                            customFieldLevel.get(i).setRequired(true);
                                            break;
                                        case "natureOfBusiness":
                                            customFieldLevel.get(i).setRequired(true);
                                            break;
                                        case "startDate":
                                            customFieldLevel.get(i).setRequired(true);
                                            break;
                                        case "averageBankBalance":
                                            customFieldLevel.get(i).setRequired(true);
                                            break;
                                        case "years":
                                            customFieldLevel.get(i).setRequired(false);
                                            break;
                                        case "months":
                                            customFieldLevel.get(i).setRequired(true);
                                            break;
                                        case "organization":
                                            customFieldLevel.get(i).setRequired(false);
                                            break;
                                        case "monthlyIncomeInSAR":
                                            customFieldLevel.get(i).setRequired(false);
                                            break;
                                    }
                                }

                                break;

                            case "Salaried":
                                HelperUtils.setVisibilityByTag(radioGroup, "01_businessName", View.GONE);
                                HelperUtils.setVisibilityByTag(radioGroup, "01_natureOfBusiness", View.GONE);
                                HelperUtils.setVisibilityByTag(radioGroup, "01_commercialRegistrationNumberIfApplicable", View.GONE);
                                HelperUtils.setVisibilityByTag(radioGroup, "01_businessEmailAddress", View.GONE);
                                HelperUtils.setVisibilityByTag(radioGroup, "01_startDate", View.GONE);
                                HelperUtils.setVisibilityByTag(radioGroup, "01_averageBankBalance", View.GONE);

                                HelperUtils.setVisibilityByTag(radioGroup, "01_organization", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "01_jobTitle", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "01_months", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "01_monthlyIncomeInSAR", View.VISIBLE);

                                HelperUtils.setVisibilityByTag(radioGroup, "02_businessName", View.GONE);
                                HelperUtils.setVisibilityByTag(radioGroup, "02_natureOfBusiness", View.GONE);
                                HelperUtils.setVisibilityByTag(radioGroup, "02_startDate", View.GONE);
                                HelperUtils.setVisibilityByTag(radioGroup, "02_averageBankBalance", View.GONE);

                                HelperUtils.setVisibilityByTag(radioGroup, "02_organization", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "02_months", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "02_monthlyIncomeInSAR", View.VISIBLE);

                                HelperUtils.setVisibilityByTag(radioGroup, "businessName", View.GONE);
                                HelperUtils.setVisibilityByTag(radioGroup, "natureOfBusiness", View.GONE);
                                HelperUtils.setVisibilityByTag(radioGroup, "commercialRegistrationNumberIfApplicable", View.GONE);
                                HelperUtils.setVisibilityByTag(radioGroup, "businessEmailAddress", View.GONE);
                                HelperUtils.setVisibilityByTag(radioGroup, "startDate", View.GONE);
                                HelperUtils.setVisibilityByTag(radioGroup, "averageBankBalance", View.GONE);

                                HelperUtils.setVisibilityByTag(radioGroup, "organization", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "jobTitle", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "years", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "months", View.VISIBLE);
                                HelperUtils.setVisibilityByTag(radioGroup, "monthlyIncomeInSAR", View.VISIBLE);


                                for (int i = 0; i < customFieldLevel.size(); i++) {
                                    String yearEmployed = customFieldLevel.get(i).getLabelId();
                                    switch (yearEmployed) {
                                        case "years":
                                            textViewList.get(i).setText("Employment Tenure (Years)");
                                            break;
                                        case "months":
                                            textViewList.get(i).setText("Employment Tenure (Months)");
                                            break;

                                    }
                                }

                                // Salaried: business fields become optional, while years, months,
                                // organization and monthlyIncomeInSAR become required.
                                for (int i = 0; i < customFieldLevel.size(); i++) {
                                    String layoutIdEmployed = customFieldLevel.get(i).getLabelId();
                                    switch (layoutIdEmployed) {
                                        case "startDate":
                                            customFieldLevel.get(i).setRequired(false);
                                            break;
                                        case "averageBankBalance":
                                            customFieldLevel.get(i).setRequired(false);
                                            break;
                                        case "natureOfBusiness":
                                            customFieldLevel.get(i).setRequired(false);
                                            break;
                                        case "months":
                                            customFieldLevel.get(i).setRequired(true);
                                            break;
                                        case "businessName":
                                            customFieldLevel.get(i).setRequired(false);
                                            break;
                                        case "years":
                                            customFieldLevel.get(i).setRequired(true);
                                            break;
                                        case "organization":
                                            customFieldLevel.get(i).setRequired(true);
                                            break;
                                        case "monthlyIncomeInSAR":
                                            customFieldLevel.get(i).setRequired(true);
                                            break;
                                    }
                                }

                                break;
                        }
                    } else if (radioGroup.getTag().equals("selectService")) {
                        // The service choice maps New Card, Upgrade and Downgrade to the codes
                        // "N", "U" and "D" for the callback; with no callback set, or any other
                        // key, nothing happens.
                        if (callback != null) {
                            String fetchRadioValue = (String) radioButton.getTag();
                            switch (fetchRadioValue) {
                                case "New Card":
                                    callback.fetchEligibleCards("N");
                                    break;
                                case "Upgrade":
                                    callback.fetchEligibleCards("U");
                                    break;
                                case "Downgrade":
                                    callback.fetchEligibleCards("D");
                                    break;
                            }
                        }
                    } else if (radioGroup.getTag().equals("areYouExistingSAUDIAAlfursanMember")) {
                        // Membership question: "yes" enables the member-number field; "no"
                        // disables it and empties it so no earlier number stays. The field is
                        // looked up from the group's root view on each change.
                        String fetchMemberValue = (String) radioButton.getTag();
                        switch (fetchMemberValue) {
                            case "yes":
                                radioGroup.getRootView().findViewWithTag("sAUDIAAlfursanMemberNumber").setEnabled(true);
                                break;
                            case "no":
                                radioGroup.getRootView().findViewWithTag("sAUDIAAlfursanMemberNumber").setEnabled(false);
                                EditText sAUDIAAlfursanMemberNumberEditText = radioGroup.getRootView().findViewWithTag("sAUDIAAlfursanMemberNumber");
                                sAUDIAAlfursanMemberNumberEditText.setText("");
                                break;
                        }
                    }
                }
            });

            radioGroup.addView(radioButton);
        }
        return radioGroup;
    }


    /**
     * Builds a spinner whose items are a "Please Select" placeholder followed by the template's
     * options, or, when the template has none, by the master dropdown list for the key. Picking a
     * real item in a scoring field records its score and may raise the answered count; the
     * placeholder at position 0 is ignored.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static Spinner getSpinner(final CustomField customField, final Fields field) {

        Options[] options = field.getTemplateOptions().getOptions();

        // Searchable spinner for the longer lists, plain spinner for the rest
        View spinnerView = null;
        if (field.getKey().equalsIgnoreCase("nationality") ||
                field.getKey().equalsIgnoreCase("bankName") ||
                field.getKey().equalsIgnoreCase("branchName") ||
                field.getKey().equalsIgnoreCase("otherNationality")
                ) {
            spinnerView = Spinner.inflate(context, R.layout.spinner_searchable, null);
        } else {
            spinnerView = Spinner.inflate(context, R.layout.spinner_layout_style, null);
        }

        spinner = spinnerView.findViewById(R.id.sampleSpinner);
        // Spinner height is fixed to dimen_40 from the application's resources.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) GlobalApplication.getInstance().getResources().getDimension(R.dimen.dimen_40));
        // The tag comes from customField; city spinners are re-tagged "city" below, and a null tag
        // leaves the spinner untagged.
        spinner.setId(id++ * GET_UNIQUE_ID);
        spinner.setLayoutParams(layoutParams1);
        if (customField.getTag() != null) {
            spinner.setTag(customField.getTag());
        }
        ArrayList<Options> optList = new ArrayList<Options>();
        Options placeholder = new Options();
        placeholder.setValue("Please Select");
        placeholder.setLabel("Please Select");
        optList.add(placeholder);

        // Master values are used only when the template gives an empty option array and the master
        // map has an entry for the key.
        if (options.length == 0 && FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(field.getKey()) != null) {
            ArrayList<Options> tempListArray = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(field.getKey());
            // Copies the master list into an array so both sources go through the same addAll
            // below.
            options = new Options[tempListArray.size()];
            for (Integer i = 0; i < tempListArray.size(); i++) {
                options[i] = tempListArray.get(i);
            }
        }

        optList.addAll(Arrays.asList(options));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) GlobalApplication.getInstance().getResources().getDimension(R.dimen.dimen_25));

        // City spinners are always tagged "city", replacing the CustomField tag.
        if (field.getKey().equalsIgnoreCase("city")) {
            spinner.setTag("city");
            SharedPreferences prefs = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            String xCity = prefs.getString("xCity", "");

        } else if (field.getKey().equalsIgnoreCase("organization")) {
            // Organization lists end with an extra "Other" option after the template or master
            // options.
            Options org = new Options();
            org.setValue("Other");
            org.setLabel("Other");
            optList.add(org);
        }
        // The placeholder makes the size at least 1, so an adapter is always set.
        if (optList.size() > 0) {
            UmeedGenericAdapter adapter = new UmeedGenericAdapter(context, R.layout.spinnervalue, optList);
            spinner.setAdapter(adapter);
            spinner.setClickable(true);
        }
        spinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

        // Companion-card spinners start disabled and unclickable; the orderCampanionCard checkbox
        // turns them on.
        if (field.getKey().equalsIgnoreCase("companionCard")) {

            spinner.setEnabled(false);
            spinner.setClickable(false);
        }


        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                parent.getSelectedItem().toString();
                Options fetch_selected_value = null;
                // Position 0 is the placeholder, so only real picks score or count.
                if (pos > 0) {
                    try {
                        // Items are Options because optList holds Options; the id feeds the score
                        // and the value feeds the value string.
                        fetch_selected_value = (Options) parent.getAdapter().getItem(pos);

                        // Every scoring label follows one pattern: on the first real pick (no
                        // position stored in countMap) the position is stored and count rises
                        // once, and later picks only change the score. Then the option id is
                        // parsed into the Score int and its value saved. Example: on a fresh form
                        // with count 0, a pick in noOfDependants stores its position and makes
                        // count 1; a second pick leaves count at 1.
                        if (customField.getLabelId().equalsIgnoreCase("noOfMembersInTheFamily")
                                || customField.getLabelId().equalsIgnoreCase("noOfMembersInTheFamily dup")
                                || customField.getLabelId().equalsIgnoreCase("noOfMembersInTheFamilydup")) {
                            try {
                                String previousPosition = getPrevPosition(customField.getLabelId());
                                // getPrevPosition returns " " for an unseen label, so this test
                                // holds only on the first pick; isEmpty covers a stored empty
                                // string.
                                if (previousPosition.isEmpty() || previousPosition.equalsIgnoreCase(" ")) {
                                    keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                    count++;
                                }
                            } catch (Exception ex) {
                                // If the lookup throws, the pick is recorded and counted as a
                                // first pick.
                                keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                count++;
                            }
                            ScoreFamilyMemberCount = Integer.parseInt(fetch_selected_value.getId());
                            ValueScoreFamilyMemberCount = fetch_selected_value.getValue();
                        } else if (customField.getLabelId().equalsIgnoreCase("ageOfBorrowers")) {
                            try {
                                String previousPosition = getPrevPosition(customField.getLabelId());
                                if (previousPosition.isEmpty() || previousPosition.equalsIgnoreCase(" ")) {
                                    keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                    count++;
                                }
                            } catch (Exception ex) {
                                keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                count++;
                            }
                            ScoreBorrowerAge = Integer.parseInt(fetch_selected_value.getId());
                            ValueScoreBorrowerAge = fetch_selected_value.getValue();
                        } else if (customField.getLabelId().equalsIgnoreCase("noOfEarningFamilyMembers")) {
                            try {
                                String previousPosition = getPrevPosition(customField.getLabelId());
                                if (previousPosition.isEmpty() || previousPosition.equalsIgnoreCase(" ")) {
                                    keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                    count++;
                                }
                            } catch (Exception ex) {
                                keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                count++;
                            }
                            ScoreEarningFamilyMember = Integer.parseInt(fetch_selected_value.getId());
                            ValueScoreEarningFamilyMember = fetch_selected_value.getValue();
                        } else if (customField.getLabelId().equalsIgnoreCase("noOfDependants")) {
                            try {
                                String previousPosition = getPrevPosition(customField.getLabelId());
                                if (previousPosition.isEmpty() || previousPosition.equalsIgnoreCase(" ")) {
                                    keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                    count++;
                                }
                            } catch (Exception ex) {
                                keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                count++;
                            }
                            ScoreDependent = Integer.parseInt(fetch_selected_value.getId());
                            ValueScoreDependent = fetch_selected_value.getValue();
                        } else if (customField.getLabelId().equalsIgnoreCase("incomeType")) {
                            try {
                                String previousPosition = getPrevPosition(customField.getLabelId());
                                if (previousPosition.isEmpty() || previousPosition.equalsIgnoreCase(" ")) {
                                    keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                    count++;
                                }
                            } catch (Exception ex) {
                                keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                count++;
                            }
                            ScoreIncomeType = Integer.parseInt(fetch_selected_value.getId());
                            ValueScoreIncomeType = fetch_selected_value.getValue();
                        } else if (customField.getLabelId().equalsIgnoreCase("monthlyFamilyIncome")) {
                            try {
                                String previousPosition = getPrevPosition(customField.getLabelId());
                                if (previousPosition.isEmpty() || previousPosition.equalsIgnoreCase(" ")) {
                                    keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                    count++;
                                }
                            } catch (Exception ex) {
                                keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                count++;
                            }
                            ScoreMonthlyFamilyIncome = Integer.parseInt(fetch_selected_value.getId());
                            ValueScoreMonthlyFamilyIncome = fetch_selected_value.getValue();
                        } else if (customField.getLabelId().equalsIgnoreCase("anyLoanRunning")) {
                            try {
                                String previousPosition = getPrevPosition(customField.getLabelId());
                                if (previousPosition.isEmpty() || previousPosition.equalsIgnoreCase(" ")) {
                                    keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                    count++;
                                }
                            } catch (Exception ex) {
                                keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                count++;
                            }
                            ScoreAnyLoanRunning = Integer.parseInt(fetch_selected_value.getId());
                            ValueScoreAnyLoanRunning = fetch_selected_value.getValue();
                        } else if (customField.getLabelId().equalsIgnoreCase("placeOfBusiness")) {
                            try {
                                String previousPosition = getPrevPosition(customField.getLabelId());
                                if (previousPosition.isEmpty() || previousPosition.equalsIgnoreCase(" ")) {
                                    keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                    count++;
                                }
                            } catch (Exception ex) {
                                keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                count++;
                            }
                            ScorePlaceofBusiness = Integer.parseInt(fetch_selected_value.getId());
                            ValueScorePlaceofBusiness = fetch_selected_value.getValue();
                        } else if (customField.getLabelId().equalsIgnoreCase("experienceInBusiness(stability)")) {
                            try {
                                String previousPosition = getPrevPosition(customField.getLabelId());
                                if (previousPosition.isEmpty() || previousPosition.equalsIgnoreCase(" ")) {
                                    keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                    count++;
                                }
                            } catch (Exception ex) {
                                keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                count++;
                            }
                            ScoreExperienceinbusiness = Integer.parseInt(fetch_selected_value.getId());
                            ValueScoreExperienceinbusiness = fetch_selected_value.getValue();
                        } else if (customField.getLabelId().equalsIgnoreCase("isThisASeasonalBusiness")) {
                            try {
                                String previousPosition = getPrevPosition(customField.getLabelId());
                                if (previousPosition.isEmpty() || previousPosition.equalsIgnoreCase(" ")) {
                                    keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                    count++;
                                }
                            } catch (Exception ex) {
                                keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                count++;
                            }
                            ScoreSeasonalbusiness = Integer.parseInt(fetch_selected_value.getId());
                            ValueScoreSeasonalbusiness = fetch_selected_value.getValue();
                        } else if (customField.getLabelId().equalsIgnoreCase("anyOtherSourceOfIncomeOtherThanBusiness")) {
                            try {
                                String previousPosition = getPrevPosition(customField.getLabelId());
                                if (previousPosition.isEmpty() || previousPosition.equalsIgnoreCase(" ")) {
                                    keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                    count++;
                                }
                            } catch (Exception ex) {
                                keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                count++;
                            }
                            ScoreIncomeotherthanbusiness = Integer.parseInt(fetch_selected_value.getId());
                            ValueScoreIncomeotherthanbusiness = fetch_selected_value.getValue();
                        } else if (customField.getLabelId().equalsIgnoreCase("propertyUsage")) {
                            // Only this branch checks countMap for null; with it null, the pick is
                            // neither stored nor counted, but the score is still set.
                            if (countMap != null) {
                                try {
                                    String previousPosition = getPrevPosition(customField.getLabelId());
                                    if (previousPosition.isEmpty() || previousPosition.equalsIgnoreCase(" ")) {
                                        keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                        count++;
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    keepCounter(pos, customField.getLabelId(), String.valueOf(pos));
                                    count++;
                                }
                            }
                            ScorePropertyUsage = Integer.parseInt(fetch_selected_value.getId());
                            ValueScorePropertyUsage = fetch_selected_value.getValue();
                        }
                        // Runs after every real pick in any spinner, scoring or not, copying the
                        // current count to both level 2 fragments.
                        AddLeadLevel2DynamicFragment.countAdd = count;
                        MyLeadLevel2Fragment.countAdd = count;

                        // Enabled only when the count equals exactly 12, matching the twelve
                        // scoring branches above when one family-member spelling is present;
                        // nothing here disables it again.
                        if (AddLeadLevel2DynamicFragment.countAdd == 12) {
                            AddLeadLevel2DynamicFragment.generateFIRButton.setEnabled(true);
                        }
                        if (MyLeadLevel2Fragment.countAdd == 12) {
                            MyLeadLevel2Fragment.generateFIRButton.setEnabled(true);
                        }
                    } catch (Exception ex) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        return spinner;
    }

    /**
     * Stores value under label as the recorded position, replacing any earlier entry.
     */
    private static void keepCounter(int pos, String label, String value) {
        countMap.put(label, value);
    }

    /**
     * Returns the stored position for the label, or a single space when none is stored or the
     * lookup fails, so callers test for " " rather than null.
     */
    private static String getPrevPosition(String prevPositionValue) {
        String previousPosition = " ";
        try {
            String s = countMap.get(prevPositionValue);
            if (s != null) {
                previousPosition = s;
            }
        } catch (Exception ex) {

        }
        return previousPosition;
    }


    /**
     * Creates the label for a row from the CustomField's label name, tagged with the field tag
     * plus "TextView" so a row's label can be found by tag. Header CustomFields carry no tag, so
     * headers stay untagged.
     */
    private static TextView getTextView(final CustomField customField) {
        TextView textView = new CustomTextView(context);
        // Labels draw on the same id counter as inputs, so label and input ids interleave in one
        // sequence.
        textView.setId(id++ * GET_UNIQUE_ID);
        textView.setText(customField.getLabelName());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        params.setMargins(0, 10, 0, 10);
        textView.setLayoutParams(params);
        textView.setTextColor(Color.BLACK);


        // The customerType label gets a refresh icon; tapping it asks the host screen's running
        // level-3 fragment to check for an existing customer. Only AddLead, MyLeads and MyQueue
        // hosts are handled; with any other context the tap does nothing.
        if (customField.getLabelId().equalsIgnoreCase("customerType")) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_refresh, 0);
            textView.setCompoundDrawablePadding(10);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (context instanceof AddLead) {
                        ((AddLead) context).getRunningInstanceOfLevel3Fragment().checkExistingCustomer();
                    } else if (context instanceof MyLeads) {
                        ((MyLeads) context).getRunningInstanceOfLevel3Fragment().checkExistingCustomer();
                    } else if (context instanceof MyQueue) {
                        ((MyQueue) context).getRunningInstanceOfLevel3Fragment().checkExistingCustomer();
                    }
                }
            });
        }

        if (customField.getTag() != null) {
            textView.setTag(customField.getTag() + "TextView");
        }

        return textView;
    }

    private static boolean flag = false;

    /**
     * Builds the label and input for one field and appends them, with the CustomField, to the
     * lists of the level named by masterName, case ignored. The label is built before the input,
     * so it gets the lower generated id. For a name matching no level nothing is built or stored,
     * and a null masterName throws into getFieldsData's catch.
     */
    private static void segregateData(String masterName, CustomField customField, Fields field) {
        if ((masterName.equalsIgnoreCase("level 1") || masterName.equalsIgnoreCase("level1"))) {

            TextView textView = getTextView(customField);
            Object view = getObject(customField, field);
            textViewList.add(textView);
            viewsList.add(view);
            customFieldLevel.add(customField);
        } else if (masterName.equalsIgnoreCase("level 2") || masterName.equalsIgnoreCase("level2") ) {

            TextView textView = getTextView(customField);
            Object view = getObject(customField, field);
            textViewListLevel2.add(textView);
            viewsListLevel2.add(view);
            customFieldLevel2.add(customField);
        } else if (masterName.equalsIgnoreCase("Level 3") || masterName.equalsIgnoreCase("Field Verification")) {

            TextView textView = getTextView(customField);
            Object view = getObject(customField, field);
            textViewListLevel3.add(textView);
            viewsListLevel3.add(view);
            customFieldLevel3.add(customField);
        } else if (masterName.equalsIgnoreCase("Upload Media")) {

            TextView textView = getTextView(customField);
            Object view = getObject(customField, field);
            textViewListUploadMedia.add(textView);
            viewsListUploadMedia.add(view);
            customFieldUploadMedia.add(customField);
        }
    }

    /**
     * For each group, adds a header when it has a name, then its fields; unnamed groups add fields
     * only.
     */
    private static void getGroupsData(Groups[] groups) {
        for (Groups group : groups) {
            if (group.getName() != null) {
                getHeaderFieldsData(group.getName(), 14);
            }
            getFieldsData(group.getFields());
        }
    }

    /**
     * Sets the tint on the drawable returned by DrawableCompat.wrap and returns it; callers should
     * use the return value rather than d.
     */
    public static Drawable setTint(Drawable d, int color) {
        Drawable wrappedDrawable = DrawableCompat.wrap(d);
        DrawableCompat.setTint(wrappedDrawable, color);
        return wrappedDrawable;
    }

    /**
     * Links a parent spinner to the dependent spinner tagged tagName under parentLayout. On each
     * selection, a dependent without an adapter gets one holding "Select"; otherwise its items
     * become childSpinnersDataMap's list for the selected text, or "Select" alone for the
     * placeholder or an unknown text, and it is reset to position 0. The parent's selected item
     * must be a String.
     */
    private static void setdataToSpinner(Spinner spinner, String tagName) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Find the dependent spinner by its tag.

                Spinner dependentSpinner = null;
                try {
                    // A failed lookup, such as with parentLayout null, leaves the dependent null
                    // and the selection is ignored.
                    dependentSpinner = parentLayout.findViewWithTag(tagName);
                } catch (Exception ex) {

                }

                if (dependentSpinner != null) {
                    String selectedParent = (String) spinner.getSelectedItem();
                    ArrayAdapter<String> adapter = null;

                    try {
                        adapter = (ArrayAdapter<String>)
                                dependentSpinner.getAdapter();
                    } catch (Exception ex) {

                    }

                    // The first selection only seeds the dependent; the parent's mapped list is
                    // applied from the next selection on.
                    if (adapter == null) {
                        // Set initial data.
                        dependentSpinner.setAdapter(new ArrayAdapter<String>(context,
                                android.R.layout.simple_spinner_item, new String[]{"Select"}));
                    } else {
                        // Position 0 is the parent's placeholder, so choosing it returns the
                        // dependent to "Select" alone.
                        if (position > 0) {
                            adapter.clear();
                            if (childSpinnersDataMap.containsKey(selectedParent)) {
                                // Get the dynamic data of dependent(child) spinner by using selected item .
                                List<String> childDataList = childSpinnersDataMap.get(selectedParent);
                                if (childDataList != null) {
                                    adapter.addAll(childDataList);
                                }
                                // Shows the position, the child list and the dependent's tag as a
                                // short toast after each mapped selection.
                                Toast.makeText(context, "" + position + childDataList + " " + dependentSpinner.getTag() + "", Toast.LENGTH_SHORT).show();
                            } else {
                                // Clears previous data.
                                adapter.clear();
                                adapter.add("Select");
                            }
                        } else {
                            // Clears previous data.
                            adapter.clear();
                            adapter.add("Select");
                        }
                        // Resets the spinner.
                        dependentSpinner.setSelection(0);
                        // Tells the dependent spinner its items changed after the clear and add
                        // calls above.
                        adapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Disables the scoring spinners found in parentLayout. All lookups run in order inside one
     * try. A missing BorrowerAge or BusinessExperience spinner is skipped; any other missing tag
     * throws, and the spinners after it stay enabled.
     */
    public static void setspinnerDataToView() {
        // With parentLayout null nothing is disabled, and scores already stored stay as they are.
        if (parentLayout != null) {
            try {
                // ageOfBorrowers is looked up first, so when it is missing none of the spinners is
                // disabled.
                Spinner ageOfBorrowersSpinner = (Spinner) parentLayout.findViewWithTag("ageOfBorrowers");
                ageOfBorrowersSpinner.setEnabled(false);

                Spinner borrowerAgeSpinner = (Spinner) parentLayout.findViewWithTag("BorrowerAge");
                if (borrowerAgeSpinner != null) borrowerAgeSpinner.setEnabled(false);

                Spinner experienceInBusinessSpinner = (Spinner) parentLayout.findViewWithTag("experienceInBusiness(stability)");
                experienceInBusinessSpinner.setEnabled(false);

                Spinner businessExperienceSpinner = (Spinner) parentLayout.findViewWithTag("BusinessExperience");
                if (businessExperienceSpinner != null) businessExperienceSpinner.setEnabled(false);

                Spinner placeOfBusinessSpinner = (Spinner) parentLayout.findViewWithTag("placeOfBusiness");
                placeOfBusinessSpinner.setEnabled(false);

                Spinner noOfDependentSpinner = (Spinner) parentLayout.findViewWithTag("noOfDependants");
                noOfDependentSpinner.setEnabled(false);

                Spinner incomeFamilyMemberCountSpinner = (Spinner) parentLayout.findViewWithTag("noOfEarningFamilyMembers");
                incomeFamilyMemberCountSpinner.setEnabled(false);

                // Only the "noOfMembersInTheFamily dup" spelling is looked up here, though the
                // scoring listener also accepts the other two spellings.
                Spinner familyMemberCountSpinner = (Spinner) parentLayout.findViewWithTag("noOfMembersInTheFamily dup");
                familyMemberCountSpinner.setEnabled(false);

                Spinner incomeTypeSpinner = (Spinner) parentLayout.findViewWithTag("incomeType");
                incomeTypeSpinner.setEnabled(false);

                Spinner monthlyFamilyIncomeSpinner = (Spinner) parentLayout.findViewWithTag("monthlyFamilyIncome");
                monthlyFamilyIncomeSpinner.setEnabled(false);


                Spinner anyOtherSourceSpinner = (Spinner) parentLayout.findViewWithTag("anyOtherSourceOfIncomeOtherThanBusiness");
                anyOtherSourceSpinner.setEnabled(false);

                Spinner anyLoanRunningSpinner = (Spinner) parentLayout.findViewWithTag("anyLoanRunning");
                anyLoanRunningSpinner.setEnabled(false);

                Spinner seasonalBusinessSpinner = (Spinner) parentLayout.findViewWithTag("isThisASeasonalBusiness");
                seasonalBusinessSpinner.setEnabled(false);

                Spinner propertyUsageSpinner = (Spinner) parentLayout.findViewWithTag("propertyUsage");
                propertyUsageSpinner.setEnabled(false);
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Swaps the static context; listeners already attached read the field at event time, so they
     * use the new context from then on.
     */
    public static void updateContext(Context context) {
        UmeedLevelSeparateHelper.context = context;
    }

    /**
     * Only branch-preference responses are handled; responses from other service URLs are ignored.
     */
    @Override
    public void onTaskCompleted(String serviceUrl, String response, int statusCode) {
        if (serviceUrl.contains(E2EConstants.GET_BRANCH_PREFS)) {
            getDataForBranchPrefs(serviceUrl, response, statusCode);
        }
    }

    /**
     * The callback is stored statically, so the last instance to set it applies to every
     * "selectService" radio group built by this class.
     */
    public void setEligibleCardsCallback(EligibleCardsCallback eligibleCardsCallback) {
        callback = eligibleCardsCallback;
    }

}
