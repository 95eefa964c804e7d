package com.solvavel.commons.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One section of a dynamic form: a title bar ("station" name) over the section's fields. A tap on
 * the title shows or hides the fields.
 */
public class CustomContainer extends LinearLayout {

    private CustomTextView titleView;
    private LinearLayout fieldsLayout;

    public CustomContainer(Context context) {
        super(context);
        init(context);
    }

    public CustomContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        titleView = new CustomTextView(context);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        titleView.setVisibility(GONE);
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fieldsLayout.getVisibility() == VISIBLE) collapseView();
                else expandView();
            }
        });
        fieldsLayout = new LinearLayout(context);
        fieldsLayout.setOrientation(VERTICAL);
        super.addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(fieldsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets the section title, in the given text size (sp); an empty name shows no title bar.
     */
    public void setStationName(String name, int textSize) {
        titleView.setText(name);
        if (textSize > 0) titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        titleView.setVisibility(name == null || name.isEmpty() ? GONE : VISIBLE);
    }

    public void addField(View view) {
        fieldsLayout.addView(view);
    }

    public void collapseView() {
        fieldsLayout.setVisibility(GONE);
    }

    public void expandView() {
        fieldsLayout.setVisibility(VISIBLE);
    }
}
