/*
 * Shows GenericSpinnerData entries as spinner rows labelled with each entry's name, keeping the
 * row's text view in a tagged ViewHolder for reuse. A remove method deletes an entry under a
 * private lock and then refreshes any attached views.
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

public class DocStatusAdapter extends BaseAdapter {

    private final Object mLock = new Object();
    private ViewHolder holder;

    private List<GenericSpinnerData> data;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Nothing in this class sets it false, so every call to remove ends with notifyDataSetChanged.
     */
    private boolean mNotifyOnChange = true;

    public DocStatusAdapter(Context context, List<GenericSpinnerData> data) {
        this.context = context;
        this.data = data;

    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public GenericSpinnerData getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // An out-of-range position throws IndexOutOfBoundsException from List.get.
        GenericSpinnerData genericSpinnerData = this.data.get(position);
        holder = new ViewHolder();
        if (view == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = view.findViewById(R.id.spinnerValue);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (genericSpinnerData != null) {
            holder.value.setText(genericSpinnerData.getName());
        }
        return view;
    }

    /**
     * List.remove(Object) uses equals and removes only the first match. An absent object changes
     * nothing, but the refresh below still runs.
     */
    public void remove(GenericSpinnerData object) {
        // This lock only serialises concurrent calls to remove; the reads in getView and getCount
        // do not take it.
        synchronized (mLock) {
            if (this.data != null) {
                this.data.remove(object);
            } else {
                this.data.remove(object);
            }
        }
        if (mNotifyOnChange) notifyDataSetChanged();
    }


    public class ViewHolder {
        public TextView value;

        private ViewHolder() {}
    }
}
