/*
 * Builds the same account rows as GroupLoanTrailListAdapter from trail_group_list_item, but keeps
 * trail and attendance ticks in two SparseBooleanArray maps keyed by row position instead of on
 * the account objects. Each checkbox carries its row position as its tag. Its listener stores the
 * new state under that position and then reports it, with the account id, to the CallBackListner.
 * Attendance is not tied to the trail selection here. The two maps are public, so the host can
 * read which positions are ticked; a position never toggled reads false.
 */
package com.solvavel.ecollectCF.adapter.grouploan;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.grouploantrail.AccountGroupListDetails;
import com.solvavel.encollect_demo.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Lists the group loan account details with checkboxes for trail selection
 * and attendance; the checked states are kept per position.
 */

public class GroupLoanTrailListAdapterNew extends BaseAdapter {

	private List<AccountGroupListDetails> createBatchPojoArrayList;
	private Context context;
	private ViewHolder holder;
	private int[] colors = {Color.parseColor("#e9e4e1"),
			Color.parseColor("#fcf7f4") }; // alternate list row color
	public static int checkedPosition = 0;
	private CallBackListner mCallBack;
	/**
	 * Trail ticks keyed by row position; the entries follow positions, not accounts, so they stop
	 * matching accounts if the list changes order or size.
	 */
	public SparseBooleanArray mCheckAccounts;
	/**
	 * Attendance ticks keyed by row position, read and written the same way as mCheckAccounts.
	 */
	public SparseBooleanArray mCheckAttedance;

	// Constructor
	public GroupLoanTrailListAdapterNew(
			Context context,
			List<AccountGroupListDetails> createBatchPojoArrayList,
			CallBackListner callBackListner) {
		super();
		this.context = context;
		this.createBatchPojoArrayList = createBatchPojoArrayList;
		this.mCallBack = callBackListner;
		// The size is only an initial capacity; both maps start empty.
		mCheckAccounts = new SparseBooleanArray(createBatchPojoArrayList.size());
		mCheckAttedance = new SparseBooleanArray(createBatchPojoArrayList.size());
		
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
			// A fresh holder is filled from the new row every call, so the tag set on the row
			// below never needs to be read back.
			holder = new ViewHolder();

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

				view.setTag(holder);
			

			if (accountGroupListDetails != null) {

				holder.AccountNo.setText(accountGroupListDetails.getAccountNo());
				holder.AccountName.setText(accountGroupListDetails.getAccountName());

				try {

					// With this pattern only the last group size of three is used, so 1234567.5 is
					// shown as 1,234,567.50.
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

				// the row position is kept in the tag so the listener can store the state
				holder.ForTrail.setTag(position); 
				// The stored state is applied before the listener is attached, so restoring it
				// neither writes back to the map nor fires the callback; for example, after row 3
				// is ticked, a later getView(3) shows it ticked again silently.
				holder.ForTrail.setChecked(mCheckAccounts.get(position, false));
				holder.ForTrail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// The tag holds the same position as the captured one, since every call
						// inflates a separate checkbox for its row.
						int taggedPosition = (Integer) buttonView.getTag();
						
						mCheckAccounts.put(taggedPosition, isChecked);
						
						// The map is updated before the host is told, so the callback can already
						// read the new state from mCheckAccounts.
						mCallBack.onViewClick(buttonView, accountGroupListDetails.getAccountId(), position, isChecked);
						
					}
				});
				
				holder.Attendance.setTag(position);
				// Restored before the listener below exists, for the same reason as the trail
				// checkbox.
				holder.Attendance.setChecked(mCheckAttedance.get(position, false));
				holder.Attendance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						int taggedPosition = (Integer) buttonView.getTag();
						
						// Stored without checking mCheckAccounts, so attendance can be ticked for
						// an account not selected for the trail.
						mCheckAttedance.put(taggedPosition, isChecked);
						mCallBack.onAttendanceClick(buttonView, accountGroupListDetails.getAccountId(), position, isChecked);
						
					}
				});

			
			}
			// Setting Alter Row colour in a List
			view.setBackgroundColor(position % 2 == 0 ? colors[0] : colors[1]);

		} catch (Exception e) {
			// Failures are printed, and the row is returned as far as it was bound.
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
	 * Implemented by the host; each method receives the checkbox, account id, row position and the
	 * new checked state.
	 */
	public interface CallBackListner{
		
		public void onViewClick(View v, String accountId, int position, boolean isChecked);
		public void onAttendanceClick(View v, String accountId, int position, boolean isChecked);
	}
}
