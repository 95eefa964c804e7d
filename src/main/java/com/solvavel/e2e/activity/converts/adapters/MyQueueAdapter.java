/*
 * Supplies the three MyQueue level pages to a pager and builds a new fragment for each request.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvavel.e2e.activity.MyQueue.MyQueueLevel1Fragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel2Fragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel3Fragment;

/**
 * Pager Adapter of the three lead levels in MyQueue.
 */
public class MyQueueAdapter extends FragmentPagerAdapter {
	private Context context;

	public MyQueueAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		// Position 0 is level 1 and 1 is level 2. Any other position, in practice 2, falls through
		// to level 3, which keeps the three cases in step with getCount.
		switch (position) {
		case 0:
			return MyQueueLevel1Fragment.newInstance();

		case 1:
			return MyQueueLevel2Fragment.newInstance();
		}
		return MyQueueLevel3Fragment.newInstance();
	}

	@Override
	public int getCount() {
		return 3;
	}
}
