/*
 * Backs a two-page ViewPager, with lead search at position 0 and new assigned applications at
 * position 1, both created inside getItem. The constructor also builds an
 * AssignedApplicationFragment and a NewAssignedApplicationFragment, and the two getters return
 * those.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvavel.e2e.activity.MyLeadsSearchFragment;
import com.solvavel.e2e.activity.MyQueue.NewAssignedApplicationFragment;
import com.solvavel.e2e.fragment.AssignedApplicationFragment;

/**
 * Pager Adapter to handle the lead search and assigned application Fragments.
 */
public class MyLeadsAdapter extends FragmentPagerAdapter {
	private Context context;
	private AssignedApplicationFragment assignedApplicationFragment;
	private NewAssignedApplicationFragment newAssignedApplicationFragment;

	public MyLeadsAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
		assignedApplicationFragment = AssignedApplicationFragment.newInstance();
		newAssignedApplicationFragment = NewAssignedApplicationFragment.newInstance();
	}

	public AssignedApplicationFragment getAssignedApplicationFragmentInstance() {
		return assignedApplicationFragment;
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
		case 0:
			return MyLeadsSearchFragment.newInstance();

		case 1:
			return NewAssignedApplicationFragment.newInstance();
		}
		// Positions other than 0 and 1 get a new lead search page.
		return MyLeadsSearchFragment.newInstance();
	}

	public NewAssignedApplicationFragment getNewAssignedApplicationFragmentInstance() {
		return newAssignedApplicationFragment;
	}

	@Override
	public int getCount() {
		return 2;
	}

}
