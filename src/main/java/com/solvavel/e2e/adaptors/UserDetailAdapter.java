/*
 * Renders a list of UserDetail records as numbered rows with user name, user id, mobile number,
 * IMEI and location date-time, on two alternating rounded backgrounds. getView inflates
 * adapter_user_detail only when no recycled view is passed in and keeps the view lookups in a
 * ViewHolder stored as the tag. It then fills every field from the list entry at that position.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvavel.e2e.pojo.response.UserDetail;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;

public class UserDetailAdapter extends ArrayAdapter<UserDetail> {
	private final Context context;
	private int count;
	private ArrayList<UserDetail> list=null;
	public UserDetailAdapter(Context context, ArrayList<UserDetail> list) {
		// The resource id passed here is 0, because getView inflates its own row layout instead of
		// using it.
		super(context, 0, list);
		this.context = context;
		this.list=list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View rowView;
		if (convertView == null) {
			viewHolder=new ViewHolder();
			rowView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_user_detail, parent,false);
			viewHolder.userName=(TextView) rowView.findViewById(R.id.userNameCurrentUser);
			viewHolder.sno=(TextView) rowView.findViewById(R.id.sno);
			viewHolder.userId=(TextView) rowView.findViewById(R.id.userId);
			viewHolder.mobileNumber=(TextView) rowView.findViewById(R.id.mobilenNumber);
			viewHolder.imei=(TextView) rowView.findViewById(R.id.imei);
			viewHolder.locationDateAndTime=(TextView) rowView.findViewById(R.id.dateandtime);
			viewHolder.layLinear=(LinearLayout) rowView.findViewById(R.id.layLinear);
			rowView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			rowView = convertView;
		}
		
		viewHolder.userName.setText(list.get(position).getUserName());
		// The serial number is one-based, so position 0 shows 1 and position 4 shows 5.
		count=position+1;
		viewHolder.sno.setText(""+count);
		viewHolder.userId.setText(list.get(position).getUserId());
		viewHolder.mobileNumber.setText(list.get(position).getMobileNumber());
		// Concatenating with an empty string lets the IMEI display whatever its type, and a null
		// IMEI shows as the text null.
		viewHolder.imei.setText(""+list.get(position).getImei());
		viewHolder.locationDateAndTime.setText(list.get(position).getLocationDateTime());
		// alternate row backgrounds
		if(position%2==0){
			// Both branches set a background because a recycled row keeps the one from its last
			// position; positions 0, 2 and 4 get rounded_corner and odd positions get
			// rounded_corner_odd.
			viewHolder.layLinear.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner));
		}
		else{
			viewHolder.layLinear.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_odd));
		}
		return rowView;
	}
	public static class ViewHolder {
		public TextView userName,imei;
		public TextView sno,userId,mobileNumber;
		public TextView locationDateAndTime;
		public LinearLayout layLinear;

		private ViewHolder() {}
	}
}
