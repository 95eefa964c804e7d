/*
 * Shows eligible card entries as single-choice rows in a RecyclerView, each row with a name, a
 * code and a radio button. The adapter keeps the caller's list and a selection callback. Binding
 * copies each item's name, code and checked flag into the row views. Tapping a row marks that item
 * checked, clears the flag on every other item in the same list, and then reports the row's
 * position, name and code through the callback. The checked state lives in the list items, so
 * later redraws show the last selection.
 */
package com.solvavel.e2e.pojo.creditCards.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavel.commons.helper.CustomRadioButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.pojo.creditCards.EligibleCardsPojo;
import com.solvavel.e2e.pojo.creditCards.callbacks.EligibleCardsCallbackSelection;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class EligibleCardsAdapter extends RecyclerView.Adapter<EligibleCardsAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied, so the flag changes made on tap are visible to anyone else
     * holding this list.
     */
    private List<EligibleCardsPojo> list;
    private EligibleCardsCallbackSelection callback;

    public EligibleCardsAdapter(List<EligibleCardsPojo> list, EligibleCardsCallbackSelection callback) {
        this.list = list;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        EligibleCardsPojo e = list.get(position);
        holder.name.setText(e.getName());
        holder.code.setText(e.getCode());
        // The checked flag is restored on every bind because row views are recycled. Without it, a
        // reused row would keep the radio state of the item it showed before.
        holder.radio.setChecked(e.isChecked());

        //listeners
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example with three items and a tap on position 1: item 1 becomes checked and the
                // loop clears items 0 and 2, leaving exactly one checked item.
                list.get(position).setChecked(true);
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).setChecked(false);
                    }
                }
                // The callback runs after the flags are updated, so the receiver already sees the
                // new selection in the list.
                callback.getProductCode(position, list.get(position).getName(), list.get(position).getCode());
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_select_eligible_cards_item, parent, false);
        return new MyViewHolder(itemView);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CustomRadioButton radio;
        private LinearLayout layout;
        private CustomTextView name;
        private CustomTextView code;

        public MyViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.layout);
            // The radio id comes from the appcompat library's R class, not the app's own, so the
            // item layout must declare that id.
            radio = view.findViewById(androidx.appcompat.R.id.radio);
            name = view.findViewById(R.id.name);
            code = view.findViewById(R.id.code);
        }
    }
}
