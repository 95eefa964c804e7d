/*
 * Shows one row per upcoming appointment from a list of ApplicantDetails, with no cap on the
 * count. getView inflates upcoming_appointment_list and fills the date, application number, names
 * and mobile number, using a single space where a value is empty. It attaches a dial action only
 * when a phone number is present and a map action only when both coordinates are. The appointment
 * date goes through DateHelper, falling back to the stored text if formatting throws. Row
 * backgrounds alternate by position.
 */
package com.solvavel.e2e.activity.converts.adapters.dashboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;

public class UpcomingAppointmentsAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater layoutInflater;
	private ArrayList<ApplicantDetails> list;
	private String date;

	public UpcomingAppointmentsAdapter(Context context,
			ArrayList<ApplicantDetails> list) {
		super();
		this.mContext = context;
		this.list = list;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Every entry becomes a row; unlike the lead adapters, there is no limit of ten.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// All rows share id 0.
		return 0;
	}

	/**
	 * Replaced on every getView call, so it holds only the views of the last row built.
	 */
	public ViewHolder holder;

	public class ViewHolder {
		private TextView appointmentDate, lastName, productName, firstName,
				applicantNumber, mobileNumber;
		private LinearLayout layout;
		private ImageView callView,locationView;
		
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Reads the list directly instead of through getItem, which returns the same element.
		final ApplicantDetails applicant = list.get(position);

		// A fresh row is inflated per call, so listeners set for one applicant never stay on
		// another's row.
		holder = new ViewHolder();
		convertView = layoutInflater.inflate(R.layout.upcoming_appointment_list,
				null);
		holder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
		holder.appointmentDate = (TextView) convertView
				.findViewById(R.id.appointment_date);
		holder.applicantNumber = (TextView) convertView
				.findViewById(R.id.application_number);
		holder.mobileNumber = (TextView) convertView
				.findViewById(R.id.mobile_number);
		holder.firstName = (TextView) convertView.findViewById(R.id.first_name);
		holder.lastName = (TextView) convertView.findViewById(R.id.LastName);
		holder.callView = (ImageView) convertView.findViewById(R.id.my_app_call);
		holder.locationView = (ImageView) convertView.findViewById(R.id.location);

	
		if (applicant != null) {
			if (!TextUtils.isEmpty(applicant.getAppointmentDate())) {
				try {
					// If DateHelper's formatting throws for this value, the catch below shows the
					// stored date unchanged.
					holder.appointmentDate
							.setText(DateHelper.dateFormaterInClinet(applicant.getAppointmentDate()));
				} catch (Exception e) {
					holder.appointmentDate.setText(applicant
							.getAppointmentDate());
				}

			} else {
				// TextUtils.isEmpty treats both null and "" as missing, and either case leaves a
				// single space in the view.
				holder.appointmentDate.setText(" ");
			}

			if (!TextUtils.isEmpty(applicant.getApplicationNumber())) {
				holder.applicantNumber.setText(new StringBuilder(
						"Application no. ").append(
						applicant.getApplicationNumber()).toString());
			} else {
				holder.applicantNumber.setText(" ");
			}
			if (!TextUtils.isEmpty(applicant.getFirstName())) {
				holder.firstName.setText(applicant.getFirstName());
			} else {
				holder.firstName.setText(" ");
			}

			if (!TextUtils.isEmpty(applicant.getLastName())) {
				holder.lastName.setText(applicant.getLastName());
			} else {
				holder.lastName.setText(" ");
			}
			if (!TextUtils.isEmpty(applicant.getMobileNumber())) {
				holder.mobileNumber.setText(applicant.getMobileNumber());
				
				// The dial listener exists only when a mobile number does; any exception while
				// starting the dialer is logged, and the tap has no further effect.
				holder.callView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						try {
						Intent intent = new Intent(Intent.ACTION_DIAL);
			            intent.setData(Uri.parse(new StringBuilder("tel:").append(applicant.getMobileNumber()).toString()));
			            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			            mContext.startActivity(intent);
		                 } catch (Exception e) {
		                 e.printStackTrace();
		                    }
					}
				});
			} else {
				holder.mobileNumber.setText(" ");
			}
			
			
			// The background goes on the inner layout view, not the whole row, and only when
			// applicant is non-null.
			if (position % 2 == 0) {
				holder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_corner));
			} else {
				holder.layout.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_corner_odd));
			}
			// both coordinates are parsed on click, so both must be present
			if(!TextUtils.isEmpty(applicant.getLatitude()) && !TextUtils.isEmpty(applicant.getLongitude())){
				holder.locationView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						String url;
						try {
						// Coordinates are stored as strings and parsed only on tap. "1.5" and
						// "2.25" give the query loc:1.5,2.25 followed by the first name in
						// parentheses. An unparsable value makes the tap return without opening
						// anything.
						url = "http://maps.google.com/maps?q=loc:"
							      + Double.valueOf(applicant.getLatitude()) + "," + Double.valueOf(applicant.getLongitude()) + " (" + applicant.getFirstName() + ")";
						} catch (NumberFormatException e) {
							e.printStackTrace();
							return;
						}
							   
							    Intent call = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							    mContext.startActivity(call);
					}
				});
			}
			

		}
		return convertView;
	}

}
