/*
 * Lists GeoLocationResultPojo entries, one row each, showing the location name, date, time and
 * distance; rows are inflated from geotagging_distance_list_view. A ViewHolder caching the four
 * TextViews is stored as each new row's tag and read back when a row is recycled. Backgrounds
 * alternate between two drawables, applied through HelperUtils.setBackgroundFromResource and
 * chosen by position parity.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.GeoLocationResultPojo;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;

import unnamed.HelperUtils;

public class GeoLocationDistanceAdapter extends BaseAdapter {
    private final String TAG = "GeoLocationDistance";
    private Context context;
    /**
     * Held by reference and read directly by getCount, getItem and getView, so it must be
     * non-null.
     */
    private ArrayList<GeoLocationResultPojo> myDistanceListDetails;
    private ViewHolder holder;
    private char value='A';

    private int[] colors = {
            Color.parseColor("#e9e4e1"), Color.parseColor("#fcf7f4")};

    public GeoLocationDistanceAdapter(Context context, ArrayList<GeoLocationResultPojo> myDistanceListDetails) {
        this.context = context;
        this.myDistanceListDetails = myDistanceListDetails;
    }

    public int getCount() {
        return myDistanceListDetails.size();
    }

    public class ViewHolder {
        private TextView locationTv, dateTv, timeTv, distanceTv;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GeoLocationResultPojo geoLocationResult = myDistanceListDetails.get(position);
        // A fresh holder is made on every call, but it is replaced by the tagged one on recycled
        // rows.
        holder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.geotagging_distance_list_view, null);
            holder.locationTv = (TextView) convertView.findViewById(R.id.geoLocationTv);
            holder.dateTv = (TextView) convertView.findViewById(R.id.geoDateTv);
            holder.timeTv = (TextView) convertView.findViewById(R.id.geoTimeTV);
            holder.distanceTv = (TextView) convertView.findViewById(R.id.geoDistanceTv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry keeps its previous texts but still receives a background below.
        if (geoLocationResult != null) {
            // The location is prefixed with "Point ", so a location name "3" shows as "Point 3".
            holder.locationTv.setText("Point " + geoLocationResult.getLocationName());
            holder.dateTv.setText(geoLocationResult.getDate());
            holder.timeTv.setText(geoLocationResult.getTimeOfGeoTagging());
            holder.distanceTv.setText(geoLocationResult.getDistance());

        }

        // Even positions such as 0 and 2 get rounded_corner; odd positions get rounded_corner_odd.
        if (position % 2 == 0) {
            HelperUtils.setBackgroundFromResource(context,R.drawable.rounded_corner,convertView);
        } else {
            HelperUtils.setBackgroundFromResource(context,R.drawable.rounded_corner_odd,convertView);
        }
        return convertView;
    }

    public GeoLocationResultPojo getItem(int position) {
        return myDistanceListDetails.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

}
