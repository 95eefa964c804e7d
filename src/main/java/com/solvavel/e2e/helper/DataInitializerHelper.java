/*
 * Fills a form of dynamically built field views from the "LevelData" shared preferences.
 * setDataToView walks three parallel lists in step (mandatory labels, editable views and
 * CustomField definitions). For each index it picks a binding by the view's type (EditText,
 * CheckBox, RadioGroup or Spinner) and, for text fields, by substrings of the field's labelId.
 * Most values are read from the preference stored under the labelId, but some come from other
 * preference keys, from static fields of MyLeadLevel3Fragment and HomeFragment, or through
 * DateHelper. In "myqueue" mode bound fields are disabled, and a checkbox is disabled only when it
 * is checked. Last, a separate product spinner is positioned from a stored index.
 */
package com.solvavel.e2e.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputFilter;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyLeadLevel3Fragment;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.Options;

import java.util.List;

public class DataInitializerHelper {
    private static ProgressDialog progressDialog;
    private static final String progressDaialgMessage = "Please wait..";
    private static ProgressDialog progressDialog1;

    /**
     * Index i of labelViewForMandatory, editableViews and customList must describe the same field.
     * The label list is used only for its size.
     */
    public static void setDataToView(SharedPreferences servicePref, String tpin, Context context, LinearLayout linearLayout, List<TextView> labelViewForMandatory, List<Object> editableViews, List<CustomField> customList, Spinner productSpinner, String strMode) {
        int lenListViews, lenEditableViews, customchildCount;
        // Values are stored under each CustomField's labelId, plus a few fixed keys such as
        // "mobileNo", "firstName" and "productPosition".
        SharedPreferences levelPref = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);

        if (labelViewForMandatory == null || editableViews == null || customList == null) {
            // nothing to fill until all lists are initialized
        } else {
            lenListViews = labelViewForMandatory.size();
            lenEditableViews = editableViews.size();
            customchildCount = customList.size();
            // All three sizes must match, or no field is bound. For example, 5 labels, 5 views and
            // 4 custom fields bind nothing, and only the product spinner below is set.
            if (lenEditableViews == lenListViews && customchildCount == lenListViews) {

                for (int i = 0; i < lenListViews; i++) {
                    try {
                        CustomField customField = customList.get(i);
                        Object editableView = editableViews.get(i);

                        if (editableView instanceof EditText) {
                            EditText editText = (EditText) editableView;
                            // A missing key yields "", so prefValue is non-null unless a branch
                            // below reassigns it.
                            String prefValue = levelPref.getString(customField.getLabelId(), "");
                            // The labelId branches are tested in order and only the first match
                            // runs. Date-of-birth and ID-expiry labels show the stored value after
                            // DateHelper.dateFormaterInClinet reformats it.
                            if (customField.getLabelId().contains("Date Of Birth") || customField.getLabelId().contains("DateOfBirth") || customField.getLabelId().contains("dateOfBirth")  || customField.getLabelId().contains("iDExpiryDate")) {
                                prefValue = DateHelper.dateFormaterInClinet(prefValue);
                                editText.setText(prefValue);
                            } else if (customField.getLabelId().contains("applicant'sName")||customField.getLabelId().contains("applicant'sName")) {
                                editText.setTextColor(Color.BLACK);
                                // The applicant's name and application number come from static
                                // fields of MyLeadLevel3Fragment, not from preferences, and the
                                // field is disabled.
                                editText.setText(MyLeadLevel3Fragment.applicantName);
                                editText.setEnabled(false);

                            } else if (customField.getLabelId().contains("applicant'sApplicationNo")||customField.getLabelId().contains("applicant'sApplicationNo")) {
                                editText.setTextColor(Color.BLACK);
                                editText.setText(MyLeadLevel3Fragment.applicantNumber);
                                editText.setEnabled(false);
                            } else if (customField.getLabelId().contains("MobileNumber")||customField.getLabelId().contains("mobileNumber")) {
                                if (prefValue != null) {
                                    editText.setText(prefValue);
                                }
                                // "preferredMobileNumber" contains "MobileNumber", so it is
                                // handled in this branch. Its text is replaced by the value stored
                                // under "mobileNo".
                                if (customField.getLabelId().equals("preferredMobileNumber")) {
                                    editText.setText(levelPref.getString("mobileNo", ""));
                                }
                            } else if (customField.getLabelId().contains("meetingDate")) {
                                String dateString = DateHelper.dateFormaterInClinet(prefValue);
                                editText.setText(prefValue);
                                // The reformatted date is the text left in the field.
                                editText.setText(dateString);
                            } else if (customField.getLabelId().contains("applicationSourceCode")) {
                                InputFilter[] filterArray = new InputFilter[1];
                                filterArray[0] = new InputFilter.LengthFilter(30);
                                // The 30-character length filter is installed before setText, and
                                // TextView applies filters to set text as well as typed text. A
                                // generated code longer than 30 characters is therefore cut to 30.
                                editText.setFilters(filterArray);
                                // Builds "ENSSystem-" + current date + "-" + the agent's custom
                                // id. A null HomeFragment.agentObj throws, and this field is
                                // skipped by the catch below.
                                editText.setText("ENSSystem" + "-" + DateHelper.getCurrentDate() + "-" + HomeFragment.agentObj.getCustomId());
                            } else if (customField.getLabelId().contains("nameToBeAppearedOnTheCard")||customField.getLabelId().contains("Name to Appear on Card")) {
                                editText.setText(levelPref.getString("firstName", ""));
                            }else if(customField.getLabelId().contains("telephoneNo")){
                                       // Only a formatting watcher is attached here; no stored
                                       // text is filled in.
                                       editText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
                            } else if (customField.getLabelId().equals("preferredMobileNumber")) {
                                editText.setText(levelPref.getString("mobileNo", ""));
                            }
                            else if (customField.getLabelId().contains("preferredWorkNumber")) {
                                // The work number is read from the "officeAddressTelephoneNo" key,
                                // not from the field's own labelId.
                                editText.setText(levelPref.getString("officeAddressTelephoneNo", ""));
                            } else {
                                editText.setText(prefValue);
                            }
                            // If strMode is "myqueue", then !strMode.equals("myleads") is true, so
                            // the outer test always passes and the field is disabled. In "myleads"
                            // the inner test fails and the field is left as it is.
                            if (customField.getIsEditable() || (prefValue.isEmpty() || !strMode.equals("myleads"))) {
                                if (strMode.equals("myqueue")) {
                                    editText.setEnabled(false);
                                    editText.setClickable(false);
                                }
                            }
                        } else if (editableView instanceof CheckBox) {
                            CheckBox checkBox = (CheckBox) editableView;
                            if (customField.getLabelId().equals("personalPurchases")) {

                             }
                            // The default is "false". Only "true", in any case, checks the box;
                            // any other value leaves the box's current state.
                            String prefValue = levelPref.getString(customField.getLabelId(), "false");
                            if (prefValue.equalsIgnoreCase("true")) {
                                checkBox.setChecked(true);
                                // This lock sits inside the "true" branch, so an unchecked box
                                // stays enabled even in "myqueue".
                                if (customField.getIsEditable() || (prefValue.isEmpty() || !strMode.equals("myleads"))) {
                                    if (strMode.equals("myqueue")) {
                                        checkBox.setEnabled(false);
                                        checkBox.setClickable(false);
                                    }
                                }
                            }

                        } else if (editableView instanceof RadioGroup) {
                            RadioGroup radioG = (RadioGroup) editableView;
                            int count = radioG.getChildCount();
                            // The casts assume at least two RadioButton children. With fewer
                            // children, a null first or second button throws on use and the field
                            // is skipped.
                            RadioButton firstBtn = (RadioButton) radioG.getChildAt(0);
                            RadioButton secondBtn = (RadioButton) radioG.getChildAt(1);
                            String prefValue = levelPref.getString(customField.getLabelId(), "");
                            // Every child whose text equals the stored value, ignoring case, is
                            // checked.
                            for (int j = 0; j < count; j++) {
                                RadioButton childBtn = (RadioButton) radioG.getChildAt(j);
                                if (childBtn.getText().toString().equalsIgnoreCase(prefValue)) {
                                    childBtn.setChecked(true);
                                }
                            }
                            // "true" checks the first child and "false" checks the child at
                            // index 1.
                            if (customField.getLabelId().equalsIgnoreCase("xGender")) {
                                // Inside a RadioGroup, checking one button unchecks the others, so
                                // the checks here decide the final choice after the loop above.
                                if (prefValue.equalsIgnoreCase(firstBtn.getText().toString())) {
                                    firstBtn.setChecked(true);
                                } else if (prefValue.equalsIgnoreCase(secondBtn.getText().toString())) {
                                    secondBtn.setChecked(true);
                                }
                            } else if (prefValue.equals("true")) {
                                firstBtn.setChecked(true);
                            } else if (prefValue.equals("false")) {
                                secondBtn.setChecked(true);
                            }
                            prefValue = levelPref.getString(customField.getLabelId(), "");
                            // Only the first two buttons are disabled; any further children stay
                            // enabled.
                            if (customField.getIsEditable()  || (prefValue.isEmpty() || !strMode.equals("myleads"))) {
                                if (strMode.equals("myqueue")) {
                                    firstBtn.setEnabled(false);
                                    firstBtn.setClickable(false);
                                    secondBtn.setEnabled(false);
                                    secondBtn.setClickable(false);
                                }
                            }
                        } else if (editableView instanceof Spinner) {
                            boolean isExist = false;
                            final Spinner editableSpinner = (Spinner) editableView;
                            String prefValue = levelPref.getString(customField.getLabelId(), "");
                            final Adapter spinnerAdapter = editableSpinner.getAdapter();
                            final int spinnerCount = spinnerAdapter.getCount();
                            // Options are matched first on value and then on id, both ignoring
                            // case, and the first matching index is selected. For example, a
                            // stored "02" that equals the id of the option at index 3 selects
                            // index 3. No match leaves the selection unchanged.
                            for (int optionIndex = 0; optionIndex < spinnerCount; optionIndex++) {
                                try {
                                    // An item that is not an Options, or any other error, skips
                                    // only that option. A null adapter fails earlier and skips the
                                    // whole field.
                                    final Options selectedOption = (Options) spinnerAdapter.getItem(optionIndex);
                                    String selectedValue = selectedOption.getValue();

                                    if (selectedValue != null) {
                                        if (selectedOption.getValue().equalsIgnoreCase(prefValue)) {
                                            isExist = true;
                                        }
                                    }

                                    if (!isExist) {
                                        if (selectedOption.getId() != null) {
                                            if (selectedOption.getId().equalsIgnoreCase(prefValue)) {
                                                isExist = true;
                                            }
                                        }
                                    }

                                    if (isExist) {
                                        editableSpinner.setSelection(optionIndex);
                                        break;
                                    }
                                } catch (Exception e) {
                                }
                            }
                            // Only strMode "myqueue" disables the spinner; the first branch leaves
                            // it unchanged.
                            if (!customField.getIsEditable() && editableSpinner.getSelectedItemPosition() > 0 && strMode.equals("myleads")) {

                            } else if (strMode.equals("myqueue")) {
                                editableSpinner.setEnabled(false);
                                editableSpinner.setClickable(false);
                            }
                        }
                    } catch (Exception e) {
                        // a field that fails to bind is skipped
                    }
                }
            }
        }
        if (productSpinner != null) {
            // Runs even when the lists are null or their sizes differ. The stored
            // "productPosition" defaults to index 0.
            productSpinner.setSelection(levelPref.getInt("productPosition", 0));
        }
    }

}
