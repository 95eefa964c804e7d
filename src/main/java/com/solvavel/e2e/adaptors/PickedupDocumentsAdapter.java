/*
 * Lists picked-up documents by file name, each with a checkbox and a location button. Ticked state
 * is kept per position in a SparseBooleanArray, so it survives view recycling. Ticking a row shows
 * its button and unticking hides it. The button opens a map query at the document's latitude and
 * longitude, or shows a short toast when either coordinate is null.
 */
package com.solvavel.e2e.adaptors;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvavel.e2e.pojo.creditCards.PickedDocumentsPojo;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

public class PickedupDocumentsAdapter extends ArrayAdapter<PickedDocumentsPojo.ProfileIdentifications> {

    public Context context;
    /**
     * The empty list built here is replaced in the constructor by the same list passed to
     * ArrayAdapter, so both refer to one list.
     */
    public List<PickedDocumentsPojo.ProfileIdentifications> list = new ArrayList<PickedDocumentsPojo.ProfileIdentifications>();
    /**
     * Keyed by row position, not by item: a missing key reads as false, and if items are reordered
     * or removed the ticks stay at their old positions.
     */
    private final SparseBooleanArray checkedPositions = new SparseBooleanArray();

    public PickedupDocumentsAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<PickedDocumentsPojo.ProfileIdentifications> objects) {
        super(context, resource, objects);
        this.context = context;
        this.list = objects;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View view, @NonNull ViewGroup parent) {
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.pickedup_document, parent, false);

        }
        final String fileName = list.get(position).getFileName();
        TextView fileNameXml = (TextView) view.findViewById(R.id.titleFileName);
        fileNameXml.setText(fileName);

        // The checkbox is found by the appcompat library's checkbox id, so the layout must use
        // that id.
        final CheckBox checkBox = (CheckBox) view.findViewById(androidx.appcompat.R.id.checkbox);
        final ImageView imageButton = (ImageView) view.findViewById(R.id.button);

        // Clearing the old listener first stops setChecked on a recycled view from writing this
        // row's restored state into the previous row's slot.
        checkBox.setOnCheckedChangeListener(null);
        boolean checked = checkedPositions.get(position);
        checkBox.setChecked(checked);
        imageButton.setVisibility(checked ? View.VISIBLE : View.GONE);

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Both coordinates are needed; if either is null only the toast is shown.
                    if (list.get(position).getLatiTude() != null && list.get(position).getLongiTude() != null) {

                        // The query is "latitude,longitude", so 12.9 and 77.6 give q=12.9,77.6.
                        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://maps.google.co.in/maps?q=" + list.get(position).getLatiTude() + "," + list.get(position).getLongiTude()));
                        context.startActivity(intent);

                    } else {
                        Toast.makeText(context, "Gps Coordinates not found.", Toast.LENGTH_SHORT).show();
                    }
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Recording the state before changing visibility lets later getView calls restore
                // both the tick and the button.
                checkedPositions.put(position, isChecked);
                if (isChecked) {
                    imageButton.setVisibility(View.VISIBLE);
                } else {
                    imageButton.setVisibility(View.GONE);
                }
            }
        });

        return view;
    }
}
