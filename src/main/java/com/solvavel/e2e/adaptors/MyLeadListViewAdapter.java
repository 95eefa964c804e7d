/*
 * Fills a list with lead rows built from SearchMyLead items and caps the list at ten rows. Each
 * getView call inflates a new row and fills the first name, last name, application number and
 * status views from the item. It sets a click handler on the phone icon that opens the dialer.
 * Even and odd rows get different rounded backgrounds. Each shown field is written only when its
 * value is present and usable; otherwise the view keeps whatever the layout provides.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.e2e.helper.LeadAndSalesHelper;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.encollect_demo.R;

import java.util.List;

import unnamed.HelperUtils;

public class MyLeadListViewAdapter extends BaseAdapter {

    /**
     * Two row tints: a fully transparent white (alpha 00) and a pale blue-grey.
     */
    private int[] colors = new int[]{
            Color.parseColor("#00ffffff"),
            Color.parseColor("#f5f8fc")};
    public Context context;
    /**
     * Replaced on every getView call, so it only ever points at the views of the most recently
     * built row.
     */
    public MyLeadListViewAdapter.ViewHolder holder;
    private List<SearchMyLead> list;
    private LayoutInflater layoutInflater;

    /**
     * The caller's list is stored by reference, so later changes to it appear in the rows once the
     * adapter is told to refresh.
     */
    public MyLeadListViewAdapter(Context context, List<SearchMyLead> items) {
        list = items;
        this.context = context;


        layoutInflater = LayoutInflater.from(context);

    }

    /**
     * Loads the helper's lists through loadforc1, then returns true only when str is in both
     * salesStagList and leadStatListF1; any exception is printed and the result stays false.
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

        // At most ten leads are shown
        if (list.size() > 10) {
            return 10;
        } else {
            return list.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Positions come from getCount, so with the ten-row cap only indexes 0 to 9 are asked for.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final SearchMyLead item = (SearchMyLead) getItem(position);
        // convertView is ignored, so scrolling inflates a fresh row and a fresh holder each time
        // rather than reusing an old one.
        holder = new ViewHolder();
        final View vi;
        // Inflating with a null parent means the row root's XML layout parameters are not resolved
        // against the list.
        vi = layoutInflater.inflate(R.layout.list_view_column_row, null);
        holder.nameTV = (TextView) vi.findViewById(R.id.nametv);
        holder.lastNameTV = (TextView) vi.findViewById(R.id.lastNameTv);
        holder.mobileTV = (ImageView) vi.findViewById(R.id.mobiletv);
        holder.appNumber = (TextView) vi.findViewById(R.id.appnumberrowItem);
        holder.appStatus = (TextView) vi.findViewById(R.id.appStatusRowItem);


        if (item != null) {
            // A field counts as present only when it is non-null, non-empty and not the literal
            // text "null", which is the same test used for every field below.
            if ((item.getFirstName() != null)
                    && !(item.getFirstName().equals(""))
                    && !(item.getFirstName().equals("null"))) {


                // Names up to 24 characters are shown whole; the last name has its own view. Longer
                // ones are cut to 22 characters plus "...": a 30-character name shows as 25
                // characters.
                if (item.getFirstName().length() <= 24) {
                    holder.nameTV.setText(item.getFirstName());
                } else {
                    holder.nameTV.setText(item.getFirstName().substring(0, 22) + "...");

                }

            }
            if ((item.getLastName() != null)
                    && !(item.getLastName().equals(""))
                    && !(item.getLastName().equals("null"))) {
                // The leading space separates the last name from the first name in the view beside
                // it.
                holder.lastNameTV.setText(" " + item.getLastName());
            }

            if ((item.getMobileNumber() != null)
                    && !(item.getMobileNumber().equals(""))
                    && !(item.getMobileNumber().equals("null"))) {

                // Without a usable number no listener is set, so tapping the icon does nothing.
                holder.mobileTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getMobileNumber()));
                        // Starting an activity from a context that is not an Activity requires
                        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(callIntent);
                    }
                });

            }



            if ((item.getApplicationNumber() != null)
                    && !(item.getApplicationNumber().equals(""))
                    && !(item.getApplicationNumber().equals("null"))) {

                // For example, application number A123 is shown as "Application no. A123".
                holder.appNumber.setText("Application no. " + item.getApplicationNumber());

            }
            if ((item.getApplicationStatus() != null)
                    && !(item.getApplicationStatus().equals(""))
                    && !(item.getApplicationStatus().equals("null"))) {


                // All three named statuses and the fallback branch set the same text, so the
                // status is always shown exactly as received.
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
        // Rows 0, 2 and 4 get rounded_corner, and rows 1, 3 and 5 get rounded_corner_odd.
        if (position % 2 == 0) {
            HelperUtils.setBackgroundFromResource(context, R.drawable.rounded_corner, vi);

        } else {

            HelperUtils.setBackgroundFromResource(context, R.drawable.rounded_corner_odd, vi);
        }
        return vi;
    }

    public class ViewHolder {
        private TextView nameTV;
        private TextView lastNameTV;
        private ImageView mobileTV;
        private TextView appNumber;

        private TextView appStatus;


    }

}
