package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.solvavel.e2e.pojo.Product;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter showing each Product's name. The layout id given to the constructor goes to
 * ArrayAdapter, but getView always inflates spinnervalue.
 */
public class ProductSpinnerAdapter extends ArrayAdapter<Product> {

    private Context context;
    private List<Product> data = new ArrayList<>();

    private LayoutInflater inflater;
    private ViewHolder holder;

    /**
     * Instantiates a new product spinner adapter.
     *
     * @param context the context
     * @param textViewResourceId the text view resource id
     * @param data the data
     */
    public ProductSpinnerAdapter(@NonNull Context context,
            @LayoutRes int textViewResourceId, List<Product> data) {
        super(context, textViewResourceId, data);
        this.context = context;
        // The constructor argument replaces the empty initial list, so data is null when the
        // caller passes null.
        this.data = data;

    }

    /* (non-Javadoc)
     * @see android.widget.ArrayAdapter#getCount()
     */
    @Override
    public int getCount() {
    	// A null list reports zero rows, so the spinner never asks getItem or getView for a
    	// position.
    	return data != null ? data.size() : 0;
    }

    /* (non-Javadoc)
     * @see android.widget.ArrayAdapter#getItem(int)
     */
    @Override
    public Product getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /* (non-Javadoc)
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only reached for positions below getCount, so data is non-null here.
        Product sp = data.get(position);
        holder = new ViewHolder();

        if (convertView == null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent,
                    false);
            holder.value = (TextView) convertView
                    .findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry leaves the TextView unchanged, so a recycled row keeps its earlier name.
        if (sp != null) {
            holder.value.setText(sp.getName());
        }

        return convertView;
    }

    /**
     * The Class ViewHolder.
     */
    public class ViewHolder {

        /** The value. */
        public TextView value;

        private ViewHolder() {}

    }

}
