/*
 * Backs a list of at most ten leads, with action icons on each row. The phone icon opens the
 * dialer, and the message icon opens an SMS composer after a SIM check. The location icon opens
 * Google Maps at the lead's coordinates. Tapping the row body reports its position to the
 * RecyclerItemClicked listener given to the constructor. getView builds every row from scratch and
 * attaches each action listener only when the data it needs is present, and rows alternate between
 * two rounded backgrounds by position.
 */
package com.solvavel.e2e.activity.converts.adapters.dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.e2e.interfaces.RecyclerItemClicked;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.encollect_demo.R;

import java.util.List;

import unnamed.HelperUtils;

public class RecentLeadsAdapterRecycler extends BaseAdapter {
	private List<SearchMyLead> list;
	private LayoutInflater layoutInflater;
	private Context context;
	/**
	 * Called with the tapped view and its position; the constructor stores whatever listener is
	 * passed.
	 */
	private RecyclerItemClicked recyclerItemClicked;

	public RecentLeadsAdapterRecycler(Context context, List<SearchMyLead> list,
			RecyclerItemClicked adapterListener) {
		this.list = list;
		this.context = context;
		this.recyclerItemClicked = adapterListener;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Shows at most ten rows, so 12 leads give positions 0 to 9.
		if (list.size() > 10) {
			return 10;
		} else {
			return list.size();
		}

	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	/**
	 * Replaced on each getView call and so always points at the last row built.
	 */
	public ViewHolder holder;

	public class ViewHolder {
		private TextView nameTV, lastNameTV, appNumber, appStatus;
		private ImageView mobileTV, msgIV, locIV;
		private LinearLayout layout;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final SearchMyLead myLead = (SearchMyLead) getItem(position);

		// Inflating a fresh row each time means a listener skipped for missing data cannot linger
		// from a reused row.
		holder = new ViewHolder();
		convertView = layoutInflater.inflate(R.layout.my_leads_list_rows, null);
		holder.layout = (LinearLayout) convertView.findViewById(R.id.listData);
		holder.nameTV = (TextView) convertView.findViewById(R.id.nametv);
		holder.lastNameTV = (TextView) convertView
				.findViewById(R.id.lastNameTv);
		holder.mobileTV = (ImageView) convertView.findViewById(R.id.mobiletv);
		holder.appNumber = (TextView) convertView
				.findViewById(R.id.appnumberrowItem);
		holder.appStatus = (TextView) convertView
				.findViewById(R.id.appStatusRowItem);
		holder.locIV = (ImageView) convertView.findViewById(R.id.locIV);
		holder.msgIV = (ImageView) convertView.findViewById(R.id.msgIV);
		if (myLead != null) {
			if (myLead.getFirstName() != null
					&& !myLead.getFirstName().equals("")
					&& !myLead.getFirstName().equals("null")) {
				// Names longer than 24 characters become their first 22 characters plus "...".
				if (myLead.getFirstName().length() <= 24) {
					holder.nameTV.setText(myLead.getFirstName());
				} else {
					String nameAttr = (myLead.getFirstName().substring(0, 22))
							+ "...";
					holder.nameTV.setText(nameAttr);
				}
			}

			if (myLead.getLastName() != null
					&& !myLead.getLastName().equals("")
					&& !myLead.getLastName().equals("null")) {
				holder.lastNameTV.setText(new StringBuilder(" ").append(
						myLead.getLastName()).toString());
			}

			// The map action is wired only when both coordinates exist and neither is zero, so a
			// lead stored at 0,0 gets no location action.
			if (myLead.getLatitude() != null
					&& myLead.getLatitude().doubleValue() != 0
					&& myLead.getLongitude() != null
					&& myLead.getLongitude().doubleValue() != 0) {

				holder.locIV.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							if ((myLead.getLatitude().doubleValue() != 0 && myLead
									.getLatitude().doubleValue() != 0)
									|| (myLead.getLongitude().doubleValue() != 0 && myLead
											.getLongitude().doubleValue() != 0)) {
								// The coordinates are appended in their default string form:
								// latitude 1.5 and longitude 2.25 give the query loc:1.5,2.25.
								String uri = "http://maps.google.com/maps?q=loc:"
										+ myLead.getLatitude()
										+ ","
										+ myLead.getLongitude();
								Intent intent = new Intent(
										Intent.ACTION_VIEW, Uri.parse(uri));
								context.startActivity(intent);
							}
						} catch (Exception e) {
							// A failure while opening the map, such as no app able to handle the
							// link, is only logged.
							e.printStackTrace();
						}

					}
				});
			}
			// The phone icon opens the dialer prefilled with the number, and only for leads with a
			// usable number.
			if (myLead.getMobileNumber() != null
					&& !myLead.getMobileNumber().equals("")
					&& !myLead.getMobileNumber().equals("null")) {
				holder.mobileTV.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						Intent intent = new Intent(Intent.ACTION_DIAL,
								Uri.parse(new StringBuilder("tel:").append(
										myLead.getMobileNumber()).toString()));
						// Needed to start an activity from a context that may not be an Activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
			}
			if (myLead.getMobileNumber() != null
					&& !myLead.getMobileNumber().equals("")
					&& !myLead.getMobileNumber().equals("null")) {
				holder.msgIV.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							// The SIM check runs at tap time, so it reflects the SIM state when
							// the user taps, not when the row was drawn.
							TelephonyManager telephonyManager = (TelephonyManager) context
									.getSystemService(Context.TELEPHONY_SERVICE);

							int simState = telephonyManager.getSimState();
							if (simState != TelephonyManager.SIM_STATE_ABSENT) {
								// Opens the messaging app with the number filled in; the user
								// writes and sends the message.
								Intent intent = new Intent(Intent.ACTION_SENDTO,
										Uri.parse(new StringBuilder("smsto:").append(
												myLead.getMobileNumber()).toString()));
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);

							} else {
								Toast.makeText(context,
										"Please insert the SIM",
										Toast.LENGTH_LONG).show();
							}
						} catch (Exception e) {
							// Any exception in the block, including one from startActivity, ends
							// in this toast.
							Toast.makeText(context,
									"SMS failed, please try again later!",
									Toast.LENGTH_LONG).show();
						}
					}
				});
			}
			// An application number such as A17 is shown as "Application no. A17"; without one,
			// the view keeps its layout text.
			if (myLead.getApplicationNumber() != null
					&& !myLead.getApplicationNumber().equals("")
					&& !myLead.getApplicationNumber().equals("null")) {
				holder.appNumber.setText(new StringBuilder("Application no. ")
						.append(myLead.getApplicationNumber()).toString());
			}

			if (myLead.getApplicationStatus() != null
					&& !myLead.getApplicationStatus().equals("")
					&& !myLead.getApplicationStatus().equals("null")) {
				// All three named statuses and the fallback set the same raw text.
				if (myLead.getApplicationStatus().equalsIgnoreCase(
						"Level1Submitted")) {
					holder.appStatus.setText(myLead.getApplicationStatus());
				} else if (myLead.getApplicationStatus().equalsIgnoreCase(
						"Level2Submitted")) {
					holder.appStatus.setText(myLead.getApplicationStatus());
				} else if (myLead.getApplicationStatus().equalsIgnoreCase(
						"LeadSavedAsDraft")) {

					holder.appStatus.setText(myLead.getApplicationStatus());
				} else {
					holder.appStatus.setText(myLead.getApplicationStatus());

				}
			}
		}

		// Even positions use rounded_corner and odd ones rounded_corner_odd.
		if (position % 2 == 0) {
			HelperUtils.setBackgroundFromResource(context,
					R.drawable.rounded_corner, convertView);
		} else {
			HelperUtils.setBackgroundFromResource(context,
					R.drawable.rounded_corner_odd, convertView);
		}
		// Attached to the listData container on every row, even when myLead is null, so the
		// callback receives every position from 0 up to getCount minus one.
		holder.layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				recyclerItemClicked.itemClicked(v, position);
			}
		});
		return convertView;
	}

}
