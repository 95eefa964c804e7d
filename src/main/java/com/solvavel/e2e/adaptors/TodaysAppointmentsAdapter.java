/*
 * Lists the day's appointments with applicant name and product, plus map and phone buttons on each
 * row. The map button opens MapActivity2 with the appointment as an extra, but only when both
 * coordinates are set. The phone button opens the dialer with the contact number cleaned of dashes
 * and plus signs, unless the SIM is reported absent. Rows alternate between two rounded
 * backgrounds, and count and items come straight from the constructor's list.
 */
package com.solvavel.e2e.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.e2e.activity.MapActivity2;
import com.solvavel.e2e.pojo.MyAppoinmentPojo;
import com.solvavel.encollect_demo.R;

import java.util.List;

import unnamed.HelperUtils;

public class TodaysAppointmentsAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater;
	private List<MyAppoinmentPojo> appointmentsList;
	private int[] colors = new int[] { Color.parseColor("#00ffffff"), Color.parseColor("#f5f8fc") };
	private Context context;

	public class ViewHolder {

		private TextView name;
		private TextView product;
		private View locator;
		private ImageView phoneImage;

	}

	public TodaysAppointmentsAdapter(Context context, List<MyAppoinmentPojo> appointmentsList) {
		layoutInflater = LayoutInflater.from(context);
		this.appointmentsList = appointmentsList;
		this.context = context;
	}

	@Override
	public int getCount() {

		return appointmentsList.size();
	}

	/**
	 * Same result as getItem for the given position.
	 */
	public MyAppoinmentPojo getPlayer(int position) {
		return getItem(position);
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		View v = convertView;
		// New rows inflate the layout, look up name, product, map and phone views, and store the
		// holder as the tag. Recycled rows read it back.
		if (v == null) {

			holder = new ViewHolder();
			// Inflated without a parent, so the row root's layout parameters are not resolved
			// against the list.
			v = layoutInflater.inflate(R.layout.my_appointments_row_listview_layout, null);
			holder.name = (TextView) v.findViewById(R.id.name_rowid);
			holder.product = (TextView) v.findViewById(R.id.product_rowid);
			holder.locator = v.findViewById(R.id.mapImageappointment);
			holder.phoneImage = (ImageView) v.findViewById(R.id.phoneImageappointment);

			v.setTag(holder);
		} else {

			holder = (ViewHolder) v.getTag();

		}

		// Final so both listeners capture this row's appointment. The listeners are replaced on
		// every bind, so a recycled row acts on the appointment it currently shows.
		final MyAppoinmentPojo singleProspectPojoObject = getItem(position);

		holder.name.setText(singleProspectPojoObject.getApplicantName());
		holder.product.setText(singleProspectPojoObject.getProductName());
		holder.locator.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both coordinates must be non-null before the map screen opens. Otherwise a short
				// toast is shown.
				if (singleProspectPojoObject.getLattitude() != null && singleProspectPojoObject.getLongitude() != null) {
					Intent intent = new Intent(context, MapActivity2.class);
					intent.putExtra("appointment", singleProspectPojoObject);
					context.startActivity(intent);
				} else {
					Toast.makeText(context, "Contact details are not available", Toast.LENGTH_SHORT).show();
				}
			}
		});
		holder.phoneImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null contact number shows a toast and skips all telephony calls.
				if (singleProspectPojoObject.getContactNo() != null) {
					TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
					int simState = telMgr.getSimState();
					// Only SIM_STATE_ABSENT blocks dialing; every other state, including unknown
					// or locked, falls through to the dialer.
					switch (simState) {
					case TelephonyManager.SIM_STATE_ABSENT:
						Toast.makeText(context.getApplicationContext(), "Please insert the SIM", Toast.LENGTH_LONG).show();
						break;
					default:
						Intent intent = new Intent(Intent.ACTION_DIAL);
						// The number is trimmed and stripped of "-" and "+", so "+1-555-0100"
						// becomes "tel:15550100". ACTION_DIAL only opens the dialer and does not
						// place the call.
						intent.setData(Uri.parse(HelperUtils.newStringBuilder("tel:")
								.append(singleProspectPojoObject.getContactNo().toString().trim()
										.replace("-", "")
										.replace("+", ""))
								.toString()));
						// NEW_TASK allows starting the dialer even when the context is not an
						// activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
						break;
					}
				} else {
					Toast.makeText(context, "Contact details are not available", Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Even positions use rounded_corner and odd ones rounded_corner_odd.
		if (position % 2 == 0) {

			HelperUtils.setBackgroundFromResource(context, R.drawable.rounded_corner, v);
		} else {
			HelperUtils.setBackgroundFromResource(context, R.drawable.rounded_corner_odd, v);
		}

		return v;
	}

	@Override
	public MyAppoinmentPojo getItem(int position) {
		return appointmentsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
}
