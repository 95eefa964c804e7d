/*
 * Adapts a list of Role objects to a spinner-style view, showing each role's name in one TextView
 * inflated from a row layout. getView inflates a row only when no recycled view is passed in,
 * caches its TextView in a ViewHolder stored as the view's tag, and reads that holder back for
 * recycled rows. getItem and getItemId resolve positions against the same list.
 */
package com.solvavel.commons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.commons.pojo.Role;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class CustomeRoleSpinnerAdapter extends BaseAdapter {

	private List<Role> data;
	private Context context;
	private LayoutInflater inflater;

	private ViewHolder holder;

	public CustomeRoleSpinnerAdapter(Context context, List<Role> role) {
		this.context = context;
		this.data = role;
	}

	@Override
	public int getCount() {
		// The list given to the constructor is stored as is, so its current size is reported; a
		// null list throws NullPointerException here.
		return this.data.size();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Role roleRow = data.get(position);

		holder = new ViewHolder();

		if (convertView == null) {
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
			holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null entry skips setText, so a recycled row keeps the text it last showed.
		if (roleRow != null) {
			holder.value.setText(roleRow.getName());
		}
		return convertView;
	}

	public Role getItem(int position) {
		return this.data.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids match items only while the list order is
		// unchanged.
		return position;
	}

	public class ViewHolder {
		public TextView value;

		private ViewHolder() {}
	}
}
