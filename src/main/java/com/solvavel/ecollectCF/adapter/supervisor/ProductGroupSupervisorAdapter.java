/*
 * Supplies product group names from ProductGroupData entries to a spinner. The closed view and the
 * drop-down rows share getViewFull, which builds a fresh spinnervalue row for each call. getCount,
 * getItem and getViewFull read this class's own data field, and setData can replace that field
 * after construction.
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

import com.solvavel.ecollectCF.pojo.supervisor.ProductGroupData;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

public class ProductGroupSupervisorAdapter extends ArrayAdapter<ProductGroupData> {
    private List<ProductGroupData> data = new ArrayList<>();
    private Context context;
    private ViewHolder holder;
    private LayoutInflater inflater;

    public ProductGroupSupervisorAdapter(@NonNull Context context, @LayoutRes int resource, List<ProductGroupData> data) {
        super(context, resource, data);
        this.context = context;
        this.data = data;
    }


    /**
     * A null list gives an empty spinner rather than an exception.
     */
    @Override
    public int getCount() {
        if (data != null)
            return data.size();
        else
            return 0;
    }

    public List<ProductGroupData> getData() {
        return data;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getViewFull(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getViewFull(position, convertView, parent);
    }

    public View getViewFull(int position, View view, ViewGroup parent) {
        // The lookup uses the current data field, so a list swapped in through setData shows up on
        // the next redraw.
        final ProductGroupData productGroup = data.get(position);
        holder = new ViewHolder();
        // a fresh row is inflated on every call; recycled views are not reused
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.spinnervalue, parent, false);
        holder.value = (TextView) view.findViewById(R.id.spinnerValue);
        view.setTag(holder);
        // A null entry leaves the freshly inflated row with the layout's default text.
        if (productGroup != null) {

            holder.value.setText(productGroup.getName());
        }

        return view;
    }

    /**
     * Only this class's field changes. ArrayAdapter keeps the list it was built with, and no
     * change notification is sent here.
     */
    public void setData(List<ProductGroupData> data) {
        this.data = data;
    }

    public class ViewHolder {
        public TextView value;

        private ViewHolder() {}
    }
    /**
     * Item IDs are positions, so they are stable only while the list order is unchanged.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ProductGroupData getItem(int position) {
        return data.get(position);
    }

}
