/*
 * Lists applicant appointments, one row per ApplicantDetails showing the formatted appointment
 * date, application number, first and last name and mobile number, with call and map buttons.
 * getView reuses a recycled row through its ViewHolder tag, fills every field (a single space when
 * a value is empty), and rebinds both button listeners on each call so they act on the applicant
 * now shown. The call button opens the dialer with the mobile number, and the map button opens a
 * maps URL built from the applicant's coordinates. Row backgrounds alternate by position parity.
 */
package com.solvavel.e2e.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;

import unnamed.HelperUtils;

public class AppointmentAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<ApplicantDetails> mApplicantList;

    public AppointmentAdapter(Context context, ArrayList<ApplicantDetails> applicantList) {
        this.mApplicantList = applicantList;
        this.context = context;
        // Created once and reused for every row getView inflates.
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must not be null; its size is the row count.
        return mApplicantList.size();

    }

    @Override
    public Object getItem(int arg0) {
        return mApplicantList.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @SuppressLint({ "ViewHolder", "InflateParams" })
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent; the matching lint warnings are suppressed by the
            // annotation on getView.
            convertView = layoutInflater
                    .inflate(R.layout.list_view_appointment_row, null);
            holder.appointmentDate = (TextView) convertView.findViewById(R.id.appointment_date);
            holder.applicantNumber = (TextView) convertView.findViewById(R.id.application_number);
            holder.mobileNumber = (TextView) convertView.findViewById(R.id.mobile_number);
            holder.firstName = (TextView) convertView.findViewById(R.id.first_name);
            holder.lastName=(TextView) convertView.findViewById(R.id.LastName);
            holder.callView = (ImageView) convertView.findViewById(R.id.my_app_call);
            holder.locationView = (ImageView) convertView.findViewById(R.id.location);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ApplicantDetails applicant = (ApplicantDetails) getItem(position);
        if (applicant != null) {

            if (!TextUtils.isEmpty(applicant.getAppointmentDate())) {
                // If DateHelper cannot format the stored date and throws, the raw string is shown
                // instead.
                try{
                    holder.appointmentDate.setText(DateHelper.dateFormaterInClinet(applicant.getAppointmentDate()));
                }catch (Exception e){
                    holder.appointmentDate.setText(applicant.getAppointmentDate());
                }


            } else {
                holder.appointmentDate.setText(" ");
            }

            if (!TextUtils.isEmpty(applicant.getApplicationNumber())) {
                // Adds a label, so "A123" shows as "Application no. A123".
                holder.applicantNumber.setText(HelperUtils.newStringBuilder("Application no. ").append(applicant.getApplicationNumber()).toString());
            } else {
                holder.applicantNumber.setText(" ");
            }

            // The first-name view shows the first name only; the last name has its own view.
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

                // The dial listener is set here. When the number is empty, it is cleared below so
                // a recycled row does not keep another applicant's listener.
                holder.callView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call; FLAG_ACTIVITY_NEW_TASK allows starting from a
                            // context that need not be an Activity. Any exception from starting it
                            // is printed and the click has no other effect.
                            Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                            phoneIntent.setData(Uri.parse("tel:" + applicant.getMobileNumber()));
                            phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(phoneIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                holder.mobileNumber.setText(" ");
                holder.callView.setOnClickListener(null);
            }

            // Both coordinates are needed to enable the map button.
            if (!TextUtils.isEmpty(applicant.getLatitude())
                    && !TextUtils.isEmpty(applicant.getLongitude())) {
                holder.locationView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // show the coordinates on a map
                        Intent intent;
                        try {
                        // Each coordinate goes through Double, so non-numeric text throws here;
                        // the error is printed and the click returns without opening anything.
                        // Latitude "12.50" and longitude "77.25" give "q=loc:12.5,77.25 ("
                        // followed by the first name and ")".
                        intent = new Intent(Intent.ACTION_VIEW, Uri
                                .parse("http://maps.google.com/maps?q=loc:"
                                        + Double.valueOf(applicant
                                        .getLatitude()).doubleValue() + ","
                                        + Double.valueOf(applicant
                                        .getLongitude()).doubleValue() + " ("
                                        + applicant.getFirstName()
                                        + ")"));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            return;
                        }
                        context.startActivity(intent);
                    }
                });
            } else {
                // Clearing the listener keeps a recycled row from opening an earlier applicant's
                // location.
                holder.locationView.setOnClickListener(null);
            }
        }
        // Set on every call because recycled views keep their last background; even rows get
        // rounded_corner, odd rows rounded_corner_odd.
        if (position % 2 == 0) {
            HelperUtils.applyBackgroundDrawable(context, R.drawable.rounded_corner, convertView);
        } else {
            HelperUtils.applyBackgroundDrawable(context, R.drawable.rounded_corner_odd, convertView);
        }
        return convertView;
    }

    /**
     * Holds the views found once at inflation and kept as the row's tag.
     */
    public class ViewHolder {
        private TextView appointmentDate, applicantNumber, mobileNumber, firstName,lastName;
        private ImageView callView, locationView;
    }
}
