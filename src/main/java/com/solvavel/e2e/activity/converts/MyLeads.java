/*
 * Shows a three-level lead screen: a paged view of three fragments under a strip of three tabs,
 * each tab with a label and an indicator view. onCreate applies the theme, binds views in init,
 * attaches the adapter and selects the first page from the "page" intent extra. setPage is the one
 * place that moves the pager and restyles the tabs. Tab taps, which are handled only while the
 * activity is resumed, and swipes (through onPageSelected) both go through setPage. The static
 * viewPager hands this pager to other code while this instance is the latest resumed one, and
 * onDestroy clears it.
 */
package com.solvavel.e2e.activity.converts;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.MyLeadLevel1Fragment;
import com.solvavel.e2e.activity.MyLeadLevel2Fragment;
import com.solvavel.e2e.activity.MyLeadLevel3Fragment;
import com.solvavel.e2e.activity.converts.adapters.MyLeadsLevelAdapter;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

public class MyLeads extends FragmentActivity implements View.OnClickListener, OnTaskCompleted {

    /**
     * Tab containers; onClick maps their ids to pages 0, 1 and 2.
     */
    private LinearLayout level1, level2, level3;

    private CustomTextView level1TV, level2TV, level3TV, toolbarText;

    /**
     * One indicator per tab; manageVisibilty leaves exactly one of them visible for the selected
     * page.
     */
    private View view1, view2, view3;

    /**
     * This field is static, so it holds the pager of the most recently resumed MyLeads, not one
     * pager per instance.
     */
    public static CustomViewPager viewPager;

    /**
     * All paging and fragment lookups in this class go through this instance field; the static
     * viewPager only mirrors it.
     */
    private CustomViewPager pager;

    private MyLeadsLevelAdapter adapter;

    private ImageView back;

    /**
     * The empty body means results delivered through OnTaskCompleted cause no change on this
     * screen.
     */
    @Override
    public void onTaskCompleted(String _result, String value, int statusFlag) {

    }
    /**
     * Must run after setContentView and before onCreate touches pager, since every view field is
     * bound here and the static viewPager is first published here.
     */
    private void init() {
        level1 = findViewById(R.id.level1);
        level2 = findViewById(R.id.level2);
        level3 = findViewById(R.id.level3);
        level1TV = findViewById(R.id.level1TV);
        level2TV = findViewById(R.id.level2TV);
        level3TV = findViewById(R.id.level3TV);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        pager = findViewById(R.id.viewpager);
        viewPager = pager;
        back = findViewById(R.id.back);
        toolbarText = findViewById(R.id.toolbarText);
        toolbarText.setText("My Leads");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyLeads.this.onBackPressed();
            }
        });
    }
    /**
     * Takes View visibility constants in tab order; setPage always passes VISIBLE for one and GONE
     * for the other two.
     */
    private void manageVisibilty(int view1vis, int view2vis, int view3vis) {
        view1.setVisibility(view1vis);
        view2.setVisibility(view2vis);
        view3.setVisibility(view3vis);
    }
    @Override
    public void onClick(View v) {
        // Ids other than the three tabs fall through with no effect.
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
    /**
     * The cast assumes the current page holds a MyLeadLevel3Fragment; if another page is current,
     * a ClassCastException is thrown.
     */
    public MyLeadLevel3Fragment getRunningInstanceOfLevel3Fragment() {
        return (MyLeadLevel3Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView so that the
        // inflated layout uses it.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_leads_levels_new);
        init();
        adapter = new MyLeadsLevelAdapter(getSupportFragmentManager(), MyLeads.this);
        pager.setAdapter(adapter);
        // The initial page comes from the "page" extra (for example, page=2 opens the third level)
        // or defaults to 0. Because this runs before the listener below is registered, the styling
        // comes straight from setPage.
        if (getIntent()!=null) {
            if(getIntent().hasExtra("page")) {
                setPage(getIntent().getIntExtra("page",0));
            }else{
                setPage(0);
            }
        }else{
            setPage(0);
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // make sure the fragment of the selected page is instantiated
                switch (position){
                    case 0:
                        // The casts assume adapter positions 0, 1 and 2 hold Level1, Level2 and
                        // Level3 fragments; any other order throws ClassCastException. The
                        // returned references are not used further.
                        MyLeadLevel1Fragment f1 = (MyLeadLevel1Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
                        break;
                    case 1:
                        MyLeadLevel2Fragment f2 = (MyLeadLevel2Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
                        break;
                    case 2:
                        MyLeadLevel3Fragment f = (MyLeadLevel3Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
                        break;
                }
                // Reuses setPage for the tab styling. The pager is already on this position, so
                // its setCurrentItem call does not select the page again.
                MyLeads.this.setPage(position);
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    @Override
    public void onPause() {
        super.onPause();
        // Tab listeners are detached while paused and reattached in onResume, so taps register
        // only while the screen is in the foreground.
        level1.setOnClickListener(null);
        level2.setOnClickListener(null);
        level3.setOnClickListener(null);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Publishing again on resume makes the most recently resumed MyLeads own the static field,
        // for example after returning from a second MyLeads opened on top.
        viewPager = pager;
        level1.setOnClickListener(this);
        level2.setOnClickListener(this);
        level3.setOnClickListener(this);
    }
    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points at this pager, so a newer instance that
        // resumed since keeps its reference.
        if (viewPager == pager) {
            viewPager = null;
        }
        super.onDestroy();
    }
    /**
     * Any index moves the pager, which ViewPager clamps to the adapter's range. Only 0, 1 and 2
     * restyle the tabs, so page=5 lands on the last page with the tab styling unchanged.
     */
    public void setPage(int pageToShow) {
        pager.setCurrentItem(pageToShow, true);
        switch (pageToShow){
            case 0:
                manageVisibilty(View.VISIBLE, View.GONE, View.GONE);
                // The selected tab gets color_tab_background and the color_button label colour.
                // The other two get color_tab_disabled and text_level_color.
                level1.setBackground(this.getResources().getDrawable(R.color.color_tab_background));
                level2.setBackground(this.getResources().getDrawable(R.color.color_tab_disabled));
                level3.setBackground(this.getResources().getDrawable(R.color.color_tab_disabled));
                level1TV.setTextColor(this.getResources().getColor(R.color.color_button));
                level2TV.setTextColor(this.getResources().getColor(R.color.text_level_color));
                level3TV.setTextColor(this.getResources().getColor(R.color.text_level_color));
                break;
            case 1:
                manageVisibilty(View.GONE, View.VISIBLE, View.GONE);
                level1.setBackground(this.getResources().getDrawable(R.color.color_tab_disabled));
                level2.setBackground(this.getResources().getDrawable(R.color.color_tab_background));
                level3.setBackground(this.getResources().getDrawable(R.color.color_tab_disabled));
                level2TV.setTextColor(this.getResources().getColor(R.color.color_button));
                level3TV.setTextColor(this.getResources().getColor(R.color.text_level_color));
                level1TV.setTextColor(this.getResources().getColor(R.color.text_level_color));
                break;

            case 2:
                manageVisibilty(View.GONE, View.GONE, View.VISIBLE);
                level1.setBackground(this.getResources().getDrawable(R.color.color_tab_disabled));
                level2.setBackground(this.getResources().getDrawable(R.color.color_tab_disabled));
                level3.setBackground(this.getResources().getDrawable(R.color.color_tab_background));
                level3TV.setTextColor(this.getResources().getColor(R.color.color_button));
                level2TV.setTextColor(this.getResources().getColor(R.color.text_level_color));
                level1TV.setTextColor(this.getResources().getColor(R.color.text_level_color));
                break;


        }
    }
}
