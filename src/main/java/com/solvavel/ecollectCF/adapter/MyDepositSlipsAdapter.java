/*
 * Binds MyDepositSlipPayInSlip entries to rows showing slip id, deposit date, mode of payment,
 * amount and bank account number. Rows are reused through a tagged ViewHolder. Deposit dates in
 * yyyy-MM-dd'T'HH:mm:ss.SS form are reformatted by the static converDateFormat, which falls back
 * to the input string. Rows alternate between two background colours, and binding failures are
 * rethrown with the position.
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

import com.solvavel.ecollectCF.pojo.MyDepositSlipPayInSlip;
import com.solvavel.encollect_demo.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MyDepositSlipsAdapter extends BaseAdapter {

	//LOG TAG
	private final String TAG ="MyDepositSlipsAdapter";
	
	//ARRAY TO HOLD THE ROWS
	private List<MyDepositSlipPayInSlip> mdsList;
	
	//ADAPTER CONTEXT
	private Context context;
	
	//ROW INFLATER AND VIEWHOLDER
	private ViewHolder holder; 
	private LayoutInflater inflater;
	
	//ROW COLORS
	private int[] colors = new int[] { 
		Color.parseColor("#e8e4e1"),
		Color.parseColor("#fcf7f4") };

	//CONFIGURED CONSTRUCTOR
	public MyDepositSlipsAdapter(Context context,List<MyDepositSlipPayInSlip> mdsList) {
		this.context=context;
		this.mdsList=mdsList;
	}
	
	//TO CHANGE DATE FORMAT
	public static String converDateFormat(String strDate) {

		// A failed parse only prints the trace and leaves newDate null.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS");
		Date newDate = null;
		try {
			newDate = format.parse(strDate);
		} catch (ParseException e) {

			e.printStackTrace();
		}

		// The month abbreviation follows the default locale. Formatting a null date throws, and
		// the catch returns the input unchanged.
		format = new SimpleDateFormat("dd/MMM/yy");

		try {
			return format.format(newDate);
		} catch (Exception e) {
			e.printStackTrace();
			return strDate;
		}
	}
	
	/**
	 * Builds day/month/year without zero padding, adding 1 because Calendar months start at 0: day
	 * 5 with Calendar.MONTH 8 gives "5/9/" followed by the full year.
	 */
	private String dateFormat(String validDate) {
		
		// Starts as the input so that any parse failure returns the string unchanged.
		String finalValue = validDate;
		
		try {
		
			Calendar cal = Calendar.getInstance();
			cal.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS").parse(validDate));
			finalValue = new StringBuffer().
		            append(cal.get(Calendar.DAY_OF_MONTH)).append("/").
		            append(cal.get(Calendar.MONTH) + 1).append("/").
		            append(cal.get(Calendar.YEAR)).toString();
		} catch (Exception e) {
			
		}
		
		return finalValue;
	}
	

	@Override
	public int getCount() {
		// No null guard; the list must be set before the widget asks for a count.
		return mdsList.size();
	}

	@Override
	public MyDepositSlipPayInSlip getItem(int position) {
		return mdsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		try{
			final MyDepositSlipPayInSlip myDepSlipPayinslipEntity=mdsList.get(position);
			View rowView = convertView;
			// Rows inflated here always get a tag, so a recycled row is read as holding a
			// ViewHolder.
			if (rowView == null) {
				holder=new ViewHolder();

				inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				rowView = inflater.inflate(R.layout.my_deposit_slip_itemlist, null);
				
				holder.myDepositSlipNo   = (TextView) rowView.findViewById(	R.id.myDepositSlipNumber);
				holder.myDepositDate     = (TextView) rowView.findViewById(	R.id.myDepositDate);
				holder.myDepositAccount	= (TextView) rowView.findViewById(R.id.myDepositAccount);
				holder.myDepositModeOfPayment= (TextView) rowView.findViewById(R.id.myDepositModeOfPayment);
				holder.manualPayinslip		= (TextView) rowView.findViewById(R.id.manualPayinslipNum);

				rowView.setTag(holder);
			} else {
				holder = (ViewHolder) rowView.getTag();
			}

			holder.myDepositSlipNo.setText(myDepSlipPayinslipEntity.getCmsPayInSlipId());
			// An unparseable date shows as the raw string. A null date shows as empty text.
			holder.myDepositDate.setText(myDepSlipPayinslipEntity.getDateOfDeposit() == null ? "" : converDateFormat(myDepSlipPayinslipEntity.getDateOfDeposit()));
			holder.myDepositModeOfPayment.setText(myDepSlipPayinslipEntity.getModeOfPayment());
			
			// String.valueOf converts the amount to text before it reaches setText, so a numeric
			// amount is not taken as a resource id.
			holder.manualPayinslip.setText(String.valueOf(myDepSlipPayinslipEntity.getAmount()));
			
			holder.myDepositAccount.setText(myDepSlipPayinslipEntity.getBankAccountNo());

			// Even positions take colors[0] and odd positions take colors[1].
			if (position % 2 == 0) {
				rowView.setBackgroundColor(colors[0]);
			} else {
				rowView.setBackgroundColor(colors[1]);
			}

			return rowView;
		
		}catch(Exception e){
			// The position and original cause travel with the rethrown exception.
			throw new RuntimeException("Failed to bind deposit slip row at position " + position, e);
		}
	}

	/**
	 * Holds the text views of a deposit slip row, looked up once when the row is first inflated.
	 */
	public class ViewHolder {

		private TextView myDepositSlipNo;
		private TextView myDepositDate;
		private TextView myDepositAccount;
		private TextView myDepositModeOfPayment;
		private TextView manualPayinslip;
		private TextView mydepositBranchName;
		private TextView myDepAccountNumber;

	}

	
}
