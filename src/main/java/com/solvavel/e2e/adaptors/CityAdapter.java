/*
 * Shows City entries as spinner rows labelled with each city's description. Each row's text view
 * is cached in a tagged ViewHolder so recycled rows skip the lookup. A remove method drops an
 * entry under a private lock and then tells the attached views to refresh.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class CityAdapter extends BaseAdapter {

    private final Object mLock = new Object();
    private ViewHolder holder;

    private List<City> data;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Nothing in this class sets it false, so each removal is followed by notifyDataSetChanged.
     */
    private boolean mNotifyOnChange = true;

    public CityAdapter(Context context, List<City> data) {
        this.context = context;
        this.data = data;

    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public City getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        City genericSpinnerData = this.data.get(position);
        holder = new ViewHolder();
        if (view == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = view.findViewById(R.id.spinnerValue);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A null entry leaves the text the recycled row already had.
        if (genericSpinnerData != null) {
            holder.value.setText(genericSpinnerData.getDescription());
        }
        return view;
    }

    public void remove(GenericSpinnerData object) {
        // The lock only orders calls to remove against each other; getView and getCount read the
        // list without it.
        synchronized (mLock) {
            if (this.data != null) {
                // List.remove(Object) compares with equals and drops only the first match, and it
                // returns quietly when nothing matches.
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
