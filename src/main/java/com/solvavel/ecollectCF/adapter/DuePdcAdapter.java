/*
 * Shows MyReceiptsDetails records as rows holding the instrument date, receipt number, customer
 * account and name, amount and payment status, inflated from due_pdc_result. A new row caches its
 * six TextViews in a ViewHolder set as the view's tag, and a recycled row reads that holder back.
 * The date is passed through IssueReceiptHelper.converDateFormat. A date that is missing, the text
 * "null", empty, or that fails to convert is shown as blank text. Row backgrounds alternate
 * between two colours by position.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.MyReceiptsDetails;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

public class DuePdcAdapter extends BaseAdapter {
    private final String TAG = "SearchMyReceiptAdapter";
    private Context context;
    /**
     * The ArrayList passed to the constructor is used directly by getCount, getItem and getView,
     * so later changes to it show up on the next redraw.
     */
    private List<MyReceiptsDetails> myReceiptsDetailsList;
    private ViewHolder holder;
    /**
     * Index 0 is used for even positions and index 1 for odd ones.
     */
    private int[] colors = {Color.parseColor("#e9e4e1"), Color.parseColor("#fcf7f4")};

    public DuePdcAdapter(Context context, ArrayList<MyReceiptsDetails> myReceiptsDetailsList) {
        this.context = context;
        this.myReceiptsDetailsList = myReceiptsDetailsList;
    }

    public int getCount() {
        return myReceiptsDetailsList.size();
    }

    public class ViewHolder {
        private TextView receiptDateTv, receiptNumTv, customerAccTv, customerNameTv, amount, paymentStatusTv;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MyReceiptsDetails myReceiptsDetails = myReceiptsDetailsList.get(position);

        holder = new ViewHolder();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated with a null parent; the list attaches the returned row itself.
            convertView = inflater.inflate(R.layout.due_pdc_result, null);

            holder.receiptDateTv = convertView
                    .findViewById(R.id.receiptdateTextView);

            holder.receiptNumTv = convertView
                    .findViewById(R.id.receiptNumTextView);

            holder.customerAccTv = convertView
                    .findViewById(R.id.customerAccountTV);

            holder.customerNameTv = convertView
                    .findViewById(R.id.customerNameTV);

            holder.amount = convertView
                    .findViewById(R.id.amountTV);

            holder.paymentStatusTv = convertView
                    .findViewById(R.id.paymentstatusTv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry leaves every text field as it was, but the row still gets its parity colour
        // below.
        if (myReceiptsDetails != null) {

            try{
                // The field named receiptDateTv is filled from getInstrumentDate, not from a
                // receipt date.
                String dateTime = myReceiptsDetails.getInstrumentDate();

                // An absent date may arrive as a real null, as the literal text "null" or as an
                // empty string, and all three display as blank.
                if (dateTime != null && !dateTime.equals("null") && !dateTime.equals("")) {

                    String dateString = IssueReceiptHelper.converDateFormat(dateTime);
                    holder.receiptDateTv.setText(dateString);
                } else {
                    holder.receiptDateTv.setText("");
                }

            }catch (Exception e){
                // An exception from the date conversion also blanks the field instead of failing
                // the whole row.
                holder.receiptDateTv.setText("");
            }
            holder.receiptNumTv.setText(myReceiptsDetails.getReceiptNo());
            holder.customerAccTv.setText(myReceiptsDetails.getCustomerAccountNo());
            holder.customerNameTv.setText(myReceiptsDetails.getCustomerName());
            // The empty-string prefix converts the amount to its String form before it is
            // displayed.
            holder.amount.setText("" + myReceiptsDetails.getAmount());
            holder.paymentStatusTv.setText(myReceiptsDetails.getPaymentStatus());

        }
        // Example: position 4 gives 4 % 2 == 0, so the row uses colors[0].
        convertView.setBackgroundColor(position % 2 == 0 ? colors[0] : colors[1]);

        return convertView;
    }

    public MyReceiptsDetails getItem(int position) {
        return myReceiptsDetailsList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }
}
