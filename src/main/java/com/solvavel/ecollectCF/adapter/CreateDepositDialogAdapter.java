/*
 * Lists receipt records from a fixed array as rows of the deposit dialog, each showing receipt
 * number, account number, customer name, amount and payment mode. Rows are inflated once and
 * recycled, and every bind refills all five fields, so no value from an earlier receipt stays on a
 * reused row.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.CollectionDetails;
import com.solvavel.encollect_demo.R;

/**
 * The receipts of the selected batch, shown in the deposit search screen's details dialog.
 */
public class CreateDepositDialogAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Fixed for the adapter's life; the row count is its length, so an empty array gives an empty
     * dialog list.
     */
    private final CollectionDetails[] details;

    public CreateDepositDialogAdapter(Context context, CollectionDetails[] details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public int getCount() {
        return details.length;
    }

    @Override
    public CollectionDetails getItem(int position) {
        return details[position];
    }

    /**
     * Positions serve as ids, so an id stays tied to a receipt only while the array is unchanged.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.createdeposit_dialog_listitem, parent, false);
        }
        CollectionDetails item = details[position];
        ((TextView) view.findViewById(R.id.dialogReceiptNo)).setText(item.getReceiptNo());
        ((TextView) view.findViewById(R.id.dialogAccountNo)).setText(item.getAccountNo());
        ((TextView) view.findViewById(R.id.dialogCustomerName)).setText(item.getCustomerName());
        ((TextView) view.findViewById(R.id.dialogAmount)).setText(item.getAmount());
        ((TextView) view.findViewById(R.id.dialogPaymentMode)).setText(item.getPaymentMode());
        return view;
    }
}
