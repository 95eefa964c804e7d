/*
 * Fills a performance queue list in which each row pairs a MyPerformanceQueuePojo's
 * days-without-update text with its lead count. getView reuses recycled rows through a ViewHolder
 * kept in the view's tag and rewrites both fields on every call, writing a blank when a value is
 * missing. It also alternates two rounded backgrounds by position. A separate helper can turn an
 * ApplicantDetails date into blue, underlined, clickable text.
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
import com.solvavel.e2e.pojo.MyPerformanceQueuePojo;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;

import unnamed.HelperUtils;

public class PerformanceQueueAdapter extends BaseAdapter {

    private ArrayList<MyPerformanceQueuePojo> mApplicantList;
    private Context context;
    private LayoutInflater layoutInflater;

    public PerformanceQueueAdapter(Context context,
                                   ArrayList<MyPerformanceQueuePojo> mApplicantList) {
        this.mApplicantList = mApplicantList;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);

    }


    public class ViewHolder {

        /**
         * status holds the days-since-update text and month holds the lead count.
         */
        private TextView status, month;


    }


    /**
     * A date of "0" is left alone; any other date becomes a blue, underlined span over the whole
     * string, and clicking it does nothing.
     */
    private void setSpannableString(ViewHolder viewHolder, ApplicantDetails applicant) {
        if ((applicant.getDate().equals("0") || applicant.getDate().equals("0"))) {
            // do nothing
        } else {
            SpannableString spannableString = new SpannableString(applicant.getDate());
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setColor(context.getResources().getColor(R.color.blue));
                    textPaint.setUnderlineText(true);
                }
            };
            // The span covers indexes 0 to the date's length, and EXCLUSIVE_EXCLUSIVE means text
            // later inserted at either edge is not part of the link.
            spannableString.setSpan(clickableSpan, 0, applicant.getDate().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.month.setText(spannableString);
            // Without LinkMovementMethod, taps never reach the ClickableSpan.
            viewHolder.month.setMovementMethod(LinkMovementMethod.getInstance());

        }
    }

    @Override
    public int getCount() {
        return mApplicantList.size();
    }

    @Override
    public Object getItem(int position) {
        return mApplicantList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Suppresses the lint warnings about the holder pattern and about inflating with a null
     * parent.
     */
    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // A null parent means the root's XML layout parameters are not applied relative to the
            // list.
            view = layoutInflater.inflate(R.layout.list_view_queue_row, null);
            holder.status = (TextView) view.findViewById(R.id.status);
            holder.month = (TextView) view.findViewById(R.id.month);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        MyPerformanceQueuePojo applicant = (MyPerformanceQueuePojo) getItem(position);
        if (applicant != null) {

            // TextUtils.isEmpty is true for both null and "", and a blank is written in that case
            // so a recycled row does not keep the previous row's value.
            if (!TextUtils.isEmpty(applicant.getNoUpdateSinceDays())) {

                holder.status.setText(applicant.getNoUpdateSinceDays());
            } else {
                holder.status.setText(" ");
            }

            if (applicant.getLeadCount() != null) {
                // The count is shown as its decimal text, so 7 is shown as "7".
                holder.month.setText(String.valueOf(applicant.getLeadCount()));
            } else {
                holder.month.setText(" ");
            }
        }

        // The background is set on every call because a recycled view may come from a row of the
        // other parity.
        if (position % 2 == 0) {
            HelperUtils.setBackgroundFromResource(context, R.drawable.rounded_corner,
                    view);
        } else {

            HelperUtils.setBackgroundFromResource(context, R.drawable.rounded_corner_odd,
                    view);
        }

        return view;


    }

}
