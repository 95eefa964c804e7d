/*
 * Turns a list of staff records into spinner rows that show each person's first and last name
 * joined by a space. getDropDownView delegates to getView, so the dropdown and the closed spinner
 * use the one layout passed in, and getItem returns the record from that same list.
 */
package com.solvavel.ecollectCF.adapter.supervisor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.supervisor.StaffCollectionName;
import com.solvavel.encollect_demo.R;

import java.util.List;

/**
 * Spinner adapter listing collection staff by full name. The closed spinner and the dropdown share one
 * row builder.
 */
public class StaffCollAdapter extends ArrayAdapter<StaffCollectionName> {
    private final List<StaffCollectionName> data;
    private final int resource;

    public StaffCollAdapter(Context context, int resource, List<StaffCollectionName> data) {
        super(context, resource, data);
        this.resource = resource;
        this.data = data;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    /**
     * Inflates the layout only when no recycled row is given. E.g. first name "A" and last name
     * "B" give "A B"; a null part prints as the word null because of string concatenation.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        ((TextView) view.findViewById(R.id.spinnerValue)).setText(data.get(position).getFirstName() + " " + data.get(position).getLastName());
        return view;
    }

    @Override
    public StaffCollectionName getItem(int position) {
        return data.get(position);
    }
}
