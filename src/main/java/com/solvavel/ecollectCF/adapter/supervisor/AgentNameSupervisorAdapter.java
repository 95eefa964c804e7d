/*
 * Supplies agent names from AgentNameBasedOnAgency entries to a spinner. The closed spinner view
 * and each drop-down row both go through getViewFull. getViewFull inflates the spinnervalue layout
 * only when no recycled view is offered, and otherwise reuses the ViewHolder stored in that view's
 * tag. getCount and getItem read the same list that was passed to the ArrayAdapter constructor.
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

import com.solvavel.ecollectCF.pojo.supervisor.AgentNameBasedOnAgency;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

public class AgentNameSupervisorAdapter extends ArrayAdapter<AgentNameBasedOnAgency> {
    private List<AgentNameBasedOnAgency> data = new ArrayList<>();
    private Context context;
    private ViewHolder holder;
    private LayoutInflater inflater;

    /**
     * The resource ID is passed on to ArrayAdapter, but rows here are always built from
     * spinnervalue.
     */
    public AgentNameSupervisorAdapter(@NonNull Context context, @LayoutRes int resource, List<AgentNameBasedOnAgency> agents) {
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
     * Recycled views must have been created by this method, because the tag is cast straight to
     * ViewHolder.
     */
    public View getViewFull(int position, View view, ViewGroup parent) {

        final AgentNameBasedOnAgency agent = data.get(position);
        String values = agent.getName();
        // This holder is kept only when a new row is inflated; for a recycled view it is swapped
        // for the one in the tag.
        holder = new ViewHolder();
        if (view == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing the parent with attachToRoot false lets the row take layout params from the
            // spinner without being added to it.
            view = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = (TextView) view.findViewById(R.id.spinnerValue);
            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) view.getTag();
        }
        // A null name clears whatever text a recycled row last showed.
        if (values != null) {

            holder.value.setText(values);
        } else {
            holder.value.setText("");
        }

        return view;
    }
    /**
     * The position is used as the ID, so IDs shift if the list order changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public AgentNameBasedOnAgency getItem(int position) {
        return data.get(position);
    }

    public class ViewHolder {
        public TextView value;
    }
}
