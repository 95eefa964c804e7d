/*
 * Lists FAQs fetched from the server in a ListView and opens FrequentlyAskedQuestionDetails for
 * the tapped row, passing that row as Gson JSON. onAttach caches the host Activity. onCreateView
 * finds the views, installs an adapter over the still-empty list, wires the listeners and, when
 * online, asks ServerAPIWrapper for the FAQ list. onTaskCompleted dispatches a finished request on
 * its URL and response code. On success it replaces mFrequentlyAskedQuestionList with the parsed
 * array and builds a fresh adapter. The reset control clears the search box and the list, then
 * repeats the same request.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.FrequentlyAskedQuestionAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.FrequentlyAskedQuestionPojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.HelperUtils;

public class FrequentlyAskedQuestionFragment extends Fragment implements BundleConstants, OnTaskCompleted {


    /**
     * List View Component
     */
    private ListView mFrequentlyAskedQuestionListView;

    /**
     * Backing list for the adapter. onTaskCompleted swaps in a new ArrayList instead of refilling
     * this one, and reset clears whichever instance is current at that moment.
     */
    private List<FrequentlyAskedQuestionPojo> mFrequentlyAskedQuestionList = new ArrayList<FrequentlyAskedQuestionPojo>();

    /**
     * Adapter to load data to the view
     */
    private FrequentlyAskedQuestionAdapter mFAQAdapter;

    /**
     * To hold the search text entered by user
     */
    private EditText mFrequentlyAskedQuestionSearchET;

    private ToggleButton logOut;
    private ImageView back;
    private Button backButton;
    private Button saveButton;
    private Button dashBoardButton;
    private Button resetButton;
    private Button forwardButton;
    private ImageView myBankLogo;
    /**
     * Host activity cached in onAttach. The network calls, alerts, Intents and the adapter use it
     * as their Context, so it must be set before onCreateView runs; the Fragment lifecycle always
     * calls onAttach first.
     */
    private Activity activity;

    /**
     * Used as the title of the no-connection alerts shown by the logo, the reset control and
     * onCreateView.
     */
    private String TAG = "FAQ's";

    /**
     * Set to this in initializeViews and handed to ServerAPIWrapper.getViewFaqs; the fragment
     * implements OnTaskCompleted.
     */
    private Fragment currentFragmentContext;
    private CustomTextView toolbarText;
    /**
     * To populate the fetched frequently asked Questions
     */
    private void fillFrequentlyAskedQuestionListView() {
        // A new adapter is needed after each successful reply because onTaskCompleted assigns a
        // new list object. An adapter built over the earlier list would not see that new object.
        mFAQAdapter = new FrequentlyAskedQuestionAdapter(activity, this.mFrequentlyAskedQuestionList);
        mFrequentlyAskedQuestionListView.setAdapter(mFAQAdapter);
    }

    /**
     * Must run before setEventListeners, which attaches listeners to the fields looked up here.
     */
    private void initializeViews(View v) {
        currentFragmentContext = this;
        logOut = v.findViewById(R.id.issuereceiptlogout);
        backButton = v.findViewById(R.id.backbutton);
        saveButton = v.findViewById(R.id.savebtn);
        dashBoardButton = v.findViewById(R.id.homebutton);
        resetButton = v.findViewById(R.id.resetbtn);
        forwardButton = v.findViewById(R.id.nextbtn);
        // The save button is drawn with the search icon. Forward and reset are dimmed to 0.6, but
        // reset returns to full opacity after its first tap, since its listener sets alpha 1.0 on
        // ACTION_UP.
        saveButton.setBackgroundResource(R.drawable.search);
        forwardButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
        this.mFrequentlyAskedQuestionListView = v.findViewById(R.id.frequentlyaskedquestionList);
        /**
         * To retrieve the searched input from user
         */
        this.mFrequentlyAskedQuestionSearchET = v.findViewById(R.id.searchFAQs);

        myBankLogo = v.findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, getActivity());
        back = (ImageView) v.findViewById(R.id.back);
        toolbarText= (CustomTextView) v.findViewById(R.id.toolbarText);
        toolbarText.setText(getResources().getString(R.string.faqs));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Plain factory with no arguments; nothing is read from getArguments in this fragment.
     */
    public static FrequentlyAskedQuestionFragment newInstance() {
        return new FrequentlyAskedQuestionFragment();
    }


    /**
     * Sets the listeners for clicks and touch
     */
    private void setEventListeners() {

        // As in the touch listeners below, ACTION_DOWN dims the view and returns true so that the
        // matching ACTION_UP is delivered to the same listener. Any other action returns false.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha(1.0f);
                        if (CommonHelper.isOnline(activity)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                    }
                }
                return false;
            }

        });


        mFrequentlyAskedQuestionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position,
                                    long arg3) {

                // getItemAtPosition returns the adapter's item at the tapped position, which is
                // cast back to FrequentlyAskedQuestionPojo.
                FrequentlyAskedQuestionPojo question = (FrequentlyAskedQuestionPojo) FrequentlyAskedQuestionFragment.this.mFrequentlyAskedQuestionListView.getItemAtPosition(position);

                Gson gson = new Gson();
                String faq = gson.toJson(question);

                Intent intent = new Intent(activity, FrequentlyAskedQuestionDetails.class);
                // The key must match the one FrequentlyAskedQuestionDetails reads, where the JSON
                // is parsed back into the POJO.
                intent.putExtra("selectedFrequentlyAskedQuestion", faq);
                startActivity(intent);

            }

        });

        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                CommonHelper.logout(activity);
            }
        });

        backButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        backButton.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        backButton.setAlpha(1.0f);
                        return true;
                    }
                }
                return false;
            }
        });


        resetButton.setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {


                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        resetButton.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        resetButton.setAlpha(1.0f);
                        // Empties the search field and the current list object first. The full FAQ
                        // list is then requested only when E2EHelper reports a connection;
                        // offline, the list stays empty and an alert is shown.
                        FrequentlyAskedQuestionFragment.this.mFrequentlyAskedQuestionSearchET.setText("");
                        mFrequentlyAskedQuestionList.clear();
                        if (E2EHelper.isOnline(activity)) {
                            ServerAPIWrapper.getViewFaqs(activity, currentFragmentContext);
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                    }
                }
                return false;

            }
        });


        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        dashBoardButton.setAlpha(1.0f);

                        Intent intent = new Intent(activity, Home.class);
                        startActivity(intent);

                        return true;
                    }
                }
                return false;
            }
        });


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Caches the host; the cast throws ClassCastException if the given Context is not an
        // Activity.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frequently_asked_question_layout, container, false);
        initializeViews(v);
        // Installs an adapter over the still-empty list, so the ListView already has one before
        // any result is handled in onTaskCompleted.
        fillFrequentlyAskedQuestionListView();
        setEventListeners();
        // The request is made only when E2EHelper reports a connection. Otherwise an alert titled
        // with TAG says internet is needed, and the list stays empty.
        if (E2EHelper.isOnline(activity)) {
            ServerAPIWrapper.getViewFaqs(activity, currentFragmentContext);
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
        }

        return v;
    }

    @Override
    public void onTaskCompleted(String url, String resultString, int responseCode) {
        // A 401 is handled first, for every URL and before any URL check, by
        // HomeFragment.logout401error.
        if (responseCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            // Branches are tried in order with url.contains, so the first constant found in the
            // URL decides which handler runs. In each branch a code of 0 means the connection
            // failed, and 200 or 201 count as success. Any other code is shown with its number;
            // for example, 404 gives the message 404 Unknown Error. Contact Administrator.
            if (url.contains(E2EConstants.GET_VIEW_FAQS)) {


                if (responseCode == 0) {
                    CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "", "Couldn't establish internet connection.");
                } else if (responseCode == 200 || responseCode == 201) {
                    this.mFrequentlyAskedQuestionList = new ArrayList<FrequentlyAskedQuestionPojo>();
                    // The body is parsed as a JSON array of FAQs, and each element becomes one
                    // list row, kept in the server's order.
                    FrequentlyAskedQuestionPojo[] frequentlyAskedQuestions = HelperUtils.fromJson2(resultString, FrequentlyAskedQuestionPojo[].class);
                    for (FrequentlyAskedQuestionPojo eachQuestion : frequentlyAskedQuestions) {
                        mFrequentlyAskedQuestionList.add(eachQuestion);
                    }
                    fillFrequentlyAskedQuestionListView();
                } else {
                    CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "", responseCode + " Unknown Error. Contact Administrator. ");
                }
            } else if (url.contains(E2EConstants.GET_VIEW_FAQS_BY_ID)) {
                if (responseCode == 0) {
                    CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "", "Couldn't establish internet connection.");
                } else if (responseCode == 200 || responseCode == 201) {
                    // Successful responses need no handling here
                } else {
                    CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "", responseCode + " Unknown Error. Contact Administrator. ");
                }
            } else if (url.contains(E2EConstants.POST_SEARCH_FAQS)) {
                if (responseCode == 0) {
                    CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "", "Couldn't establish internet connection.");
                } else if (responseCode == 200 || responseCode == 201) {

                    // Search results replace the whole list rather than being appended to the
                    // previous rows.
                    this.mFrequentlyAskedQuestionList = new ArrayList<FrequentlyAskedQuestionPojo>();
                    FrequentlyAskedQuestionPojo[] searchedQuestions = HelperUtils.fromJson2(resultString, FrequentlyAskedQuestionPojo[].class);
                    for (FrequentlyAskedQuestionPojo eachQuestion : searchedQuestions) {
                        mFrequentlyAskedQuestionList.add(eachQuestion);
                    }
                    // Both paths rebuild the adapter, so the list view shows the search result
                    // even when it is empty. An empty result also shows a short toast.
                    if (this.mFrequentlyAskedQuestionList != null && this.mFrequentlyAskedQuestionList.size() > 0) {
                        fillFrequentlyAskedQuestionListView();

                    } else {
                        fillFrequentlyAskedQuestionListView();
                        Toast.makeText(activity, "Sorry, No FAQs found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "", responseCode + " Unknown Error. Contact Administrator. ");
                }
            }
        }
    }
}
