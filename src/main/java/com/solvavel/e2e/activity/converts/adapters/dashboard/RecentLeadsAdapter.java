/*
 * Feeds a list view with at most ten lead rows, each built from a SearchMyLead by getView. getView
 * inflates my_leads_list_rows, fills the name, last name, product and status text, and wires a
 * dial action to the phone icon when a mobile number exists. It also alternates two rounded
 * backgrounds by position. getCount caps the row count, so the list asks getView and getItem only
 * for the first ten positions. isContainsValues reads two lists from LeadAndSalesHelper after
 * asking it to load them.
 */
package com.solvavel.e2e.activity.converts.adapters.dashboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.helper.LeadAndSalesHelper;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.encollect_demo.R;

import java.util.List;

import unnamed.HelperUtils;

public class RecentLeadsAdapter extends BaseAdapter {
	/**
	 * The adapter keeps the caller's list object itself, not a copy, and every count and lookup
	 * goes straight to it.
	 */
	private List<SearchMyLead> list;
	private LayoutInflater layoutInflater;
	public Context context;
	private int[] colors = new int[] { Color.parseColor("#00ffffff"),
			Color.parseColor("#f5f8fc") };

	public RecentLeadsAdapter(Context context, List<SearchMyLead> list) {
		this.list = list;
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
	}

	/**
	 * Returns true only when stage appears in both salesStagList and leadStatListF1 after
	 * loadforc1 has run. Any exception, including one thrown while loading, gives false instead of
	 * reaching the caller.
	 */
	private boolean isContainsValues(String stage) {
		try {
			LeadAndSalesHelper.loadforc1();
			if (LeadAndSalesHelper.salesStagList.contains(stage)
					&& LeadAndSalesHelper.leadStatListF1.contains(stage))
				return true;
			else
				return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public int getCount() {
		// Caps the rows at ten: a list of 15 leads shows positions 0 to 9, and a list of 3 shows
		// all three.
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
		// The position doubles as the id, so an id follows the slot, not the lead in it.
		return position;
	}

	/**
	 * Overwritten on every getView call, so it only refers to the views of the most recently built
	 * row.
	 */
	public ViewHolder holder;

	public class ViewHolder {
		private CustomTextView nameTV, lastNameTV, appNumber, appStatus;
		private ImageView mobileTV, msgIV, locationIV;
		private LinearLayout linearLayout;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final SearchMyLead myLead = (SearchMyLead) getItem(position);

		// A new row is inflated on every call and convertView is not reused, so no text or
		// listener from an earlier row can carry over into this one.
		holder = new ViewHolder();
		convertView = layoutInflater.inflate(R.layout.my_leads_list_rows, null);
		holder.nameTV = (CustomTextView) convertView.findViewById(R.id.nametv);
		holder.lastNameTV = (CustomTextView) convertView
				.findViewById(R.id.lastNameTv);
		holder.mobileTV = (ImageView) convertView.findViewById(R.id.mobiletv);
		holder.appNumber = (CustomTextView) convertView
				.findViewById(R.id.appnumberrowItem);
		holder.appStatus = (CustomTextView) convertView
				.findViewById(R.id.appStatusRowItem);
		holder.linearLayout = (LinearLayout) convertView
				.findViewById(R.id.listData);
		holder.msgIV = (ImageView) convertView.findViewById(R.id.msgIV);
		holder.locationIV = (ImageView) convertView.findViewById(R.id.locIV);
		holder.msgIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		holder.locationIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		if (myLead != null) {

			// Each text field is set only when its value is not null, not empty and not the
			// literal string "null"; otherwise the layout's own text stays.
			if (myLead.getFirstName() != null
					&& !myLead.getFirstName().equals("")
					&& !myLead.getFirstName().equals("null")) {
				if (myLead.getFirstName().length() <= 24) {
					holder.nameTV.setText(myLead.getFirstName());
					if (myLead.getLastName() != null
							&& !myLead.getLastName().equals("")
							&& !myLead.getLastName().equals("null")) {
						holder.nameTV.setText(myLead.getFirstName());
					}
				} else {
					// Names over 24 characters are cut to their first 22 plus "...", so a
					// 30-character name shows as 25 characters.
					String nameAttr = (myLead.getFirstName().substring(0, 22))
							+ "...";
					holder.nameTV.setText(nameAttr);
				}
			}
			if (myLead.getLastName() != null
					&& !myLead.getLastName().equals("")
					&& !myLead.getLastName().equals("null")) {
				// The leading space separates the last name from the first name shown in the view
				// beside it.
				holder.lastNameTV.setText(new StringBuilder(" ").append(
						myLead.getLastName()).toString());
			}

			if (myLead.getMobileNumber() != null
					&& !myLead.getMobileNumber().equals("")
					&& !myLead.getMobileNumber().equals("null")) {
				// The dial listener is attached only when a number exists, so the phone icon does
				// nothing for leads without one. ACTION_DIAL opens the dialer with the number
				// filled in and does not place the call.
				holder.mobileTV.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						Intent intent = new Intent(Intent.ACTION_DIAL,
								Uri.parse(new StringBuilder("tel:").append(
										myLead.getMobileNumber()).toString()));
						// Starting an activity from a context that may not be an Activity requires
						// a new task.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
			}

			if (myLead.getApplicationStatus() != null
					&& !myLead.getApplicationStatus().equals("")
					&& !myLead.getApplicationStatus().equals("null")) {
				// Every branch sets the same raw status text, so any usable status, known or not,
				// is shown as received.
				if (myLead.getApplicationStatus().equalsIgnoreCase(
						"Level1Submitted")) {
					holder.appStatus
							.setText(myLead.getApplicationStatus());
				} else if (myLead.getApplicationStatus().equalsIgnoreCase(
						"Level2Submitted")) {
					holder.appStatus
							.setText(myLead.getApplicationStatus());
				} else if (myLead.getApplicationStatus().equalsIgnoreCase(
						"LeadSavedAsDraft")) {

					holder.appStatus
							.setText(myLead.getApplicationStatus());
				} else {
					holder.appStatus.setText(myLead.getApplicationStatus());

				}
			}

		}
		// The product name, not an application number, fills the appnumberrowItem view here.
		holder.appNumber.setText(myLead.getProductName());
		// Even positions get rounded_corner and odd ones rounded_corner_odd, so rows 0, 2 and 4
		// share one look and rows 1 and 3 the other.
		if (position % 2 == 0) {
			HelperUtils
					.setBackgroundFromResource(context, R.drawable.rounded_corner,convertView);
		} else {
			HelperUtils.setBackgroundFromResource(context,
					R.drawable.rounded_corner_odd ,convertView);
		}

		return convertView;
	}

}
