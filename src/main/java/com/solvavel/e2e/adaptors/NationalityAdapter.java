/*
 * Supplies nationality names to a spinner-style list, one GetNationalityResponse per row. getView
 * reuses recycled rows through a ViewHolder stored in each view's tag and writes the item's name
 * into the single text view. remove deletes an entry while holding mLock and then refreshes the
 * list while mNotifyOnChange is true, which is its starting value.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.response.GetNationalityResponse;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class NationalityAdapter extends BaseAdapter {

    private final Object mLock = new Object();
    private Context context;
    private LayoutInflater inflater;
    private ViewHolder holder;
    private boolean mNotifyOnChange = true;

    private List<GetNationalityResponse> data;

    public NationalityAdapter(Context context, List<GetNationalityResponse> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public GetNationalityResponse getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetNationalityResponse item = data.get(position);
        // A new holder is built on every call, but on a recycled view it is replaced at once by
        // the holder stored in the tag.
        holder = new ViewHolder();

        View vi;
        if (convertView == null) {
            // The inflater is fetched only when a row must be inflated, and it is then kept in the
            // field.
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing the parent with false gives the row the parent's layout parameters without
            // attaching it; the spinner attaches it.
            vi = inflater.inflate(R.layout.spinnervalue, parent, false);
            holder.value = (TextView) vi.findViewById(R.id.spinnerValue);
            // Storing the holder in the tag lets recycled rows skip findViewById.
            vi.setTag(holder);
        } else {
            vi = convertView;
            holder = (ViewHolder) vi.getTag();
        }

        if (item != null) {
            // For a null item a recycled row keeps its previous name.
            holder.value.setText(item.getName());
        }
        return vi;
    }

    public class ViewHolder {

        public TextView value;

        /**
         * Although private, the constructor is still callable from the enclosing adapter.
         */
        private ViewHolder() {}

    }

    public void remove(GenericSpinnerData object) {
        synchronized (mLock) {
            if (data != null) {
                data.remove(object);
            } else {
                data.remove(object);
            }
        }
        // Runs outside the lock so that observers are notified after the removal is complete.
        if (mNotifyOnChange) notifyDataSetChanged();
    }

}
