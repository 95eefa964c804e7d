/*
 * Shows one row per applicant status with three counts: the status text, the applicant's lead
 * count, and the lead count of the month entry whose status matches. getView reuses a recycled row
 * through its ViewHolder tag, takes the ApplicantDetails at that position, and scans the month
 * list for a match before filling the three TextViews. Row backgrounds then alternate by position
 * parity. Both lists are held from the constructor, and the row count comes only from the
 * applicant list, so the month list may be any length.
 */
package com.solvavel.e2e.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.e2e.pojo.ApplicantMonthDetails;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;

import unnamed.HelperUtils;

public class ApplicantAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<ApplicantDetails> mApplicantList;
    private ArrayList<ApplicantMonthDetails> mApplicantmonthList;

    public ApplicantAdapter(Context context, ArrayList<ApplicantDetails> applicantList, ArrayList<ApplicantMonthDetails> mApplicantmonthList) {
        this.mApplicantList = applicantList;
        this.mApplicantmonthList = mApplicantmonthList;
        this.context = context;
        // The inflater is created once here and reused for every row that getView inflates.
        layoutInflater = LayoutInflater.from(context);

    }

    /**
     * Wraps a count other than "0" in a ClickableSpan, coloured blue and underlined, and sets
     * LinkMovementMethod so the span receives taps; the click handler does nothing. A "0" count
     * leaves holder.month unchanged. The count must not be null, since equals is called on it.
     */
    private void setSpannableString(ViewHolder holder,String count) {
        if(!count.equals("0")){
            SpannableString content = new SpannableString(count);
            // temp gives the span's end index so the span covers every character; "12" spans 0 to
            // 2.
            String temp = content + "";
            content.setSpan(new ClickableSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {// override updateDrawState
                    ds.setColor(context.getResources().getColor(R.color.blue));
                    ds.setUnderlineText(true); // set to false to remove underline
                }
                @Override
                public void onClick(View widget) {

                }
            },0 , temp.length(),  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
            holder.month.setText(content);
            holder.month.setMovementMethod(LinkMovementMethod.getInstance());
        }



    }
    @Override
    public int getCount() {
        // mApplicantList must not be null; 5 applicants give 5 rows whatever the month list holds.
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
        // Reset on each call so a row with no matching month entry shows "0", not a value found
        // for an earlier row.
        ApplicantMonthDetails monthwise=null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater
                    .inflate(R.layout.list_view_applicant_row, null);
            holder.status = (TextView) convertView.findViewById(R.id.status);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.month=(TextView) convertView.findViewById(R.id.month);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        final ApplicantDetails applicant = (ApplicantDetails) getItem(position);


        // Statuses match ignoring case, and when several month entries share a status the last one
        // wins. A month entry with a null status is skipped; any other exception ends the search and
        // keeps any match found so far.
        try{
            for(ApplicantMonthDetails mmonth:mApplicantmonthList){
                if(mmonth.getApplicationStatus()!=null && mmonth.getApplicationStatus().equalsIgnoreCase(applicant.getApplicationStatus()))
                    monthwise=mmonth;
            }
        }catch (Exception e){

        }


        // A null applicant leaves the three texts as the recycled row had them; only the
        // background is set.
        if (applicant != null) {

            if (!TextUtils.isEmpty(applicant.getApplicationStatus())) {
                holder.status.setText(applicant.getApplicationStatus());
            } else {
                holder.status.setText(" ");
            }

            if (!TextUtils.isEmpty(applicant.getLeadCount())) {
                holder.date.setText(applicant.getLeadCount());
            } else {
                holder.date.setText(" ");
            }

            try {
                // Three outcomes: no match shows "0", a match with a null lead count shows a
                // blank, otherwise the count through String.valueOf, so 7 shows as "7".
                if(monthwise!=null){
                    if (monthwise.getLeadCount()!=null) {
                        holder.month.setText(String.valueOf(monthwise.getLeadCount()));
                    } else {
                        holder.month.setText(" ");
                    }
                }else{
                    holder.month.setText("0");
                }

            }catch (Exception e){
                holder.month.setText(" ");
            }
        }

        // The background is set on every call because a recycled view keeps its last one; rows 0,
        // 1, 2 get rounded_corner, rounded_corner_odd, rounded_corner.
        if (position % 2 == 0) {
            HelperUtils.applyBackgroundDrawable(context, R.drawable.rounded_corner, convertView);
        } else {
            HelperUtils.applyBackgroundDrawable(context, R.drawable.rounded_corner_odd, convertView);
        }
        return convertView;
    }

    /**
     * Holds the three TextViews found once at inflation and kept as the row's tag.
     */
    public class ViewHolder {
        private TextView status, date, month;
    }
}
