/*
 * Shows each AssigneePojo's assignee name as one row of the spinnervalue layout, reusing recycled
 * rows through a ViewHolder kept in the view's tag.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.AssigneePojo;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class UserAssigneeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<AssigneePojo> data;
    private ViewHolder holder;

    public UserAssigneeAdapter(Context cts, List<AssigneePojo> list) {
        this.context = cts;
        this.data = list;
    }

    @Override
    public int getCount() {
        // There is no null check here, so the list passed to the constructor must be non-null or
        // the adapter throws as soon as it is asked for its size.
        return data.size();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AssigneePojo value =(AssigneePojo ) getItem(position);
        holder = new ViewHolder();
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
            if(value!=null){
                // A null item is skipped, leaving whatever name a recycled row showed last.
                holder.value.setText(value.getAssigneeName());
            }

        return convertView;
    }
    @Override
    public AssigneePojo getItem(int position) {
        return data.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Ids are positions, so they stay stable only while the list is not reordered.
        return position;
    }


    public class ViewHolder {
        public TextView  value;
    }
}
