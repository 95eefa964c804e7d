package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;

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
		// Both fragments are created once; getItem and the getters hand out these same instances.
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
		// Any position other than 1 falls back to the contact details page.
		return fragment1;
	}

	@Override
	public int getCount() {
		// Must match the number of cases handled in getItem.
		return 2;
	}

}
