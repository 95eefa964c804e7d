/*
 * Renders SearchMyLead records in a ListView, one my_leads_list_rows row per lead, showing the
 * first name, last name and product name. Each row wires three icons: dial the mobile number,
 * start an SMS to it, and open a map at the lead's coordinates. Each icon is wired only when the
 * field it needs is present. getView inflates a new row and a new ViewHolder on every call and
 * stores that holder in the public holder field.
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
import android.widget.Toast;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.helper.LeadAndSalesHelper;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.encollect_demo.R;

import java.util.List;

import unnamed.HelperUtils;

public class MyDashboardLeadListAdapter extends  BaseAdapter {

    private List<SearchMyLead> list;
    private LayoutInflater layoutInflater;
    public Context context;
    /**
     * Overwritten by each getView call, so it always refers to the most recently built row.
     */
    public ViewHolder holder;

    public MyDashboardLeadListAdapter(Context context, List<SearchMyLead> list) {
        this.list = list;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Returns true only when searchValue appears in both LeadAndSalesHelper lists after loadforc1
     * runs. Any exception is printed and the result stays false.
     */
    private boolean isContainsValues(String searchValue) {
        boolean returnValue = false;
        try {
            LeadAndSalesHelper.loadforc1();
            if (LeadAndSalesHelper.salesStagList.contains(searchValue) && LeadAndSalesHelper.leadStatListF1.contains(searchValue)) {
                returnValue = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of throwing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Assumes a non-null list and a position below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so an id matches the same lead only while the list order
        // stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SearchMyLead lead = (SearchMyLead) getItem(position);
        holder = new ViewHolder();
        // The incoming convertView is replaced by a fresh inflation, and a null parent means the
        // root layout params from the XML are not applied.
        convertView = layoutInflater.inflate(R.layout.my_leads_list_rows, null);
        holder.nameTV = (CustomTextView) convertView.findViewById(R.id.nametv);
        holder.lastNameTV = convertView.findViewById(R.id.lastNameTv);
        holder.mobileTV = (ImageView) convertView.findViewById(R.id.mobiletv);
        holder.appStatus = (CustomTextView) convertView.findViewById(R.id.appStatusRowItem);
        holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.listData);
        holder.msgIV = convertView.findViewById(R.id.msgIV);
        holder.locationIV = convertView.findViewById(R.id.locIV);

        // This listener does nothing on tap. A view holds only one click listener, so the SMS
        // listener set below replaces this one when the lead has a usable mobile number.
        holder.msgIV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                }
        });
        if (lead != null) {
            // The literal text "null" is treated as missing, the same as null or empty.
            if (lead.getFirstName() != null && !lead.getFirstName().equals("")
                    && !lead.getFirstName().equals("null")) {
                // Up to 24 characters the first name is shown in full; the last name has its own
                // view. Longer names are cut to 22 characters plus "...", e.g. 30
                // characters become 25.
                if (lead.getFirstName().length() <= 24) {
                    holder.nameTV.setText(lead.getFirstName());
                } else {
                    holder.nameTV.setText(lead.getFirstName().substring(0, 22) + "...");
                }
            }

            if (lead.getLastName() != null && !lead.getLastName().equals("")
                    && !lead.getLastName().equals("null")) {
                // The leading space separates the last name from the first name, which sits in its
                // own view.
                holder.lastNameTV.setText(HelperUtils.newStringBuilder(" ").append(lead.getLastName()).toString());
            }

            if (lead.getMobileNumber() != null && !lead.getMobileNumber().equals("")
                    && !lead.getMobileNumber().equals("null")) {

                holder.mobileTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call, so no call permission is needed.
                        Intent intentCallMobileNumber = new Intent(Intent.ACTION_DIAL, Uri.parse
                                (HelperUtils.newStringBuilder("tel:").append(lead.getMobileNumber()).toString()));
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an
                        // Activity.
                        intentCallMobileNumber.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentCallMobileNumber);
                    }
                });

            }

            if (lead.getMobileNumber() != null && !lead.getMobileNumber().equals("")
                    && !lead.getMobileNumber().equals("null")) {
                holder.msgIV.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        try {
                            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context
                                    .TELEPHONY_SERVICE);
                            int sim_state = manager.getSimState();
                            // Only SIM_STATE_ABSENT blocks the intent, so other states, including
                            // unknown or locked, still open the messaging app.
                            if (sim_state != TelephonyManager.SIM_STATE_ABSENT) {
                                // Opens the messaging app with the number filled in; the user
                                // writes and sends the message.
                                Intent intentSms = new Intent(Intent.ACTION_SENDTO, Uri.parse
                                        (HelperUtils.newStringBuilder("smsto:").append(lead.getMobileNumber()).toString()));
                                intentSms.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intentSms);
                            } else {
                                Toast.makeText(context, "Please insert the SIM", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception ex) {
                            // Any exception in this listener, such as no app able to handle the
                            // smsto intent, ends in this toast.
                            Toast.makeText(context,
                                    "SMS failed, please try again later!",
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
            // A coordinate of exactly 0.0 counts as missing. For example, a lead with latitude 0.0
            // and a non-zero longitude gets no map listener.
            if (lead.getLatitude() != null && lead.getLatitude() != 0.0 &&
                    lead.getLongitude() != null && lead.getLongitude() != 0.0) {
                holder.locationIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if ((lead.getLatitude() != 0.0 && lead.getLatitude() != 0.0) ||
                                    (lead.getLongitude() != 0.0 && lead.getLongitude() != 0.0)) {
                                // The doubles are concatenated as written, so latitude 10.5 and
                                // longitude 20.25 give the query q=loc:10.5,20.25.
                                String url = "http://maps.google.com/maps?q=loc:" + lead.getLatitude() + ","
                                        + lead.getLongitude();
                                Intent intentMap = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                // Any exception from starting the map activity is caught and
                                // ignored, so the tap then has no visible effect.
                                context.startActivity(intentMap);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            }
            // The product name goes into the status view without the null, empty and "null"
            // filtering the other fields get.
            holder.appStatus.setText(lead.getProductName());
        }
        return convertView;
    }

    public class ViewHolder {
        private CustomTextView nameTV;
        private CustomTextView appNumber;
        private CustomTextView appStatus;
        private ImageView mobileTV;
        private LinearLayout linearLayout;
        private CustomTextView lastNameTV;
        private ImageView msgIV;
        private ImageView locationIV;
    }
}
