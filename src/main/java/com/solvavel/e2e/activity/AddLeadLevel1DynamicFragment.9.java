package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.Field;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.TemplateData;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel1DynamicFragment extends Fragment implements OnTaskCompleted, HelperInterface, AddLeadJson {

    /**
     * These lists are static, so every instance shares them and they outlive any single fragment.
     */
    public static List<TemplateData> masterListLevel1 = new ArrayList<TemplateData>();
    public static List<CustomField> dynamicCustFieldList = new ArrayList<CustomField>();
    private SharedPreferences sharedpreferences;
    public String name, dob, yearOfBirth, gender, street, house, location, villageTehsil, gardianName, postCode,
            careOf, postOffice, district, state, uid;
    private List<ProfileIdentifications> listDoc;
    private LinearLayout parentLayout;
    private List<TextView> dynamicTextViewList;
    private List<Object> dynamicViewList;
    private Context context;

    // Reads the attributes of the scanned barcode XML into the public fields
    public void processScannedData(String scanData) {
        XmlPullParserFactory pullParserFactory;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();
            // With namespaces off, getName returns the raw tag name and attributes are looked up
            // with a null namespace.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(scanData));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String eltName;
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        eltName = parser.getName();
                        // Only this element's attributes are read; all other tags are ignored. An
                        // absent attribute leaves its field null, and a repeated element
                        // overwrites the earlier values.
                        if ("PrintLetterBarcodeData".equals(eltName)) {
                            uid = parser.getAttributeValue(null, "uid");
                            name = parser.getAttributeValue(null, "name");
                            gender = parser.getAttributeValue(null, "gender");
                            yearOfBirth = parser.getAttributeValue(null, "yob");
                            careOf = parser.getAttributeValue(null, "co");
                            villageTehsil = parser.getAttributeValue(null, "vtc");
                            postOffice = parser.getAttributeValue(null, "po");
                            district = parser.getAttributeValue(null, "dist");
                            state = parser.getAttributeValue(null, "state");
                            postCode = parser.getAttributeValue(null, "pc");
                            location = parser.getAttributeValue(null, "loc");
                            gardianName = parser.getAttributeValue(null, "gname");
                            house = parser.getAttributeValue(null, "house");
                            dob = parser.getAttributeValue(null, "dob");
                            street = parser.getAttributeValue(null, "street");
                        }
                        break;
                    case XmlPullParser.TEXT:
                        parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        parser.getName();
                        break;
                }
                // A bare birth year becomes 1 January of that year
                try {
                    // This check runs on every parser event. Before the barcode tag is reached,
                    // yearOfBirth may still be null, so the length call throws and the empty catch
                    // moves on. Once converted, "1985" becomes "01/01/1985", which is ten
                    // characters, so later events leave it unchanged.
                    if (yearOfBirth.length() == 4)
                        yearOfBirth = "01/01/" + yearOfBirth;
                } catch (Exception e) {

                }
                try {
                    eventType = parser.next();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The views are filled once, after the whole document has been read.
            setScannedDataToViews();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveDataInLocalDb() {
        sharedpreferences = getActivity().getSharedPreferences("LevelData",
                Context.MODE_PRIVATE);
        // The delete for this lead id runs before the store below, and both use the same id.
        dao.deleteLeadDetails(HomeFragment.autoGeneratedLeadId);
        fields = new ArrayList<>();
        // A missing product or sub-product name is stored as an empty string.
        String selectedSubProductName = sharedpreferences.getString("SubProductName", "");
        String selectedProductName = sharedpreferences.getString("ProductName", "");
        Field field1 = new Field();
        field1.setLeadId(HomeFragment.autoGeneratedLeadId);
        field1.setFieldName("productId");
        field1.setFieldValue(selectedProductName);
        field1.setFieldGroupId(null);
        field1.setFieldHasCollectionId(0);
        field1.setIsAutoGeneratedId(1);
        fields.add(field1);
        Field field2 = new Field();
        field2.setLeadId(HomeFragment.autoGeneratedLeadId);
        field2.setFieldName("subProductId");
        field2.setFieldValue(selectedSubProductName);
        field2.setFieldGroupId(null);
        field2.setFieldHasCollectionId(0);
        field2.setIsAutoGeneratedId(1);
        fields.add(field2);
        Field field3 = new Field();
        field3.setLeadId(HomeFragment.autoGeneratedLeadId);
        field3.setFieldName("trackingState");
        field3.setFieldValue("Added");
        field3.setFieldGroupId(null);
        field3.setFieldHasCollectionId(0);
        field3.setIsAutoGeneratedId(1);
        fields.add(field3);
        Field field4 = new Field();
        field4.setLeadId(HomeFragment.autoGeneratedLeadId);
        field4.setFieldName("Id");
        field4.setFieldValue("");
        field4.setFieldGroupId(null);
        field4.setFieldHasCollectionId(0);
        field4.setIsAutoGeneratedId(1);
        fields.add(field4);
        for (CustomField obj : dynamicCustFieldList) {
            Field field = new Field();
            String labelValueFromView = "";
            try {
                // A label with no saved preference is stored as an empty string.
                labelValueFromView = sharedpreferences.getString(obj.getLabelId(), "");
                // Only values shaped like "05-03-1990" (two digits, two digits, four digits,
                // separated by dashes) go through DateHelper.dateFormater. Anything else is stored
                // as read. If the conversion throws, the unconverted value is kept.
                if (labelValueFromView.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    labelValueFromView = DateHelper.dateFormater(labelValueFromView);
                }
            } catch (Exception e) {
                e.getMessage();
            }
            field.setLeadId(HomeFragment.autoGeneratedLeadId);
            field.setFieldName(obj.getLabelId());
            field.setFieldValue(labelValueFromView);
            field.setFieldGroupId(obj.getGroupId());
            // The stored field takes an int flag, so the boolean becomes 1 or 0.
            field.setFieldHasCollectionId(obj.isHasCollectionId() ? 1 : 0);
            field.setIsAutoGeneratedId(1);
            fields.add(field);
        }
        EcollectDAO.leadIds.add(HomeFragment.autoGeneratedLeadId);
        dao.storeLeadDetails(fields, HomeFragment.autoGeneratedLeadId);
        // Documents are stored after the fields, all under the same lead id.
        for (DocumentPojo obj : documentPojos) {
            dao.storeLeadDocuments(obj, HomeFragment.autoGeneratedLeadId);
        }
        Toast.makeText(context, "Lead data saved successfully", Toast.LENGTH_LONG).show();
    }

    private ArrayList<Field> fields;

    /**
     * Every document entry starts undeferred, not waived and not deleted, with these flags held as
     * the string "false". The label is used for both type ids.
     */
    public  void setDataForUploadDoucment(String mCurrentPhotoPath,String filename,String label,int duplicateCount){
        new ArrayList<ProfileIdentifications>();
        ProfileIdentifications profileIdentificationDao=new ProfileIdentifications();
        profileIdentificationDao.setDeferredTillDate("");
        profileIdentificationDao.setIsDeferred("false");
        profileIdentificationDao.setIsWavedOff("false");
        profileIdentificationDao.setIdentificationDocTypeId(label);
        profileIdentificationDao.setIdentificationTypeId(label);
        profileIdentificationDao.setFileName(mCurrentPhotoPath);
        profileIdentificationDao.setPath(filename);
        profileIdentificationDao.setIsDelete("false");
        listDoc.add(profileIdentificationDao);}
    public void setspinnerDataToView() {
        // This does nothing until the dynamic layout exists.
        if (parentLayout != null) {
            // findViewWithTag returns null for an absent tag. A missing tag outside the two
            // guarded ones therefore throws here and leaves every later spinner enabled.
            try {
                ((Spinner) parentLayout.findViewWithTag("ageOfBorrowers")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("experienceInBusiness(stability)")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("placeOfBusiness")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("noOfDependants")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("noOfEarningFamilyMembers")).setEnabled(false);
                // The family-size spinner tag has two spellings. Each lookup has its own catch, so
                // an absent one does not skip the spinners after it.
                try {
                    ((Spinner) parentLayout.findViewWithTag("noOfMembersInTheFamily dup")).setEnabled(false);
                }
                catch (Exception e){}
                try {
                    ((Spinner) parentLayout.findViewWithTag("noOfMembersInTheFamilydup")).setEnabled(false);
                }
                catch (Exception e){}
                ((Spinner) parentLayout.findViewWithTag("incomeType")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("monthlyFamilyIncome")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("anyOtherSourceOfIncomeOtherThanBusiness")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("anyLoanRunning")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("isThisASeasonalBusiness")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("propertyUsage")).setEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private CommonDAO dao;
    private List<DocumentPojo> documentPojos;
    /**
     * The checks run in a fixed order, and each runs only if all earlier ones passed: product
     * first, then required fields, then validateData with true, then with false.
     */
    public boolean validate() {
        masterListLevel1.size();
        boolean valid = validateProduct();
        if (valid) {
            valid = DataValidateHelper.validateRequiredFields_ummeed("Add Leads-1", context, parentLayout, dynamicTextViewList,
                    dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
            if (valid) {
                valid = DataValidateHelper.validateData(true, "Add Leads-1", context, parentLayout, dynamicTextViewList,
                        dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
                if (valid) {
                    valid = DataValidateHelper.validateData(false, "Add Leads-1", context, parentLayout, dynamicTextViewList,
                            dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
                }
            }
        }
        return valid;
    }
    @Override
    public void updateView() {

    }

    private void convertToJsonForUploadDocument() {

    }

}
