/*
 * Builds one row per AccountGroupListDetails showing account number and name, EMI and outstanding
 * amount with grouping and two decimals, plus checkboxes for trail selection and attendance. The
 * checked states are kept on the account objects themselves through setChecked and
 * setAttendanceIsChecked. Each toggle is reported to the CallBackListner passed to the
 * constructor, with the account id, row position and new state. Attendance only updates its flag
 * and calls back while the account is selected for the trail; otherwise a toast asks the user to
 * select the account first.
 */
package com.solvavel.ecollectCF.adapter.grouploan;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.ecollectCF.pojo.grouploantrail.AccountGroupListDetails;
import com.solvavel.encollect_demo.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Lists the group loan account details with checkboxes for trail selection
 * and attendance.
 */

public class GroupLoanTrailListAdapter extends BaseAdapter {

	private List<AccountGroupListDetails> createBatchPojoArrayList;
	private Context context;
	private ViewHolder holder;
	private int totalamt = 0;
	private String paymentStr;
	private int[] colors = {Color.parseColor("#e9e4e1"),
			Color.parseColor("#fcf7f4") }; // alternate list row color
	public static int checkedPosition = 0;
	/**
	 * Called on every checkbox change without a null check, so the constructor needs a non-null
	 * listener.
	 */
	private CallBackListner mCallBack;

	// Constructor
	public GroupLoanTrailListAdapter(
			Context context,
			List<AccountGroupListDetails> createBatchPojoArrayList,
			String paymentStr, CallBackListner callBackListner) {
		super();
		this.context = context;
		this.createBatchPojoArrayList = createBatchPojoArrayList;
		this.paymentStr = paymentStr;
		this.mCallBack = callBackListner;

	}

	// Method to find Array size
	@Override
	public int getCount() {
		return createBatchPojoArrayList.size();
	}

	// Method to get the item from array at specified position
	@Override
	public Object getItem(int position) {

		return createBatchPojoArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View view = convertView;
		try {
			final AccountGroupListDetails accountGroupListDetails = createBatchPojoArrayList
					.get(position);
			// The holder is only used to fill this freshly inflated row; it is never stored as the
			// view's tag.
			holder = new ViewHolder();

				// a new row view is inflated on every call
				LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.trail_group_list_item, null);

				holder.AccountNo = (TextView) view
						.findViewById(R.id.trailGroupAccNo); // Account Number
				holder.AccountName = (TextView) view
						.findViewById(R.id.trailGroupAccName); // Account Name

				holder.Emi = (TextView) view.findViewById(R.id.trailGroupEmi); // Emi
				holder.Os = (TextView) view.findViewById(R.id.trailGroupOs); // Outstanding

				holder.ForTrail = (CheckBox) view
						.findViewById(R.id.trailGroupFor); // ForTrail CheckBox
				holder.Attendance = (CheckBox) view
						.findViewById(R.id.trailGroupAttendance); // AttendanceCheckBox

			if (accountGroupListDetails != null) {

				holder.AccountNo.setText(accountGroupListDetails.getAccountNo());
				holder.AccountName.setText(accountGroupListDetails.getAccountName());

				try {

					// DecimalFormat applies only the last grouping size, three here, so 1234567.5
					// prints as 1,234,567.50, rounded half-even to two decimals.
					DecimalFormat deciamlformat = new DecimalFormat(
							"#,##,##,##,##0.00");
					String formatedOutStanding = deciamlformat
							.format(accountGroupListDetails.getOs());
					holder.Os.setText("" + formatedOutStanding);

					String formattedEmi = deciamlformat
							.format(accountGroupListDetails.getEmi());
					holder.Emi.setText("" + formattedEmi);

				} catch (Exception e) {

					e.printStackTrace();
				}

				// The listener is attached before the saved state is applied below, so restoring a
				// state that differs from the inflated checkbox's fires it and reports the account
				// to the callback again.
				holder.ForTrail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// On check the callback runs before the flag is stored and on uncheck
						// after it, so in both branches the account reads as unchecked during the
						// callback.
						if (isChecked){
							mCallBack.onViewClick(buttonView, accountGroupListDetails.getAccountId(), position, isChecked);
							accountGroupListDetails.setChecked(isChecked);}
						else
						{
							accountGroupListDetails.setChecked(isChecked);
							mCallBack.onViewClick(buttonView, accountGroupListDetails.getAccountId(), position, isChecked);
						}
					}
				});
				// Restores the trail tick from the account object, which keeps the state across
				// calls to getView.
				holder.ForTrail.setChecked(accountGroupListDetails.isChecked());
				// Tagging the account lets code holding only the checkbox read back its account.
				holder.ForTrail.setTag(accountGroupListDetails);
				
				
				holder.Attendance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Attendance depends on the trail selection; when the account is not
						// selected, the flag and callback are skipped and only a toast is shown.
						if (accountGroupListDetails.isChecked()){
						if (isChecked){
							mCallBack.onAttendanceClick(buttonView, accountGroupListDetails.getAccountId(), position, isChecked);
							accountGroupListDetails.setAttendanceIsChecked(isChecked);}
						else
						{
							accountGroupListDetails.setAttendanceIsChecked(isChecked);
							mCallBack.onAttendanceClick(buttonView, accountGroupListDetails.getAccountId(), position, isChecked);
						}}else {
							Toast.makeText(context, "Please select account first", Toast.LENGTH_LONG).show();
						}
					}
				});
				// If the account has attendance set but is not selected, this restore fires the
				// listener and shows the toast while the row is being bound.
				holder.Attendance.setChecked(accountGroupListDetails.isAttendanceIsChecked());
				holder.Attendance.setTag(accountGroupListDetails);

			
			}
			// Setting Alter Row colour in a List
			view.setBackgroundColor(position % 2 == 0 ? colors[0] : colors[1]);

		} catch (Exception e) {
			// Any failure is printed, and the row is returned as far as it was bound.
			e.printStackTrace();
		}

		return view;
	}

	/**
	 * Holder class For ListviewComponent given in getViewMethod()
	 * 
	 */


	public class ViewHolder {

		private TextView AccountName; // AccountName
		private TextView AccountNo; // AccountNo
		private TextView Emi; // Emi
		private TextView image;
		private TextView Os; // Outstanding
		private CheckBox ForTrail, Attendance; // ForTrail And Attendance

	}
	
	/**
	 * Implemented by the host screen; both methods get the toggled checkbox, account id, row
	 * position and new checked state.
	 */
	public interface CallBackListner{
		
		public void onViewClick(View v, String accountId, int position, boolean isChecked);
		public void onAttendanceClick(View v, String accountId, int position, boolean isChecked);
	}
}
