/*
 * Supplies a list of City objects to a spinner-style view, one single-line row per city showing
 * its name. getCount, getView and getItem all read the list given to the constructor, and remove
 * deletes from that same list under a lock and then calls notifyDataSetChanged so the view
 * redraws.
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

public class AddContactCityAdapter extends BaseAdapter {

	private ViewHolder holder;
	private Context context;
	private LayoutInflater inflater;
	private List<City> data;

	private final Object mLock = new Object();
	private boolean mNotifyOnChange = true;

	public AddContactCityAdapter(Context context, List<City> documentList) {
		this.context = context;
		this.data = documentList;
	}

	public int getCount() {
		// A null list counts as empty, so the view shows no rows.
		return data != null ? data.size() : 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final City city = data.get(position);
		holder = new ViewHolder();
		// A row is inflated only when there is no recycled view; its holder is stored as the tag
		// so later calls reuse the found TextView.
		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
			holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (city != null) {
			holder.value.setText(city.getName());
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
	public City getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	public class ViewHolder {
		public TextView value;

		private ViewHolder() {}
	}
}
