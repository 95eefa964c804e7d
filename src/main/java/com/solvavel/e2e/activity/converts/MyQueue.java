/*
 * Shows a three-level queue screen: a paged view of three level fragments under three labelled
 * tabs, each with an indicator view. onCreate applies the theme, binds views in init (which also
 * fills a footer through AppUtils), attaches the adapter, calls setPagingEnabled(false) on the
 * pager, and selects the first page from the "page" extra. setPage moves the pager and restyles
 * the labels. The page-change listener repeats that styling and also calls a level-specific method
 * on the selected page's fragment. The listener additionally tracks a flag for the start of a
 * drag.
 */
package com.solvavel.e2e.activity.converts;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel1Fragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel2Fragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel3Fragment;
import com.solvavel.e2e.activity.converts.adapters.MyQueueAdapter;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

public class MyQueue extends FragmentActivity implements View.OnClickListener, OnTaskCompleted {

    public TabHost tabHost;
    private LinearLayout level1, level2, level3;

    private CustomTextView level1txt, level2txt, level3txt, toolbarText, footerTV;

    private View view1, view2, view3;

    /**
     * Private; unlike MyLeads, this screen exposes no static reference to its pager.
     */
    private CustomViewPager viewPager;

    private MyQueueAdapter adapter;

    private ImageView back;
    /**
     * True only between the first DRAGGING state of a gesture and the next scroll-state change.
     */
    private boolean scrollStarted;
    private static final float thresholdOffset= 0.5f;
    private boolean checkDirection;


    @Override
    public void onTaskCompleted(String _result, String value, int stringFlag) {

    }
    /**
     * Must run after setContentView and before onCreate uses viewPager.
     */
    private void init() {
        level1 = findViewById(R.id.level1);
        level2 = findViewById(R.id.level2);
        level3 = findViewById(R.id.level3);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        level1txt = findViewById(R.id.level1TV);
        level2txt = findViewById(R.id.level2TV);
        level3txt = findViewById(R.id.level3TV);
        viewPager = findViewById(R.id.viewpager);
        back = findViewById(R.id.back);
        toolbarText = findViewById(R.id.toolbarText);
        toolbarText.setText("My Queue");
        // The back arrow delegates to onBackPressed, so it acts like the system back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyQueue.this.onBackPressed();
            }
        });
        footerTV = findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV, MyQueue.this);
    }
    @Override
    public void onClick(View v) {
    }
    public void enableLevel2() {
    }

    public void disableLevel2() {
    }

    public void enableLevel3() {
    }
    public void disableLevel3() {
    }
    /**
     * The cast assumes the current page holds a MyQueueLevel3Fragment; another current page throws
     * ClassCastException.
     */
    public MyQueueLevel3Fragment getRunningInstanceOfLevel3Fragment() {
        return (MyQueueLevel3Fragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so that inflation uses this theme.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myqueue_new);
        init();
        adapter = new MyQueueAdapter(getSupportFragmentManager(), MyQueue.this);
        viewPager.setAdapter(adapter);
        viewPager.setPagingEnabled(false);
        // For example, page=1 opens the second level, and no extra opens 0. This runs before the
        // listener is registered, so setLevelOneView, setLevel2View and SetMyLeadLevel3View are
        // not called for the initial page.
        if (getIntent()!=null) {
            if(getIntent().hasExtra("page")) {
                setPage(getIntent().getIntExtra("page",0));
            }else{
                setPage(0);
            }
        }else{
            setPage(0);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager's current item already equals position here, so instantiateItem
                // returns the selected page's fragment. The casts assume positions 0, 1 and 2 hold
                // the Level1, Level2 and Level3 fragments in that order.
                switch (position){
                    case 0:
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                        level1txt.setTextColor(MyQueue.this.getResources().getColor(R.color.color_button));
                        level2txt.setTextColor(MyQueue.this.getResources().getColor(R.color.text_level_color));
                        level3txt.setTextColor(MyQueue.this.getResources().getColor(R.color.text_level_color));
                        ( (MyQueueLevel1Fragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem())).setLevelOneView();
                        break;
                    case 1:
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.GONE);
                        level2txt.setTextColor(MyQueue.this.getResources().getColor(R.color.color_button));
                        level3txt.setTextColor(MyQueue.this.getResources().getColor(R.color.text_level_color));
                        level1txt.setTextColor(MyQueue.this.getResources().getColor(R.color.text_level_color));
                        ( (MyQueueLevel2Fragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem())).setLevel2View();
                        break;
                    case 2:
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);
                        view3.setVisibility(View.VISIBLE);
                        level3txt.setTextColor(MyQueue.this.getResources().getColor(R.color.color_button));
                        level2txt.setTextColor(MyQueue.this.getResources().getColor(R.color.text_level_color));
                        level1txt.setTextColor(MyQueue.this.getResources().getColor(R.color.text_level_color));
                        ( (MyQueueLevel3Fragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem())).SetMyLeadLevel3View();
                        break;
                }
            }


            @Override
            public void onPageScrollStateChanged(int state) {

                // Trace: IDLE to DRAGGING sets scrollStarted and checkDirection to true, and the
                // following SETTLING resets scrollStarted to false. A second DRAGGING while
                // scrollStarted is true also resets it, while checkDirection stays true.
                if (!scrollStarted && state == ViewPager.SCROLL_STATE_DRAGGING) {
                    scrollStarted = checkDirection = true;
                } else
                    scrollStarted = false;

            }
        });

    }
    @Override
    public void onPause() {
        super.onPause();
        // Tab listeners are attached only between onResume and onPause.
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
    /**
     * Any index is passed to the pager, which clamps it to the adapter's range, but only 0, 1 and
     * 2 restyle the labels. Unlike onPageSelected, this does not call the fragment's level method,
     * though a real page change still triggers the listener.
     */
    public void setPage(int pageToShow) {
        viewPager.setCurrentItem(pageToShow, true);
        switch (pageToShow){
            case 0:
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                level1txt.setTextColor(MyQueue.this.getResources().getColor(R.color.color_button));
                level2txt.setTextColor(MyQueue.this.getResources().getColor(R.color.text_level_color));
                level3txt.setTextColor(MyQueue.this.getResources().getColor(R.color.text_level_color));
                break;
            case 1:
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                level2txt.setTextColor(MyQueue.this.getResources().getColor(R.color.color_button));
                level3txt.setTextColor(MyQueue.this.getResources().getColor(R.color.text_level_color));
                level1txt.setTextColor(MyQueue.this.getResources().getColor(R.color.text_level_color));
                break;

            case 2:
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                level3txt.setTextColor(MyQueue.this.getResources().getColor(R.color.color_button));
                level2txt.setTextColor(MyQueue.this.getResources().getColor(R.color.text_level_color));
                level1txt.setTextColor(MyQueue.this.getResources().getColor(R.color.text_level_color));
                break;


        }
    }
}
