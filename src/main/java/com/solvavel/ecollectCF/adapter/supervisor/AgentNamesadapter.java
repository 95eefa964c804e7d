/*
 * Supplies the first names of AgentListname entries to a spinner. Both the selected view and the
 * drop-down rows are produced by getViewFull. getViewFull recycles rows through a ViewHolder kept
 * in each view's tag and inflates spinnervalue only when no view is offered. getCount and getItem
 * index into the list passed to the ArrayAdapter constructor, so positions line up with that list.
 */
package com.solvavel.ecollectCF.adapter.supervisor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvavel.ecollectCF.pojo.supervisor.AgentListname;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

public class AgentNamesadapter extends ArrayAdapter<AgentListname> {
    private List<AgentListname> data = new ArrayList<>();
    private Context context;
    private ViewHolder holder;
    private LayoutInflater inflater;

    public AgentNamesadapter(@NonNull Context context, @LayoutRes int resource, List<AgentListname> agents) {
        super(context, resource, agents);
        this.context = context;
        data = agents;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getViewFull(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getViewFull(position, convertView, parent);
    }

    /**
     * Each call looks up the name for the position first, so an out-of-range position throws
     * before any view work happens.
     */
    public View getViewFull(int position, View view, ViewGroup parent) {

        String values = data.get(position).getFirstName();
        holder = new ViewHolder();
        // Inflating happens only for a fresh row. A reused row keeps its TextView reference in the
        // tag.
        if (view == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the spinner adds the row itself. The parent only
            // supplies layout params.
            view = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = (TextView) view.findViewById(R.id.spinnerValue);
            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) view.getTag();
        }
        // A null first name shows a blank row.
        if (values != null) {

            holder.value.setText(values);
        } else {
            holder.value.setText("");
        }

        return view;
    }

    /**
     * The item ID is simply the position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public AgentListname getItem(int position) {
        return data.get(position);
    }

    public class ViewHolder {
        public TextView value;
    }
}
