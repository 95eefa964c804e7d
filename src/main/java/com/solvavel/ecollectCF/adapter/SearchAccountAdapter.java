/*
 * Lists account search results, one row per AccountDetails, showing the PTP date, current bucket,
 * pos amount, account number, name and city. getView takes a recycled row's ViewHolder from its
 * tag, or inflates the row layout and tags it with a new holder, then binds the row's fields and
 * picks one of two rounded drawables by position parity. getItem and getItemId read the same list
 * by position.
 */
package com.solvavel.ecollectCF.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.encollect_demo.R;

import java.text.DecimalFormat;
import java.util.List;

import unnamed.HelperUtils;

public class SearchAccountAdapter extends BaseAdapter {
	private Context context;
	private int[] colors = new int[] { Color.parseColor("#e9e4e1"),
			Color.parseColor("#fcf7f4") };
	private List<AccountDetails> list;
	/**
	 * Reassigned on every getView call, so it refers to the row currently being bound.
	 */
	private ViewHolder holder;

	public SearchAccountAdapter(Context context, List<AccountDetails> list) {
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

	@SuppressLint("UseValueOf")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AccountDetails account = list.get(position);
		// A fresh holder is created on each call but is only kept when a row is inflated; for a
		// recycled row it is replaced by the holder from the tag.
		holder = new ViewHolder();
		View vi = convertView;

		if (vi == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi = inflater.inflate(R.layout.search_account_list_details, null);
			holder.ptpTextView = (TextView) vi.findViewById(R.id.ptpTextView);
			holder.BktTextView = (TextView) vi.findViewById(R.id.BktTextView);
			holder.posTextView = (TextView) vi.findViewById(R.id.posTextView);
			holder.accountNoTextView = (TextView) vi
					.findViewById(R.id.accountNoTextView);
			holder.firstNameTextView = (TextView) vi
					.findViewById(R.id.firstNameTextView);
			holder.areaTextView = (TextView) vi.findViewById(R.id.areaTextView);
			vi.setTag(holder);
		}

		else {
			holder = (ViewHolder) vi.getTag();
		}

		// A null entry skips all text binding, so a recycled row keeps its previous text; only the
		// background below is still set.
		if (account != null) {
			// An empty string and the literal text "null" count as no date, so the field is
			// cleared instead of being passed to the helper.
			if (account.getPtpDate() != null && !account.getPtpDate().equals("")
					&& !account.getPtpDate().equals("null")) {
				try {
					// If the helper throws on a date it cannot convert, the field is blanked and
					// the rest of the row still binds.
					holder.ptpTextView.setText(IssueReceiptHelper
							.converDateToMonth(account.getPtpDate()));
				} catch (Exception e) {
					holder.ptpTextView.setText("");
				}
			} else {
				holder.ptpTextView.setText("");
			}

			if (account.getCurrentBucket() != null) {
				holder.BktTextView.setText(HelperUtils.newStringBuilder("").append(
						account.getCurrentBucket()).toString());
			} else {
				holder.BktTextView.setText("");
			}
			try {
				// Groups by thousands with two decimals, e.g. 1234567.5 becomes 1,234,567.50; if
				// formatting throws, the field keeps whatever text it had.
				DecimalFormat df = new DecimalFormat("#,##0.00");
				holder.posTextView.setText(df.format(account.getPos()));
			} catch (Exception e) {
			}
			holder.accountNoTextView.setText(account.getAccountNo());
			holder.firstNameTextView.setText(account.getCustomerName());
			holder.areaTextView.setText(account.getCity());

		}
		// Even positions get rounded_corner and odd ones rounded_corner_odd, e.g. position 4 gives
		// 4 % 2 = 0 and the first drawable.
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
		public TextView ptpTextView;
		public TextView BktTextView;
		public TextView posTextView;
		public TextView accountNoTextView;
		public TextView firstNameTextView;
		public TextView areaTextView;
	}
}
