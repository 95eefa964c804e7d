/*
 * Binds TopTenAccount items to list rows showing the promise-to-pay date, bucket, outstanding
 * amount, account number, customer name and area. getView inflates a new row on every call, then
 * fills the fields. It colours the PTP date by comparing it with today at day granularity.
 * Alternate rows get one of two rounded-corner drawables by position parity. Any binding failure
 * is rethrown as a RuntimeException that names the position.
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
import java.util.Date;
import java.util.List;

public class MyAccountAdapter extends BaseAdapter {
	
	private final String TAG="MyAccountAdapter";
	private Context context;
	private List<TopTenAccount> myAccountList;
	private ViewHolder holder;
	private LayoutInflater inflater;
	private int[] colors = new int[] { Color.parseColor("#e8e4e1"),
			Color.parseColor("#fcf7f4") };

	
	public MyAccountAdapter(Context context,List<TopTenAccount> myAccountList) {
		this.context=context;
		this.myAccountList=myAccountList;
	}
		@Override
		public int getCount() {
			// No null guard: the list must be set before the list widget asks for a count.
			return myAccountList.size();
		}

		@Override
		public TopTenAccount getItem(int position) {
			return myAccountList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint({ "SimpleDateFormat", "InflateParams" })
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			 try{
				 
				 final TopTenAccount topTenAccount=myAccountList.get(position);
					View rowView = convertView;
					// A fresh holder and row are built on every call and convertView is
					// overwritten, so recycled rows are not reused here and no tag is set.
					holder = new ViewHolder();
					inflater = (LayoutInflater) context
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					rowView = inflater.inflate(R.layout.myaccount_list_item,null);
					
					holder.todaysPtpTV1 = (TextView) rowView.findViewById(R.id.myaccountptpTV);
					holder.dpd = (TextView) rowView.findViewById(R.id.myaccountdpdTV);
					holder.outstandingAmt = (TextView) rowView.findViewById(R.id.myaccountoutstandingAmtTV);
					holder.accNumber = (TextView) rowView.findViewById(R.id.myaccountAccnumTV);
					holder.fname = (TextView) rowView.findViewById(R.id.myaccountfnameTV);
					holder.area = (TextView) rowView.findViewById(R.id.myaccareaTV);
					
					// Only the date part is read. SimpleDateFormat.parse(String) accepts a leading
					// match and ignores trailing text, so PTP strings must start in yyyy-MM-dd
					// form.
					SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
					
					// A null bucket leaves the layout's default text, since the row was freshly
					// inflated.
					if(topTenAccount.getBucket()!=null){
						holder.dpd.setText(""+topTenAccount.getBucket());
					}
					
					// If formatting throws, for example on a null value, the catch leaves the
					// amount empty.
					try{
						// DecimalFormat keeps only the last grouping interval (three digits), so
						// in a comma-and-dot locale 1234567.5 becomes 1,234,567.50.
						DecimalFormat f = new DecimalFormat("#,##,##,##,##0.00");
							String formattedPos=f.format(topTenAccount.getPos());
						
						holder.outstandingAmt.setText(formattedPos);
					}catch(Exception e){
						holder.outstandingAmt.setText("");
					}
					
					holder.accNumber.setText(topTenAccount.getAccountNo());
					holder.fname.setText(topTenAccount.getCustomerName());
					holder.area.setText(topTenAccount.getArea());
					
					try {
						if(topTenAccount.getPtpDate()!=null
								&&!topTenAccount.getPtpDate().equals("null")
								&&!topTenAccount.getPtpDate().equals("") 
								) {
							
							// Today is formatted and parsed back so its time is midnight, which
							// makes the comparison day-based: a promise dated today compares equal
							// and counts as not yet overdue.
							String currentDateString = formatter.format(new Date());
							Date currentDate =formatter.parse(currentDateString);
							try {
								String ptpDateString =topTenAccount.getPtpDate();
								Date ptpDate =formatter.parse(ptpDateString);
								
								// green when paid, amber for today or a future promise, red when overdue
								if (topTenAccount.isPaid()) {
									holder.todaysPtpTV1.setTextColor(Color.rgb(5, 139, 16));
								}
								else if (ptpDate.compareTo(currentDate)>=0) {
									holder.todaysPtpTV1.setTextColor(Color.rgb(255, 194, 0));
								}
									else {
										holder.todaysPtpTV1.setTextColor((Color.RED));
									}

							} catch (Exception e) {
								// A bad PTP date only skips the colour; the date text below is
								// still attempted.
								e.printStackTrace();
							}
							
							if (topTenAccount.getPtpDate() != null
									&& !topTenAccount.getPtpDate().equals("null")
									&& !topTenAccount.getPtpDate().equals("")) {
									
									
									// Display text comes from IssueReceiptHelper; if it throws,
									// the outer catch blanks the field.
									holder.todaysPtpTV1.setText(IssueReceiptHelper.converDateToYear1(topTenAccount
												.getPtpDate()));
										
								
								} else {
									holder.todaysPtpTV1.setText("");
								}
						}
						
					} catch (Exception e) {
						holder.todaysPtpTV1.setText("");
					}
						
					// Even positions use rounded_corner and odd ones use rounded_corner_odd, so
					// positions 0 and 2 look alike and 1 differs.
					if (position % 2 == 0) {
						rowView.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner));
					} else {
						rowView.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_odd));
					}
					
					 return rowView;
			 }catch(Exception e){
				 // Rethrown rather than hidden, so a bad row fails with its position and original
				 // cause attached.
				 throw new RuntimeException("Failed to bind account row at position " + position, e);
			 }
		}
		
		

		/**
		 * Groups the row's text views; here it is rebuilt for each row and used only within one
		 * getView call.
		 */
		public class ViewHolder {
		private TextView todaysPtpTV1,dpd,outstandingAmt,accNumber,fname,area;
		}
}
