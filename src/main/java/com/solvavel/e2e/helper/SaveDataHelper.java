/*
 * Turns a lead-entry form into a JSON request and copies each field value into the "LevelData"
 * shared preferences, and also works the other way, loading values from a JSON response back into
 * those preferences. save walks three parallel lists (labels, input views and CustomField
 * definitions), reads each view according to its widget type, and passes every value to the
 * field-aware createJsonObject. That method sends the value to the top level, to a group object,
 * or to every entry of a group array, and marks group entries as Added or Modified. Product data
 * comes from two spinners or, when they are absent, from preference keys that an earlier save
 * stored. The two saveDataInSharedPrefsFromJSONObject variants read values back using the same
 * group rules, store them and lock filled fields, while saveJsontoJson merges contact fields from
 * one JSON object into another and strips listed keys.
 */
package com.solvavel.e2e.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SubProduct;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaveDataHelper {

	/**
	 * Request object shared across calls; save replaces it with a fresh instance on every call and
	 * returns it, so an object returned earlier is not changed by a later save.
	 */
	private static JSONObject jsonObject = new JSONObject();
	private static String Tag = "";

	/**
	 * Set to true when save starts and back to false just before save returns.
	 */
	private static boolean isLeadAdding = false;
	/**
	 * Plain top-level put; a JSONException is swallowed, so the key is simply not written.
	 */
	public static void createJsonObject(String key, String value, JSONObject jObject) {
		try {
			jObject.put(key, value);
		} catch (JSONException e) {
		}
	}
	// creats the JSON Object with groupId based on the requirement.
	@SuppressWarnings("unused")
	private static void creatingJSONObjectWithGroupId(String key,String value,String groupId,JSONObject group,JSONObject jsonObject){

		JSONObject jb = null;
		try {
			// getJSONObject throws when the group key is missing or holds a non-object value; the
			// entry is then removed so the accumulate below adds a single fresh object under that
			// key.
			jb = jsonObject.getJSONObject(groupId);
		} catch (JSONException e) {
			jsonObject.remove(groupId);
		}

		if(jb != null){
			try {
				jb.put(key, value);
				boolean status = false;
				try {
                    // An entry counts as persisted only when its id is non-empty; a missing id
                    // throws and is treated as not persisted.
                    status = !jb.getString("id").isEmpty() && !jb.getString("id").equals("");
				} catch (Exception e) {
                    status = false;
				}
				if(status)
				{
					// Only persisted entries are flagged Modified; an entry created in this
					// session keeps its "Added" state, so editing it again does not change its
					// state.
					jb.put("trackingState", "Modified");
				}
			} catch (JSONException e) {
			}
		}else{
			// First value for this group: a new object with an empty id is created, e.g. key
			// "city" gives {"id":"","city":"Pune","trackingState":"Added"}.
			try {
				jb = new JSONObject();
				jb.accumulate("id", "");
				jb.accumulate(key, value);
				jb.put("trackingState", "Added");
				jsonObject.accumulate(groupId, jb);

			} catch (JSONException e) {
			}
		}


	}	// creats the JSON Object with GroupId and CollectionId based on the requirement.
	@SuppressWarnings("unused")
	private static void creatingJSONObjectWithGroupIdAndCollectionId(
			String key, String value, String groupId, JSONObject group,
			JSONArray collection, JSONObject jsonObject) {
		JSONArray ja = null;
		try{
			ja = jsonObject.optJSONArray(groupId);
			// An empty array is treated like a missing one, so a first entry is always created
			// rather than looping over nothing.
			if(ja != null && ja.length() == 0)
				ja = null;
		}catch(Exception e)
		{
			jsonObject.remove(groupId);
		}


		try{
			// The first value for a collection creates a one-entry array marked Added, stored
			// under the group key.
			if(ja == null){
				ja = new JSONArray();
				JSONObject newEntry= new JSONObject();
				newEntry.put("id", "");
				newEntry.put(key, value);
				newEntry.put("trackingState", "Added");
				ja.put(newEntry);
				jsonObject.put(groupId, ja);
			}else{

				// an entry that is not a JSONObject keeps the previously handled object
				JSONObject jb = group;
				// The length is fixed before the loop, so an entry appended at the next step is
				// not visited in this pass.
				int length = ja.length();
				// Every existing entry receives the same key and value. For example, with entries
				// {"id":"12"} and {"id":""}, both get the key, but only the first is marked
				// Modified.
				for(int position = 0;position<length;position++){
					boolean status = false;
					try {
						jb = ja.getJSONObject(position);
					} catch (Exception e) {

					}

					// jb is only null when the first entry is not an object and group is null,
					// which is how createJsonObject always calls this method; a new id-less entry
					// is then appended.
					if(jb == null){
						jb = new JSONObject();
						jb.put("id", "");
						jb.put(key, value);
						ja.put(jb);

					}else{
						jb.put(key, value);
						try {

							status = !jb.getString("id").isEmpty() && !jb.getString("id").equals("");
						} catch (Exception e) {
							status = false;
						}
						if(status)
						{
							jb.put("trackingState", "Modified");
						}

					}

				}


			}


		}catch(JSONException e){
		}


	}

	/**
	 * Builds the lead request from the current screen and records the same values in preferences,
	 * returning {"validationContext":"","leadData":{...},"id":leadId}. The three lists must be
	 * parallel: index i of each describes the same field.
	 */
	public static JSONObject save(SharedPreferences prefs, String screenName,
								  Context con, LinearLayout linearViews, List<TextView> lableList,
								  List<Object> editTextList, List<CustomField> fieldList,
								  Spinner prodSpinnerView, Spinner subProdSpinnerView, String leadId) {

		SharedPreferences.Editor editor = null;
		EditText editText;

		SharedPreferences applCreationData = con.getSharedPreferences(
				"LevelData", Context.MODE_PRIVATE);
		// The screen name is stored in the shared Tag field.
		Tag = screenName;

		isLeadAdding = true;
		jsonObject = new JSONObject();
		JSONObject leadData = null;
		String productName = null;
		String subProductName = null;
		try {
			jsonObject.put("validationContext", "");
		} catch (Exception e) {

		}
		// Every putString and putInt below goes into this one editor and is written only by the
		// commit at the end of the method.
		editor = applCreationData.edit();

		if (prodSpinnerView != null && subProdSpinnerView != null) {
			leadData = new JSONObject();
			int prodPosition = prodSpinnerView.getSelectedItemPosition();
			int subProdPosition = subProdSpinnerView.getSelectedItemPosition();
			// Position 0 is skipped, so product keys are written only when both spinners are past
			// their first item; otherwise leadData gets no product data at all.
			if (prodPosition > 0 && subProdPosition > 0) {
				Product product = (Product) prodSpinnerView.getSelectedItem();
				String productID = product.getId();
				SubProduct subProduct = (SubProduct) subProdSpinnerView.getSelectedItem();
				String subProductID = subProduct.getId();
				if (product.getName() != null) {
					productName = product.getName();
					createJsonObject("productName", product.getName(), leadData);
				}
				if (subProduct.getName() != null) {
					subProductName = subProduct.getName();
					createJsonObject("subproductName", subProduct.getName(), leadData);
				}
				createJsonObject("productId", productID, leadData);
				if (subProduct.getId() != null) {
					createJsonObject("subproductId", subProductID, leadData);
				}
				// adding branchPreferenceId
				createJsonObject("branchPreferenceId", "", leadData);

				// These four keys are what the branch without spinners reads on a later call.
				editor.putString("ProductName", productName);
				editor.putString("SubProductName", subProductName);
				editor.putString("productId", productID);
				editor.putString("subproductId", subProductID);
			}
		} else {
			// Without product spinners, the values saved by an earlier call, or by level 1's
			// load of a lead from the queue or my leads, are reused. Missing keys fall back to "".
			leadData = new JSONObject();
			// without product spinners the product data comes from shared preferences
			subProductName = applCreationData.getString("SubProductName", "");
			productName = applCreationData.getString("ProductName", "");
			createJsonObject("productName", productName, leadData);
			createJsonObject("subproductName", subProductName, leadData);
			createJsonObject("productId", applCreationData.getString("productId", ""), leadData);
			createJsonObject("subproductId", applCreationData.getString("subproductId", ""), leadData);
			// adding branchPreferenceId
			createJsonObject("branchPreferenceId", "", leadData);
		}

		// If any list is null or the sizes differ, no field is read and the request carries only
		// product data and leadId.
		if (lableList != null && editTextList != null && fieldList != null) {
			int lableCount = lableList.size();
			int editTextCount = editTextList.size();
			int fieldCount = fieldList.size();

			if (editTextCount == lableCount && fieldCount == lableCount) {
				for (int i = 0; i < lableCount; i++) {
					// Each field has its own try, so a failure skips only the rest of that field;
					// preference writes already made for it remain.
					try {
						CustomField field = fieldList.get(i);
						Object view = editTextList.get(i);
						String labelId = field.getLabelId();
						String fieldValue = "";

						if (view instanceof EditText) {
							editText = (EditText) editTextList.get(i);
							String value = editText.getText().toString().trim();
							// The raw text is stored first; a converted date below overwrites it
							// under the same key.
							editor.putString(field.getLabelId(), value);

							if (field.getFieldType().contains("datePicker")
									|| field.getFieldType().equalsIgnoreCase("Date Of Birth")
									|| field.getLabelId().equalsIgnoreCase("dateOfBirth")
									|| field.getFieldType().equalsIgnoreCase("coAppdateOfBirth")) {
								if (value.equals("")) {
									value = "";
									createJsonObject(labelId, value, field, leadData);
									editor.putString(labelId, value);
								} else {
									try {
										// A first dash-separated part of four digits is taken as
										// already year-first. For example, "1990-05-21" is kept,
										// while "21-05-1990" gives "21" and is converted by
										// DateHelper.
										String end = value.split("-")[0];
										if (end.length() == 4) {
											createJsonObject(labelId, value, field, leadData);
											editor.putString(labelId, value);
										} else {
											value = DateHelper.dateFormater_Ummeed(value);
											createJsonObject(labelId, value, field, leadData);
											editor.putString(labelId, value);
										}
									}//UMMEED format
									catch (Exception e) {
										// If the conversion throws, neither the request nor the
										// converted preference is written for this field, and only
										// the raw text stored above remains.
										e.printStackTrace();
									}
								}
							} else {
								if (field.getLabelId().equalsIgnoreCase("emailID")) {
									// Email and mobile values are also sent under the fixed keys
									// email and mobileno, routed through the same field group.
									createJsonObject(labelId, value, field, leadData);
									createJsonObject("email", value, field, leadData);
								} else if (field.getLabelId().equalsIgnoreCase("mobileNumber")) {
									createJsonObject(labelId, value, field, leadData);
									createJsonObject("mobileno", value, field, leadData);
								} else {
									createJsonObject(labelId, value, field, leadData);
								}
							}
						} else if (view instanceof CheckBox) {
							CheckBox checkBox = (CheckBox) editTextList.get(i);
							// A checkbox is stored as the string "true" or "false".
							fieldValue = checkBox.isChecked() + "";
							editor.putString(labelId, fieldValue);
							createJsonObject(labelId, fieldValue, field, leadData);
						} else if (view instanceof RadioGroup) {
							try {
								RadioGroup radioGroup = (RadioGroup) editTextList.get(i);

								int checkedId = radioGroup.getCheckedRadioButtonId();
								// When no button is found, reading its text below throws and the
								// value stays empty.
								RadioButton radioButton = (RadioButton) radioGroup.findViewById(checkedId);

								fieldValue = "";
								try {
									fieldValue = radioButton.getText().toString();
								} catch (Exception e) {
								}
								editor.putString(labelId, fieldValue);

								if (field.getLabelId().equalsIgnoreCase("gender") || field.getLabelId().equalsIgnoreCase("nomineeGender")) {
									if (fieldValue != null) {
										createJsonObject(labelId, fieldValue, field, leadData);
									} else {
										createJsonObject(labelId, "", field, leadData);
									}
								} else {
									// For fields other than gender, a Yes or No answer (any case)
									// is sent and stored as "true" or "false", replacing the
									// button text written just above.
									if (fieldValue.equalsIgnoreCase("yes")) {
										createJsonObject(labelId, "true", field, leadData);
										editor.putString(labelId, "true");
									} else if (fieldValue.equalsIgnoreCase("no")) {
										createJsonObject(labelId, "false", field, leadData);
										editor.putString(labelId, "false");
									} else {
										createJsonObject(labelId, fieldValue, field, leadData);
									}
								}
							} catch (Exception e) {

							}
						} else if (view instanceof Spinner) {
							Spinner choiceSpnr = (Spinner) editTextList.get(i);

							int position = choiceSpnr.getSelectedItemPosition();

							Options options = (Options) (choiceSpnr
									.getSelectedItem());
							// Position 0 counts as no selection and is handled in the else branch.
							if (position > 0) {

								fieldValue = options.getValue();
								if (options.getId() != null) {

									// The branch spinner sends the option id and also writes
									// branchPreferenceId. If the field has a group, that key lands
									// inside the group rather than replacing the top-level empty
									// value.
									if (field.getLabelId().equalsIgnoreCase("branch(Hub)")) {

										fieldValue = options.getId();

										createJsonObject(field.getLabelId(), fieldValue, field, leadData);
										createJsonObject("branchPreferenceId", fieldValue, field, leadData);
										editor.putString("branchPreferenceId", fieldValue);
										createJsonObject(field.getLabelId(), fieldValue, field, leadData);
										editor.putString(field.getLabelId(), fieldValue);

									} else if (field.getLabelId().equalsIgnoreCase("noOfMembersInTheFamilydup")
											|| field.getLabelId().equalsIgnoreCase("ageOfBorrowers")
											|| field.getLabelId().equalsIgnoreCase("noOfEarningFamilyMembers")
											|| field.getLabelId().equalsIgnoreCase("noOfDependants")
											|| field.getLabelId().equalsIgnoreCase("incomeType")
											|| field.getLabelId().equalsIgnoreCase("monthlyFamilyIncome")
											|| field.getLabelId().equalsIgnoreCase("anyLoanRunning")
											|| field.getLabelId().equalsIgnoreCase("placeOfBusiness")
											|| field.getLabelId().equalsIgnoreCase("isThisASeasonalBusiness")
											|| field.getLabelId().equalsIgnoreCase("anyOtherSourceOfIncomeOtherThanBusiness")
											|| field.getLabelId().equalsIgnoreCase("propertyUsage")
											|| field.getLabelId().equalsIgnoreCase("experienceInBusiness(stability)")
											) { // these keep the option value in preferences but send the id
										// These fields keep the displayed option value in
										// preferences but send the option id in the request.
										fieldValue = options.getValue();
										createJsonObject(field.getLabelId(), options.getId(), field, leadData);
										editor.putString(field.getLabelId(), fieldValue);
									} else {
										fieldValue = options.getId();
										createJsonObject(field.getLabelId(), options.getId(), field, leadData);
										editor.putString(field.getLabelId(), fieldValue);
									}

								} else {
									// An option without an id is sent and stored by its value.
									createJsonObject(field.getLabelId(), fieldValue, field, leadData);
									editor.putString(field.getLabelId(), fieldValue);
								}

							} else {
								fieldValue = "";
								if (field.getLabelId().equalsIgnoreCase("branch(Hub)")) {

									// An unselected branch uses "0" for branchPreferenceId, both
									// in the request and in preferences.
									createJsonObject("branchPreferenceId", "0", field, leadData);
									editor.putString("branchPreferenceId", "0");

									createJsonObject(field.getLabelId(), "", field, leadData);
									editor.putString(field.getLabelId(), "");

								} else {

									createJsonObject(field.getLabelId(), "", field, leadData);
									editor.putString(field.getLabelId(), "");
								}
							}

						}
					} catch (Exception e) {
					}
				}
			}
		}

		try {
			// leadId is added inside leadData only when it is non-empty, while the top-level id is
			// set from it on every call.
			if (leadId != null && !leadId.equalsIgnoreCase(""))
				leadData.put("leadId", leadId);
			jsonObject.put("leadData", leadData);
			jsonObject.put("id", leadId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Spinner positions are stored whenever both spinners exist, including position 0, unlike
		// the product keys, which need both positions above 0.
		if (prodSpinnerView != null && subProdSpinnerView != null) {
			editor.putInt("productPosition", prodSpinnerView.getSelectedItemPosition());
			editor.putInt("subProductPosition", subProdSpinnerView.getSelectedItemPosition());
		}

		// commit writes all queued values synchronously before the request is returned.
		editor.commit();
		isLeadAdding = false;
		return jsonObject;
	}

	/**
	 * Routes one value by its field definition: group plus collection goes to the array helper,
	 * group alone goes to the object helper, and no group puts the value at the top level unless
	 * the label is "header".
	 */
	public static void createJsonObject(String labelId, String value,
										CustomField field, JSONObject leadData) {

		// A null target makes the call do nothing.
		if (leadData != null) {

			try {
				if (field.getGroupId() != null) {
					String groupID = field.getGroupId();
					if (groupID.length() > 0) {
						// The group id's first letter is lower-cased and written back to the
						// field, so "Address" becomes "address" for this and every later use of
						// the same CustomField.
						StringBuilder str = new StringBuilder(groupID);
						str.setCharAt(0, Character.toLowerCase(str.charAt(0)));
						groupID = str.toString();
						field.setGroupId(groupID);
					}
				}
			} catch (Exception e) {

			}

			String fieldGroupId = field.getGroupId();
			boolean hasCollectionId = field.isHasCollectionId();

			if (fieldGroupId != null && hasCollectionId) {
				creatingJSONObjectWithGroupIdAndCollectionId(labelId, value, fieldGroupId, null, null, leadData);
			} else if (fieldGroupId != null) {
				creatingJSONObjectWithGroupId(labelId, value, fieldGroupId, null, leadData);
			} else {
				// The "header" skip applies only to ungrouped fields; grouped fields named header
				// are still written.
				if (!labelId.equalsIgnoreCase("header")) {
					createJsonObject(labelId, value, leadData);
				}
			}

		}

	}

	/**
	 * For each field, starts from the value already in preferences and replaces it with the one
	 * found in the JSON using the same group rules as createJsonObject, then stores it and locks
	 * the field.
	 */
	public static void saveDataInSharedPrefsFromJSONObject(List<CustomField> fistViewList, JSONObject jsonObject, Context context, String dataScreen) {
		SharedPreferences applCreationData = context.getSharedPreferences(
				"LevelData", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = applCreationData.edit();
		if (fistViewList != null) {
			for (CustomField field : fistViewList) {
				String id = field.getLabelId();
				// A field missing from the JSON, or whose group lookup throws, keeps this stored
				// value.
				String value = applCreationData.getString(id, "");
				JSONObject jObject = new JSONObject();
				JSONArray jArray = new JSONArray();

				if (id.equals("purposeOfUsingtheCard")) {
				}
				try {
					if (field.getGroupId() != null) {
						String groupID = field.getGroupId();
						if (groupID.length() > 0) {
							StringBuilder str = new StringBuilder(groupID);
							str.setCharAt(0, Character.toLowerCase(str.charAt(0)));
							groupID = str.toString();
							field.setGroupId(groupID);
						}
					}
				} catch (Exception e) {

				}

				try {

					if (field.getGroupId() != null && field.isHasCollectionId()) {

						// Collection fields in a group named "lead" (any case) are not read from
						// the JSON and keep the stored value.
						if (!field.getGroupId().equalsIgnoreCase("lead")) {
							jArray = jsonObject.getJSONArray(field.getGroupId());
							// When several array entries have the label, the last one wins.
							for (int i = 0; i < jArray.length(); i++) {
								JSONObject jOb = jArray.getJSONObject(i);
								if (jOb.has(field.getLabelId())) {

									// Concatenating with "" turns a JSON null into the text
									// "null", which the check below keeps out of preferences.
									value = jOb.get(field.getLabelId()) + "";
								}
							}
						}


					} else if (field.getGroupId() != null) {
						jObject = jsonObject.getJSONObject(field.getGroupId());
						if (jObject.has(field.getLabelId())) {
							value = jObject.get(field.getLabelId()) + "";

						}
					} else if (jsonObject.has(field.getLabelId())) {
						value = jsonObject.get(field.getLabelId()) + "";
					}


				} catch (JSONException e) {
				}

				// A non-empty value, whether from the JSON or already in preferences, makes the
				// field non-editable.
				if (value.isEmpty()) {

				} else {
					// DATE fields are converted by DateHelper before they are stored.
					if (field.getFieldType().equalsIgnoreCase("DATE")) {
						value = DateHelper.dateFormaterInClinet(value);
					}
					// Any value containing the text "null" is not stored, but the field is still
					// locked.
					if (!value.contains("null"))
						editor.putString(id, value);
					field.setEditable(false);
				}
			}
		}
		editor.commit();
	}


	/**
	 * Same as saveDataInSharedPrefsFromJSONObject except that labels are read without a has-check.
	 */
	public static void saveDataInSharedPrefsFromJSONObjectLevel3(List<CustomField> fistViewList, JSONObject jsonObject, Context context, String dataScreen) {
		SharedPreferences applCreationData = context.getSharedPreferences(
				"LevelData", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = applCreationData.edit();
		if (fistViewList != null) {
			for (CustomField field : fistViewList) {

				String id = field.getLabelId();
				String value = applCreationData.getString(id, "");
				JSONObject jObject = new JSONObject();
				JSONArray jArray = new JSONArray();
				try {
					if (field.getGroupId() != null) {
						String groupID = field.getGroupId();
						if (groupID.length() > 0) {
							StringBuilder str = new StringBuilder(groupID);
							str.setCharAt(0, Character.toLowerCase(str.charAt(0)));
							groupID = str.toString();
							field.setGroupId(groupID);
						}
					}
				} catch (Exception e) {

				}

				try {

					if (field.getGroupId() != null && field.isHasCollectionId()) {

						if (!field.getGroupId().equalsIgnoreCase("lead")) {
							jArray = jsonObject.getJSONArray(field.getGroupId());

							for (int i = 0; i < jArray.length(); i++) {
								JSONObject jOb = jArray.getJSONObject(i);
								// Each entry must contain the label. The first entry without it
								// throws and ends the lookup, leaving the value from the entries
								// before it, or the stored value.
								value = jOb.get(field.getLabelId()) + "";
							}
						}


					} else if (field.getGroupId() != null) {
						jObject = jsonObject.getJSONObject(field.getGroupId());
						// A group object lacking the label throws, so the stored value is kept.
						value = jObject.get(field.getLabelId()) + "";

					} else {

						if (jsonObject.has(field.getLabelId())) {
							value = jsonObject.get(field.getLabelId()) + "";
						}
					}


				} catch (JSONException e) {
				}

				if (value.isEmpty()) {

				} else {
					if (field.getFieldType().equalsIgnoreCase("DATE")) {
						value = DateHelper.dateFormaterInClinet(value);
					}
					if (!value.contains("null"))
						editor.putString(id, value);
					field.setEditable(false);
				}
			}
		}
		editor.commit();
	}

	/**
	 * Cleans jsonObject and copies contact fields from jls into it, changing both objects in
	 * place, and returns jsonObject itself. Each of the three blocks has its own try, so an error
	 * stops only the rest of its own block.
	 */
	public static JSONObject saveJsontoJson(JSONObject jsonObject,
											JSONObject jls) {

		try {
			// These keys are removed only when their value is JSON null; PrintedOn and
			// DateOfApplicationDate are removed whenever present.
			if (jsonObject.has("ApplicationNumber"))
				if (jsonObject.isNull("ApplicationNumber")) {
					jsonObject.remove("ApplicationNumber");
				}
			if (jsonObject.has("PrintedOn"))
				jsonObject.remove("PrintedOn");
			if (jsonObject.has("DateOfApplicationDate"))
				jsonObject.remove("DateOfApplicationDate");


			if (jsonObject.has("FIRScore"))
				if (jsonObject.isNull("FIRScore")) {
					jsonObject.remove("FIRScore");
				}
			if (jsonObject.has("yBorrowerAge"))
				if (jsonObject.isNull("yBorrowerAge")) {
					jsonObject.remove("yBorrowerAge");
				}

			if (jsonObject.has("yEarningFamilyMemberCount"))
				if (jsonObject.isNull("yEarningFamilyMemberCount")) {
					jsonObject.remove("yEarningFamilyMemberCount");
				}

			if (jsonObject.has("yDependentCount"))
				if (jsonObject.isNull("yDependentCount")) {
					jsonObject.remove("yDependentCount");
				}

			if (jsonObject.has("yIncomeType"))
				if (jsonObject.isNull("yIncomeType")) {
					jsonObject.remove("yIncomeType");
				}

			if (jsonObject.has("yMonthlyFamilyIncome"))
				if (jsonObject.isNull("yMonthlyFamilyIncome")) {
					jsonObject.remove("yMonthlyFamilyIncome");
				}

			if (jsonObject.has("yRunningLoan"))
				if (jsonObject.isNull("yRunningLoan")) {
					jsonObject.remove("yRunningLoan");
				}

			if (jsonObject.has("yBusinessPlace"))
				if (jsonObject.isNull("yBusinessPlace")) {
					jsonObject.remove("yBusinessPlace");
				}

			if (jsonObject.has("yBusinessExperience"))
				if (jsonObject.isNull("yBusinessExperience")) {
					jsonObject.remove("yBusinessExperience");
				}

			if (jsonObject.has("yOtherIncomeSource"))
				if (jsonObject.isNull("yOtherIncomeSource")) {
					jsonObject.remove("yOtherIncomeSource");
				}

			if (jsonObject.has("yOtherIncomeSource"))
				if (jsonObject.isNull("yOtherIncomeSource")) {
					jsonObject.remove("yOtherIncomeSource");
				}

			if (jsonObject.has("yPropertyUsage"))
				if (jsonObject.isNull("yPropertyUsage")) {
					jsonObject.remove("yPropertyUsage");
				}

			if (jsonObject.has("ySeasonalBusiness"))
				if (jsonObject.isNull("ySeasonalBusiness")) {
					jsonObject.remove("ySeasonalBusiness");
				}

			if (jsonObject.has("yCustomerType"))
				if (jsonObject.isNull("yCustomerType")) {
					jsonObject.remove("yCustomerType");
				}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (jsonObject.has("ApplicationNumber"))
				if (jsonObject.get("ApplicationNumber") == null) {
					jsonObject.remove("ApplicationNumber");
				}

			if (jls.has("FirstName")) {

				// A null FirstName in jls becomes "", and FirstName is left in jls.
				jsonObject.put("FirstName", jls.isNull("FirstName") ? "" : jls.getString("FirstName"));

			}

			if (jls.has("LastName")) {
				if (jls.isNull("LastName")) {
					jsonObject.put("LastName", "");
				} else if (jls.has("LastName")) {
					jsonObject.put("LastName", jls.getString("LastName"));
					jls.remove("LastName");
				}
			}

			// isNull is also true when the key is absent, so jls without PrimaryEMail sets an
			// empty email on jsonObject.
			if (jls.isNull("PrimaryEMail")) {
				jsonObject.put("PrimaryEMail", "");
			} else if (jls.has("PrimaryEMail")) {
				jsonObject.put("PrimaryEMail", jls.getString("PrimaryEMail"));
				jls.remove("PrimaryEMail");
			}

			// The number is cleared only when both objects lack it or hold null. If jsonObject has
			// a number and jls has none, the number is kept.
			if (jsonObject.isNull("PrimaryMobileNumber") && jls.isNull("PrimaryMobileNumber")) {
				jsonObject.put("PrimaryMobileNumber", "");
			} else if (jls.has("PrimaryMobileNumber")) {

				jsonObject.put("PrimaryMobileNumber", jls.getString("PrimaryMobileNumber"));
				jls.remove("PrimaryMobileNumber");
			}

			if (jls.has("xPegaApplicationId"))
				jsonObject.put("xPegaApplicationId", jls.getString("xPegaApplicationId"));
			// jls is marked with validationContext "test" after the copy.
			jls.put("validationContext", "test");
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// These three keys are removed whenever present, whatever their value.
			if (jsonObject.has("NBFCLeadFIRDetailId"))
				jsonObject.remove("NBFCLeadFIRDetailId");

			if (jsonObject.has("LAPLeadWorkflowState"))
				jsonObject.remove("LAPLeadWorkflowState");

			if (jsonObject.has("CitizenId"))
				jsonObject.remove("CitizenId");
		} catch (Exception e) {
			e.printStackTrace();
		}


		return jsonObject;
	}

	private static boolean checkArrayHasObjectAlReady(JSONArray jsonArray,String checkKey,String checkValue){
		return false;
	}



}
