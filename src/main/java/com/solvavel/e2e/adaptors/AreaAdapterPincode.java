/*
 * Supplies AreaPojo objects to a spinner-style view, each row showing the item's value text.
 * getView reuses recycled rows through a ViewHolder tag, getItem returns the item at a position,
 * and remove deletes from the constructor's list under a lock, then calls notifyDataSetChanged.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class AreaAdapterPincode extends BaseAdapter {

	private ViewHolder holder;
	private Context context;
	private LayoutInflater inflater;
	private List<AreaPojo> data;

	private final Object mLock = new Object();
	private boolean mNotifyOnChange = true;

	public AreaAdapterPincode(Context context, List<AreaPojo> documentList) {
		this.context = context;
		this.data = documentList;
	}

	public int getCount() {
		// The list must not be null, since size is called on it without a check.
		return data.size();
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final AreaPojo state = data.get(position);
		holder = new ViewHolder();
		// A row is inflated only without a recycled view; the holder kept as its tag saves later
		// lookups.
		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
			holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (state != null) {
			// Shows getValue, the item's display text.
			holder.value.setText(state.getValue());
		}
		return convertView;
	}

	public void remove(GenericSpinnerData genericSpinnerData){
		synchronized (mLock) {
			if (data != null) {
				data.remove(genericSpinnerData);
			} else {
				data.remove(genericSpinnerData);
			}
		}
		if (mNotifyOnChange) notifyDataSetChanged();

	}
	public AreaPojo getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		// The position is used as the item id.
		return position;
	}

	public class ViewHolder {
		public TextView value;

		private ViewHolder() {}
	}
}
