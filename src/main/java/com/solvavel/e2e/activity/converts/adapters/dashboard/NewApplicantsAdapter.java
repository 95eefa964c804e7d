/*
 * Lists AssignedApplicationResponse records in a ListView, one checkbox row per record, and allows
 * at most one row to be checked. The checked row index is kept in selected_position. A checkbox
 * tap updates that index, reports the position and new state to the CallBackListner, and calls
 * notifyDataSetChanged. getView then redraws every checkbox from the stored index. Row backgrounds
 * alternate between two rounded drawables by even or odd position.
 */
package com.solvavel.e2e.activity.converts.adapters.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvavel.e2e.interfaces.CallBackListner;
import com.solvavel.e2e.pojo.response.AssignedApplicationResponse;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class NewApplicantsAdapter extends BaseAdapter {

    private Context mContext;
    public ViewHolder holder;
    private List<AssignedApplicationResponse> mListOfAssignLead;
    private LayoutInflater layoutInflater;
    /**
     * -1 means no row is checked, and any other value is the index of the checked row.
     */
    private int selected_position = -1;
    private CallBackListner mListner;

    public NewApplicantsAdapter(Context mContext, List<AssignedApplicationResponse> mListOfAssignLead,
                                CallBackListner callBackListner) {

        this.mContext = mContext;
        this.mListOfAssignLead = mListOfAssignLead;
        this.mListner = callBackListner;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mListOfAssignLead == null ? 0 : mListOfAssignLead.size();
    }

    @Override
    public Object getItem(int position) {
        return mListOfAssignLead.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row and a new holder are inflated on every call, and the incoming convertView is
        // discarded.
        holder = new ViewHolder();
        convertView = layoutInflater.inflate(R.layout.adapter_fragment_assigned_application,
                null);
        holder.layout = (LinearLayout) convertView.findViewById(R.id.assignAdapterParentView);
        holder.mCheckbox = (CheckBox) convertView.findViewById(R.id.select_checkbox);
        holder.mAppNumber = (TextView) convertView.findViewById(R.id.appNumber);
        holder.appName = (TextView) convertView.findViewById(R.id.appName);
        holder.appStatus = (TextView) convertView.findViewById(R.id.appStatus);

        // The checkbox state is derived only from selected_position, so a redraw after another row
        // is checked clears this one.
        if (selected_position == position) {
            holder.mCheckbox.setChecked(true);
        } else {
            holder.mCheckbox.setChecked(false);
        }
        holder.mCheckbox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // isChecked already reflects this tap. Checking row 3 sets selected_position to 3,
                // and the redraw unchecks the row checked before it. Unchecking row 3 resets the
                // index to -1.
                if (((CheckBox) view).isChecked()) {

                    selected_position = position;
                    // mListner is called without a null check, so the adapter must be built with a
                    // non-null CallBackListner.
                    mListner.onViewClick(view, position, true);
                } else {

                    selected_position = -1;
                    mListner.onViewClick(view, position, false);
                }
                // The refresh redraws the previously checked row as unchecked. Without it, two
                // rows could appear checked at once.
                notifyDataSetChanged();
            }
        });

        final AssignedApplicationResponse response = (AssignedApplicationResponse) getItem(position);
        if (response != null) {
            if (response.getApplicationName() != null && !response.getApplicationName().equals("")
                    && !response.getApplicationName().equals("null")) {
                // Names of up to 24 characters show in full. Longer names show their first 22
                // characters plus "...", so a 40-character name appears as 25 characters.
                if (response.getApplicationName().length() <= 24) {
                    holder.appName.setText
                            (response.getApplicationName());
                } else {
                    holder.appName.setText
                            (response.getApplicationName().substring(0, 22) + "...");
                }
            }
            // Number and status are filled only when not null, empty or the text "null". Otherwise
            // the view keeps whatever the layout sets.
            if (response.getApplicationNumber() != null && !response
                    .getApplicationNumber()
                    .equals("") && !response.getApplicationNumber().equals("null")) {
                holder.mAppNumber.setText(response.getApplicationNumber());
            }
            if (response.getApplicationStatus() != null && !response
                    .getApplicationStatus()
                    .equals("") && !response.getApplicationStatus().equals("null")) {
                holder.appStatus.setText(response.getApplicationStatus());
            }
        }
        // Even positions 0, 2, 4 get rounded_corner and odd positions get rounded_corner_odd,
        // which gives striped rows.
        if (position % 2 == 0) {
            holder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_corner));
        } else {
            holder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_corner_odd));
        }
        return convertView;
    }


    public class ViewHolder {
        private LinearLayout layout;
        private TextView mAppNumber;
        private TextView appName;
        private TextView appStatus;
        private CheckBox mCheckbox;

    }
}
