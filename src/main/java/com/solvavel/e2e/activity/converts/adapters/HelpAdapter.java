package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvavel.e2e.activity.FrequentlyAskedQuestionFragment;

/**
 * Pager Adapter of the help screen, whose one page lists the frequently asked questions.
 */
public class HelpAdapter extends FragmentPagerAdapter {
	private Context context;

	public HelpAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		return FrequentlyAskedQuestionFragment.newInstance();
	}

	@Override
	public int getCount() {
		return 1;
	}
}
