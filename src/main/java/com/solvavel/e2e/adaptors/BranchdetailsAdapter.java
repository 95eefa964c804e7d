/*
 * Binds branch details into list rows. Address and fax are shown as given, and tapping the
 * telephone field opens a map at the branch's coordinates. The name field is taken either from the
 * branch name or from one comma-separated piece of the address, and the static type value in
 * BranchdetailsActivity decides which. The risky steps are wrapped so that a bad entry blanks one
 * field rather than failing the whole row.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.e2e.activity.BranchdetailsActivity;
import com.solvavel.e2e.pojo.BranchDetails;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class BranchdetailsAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private ViewHolder holder;
    private List<BranchDetails> feedBackList;
    private Context context;
    private final String TAG = "Branch Details";
    private LayoutInflater inflater;

    public BranchdetailsAdapter(Context mainActivity, List<BranchDetails> loanRepaymentHistoryFragments) {
        this.context = mainActivity;
        this.feedBackList = loanRepaymentHistoryFragments;

    }


    @Override
    public int getCount() {

        try {
            // A null list makes size() throw, which is caught here and reported as zero rows.
            return feedBackList.size();
        } catch (Exception e) {
            return 0;

        }

    }

    @Override
    public BranchDetails getItem(int position) {
        try {

            // A position outside the list, or a null list, gives null here instead of an
            // exception.
            return feedBackList.get(position);
        } catch (Exception e) {

            return null;
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup parent) {
        // Any failure while binding a row is rethrown with its position.
        try {
            BranchDetails branchDetails = feedBackList.get(pos);
            if (view == null) {
                holder = new ViewHolder();
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.branchdetailsbody, null);
                holder.branchnametextview1 = view.findViewById(R.id.branchnametextview1);
                holder.addresstextview1 = view.findViewById(R.id.addresstextview1);
                holder.faxtextview1 = view.findViewById(R.id.faxtextview1);
                holder.teltextview1 = view.findViewById(R.id.teltextview1);

                // The holder is stored as the tag so recycled rows skip the four view lookups.
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            String address;
            holder.addresstextview1.setText(getItem(pos).getAddress());
            holder.faxtextview1.setText(getItem(pos).getFax());

            try {
                // A new listener is attached on every bind and replaces the one left from the
                // row's previous position, so a tap always uses this row's entry.
                holder.teltextview1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String lat = String.valueOf(getItem(pos).getLat());
                        String lng = String.valueOf(getItem(pos).getLng());

                        // If no app can handle the map intent, a short message says so.
                        try {
                            // The query has the form loc:lat,lng followed by the address in
                            // parentheses; for example, lat 12.5 and lng 77.1 give q=loc:12.5,77.1
                            // (address).
                            String _url = "http://maps.google.com/maps?q=loc:" + lat + "," + lng + " (" + getItem(pos).getAddress() + ")";
                            Intent mIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(_url));
                            context.startActivity(mIntent);
                        } catch (Exception e) {
                            Toast.makeText(context, "No app found to open the map", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } catch (Exception e) {
                holder.teltextview1.setText("");
            }

            try {

                // A branch name that is null, empty or the literal text "null" blanks the field,
                // and in that case the address is never split.
                if (getItem(pos).getBranchName() == null || getItem(pos).getBranchName().equals("null") || getItem(pos).getBranchName().equals("")) {
                    holder.branchnametextview1.setText("");

                } else {
                    try {
                        address = getItem(pos).getAddress();
                        String[] separatedName;
                        // The limit equals the address length, which is at least the number of
                        // pieces, so no pieces are merged and trailing empty pieces are kept. For
                        // example, "A, B, C, D, E" gives five pieces with their leading spaces
                        // kept, such as " B".
                        separatedName = address.split(",", address.length());
                        String addresss;
                        // A null type or a null address throws here and the catch below blanks the
                        // name. For "bylocation" the branch name itself is shown, since split
                        // never returns null.
                        if (BranchdetailsActivity.type.equalsIgnoreCase("bylocation")) {
                            addresss = "";
                            if (separatedName != null)
                                addresss = getItem(pos).getBranchName();
                            holder.branchnametextview1.setText(addresss);
                        } else if (BranchdetailsActivity.type.equalsIgnoreCase("pincode")) {
                            // With fewer than four pieces this throws. The catch below logs it
                            // and blanks the field.
                            String bname = separatedName[separatedName.length - 4];
                            holder.branchnametextview1.setText(bname);
                        } else {
                            // Any other type takes the second-to-last piece: in the five-piece
                            // example this is " D", while "pincode" takes " B".
                            String bname = separatedName[separatedName.length - 2];
                            holder.branchnametextview1.setText(bname);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.branchnametextview1.setText("");
                    }
                }

            } catch (Exception e) {
                holder.branchnametextview1.setText("");
            }

            return view;

        } catch (Exception e) {

            throw new RuntimeException("Failed to bind branch row at position " + pos, e);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public class ViewHolder {

        private TextView branchnametextview1, addresstextview1, faxtextview1, teltextview1;


    }
}
