/*
 * TextView that shows numeric text as an amount with grouping and two decimals, rounded HALF_UP,
 * and keeps the text as passed in rawText. Text that is not a number is shown unchanged.
 * setTypeface picks a bundled font by style.
 */
package com.solvavel.ecollectCF.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class CurrencyTextView extends TextView {

    public String rawText;

    @Override
    public void setText(CharSequence text, BufferType type) {
        // A null text is shown as empty text.
        if (text == null) {
            text = "";
        }
        // rawText keeps the caller's text before any formatting, including commas or the rupee
        // sign.
        rawText = text.toString();
        String value = text.toString().replaceAll(",", "").replaceAll(" ", "").replaceAll("₹","").trim();
        try {
            DecimalFormat formatter;
            formatter = new DecimalFormat("###,###,##0.00");
            formatter.setRoundingMode(RoundingMode.HALF_UP);
            // For example '₹ 2,000' strips to '2000' and shows as '2,000.00'; a parse failure goes
            // to the catch.
            final double aDouble = Double.parseDouble(value);
            text = formatter.format(aDouble);
        } catch (Exception e) {
            // Not a number: show the text unchanged
            text = rawText;
        }
        super.setText(text, type);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        try {
            if (style == Typeface.BOLD) {
                super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/ProximaNova-Semibold.ttf"));
            } else if (style == Typeface.ITALIC) {
                super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/ProximaNova-bold.ttf"));
            } else if (style == Typeface.NORMAL) {
                super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/ProximaNova-Regular.ttf"));
            }
        } catch (Exception e) {
            // If the font asset cannot be loaded, the exception is printed and the current
            // typeface is kept.
            e.printStackTrace();
        }
    }

    public CurrencyTextView(Context context) {
        super(context);
    }

    public CurrencyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrencyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
