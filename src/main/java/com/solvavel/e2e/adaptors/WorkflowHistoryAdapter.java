/*
 * Binds TrialHistory records as workflow history rows using the workflow_listview layout. getCount
 * and getItem read the shared list and turn a failing lookup into 0 or null. getView inflates a
 * row only when no recycled view is passed in and keeps seven TextView lookups in a ViewHolder
 * stored as the tag. It then writes only the remarks text of the item at that position. The holder
 * field is reassigned on every call, so it refers only to the row being bound.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.request.TrialHistory;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class WorkflowHistoryAdapter extends BaseAdapter {
    private List<TrialHistory> workFlowHistroy;
    private ViewHolder holder;
    private LayoutInflater inflater;
    private Context context;
    private final String TAG = "WorkFlowHistroyAdapter";


    public WorkflowHistoryAdapter(Context cts, List<TrialHistory> workFlowHistroy) {
        this.context = cts;
        this.workFlowHistroy = workFlowHistroy;

    }

    @Override
    public int getCount() {
        try {
            // A null list throws here, and the catch reports it as an empty list.
            return workFlowHistroy.size();
        } catch (Exception e) {
            return 0;
        }
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        try {
            // This local shadows the list field, so workFlowHistroy below is the row item, not the
            // list.
            TrialHistory workFlowHistroy = this.workFlowHistroy.get(position);
            if (convertView == null) {
                holder = new ViewHolder();

                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // With a null parent, the row root's XML layout parameters are not applied and the
                // list supplies default ones.
                convertView = inflater.inflate(R.layout.workflow_listview, null);
                holder.assignRoleTV = (TextView) convertView.findViewById(R.id.assignRoleTv);
                holder.workflowNameTV = (TextView) convertView.findViewById(R.id.workflownameTV);
                holder.applicationStatusTV = (TextView) convertView.findViewById(R.id.applicationstatusTV);
                holder.documentStatusTV = (TextView) convertView.findViewById(R.id.documentStatusTV);
                holder.remarksTV1 = (TextView) convertView.findViewById(R.id.remarksTV);
                holder.location = (TextView) convertView.findViewById(R.id.locationIconTV);
                holder.docsTv = (TextView) convertView.findViewById(R.id.docs);
                convertView.setTag(holder);
            } else {
                // A recycled row reuses the holder saved in its tag, so the seven lookups run only
                // once per inflated view.
                holder = (ViewHolder) convertView.getTag();
            }
            // Only the remarks are written for each row, and concatenation makes a null remark
            // show as the text null.
            holder.remarksTV1.setText(workFlowHistroy.getRemarks() + "");
            return convertView;
        } catch (Exception e) {

            // Any failure while building the row is rethrown with the row position attached.
            throw new RuntimeException("Failed to build workflow history row at position " + position, e);
        }

    }

    public class ViewHolder {
        private TextView assignRoleTV;
        private TextView workflowNameTV;
        private TextView applicationStatusTV;
        private TextView documentStatusTV;
        private TextView remarksTV1;
        private TextView location;
        private TextView docsTv;
    }

    @Override
    public TrialHistory getItem(int position) {
        try {
            // An out-of-range position or a null list returns null instead of throwing.
            return workFlowHistroy.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

}
