/*
 * Binds PayInSlipCollectionList entries to rows listing branch, receipt number, instrument number,
 * IFSC, MICR, amount and bank name. A recycled row is rebound through the ViewHolder kept in its
 * tag; otherwise a new row is inflated and tagged. The depbranchItems view is hidden on every
 * bind. Rows alternate between two background colours by position parity, and any binding failure
 * is rethrown with the row position.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.PayInSlipCollectionList;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;

public class MyDepositSlipAdapter extends BaseAdapter {

	/**
	 * Reassigned each time a new row is inflated.
	 */
	public LayoutInflater inflater;
	private Context context;
	/**
	 * Must be non-null; getCount, getItem and getView do not guard it.
	 */
	private ArrayList<PayInSlipCollectionList> viewList;
	private int[] colors = new int[] { 
		Color.parseColor("#e8e4e1"),
		Color.parseColor("#fcf7f4") };
	private ViewHolder holder;
	/**
	 * Caches a row's text views; branchLastname holds the view that getView hides.
	 */
	public class ViewHolder {
		private TextView BranchName,
		RecNumber,
		amount,
		bankName,
		instrumentNumber, 
		branchLastname,
		micrCode,
		ifscCode;
	}

	public MyDepositSlipAdapter(Context context, ArrayList<PayInSlipCollectionList> viewList) {
		this.context = context;
		this.viewList = viewList;
	}


	@Override
	public int getCount() {
		return viewList.size();
	}

	@Override
	public PayInSlipCollectionList getItem(int position) {
		return viewList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			final PayInSlipCollectionList payInSlipCollectionList = viewList.get(position);
			View rowView = convertView;
			// Rows built here always get a tag, so a recycled row is read as holding a ViewHolder.
			if (rowView == null) {
				holder = new ViewHolder();

				inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				rowView = inflater.inflate(R.layout.mydeposit_view_listitems, null);
				
				holder.BranchName = (TextView) rowView.findViewById(R.id.viewbranchName);
				holder.RecNumber = (TextView) rowView.findViewById(R.id.viewrecnumber);
				holder.bankName = (TextView) rowView.findViewById(R.id.viewbankname);
				holder.amount = (TextView) rowView.findViewById(R.id.viewAmount);
				holder.instrumentNumber = (TextView) rowView.findViewById(R.id.viewInstrumentnumber);
				holder.ifscCode = (TextView) rowView.findViewById(R.id.viewIfscCode);
				holder.micrCode = (TextView) rowView.findViewById(R.id.viewMicrCode);
				holder.branchLastname = (TextView) rowView.findViewById(R.id.depbranchItems);
				
				rowView.setTag(holder);
			} else {
				holder = (ViewHolder) rowView.getTag();
			}

			
			
			holder.BranchName.setText(payInSlipCollectionList.getBranchName());
			holder.RecNumber.setText(payInSlipCollectionList.getReceiptNo());
			holder.instrumentNumber.setText(payInSlipCollectionList.getInstrumentNo());
			holder.ifscCode.setText(payInSlipCollectionList.getIfscCode());
			holder.micrCode.setText(payInSlipCollectionList.getMicr());
			holder.amount.setText(payInSlipCollectionList.getAmount());
			holder.bankName.setText(payInSlipCollectionList.getBankName());
			// Hidden on every bind, including reused rows, so this adapter never shows that view.
			holder.branchLastname.setVisibility(View.GONE);
			
			// Position 0 takes colors[0] and position 1 takes colors[1], alternating down the
			// list.
			if (position % 2 == 0) {
				rowView.setBackgroundColor(colors[0]);
			} else {
				rowView.setBackgroundColor(colors[1]);
			}
			
			return rowView;
		} catch (Exception e) {
			// The rethrown exception keeps the position and the original cause.
			throw new RuntimeException("Failed to bind deposit row at position " + position, e);
		}
	}
}
