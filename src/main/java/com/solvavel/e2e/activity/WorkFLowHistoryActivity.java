/*
 * Shows a list of TrialHistory entries in a ListView through WorkflowHistoryAdapter, framed by a
 * logo, home and back buttons and a logout toggle. onCreate applies the theme and layout, creates
 * the exit handler, then finds the views, binds the adapter and attaches listeners. Binding and
 * listeners come after the view lookup because both use the view fields. The logo, home and back
 * buttons dim when pressed and act when released.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.WorkflowHistoryAdapter;
import com.solvavel.e2e.pojo.request.TrialHistory;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

public class WorkFLowHistoryActivity extends Activity {

    private Button backBtn, homeBtn, resetBtn, nextBtn, saveBtn;
    private ToggleButton logOut;
    private ListView workflowListView;
    private ImageView myBankLogo;
    private final String TAG = "WorkFlowHistory";
    private static Handler exitHandler;
    /**
     * Holds the rows bound to the adapter and starts as an empty list.
     */
    private List<TrialHistory> workflowListViewData = new ArrayList<TrialHistory>(), workflowList;

    /**
     * Uses the view fields, so it must run after initializeAllViews.
     */
    private void clickListener() {

        myBankLogo.setOnTouchListener(new ImageView.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for ACTION_DOWN claims the gesture so the matching ACTION_UP
                // arrives here; other actions return false and change nothing.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Revert to original state
                        myBankLogo.setAlpha((float) 1.0);
                        // The web page is opened in an external viewer only when online; otherwise
                        // an alert is shown instead.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            String url = "http://www.vendor-site.example/";
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(i);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                                    "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });

        logOut.setOnClickListener(new ToggleButton.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonHelper.logout(WorkFLowHistoryActivity.this);
            }
        });

        homeBtn.setOnTouchListener(new Button.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        homeBtn.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Revert to original state
                        homeBtn.setAlpha((float) 1.0);
                        // After Home is started, moveTaskToBack(false) moves the task behind
                        // others only when this activity is the root of its task, and finish
                        // removes this screen either way.
                        Intent it = new Intent(WorkFLowHistoryActivity.this, Home.class);
                        startActivity(it);
                        moveTaskToBack(false);
                        finish();
                        return true;
                }
                return false;
            }
        });

        backBtn.setOnTouchListener(new Button.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backBtn.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Revert to original state
                        backBtn.setAlpha((float) 1.0);
                        // Reuses onBackPressed, the same path the system back key takes.
                        onBackPressed();
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Any exception while building or binding the adapter is swallowed, leaving the list without
     * an adapter.
     */
    private void fillDataInAdapter() {
        try {
            WorkflowHistoryAdapter adapter = new WorkflowHistoryAdapter(this, workflowListViewData);
            workflowListView.setAdapter(adapter);
        } catch (Exception e) {

        }
    }

    /**
     * Must follow setContentView, because every lookup searches the inflated layout. The next,
     * reset and save buttons are dimmed to half opacity and get no listeners here.
     */
    private void initializeAllViews() {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        nextBtn = (Button) findViewById(R.id.nextbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);

        workflowListView = (ListView) findViewById(R.id.workflowList);

        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, this);
        nextBtn.setAlpha(((float) 0.5));
        resetBtn.setAlpha(((float) 0.5));
        saveBtn.setAlpha(((float) 0.5));
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int theme = AppUtils.getTheme(this);
        setTheme(theme);
        // requestWindowFeature has to be called before setContentView, which fixes the window
        // decor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.trail_history_main);
        super.onCreate(savedInstanceState);
        // A message with what 0 finishes this activity and other values are ignored. The field is
        // static, so it points at the most recently created instance until it is destroyed.
        exitHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    finish();
                }
            }
        };
        initializeAllViews();

        try {
            fillDataInAdapter();
        } catch (Exception e) {

        }
        clickListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling does not run a second time
        // after onBackPressed.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static reference lets the destroyed activity be collected, because the
        // anonymous Handler holds a reference to it.
        exitHandler = null;
    }
}
