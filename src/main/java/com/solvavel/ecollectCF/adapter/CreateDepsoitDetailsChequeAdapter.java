/*
 * Feeds a list with one row per CollectionDetails entry in a fixed array, showing receipt number,
 * branches, amount and instrument and bank fields. getView inflates mydeposit_view_listitems for
 * each new row, caches its eight TextViews in a ViewHolder stored as the view's tag, and reads
 * that holder back from the tag when a row is recycled. On every bind it reads the payment mode
 * from the static CreateDepositChequeDetails.mopStr; when that mode equals "cash", ignoring case,
 * the bank, instrument, IFSC and MICR fields are hidden. Row backgrounds alternate between two
 * colours by position parity.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.activity.CreateDepositChequeDetails;
import com.solvavel.ecollectCF.pojo.CollectionDetails;
import com.solvavel.encollect_demo.R;

public class CreateDepsoitDetailsChequeAdapter extends BaseAdapter {

    private Context context;
    public LayoutInflater inflater;
    /**
     * Held by reference, not copied; getCount, getItem and getView all index straight into it, so
     * it must be non-null and every position must be below its length.
     */
    private CollectionDetails[] viewList;
    /**
     * Reassigned on every getView call, so it only ever holds the holder of the row currently
     * being bound, never per-row state.
     */
    private ViewHolder holder;

    /**
     * Background colours chosen by row parity: index 0 for even positions, index 1 for odd ones.
     */
    private int[] colors = {Color.parseColor("#e8e4e1"), Color.parseColor("#fcf7f4")};

    public CreateDepsoitDetailsChequeAdapter(Context context, CollectionDetails viewList[]) {

        this.context = context;
        this.viewList = viewList;
    }

    @Override

    public int getCount() {
        return viewList.length;
    }

    @Override
    public CollectionDetails getItem(int position) {

        return viewList[position];
    }

    @Override
    public long getItemId(int position) {
        // The array index doubles as the item id.
        return position;
    }


    /**
     * Caches the row's TextViews so findViewById runs only when a row is first inflated.
     */
    public class ViewHolder {

        private TextView RecNumber, BranchName, instrumentNumber, amount, bankName, ifscCode, micrCode, depBranchName;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectionDetails viewItems = null;
        try {

            viewItems = viewList[position];
            // A new row gets a fresh holder and is inflated; a recycled row already carries its
            // holder as its tag.
            if (convertView == null) {
                holder = new ViewHolder();

                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Inflated with a null parent, so the list later attaches the row itself.
                convertView = inflater.inflate(R.layout.mydeposit_view_listitems,
                        null);


                holder.BranchName = (TextView) convertView
                        .findViewById(R.id.viewbranchName);

                holder.RecNumber = (TextView) convertView
                        .findViewById(R.id.viewrecnumber);

                holder.bankName = (TextView) convertView
                        .findViewById(R.id.viewbankname);

                holder.amount = (TextView) convertView
                        .findViewById(R.id.viewAmount);

                holder.instrumentNumber = (TextView) convertView
                        .findViewById(R.id.viewInstrumentnumber);

                holder.ifscCode = (TextView) convertView
                        .findViewById(R.id.viewIfscCode);

                holder.micrCode = (TextView) convertView
                        .findViewById(R.id.viewMicrCode);

                holder.depBranchName = (TextView) convertView
                        .findViewById(R.id.depbranchItems);

                // Storing the holder as the tag is what lets the recycled branch below find these
                // same eight views.
                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }


            holder.BranchName.setText(viewItems.getDraweeBranch());
            holder.RecNumber.setText(viewItems.getReceiptNo());
            holder.instrumentNumber.setText(viewItems.getInstrumentNo());
            holder.ifscCode.setText(viewItems.getIfSCCode());
            holder.micrCode.setText(viewItems.getMircCode());
            holder.amount.setText(viewItems.getAmount());
            holder.bankName.setText(viewItems.getDraweeBank());
            holder.depBranchName.setText(viewItems.getDepositBranchName());

            // mopStr must be non-null here; a null value would throw, and the catch below wraps
            // that like any other binding failure.
            if (CreateDepositChequeDetails.mopStr.equalsIgnoreCase("cash")) {
                holder.bankName.setVisibility(View.GONE);
                holder.instrumentNumber.setVisibility(View.GONE);
                holder.ifscCode.setVisibility(View.GONE);
                holder.micrCode.setVisibility(View.GONE);
            }

            // Example: position 3 gives 3 % 2 == 1, so the row uses colors[1].
            convertView.setBackgroundColor(position % 2 == 0 ? colors[0] : colors[1]);

            return convertView;

        } catch (Exception e) {
            // Any failure while binding, such as an out-of-range position or a missing view, is
            // rethrown as a RuntimeException that carries the position.
            throw new RuntimeException("Failed to bind deposit row at position " + position, e);
        }
    }
}
