/*
 * Supplies the three pages of a ViewPager, each built from the same screenType string. The level 1
 * page is created up front and kept in a field so getLevel1 can reach it, and instantiateItem
 * swaps that field for whichever instance the fragment manager attaches at position 0. The level 2
 * and level 3 pages are built new whenever getItem runs.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment;
import com.solvavel.e2e.activity.AddLeadLevel2DynamicFragment;
import com.solvavel.e2e.activity.AddLeadLevel3DynamicFragment;

public class AddLeadAdapter extends FragmentPagerAdapter {
	private Context context;
	private AddLeadLevel1DynamicFragment addLeadLevel1DynamicFragment;

	private String screenType;

	public AddLeadAdapter(FragmentManager fm, Context context, String screenType) {
		super(fm);
		this.context = context;
		this.screenType = screenType;
		// Created in the constructor so getLevel1 returns a fragment even before the pager has
		// asked for page 0.
		addLeadLevel1DynamicFragment = AddLeadLevel1DynamicFragment.newInstance(screenType);
	}

	@Override
	public Fragment getItem(int position) {

		switch (position) {
		case 0:
			return addLeadLevel1DynamicFragment;

		case 1:
			return AddLeadLevel2DynamicFragment.newInstance(screenType);

		case 2:
			return AddLeadLevel3DynamicFragment.newInstance(screenType);
		}
		// Positions outside 0 to 2 fall back to the level 1 page.
		return addLeadLevel1DynamicFragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Object item = super.instantiateItem(container, position);
		// The fragment manager may hand back a restored level 1 page instead of calling getItem.
		if (position == 0 && item instanceof AddLeadLevel1DynamicFragment) {
			addLeadLevel1DynamicFragment = (AddLeadLevel1DynamicFragment) item;
		}
		return item;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE marks every page as stale, so notifyDataSetChanged makes the pager destroy
		// and instantiate all three pages again.
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		return 3;
	}

	public AddLeadLevel1DynamicFragment getLevel1() {
		return addLeadLevel1DynamicFragment;
	}
}
