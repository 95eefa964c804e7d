/*
 * Supplies the three contact tabs to a pager and creates a new fragment whenever the pager asks
 * for a position.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvavel.e2e.activity.AddContactFragment;
import com.solvavel.e2e.activity.ContactSearchResultFragment;
import com.solvavel.e2e.activity.SearchContactFragment;

/**
 * Pager Adapter of the contact tabs: add new, search and recent.
 */
public class ContactAdapter extends FragmentPagerAdapter {
	private Context context;

	public ContactAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		// Position 0 is add and 1 is search. Any other position, in practice 2, falls through to
		// the result tab that SearchContactFragment opens with setPage(2).
		switch (position) {
		case 0:
			return AddContactFragment.newInstance();

		case 1:
			return SearchContactFragment.newInstance();
		}
		return ContactSearchResultFragment.newInstance();
	}

	@Override
	public int getCount() {
		return 3;
	}
}
