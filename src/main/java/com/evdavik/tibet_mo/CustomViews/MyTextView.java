package com.evdavik.tibet_mo.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.evdavik.tibet_mo.MyLab;

/**
 * A TextView whose text size, as its layout gives it, is scaled by the text-size setting.
 */
public class MyTextView extends TextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scale(this);
    }

    static void scale(TextView view) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getTextSize() * MyLab.get(view.getContext()).getTextSizeCoef());
    }
}
