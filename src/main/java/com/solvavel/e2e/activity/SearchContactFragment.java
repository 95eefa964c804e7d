/*
 * Builds a contact search from the mobile, name and campaign fields, posts it through
 * ServerAPIWrapper and handles the reply in onTaskCompleted. A 401 logs the user out, and status 0
 * or any status other than 200 or 201 shows an alert. On success the JSON array is parsed into
 * contacts, and only those with a non-empty first name are kept. If any remain, they replace
 * contactstaticList and the parent Contact fragment turns to its third page; otherwise a toast is
 * shown and the previous list stays.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Contact;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.encollect_demo.R;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search tab of the contacts screen: posts the entered criteria and hands the contacts found to
 * ContactSearchResultFragment through contactstaticList, then turns to the result tab.
 */
public class SearchContactFragment extends Fragment implements OnTaskCompleted {

	/**
	 * The contacts of the last search that found any, read by ContactSearchResultFragment.
	 */
	public static List<com.solvavel.e2e.pojo.Contact> contactstaticList = new ArrayList<com.solvavel.e2e.pojo.Contact>();

	/**
	 * Sub products of the selected contact's product. Null until the first load, which then adds
	 * the "Select Loan Type" placeholder.
	 */
	public static List<SubProduct> subProList;

	private static final String TAG = "Contacts";
	private Activity activity;
	private EditText mobileEditText, nameEditText, campaignEditText;
	private Button searchButton;

	public static SearchContactFragment newInstance() {
		return new SearchContactFragment();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity is kept for requests, alerts and toasts; the cast requires the
		// fragment to be attached to an Activity.
		activity = (Activity) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.search_contact, container, false);
		mobileEditText = (EditText) view.findViewById(R.id.searchMobileEt);
		nameEditText = (EditText) view.findViewById(R.id.searchNameEt);
		campaignEditText = (EditText) view.findViewById(R.id.searchCampaignEt);
		searchButton = (Button) view.findViewById(R.id.searchContactBtn);
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The criteria are read from the fields at click time, and this fragment is passed
				// as the callback that receives the reply.
				ServerAPIWrapper.postSearchContact(activity, constructJsonObject(), SearchContactFragment.this);
			}
		});
		return view;
	}

	/**
	 * The same criteria that ContactSearchResultFragment sends, filled from the form.
	 */
	private String constructJsonObject() {
		JSONObject object = new JSONObject();
		try {
			object.put("Mobile", mobileEditText.getText().toString().trim());
			object.put("Name", nameEditText.getText().toString().trim());
			// Product, sub product and branch are always sent empty; only mobile, name and
			// campaign come from the form.
			object.put("ProductId", "");
			object.put("SubProductId", "");
			object.put("BranchId", "");
			object.put("CampaignName", campaignEditText.getText().toString().trim());
		} catch (JSONException e) {
		}
		return object.toString();
	}

	@Override
	public void onTaskCompleted(String callURL, String responseData, int statusCode) {
		// The 401 check comes before the URL check, so an unauthorized reply to any request logs
		// the user out.
		if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
			HomeFragment.logout401error(activity);
		} else if (callURL.contains(E2EConstants.POST_SEARCH_CONTACT)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", "Couldn't establish internet connection.");
			} else if (statusCode != HttpURLConnection.HTTP_OK && statusCode != HttpURLConnection.HTTP_CREATED) {
				CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + statusCode);
			} else {
				// Matches are gathered in a new list, so an empty or unparsable reply leaves
				// contactstaticList as it was.
				List<com.solvavel.e2e.pojo.Contact> found = new ArrayList<com.solvavel.e2e.pojo.Contact>();
				try {
					Gson gson = new Gson();
					JSONArray contactsArray = new JSONArray(responseData);
					for (int i = 0; i < contactsArray.length(); i++) {
						// Gson maps each element after it is turned back into text. An element
						// with a null or empty first name is skipped, so an array of three where
						// one has no name yields two contacts.
						com.solvavel.e2e.pojo.Contact contact = gson.fromJson(contactsArray.get(i).toString(), com.solvavel.e2e.pojo.Contact.class);
						if (contact != null && contact.getFirstName() != null && !contact.getFirstName().equals("")) {
							found.add(contact);
						}
					}
				} catch (JSONException e) {
				}
				if (found.size() > 0) {
					contactstaticList = found;
					Contact contactFragment = (Contact) getParentFragment();
					// Page 2 is the third tab, which ContactAdapter fills with
					// ContactSearchResultFragment; the cast requires the parent fragment to be a
					// Contact.
					contactFragment.setPage(2);
				} else {
					Toast.makeText(activity, E2EConstants.TOAST_SEARCH_CONTACT, Toast.LENGTH_LONG).show();
				}
			}
		}
	}
}
