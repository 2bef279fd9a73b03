/*
 * Behaves as AppCompatAutoCompleteTextView; its two constructors cover creation in code and
 * inflation from a layout, whose XML attributes arrive as attrs.
 */
package com.brinerio.cricdost.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/** The app's text field with suggestions. */
public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public CustomAutoCompleteTextView(Context context) {
        super(context);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
