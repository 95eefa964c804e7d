package com.solvavel.commons.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Applies the language the user chose (locale code under "language_key" in the default
 * preferences, "en" when none) to every context of the app.
 */
public class LocaleManager {

    private static final String LANGUAGE_KEY = "language_key";
    private static final String DEFAULT_LANGUAGE = "en";

    private final SharedPreferences prefs;

    public LocaleManager(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public Context setLocale(Context context) {
        return updateResources(context, getLanguageCode());
    }

    /**
     * Stores the new locale code and applies it.
     */
    public Context setNewLocale(Context context, String language) {
        if (!TextUtils.isEmpty(language)) prefs.edit().putString(LANGUAGE_KEY, language).commit();
        return updateResources(context, getLanguageCode());
    }

    /**
     * The chosen language's English name ("English", "Hindi").
     */
    public String getLanguage() {
        return new Locale(getLanguageCode()).getDisplayLanguage(Locale.ENGLISH);
    }

    private String getLanguageCode() {
        String code = prefs.getString(LANGUAGE_KEY, DEFAULT_LANGUAGE);
        return TextUtils.isEmpty(code) ? DEFAULT_LANGUAGE : code;
    }

    private Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
