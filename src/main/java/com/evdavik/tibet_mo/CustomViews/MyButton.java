package com.evdavik.tibet_mo.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button whose text size is scaled by the text-size setting, like MyTextView.
 */
public class MyButton extends Button {

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        MyTextView.scale(this);
    }
}
