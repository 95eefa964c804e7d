/*
 * Fills a spinner with products, showing each ProductPojo's name in a single text view. Count and
 * items are read from the data list it stores, which is the same list handed to ArrayAdapter.
 * getView reuses recycled rows through a ViewHolder kept in the view's tag and inflates only when
 * no view is given. The drop-down rows are not overridden here, so ArrayAdapter builds them from
 * the constructor's resource and each item's toString().
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.solvavel.e2e.pojo.ProductPojo;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class PojoProductSpinnerAdapter extends ArrayAdapter<ProductPojo> {
    private ViewHolder holder;
    private Context context;
    private LayoutInflater inflater;
    private List<ProductPojo> data;

    /**
     * The same list is stored here and in the superclass, so additions through ArrayAdapter
     * methods also change what getCount returns.
     */
    public PojoProductSpinnerAdapter(@NonNull Context context, @LayoutRes int resource, List<ProductPojo> data) {
        super(context, resource, data);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ProductPojo getItem(final int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductPojo product = data.get(position);
        // Replaced by the tagged holder whenever a recycled view is passed in.
        holder = new ViewHolder();

        View vi;
        if (convertView == null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Attached to no parent yet, but sized using the parent's layout parameters.
            vi = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = (TextView) vi.findViewById(R.id.spinnerValue);
            vi.setTag(holder);
        } else {
            vi = convertView;
            holder = (ViewHolder) vi.getTag();
        }

        if (product != null) {
            // A null product leaves a recycled row showing its previous name.
            holder.value.setText(product.getName());
        }
        return vi;
    }

    public class ViewHolder {

        public TextView value;

    }
}
