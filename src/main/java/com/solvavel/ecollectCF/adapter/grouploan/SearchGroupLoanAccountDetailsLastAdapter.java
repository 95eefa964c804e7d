/*
 * Shows a read-only row for each AccountGroupListDetails with account number, account name, EMI
 * and outstanding amount. The two amounts are formatted with thousands grouping and two decimals.
 * Each getView call inflates search_group_loan_list_details_last, fills a fresh ViewHolder from it
 * and then binds the fields. Rows alternate between the rounded_corner and rounded_corner_odd
 * drawables by position.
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

import com.solvavel.ecollectCF.pojo.grouploantrail.AccountGroupListDetails;
import com.solvavel.encollect_demo.R;

import java.text.DecimalFormat;
import java.util.List;

public class SearchGroupLoanAccountDetailsLastAdapter extends BaseAdapter {

	private Context context;
	private List<AccountGroupListDetails> list;
	private ViewHolder holder;
	private int[] colors = { Color.parseColor("#e9e4e1"),
			Color.parseColor("#fcf7f4") }; // alternate list row color

	public SearchGroupLoanAccountDetailsLastAdapter(Context context,
			List<AccountGroupListDetails> list) {
		super();
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {

		// The list is read directly, so it must be non-null.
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

			AccountGroupListDetails accountGroupListDetails = list
					.get(position);

			// Each call builds a new holder for its new row; the holder is never kept as a tag.
			holder = new ViewHolder();

				// a new row view is inflated on every call
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.search_group_loan_list_details_last,
						null);

				holder.ptpTextView = (TextView) view
						.findViewById(R.id.ptpTextView); // AccountNo
				holder.BktTextView = (TextView) view
						.findViewById(R.id.BktTextView); // AccountName
				holder.posTextView = (TextView) view
						.findViewById(R.id.posTextView); // Emi
				holder.accountNoTextView = (TextView) view
						.findViewById(R.id.accountNoTextView); // Os

			// A null entry throws here after inflation, so the outer catch returns a blank row
			// without its background; a null number or name only leaves that view as inflated.
			if (accountGroupListDetails.getAccountNo() != null) {

				holder.ptpTextView.setText(accountGroupListDetails
						.getAccountNo());
			}

			if (accountGroupListDetails.getAccountName() != null) {

				holder.BktTextView.setText("" + accountGroupListDetails.getAccountName());
			}

			try {

				// Only the last group size of three is applied, so an EMI of 25000 shows as
				// 25,000.00.
				DecimalFormat deciamlformat = new DecimalFormat(
						"#,##,##,##,##0.00");
				String formattedEmi = deciamlformat
						.format(accountGroupListDetails.getEmi());
				holder.posTextView.setText("" + formattedEmi);
				String formattedOutStanding = deciamlformat
						.format(accountGroupListDetails.getOs());
				holder.accountNoTextView.setText("" + formattedOutStanding);

			} catch (Exception e) {

				e.printStackTrace();
			}

			/**
			 * Setting Background Colour On Alternate Row
			 */
			if (position % 2 == 0) {
				// Positions 0, 2, 4 and so on get rounded_corner; odd positions get
				// rounded_corner_odd.
				view.setBackground(context.getResources().getDrawable(
						R.drawable.rounded_corner));
			} else {
				view.setBackground(context.getResources().getDrawable(
						R.drawable.rounded_corner_odd));
			}

		} catch (Exception e) {

			// Printed only; the row is returned in whatever state it reached.
			e.printStackTrace();
		}

		return view;
	}

	/**
	 * Holder class For ListviewComponent given in getViewMethod()
	 * 
	 */

	public class ViewHolder {

		private TextView ptpTextView; // AccountNo
		private TextView BktTextView; // AccountName
		private TextView posTextView; // Emi
		private TextView accountNoTextView; // Os
		private TextView nexticon; // nexticon

	}

}
