/*
 * Supplies State entries to a spinner, each row showing the state's name. Count, item lookup and
 * binding read the constructor's list directly. remove takes an entry out of that list under a
 * lock and then notifies the attached view while mNotifyOnChange is true.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.State;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class StateAdapter extends BaseAdapter {

	private Context context;
	private List<State> data;
	private LayoutInflater inflater;
	private ViewHolder holder;

	public class ViewHolder {

		public TextView value;

		private ViewHolder() {}

	}

	/**
	 * Lock held while remove changes data.
	 */
	private final Object mLock = new Object();

	/**
	 * While true, each remove call is followed by notifyDataSetChanged. Nothing in this class sets
	 * it to false.
	 */
	private boolean mNotifyOnChange = true;

	public StateAdapter(Context context, List<State> data) {

		this.context = context;
		this.data = data;

	}

	@Override
	public int getCount() {

		return data.size();
	}

	@Override
	public State getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Uses List.remove(Object), which drops the first element equal to the argument by equals. If
	 * none matches, the list is unchanged but the notify still runs.
	 */
	public void remove(GenericSpinnerData data) {
		synchronized (mLock) {
			if (this.data != null) {
				this.data.remove(data);
			} else {
				this.data.remove(data);
			}

		}

		if (mNotifyOnChange) {

			notifyDataSetChanged();

		}

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		State st = data.get(position);
		// The new holder is replaced by the tagged one when convertView is reused.
		holder = new ViewHolder();

		// Only new rows inflate spinnervalue, look up their text view and store the holder as the
		// tag.
		if (convertView == null) {
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
			holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A null State leaves the recycled row's previous text in place.
		if (st != null) {
			holder.value.setText(st.getName());
		}

		return convertView;
	}

}
