/*
 * Lists assigned applications with a checkbox, application number, name and status per row,
 * keeping at most one row checked. selected_position holds the checked index; each checkbox click
 * updates it, reports the position and new state to the CallBackListner, and calls
 * notifyDataSetChanged so every visible row redraws its checkbox from selected_position, which
 * unchecks the row checked before. Long names are shortened, and row backgrounds alternate by
 * position parity.
 */
package com.solvavel.e2e.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solvavel.e2e.interfaces.CallBackListner;
import com.solvavel.e2e.pojo.response.AssignedApplicationResponse;
import com.solvavel.encollect_demo.R;

import java.util.List;

import unnamed.HelperUtils;

public class AssignedApplicationAdapter extends BaseAdapter {
    private Context mContext;
    private List<AssignedApplicationResponse> mListOfAssignLead;
    /**
     * -1 means no row is checked; any other value is a list index.
     */
    private int selected_position = -1;
    private CallBackListner mListner;
    private LayoutInflater layoutInflater;
    public AssignedApplicationAdapter(Context mContext, List<AssignedApplicationResponse> listOfAssignLead, CallBackListner mListner) {
        this.mContext = mContext;
        this.mListOfAssignLead = listOfAssignLead;
        this.mListner = mListner;
        layoutInflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        // A null list gives zero rows.
        return (mListOfAssignLead == null) ? 0 : mListOfAssignLead.size();
    }

    @Override
    public Object getItem(int i) {
        return mListOfAssignLead.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0.
        return 0;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.adapter_fragment_assigned_application, null);
            holder.mCheckbox = (CheckBox)convertView.findViewById(R.id.select_checkbox);
            holder.mAppNumber = ((TextView)convertView.findViewById(R.id.appNumber));
            holder.appName = ((TextView)convertView.findViewById(R.id.appName));
            holder.appStatus = ((TextView)convertView.findViewById(R.id.appStatus));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reset on every bind because a recycled view keeps the checkbox state of the row it
        // showed before.
        if (selected_position==position){
            holder.mCheckbox.setChecked(true);
        }else{
            holder.mCheckbox.setChecked(false);
        }
        // Rebuilt on each bind so the captured position matches the row now shown. isChecked reads
        // the state after the tap: tapping unchecked row 3 sets selected_position to 3 and reports
        // true, tapping it again sets -1 and reports false.
        holder.mCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean check = ((CheckBox) v).isChecked();
                if(check){
                    selected_position = position;
                    mListner.onViewClick(v,position,true);
                }else{
                    selected_position = -1;
                    mListner.onViewClick(v,position,false);
                }
                notifyDataSetChanged();
            }
        });



        final AssignedApplicationResponse assignLead = (AssignedApplicationResponse) getItem(position);

        if (assignLead != null) {
            // null, "" and the literal "null" all count as missing, and the view is cleared.
            if (assignLead.getApplicationName() != null && !assignLead.getApplicationName().equals("") && !assignLead.getApplicationName().equals("null")){
                // Names of up to 24 characters show whole; longer ones keep the first 22 plus
                // "...", so a 30-character name shows as 25 characters.
                if(assignLead.getApplicationName().length() <= 24){
                    holder.appName.setText(assignLead.getApplicationName());
                }else{
                    holder.appName.setText(assignLead.getApplicationName().substring(0,  22 )+"...");
                }
            }else{
                holder.appName.setText("");
            }

            if (assignLead.getApplicationNumber() != null && !assignLead.getApplicationNumber().equals("") && !assignLead.getApplicationNumber().equals("null")){
                holder.mAppNumber.setText(assignLead.getApplicationNumber());
            }else{
                holder.mAppNumber.setText("");
            }



            if (assignLead.getApplicationStatus() != null && !assignLead.getApplicationStatus().equals("") && !assignLead.getApplicationStatus().equals("null")){
                holder.appStatus.setText(assignLead.getApplicationStatus());
            }else{
                holder.appStatus.setText("");
            }
        }
        // Set on every bind because recycled views keep their last background; even rows get
        // rounded_corner, odd rows rounded_corner_odd.
        if (position % 2 == 0){
            HelperUtils.applyBackgroundDrawable(this.mContext, R.drawable.rounded_corner, convertView);
        }else {
            HelperUtils.applyBackgroundDrawable(this.mContext, R.drawable.rounded_corner_odd, convertView);
        }
        return convertView;
    }

    /**
     * Holds the checkbox and three TextViews found once at inflation and kept as the row's tag.
     */
    public class ViewHolder {
        private CheckBox mCheckbox;
        private TextView mAppNumber , appName,appStatus;
    }
}
