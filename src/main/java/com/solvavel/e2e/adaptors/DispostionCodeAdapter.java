/*
 * Shows disposition codes as spinner rows labelled with each code's short description. The row's
 * text view is stored in a ViewHolder kept as the view's tag, so recycled rows reuse it.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.DispositionCodePojo;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class DispostionCodeAdapter extends BaseAdapter {


    private List<DispositionCodePojo> data;
    private Context context;
    private LayoutInflater inflater;
    /**
     * This is overwritten on every getView call, so it holds only the holder of the last row
     * bound.
     */
    private DispostionCodeAdapter.ViewHolder holder;

    public DispostionCodeAdapter(Context context, List<DispositionCodePojo> data) {
        this.context = context;
        this.data = data;

    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public DispositionCodePojo getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when entries are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        DispositionCodePojo genericSpinnerData = this.data.get(position);
        // A new holder is built on each call but is discarded for recycled rows, whose tagged
        // holder replaces it.
        holder = new ViewHolder();
        if (view == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = view.findViewById(R.id.spinnerValue);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A null entry leaves the recycled row's previous text.
        if (genericSpinnerData != null) {
            holder.value.setText(genericSpinnerData.getShortDescription());
        }
        return view;
    }


    public class ViewHolder {
        public TextView value;

    }
}
