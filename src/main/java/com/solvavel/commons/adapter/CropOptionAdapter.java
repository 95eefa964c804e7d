/*
 * Fills each row of the crop-app dialog with a CropOption's icon and title, reusing a recycled row
 * when the list passes one in.
 */
package com.solvavel.commons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.commons.pojo.CropOption;
import com.solvavel.encollect_demo.R;

import java.util.List;

/**
 * Rows of the "Select app to crop image" dialog: each crop app's icon and name.
 */
public class CropOptionAdapter extends ArrayAdapter<CropOption> {

    private final List<CropOption> options;
    private final LayoutInflater inflater;

    public CropOptionAdapter(Context context, List<CropOption> options) {
        super(context, R.layout.crop_selector, options);
        this.options = options;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup group) {
        // A row is inflated only when no recycled row is given.
        if (convertView == null) convertView = inflater.inflate(R.layout.crop_selector, group, false);
        CropOption item = options.get(position);
        // A null item leaves a recycled row showing its previous icon and name.
        if (item != null) {
            ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageDrawable(item.icon);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.title);
        }
        return convertView;
    }
}
