/*
 * Binds a list of AccountGroupDetails entries into the same search_group_loan_list_details row
 * layout used for the group-loan search. Each row shows the group ID, group name, total EMI, total
 * outstanding and number of accounts. The list given to the constructor backs getCount, getItem
 * and getView, and the position is used as the item ID. Every call to getView inflates a new row,
 * fills whichever fields are non-null and picks an alternating background.
 */
package com.solvavel.ecollectCF.adapter.grouploan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.grouploantrail.AccountGroupDetails;
import com.solvavel.encollect_demo.R;

import java.text.DecimalFormat;
import java.util.List;

public class SearchGroupLoanSecondListAdapter extends BaseAdapter {

	private Context context;
	private List<AccountGroupDetails> list;
	private ViewHolder holder;
	private int colors[] = new int[] { Color.parseColor("#e9e4e1"), Color.parseColor("#fcf7f4") };

	public SearchGroupLoanSecondListAdapter(Context context, List<AccountGroupDetails> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class ViewHolder {
		private TextView ptpTextView;
		private TextView BktTextView;
		private TextView posTextView;
		private TextView accountNoTextView;
		private TextView firstNameTextView;
		private TextView nexticon;
	}

	@SuppressLint("UseValueOf")
	@Override
	public View getView(int position, View view, ViewGroup parent) {

		// Any exception while building the row is printed, and the view is returned as far as it
		// was built.
		try {

			final AccountGroupDetails accountDetails = list.get(position);

			holder = new ViewHolder();
			LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The row is inflated anew for every position rather than reusing the recycled view.
			view = mInflater.inflate(R.layout.search_group_loan_list_details, null);
			holder.ptpTextView = (TextView) view.findViewById(R.id.ptpTextView);
			holder.BktTextView = (TextView) view.findViewById(R.id.BktTextView);
			holder.posTextView = (TextView) view.findViewById(R.id.posTextView);
			holder.accountNoTextView = (TextView) view.findViewById(R.id.accountNoTextView);
			holder.firstNameTextView = (TextView) view.findViewById(R.id.firstNameTextView);
			holder.nexticon = (TextView) view.findViewById(R.id.nexticon);

			// A null ID or name leaves the layout's default text in place.
			if (accountDetails.getGroupID() != null) {

				holder.ptpTextView.setText(accountDetails.getGroupID());
			}

			if (accountDetails.getGroupName() != null) {

				holder.BktTextView.setText("" + accountDetails.getGroupName());
			}

			// A non-numeric amount makes parseDouble throw here. The catch then skips any
			// remaining amount fields for this row.
			try {
				String totalEmi = accountDetails.getTotalEMI();

				if (totalEmi != null) {
                    // The last grouping interval is three digits, so "98765.4" is shown as
                    // "98,765.40".
                    DecimalFormat precision = new DecimalFormat("#,##,##,##,##0.00");
					String formated = precision.format(Double.parseDouble(accountDetails.getTotalEMI()));
					holder.posTextView.setText("" + formated);
				}
				if (accountDetails.getTotalOS() != null) {
                    DecimalFormat precision = new DecimalFormat("#,##,##,##,##0.00");
					String formated = precision.format(Double.parseDouble(accountDetails.getTotalOS()));
					holder.accountNoTextView.setText("" + formated);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (accountDetails.getNoOfAccounts() != null) {

				holder.firstNameTextView.setText("" + accountDetails.getNoOfAccounts());

			}

			holder.nexticon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			// Even positions get rounded_corner and odd positions get rounded_corner_odd, which
			// gives a striped list.
			if (position % 2 == 0) {

				view.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner));
			} else {
				view.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_odd));

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

}
