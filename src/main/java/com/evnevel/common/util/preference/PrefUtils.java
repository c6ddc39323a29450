package com.evnevel.common.util.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's settings, kept in one SharedPreferences file. A missing key reads as "" or false.
 */
public class PrefUtils {

    private static final String PREF_NAME = "evnevel_prefs";

    private final SharedPreferences preferences;

    public PrefUtils(Context context, Gson gson) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
