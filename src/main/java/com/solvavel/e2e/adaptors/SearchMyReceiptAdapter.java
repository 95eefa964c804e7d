/*
 * Shows receipt search results, one row per receipt with date, receipt number, account number,
 * customer name, amount and payment status. Count, item lookup and binding all read the list
 * handed to the constructor. Rows alternate between two rounded backgrounds by position parity.
 */
package com.solvavel.e2e.adaptors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.MyReceiptsDetails;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.HelperUtils;

/* Adapter for search receipts */

public class SearchMyReceiptAdapter extends BaseAdapter {
	private Context context;
	private List<MyReceiptsDetails> myReceiptsDetailsList;
	private ViewHolder holder;

	private int[] colors = new int[] { Color.parseColor("#e9e4e1"), Color.parseColor("#fcf7f4") };

	private final String TAG = "SearchMyReceiptAdapter";

	/**
	 * The list reference is stored as given, so changes to it appear after notifyDataSetChanged.
	 */
	public SearchMyReceiptAdapter(Context context, ArrayList<MyReceiptsDetails> myReceiptsDetailsList1) {
		this.context = context;
		this.myReceiptsDetailsList = myReceiptsDetailsList1;

	}

	@Override
	public int getCount() {
		return myReceiptsDetailsList.size();
	}

	public class ViewHolder {

		private TextView receiptDateTv;
		private TextView receiptNumTv;
		private TextView customerAccTv;
		private TextView customerNameTv;
		private TextView amountTv;
		private TextView paymentStatusTv;

	}

	@Override
	public MyReceiptsDetails getItem(int position) {
		return myReceiptsDetailsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final MyReceiptsDetails objMyReceiptsDetails = myReceiptsDetailsList.get(position);
		// The fresh holder is only kept for a newly inflated row; reused rows take the holder
		// stored in their tag.
		holder = new ViewHolder();

		if (convertView == null) {

			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, so the row root's layout parameters are not resolved
			// against the list.
			convertView = inflater.inflate(R.layout.myreceipt_itemlist, null);

			holder.receiptDateTv = (TextView) convertView.findViewById(R.id.receiptdateTextView);
			holder.receiptNumTv = (TextView) convertView.findViewById(R.id.receiptNumTextView);
			holder.customerAccTv = (TextView) convertView.findViewById(R.id.customerAccountTV);
			holder.customerNameTv = (TextView) convertView.findViewById(R.id.customerNameTV);
			holder.amountTv = (TextView) convertView.findViewById(R.id.amountTV);
			holder.paymentStatusTv = (TextView) convertView.findViewById(R.id.paymentstatusTv);

			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}

		if (objMyReceiptsDetails != null) {
			holder.receiptDateTv.setText(IssueReceiptHelper.converDateFormat(objMyReceiptsDetails.getReceiptDate()));

			try {

				// A null, empty or literal "null" date shows as empty text, and any exception from
				// formatting also leaves the date empty.
				if (objMyReceiptsDetails.getReceiptDate() != null && !objMyReceiptsDetails.getReceiptDate().equals("null")
						&& !objMyReceiptsDetails.getReceiptDate().equals("")) {
					holder.receiptDateTv
							.setText(IssueReceiptHelper.converDateFormat(objMyReceiptsDetails.getReceiptDate()));
				} else {
					holder.receiptDateTv.setText("");
				}

			} catch (Exception e) {
				holder.receiptDateTv.setText("");
			}

			holder.receiptNumTv.setText(objMyReceiptsDetails.getReceiptNo());
			// The account number is shown after four zeros; for example, account 12345 is
			// displayed as 000012345.
			holder.customerAccTv
					.setText(HelperUtils.newStringBuilder("0000").append(objMyReceiptsDetails.getCustomerAccountNo()).toString());
			holder.customerNameTv.setText(objMyReceiptsDetails.getCustomerName());
			// Appending the amount to an empty builder turns whatever getAmount returns into a
			// string before it reaches setText.
			holder.amountTv.setText(HelperUtils.newStringBuilder("").append(objMyReceiptsDetails.getAmount()).toString());
			holder.paymentStatusTv.setText(objMyReceiptsDetails.getPaymentStatus());

		}

		// Even positions use rounded_corner and odd ones rounded_corner_odd.
		if (position % 2 == 0) {
			HelperUtils.setBackgroundFromResource(context, R.drawable.rounded_corner, convertView);
		} else {
			HelperUtils.setBackgroundFromResource(context, R.drawable.rounded_corner_odd, convertView);
		}

		return convertView;
	}
}
