/*
 * Shows country-code records in a spinner, each row reading the country followed by its dialling
 * prefix in parentheses.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.ContactNumber;
import com.solvavel.encollect_demo.R;

import java.util.List;

/**
 * Country-code spinner adapter: each row shows the country and its dialling prefix.
 */
public class ContactAdapter extends ArrayAdapter<ContactNumber> {

    public ContactAdapter(Context context, List<ContactNumber> contactCodes) {
        // The base adapter inflates and recycles the spinnervalue rows itself and first writes
        // each item's toString into spinnerValue; label then overwrites that text for both the
        // closed view and the dropdown.
        super(context, R.layout.spinnervalue, R.id.spinnerValue, contactCodes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return label(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return label(position, super.getDropDownView(position, convertView, parent));
    }

    /**
     * E.g. a country "India" with prefix "+91" shows "India (+91)".
     */
    private View label(int position, View row) {
        ContactNumber contact = getItem(position);
        ((TextView) row.findViewById(R.id.spinnerValue)).setText(contact.getCountry() + " (" + contact.getInternationaldialing() + ")");
        return row;
    }
}
