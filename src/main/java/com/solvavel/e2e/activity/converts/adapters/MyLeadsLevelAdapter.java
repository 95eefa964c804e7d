/*
 * Supplies the three MyLeads level pages to a pager and builds a new fragment for each request.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvavel.e2e.activity.MyLeadLevel1Fragment;
import com.solvavel.e2e.activity.MyLeadLevel2Fragment;
import com.solvavel.e2e.activity.MyLeadLevel3Fragment;

/**
 * Pager Adapter of the three lead levels in MyLeads.
 */
public class MyLeadsLevelAdapter extends FragmentPagerAdapter {
	private Context context;

	public MyLeadsLevelAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		// Position 0 is level 1 and 1 is level 2. Every other position falls through to level 3,
		// which matches the count of three.
		switch (position) {
		case 0:
			return MyLeadLevel1Fragment.newInstance();

		case 1:
			return MyLeadLevel2Fragment.newInstance();
		}
		return MyLeadLevel3Fragment.newInstance();
	}

	@Override
	public int getCount() {
		return 3;
	}
}
