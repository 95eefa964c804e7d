/*
 * Binds nearest-branch records to rows of the branchdetailsbody layout, filling branch name,
 * address and fax. A tap on the phone field starts a map view of the branch's coordinates and
 * address, and shows a short toast when no activity can be started.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.ecollectCF.pojo.BranchDetails;
import com.solvavel.encollect_demo.R;

import java.util.List;

/**
 * List adapter for the nearest-branch rows: name, address and fax; a tap on the phone field opens
 * a map of the branch.
 */
public class BranchdetailsAdapter extends BaseAdapter {
    private final Context context;
    private final List<BranchDetails> branchList;

    public BranchdetailsAdapter(Context context, List<BranchDetails> branchList) {
        this.context = context;
        this.branchList = branchList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view asks for no rows at all.
        return branchList == null ? 0 : branchList.size();
    }

    @Override
    public BranchDetails getItem(int position) {
        return branchList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.branchdetailsbody, parent, false);
        }
        final BranchDetails branch = getItem(position);
        ((TextView) view.findViewById(R.id.branchnametextview1)).setText(branch.getBranchName());
        ((TextView) view.findViewById(R.id.addresstextview1)).setText(branch.getAddress());
        ((TextView) view.findViewById(R.id.faxtextview1)).setText(branch.getFax());
        // The listener is replaced on every bind, so a recycled row opens the map for the branch
        // now at this position, not the one it showed before.
        view.findViewById(R.id.teltextview1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The query carries latitude and longitude as "lat,lng" followed by the
                    // address in parentheses as a label; e.g. coordinates 12.9 and 77.6 give
                    // "12.9,77.6 (address)".
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=loc:"
                            + branch.getLat() + "," + branch.getLng() + " (" + branch.getAddress() + ")")));
                } catch (Exception e) {
                    // Reached when starting the activity throws, such as when no installed app
                    // handles the view intent.
                    Toast.makeText(context, "No app found to open the map", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }
}
