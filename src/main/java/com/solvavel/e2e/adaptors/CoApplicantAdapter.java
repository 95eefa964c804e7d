/*
 * Builds one editable form per co-applicant of a lead. Each new row gets a numbered header, date
 * fields that open date pickers, a relationship spinner with fixed choices and a nationality
 * spinner filled from shared dropdown data. The co-applicant's stored values are then copied into
 * the fields through setText, which selects spinner items by id and sets text on the custom text
 * widgets. The date pickers write their results through setText as well. Rows are filled only when
 * first inflated, and a recycled view is returned as it is.
 */
package com.solvavel.e2e.adaptors;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.insurance.DatePickerHelper;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.creditCards.AddLeadRequestPojo;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import unnamed.HelperUtils;

public class CoApplicantAdapter extends ArrayAdapter<AddLeadRequestPojo.LeadData.CoApplicant> implements View.OnClickListener {
    private List<AddLeadRequestPojo.LeadData.CoApplicant> list = new ArrayList<>();
    private Context context;
    /**
     * This holds the row most recently returned by getView.
     */
    private View v;

    public CoApplicantAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<AddLeadRequestPojo.LeadData.CoApplicant> objects) {
        super(context, resource, objects);
        this.context = context;
        this.list = objects;

    }

    /**
     * Position 0 is a "--Please Select--" placeholder with id "0", followed in order by the
     * options under the "nationality" key. If that key has no value, the spinner holds only the
     * placeholder.
     */
    private GenericAdapter getNationalityAdapter() {
        ArrayList<GenericSpinnerData> data = new ArrayList<>();
        data.add(new GenericSpinnerData("0", "--Please Select--"));
        if (FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get("nationality") != null) {
            ArrayList<Options> values = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get("nationality");
            for (int i = 0; i < values.size(); i++) {
                data.add(new GenericSpinnerData(values.get(i).getId(), values.get(i).getLabel()));
            }
        }
        return new GenericAdapter(context, data);
    }

    /**
     * These ids are what setText compares against stored relationship values, so a stored "1004"
     * selects Mother at position 4.
     */
    private GenericAdapter getRelationshipAdapter() {
        ArrayList<GenericSpinnerData> data = new ArrayList<>();
        data.add(new GenericSpinnerData("0", "--Please Select--"));
        data.add(new GenericSpinnerData("1000", "Son"));
        data.add(new GenericSpinnerData("1001", "Daughter"));
        data.add(new GenericSpinnerData("1003", "Father"));
        data.add(new GenericSpinnerData("1004", "Mother"));
        data.add(new GenericSpinnerData("1005", "Brother"));
        data.add(new GenericSpinnerData("1006", "Sister"));
        data.add(new GenericSpinnerData("1007", "Spouse"));
        return new GenericAdapter(context, data);
    }

    private View newCoApplicantView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.add_co_applicant, parent, false);
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Values are copied only into a freshly inflated row, so a recycled view keeps the header
        // and values of the co-applicant it was built for.
        if (convertView == null) {
            convertView = newCoApplicantView(parent);
            v = convertView;
            // Positions count from zero, so the row at position 0 is headed Co-Applicant 1
            // Details.
            setText(R.id.header, HelperUtils.newStringBuilder("Co-Applicant ").append(position + 1).append(" Details").toString(), v);
            CustomEditText DateOfBirth = convertView.findViewById(R.id.DateOfBirth);
            CustomEditText idExpiryDate = convertView.findViewById(R.id.idExpiryDate);
            DateOfBirth.setOnClickListener(this);
            Spinner spRelationshipWithApplicant = convertView.findViewById(R.id.spRelationshipWithApplicant);
            // The spinner adapters must be attached before the spinner setText calls below,
            // because setText selects by searching the spinner's current items.
            spRelationshipWithApplicant.setAdapter(getRelationshipAdapter());
            Spinner spNationality = convertView.findViewById(R.id.spNationality);
            spNationality.setAdapter(getNationalityAdapter());
            idExpiryDate.setOnClickListener(this);
            setText(R.id.etFirstName, list.get(position).getFirstName(), v);
            setText(R.id.etMiddleName, list.get(position).getMiddleName(), v);
            setText(R.id.etLastName, list.get(position).getLastName(), v);
            setText(R.id.DateOfBirth, list.get(position).getDateOfBirth(), v);
            setText(R.id.etMobileNumber, list.get(position).getMobileNumber(), v);
            setText(R.id.etEmailId, list.get(position).getEmailId(), v);
            setText(R.id.etCitizenId, list.get(position).getIQamaNumber(), v);
            setText(R.id.idExpiryDate, list.get(position).getIdExpiryDate(), v);
            setText(R.id.etJobTitle, list.get(position).getJobTitle(), v);
            setText(R.id.etNameToAppearOnCard, list.get(position).getNameOnCard(), v);
            setText(R.id.spRelationshipWithApplicant, list.get(position).getRelationshipWithMainApplicant(), v);
            setText(R.id.etPlaceOfBirth, list.get(position).getPlaceOfBirth(), v);
            setText(R.id.spNationality, list.get(position).getNationality(), v);
            setText(R.id.etPassportNumber, list.get(position).getPassportNumber(), v);

        }
        v = convertView;
        return v;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each date listener writes into the view that was clicked: findViewById on a view whose
        // own id matches returns that view itself.
        if (id == R.id.DateOfBirth) {
            DatePickerDialog dialog = DatePickerHelper.getDatePickerDialogWithConstraints(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    // monthOfYear is zero-based in DatePickerDialog, so one is added: March
                    // (monthOfYear 2) appends 3, and day 5 appends 5, with no zero padding.
                    setText(R.id.DateOfBirth, HelperUtils.newStringBuilderWithInt("", year, "-").append(monthOfYear + 1).append("-").append(dayOfMonth).toString(), view);
                }
            },
                    (DateTime.now().getYear() - 25),
                    1,
                    1,
                    18);
            dialog.show();
        } else if (id == R.id.idExpiryDate) {
            // The expiry picker is opened at today's year, month and day, read from the current
            // time.
            DatePickerDialog datePickerDialog = DatePickerHelper.getDatePickerDialogWithAfterCurrentDate(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    setText(R.id.idExpiryDate, HelperUtils.newStringBuilderWithInt("", year, "-").append(monthOfYear + 1).append("-").append(dayOfMonth).toString(), view);
                }
            }, DateTime.now().getYear(), DateTime.now().getMonthOfYear(), DateTime.now().getDayOfMonth());
            datePickerDialog.show();
        }
    }

    /**
     * For a Spinner, the text is treated as an item id: the first item whose GenericSpinnerData id
     * equals it is selected, and a null or unmatched id leaves the selection unchanged. Other view
     * types, and an id with no view found under it, are ignored.
     */
    public void setText(int resourceId, String text, View v) {
        View element = v.findViewById(resourceId);
        if (element instanceof android.widget.Spinner) {
            Spinner spinner = (android.widget.Spinner) element;
            int i;
            if (text != null) {
                for (i = 0; i < spinner.getCount(); i++) {
                    // Every item must be a GenericSpinnerData with a non-null id, or the cast or
                    // the equals call throws.
                    if (((GenericSpinnerData) spinner.getItemAtPosition(i)).getId().equals(text)) {
                        spinner.setSelection(i);
                        break;
                    }
                }
            }
        } else if (element instanceof CustomEditText) {
            ((CustomEditText) element).setText(text);
        } else if (element instanceof CustomTextView) {
            ((CustomTextView) element).setText(text);
        }
    }

    /**
     * getView reads rows from this list, but the row count ArrayAdapter reports still comes from
     * the list given to the constructor, and nothing here triggers a refresh.
     */
    public void updateList(List<AddLeadRequestPojo.LeadData.CoApplicant> list) {
        this.list = list;
    }
}
