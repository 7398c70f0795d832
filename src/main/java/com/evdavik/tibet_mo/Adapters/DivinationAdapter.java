package com.evdavik.tibet_mo.Adapters;

import android.content.Context;

import com.evdavik.tibet_mo.MyLab;

/**
 * Rows of the author's other divinations, shown like the contacts.
 */
public class DivinationAdapter extends ContactsAdapter {

    public DivinationAdapter(Context context) {
        super(context, MyLab.get(context).getDivinations());
    }
}
