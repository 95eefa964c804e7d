/*
 * Feeds a three-page ViewPager with the login, reset password step one and register new device
 * fragments.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.activity.ResetPasswordStepOneFragment;
import com.solvavel.e2e.activity.RegisterNewDeviceFragment;

/**
 * Pager Adapter to handle Login Fragments.
 */
public class LoginAdapter extends FragmentPagerAdapter {
	private Context context;

	public LoginAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
		case 0:
			// FragmentPagerAdapter calls getItem only when the manager holds no fragment for the
			// position, so each page is normally created once and then reattached.
			return LoginFragment.newInstance();

		case 1:
			return ResetPasswordStepOneFragment.newInstance();

		case 2:
			return RegisterNewDeviceFragment.newInstance();
		}
		return LoginFragment.newInstance();
	}

	@Override
	public int getCount() {
		// Position 2 is the register tab; any unmatched position gets a fresh login fragment.
		return 3;
	}

	public void setPage(int page) {

	}
}
