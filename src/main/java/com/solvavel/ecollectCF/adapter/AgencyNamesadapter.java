/*
 * Turns a list of agency records into spinner rows that show each agency's first name.
 * getDropDownView hands every call to getView, so the closed spinner and its dropdown use the one
 * layout passed in, and getItem returns the record at a position from that same list.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.supervisor.AgencyNamesList;
import com.solvavel.encollect_demo.R;

import java.util.List;

/**
 * Spinner adapter listing agencies by first name. The closed spinner and the dropdown share one
 * row builder.
 */
public class AgencyNamesadapter extends ArrayAdapter<AgencyNamesList> {
    private final List<AgencyNamesList> data;
    private final int resource;

    public AgencyNamesadapter(Context context, int resource, List<AgencyNamesList> data) {
        super(context, resource, data);
        this.resource = resource;
        this.data = data;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    /**
     * Reuses a recycled row when one is given and inflates the layout only otherwise. The layout
     * must hold a TextView with id spinnerValue, or the cast-and-set step fails.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        ((TextView) view.findViewById(R.id.spinnerValue)).setText(data.get(position).getFirstName());
        return view;
    }

    @Override
    public AgencyNamesList getItem(int position) {
        return data.get(position);
    }
}
