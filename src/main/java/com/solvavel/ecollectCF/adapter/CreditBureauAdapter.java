/*
 * Supplies a view pager with a fixed three pages, each a new RecordFragment told its 1-based
 * record number through its arguments bundle. Each page reads the stored account JSON when its
 * view is created, so every page shows the same account, the one saved last.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.Gson;
import com.solvavel.ecollectCF.activity.CreditBureauDetailsSliderActivity;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.encollect_demo.R;

/**
 * The three credit bureau record pages of the slider. Each page shows its record number and the
 * account that the slider stored as JSON in the "AccountDetailsPref" preferences.
 */
public class CreditBureauAdapter extends FragmentPagerAdapter {
    private static final int PAGES = 3;

    public CreditBureauAdapter(FragmentManager fragmentManager, Context context) {
        // Only the visible page is moved to the resumed state; the other pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        RecordFragment fragment = new RecordFragment();
        Bundle args = new Bundle();
        // Position 0 becomes record 1, so titles run from "Record 1" to "Record 3".
        args.putInt("record", position + 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGES;
    }

    /**
     * Static so the fragment manager can recreate it without an outer adapter instance; its only
     * input is the "record" argument.
     */
    public static class RecordFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.credit_bureau_page, container, false);
            ((TextView) view.findViewById(R.id.creditBureauTitle)).setText("Record " + getArguments().getInt("record"));
            String json = requireContext().getSharedPreferences("AccountDetailsPref", Context.MODE_PRIVATE)
                    .getString(CreditBureauDetailsSliderActivity.ACCOUNT_DETAILS, null);
            // With nothing stored the account fields keep their layout defaults and only the title
            // is set.
            AccountDetails accountDetails = json == null ? null : new Gson().fromJson(json, AccountDetails.class);
            if (accountDetails != null) {
                ((TextView) view.findViewById(R.id.creditBureauAccountNo)).setText(accountDetails.getAccountNo());
                ((TextView) view.findViewById(R.id.creditBureauCustomerName)).setText(accountDetails.getCustomerName());
            }
            return view;
        }
    }
}
