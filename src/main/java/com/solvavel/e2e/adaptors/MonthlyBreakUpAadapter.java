/*
 * Shows an amortisation schedule with one EmiPojo per row. Principal, interest, total payment and
 * outstanding amount are each rounded to a whole number, and each row also gets a one-based serial
 * number and an alternating background. Any failure while binding a row is rethrown as a
 * RuntimeException that names the row position.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.EmiPojo;
import com.solvavel.encollect_demo.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MonthlyBreakUpAadapter  extends BaseAdapter {

    public Context ctx;
    public ArrayList<EmiPojo> emiPojoList;
    /**
     * Shared holder field, reassigned on every getView call.
     */
    private ViewHolder holder;
    private LayoutInflater inflater;

    private final String TAG = "MonthlyBreakupAdapter";

    private int[] colors = new int[] { Color.parseColor("#00ffffff"), Color.parseColor("#f5f8fc") };



    /**
     * Math.round gives the nearest long with halves rounded up, and the # pattern prints it with
     * no decimals or grouping, so 1234.5 becomes 1235 and -2.5 becomes -2.
     */
    private String roundOffValue(double val){
        DecimalFormat df = new DecimalFormat("#");
        return df.format(Math.round(val)).toString();
    }

    public MonthlyBreakUpAadapter(Context ctx, ArrayList<EmiPojo> emiPojoList) {
        this.ctx = ctx;
        this.emiPojoList = emiPojoList;
    }

    @Override
    public int getCount() {
        return emiPojoList.size();
    }

    @Override
    public Object getItem(int position) {
        return emiPojoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {

        private TextView principal;
        private TextView interestPaid;
        private TextView total_monthly_payment;
        private TextView outstanding;
        private TextView slNoId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        try{
            final EmiPojo emiPojo = emiPojoList.get(position);

            // Only new rows inflate the layout and cache their five TextViews.
            if (view == null) {

                holder = new ViewHolder();

                inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.monthly_breakup_row, null);

                holder.principal = (TextView) view.findViewById(R.id.monthlhprincipal);
                holder.interestPaid = (TextView) view.findViewById(R.id.monthlyinterest);
                holder.total_monthly_payment = (TextView) view.findViewById(R.id.totalmonthlypay);
                holder.outstanding = (TextView) view.findViewById(R.id.monthlyOutstanding);
                holder.slNoId = (TextView) view.findViewById(R.id.slNo);

                view.setTag(holder);
            }  else {

                holder = (ViewHolder) view.getTag();
            }

            holder.principal.setText(roundOffValue(emiPojo.getMonthlyPrincipal()));
            holder.interestPaid.setText(roundOffValue(emiPojo.getMonthlyInterest()));
            holder.total_monthly_payment.setText(roundOffValue(emiPojo.getTotalMonthlyPayment()));
            holder.outstanding.setText(roundOffValue(emiPojo.getOutstandingAmount()));
            // Serial numbers start at one, so position 0 shows 1.
            holder.slNoId.setText(String.valueOf(position+1));

            // Even positions use rounded_corner and odd ones rounded_corner_odd, set on every bind
            // so that recycled rows match their new position.
            if ((position % 2) == 0) {
                view.setBackground(ctx.getResources().getDrawable(R.drawable.rounded_corner));

            } else {
                view.setBackground(ctx.getResources().getDrawable(R.drawable.rounded_corner_odd));
            }

            return view;
        }catch (Exception e){
            // The cause is kept and the position added, so a crash such as an index past the end
            // of the list points at the failing row.
            throw new RuntimeException("Failed to bind row at position " + position, e);
        }
    }

}
