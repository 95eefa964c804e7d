package com.solvavel.ecollectCF.adapter.supervisor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.TopTenAccount;
import com.solvavel.encollect_demo.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Binds TopTenAccount entries to myaccount_supervisor_list_item rows, inflating a new row for
 * every position. Each row shows the bucket, formatted POS, account number, customer name, area,
 * status and PTP date. The PTP date is coloured by whether the account is paid and whether the
 * date has passed. Failures in optional fields blank just that field, while any other failure is
 * wrapped with the position and rethrown.
 */
public class MyAccountSupervisorAdapter extends BaseAdapter {


    private final String TAG = "MyAccountAdapter";
    private Context context;
    private List<TopTenAccount> myAccountList;
    private int colors[] = new int[]{Color.parseColor("#e8e4e1"), Color.parseColor("#fcf7f4")};
    private MyAccountSupervisorAdapter.ViewHolder holder;
    private LayoutInflater inflater;

    public MyAccountSupervisorAdapter(Context context, List<TopTenAccount> myAccountList) {
        this.context = context;
        this.myAccountList = myAccountList;
    }

    @Override
    public int getCount() {
        return myAccountList.size();
    }


    @SuppressLint({"InflateParams", "SimpleDateFormat"})
    @Override
    public View getView(int position, View retval, ViewGroup parent) {

        // Any failure while building the row is rethrown with its position.
        try {
            final TopTenAccount account = myAccountList.get(position);
            holder = new MyAccountSupervisorAdapter.ViewHolder();

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent on every call means no recycled view is reused.
            retval = inflater.inflate(R.layout.myaccount_supervisor_list_item, null);
            holder.todaysPtpTV1 = (TextView) retval.findViewById(R.id.myaccountptpTV);
            holder.dpd = (TextView) retval.findViewById(R.id.myaccountdpdTV);
            holder.outstandingAmt = (TextView) retval.findViewById(R.id.myaccountoutstandingAmtTV);
            holder.accNumber = (TextView) retval.findViewById(R.id.myaccountAccnumTV);
            holder.fname = (TextView) retval.findViewById(R.id.myaccountfnameTV);
            holder.area = (TextView) retval.findViewById(R.id.myaccareaTV);
            holder.status = (TextView) retval.findViewById(R.id.statustv);

            Date date;
            Date backendDate;

            // The formatter is local to this call and is used both to parse the PTP date and to
            // normalise today's date.
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");

            // A null bucket leaves the dpd view with its default text.
            if (account.getBucket() != null) {
                holder.dpd.setText("" + account.getBucket());
            }
            try {
                // The pattern groups in threes with two decimals, for example 250000 becomes
                // "250,000.00". If formatting throws, the amount is shown blank.
                DecimalFormat precision = new DecimalFormat("#,##,##,##,##0.00");
                final String outstanding = precision.format(account.getPos());
                holder.outstandingAmt.setText("" + outstanding);
            } catch (Exception e) {
                holder.outstandingAmt.setText("" + "");
            }

            holder.accNumber.setText(account.getAccountNo());
            holder.fname.setText(account.getCustomerName());
            holder.area.setText(account.getArea());
            holder.status.setText(account.getStatus());

            try {
                // The literal string "null" and an empty string count as no PTP date, and the PTP
                // view is then left untouched.
                if (account.getPtpDate() != null && !account.getPtpDate().equals("null") && !account.getPtpDate().equals("")) {
                    // Formatting then parsing today's date drops the time, so today at 14:30
                    // becomes today at 00:00 and the comparison works by whole days.
                    date = dateformat.parse(dateformat.format(new Date()));

                    try {
                        backendDate = dateformat.parse(account.getPtpDate());

                        // Paid accounts are green whatever the date. Otherwise a PTP of today or
                        // later (compareTo 0 or more) is amber, and an earlier date is red.
                        if (account.isPaid()) {
                            holder.todaysPtpTV1.setTextColor(Color.rgb(5, 139, 16));

                        } else if (backendDate.compareTo(date) >= 0) {

                            holder.todaysPtpTV1.setTextColor(Color.rgb(255, 194, 0));

                        } else {
                            holder.todaysPtpTV1.setTextColor(Color.RED);

                        }
                    } catch (Exception e) {
                        // An unparseable PTP date keeps the default colour, but the text below is
                        // still set.
                        e.printStackTrace();
                    }

                    if (account.getPtpDate() != null && !account.getPtpDate().equals("null") && !account.getPtpDate().equals("")) {
                        // If the date conversion throws, the outer catch blanks the PTP text.
                        holder.todaysPtpTV1.setText(IssueReceiptHelper.converDateToYear1(account.getPtpDate()));
                    } else {
                        holder.todaysPtpTV1.setText("");
                    }
                }
            } catch (Exception e) {
                holder.todaysPtpTV1.setText("");
            }

            // Even positions get rounded_corner and odd positions get rounded_corner_odd.
            if (position % 2 == 0) {
                retval.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner));
            } else {
                retval.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_odd));
            }
            return retval;
        } catch (Exception e) {
            throw new RuntimeException("Failed to bind account row at position " + position, e);
        }
    }


    /**
     * The return type narrows to TopTenAccount, so callers need no cast.
     */
    @Override
    public TopTenAccount getItem(int position) {
        return myAccountList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public class ViewHolder {
        private TextView todaysPtpTV1;
        private TextView dpd;
        private TextView outstandingAmt;
        private TextView accNumber;
        private TextView fname;
        private TextView area;
        private TextView status;
    }
}
