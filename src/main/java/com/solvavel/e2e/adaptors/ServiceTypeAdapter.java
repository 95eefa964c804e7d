/*
 * Turns a list of strings into spinner rows: each row is the spinnervalue layout, and its
 * spinnerValue TextView shows the string at that row's position. The open dropdown is built by the
 * same getView, so closed and open rows look alike.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solvavel.encollect_demo.R;

import java.util.ArrayList;

/**
 * Spinner adapter showing plain strings (service types, yes/no choices) in spinnervalue rows.
 */
public class ServiceTypeAdapter extends ArrayAdapter<String> {

    private Context context;
    private ArrayList<String> data;

    public ServiceTypeAdapter(Context context, ArrayList<String> data) {
        super(context, R.layout.spinnervalue, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its layout; only the text is set again below, so no old text stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.spinnervalue, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.spinnerValue)).setText(data.get(position));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
