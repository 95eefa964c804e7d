/*
 * Fills the queue list with SearchMyLead rows, and unlike the lead list it shows every item with
 * no count cap. Each getView call inflates a new my_queue_list_column row and writes the first
 * name, last name, mobile number, application number and status into CustomTextView fields. A
 * field is written only when its value is non-null, non-empty and not the literal "null". Row
 * backgrounds alternate by position parity.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.helper.LeadAndSalesHelper;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.encollect_demo.R;

import java.util.List;

import unnamed.HelperUtils;

public class MyQueueListAdapter extends BaseAdapter {

    private int[] colors = new int[]{
            Color.parseColor("#00ffffff"),
            Color.parseColor("#f5f8fc")};
    public Context context;
    /**
     * Overwritten by each getView call, so it refers only to the row built last.
     */
    public MyQueueListAdapter.ViewHolder holder;
    private List<SearchMyLead> list;
    private LayoutInflater layoutInflater;

    public MyQueueListAdapter(Context context, List<SearchMyLead> items) {
        // Kept by reference; items added or removed by the caller change the count returned below.
        list = items;
        this.context = context;


        layoutInflater = LayoutInflater.from(context);

    }

    /**
     * True only when str appears in both helper lists after loadforc1 runs; an exception is
     * printed and gives false.
     */
    private boolean isContainsValues(String str) {

        boolean flag = false;
        try {
            LeadAndSalesHelper.loadforc1();
            if (LeadAndSalesHelper.salesStagList.contains(str)
                    && LeadAndSalesHelper.leadStatListF1.contains(str))
                flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    @Override
    public int getCount() {
        // Every item is counted, so a list of 40 leads yields 40 rows.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final SearchMyLead item = (SearchMyLead) getItem(position);
        // No view reuse: convertView is not consulted and each call inflates and looks up all five
        // views again.
        holder = new ViewHolder();
        final View vi;
        vi = layoutInflater.inflate(R.layout.my_queue_list_column, null);
        holder.nameTV = (CustomTextView) vi.findViewById(R.id.nametv);
        holder.lastNameTV = (CustomTextView) vi.findViewById(R.id.lastNameTv);
        holder.mobileTV = (CustomTextView) vi.findViewById(R.id.mobiletv);
        holder.appNumber = (CustomTextView) vi.findViewById(R.id.appnumberrowItem);
        holder.appStatus = (CustomTextView) vi.findViewById(R.id.appStatusRowItem);

        if (item != null) {
            if ((item.getFirstName() != null)
                    && !(item.getFirstName().equals(""))
                    && !(item.getFirstName().equals("null"))) {


                // Names of 24 characters or fewer are shown whole; a 30-character name becomes its
                // first 22 characters plus "...", 25 characters in all.
                if (item.getFirstName().length() <= 24) {
                    holder.nameTV.setText(item.getFirstName());
                    // The inner branch writes the same first name again, so having a last name
                    // does not change what the name view shows.
                    if ((item.getLastName() != null)
                            && !(item.getLastName().equals(""))
                            && !(item.getLastName().equals("null"))) {

                        holder.nameTV.setText(item.getFirstName());
                    }
                } else {
                    holder.nameTV.setText(item.getFirstName().substring(0, 22) + "...");

                }

            }
            if ((item.getLastName() != null)
                    && !(item.getLastName().equals(""))
                    && !(item.getLastName().equals("null"))) {
                // Written without a leading space, since the last name has its own view in this
                // layout.
                holder.lastNameTV.setText(item.getLastName());
            }

            if ((item.getMobileNumber() != null)
                    && !(item.getMobileNumber().equals(""))
                    && !(item.getMobileNumber().equals("null"))) {
                // The number is shown as plain text here, with no dial action attached.
                holder.mobileTV.setText(item.getMobileNumber());
            }


            if ((item.getApplicationNumber() != null)
                    && !(item.getApplicationNumber().equals(""))
                    && !(item.getApplicationNumber().equals("null"))) {

                // The raw application number is shown with no prefix.
                holder.appNumber.setText(item.getApplicationNumber());

            }
            if ((item.getApplicationStatus() != null)
                    && !(item.getApplicationStatus().equals(""))
                    && !(item.getApplicationStatus().equals("null"))) {


                // Every branch sets the status text unchanged, so "level1submitted" shows in its
                // original casing.
                if (item.getApplicationStatus().equalsIgnoreCase("Level1Submitted")) {

                    holder.appStatus.setText(item.getApplicationStatus());
                } else if (item.getApplicationStatus().equalsIgnoreCase("Level2Submitted")) {
                    holder.appStatus.setText(item.getApplicationStatus());


                } else if (item.getApplicationStatus().equalsIgnoreCase("LeadSavedAsDraft")) {
                    holder.appStatus.setText(item.getApplicationStatus());


                } else {

                    holder.appStatus.setText(item.getApplicationStatus());

                }


            }


        }
        // Even positions use rounded_corner and odd positions use rounded_corner_odd.
        if (position % 2 == 0) {
            HelperUtils.setBackgroundFromResource(context, R.drawable.rounded_corner, vi);

        } else {

            HelperUtils.setBackgroundFromResource(context, R.drawable.rounded_corner_odd, vi);
        }
        return vi;
    }

    public class ViewHolder {
        private CustomTextView nameTV;
        private CustomTextView lastNameTV;
        private CustomTextView mobileTV;
        private CustomTextView appNumber;

        private CustomTextView appStatus;


    }

}
