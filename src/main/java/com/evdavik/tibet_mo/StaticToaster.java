/*
 * Shows a toast built from toast_layout, with the text placed in toasterText in the typeface
 * TypeFaces.get returns for 1. longTime chooses between the long and short duration. middle
 * centers the toast, shifted 60 px down.
 */
package com.evdavik.tibet_mo;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class StaticToaster {
    public static void makeToaster(Context context, String text, boolean middle, boolean longTime) {
        Toast toast = new Toast(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);

        ((TextView) view.findViewById(R.id.toasterText)).setText(text);
        ((TextView) view.findViewById(R.id.toasterText)).setTypeface(TypeFaces.get(context, 1));

        toast.setView(view);
        if (longTime) {
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        if (middle) {
            toast.setGravity(Gravity.CENTER,0,60);
        }

        toast.show();
    }
}
