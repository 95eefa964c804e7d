/*
 * Binds a list of Payment objects to list rows, one row per payment, and reuses a recycled row
 * when it carries a ViewHolder tag. getView fills the receipt number, amount, collector and mode
 * text. It then shows or hides the instrument and bank sections depending on whether the mode
 * matches the cash constant. Dates are reformatted through IssueReceiptHelper.converDateFormat,
 * and date failures leave the date blank. getCount and getItem swallow exceptions and fall back to
 * 0 and null, so a null list shows as an empty list.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvavel.ecollectCF.enums.PaymentMode;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.Payment;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class LastThreePaymentAdapter extends BaseAdapter {

	// LOG TAG
	private final String TAG = "LastThreePaymentAdapter";

	// ARRAY TO HOLD THE ROWS
	private List<Payment> paymentList;
	// ADAPTER CONTEXT
	private Context context;
	// ROW VIEW HOLDER AND INFLATER
	private ViewHolder holder;
	private LayoutInflater inflater;

	/**
	 * Keeps the given list reference; a null list is tolerated because getCount catches the
	 * failure and reports 0.
	 */
	public LastThreePaymentAdapter(Context context, List<Payment> paymentList) {
		this.context = context;
		this.paymentList = paymentList;
	}

	@Override
	public int getCount() {
		// A null list throws here and is caught, so the count falls back to 0.
		try {
			return paymentList.size();
		} catch (Exception e) {

		}

		return 0;
	}

	@Override
	public Payment getItem(int position) {

		// An out-of-range position or a null list yields null rather than an exception.
		try {
			return paymentList.get(position);
		} catch (Exception e) {

		}

		return null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot, not the payment, when the
		// list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Any exception while binding makes this method return an empty view instead of a row.
		try {
			final Payment payment = paymentList.get(position);
			View rowView = convertView;
			// A recycled row without a tag is handled like no row and a fresh one is inflated,
			// because the holder lookup below depends on the tag.
			if (rowView == null || rowView.getTag() == null) {
				holder = new ViewHolder();
				inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflated without a parent, so the root element's layout parameters are not
				// resolved against the list.
				rowView = inflater.inflate(R.layout.viewlastthreepaymentsbody,
						null);

				// ADD CORRESPONDING TEXTVIEW

				holder.paymentDateTV1 = (TextView) rowView
						.findViewById(R.id.paymentdatetextview1);
				holder.paymentReceiptNumberTV1 = (TextView) rowView
						.findViewById(R.id.payreceiptnumbertextview1);
				holder.paymentReceiptAmountTV1 = (TextView) rowView
						.findViewById(R.id.receiptamounttextview1);
				holder.paymentCollectorNameTV1 = (TextView) rowView
						.findViewById(R.id.paycollectornametextview1);
				holder.paymentModeOfPaymentTV1 = (TextView) rowView
						.findViewById(R.id.paymodeofpaymenttextview1);
				holder.paymentInstrumentNumTV1 = (TextView) rowView
						.findViewById(R.id.payinsrumentnumtextview1);
				holder.paymentDraweeBankNameTV1 = (TextView) rowView
						.findViewById(R.id.draweebankenametextview1);
				holder.paymentDraweeBranchNameTV1 = (TextView) rowView
						.findViewById(R.id.draweebranchnametextview1);

				// The section containers are looked up so the cash check below can hide each block
				// as a whole.
				holder.instrumentNumLayout = (LinearLayout) rowView
						.findViewById(R.id.instrumentnumlayout);
				holder.bankNameLayout = (LinearLayout) rowView
						.findViewById(R.id.banknamelayout);
				holder.draweeBankLayout = (LinearLayout) rowView
						.findViewById(R.id.bankcitylayout);
				holder.IFSCCodeLayout = (LinearLayout) rowView
						.findViewById(R.id.bankifsc);
				holder.branchNameLayout = (LinearLayout) rowView
						.findViewById(R.id.branchnamelayout);

				holder.bankCityNameTV = (TextView) rowView
						.findViewById(R.id.draweebankecitytextview1);
				holder.ifscCodeTV = (TextView) rowView
						.findViewById(R.id.draweebankifsctextview1);

				// Storing the holder on the row lets a recycled row skip all these findViewById
				// lookups next time.
				rowView.setTag(holder);
			} else {
				holder = (ViewHolder) rowView.getTag();
			}
			holder.paymentReceiptNumberTV1.setText(getItem(position)
					.getReceiptNo());
			// The empty-string prefix turns the amount, whatever its type, into a String before it
			// reaches setText.
			holder.paymentReceiptAmountTV1.setText(""
					+ getItem(position).getAmount());
			holder.paymentCollectorNameTV1.setText(getItem(position)
					.getCollectorName());

			holder.paymentModeOfPaymentTV1.setText(getItem(position)
					.getCollectionMode());

			// The mode is compared case-insensitively against the enum constant's name. A null
			// mode is treated as a non-cash mode.
			if (PaymentMode.CASH.toString().equalsIgnoreCase(payment.getCollectionMode())) {
				holder.instrumentNumLayout.setVisibility(View.GONE);
				holder.bankNameLayout.setVisibility(View.GONE);
				holder.branchNameLayout.setVisibility(View.GONE);
				holder.draweeBankLayout.setVisibility(View.GONE);
				holder.IFSCCodeLayout.setVisibility(View.GONE);
			} else {
				holder.instrumentNumLayout.setVisibility(View.VISIBLE);
				holder.bankNameLayout.setVisibility(View.VISIBLE);
				holder.branchNameLayout.setVisibility(View.VISIBLE);
				// The drawee bank block stays hidden in both branches; its city text is still
				// filled below but not shown.
				holder.draweeBankLayout.setVisibility(View.GONE);
				holder.IFSCCodeLayout.setVisibility(View.VISIBLE);

				// Each value is concatenated with an empty string, so a null field shows as the
				// text "null" rather than as blank.
				holder.paymentInstrumentNumTV1.setText(""
						+ payment.getInstrumentNo());

				holder.paymentDraweeBankNameTV1.setText(""
						+ payment.getBankName());
				holder.paymentDraweeBranchNameTV1.setText(""
						+ payment.getBranchName());
				holder.ifscCodeTV.setText("" + payment.getIfscCode());
				holder.bankCityNameTV.setText(""
						+ payment.getBankCity());
			}

			try {
				// A date that is null, the literal text "null" or empty shows as blank; any other
				// value is reformatted, and if that throws the inner catch also blanks the field.
				if (getItem(position).getPaymentDate() != null
						&& !getItem(position).getPaymentDate().equals("null")
						&& !getItem(position).getPaymentDate().equals("")) {

					holder.paymentDateTV1.setText(IssueReceiptHelper
							.converDateFormat(getItem(position).getPaymentDate()));
				} else {
					holder.paymentDateTV1.setText("");
				}

			} catch (Exception e) {
				holder.paymentDateTV1.setText("");
			}

			return rowView;

		} catch (Exception e) {

		}

		// Fallback when binding fails: an empty view with no tag, which the tag check above
		// replaces with a fresh row if it comes back as convertView.
		return new View(context);
	}

	/**
	 * Caches a row's child views and section containers so rebinding a recycled row does not
	 * search its layout again.
	 */
	public class ViewHolder {
		private TextView paymentDateTV1;
		private TextView paymentReceiptNumberTV1;
		private TextView paymentReceiptAmountTV1;
		private TextView paymentCollectorNameTV1;
		private TextView paymentModeOfPaymentTV1;
		private TextView paymentInstrumentNumTV1;
		private TextView paymentDraweeBankNameTV1;
		private TextView paymentDraweeBranchNameTV1;

		private LinearLayout instrumentNumLayout;
		private LinearLayout bankNameLayout;
		private LinearLayout branchNameLayout;
		private LinearLayout draweeBankLayout;
		private LinearLayout IFSCCodeLayout;
		private TextView bankCityNameTV;
		private TextView ifscCodeTV;
	}
}
