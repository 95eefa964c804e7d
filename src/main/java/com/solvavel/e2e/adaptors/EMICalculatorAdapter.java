/*
 * Binds each ApplicantDetails in the given list to a two-column row, putting the status text in
 * the month view and the date text in the emi view. The list is kept by reference, so changes the
 * caller makes appear after notifyDataSetChanged.
 */
package com.solvavel.e2e.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;

public class EMICalculatorAdapter extends BaseAdapter{

    private LayoutInflater layoutInflater;
    private Context context;
    private ArrayList<ApplicantDetails> mApplicantList;


    public EMICalculatorAdapter(Context context, ArrayList<ApplicantDetails> mApplicantNameList) {
        this.mApplicantList = mApplicantNameList;
        this.context = context;
        // The inflater is created once here, not once per row.
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return mApplicantList.size();
    }

    @Override
    public Object getItem(int position) {
        return mApplicantList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {

        private TextView month;
        private TextView emi;
    }


    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View view, final ViewGroup parent) {

        ViewHolder holder;

        // Only a new row looks up its two TextViews; a recycled row reuses the ones cached in its
        // tag.
        if(view == null){

            holder = new ViewHolder();

            view = layoutInflater.inflate(R.layout.list_view_emi_row, null);

            holder.month = (TextView)view.findViewById(R.id.month);
            holder.emi = (TextView)view.findViewById(R.id.emi);

            view.setTag(holder);
        }
        else {
           holder = (ViewHolder) view.getTag();
        }
        final ApplicantDetails details = (ApplicantDetails) getItem(position);

        // A null entry leaves a recycled row showing its old text.
        if (details!=null) {


            // Empty or null values write a single space, so a recycled row does not keep the
            // previous row's text.
            if(!TextUtils.isEmpty(details.getStatus())){
                holder.month.setText(details.getStatus());
            }
            else {
                holder.month.setText(" ");
            }

            if(!TextUtils.isEmpty(details.getDate())){
                holder.emi.setText(details.getDate());
            }
            else {
                holder.emi.setText(" ");
            }

        }

        return view;
    }

}
