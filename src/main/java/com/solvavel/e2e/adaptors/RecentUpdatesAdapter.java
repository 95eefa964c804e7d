/*
 * Shows recent lead updates as rows with the lead's first name and product, plus phone and map
 * icons. Touches on those icons go to the hosting context. Each bind casts the context to
 * MyLeadsRecentUpdatesActivity to register it as the touch listener, so a context of any other
 * type throws ClassCastException. Rows alternate between two rounded backgrounds by position
 * parity.
 */
package com.solvavel.e2e.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.e2e.activity.MyLeadsRecentUpdatesActivity;
import com.solvavel.e2e.pojo.RecentUpdate;
import com.solvavel.encollect_demo.R;

import java.util.List;

import unnamed.HelperUtils;

public class RecentUpdatesAdapter extends BaseAdapter {
	private List<RecentUpdate> list;
	public Context context;
	private LayoutInflater layoutInflater;

	public RecentUpdatesAdapter(Context context, List<RecentUpdate> list) {
		this.list = list;
		this.context = context;
		// The inflater is created once here and reused for every new row.
		layoutInflater = LayoutInflater.from(context);
	}

	public class ViewHolder {
		private TextView leadNameTV;
		private TextView productNameTV;
		private ImageView phoneIV;
		private ImageView mapIV;

	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View v = convertView;

		// New rows build a holder and look up their four views once, then store it as the tag.
		// Recycled rows read the holder back from the tag.
		if (v == null) {
			viewHolder = new ViewHolder();
			// Inflated with no parent, so the row root's layout parameters are not resolved
			// against the list.
			v = layoutInflater.inflate(R.layout.recent_updates_row, null);
			viewHolder.leadNameTV = (TextView) v.findViewById(R.id.leadNameTV);
			viewHolder.productNameTV = (TextView) v
					.findViewById(R.id.productNameTV);
			viewHolder.phoneIV = (ImageView) v.findViewById(R.id.phoneIV);
			viewHolder.mapIV = (ImageView) v.findViewById(R.id.mapIV);

			v.setTag(viewHolder);
		} else {

			viewHolder = (ViewHolder) v.getTag();
		}

		final RecentUpdate singleProspectPojoObj = (RecentUpdate) getItem(position);

		if (singleProspectPojoObj != null) {

			// Null, empty and the literal string "null" all count as missing and clear the field,
			// so recycled rows never keep an earlier lead's name.
			if (singleProspectPojoObj.getFirstName() != null
					&& !singleProspectPojoObj.getFirstName().equals("")
					&& !singleProspectPojoObj.getFirstName().equals("null")) {
				viewHolder.leadNameTV.setText(singleProspectPojoObj
						.getFirstName());
			} else {
				viewHolder.leadNameTV.setText("");
			}

			// Same missing-value rule for the product: null, empty or "null" clears the text.
			if (singleProspectPojoObj.getProduct() != null
					&& !singleProspectPojoObj.getProduct().equals("")
					&& !singleProspectPojoObj.getProduct().equals("null")) {
				viewHolder.productNameTV.setText(singleProspectPojoObj
						.getProduct());
			} else {
				viewHolder.productNameTV.setText("");
			}

			viewHolder.phoneIV = (ImageView) v.findViewById(R.id.phoneIV);
			viewHolder.mapIV = (ImageView) v.findViewById(R.id.mapIV);

		}

		// Even positions use rounded_corner and odd ones rounded_corner_odd.
		if (position % 2 == 0) {
			HelperUtils.setBackgroundFromResource(context,
					R.drawable.rounded_corner, v);
		} else {
			HelperUtils.setBackgroundFromResource(context,
					R.drawable.rounded_corner_odd, v);
		}

		// Both icons share the activity as their touch listener; no row position or item is
		// attached to them here.
		viewHolder.mapIV
				.setOnTouchListener((MyLeadsRecentUpdatesActivity)  context);
		viewHolder.phoneIV
				.setOnTouchListener((MyLeadsRecentUpdatesActivity) context);

		return v;
	}
}
