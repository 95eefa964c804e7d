/*
 * Supplies trip details to a spinner or list, one single-line row per trip showing its name.
 * getView inflates the spinnervalue layout only when no recycled view is given, keeps its text
 * view in a ViewHolder stored as the tag, and reuses that holder afterwards.
 */
package com.solvavel.geoLocation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.encollect_demo.R;
import com.solvavel.ecollectCF.pojo.TripDetails;

import java.util.List;

public class GetGeoFoTripdetailsAdapter extends BaseAdapter
{
	private List<TripDetails> data;
	private Context context;
	private LayoutInflater inflater;
	private ViewHolder holder;

	public GetGeoFoTripdetailsAdapter(Context mcontext, List<TripDetails> datas)
	{
		this.context = mcontext;
		this.data = datas;
	}

	@Override
	public int getCount()
	{
		return this.data.size();
	}

	@Override
	public TripDetails getItem(int position)
	{
		return data.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		TripDetails item = data.get(position);
		// Replaced by the tagged holder whenever convertView is recycled.
		holder = new ViewHolder();
		if (convertView == null)
		{
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.spinnervalue, parent, false);
			holder.value = (TextView) convertView
					.findViewById(R.id.spinnerValue);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		// A null trip leaves whatever text the recycled row already showed.
		if (item != null)
		{
			holder.value.setText(item.getName());
		}
		return convertView;
	}

	public class ViewHolder
	{
		public TextView value;

		/**
		 * Only the enclosing adapter can create holders.
		 */
		private ViewHolder()
		{
		}
	}

}
