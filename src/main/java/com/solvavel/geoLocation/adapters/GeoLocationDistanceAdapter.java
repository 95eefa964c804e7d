/*
 * Feeds a list view with geotagging results, one row per item showing point name, activity, date,
 * time and distance. getView inflates the row layout only when no recycled view is passed in,
 * caches its five text views in a ViewHolder stored as the view's tag, and reads them back from
 * the tag on later calls. The shared holder field is overwritten on every call. Rows alternate
 * between two rounded-corner backgrounds by position.
 */
package com.solvavel.geoLocation.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;

import java.util.ArrayList;

import unnamed.HelperUtils;

public class GeoLocationDistanceAdapter extends BaseAdapter
{
	private ArrayList<GeoLocationResultPojo> myDistanceListDetails;
	private char value = 65;

	private final String TAG = "GeoLocationDistance";

	private Context context;
	private ViewHolder holder;

	private int[] colors = new int[] { Color.parseColor("#ffffff"),
			Color.parseColor("#f5f8fc") };

	public GeoLocationDistanceAdapter(Context mContext,
			ArrayList<GeoLocationResultPojo> myDistanceListDetails)
	{
		this.context = mContext;
		this.myDistanceListDetails = myDistanceListDetails;
	}

	public class ViewHolder
	{
		private TextView locationTv;
		private TextView activityTV;
		private TextView dateTv;
		private TextView timeTv;
		private TextView distanceTv;
	}

	@Override
	public int getCount()
	{
		return myDistanceListDetails.size();
	}

	@Override
	public GeoLocationResultPojo getItem(int position)
	{
		return myDistanceListDetails.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int pos, View mConvertView, ViewGroup mParent)
	{

		/** This is one object of one item in List **/
		final GeoLocationResultPojo item = myDistanceListDetails.get(pos);
		// This fresh holder is used only when a new row is inflated; for a recycled row it is
		// replaced by the holder saved in the view's tag.
		holder = new ViewHolder();

		if (mConvertView == null)
		{

			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mConvertView = vi.inflate(
					R.layout.geotagging_distance_list_view,
					null);
			holder.locationTv = (TextView) mConvertView
					.findViewById(R.id.geoLocationTv);
			holder.activityTV = (TextView) mConvertView
					.findViewById(R.id.activityTV);
			holder.dateTv = (TextView) mConvertView
					.findViewById(R.id.geoDateTv);
			holder.timeTv = (TextView) mConvertView
					.findViewById(R.id.geoTimeTV);
			holder.distanceTv = (TextView) mConvertView
					.findViewById(R.id.geoDistanceTv);

			// Storing the holder on the view lets the else branch skip the findViewById lookups
			// when this row is recycled.
			mConvertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) mConvertView.getTag();
		}

		// A null item leaves a recycled row showing the texts of the item it last displayed.
		if (item != null)
		{
			holder.locationTv.setText("Point " + item.getLocationName());
			if (item.getTransactionType() != null)
			{
				holder.activityTV.setText(item.getTransactionType());
			}
			else
			{
				// Cleared explicitly so a recycled row does not keep the activity of its previous
				// item.
				holder.activityTV.setText("");
			}
			holder.dateTv.setText(item.getDate());
			holder.timeTv.setText(item.getTimeOfGeoTagging());
			holder.distanceTv.setText(item.getDistance());
		}

		// Positions 0, 2, 4 get rounded_corner and 1, 3, 5 get rounded_corner_odd. The background
		// is set for every row, even when the item is null, because recycled views may carry
		// either one.
		if (pos % 2 == 0)
		{
			HelperUtils.setBackgroundFromResource(context,
					R.drawable.rounded_corner, mConvertView);
		}
		else
		{
			HelperUtils.setBackgroundFromResource(context,
					R.drawable.rounded_corner_odd, mConvertView);
		}
		return mConvertView;

	}

}
