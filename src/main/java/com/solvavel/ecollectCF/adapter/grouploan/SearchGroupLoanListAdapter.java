/*
 * Binds a list of GroupLoanSearchData entries to list rows. Each row is a freshly inflated
 * search_group_loan_list_details layout that shows the centre ID, centre name, total EMI, total
 * outstanding and number of groups. getCount, getItem and getItemId all read the list given to the
 * constructor, and the position doubles as the item ID. Tapping a row's nexticon passes that row's
 * data back to the host through callListView, but only when the context is a
 * SearchGroupLoanResultsActivity.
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

import com.solvavel.ecollectCF.activity.group.SearchGroupLoanResultsActivity;
import com.solvavel.ecollectCF.pojo.grouploantrail.GroupLoanSearchData;
import com.solvavel.encollect_demo.R;

import java.text.DecimalFormat;
import java.util.List;

public class SearchGroupLoanListAdapter extends BaseAdapter {

	private Context context;
	private List<GroupLoanSearchData> list;
	private ViewHolder holder;
	private int colors[] = new int[] { Color.parseColor("#e9e4e1"), Color.parseColor("#fcf7f4") };

	public SearchGroupLoanListAdapter(Context context, List<GroupLoanSearchData> list) {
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

		// Any failure while binding is printed and swallowed. If it happens before inflation, the
		// incoming view, which may be null, is what gets returned.
		try {

			final GroupLoanSearchData accountDetails = list.get(position);

			holder = new ViewHolder();
			LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated on every call and the recycled view is ignored, so no text
			// carries over between positions.
			view = mInflater.inflate(R.layout.search_group_loan_list_details, null);
			holder.ptpTextView = (TextView) view.findViewById(R.id.ptpTextView);
			holder.BktTextView = (TextView) view.findViewById(R.id.BktTextView);
			holder.posTextView = (TextView) view.findViewById(R.id.posTextView);
			holder.accountNoTextView = (TextView) view.findViewById(R.id.accountNoTextView);
			holder.firstNameTextView = (TextView) view.findViewById(R.id.firstNameTextView);
			holder.nexticon = (TextView) view.findViewById(R.id.nexticon);

			// A null getter result leaves that TextView with the layout's default text.
			if (accountDetails.getCentreID() != null) {

				holder.ptpTextView.setText(accountDetails.getCentreID());
			}

			if (accountDetails.getCentreName() != null) {

				holder.BktTextView.setText("" + accountDetails.getCentreName());
			}

			// Parsing problems are contained here. A non-numeric EMI string makes parseDouble
			// throw, which also skips the outstanding amount and leaves both with the layout's
			// default text.
			try {
				String totalEmi = accountDetails.getTotalEMI();

				if (totalEmi != null) {
                    // DecimalFormat groups by the interval after the last comma, so this pattern
                    // groups in threes with two decimals: "1234567.5" becomes "1,234,567.50".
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

			if (accountDetails.getNoOfGroups() != null) {

				holder.firstNameTextView.setText("" + accountDetails.getNoOfGroups());

			}

			// The listener captures this position's accountDetails, so each row reports its own
			// entry.
			holder.nexticon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {

						// With any other kind of context, the tap does nothing.
						if (context instanceof SearchGroupLoanResultsActivity) {
							((SearchGroupLoanResultsActivity) context).callListView(accountDetails);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			// Rows alternate backgrounds by position: 0, 2, 4 use rounded_corner, and 1, 3, 5 use
			// rounded_corner_odd.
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
