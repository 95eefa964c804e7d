/*
 * Backs a list of receipts that are shown as not yet synced, one row per ReceiptDetails in the
 * list given to the constructor, which is kept by reference and not copied. getView inflates the
 * row layout only when no recycled view is passed in, keeps its TextViews in a ViewHolder stored
 * as the view's tag, and refills every field on each bind.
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

import com.solvavel.ecollectCF.pojo.ReceiptDetails;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class OfflineAdapter extends BaseAdapter {
	private Context context;
	private List<ReceiptDetails> offlineDetails;
	/**
	 * Overwritten by each getView call with the holder of the row being bound, so it only means
	 * something during that one call.
	 */
	private ViewHolder holder;
	private LayoutInflater inflater;
	private final String TAG = "Offline Status";
	private int[] colors = new int[]{
            Color.parseColor("#e8e4e1"),
            Color.parseColor("#fcf7f4")
    };

	public OfflineAdapter(Context context, List<ReceiptDetails> items) {
		this.context = context;
		offlineDetails = items;

	}

	@Override
	public int getCount() {

		return offlineDetails.size();
	}

	@SuppressLint({"InflateParams", "SimpleDateFormat"})
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		try {
			ReceiptDetails data = offlineDetails.get(position);

			// With no view to recycle, inflate one and store its TextViews in the tag so later
			// binds of this view skip the lookups.
			if (vi == null) {
				holder = new ViewHolder();
				inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				vi = inflater.inflate(R.layout.offlineadapter, null);
				holder.customerName = (TextView) vi
						.findViewById(R.id.offlinecName);
				holder.ReceiptNumber = (TextView) vi
						.findViewById(R.id.offlineRecNo);
				holder.totalAmount = (TextView) vi
						.findViewById(R.id.totalamtoffline);
				holder.offlineStatus = (TextView) vi
						.findViewById(R.id.offlineStatus);
				vi.setTag(holder);
			} else {
				holder = (ViewHolder) vi.getTag();
			}
			// Concatenating with an empty string shows a null name as the text "null" instead of
			// passing null to setText.
			holder.customerName.setText(data.getCustomerName() + "");
			holder.offlineStatus.setText("Not Synced");
			holder.totalAmount.setText(String.valueOf(data.getAmount()));
			holder.ReceiptNumber.setText(data.getReceiptNo());
			// Position 3 gives 3 % 2 = 1 and takes the second color; this is set on every bind
			// because a recycled view keeps its old background.
			vi.setBackgroundColor(position % 2 == 0 ? colors[0] : colors[1]);

		} catch (Exception e) {
			// Any bind failure, such as a position past the end of the list, is rethrown unchecked
			// with the position and the original cause.
			throw new RuntimeException("Failed to bind offline row at position " + position, e);
		}
		return vi;

	}

	public class ViewHolder {
		private TextView customerName;
		private TextView ReceiptNumber;
		private TextView totalAmount;
		private TextView offlineStatus;

	}

	@Override
	public int getViewTypeCount() {
		// Every row uses the same layout, so one view type serves all positions.
		return 1;
	}

	@Override
	public int getItemViewType(int position) {

		// Pairs with getViewTypeCount, which returns a single type for all rows.
		return 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public ReceiptDetails getItem(int position) {
		return offlineDetails.get(position);
	}

}
