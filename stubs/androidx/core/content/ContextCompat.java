/*
 * Stand-in for AndroidX Core's ContextCompat: hands on to the framework's Context.
 */
package androidx.core.content;

import android.content.Context;
import android.content.res.ColorStateList;

public class ContextCompat {
    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }
}
