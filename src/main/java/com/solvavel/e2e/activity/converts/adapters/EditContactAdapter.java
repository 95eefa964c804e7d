/*
 * Backs a two-page ViewPager, with contact details at position 0 and loan eligibility at position
 * 1. getItem hands out the two fragments built in the constructor. instantiateItem then overwrites
 * the fields with the fragments the manager actually attaches, so the two getters keep pointing at
 * the pages on screen.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvavel.e2e.fragment.EditContactDetailsFragment;
import com.solvavel.e2e.fragment.LoanEligibilityFragment;

/**
 * Pager Adapter to handle the contact details and loan eligibility Fragments.
 */
public class EditContactAdapter extends FragmentPagerAdapter {
	private Context context;
	private EditContactDetailsFragment fragment1;
	private LoanEligibilityFragment fragment2;

	public EditContactAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
		// Both fragments are created once; the getters return whichever instances the pager attaches.
		fragment1 = EditContactDetailsFragment.newInstance();
		fragment2 = LoanEligibilityFragment.newInstance();
	}

	public EditContactDetailsFragment getFragment1() {
		return fragment1;
	}

	public LoanEligibilityFragment getFragment2() {
		return fragment2;
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
		case 0:
			return fragment1;

		case 1:
			return fragment2;
		}
		// Any position other than 0 or 1 gets the contact details page.
		return fragment1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		// The casts rely on position 0 and position 1 always holding these two fragment types,
		// which getItem guarantees for fragments it created.
		if (position == 0) {
			fragment1 = (EditContactDetailsFragment) fragment;
		} else if (position == 1) {
			fragment2 = (LoanEligibilityFragment) fragment;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return 2;
	}

}
