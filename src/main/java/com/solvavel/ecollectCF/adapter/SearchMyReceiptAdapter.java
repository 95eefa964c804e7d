/*
 * Lists the user's receipts, one row per MyReceiptsDetails, showing receipt date, receipt number,
 * account number, customer name, amount and payment status. getView either reads a recycled row's
 * ViewHolder from the view's tag or inflates the row layout and stores a new holder there, then
 * binds the fields and sets a background drawable by position parity. getCount, getItem and
 * getItemId all read the list passed to the constructor, which is kept by reference.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.MyReceiptsDetails;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.HelperUtils;

public class SearchMyReceiptAdapter extends BaseAdapter {
	private int[] colors = new int[] { Color.parseColor("#e9e4e1"),
			Color.parseColor("#fcf7f4") };
	private final String TAG = "SearchMyReceiptAdapter";
	private Context context;
	private List<MyReceiptsDetails> myReceiptsDetailsList;
	/**
	 * Shared between calls; each getView sets it to the holder of the row it is binding.
	 */
	private ViewHolder holder;

	public SearchMyReceiptAdapter(Context context,
			ArrayList<MyReceiptsDetails> myReceiptsDetailsList) {
		this.context = context;
		this.myReceiptsDetailsList = myReceiptsDetailsList;
	}

	@Override
	public int getCount() {
		return myReceiptsDetailsList.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyReceiptsDetails myReceiptsDetails = myReceiptsDetailsList
				.get(position);
		// This new holder is only used when a row is inflated below; for a recycled view it is
		// swapped for the holder stored in the tag.
		holder = new ViewHolder();
		View vi = convertView;
		if (vi == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi = inflater.inflate(R.layout.myreceipt_itemlist, null);
			holder.receiptDateTv = (TextView) vi
					.findViewById(R.id.receiptdateTextView);
			holder.receiptNumTv = (TextView) vi
					.findViewById(R.id.receiptNumTextView);
			holder.customerAccTv = (TextView) vi
					.findViewById(R.id.customerAccountTV);
			holder.customerNameTv = (TextView) vi
					.findViewById(R.id.customerNameTV);
			holder.amountTv = (TextView) vi.findViewById(R.id.amountTV);
			holder.paymentStatusTv = (TextView) vi
					.findViewById(R.id.paymentstatusTv);
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}
		// For a null entry no text is set, so a recycled row shows its old values under the new
		// position's background.
		if (myReceiptsDetails != null) {
			try {
				// Null, an empty string and the literal "null" are all treated as no date and
				// leave the field blank.
				if (myReceiptsDetails.getReceiptDate() != null
						&& !myReceiptsDetails.getReceiptDate().equals("null")
						&& !myReceiptsDetails.getReceiptDate().equals("")) {
					holder.receiptDateTv.setText(IssueReceiptHelper
							.converDateFormat(myReceiptsDetails
									.getReceiptDate()));
				} else {
					holder.receiptDateTv.setText("");
				}
			} catch (Exception e) {
				holder.receiptDateTv.setText("");
			}
			holder.receiptNumTv.setText(myReceiptsDetails.getReceiptNo());
			holder.customerAccTv.setText(myReceiptsDetails
					.getCustomerAccountNo());
			holder.customerNameTv.setText(myReceiptsDetails.getCustomerName());
			// The amount is appended as it is, with no grouping or fixed decimals applied here,
			// unlike the formatted amounts in the other adapters.
			holder.amountTv.setText(HelperUtils.newStringBuilder("").append(
					myReceiptsDetails.getAmount()).toString());
			holder.paymentStatusTv.setText(myReceiptsDetails
					.getPaymentStatus());
		}
		// Position parity picks the drawable, e.g. position 5 gives 5 % 2 = 1 and
		// rounded_corner_odd; it is set on every bind so recycled views match their new position.
		if (position % 2 == 0) {
			HelperUtils
			.setBackgroundFromResource(context,R.drawable.rounded_corner,
					vi);
		} else {
			HelperUtils.setBackgroundFromResource(context,
					R.drawable.rounded_corner_odd, vi);
		}
		return vi;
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

}
