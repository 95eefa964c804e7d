/*
 * Binds a list of TrialHistory records to list rows that show disposition code, disposition group,
 * next action date and remarks. getCount and getItem read the shared list and turn a failing
 * lookup into 0 or null. getView inflates a row only when no recycled view is passed in, keeps the
 * row's TextViews in a ViewHolder stored as the view's tag, and formats the PTP date before
 * returning the row. The holder field is overwritten on every getView call, so it only refers to
 * the row currently being bound.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.activity.IssueReceiptHelper;
import com.solvavel.e2e.pojo.request.TrialHistory;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class TrailHistoryAdapter extends BaseAdapter {
    private List<TrialHistory> trailHistroyList;
    private ViewHolder holder;
    private LayoutInflater inflater;
    private Context context;
    private final String TAG = "LastThreeFeedBackAdapter";


    public TrailHistoryAdapter(Context cts, List<TrialHistory> trailList) {
        this.context = cts;
        this.trailHistroyList = trailList;

    }

    @Override
    public int getCount() {
        // A null list makes size() throw, and the catch reports 0 rows so the list shows nothing
        // instead of failing.
        try {
            return trailHistroyList.size();
        } catch (Exception e) {
            return 0;
        }
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        try {
            // This local shadows the field of the same name, so from here on trailHistroyList is
            // the single row item, not the list.
            TrialHistory trailHistroyList = this.trailHistroyList.get(position);
            if (convertView == null) {
                holder = new ViewHolder();

                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The row is inflated without a parent, so the root view's layout parameters from
                // XML are not applied and the list gives the row default ones.
                convertView = inflater.inflate(R.layout.trail_history_list, null);
                holder.assignRoleTV = (TextView) convertView.findViewById(R.id.assignRoleTv);
                holder.dispositionGroupCodeTV = (TextView) convertView.findViewById(R.id.dispositionCodeGroupTV);
                holder.dispositionCodeTV = (TextView) convertView.findViewById(R.id.dispositionCodeTV);
                holder.nextActionDateTV = (TextView) convertView.findViewById(R.id.ptpdatetextview1);
                holder.remarksTV1 = (TextView) convertView.findViewById(R.id.remarkstextview1);
                holder.location = (TextView) convertView.findViewById(R.id.remarkstextview1);
                convertView.setTag(holder);
            } else {
                // A recycled row already carries its holder from its first inflation, so the
                // findViewById lookups are skipped.
                holder = (ViewHolder) convertView.getTag();
            }
            holder.dispositionCodeTV.setText(getItem(position).getDispositionCode());
            holder.dispositionGroupCodeTV.setText(getItem(position).getDispositionGroup());
            // The raw date is set first and the block below overwrites it, except when the
            // conversion throws, in which case this raw text stays on screen.
            holder.nextActionDateTV.setText(getItem(position).getPtpDate());
            // Concatenating with an empty string makes a null remark show as the text null instead
            // of passing null to setText.
            holder.remarksTV1.setText("" + trailHistroyList.getRemarks());
            try {
                // Null, the literal text "null" and the empty string all clear the date; for
                // example, a value of "null" from the server shows an empty field, while any other
                // value goes on to the minimum-date check and the conversion.
                if (getItem(position).getPtpDate() != null && !getItem(position).getPtpDate().equals("null") && !getItem(position).getPtpDate().equals("")) {
                    try {
                        // the minimum date value stands for "no date"
                        if (getItem(position).getPtpDate().equalsIgnoreCase("0001-01-01T00:00:00")) {
                            holder.nextActionDateTV.setText(" ");
                        } else {
                            // Any other date is formatted for display by IssueReceiptHelper; if
                            // that throws, the inner catch only logs the trace.
                            holder.nextActionDateTV.setText(IssueReceiptHelper.converDate_Instrumentdate_time(getItem(position).getPtpDate()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.nextActionDateTV.setText("");
                }
            } catch (Exception e) {
                holder.nextActionDateTV.setText("");
            }
            return convertView;
        } catch (Exception e) {

            // Any failure while building the row is rethrown with its position, so the crash
            // report names the row.
            throw new RuntimeException("Failed to build trail history row at position " + position, e);
        }

    }

    public class ViewHolder {
        private TextView assignRoleTV;
        private TextView dispositionGroupCodeTV;
        private TextView dispositionCodeTV;
        private TextView remarksTV1;
        private TextView nextActionDateTV;
        private TextView location;

    }

    @Override
    public TrialHistory getItem(int position) {
        try {
            // An index out of range or a null list returns null instead of throwing.
            return trailHistroyList.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

}
