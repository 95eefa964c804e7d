/*
 * Fills each row of a suggestion dropdown with one string from the list. It inflates the dropdown
 * row layout only when no recycled view is supplied, then writes the item into that row's text
 * view.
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
import java.util.List;

public class AutofillAdaptor extends ArrayAdapter<String> {

    private Context context;
    private TextView nameText;
    private ArrayList<String> items;

    public AutofillAdaptor(Context context, int textViewResourceId, int resource, List<String> objects) {
        super(context, textViewResourceId, resource, objects);
        this.context=context;
        // The list passed in must be an ArrayList, or this cast throws ClassCastException.
        items = (ArrayList<String>) objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.login_autofill_dropdown, null);
        }

        String item_text = getItem(position);

        if (item_text != null) {
             // The text view is looked up again on every bind, whether the row is new or recycled.
             nameText = (TextView) convertView.findViewById(R.id.text_name);
        }
        nameText.setText(item_text);

        return convertView;
    }
}
