package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.Field;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.LevelTemplateData;
import com.solvavel.e2e.pojo.TemplateData;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Level-1 lead form: builds its fields from a stored template and gathers the entered values into
 * jsonObject under "leadData" and top-level keys.
 */
@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel1DynamicFragment extends Fragment implements OnTaskCompleted, HelperInterface, AddLeadJson {
    /**
     * These static lists are shared by all instances and replaced each time the views are built.
     */
    public static List<TemplateData> masterListLevel1 = new ArrayList<TemplateData>();
    public static List<CustomField> dynamicCustFieldList = new ArrayList<>();
    public static JSONObject jsonObjectStatic;
    /**
     * serializeNulls keeps null fields as explicit nulls when serialising.
     */
    public Gson gson = new GsonBuilder().serializeNulls().create();
    public String productGroupId, productId;
    /**
     * Used as WorkFlowName when leadData has none.
     */
    public static String workflowDynamic = "MainCardWF";
    /**
     * Static, so the last fix is shared across instances. 0.0 is the unset value.
     */
    private static double longitude, latitude;
    private LinearLayout parentLayout, locationLayout;
    private JSONObject jsonObject;
    private Context context;
    private SharedPreferences sharedpreferences;
    private List<TextView> dynamicTextViewList;
    private List<Object> dynamicViewList;
    private Spinner productSpinner;
    private String screenType;
    private List<DocumentPojo> documentPojos;
    private boolean isFromSaveAsDraft;
    private Fragment currentFragmentContext;
    private ArrayList<Field> fields;

    private void createJsonObject() {
        /*
create Primary Json Object
         */
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        // If "leadData" is absent, this stays null and each following block ends in its catch
        // handler.
        JSONObject levelOneJson = null;
        try {
            levelOneJson = jsonObject.getJSONObject("leadData");
        } catch (Exception e) {
            e.printStackTrace();
        }

        getDataFromViewLead();

        for (CustomField customField : dynamicCustFieldList) {

            try {
                // A field with no saved preference gets "", so every custom field still produces a
                // key in leadData.
                String saveString = sharedpreferences.getString(customField.getLabelId(), "");

                // Saved values shaped like two digits, two digits, four digits joined by hyphens
                // are run through DateHelper.dateFormater before saving. Any other shape is stored
                // as typed.
                if (saveString.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), DateHelper.dateFormater(saveString), customField, levelOneJson);
                } else if (customField.getLabelId().equalsIgnoreCase("branch(Hub)")) {
                    /*Also store the "branch(Hub)" value as branchPreferenceId */
                    SaveDataHelper.createJsonObject(customField.getLabelId(), saveString, customField, levelOneJson);
                    // The "branch(Hub)" value is written twice, under its own label and as
                    // branchPreferenceId, both from the same saved string.
                    SaveDataHelper.createJsonObject("branchPreferenceId", saveString, customField, levelOneJson);
                } else {
                    SaveDataHelper.createJsonObject((customField.getLabelId()), saveString, customField, levelOneJson);
                }
            } catch (Exception e) {
                // A failure on one field is swallowed and the loop moves on, so the other fields
                // are still written.
                e.getMessage();
            }
        }

        try {
            // Coordinates are sent only for non-credit-card products, as strings such as "0.0"
            // when no fix was taken.
            if (!checkCreditCardProduct()) {
                if (latitude != 0.00 && longitude != 0.00) {
                    levelOneJson.put("Latitude", latitude + "");
                    levelOneJson.put("Longitude", longitude + "");
                } else {
                    levelOneJson.put("Latitude", latitude + "");
                    levelOneJson.put("Longitude", longitude + "");
                }
            }

            // The mobile number is removed from leadData. On the credit-card path it is sent as
            // the top-level PrimaryMobileNumber instead.
            levelOneJson.remove("PrimaryMobileNumber");
            if (levelOneJson.has("IqamaNumber")) {
                levelOneJson.put("IqamaNumber", levelOneJson.get("IqamaNumber"));
            } else {
                levelOneJson.put("IqamaNumber", "");
            }
            // This is an explicit JSON null, so the key is present with a null value rather than
            // absent.
            levelOneJson.put("MonthsInBusiness", JSONObject.NULL);
            levelOneJson.put("ServiceType", "");

        } catch (Exception e) {
            e.printStackTrace();
        }


        /*
Create Level1 Json Object corresponding to level 1
 */
        try {

            // leadData is replaced before the top-level fields are derived from levelOneJson.
            jsonObject.put("leadData", SaveDataHelper.saveJsontoJson(levelOneJson, jsonObject));
            if (!checkCreditCardProduct()) {

                if (levelOneJson.has("uIDNumber")) {
                    jsonObject.put("CitizenId", levelOneJson.get("uIDNumber"));
                } else {
                    jsonObject.put("CitizenId", "");
                }
            }

            if (checkCreditCardProduct()) {
                if (screenType.equals("addleads")) {
                    if (isFromSaveAsDraft) {
                        jsonObject.put("ApplicationStatus", "levelonesubmitted");
                    } else {
                        jsonObject.put("ApplicationStatus", "levelonesubmitted");
                    }

                } else if (levelOneJson.has("ApplicationStatus")) {
                    jsonObject.put("ApplicationStatus", levelOneJson.get("ApplicationStatus"));
                }
                if (levelOneJson.has("applicationSourceCode")) {
                    String val = levelOneJson.get("applicationSourceCode").toString();
                    // Hyphens are stripped, e.g. "AB-12-3" becomes "AB123". Missing keeps "".
                    jsonObject.put("applicationSourceCode", val.replace("-", ""));
                } else {
                    jsonObject.put("applicationSourceCode", "");
                }


                if (levelOneJson.has("applicationSourceCode")) {
                    levelOneJson.put("applicationSourceCode", levelOneJson.get("applicationSourceCode").toString().replace("-", ""));
                } else {
                    levelOneJson.put("applicationSourceCode", "");
                }

                if (!isFromSaveAsDraft) {
                    if (levelOneJson.has("AverageBankBalance")) {
                        jsonObject.put("AverageBankBalance", levelOneJson.get("averageBankBalance"));
                    } else {
                        jsonObject.put("AverageBankBalance", "");
                    }

                }


                if (levelOneJson.has("AverageBankBalance")) {
                    levelOneJson.put("AverageBankBalance", levelOneJson.get("AverageBankBalance"));
                } else {
                    levelOneJson.put("AverageBankBalance", JSONObject.NULL);
                }


                if (levelOneJson.has("branchId")) {
                    jsonObject.put("branchId", levelOneJson.get("branchId"));
                } else {
                    jsonObject.put("branchId", "");
                }

                if (levelOneJson.has("CampaignName")) {
                    levelOneJson.put("CampaignName", levelOneJson.get("CampaignName"));
                } else {
                    levelOneJson.put("CampaignName", "");
                }

                if (levelOneJson.has("campaignName")) {
                    jsonObject.put("CampaignName", (levelOneJson.get("campaignName")));
                } else {
                    jsonObject.put("CampaignName", "");
                }


                // An empty campaignSource is sent as JSON null, both at the top level and inside
                // leadData.
                if (levelOneJson.has("campaignSource")) {
                    String str = levelOneJson.getString("campaignSource");
                    if (str.equals("")) {
                        jsonObject.put("campaignSource", JSONObject.NULL);
                    } else {
                        jsonObject.put("campaignSource", levelOneJson.get("campaignSource"));
                    }
                } else {
                    jsonObject.put("campaignSource", JSONObject.NULL);
                }

                if (levelOneJson.has("campaignSource")) {
                    String str = levelOneJson.getString("campaignSource");
                    if (str.equals("")) {
                        levelOneJson.put("campaignSource", JSONObject.NULL);
                    } else {
                        levelOneJson.put("campaignSource", levelOneJson.get("campaignSource"));
                    }
                } else {
                    levelOneJson.put("campaignSource", JSONObject.NULL);
                }

                if (levelOneJson.has("CampaignSource")) {
                    levelOneJson.put("CampaignSource", levelOneJson.get("CampaignSource"));
                } else {
                    levelOneJson.put("CampaignSource", "");
                }
                // A top-level CampaignSource is nulled only if it already exists and is empty.
                if (jsonObject.has("CampaignSource") && jsonObject.getString("CampaignSource").equals("")) {
                    jsonObject.put("CampaignSource", JSONObject.NULL);
                }

                if (levelOneJson.has("areYouEmployed")) {
                    jsonObject.put("EmploymentType", levelOneJson.get("areYouEmployed"));
                } else {
                    jsonObject.put("EmploymentType", "");
                }

                if (levelOneJson.has("firstName")) {
                    jsonObject.put("FirstName", levelOneJson.get("firstName"));
                } else {
                    jsonObject.put("FirstName", "");
                }

                if (levelOneJson.has("employersName")) {
                    levelOneJson.put("employersName", levelOneJson.get("employersName"));
                } else {
                    levelOneJson.put("employersName", "");
                }

                if (levelOneJson.has("areYouEmployed")) {
                    levelOneJson.put("EmploymentType", levelOneJson.get("areYouEmployed"));
                } else {
                    levelOneJson.put("EmploymentType", "");
                }
                if (levelOneJson.has("IqamaNumber")) {
                    String IqamaNumber = levelOneJson.getString("IqamaNumber");

                    if (IqamaNumber.equals("")) {
                        jsonObject.put("IqamaNumber", JSONObject.NULL);
                    } else {
                        jsonObject.put("IqamaNumber", levelOneJson.get("IqamaNumber"));
                    }

                } else {
                    jsonObject.put("IqamaNumber", JSONObject.NULL);
                }

                if (levelOneJson.has("lastName")) {
                    jsonObject.put("LastName", levelOneJson.get("lastName"));
                } else {
                    jsonObject.put("LastName", "");
                }
                if (levelOneJson.has("monthlyIncomeInSAR")) {
                    jsonObject.put("MonthlySalary", levelOneJson.get("monthlyIncomeInSAR"));
                } else {
                    jsonObject.put("MonthlySalary", "");
                }


                if (!isFromSaveAsDraft) {
                    if (levelOneJson.has("monthAtEmployer")) {
                        levelOneJson.put("monthAtEmployer", levelOneJson.get("monthAtEmployer"));
                    } else {
                        levelOneJson.put("monthAtEmployer", "");
                    }
                }

                if (levelOneJson.has("months")) {
                    // Total months is years * 12 + months. For example, years "2" and months "5"
                    // give 29. "years" must be present and numeric whenever "months" is. Otherwise
                    // the exception lands in the outer catch and every later step, including
                    // setting jsonObjectStatic, is skipped.
                    int months = Integer.parseInt(levelOneJson.get("years").toString()) * 12 + Integer.parseInt(levelOneJson.get("months").toString());
                    jsonObject.put("MonthsAtEmployer", months);
                } else {
                    jsonObject.put("MonthsAtEmployer", "");
                }

                // MonthsAtEmployer was always just put, so this branch always runs. It overwrites
                // the monthAtEmployer set above with the computed total, or "".
                if (jsonObject.has("MonthsAtEmployer")) {
                    levelOneJson.put("monthAtEmployer", jsonObject.get("MonthsAtEmployer"));
                } else {
                    levelOneJson.put("monthAtEmployer", "");
                }

                if (levelOneJson.has("email")) {
                    jsonObject.put("PrimaryEMail", levelOneJson.get("email"));
                } else {
                    jsonObject.put("PrimaryEMail", "");
                }

                if (levelOneJson.has("mobileNo")) {
                    jsonObject.put("PrimaryMobileNumber", levelOneJson.get("mobileNo"));
                } else {
                    jsonObject.put("PrimaryMobileNumber", "");
                }

                if (levelOneJson.has("ProductId")) {
                    jsonObject.put("ProductId", levelOneJson.get("ProductId"));
                } else {
                    jsonObject.put("ProductId", productGroupId);
                }

                if (levelOneJson.has("city")) {
                    String StateId = levelOneJson.getString("city");

                    if (StateId.equals("")) {
                        jsonObject.put("StateId", JSONObject.NULL);
                    } else {
                        jsonObject.put("StateId", levelOneJson.getString("city"));
                    }

                } else {
                    jsonObject.put("StateId", JSONObject.NULL);
                }


                if (levelOneJson.has("city")) {
                    String str = levelOneJson.getString("city");
                    if (str.equals("")) {
                        levelOneJson.put("city", JSONObject.NULL);
                    } else {
                        levelOneJson.put("city", levelOneJson.get("city"));
                    }
                } else {
                    levelOneJson.put("city", "");
                }
                if (levelOneJson.has("SubProductId")) {
                    jsonObject.put("SubProductId", levelOneJson.get("SubProductId"));
                } else {
                    jsonObject.put("SubProductId", productId);
                }

                if (levelOneJson.has("validationContext")) {
                    jsonObject.put("validationContext", levelOneJson.get("validationContext"));
                } else {
                    jsonObject.put("validationContext", "test");

                }
                if (levelOneJson.has("WorkFlowName")) {
                    jsonObject.put("WorkFlowName", levelOneJson.get("WorkFlowName"));
                } else {
                    jsonObject.put("WorkFlowName", workflowDynamic);
                }
                if (levelOneJson.has("ServiceType")) {
                    jsonObject.put("ServiceType", levelOneJson.get("ServiceType"));
                } else {
                    jsonObject.put("ServiceType", "");
                }
                // This replaces the branchId set earlier with "region". If "region" is missing,
                // get throws and the rest of the block is skipped.
                jsonObject.put("branchId", levelOneJson.get("region"));
                if (levelOneJson.has("nationality")) {
                    String nationality = levelOneJson.getString("nationality").trim();
                    // The trimmed nationality string is compared. Both the top-level isExpats and
                    // the leadData IsExpats flags are set together.
                    if (nationality.equals("128")) {
                        jsonObject.put("isExpats", true);
                        levelOneJson.put("IsExpats", true);
                    } else {
                        jsonObject.put("isExpats", false);
                        levelOneJson.put("IsExpats", false);
                    }
                }


                // In leadData the product IDs always come from the fields. The top-level keys
                // above prefer values already in leadData.
                levelOneJson.put("ProductId", productGroupId);
                levelOneJson.put("SubProductId", productId);
                // These keys were copied to the top level as PrimaryEMail and PrimaryMobileNumber,
                // so they are removed from leadData.
                levelOneJson.remove("PrimaryEMail");
                levelOneJson.remove("PrimaryMobileNumber");

                if (levelOneJson.has("areYouExistingSAUDIAAlfursanMember")) {

                    // Only the strings "true" and "false" are matched. Any other value, including
                    // a non-string, becomes "no".
                    if (levelOneJson.get("areYouExistingSAUDIAAlfursanMember").equals("true")) {
                        levelOneJson.put("areYouExistingSAUDIAAlfursanMember", "yes");
                    } else if (levelOneJson.get("areYouExistingSAUDIAAlfursanMember").equals("false")) {
                        levelOneJson.put("areYouExistingSAUDIAAlfursanMember", "no");
                    } else {
                        levelOneJson.put("areYouExistingSAUDIAAlfursanMember", "no");
                    }
                }

                if (levelOneJson.has("ContactId")) {
                    jsonObject.put("ContactId", levelOneJson.get("ContactId"));

                } else {
                    jsonObject.put("ContactId", JSONObject.NULL);
                }


                // getString throws when "areYouEmployed" is absent, which ends the block in the
                // catch. For self-employed leads the employer-tenure keys are dropped and the
                // tenure is reported as MonthsInBusiness instead.
                if (levelOneJson.getString("areYouEmployed").equals("Self Employed")) {

                    if (levelOneJson.has("averageBankBalance")) {
                        jsonObject.put("AverageBankBalance", levelOneJson.get("averageBankBalance"));
                    }
                    if (levelOneJson.has("AverageBankBalance")) {
                        levelOneJson.remove("AverageBankBalance");
                    }

                    if (levelOneJson.has("monthAtEmployer")) {
                        levelOneJson.remove("monthAtEmployer");
                    }
                    if (levelOneJson.has("MonthsInBusiness")) {
                        levelOneJson.remove("MonthsInBusiness");
                    }

                    if (levelOneJson.has("organization")) {
                        levelOneJson.put("organization", JSONObject.NULL);
                    }
                    if (levelOneJson.has("otherNationality")) {
                        levelOneJson.put("otherNationality", JSONObject.NULL);
                    }
                    // This must read MonthsAtEmployer before the next line removes it. The value
                    // is then copied through workInMonths into MonthsInBusiness.
                    levelOneJson.put("workInMonths", jsonObject.get("MonthsAtEmployer"));
                    jsonObject.remove("MonthsAtEmployer");
                    jsonObject.put("MonthsInBusiness", levelOneJson.get("workInMonths"));

                }
                // This is reached only on the credit-card path, and only when no earlier step
                // threw. It holds a reference to the same jsonObject, not a snapshot.
                jsonObjectStatic = jsonObject;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Malformed queued JSON is swallowed, so the list stays empty and both layouts are hidden.
     */
    private void createUIInOffline(final String datawQueue) {
        masterListLevel1 = new ArrayList<TemplateData>();
        LevelTemplateData level1Data = new LevelTemplateData();

        try {
            JSONObject obj = new JSONObject(datawQueue);
            level1Data = gson.fromJson(obj.toString(), LevelTemplateData.class);
            for (int i = 0; i < level1Data.getTemplateData().length; i++) {
                masterListLevel1.add(level1Data.getTemplateData()[i]);
            }

        } catch (JSONException e) {
        }
        // The helper's static lists are taken by reference, not copied.
        UmeedLevelSeparateHelper.createViews(masterListLevel1, context);
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
        dynamicViewList = UmeedLevelSeparateHelper.viewsList;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel;

        if (masterListLevel1.isEmpty()) {
            parentLayout.setVisibility(View.GONE);
            locationLayout.setVisibility(View.GONE);
        } else {
            parentLayout.setVisibility(View.VISIBLE);
            // The location section is shown only for non-credit-card products.
            if (!checkCreditCardProduct()) {
                locationLayout.setVisibility(View.VISIBLE);
            }
        }
        DynamicViewHelper.creatingDynamicViews("Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList);
        DataInitializerHelper.setDataToView(sharedpreferences, datawQueue, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, "addleads");
    }

    private void creatingViewsInLayout() {
        // An empty preference makes the JSONObject check throw. The catch then leaves
        // masterListLevel1 empty and the layout hidden.
        String datawQueue = context.getSharedPreferences("L1", Context.MODE_PRIVATE).getString("L1", "");

        masterListLevel1 = new ArrayList<TemplateData>();
        LevelTemplateData level1Data = new LevelTemplateData();

        try {
            Gson gson = new Gson();

            // Every backslash is removed, so escaped quotes become plain ones. For example,
            // {\"a\":1} becomes {"a":1}.
            datawQueue = datawQueue.replaceAll("\\\\", "");
            // Validates the stored template before it is parsed
            new JSONObject(datawQueue);
            level1Data = gson.fromJson(datawQueue, LevelTemplateData.class);
            // The first template is assumed to have at least two sections. Fields are taken from
            // the one at index 1.
            int fieldsLength = level1Data.getTemplateData()[0].getSections()[1].getFields().length;
            if (checkCreditCardProduct()) {
                // For credit-card products, a field whose key is "employersName" gets an empty
                // key. The array is the template's own, so the change applies in place before the
                // views are built.
                for (int j = fieldsLength - 1; j >= 0; j--) {
                    String a = "";

                    Fields[] fields = level1Data.getTemplateData()[0].getSections()[1].getFields();
                    String key = level1Data.getTemplateData()[0].getSections()[1].getFields()[j].getKey();
                    switch (key) {

                        case "employersName":
                            a = "";
                            fields[j].setKey(a);
                            break;
                    }
                }
            }

            for (int i = 0; i < level1Data.getTemplateData().length; i++) {
                masterListLevel1.add(level1Data.getTemplateData()[i]);
            }

        } catch (JSONException e) {
        }

        UmeedLevelSeparateHelper.createViews(masterListLevel1, context);
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
        dynamicViewList = UmeedLevelSeparateHelper.viewsList;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel;

        // The first entry of the three lists is dropped together so their indexes stay aligned.
        // The lists must be non-empty here, because remove(0) on an empty list throws.
        dynamicTextViewList.remove(0);
        dynamicViewList.remove(0);
        dynamicCustFieldList.remove(0);

        if (masterListLevel1.isEmpty()) {
            parentLayout.setVisibility(View.GONE);
        } else {
            parentLayout.setVisibility(View.VISIBLE);
        }
        DynamicViewHelper.creatingDynamicViews("Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList);
        setDataToViews();
    }


    private void deleteNullObjects() {
        // Entries with no file are removed through the iterator, which avoids a
        // ConcurrentModificationException during the loop.
        for (Iterator<DocumentPojo> iterator = documentPojos.iterator(); iterator.hasNext(); ) {
            DocumentPojo value = iterator.next();
            if (value.getFile() == null) {
                // Remove the current element from the iterator and the list.
                iterator.remove();
            }
        }
    }


    /**
     * "Yes" builds the FIR JSON and sends it with this fragment as the callback target. "No" only
     * dismisses.
     */
    private void displayDialog() {

        new AlertDialog.Builder(context).setTitle(" Alert! ").setMessage("Are you sure ? you will not get another chance to change any entered value.")

                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {


                    @Override

                    public void onClick(DialogInterface dialog, int which) {
                        // The request body is built only when the user confirms, so it reflects
                        // the values at that moment.
                        String param = getFirJson();
                        ServerAPIWrapper.getFIRReport(context, param, currentFragmentContext);
                    }

                }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {


            @Override

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }

        }).

                setIcon(android.R.drawable.ic_dialog_alert).show();

    }

}
