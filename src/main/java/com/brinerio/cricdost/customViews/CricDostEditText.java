/*
 * Adds nothing to AppCompatEditText; the constructor with attrs lets layouts inflate it from XML
 * with their attributes, and the other lets code create it.
 */
package com.brinerio.cricdost.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The app's text field. */
public class CricDostEditText extends AppCompatEditText {
    public CricDostEditText(Context context) {
        super(context);
    }

    public CricDostEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
