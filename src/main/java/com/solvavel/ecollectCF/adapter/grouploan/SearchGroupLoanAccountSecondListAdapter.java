/*
 * Lists groups from GroupAccountDetails. Each row shows group id, group name, total EMI, total
 * outstanding and the number of accounts, with the two totals formatted with grouping and two
 * decimals. getView inflates search_group_loan_list_details on every call, fills a fresh
 * ViewHolder and alternates rounded_corner and rounded_corner_odd backgrounds by position. It also
 * wires the row's nexticon view so that a tap hands that group to
 * SearchGroupLoanResultsSecondList.callListView. The tap does nothing unless the adapter was
 * created with that activity as its context.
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

import com.solvavel.ecollectCF.activity.group.SearchGroupLoanResultsSecondList;
import com.solvavel.ecollectCF.pojo.grouploantrail.GroupAccountDetails;
import com.solvavel.encollect_demo.R;

import java.text.DecimalFormat;
import java.util.List;

public class SearchGroupLoanAccountSecondListAdapter extends BaseAdapter {

	private Context context;
	private List<GroupAccountDetails> list;
	private ViewHolder holder;
	private int[] colors = { Color.parseColor("#e9e4e1"),
			Color.parseColor("#fcf7f4") }; // alternate list row color

	public SearchGroupLoanAccountSecondListAdapter(Context context,
			List<GroupAccountDetails> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {

		// The list must be non-null; no guard is applied.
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

	@SuppressLint("UseValueOf")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;

		try {

			// Declared final so the nexticon click listener can capture this row's group.
			final GroupAccountDetails groupAccountDetails = list.get(position);

			holder = new ViewHolder();

				// a new row view is inflated on every call
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.search_group_loan_list_details,
						null);

				holder.ptpTextView = (TextView) view
						.findViewById(R.id.ptpTextView); // GroupId
				holder.BktTextView = (TextView) view
						.findViewById(R.id.BktTextView); // GroupName
				holder.posTextView = (TextView) view
						.findViewById(R.id.posTextView); // TotalEMI
				holder.accountNoTextView = (TextView) view
						.findViewById(R.id.accountNoTextView); // TotalOS
				holder.firstNameTextView = (TextView) view
						.findViewById(R.id.firstNameTextView); // NoOfAccounts

				holder.nexticon = (TextView) view.findViewById(R.id.nexticon);

			// A null entry throws here after inflation, so the returned row stays blank, with no
			// background and no click listener.
			if (groupAccountDetails.getGroupId() != null) {

				holder.ptpTextView.setText(groupAccountDetails
						.getGroupId());
			}

			if (groupAccountDetails.getGroupName() != null) {

				holder.BktTextView.setText("" + groupAccountDetails.getGroupName());
			}

			try {

				// Only the last grouping size of three takes effect, so a total of 1500000 appears
				// as 1,500,000.00.
				DecimalFormat deciamlformat = new DecimalFormat(
						"#,##,##,##,##0.00");
				String formattedEmi = deciamlformat
						.format(groupAccountDetails.getTotalEMI());
				holder.posTextView.setText("" + formattedEmi);
				String formattedOutStanding = deciamlformat
						.format(groupAccountDetails.getTotalOS());
				holder.accountNoTextView.setText("" + formattedOutStanding);

			} catch (Exception e) {

				e.printStackTrace();
			}

			// The empty-string prefix turns the account count into text for setText.
			if (groupAccountDetails.getNoOfAccounts() != null) {

				holder.firstNameTextView.setText(""+groupAccountDetails.getNoOfAccounts());
			}

			/**
			 * Setting Background Colour On Alternate Row
			 */
			if (position % 2 == 0) {
				// Even positions use rounded_corner and odd positions rounded_corner_odd.
				view.setBackground(context.getResources().getDrawable(
						R.drawable.rounded_corner));
			} else {
				view.setBackground(context.getResources().getDrawable(
						R.drawable.rounded_corner_odd));
			}

			// Attached only after the fields and background are bound, so any failure above leaves
			// the icon without a listener.
			holder.nexticon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					try {
						// With any other kind of Context the tap is silently ignored.
						if (context instanceof SearchGroupLoanResultsSecondList) {
							((SearchGroupLoanResultsSecondList) context).callListView(groupAccountDetails);
						}

					} catch (Exception e) {
						// A failure in the activity's callListView is printed and does not
						// propagate out of the click.
						e.printStackTrace();
					}

				}
			});

		} catch (Exception e) {

			// Printed only; the row is returned as far as it was bound.
			e.printStackTrace();
		}

		return view;
	}

	/**
	 * Holder class For ListviewComponent given in getViewMethod()
	 * 
	 */

	public class ViewHolder {

		private TextView ptpTextView; // GroupId
		private TextView BktTextView; // GroupName
		private TextView posTextView; // TotalEMI
		private TextView accountNoTextView; // TotalOS
		private TextView firstNameTextView; // NoOfAccounts
		private TextView nexticon; // nexticon

	}

}
