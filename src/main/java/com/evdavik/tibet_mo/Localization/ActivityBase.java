package com.evdavik.tibet_mo.Localization;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evdavik.tibet_mo.DialogCustom;
import com.evdavik.tibet_mo.MyLab;

/**
 * Base of every screen: applies the chosen language and text size before any view is made.
 */
public class ActivityBase extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MyLab.get(this).setTextSizeCoef(getSharedPreferences(DialogCustom.PREFERENCES, MODE_PRIVATE).getInt(DialogCustom.SEEKBAR, 3));
        super.onCreate(savedInstanceState);
    }
}
