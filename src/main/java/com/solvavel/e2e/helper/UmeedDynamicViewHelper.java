package com.solvavel.e2e.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.encollect_demo.R;

import java.util.List;

/**
 *Adds dynamically created form views to a layout and styles their input fields
 */
public class UmeedDynamicViewHelper {

	private static final int GET_UNIQUE_ID = 2790;

	/**
	 * this method adds each label and its input field to the layout
	 * @param tableTag - tag of the table (not used)
	 * @param context -activity referance
	 * @param linearLayout-linearLayout on to set all the view
	 * @param textViews -list of Textviews
	 * @param editTextFields -list of input fields belonging to the textviews
	 * @param customFields- POJO which tells whether each field is required
	 */
	public static void creatingDynamicViews(final String tableTag,
			final Context context, final LinearLayout linearLayout,
			final List<TextView> textViews,
			final List<Object> editTextFields,final List<CustomField> customFields) {
		// A null list adds nothing.
		if (textViews != null && editTextFields != null
				&& customFields != null) {
			final int textViewCount = textViews.size();
			final int editTextFieldCount = editTextFields.size();
			final int customFieldCount = customFields.size();
			// The three lists are parallel by index. If their sizes differ, nothing is added.
			if (editTextFieldCount == textViewCount
					&& customFieldCount == textViewCount)
				for (int count = 0; count < textViewCount; ++count) {
					// An exception for one field is logged and the loop goes on, so that field
					// may be missing or only partly added.
					try {
						final CustomField customField = customFields.get(count);
						final TextView textView = textViews.get(count);
						// createFromAsset throws when the font asset is missing, and through the
						// catch below that skips every field.
						final Typeface font = Typeface.createFromAsset(context.getAssets(), "font/ProximaNova-Regular.ttf");
						
						textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size));
						textView.setTypeface(font);
						// Derives a normal-style face from the font just set.
						textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
						
						// A required field's label sits in a horizontal row with a red " *" after
						// it.
						if (customField.isRequired()) {

							final LinearLayout rootLinearLayout = new LinearLayout(context);
							final LinearLayout secondLinearLayout = new LinearLayout(context);
							rootLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
							final TextView secondTextView = new TextView(context);
							secondTextView.setText(" *");
							secondTextView.setTextColor(Color.RED);
							secondTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size));
							secondTextView.setTypeface(font);
							secondTextView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
							final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT,
									LinearLayout.LayoutParams.WRAP_CONTENT);
							// 06 and 00 are octal literals equal to 6 and 0, so the star gets a 6
							// px top margin.
							layoutParams.setMargins(0, 06, 0, 00);
							secondTextView.setLayoutParams(layoutParams);
							// addView throws if textView already has a parent, which skips this
							// field.
							secondLinearLayout.addView(textView);
							secondLinearLayout.addView(secondTextView);
							rootLinearLayout.addView(secondLinearLayout);
							linearLayout.addView(rootLinearLayout);
							
						} else
							linearLayout.addView(textView);

						// Only EditText and Spinner get a background. An object of any other type
						// is not added.
						final Object object = editTextFields.get(count);
						if (object instanceof EditText) {
							final EditText editText = (EditText) object;
							editText.setBackgroundResource(R.drawable.editext_style);
							linearLayout.addView(editText);
						} else if (object instanceof CheckBox) {
							final CheckBox checkBox = (CheckBox) object;
							linearLayout.addView(checkBox);
						} else if (object instanceof RadioGroup) {
							final RadioGroup radioGroup = (RadioGroup) object;
							linearLayout.addView(radioGroup);
						}else if(object instanceof Spinner){
							final Spinner spinner = (Spinner)object;
							spinner.setBackgroundResource(R.drawable.styled_spinnerlayout);
							linearLayout.addView(spinner);
						}  

					} catch (Exception exception) {
						Log.e("UmeedDynamicViewHelper", "Could not add dynamic field at index " + count, exception);
					} 
				}
		}

	}
	
}
