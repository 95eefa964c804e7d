/*
 * EditText for amounts: while focused it shows the bare number, and when it loses focus it
 * reformats the number with grouping separators. The format depends on
 * ApplicationHelper.localeManager's language: English gives whole numbers, and any other language
 * gives two decimals. setCurrencyText formats a value set from code. getTextCurrency strips the
 * formatting back off, so callers can read the plain amount from it instead of from getText.
 */
package com.solvavel.ecollectCF.helper;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class CurrencyEditText extends EditText {

    @Override
    public void onFocusChanged(boolean focused, int direction,
                               Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Gaining focus strips commas, spaces and the rupee sign so the user edits plain digits,
        // e.g. '1,234.00' becomes '1234.00'.
        if (focused == true) {
            {
                String value = getText().toString().replaceAll(",", "").replaceAll(" ", "").replaceAll("₹","").trim();
                setText(value);
            }
        }
        else {
            String value = getText().toString().replaceAll(",","").replaceAll(" ","").replaceAll("₹","").trim();
            DecimalFormat formatter=null;
            // and then create a decimal format
            try {
                ApplicationHelper.localeManager.getLanguage();
                if (ApplicationHelper.localeManager.getLanguage().equalsIgnoreCase("English")) {
                    // DecimalFormat uses only the last grouping interval, so this groups by
                    // threes: 1234567 becomes 1,234,567, rounded to a whole number with the
                    // default HALF_EVEN.
                    formatter = new DecimalFormat("#,##,##0");

                }
                else {
                    formatter = new DecimalFormat("###,###,##0.00");
                    formatter.setRoundingMode(RoundingMode.HALF_UP);
                }
                // Empty or non-numeric text makes BigDecimal throw; the catch leaves the field as
                // typed.
                setText(formatter.format(new BigDecimal(value)));
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    public void setCurrencyText(String value){
        String formattedValue = String.valueOf(value);
        String finalString="";
        formattedValue = formattedValue.replaceAll(",","").replaceAll(" ","").replaceAll("₹","").trim();
        try {
            DecimalFormat formatter=null;
            // then create instance of the decimal format
            ApplicationHelper.localeManager.getLanguage();
            if (ApplicationHelper.localeManager.getLanguage().equalsIgnoreCase("English")) {
                formatter = new DecimalFormat("#,##,##0");

            }
            else {
                // No rounding mode is set here, so DecimalFormat's default HALF_EVEN applies,
                // unlike the HALF_UP used in onFocusChanged.
                formatter = new DecimalFormat("###,###,##0.00");
            }
            // Empty input clears the field, and so does a parse failure, because finalString stays
            // empty; a null argument becomes the text 'null' through String.valueOf and also fails
            // to parse.
            if (!formattedValue.isEmpty()) {
                double n = Double.parseDouble(formattedValue);
                finalString = formatter.format(n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.setText(finalString);
    }

    public String getTextCurrency(){
        // Undoes the display formatting, so '1,234.00' reads back as '1234.00'.
        return getText().toString().replaceAll(",","").replaceAll(" ","").replaceAll("₹","").trim();
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // The passed typeface is ignored and an asset font is chosen from style alone; BOLD_ITALIC
        // or any other style leaves the current typeface unchanged.
        if (style == Typeface.BOLD) {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/ProximaNova-BoldIt.ttf"));
        } else if (style == Typeface.ITALIC) {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/ProximaNova-Semibold.ttf"));
        } else if (style == Typeface.NORMAL) {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/ProximaNova-Regular.ttf"));
        }
    }

    public CurrencyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrencyEditText(Context context) {
        super(context);
    }
}
