package com.evdavik.tibet_mo.Localization;

import android.content.Context;
import android.content.res.Configuration;

import com.evdavik.tibet_mo.DialogCustom;
import com.evdavik.tibet_mo.MyLab;

import java.util.Arrays;
import java.util.Locale;

/**
 * The app's languages, in the order of the flags in FragmentLanguage: Russian, the default
 * resources, and English. With no choice stored, the phone's language is used.
 */
public class LocaleManager {
    static final String[] LANGUAGES = {"ru", "en"};
    private static final String LANGUAGE = "language";

    public static void setNewLocale(Context context, int language) {
        context.getSharedPreferences(DialogCustom.PREFERENCES, Context.MODE_PRIVATE).edit().putInt(LANGUAGE, language).apply();
        MyLab.get(context).createAll(setLocale(context));
    }

    /**
     * The context with the stored language applied.
     */
    static Context setLocale(Context context) {
        int language = context.getSharedPreferences(DialogCustom.PREFERENCES, Context.MODE_PRIVATE).getInt(LANGUAGE, -1);
        if (language < 0) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(LANGUAGES[language]));
        return context.createConfigurationContext(configuration);
    }

    /**
     * The index of the language in force; a language the app lacks reads the default, Russian.
     */
    static int getLanguage(Context context) {
        String language = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        return Math.max(0, Arrays.asList(LANGUAGES).indexOf(language));
    }
}
