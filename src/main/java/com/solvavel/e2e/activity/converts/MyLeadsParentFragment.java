/*
 * Shows a nested two-page pager with a two-tab header, hosted in an activity whose intent picks
 * the starting page. onAttach stores the host activity, and onCreateView then binds the views and
 * calls setAdapter. setAdapter builds the pager on the child fragment manager, selects the page
 * from the "subPage" or "page" extras, and registers a listener that restyles the header on
 * swipes. setPage moves the pager and restyles the header. setUserVisibleHint sends the pager back
 * to the first page.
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
import com.solvavel.e2e.activity.converts.adapters.MyLeadsAdapter;
import com.solvavel.encollect_demo.R;

public class MyLeadsParentFragment extends Fragment implements View.OnClickListener {
    private LinearLayout layout_1, layout_2;
    private View view1, view2;
    private CustomTextView textSearch, textRecent;
    private ViewPager viewPager;
    private MyLeadsAdapter adapter;
    /**
     * Set in onAttach. setAdapter reads the launch intent from it, and setUserVisibleHint uses its
     * non-null value as proof that attach has happened.
     */
    private Activity activity;
    private Fragment currentFragmentContext;

    /**
     * Passes no arguments; the starting page comes from the host activity's intent instead.
     */
    public static MyLeadsParentFragment newInstance() {
        MyLeadsParentFragment myLeadsParentFragment = new MyLeadsParentFragment();
        return myLeadsParentFragment;
    }

    /**
     * Must run before setAdapter, which uses viewPager, the indicator views and both text views.
     */
    private void initialize(View view) {
        currentFragmentContext = this;
        layout_1 = view.findViewById(R.id.level1);
        layout_2 = view.findViewById(R.id.level2);
        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);
        viewPager = view.findViewById(R.id.viewpager);
        textSearch = view.findViewById(R.id.txtSearch);
        textRecent = view.findViewById(R.id.txtRecent);

    }

    private void manageVisibilty(int view1vis, int view2vis) {
        view1.setVisibility(view1vis);
        view2.setVisibility(view2vis);
    }

    @Override
    public void onClick(View v) {
        // The two tab ids map to pages 0 and 1; other ids do nothing.
        switch (v.getId()) {
            case R.id.level1:
                setPage(0);
                break;
            case R.id.level2:
                setPage(1);
                break;
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other Context throws
        // ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View view = inflater.inflate(R.layout.my_leads_new, container, false);
        initialize(view);
        setAdapter();
        return view;
    }

    private void setAdapter() {
        // The child fragment manager ties the page fragments' lifecycle to this fragment rather
        // than to the activity.
        adapter = new MyLeadsAdapter(getChildFragmentManager(), activity);
        viewPager.setAdapter(adapter);
        // "subPage" counts only when "page" is also present. For example, page=1 with subPage=0
        // gives 0, page=1 alone gives 1, and subPage=1 alone gives 0.
        if (activity.getIntent() != null) {
            if (activity.getIntent().hasExtra("page")) {
                if(activity.getIntent().hasExtra("subPage")) {
                    setPage(activity.getIntent().getIntExtra("subPage", 0));
                }else{
                    setPage(activity.getIntent().getIntExtra("page", 0));
                }
            } else {
                setPage(0);
            }
        } else {
            setPage(0);
        }

        // This second pass always runs and lands on the same page as the first: "subPage" when
        // present, else "page".
        if (activity.getIntent() != null) {
            if (activity.getIntent().hasExtra("page")) {
                setPage(activity.getIntent().getIntExtra("subPage", activity.getIntent().getIntExtra("page", 0)));
            } else {
                setPage(0);
            }
        } else {
            setPage(0);
        }

        // The listener is registered after the initial setPage calls, so those calls are not
        // routed through it. It restyles the header directly rather than calling setPage, and
        // positions other than 0 and 1 leave the styling unchanged.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                switch (position) {
                    case 0:
                        manageVisibilty(View.VISIBLE, View.GONE);
                        textSearch.setTextColor(getResources().getColor(R.color.color_button));
                        textRecent.setTextColor(getResources().getColor(R.color.text_level_color));
                        textSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_ic_search,0,0,0);
                        textRecent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_people,0,0,0);
                        break;
                    case 1:
                        manageVisibilty(View.GONE, View.VISIBLE);
                        textRecent.setTextColor(getResources().getColor(R.color.color_button));
                        textSearch.setTextColor(getResources().getColor(R.color.text_level_color));
                        textSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search,0,0,0);
                        textRecent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_ic_people,0,0,0);

                        break;
                }
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    public void onPause() {
        super.onPause();
        // Header taps register only while the fragment is resumed.
        layout_1.setOnClickListener(null);
        layout_2.setOnClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        layout_1.setOnClickListener(this);
        layout_2.setOnClickListener(this);
    }

    /**
     * The index goes to the pager, which clamps it to the adapter's range. Only 0 and 1 restyle
     * the header, with the orange icon and color_button text on the selected tab.
     */
    public void setPage(int pageToShow) {
        viewPager.setCurrentItem(pageToShow, true);
        switch (pageToShow) {
            case 0:
                manageVisibilty(View.VISIBLE, View.GONE);
                textRecent.setTextColor(getResources().getColor(R.color.text_level_color));
                textSearch.setTextColor(getResources().getColor(R.color.color_button));
                textSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_ic_search,0,0,0);
                textRecent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_people,0,0,0);
                break;
            case 1:
                manageVisibilty(View.GONE, View.VISIBLE);
                textRecent.setTextColor(getResources().getColor(R.color.color_button));
                textSearch.setTextColor(getResources().getColor(R.color.text_level_color));
                textSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search,0,0,0);
                textRecent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.orange_ic_people,0,0,0);

                break;


        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if (activity != null) {
                setPage(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The string is ignored; every call selects page 1.
     */
    public void setPage(String sopString) {
        setPage(1);
    }
}
