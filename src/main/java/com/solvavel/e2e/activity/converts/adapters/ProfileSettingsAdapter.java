/*
 * Backs a two-page ViewPager with a basic details page and a change password page. loadFragments
 * builds both once and stores them in a list. getItem indexes that list and getFragments hands it
 * to callers.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvavel.commons.activity.BasicDetailsFragment;
import com.solvavel.commons.activity.ChangePasswordFragment;

import java.util.ArrayList;

/**
 * Pager Adapter to handle the basic details and change password Fragments.
 */
public class ProfileSettingsAdapter extends FragmentPagerAdapter {
	private Context context;
	private ArrayList<Fragment> fragments;

	public ProfileSettingsAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
		fragments = new ArrayList<Fragment>();
		// Must run before the pager calls getItem, which reads indices 0 and 1 of the list.
		loadFragments();
	}

	private void loadFragments() {
		fragments.add(BasicDetailsFragment.newInstance());
		fragments.add(ChangePasswordFragment.newInstance());
	}

	/**
	 * Returns the list itself, so callers that add or remove entries change what getItem reads.
	 */
	public ArrayList<Fragment> getFragments() {
		return fragments;
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
		case 0:
			return fragments.get(0);

		case 1:
			return fragments.get(1);
		}
		// Positions outside 0 and 1 fall back to the basic details page.
		return fragments.get(0);
	}

	@Override
	public int getCount() {
		return 2;
	}

}
