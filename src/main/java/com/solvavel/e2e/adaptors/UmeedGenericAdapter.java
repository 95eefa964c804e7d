/*
 * Feeds Options values to a spinner-style list, showing each option's value text in a single
 * TextView row. The adapter keeps its own data reference and overrides getCount and getItem to
 * read it. Because of this, updateList changes what the rows show without touching the list the
 * ArrayAdapter superclass was built with.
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

import com.solvavel.e2e.pojo.Options;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;

public class UmeedGenericAdapter extends ArrayAdapter<Options> {
    private LayoutInflater inflater;
    private Context context;
    private ArrayList<Options> data;
    private final Object mLock = new Object();
    private boolean mNotifyOnChange = true;
    private ViewHolder holder;

    public UmeedGenericAdapter(@NonNull Context cts, @LayoutRes int resource, ArrayList<Options> list) {
        super(cts, resource, list);
        this.context = cts;
        this.data = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView and getItem are never asked for a position.
        if (data != null)
            return data.size();
        else
            return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Options value =(Options ) getItem(position);
        // This fresh holder is used only when a new row is inflated; a recycled row replaces it
        // with the holder stored in its tag.
        holder = new ViewHolder();
        if (convertView == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
            // A null option leaves the text unchanged, so a recycled row keeps the value it showed
            // before.
            if(value!=null){
                holder.value.setText(value.getValue());
            }

        return convertView;
    }


    public void updateList(ArrayList<Options> list) {
        // Callers need notifyDataSetChanged afterwards for the list view to re-read the count and
        // rows from the new list.
        this.data = list;
    }

    @Override
    public Options getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public class ViewHolder {
        public TextView  value;

        private ViewHolder() {}
    }

}
