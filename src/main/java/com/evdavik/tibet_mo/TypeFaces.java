package com.evdavik.tibet_mo;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

/**
 * The app's fonts from assets, each loaded once: number n is fonts/font{n}.ttf.
 */
public class TypeFaces {
    private static final SparseArray<Typeface> typefaces = new SparseArray<>();

    public static Typeface get(Context context, int number) {
        Typeface typeface = typefaces.get(number);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/font" + number + ".ttf");
            typefaces.put(number, typeface);
        }
        return typeface;
    }
}
