/*
 * Supplies the four Home tabs to a pager, with a new fragment for each position requested.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Contact;
import com.solvavel.e2e.activity.converts.DashboardFragment;
import com.solvavel.e2e.activity.converts.MyLeadsParentFragment;

/**
 * Pager Adapter of the Home tabs: dashboard, contacts, leads and more.
 */
public class HomeAdapter extends FragmentPagerAdapter {
	private Context context;

	public HomeAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		// Positions 0 to 2 are dashboard, contacts and leads. Any other position, in practice 3,
		// falls through to HomeFragment, so getCount must stay in step with these cases.
		switch (position) {
		case 0:
			return DashboardFragment.newInstance();

		case 1:
			return Contact.newInstance();

		case 2:
			return MyLeadsParentFragment.newInstance();
		}
		return HomeFragment.newInstance();
	}

	@Override
	public int getCount() {
		return 4;
	}
}
