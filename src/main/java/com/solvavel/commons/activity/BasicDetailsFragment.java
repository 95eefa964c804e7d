/*
 * Shows the profile details stored in the "BasicDetails" preferences and starts a change of mobile
 * number. onCreateView looks up the views, registers a listener on those preferences and fills the
 * views once; each later write to that file redraws them through showDetails until onDestroyView
 * removes the listener. The change button checks the typed number and sends the request with this
 * fragment as the callback. onTaskCompleted then opens UpdateMobileNumberActivity with the number
 * kept in newMobileNumber.
 */
package com.solvavel.commons.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solvavel.commons.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectConstants;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.encollect_demo.R;

/**
 * Page 0 of Profile Settings: the user's name, role, mobile number and e-mail, as
 * ProfileSettingsActivity stored them (preferences "BasicDetails", key "basicDetails"), and the
 * request for a new mobile number, whose OTP UpdateMobileNumberActivity then confirms.
 */
public class BasicDetailsFragment extends Fragment implements OnTaskCompleted {

    private static final String FEATURE_NAME = "Basic Details";

    /** The details shown, read by UpdateMobileNumberActivity. */
    public static ProfileDetails basicDetails;

    private TextView nameView, roleView, mobileView, emailView;
    private EditText newMobileEditText;
    /**
     * Holds the number that was sent, so the screen that is opened gets that number even if the
     * field is edited before the server answers.
     */
    private String newMobileNumber;
    private SharedPreferences preferences;

    /**
     * Kept in a field so that register and unregister get the same object, and so that it stays
     * strongly referenced while it is registered.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener detailsListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                    // Fires for any key written to "BasicDetails", not only "basicDetails";
                    // showDetails simply reads the stored JSON again.
                    showDetails();
                }
            };

    public static BasicDetailsFragment newInstance() {
        return new BasicDetailsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.basicdetails, container, false);
        nameView = view.findViewById(R.id.basicDetailsName);
        roleView = view.findViewById(R.id.basicDetailsRole);
        mobileView = view.findViewById(R.id.basicDetailsMobile);
        emailView = view.findViewById(R.id.basicDetailsEmail);
        newMobileEditText = view.findViewById(R.id.edtChangeInMobileNo);
        Button changeMobileButton = view.findViewById(R.id.changeMobileNoBtn);
        changeMobileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestMobileNumberChange();
            }
        });
        preferences = getActivity().getSharedPreferences("BasicDetails", Context.MODE_PRIVATE);
        // The listener is registered only after the views are assigned, because showDetails writes
        // into them; onDestroyView removes it, so callbacks never reach views that are gone.
        preferences.registerOnSharedPreferenceChangeListener(detailsListener);
        showDetails();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        preferences.unregisterOnSharedPreferenceChangeListener(detailsListener);
    }

    private void showDetails() {
        String json = preferences.getString("basicDetails", "");
        // An empty string means nothing is stored yet: the views keep their layout text and
        // basicDetails keeps its previous value, which may be null.
        if (json.isEmpty()) return;
        basicDetails = new Gson().fromJson(json, ProfileDetails.class);
        nameView.setText(basicDetails.getFullName());
        // Only the first responsibility is shown; with none, the role view keeps whatever text it
        // had.
        if (basicDetails.getResponsibilityInfos() != null && !basicDetails.getResponsibilityInfos().isEmpty()) {
            roleView.setText(basicDetails.getResponsibilityInfos().get(0).getDescription());
        }
        mobileView.setText(basicDetails.getPrimaryMobileNumber());
        emailView.setText(basicDetails.getPrimaryEMail());
    }

    private void requestMobileNumberChange() {
        String mobile = newMobileEditText.getText().toString().trim();
        if (mobile.isEmpty()) {
            CommonHelper.showCustomAlert(getActivity(), getLayoutInflater(), FEATURE_NAME, CommonECollectConstants.ENTER_MOBILE);
            CommonHelper.focusEditText(newMobileEditText);
        } else if (!mobile.matches("\\d{10}")) {
            CommonHelper.showCustomAlert(getActivity(), getLayoutInflater(), FEATURE_NAME, CommonECollectConstants.ENTER_TEN_DIGIT_MOBILE);
            CommonHelper.focusEditText(newMobileEditText);
        } else if (!CommonHelper.isOnline(getActivity())) {
            CommonHelper.showCustomAlert(getActivity(), getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
        } else {
            newMobileNumber = mobile;
            ServerAPIWrapper.requestForUpdateMobileNo(getActivity(), mobile, this);
        }
    }

    @Override
    public void onTaskCompleted(String url, String response, int statusCode) {
        // The callback may deliver other requests' results; contains also matches a URL that has
        // this path plus a base or query around it.
        if (!url.contains(CommonECollectURLs.REQUEST_FOR_UPDATE_MOBILENO)) return;
        if (statusCode == 200 || statusCode == 201) {
            startActivity(new Intent(getActivity(), UpdateMobileNumberActivity.class)
                    .putExtra(CommonECollectConstants.NEW_MOBILE_NO, newMobileNumber));
        } else if (statusCode == 0) {
            CommonHelper.showCustomAlert(getActivity(), getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
        } else {
            CommonHelper.showCustomAlert(getActivity(), getLayoutInflater(), FEATURE_NAME,
                    "Error Code : " + statusCode + " Unknown Error. Contact Administrator. ");
        }
    }
}
