/*
 * Backs a spinner or list with GenericSpinnerData items, showing each item's name in a single
 * TextView row. The list is used by reference, and remove deletes an item from it under a private
 * lock and then refreshes the view.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class GenericAdapter extends BaseAdapter {

    private Context context;
    private List<GenericSpinnerData> data;
    private ViewHolder holder;
    /**
     * Lock object that guards list changes made through remove.
     */
    private final Object mLock = new Object();
    /**
     * Starts true and nothing here changes it, so every remove triggers a refresh.
     */
    private boolean mNotifyOnChange = true;

    /// inflater for spinner value rows
    private LayoutInflater inflater;

    /**
     * Adapter for generic spinner items
     * @param context
     * @param data
     */
    public GenericAdapter(Context context, List<GenericSpinnerData> data) {
        this.context = context;
        this.data = data;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public GenericSpinnerData getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        GenericSpinnerData spinner= data.get(position);
        holder = new  ViewHolder();

        // Only new rows inflate the layout and look up the TextView; recycled rows reuse the
        // holder in their tag.
        if(view==null){
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = (TextView) view.findViewById(R.id.spinnerValue);
            view.setTag(holder);

        }else{
            holder = (GenericAdapter.ViewHolder) view.getTag();

        }
        // A null entry leaves the recycled row's previous text in place.
        if(spinner!=null) {
            holder.value.setText(spinner.getName());

        }


        return view;
    }

    /**
     * Removes the first element equal to the argument; if the item is not present, the list stays
     * unchanged but a refresh is still sent.
     */
    public void remove(GenericSpinnerData object) {
        synchronized (mLock) {
            if (data != null) {
                data.remove(object);
            } else {
                data.remove(object);
            }
        }
        // The refresh runs outside the lock, after the list change is complete.
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    public class ViewHolder {
        public TextView value;
    }
}
