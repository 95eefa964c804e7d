/*
 * Runs a three-step lead-entry screen: a OneDirectionalViewPager holds three step fragments, and
 * three header tabs (level1 to level3) show which step is active. Progress is gated by the public
 * static flags isLevelOneClear and isLevel2Clear, which this class only reads; they decide which
 * tabs respond to clicks and which swipe direction the pager allows after each page change.
 * Swiping starts fully blocked, and the first page is chosen 1.5 seconds after creation from the
 * launching intent's "page" extra. setPage restyles the tabs, and the pager's page listener
 * refreshes the selected fragment through updateView and recomputes the swipe permission.
 */
package com.solvavel.e2e.activity.converts;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment;
import com.solvavel.e2e.activity.AddLeadLevel2DynamicFragment;
import com.solvavel.e2e.activity.AddLeadLevel3DynamicFragment;
import com.solvavel.e2e.activity.converts.adapters.AddLeadAdapter;
import com.solvavel.e2e.activity.converts.customviews.OneDirectionalViewPager;
import com.solvavel.e2e.activity.converts.customviews.SwipeDirection;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class AddLead extends FragmentActivity implements View.OnClickListener,OnTaskCompleted {

    public OneDirectionalViewPager viewPager;
    /**
     * Static, so the values outlive this activity and are shared by every instance in the process;
     * they are changed outside this class.
     */
    public static boolean isLevelOneClear=false;
    public static boolean isLevel2Clear=false;
    public static boolean isLevelThreeClear=false;
    private AddLeadAdapter adapter;
    private LinearLayout level1,level2,level3;
    private CustomTextView level1TV,level2TV,level3TV,footerTV;
    private ColorStateList[] tabTextColors;
    private ImageView back;
    private View view1,view2,view3;
    private Activity activity;
    private boolean isAllDone=false;
    private com.solvavel.e2e.pojo.Contact mContactObj;
    private int page;
    private int callFromUploadDoc;
    private String screenType;
    private CustomTextView toolbarText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView, otherwise the
        // inflated layout would not use it.
        setTheme(AppUtils.getTheme(AddLead.this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_lead_levels_new);
        // screenType must be set before init(), which reads it to choose the toolbar title;
        // without a "title" extra it falls back to "addleads", which shows "Add Lead".
        if (getIntent().hasExtra("title")) {
            screenType = getIntent().getExtras().getString("title");
        }else {
            screenType="addleads";
        }

        init();
        adapter = new AddLeadAdapter (getSupportFragmentManager(),AddLead.this,screenType);
        viewPager.setAdapter(adapter);
        setActionToView();
        // Blocks all swiping until a page is selected; only setPageSwipEnable widens this, and
        // only once the level flags are set.
        viewPager.setAllowedSwipeDirection(SwipeDirection.none);
        // The first page is chosen 1500 ms later on the main thread; until then the pager shows
        // whatever item it starts on, with no tab highlighted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getIntent() != null) {
                    if (getIntent().hasExtra("page")) {
                        page = getIntent().getIntExtra("page", 0);
                        // The extra is passed straight to setPage; a value outside 0 to 2 still
                        // resets the tab text colours but applies no highlight.
                        setPage(page);
                        callFromUploadDoc = getIntent().getIntExtra("callFromUploadDoc", 0);
                        if (callFromUploadDoc == 1) {
                            if (page == 0) {

                            } else if (page == 1) {

                            } else if (page == 2) {

                            }

                        }

                    } else {
                        setPage(0);
                    }
                } else {
                    setPage(0);
                }
            }
        },1500);
    }

    private void init() {

        level1=(LinearLayout)findViewById(R.id.level1);
        level2=(LinearLayout)findViewById(R.id.level2);
        level3=(LinearLayout)findViewById(R.id.level3);
        level1TV=(CustomTextView) findViewById(R.id.text_level1);
        level2TV=(CustomTextView) findViewById(R.id.text_level2);
        level3TV=(CustomTextView) findViewById(R.id.text_level3);
        // Captures each tab's original colour list before anything is highlighted, so setPage can
        // restore the unselected look later.
        tabTextColors = new ColorStateList[]{level1TV.getTextColors(), level2TV.getTextColors(), level3TV.getTextColors()};
        view1=(View) findViewById(R.id.view1);
        view2=(View) findViewById(R.id.view2);
        view3=(View) findViewById(R.id.view3);
        viewPager=(OneDirectionalViewPager) findViewById(R.id.viewpager);
        back=(ImageView)findViewById(R.id.back);
        toolbarText=(CustomTextView)findViewById(R.id.toolbarText);
        // The match ignores case, so "MyQueue" also gives "My Queue"; any other value, including
        // the default, gives "Add Lead".
        if (screenType.equalsIgnoreCase("myqueue")){
            toolbarText.setText("My Queue");
        }else if (screenType.equalsIgnoreCase("myleads")){
            toolbarText.setText("My Leads");

        }else {
            toolbarText.setText("Add Lead");

        }
        // The toolbar back arrow goes through onBackPressed, so it shows the same confirmation
        // alert as the system back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        footerTV=(CustomTextView)findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV,AddLead.this);

    }

    /**
     * Tab taps: step one is always reachable, step two only once isLevelOneClear is set, and step
     * three only once isLevel2Clear is set, whatever isLevelOneClear holds; a tap on a gated tab
     * is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.level1:
                setPage(0);
                break;

            case R.id.level2:

                if (isLevelOneClear)
                setPage(1);
                break;

            case R.id.level3:
                if (isLevel2Clear)
                setPage(2);
                break;
        }
    }
    /**
     * Scrolls the pager, resets all three tab texts to their saved colours, then highlights the
     * chosen tab and gives it the active background while the other two get the disabled one; the
     * result is false in every case.
     */
    public boolean setPage(int level) {
        // When this changes the current item, the pager's onPageSelected below also fires, which
        // calls the fragment's updateView and recomputes the allowed swipe direction.
        viewPager.setCurrentItem(level, true);
        level1TV.setTextColor(tabTextColors[0]);
        level2TV.setTextColor(tabTextColors[1]);
        level3TV.setTextColor(tabTextColors[2]);
        switch (level)
        {
            case 0:
                manageVisibilty(View.VISIBLE, View.GONE, View.GONE);
                level1TV.setTextColor (getResources().getColor(R.color.color_button));
                level1.setBackground(getResources().getDrawable(R.color.color_tab_background));
                level2.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
                level3.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
                break;
            case 1:
                manageVisibilty(View.GONE, View.VISIBLE, View.GONE);
                level2TV.setTextColor (getResources().getColor(R.color.color_button));
                level1.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
                level2.setBackground(getResources().getDrawable(R.color.color_tab_background));
                level3.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
                break;
            case 2:
                manageVisibilty(View.GONE, View.GONE, View.VISIBLE);
                level3TV.setTextColor (getResources().getColor(R.color.color_button));
                level1.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
                level2.setBackground(getResources().getDrawable(R.color.color_tab_disabled));
                level3.setBackground(getResources().getDrawable(R.color.color_tab_background));
                break;
        }
        return false;
    }
    /**
     * Toggles the three tab underline views; every call in this class makes exactly one of them
     * visible.
     */
    private void manageVisibilty(int view1vis, int view2vis, int view3vis) {
        view1.setVisibility(view1vis);
        view2.setVisibility(view2vis);
        view3.setVisibility(view3vis);
    }
    private void setActionToView() {
        // A limit of 3 covers all three pages, so the pager keeps every step fragment alive
        // instead of destroying the ones off screen.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position)
                {
                    case 0:
                          // instantiateItem at the current item returns that page's fragment; the
                          // cast assumes position 0 holds an AddLeadLevel1DynamicFragment and
                          // throws ClassCastException otherwise.
                          AddLeadLevel1DynamicFragment addLeadLevel1Fragment = (AddLeadLevel1DynamicFragment) viewPager.getAdapter()
                                  .instantiateItem(viewPager, viewPager.getCurrentItem());
                          addLeadLevel1Fragment.updateView();
                          manageVisibilty(View.VISIBLE, View.GONE, View.GONE);
                          break;
                    case 1:

                        AddLeadLevel2DynamicFragment addLeadLevel2Fragment = (AddLeadLevel2DynamicFragment) viewPager.getAdapter()
                                .instantiateItem(viewPager, viewPager.getCurrentItem());
                        addLeadLevel2Fragment.updateView();
                        manageVisibilty(View.GONE, View.VISIBLE, View.GONE);
                    break;
                    case 2:
                        AddLeadLevel3DynamicFragment addLeadLevel3Fragment = (AddLeadLevel3DynamicFragment) viewPager.getAdapter()
                                .instantiateItem(viewPager, viewPager.getCurrentItem());
                        addLeadLevel3Fragment.updateView();
                        manageVisibilty(View.GONE, View.GONE, View.VISIBLE);
                        break;
                        default:
                }
                // Runs after every selection, whether it came from a swipe or from setPage.
                setPageSwipEnable(position);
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
     * Example: on level 1 with isLevelOneClear true and isLevel2Clear false, the direction becomes
     * left; with both flags true it becomes all. If no branch matches, such as on level 0 with
     * isLevelOneClear false, the previous setting, first none, stays.
     */
    private void setPageSwipEnable(int level) {
        if (level==0)
        {
            if (isLevelOneClear)
            viewPager.setAllowedSwipeDirection(SwipeDirection.right);
        }
        else if (level==1)
        {
            if (isLevelOneClear && isLevel2Clear)
                viewPager.setAllowedSwipeDirection(SwipeDirection.all);
            else if (isLevelOneClear)
                viewPager.setAllowedSwipeDirection(SwipeDirection.left);
        } else if (level==2)
        {
            if (isLevelOneClear && isLevel2Clear)
                viewPager.setAllowedSwipeDirection(SwipeDirection.all);
            else if (isLevelOneClear)
                viewPager.setAllowedSwipeDirection(SwipeDirection.left);
        }
    }

    /**
     * Returns the fragment at the current item cast to the step-three type, so it is only valid
     * while page 2 is showing.
     */
    public AddLeadLevel3DynamicFragment getRunningInstanceOfLevel3Fragment() {
       return (AddLeadLevel3DynamicFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
    }

    @Override
    public void onTaskCompleted(String response, String requestFor, int resultCode) {

    }
    @Override
    public void onPause() {
        super.onPause();
        // Tab clicks are handled only while the activity is resumed; onResume attaches them again.
        level1.setOnClickListener(null);
        level2.setOnClickListener(null);
        level3.setOnClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        level1.setOnClickListener(this);
        level2.setOnClickListener(this);
        level3.setOnClickListener(this);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
       super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every fragment the support manager holds, the pager's step
        // fragments among them, after the activity's own handling.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
    public void onBackPressed() {
        try {
            // Back never finishes the activity here; it only asks AlertHelper to show a
            // confirmation, and any exception from that is printed and ignored.
            AlertHelper.displayAlert("","Are you sure you want to go to previous page ?","com.solvavel.e2e.activity.converts.Home",this.getLayoutInflater());

        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
