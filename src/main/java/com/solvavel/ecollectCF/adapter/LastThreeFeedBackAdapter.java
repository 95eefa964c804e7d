/*
 * Renders Feedback records as rows from viewlastthreefeedbackbody, showing the feedback date,
 * disposition code, collector name, PTP date, contact number, remarks and PTP amount. getCount and
 * getItem swallow exceptions, returning 0 and null, so a null list shows as an empty list view.
 * getView caches seven TextViews in a ViewHolder kept as the row's tag. It converts both dates
 * through IssueReceiptHelper, each inside its own try, so a bad date blanks only its own field.
 * Any other failure during binding is rethrown with the row position.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.Feedback;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class LastThreeFeedBackAdapter extends BaseAdapter {
    private List<Feedback> feedBackList;
    private Context context;
    private LayoutInflater inflater;
    private ViewHolder holder;
    private final String TAG = "LastThreeFeedBackAdapter";

    public LastThreeFeedBackAdapter(Context context, List<Feedback> feedBackList) {
        this.context = context;
        this.feedBackList = feedBackList;
    }

    @Override
    public int getCount() {

        // size stays 0 if size() throws, for example on a null list, so the adapter reports no
        // rows.
        int size = 0;
        try {

            size = feedBackList.size();
        } catch (Exception e) {

        }
        return size;
    }

    public class ViewHolder {
        private TextView feedBackDateTV1, dispositionCodeTV1, collectorNameTV1,ptpDateTV1,contactNumberTV1,remarksTV1,ptpAmount;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {

            // Taken once up front; later lines call getItem(position), which returns this same
            // element.
            final Feedback feedback = feedBackList.get(position);

            // The holder is created only when a row is first inflated; recycled rows take theirs
            // from the tag.
            if (convertView == null) {

                holder = new ViewHolder();
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.viewlastthreefeedbackbody, null);

                holder.feedBackDateTV1 = (TextView) convertView.findViewById(R.id.feedbackdatetextview1);
                holder.dispositionCodeTV1 = (TextView) convertView.findViewById(R.id.dispositioncodetextview1);
                holder.collectorNameTV1 = (TextView) convertView.findViewById(R.id.collectornametextview1);
                holder.ptpDateTV1 = (TextView) convertView.findViewById(R.id.ptpdatetextview1);
                holder.contactNumberTV1 = (TextView) convertView
                        .findViewById(R.id.contactnumbertextview1);
                holder.remarksTV1= (TextView) convertView
                        .findViewById(R.id.remarkstextview1);
                holder.ptpAmount = (TextView) convertView.findViewById(R.id.ptpAmttextview1);


                convertView.setTag(holder);

            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            holder.dispositionCodeTV1.setText(getItem(position).getDispositionCode());
            // Collector name is first name, a space, then last name; a null part prints as "null"
            // through string concatenation.
            holder.collectorNameTV1.setText(getItem(position).getCollectorFirstName() + " " + getItem(position).getCollectorLastName());
            // The contact number is shown only when it is non-null, not the text "null" in any
            // letter case, and not empty; otherwise the field is blanked.
            if (getItem(position).getContactNumber() != null && !getItem(position).getContactNumber().equalsIgnoreCase("null") && !getItem(position).getContactNumber().equalsIgnoreCase("")) {
                holder.contactNumberTV1.setText(getItem(position).getContactNumber());
            } else {
                holder.contactNumberTV1.setText("");
            }
            // Concatenating with an empty string passes setText the String form of the remarks.
            holder.remarksTV1.setText(feedback.getRemarks() + "");

            try {

                // Only a real null or the exact text "null" blanks the amount; any other value is
                // shown through String.valueOf, and any exception also blanks it.
                if (feedback.getPtpAmount() != null && !getItem(position).getPtpAmount().equals("null")) {
                    holder.ptpAmount.setText(String.valueOf(getItem(position).getPtpAmount()));
                } else {
                    holder.ptpAmount.setText("");
                }
            } catch (Exception e) {
                holder.ptpAmount.setText("");
            }

            try {

                // A feedback date that is null, "null" or empty is blanked; any other value goes
                // through converDateFormat.
                if (getItem(position).getFeedbackDate() != null && !getItem(position).getFeedbackDate().equals("null") && !getItem(position).getFeedbackDate().equals("")) {

                    String dateString = IssueReceiptHelper.converDateFormat(getItem(position).getFeedbackDate());
                    holder.feedBackDateTV1.setText(dateString);
                } else {
                    holder.feedBackDateTV1.setText("");
                }
            } catch (Exception e) {
                holder.feedBackDateTV1.setText("");
            }


            try {

                // The PTP date uses a different converter, converDate_Instrumentdate, and the same
                // three absent-value checks.
                if (getItem(position).getPtpDate() != null && !getItem(position).getPtpDate().equals("null") && !getItem(position).getPtpDate().equals("")) {

                    try {
                        // That exact timestamp, matched ignoring case, is displayed as a single
                        // space instead of being converted.
                        if (getItem(position).getPtpDate().equalsIgnoreCase("0001-01-01T00:00:00")) {
                            holder.ptpDateTV1.setText(" ");
                        } else {
                            String dateTime = getItem(position).getPtpDate();

                            String dateString = IssueReceiptHelper.converDate_Instrumentdate(dateTime);

                            holder.ptpDateTV1.setText(dateString);
                        }
                    } catch (Exception e) {
                        // A conversion failure is logged to the stack trace and the field is
                        // blanked, leaving the rest of the row bound.
                        e.printStackTrace();
                        holder.ptpDateTV1.setText("");
                    }

                } else {
                    holder.ptpDateTV1.setText("");
                }
            } catch (Exception e) {
                holder.ptpDateTV1.setText("");
            }


            return convertView;
        } catch (Exception e) {
            // Any remaining failure, such as a missing view or an out-of-range position, is
            // rethrown with the position attached.
            throw new RuntimeException("Failed to bind feedback row at position " + position, e);
        }
    }

    @Override
    public Feedback getItem(int position) {

        // An out-of-range position or a null list is swallowed here and null is returned instead
        // of an exception.
        Feedback feedback = null;
        try {

            feedback = feedBackList.get(position);
        } catch (Exception e) {

        }
        return feedback;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
