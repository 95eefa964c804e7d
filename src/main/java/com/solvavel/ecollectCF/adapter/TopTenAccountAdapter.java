/*
 * Shows a ranked list of accounts, one row per TopTenAccount, with bucket, account number, name,
 * area, formatted pos and a PTP date colored by status. getView reads a recycled row's ViewHolder
 * from its tag or inflates the row layout and stores a new one, then rebinds every field. The PTP
 * color comes from the paid flag first and otherwise from comparing the PTP date with today's
 * date. Errors inside date handling blank the date field, while any other bind failure is rethrown
 * with the row position.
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
import com.solvavel.ecollectCF.pojo.TopTenAccount;
import com.solvavel.encollect_demo.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TopTenAccountAdapter extends BaseAdapter {
	private Context context;
	/**
	 * This starting list is replaced by the constructor's argument, so the adapter always uses the
	 * caller's list by reference.
	 */
	private List<TopTenAccount> topTenList=new ArrayList<TopTenAccount>();
	/**
	 * Overwritten by each getView call with the holder of the row it is binding.
	 */
	private ViewHolder holder;
	private LayoutInflater inflater;
	private final String TAG="TopTenAccountAdapter";
	
	public TopTenAccountAdapter(Context context,List<TopTenAccount> items){
		this.context = context;
		topTenList = items;
	}
	private int[] colors = new int[] { Color.parseColor("#e8e4e1"),
			Color.parseColor("#fcf7f4") };

	@Override
	public int getCount() {
		return topTenList.size();
	}

	@Override
	public TopTenAccount getItem(int position) {
		return topTenList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() {

		// All rows share one view type, so a convertView may come from any position and every
		// field is set again on bind.
		return 1;
	}

	@Override
	public int getItemViewType(int position) {

		return 0;
	}
	@SuppressLint({"InflateParams", "SimpleDateFormat"})
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try{
		final TopTenAccount data = topTenList.get(position);
		View vi = convertView;
		if (vi == null) {
			holder=new ViewHolder();
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi = inflater.inflate(R.layout.top_ten_list_item, null);
			holder.todaysPtpTV1 = (TextView) vi
					.findViewById(R.id.todaysptpTextView);
			holder.todaysBucketTV1 = (TextView) vi
					.findViewById(R.id.todaysBktTextView);
			holder.todaysPosTV1 = (TextView) vi
					.findViewById(R.id.todaysposTextView);
			holder.todaysAccountNumberTV1 = (TextView) vi
					.findViewById(R.id.todaysaccountNoTextView);
			holder.todaysFNameTV1 = (TextView) vi
					.findViewById(R.id.todaysfirstNameTextView);
			holder.todaysAreaTV1 = (TextView) vi
					.findViewById(R.id.todaysareaTextView);
			vi.setTag(holder);
		}
		else{
			holder = (ViewHolder) vi.getTag();
		}
		// Both today and the PTP date go through this pattern, so only the calendar day takes part
		// in the comparison.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		if(data.getBucket()!=null){
			holder.todaysBucketTV1.setText(data.getBucket()+"");
		} else {
			holder.todaysBucketTV1.setText("");
		}
		holder.todaysAccountNumberTV1.setText(data.getAccountNo());
		holder.todaysFNameTV1.setText(data.getCustomerName());
		holder.todaysAreaTV1.setText(data.getArea());
		
		try {
			// DecimalFormat uses only the last grouping interval, here three digits, so 1234567.5
			// is shown as 1,234,567.50; if formatting throws, the field is blanked.
			DecimalFormat df = new DecimalFormat("#,##,##,##,##0.00");
			holder.todaysPosTV1.setText(df.format(data.getPos()));
		} catch (Exception e) {
			holder.todaysPosTV1.setText("");
		}
		// Cleared first so a missing or failing date leaves the field blank rather than showing a
		// recycled row's old date.
		holder.todaysPtpTV1.setText("");
		try {
			if (data.getPtpDate() != null && !data.getPtpDate().equals("null") && !data.getPtpDate().equals("")) {
			// Formatting the current time and parsing it back drops the time of day, so a PTP date
			// equal to today compares as 0 and not as earlier.
			Date today = dateFormat.parse(dateFormat.format(new Date()));
			Date ptpdate = dateFormat.parse(data.getPtpDate());
			// A paid account gets its color regardless of the date; otherwise a PTP of today or
			// later gets the second RGB color and an earlier one gets red.
			if (data.isPaid() == true) {
				holder.todaysPtpTV1.setTextColor(Color.rgb(5, 139, 16));
			}
			else {
				if (ptpdate.compareTo(today) >= 0) {
					holder.todaysPtpTV1.setTextColor(Color.rgb(255,194,0));
			} else {
				holder.todaysPtpTV1.setTextColor(Color.RED);
			 }
			}
			if (data.getPtpDate() != null && !data.getPtpDate().equals("null") && !data.getPtpDate().equals("")) {
				// The stored date is converted for display by the helper; a parse or conversion
				// error jumps to the catch and blanks the field.
				holder.todaysPtpTV1.setText(IssueReceiptHelper
						.converDateToYear1(data.getPtpDate()));
			} else {
				holder.todaysPtpTV1.setText("");
			}
			}
		} catch (Exception e) {
			// A date dateFormat cannot parse blanks the text.
			holder.todaysPtpTV1.setText("");
		}
		 // Position parity picks the drawable, e.g. position 7 gives 7 % 2 = 1 and
		 // rounded_corner_odd.
		 if (position % 2 == 0){
		   vi.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner));
		 }else
		   vi.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_odd));
		return vi;
	       }
	 catch (Exception e) {
		// Any failure outside the date block, such as an index past the end of the list, is
		// rethrown unchecked with the position and cause.
		throw new RuntimeException("Failed to bind account row at position " + position, e);
      }
	}
	public class ViewHolder {
		private TextView todaysPtpTV1;
		private TextView todaysBucketTV1;
		private TextView todaysPosTV1;
		private TextView todaysAccountNumberTV1;
		private TextView todaysFNameTV1;
		private TextView todaysAreaTV1;
	}
}
