/*
 * Shows contact search results in a list and lets the user open a contact for editing or reach it
 * by SMS, map or dialer. On creation it reuses the result list that SearchContactFragment holds in
 * a static field; if that list is empty, it posts a search with all filters blank. Every server
 * reply comes back through onTaskCompleted, which routes by URL to postSearchContact,
 * loadCategoryData or the view-contact handler. That handler saves the contact JSON and opens
 * EditContactActivity. Static lists are shared with SearchContactFragment and EditContactActivity,
 * so results and sub products stay available to those screens.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.ContactsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.Contact;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_demo.R;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * The fragment is both the touch listener passed to ContactsAdapter as this and the
 * OnTaskCompleted callback given to ServerAPIWrapper, so one instance handles row icon taps and
 * network replies.
 */
public class ContactSearchResultFragment extends Fragment implements BundleConstants, View.OnTouchListener, OnTaskCompleted {


    private static Set<Contact> hiddenContactList = new LinkedHashSet<Contact>();

    /**
     * Replaced by a fresh list on each successful category reply, and the same list object is also
     * assigned to EditContactActivity.subProList, so both fields point at one list.
     */
    public static List<SubProduct> subProList = new ArrayList<SubProduct>();

    private List<Contact> contactList;
    private ContactsAdapter mContactsAdapter;
    private ListView mContactsListView;
    /**
     * Backing list for ContactsAdapter; onTouch indexes into it by list position, so it must hold
     * the same contacts, in the same order, as the adapter's rows.
     */
    private List<Contact> mContactList = new ArrayList<Contact>();

    private LinearLayout headerListView;
    private ToggleButton logOut;
    private Button backButton, saveButton, dashBoardButton, resetButton, forwardButton, addContactBtn;
    private TextView noConatctsTV;
    private LinearLayout noContactsLayout;


    private CheckBox unhideContactsCheckBox;

    private ImageView myBankLogo;
    private CustomTextView footerTV;

    private Activity activity;
    private String selectedContactJson;
    /**
     * Set to this in initializeViews and passed to every ServerAPIWrapper call so replies reach
     * onTaskCompleted; it must be set before any request is sent.
     */
    private Fragment currentFragmentContext;

    private String TAG = "Contacts";


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is assumed to be an Activity; this reference is used for toasts, the adapter,
        // preferences and alerts.
        activity = (Activity) context;

    }


    public static ContactSearchResultFragment newInstance() {
        return new ContactSearchResultFragment();
    }



    @SuppressLint("HandlerLeak")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_contact_result, container, false);

        // initializeViews must run first because it sets currentFragmentContext and finds
        // mContactsListView, which fillContactsListView and the search request below both need.
        initializeViews(view);
        setViewActions();

        // Reuses results already fetched by SearchContactFragment; a null or empty list falls
        // through to a fresh search whose reply reaches postSearchContact.
        contactList = SearchContactFragment.contactstaticList;

        if (contactList != null && contactList.size() > 0) {
            mContactList.clear();
            mContactList.addAll(contactList);
            fillContactsListView();
        } else {
            String postSearchContactJsonData = constructJsonObject();
            ServerAPIWrapper.postSearchContact(activity, postSearchContactJsonData, currentFragmentContext);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Builds the search body with six filter keys, all empty strings, which asks for an unfiltered
     * search; accumulate on a new key acts like put, and a JSONException is ignored, so the string
     * returned is whatever keys were added.
     */
    private String constructJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.accumulate("Mobile", "");
            object.accumulate("Name", "");
            object.accumulate("ProductId", "");
            object.accumulate("SubProductId", "");
            object.accumulate("BranchId", "");
            object.accumulate("CampaignName", "");

        } catch (JSONException e) {
        }
        return object.toString();
    }


    /**
     * Each call builds a new ContactsAdapter over mContactList and sets it on the list, since ta
     * is null here, then installs the row click listener again.
     */
    private void fillContactsListView() {

        BaseAdapter ta = null;
        mContactsAdapter = null;
        if (ta == null) {
            mContactsAdapter = new ContactsAdapter(activity, mContactList, this);
            mContactsListView.setAdapter(mContactsAdapter);
        } else {
            ta.notifyDataSetChanged();
        }
        if (mContactsListView != null) {
            mContactsListView.setOnItemClickListener(new ListView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    // A row tap sends up to two independent requests: sub products for the
                    // contact's product, only when its product id is not empty, and the full
                    // contact; each reply is handled separately in onTaskCompleted.
                    Contact contact = (Contact) mContactsListView
                            .getItemAtPosition(position);
                    String selectedContactId = contact.getId();
                    if (!contact.getProductId().isEmpty()) {
                        // get the sub products of the contact's product
                        ServerAPIWrapper.getCategoryItemByParentId(activity,
                                contact.getProductId(), currentFragmentContext);
                    }

                    // get selected contact for edit
                    ServerAPIWrapper.view_Contact(activity, selectedContactId, currentFragmentContext);

                }
            });
        }
    }

    /**
     * ACTION_DOWN is consumed so the icon receives the matching ACTION_UP, and the parent is told
     * not to intercept the gesture meanwhile. ACTION_UP releases the parent, finds the row and
     * acts on the icon id. Other actions return false.
     */
    public boolean onTouch(final View v, MotionEvent event) {

        Contact contactItem;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
            case MotionEvent.ACTION_UP: {
                v.getParent().requestDisallowInterceptTouchEvent(false);
                // getPositionForView returns -1 when the view is not in the list, in which case no
                // action runs but the event is still forwarded below.
                int pos = mContactsListView.getPositionForView(v);
                if (pos != -1) {
                    contactItem = mContactList.get(pos);
                    switch (v.getId()) {
                        case R.id.temp_message:
                            if (contactItem.getMobileNumber() != null) {
                                try {
                                    // The SIM check only decides between opening the SMS app and
                                    // showing the insert-SIM toast; the number is not validated
                                    // here.
                                    TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                                    int simState = telephonyManager.getSimState();

                                    // The messaging app opens whenever the SIM is not absent, with
                                    // the number filled in; the user writes and sends the message.
                                    // Any exception shows the failure toast instead of crashing.
                                    if (simState != TelephonyManager.SIM_STATE_ABSENT) {
                                        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + contactItem.getMobileNumber())));
                                    } else {
                                        Toast.makeText(activity, "Please insert the SIM", Toast.LENGTH_LONG)
                                                .show();
                                    }

                                } catch (Exception e) {
                                    Toast.makeText(activity, "SMS failed, please try again later!", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(activity, "Contact details are not available", Toast.LENGTH_LONG)
                                        .show();
                            }
                            break;
                        case R.id.temp_map:

                            boolean isAddressAvailable = false;


                            StringBuilder addressStringBuilder = new StringBuilder();

                            if (contactItem.getAddressLine1() != null) {
                                addressStringBuilder.append(contactItem.getAddressLine1()
                                        + ", ");
                                isAddressAvailable = true;
                            }

                            if (contactItem.getAddressLine2() != null) {
                                addressStringBuilder.append(contactItem.getAddressLine2()
                                        + ", ");
                                isAddressAvailable = true;
                            }

                            if (contactItem.getCityName() != null) {
                                addressStringBuilder
                                        .append(contactItem.getCityName() + ", ");
                                isAddressAvailable = true;
                            }
                            if (contactItem.getPinCode() != null) {
                                addressStringBuilder.append("-"
                                        + contactItem.getPinCode());
                                isAddressAvailable = true;
                            }


                            if (isAddressAvailable) {
                                // A geo:0,0 URI with an encoded q parameter asks a map app to
                                // search for the address text rather than go to fixed coordinates.
                                Intent intent = new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("geo:0,0?q="
                                                + Uri.encode(addressStringBuilder
                                                .toString())));
                                startActivity(intent);
                            } else {
                                Toast.makeText(activity, "Contact details are not available", Toast.LENGTH_SHORT)
                                        .show();
                            }
                            break;
                        case R.id.phoneImage:

                            if (contactItem.getMobileNumber() != null) {


                                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                                int simState = telephonyManager.getSimState();

                                switch (simState) {
                                    case TelephonyManager.SIM_STATE_ABSENT:
                                        Toast.makeText(activity, "Please insert the SIM", Toast.LENGTH_LONG)
                                                .show();
                                        break;
                                    default:
                                        String phoneNumber = contactItem.getMobileNumber();
                                        if (phoneNumber != null) {

                                            // Only dashes and plus signs are removed and the ends
                                            // trimmed. For example, "+91-98765 43210" becomes
                                            // "9198765 43210"; inner spaces stay.
                                            String mobileNumFormatted = phoneNumber
                                                    .trim().replace("-", "").replace("+", "");
                                            // ACTION_DIAL only opens the dialer with the number
                                            // filled in; the user still places the call.
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            intent.setData(Uri.parse("tel:" + mobileNumFormatted));
                                            startActivity(intent);
                                        }
                                        break;
                                }

                            } else {
                                Toast.makeText(activity, "Contact details are not available", Toast.LENGTH_LONG)
                                        .show();
                            }
                            break;
                    }

                }
                // Forwarding the UP event to the view lets its own pressed-state and click
                // handling run even though this listener consumes the event.
                v.onTouchEvent(event);
                return true;
            }
        }
        return false;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the page becomes visible, it reloads from SearchContactFragment's static list; an
        // empty or null list leaves the current rows as they are and sends no request.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {

            contactList = SearchContactFragment.contactstaticList;

            if (contactList != null && contactList.size() > 0) {
                if (mContactList != null) {
                    mContactList.clear();
                    mContactList.addAll(contactList);
                    fillContactsListView();
                }
            }
        }
    }

    private void initializeViews(View view) {
        // 1. Initialize
        currentFragmentContext = this;
        logOut = (ToggleButton) view.findViewById(R.id.issuereceiptlogout);
        backButton = (Button) view.findViewById(R.id.backbutton);
        saveButton = (Button) view.findViewById(R.id.savebtn);
        saveButton.setBackgroundResource(R.drawable.search);
        dashBoardButton = (Button) view.findViewById(R.id.homebutton);
        resetButton = (Button) view.findViewById(R.id.resetbtn);
        forwardButton = (Button) view.findViewById(R.id.nextbtn);
        addContactBtn = (Button) view.findViewById(R.id.addcontactbtn);
        noContactsLayout = (LinearLayout) view.findViewById(R.id.noContactsLayout);

        unhideContactsCheckBox = (CheckBox) view.findViewById(R.id.unhideContacts);


        // The same 0.6 and 1.0 alpha values are used as the pressed and released looks in
        // setViewActions.
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(1.0f);


        myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo);
        // set my bank logo
        AppUtils.loadBankLogo(myBankLogo, getActivity());


        mContactsListView = (ListView) view.findViewById(R.id.contactsListView_newScreen);
        headerListView = (LinearLayout) view.findViewById(R.id.headerListView_newscreen);
        footerTV = (CustomTextView) view.findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV, activity);
    }

    /**
     * A status of 0 means no connection; any status other than 200 or 201 shows an alert with the
     * code. On success the reply is parsed as a SubProduct array and a new subProList is built.
     */
    private void loadCategoryData(String callURL, String responseData, int statusCode) {


        if (statusCode == 0) {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                    "", "Couldn't establish internet connection.");
            return;
        } else if (statusCode != HttpURLConnection.HTTP_OK
                && statusCode != HttpURLConnection.HTTP_CREATED) {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                    "", "" + HelperUtils.concatStringIntString("", statusCode, " Unknown Error. Contact Administrator. "));
            return;
        } else {

            SubProduct[] subpro = HelperUtils.fromJson2(responseData,
                    SubProduct[].class);

            subProList = new ArrayList<SubProduct>();

            // A "Select Loan Type" entry with an empty id is added only when
            // SearchContactFragment's list did not exist yet; otherwise that list is cleared and
            // refilled without it. For example, with three sub products, the first reply gives
            // that list four items and this class's list three.
            if (SearchContactFragment.subProList == null) {
                SubProduct _subProduct = new SubProduct();
                _subProduct.setName("Select Loan Type");
                _subProduct.setId("");
                SearchContactFragment.subProList = new ArrayList<SubProduct>();
                SearchContactFragment.subProList.add(_subProduct);
                SearchContactFragment.subProList.addAll(Arrays.asList(subpro));
                subProList.addAll(Arrays.asList(subpro));
                EditContactActivity.subProList = subProList;
            } else {
                SearchContactFragment.subProList.clear();
                SearchContactFragment.subProList.addAll(Arrays.asList(subpro));
                subProList.addAll(Arrays.asList(subpro));
                EditContactActivity.subProList = subProList;

            }


        }
    }

    /**
     * Handles the search reply. A status of 0 shows a connection alert; any other status except
     * 200 or 201 shows an alert titled with TAG and the code after a newline, for example "\n500".
     * A malformed body is caught by the outer try and nothing is shown.
     */
    private void postSearchContact(String callUrl, String responseData,
                                   int statusCode) {
        String msg = "";

        if (statusCode == 0) {
            msg = "Couldn't establish internet connection.";
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                    "", "" + msg);
            return;
        } else if (statusCode != HttpURLConnection.HTTP_OK
                && statusCode != HttpURLConnection.HTTP_CREATED) {
            msg = "\n" + statusCode;
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                    TAG, "" + msg);
            return;
        } else {

            try {
                Gson gson = new Gson();
                // This local list shadows the field of the same name; only this local list is
                // published below.
                List<Contact> contactList = new ArrayList<Contact>();
                JSONArray contactsArray = new JSONArray(responseData);

                for (int i = 0; i < contactsArray.length(); i++) {
                    Contact contact = gson.fromJson(contactsArray.get(i)
                            .toString(), Contact.class);


                    // Contacts with an empty first name are dropped; a null first name throws here
                    // and that contact is skipped by the inner catch without stopping the loop.
                    try {
                        if (contact != null
                                && !contact.getFirstName().equals("")) {
                            contactList.add(contact);
                        }
                    } catch (Exception ex) {

                    }

                }

                if (contactList.size() > 0) {
                    // Publishing the same list object to SearchContactFragment lets onCreateView
                    // and setUserVisibleHint reuse these results later without a new request.
                    SearchContactFragment.contactstaticList = contactList;
                    mContactList.clear();
                    mContactList.addAll(contactList);
                    fillContactsListView();
                } else {
                    Toast.makeText(getActivity(), "No data found!", Toast.LENGTH_LONG).show();
                }

            } catch (Exception exception) {
            }
        }
    }

    /**
     * Each button dims to 0.6 alpha on ACTION_DOWN and restores full alpha on ACTION_UP before it
     * acts; returning true on DOWN is what makes the UP arrive here. Logout uses a plain click
     * listener instead.
     */
    private void setViewActions() {


        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(activity);
            }
        });


        backButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        backButton.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        backButton.setAlpha(1.0f);

                        // The parent fragment must be a converts.Contact, because the cast would
                        // fail otherwise; setPage(1) switches the parent to another page.
                        com.solvavel.e2e.activity.converts.Contact contactFragment = (com.solvavel.e2e.activity.converts.Contact) getParentFragment();
                        contactFragment.setPage(1);
                        return true;
                    }
                }
                return false;
            }
        });


        resetButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        resetButton.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        resetButton.setAlpha(1.0f);


                        // Reset only restores the button's alpha; it changes no search state.
                        return true;
                    }
                }
                return false;
            }
        });


        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        dashBoardButton.setAlpha(1.0f);
                        // Opens Home and finishes the host activity, so back navigation does not
                        // return to this screen.
                        startActivity(new Intent(activity, Home.class));
                        getActivity().finish();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * densityDpi divided by 160 gives the scale from dp to pixels. For example, 480 dpi gives 3.0,
     * so 16 dp becomes 48 pixels, and the cast truncates any fraction.
     */
    public int convertDpToPixel(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float fpixels = metrics.densityDpi / 160f;
        return (int) (dp * fpixels);
    }


    @Override
    public void onTaskCompleted(String callURL, String responseData,
                                int statusCode) {

        // A 401 reply is checked before URL routing, so it triggers logout for any request; a URL
        // that matches none of the constants is ignored.
        if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            HomeFragment.logout401error(activity);
        } else if (callURL.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
            // Category replies reach loadCategoryData only with 200 or 201; other codes for this
            // URL are dropped with no alert.
            if (statusCode == HttpURLConnection.HTTP_OK
                    || statusCode == HttpURLConnection.HTTP_CREATED) {
                loadCategoryData(callURL, responseData, statusCode);
            }

        } else if (callURL.contains(E2EConstants.VIEW_CONTACT)) {
            if (statusCode == HttpURLConnection.HTTP_OK
                    || statusCode == HttpURLConnection.HTTP_CREATED) {

                try {

                    // The contact JSON is saved under "selectedContactFromList" and also passed as
                    // the "selectedContact" extra; commit writes it synchronously before
                    // EditContactActivity starts. If saving throws, the return means the edit
                    // screen is not opened.
                    selectedContactJson = responseData;
                    SharedPreferences.Editor editor = activity
                            .getSharedPreferences("prefsContactModule",
                                    Context.MODE_PRIVATE).edit();
                    editor.putString("selectedContactFromList",
                            selectedContactJson);
                    editor.commit();

                } catch (Exception e) {
                    e.getMessage();
                    return;
                }

                try {

                    Intent editContactIntent = new Intent(activity,
                            EditContactActivity.class);
                    editContactIntent.putExtra("selectedContact",
                            selectedContactJson);
                    startActivity(editContactIntent);

                } catch (Exception e) {
                }
            }

        } else if (callURL.contains(E2EConstants.POST_SEARCH_CONTACT)) {

            // The status code is not checked here; postSearchContact does its own checks and shows
            // the alerts.
            postSearchContact(callURL, responseData, statusCode);

        }
    }
}
