/*
 * Shows a contacts screen as a fragment with its own nested ViewPager of three pages (add new,
 * search, recent) and a matching tab header. onAttach stores the host activity, which setAdapter
 * needs while the view is created. The first page comes from the host activity's "page" extra.
 * setPage moves the pager and toggles the underline views, and the page listener recolours the tab
 * texts and swaps their icons on every page change. Tab clicks are listened for only while the
 * fragment is resumed.
 */
package com.solvavel.e2e.activity.converts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.adapters.ContactAdapter;
import com.solvavel.encollect_demo.R;

public class Contact extends Fragment implements View.OnClickListener {

    private Activity activity;
    private LinearLayout layout_1,layout_2,layout_3;
    private CustomTextView txtSearch,txtRecent,txtaddNew;
    private View view1,view2,view3;
    private ViewPager viewPager;
    private Fragment currentFragmentContext;
    private ContactAdapter adapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.contacts_new, container, false);
        initialize(view);
        // Depends on activity already being set, which holds because onAttach runs before
        // onCreateView.
        setAdapter();
        return view;
    }

    private void initialize(View view) {
        currentFragmentContext = this;
        layout_1 = (LinearLayout) view.findViewById(R.id.level1);
        layout_2 = (LinearLayout) view.findViewById(R.id.level2);
        layout_3 = (LinearLayout) view.findViewById(R.id.level3);
        txtaddNew = (CustomTextView) view.findViewById(R.id.text_addNew);
        txtSearch = (CustomTextView) view.findViewById(R.id.text_search);
        txtRecent = (CustomTextView) view.findViewById(R.id.text_recent);
        view1 = (View) view.findViewById(R.id.view1);
        view2 = (View) view.findViewById(R.id.view2);
        view3 = (View) view.findViewById(R.id.view3);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
    }

    public static Contact newInstance() {
        Contact fragment = new Contact();
        return fragment;
    }


    private void setAdapter() {
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than owned by the activity.
        adapter = new ContactAdapter(getChildFragmentManager(),activity);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
        // Reads the host activity's intent, so the same "page" extra that launched the activity
        // also picks the starting tab here.
        if (activity.getIntent() != null) {
            if (activity.getIntent().hasExtra("page")) {
                int page = activity.getIntent().getIntExtra("page", 0);
                // This runs before the page listener is added below, so for this first selection
                // only the underlines change; the tab colours and icons are not updated by the
                // listener.
                setPage(page);
            } else {
                setPage(0);
            }
        } else {
            setPage(0);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each case gives the selected tab color_button text and its orange icon, while
                // the other two get text_level_color and their plain icons.
                switch (position)
                {
                    case 0:
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                        txtaddNew.setTextColor (getResources().getColor(R.color.color_button));
                        txtSearch.setTextColor (getResources().getColor(R.color.text_level_color));
                        txtRecent.setTextColor(getResources().getColor(R.color.text_level_color));
                        txtaddNew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_ic_person, 0, 0, 0);
                        txtSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0);
                        txtRecent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_people, 0, 0, 0);
                        break;
                    case 1:
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.GONE);
                        txtSearch.setTextColor (getResources().getColor(R.color.color_button));
                        txtRecent.setTextColor (getResources().getColor(R.color.text_level_color));
                        txtaddNew.setTextColor (getResources().getColor(R.color.text_level_color));
                        txtaddNew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_person_add, 0, 0, 0);
                        txtSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_ic_search, 0, 0, 0);
                        txtRecent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_people, 0, 0, 0);
                        break;
                    case 2:
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.VISIBLE);
                        txtRecent.setTextColor (getResources().getColor(R.color.color_button));
                        txtSearch.setTextColor (getResources().getColor(R.color.text_level_color));
                        txtaddNew.setTextColor (getResources().getColor(R.color.text_level_color));
                        txtaddNew.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_person_add, 0, 0, 0);
                        txtSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0);
                        txtRecent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_ic_people, 0, 0, 0);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Only moves the pager and toggles the underlines; the text colours and icons follow from the
     * listener, which fires only when the current item actually changes.
     */
    public void setPage(int page) {
        viewPager.setCurrentItem(page, true);
        switch (page)
        {
            case 0:
                manageVisibilty(View.VISIBLE, View.GONE, View.GONE);
                break;
            case 1:
                manageVisibilty(View.GONE, View.VISIBLE, View.GONE);
                break;
            case 2:
                manageVisibilty(View.GONE, View.GONE, View.VISIBLE);
                break;
        }

    }
    private void manageVisibilty(int view1vis, int view2vis, int view3vis) {
        view1.setVisibility(view1vis);
        view2.setVisibility(view2vis);
        view3.setVisibility(view3vis);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; any other Context would throw
        // ClassCastException here.
        activity = (Activity) context;
    }
   /**
    * Resets to the first tab whenever the hint changes, whether to visible or hidden, but only
    * once attached.
    */
   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If this runs before onCreateView, viewPager is still null; the resulting exception is
        // caught and printed instead of propagating.
        try {
            if(activity != null){
                setPage(0);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onPause() {
        super.onPause();

        // Tab clicks are handled only while the fragment is resumed; onResume attaches them again.
        layout_1.setOnClickListener(null);
        layout_2.setOnClickListener(null);
        layout_3.setOnClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        layout_1.setOnClickListener(this);
        layout_2.setOnClickListener(this);
        layout_3.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Every tab can be opened directly here; there are no completion flags like those that
        // gate the lead steps.
        switch (v.getId()) {
            case R.id.level1:
               setPage(0);
                break;
            case R.id.level2:
                setPage(1);
                break;
            case R.id.level3:
                setPage(2);
                break;
        }
    }
}
