/*
 * Rebuilds a form inside screenLinearLayout from three parallel lists: label views, input views
 * and CustomField metadata at the same index. A field whose label id is Header starts a new
 * CustomContainer named after its label. Each other field adds its label, with a red " *" when
 * required, and its input to the current container. A container is appended to the layout when the
 * next field is a Header or the list ends. The layout is always cleared first, and nothing is
 * built if a list is null or the sizes differ.
 */
package com.solvavel.e2e.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.commons.helper.CustomContainer;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class DynamicViewHelper {

	private static final int GET_UNIQUE_ID = 2790;

	public static void creatingDynamicViews(String fromScreen, Context context, LinearLayout screenLinearLayout, List<TextView> labels, List<Object> inputs, List<CustomField> fields) {

		TextView labelView = null;
		if (screenLinearLayout != null) {
			// Both removals run, so the layout is empty even if the build below returns early.
			screenLinearLayout.removeAllViewsInLayout();
			screenLinearLayout.removeAllViews();
		}

		if (labels == null || inputs == null || fields == null) {
			return;
		}
		int labelSize = labels.size();
		int inputsSize = inputs.size();
		int fieldSize = fields.size();

		// The lists are matched by index, so a size mismatch leaves the cleared layout empty.
		if (inputsSize != labelSize)
			return;
		if (fieldSize != labelSize)
			return;
		CustomContainer stationContainer = null;
		// Text of the most recent Header; it stays in effect for every field until the next
		// Header.
		String title = "";
		for (int stationIndex = 0; stationIndex < labelSize; stationIndex++) {

			try {

				CustomField customField = fields.get(stationIndex);

				// Example: fields Header, A, B, Header, C produce two sections, added after index
				// 2 and after index 4.
				if (customField.getLabelId().equalsIgnoreCase("Header")) {
					stationContainer = new CustomContainer(context);
					stationContainer.setOrientation(LinearLayout.VERTICAL);
					title = labels.get(stationIndex).getText().toString();
					stationContainer.setStationName(labels.get(stationIndex).getText().toString(), customField.getMaxLength());

				} else {

					labelView = labels.get(stationIndex);
					Typeface fontfamily = Typeface.createFromAsset(context.getAssets(), "font/ProximaNova-Regular.ttf");
					float height = context.getResources().getDimension(R.dimen.text_size);
					labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height);
					labelView.setTypeface(fontfamily);
					labelView.setTypeface(Typeface.create(labelView.getTypeface(), Typeface.NORMAL));
					// The label and the star get different tags from the same field tag, 01_ and
					// 02_ prefixes.
					labelView.setTag("01_" + customField.getTag());
					// In this section a non-empty stored nationality decides the required flag:
					// the value 128 makes the field optional and any other value makes it
					// required. An empty value leaves the field's flag unchanged.
					if (title.equalsIgnoreCase("Home Country Address for Non Residents")) {
						SharedPreferences levelData = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
						String nationality = levelData.getString("nationality", "");
						if (!TextUtils.isEmpty(nationality)) {
							if (nationality.trim().equalsIgnoreCase("128"))
								customField.setRequired(false);
							else
								customField.setRequired(true);
						}

					}

					if (customField.isRequired()) {
						LinearLayout labelContainer = new LinearLayout(context);
						LinearLayout linearLayout = new LinearLayout(context);
						labelContainer.setOrientation(LinearLayout.HORIZONTAL);
						TextView requiredTextView = new TextView(context);
						requiredTextView.setText(" *");
						requiredTextView.setTextColor(Color.RED);
						height = context.getResources().getDimension(R.dimen.text_size);
						requiredTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height);
						requiredTextView.setTypeface(fontfamily);
						requiredTextView.setTypeface(Typeface.create(labelView.getTypeface(), Typeface.NORMAL));
						// Android's addView throws when the child already has a parent, so a view
						// reused from an earlier build is detached first. The same is done for
						// every input below.
						if (labelView.getParent() != null)
							((ViewGroup) labelView.getParent()).removeView(labelView);
						else if (requiredTextView.getParent() != null)
							((ViewGroup) requiredTextView.getParent()).removeView(requiredTextView);
						linearLayout.addView(labelView);
						requiredTextView.setTag("02_" + customField.getTag());
						linearLayout.addView(requiredTextView);
						labelContainer.addView(linearLayout);

						if (labelContainer.getParent() != null)
							((ViewGroup) labelContainer.getParent()).removeView(labelContainer);
						// A field that comes before any Header gets a container with an empty
						// name, so it is still shown.
						if (stationContainer == null) {
							stationContainer = new CustomContainer(context);
							stationContainer.setOrientation(LinearLayout.VERTICAL);
							stationContainer.setStationName("", 16);

						}
						stationContainer.addField(labelContainer);

					} else {
						if (stationContainer == null) {
							stationContainer = new CustomContainer(context);
							stationContainer.setOrientation(LinearLayout.VERTICAL);
							stationContainer.setStationName("", 16);
						}
						if (labelView.getParent() != null) {
							((ViewGroup) labelView.getParent()).removeView(labelView);
						}
						stationContainer.addField(labelView);

					}

					Object input = inputs.get(stationIndex);
					if (input instanceof EditText) {
						EditText edtview = (EditText) input;
						edtview.setBackgroundResource(R.drawable.et_background);

						if (edtview.getParent() != null)
							((ViewGroup) edtview.getParent()).removeView(edtview);
						// Only an applicationSourceCode field marked not editable is disabled;
						// every other EditText keeps its enabled state.
						if (customField.getLabelId().equals("applicationSourceCode") && customField.getIsEditable() == false) {

							edtview.setEnabled(false);

						}
						stationContainer.addField(edtview);

					} else if (input instanceof CheckBox) {

						CheckBox checkBox = (CheckBox) input;

						if (checkBox.getParent() != null)
							((ViewGroup) checkBox.getParent()).removeView(checkBox);
						stationContainer.addField(checkBox);

					} else if (input instanceof RadioGroup) {
						RadioGroup radioGroup = (RadioGroup) input;
						if (radioGroup.getParent() != null)
							((ViewGroup) radioGroup.getParent()).removeView(radioGroup);

						stationContainer.addField(radioGroup);

					} else if (input instanceof Spinner) {
						Spinner spinnerView = (Spinner) input;
						spinnerView.setBackgroundResource(R.drawable.spinner_style);

						if (spinnerView.getParent() != null)
							((ViewGroup) spinnerView.getParent()).removeView(spinnerView);

						// An input of any other type is not added, so only its label is shown.
						stationContainer.addField(spinnerView);
					}
				}
			} catch (Exception e) {
				// on failure, add what was built so far collapsed and start over
				if (stationContainer != null) {
					// screenLinearLayout is not null-checked here or below, unlike at the start of
					// the method.
					screenLinearLayout.addView(stationContainer);
					stationContainer.collapseView();
					stationContainer = null;
				}
			}

			// A container left null by the catch block is skipped, so the next field starts a new
			// nameless container.
			if (stationContainer != null) {
				// The last index always flushes the open container; otherwise it is added only
				// when the next field is a Header, and continue keeps it open for that next field.
				if (stationIndex == labelSize - 1)
					screenLinearLayout.addView(stationContainer);
				else if (fields.get(stationIndex + 1).getLabelId().equalsIgnoreCase("Header")) {
					screenLinearLayout.addView(stationContainer);
				} else {
					continue;
				}
				stationContainer = null;

			}

		}

	}

}
