/*
 * Shows GeotagBranchdetails entries as single-line rows holding each branch name, using the
 * spinnervalue layout. Because the class extends BaseAdapter directly, the list given to the
 * constructor is its only data source, and getCount, getItem and getView all read it. A new row
 * stores a ViewHolder as its tag; a recycled row reuses that holder.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.GeotagBranchdetails;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class GetGeoFosBranchdetailsAdapter extends BaseAdapter {

    /**
     * Held by reference and never null-checked, so the constructor must receive a non-null list.
     */
    private List<GeotagBranchdetails> data;
    private Context context;
    private ViewHolder holder;
    private LayoutInflater inflater ;
    public GetGeoFosBranchdetailsAdapter(Context context,  List<GeotagBranchdetails> data) {
        this.context = context ;
        this.data =  data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    public class ViewHolder {
        public TextView value;
    }




    public View getView(final int position, View convertView, ViewGroup parent) {
        GeotagBranchdetails branch = data.get(position);

        holder = new ViewHolder();
        if (convertView == null) {
             inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated against the parent with attachToRoot false, so the parent's layout params
            // apply while the list itself adds the row.
            convertView = inflater.inflate(R.layout.spinnervalue, parent ,false);
            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);

            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Null entries are skipped and the row keeps its current text.
        if (branch != null ) {
            holder.value.setText(branch.getBranchName());
        }
        return convertView;
    }

    @Override
    public GeotagBranchdetails getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
