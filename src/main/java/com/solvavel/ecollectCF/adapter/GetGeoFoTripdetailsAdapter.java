/*
 * Binds TripDetails entries to the spinnervalue layout, one TextView row per trip showing its
 * name. The list is shared with the ArrayAdapter superclass, which is given the same layout id.
 * getView does its own inflation here and keeps a ViewHolder in each row's tag for recycling.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.TripDetails;
import com.solvavel.encollect_demo.R;

import java.util.List;

/**
 * Extends the raw ArrayAdapter type, so the superclass treats items as untyped; getItem below
 * narrows the return to TripDetails.
 */
public class GetGeoFoTripdetailsAdapter extends ArrayAdapter {

    private List<TripDetails> data;
    private Context context;
    private ViewHolder holder;
    private LayoutInflater inflater ;
    public GetGeoFoTripdetailsAdapter(Context context,  List<TripDetails> data) {
        super(context, R.layout.spinnervalue, data);
        this.context = context ;
        this.data =  data;
    }

    @Override
    public int getCount() {
        // Reads the list directly, so it must be non-null.
        return data.size();
    }

    public class ViewHolder {
        public TextView value;
    }




    public View getView(final int position, View convertView, ViewGroup parent) {
        TripDetails mItems = data.get(position);

        holder = new ViewHolder();
        if (convertView == null) {
             inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent ,false);
            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);

            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Null entries are skipped and the row keeps its current text.
        if (mItems != null ) {
            holder.value.setText(mItems.getName());
        }
        return convertView;
    }

    @Override
    public TripDetails getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
