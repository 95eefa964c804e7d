/*
 * Shows the trail group list layout, reads the "isFromUpdateFeedback" flag from the launching
 * Intent and looks up its ListView. The two GroupLoanTrailListAdapter callbacks it implements have
 * empty bodies. It also stores itself in EcollectHelper.currentActivityName and starts one
 * EcollectHelper counter on pause and another on resume.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.solvavel.ecollectCF.adapter.grouploan.GroupLoanTrailListAdapter;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.encollect_demo.R;

public class GroupTrailListResult extends Activity implements GroupLoanTrailListAdapter.CallBackListner{
	
	private boolean isFromUpdateFeedback;
	private ListView groupList;
	@Override
	public void onViewClick(View v, String groupName, int groupId,
			boolean isVisible) {
		
	}

	@Override
	public void onAttendanceClick(View v, String groupname, int groupId,
			boolean isIconVisible) {
		
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trail_group_list);
		EcollectHelper.currentActivityName = this;
		// The Serializable is cast to Boolean and unboxed. A missing extra (null) therefore throws
		// NullPointerException, and so does an Intent with no extras at all.
		isFromUpdateFeedback = (Boolean) getIntent().getExtras().getSerializable("isFromUpdateFeedback");
		groupList = (ListView) findViewById(R.id.grouptraillistview);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		EcollectHelper.ONPAUSE_COUNTER.start();
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
		
	}	

}
