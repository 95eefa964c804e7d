/*
 * Feeds branch names from BranchList entries into spinnervalue rows through a plain BaseAdapter.
 * Rows are recycled through a ViewHolder kept in the view's tag. The backing list can be read with
 * getData and replaced with setData, and getCount treats a null list as empty.
 */
package com.solvavel.ecollectCF.adapter.supervisor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.solvavel.ecollectCF.pojo.supervisor.BranchList;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

public class BranchListSupervisorAdapter extends BaseAdapter {
    private List<BranchList> data = new ArrayList<>();
    private Context context;
    private ViewHolder holder;
    private LayoutInflater inflater;

    public BranchListSupervisorAdapter(@NonNull Context context, @LayoutRes int resource, List<BranchList> branchList) {
        super();
        this.context = context;
        data = branchList;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the view never asks getView for a position.
        if (data != null)
            return data.size();
        else
            return 0;
    }

    public List<BranchList> getData() {
        return data;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        final BranchList branch = data.get(position);
        holder = new ViewHolder();
        // A fresh row is inflated with its holder stored in the tag. A recycled row gets its
        // holder back from that tag.
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = (TextView) v.findViewById(R.id.spinnerValue);
            v.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) v.getTag();
        }
        // A null entry leaves whatever text the row already had, which on a recycled row is an
        // earlier branch name.
        if (branch != null) {
            holder.value.setText(branch.getBranchName());
        }

        return v;
    }

    /**
     * Only the reference is replaced. The adapter itself does not notify the view that the data
     * changed.
     */
    public void setData(List<BranchList> data) {
        this.data = data;
    }

    public class ViewHolder {
        public TextView value;

        private ViewHolder() {}
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
