package com.evdavik.tibet_mo.CustomViews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A scaled text view for the long texts: readings and articles.
 */
public class TextViewEx extends MyTextView {

    public TextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
