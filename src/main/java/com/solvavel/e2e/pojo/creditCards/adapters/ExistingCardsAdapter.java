/*
 * Shows a customer's existing cards as single-choice rows in a RecyclerView, each row with a name,
 * a code and a radio button. The adapter keeps a list and a callback. Binding copies each item's
 * name, code and checked flag into the row views. Tapping a row checks that item, unchecks all the
 * others, and reports the position and the item's account reference. updateList swaps the list the
 * adapter reads from, so later counts and binds use the new list.
 */
package com.solvavel.e2e.pojo.creditCards.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavel.commons.helper.CustomRadioButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.pojo.creditCards.ExistingCardsPojo;
import com.solvavel.e2e.pojo.creditCards.callbacks.ExistingCardsCallback;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class ExistingCardsAdapter extends RecyclerView.Adapter<ExistingCardsAdapter.MyViewHolder> {
    /**
     * Held by reference; tap handling writes checked flags straight into these items.
     */
    private List<ExistingCardsPojo> list;
    private ExistingCardsCallback callback;

    public ExistingCardsAdapter(List<ExistingCardsPojo> list, ExistingCardsCallback callback) {
        this.list = list;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only replaces the list reference. The old list is left as it was, and the callback is kept.
     */
    public void updateList(List<ExistingCardsPojo> newList) {
        list = newList;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ExistingCardsPojo e = list.get(position);
        holder.name.setText(e.getName());
        holder.code.setText(e.getCode());
        // Views are recycled, so the radio state must be set on every bind or a reused row would
        // show a stale selection.
        holder.radio.setChecked(e.isChecked());


        //listeners
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with four items and a tap on position 2, item 2 is set checked and the
                // loop clears items 0, 1 and 3.
                list.get(position).setChecked(true);
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).setChecked(false);
                    }
                }
                // Only the account reference is passed on; the name and code are shown to the user
                // but not reported.
                callback.cardSelected(position, list.get(position).getAccountRef());
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_select_existing_cards_item, parent, false);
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
            // This id is taken from the appcompat R class, not the app's R, so the row layout must
            // use it.
            radio = view.findViewById(androidx.appcompat.R.id.radio);
            name = view.findViewById(R.id.name);
            code = view.findViewById(R.id.code);
        }
    }
}
