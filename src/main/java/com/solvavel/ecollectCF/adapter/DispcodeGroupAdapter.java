/*
 * Supplies a spinner or list with one text row per SubProduct, showing its name. The list given to
 * the constructor is held by reference and also passed to the ArrayAdapter superclass. getView
 * inflates spinnervalue for new rows and stores a ViewHolder as the row's tag. Recycled rows reuse
 * that holder.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

public class DispcodeGroupAdapter extends ArrayAdapter<SubProduct> {

    private List<SubProduct> data = new ArrayList<>();
    private Context context;
    private ViewHolder holder;
    private LayoutInflater inflater ;
    public DispcodeGroupAdapter(@NonNull Context context, @LayoutRes int resource, List<SubProduct> data) {
        super(context, resource, data);
        this.context = context ;
        this.data =  data;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so an adapter built without data shows nothing instead of
        // throwing here.
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder {
        public TextView value;
    }




    public View getView(final int position, View convertView, ViewGroup parent) {
        SubProduct subProduct = data.get(position);

        // A fresh holder is made on every call, but it is replaced by the tagged one whenever the
        // row is recycled.
        holder = new ViewHolder();
        if (convertView == null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent ,false);
            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);

            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Null entries are skipped, leaving the TextView's current text in place.
        if (subProduct != null ) {
            holder.value.setText(subProduct.getName());
        }
        return convertView;
    }

    @Override
    public SubProduct getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply positions.
        return position;
    }

}
