/*
 * Supplies branch details to a spinner or list, one row per branch showing its branch name.
 * getView inflates the shared spinnervalue layout only for new rows, attaches a ViewHolder with
 * its text view as the view's tag, and reuses that holder when Android passes back a recycled
 * view.
 */
package com.solvavel.geoLocation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.pojo.GeotagBranchdetails;

import java.util.List;

public class GetGeoFosBranchdetailsAdapter extends BaseAdapter
{
	private List<GeotagBranchdetails> data;
	private Context context;
	private LayoutInflater inflater;
	private ViewHolder holder;

	public GetGeoFosBranchdetailsAdapter(Context mcontext,
			List<GeotagBranchdetails> datas)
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
	public GeotagBranchdetails getItem(int position)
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
		GeotagBranchdetails item = data.get(position);
		// This holder only survives when a new row is inflated; otherwise the one in the tag is
		// used.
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
		// A null branch entry is skipped, so a recycled row keeps its previous branch name.
		if (item != null)
		{
			holder.value.setText(item.getBranchName());
		}
		return convertView;
	}

	public class ViewHolder
	{
		public TextView value;

		/**
		 * The private constructor keeps holder creation inside this adapter.
		 */
		private ViewHolder()
		{
		}
	}
}
