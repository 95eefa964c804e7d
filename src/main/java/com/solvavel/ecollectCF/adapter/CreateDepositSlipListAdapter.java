/*
 * Shows the batches found for a deposit slip, one row each with batch code, created date, receipt
 * count, amount and bank name, plus a checkbox. The checked flag lives on the batch records, not
 * in the views. A click on any box rewrites the flags of the whole list and the search screen's
 * static selection fields, then redraws every row.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solvavel.ecollectCF.activity.CreateDepositSlipSearchActivity;
import com.solvavel.ecollectCF.pojo.CreateDepositSeachResult;
import com.solvavel.encollect_demo.R;

import java.util.List;

/**
 * The batches that can go on a deposit slip. One batch is selected at a time: ticking a row puts
 * its id and deposit bank into the search screen's batchID, depositAccNum and depositBankName;
 * unticking it clears them.
 */
public class CreateDepositSlipListAdapter extends BaseAdapter {
    private final Context context;
    private final List<CreateDepositSeachResult> batches;

    public CreateDepositSlipListAdapter(Context context, List<CreateDepositSeachResult> batches) {
        this.context = context;
        this.batches = batches;
    }

    @Override
    public int getCount() {
        return batches.size();
    }

    @Override
    public CreateDepositSeachResult getItem(int position) {
        return batches.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.createdeposit_search_listitem, parent, false);
        }
        final CreateDepositSeachResult batch = getItem(position);
        ((TextView) view.findViewById(R.id.createDepositBatchCode)).setText(batch.getBatchCode());
        ((TextView) view.findViewById(R.id.createDepositCreatedDate)).setText(batch.getCreatedDate());
        ((TextView) view.findViewById(R.id.createDepositReceiptCount)).setText(batch.getReceiptcount());
        ((TextView) view.findViewById(R.id.createDepositAmount)).setText(String.valueOf(batch.getAmount()));
        ((TextView) view.findViewById(R.id.createDepositBankName)).setText(batch.getBankName());
        // Each bind sets the box from the record's flag and attaches a fresh listener tied to this
        // row's batch, since a recycled row still carries the listener of the batch it showed
        // before.
        CheckBox select = (CheckBox) view.findViewById(R.id.createDepositSelect);
        select.setOnClickListener(null);
        select.setChecked(batch.isChecked());
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();
                // Clearing every flag first keeps at most one batch checked; e.g. with batch A
                // checked, ticking B leaves only B checked, and unticking B leaves none.
                for (CreateDepositSeachResult other : batches) {
                    other.setChecked(false);
                }
                batch.setChecked(checked);
                // The three static fields follow that one selection: the ticked batch's id, bank
                // account number and bank name, or empty strings when the click unticked it.
                CreateDepositSlipSearchActivity.batchID = checked ? batch.getId() : "";
                CreateDepositSlipSearchActivity.depositAccNum = checked ? batch.getBankAccountNo() : "";
                CreateDepositSlipSearchActivity.depositBankName = checked ? batch.getBankName() : "";
                // Redraws all rows so a box ticked earlier now shows unchecked.
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
